/*
 * Gives case-insensitive hash codes by passing every key to one shared
 * CaseInsensitiveHashCodeProvider built with the invariant culture, so keys that differ only in
 * case hash alike.
 */
package system.Web.Util;

import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.IHashCodeProvider;
import system.Globalization.CultureInfo;
import system.Objectpeer;

public class SymbolHashCodeProvider extends Objectpeer
    implements IHashCodeProvider
{

    public SymbolHashCodeProvider()
    {
    }

    /**
     * Default is assigned in the static initializer, so it exists before any instance can call it.
     */
    public final int GetHashCode_IHashCodeProvider(Object key)
    {
        return Default.GetHashCode_IHashCodeProvider(key);
    }

    public static IHashCodeProvider Default;
    public static final String AN_iNET = "system.web";

    static 
    {
        Default = new CaseInsensitiveHashCodeProvider(CultureInfo.get_InvariantCulture());
    }
}
