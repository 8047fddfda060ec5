/*
 * Abstract node of an expression tree. Subclasses implement binding to a DataTable, and evaluation
 * with no row, with a row and version, or over record numbers. They also implement the constant
 * tests and optimization. Static helpers classify a Type by comparing its full name with fixed CLR
 * type names. A null type becomes the empty string, so every predicate returns false and TypeOf
 * falls through to its default.
 */
package system.Data;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Type;

public abstract class ExpressionNode extends Objectpeer {

	public static final String AN_iNET = "system.data";

	public abstract boolean HasLocalAggregate();

	/**
	 * Default says the node uses no column; subclasses that read columns can override it.
	 */
	public boolean DependsOn(DataColumn column){
		return false;
	}
	// the basic contract of the Bind
	//
	public abstract void Bind(DataTable table, arrayList list);

	// the basic contract of the Eval
	//
	public abstract Object Eval();

	/**
	 * Evaluates against one row, reading the given row version.
	 */
	public abstract Object Eval(DataRow row, DataRowVersion version);

	/**
	 * Evaluates over a set of record numbers rather than a single row.
	 */
	abstract public Object Eval(int [] recordNos);

	// to check if the node is a constant node
	//
	public abstract boolean IsConstant();

	// to check if the node is constant at current context
	//
	abstract public boolean IsTableConstant();

	// optimization : returned new ExpressionNode could be a constant node
	//
	abstract public ExpressionNode Optimize();

	// TypeChecking functions
	//
	public static boolean IsInteger(Type t) {
		// Matching is on exact full names, so only these eight integral types pass; System.Char,
		// for one, does not.
		String typeName = (t != null) ? t.get_FullName() : "";

		if (typeName.equals("System.Int16"))
			return true;
		if (typeName.equals("System.Int32"))
			return true;
		if (typeName.equals("System.Int64"))
			return true;
		if (typeName.equals("System.UInt16"))
			return true;
		if (typeName.equals("System.UInt32"))
			return true;
		if (typeName.equals("System.UInt64"))
			return true;
		if (typeName.equals("System.SByte"))
			return true;
		if (typeName.equals("System.Byte"))
			return true;

		return false;
	}

	public static boolean IsSigned(Type t) {
		String typeName = (t != null) ? t.get_FullName() : "";

		if (typeName.equals("System.Int16"))
			return true;
		if (typeName.equals("System.Int32"))
			return true;
		if (typeName.equals("System.Int64"))
			return true;
		if (typeName.equals("System.SByte"))
			return true;
		// Floating types count as signed, so IsSigned(Double) is true through IsFloat.
		return IsFloat(t);
	}

	public static boolean IsUnsigned(Type t) {
		String typeName = (t != null) ? t.get_FullName() : "";

		if (typeName.equals("System.UInt16"))
			return true;
		if (typeName.equals("System.UInt32"))
			return true;
		if (typeName.equals("System.UInt64"))
			return true;
		if (typeName.equals("System.Byte"))
			return true;
		return false;
	}

	public static boolean IsNumeric(Type t) {
		if (ExpressionNode.IsFloat(t))
			return true;
		// Numeric means float or integral; e.g. System.Decimal passes through IsFloat.
		return IsInteger(t);
	}

	public static boolean IsFloat(Type t) {
		String typeName = (t != null) ? t.get_FullName() : "";

		if (typeName.equals("System.Single"))
			return true;
		if (typeName.equals("System.Double"))
			return true;
		if (typeName.equals("System.Decimal"))
			return true;
		return false;
	}

	/**
	 * Maps a type to a DataValueType code; several integral types share one code, e.g. Byte and
	 * Int64 both give 2.
	 */
	public static DataValueType TypeOf(Type datatype) {
		String  typeName = (datatype != null) ? datatype.get_FullName() : "";

		if (typeName.equals("System.DBNull"))
			return new DataValueType((long) 0);
		if (typeName.equals("System.Byte"))
			return new DataValueType((long) 2);
		if (typeName.equals("System.Int16"))
			return new DataValueType((long) 2);
		if (typeName.equals("System.Int32"))
			return new DataValueType((long) 2);
		if (typeName.equals("System.Int64"))
			return new DataValueType((long) 2);
		if (typeName.equals("System.Decimal"))
			return new DataValueType((long) 5);
		if (typeName.equals("System.Double"))
			return new DataValueType((long) 4);
		if (typeName.equals("System.Boolean"))
			return new DataValueType((long) 1);
		if (typeName.equals("System.String"))
			return new DataValueType((long) 3);

		// Any other name, including UInt32, SByte, Single and a null type, lands on code 6.
		return new DataValueType((long) 6);
	}

}
