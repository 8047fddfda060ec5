/*
 * Kinds of content a rich text selection can hold, each a power of two with Empty as zero: Text 1,
 * Object 2, MultiChar 4 and MultiObject 8.
 */
package system.Windows.Forms;

public class RichTextBoxSelectionTypes
    extends system.Enum
{

    public static final String AN_iNET = "system.windows.forms";
    public final static RichTextBoxSelectionTypes Empty = new RichTextBoxSelectionTypes(0L);
    public final static RichTextBoxSelectionTypes MultiChar = new RichTextBoxSelectionTypes(4L);
    public final static RichTextBoxSelectionTypes MultiObject = new RichTextBoxSelectionTypes(8L);
    public final static RichTextBoxSelectionTypes Object = new RichTextBoxSelectionTypes(2L);
    public final static RichTextBoxSelectionTypes Text = new RichTextBoxSelectionTypes(1L);
    
    public RichTextBoxSelectionTypes()
    {
        // Sets the base's type field to 3, as the valued constructor does, and leaves the value to
        // the base class.
        super.type = 3;
    }
    public RichTextBoxSelectionTypes(long value)
    {
        super(value);
        super.type = 3;
    }
}
