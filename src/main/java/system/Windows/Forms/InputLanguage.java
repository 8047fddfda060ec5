package system.Windows.Forms;

import java.awt.im.InputContext;
import java.util.Locale;

import system.Globalization.CultureInfo;
import system.IntPtr;
import system.Objectpeer;

public class InputLanguage extends Objectpeer {
    public static final String AN_iNET = "system.windows.forms";
    private CultureInfo cultureInfo = null;
    private static InputLanguage curinputLanguage = null;
    /**
     * Static and shared by all instances. The static inputlanguage field below is created during
     * class loading and already overwrites this with the default locale's country code.
     */
    private static String layoutName = "Chinese";

    private InputContext javainput = InputContext.getInstance();

    /**
     * Default Constructor
     */
    InputLanguage() {
	initLanguage();
    }

    /**
     * To get the Culture
     */
    private void initLanguage() {
	// cultureInfo stays null when the locale has no country, and get_Culture then retries this on
	// each call. layoutName is overwritten even when the country is empty.
	Locale locale = javainput.getLocale();

	String cou = locale.getCountry();

	if (!cou.equals("")) {
	    cultureInfo = new CultureInfo(locale.getLanguage() + "-" + cou);
	}
	layoutName = locale.getCountry();

    }

    /**
     * Get the property of "Culture"
     * 
     */
    public CultureInfo get_Culture() {
	if (cultureInfo == null) {
	    initLanguage();
	}
	return this.cultureInfo;
    }

    /**
     * Get the property of "CurrentInputLanguage"
     * 
     */
    public static InputLanguage get_CurrentInputLanguage() {
	// Created lazily. Current and Default hand out the same instance.
	if (curinputLanguage == null) {
	    curinputLanguage = new InputLanguage();
	}
	return curinputLanguage;
    }

    /**
     * Set the property of "CurrentInputLanguage"
     * 
     */
    public static void set_CurrentInputLanguage(InputLanguage inputlanguage) {
    }

    /**
     * Get the property of "DefaultInputLanguage"
     * 
     */
    public static InputLanguage get_DefaultInputLanguage() {
	if (curinputLanguage == null) {
	    curinputLanguage = new InputLanguage();
	}
	return curinputLanguage;
    }

    /**
     * Get the property of "Handle"
     * 
     */

    public IntPtr get_Handle() {
	return new IntPtr(this);
    }

    /**
     * Get the property of "InstalledInputLanguages"
     * 
     */
    // should be a collection,but in this version is not supported;
    public static InputLanguageCollection get_InstalledInputLanguages() {
	// Always returns null.
	try {
	    throw new Exception(
		    "Exception: The version cann't support the property: 'InstalledInputLanguages'");
	} catch (Exception e) {
	    return null;
	}

    }

    /**
     * Get the property of "LayoutName"
     * 
     */
    public String get_LayoutName() {
	return layoutName;
    }

    /**
     * compare method
     * 
     */
    public boolean Equals(InputLanguage inputlanguage) {
	if (inputlanguage == null) {
	    return false;
	} else {
	    return this == inputlanguage;
	}
    }

    /**
     * compare method
     * 
     */
    public boolean Equals(Object value) {
	if (!(value instanceof InputLanguage)) {
	    return false;
	}
	return Equals((InputLanguage) value);
    }

    /**
     * Declared after layoutName, so its constructor runs with layoutName already initialised.
     * FromCulture returns this instance when its culture matches.
     */
    private static InputLanguage inputlanguage = new InputLanguage();

    /**
     * Get an input language object for the specified culture
     * 
     */
    public static InputLanguage FromCulture(CultureInfo culture) {

	// On a culture change this returns a new instance with the new culture. layoutName becomes
	// the display country of the last available locale with the same language, or "unknow" if none
	// matches.
	if (inputlanguage.cultureInfo != null && inputlanguage.cultureInfo.equals(culture)) {
	    return inputlanguage;
	} else {
	    InputLanguage result = new InputLanguage();
	    Locale[] localearray = Locale.getAvailableLocales();
	    int len = localearray.length;
	    layoutName = "unknow";

	    for (int i = 0; i < len; i++) {
		if (localearray[i].getLanguage().equals(
			culture.get_TwoLetterISOLanguageName())) {
		    layoutName = localearray[i].getDisplayCountry();
		}
	    }

	    result.cultureInfo = culture;
	    return result;
	}
    }

    /**
     * overrider the object method GetHashCode
     * 
     */
    public int GetHashCode() {
	// A constant hash is consistent with any Equals result.
	return 0;
    }
}
