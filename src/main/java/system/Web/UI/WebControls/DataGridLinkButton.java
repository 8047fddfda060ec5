/*
 * Link button that, just before rendering, may copy the fore colour of the nearest of up to three
 * ancestors whose colour is not Empty, then renders as an ordinary LinkButton.
 */
package system.Web.UI.WebControls;

import system.Drawing.color;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;

public  class DataGridLinkButton extends LinkButton
{
 public static final String AN_iNET="system.web";

 public DataGridLinkButton()
  {
  }

 public void Render(HtmlTextWriter writer)
  {
	 // Runs before base rendering so that any copied colour is already in the style when output is
	 // written.
	 foreColourSetting();
    super.Render(writer);
	}


	// Without an own fore colour, take the first one set on up to three ancestors
	private  void foreColourSetting()
  {
    int index=0;
    if(!get_ControlStyle().IsSet(4)){
      Control ctrl=this;
      for(;index<3;index++){
          ctrl=ctrl.get_Parent();
          color foreColor=((WebControl)ctrl).get_ForeColor();
          if(color.op_Inequality_Boolean(foreColor,color.Empty)){
              set_ForeColor(foreColor);
              break;
            }
         }
     }
   }

 public String toString(){
		return "system.Web.UI.WebControls.DataGridLinkButton";
	  }

}
