/*
 * Exception raised when an update changed no row; its message constructor sets the HResult shown,
 * and set_Row stores the DataRow involved.
 */
package system.Data;

import system.SystemException;

/**
 * Raised by an adapter's Update when a command changed no row; carries the row concerned.
 */
public class DBConcurrencyException extends SystemException
{
	public static final String AN_iNET = "system.data";

	private DataRow dataRow;

	public DBConcurrencyException(String message)
	{
		super(message);
		this.set_HResult(-2146232011);
	}

	public void set_Row(DataRow value)
	{
		dataRow = value;
	}
}
