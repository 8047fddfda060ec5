/*
 * Enumeration of image interpolation modes, each a static instance holding a long value. Invalid
 * is -1, and Default through HighQualityBicubic run consecutively from 0 to 7.
 */
package system.Drawing.Drawing2D;

public class InterpolationMode extends system.Enum  
{
	public static final String AN_iNET = "system.drawing";
	public static InterpolationMode Invalid = new InterpolationMode( (long)-1 );
	public static InterpolationMode Default = new InterpolationMode( (long)0 );
	public static InterpolationMode Low = new InterpolationMode( (long)1 );
	public static InterpolationMode High = new InterpolationMode( (long)2 );
	public static InterpolationMode Bilinear = new InterpolationMode( (long)3 );
	public static InterpolationMode Bicubic = new InterpolationMode( (long)4 );
	public static InterpolationMode NearestNeighbor = new InterpolationMode( (long)5 );
	public static InterpolationMode HighQualityBilinear = new InterpolationMode( (long)6 );
	public static InterpolationMode HighQualityBicubic = new InterpolationMode( (long)7 );

	public InterpolationMode() { }
	public InterpolationMode( long value )
	{
		super( value );
	}
}
