/*
 * Holds the values of one result property as a read-only list whose contents are set at
 * construction. An indexed read turns any failure into ArgumentException, whether the index is out
 * of range or the stored value is itself an exception object.
 */
package system.DirectoryServices;

import system.ArgumentException;
import system.Collections.ReadOnlyCollectionBase;
import system.array;
import system.exception;

public class ResultPropertyValueCollection extends ReadOnlyCollectionBase {

	public static final String AN_iNET = "system.directoryservices";
	
	public ResultPropertyValueCollection() {
		
	}

    protected ResultPropertyValueCollection(Object[] values0) {
        // A null array is replaced with an empty one, which yields an empty collection rather than
        // a failure in AddRange.
        if(values0 == null) {
            values0 = new Object[0];
        }

        get_InnerList().AddRange(new array(values0));
    }

    public Object get_Item(int index) {
        try {
            Object value0 = get_InnerList().get_Item(index);
            if(value0  instanceof exception) {
                throw new ArgumentException();
            }
            return value0;
        }
        catch(Exception eSysRef) {
            throw new ArgumentException();
        }
    }

    public boolean Contains(Object value) {
        return get_InnerList().Contains(value);
    }

    public void CopyTo(Object[] value, int index) {
        get_InnerList().CopyTo(new array(value), index);
    }

    public int IndexOf(Object value) {
        return get_InnerList().IndexOf(value);
    }
}
