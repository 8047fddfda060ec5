/*
 * Walks a DataSet's constraints through ConstraintEnumerator, accepting only foreign-key
 * constraints; GetForeignKeyConstraint returns the current one already cast.
 */
package system.Data;

public class ForeignKeyConstraintEnumerator extends ConstraintEnumerator
{
	public static final String AN_iNET = "system.data";

	public ForeignKeyConstraintEnumerator(DataSet dataSet)
	{
		super(dataSet);
	}

	public boolean IsValidCandidate(Constraint constraint)
	{
		return (constraint instanceof ForeignKeyConstraint);
	}

	public ForeignKeyConstraint GetForeignKeyConstraint()
	{
		return (ForeignKeyConstraint) GetConstraint();
	}
}
