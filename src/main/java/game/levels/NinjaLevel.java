/*
 * Runs the shared play logic of a side-scrolling level in which the player keeps its horizontal
 * place while platform segments, zombies, power-ups, barrels and the thunder sprite scroll by
 * worldDX. The constructor builds prototypes and dispatchers once and leaves the background and
 * the platform segments to subclasses. Input methods only set flags. moveAndCombat, run once per
 * frame, consumes those flags in a fixed order: jump and gravity, animation choice and combo,
 * projectile spawning, segment recycling, enemies, power-ups, traps, thunder, barrels, quake
 * offsets and the hit counter. Lists inherited from Level (enemies, powerUps, playerProjectiles)
 * and the progress-tracker singletons are the state these steps share.
 */
package game.levels;

import elneZo.animation.Animation;
import elneZo.animation.GDXAnimation;
import elneZo.collision.CollisionManager;
import elneZo.elements.PowerUp;
import elneZo.elements.ProgressTracker;
import elneZo.elements.ScreenSize;
import elneZo.elements.Speed;
import elneZo.gravity.GravityInterface;
import elneZo.level.Level;
import elneZo.platforms.Platform;
import elneZo.platforms.PlatformSegment;
import elneZo.quake.QuakeEffectManager;
import elneZo.sound.SoundManager;
import elneZo.sprites.Enemy;
import elneZo.sprites.GameImage;
import elneZo.sprites.Projectile;
import elneZo.sprites.Sprite;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import game.barrels.NinjaBarrel;
import game.barrels.NinjaBarrelDispatcher;
import game.enemies.Trap;
import game.enemies.Zombie;
import game.enemies.ZombieDispatcher;
import game.gui.NinjaHealthBar;
import game.gui.NinjaKnifeCounter;
import game.platforms.NinjaPlatformSegmentDispatcher;
import game.player.NinjaPlayer;
import game.powerups.NinjaCoin;
import game.powerups.NinjaHealthPowerUp;
import game.powerups.NinjaKnifePowerUp;
import game.powerups.NinjaPowerUp;
import game.powerups.NinjaPowerupDispatcher;
import game.powerups.NinjaShieldPowerUp;
import game.powerups.NinjaThunderPowerUp;
import game.projectiles.NinjaKnife;
import game.projectiles.NinjaWave;
import game.support.NinjaProgressTracker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

/**
 * A modulele din pachetul levels reprezinta implementarea nivelelor jocului.<br>
 * <br>
 * Clasa NinjaLevel extinde clasa elneZo.level.Level si implementeaza
 * comportamentul comun al nivelelor jocului, fara aspectele specifice ale
 * fiecarui nivel (fundalul si segmentele de platforme).<br>
 * Astfel, NinjaLevel se ocupa de initializarea player-ului si a animatiilor
 * acestuia, a scutului, a inamicilor, a power-up-urilor, a barilelor si a
 * tunetului, precum si de interactiunea player-ului cu componentele mediului
 * in care exista. Toate acestea se petrec prin metoda moveAndCombat(), apelata
 * in fiecare frame al jocului.
 */

public abstract class NinjaLevel extends Level
{
    /**
     * Horizontal distance between the starts of consecutive platform segments. moveAndCombat
     * appends a new segment at the last start plus STEP once the last segment's start reaches 0.
     * It returns the first segment to the dispatcher once that segment's start is at or below
     * -STEP. With H_UNIT at 40, STEP is 720, so a last segment starting at -8 gets a successor at
     * 712. H_UNIT is an integer here, since the product is stored in an int.
     */
    private static final int STEP=ScreenSize.H_UNIT*18;
    /**
     * Blast reach of an exploding barrel, measured only along x between the centres of the barrel
     * and its target; vertical distance is ignored. A grounded zombie within this distance is
     * killed on every frame of the explosion. An unshielded player within it loses 5 strength when
     * the barrel is removed. With H_UNIT at 40 the radius is 160.
     */
    private static final float EXPLOSION_RADIUS=ScreenSize.H_UNIT*4;
    /**
     * Screen-shake amplitudes, steps and shrink rates passed to QuakeEffectManager. MEDIUM halves
     * the base values; SMALL quarters the amplitudes and shrinks and divides the steps by three.
     * The base horizontal values use integer arithmetic before the float conversion. With H_UNIT
     * at 40, QUAKE_RIGHT is 80/6=13, QUAKE_STEP_H is 200/12=16 and QUAKE_SHRINK_H is 40/24=1. The
     * derived values are float divisions, giving 6.5 for QUAKE_RIGHT_MEDIUM and 3.25 for
     * QUAKE_RIGHT_SMALL. moveAndCombat uses the medium horizontal set for explosions and both
     * small sets for melee hits.
     */
    protected static float QUAKE_UP=ScreenSize.V_UNIT*2/6,QUAKE_DOWN=ScreenSize.V_UNIT*-2/6,
    QUAKE_STEP_V=ScreenSize.V_UNIT*5/12,QUAKE_SHRINK_V=ScreenSize.V_UNIT/24,QUAKE_RIGHT=ScreenSize.H_UNIT*2/6,
    QUAKE_LEFT=ScreenSize.H_UNIT*-2/6,QUAKE_STEP_H=ScreenSize.H_UNIT*5/12,QUAKE_SHRINK_H=ScreenSize.H_UNIT/24,
    QUAKE_UP_MEDIUM=QUAKE_UP/2,
    QUAKE_DOWN_MEDIUM=QUAKE_DOWN/2,QUAKE_STEP_V_MEDIUM=QUAKE_STEP_V/2,QUAKE_SHRINK_V_MEDIUM=QUAKE_SHRINK_V/2,
    QUAKE_RIGHT_MEDIUM=QUAKE_RIGHT/2,QUAKE_LEFT_MEDIUM=QUAKE_LEFT/2,QUAKE_STEP_H_MEDIUM=QUAKE_STEP_H/2,
    QUAKE_SHRINK_H_MEDIUM=QUAKE_SHRINK_H/2,QUAKE_UP_SMALL=QUAKE_UP/4,QUAKE_DOWN_SMALL=QUAKE_DOWN/4,
    QUAKE_STEP_V_SMALL=QUAKE_STEP_V/3,QUAKE_SHRINK_V_SMALL=QUAKE_SHRINK_V/4,QUAKE_RIGHT_SMALL=QUAKE_RIGHT/4,
    QUAKE_LEFT_SMALL=QUAKE_LEFT/4,QUAKE_STEP_H_SMALL=QUAKE_STEP_H/3,QUAKE_SHRINK_H_SMALL=QUAKE_SHRINK_H/4;
    /**
     * Height bands that shape both the jump in playerJump and the fall in gravity. Each limit is
     * compared with a frame counter times Speed.V, not with the distance actually travelled. With
     * V_UNIT at 40 and Speed.V at 4 the limits are 28, 56 and 84. Counters 0 to 6 fall in the
     * first band and 7 to 13 in the second; for the jump, 14 to 20 fall in the third, and counter
     * 21 ends the rise.
     */
    private static final float JUMP_LIMIT_BOTTOM=ScreenSize.V_UNIT*0.7f,JUMP_LIMIT_MIDDLE=ScreenSize.V_UNIT*1.4f,
    JUMP_LIMIT_TOP=ScreenSize.V_UNIT*2.1f;
    /**
     * Both intervals are in milliseconds, compared against System.currentTimeMillis. A stationary
     * sword attack consumed within COMBO_INTERVAL of the previous one continues the combo, and
     * comboCount is zeroed once that time has passed. moveAndCombat keeps starting thunder strikes
     * for THUNDER_INTERVAL after thunderStart, which is set when a thunder power-up is collected.
     * thunderStart begins at 0, so no strike happens before the first pickup.
     */
    private static final long COMBO_INTERVAL=500,THUNDER_INTERVAL=6000;
    /**
     * How long the hit counter stays on screen after the last melee impact stored in hitTime, in
     * milliseconds. After that, moveAndCombat sets hitCounter and hitTime back to 0.
     */
    protected static final long HIT_INTERVAL=1500;
    /**
     * Length of the stationary combo. Steps 1, 2 and 3 play sword, sword 2 and kick. A fourth
     * press inside the window falls back to sword, with comboCount reset to 1.
     */
    private static final int MAX_COMBO=3;
    /**
     * These names must match those registered with addAnimation. SWORD_LEFT and SWORD_RIGHT equal
     * the literals "sword left" and "sword right" used in initPlayer. STUN_LEFT and STUN_RIGHT
     * match the "stun left" and "stun right" animations given to every zombie prototype. If one
     * side is renamed without the other, the equals checks in moveAndCombat stop matching.
     */
    private static final String SWORD_LEFT="sword left",SWORD_RIGHT="sword right",
    SWORD_2_LEFT="sword 2 left",SWORD_2_RIGHT="sword 2 right",STUN_LEFT="stun left",STUN_RIGHT="stun right",
    KICK_LEFT="kick left",KICK_RIGHT="kick right";
    /**
     * worldDX is the speed of the world, not of the player. Moving right sets it to -Speed.H, so
     * platforms, enemies, items and thunder scroll left while the player keeps its horizontal
     * place.
     */
    private float worldDX=0.0f,hitCountX,hitCountY,hitLabelX,hitLabelY;
    /**
     * jumpCounter counts the rising frames of the current jump and is zeroed when the rise ends.
     * hitCounter counts melee impacts landed while the hit counter is showing. moveAndCombat
     * clears it once HIT_INTERVAL passes without a new impact, so it holds the length of the
     * current streak.
     */
    protected int jumpCounter=0,hitCounter;
    /**
     * Step of the stationary combo last chosen by determineComboAnimation, from 1 to MAX_COMBO. It
     * is 0 after moveAndCombat has seen COMBO_INTERVAL pass since the last consumed attack.
     */
    private int comboCount;
    /**
     * jumping is true while the player rises. playerJump sets falling on every frame without a
     * rise, and gravity clears it only when the player stands on a platform. So after playerJump,
     * falling is false only for a grounded player; starting a jump and the stationary attack
     * branch both rely on this. showHitCounter is recomputed each frame from hitTime and read by
     * drawAdditionalItems.
     */
    protected boolean jumping=false,falling=false,showHitCounter;
    /**
     * releasedLeft and releasedRight are one-shot flags set on key release; moveAndCombat clears
     * them after it stops the scroll. The InProgress flags stay true until the matching animation
     * loop ends, and while set they make moveAndCombat choose sword or knife variants of the run,
     * jump and idle animations. hitQuake and explosionQuake are cleared at the start of every full
     * frame and pick the quake parameters at its end. playerImpact marks the first game frame in
     * which an attack animation shows its impact frame.
     */
    private boolean releasedLeft=false,releasedRight=false,lookingRight=true,swordAttack=false,knifeAttack=false,
    swordAttackInProgress=false,knifeAttackInProgress=false,thunderInProgress,hitQuake,explosionQuake,
    swordAttackStarted,playerImpact;
    //swordAttackStarted marks a sword attack requested by the button press,
    //which is actually initiated later, in moveAndCombat()
    private long thunderStart,swordAttackStartedTime;
    /**
     * Time of the last melee impact in milliseconds, or 0 once the hit counter is reset. With 0,
     * the HIT_INTERVAL check in moveAndCombat fails and the counter stays hidden.
     */
    protected long hitTime=0;
    /**
     * Written by determineComboAnimation together with its return value.
     */
    private String comboAnimation;
    /**
     * Segments ordered left to right by start. The first is the oldest on screen, and the last is
     * the one that recycling extends. initPlatformSegments in a subclass must add at least one
     * segment, since moveAndCombat reads the first and last entries every frame. gravity searches
     * the platforms of these segments for ground.
     */
    protected LinkedList<PlatformSegment> platformSegments=new LinkedList<PlatformSegment>();
    protected Texture platform,platformLeft,platformRight;
    /**
     * One reusable thunder sprite. Each strike repositions it and restarts its animation; it
     * scrolls with worldDX and is drawn only while thunderInProgress is true.
     */
    private Sprite thunder;
    /**
     * The barrel and power-up dispatchers hand out objects built from the prototypes made here.
     * Objects that leave play are given back with checkIn.
     */
    private NinjaBarrelDispatcher barrelDispatcher;
    /**
     * A subclass must set this. moveAndCombat calls its create and checkIn while recycling
     * segments, and isFinalSegmentReached delegates to it.
     */
    protected NinjaPlatformSegmentDispatcher segmentDispatcher;
    private NinjaPowerupDispatcher powerUpDispatcher;
    /**
     * Prototypes for the enhanced-attack wave. Each wave fired is a new NinjaWave built from the
     * prototype for the facing direction.
     */
    private NinjaWave waveLeft,waveRight;
    /**
     * Barrels in play, in the order the barrel dispatcher added them. The thunder strike only ever
     * targets the first one.
     */
    private List<NinjaBarrel> barrels=new LinkedList<NinjaBarrel>();
    /**
     * Prototypes copied for each thrown knife. They differ only in texture and in the sign of the
     * Speed.H*2 argument.
     */
    private NinjaKnife knifeLeft,knifeRight;
    private NinjaKnifeCounter knivesCounter;
    private Texture knifeLeftTexture,knifeRightTexture;
    /**
     * Name and frame index of the player's animation at the end of the previous full frame. The
     * impact check compares against them, so an impact frame that lasts several game frames deals
     * damage on the first of them only. The index starts at -1, before any frame has been
     * recorded.
     */
    private String playerCurrentAnimation=null;
    /**
     * Drives the die side of zombies, the choice of slash and zombie sounds, and the coin flip
     * that lets thunder hit a barrel. It is created at the end of the constructor, and two places
     * create it again if it is null.
     */
    private Random random;
    private int playerCurrentFrameIndex=-1;
    /**
     * Fonts for the hit counter's number and for its HIT or HITS label; initFont sets their
     * positions.
     */
    protected BitmapFont hitCountFont,hitLabelFont;
    protected ResourceManager resourceManager=ResourceManager.getInstance();

