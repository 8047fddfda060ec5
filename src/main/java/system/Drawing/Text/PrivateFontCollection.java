/*
 * Builds a collection from TrueType font files that the caller adds one at a time. AddFontFile
 * parses each file with AWT, stores its font name in one vector and a FontFamily for its family in
 * a second vector, and skips names already stored. get_Families copies the family vector into the
 * inherited array. After Dispose, both methods throw ArgumentException instead of touching the
 * cleared vectors.
 */
package system.Drawing.Text;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import system.ArgumentException;
import system.Drawing.FontFamily;
import system.IntPtr;

public final class PrivateFontCollection extends FontCollection {
	public static final String AN_iNET = "system.drawing";

	/**
	 * FontFamily objects in insertion order, one per distinct font name added.
	 */
	private Vector fv;
	/**
	 * Font names already loaded, used for duplicate detection in AddFontFile.
	 */
	private Vector fnv;
	private boolean disFlag = false;

	public PrivateFontCollection() {
		this.fv = new Vector();
		this.fnv = new Vector();
	}

	public void AddFontFile(String fileName) {
		if (!(disFlag)) {
			FileInputStream fontStream = null;
			BufferedInputStream buffer;
			Font fontFromFile;
			boolean isExist = false;
			int vSize = fnv.size();
			try {
				fontStream = new FileInputStream(fileName);
				buffer = new BufferedInputStream(fontStream);
				// A missing file, an unreadable stream or a non-TrueType font all land in the
				// catch below and come out as ArgumentException.
				fontFromFile = Font.createFont(Font.TRUETYPE_FONT, buffer);
				String currName = fontFromFile.getName();
				// Duplicates are judged by font name, not family, so two files whose fonts share a
				// family but have different names each add an entry, and that family can appear
				// twice.
				for (int i = 0; i < vSize; i++) {
					if (((String) fnv.elementAt(i)).equals(currName)) {
						isExist = true;
						break;
					}
				}
				if (!(isExist)) {
					fnv.addElement(currName);
					fv.addElement(new FontFamily(fontFromFile.getFamily()));
				}
			}
			catch (Exception readFontFileException) {
				throw new ArgumentException("Invalid file path or unsupported font file");
			}
			finally {
				// The file stream is closed whether parsing succeeded or failed, and an error
				// while closing is ignored.
				if (fontStream != null) {
					try {
						fontStream.close();
					} catch (IOException closeException) {
					}
				}
			}
		} else {
			throw new ArgumentException("Invalid parameter used");
		}
	}

	public FontFamily[] get_Families() {
		if (!(disFlag)) {
			// A fresh array is built on each call, so an array returned earlier keeps its length
			// and contents when more fonts are added later.
			super.families = new FontFamily[fv.size()];
			int vsize = fv.size();
			for (int i = 0; i < vsize; i++) {
				super.families[i] = (FontFamily)fv.elementAt(i);
			}
			return super.families;
		} else {
			throw new ArgumentException("Invalid parameter used");
		}
	}

	/**
	 * The disposing argument is not read; clearing the vectors and setting disFlag makes later
	 * AddFontFile or get_Families calls throw ArgumentException.
	 */
	protected void Dispose(boolean disposing) {
		fv = null;
		fnv = null;
		families = null;
		disFlag = true;
	}

	public void Dispose() {
		Dispose(true);
	}

	public void AddMemoryFont(IntPtr address, int length) {
	}
}
