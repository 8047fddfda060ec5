/*
 * Bind resolves the reference once: it stores the column and, for a parent reference, the
 * relation, and it adds the column to the caller's dependency list. Eval then reads that column
 * from the row, or from the row's parent through the stored relation. kind selects the form: 1 is
 * parent, 2 is child, and anything else is the row's own column.
 */
package system.Data;

import system.DBNull;
import system.Collections.arrayList;

/**
 * A column of the row, or of its parent row through a relation: Name, [Unit Price],
 * Parent.Name, Parent(Rel).Name. A Child reference is only valid inside an aggregate.
 */
public class NameNode extends ExpressionNode
{
	public static final String AN_iNET = "system.data";

	public int kind;
	public String relationName;
	public String name;
	public DataColumn column;
	public DataRelation relation;

	public NameNode(int kind, String relationName, String name)
	{
		this.kind = kind;
		this.relationName = relationName;
		this.name = name;
	}

	public void Bind(DataTable table, arrayList list)
	{
		if (table == null)
			throw ExprException.ExpressionUnbound(ToString());
		if (kind == 2)
			throw ExprException.AggregateArgument();
		DataTable source = table;
		// Without a relation name, the table must have exactly one parent relation; with a name,
		// that relation must exist.
		if (kind == 1)
		{
			DataRelationCollection parents = table.get_ParentRelations();
			if (relationName == null)
			{
				if (parents.get_Count() != 1)
					throw ExprException.UnresolvedRelation(table.get_TableName(), ToString());
				relation = parents.get_Item(0);
			}
			else
				relation = parents.get_Item(relationName);
			if (relation == null)
				throw ExprException.UnresolvedRelation(table.get_TableName(), ToString());
			source = relation.get_ParentTable();
		}
		column = source.get_Columns().get_Item(name);
		if (column == null)
			throw ExprException.UnboundName(name);
		// Each column enters the list once, however often the expression names it.
		if (!list.Contains(column))
			list.Add(column);
	}

	public Object Eval()
	{
		throw ExprException.EvalNoContext();
	}

	public Object Eval(DataRow row, DataRowVersion version)
	{
		if (column == null)
			throw ExprException.ExpressionUnbound(ToString());
		if (row == null)
			throw ExprException.EvalNoContext();
		if (relation != null)
		{
			// Proposed is not passed to the parent; it becomes Default. The parent is read as
			// Original only when Original was asked for, else as Default. A row with no parent
			// gives DBNull.Value.
			DataRowVersion parentVersion = (version.value__ == DataRowVersion.Proposed.value__) ? DataRowVersion.Default : version;
			DataRow parent = row.GetParentRow(relation, parentVersion);
			if (parent == null)
				return DBNull.Value;
			return parent.get_Item(column, parentVersion.value__ == DataRowVersion.Original.value__ ? DataRowVersion.Original : DataRowVersion.Default);
		}
		return row.get_Item(column, version);
	}

	public Object Eval(int[] records)
	{
		// A bare column reference cannot be evaluated over a set of records.
		throw ExprException.ComputeNotAggregate(ToString());
	}

	public boolean IsConstant()
	{
		return false;
	}

	public boolean IsTableConstant()
	{
		return false;
	}

	public boolean HasLocalAggregate()
	{
		return false;
	}

	public boolean DependsOn(DataColumn other)
	{
		return column == other;
	}

	public ExpressionNode Optimize()
	{
		return this;
	}

	public String ToString()
	{
		// Example: kind 1, relation Rel and name Name give Parent(Rel).Name; kind 0 without a
		// relation gives just Name.
		String prefix = (kind == 1) ? "Parent" : (kind == 2) ? "Child" : "";
		if (relationName != null)
			prefix += "(" + relationName + ")";
		return (prefix.length() == 0) ? name : prefix + "." + name;
	}
}
