/*
 * Wraps a command event raised inside a grid row, keeping the original command data through the
 * base constructor and adding the row and the control that raised it.
 */
package system.Web.UI.WebControls;

public  class DataGridCommandEventArgs extends CommandEventArgs
{
	public Object cmdSource;
	public DataGridItem dataGridItem;
	public static final String AN_iNET="system.web";
	
	 public DataGridCommandEventArgs()
   {
   }

 public DataGridCommandEventArgs(DataGridItem dataGridItem,Object cmdSource,CommandEventArgs originalArgs)
  {
	super(originalArgs);
   this.dataGridItem=dataGridItem;
   this.cmdSource=cmdSource;
   }

 public Object get_CommandSource()
   {
   return this.cmdSource;
	}

 public DataGridItem get_Item()
  {
	return this.dataGridItem;
	}

}
