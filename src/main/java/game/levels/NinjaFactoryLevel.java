/*
 * Builds the factory stage. Factory platform textures feed a factory segment dispatcher, and saw,
 * acid and spikes traps are registered under string keys. Factory tile textures are attached as
 * extra textures, and one segment is checked out into platformSegments. No ball is added, so no
 * constructor is declared. initBackground covers the screen with one factory image.
 */
package game.levels;

import elneZo.animation.Animation;
import elneZo.animation.GDXAnimation;
import elneZo.elements.ScreenSize;
import elneZo.sprites.Background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import game.enemies.Trap;
import game.platforms.NinjaFactoryPlatformSegmentDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class NinjaFactoryLevel extends NinjaLevel {

    @Override
    protected void initPlatformSegments() {
        platformLeft = resourceManager.getTexture("platforms/factoryPlatformLeft.png");
        platform = resourceManager.getTexture("platforms/factoryPlatform.png");
        platformRight = resourceManager.getTexture("platforms/factoryPlatformRight.png");
        segmentDispatcher = new NinjaFactoryPlatformSegmentDispatcher(platformLeft, platform, platformRight);
        // Saw trap, 2 by 1 H_UNIT, with twelve frames numbered 0 to 11. In this file the shared
        // list is cleared before each addTrap call rather than after it.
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
        textures.clear();
        segmentDispatcher.addTrap("saw1", trapObject);
        // Acid trap, 4 H_UNIT wide and 3 V_UNIT tall, with five frames, the extra 0.1f argument
        // and no collision offsets set.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 4, ScreenSize.V_UNIT * 3, 0);
        textures.add(resourceManager.getTexture("traps/acid 1.png"));
        textures.add(resourceManager.getTexture("traps/acid 2.png"));
        textures.add(resourceManager.getTexture("traps/acid 3.png"));
        textures.add(resourceManager.getTexture("traps/acid 4.png"));
        textures.add(resourceManager.getTexture("traps/acid 5.png"));
        trapObject.addAnimation(new GDXAnimation("acid", textures, 0.1f));
        trapObject.setCurrentAnimation("acid");
        textures.clear();
        segmentDispatcher.addTrap("acid", trapObject);
        // Spikes trap, 2 H_UNIT by 3 V_UNIT, a single-frame Animation under the key spikes.
        trapObject = new Trap(0, 0, ScreenSize.H_UNIT * 2, ScreenSize.V_UNIT * 3, 0);
        textures.add(resourceManager.getTexture("traps/spikes.png"));
        trapObject.addAnimation(new Animation("spikes", textures));
        trapObject.setCurrentAnimation("spikes");
        textures.clear();
        segmentDispatcher.addTrap("spikes", trapObject);
        // These are the same three factoryTile textures the castle level uses, passed left,
        // middle, right.
        List<Texture> additionalTextures = new LinkedList<Texture>();
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTileLeft.png"));
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTile.png"));
        additionalTextures.add(resourceManager.getTexture("platforms/factoryTileRight.png"));
        segmentDispatcher.setAdditionalTextures(additionalTextures);
        // Checked out last, once every trap and the extra textures have been given to the
        // dispatcher.
        platformSegments.add(segmentDispatcher.checkOut());
    }

    @Override
    protected void initBackground() {
        // One layer: the single 1f value pairs with factory.jpg, sized to the Gdx.graphics width
        // and height.
        background = new Background(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true, Arrays.asList(1f),
                Arrays.asList(resourceManager.getTexture("backgrounds/factory.jpg")));
    }
}
