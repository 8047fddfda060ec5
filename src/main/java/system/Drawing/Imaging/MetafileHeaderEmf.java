package system.Drawing.Imaging;

import system.Objectpeer;

/**
 * Default values for the enhanced-metafile part of MetafileHeader, whose getters read these
 * package-private fields directly.
 */
public class MetafileHeaderEmf extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	/**
	 * Refers to the shared static EmfPlusDual constant itself, not to a new instance.
	 */
	MetafileType type = MetafileType.EmfPlusDual;

	int size = 2848;

	int version = -608169983;

	EmfPlusFlags emfPlusFlags = new EmfPlusFlags(0x00);

	float dpiX = (float) 78.81696;

	float dpiY = (float) 81.27999;

	int X = 0x3;

	int Y = -5;

	int Width = 0xbc;

	int Height = 0xaf;

	int EmfPlusHeaderSize = 6881380;

	int LogicalDpiX = 1443908;

	int LogicalDpiY = 1443908;
}
