/*
 * Carries the ToolBarButton involved in a click to event handlers; the button is given at
 * construction and can be replaced.
 */
package system.Windows.Forms;

import system.EventArgs;

public   class ToolBarButtonClickEventArgs extends EventArgs 
	{
	public static final String AN_iNET = "system.windows.forms";
	
	private ToolBarButton button;

	public ToolBarButtonClickEventArgs(ToolBarButton butt)
		{
		button=butt; 
		}

	public ToolBarButton get_Button()
		{
		return button;
		}

	public void set_Button(ToolBarButton button)
		{
		this.button=button ;
		}

	}
