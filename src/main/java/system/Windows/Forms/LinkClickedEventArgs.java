/*
 * Carries the text of a clicked link to event handlers, and the no-argument constructor leaves
 * that text null.
 */
package system.Windows.Forms;

/// <summary>Provides data for a link clicked event.</summary>
public class LinkClickedEventArgs extends system.EventArgs
{
  public final static String AN_iNET = "system.windows.forms";

  private String _linkText;

  public LinkClickedEventArgs()
  {
    super();
  }

  public LinkClickedEventArgs( String linkText )
  {
    super();
    this._linkText = linkText;
  }

  public String get_LinkText()
  {
    return _linkText;
  }
}
