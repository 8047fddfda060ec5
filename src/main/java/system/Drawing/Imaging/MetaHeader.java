/*
 * Holds the fields of a metafile header as plain private values with a getter and setter pair for
 * each; nothing is validated or derived, so any short or int is accepted. MetafileHeaderWmf owns
 * one instance and MetafileHeader.get_WmfHeader returns that same object, so setter calls on it
 * change what later callers see.
 */
package system.Drawing.Imaging;

import system.Objectpeer;

public class MetaHeader extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	private short type;

	private short headerSize;

	private short version;

	private int size;

	private short noObjects;

	private int maxRecord;

	private short noParameters;

	public short get_Type()
	{
		return type;
	}

	public void set_Type(short val)
	{
		type = val;
	}

	public short get_HeaderSize()
	{
		return headerSize;
	}

	public void set_HeaderSize(short val)
	{
		headerSize = val;
	}

	public short get_Version()
	{
		return version;
	}

	public void set_Version(short val)
	{
		version = val;
	}

	public int get_Size()
	{
		return size;
	}

	public void set_Size(int val)
	{
		size = val;
	}

	public short get_NoObjects()
	{
		return noObjects;
	}

	public void set_NoObjects(short val)
	{
		noObjects = val;
	}

	public int get_MaxRecord()
	{
		return maxRecord;
	}

	public void set_MaxRecord(int val)
	{
		maxRecord = val;
	}

	public short get_NoParameters()
	{
		return noParameters;
	}

	public void set_NoParameters(short val)
	{
		noParameters = val;
	}
}
