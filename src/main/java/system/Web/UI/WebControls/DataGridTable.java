/*
 * Table rendered for a grid; when it has no ID of its own, it also writes attribute code 17 with
 * its parent's client ID.
 */
package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;

public  class DataGridTable extends Table
{
   public static final String AN_iNET="system.web";

   public DataGridTable()
   {
   }

   public void AddAttributesToRender(HtmlTextWriter writer)
   {
	   super.AddAttributesToRender(writer);
	   // Base attributes are written first, and the parent must be present because its client ID
	   // is read.
	   if(get_ID()==null)
      writer.AddAttribute(new HtmlTextWriterAttribute(17L),get_Parent().get_ClientID());
	}


  public String toString(){
	return "system.Web.UI.WebControls.DataGridTable";
    }

}
