/*
 * Sprite adds to GameObject a collision block kept at fixed offsets from its position, a named set
 * of animations with one current animation, strength, rotation and quake offsets. setX, setY and
 * both move methods reposition the block after moving, so it stays at (x + cbox, y + cboy). update
 * advances the current animation only while alive, and draw renders its current frame enlarged by
 * imageOffset on each side and shifted by the quake offsets. Copying a sprite copies its
 * animations, except GDXAnimation instances, which are shared.
 */
package elneZo.sprites;

import elneZo.animation.Animation;
import elneZo.animation.GDXAnimation;
import elneZo.collision.CollisionBlock;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Map;

public class Sprite extends GameObject
{
	// collision 
	protected float cbox;
	/**
	 * Offsets of the collision block from the sprite's position; setCollisionBlock derives them,
	 * and every position change adds them back.
	 */
	protected float cboy;
	protected CollisionBlock collisionBlock;
	
	// hit points
	protected int strength = 1;
	
	// rotation
	protected boolean rotation = false;
	protected int rotationAngle = 0;
	
	// quake
	protected float quakeOffsetX = 0;
	protected float quakeOffsetY = 0;
	
	// animations
	protected Map<String, Animation> animations = new HashMap<String, Animation>();
	protected Animation currentAnimation;
	protected String currentAnimationName;
	private boolean changeAnimation;
	protected String followingAnimationName;
	
	protected boolean alive = true;
	/**
	 * Pixels by which the drawn image extends past the sprite's bounds on every side.
	 */
	protected int imageOffset;

	public Sprite(float x, float y, float width, float height, int imageOffset)
	{
		super(x, y, width, height);
		this.imageOffset = imageOffset;
		// The initial block matches the sprite's bounds, so cbox and cboy start at 0.
		setCollisionBlock(new CollisionBlock(x, y, width, height));		
	}
	
	public Sprite(Sprite sprite)
	{
		this(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight(), sprite.getImageOffset());
		this.dx = sprite.getDX();
		this.dy = sprite.getDY();
		this.setCollisionOffsets(sprite.getCBOX(), sprite.getCBOY());
		this.animations = sprite.getAnimations();
		this.currentAnimation = sprite.getCurrentAnimation();
		// The copied map gets its own animation objects, and the current animation is looked up by
		// name in it, so the source sprite must have a current animation.
		this.animations = copyAnimations(sprite.getAnimations());
		this.currentAnimation = animations.get(sprite.getCurrentAnimation().getName());
	}
	
	private Map<String,Animation> copyAnimations(Map<String,Animation> animationList)
	{
		Map<String,Animation> animationMap = new HashMap<String,Animation>();
		for(Map.Entry<String,Animation> entry : animationList.entrySet())
		{
			Animation animation = copyAnimation(entry.getValue()); 
			animationMap.put(entry.getKey(), animation);
		}
		return animationMap;
	}
	
	private Animation copyAnimation(Animation originalAnimation)
	{
		
		// GDXAnimation instances are returned as they are, so the copy and the original share
		// them.
		if(originalAnimation instanceof GDXAnimation)
		{
			return originalAnimation;
		}
		else
		{
			return new Animation(originalAnimation);
		}
	}
	
	public void setCollisionOffsets(float cbox, float cboy)
	{
		this.cbox = cbox;
		this.cboy = cboy;
		// The block shrinks equally on both sides: a 32x32 sprite at (10, 20) with offsets 4 and 2
		// gets a block at (14, 22) sized 24x28.
		setCollisionBlock(new CollisionBlock(this.x + cbox, this.y + cboy, this.width - 2*cbox, this.height - 2*cboy));		
	}
	
	public void setCollisionBlock(CollisionBlock collisionBlock)
	{
		this.collisionBlock = collisionBlock;
		// Offsets are recomputed from the block's position, so a block passed in directly sets
		// them.
		cbox = collisionBlock.getX() - this.x;
		cboy = collisionBlock.getY() - this.y;		
	}
	
	public float getCBOX()
	{
		return cbox;
	}
	
	public float getCBOY()
	{
		return cboy;
	}
	
