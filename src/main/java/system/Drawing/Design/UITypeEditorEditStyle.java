/*
 * Enum-style class with three shared instances, None, Modal and DropDown, holding the values 1, 2
 * and 3; both constructors set the inherited type field to 3.
 */
package system.Drawing.Design;

public class UITypeEditorEditStyle extends system.Enum {
    public static final String AN_iNET = "system.drawing";
    public UITypeEditorEditStyle() {
    	this.type = 3;
    }

    public UITypeEditorEditStyle(long type) {
        super(type);
        this.type = 3;
    }

    public final static UITypeEditorEditStyle None = new UITypeEditorEditStyle( 0x00000001L);
    public final static UITypeEditorEditStyle Modal = new UITypeEditorEditStyle( 0x00000002L);
    public final static UITypeEditorEditStyle DropDown = new UITypeEditorEditStyle( 0x00000003L);
}
