/*
 * Replaces the parent's step-by-step timer with a libGDX Animation. The frame shown is computed
 * from a shared elapsed time taken from ProgressTracker. update caches that time, and
 * getCurrentFrame asks the libGDX animation for the looping key frame at it. A separate name field
 * hides the parent's, so getName is overridden to return this class's copy.
 */
package elneZo.animation;

import elneZo.elements.ProgressTracker;

import com.badlogic.gdx.graphics.Texture;

import java.util.List;
import java.util.ListIterator;

public class GDXAnimation extends Animation
{
    private com.badlogic.gdx.graphics.g2d.Animation animation;
    private float elapsedTime = 0;
    private boolean endOfAnimationLoop;
    private String name;
    
    public GDXAnimation(GDXAnimation animation)
    {
        this.name = animation.getName();
        this.frames = animation.getFrames();
        // libGDX expects frame duration in seconds. The copy keeps the source's duration and
        // builds a new libGDX animation over the same shared frame list.
        this.animation = new com.badlogic.gdx.graphics.g2d.Animation(animation.getAnimation().getFrameDuration(), animation.getFrames().toArray());
    }

    public GDXAnimation(String name, List<Texture> frames)
    {
        this.name = name;
        this.frames = frames;
        // 0.05 seconds matches the parent's 50 millisecond default.
        this.animation = new com.badlogic.gdx.graphics.g2d.Animation(0.05f, frames.toArray());
    }

    public GDXAnimation(String name, List<Texture> frames, float frameDuration)
    {
        this.name = name;
        this.frames = frames;
        this.animation = new com.badlogic.gdx.graphics.g2d.Animation(frameDuration, frames.toArray());
    }

    public com.badlogic.gdx.graphics.g2d.Animation getAnimation()
    {
        return animation;
    }
        
    public void setFrameDuration(int duration)
    {
        this.frameDuration = duration;
        // Converts milliseconds to seconds; for example, 50 becomes 0.05.
        animation.setFrameDuration(duration / 1000f);
    }
    
    public int getFrameDuration()
    {
        return (int)this.frameDuration;
    }

    @Override
    public void setReverse(boolean reverse)
    {
        this.reverse = reverse;
    }
    
    @Override
    public void setFrameDuration(long frameDuration)
    {
        // Stores only the millisecond value. Key-frame timing comes from the libGDX animation,
        // which keeps the duration set by the constructor or the int overload.
        this.frameDuration = frameDuration;
    }
    
    @Override
    public String getName()
    {
        return name;
    }
    
    @Override
    public void update()
    {
        // Every instance reads the same singleton clock, so animations with equal frame durations
        // stay in step.
        elapsedTime = ProgressTracker.getInstance().getElapsedTime();
    }
    
    @Override
    public Texture getCurrentFrame()
    {
        // With looping set to true, the key frame wraps around once the elapsed time passes the
        // total length.
        return (Texture)animation.getKeyFrame(elapsedTime, true);
    }
    
    @Override
    public boolean isEndOfAnimationLoop()
    {
        // Uses fresh time, not elapsedTime; stays true after one full cycle although getCurrentFrame
        // keeps looping.
        return animation.isAnimationFinished(ProgressTracker.getInstance().getElapsedTime());
    }
    
    @Override
    public int size()
    {
        return frames.size();
    }

    @Override
    public void dispose()
    {
        // The textures may be shared with copies made through the copy constructor.
        ListIterator<Texture> li = frames.listIterator();
        while (li.hasNext())
        {
            Texture texture = li.next();
            texture.dispose();
        }
    }
}
