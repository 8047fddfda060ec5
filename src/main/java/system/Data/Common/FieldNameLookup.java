/*
 * Copies the record's field names once at construction, so later changes to the record are not
 * seen, and maps a name to its ordinal by linear search.
 */
package system.Data.Common;

import system.IndexOutOfRangeException;
import system.Objectpeer;
import system.Data.IDataRecord;

/**
 * Finds a field of a data record by name: an exact match first, else one that differs only in
 * case.
 */
public class FieldNameLookup extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private String[] fieldNames;
	private int defaultLocaleID;

	public FieldNameLookup(IDataRecord reader, int defaultLocaleID)
	{
		fieldNames = new String[reader.get_FieldCount_IDataRecord()];
		for (int i = 0; i < fieldNames.length; i++)
			fieldNames[i] = reader.GetName_IDataRecord(i);
		this.defaultLocaleID = defaultLocaleID;
	}

	public int GetOrdinal(String fieldName)
	{
		if (fieldName == null)
			throw ADP.ArgumentNull("fieldName");
		// Exact matches are tried over all fields first, so "ID" wins over an earlier "id"; among
		// matches that differ only in case, the lowest ordinal wins.
		for (int i = 0; i < fieldNames.length; i++)
			if (fieldName.equals(fieldNames[i]))
				return i;
		for (int i = 0; i < fieldNames.length; i++)
			if (fieldName.equalsIgnoreCase(fieldNames[i]))
				return i;
		throw new IndexOutOfRangeException(fieldName);
	}
}
