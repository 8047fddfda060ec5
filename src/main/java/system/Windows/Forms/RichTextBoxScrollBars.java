/*
 * Scroll bar choices for a rich text box as enum constants. Horizontal 1 and Vertical 2 combine
 * into Both 3, and each Forced value adds 16 to its plain counterpart: ForcedHorizontal 17,
 * ForcedVertical 18 and ForcedBoth 19.
 */
package system.Windows.Forms;

/**
 * Specifies whether scroll bars are displayed in a control.
 */
public class RichTextBoxScrollBars
    extends system.Enum
{

    public static final String AN_iNET = "system.windows.forms";
    public final static RichTextBoxScrollBars Both = new RichTextBoxScrollBars(3L);
    public final static RichTextBoxScrollBars ForcedBoth = new RichTextBoxScrollBars(19L);
    public final static RichTextBoxScrollBars ForcedHorizontal = new RichTextBoxScrollBars(17L);
    public final static RichTextBoxScrollBars ForcedVertical = new RichTextBoxScrollBars(18L);
    public final static RichTextBoxScrollBars Horizontal = new RichTextBoxScrollBars(1L);
    public final static RichTextBoxScrollBars None = new RichTextBoxScrollBars(0L);
    public final static RichTextBoxScrollBars Vertical = new RichTextBoxScrollBars(2L);
    
    /**
     * Both constructors set the base's type field to 3; only the valued one passes a value to the
     * base.
     */
    public RichTextBoxScrollBars()
    {
        super.type = 3;
    }
    public RichTextBoxScrollBars(long value)
    {
        super(value);
        super.type = 3;
    }
}
