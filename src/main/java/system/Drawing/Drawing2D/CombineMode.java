package system.Drawing.Drawing2D;

// Defines how different clipping regions can be combined.
public class CombineMode extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
    // Specifies that clipping region 2 replaces clipping region 1.
	public static CombineMode Replace = new CombineMode(0);

    // Specifies that clipping region 1 is replaced by the intersection of regions 1 and 2.
	public static CombineMode Intersect = new CombineMode(1);

    // Specifies that clipping region 1 is combined with clipping region 2.
	public static CombineMode Union = new CombineMode(2);

    // Specifies that clipping region 1 is replaced by the parts of 1 and 2 that remain when their intersection is removed.
	public static CombineMode Xor = new CombineMode(3);

    // Specifies that clipping region 2 is removed from clipping region 1.
	public static CombineMode Exclude = new CombineMode(4);

    // Specifies that clipping region 1 is removed from clipping region 2.
	public static CombineMode Complement = new CombineMode(5);    
	
	/**
	 * Leaves the value to whatever system.Enum sets by default.
	 */
	public CombineMode()
	{		
	}
	
	/**
	 * This constructor does no range check, so codes outside 0 to 5 are kept as given.
	 */
	public CombineMode(long value)
	{
		super(value);
	}
}
