/*
 * Shows an assertion failure in a modal Swing dialog with Abort, Retry and Ignore buttons, then
 * acts on the choice. ShowMessageBoxAssert builds the text and Show displays it and returns a
 * code. Abort exits the process with code 1, Retry launches a debugger if none is attached and
 * breaks into it, and Ignore just returns.
 */
package system.Diagnostics;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import system.Objectpeer;
import system.environment;
import system.string;

import utils.sysinfo;

public class AssertWrapper extends Objectpeer {
	public static final String AN_iNET = "system";

	static void ShowAssert(String stackTrace, StackFrame frame, String message,
			String detailMessage) {
		ShowMessageBoxAssert(stackTrace,message,detailMessage);
	}

	static int Show(String msg, String title) {
		Icon javaicon =
			new ImageIcon(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath()))).append(File.separator).append("icons").append(File.separator).append("stop.gif"))));
		Object[] buttonObjs = {"Abort", "Retry", "Ignore"}; 
		Object initialValue ="Abort";
		String[] message = null;
		JOptionPane pane =null;
		// Text containing a carriage return is split on '\r' and '\t' and passed as an array,
		// which JOptionPane lays out one element per line.
		if (msg.indexOf("\r")!=-1){
			char[] split=new char[]{'\r','\t'};
			message=string.Split(msg,split);
			pane = new JOptionPane(message, JOptionPane.ERROR_MESSAGE,
				JOptionPane.YES_NO_OPTION, javaicon,buttonObjs,initialValue);
		}
		else pane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE,
				JOptionPane.YES_NO_OPTION, javaicon,buttonObjs,initialValue);
		pane.setInitialValue(initialValue);
		JFrame win = new JFrame();
		JDialog dialog = pane.createDialog(
			win, title);
		pane.selectInitialValue();
		dialog.show();
		dialog.dispose();
		win.dispose();
		Object selectedValue = pane.getValue();
		// k starts at 0, so closing the dialog without pressing a button (null value) counts as
		// Abort and returns 3.
		int k=0;
		if (selectedValue!=null)
		for (int counter = 0, maxCounter = buttonObjs.length;
			counter < maxCounter; counter++) {
			if (buttonObjs[counter].equals(selectedValue)) {
				k=counter;break;
			}
		}
		if (k==0)return 3; /* Abort */
		if (k==1)return 4; /* Retry */
		return 5; /* Ignore */
	}

	static void ShowMessageBoxAssert(String stackTrace, String message,
			String detailMessage) {
		// Message, detail and stack trace are joined with "\r\n" so that Show breaks them onto
		// separate lines.
		String msg=String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(message))).append("\r\n").append(detailMessage).append("\r\n").append(stackTrace)));
		int res=Show(msg,"Fail message:Abort=Quit, Retry=Debug, Ignore=Continue");
		switch (res) {
			case 3:
				environment.Exit(1);
				return;
			// Retry leaves the switch after breaking into the debugger; code 5 (Ignore) matches no
			// case and returns.
			case 4:
			 	if (!Debugger.get_IsAttached ()) 
				  Debugger.Launch ();
				Debugger.Break ();
		}
	}

}
