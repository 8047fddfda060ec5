package system.Drawing.Printing;

/// <summary>
/// Specifies the printer's duplex setting.
/// </summary>
public class Duplex extends system.Enum
{
	public static final String AN_iNET = "system.drawing";
	
	
	/// <summary>
	/// The default duplex setting defined by the printer.
	/// </summary>
	public static Duplex Default = new Duplex(-1L);
	
	/// <summary>
	/// Prints on both sides of the page horizontally.
	/// </summary>
	public static Duplex Horizontal = new Duplex(3L);
	
	/// <summary>
	/// Prints on one side of the page.
	/// </summary>
	public static Duplex Simplex = new Duplex(1L);
	
	/// <summary>
	/// Prints on both sides of the page vertically.
	/// </summary>
	public static Duplex Vertical = new Duplex(2L);
	
	public Duplex()
	{
		this.type = 3;
	}
	
	public Duplex(long value)
	{
		super(value);
		this.type = 3;
	}
}
