/*
 * Declares one query, get_IsNull_INullable, for whether a value is null.
 */
package system.Data.SqlTypes;

public interface INullable
{

	public static final String AN_iNET="system.data";

	public boolean get_IsNull_INullable();

}
