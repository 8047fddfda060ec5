/*
 * Enum-style class listing six text rendering hints with values 0 through 5, from SystemDefault at
 * 0 to ClearTypeGridFit at 5; both constructors set the inherited type to 3.
 */
package system.Drawing.Text;

public class TextRenderingHint extends system.Enum {
	public static final String AN_iNET = "system.drawing";

	public static TextRenderingHint AntiAlias = new TextRenderingHint(4L);
	public static TextRenderingHint AntiAliasGridFit = new TextRenderingHint(3L);
	public static TextRenderingHint ClearTypeGridFit = new TextRenderingHint(5L);
	public static TextRenderingHint SingleBitPerPixel = new TextRenderingHint(2L);
	public static TextRenderingHint SingleBitPerPixelGridFit = new TextRenderingHint(1L);
	public static TextRenderingHint SystemDefault = new TextRenderingHint(0L);

	public TextRenderingHint() {
		this.type = 3;
	}

	public TextRenderingHint(long value) {
		super(value);
		this.type = 3;
	}
}
