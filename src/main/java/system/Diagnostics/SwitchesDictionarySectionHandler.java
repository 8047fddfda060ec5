package system.Diagnostics;

import system.Configuration.DictionarySectionHandler;

/**
 * Each switch entry takes its key from the "name" attribute, and a value attribute must be
 * present.
 */
public class SwitchesDictionarySectionHandler extends DictionarySectionHandler
{
    public static final String AN_iNET = "system";

    /// <summary>
    /// Gets the name of the attribute that each key is located in.
    /// </summary>
    public String get_KeyAttributeName() {
        return "name";
    }

    /// <summary>
    /// Gets a value indicating whether the value attribute for each
    /// element is required.
    /// </summary>
    public boolean get_ValueRequired() {
        return true;
    }
}
