/*
 * Mutable set of options for starting a process: file, arguments, verb, working directory, window
 * style, redirection flags, error dialog and environment. The String getters turn a null field
 * into "", while the setters store null as given. The fields are public, so a direct write skips
 * the accessors. The environment dictionary is copied from the current environment only when it is
 * first read.
 */
package system.Diagnostics;

import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.Specialized.StringDictionary;
import system.Objectpeer;
import system.WeakReference;
import system.environment;

public class ProcessStartInfo extends Objectpeer 
{

	public static final String AN_iNET = "system";
	public String fileName;
	public String arguments;
	public String directory;
	public String verb;
	/**
	 * Defaults are Normal window style and shell execution on. The redirection, error-dialog and
	 * no-window flags start false, and the parent handle starts at 0.
	 */
	public ProcessWindowStyle windowStyle = ProcessWindowStyle.Normal;
	public boolean errorDialog;
	public int errorDialogParentHandle;
	public boolean useShellExecute = true;
	public boolean redirectStandardInput;
	public boolean redirectStandardOutput;
	public boolean redirectStandardError;
	public boolean createNoWindow;
	/**
	 * Set only by the parent-process constructor; the other constructors leave it null.
	 */
	public WeakReference weakParentProcess;
	/**
	 * Stays null until get_EnvironmentVariables first fills it.
	 */
	public StringDictionary environmentVariables;

	public ProcessStartInfo()
	{
		super();
	}

	/**
	 * The parent is held through a WeakReference. The file name and arguments stay null, so their
	 * getters return "".
	 */
	public ProcessStartInfo(process parent)
	{
		weakParentProcess = new WeakReference(parent);
	}

	public ProcessStartInfo(String fileName)
	{
		this.fileName = fileName;
	}

	/**
	 * Either value may be null; the getters later return "" for it.
	 */
	public ProcessStartInfo(String fileName, String arguments)
	{
		this.fileName = fileName;
		this.arguments = arguments;
	}

	public String get_Verb()
	{
		// Example: after set_Verb(null), get_Verb returns "" rather than null.
		if (verb != null)
		    return verb;
		else
		    return "";
	}

	public void set_Verb(String value)
	{
		verb = value;
	}

	public String get_Arguments()
	{
		if (arguments != null)
		    return arguments;
		else
		    return "";
	}

	public void set_Arguments(String value)
	{
		arguments = value;
	}

	public boolean get_CreateNoWindow()
	{
		return createNoWindow;
	}

	public void set_CreateNoWindow(boolean value)
	{
		createNoWindow = value;
	}

	public StringDictionary get_EnvironmentVariables()
	{
		// The dictionary is built from the current environment on the first call only and kept in
		// the field, so edits made to a previously returned dictionary are preserved.
		if (environmentVariables == null)
		{
			// Each key and value from the environment is cast to String; an entry of any other
			// type would throw ClassCastException.
			IDictionary id = environment.GetEnvironmentVariables();
			IDictionaryEnumerator ie = id.GetEnumerator_IDictionary();
			// The dictionary is assigned to the field before it is filled, so the null check above
			// fails on every later call.
			environmentVariables = new StringDictionary();
			while (ie.MoveNext_IEnumerator())
				environmentVariables.Add((String) ie.get_Key_IDictionaryEnumerator(),
				    (String) ie.get_Value_IDictionaryEnumerator());
		}
		return environmentVariables;
	}

	public boolean get_RedirectStandardInput()
	{
		return redirectStandardInput;
	}

	public void set_RedirectStandardInput(boolean value)
	{
		redirectStandardInput = value;
	}

	public boolean get_RedirectStandardOutput()
	{
		return redirectStandardOutput;
	}

	public void set_RedirectStandardOutput(boolean value)
	{
		redirectStandardOutput = value;
	}

	public boolean get_RedirectStandardError()
	{
		return redirectStandardError;
	}

	public void set_RedirectStandardError(boolean value)
	{
		redirectStandardError = value;
	}

	public boolean get_UseShellExecute()
	{
		return useShellExecute;
	}

	public void set_UseShellExecute(boolean value)
	{
		useShellExecute = value;
	}

	public String[] get_Verbs()
	{
		return null;
	}

	public String get_FileName()
	{
		// Same null-to-"" rule as the other String getters.
		if (fileName != null)
		    return fileName;
		else
		    return "";
	}

	public void set_FileName(String value)
	{
		fileName = value;
	}

	/**
	 * Reads the directory field, which backs the WorkingDirectory accessors.
	 */
	public String get_WorkingDirectory()
	{
		if (directory != null)
		    return directory;
		else
		    return "";
	}

	public void set_WorkingDirectory(String value)
	{
		directory = value;
	}

	public boolean get_ErrorDialog()
	{
		return errorDialog;
	}

	public void set_ErrorDialog(boolean value)
	{
		errorDialog = value;
	}

	public int get_ErrorDialogParentHandle()
	{
		return errorDialogParentHandle;
	}

	public void set_ErrorDialogParentHandle(int value)
	{
		errorDialogParentHandle = value;
	}

	public ProcessWindowStyle get_WindowStyle()
	{
		return windowStyle;
	}

	public void set_WindowStyle(ProcessWindowStyle value)
	{
		windowStyle = value;
	}

}
