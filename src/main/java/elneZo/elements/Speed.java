/*
 * Per-frame movement steps that are rescaled so motion stays the same at any frame time.
 */
package elneZo.elements;

public class Speed {

	public static float H = ScreenSize.WIDTH/100;
	public static float V = ScreenSize.HEIGHT/100;
	public static float R = 1;
	
	public static float ORIG_H = ScreenSize.WIDTH/100;
	public static float ORIG_V = ScreenSize.HEIGHT/100;
	public static float ORIG_R = 1;
	
	public static float FRAME_DURATION = 1/60f;
	
	public static void adjust(float dt) {
		// A frame twice as long as 1/60 s (dt=1/30) gives factor 2, which doubles every step.
		float factor = dt / FRAME_DURATION;
		H = ORIG_H * factor; 
		V = ORIG_V * factor;
		R = ORIG_R * factor;
	}
	
	
}
