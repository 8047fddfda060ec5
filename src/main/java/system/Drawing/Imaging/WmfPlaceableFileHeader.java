package system.Drawing.Imaging;

import system.Objectpeer;

/**
 * The checksum covers 10 WORDs: key (2), hmf (1), the four bbox values (4), inch (1) and reserved
 * (2).
 */
public final class WmfPlaceableFileHeader extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	/* GDIP_WMF_KEY */
	private int key = 0x9ac6cdd7;

	/* Metafile HANDLE number (always 0) */
	private short hmf;

	/* Left coordinate in metafile units */
	private short bboxLeft;

	/* Top coordinate in metafile units */
	private short bboxTop;

	/* Right coordinate in metafile units */
	private short bboxRight;

	/* Bottom coordinate in metafile units */
	private short bboxBottom;

	/* Number of metafile units per inch */
	private short inch;

	/* Reserved	(always 0) */
	private int reserved = 0;

	/* Checksum value for previous 10 WORDs */
	private short checksum;

	public int get_Key()
	{
		return key;
	}

	public void set_Key(int val)
	{
		key = val;
	}

	public short get_Hmf()
	{
		return hmf;
	}

	public void set_Hmf(short val)
	{
		hmf = val;
	}

	public short get_BboxLeft()
	{
		return bboxLeft;
	}

	public void set_BboxLeft(short val)
	{
		bboxLeft = val;
	}

	public short get_BboxTop()
	{
		return bboxTop;
	}

	public void set_BboxTop(short val)
	{
		bboxTop = val;
	}

	public short get_BboxRight()
	{
		return bboxRight;
	}

	public void set_BboxRight(short val)
	{
		bboxRight = val;
	}

	public short get_BboxBottom()
	{
		return bboxBottom;
	}

	public void set_BboxBottom(short val)
	{
		bboxBottom = val;
	}

	public short get_Inch()
	{
		return inch;
	}

	public void set_Inch(short val)
	{
		inch = val;
	}

	public int get_Reserved()
	{
		return reserved;
	}

	public void set_Reserved(int val)
	{
		reserved = val;
	}

	public short get_Checksum()
	{
		return checksum;
	}

	/**
	 * Stored as given and never recomputed. A change to any covered field needs a matching
	 * checksum.
	 */
	public void set_Checksum(short val)
	{
		checksum = val;
	}
}
