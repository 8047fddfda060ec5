package system.Drawing.Imaging;

import system.Objectpeer;
import system.Runtime.InteropServices.Marshal;
import system.Type;

/**
 * Default values for the WMF part of MetafileHeader; its type value 0 makes IsWmf false, so while
 * it stays 0 the getters read the emf part instead.
 */
public class MetafileHeaderWmf extends Objectpeer
{

	public static final String AN_iNET = "system.drawing";

	MetafileType type = new MetafileType(0);

	/**
	 * Computed by a type lookup and a size query each time an instance is built.
	 */
	int size = Marshal.SizeOf(Type.GetType(
			"System.Drawing.Imaging.MetafileHeaderWmf,system.drawing", null));

	int version = 0x0;

	EmfPlusFlags emfPlusFlags = new EmfPlusFlags(0x00);

	float dpiX = (float) 575;

	float dpiY = (float) 575;

	int X = 0;

	int Y = 0;

	int Width = 0;

	int Height = 0;

	MetaHeader WmfHeader = new MetaHeader();

	int EmfPlusHeaderSize = 0x0;

	int LogicalDpiX = 0x0;

	int LogicalDpiY = 0x0;
}
