/*
 * Vertical scroll bar that reports its native class as VScrollBar and defaults to 16 by 80. It
 * ignores right-to-left: the getter returns No and the setter does nothing, while change-event
 * registrations pass through to the base scroll bar.
 */
package system.Windows.Forms;

import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeListener;

import system.Drawing.Size;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

//--------------VScrollBar

public class VScrollBar extends scrollBar implements PropertyChangeListener,ChangeListener
{

public final static String AN_iNET = "system.windows.forms";
  private Size defaultSize;

  public VScrollBar(){}

  public VScrollBar(TransparentProxy rp)
  {
    super(rp);
  }

  protected CreateParams get_CreateParams()
  {
    CreateParams createparams = new CreateParams();
    createparams.set_ClassName("VScrollBar");
    // Builds fresh parameters instead of extending the base ones, ORing 1 into the style bits.
    createparams.set_Style(createparams.get_Style() | 0x1);
    return createparams;
  }

  protected Size get_DefaultSize()
  {
    // The default size is created once per instance and then reused.
    if(defaultSize == null)
    {
      defaultSize = new Size(16, 80);
    }
    return defaultSize;
  }


  public RightToLeft get_RightToLeft()
  {
     return RightToLeft.No;
  }

  public void set_RightToLeft(RightToLeft value){}


  public void add_RightToLeftChanged_VScrollBar(eventHandler value)
    {
      super.add_RightToLeftChanged(value);
    }

   public void remove_RightToLeftChanged_VScrollBar(eventHandler value)
    {
      super.remove_RightToLeftChanged(value);
    }


}
