/*
 * Keeps a table index and a constraint index across calls, so each GetNext resumes where the last
 * one stopped. GetConstraint returns the constraint found, or null once GetNext has returned
 * false.
 */
package system.Data;

import system.Objectpeer;

/**
 * Walks the constraints of every table of a DataSet, stopping at those that IsValidCandidate
 * accepts. Without a DataSet there is nothing to walk.
 */
public class ConstraintEnumerator extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DataSet dataSet;
	private int tableIndex = 0;
	private int constraintIndex = -1;
	private Constraint currentObject;

	public ConstraintEnumerator(DataSet dataSet)
	{
		this.dataSet = dataSet;
	}

	public boolean GetNext()
	{
		currentObject = null;
		if (dataSet == null)
			return false;
		while (tableIndex < dataSet.get_Tables().get_Count())
		{
			ConstraintCollection constraints = dataSet.get_Tables().get_Item(tableIndex).get_Constraints();
			// The index starts at -1 and is advanced before the bounds test, so the first look is
			// at position 0; when a table is exhausted, the walk moves to the next table with the
			// index reset.
			constraintIndex++;
			if (constraintIndex < constraints.get_Count())
			{
				Constraint candidate = constraints.get_Item(constraintIndex);
				if (IsValidCandidate(candidate))
				{
					currentObject = candidate;
					return true;
				}
				continue;
			}
			tableIndex++;
			constraintIndex = -1;
		}
		return false;
	}

	public Constraint GetConstraint()
	{
		return currentObject;
	}

	public boolean IsValidCandidate(Constraint constraint)
	{
		return true;
	}
}
