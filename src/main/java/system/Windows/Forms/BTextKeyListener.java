/*
 * Keeps the dialog's btext in step with btextfield: each key press derives a value capped at 255
 * and passes it to rgb_calculate, and each non-digit release writes btext back to the field.
 */
package system.Windows.Forms;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class BTextKeyListener implements KeyListener
	{
	private final ColorDialog dialog;
	BTextKeyListener(ColorDialog dialog)
		{
		super();
		this.dialog = dialog;
		}
		
    public void keyTyped(KeyEvent e) {}
      
    public void keyPressed(KeyEvent e)
    	{
    	String oldtext = dialog.btextfield.getText();
    	dialog.btext = oldtext;
    	char[] temp = new char[1];
    	temp[0] = e.getKeyChar();
 	    String str = new String(temp);
 	    	    
    	if(e.getKeyCode()==KeyEvent.VK_BACK_SPACE)
    		{
    		if(dialog.btext.length() > 0)
      	        dialog.btext = dialog.btext.substring(0, dialog.btext.length()-1);
    		}	
    	else
    		{
    		if(e.getKeyChar() <= '9' && e.getKeyChar() >= '0')
    			dialog.btext = oldtext + str;
    		}
	    // Backspace on "7" leaves "", which becomes "0" so the Integer parse has a number.
	    if(dialog.btext.length()==0)
	    	dialog.btext = "0";
	    int c = (new Integer(dialog.btext)).intValue();
    	if(c > 255)
    		dialog.btext = "255";
    	dialog.rgb_calculate("btext", dialog.btext); 
    	} 
    
    public void keyReleased(KeyEvent e)
    	{
     	// This unbraced if guards only the setText call below, so digit releases leave the field
     	// as typed.
     	if(e.getKeyChar() > '9' || e.getKeyChar() < '0')
    		       	
     	dialog.btextfield.setText(dialog.btext);    	
     	
     	int c = (new Integer(dialog.btextfield.getText())).intValue();
    	if(c > 255)
    		{
    		dialog.btextfield.setText("255");
    		}
    	}
	}
