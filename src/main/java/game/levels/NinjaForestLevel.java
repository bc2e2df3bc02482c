/*
 * Builds the forest stage on graveyard platform textures. A forest segment dispatcher gets five
 * traps under string keys, and one segment is checked out into platformSegments; no extra textures
 * are set. The constructor adds a rock ball with twelve frames to the enemy dispatcher, linked to
 * the segment dispatcher. The background has two layers, sky and ground.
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
import game.platforms.NinjaForestPlatformSegmentDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NinjaForestLevel extends NinjaLevel {

    /**
     * Runs after the implicit super() call, so initBall sees the dispatcher fields as NinjaLevel
     * left them.
     */
    public NinjaForestLevel() {
        initBall();
    }

    /**
     * Same setup as the castle ball: 2 H_UNIT square, with offsets a tenth of each side, but
     * animated with rock frames 0 to 11. The cast requires enemyDispatcher to be a
     * ZombieDispatcher.
     */
    private void initBall() {
        Ball ball = new Ball(0, ScreenSize.HEIGHT, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT * 2, 0);
        ball.setCollisionOffsets(ball.getWidth() / 10, ball.getHeight() / 10);
        ball.setStrength(10);
        List<Texture> textures = new ArrayList<Texture>();
        ResourceManager manager = ResourceManager.getInstance();
        textures.add(manager.getTexture("traps/rock 0.png"));
        textures.add(manager.getTexture("traps/rock 1.png"));
        textures.add(manager.getTexture("traps/rock 2.png"));
        textures.add(manager.getTexture("traps/rock 3.png"));
        textures.add(manager.getTexture("traps/rock 4.png"));
        textures.add(manager.getTexture("traps/rock 5.png"));
        textures.add(manager.getTexture("traps/rock 6.png"));
        textures.add(manager.getTexture("traps/rock 7.png"));
        textures.add(manager.getTexture("traps/rock 8.png"));
        textures.add(manager.getTexture("traps/rock 9.png"));
        textures.add(manager.getTexture("traps/rock 10.png"));
        textures.add(manager.getTexture("traps/rock 11.png"));
        ball.addAnimation(new GDXAnimation("ball", textures));
        ball.setCurrentAnimation("ball");
        textures.clear();
        ((ZombieDispatcher) enemyDispatcher).addBall(ball, segmentDispatcher);
    }

    @Override
    protected void initPlatformSegments() {
        // The forest uses the graveyard platform textures, but with its own dispatcher type.
        platformLeft = resourceManager.getTexture("platforms/graveyardPlatformLeft.png");
        platform = resourceManager.getTexture("platforms/graveyardPlatform.png");
        platformRight = resourceManager.getTexture("platforms/graveyardPlatformRight.png");
        segmentDispatcher = new NinjaForestPlatformSegmentDispatcher(platformLeft, platform, platformRight);
        List<Texture> textures = new ArrayList<Texture>();
        // Bear trap, 2 H_UNIT square. Its offsets are a fifth of the width and four tenths of the
        // height, so a 100-by-100 trap gets 20 and 40.
        Trap trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT * 2, 0);
        trapObject.setCollisionOffsets(trapObject.getWidth() / 5, trapObject.getHeight() * 4 / 10);
        // Frames run 1 to 5 and then back through 4, 3 and 2. Looping playback therefore steps
        // back down instead of jumping straight from frame 5 to frame 1.
        textures.add(resourceManager.getTexture("traps/bear trap 1.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 2.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 3.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 4.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 5.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 4.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 3.png"));
        textures.add(resourceManager.getTexture("traps/bear trap 2.png"));
        trapObject.addAnimation(new Animation("bear trap", textures));
        trapObject.setCurrentAnimation("bear trap");
        segmentDispatcher.addTrap("bear trap", trapObject);
        textures.clear();
        // Registered under falling wooden spikes while its animation is named drop spikes; the key
        // and the animation name are separate strings.
        trapObject = new VerticalTrap(0, 0, ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 9, 0);
        textures.add(resourceManager.getTexture("traps/falling wooden spikes.png"));
        trapObject.addAnimation(new Animation("drop spikes", textures));
        trapObject.setCurrentAnimation("drop spikes");
        segmentDispatcher.addTrap("falling wooden spikes", trapObject);
        textures.clear();
        // Two static spike traps follow, 2 H_UNIT wide and half or one H_UNIT tall, each with a
        // single-frame Animation.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT / 2, 0);
        textures.add(resourceManager.getTexture("traps/wooden spikes.png"));
        trapObject.addAnimation(new Animation("wooden spikes", textures));
        trapObject.setCurrentAnimation("wooden spikes");
        segmentDispatcher.addTrap("wooden spikes", trapObject);
        textures.clear();
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 2, ScreenSize.H_UNIT, 0);
        textures.add(resourceManager.getTexture("traps/wooden spikes 2.png"));
        trapObject.addAnimation(new Animation("wooden spikes 2", textures));
        trapObject.setCurrentAnimation("wooden spikes 2");
        segmentDispatcher.addTrap("wooden spikes 2", trapObject);
        textures.clear();
        // Uses its own fireTrap variable but matches the castle fire: 4 H_UNIT by 6 V_UNIT, both
        // offsets a third of the width, and nine frames with the 0.1f argument.
        Trap fireTrap = new Trap(0, 0, ScreenSize.H_UNIT * 4, ScreenSize.V_UNIT * 6, 0);
        fireTrap.setCollisionOffsets(fireTrap.getWidth() / 3, fireTrap.getWidth() / 3);
        textures.add(resourceManager.getTexture("traps/fire 1.png"));
        textures.add(resourceManager.getTexture("traps/fire 2.png"));
        textures.add(resourceManager.getTexture("traps/fire 3.png"));
        textures.add(resourceManager.getTexture("traps/fire 4.png"));
        textures.add(resourceManager.getTexture("traps/fire 5.png"));
        textures.add(resourceManager.getTexture("traps/fire 6.png"));
        textures.add(resourceManager.getTexture("traps/fire 7.png"));
        textures.add(resourceManager.getTexture("traps/fire 8.png"));
        textures.add(resourceManager.getTexture("traps/fire 9.png"));
        fireTrap.addAnimation(new GDXAnimation("fire", textures, 0.1f));
        fireTrap.setCurrentAnimation("fire");
        segmentDispatcher.addTrap("fire", fireTrap);
        textures.clear();
        // No setAdditionalTextures call comes before this checkout, unlike in the castle and
        // factory levels.
        platformSegments.add(segmentDispatcher.checkOut());
    }

    @Override
    protected void initBackground() {
        // Two layers, matched by position in the two lists: 0f pairs with forest sky and 0.5f with
        // forest ground.
        background = new Background(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true, Arrays.asList(0f, 0.5f),
                Arrays.asList(resourceManager.getTexture("backgrounds/forest sky.jpg"),
                        resourceManager.getTexture("backgrounds/forest ground.png")));
    }
}
