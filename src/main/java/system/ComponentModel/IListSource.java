/*
 * Declares a source that hands out an IList and reports whether it holds a list collection.
 */
package system.ComponentModel;

import system.Collections.IList;

public interface IListSource
{
	static final String AN_iNET = "system";

	public boolean get_ContainsListCollection_IListSource();

	public IList GetList_IListSource();
}
