/*
 * Enum-like metafile types whose value__ runs from 0 to 5. MetafileHeader tests ranges of 3 and
 * above and 4 and above, so any new value must keep this ordering.
 */
package system.Drawing.Imaging;

public class MetafileType extends system.Enum
{

	public static final String AN_iNET = "system.drawing";

	public static MetafileType Invalid = new MetafileType(0x0);

	public static MetafileType Wmf = new MetafileType(0x1);

	public static MetafileType WmfPlaceable = new MetafileType(0x2);

	public static MetafileType Emf = new MetafileType(0x3);

	public static MetafileType EmfPlusOnly = new MetafileType(0x4);

	public static MetafileType EmfPlusDual = new MetafileType(0x5);

	public MetafileType()
	{
		type = 3;
	}

	public MetafileType(long value)
	{
		this.value__ = value;
		type = 3;
	}
}
