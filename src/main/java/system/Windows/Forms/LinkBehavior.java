package system.Windows.Forms;

/**
 * @enum Describes the conditions under which underlining appears in a System.Windows.Forms.LinkLabel .
 */
public class LinkBehavior extends system.Enum
{
  public final static String AN_iNET = "system.windows.forms";

  /**
   * The link's text is always underlined.
   */
  public final static LinkBehavior AlwaysUnderline = new LinkBehavior(1);
  /**
   * The link's text is underlined only when the mouse pointer is over it.
   */
  public final static LinkBehavior HoverUnderline = new LinkBehavior(2);
  /**
   * The link's text is never underlined.
   */
  public final static LinkBehavior NeverUnderline = new LinkBehavior(3);
  /**
   * The system default underline behavior.
   */
  public final static LinkBehavior SystemDefault = new LinkBehavior(0);

  /**
   * Both constructors set the same type code, so values built either way carry it.
   */
  public LinkBehavior()
  {
    this.type = 3;
  }

  public LinkBehavior(long val)
  {
    super(val);
    this.type = 3;
  }
}
