/*
 * Smoothing modes as system.Enum instances with long values; Invalid is -1, and Default,
 * HighSpeed, HighQuality, None and AntiAlias run from 0 to 4.
 */
package system.Drawing.Drawing2D;

public class SmoothingMode extends system.Enum
{
	
	public static final String AN_iNET = "system.drawing";
	
	public static SmoothingMode Invalid = new SmoothingMode(-1);
	public static SmoothingMode Default = new SmoothingMode(0);
	public static SmoothingMode HighSpeed = new SmoothingMode(1);
	public static SmoothingMode HighQuality = new SmoothingMode(2);
	public static SmoothingMode None = new SmoothingMode(3);
	public static SmoothingMode AntiAlias = new SmoothingMode(4);

	public SmoothingMode(){}

	public SmoothingMode(long value){
		super(value);
	}
}
