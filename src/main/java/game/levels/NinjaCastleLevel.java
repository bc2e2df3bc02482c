/*
 * Builds the castle stage. Red-brick platform textures feed a castle segment dispatcher, five
 * traps are registered with it under string keys, and factory tile textures are attached as extra
 * textures. One segment is then checked out into platformSegments. The constructor adds a
 * morning-star ball to the enemy dispatcher, tied to the same segment dispatcher. initBackground
 * fills the screen with one dungeon image.
 */
package game.levels;

import elneZo.animation.Animation;
import elneZo.animation.GDXAnimation;
import elneZo.elements.ScreenSize;
import elneZo.sprites.Background;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import game.enemies.Ball;
import game.enemies.Trap;
import game.enemies.VerticalTrap;
import game.enemies.ZombieDispatcher;
import game.platforms.NinjaCastlePlatformSegmentDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class NinjaCastleLevel extends NinjaLevel {

    /**
     * The implicit super() call runs before initBall, so the ball code sees enemyDispatcher and
     * segmentDispatcher exactly as NinjaLevel's construction left them.
     */
    public NinjaCastleLevel() {
        initBall();
    }

    /**
     * Builds a ball with a six-frame morning-star animation and hands it to the enemy dispatcher.
     * enemyDispatcher must be a ZombieDispatcher, or the cast throws ClassCastException; if it is
     * null, the call throws NullPointerException.
     */
    private void initBall() {
        // Starts at x 0 and y ScreenSize.HEIGHT, and is 2 H_UNIT wide and 2 H_UNIT tall.
        Ball ball = new Ball(0, ScreenSize.HEIGHT, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT * 2, 0);
        // Each collision offset is a tenth of its side, so a 100-by-100 ball gets 10 and 10.
        ball.setCollisionOffsets(ball.getWidth() / 10, ball.getHeight() / 10);
        ball.setStrength(10);
        List<Texture> textures = new ArrayList<Texture>();
        ResourceManager manager = ResourceManager.getInstance();
        textures.add(manager.getTexture("traps/morning star 1.png"));
        textures.add(manager.getTexture("traps/morning star 2.png"));
        textures.add(manager.getTexture("traps/morning star 3.png"));
        textures.add(manager.getTexture("traps/morning star 4.png"));
        textures.add(manager.getTexture("traps/morning star 5.png"));
        textures.add(manager.getTexture("traps/morning star 6.png"));
        ball.addAnimation(new GDXAnimation("ball", textures));
        ball.setCurrentAnimation("ball");
        textures.clear();
        ((ZombieDispatcher) enemyDispatcher).addBall(ball, segmentDispatcher);
    }

    /**
     * Registers the traps in a fixed order and checks out one segment only once every trap and the
     * extra textures are in place.
     */
    @Override
    protected void initPlatformSegments() {
        platformLeft = resourceManager.getTexture("platforms/redBrickLeft.png");
        platform = resourceManager.getTexture("platforms/redBrick.png");
        platformRight = resourceManager.getTexture("platforms/redBrickRight.png");
        segmentDispatcher = new NinjaCastlePlatformSegmentDispatcher(platformLeft, platform, platformRight);
        // Saw trap, 2 H_UNIT wide and 1 H_UNIT tall, registered under the key saw1. The one
        // texture list is reused for every trap and cleared after each registration.
        Trap trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT, 0);
        List<Texture> textures = new ArrayList<Texture>();
        textures.add(resourceManager.getTexture("traps/saw 0.png"));
        textures.add(resourceManager.getTexture("traps/saw 1.png"));
        textures.add(resourceManager.getTexture("traps/saw 2.png"));
        textures.add(resourceManager.getTexture("traps/saw 3.png"));
        textures.add(resourceManager.getTexture("traps/saw 4.png"));
        textures.add(resourceManager.getTexture("traps/saw 5.png"));
        textures.add(resourceManager.getTexture("traps/saw 6.png"));
        textures.add(resourceManager.getTexture("traps/saw 7.png"));
        textures.add(resourceManager.getTexture("traps/saw 8.png"));
        textures.add(resourceManager.getTexture("traps/saw 9.png"));
        textures.add(resourceManager.getTexture("traps/saw 10.png"));
        textures.add(resourceManager.getTexture("traps/saw 11.png"));
        trapObject.addAnimation(new GDXAnimation("saw", textures));
        trapObject.setCurrentAnimation("saw");
        segmentDispatcher.addTrap("saw1", trapObject);
        textures.clear();
        // Fire trap, 4 H_UNIT by 6 V_UNIT. Both collision offsets are a third of the width, so a
        // width of 120 gives 40 for each.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 4, ScreenSize.V_UNIT * 6, 0);
        trapObject.setCollisionOffsets(trapObject.getWidth() / 3, trapObject.getWidth() / 3);
        textures.add(resourceManager.getTexture("traps/fire 1.png"));
        textures.add(resourceManager.getTexture("traps/fire 2.png"));
        textures.add(resourceManager.getTexture("traps/fire 3.png"));
        textures.add(resourceManager.getTexture("traps/fire 4.png"));
        textures.add(resourceManager.getTexture("traps/fire 5.png"));
        textures.add(resourceManager.getTexture("traps/fire 6.png"));
        textures.add(resourceManager.getTexture("traps/fire 7.png"));
        textures.add(resourceManager.getTexture("traps/fire 8.png"));
        textures.add(resourceManager.getTexture("traps/fire 9.png"));
        // Only the fire animation here gets the extra 0.1f argument.
        trapObject.addAnimation(new GDXAnimation("fire", textures, 0.1f));
        trapObject.setCurrentAnimation("fire");
        segmentDispatcher.addTrap("fire", trapObject);
        textures.clear();
        // VerticalTrap fits the Trap variable, so it is a subtype of Trap. The two spear traps are
        // each one H_UNIT square with a single-frame Animation.
        trapObject = new VerticalTrap(0, 0, ScreenSize.H_UNIT, ScreenSize.H_UNIT, 0);
        textures.add(resourceManager.getTexture("traps/spears.png"));
        trapObject.addAnimation(new Animation("spears", textures));
        trapObject.setCurrentAnimation("spears");
        segmentDispatcher.addTrap("spears", trapObject);
        textures.clear();
        trapObject = new VerticalTrap(0, 0, ScreenSize.H_UNIT, ScreenSize.H_UNIT, 0);
        textures.add(resourceManager.getTexture("traps/spears 2.png"));
        trapObject.addAnimation(new Animation("spears 2", textures));
        trapObject.setCurrentAnimation("spears 2");
        segmentDispatcher.addTrap("spears 2", trapObject);
        textures.clear();
        // Falling steel trap, 3 by 9 V_UNIT, registered under drop spikes, the same string as its
        // animation name.
        trapObject = new VerticalTrap(0, 0, ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 9, 0);
        textures.add(resourceManager.getTexture("traps/falling steel trap.png"));
        trapObject.addAnimation(new Animation("drop spikes", textures));
        trapObject.setCurrentAnimation("drop spikes");
        segmentDispatcher.addTrap("drop spikes", trapObject);
        textures.clear();
        // The castle dispatcher receives the factoryTile left, middle and right textures, in that
        // order.
        List<Texture> additionalTextures = new LinkedList<Texture>();
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTileLeft.png"));
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTile.png"));
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTileRight.png"));
        segmentDispatcher.setAdditionalTextures(additionalTextures);
        // Adds only the first segment; this method checks out no others.
        platformSegments.add(segmentDispatcher.checkOut());
    }

    @Override
    protected void initBackground() {
        // One layer: the single 1f value pairs with the dungeon texture, and the background spans
        // the Gdx.graphics width and height.
        background = new Background(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true, Arrays.asList(1f),
                Arrays.asList(resourceManager.getTexture("backgrounds/dungeon.jpg")));
    }
}
