/*
 * Lists the font families installed on the local machine by asking AWT's local graphics
 * environment for family names and wrapping each name in a FontFamily.
 */
package system.Drawing.Text;

import java.awt.GraphicsEnvironment;

import system.Drawing.FontFamily;

public final class InstalledFontCollection extends FontCollection {
	public static final String AN_iNET = "system.drawing";

	public FontFamily[] get_Families() {
		GraphicsEnvironment env = null;
		env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] familyNames = env.getAvailableFontFamilyNames();
		int famLen = familyNames.length;
		// The inherited array is rebuilt on every call, with one entry per name in the
		// environment's order.
		super.families = new FontFamily[familyNames.length];
		for (int iLength = 0; iLength < famLen; iLength++) {
			super.families[iLength] = new FontFamily(familyNames[iLength]);
		}
		return super.families;
	}

	public String ToString() {
		return "System.Drawing.Text.InstalledFontCollection";
	}
}
