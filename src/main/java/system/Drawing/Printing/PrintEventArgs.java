/*
 * Cancelable event data for the start and end of a print run; all its state comes from
 * CancelEventArgs.
 */
package system.Drawing.Printing;

import system.ComponentModel.CancelEventArgs;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrintEventArgs extends CancelEventArgs {
	public static final String AN_iNET = "system.drawing";
	
}
