/*
 * Enum-style class naming four triangle directions as fixed instances over a long value, with Up
 * 0, Down 1, Left 2 and Right 3, and each constructor sets the base type code to 3.
 */
package system.Windows.Forms;

//--------------TriangleDirection
public class TriangleDirection extends system.Enum
{

public final static String AN_iNET = "system.windows.forms";
    public TriangleDirection()
    {
        type       =3;
    }

    public TriangleDirection(long value)
    {
        super(value);
        type       =3;
    }

    public final static TriangleDirection Down = new TriangleDirection(1);
    public final static TriangleDirection Left = new TriangleDirection(2);
    public final static TriangleDirection Right= new TriangleDirection(3);
    public final static TriangleDirection Up   = new TriangleDirection(0);

}
