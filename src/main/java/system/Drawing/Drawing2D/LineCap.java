/*
 * Enumeration of line end caps. The anchor caps use 16 to 20, and AnchorMask is 240, so a value
 * ANDed with it is nonzero for the anchor caps (16 & 240 = 16) and for Custom, and zero for Flat
 * through Triangle.
 */
package system.Drawing.Drawing2D;

public class LineCap extends system.Enum
{
	public static final String AN_iNET = "system.drawing";
	public static LineCap Flat = new LineCap(0L);
	public static LineCap Square = new LineCap(1L);
	public static LineCap Round = new LineCap(2L);
	public static LineCap Triangle = new LineCap(3L);
	public static LineCap NoAnchor = new LineCap(16L);
	public static LineCap SquareAnchor = new LineCap(17L);
	public static LineCap RoundAnchor = new LineCap(18L);
	public static LineCap DiamondAnchor = new LineCap(19L);
	public static LineCap ArrowAnchor = new LineCap(20L);
	public static LineCap Custom = new LineCap(255L);
	public static LineCap AnchorMask = new LineCap(240L);

	public LineCap() { }
	public LineCap( long value )
	{
		super( value );
	}
}
