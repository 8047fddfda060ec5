/*
 * Holds one script block's text together with the line and source file it came from. Line and file
 * are set by the constructor and read through getters only, while the text is supplied afterwards
 * through set_Script.
 */
package system.Web.UI;

import system.Objectpeer;

public class ScriptBlockData extends Objectpeer
{

	public String myScript;
	public String mySourceFileName;
	public int myLine;

	public  ScriptBlockData ()
	{
	}

	public  ScriptBlockData (int line, String fileName)
	{
		myLine = line;
		mySourceFileName = fileName;
	}

	public String get_Script ()
	{
		return myScript;
	}

	public void set_Script (String script)
	{
		myScript = script;
	}

	public int get_Line ()
	{
		return myLine;
	}

	public String get_SourceFileName ()
	{
		return mySourceFileName;
	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.ScriptBlockData";}
}
