/*
 * Carries a UICues value as event data for the cue handlers.
 */
package system.Windows.Forms;

import system.EventArgs;

//--------------UICuesEventArgs

public class UICuesEventArgs extends EventArgs
{

public final static String AN_iNET = "system.windows.forms";
  public UICues uicues;

  public UICuesEventArgs(){}

  public UICuesEventArgs(UICues uicues)
  {
    this.uicues=uicues;
  }

  public boolean get_ShowFocus()
  {
      return false;
  }

  public boolean get_ShowKeyboard()
  {
      return false;
  }

  public boolean get_ChangeFocus()
  {
      return false;
  }

  public boolean get_ChangeKeyboard()
  {
      return false;
  }

  public UICues get_Changed()
  {
      // Masks the stored value with 12 to keep only the change bits; for example 7 & 12 gives 4,
      // ChangeFocus. The uicues field must be set, because its value is read directly.
      return new UICues(((system.Enum) uicues).value__ & 12);
  }


}
