/*
 * Plain holder for one image property: an id, a type code, a byte array and a separate length,
 * each with a getter and setter.
 */
package system.Drawing.Imaging;

import system.Objectpeer;

public final class PropertyItem extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	private int id;

	/* length of data in bytes */
	private int len;

	private short type;

	/* the actual data */
	private byte[] value;

	public int get_Id()
	{
		return id;
	}

	public void set_Id(int val)
	{
		id = val;
	}

	public int get_Len()
	{
		return len;
	}

	public void set_Len(int val)
	{
		len = val;
	}

	public short get_Type()
	{
		return type;
	}

	public void set_Type(short val)
	{
		type = val;
	}

	/**
	 * Returns the stored array itself, and set_Value_U0 stores the caller's array without touching
	 * len, so set the length and the value together.
	 */
	public byte[] get_Value()
	{
		return this.value;
	}

	public void set_Value_U0(byte[] val)
	{
		value = val;
	}
}
