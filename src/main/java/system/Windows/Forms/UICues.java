/*
 * Flag set for focus and keyboard cues as Enum-style instances: the Show bits are 1 and 2, the
 * Change bits are 4 and 8, and Shown (3) and Changed (12) are the ORs of each pair.
 */
package system.Windows.Forms;

//--------------UICues
public class UICues extends system.Enum
{

public final static String AN_iNET = "system.windows.forms";
    public UICues()
    {
        type       =3;
    }

    public UICues(long value)
    {
        super(value);
        type       =3;
    }

    public final static UICues ChangeFocus   = new UICues(4);
    public final static UICues ChangeKeyboard= new UICues(8);
    public final static UICues Changed       = new UICues(12);
    public final static UICues None          = new UICues(0);
    public final static UICues ShowFocus     = new UICues(1);
    public final static UICues ShowKeyboard  = new UICues(2);
    public final static UICues Shown         = new UICues(3);

}
