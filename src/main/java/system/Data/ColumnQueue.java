/*
 * Keeps, for one owning DataTable, an ordered and growable array of computed columns, and
 * recomputes their values for a row. The constructors take a snapshot of the table's columns and
 * pass it to InitQueue. InitQueue walks expression dependencies recursively, so a computed column
 * is queued after the computed columns it depends on, and it also registers the column in the
 * queue of each other table it reads from. Evaluate walks the queue in that order and writes each
 * expression's result into the row, into related parent or child rows, or into every row of the
 * table for aggregates. AddColumn is the only method that grows the array, and Clear resets it.
 */
package system.Data;

import system.Objectpeer;
import system.array;
import system.math;

public class ColumnQueue
extends Objectpeer
{
	/**
	 * Table whose queue this is; Evaluate treats any queued column whose table differs from it as
	 * a column of a related table.
	 */
	public DataTable owner;
	/**
	 * Backing array; its length is the capacity, and only the first columnCount slots hold queued
	 * columns.
	 */
	public DataColumn[] columns;
	/**
	 * Number of filled slots in columns, which is also the index AddColumn writes to next.
	 */
	public int columnCount;
	public static final String AN_iNET = "system.data";
    
    public ColumnQueue ( )
    {
    	// Starts with room for two columns and no owner; AddColumn doubles the capacity as needed.
    	columns = new DataColumn[2];
    	columnCount = 0;
    }
    
    public ColumnQueue(DataTable table){
    	// Builds a fresh queue with no earlier queue to carry columns over from.
    	this ( table, (ColumnQueue)null );
    }

    public ColumnQueue(DataTable table, ColumnQueue old) {
        columns = new DataColumn[2];
        columnCount = 0;
        
        DataColumn[] InitQArray = null;
        
            // The column count, masked to its low 32 bits, sizes a snapshot array that CopyTo then
            // fills from the table's column collection.
            InitQArray = new DataColumn[math.checkUInt32( 
        		table.get_Columns().get_Count() & 0xFFFFFFFFL 
            )];
            
            table.get_Columns().CopyTo(new array( InitQArray ), 0);

        // owner must be set before InitQueue runs, because InitQueue compares each dependency's
        // table against it.
        owner = table;
        InitQueue(this, InitQArray);

        // Carries over the previous queue's columns that belong to other tables, since InitQueue
        // has just rebuilt the owner's own columns; columns whose table is null count as removed
        // and are skipped.
        if (old != null && old.columnCount !=0) {
            for (int i = 0; i < old.columnCount; i++) {
                // A null entry ends the copy early.
                if (old.columns[i] == null)
                    break;

                if (old.columns[i].get_Table() != null && !Objectpeer.Equals(old.columns[i].get_Table(), owner)) {
                    AddColumn(old.columns[i]);
                }
                
            }
        }
    }

    /**
     * Adds each computed column of cols to queue depth first. For example, with C = B * 2, B = A +
     * 1 and A plain, handling C recurses into {B}, which recurses into {A}; A is not computed, so
     * nothing is added for it. That call then adds B, and back in C's call C is added, giving the
     * queue order B, C.
     */
    public static void InitQueue(ColumnQueue queue, DataColumn[] cols)
    {
        DataColumn dc = null;
        DataColumn[] depends = null;
        int colCount;
        int dpCount;

        for (colCount = 0; colCount < cols.length; colCount++) {
            dc = cols[colCount];
            if (dc.get_Computed()) {
                depends = dc.get_DataExpression().GetDependency();
                for (dpCount = 0; dpCount < depends.length; dpCount++) {
                    if (!Objectpeer.Equals(depends[dpCount].get_Table(), queue.owner)) {
                        // When that other table's queue runs Evaluate, dc shows up there as a
                        // foreign column and is recomputed through the relation.
                        depends[dpCount].get_Table().get_Columns().columnQueue.AddColumn(dc); // Add to Other table column Queue
                    }
                }
                InitQueue(queue, depends); // Recursive call find other dependecies
                // A linear scan ensures a column reached through several dependents is queued only
                // once; when no match is found, dpCount ends equal to columnCount.
                for ( dpCount = 0; dpCount < queue.columnCount; dpCount++) 
                {
                    if (Objectpeer.Equals(queue.columns[dpCount], dc))// Duplication exist.
                        break;
                }
                	
                if (dpCount >= queue.columnCount) {
                    queue.AddColumn(dc); // Its a first cse. Add on Queue
                }
            }
        }
    }

    /**
     * Appends column and doubles the capacity when full: with 2 slots and 2 columns, a third add
     * copies into a 4-slot array, and a fifth add copies into 8 slots. Nulls and duplicates are
     * not rejected.
     */
    public void AddColumn(DataColumn column)
    {
        DataColumn[] newcolumns = null;
        int tempcount = 0;

        if (columnCount == columns.length) {
            newcolumns = new DataColumn[columnCount * 2];
            System.arraycopy ( columns, 0, newcolumns, 0, columnCount );
            columns = newcolumns;
        }
        
        tempcount = columnCount;
        columnCount++; 
        columns[tempcount] = column;
    }

    /**
     * Recomputes each version the row actually holds, where -1 marks a missing record; a row with
     * only a current record is evaluated once, as Current.
     */
    public void Evaluate(DataRow row)
    {
        // 256 = Original, 512 = Current, 1024 = Proposed
        if (row.oldRecord != -1) {
            Evaluate(row, new DataRowVersion( 256L ) );
        }
        
        if (row.newRecord != -1){
            Evaluate(row, new DataRowVersion( 512L ) );
        }
        
        if (row.tempRecord == -1){
            return;
        }
        
        Evaluate(row, new DataRowVersion( 1024L ) );
    }    


    /**
     * Walks the queue in order, so columns queued earlier are already updated when later
     * expressions read them. Each column takes one of three paths: a foreign column pushed through
     * relations, a local aggregate written to every row, or a plain expression for this row only.
     */
    public void Evaluate(DataRow row, DataRowVersion version)
    {
        DataRowVersion dVersion;
        DataRowVersion dVersion1 = null;
        DataColumn currentColumn = null;
        for (int index = 0; index < columnCount; index++) 
        {
            currentColumn = columns[index];

            if (currentColumn.get_Table() == null) // Column is removed already no need to process
            {
            	continue;
            }
            
            // Foreign column: its value lives in rows related to this row, so it is recomputed in
            // those rows and not in row.
            if (!Objectpeer.Equals(currentColumn.get_Table(), owner)) {
                // a Proposed (1024) version is evaluated as Default (1536)
                if (version.value__ != DataRowVersion.Proposed.value__ ) {
                    dVersion = version;
                }
                else {
                    // Related rows are still looked up with the version as passed; only the record
                    // written to uses dVersion.
                    dVersion = new DataRowVersion( 1536L );
                }

                // chech table of column with owner table, if it not owner table, check dependency then if needed
                int relationCount = owner.get_ParentRelations().get_Count(); // For All parent relation
                DataRelation parentRel = null;
                for ( int index1 = 0; index1 < relationCount; index1++) {
                    parentRel = owner.get_ParentRelations().get_Item(index1); // one by one
                    if (Objectpeer.Equals(parentRel.get_ParentTable(), currentColumn.get_Table())) { // if relation parent table and cloumn table equal then evaluate
                        // If no parent row exists in this version, there is nothing to update for
                        // this relation.
                        DataRow parentRow = row.GetParentRow(parentRel, version);
                        if ( parentRow != null ) { // if we get parent row in current version
                            currentColumn.set_Item(parentRow.GetRecordFromVersion(dVersion),currentColumn.get_DataExpression().Evaluate(parentRow, dVersion));
                        }
                    }
                }

                int childCount = owner.get_ChildRelations().get_Count(); // For All Child relation
                DataRelation childRel = null;
                for (int index2 = 0; index2 < childCount; index2++) {
                    childRel = owner.get_ChildRelations().get_Item( index2); // one by one
                    if (Objectpeer.Equals(childRel.get_ChildTable(), currentColumn.get_Table())) { // if relation childtable table and cloumn table equal then evaluate
                        // Every child row found in this version is recomputed, and null entries
                        // are skipped.
                        DataRow[] childRows = row.GetChildRows(childRel, version); // if we get child row in current version
                        for (int index3 = 0; index3 < childRows.length; index3++) {
                            if (childRows[index3] != null) {
                                currentColumn.set_Item(childRows[index3].GetRecordFromVersion(dVersion),currentColumn.get_DataExpression().Evaluate(childRows[index3], dVersion));
                            }
                        }
                    }
                }
            }
            else if (currentColumn.get_DataExpression().HasLocalAggregate()) {
                if (version.value__ != DataRowVersion.Proposed.value__ ) {
                    dVersion1 = version;
                }
                else {
                    dVersion1 = new DataRowVersion( 1536L );
                }

                // A table aggregate has one value for the whole table, so it is computed once from
                // row and written to every row; other local aggregates are evaluated per row. In
                // both cases every row of the column's table is rewritten.
                boolean isTableAggregate = currentColumn.get_DataExpression().IsTableAggregate();
                Object value = null;

                if (isTableAggregate) {
                    value = currentColumn.get_DataExpression().Evaluate(row, dVersion1);
                }

                // Snapshot of the column's table rows, sized from the row count masked to 32 bits.
                DataRow[] rows = new DataRow[math.checkUInt32( 
                    currentColumn.get_Table().get_Rows().get_Count() & 0xFFFFFFFFL 
                )];            		
                
                currentColumn.get_Table().get_Rows().CopyTo(new array( rows ), 0);

                for (int index2 = 0; index2 < rows.length; index2++)
                {
                    if (!isTableAggregate) {
                        value = currentColumn.get_DataExpression().Evaluate(rows[index2], dVersion1);
                    }

                    currentColumn.set_Item(rows[index2].GetRecordFromVersion(dVersion1), value);
                }
            }
            else {
                // Plain computed column: only row's record for the requested version is written.
                currentColumn.set_Item(row.GetRecordFromVersion(version), currentColumn.get_DataExpression().Evaluate(row, version));
            }
        }
    }
    
	/// <summary>
	/// Reset the column queue.
	/// </summary>
	public void Clear(){
		// Drops every queued column and returns to two slots; owner is kept.
		columns = new DataColumn[2];
		columnCount = 0;
	}
}
