/*
 * Event data for a page change request, holding the control that raised it and the requested page
 * index returned by get_NewPageIndex.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

public  class DataGridPageChangedEventArgs extends EventArgs
{

 public Object cmdSource;
	public int pageIndex;
	public static final String AN_iNET="system.web";

 public DataGridPageChangedEventArgs()
   {
   }

 public DataGridPageChangedEventArgs(Object cmdSource,int pageIndex)
  {
	this.cmdSource=cmdSource;
	this.pageIndex=pageIndex;
  }

 public Object get_CommandSource()
   {
   	return this.cmdSource;
	}

 public int get_NewPageIndex()
  {
	return this.pageIndex;
	}

}
