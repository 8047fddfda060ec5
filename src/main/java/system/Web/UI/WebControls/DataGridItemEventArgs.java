/*
 * Event data carrying the single grid row that an item event concerns, handed back unchanged by
 * get_Item.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

public  class DataGridItemEventArgs extends EventArgs
{

	 public DataGridItem dataGridItem;
	 public static final String AN_iNET="system.web";

 public DataGridItemEventArgs()
   {
   }

 public DataGridItemEventArgs(DataGridItem dataGridItem)
   {
    this.dataGridItem=dataGridItem;
   }

 public DataGridItem get_Item()
  {
	return this.dataGridItem;
	}

}
