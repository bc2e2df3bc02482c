package elneZo.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Position, size and speed shared by every object of a level. The temporary direction is an extra
 * displacement that each move adds until it is set again.
 */
public class GameObject {

	protected float x, y;
	protected float width, height;
	protected float dx, dy;
	protected float tx, ty;

	public GameObject(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Goes through setX and setY, so subclasses that keep other boxes in step move them too.
	 */
	public void setPosition(float x, float y) {
		setX(x);
		setY(y);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getDX() {
		return dx;
	}

	public void setDX(float dx) {
		this.dx = dx;
	}

	public float getDY() {
		return dy;
	}

	public void setDY(float dy) {
		this.dy = dy;
	}

	public void setDirection(float dx, float dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public void setTemporaryDirection(float tx, float ty) {
		this.tx = tx;
		this.ty = ty;
	}

	public void move() {
		x += dx + tx;
		y += dy + ty;
	}

	public void move(float dx, float dy) {
		x += dx;
		y += dy;
	}

	/**
	 * Draws nothing; objects with an image override it.
	 */
	public void draw(SpriteBatch batch) {
	}
}
