package system.Data;

/**
 * <p>Title: system.Data.ChildForeignKeyConstraintEnumerator</p>
 */

public class ChildForeignKeyConstraintEnumerator extends  ForeignKeyConstraintEnumerator
{
    public DataTable table;

    public ChildForeignKeyConstraintEnumerator(DataSet inDataSet, DataTable inTable)
    {
        super(inDataSet);

        this.table = inTable;
     }
   public static final String AN_iNET = "system.data";


    /// <devdoc>
    ///    <para>Return true if the constraint matches the desired role</para>
    /// </devdoc>
    /// <internalonly/>

    public boolean IsValidCandidate(Constraint constraint)
    {
        // Any constraint that is not a ForeignKeyConstraint is rejected. The table check is by
        // reference, not by equality.
        ForeignKeyConstraint fk = (constraint instanceof 
			 ForeignKeyConstraint ? 
			(ForeignKeyConstraint)constraint : 
			null);
        if (fk == null)
        {
            return false;
        }

        // is this constraint on the desired table?
        return (fk.get_Table() == this.table);
    }
}
