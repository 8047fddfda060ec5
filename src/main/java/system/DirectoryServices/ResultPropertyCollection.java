/*
 * Maps property names to their value collections, storing and looking up every key in lower case
 * so that names match whatever their letter case. Add is protected, so entries come from this
 * class, subclasses or the package. Readers use get_Item, Contains, and the key and value views.
 */
package system.DirectoryServices;

import system.Collections.DictionaryBase;
import system.Collections.ICollection;
import system.array;

public class ResultPropertyCollection extends DictionaryBase {

	public static final String AN_iNET = "system.directoryservices";

    /**
     * For example, get_Item("ADsPath") and get_Item("adspath") both read the key "adspath".
     */
    public ResultPropertyValueCollection get_Item(String propertyName) {
        Object key0 = propertyName.toLowerCase();
        return (ResultPropertyValueCollection) get_InnerHashtable().get_Item(key0);
    }

    public ICollection get_PropertyNames() {
        return get_Dictionary().get_Keys_IDictionary();
    }

    public ICollection get_Values() {
        return get_Dictionary().get_Values_IDictionary();
    }

    public boolean Contains(String propertyName) {
        return get_Dictionary().Contains_IDictionary(propertyName.toLowerCase());
    }

    /**
     * Copies the value collections, not the names, into the Java array starting at index.
     */
    public void CopyTo(ResultPropertyValueCollection[] array, int index) {
        get_Dictionary().get_Values_IDictionary().CopyTo_ICollection(new array(array), index);
    }

    protected void Add(String logicalName, ResultPropertyValueCollection values) {
        get_Dictionary().Add_IDictionary(logicalName.toLowerCase(), values);
    }
}
