/*
 * Holds an array of font families that subclasses fill and get_Families returns; Dispose, its
 * IDisposable alias and Finalize all drop that array reference.
 */
package system.Drawing.Text;

import system.Drawing.FontFamily;
import system.IDisposable;
import system.Objectpeer;

public abstract class FontCollection extends Objectpeer implements IDisposable {
	public static final String AN_iNET = "system.drawing";

	protected FontFamily[] families;

	public FontFamily[] get_Families() {
		return families;
	}

	public void Dispose() {
		families = null;
	}

	public void Dispose_IDisposable() {
		Dispose();
	}

	public void Finalize() {
		try {
			Dispose();
		} finally {
			super.Finalize();
		}
	}

}
