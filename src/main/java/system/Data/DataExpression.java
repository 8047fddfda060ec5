/*
 * Parses an expression string into an ExpressionNode tree and binds it to a table to resolve names
 * and collect the columns it reads. It then evaluates the tree for a row, over a set of records,
 * or as a row filter. Bind must run before any Evaluate, otherwise it throws. A blank expression
 * has no tree: it evaluates to DBNull.Value and, as a filter, accepts every row.
 */
package system.Data;

import system.BOolean;
import system.DBNull;
import system.Objectpeer;
import system.Type;
import system.Collections.arrayList;

/**
 * A parsed expression of a computed column, a row filter or Compute: its tree of nodes, bound
 * to a table, and the columns it reads.
 */
public class DataExpression extends Objectpeer implements IFilter
{
	public static final String AN_iNET = "system.data";

	public String originalExpression;
	public ExpressionNode expr;
	public DataTable table;
	public Type type;
	public boolean bound = false;
	public DataColumn[] dependency = new DataColumn[0];

	public DataExpression(String expression, DataTable table)
	{
		this(expression, table, null);
	}

	public DataExpression(String expression, DataTable table, Type type)
	{
		originalExpression = (expression == null) ? "" : expression;
		this.type = type;
		// A blank or whitespace-only string is not parsed, and expr stays null.
		if (originalExpression.trim().length() != 0)
			expr = new ExpressionParser(originalExpression).Parse();
		if (table != null)
			Bind(table);
	}

	/**
	 * Resolves the names of the expression against the table and records the columns read.
	 */
	public void Bind(DataTable table)
	{
		this.table = table;
		if (expr == null)
			return;
		arrayList list = new arrayList();
		// The tree adds each column it reads to the list. Optimize then runs on the bound tree,
		// and its result replaces the tree.
		expr.Bind(table, list);
		expr = expr.Optimize();
		// dependency is rebuilt on every Bind, so it reflects the latest table.
		dependency = new DataColumn[list.get_Count()];
		for (int i = 0; i < dependency.length; i++)
			dependency[i] = (DataColumn) list.get_Item(i);
		bound = true;
	}

	public DataColumn[] GetDependency()
	{
		return dependency;
	}

	public boolean DependsOn(DataColumn column)
	{
		for (int i = 0; i < dependency.length; i++)
			if (dependency[i] == column)
				return true;
		return false;
	}

	public boolean HasLocalAggregate()
	{
		return expr != null && expr.HasLocalAggregate();
	}

	/**
	 * True when the whole expression is one aggregate over the table, so every row has the same
	 * value.
	 */
	public boolean IsTableAggregate()
	{
		return expr instanceof AggregateNode && ((AggregateNode) expr).local;
	}

	public Object Evaluate()
	{
		return Evaluate((DataRow) null, DataRowVersion.Default);
	}

	public Object Evaluate(DataRow row, DataRowVersion version)
	{
		if (expr == null)
			return DBNull.Value;
		if (!bound)
			throw ExprException.ExpressionUnbound(originalExpression);
		Object result = expr.Eval(row, version);
		// A null result is returned as DBNull.Value.
		return (result == null) ? DBNull.Value : result;
	}

	public Object Evaluate(int[] records)
	{
		if (expr == null)
			return DBNull.Value;
		if (!bound)
			throw ExprException.ExpressionUnbound(originalExpression);
		return expr.Eval(records);
	}

	public boolean Invoke_IFilter(DataRow row, DataRowVersion version)
	{
		if (expr == null)
			return true;
		Object result = Evaluate(row, version);
		try
		{
			return ToBoolean(result);
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException from the conversion is reported as FilterConvertion, naming the
			// expression.
			throw ExprException.FilterConvertion(originalExpression);
		}
	}

	public static boolean IsUnknown(Object value)
	{
		// Matches the shared DBNull.Value and any other DBNull instance.
		return value == null || value == DBNull.Value || value instanceof DBNull;
	}

	/**
	 * An unknown value is false; a Boolean gives its value and a string is parsed.
	 */
	public static boolean ToBoolean(Object value)
	{
		if (IsUnknown(value))
			return false;
		if (value instanceof BOolean)
			return ((BOolean) value).value;
		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue();
		if (value instanceof String)
		{
			// Text is trimmed and compared ignoring case: " TRUE " gives true, while "1" or "yes"
			// throws.
			String text = ((String) value).trim();
			if (text.equalsIgnoreCase("true"))
				return true;
			if (text.equalsIgnoreCase("false"))
				return false;
		}
		throw ExprException.DatavalueConvertion(value, Type.GetType("System.Boolean", "mscorlib"));
	}
}
