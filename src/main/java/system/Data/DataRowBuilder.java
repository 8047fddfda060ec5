/*
 * Carries a table and a record number into the DataRow constructor. The row ID starts at -1, the
 * value DataTable uses for a row that is not in its collection.
 */
package system.Data;

import system.Objectpeer;

/**
 * Carries the table and the proposed record from DataTable.NewRow to the DataRow constructor.
 */
public class DataRowBuilder extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public DataTable _table;
	public int _record;
	public int _rowID;

	public DataRowBuilder(DataTable table, int record)
	{
		_table = table;
		_record = record;
		_rowID = -1;
	}
}
