/*
 * Implements a push button that draws through a HalcButton peer and takes part in form dialog
 * handling. Setting a dialog result also sets it on the owning form. A click on a button whose
 * result is Cancel closes that form before the Click event is raised. OnClick and PerformClick
 * share one path, so both clicks delivered to OnClick and programmatic PerformClick calls run the
 * same close-then-raise steps.
 */
package system.Windows.Forms;

import system.Drawing.ContentAlignment;
import system.Drawing.Size;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public  class button extends ButtonBase implements IButtonControl
{

	/**
	 * The peer is created and registered before the size is set, and the defaults are 75 by 23
	 * with centered text.
	 */
	public button(){
		m_Peer = new HalcButton(this);
		m_TextAlign = ContentAlignment.MiddleCenter;
		super.setPeer(m_Peer);
		super.set_Size(new Size(75,23));
	} 
	public button(TransparentProxy rp) 
	{
		super(rp); 
	}

	protected HalcButton m_Peer;
	public static final String AN_iNET="system.windows.forms";
	
	private DialogResult m_DialogResult = DialogResult.None;

	//************** IButtonControl IMPLEMENTATION	
	public DialogResult get_DialogResult()
	{
		return m_DialogResult;
	}
	
	public DialogResult get_DialogResult_IButtonControl()
	{
		return get_DialogResult();
	}
	
	public void set_DialogResult(DialogResult result)
	{
		// Null and unchanged results are ignored; otherwise the owning form, if one exists, is
		// updated before the field is.
		if (result != null && !result.Equals(m_DialogResult))
		{
			Form fm = FindForm();	
			if (fm != null){ fm.set_DialogResult(result);}
			m_DialogResult = result;
		}
	}
	
	public void set_DialogResult_IButtonControl(DialogResult result)
	{
		set_DialogResult(result); 
	}
	
	public void PerformClick()
	{
		//Call OnClick to raise a Click event.
		Form fm = FindForm();
		// Calls super.OnClick directly rather than OnClick, because this class's OnClick calls
		// back into PerformClick and would loop.
		if (fm != null && m_DialogResult == DialogResult.Cancel){fm.Close();}
		super.OnClick(new EventArgs());
	}
	
	public void PerformClick_IButtonControl()
	{
		PerformClick();
	}
	
	public void NotifyDefault(boolean TorF)
	{
	}
	
	public void NotifyDefault_IButtonControl(boolean TorF)
	{
		NotifyDefault(TorF);
	}
			
	public boolean HasFocus()
	{
		return m_Peer.hasFocus();
	}
	
	public void GrabFocus()
	{
		m_Peer.grabFocus();		
	}
	
	protected void OnKeyPress(KeyPressEventArgs e)
	{
		/*
		 * ESC performs the form's Cancel button.
		 * ENTER performs the Cancel button when it has the focus.
		 */
		Form fm = FindForm();
		if (fm != null)
		{
			// ESC clicks the form's cancel button whatever has focus, while ENTER clicks it only
			// when that button itself has focus. The casts need the accept and cancel buttons to
			// be button instances or null.
			if (e.get_KeyChar() == ((system.Enum)Keys.Escape).value__) //ESC Key
			{
				IButtonControl cbtn = fm.get_CancelButton();
				if (cbtn!= null) {cbtn.PerformClick_IButtonControl();}
			}
			else if (e.get_KeyChar() == ((system.Enum)Keys.Enter).value__) //ENTER Key 
			{
				button abtn = (button) fm.get_AcceptButton();
				button cbtn = (button) fm.get_CancelButton();
				if (cbtn != null && cbtn.HasFocus()) {cbtn.PerformClick();}
			}			
		}
		// Runs after the shortcut handling, so key press handlers still receive every key,
		// including ESC and ENTER.
		super.OnKeyPress(e);
	}
	
	//********************************* Event Methods **************************
	public void OnMouseUp(MouseEventArgs mevent)
	{
		super.OnMouseUp(mevent);
	}
			
	protected void OnClick(EventArgs e)
	{
		PerformClick();
	}
	
	public String ToString()
	{
		if (get_Text() == null)
		{
			return new String("System.Windows.Forms.Button, Text: ");
		}
		return new String("System.Windows.Forms.Button, Text: ".concat(String.valueOf(String.valueOf(get_Text()))));
	}

	public void add_DoubleClick_Button(eventHandler value)
	{
		super.get_Events().AddHandler(Control.EventDoubleClick, value);
	}	
	public void remove_DoubleClick_Button(eventHandler value)
	{
		super.get_Events().RemoveHandler(Control.EventDoubleClick, value);
	}

	//**************************** Helper Methods ******************************

	protected CreateParams get_CreateParams(){
		return super.get_CreateParams();
	}		
	protected  boolean ProcessMnemonic(char charCode){
		return super.ProcessMnemonic(charCode); 
	}
	protected  void WndProc(Message m){
		super.WndProc(m); 
	}
}
