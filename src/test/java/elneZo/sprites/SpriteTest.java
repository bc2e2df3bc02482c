/*
 * Checks how a Sprite moves and carries its collision block, where blocks meet, and how Background
 * layers scroll and wrap.
 */
package elneZo.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import elneZo.collision.CollisionManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Arrays;

import org.junit.Test;

public class SpriteTest {

	@Test
	public void moveAddsSpeedAndTemporaryDirectionAndCarriesTheCollisionBlock() {
		Sprite sprite = new Sprite(10, 20, 30, 40, 0);
		sprite.setCollisionOffsets(5, 0);
		sprite.setDirection(2, -1);
		sprite.setTemporaryDirection(-4, 0);

		// Each of the two moves adds speed plus temporary direction: x = 10 + 2 × (2 − 4) = 6, y =
		// 20 + 2 × (−1) = 18, and the block follows at 6 + 5 = 11.
		sprite.move();
		sprite.move();

		assertEquals(6, sprite.getX(), 0);
		assertEquals(18, sprite.getY(), 0);
		assertEquals(11, sprite.getCollisionBlock().getX(), 0);
		assertEquals(18, sprite.getCollisionBlock().getY(), 0);

		// move(dx, dy) uses only its arguments: 6 + 10 = 16, with the block at 21.
		sprite.move(10, 2);
		assertEquals(16, sprite.getX(), 0);
		assertEquals(21, sprite.getCollisionBlock().getX(), 0);
	}

	@Test
	public void spritesCollideOnlyWhereTheirCollisionBlocksMeet() {
		Sprite sprite = new Sprite(0, 0, 40, 40, 0);
		Sprite other = new Sprite(50, 0, 40, 40, 0);
		// Blocks spanning 0 to 40 and 50 to 90 do not meet; at 30, 30 they overlap, and offsets of
		// 12 shift the first block clear again.
		assertFalse(CollisionManager.collision(sprite, other));

		other.setPosition(30, 30);
		assertTrue(CollisionManager.collision(sprite, other));

		sprite.setCollisionOffsets(12, 12);
		assertFalse(CollisionManager.collision(sprite, other));
	}

	@Test
	public void backgroundLayersScrollByFractionsOfAPixelAndWrapUpwardToo() {
		Background slow = new Background(0, 0, 100, 50, true, Arrays.asList(0.5f), Arrays.asList((Texture) null));
		slow.setDXDY(-1, 0);
		slow.update();
		SpriteBatch batch = mock(SpriteBatch.class);
		slow.draw(batch);
		// Layer factor 0.5 times dx −1 moves the layer to −0.5, a fraction of a pixel.
		verify(batch).draw((Texture) null, -0.5f, 0f, 100f, 50f);

		Background rising = new Background(0, 0, 100, 50, false, Arrays.asList(1f), Arrays.asList((Texture) null));
		rising.setDXDY(0, 10);
		for (int i = 0; i < 5; i++) rising.update();
		batch = mock(SpriteBatch.class);
		rising.draw(batch);
		// Five updates of dy 10 move the 50-high layer a full height, so it wraps and is drawn at
		// 0 and again at −50.
		verify(batch).draw((Texture) null, 0f, -50f, 100f, 50f);
		verify(batch).draw((Texture) null, 0f, 0f, 100f, 50f);
	}
}
