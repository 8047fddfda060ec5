/*
 * Evaluates a call to an expression function over its argument nodes. Bind, Optimize and the
 * constancy and dependency tests recurse through the arguments. Eval evaluates all arguments and
 * then dispatches on id in EvalFunction, except for Iif, which evaluates only the branch its
 * condition picks.
 */
package system.Data;

import system.Convert;
import system.DBNull;
import system.Int32;
import system.Type;
import system.Collections.arrayList;

/**
 * A call of a function of Function, e.g. IIF(Qty > 0, 'yes', 'no'), ISNULL(Name, ''),
 * LEN(Name), SUBSTRING(Name, 1, 3), TRIM(Name), CONVERT(Id, 'System.String'). Id -1 holds the
 * value list of IN.
 */
public class FunctionNode extends ExpressionNode
{
	public static final String AN_iNET = "system.data";

	public int id;
	public ExpressionNode[] arguments;

	public FunctionNode(int id, ExpressionNode[] arguments)
	{
		this.id = id;
		this.arguments = arguments;
	}

	public void Bind(DataTable table, arrayList list)
	{
		for (int i = 0; i < arguments.length; i++)
			arguments[i].Bind(table, list);
	}

	public Object Eval()
	{
		return Eval((DataRow) null, DataRowVersion.Default);
	}

	public Object Eval(DataRow row, DataRowVersion version)
	{
		// Only the chosen branch is evaluated, so in Iif(Qty = 0, 0, Total / Qty) the division is
		// never evaluated when Qty is 0.
		if (id == FunctionId.Iif.value__)
			return DataExpression.ToBoolean(arguments[0].Eval(row, version)) ? arguments[1].Eval(row, version) : arguments[2].Eval(row, version);
		Object[] values = new Object[arguments.length];
		for (int i = 0; i < values.length; i++)
			values[i] = arguments[i].Eval(row, version);
		return EvalFunction(values);
	}

	public Object Eval(int[] records)
	{
		// A plain function cannot be computed over a set of records; only aggregates can.
		throw ExprException.ComputeNotAggregate(ToString());
	}

	private Object EvalFunction(Object[] values)
	{
		switch (id)
		{
			case 38:
				// IsNull returns its second argument when the first is unknown.
				return DataExpression.IsUnknown(values[0]) ? values[1] : values[0];
			case 39:
				if (DataExpression.IsUnknown(values[0]))
					return DBNull.Value;
				// The type name, such as 'System.String', is resolved against "mscorlib"; an
				// unknown name throws.
				Type type = Type.GetType(Convert.ToString(values[1]), "mscorlib");
				if (type == null)
					throw ExprException.InvalidType(Convert.ToString(values[1]));
				return Convert.ChangeType(values[0], type);
		}
		// Every remaining function yields DBNull when its first argument is unknown.
		if (DataExpression.IsUnknown(values[0]))
			return DBNull.Value;
		String text = Convert.ToString(values[0]);
		switch (id)
		{
			case 4:
				return new Int32(text.length());
			case 40:
				return text.trim();
			case 16:
				// Positions are one-based. Substring('Hello', 2, 3) gives start 1 and end min(5,
				// 4), so "ell". A length that runs past the end is clipped, so Substring('Hi', 2,
				// 10) gives "i".
				int start = Convert.ToInt32(values[1]) - 1;
				int length = Convert.ToInt32(values[2]);
				// A start one past the last character is allowed and yields an empty string.
				if (start < 0 || start > text.length())
					throw ExprException.FunctionArgumentOutOfRange("index", "Substring");
				if (length < 0)
					throw ExprException.FunctionArgumentOutOfRange("length", "Substring");
				return text.substring(start, Math.min(text.length(), start + length));
			default:
				// Any other id, including the -1 of an IN list, ends up here.
				throw ExprException.UndefinedFunction(String.valueOf(id));
		}
	}

	public boolean IsConstant()
	{
		for (int i = 0; i < arguments.length; i++)
			if (!arguments[i].IsConstant())
				return false;
		return true;
	}

	public boolean IsTableConstant()
	{
		for (int i = 0; i < arguments.length; i++)
			if (!arguments[i].IsTableConstant())
				return false;
		return true;
	}

	public boolean HasLocalAggregate()
	{
		for (int i = 0; i < arguments.length; i++)
			if (arguments[i].HasLocalAggregate())
				return true;
		return false;
	}

	public boolean DependsOn(DataColumn column)
	{
		for (int i = 0; i < arguments.length; i++)
			if (arguments[i].DependsOn(column))
				return true;
		return false;
	}

	public ExpressionNode Optimize()
	{
		// Each argument is replaced in place by its optimized form, and the node itself is kept.
		for (int i = 0; i < arguments.length; i++)
			arguments[i] = arguments[i].Optimize();
		return this;
	}

	public String ToString()
	{
		// Id -1 has no name, so an IN list prints as just its parenthesized values.
		StringBuilder text = new StringBuilder((id >= 0) ? Function.FunctionName[id] : "");
		text.append('(');
		for (int i = 0; i < arguments.length; i++)
			text.append(i == 0 ? "" : ", ").append(arguments[i].ToString());
		return text.append(')').toString();
	}
}
