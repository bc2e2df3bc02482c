/*
 * Cycles through a list of textures on wall-clock time. On each call to update, once the scheduled
 * time has passed, the frame index moves forward or backward and the next step is scheduled
 * frameDuration milliseconds later. Callers call update and then read getCurrentFrame. In forward
 * mode, isEndOfAnimationLoop reports when the index has wrapped. dispose releases every texture in
 * the list.
 */
package elneZo.animation;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class Animation
{
    protected List<Texture> frames;
    protected boolean endOfAnimationLoop;
    protected Texture currentFrame = null;
    protected int currentFrameIndex = 0;
    /**
     * Milliseconds between frames. It is added to System.currentTimeMillis when the next step is
     * scheduled.
     */
    protected long frameDuration = 50;
    /**
     * Starts at zero, so the first update always advances at once.
     */
    protected long timeForNextFrame = 0;
    protected boolean reverse = false;
    
    protected String name;

    public Animation()
    {
    }

    public Animation(Animation animation)
    {
        this.name = animation.getName();
        // Shares the source's list instead of copying it, so disposing either animation disposes
        // the same textures.
        this.frames = animation.getFrames();
    }

    public Animation(String name, List<Texture> frames)
    {
        this.name = name;
        // Copies the list, so later changes to the caller's list do not affect this animation.
        this.frames = new ArrayList<Texture>(frames);
    }
    
    /**
     * Leaves timeForNextFrame alone, so the first frame after a reset still waits out any pending
     * delay.
     */
    public void reset()
    {
        currentFrameIndex = 0;
        endOfAnimationLoop = false;
    }
    
    public void setReverse(boolean reverse)
    {
        this.reverse = reverse;
    }
    
    public void setFrameDuration(long frameDuration)
    {
        this.frameDuration = frameDuration;
    }    

    public String getName()
    {
        return name;
    }

    public List<Texture> getFrames()
    {
        return frames;
    }

    public void update()
    {
        if (timeForNextFrame <= System.currentTimeMillis())
        {
            if(!reverse)
            {
                endOfAnimationLoop = false;
                if(currentFrameIndex < 0)
                    currentFrameIndex = 0;
                // With 3 frames, due updates show frames 0, 1 and 2 and leave the index at 3. The
                // fourth due update shows no new frame: it sets the index to 0 and flags the end,
                // so the last frame stays on screen for one extra tick.
                if (currentFrameIndex < frames.size())
                {
                    currentFrame = frames.get(currentFrameIndex++);
                    endOfAnimationLoop = false;
                }
                else
                {
                    currentFrameIndex = 0;
                    endOfAnimationLoop = true;
                }
            }
            else
            {
                // Clamps an index left past the end, for example by forward play before reverse
                // was switched on.
                if(currentFrameIndex > frames.size() - 1)
                    currentFrameIndex = frames.size() - 1;
                if (currentFrameIndex >= 0)
                {
                    currentFrame = frames.get(currentFrameIndex--);
                }
                else
                {
                    // After frames 2, 1, 0 the index is -1. This tick wraps it to the last frame
                    // without drawing anything, and no end flag is set.
                    currentFrameIndex = frames.size() - 1;
                }
            }

            // The next deadline counts from now, not from the old deadline, so late updates never
            // catch up on skipped frames.
            timeForNextFrame = System.currentTimeMillis() + frameDuration;
        }
    }

    public Texture getCurrentFrame()
    {
        return currentFrame;
    }

    public int getCurrentFrameIndex()
    {
        return currentFrameIndex;
    }

    public boolean isEndOfAnimationLoop()
    {
        return endOfAnimationLoop;
    }
    
    public int size()
    {
        return frames == null ? 0 : frames.size();
    }

    public void dispose()
    {
        ListIterator<Texture> li = frames.listIterator();
        while (li.hasNext())
        {
            Texture texture = li.next();
            texture.dispose();
        }
    }

    public Texture getCurrentFrame(float elapsedTime)
    {
        return null;
    }
}
