/*
 * Holds a background color, a font and a foreground color as plain settable fields, each null
 * until set.
 */
package system.Windows.Forms;

import system.Drawing.color;
import system.Drawing.font;
import system.MarshalByRefObject;

public class OwnerDrawPropertyBag extends MarshalByRefObject{
	
	
	public final static String AN_iNET = "system.windows.forms";
	
	private color m_BackColor;
    private font m_Font;
    private color m_ForeColor;

    public color get_BackColor(){
    	
    	return m_BackColor;
    	
    }
	public void set_BackColor(color value){
		
		m_BackColor=value;
	}
	
	
	public font get_Font(){
		return m_Font;
		
	}
	public void set_Font(font value){
		m_Font=value;
	}
	
	
	public color get_ForeColor(){
		return m_ForeColor;
	}
	public void set_ForeColor(color value){
		m_ForeColor=value;
	}
	
	/**
	 * Returns the very instance passed in, so the caller and the result share one object.
	 */
	public static OwnerDrawPropertyBag Copy(OwnerDrawPropertyBag value) {
        return value;
    }
	/**
	 * Reports false for every instance, whatever the three fields hold.
	 */
	public boolean IsEmpty(){
		return false;
	}

}
