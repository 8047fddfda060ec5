/*
 * Declares a predicate that accepts or rejects a DataRow as seen in a given row version.
 */
package system.Data;

public interface IFilter
{
	public static final String AN_iNET = "system.data";

    boolean Invoke_IFilter(DataRow row, DataRowVersion version);
}
