/*
 * Declares an overall error string plus a per-column error string looked up by column name.
 */
package system.ComponentModel;

public interface  IDataErrorInfo
{
	static final String AN_iNET = "system";

	String get_Error_IDataErrorInfo();

	String get_Item_IDataErrorInfo(String columnName);
}
