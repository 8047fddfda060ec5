/*
 * Declares a parameter collection that adds lookup, replacement, membership, index and removal
 * keyed by parameter name to the positional IList operations.
 */
package system.Data;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IList;

public interface IDataParameterCollection extends IList, ICollection, IEnumerable
{
	public static final String AN_iNET = "system.data";
	

    /**
     * The item is typed as Object here, not as IDataParameter.
     */
    Object get_Item_IDataParameterCollection(String parameterName);
    void   set_Item_IDataParameterCollection(String parameterName, Object parameter);

    boolean Contains_IDataParameterCollection(String parameterName);
    int IndexOf_IDataParameterCollection(String parameterName);

    void RemoveAt_IDataParameterCollection(String parameterName);
}
