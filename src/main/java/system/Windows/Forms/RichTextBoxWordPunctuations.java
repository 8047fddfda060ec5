/*
 * Defines the RichTextBox punctuation wrap settings as system.Enum constants with single-bit
 * values 128, 256 and 512, plus a combined value. Both constructors set the inherited type field
 * to 3.
 */
package system.Windows.Forms;

/**
 * Specifies whether <see cref="T:system.Windows.Forms.RichTextBox"></see> will wrap lines in the control at punctuation characters.
 */

public class RichTextBoxWordPunctuations extends system.Enum {
		public static final String AN_iNET = "system.windows.forms";
		/**
		 * 896 is 128 + 256 + 512, the bits of Level1, Level2 and Custom together.
		 */
		public static final RichTextBoxWordPunctuations All = new RichTextBoxWordPunctuations(896);
		public static final RichTextBoxWordPunctuations Custom = new RichTextBoxWordPunctuations(512);
		public static final RichTextBoxWordPunctuations Level1 = new RichTextBoxWordPunctuations(128);
		public static final RichTextBoxWordPunctuations Level2 = new RichTextBoxWordPunctuations(256);
		

		public RichTextBoxWordPunctuations () {
			super();
			this.type = 3;
		}
		
		public RichTextBoxWordPunctuations(long v) {
			super(v);
			this.type = 3;
		}

}
