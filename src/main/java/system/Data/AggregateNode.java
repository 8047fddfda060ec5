/*
 * An expression-tree node that computes an aggregate over one column. The rows come either from
 * the bound table itself (local) or from each row's children through a child relation. The
 * constructor maps the function id to both an Aggregate code and an AggregateType code. Bind
 * resolves the relation, table and column, and records the column in a shared dependency list.
 * Eval gathers the record index of each row and hands the indexes to DataColumn.GetAggregateValue.
 * Bind must come before any Eval, because every Eval rejects a node whose table is still null.
 */
package system.Data;

import system.Collections.arrayList;
import system.Objectpeer;
import system.array;
import system.math;
import system.string;

/**
 * <p>Title: system.Data.AggregateNode</p>
 */

public class AggregateNode extends ExpressionNode
{
    /**
     * These defaults are replaced by the constructor, which either sets both fields from the
     * function id or throws.
     */
    public AggregateType type = new AggregateType();
    public Aggregate aggregate = new Aggregate();
    public boolean local;
    public String relationName;
    public String columnName;
    public DataTable table;
    public DataColumn column;
    public DataRelation relation;

    public AggregateNode(FunctionId aggregateType, String columnName)
    {
        // With two arguments the node is local: it aggregates over the rows of the bound table,
        // with no relation.
        this(aggregateType, columnName, true, (String) null);
    }

        public AggregateNode(FunctionId aggregateType, String columnName,
                             String relationName)
    {
        // With three arguments the node aggregates over child rows. A null relation name makes
        // Bind require exactly one child relation.
        this(aggregateType, columnName, false, relationName);
    }

    public AggregateNode(FunctionId aggregateType, String columnName,
                         boolean local, String relationName)
    {
        // Aggregate keeps the function id as it is. For example, id 31 gives Aggregate 31 (Avg),
        // and the switch below sets type to Mean (5).
        aggregate = new Aggregate(aggregateType.value__);

        switch ((int) aggregateType.value__)
        {
            case 30:
                type = AggregateType.Sum;
                break;
            case 31:
                type = AggregateType.Mean;
                break;
            case 32:
                type = AggregateType.Min;
                break;
            case 33:
                type = AggregateType.Max;
                break;
            case 34:
                type = AggregateType.Count;
                break;
            case 35:
                type = AggregateType.StDev;
                break;
            case 37:
                type = AggregateType.Var;
                break;
            default:
                // Any other id throws UndefinedFunction, using the id as an index into
                // Function.FunctionName for the message.
                throw ExprException.UndefinedFunction(Function.FunctionName[(int)aggregateType.value__]);
         }
        this.local = local;
        this.relationName = relationName;
        this.columnName = columnName;
    }


    /// <devdoc>
    ///    <para>Binds this aggregate node to a table.</para>
    /// </devdoc>
    /// <internalonly/>

    public void Bind(DataTable table, arrayList list)
    {
        DataRelationCollection dataRelColl = null;
        DataTable tmpTable = null;
        DataColumn tmpColumn = null;

        // table cannot be a null value.
        if (table == null)
        {
            throw ExprException.AggregateUnbound(ToString());
        }

        if (local)
        {
            this.relation = null;
        }
        else
        {
            // Only the given table's child relations are searched, never its parent relations.
            dataRelColl = table.get_ChildRelations();
            // With no relation name, two or more child relations throw UnresolvedRelation and zero
            // throw AggregateUnbound, so exactly one is allowed.
            if (relationName == null)
            {
                // make sure that the table has one relation.
                if (dataRelColl.get_Count() > 1)
                {
                    throw ExprException.UnresolvedRelation(table.get_TableName(), ToString());
                }
                if (dataRelColl.get_Count() != 1)
                {
                    throw ExprException.AggregateUnbound(ToString());
                }
                this.relation = dataRelColl.get_Item(0);
            }
            else
            {
                this.relation = dataRelColl.get_Item(relationName);
            }
        }

        // When relation is null, which is always the case for a local node, the column is looked
        // up in the given table itself.
        if (this.relation != null)
        {
            tmpTable = this.relation.get_ChildTable();
        }
        else
        {
            tmpTable = table;
        }
        this.table = tmpTable;
        // The column name must exist in the chosen table; otherwise Bind throws UnboundName.
        this.column = tmpTable.get_Columns().get_Item(columnName);
        if (this.column == null)
        {
            throw ExprException.UnboundName(columnName);
        }

        int index;
        // A linear scan with Objectpeer.Equals keeps each column in the list only once. For
        // example, binding both Sum(Price) and Avg(Price) adds Price a single time.
        for (index = 0; index < list.get_Count(); index++)
        {
            tmpColumn = (DataColumn) list.get_Item(index);
            if (Objectpeer.Equals(this.column, tmpColumn))
            {
                break;
            }
        }
        if (index < list.get_Count())
        {
            return;
        }
        list.Add(this.column);
    }