    /**
     * Initializeaza segmentele de platforme, player-ul, scutul, inamicii,
     * fundalul, power-up-urile, bara de viata, contorul de cuite, tunetul,
     * barilele si font-urile.
     */
    public NinjaLevel()
    {
        // Order matters here. initPlayer must run before initShield and initEnemies, which read
        // player. initPowerUps and initBarrels create the dispatchers that possiblePowerUp checks
        // for null. The abstract initPlatformSegments and initBackground run inside this
        // constructor, so a subclass's own field initializers have not run yet when they are
        // called.
        this.initPlatformSegments();
        this.initPlayer();
        this.initShield();
        this.initEnemies();
        this.initBackground();
        this.initPowerUps();
        this.initHealthBar();
        this.initKnivesCounter();
        this.initThunder();
        this.initBarrels();
        this.initFont();
        // random is the last field set, so nothing earlier in the constructor may use it.
        this.random=new Random();
    }

    /**
     * Initializeaza player-ul.<br>
     *
     * Se creeaza animatiile player-ului: idle, run, jump, sword, sword 2, kick,
     * knife, knife jump/run, sword jump/run si die, pentru ambele directii.<br>
     * Se creeaza, de asemenea, prototipurile cuitelor si ale valurilor aruncate
     * de player.
     */
    private void initPlayer()
    {
        // One texture list is filled for each animation, passed to its constructor, and cleared
        // before the next animation is filled.
        List<Texture> list=new ArrayList<Texture>();
        // The player starts a third of the way across the screen with its bottom y at the top
        // edge, so gravity brings it down onto a platform over the first frames. It is square,
        // 5*V_UNIT/2 on each side; every zombie prototype and both wave prototypes use the same
        // size.
        player=new NinjaPlayer(ScreenSize.WIDTH/3,ScreenSize.HEIGHT,5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2);
        // Only the first collision offset is non-zero, a third of the width. Player collisions in
        // moveAndCombat and gravity use the resulting collision block, not the sprite bounds.
        player.setCollisionOffsets(player.getWidth()/3, 0);

        //idle animations
        list.add(resourceManager.getTexture("player/idle right 1.png"));
        list.add(resourceManager.getTexture("player/idle right 2.png"));
        list.add(resourceManager.getTexture("player/idle right 3.png"));
        list.add(resourceManager.getTexture("player/idle right 4.png"));
        list.add(resourceManager.getTexture("player/idle right 5.png"));
        list.add(resourceManager.getTexture("player/idle right 6.png"));
        list.add(resourceManager.getTexture("player/idle right 7.png"));
        list.add(resourceManager.getTexture("player/idle right 8.png"));
        list.add(resourceManager.getTexture("player/idle right 9.png"));
        list.add(resourceManager.getTexture("player/idle right 10.png"));
        player.addAnimation(new Animation("idle right",list));
        // The player starts facing right, matching lookingRight and the idle animation that
        // resetPlayer restores.
        player.setCurrentAnimation("idle right");
        lookingRight=true;
        list.clear();
        list.add(resourceManager.getTexture("player/idle left 1.png"));
        list.add(resourceManager.getTexture("player/idle left 2.png"));
        list.add(resourceManager.getTexture("player/idle left 3.png"));
        list.add(resourceManager.getTexture("player/idle left 4.png"));
        list.add(resourceManager.getTexture("player/idle left 5.png"));
        list.add(resourceManager.getTexture("player/idle left 6.png"));
        list.add(resourceManager.getTexture("player/idle left 7.png"));
        list.add(resourceManager.getTexture("player/idle left 8.png"));
        list.add(resourceManager.getTexture("player/idle left 9.png"));
        list.add(resourceManager.getTexture("player/idle left 10.png"));
        player.addAnimation(new Animation("idle left",list));
        list.clear();

        //run animations
        list.add(resourceManager.getTexture("player/run right 1.png"));
        list.add(resourceManager.getTexture("player/run right 2.png"));
        list.add(resourceManager.getTexture("player/run right 3.png"));
        list.add(resourceManager.getTexture("player/run right 4.png"));
        list.add(resourceManager.getTexture("player/run right 5.png"));
        list.add(resourceManager.getTexture("player/run right 6.png"));
        list.add(resourceManager.getTexture("player/run right 7.png"));
        list.add(resourceManager.getTexture("player/run right 8.png"));
        list.add(resourceManager.getTexture("player/run right 9.png"));
        list.add(resourceManager.getTexture("player/run right 10.png"));
        player.addAnimation(new GDXAnimation("run right",list));
        list.clear();
        list.add(resourceManager.getTexture("player/run left 1.png"));
        list.add(resourceManager.getTexture("player/run left 2.png"));
        list.add(resourceManager.getTexture("player/run left 3.png"));
        list.add(resourceManager.getTexture("player/run left 4.png"));
        list.add(resourceManager.getTexture("player/run left 5.png"));
        list.add(resourceManager.getTexture("player/run left 6.png"));
        list.add(resourceManager.getTexture("player/run left 7.png"));
        list.add(resourceManager.getTexture("player/run left 8.png"));
        list.add(resourceManager.getTexture("player/run left 9.png"));
        list.add(resourceManager.getTexture("player/run left 10.png"));
        player.addAnimation(new GDXAnimation("run left",list));
        list.clear();

        //constant animations
        list.add(resourceManager.getTexture("player/jump right.png"));
        player.addAnimation(new Animation("jump right",list));
        list.clear();
        list.add(resourceManager.getTexture("player/jump left.png"));
        player.addAnimation(new Animation("jump left",list));
        list.clear();

        //sword animations on the ground
        list.add(resourceManager.getTexture("player/sword right 1.png"));
        list.add(resourceManager.getTexture("player/sword right 2.png"));
        list.add(resourceManager.getTexture("player/sword right 3.png"));
        list.add(resourceManager.getTexture("player/sword right 4.png"));
        player.addAnimation(new Animation("sword right",list));
        list.clear();
        list.add(resourceManager.getTexture("player/sword left 1.png"));
        list.add(resourceManager.getTexture("player/sword left 2.png"));
        list.add(resourceManager.getTexture("player/sword left 3.png"));
        list.add(resourceManager.getTexture("player/sword left 4.png"));
        player.addAnimation(new Animation("sword left",list));
        list.clear();

        //knife animations
        list.add(resourceManager.getTexture("player/knife left 1.png"));
        list.add(resourceManager.getTexture("player/knife left 2.png"));
        list.add(resourceManager.getTexture("player/knife left 3.png"));
        list.add(resourceManager.getTexture("player/knife left 4.png"));
        player.addAnimation(new Animation("knife left",list));
        list.clear();
        list.add(resourceManager.getTexture("player/knife right 1.png"));
        list.add(resourceManager.getTexture("player/knife right 2.png"));
        list.add(resourceManager.getTexture("player/knife right 3.png"));
        list.add(resourceManager.getTexture("player/knife right 4.png"));
        player.addAnimation(new Animation("knife right",list));
        list.clear();

        //death animations
        list.add(resourceManager.getTexture("player/die right 1.png"));
        list.add(resourceManager.getTexture("player/die right 2.png"));
        list.add(resourceManager.getTexture("player/die right 3.png"));
        list.add(resourceManager.getTexture("player/die right 4.png"));
        list.add(resourceManager.getTexture("player/die right 5.png"));
        list.add(resourceManager.getTexture("player/die right 6.png"));
        list.add(resourceManager.getTexture("player/die right 7.png"));
        list.add(resourceManager.getTexture("player/die right 7.png"));
        player.addAnimation(new Animation("die right",list));
        list.clear();
        list.add(resourceManager.getTexture("player/die left 1.png"));
        list.add(resourceManager.getTexture("player/die left 2.png"));
        list.add(resourceManager.getTexture("player/die left 3.png"));
        list.add(resourceManager.getTexture("player/die left 4.png"));
        list.add(resourceManager.getTexture("player/die left 5.png"));
        list.add(resourceManager.getTexture("player/die left 6.png"));
        list.add(resourceManager.getTexture("player/die left 7.png"));
        player.addAnimation(new Animation("die left",list));
        list.clear();
        knifeLeftTexture=resourceManager.getTexture("player/knife left.png");
        knifeRightTexture=resourceManager.getTexture("player/knife right.png");
        // Knife prototypes are H_UNIT/2 by H_UNIT/10, which is 20 by 4 with H_UNIT at 40. Their
        // position is set when a copy is thrown.
        knifeLeft=new NinjaKnife(0,0,ScreenSize.H_UNIT/2,ScreenSize.H_UNIT/10,Speed.H*(-2),0,0);
        list.add(knifeLeftTexture);
        knifeLeft.addAnimation(new Animation("fly",list));
        knifeLeft.setCurrentAnimation("fly");
        list.clear();
        knifeRight=new NinjaKnife(0,0,ScreenSize.H_UNIT/2,ScreenSize.H_UNIT/10,Speed.H*2,0,0);
        list.add(knifeRightTexture);
        knifeRight.addAnimation(new Animation("fly",list));
        knifeRight.setCurrentAnimation("fly");
        list.clear();
        // Waves are player-sized and play a five-frame disappear animation. moveAndCombat removes
        // a wave when this loop ends or when the wave is a third of the screen width or more from
        // the player.
        waveLeft=new NinjaWave(0,0,5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2,Speed.H*(-2),0,0);
        list.add(resourceManager.getTexture("player/wave left 1.png"));
        list.add(resourceManager.getTexture("player/wave left 2.png"));
        list.add(resourceManager.getTexture("player/wave left 3.png"));
        list.add(resourceManager.getTexture("player/wave left 4.png"));
        list.add(resourceManager.getTexture("player/wave left 5.png"));
        waveLeft.addAnimation(new Animation("waveDisappear",list));
        waveLeft.setCurrentAnimation("waveDisappear");
        list.clear();
        waveRight=new NinjaWave(0,0,5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2,Speed.H*2,0,0);
        list.add(resourceManager.getTexture("player/wave right 1.png"));
        list.add(resourceManager.getTexture("player/wave right 2.png"));
        list.add(resourceManager.getTexture("player/wave right 3.png"));
        list.add(resourceManager.getTexture("player/wave right 4.png"));
        list.add(resourceManager.getTexture("player/wave right 5.png"));
        waveRight.addAnimation(new Animation("waveDisappear",list));
        waveRight.setCurrentAnimation("waveDisappear");
        list.clear();

        //Knife jump=knife run animations
        list.add(resourceManager.getTexture("player/knife jump right 1.png"));
        list.add(resourceManager.getTexture("player/knife jump right 2.png"));
        list.add(resourceManager.getTexture("player/knife jump right 3.png"));
        list.add(resourceManager.getTexture("player/knife jump right 4.png"));
        player.addAnimation(new Animation("knife jump right",list));
        // moveAndCombat uses both names for the same frames: the run name on the ground and the
        // jump name in the air. Reaching the end of either loop throws the knife.
        player.addAnimation(new Animation("knife run right",list));
        list.clear();
        list.add(resourceManager.getTexture("player/knife jump left 1.png"));
        list.add(resourceManager.getTexture("player/knife jump left 2.png"));
        list.add(resourceManager.getTexture("player/knife jump left 3.png"));
        list.add(resourceManager.getTexture("player/knife jump left 4.png"));
        player.addAnimation(new Animation("knife jump left",list));
        player.addAnimation(new Animation("knife run left",list));
        list.clear();

        //Sword jump=sword run animations
        list.add(resourceManager.getTexture("player/sword jump left 1.png"));
        list.add(resourceManager.getTexture("player/sword jump left 2.png"));
        list.add(resourceManager.getTexture("player/sword jump left 3.png"));
        list.add(resourceManager.getTexture("player/sword jump left 4.png"));
        list.add(resourceManager.getTexture("player/sword jump left 5.png"));
        // Sword run and sword jump share frames, and index 3 is their impact frame. swordAttack
        // starts them at once when the press comes while the player runs or jumps.
        player.addAnimation(new Animation("sword jump left",list));
        player.addAnimation(new Animation("sword run left",list));
        list.clear();
        list.add(resourceManager.getTexture("player/sword jump right 1.png"));
        list.add(resourceManager.getTexture("player/sword jump right 2.png"));
        list.add(resourceManager.getTexture("player/sword jump right 3.png"));
        list.add(resourceManager.getTexture("player/sword jump right 4.png"));
        list.add(resourceManager.getTexture("player/sword jump right 5.png"));
        player.addAnimation(new Animation("sword jump right",list));
        player.addAnimation(new Animation("sword run right",list));
        list.clear();

        //sword 2 on the ground
        list.add(resourceManager.getTexture("player/katana left 1.png"));
        list.add(resourceManager.getTexture("player/katana left 2.png"));
        list.add(resourceManager.getTexture("player/katana left 3.png"));
        player.addAnimation(new Animation(SWORD_2_LEFT,list));
        player.addAnimation(new Animation(SWORD_2_LEFT,list));
        list.clear();
        list.add(resourceManager.getTexture("player/katana right 1.png"));
        list.add(resourceManager.getTexture("player/katana right 2.png"));
        list.add(resourceManager.getTexture("player/katana right 3.png"));
        player.addAnimation(new Animation(SWORD_2_RIGHT,list));
        player.addAnimation(new Animation(SWORD_2_RIGHT,list));
        list.clear();

        //kick left
        list.add(resourceManager.getTexture("player/mon dolio left 1.png"));
        list.add(resourceManager.getTexture("player/mon dolio left 2.png"));
        list.add(resourceManager.getTexture("player/mon dolio left 3.png"));
        list.add(resourceManager.getTexture("player/mon dolio left 4.png"));
        list.add(resourceManager.getTexture("player/mon dolio left 5.png"));
        list.add(resourceManager.getTexture("player/mon dolio left 6.png"));
        player.addAnimation(new Animation(KICK_LEFT,list));
        player.addAnimation(new Animation(KICK_LEFT,list));
        list.clear();
        //kick right
        list.add(resourceManager.getTexture("player/mon dolio right 1.png"));
        list.add(resourceManager.getTexture("player/mon dolio right 2.png"));
        list.add(resourceManager.getTexture("player/mon dolio right 3.png"));
        list.add(resourceManager.getTexture("player/mon dolio right 4.png"));
        list.add(resourceManager.getTexture("player/mon dolio right 5.png"));
        list.add(resourceManager.getTexture("player/mon dolio right 6.png"));
        player.addAnimation(new Animation(KICK_RIGHT,list));
        player.addAnimation(new Animation(KICK_RIGHT,list));
        list.clear();
        // Registers the player with the progress tracker singleton. The same tracker supplies max
        // strength, knives, the shield state and the enhanced-attack setting read elsewhere in
        // this class.
        NinjaProgressTracker.getInstance().setPlayer(player);
    }

