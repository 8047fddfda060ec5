package system.Windows.Forms;

public   class ToolBarButtonStyle extends system.Enum
	{
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Code such as set_Style compares styles by value__, so each style must keep its own distinct
	 * number from 1 to 4.
	 */
	public static   ToolBarButtonStyle DropDownButton=new ToolBarButtonStyle(4);//        This button is for user to be able to drop down a menu.
	public static   ToolBarButtonStyle PushButton=new ToolBarButtonStyle(1);//	 The button behaves like a standard push button.
	public static   ToolBarButtonStyle Separator=new ToolBarButtonStyle(3);//        This button is a divider on the toolbar. 
	public static   ToolBarButtonStyle ToggleButton=new ToolBarButtonStyle(2);//        The button remains in pressed state until it is clicked again.



	 public ToolBarButtonStyle() {}
	 public ToolBarButtonStyle(long value)
		{
		super(value);
		}

	}
