/*
 * Defines the RichTextBox stream-type values as shared constants over system.Enum, each wrapping a
 * numeric value from 0 to 4. Both constructors set the inherited type field to 3.
 */
package system.Windows.Forms;

/**
 * Specifies the types of RTF stream input/output operations that the <see cref="T:system.Windows.Forms.RichTextBox"></see> can perform.
 */

 public class RichTextBoxStreamType extends system.Enum {

	public static final String AN_iNET = "system.windows.forms";
	public static final RichTextBoxStreamType PlainText = new RichTextBoxStreamType(1);
	public static final RichTextBoxStreamType RichNoOleObjs = new RichTextBoxStreamType(2);
	/**
	 * RichText carries 0, lower than PlainText's 1, even though it is declared after it.
	 */
	public static final RichTextBoxStreamType RichText = new RichTextBoxStreamType(0);
	public static final RichTextBoxStreamType TextTextOleObjs = new RichTextBoxStreamType(3);
	public static final RichTextBoxStreamType UnicodePlainText = new RichTextBoxStreamType(4);
	
	public RichTextBoxStreamType() {
		super();
		this.type = 3;
	}
	
	public RichTextBoxStreamType(long v) {
		super(v);
		this.type = 3;
	}
}
