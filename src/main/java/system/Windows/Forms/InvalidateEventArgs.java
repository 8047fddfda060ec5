/*
 * Event data holding the rectangle to invalidate, set by the constructor or the public field; the
 * no-argument constructor leaves it null.
 */
package system.Windows.Forms;

import system.Drawing.rectangle;
import system.EventArgs;

public class InvalidateEventArgs extends EventArgs
{
public static final String AN_iNET = "system.windows.forms";
public rectangle invalidRect;
        
    public InvalidateEventArgs(rectangle invalidRect)
    { 
      this.invalidRect = invalidRect; 
    }
    
    public rectangle get_InvalidRect()
    {
      return invalidRect;
    }
    public InvalidateEventArgs(){}
   
 
}
