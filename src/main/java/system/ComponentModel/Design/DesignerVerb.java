/*
 * A MenuCommand that also carries display text, and ToString prefixes the base description with
 * that text. Every member throws NotSupportedException while sysinfo.UNSUPPORT is set.
 */
package system.ComponentModel.Design;

import system.NotSupportedException;
import system.eventHandler;
import system.string;

import utils.sysinfo;

public class DesignerVerb extends MenuCommand
{
	public static final String AN_iNET = "system";
	public String text;

	public String get_Text()
	{
		if (sysinfo.UNSUPPORT)
			throw new NotSupportedException();
		else
			return (text != null) ? text : "";
	}
	
	public String ToString()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return string.Concat(get_Text(), " : ", super.ToString());
	}

	public DesignerVerb(String text, eventHandler handler)
	{
		// Without an explicit ID the verb uses StandardCommands.VerbFirst, and the base
		// constructor sets its status to supported and enabled.
		super(handler, StandardCommands.VerbFirst);
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else 	this.text = text;
	}
	
	public DesignerVerb()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}


	public DesignerVerb(String text,eventHandler  handler,CommandID  startCommandID)
	{ 
		super(handler,startCommandID);
	if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	else this.text=text;
	}

}
