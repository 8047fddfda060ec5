/*
 * Event data for an input language change: the language, its culture and a character set byte. The
 * culture constructor resolves the language with InputLanguage.FromCulture; the other reads the
 * culture from a language that must be non-null.
 */
package system.Windows.Forms;

import system.EventArgs;
import system.Globalization.CultureInfo;

public class InputLanguageChangedEventArgs extends EventArgs 
{
	public static final String AN_iNET = "system.windows.forms";
	
	public InputLanguage inputLanguage;
	public CultureInfo culture;
	public byte charSet;
	
	public InputLanguageChangedEventArgs(CultureInfo culture, byte charSet)
    {
		inputLanguage = InputLanguage.FromCulture(culture);
		this.culture = culture;
		this.charSet = charSet;
	}
	
	public InputLanguageChangedEventArgs(InputLanguage inputLanguage, byte charSet)
	{
	    this.inputLanguage = inputLanguage; 
		culture = inputLanguage.get_Culture();
		this.charSet = charSet; 		
	}
	
	public InputLanguage get_InputLanguage()
	{
		return inputLanguage;
	}
	
	public CultureInfo get_Culture()
	{
		return culture;
	}
	
	public byte get_CharSet()
	{
		return charSet;
	}
}
