/*
 * Container control that defaults to 150 by 150 and turns on a carriage panel and user-control
 * mode at construction. ResumeLayout updates the panel's preferred size, resumes the child tree
 * and marks the control initialized. Creating the control raises Load through handlers kept in the
 * shared event list under a private key.
 */
package system.Windows.Forms;

import system.Drawing.Size;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

//--------------UserControl

public class UserControl extends ContainerControl
{

public final static String AN_iNET = "system.windows.forms";
  private boolean b__Initialized=false;

  public UserControl()
  {
    super();
    super._Set_UseCarriagePanel(true);
    super._Set_IsUserControl(true);
    super.set_Size(new Size(150,150));
  }

  public UserControl(TransparentProxy rp)
  {
    super(rp);
  }

  public boolean _Get_Initialized()
  {
    return b__Initialized;
  }

  public void _Set_Initialized(boolean TorF)
  {
    b__Initialized=TorF;
  }

  public void ResumeLayout(boolean performLayout)
  {
    super._UpdateCarriagePanel_PerferredSize();
    super._ResumeControlsTree();
    b__Initialized=true;

  }

  protected Size get_DefaultSize()
  {
    return new Size(150,150);
  }

   public String get_Text()
   {
     return super.get_Text();
   }


   public void set_Text(String str)
   {
     super.set_Text(str);
   }

   /**
    * Load fires after base creation, so handlers see a created control.
    */
   protected void OnCreateControl()
   {
     super.OnCreateControl();
     OnLoad(EventArgs.Empty);
   }

   protected void OnMouseDown(MouseEventArgs e)
   {
     super.OnMouseDown(e);
   }

    private void WmSetFocus(Message m){}

   protected void WndProc(Message m)
   {
     super.WndProc(m);
   }

    /**
     * One key object shared by all instances, while each instance's own event list keeps its
     * handlers.
     */
    private static Object EVENT_LOAD = new Object();

   public void add_Load(eventHandler handler)
   {
         super.get_Events().AddHandler(EVENT_LOAD, handler);
   }

   public void remove_Load(eventHandler handler)
   {
     super.get_Events().RemoveHandler(EVENT_LOAD, handler);
   }

   /**
    * The handler is looked up on each call, so with none registered OnLoad does nothing.
    */
   protected void OnLoad(EventArgs e)
    {
      eventHandler handler = (eventHandler) get_Events().get_Item(EVENT_LOAD);

      if(handler != null)
      {
        handler.Invoke(this, e);
      }
    }


}
