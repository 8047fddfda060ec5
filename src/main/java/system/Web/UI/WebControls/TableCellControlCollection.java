/*
 * Control collection that accepts only TableCell children: Add and AddAt pass a TableCell to the
 * base collection and throw ArgumentException for anything else. The message is formatted from the
 * Cannot_Have_Children_Of_Type resource with "TableRow" and the child's type name.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Web.HttpRuntime;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.string;

public class TableCellControlCollection  extends ControlCollection{
	public static final String AN_iNET = "system.web";
	
	public TableCellControlCollection()
	{
		
	}
	
	public TableCellControlCollection(Control owner) 
	{
		super(owner);
	} 

		public void Add(Control child)
	{
		if(child instanceof TableCell )
			super.Add(child);
		else 
			throw new  ArgumentException (HttpRuntime.FormatResourceString("Cannot_Have_Children_Of_Type", "TableRow", ((new system.string(child.GetType().get_Name())).ToString()))); 
	}
	public void AddAt(int index, Control child)
	{
		if(child instanceof TableCell )
			super.AddAt(index,child);
		else
		throw new  ArgumentException (HttpRuntime.FormatResourceString("Cannot_Have_Children_Of_Type", "TableRow", ((new system.string(child.GetType().get_Name())).ToString()))); 
	}
}
