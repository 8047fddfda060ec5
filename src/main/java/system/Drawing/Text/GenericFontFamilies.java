/*
 * Enum-style class whose three shared instances carry the values 0, 1 and 2; both constructors
 * also set the inherited type field to 3.
 */
package system.Drawing.Text;

public class GenericFontFamilies extends system.Enum {
	public static final String AN_iNET = "system.drawing";

	public static GenericFontFamilies Monospace = new GenericFontFamilies(2L);
	public static GenericFontFamilies SansSerif = new GenericFontFamilies(1L);
	public static GenericFontFamilies Serif = new GenericFontFamilies(0L);

	public GenericFontFamilies() {
		this.type = 3;
	}

	public GenericFontFamilies(long value) {
		super(value);
		this.type = 3;
	}
}
