/*
 * Names folder identifiers as SpecialFolder values over system.Enum, each wrapping one long.
 */
package system.Windows.Forms;

public class SpecialFolder extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";


  /**
   * Values are neither contiguous nor in numeric order: Programs is 2 yet follows SendTo at 9, and
   * 10 and 12 to 15 are not used here.
   */
  public static final SpecialFolder Personal = new SpecialFolder (5);


  /**
   * The L suffix on some arguments changes nothing, since the constructor takes a long and int
   * literals widen to it.
   */
  public static final SpecialFolder Favorites = new SpecialFolder (6L);


  public static final SpecialFolder Startup = new SpecialFolder (7);


  public static final SpecialFolder Recent = new SpecialFolder (8);


  public static final SpecialFolder SendTo = new SpecialFolder (9);


  public static final SpecialFolder Programs = new SpecialFolder (2);


  public static final SpecialFolder StartMenu = new SpecialFolder (11L);


  public static final SpecialFolder DesktopDirectory = new SpecialFolder (16);


  public static final SpecialFolder Templates = new SpecialFolder (21L);


  public static final SpecialFolder ApplicationData = new SpecialFolder (26L);


  public static final SpecialFolder LocalApplicationData = new SpecialFolder (28L);


  public static final SpecialFolder InternetCache = new SpecialFolder (32);


  public static final SpecialFolder Cookies = new SpecialFolder (33L);


  public static final SpecialFolder History = new SpecialFolder (34L);


  public static final SpecialFolder CommonApplicationData = new SpecialFolder (35);


  public static final SpecialFolder System = new SpecialFolder (37L);


  public static final SpecialFolder ProgramFiles = new SpecialFolder (38);


  public static final SpecialFolder CommonProgramFiles = new SpecialFolder (43);

	/**
	 * Unlike the other enum classes in this package, neither constructor sets type, so it stays as
	 * system.Enum leaves it.
	 */
	public SpecialFolder ()
	{
	}

	public SpecialFolder (long v)
	{
		super (v);
	}
}