    /**
     * Initializeaza scutul player-ului.<br>
     *
     * Se creeaza animatiile shield si weak shield ale scutului, se seteaza
     * shield ca animatie curenta, iar scutul este activat daca progresul
     * jucatorului il contine.
     */
    private void initShield()
    {
        List<Texture> list=new ArrayList<Texture>();
        // The shield is a square a little larger than the player: the player's height plus
        // H_UNIT/2, which is 20 more with H_UNIT at 40, truncated to int.
        int wh=(int)(player.getHeight()+ScreenSize.H_UNIT/2);
        Sprite shield=new Sprite(0,0,wh,wh,0);

        list.add(resourceManager.getTexture("shield/00.png"));
        list.add(resourceManager.getTexture("shield/01.png"));
        list.add(resourceManager.getTexture("shield/02.png"));
        list.add(resourceManager.getTexture("shield/03.png"));
        list.add(resourceManager.getTexture("shield/04.png"));
        list.add(resourceManager.getTexture("shield/05.png"));
        list.add(resourceManager.getTexture("shield/06.png"));
        list.add(resourceManager.getTexture("shield/07.png"));
        list.add(resourceManager.getTexture("shield/08.png"));
        list.add(resourceManager.getTexture("shield/09.png"));
        list.add(resourceManager.getTexture("shield/10.png"));

        // shield is the current animation. weak shield differs only in frames 2 to 6 and is not
        // selected anywhere in this class.
        shield.addAnimation(new GDXAnimation("shield",list));
        shield.setCurrentAnimation("shield");
        list.clear();
        list.add(resourceManager.getTexture("shield/00.png"));
        list.add(resourceManager.getTexture("shield/01.png"));
        list.add(resourceManager.getTexture("shield/weak 02.png"));
        list.add(resourceManager.getTexture("shield/weak 03.png"));
        list.add(resourceManager.getTexture("shield/weak 04.png"));
        list.add(resourceManager.getTexture("shield/weak 05.png"));
        list.add(resourceManager.getTexture("shield/weak 06.png"));
        list.add(resourceManager.getTexture("shield/07.png"));
        list.add(resourceManager.getTexture("shield/08.png"));
        list.add(resourceManager.getTexture("shield/09.png"));
        list.add(resourceManager.getTexture("shield/10.png"));
        shield.addAnimation(new GDXAnimation("weak shield",list));
        list.clear();
        player.setShield(shield);
        // The shield is activated here only when the tracker already records one. Otherwise
        // activation waits for a shield power-up or for resurrection, which both call
        // activateShield.
        if(NinjaProgressTracker.getInstance().hasShield())
            player.activateShield();
    }

