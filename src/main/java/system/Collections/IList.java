/*
 * Declares an index-addressed collection with get and set by int index, read-only and fixed-size
 * flags, and add, clear, contains, index lookup, insert and two forms of removal. Methods taking
 * an index declare ArgumentOutOfRangeException, and setting an item may also throw
 * NotSupportedException.
 */
package system.Collections;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.NotSupportedException;

public interface IList extends ICollection, IEnumerable{
	public static final String AN_iNET = "mscorlib";

	// Properties

	public void set_Item_IList(int index, Object value)
			throws NotSupportedException, ArgumentOutOfRangeException;
	
	public Object get_Item_IList(int index)
			throws ArgumentOutOfRangeException;
	
	boolean get_IsReadOnly_IList();

	boolean get_IsFixedSize_IList();
	

	// Methods

	int Add_IList(Object value);

	void Clear_IList();

	boolean Contains_IList(Object value);
	
	int IndexOf_IList(Object value);
	
	void Insert_IList(int index,
			Object value) throws ArgumentOutOfRangeException;

	void Remove_IList(Object value) throws ArgumentException;

	void RemoveAt_IList(int index) throws ArgumentOutOfRangeException;
}
