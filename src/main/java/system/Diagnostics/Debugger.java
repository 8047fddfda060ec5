/*
 * Stands in for debugger services: the attachment and logging queries report false, Log does
 * nothing, and Break and Launch each show a modal Yes/No warning dialog through Show.
 */
package system.Diagnostics;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import system.Objectpeer;
import system.string;

import utils.sysinfo;

public class Debugger extends Objectpeer  {
	
	public static final String AN_iNET = "mscorlib";
	public static String DefaultCategory = null;

	public static boolean get_IsAttached() {
        
        return false;
    }
	
	/**
	 * Builds a modal warning dialog with Yes and No buttons and maps the choice to 6 for Yes and 7
	 * for No; the calling thread blocks until the dialog closes.
	 */
	static int Show(String msg , String title)	{
		Icon javaicon = new ImageIcon(sysinfo.getHomePath()+File.separator+"icons"+File.separator+"warning.gif");
		Object[] buttonObjs = {"Yes","No"}; 
        Object  initialValue = "Yes";
        String[] message = null;
        JOptionPane pane = null;
        // A message containing '\r' is split on '\r' and '\t' into a string array, which the pane
        // shows as separate lines.
        if ( msg.indexOf("\r")!=-1 )
        {
        	message = string.Split(msg,new char[]{'\r','\t'});
        	pane	= new JOptionPane(message,JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION,javaicon,buttonObjs, initialValue);
        }
        else
        	pane	= new JOptionPane(msg,JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION,javaicon,buttonObjs, initialValue);
        
        pane.setInitialValue(initialValue);
        // A new owner frame is created for each dialog and disposed together with it once the
        // dialog closes.
        JFrame		win		= new JFrame();
        JDialog	dialog	= pane.createDialog(win,title);
        pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        win.dispose();
        Object selectedValue = pane.getValue();
        int buttonIndex		= 0;
        
        // If the dialog is closed without a button, the value is null and buttonIndex stays 0, so
        // the result is 6, the same as Yes.
        if (selectedValue != null) {
            int maxCounter = buttonObjs.length;
            for(int counter = 0; counter < maxCounter; counter++) {
                 if(buttonObjs[counter].equals(selectedValue)) {
                        buttonIndex = counter;
                        break;
                      }
               }
          }
        
        // 6 = Yes, 7 = No
        if(buttonIndex==0)
        	return 6;
        else
        	return 7;
	}
	
	public static void Break() {
        // The dialog's answer is discarded here.
        Show("Signals a breakpoint to an attached debugger.","Debugger message:Yes=Quit, No=Continue");
    }

    public static boolean IsLogging() {
        
        return false;
    }

    public static boolean Launch() {
    	return Show("Launches and attaches a debugger to the process.","Debugger message:Yes=Quit, No=Continue")==1?false:true;
    }

    public static void Log(int Level, String Category, String Message) {
        
    }
}
