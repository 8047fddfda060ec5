/*
 * Three-state enum for whether a selection has an attribute: All 1, None 0 and Mixed -1, the
 * negative value keeping Mixed apart from the other two.
 */
package system.Windows.Forms;

public class RichTextBoxSelectionAttribute
    extends system.Enum
{

    public static final String AN_iNET = "system.windows.forms";
    public final static RichTextBoxSelectionAttribute All = new RichTextBoxSelectionAttribute(1L);
    public final static RichTextBoxSelectionAttribute Mixed = new RichTextBoxSelectionAttribute(-1L);
    public final static RichTextBoxSelectionAttribute None = new RichTextBoxSelectionAttribute(0L);
    
    public RichTextBoxSelectionAttribute()
    {
        super.type = 3;
    }
    public RichTextBoxSelectionAttribute(long value)
    {
        super(value);
        super.type = 3;
    }
}
