/*
 * Builds the graveyard stage. Graveyard platform textures feed a graveyard segment dispatcher,
 * four traps are registered under string keys, and one segment is checked out into
 * platformSegments without extra textures. No ball is added. initBackground stacks three layers:
 * sky, clouds and tombs.
 */
package game.levels;

import elneZo.animation.Animation;
import elneZo.animation.GDXAnimation;
import elneZo.elements.ScreenSize;
import elneZo.sprites.Background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import game.enemies.Trap;
import game.enemies.VerticalTrap;
import game.platforms.NinjaGraveyardPlatformSegmentDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NinjaGraveyardLevel extends NinjaLevel {

    @Override
    protected void initPlatformSegments() {
        platformLeft = resourceManager.getTexture("platforms/graveyardPlatformLeft.png");
        platform = resourceManager.getTexture("platforms/graveyardPlatform.png");
        platformRight = resourceManager.getTexture("platforms/graveyardPlatformRight.png");
        segmentDispatcher = new NinjaGraveyardPlatformSegmentDispatcher(platformLeft, platform, platformRight);
        List<Texture> textures = new ArrayList<Texture>();
        // Grave trap, 1 H_UNIT wide and half as tall. Frames go 1 to 4 and back through 3 and 2,
        // so looping steps down instead of jumping from frame 4 to frame 1.
        Trap trapObject = new Trap(0, 0, ScreenSize.H_UNIT, ScreenSize.H_UNIT / 2, 0);
        textures.add(resourceManager.getTexture("traps/grave 1.png"));
        textures.add(resourceManager.getTexture("traps/grave 2.png"));
        textures.add(resourceManager.getTexture("traps/grave 3.png"));
        textures.add(resourceManager.getTexture("traps/grave 4.png"));
        textures.add(resourceManager.getTexture("traps/grave 3.png"));
        textures.add(resourceManager.getTexture("traps/grave 2.png"));
        trapObject.addAnimation(new GDXAnimation("grave", textures));
        trapObject.setCurrentAnimation("grave");
        segmentDispatcher.addTrap("grave", trapObject);
        textures.clear();
        // The cross trap has the same size and frame order as the grave, but uses Animation rather
        // than GDXAnimation.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT, ScreenSize.H_UNIT / 2, 0);
        textures.add(resourceManager.getTexture("traps/cross 1.png"));
        textures.add(resourceManager.getTexture("traps/cross 2.png"));
        textures.add(resourceManager.getTexture("traps/cross 3.png"));
        textures.add(resourceManager.getTexture("traps/cross 4.png"));
        textures.add(resourceManager.getTexture("traps/cross 3.png"));
        textures.add(resourceManager.getTexture("traps/cross 2.png"));
        trapObject.addAnimation(new Animation("cross", textures));
        trapObject.setCurrentAnimation("cross");
        segmentDispatcher.addTrap("cross", trapObject);
        textures.clear();
        // Blades trap, three quarters of an H_UNIT wide and one and a half tall. The
        // multiplication is done before the division, so an H_UNIT of 40 gives 30 by 60.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 3 / 4, ScreenSize.H_UNIT * 3 / 2, 0);
        // Sets only a horizontal offset, a fifth of the width (6 for a width of 30); the vertical
        // offset is 0.
        trapObject.setCollisionOffsets(trapObject.getWidth() / 5, 0);
        textures.add(resourceManager.getTexture("traps/blades 1.png"));
        textures.add(resourceManager.getTexture("traps/blades 2.png"));
        textures.add(resourceManager.getTexture("traps/blades 3.png"));
        textures.add(resourceManager.getTexture("traps/blades 4.png"));
        textures.add(resourceManager.getTexture("traps/blades 5.png"));
        textures.add(resourceManager.getTexture("traps/blades 6.png"));
        trapObject.addAnimation(new Animation("blades", textures));
        trapObject.setCurrentAnimation("blades");
        segmentDispatcher.addTrap("blades", trapObject);
        textures.clear();
        // Falling spikes, 3 by 9 V_UNIT, with the same fifth-of-width horizontal offset. It is
        // registered under a key that differs from its drop spikes animation name.
        trapObject = new VerticalTrap(0, 0, ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 9, 0);
        trapObject.setCollisionOffsets(trapObject.getWidth() / 5, 0);
        textures.add(resourceManager.getTexture("traps/falling wooden spikes.png"));
        trapObject.addAnimation(new Animation("drop spikes", textures));
        trapObject.setCurrentAnimation("drop spikes");
        segmentDispatcher.addTrap("falling wooden spikes", trapObject);
        textures.clear();
        platformSegments.add(segmentDispatcher.checkOut());
    }

    @Override
    protected void initBackground() {
        // Three layers, paired by position: 0f with sky, 0.25f with clouds and 0.60f with tombs.
        background = new Background(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true, Arrays.asList(0f, 0.25f, 0.60f),
                Arrays.asList(resourceManager.getTexture("backgrounds/graveyard sky.jpg"),
                        resourceManager.getTexture("backgrounds/graveyard clouds.png"),
                        resourceManager.getTexture("backgrounds/graveyard tombs.png")));
    }
}