    /**
     * Initializeaza inamicii.<br>
     *
     * Se creeaza dispeceratorul de inamici, cu referinta la player, si i se
     * adauga cele 3 tipuri de zombie, fiecare cu animatiile walk, attack, die
     * si stun pentru ambele directii.
     */
    protected void initEnemies()
    {
        // The dispatcher gets the player and then, below, one prototype per zombie type, added in
        // the order type 1, type 2, type 3.
        enemyDispatcher=new ZombieDispatcher(3,1,player);
        List<Texture> list=new ArrayList<Texture>();

        //   Zombie type 1
        Zombie zombie=new Zombie(ScreenSize.WIDTH/3-ScreenSize.H_UNIT*2,ScreenSize.HEIGHT,
        5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2);
        // Each prototype is player-sized, starts 2 H_UNIT left of the player's start at the top of
        // the screen, and uses a quarter of its width as collision offset. Strength 3 means three
        // melee impacts kill it, since each impact takes 1. A projectile, thunder, a trap or a
        // barrel blast sets strength to 0 at once.
        zombie.setCollisionOffsets(zombie.getWidth()/4, 0);
        zombie.setPlayer(player);
        zombie.setStrength(3);
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk right 6.png"));
        zombie.addAnimation(new Animation("walk right",list));
        zombie.setCurrentAnimation("walk right");
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/walk left 6.png"));
        zombie.addAnimation(new Animation("walk left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack right 6.png"));
        zombie.addAnimation(new Animation("attack right",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/attack left 6.png"));
        zombie.addAnimation(new Animation("attack left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/die right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die right 4.png"));
        Animation anim=new Animation("die right",list);
        // Die animations get a frame duration of 80. A dying zombie stays in the enemy list until
        // this loop ends, so this value sets how long the body remains.
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/die left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/die left 4.png"));
        anim=new Animation("die left",list);
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        // The stun animation repeats its still frame four times, which lengthens the stun. When
        // the loop ends, moveAndCombat switches the zombie to an attack facing the same side.
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned left.png"));
        zombie.addAnimation(new Animation("stun left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 1/stunned right.png"));
        zombie.addAnimation(new Animation("stun right",list));
        list.clear();
        // The configured prototype is handed to the dispatcher, and the same local variable is
        // then reused for the next type.
        enemyDispatcher.addEnemyType(zombie);

        //Zombie type 2
        zombie=new Zombie(ScreenSize.WIDTH/3-ScreenSize.H_UNIT*2,ScreenSize.HEIGHT,
        5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2);
        // Types 2 and 3 repeat the type 1 setup with other textures. The only other difference is
        // that die left is registered before die right.
        zombie.setCollisionOffsets(zombie.getWidth()/4, 0);
        zombie.setPlayer(player);
        zombie.setStrength(3);
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk right 6.png"));
        zombie.addAnimation(new Animation("walk right",list));
        zombie.setCurrentAnimation("walk right");
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/walk left 6.png"));
        zombie.addAnimation(new Animation("walk left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack right 6.png"));
        zombie.addAnimation(new Animation("attack right",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/attack left 6.png"));
        zombie.addAnimation(new Animation("attack left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/die left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die left 4.png"));
        anim=new Animation("die left",list);
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/die right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/die right 4.png"));
        anim=new Animation("die right",list);
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned left.png"));
        zombie.addAnimation(new Animation("stun left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 2/stunned right.png"));
        zombie.addAnimation(new Animation("stun right",list));
        list.clear();
        enemyDispatcher.addEnemyType(zombie);

        //Zombie type 3
        zombie=new Zombie(ScreenSize.WIDTH/3-ScreenSize.H_UNIT*2,ScreenSize.HEIGHT,
        5*ScreenSize.V_UNIT/2,5*ScreenSize.V_UNIT/2);
        // Type 3 has the same size, offsets and strength as the other types.
        zombie.setCollisionOffsets(zombie.getWidth()/4, 0);
        zombie.setPlayer(player);
        zombie.setStrength(3);
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk right 6.png"));
        zombie.addAnimation(new Animation("walk right",list));
        zombie.setCurrentAnimation("walk right");
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/walk left 6.png"));
        zombie.addAnimation(new Animation("walk left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack right 6.png"));
        zombie.addAnimation(new Animation("attack right",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/attack left 6.png"));
        zombie.addAnimation(new Animation("attack left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/die left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die left 4.png"));
        anim=new Animation("die left",list);
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/die right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/die right 4.png"));
        anim=new Animation("die right",list);
        anim.setFrameDuration(80);
        zombie.addAnimation(anim);
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned left.png"));
        zombie.addAnimation(new Animation("stun left",list));
        list.clear();
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right 1.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right 2.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right 3.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right 4.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right 5.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right.png"));
        list.add(resourceManager.getTexture("zombies/zombie 3/stunned right.png"));
        zombie.addAnimation(new Animation("stun right",list));
        list.clear();
        enemyDispatcher.addEnemyType(zombie);
    }

    /**
     * Initializeaza tipurile de power-up-uri, creaza dispecerator-ul lor,
     * cu referinte la fiecare dintre prototipurile de power-up-uri.
     */
    private void initPowerUps()
    {
        List<Texture> animList=new ArrayList<Texture>();
        // Every power-up prototype is an H_UNIT/2 square, 20 with H_UNIT at 40, created at the top
        // of the screen with a single looping animation.
        NinjaCoin coin=new NinjaCoin(0,ScreenSize.HEIGHT,ScreenSize.H_UNIT/2,ScreenSize.H_UNIT/2,0);
        animList.add(resourceManager.getTexture("powerups/coin 1.png"));
        animList.add(resourceManager.getTexture("powerups/coin 2.png"));
        animList.add(resourceManager.getTexture("powerups/coin 3.png"));
        animList.add(resourceManager.getTexture("powerups/coin 4.png"));
        animList.add(resourceManager.getTexture("powerups/coin 5.png"));
        animList.add(resourceManager.getTexture("powerups/coin 6.png"));
        animList.add(resourceManager.getTexture("powerups/coin 7.png"));
        animList.add(resourceManager.getTexture("powerups/coin 8.png"));
        animList.add(resourceManager.getTexture("powerups/coin 9.png"));
        animList.add(resourceManager.getTexture("powerups/coin 10.png"));
        coin.addAnimation(new Animation("coin",animList));
        coin.setCurrentAnimation("coin");
        animList.clear();

        NinjaHealthPowerUp healthUp=new NinjaHealthPowerUp(0,ScreenSize.HEIGHT,ScreenSize.H_UNIT/2,
        ScreenSize.H_UNIT/2,0);
        animList.add(resourceManager.getTexture("powerups/health 1.png"));
        animList.add(resourceManager.getTexture("powerups/health 2.png"));
        animList.add(resourceManager.getTexture("powerups/health 3.png"));
        animList.add(resourceManager.getTexture("powerups/health 4.png"));
        animList.add(resourceManager.getTexture("powerups/health 5.png"));
        animList.add(resourceManager.getTexture("powerups/health 6.png"));
        animList.add(resourceManager.getTexture("powerups/health 7.png"));
        animList.add(resourceManager.getTexture("powerups/health 8.png"));
        animList.add(resourceManager.getTexture("powerups/health 9.png"));
        animList.add(resourceManager.getTexture("powerups/health 10.png"));
        healthUp.addAnimation(new Animation("health",animList));
        healthUp.setCurrentAnimation("health");
        animList.clear();

        NinjaKnifePowerUp knifeUp=new NinjaKnifePowerUp(0,ScreenSize.HEIGHT,ScreenSize.H_UNIT/2,
        ScreenSize.H_UNIT/2,0);
        animList.add(resourceManager.getTexture("powerups/knife 1.png"));
        animList.add(resourceManager.getTexture("powerups/knife 2.png"));
        animList.add(resourceManager.getTexture("powerups/knife 3.png"));
        animList.add(resourceManager.getTexture("powerups/knife 4.png"));
        animList.add(resourceManager.getTexture("powerups/knife 5.png"));
        animList.add(resourceManager.getTexture("powerups/knife 6.png"));
        animList.add(resourceManager.getTexture("powerups/knife 7.png"));
        animList.add(resourceManager.getTexture("powerups/knife 8.png"));
        animList.add(resourceManager.getTexture("powerups/knife 9.png"));
        animList.add(resourceManager.getTexture("powerups/knife 10.png"));
        // The frames run 1 to 10 and back down to 2. The looping animation therefore moves back
        // and forth without showing an end frame twice in a row.
        animList.add(resourceManager.getTexture("powerups/knife 9.png"));
        animList.add(resourceManager.getTexture("powerups/knife 8.png"));
        animList.add(resourceManager.getTexture("powerups/knife 7.png"));
        animList.add(resourceManager.getTexture("powerups/knife 6.png"));
        animList.add(resourceManager.getTexture("powerups/knife 5.png"));
        animList.add(resourceManager.getTexture("powerups/knife 4.png"));
        animList.add(resourceManager.getTexture("powerups/knife 3.png"));
        animList.add(resourceManager.getTexture("powerups/knife 2.png"));
        knifeUp.addAnimation(new Animation("knife",animList));
        knifeUp.setCurrentAnimation("knife");
        animList.clear();

        NinjaShieldPowerUp shieldUp=new NinjaShieldPowerUp(0,ScreenSize.HEIGHT,ScreenSize.H_UNIT/2,
        ScreenSize.H_UNIT/2,0);
        animList.add(resourceManager.getTexture("powerups/shield 1.png"));
        animList.add(resourceManager.getTexture("powerups/shield 2.png"));
        animList.add(resourceManager.getTexture("powerups/shield 3.png"));
        animList.add(resourceManager.getTexture("powerups/shield 4.png"));
        animList.add(resourceManager.getTexture("powerups/shield 5.png"));
        animList.add(resourceManager.getTexture("powerups/shield 6.png"));
        animList.add(resourceManager.getTexture("powerups/shield 7.png"));
        animList.add(resourceManager.getTexture("powerups/shield 8.png"));
        animList.add(resourceManager.getTexture("powerups/shield 9.png"));
        animList.add(resourceManager.getTexture("powerups/shield 10.png"));
        animList.add(resourceManager.getTexture("powerups/shield 9.png"));
        animList.add(resourceManager.getTexture("powerups/shield 8.png"));
        animList.add(resourceManager.getTexture("powerups/shield 7.png"));
        animList.add(resourceManager.getTexture("powerups/shield 6.png"));
        animList.add(resourceManager.getTexture("powerups/shield 5.png"));
        animList.add(resourceManager.getTexture("powerups/shield 4.png"));
        animList.add(resourceManager.getTexture("powerups/shield 3.png"));
        animList.add(resourceManager.getTexture("powerups/shield 2.png"));
        shieldUp.addAnimation(new Animation("shield",animList));
        shieldUp.setCurrentAnimation("shield");
        animList.clear();

        NinjaThunderPowerUp thunderUp=new NinjaThunderPowerUp(0,ScreenSize.HEIGHT,ScreenSize.H_UNIT/2,
        ScreenSize.H_UNIT/2,0);
        animList.add(resourceManager.getTexture("powerups/thunder powerup 1.png"));
        animList.add(resourceManager.getTexture("powerups/thunder powerup 2.png"));
        animList.add(resourceManager.getTexture("powerups/thunder powerup 3.png"));
        animList.add(resourceManager.getTexture("powerups/thunder powerup 4.png"));
        // The thunder frames go 1, 2, 3, 4, 3, 2: the same back-and-forth pattern over four
        // textures.
        animList.add(resourceManager.getTexture("powerups/thunder powerup 3.png"));
        animList.add(resourceManager.getTexture("powerups/thunder powerup 2.png"));
        thunderUp.addAnimation(new Animation("thunder",animList));
        thunderUp.setCurrentAnimation("thunder");
        animList.clear();

        // Each star frame appears twice, doubling its time on screen. The "dissapear" animation,
        // spelled this way everywhere it is checked, is added to all five types. A collected
        // power-up plays it and is checked back in when its loop ends.
        animList.add(resourceManager.getTexture("powerups/stars 1.png"));
        animList.add(resourceManager.getTexture("powerups/stars 1.png"));
        animList.add(resourceManager.getTexture("powerups/stars 2.png"));
        animList.add(resourceManager.getTexture("powerups/stars 2.png"));
        animList.add(resourceManager.getTexture("powerups/stars 3.png"));
        animList.add(resourceManager.getTexture("powerups/stars 3.png"));
        animList.add(resourceManager.getTexture("powerups/stars 4.png"));
        animList.add(resourceManager.getTexture("powerups/stars 4.png"));
        coin.addAnimation(new Animation("dissapear",animList));
        healthUp.addAnimation(new Animation("dissapear",animList));
        knifeUp.addAnimation(new Animation("dissapear",animList));
        shieldUp.addAnimation(new Animation("dissapear",animList));
        thunderUp.addAnimation(new Animation("dissapear",animList));
        // The dispatcher receives the five prototypes in the order coin, health, knife, shield,
        // thunder.
        this.powerUpDispatcher=new NinjaPowerupDispatcher(coin,healthUp,knifeUp,
        shieldUp,thunderUp);
    }

    /**
     * Initializeaza componentele barei de viata din stanga sus a ecranului:
     * baza si bara propriu-zisa.
     */
    protected void initHealthBar()
    {
        // hbsize is H_UNIT/2, 20 with H_UNIT at 40. The base is 5*hbsize by hbsize (100 by 20)
        // with its top V_UNIT/4 below the screen top. The bar starts hbsize right of the base and
        // is 4*hbsize-hbsize/5 by hbsize/5 (76 by 4), with its y at HEIGHT-3*hbsize/5-V_UNIT/4. It
        // is therefore centred vertically in the base and ends 4 short of the base's right edge.
        int hbsize=ScreenSize.H_UNIT/2;
        GameImage base=new GameImage(ScreenSize.V_UNIT/4,ScreenSize.HEIGHT-hbsize-ScreenSize.V_UNIT/4,5*hbsize,hbsize,
        ResourceManager.getInstance().getTexture("gui/base.png"));
        GameImage bar=new GameImage(ScreenSize.V_UNIT/4+hbsize,ScreenSize.HEIGHT-3*hbsize/5-ScreenSize.V_UNIT/4,
        4*hbsize-hbsize/5,hbsize/5,
        ResourceManager.getInstance().getTexture("gui/bar.png"));
        this.healthBar=new NinjaHealthBar(base,bar);
    }

    /**
     * Initializeaza contorul de cuite.
     */
    private void initKnivesCounter()
    {
        this.knivesCounter=new NinjaKnifeCounter();
    }

    /**
     * Initializeaza sprite-ul tunetului si animatia acestuia.
     */
    private void initThunder()
    {
        List<Texture> list=new ArrayList<Texture>();
        // The thunder spans the full screen height and is 0.313 of that height wide.
        this.thunder=new Sprite(0,0,ScreenSize.HEIGHT*313/1000,ScreenSize.HEIGHT,0);
        list.add(resourceManager.getTexture("thunder/1.png"));
        list.add(resourceManager.getTexture("thunder/2.png"));
        list.add(resourceManager.getTexture("thunder/3.png"));
        list.add(resourceManager.getTexture("thunder/4.png"));
        Animation thunderAnim=new Animation("thunder",list);
        this.thunder.addAnimation(thunderAnim);
        this.thunder.setCurrentAnimation(thunderAnim);
    }

    /**
     * Initializeaza prototipul barilului, cu animatiile barrel si explosion,
     * si dispeceratorul de barile.
     */
    private void initBarrels()
    {
        List<Texture> list=new ArrayList<Texture>();
        // Barrels are 4 H_UNIT square, 160 with H_UNIT at 40, with collision offsets of 7/16 and
        // 6/16 of that size, 70 and 60.
        float size=ScreenSize.H_UNIT*4;
        NinjaBarrel barrel=new NinjaBarrel(0,0,size,size);
        barrel.setCollisionOffsets(7*size/16,6*size/16);
        list.add(resourceManager.getTexture("barrel/barrel.png"));
        barrel.addAnimation(new Animation("barrel",list));
        barrel.setCurrentAnimation("barrel");
        list.clear();

        //explosion animation (detonated)
        list.add(resourceManager.getTexture("barrel/tnt explosion 1.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 2.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 3.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 4.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 5.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 6.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 7.png"));
        list.add(resourceManager.getTexture("barrel/tnt explosion 8.png"));
        // An exploding barrel keeps this animation until its loop ends. It is removed at that
        // point, and blast damage to the player is applied then.
        barrel.addAnimation(new Animation("explosion",list));
        list.clear();
        // The barrel dispatcher is given only this prototype.
        this.barrelDispatcher=new NinjaBarrelDispatcher(barrel);
    }

    /**
     * Initializeaza font-urile si pozitiile cu care se afiseaza contorul
     * de lovituri (hit counter), calculate in functie de unitatile de baza
     * ale ecranului.
     */
    private void initFont()
    {
        // Font 3 draws the count and font 4 the label. The count sits at H_UNIT/3 and 6 V_UNIT;
        // the label sits one V_UNIT lower, at 2*H_UNIT/3. With H_UNIT at 40, the integer divisions
        // give x values of 13 and 26.
        this.hitCountFont=ResourceManager.getInstance().getFont(3);
        this.hitCountX=ScreenSize.H_UNIT/3;
        this.hitCountY=6*ScreenSize.V_UNIT;

        this.hitLabelFont=ResourceManager.getInstance().getFont(4);
        this.hitLabelX=2*ScreenSize.H_UNIT/3;
        this.hitLabelY=5*ScreenSize.V_UNIT;
    }

    /**
     * Seteaza campul left din clasa Level si campul releasedLeft la valoarea
     * inversa; campurile right si releasedRight sunt setate la fals, iar
     * player-ul priveste spre stanga.
     */
    @Override
    public void pressedLeft(boolean left)
    {
        // Handles both press and release. A release sets releasedLeft, which moveAndCombat uses
        // once to stop the scroll. Clearing right and releasedRight lets the last direction win,
        // and the player faces left after any call, including a release.
        this.left=left;
        this.releasedLeft=!left;
        this.right=false;
        this.releasedRight=false;
        this.lookingRight=false;
    }

    /**
     * Seteaza campul right din clasa Level si campul releasedRight la valoarea
     * inversa; campurile left si releasedLeft sunt setate la fals, iar
     * player-ul priveste spre dreapta.
     */
    @Override
    public void pressedRight(boolean right)
    {
        // Mirror of pressedLeft. Any call, including a release, turns the player to face right.
        this.right=right;
        this.releasedRight=!right;
        this.left=false;
        this.releasedLeft=false;
        this.lookingRight=true;
    }

    /**
     * Porneste atacul cu sabia: daca player-ul alearga sau sare, atacul
     * incepe imediat; altfel se marcheaza inceputul unui atac de pe loc,
     * a carui animatie (combo) este determinata in moveAndCombat().
     */
    public void swordAttack(boolean swordAttack)
    {
        // The field is reset before returning, so swordAttack is never true after a call; the
        // flags set below carry the request.
        this.swordAttack=swordAttack;
        if(swordAttack)
        {
            String playerAnimation=player.getCurrentAnimation().getName();
            // A press while running or airborne, including during a sword run or jump, starts the
            // attack at once, and moveAndCombat picks the sword run or jump variant. Knife
            // animations are not in this list, so a press during a knife throw takes the
            // stationary path.
            if(playerAnimation.equals("run right")
            ||playerAnimation.equals("run left")||playerAnimation.equals("jump right")
            ||playerAnimation.equals("jump left")||playerAnimation.equals("sword run right")
            ||playerAnimation.equals("sword run left")||playerAnimation.equals("sword jump right")
            ||playerAnimation.equals("sword jump left"))
            {
                this.swordAttackInProgress=true;
            } else
            {
                // A stationary press only queues the attack. determineComboAnimation consumes it
                // when the player stands still with no sword attack in progress. A press during an
                // attack therefore waits and becomes the next step; several presses during one
                // attack queue only one step.
                if(!this.swordAttackStarted)
                    this.swordAttackStarted=true;
            }
            // The sword sound plays on every press, including a queued one that has not started
            // yet.
            SoundManager.getInstance().play("sword");
            this.swordAttack=false;
        }
    }

    /**
     * Daca player-ul are cel putin un cutit disponibil, acesta este consumat
     * si se marcheaza atacul cu cutitul, realizat in metoda moveAndCombat().
     */
    public void knifeAttack(boolean knifeAttack)
    {
        this.knifeAttack=knifeAttack;
        // The knife is taken from the tracker at the press, while the throw itself happens at the
        // end of the knife animation. With no knives left, or a throw already in progress, the
        // press takes no knife.
        if(this.knifeAttack
        &&NinjaProgressTracker.getInstance().getNumberOfKnives()>0)
        {
            if(!this.knifeAttackInProgress)
            {
                NinjaProgressTracker.getInstance().decreaseNumberOfKnives();
                knifeAttackInProgress=true;
            }
            this.knifeAttack=false;
        }
    }

    /**
     * Implementeaza saltul player-ului.<br>
     *
     * Cat timp player-ul sare, viteza de urcare scade pe masura ce inaltimea
     * atinsa depaseste limitele JUMP_LIMIT_BOTTOM si JUMP_LIMIT_MIDDLE; dupa
     * JUMP_LIMIT_TOP saltul se termina si incepe caderea. Daca player-ul nu
     * sare, i se aplica gravitatia.
     */
    public void playerJump()
    {
        // up is a one-shot request and is cleared here. A jump starts only when the player is
        // neither rising nor falling, that is, grounded by the previous frame's gravity.
        if(this.up)
        {
            if(!this.jumping&&!this.falling)
                this.jumping=true;
            this.up=false;
        }
        if(this.jumping)
        {
            // Trace with Speed.V at 4 and V_UNIT at 40: counters 0 to 6 give DY 12, 7 to 13 give
            // 8, and 14 to 20 give 2. The rise therefore totals 84+56+14=154. At counter 21 the
            // product 84 reaches JUMP_LIMIT_TOP and the rise ends.
            float totalHeight=this.jumpCounter*Speed.V;
            if(totalHeight<JUMP_LIMIT_BOTTOM)
            {
                this.jumpCounter++;
                player.setDY(3*Speed.V);
            } else if(totalHeight<JUMP_LIMIT_MIDDLE)
            {
                this.jumpCounter++;
                player.setDY(2*Speed.V);
            } else if(totalHeight<JUMP_LIMIT_TOP)
            {
                this.jumpCounter++;
                player.setDY(Speed.V/2f);
            } else
            {
                // No DY is set on the frame the rise ends, and gravity waits until the next call.
                this.jumpCounter=0;
                this.jumping=false;
                this.falling=true;
            }
        } else
        {
            // falling is raised on every frame without a rise. gravity lowers it again when it
            // finds ground, so a grounded player never ends this method flagged as falling.
            this.falling=true;
            this.gravity(player);
        }
    }

    /**
     * Aplica gravitatia unui sprite.<br>
     * <br>
     * Daca sprite-ul se afla pe o platforma, este asezat pe ea si nu mai
     * cade; altfel, viteza de cadere creste odata cu durata caderii.
     * Power-up-urile si barilele cad cu o viteza constanta.
     */
    private void gravity(Sprite sprite)
    {
        // Scans every platform of every segment and stops at the first whose ground-collision test
        // holds against the sprite's collision block. Every sprite passed in must implement
        // GravityInterface, or the casts below throw.
        boolean surfaceFound=false;

        for(PlatformSegment segment:this.platformSegments)
        {
            if(surfaceFound)
                break;
            for(Platform platform:segment.getPlatforms())
            {
                if(CollisionManager.groundCollision(sprite.getCollisionBlock(),
                platform.getCollisionBlock()))
                {
                    surfaceFound=true;
                    ((GravityInterface)sprite).setOnGround(true);
                    // Snaps the sprite so that its collision block rests on the platform top. Its
                    // y becomes the platform's top minus its own vertical collision offset.
                    sprite.setY(platform.getCollisionBlock().getY()
                    +platform.getCollisionBlock().getHeight()-sprite.getCBOY());
                    break;
                }
            }
        }

        if(!surfaceFound)
        {
            // Without ground, characters accelerate in bands that mirror the jump. With Speed.V at
            // 4 and V_UNIT at 40, fall counters 0 to 6 give DY -2, 7 to 13 give -8 and 14 on give
            // -12. Power-ups and barrels skip the bands and fall at a constant -10 Speed.V, which
            // is -40.
            if(!(sprite instanceof PowerUp)&&!(sprite instanceof NinjaBarrel))
            {
                float totalHeight=((GravityInterface)sprite).
                getFallCounter()*Speed.V;
                if(totalHeight<JUMP_LIMIT_BOTTOM)
                {
                    sprite.setDY(-Speed.V/2f);
                } else if(totalHeight<JUMP_LIMIT_MIDDLE)
                {
                    sprite.setDY(-2*Speed.V);
                } else
                {
                    sprite.setDY(-3*Speed.V);
                }
            } else
                    //power-ups and barrels fall at a constant speed
                    sprite.setDY(-10*Speed.V);
            ((GravityInterface)sprite).increaseFallCounter();
        } else
        {
            // Landing zeroes DY and the fall counter, so the next fall starts in the slow band.
            // Only the player has the level's falling flag to clear.
            sprite.setDY(0);
            if(sprite instanceof NinjaPlayer)
                falling=false;
            ((GravityInterface)sprite).setFallCounter(0);
        }
    }

    /**
     * Calculeaza, in fiecare frame, miscarea si atacurile player-ului,
     * comportamentul inamicilor, al power-up-urilor, al capcanelor, al
     * tunetului si al barilelor, precum si efectul de cutremur.<br>
     * <br>
     * Daca player-ul cade din ecran, jocul se termina; daca forta sa
     * ajunge la zero, incepe animatia mortii, iar jocul se termina la
     * sfarsitul acesteia.
     */
    @Override
    public void moveAndCombat()
    {
        // A player whose top has dropped below the bottom edge ends the game at once, without the
        // dying animation. worldDX is zeroed so nothing keeps scrolling.
        if(player.getY()+player.getHeight()<0)
        {
            this.gameOver=true;
            this.worldDX=0;
            return;
        } else
        {
            // There are three cases. A living player gets the full frame. A player at strength 0
            // or less only switches to a die animation this frame. A dying player only falls until
            // the die loop ends. In the last two cases nothing else in the level moves.
            if(!player.getCurrentAnimation().getName().equals("die left")
            &&!player.getCurrentAnimation().getName().equals("die right"))
            {
                if(player.getStrength()>0)
                {
                    // The quake flags describe this frame only. Hits and explosions below raise
                    // them again, and the end of the frame turns them into quake parameters.
                    this.hitQuake=false;
                    this.explosionQuake=false;

                    // Jumping and falling must be updated before the animation choice, which
                    // depends on them.
                    this.playerJump();

                    // Moving right scrolls the world at -Speed.H. The animation is picked with a
                    // fixed priority: sword variant, then knife variant, then plain run or jump.
                    if(this.right)
                    {
                        this.worldDX=-Speed.H;
                        if(!this.jumping&&!this.falling)
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword run right");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife run right");
                            else
                                player.setCurrentAnimation("run right");
                        } else
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump right");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump right");
                            else
                                player.setCurrentAnimation("jump right");
                        }
                    } else
                    {
                        // On release the scroll stops and DX is zeroed. The jump-family animation
                        // set next replaces idle right at once. Because releasedRight is now
                        // cleared, a grounded player then reaches the stationary block below,
                        // which sets idle right, knife right or a returned combo step.
                        if(this.releasedRight)
                        {
                            player.setDX(0);
                            this.worldDX=0;
                            player.setCurrentAnimation("idle right");
                            this.releasedRight=false;

                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump right");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump right");
                            else
                                player.setCurrentAnimation("jump right");
                        }
                    }
                    // Moving left scrolls the world at +Speed.H with the same priority. The input
                    // handlers never leave left and right both true.
                    if(this.left)
                    {
                        this.worldDX=Speed.H;
                        if(!this.jumping&&!this.falling)
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword run left");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife run left");
                            else
                                player.setCurrentAnimation("run left");
                        } else
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump left");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump left");
                            else
                                player.setCurrentAnimation("jump left");
                        }
                    } else
                    {
                        // Mirror of the right-release handling, for a left release.
                        if(this.releasedLeft)
                        {
                            player.setDX(0);
                            this.worldDX=0;
                            player.setCurrentAnimation("idle left");
                            this.releasedLeft=false;

                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump left");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump left");
                            else
                                player.setCurrentAnimation("jump left");
                        }
                    }
                    // Stationary case: no direction held, no pending release, and on the ground.
                    // determineComboAnimation runs on every such frame and returns null unless it
                    // consumes a queued press; when it does, it also sets swordAttackInProgress.
                    if((!this.right&&!this.left&&!this.releasedRight&&!this.releasedLeft)
                    &&(!this.jumping&&!this.falling))
                    {
                        player.setDX(0);

                        String comboAnim=determineComboAnimation();

                        if(this.lookingRight)
                        {
                            if(this.swordAttackInProgress)
                            {
                                // A null combo keeps the attack that is already playing. A combo
                                // with a new name resets the current animation first, so the new
                                // step starts from its first frame.
                                if(comboAnim!=null)
                                {
                                    if(!player.getCurrentAnimation().getName().equals(comboAnim))
                                        player.resetCurrentAnimation();
                                    player.setCurrentAnimation(comboAnim);
                                }
                            } else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife right");
                            else
                                player.setCurrentAnimation("idle right");
                        } else
                        {
                            if(this.swordAttackInProgress)
                            {
                                if(comboAnim!=null)
                                {
                                    if(!player.getCurrentAnimation().getName().equals(comboAnim))
                                        player.resetCurrentAnimation();
                                    player.setCurrentAnimation(comboAnim);
                                }
                            } else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife left");
                            else
                                player.setCurrentAnimation("idle left");
                        }
                    } else if(this.jumping||this.falling)
                    {
                        // Airborne with no direction held, the facing side chooses among the
                        // sword, knife and plain jump animations.
                        if(this.lookingRight)
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump right");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump right");
                            else
                                player.setCurrentAnimation("jump right");
                        } else
                        {
                            if(this.swordAttackInProgress)
                                player.setCurrentAnimation("sword jump left");
                            else if(this.knifeAttackInProgress)
                                player.setCurrentAnimation("knife jump left");
                            else
                                player.setCurrentAnimation("jump left");
                        }
                    }

                    // The end of any melee animation loop ends the sword attack, and the animation
                    // is reset for its next use. If the tracker reports enhanced attack, a wave
                    // copied from the facing prototype starts at the player's position. The wave's
                    // loop is reset so its lifetime counts from this frame.
                    if((player.getCurrentAnimation().getName().equals(SWORD_LEFT)
                    ||player.getCurrentAnimation().getName().equals(SWORD_RIGHT)
                    ||player.getCurrentAnimation().getName().equals(SWORD_2_LEFT)
                    ||player.getCurrentAnimation().getName().equals(SWORD_2_RIGHT)
                    ||player.getCurrentAnimation().getName().equals("sword run left")
                    ||player.getCurrentAnimation().getName().equals("sword run right")
                    ||player.getCurrentAnimation().getName().equals("sword jump left")
                    ||player.getCurrentAnimation().getName().equals("sword jump right")
                    ||player.getCurrentAnimation().getName().equals("kick left")
                    ||player.getCurrentAnimation().getName().equals("kick right"))
                    &&player.getCurrentAnimation().isEndOfAnimationLoop())
                    {
                        this.swordAttackInProgress=false;
                        player.resetCurrentAnimation();
                        if(NinjaProgressTracker.getInstance().isEnhancedAttack())
                        {
                            NinjaWave projectile;
                            if(this.lookingRight)
                                projectile=new NinjaWave(this.waveRight);
                            else
                                projectile=new NinjaWave(this.waveLeft);
                            projectile.setX(player.getX());
                            projectile.setY(player.getY());
                            projectile.resetCurrentAnimation();
                            this.playerProjectiles.add(projectile);
                        }
                    }

                    // Once COMBO_INTERVAL has passed since the last consumed attack, the combo
                    // starts over. With an attack consumed at 1000 ms, a press consumed at 1400
                    // becomes step 2. By 1500 comboCount is 0, so a press consumed at 1600 plays
                    // sword as step 1.
                    long currentTime=System.currentTimeMillis();
                    if(this.swordAttackStartedTime+COMBO_INTERVAL<=currentTime)
                    {
                        if(this.swordAttackStartedTime+COMBO_INTERVAL
                        <=currentTime)
                            this.comboCount=0;
                    }

                    //determine attack with knife
                    if(((player.getCurrentAnimation().getName().equals("knife left")
                    ||player.getCurrentAnimation().getName().equals("knife right")
                    ||player.getCurrentAnimation().getName().equals("knife run left")
                    ||player.getCurrentAnimation().getName().equals("knife run right")
                    ||player.getCurrentAnimation().getName().equals("knife jump left")
                    ||player.getCurrentAnimation().getName().equals("knife jump right"))
                    &&player.getCurrentAnimation().isEndOfAnimationLoop()))
                    {
                        // A knife is thrown only when a knife animation loop ends, whether the
                        // player stands, runs or jumps. Facing right, the knife starts at the
                        // player's horizontal middle; facing left, its right edge sits there. It
                        // always starts at half the player's height.
                        NinjaKnife knife;
                        if(this.lookingRight)
                        {
                            knife=new NinjaKnife(this.knifeRight);
                            knife.setX(player.getX()+player.getWidth()/2);
                            knife.setY(player.getY()+player.getHeight()/2);
                        } else
                        {
                            knife=new NinjaKnife(this.knifeLeft);
                            knife.setX(player.getX()+player.getWidth()
                            /2-knife.getWidth());
                            knife.setY(player.getY()+player.getHeight()/2);
                        }
                        this.playerProjectiles.add(knife);
                        SoundManager.getInstance().play("knife");
                        this.knifeAttackInProgress=false;
                        player.resetCurrentAnimation();
                    }

                    player.move();

                    // Impact frame per attack: index 2 for sword and sword 2, 4 for the kick, and
                    // 3 for sword run and sword jump.
                    if(this.swordAttackInProgress)
                    {
                        String currentAnim=player.getCurrentAnimation().getName();
                        if(currentAnim.equals(SWORD_LEFT)
                        ||currentAnim.equals(SWORD_RIGHT))
                            this.playerImpact=player.getCurrentAnimation().
                            getCurrentFrameIndex()==2;
                        else if(currentAnim.equals(SWORD_2_LEFT)
                        ||currentAnim.equals(SWORD_2_RIGHT))
                            this.playerImpact=player.getCurrentAnimation().
                            getCurrentFrameIndex()==2;
                        else if(currentAnim.equals(KICK_LEFT)
                        ||currentAnim.equals(KICK_RIGHT))
                            this.playerImpact=player.getCurrentAnimation().
                            getCurrentFrameIndex()==4;
                        else if(currentAnim.equals("sword jump right")
                        ||currentAnim.equals("sword jump left")
                        ||currentAnim.equals("sword run right")
                        ||currentAnim.equals("sword run left"))
                            this.playerImpact=player.getCurrentAnimation().
                            getCurrentFrameIndex()==3;
                        //an impact frame counts only once
                        if(this.playerImpact)
                        {
                            // Example: sword right rests on frame 2 for three game frames. On the
                            // first, the snapshot from the previous frame shows index 1, so the
                            // impact counts. The next two match the snapshot and are cleared. An
                            // impact under a different animation name than the snapshot always
                            // counts.
                            if(player.getCurrentAnimation().getName()
                            ==this.playerCurrentAnimation)
                            {
                                int fIndex=player.getCurrentAnimation().
                                getCurrentFrameIndex();
                                if(fIndex==this.playerCurrentFrameIndex)
                                    this.playerImpact=false;
                                else
                                    this.playerImpact=true;
                            } else
                                this.playerImpact=true;
                        }
                    } else
                        this.playerImpact=false;

                    // Every segment shifts by the same worldDX, so the gaps between them stay equal to
                    // STEP.
                    for(PlatformSegment segment:this.platformSegments)
                        segment.move(this.worldDX);

                    // The first segment goes back to the dispatcher once its start is STEP or more
                    // left of the screen edge. A new segment is appended at the last start plus
                    // STEP once the last start reaches 0. A successor is therefore in place before
                    // the first segment can leave, so both reads find a segment. No segment is
                    // ever inserted at the front of the list.
                    PlatformSegment segment=this.platformSegments.peek();
                    if(segment.getStart()+STEP<=0)
                    {
                        //return the segment that left the screen to the dispatcher
                        this.segmentDispatcher.checkIn(segment);
                        this.platformSegments.remove(segment);
                    }
                    segment=this.platformSegments.get(this.platformSegments.size()-1);
                    if(segment.getStart()<=0)
                    {
                        segment=this.segmentDispatcher.create();
                        segment.setStart(this.platformSegments.get
                        (this.platformSegments.size()-1).getStart()+STEP);
                        this.platformSegments.add(segment);
                    }

                    // The iterator allows enemies to be removed while the list is walked. Each
                    // enemy is removed or advanced; a living zombie is also tested against
                    // projectiles and the player.
                    Enemy enemy;
                    ListIterator<Enemy> enemies=this.enemies.listIterator();
                    while(enemies.hasNext())
                    {
                        enemy=enemies.next();
                        // Enemies that are not zombies kill an unshielded player on contact, and
                        // only scroll and fall. The continue after their move skips all the combat
                        // checks below.
                        if(!(enemy instanceof Zombie))
                            if(CollisionManager.collision(player.getCollisionBlock(),
                            enemy.getCollisionBlock()))
                                if(!player.isShieldActive())
                                    player.setStrength(0);

                        // A dead enemy stays until its die loop ends, and its animation is reset
                        // before removal. For an enemy that is not a zombie, setBallReady(true) is
                        // called on the dispatcher, both here and when the enemy falls off screen.
                        if((enemy.getCurrentAnimation().getName().equals("die left")
                        ||enemy.getCurrentAnimation().getName().equals("die right"))
                        &&enemy.getCurrentAnimation().isEndOfAnimationLoop())
                        {
                            if(!(enemy instanceof Zombie))
                                ((ZombieDispatcher)this.enemyDispatcher).setBallReady(true);
                            enemy.getCurrentAnimation().reset();
                            enemies.remove();
                            continue;
                        }

                        //enemies that fell off the screen are removed as well
                        if(enemy.getY()+enemy.getHeight()<=0)
                        {
                            if(enemy instanceof Zombie==false)
                                ((ZombieDispatcher)this.enemyDispatcher).setBallReady(true);
                            enemy.getCurrentAnimation().reset();
                            enemies.remove();
                            continue;
                        }
                        // A stun that has run its full loop turns into an attack on the same side.
                        // That attack deals damage at its own loop ends while the player is still
                        // touched.
                        if(enemy.getCurrentAnimation().isEndOfAnimationLoop())
                        {
                            if(enemy.getCurrentAnimation().getName().equals(STUN_LEFT))
                            {
                                enemy.resetCurrentAnimation();
                                enemy.setCurrentAnimation("attack left");
                            } else if(enemy.getCurrentAnimation().getName().equals(STUN_RIGHT))
                            {
                                enemy.resetCurrentAnimation();
                                enemy.setCurrentAnimation("attack right");
                            }
                        }
                        // The world scroll is passed to the enemy before gravity sets its DY and
                        // move applies both, so enemies drift with the platforms.
                        enemy.setTemporaryDirection(this.worldDX,0);
                        this.gravity(enemy);
                        enemy.move();
                        if(enemy instanceof Zombie==false)
                            continue;
                        // This branch runs on the first frame a zombie has no strength and on
                        // every frame while it dies; only the first frame switches it to a die
                        // animation. On that frame the zombie stops, asks the dispatchers for a
                        // power-up and barrels if it carries a drop, takes a random die side, and
                        // gets a death DX of -1 or 1 by the player's facing. The continue keeps
                        // dying zombies out of the projectile and melee checks.
                        if(enemy.getStrength()<=0)
                        {
                            if(!enemy.getCurrentAnimation().getName().equals("die left")
                            &&!enemy.getCurrentAnimation().getName().equals("die right"))
                            {
                                enemy.setDX(0);
                                if(enemy.hasPowerUp())
                                {
                                    this.possiblePowerUp(enemy.getX(),enemy.getY(),
                                    enemy.getWidth());
                                    enemy.hasPowerUp(false);
                                }

                                if(this.random==null)
                                    this.random=new Random();
                                boolean ret=this.random.nextBoolean();
                                if(ret)
                                    enemy.setCurrentAnimation("die right");
                                else
                                    enemy.setCurrentAnimation("die left");
                                if(!this.lookingRight)
                                    ((Zombie)enemy).setDeathDX(-1);
                                else
                                    ((Zombie)enemy).setDeathDX(1);
                            }
                            continue;
                        }

                        //if not dead
                        Projectile projectile;
                        // Projectiles are tested against each living zombie in turn, and
                        // off-screen or expired projectiles are pruned inside this loop. Pruning
                        // therefore happens only on frames with at least one living zombie.
                        ListIterator<Projectile> projectiles=this.playerProjectiles.listIterator();
                        boolean pRemoved;
                        while(projectiles.hasNext())
                        {
                            pRemoved=false;
                            projectile=projectiles.next();
                            // A projectile is dropped once its left edge passes the screen's right
                            // edge, or its right edge passes the left edge.
                            if(projectile.getX()>ScreenSize.WIDTH)
                            {
                                projectiles.remove();
                                pRemoved=true;
                            } else if(projectile.getX()+projectile.getWidth()<0)
                            {
                                projectiles.remove();
                                pRemoved=true;
                            }
                            if(pRemoved)
                                continue;
                            // Waves also end when their disappear loop ends, or when they are a
                            // third of the screen width or more from the player along x.
                            if(projectile instanceof NinjaWave)
                            {
                                if(projectile.getCurrentAnimation().isEndOfAnimationLoop())
                                {
                                    projectiles.remove();
                                    pRemoved=true;
                                }
                                if(pRemoved)
                                    continue;

                                if(Math.abs(player.getX()-projectile.getX())>=ScreenSize.WIDTH/3)
                                {
                                    projectiles.remove();
                                    pRemoved=true;
                                }
                                if(pRemoved)
                                    continue;
                            }
                            // Any projectile hit kills outright by setting strength to 0. The
                            // projectile stays in the list, so one knife or wave can kill every
                            // zombie in its path. Knife hits count as knife kills and wave hits as
                            // sword kills; from the next frame the zombie takes the dying path.
                            if(CollisionManager.collision(enemy.getCollisionBlock(),
                            projectile.getCollisionBlock()))
                            {
                                ProgressTracker.getInstance().increaseNumberOfDestroyedEnemies();
                                enemy.setStrength(0);
                                ((Zombie)enemy).setKilledByPlayer(true);
                                if(this.random.nextBoolean())
                                    SoundManager.getInstance().play("slash 1");
                                else
                                    SoundManager.getInstance().play("slash 2");
                                if(projectile instanceof NinjaKnife)
                                {
                                    NinjaProgressTracker.getInstance().increaseKnifeKills();
                                } else
                                {
                                    NinjaProgressTracker.getInstance().increaseSwordKills();
                                }
                                NinjaProgressTracker.getInstance().increaseZombieKills();
                            }
                        }

                        // A grounded zombie touching the player stops so that it attacks instead
                        // of walking through.
                        if(CollisionManager.collision(player.getCollisionBlock(),
                        enemy.getCollisionBlock()))
                            if(((GravityInterface)enemy).isOnGround())
                                //arrests the movement of enemy while
                                //it attacks the player
                                enemy.setDX(0);
                        // Facing is decided by collision-block x: if the player's block starts
                        // left of the zombie's, the zombie plays attack left. A stunned zombie
                        // keeps its stun animation.
                        if(CollisionManager.collision(player.getCollisionBlock(),
                        enemy.getCollisionBlock())
                        &&((GravityInterface)enemy).isOnGround())
                        {
                            if(!enemy.getCurrentAnimation().getName().equals(STUN_LEFT)
                            &&!enemy.getCurrentAnimation().getName().equals(STUN_RIGHT))
                                if(player.getCollisionBlock().getX()<enemy.getCollisionBlock().getX())
                                    enemy.setCurrentAnimation("attack left");
                                else
                                    enemy.setCurrentAnimation("attack right");
                            // playerImpact belongs to the frame, not to one zombie, so a single
                            // impact frame hits every grounded zombie in contact. Each hit takes 1
                            // strength, triggers the small quake and extends the hit streak, so a
                            // zombie with strength 3 dies on the third hit. A survivor is stunned
                            // facing the player, decided by comparing centres, and stops moving.
                            if(this.playerImpact)
                            {
                                enemy.decreaseStrength(1);
                                this.hitQuake=true;
                                this.hitTime=currentTime;
                                this.hitCounter++;
                                if(this.random.nextBoolean())
                                    SoundManager.getInstance().play("slash 1");
                                else
                                    SoundManager.getInstance().play("slash 2");
                                if(enemy.getStrength()<=0)
                                {
                                    ProgressTracker.getInstance().increaseNumberOfDestroyedEnemies();
                                    ((Zombie)enemy).setKilledByPlayer(true);
                                    NinjaProgressTracker.getInstance().increaseSwordKills();
                                    NinjaProgressTracker.getInstance().increaseZombieKills();
                                }
                                else if(enemy instanceof Zombie)
                                {
                                    enemy.resetCurrentAnimation();
                                    if(player.getX()+player.getWidth()/2<enemy.getX()
                                    +enemy.getWidth()/2)
                                    {
                                        enemy.setCurrentAnimation("stun left");
                                    } else
                                    {
                                        enemy.setCurrentAnimation("stun right");
                                    }
                                    enemy.setDX(0);
                                }
                            }
                        } else if(!enemy.getCurrentAnimation().getName().equals(STUN_LEFT)
                        &&!enemy.getCurrentAnimation().getName().equals(STUN_RIGHT))
                            if(player.getCollisionBlock().getX()+player.getCollisionBlock().getWidth()
                            <enemy.getCollisionBlock().getX())
                            {
                                // A zombie that is neither touching nor stunned walks toward the
                                // player at a quarter of Speed.H, 2 with Speed.H at 8, but only
                                // when there is a horizontal gap between the collision blocks. If
                                // the blocks overlap in x without touching, its DX stays as it
                                // was.
                                enemy.setDX(-Speed.H/4f);
                                enemy.setCurrentAnimation("walk left");
                            } else if(enemy.getCollisionBlock().getX()+enemy.getCollisionBlock().getWidth()
                            <player.getCollisionBlock().getX())
                            {
                                enemy.setDX(Speed.H/4f);
                                enemy.setCurrentAnimation("walk right");
                            }
                        // An attack loop that ends while the zombie still touches the player costs
                        // 1 strength unless the shield is active. Damage therefore comes once per
                        // attack loop, not once per frame.
                        if(enemy.getCurrentAnimation().getName().equals("attack left")
                        ||enemy.getCurrentAnimation().getName().equals("attack right"))
                        {
                            if(CollisionManager.collision(player.getCollisionBlock(),
                            enemy.getCollisionBlock()))
                                if(enemy.getCurrentAnimation().isEndOfAnimationLoop())
                                {
                                    if(!player.isShieldActive())
                                        player.decreaseStrength(1);
                                    // The zombie sound is tried at each of these damage moments
                                    // and plays only some of the time.
                                    this.playIntermitentZombieSound();
                                }
                        }
                    }
                    // A power-up is removed and checked in after its disappear loop ends, or when
                    // it leaves the left edge or falls below the screen. Otherwise it scrolls with
                    // worldDX and falls at the constant speed from gravity.
                    PowerUp powerUp;
                    ListIterator<PowerUp> powerUps=this.powerUps.listIterator();
                    while(powerUps.hasNext())
                    {
                        powerUp=powerUps.next();
                        if(powerUp.getCurrentAnimation().getName().equals("dissapear")
                        &&powerUp.getCurrentAnimation().isEndOfAnimationLoop())
                        {
                            if(powerUp instanceof NinjaPowerUp)
                                this.powerUpDispatcher.checkIn((NinjaPowerUp)powerUp);
                            powerUps.remove();
                            continue;
                        }
                        powerUp.setDX(this.worldDX);
                        if(powerUp instanceof NinjaPowerUp)
                            this.gravity((NinjaPowerUp)powerUp);
                        powerUp.move();
                        if(powerUp.getX()+powerUp.getWidth()<0)
                        {
                            if(powerUp instanceof NinjaPowerUp)
                                this.powerUpDispatcher.checkIn((NinjaPowerUp)powerUp);
                            powerUps.remove();
                            continue;
                        } else if(powerUp.getY()+powerUp.getHeight()<0)
                        {
                            if(powerUp instanceof NinjaPowerUp)
                                this.powerUpDispatcher.checkIn((NinjaPowerUp)powerUp);
                            powerUps.remove();
                            continue;
                        }
                        // Collection happens once. Touching switches the power-up to its disappear
                        // animation, and the name check ignores further contact while that plays.
                        if(CollisionManager.collision(player.getCollisionBlock(),
                        powerUp.getCollisionBlock()))
                        {
                            if(!powerUp.getCurrentAnimation().getName().equals("dissapear"))
                            {
                                SoundManager.getInstance().play("coin");
                                switch(powerUp.getType())
                                {
                                    case NinjaPowerUp.COIN:
                                        NinjaProgressTracker.getInstance().increaseNumberOfCollectedCoins();
                                        break;
                                    // Health adds half the tracker's max strength, capped at the
                                    // max. With a max of 10, strength 7 becomes 12 and is cut to
                                    // 10.
                                    case NinjaPowerUp.HEALTH_POWER:
                                        int pStr=player.getStrength();
                                        pStr+=NinjaProgressTracker.getInstance().getPlayerMaxStrength()/2;
                                        if(pStr>NinjaProgressTracker.getInstance().getPlayerMaxStrength())
                                            pStr=NinjaProgressTracker.getInstance().getPlayerMaxStrength();
                                        player.setStrength(pStr);
                                        break;
                                    case NinjaPowerUp.KNIFE_POWER:
                                        NinjaProgressTracker.getInstance().increaseNumberOfKnives();
                                        break;
                                    case NinjaPowerUp.SHIELD_POWER:
                                        //(re-)add to player
                                        player.resetShieldDuration();
                                        player.activateShield();
                                        break;
                                    // Thunder only records the pickup time; the strikes come from
                                    // the thunder block below for THUNDER_INTERVAL afterwards.
                                    case NinjaPowerUp.THUNDER_POWER:
                                        this.thunderStart=System.currentTimeMillis();
                                        break;
                                }
                                powerUp.setCurrentAnimation("dissapear");
                            }
                        }
                    }
                    // Traps kill an unshielded player and any zombie they touch, and remove
                    // power-ups that touch them. A zombie killed here takes the normal dying path
                    // on the next frame.
                    for(PlatformSegment segment2:this.platformSegments)
                    {
                        if(segment2.hasTraps())
                            for(Trap trap:segment2.getTraps())
                            {
                                if(CollisionManager.collision(player.getCollisionBlock(),
                                trap.getCollisionBlock()))
                                {
                                    if(!player.isShieldActive())
                                        player.setStrength(0);
                                }
                                for(Enemy enemy2:this.enemies)
                                    if(CollisionManager.collision(enemy2.getCollisionBlock(),
                                    trap.getCollisionBlock()))
                                        if(enemy2 instanceof Zombie)
                                            enemy2.setStrength(0);
                                ListIterator<PowerUp> powerUps2=this.powerUps.listIterator();
                                while(powerUps2.hasNext())
                                {
                                    powerUp=powerUps2.next();
                                    if(CollisionManager.collision(powerUp.getCollisionBlock(),
                                    trap.getCollisionBlock()))
                                    {
                                        if(powerUp instanceof NinjaPowerUp)
                                            this.powerUpDispatcher.checkIn((NinjaPowerUp)powerUp);
                                        powerUps2.remove();
                                    }
                                }
                            }
                    }
                    // The background scrolls at half the world speed. With worldDX at -8 it moves by
                    // -4.
                    this.background.setDXDY(this.worldDX/2,0);
                    // Within the window, each frame without a running strike may start one. On a
                    // false coin flip, the first barrel explodes if it lies wholly inside the
                    // screen and is not already exploding. Independently, the first living
                    // grounded zombie in the list is struck and set to strength 0. When both
                    // happen in one frame, the sprite ends up over the zombie.
                    long tStart=System.currentTimeMillis();
                    if(this.thunderStart+THUNDER_INTERVAL>tStart)
                        if(!this.thunderInProgress)
                        {
                            boolean ret=this.random.nextBoolean();
                            if(!ret)
                                if(this.barrels.size()>0
                                &&this.barrels.get(0).getX()>0
                                &&this.barrels.get(0).getX()+this.barrels.get(0).getWidth()<ScreenSize.WIDTH)
                                    if(!this.barrels.get(0).getCurrentAnimation().getName().equals
                                    ("explosion"))
                                    {
                                        this.thunderInProgress=true;
                                        this.thunder.resetCurrentAnimation();
                                        this.thunder.setPosition(this.barrels.get(0).getX()
                                        +this.barrels.get(0).getWidth()/2-this.thunder.getWidth()/2,
                                        this.barrels.get(0).getY()+this.barrels.get(0).getHeight()/2);
                                        this.barrels.get(0).setCurrentAnimation("explosion");
                                        SoundManager.getInstance().play("explosion");
                                        this.explosionQuake=true;
                                    }
                            boolean enemyFound=false;
                            Zombie zombie=null;
                            for(Enemy enemy2:this.enemies)
                                if(enemy2 instanceof Zombie)
                                    if(enemy2.getStrength()>0)
                                    {
                                        zombie=(Zombie)enemy2;
                                        if(zombie.isOnGround())
                                        {
                                            enemyFound=true;
                                            break;
                                        }
                                    }

                            if(enemyFound)
                            {
                                this.thunderInProgress=true;
                                this.thunder.resetCurrentAnimation();
                                this.thunder.setPosition(zombie.getX()
                                +zombie.getWidth()/2-this.thunder.getWidth()/2,zombie.getY());
                                zombie.setStrength(0);
                                SoundManager.getInstance().play("explosion");
                            }
                        }
                    // A strike ends when its animation loop ends. While the window is still open,
                    // the next strike can start on the following frame. Meanwhile the sprite
                    // scrolls with the world.
                    if(this.thunderInProgress)
                    {
                        if(this.thunder.getCurrentAnimation().isEndOfAnimationLoop())
                        {
                            this.thunderInProgress=false;
                            this.thunder.resetCurrentAnimation();
                        }
                        this.thunder.update();
                        this.thunder.setDX(this.worldDX);
                        this.thunder.move();
                    }

                    // The power-up dispatcher is told every frame whether a strike is running.
                    this.powerUpDispatcher.setThunderInProgress(this.thunderInProgress);

                    // A projectile that hits a barrel not yet exploding sets it off and is
                    // removed. The break stops the removed projectile from being tested or removed
                    // again. Exploding barrels let projectiles pass.
                    ListIterator<Projectile> projectiles=this.playerProjectiles.listIterator();
                    while(projectiles.hasNext())
                    {
                        Projectile projectile=projectiles.next();
                        for(NinjaBarrel barrel:this.barrels)
                            if(CollisionManager.collision(projectile.getCollisionBlock(),
                            barrel.getCollisionBlock()))
                                if(!barrel.getCurrentAnimation().getName().equals("explosion"))
                                {
                                    SoundManager.getInstance().play("explosion");
                                    barrel.setCurrentAnimation("explosion");
                                    this.explosionQuake=true;
                                    projectiles.remove();
                                    break;
                                }
                    }

                    NinjaBarrel barrel;
                    ListIterator<NinjaBarrel> barrels=this.barrels.listIterator();
                    while(barrels.hasNext())
                    {
                        barrel=barrels.next();
                        // Barrels leave when their explosion finishes or when they pass the left
                        // or bottom edge. The blast damage of an exploded barrel is applied at
                        // removal.
                        if(barrel.getCurrentAnimation().getName().equals("explosion")
                        &&barrel.getCurrentAnimation().isEndOfAnimationLoop()
                        ||barrel.getX()+barrel.getWidth()<0
                        ||barrel.getY()+barrel.getHeight()<0)
                        {
                            // Blast damage comes once, at removal, and only for a barrel in its
                            // explosion animation. The player loses 5 strength if the centres are
                            // within EXPLOSION_RADIUS along x and the shield is not active.
                            // Barrels leaving the screen without exploding do no damage.
                            if(!player.isShieldActive()
                            &&barrel.getCurrentAnimation().getName().equals("explosion"))
                            {
                                if(Math.abs(player.getX()+player.getWidth()/2-(barrel.getX()
                                +barrel.getWidth()/2))<=EXPLOSION_RADIUS)
                                    player.decreaseStrength(5);
                            }
                            this.barrelDispatcher.checkIn(barrel);
                            barrels.remove();
                            continue;
                        }
                        // While the explosion plays, grounded living zombies within
                        // EXPLOSION_RADIUS of its centre are killed on every frame.
                        if(barrel.getCurrentAnimation().getName().equals("explosion"))
                            for(Enemy enemy2:this.enemies)
                                if(enemy2 instanceof Zombie)
                                    if(enemy2.getStrength()>0)
                                        if(Math.abs(barrel.getX()+barrel.getWidth()/2
                                        -(enemy2.getX()+enemy2.getWidth()/2))<=EXPLOSION_RADIUS)
                                            if(((Zombie)enemy2).isOnGround())
                                                enemy2.setStrength(0);
                        // Barrels scroll, fall at constant speed, move, and then advance their
                        // animation.
                        barrel.setDX(this.worldDX);
                        this.gravity(barrel);
                        barrel.move();
                        barrel.update();
                    }

                    // An explosion takes precedence over a melee hit and sets only the horizontal
                    // parameters; a hit sets both axes. quake() runs every frame whatever the
                    // flags. Its offsets are applied to every drawn element, so the whole scene
                    // shakes together.
                    if(this.explosionQuake)
                        QuakeEffectManager.getInstance().setHorizontalParameters(QUAKE_LEFT_MEDIUM,
                        QUAKE_RIGHT_MEDIUM,QUAKE_STEP_H_MEDIUM,QUAKE_SHRINK_H_MEDIUM);
                    else if(this.hitQuake)
                    {
                        QuakeEffectManager.getInstance().setHorizontalParameters(QUAKE_LEFT_SMALL,
                        QUAKE_RIGHT_SMALL,QUAKE_STEP_H_SMALL,QUAKE_SHRINK_H_SMALL);
                        QuakeEffectManager.getInstance().setVerticalParameters
                        (QUAKE_UP_SMALL,QUAKE_DOWN_SMALL,QUAKE_STEP_V_SMALL,QUAKE_SHRINK_V_SMALL);
                    }
                    QuakeEffectManager.getInstance().quake();
                    float quakeOffsetX=QuakeEffectManager.getInstance().getQuakeOffsetX();
                    float quakeOffsetY=QuakeEffectManager.getInstance().getQuakeOffsetY();

                    player.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    for(Projectile projectile2:this.playerProjectiles)
                        projectile2.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    for(Enemy enemy2:this.enemies)
                        enemy2.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    for(PowerUp powerUp2:this.powerUps)
                        powerUp2.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    for(NinjaBarrel barrel2:this.barrels)
                        barrel2.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    for(PlatformSegment segment2:this.platformSegments)
                        segment2.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    this.thunder.setQuakeOffsets(quakeOffsetX,quakeOffsetY);
                    this.background.setQuakeOffsets(quakeOffsetX,quakeOffsetY);

                    // Snapshot for the next frame's impact check. It must be taken after all of
                    // this frame's animation changes.
                    this.playerCurrentAnimation=player.getCurrentAnimation().getName();
                    this.playerCurrentFrameIndex=player.getCurrentAnimation().getCurrentFrameIndex();

                    // With an impact at 10000 ms, the counter shows until 11500 ms. On the first
                    // frame after that, the streak and the hit time are cleared.
                    if(this.hitTime+HIT_INTERVAL>=currentTime)
                        this.showHitCounter=true;
                    else
                    {
                        this.hitTime=0;
                        this.hitCounter=0;
                        this.showHitCounter=false;
                    }
                } else
                {
                    //start the dying animation
                    if(this.lookingRight)
                        player.setCurrentAnimation("die right");
                    else
                        player.setCurrentAnimation("die left");
                }
            } else
            {
                //dying animation
                this.gravity(player);
                // While dying, only the player falls and moves. Game over and a stopped scroll
                // follow once the die loop ends; falling off the screen instead ends the game
                // through the first branch.
                player.move();
                if(player.getCurrentAnimation().isEndOfAnimationLoop())
                {
                    this.gameOver=true;
                    this.worldDX=0;
                }
            }
        }
    }

    /**
     * Apeleaza super.update() si actualizeaza segmentele de platforme.
     */
    @Override
    public void update()
    {
        // The base update runs first, then each segment's own update.
        super.update();
        for(PlatformSegment segment:this.platformSegments)
            segment.update();
    }

    /**
     * Deseneaza segmentele de platforme, barilele, tunetul (numai daca
     * este in desfasurare), contorul de lovituri (daca trebuie afisat)
     * si contorul de cuite.
     */
    @Override
    protected void drawAdditionalItems(SpriteBatch spriteBatch)
    {
        // Drawing order sets the layering: segments, then barrels, the thunder, the hit counter,
        // and the knife counter on top.
        for(PlatformSegment segment:this.platformSegments)
            segment.draw(spriteBatch);

        for(NinjaBarrel barrel:this.barrels)
            barrel.draw(spriteBatch);

        if(this.thunderInProgress)
            this.thunder.draw(spriteBatch);

        if(this.showHitCounter)
        {
            this.hitCountFont.draw(spriteBatch,String.valueOf(this.hitCounter),this.hitCountX,this.hitCountY,2*ScreenSize.H_UNIT,Align.left,true);
            // The label reads HIT for exactly one hit and HITS otherwise. Both texts are
            // left-aligned and wrap within 2 H_UNIT.
            if(this.hitCounter==1)
                this.hitLabelFont.draw(spriteBatch,"HIT",this.hitLabelX,this.hitLabelY,2*ScreenSize.H_UNIT,Align.left,true);
            else
                this.hitLabelFont.draw(spriteBatch,"HITS",this.hitLabelX,this.hitLabelY,2*ScreenSize.H_UNIT,Align.left,true);
        }

        this.knivesCounter.render(spriteBatch);
    }

    /**
     * Elibereaza resursele segmentelor de platforme.
     */
    @Override
    protected void disposeOfAdditionalItems()
    {
        for(PlatformSegment segment:this.platformSegments)
            segment.dispose();
    }

    /**
     * Readuce player-ul la viata, cu forta maxima, animatia idle right
     * si viteza nula.
     */
    @Override
    public void resetPlayer()
    {
        // Restores life, max strength from the tracker, idle right and zero speed, but leaves the
        // position; resurrection places the player afterwards. lookingRight is not changed.
        player.setAlive(true);
        player.setStrength(NinjaProgressTracker.getInstance().getPlayerMaxStrength());
        player.setCurrentAnimation("idle right");
        player.setDX(0);
        player.setDY(0);
    }

    /**
     * Cere dispeceratorului de power-up-uri sa adauge un power-up la pozitia
     * data si dispeceratorului de barile sa adauge barile.
     */
    @Override
    public void possiblePowerUp(float X,float Y,float width)
    {
        // The null checks make a call before initPowerUps or initBarrels do nothing for that
        // dispatcher. Each call with a position also asks the barrel dispatcher for barrels, so a
        // zombie's drop can bring barrels into play.
        if(this.powerUpDispatcher!=null)
            this.powerUpDispatcher.addPowerUp(this.powerUps,X,Y,width);
        if(this.barrelDispatcher!=null)
            this.barrelDispatcher.addBarrels(this.barrels);
    }

    /**
     * Cere dispeceratorului de power-up-uri sa adauge power-up-uri.
     */
    @Override
    public void possiblePowerUp()
    {
        // Without a position, only power-ups are requested; barrels are not.
        if(this.powerUpDispatcher!=null)
            this.powerUpDispatcher.addPowerUps(this.powerUps);
    }

    /**
     * Indica daca a fost atins segmentul final al nivelului.
     */
    public boolean isFinalSegmentReached()
    {
        // Depends on segmentDispatcher, which a subclass must have set.
        return this.segmentDispatcher.isFinalSegmentReached();
    }

    /**
     * A zombie sound plays on one call in four, when nextInt(4) returns 3. One of three sounds is
     * then picked evenly, so each sound comes on one call in twelve.
     */
    private void playIntermitentZombieSound()
    {
        if(this.random==null)
            this.random=new Random();
        if(this.random.nextInt(4)==3)
        {
            switch(this.random.nextInt(3))
            {
                case 0:
                    SoundManager.getInstance().play("zombie 1");
                    break;
                case 1:
                    SoundManager.getInstance().play("zombie 2");
                    break;
                case 2:
                    SoundManager.getInstance().play("zombie 3");
                    break;
            }
        }
    }

    /**
     * Continua jocul dupa game over: reseteaza player-ul, ii gaseste o
     * pozitie pe o platforma si ii activeaza scutul.
     */
    public void resurrection()
    {
        // gameOver is cleared and the player reset before findPositionAfterContinue, which depends
        // on the fall state. The shield is activated last, with a fresh duration, so the player
        // returns shielded.
        this.gameOver=false;
        this.resetPlayer();
        this.findPositionAfterContinue();
        player.resetShieldDuration();
        player.activateShield();
    }

    /**
     * Lasa player-ul sa cada; de fiecare data cand iese din ecran, este
     * readus sus, iar nivelul este deplasat, pana cand player-ul aterizeaza
     * pe o platforma.
     */
    private void findPositionAfterContinue()
    {
        // The first gravity step always runs. The loop then runs only if falling is already true
        // from earlier frames, because gravity here can only clear it, on landing.
        this.gravity(player);
        player.move();
        // Every time the player drops below the screen, it is put back at the top. Segments,
        // zombies, power-ups and barrels shift left by six times Speed.H, 48 with Speed.H at 8, and
        // the background shifts by half of that.
        float platformSpeed=Speed.H*(-6);
        while(this.falling)
        {
            this.gravity(player);
            player.move();
            // Each time the player's top passes the bottom edge, the player returns to the top of
            // the screen. The scene shifts underneath, so each new drop meets a different stretch
            // of platforms.
            if(player.getY()+player.getHeight()<=0)
            {
                player.setY(ScreenSize.HEIGHT);
                for(PlatformSegment segment:this.platformSegments)
                    segment.move(platformSpeed);
                for(Enemy enemy:this.enemies)
                    if(enemy instanceof Zombie)
                    {
                        enemy.setDX(platformSpeed);
                        enemy.move();
                    }
                for(PowerUp powerUp:this.powerUps)
                {
                    powerUp.setDX(platformSpeed);
                    powerUp.move();
                }
                for(NinjaBarrel barrel:this.barrels)
                {
                    barrel.setDX(platformSpeed);
                    barrel.move();
                }
                this.background.setDXDY(platformSpeed/2,0);
                this.background.update();
            }
        }
    }

    /**
     * Determina animatia atacului cu sabia de pe loc: atacurile succesive,
     * pornite in intervalul COMBO_INTERVAL, formeaza un combo de cel mult
     * MAX_COMBO lovituri (sword, sword 2, kick); altfel se foloseste
     * animatia sword. Returneaza null daca nu a fost pornit niciun atac.
     */
    private String determineComboAnimation()
    {
        // comboAnimation is set to null together with the result, so it is null after every call
        // that consumes nothing.
        String ret=this.comboAnimation=null;

        // A queued press is consumed only when no sword attack is running, so a running attack is
        // never cut short by the next step.
        if(this.swordAttackStarted&&!this.swordAttackInProgress)
        {
            this.comboCount++;
            long currentTime=System.currentTimeMillis();
            // Within the window, comboCount picks the step. Three presses, each consumed within
            // 500 ms of the previous one, give sword, sword 2 and kick. A fourth inside the window
            // reaches 4, takes the other branch, plays sword and resets the count to 1. Outside
            // the window the result is sword.
            if(this.swordAttackStartedTime+COMBO_INTERVAL>currentTime
            &&this.comboCount<=MAX_COMBO)
            {
                if(this.comboCount==1)
                    if(this.lookingRight)
                        ret=this.comboAnimation="sword right";
                    else
                        ret=this.comboAnimation="sword left";
                else if(this.comboCount==2)
                    if(this.lookingRight)
                        ret=this.comboAnimation=SWORD_2_RIGHT;
                    else
                        ret=this.comboAnimation=SWORD_2_LEFT;
                else if(this.comboCount==3)
                    if(this.lookingRight)
                        ret=this.comboAnimation=KICK_RIGHT;
                    else
                        ret=this.comboAnimation=KICK_LEFT;
            } else
            {
                if(this.lookingRight)
                    ret=this.comboAnimation="sword right";
                else
                    ret=this.comboAnimation="sword left";
                if(this.comboCount>MAX_COMBO)
                    this.comboCount=1;
            }
            this.swordAttackStarted=false;
            this.swordAttackInProgress=true;
            // The window is measured from when a press is consumed, not from when it was made. A
            // press queued behind an attack that runs longer than COMBO_INTERVAL therefore misses
            // the window and plays sword again.
            this.swordAttackStartedTime=currentTime;
        }
        return ret;
    }

    /**
     * Initializeaza fundalul nivelului.
     */
    protected abstract void initBackground();

    /**
     * Initializeaza segmentele de platforme ale nivelului.
     */
    protected abstract void initPlatformSegments();
}
