/*
 * Reports an unusable printer, with a message built from the given PrinterSettings. It keeps those
 * settings and writes them to serialized data under the key "settings", and the serialization
 * constructor reads them back from that key.
 */
package system.Drawing.Printing;

import system.ArgumentNullException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.securityException;
import system.SystemException;
import system.Type;

public class InvalidPrinterException extends SystemException
{

	public static final String AN_iNET = "system.drawing";
	
	private PrinterSettings settings;
	
	public InvalidPrinterException(PrinterSettings settings)
	{
		// The message is made by a static helper because the base constructor must be called
		// before any field is set.
		super(GenerateMessage(settings));
		this.settings = settings;
	}
	
	protected InvalidPrinterException (SerializationInfo info, 
			StreamingContext context)
	{
		super(info, context);
		// Reads the entry that GetObjectData writes under the same key.
		this.settings = (PrinterSettings)info.GetValue("settings", Type.GetType("System.Drawing.Printing.PrinterSettings,system.drawing", null));
	}
	
	public void GetObjectData(SerializationInfo info, 
			StreamingContext context)
	{
		if (info == null)
		{
			throw new ArgumentNullException("info");
		}
		info.AddValue("settings", this.settings);
		super.GetObjectData(info, context);
	}
			
	private static String GenerateMessage(PrinterSettings settings)
	{
		String message = "";
		Object [] param = null;
		
		// A null settings object and a default-printer setting both produce the no-printers text.
		if (settings == null || settings.get_IsDefaultPrinter())
		{
			message = "No printers installed.";
		}
		else
		{
			// Reading the printer name can throw securityException; in that case the message omits
			// the name.
			try
			{
				message = settings.get_PrinterName() + " is a invalid printer.";
			}
			catch (securityException ee)
			{
				message = "InvalidPrinterException_InvalidPrinter : Can not tell printer name"; 
			}
		}
		
		return message;
	}
}
