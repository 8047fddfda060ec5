/*
 * Expression declared as System.Boolean that accepts or rejects rows through the inherited
 * Invoke_IFilter.
 */
package system.Data;

/**
 * A row filter: the rows for which the expression is true.
 */
public class DataFilter extends DataExpression implements IFilter
{
	public static final String AN_iNET = "system.data";

	public DataFilter(String expression, DataTable table)
	{
		super(expression, table, system.Type.GetType("System.Boolean", "mscorlib"));
	}
}