	public CollisionBlock getCollisionBlock()
	{
		return collisionBlock;
	}
	
	public void positionCollisionBlock()
	{
		collisionBlock.setX(this.x + cbox);
		collisionBlock.setY(this.y + cboy);
	}
	
	public void setRotation(int rotationAngle)
	{
		this.rotationAngle = rotationAngle;
		// A zero angle turns rotation off, and any other angle turns it on.
		if(rotationAngle == 0)
		{
			rotation = false;			
		}
		else
		{
			rotation = true;
		}
	}
	
	public Map<String, Animation> getAnimations()
	{
		return animations;
	}
	
	public void setAnimations(Map<String, Animation> animations)
	{
		this.animations = animations;
	}
	
	public void addAnimation(Animation animation)
	{
		addAnimation(animation.getName(), animation);
	}
	
	public void addAnimation(String animationName, Animation animation)
	{
		if(animations == null)
		{
			animations = new HashMap<String, Animation>();
		}
		animations.put(animationName, animation);
	}
	
	public void setCurrentAnimation(String label)
	{
		// An unknown label leaves no current animation, which update and draw then skip.
		currentAnimation = animations.get(label);		
	}
	
	public void resetCurrentAnimation()
	{
		if(currentAnimation != null)
		{
			currentAnimation.reset();
		}
	}
	
	public void setCurrentAnimation(Animation currentAnimation)
	{
		this.currentAnimation = currentAnimation;		
	}
	
	public void replaceAnimation(Animation animation)
	{
		animations.put(animation.getName(), animation);
	}
	
	public int getStrength()
	{
		return strength;
	}
	
	public void setStrength(int strength)
	{
		this.strength = strength;
	}
	
	public void increaseStrength(int amount)
	{
		strength += amount;
	}
	
	public void decreaseStrength(int amount)
	{
		strength -= amount;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
	
	public void setAlive(boolean alive)
	{
		this.alive = alive;
	}
	
	public Animation getCurrentAnimation()
	{
		return currentAnimation;
	}
	
	public int getImageOffset()
	{
		return imageOffset;
	}
	
	public void update()
	{
		if(currentAnimation == null)
		{
			return;
		}
		// A dead sprite stays on its current frame.
		if(alive)
		{
			currentAnimation.update();
		}
	}
	
	@Override
	public void setX(float x)
	{
		this.x = x;
		collisionBlock.setX(x + cbox);
	}
	
	@Override
	public void setY(float y)
	{
		this.y = y;
		collisionBlock.setY(y + cboy);
	}
	
	@Override
	public void move()
	{
		super.move();
		// super.move changes x and y first, so the block is repositioned from the new position.
		positionCollisionBlock();
	}
	
	@Override
	public void move(float dx, float dy)
	{
		super.move(dx, dy);
		positionCollisionBlock();
	}
	
	public void changeAnimation(boolean changeAnimation, String followingAnimationName)
	{
		this.changeAnimation = changeAnimation;
		this.followingAnimationName = followingAnimationName;
	}
	
	public Texture getCurrentFrame()
	{
		if(currentAnimation != null)
		{
			return currentAnimation.getCurrentFrame();
		}
		else
		{
			return null;
		}
	}
	
	public void setQuakeOffsets(float qx, float qy)
	{
		quakeOffsetX = qx;
		quakeOffsetY = qy;
	}
	
	@Override
	public void draw(SpriteBatch batch)
	{
		if(getCurrentFrame() != null)
		{
			// With imageOffset 8, a 32x32 sprite at (100, 50) is drawn at (92, 42) sized 48x48,
			// before the quake offsets are added.
			batch.draw(getCurrentFrame(), x - imageOffset + quakeOffsetX, y - imageOffset + quakeOffsetY, 
					width + 2*imageOffset, height + 2*imageOffset);			
		}
	}
	
	public void dispose()
	{
		for(Map.Entry<String, Animation> e : animations.entrySet())
		{
			// Every animation in the map is disposed, including any GDXAnimation shared with
			// copies of this sprite.
			e.getValue().dispose();
		}
	}

}