    public Object Eval()
    {
        // Called without a row, only a local node can succeed. A non-local node throws
        // EvalNoContext because it needs a parent row.
        return Eval((DataRow) null, new DataRowVersion(1536));
    }

    public Object Eval(DataRow row, DataRowVersion version)
    {
        DataRow[] rowArr = null;
        if (table == null)
        {
            throw ExprException.AggregateUnbound(ToString());
        }
        if (local)
        {
            // A local node aggregates every row of the bound table, and the row argument is not
            // used. The version still decides which record of each row is read.
            rowArr = new DataRow[table.get_Rows().get_Count()];
            table.get_Rows().CopyTo(new array(rowArr), 0);
        }
        else
        {
            if (row == null)
            {
                throw ExprException.EvalNoContext();
            }
            if (relation == null)
            {
                throw ExprException.AggregateUnbound(ToString());
            }
            // The child rows are fetched through the bound relation, using the version the caller
            // asked for.
            rowArr = row.GetChildRows(this.relation, version);
        }

        // The swap from Proposed to Default happens after the child rows are fetched. The fetch uses the
        // caller's version, while the record lookup uses Default.
        if (version.value__ == DataRowVersion.Proposed.value__) version =
           new DataRowVersion(1536);

        // The index array has one slot per row. Its length first passes through math.checkUInt32
        // as an unsigned 32-bit value.
        int[] record =new int[math.checkUInt32(rowArr.length & 0xffffffffL)];
        for (int i = 0; i < rowArr.length; i++)
        {
            // Each row becomes its record index for the chosen version, in row order. For example,
            // three child rows give three indexes for GetAggregateValue.
            record[i] = rowArr[i].GetRecordFromVersion(version);
        }

        return this.column.GetAggregateValue(record, this.type);
        }

    /// <devdoc>
    ///    <para>Calculates the aggregate over the given records. Only local
    ///       aggregates can be computed this way.</para>
    /// </devdoc>
    /// <internalonly/>

    public Object Eval(int[] records)
    {
        // Here the caller supplies the record indexes directly, so only a local node is accepted.
        // A non-local node throws ComputeNotAggregate.
        if (this.table == null)
        {
            throw ExprException.AggregateUnbound(ToString());
        }

        if (this.local)
        {
            return this.column.GetAggregateValue(records, this.type);
        }
        else
        {
            throw ExprException.ComputeNotAggregate(ToString());
        }
    }

    /// <devdoc>
    ///    <para>Returns a string representation of this Node.<para>
    /// </devdoc>
    /// <internalonly/>

    public String ToString()
    {
        // A local Sum over Price gives "Sum([Price])". A child Count over Id gives
        // "Count(child([R]).[Id])" with relation R, or "Count(child.[Id])" with no relation name.
        String result = NameOf(aggregate) + "(";
        if (local)
        {
            result = string.Concat(result, "[", columnName, "])");
        }
        else
        {
            result = string.Concat(result, "child");
            if (relationName!= null)
            {
                result = string.Concat(result, "([", relationName, "])");
            }
            result = string.Concat(result, ".[", columnName, "])");
        }
        return result;
    }

    /// <devdoc>
    ///    <para>Indicates if this Node is a constant.</para>
    /// </devdoc>
    /// <internalonly/>

    public  boolean IsConstant()
    {
        return false;
    }

    /// <devdoc>
    ///    <para>Indicates if this Node is a constant for a given table.</para>
    /// </devdoc>
    /// <internalonly/>

    public boolean IsTableConstant()
    {
        // A local node reads only the whole table and never the current row, so its value is the
        // same for every row of that table.
        return this.local;
    }

    /// <devdoc>
    ///    <para>Indicates if this Node contains an aggregate within the scope the given table.</para>
    /// </devdoc>
    /// <internalonly/>

    public boolean HasLocalAggregate()
    {
        return this.local;
    }

    /// <devdoc>
    ///    <para>Indicates if this node depends on the given column.</para>
    /// </devdoc>
    /// <internalonly/>

    public boolean DependsOn(DataColumn column)
    {
        // The comparison uses the bound column, so before Bind runs this is false for any non-null
        // column.
        if (Objectpeer.Equals(this.column, column))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /// <devdoc>
    ///    <para>Optimizes the node.</para>
    /// </devdoc>
    /// <internalonly/>

    public ExpressionNode Optimize()
    {
        // Optimization returns the node unchanged; aggregates are never folded into constants.
        return this;
    }

    /// <devdoc>
    ///    <para>Returns the name of the given aggregate.</para>
    /// </devdoc>
    /// <internalonly/>

    public String NameOf(Aggregate aggregate)
    {
        // Codes with no case, such as None (-1) or the 0 of a default-built Aggregate, give
        // "Empty".
        switch ((int) aggregate.value__)
        {
            case 30:
                return "Sum";

            case 31:
                return "Avg";

            case 32:
                return "Min";

            case 33:
                return "Max";

            case 34:
                return "Count";

            case 35:
                return "StDev";

            case 37:
                return "Var";

            default:
                return "Empty";
        }
    }

    public static final String AN_iNET = "system.data";
}
