/*
 * Control collection that accepts only TableRow children: Add and AddAt pass a TableRow to the
 * base collection and throw ArgumentException for anything else. The message is formatted from the
 * Cannot_Have_Children_Of_Type resource with "Table" and the child's type name.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Web.HttpRuntime;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.string;

public class TableRowControlCollection  extends ControlCollection
{
	public static final String AN_iNET = "system.web";

	public TableRowControlCollection()
	{
		
	}
	public TableRowControlCollection(Control owner) 
	{
		super(owner);
	}
		public void Add(Control child)
		{
			if(child instanceof TableRow )
				super.Add(child);
			else
				throw new  ArgumentException (HttpRuntime . FormatResourceString("Cannot_Have_Children_Of_Type", "Table", ((new system.string(child.GetType().get_Name())).ToString())));   
		}

		public void AddAt(int index, Control child)
		{
			if(child instanceof TableRow  )
				super.AddAt(index,child);
			else
			throw new  ArgumentException (HttpRuntime . FormatResourceString("Cannot_Have_Children_Of_Type", "Table", ((new system.string(child.GetType().get_Name())).ToString())));  
		}
	
}
