/*
 * Cancellable event data for an input language change that has not yet happened, holding the
 * language, its culture and a system character set flag. The culture constructor resolves the
 * language through InputLanguage.FromCulture.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ComponentModel.CancelEventArgs;
import system.Globalization.CultureInfo;
import system.SR;

public class InputLanguageChangingEventArgs extends CancelEventArgs
{
	public static final String AN_iNET = "system.windows.forms";
	
	public InputLanguage inputLanguage;
	public CultureInfo culture;
	public boolean sysCharSet;

	public InputLanguageChangingEventArgs(CultureInfo culture, boolean sysCharSet)
    {
		inputLanguage = InputLanguage.FromCulture(culture);
		this.culture = culture;
		this.sysCharSet = sysCharSet;
    }

	public InputLanguageChangingEventArgs(InputLanguage inputLanguage, boolean sysCharSet)
    {
    	// A null language is rejected with an ArgumentException whose message comes from the
    	// InvalidNullArgument resource, formatted with the parameter name.
    	Object[] exce = null;
    	if (inputLanguage == null)
    	{
    		exce = new Object[1];
    		exce[0] = "inputLanguage";
    		throw new ArgumentException(SR.GetString("InvalidNullArgument"	,exce));
    	}
    	this.inputLanguage = inputLanguage;
    	culture = inputLanguage.get_Culture();
    	this.sysCharSet = sysCharSet;
    }

	public InputLanguage get_InputLanguage()
	{
		return inputLanguage;
	}
	
	public CultureInfo get_Culture()
	{
		return culture;
	}
	
	public boolean get_SysCharSet()
	{
		return sysCharSet;
	}
}
