/*
 * Event data for a sort request, taking the sort expression from the command argument of a grid
 * command event and keeping the control that raised it.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

public  class DataGridSortCommandEventArgs extends EventArgs
{

 public Object cmdSource;
 public String expressionOfSort;
 public static final String AN_iNET="system.web";

	public DataGridSortCommandEventArgs()
	{
	}

	public DataGridSortCommandEventArgs(Object cmdSource,DataGridCommandEventArgs dce)
	{
	this.cmdSource=cmdSource;
	this.expressionOfSort=(String)dce.get_CommandArgument();
	}

 public Object get_CommandSource()
   {
   	return this.cmdSource;
	}

 public String get_SortExpression()
  {
	return this.expressionOfSort;
	}

}
