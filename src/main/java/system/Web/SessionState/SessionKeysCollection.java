/*
 * Keeps named session values in the inherited name/object collection, and HttpSessionState
 * forwards its item, remove and clear calls here. Values can be read and written by name or by
 * position. Both setters skip the write when the current value and the new value are both null, so
 * assigning null to a missing name adds no entry.
 */
package system.Web.SessionState;

import system.Collections.Specialized.NameObjectCollectionBase;

public class SessionKeysCollection extends NameObjectCollectionBase {
	public static final String AN_iNET = "system.web";
	
	public Object get_Item(String name) {
        return BaseGet(name);
    }

    public void set_Item(String name, Object value) {
        Object item = BaseGet(name);
        // if item does not exist and new value is null, 
        // we do not have to add new value!
        if (item == null && value == null) {
            return;
        }
        BaseSet(name, value);
    }

    public Object get_Item(int index) {
        return BaseGet(index);
    }

    /**
     * The same rule as the name setter holds here: when the value now at this index reads as null
     * and the new value is null, nothing is written.
     */
    public void set_Item(int index, Object value) {
        Object item = BaseGet(index);
        if (item == null && value == null) {
            return;
        }
        BaseSet(index, value);
    }
    
    
    public String GetKey(int index) {
        return BaseGetKey(index);
    }

    public void Remove(String name) {
        BaseRemove(name);
    }

    public void RemoveAt(int index) {
        BaseRemoveAt(index);
    }

    public void Clear() {
        BaseClear();
    }
    
    public String toString() {
        return  "system.Web.SessionState.SessionKeysCollection";
    }
}
