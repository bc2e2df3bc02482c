/*
 * Codes for action buttons. Each NO_ constant is the negation of its counterpart, from -1/1
 * through -5/5.
 */
package elneZo.elements;

public class ActionButtons {
	
	public static final int NO_SHOOT_1 = -1;
	public static final int NO_SHOOT_2 = -2;
	public static final int NO_ACTION_1 = -3;
	public static final int NO_ACTION_2 = -4;
	public static final int NO_ACTION_3 = -5;
	
	public static final int SHOOT_1 = 1;
	public static final int SHOOT_2 = 2;
	public static final int ACTION_1 = 3;
	public static final int ACTION_2 = 4;
	public static final int ACTION_3 = 5;

}
