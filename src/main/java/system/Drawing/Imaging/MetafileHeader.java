/*
 * Answers metafile header queries by choosing between two parts: IsWmf reads the wmf part's type
 * value and decides whether each getter reads the wmf part or the emf part. A new header gets
 * default parts whose wmf type is 0, so IsWmf is false and every getter reads emf. For example,
 * get_Type returns the EmfPlusDual instance, IsEmfPlus and IsEmfPlusDual are true, IsEmf is false,
 * and get_WmfHeader throws.
 */
package system.Drawing.Imaging;

import system.ArgumentException;
import system.Drawing.rectangle;
import system.Objectpeer;

/**
 * Defines a Metafile object by wrapping a metaheader and an enhanced metaheader
 * structure.
 */
public final class MetafileHeader extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	/**
	 * Both parts are public and start non-null; if both are set to null, every query throws
	 * ArgumentException through the null check or through IsWmf.
	 */
	public MetafileHeaderWmf wmf = new MetafileHeaderWmf();

	public MetafileHeaderEmf emf = new MetafileHeaderEmf();

	public MetafileType get_Type()
	{
		if (IsWmf())
			return wmf.type;

		return emf.type;
	}

	public int get_MetafileSize()
	{
		if (IsWmf())
			return wmf.size;

		return emf.size;
	}

	public int get_Version()
	{
		if (IsWmf())
			return wmf.version;

		return emf.version;
	}

	public float get_DpiX()
	{
		if (IsWmf())
			return wmf.dpiX;

		return emf.dpiX;
	}

	public float get_DpiY()
	{
		if (IsWmf())
			return wmf.dpiY;

		return emf.dpiY;
	}

	/**
	 * Builds a new rectangle from the chosen part on each call, so changing the result does not
	 * alter the header.
	 */
	public rectangle get_Bounds()
	{
		if (IsWmf())
			return new rectangle(wmf.X, wmf.Y, wmf.Width, wmf.Height);

		return new rectangle(emf.X, emf.Y, emf.Width, emf.Height);
	}

	public boolean IsWmf()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (wmf != null)
		{
			// 1 = Wmf, 2 = WmfPlaceable
			if ((wmf.type.value__ == 1)
					|| (wmf.type.value__ == 2))
				return true;
		}

		return false;
	}

	public boolean IsWmfPlaceable()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (wmf == null)
			return false;

		return wmf.type.value__ == 2;
	}

	public boolean IsEmf()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (emf == null)
			return false;

		return emf.type.value__ == 3;
	}

	/**
	 * The emf checks compare raw MetafileType values (Emf 3, EmfPlusOnly 4, EmfPlusDual 5). This
	 * one accepts 3 and above and IsEmfPlus accepts 4 and above, so any new value above 5 would
	 * pass both.
	 */
	public boolean IsEmfOrEmfPlus()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (emf == null)
			return false;

		return !(emf.type.value__ < 3);
	}

	public boolean IsEmfPlus()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (emf == null)
			return false;

		return !(emf.type.value__ < 4);
	}

	public boolean IsEmfPlusDual()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (emf == null)
			return false;

		return emf.type.value__ == 5;
	}

	public boolean IsEmfPlusOnly()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (emf == null)
			return false;

		return emf.type.value__ == 4;
	}

	/**
	 * Gives the same result as IsEmfPlus, including its exception when both parts are null.
	 */
	public boolean IsDisplay()
	{
		if (!IsEmfPlus())
			return false;

		return true;
	}

	/**
	 * Returns the part's own MetaHeader object, not a copy; a non-WMF header throws with a
	 * message, unlike the bare ArgumentException of the null check.
	 */
	public MetaHeader get_WmfHeader()
	{
		if (IsWmf())
			return wmf.WmfHeader;

		throw new ArgumentException("Invalid parameter used.");
	}

	public int get_EmfPlusHeaderSize()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (IsWmf())
			return wmf.EmfPlusHeaderSize;

		return emf.EmfPlusHeaderSize;
	}

	public int get_LogicalDpiX()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (IsWmf())
			return wmf.LogicalDpiX;

		return emf.LogicalDpiX;
	}

	public int get_LogicalDpiY()
	{
		if ((wmf == null) && (emf == null))
			throw new ArgumentException();

		if (IsWmf())
			return wmf.LogicalDpiY;

		return emf.LogicalDpiY;
	}
}
