package system.Windows.Forms;

/**
 * @enum Specifies alignment to the left or to the right.
 */
public class LeftRightAlignment extends system.Enum
{
  public final static String AN_iNET = "system.windows.forms";

  /**
   * Aligned to the left.
   */
  public static final LeftRightAlignment Left = new LeftRightAlignment(0);

  /**
   * Aligned to the right.
   */
  public static final LeftRightAlignment Right = new LeftRightAlignment(1);

  public LeftRightAlignment()
  {
    this.type = 3;
  }

  public LeftRightAlignment(long val)
  {
    super(val);
    this.type = 3;
  }
}
