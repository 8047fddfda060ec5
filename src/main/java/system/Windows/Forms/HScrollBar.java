/*
 * Horizontal scroll bar control backed by the Swing JScrollBar peer from scrollBar, which the
 * default constructor sets to horizontal orientation. get_CreateParams builds new parameters
 * naming the class on each call, and the default size is 80 wide by the system horizontal scroll
 * bar height.
 */
package system.Windows.Forms;

import java.beans.PropertyChangeListener;

import javax.swing.JScrollBar;
import javax.swing.event.ChangeListener;

import system.Drawing.Size;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class HScrollBar extends scrollBar  implements PropertyChangeListener,ChangeListener{
	private CreateParams createparams;
    public static final String  AN_iNET = "system.windows.forms";
    
    public HScrollBar(){
    	this._peer.setOrientation(JScrollBar.HORIZONTAL);
    }

	public HScrollBar( TransparentProxy rp ){
		    super( rp );
	}

 
   protected CreateParams  get_CreateParams()
   {
      createparams = new CreateParams();
      createparams.set_ClassName("HScrollBar");
      return createparams;
   } 
   
   protected Size get_DefaultSize()
   {
       return new Size(80, SystemInformation.get_HorizontalScrollBarHeight());
   }

}
