/*
 * Restricts the candidates accepted by ForeignKeyConstraintEnumerator to foreign key constraints
 * whose related table is the table given at construction.
 */
package system.Data;

public class ParentForeignKeyConstraintEnumerator extends ForeignKeyConstraintEnumerator { 

    public DataTable table;
    
    public static final String AN_iNET = "system.data";

    public ParentForeignKeyConstraintEnumerator(DataSet dataSet, DataTable inTable) 
	{
        super(dataSet);
        this.table = inTable;
    }

    @Override
	public boolean IsValidCandidate(Constraint constraint) {
        // Any other constraint type, or null, is rejected.
        ForeignKeyConstraint key = (constraint instanceof ForeignKeyConstraint) ? (ForeignKeyConstraint)constraint : null;
        if (key == null) return false;     
        // The match is by reference, so a distinct table object with the same contents does not
        // count.
        return (key.get_RelatedTable() == this.table);
    }
}
