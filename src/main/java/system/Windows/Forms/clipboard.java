package system.Windows.Forms;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;

public final class clipboard extends Objectpeer
{
	public static final String AN_iNET="system.windows.forms";

	///<summary> This installs a clipboard observer. </summary>
	static ClipboardOwner defaultClipboardOwner = new ClipboardObserver(); 
	
	///<summary>Applies to Java only - needed when copying and pasting on the Clipboard</summary>
	static Clipboard cboard = null;
	
	///<summary>Applies to Java only</summary>
	static ObjectSelection selection;
	
	///<summary>Applies to Java only</summary>
	static StringSelection strSelection;
	
	///<summary>Applies to Java only</summary>
	static DataObject obj = null;
	
	///<summary>Applies to Java only</summary>
	private static boolean isString = false; 

	/**
	 * The first call binds to the system clipboard and assumes string content. Empty content
	 * throws ArgumentException. Transfer failures are not rethrown: the result is then either a
	 * new DataObject or the object stored by an earlier call.
	 */
	public static IDataObject GetDataObject() 
	{
		if (cboard == null)
		{
			cboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			//Assume Strings
			isString = true;
		}
	
		Transferable content = cboard.getContents("");
		  
		if (content == null)
		{		
			throw new ArgumentException("Data could not be retrieved from the Clipboard.");
		}

		try
		{
			if (isString)
			{
				obj = new DataObject();
				obj.SetData(content.getTransferData(DataFlavor.stringFlavor));
			}
			else
			{
				obj = (DataObject) content.getTransferData(ObjectSelection.objectFlavor);
			}
		}
		
		catch (java.lang.Exception e)
		{
		}
		
		return obj;
	}
	
	public static void SetDataObject(Object con)
	{
		SetDataObject(con, false);
	}
	
	/**
	 * A DataObject argument is used as is and clears isString. Any other value is
	 * wrapped, and isString is set from its type. Strings and calls with remain set go to the
	 * system clipboard. Anything else goes to a new private clipboard, which replaces cboard, so a
	 * later GetDataObject reads from that private clipboard.
	 */
	public static void SetDataObject(Object contents, boolean remain)
	{	  	
		try
		{
			obj = new DataObject();
			
			if (contents instanceof DataObject)
			{
				obj = (DataObject) contents;
				isString = false;
			}
			else //Guess the DataFormats on the basis of the Class of Object contents?
			{
				obj.SetData(contents);
			
				isString = contents instanceof String;
			
				String objclass = contents.getClass().toString(); 
				objclass.lastIndexOf(".");
			}
			
			if (obj == null)
			{
				throw new ArgumentNullException("The value of data is a null reference");
			}
			
			// Strings and persistent data go to the system clipboard, anything else to a private one
			if (remain || isString)
			{
				cboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			}
			else
			{
				cboard = new Clipboard("myclipboard");
			}

			if (isString)
			{
				strSelection = new StringSelection((String)contents);
				cboard.setContents(strSelection, defaultClipboardOwner);
			}
			else 
			{
				selection = new ObjectSelection(obj);
				cboard.setContents(selection, defaultClipboardOwner);
			}
		}
		
		catch (ArgumentException e) 
		{
			throw e = new ArgumentException("Data could not be placed on the Clipboard.");
		}
		
		
	}


	// Clipboard owner that ignores the loss of ownership.
	static class ClipboardObserver implements ClipboardOwner 
	{
		public void lostOwnership(Clipboard clip, Transferable con){}
	}
}
