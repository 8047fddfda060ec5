/*
 * Enum constants for rich text search options, each a distinct power of two with None as zero, so
 * no two options share a bit.
 */
package system.Windows.Forms;

public class RichTextBoxFinds
    extends system.Enum
{

    public static final String AN_iNET = "system.windows.forms";
    public final static RichTextBoxFinds MatchCase = new RichTextBoxFinds(4L);
    public final static RichTextBoxFinds NoHighlight = new RichTextBoxFinds(8L);
    public final static RichTextBoxFinds None = new RichTextBoxFinds(0L);
    public final static RichTextBoxFinds Reverse = new RichTextBoxFinds(16L);
    public final static RichTextBoxFinds WholeWord = new RichTextBoxFinds(2L);
    
    public RichTextBoxFinds()
    {
        // Sets the base's type field to 3, as the valued constructor does, and leaves the value to
        // the base class.
        super.type = 3;
    }
    public RichTextBoxFinds(long value)
    {
        super(value);
        super.type = 3;
    }
}
