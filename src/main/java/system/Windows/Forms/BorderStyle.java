/*
 * The three border styles a control can take, as enum constants holding 0, 1 and 2.
 */
package system.Windows.Forms;

public final class BorderStyle extends system.Enum {
	public BorderStyle(){ this.type = 3;}
	public BorderStyle(long val){ super(val); this.type = 3;}
	public static BorderStyle None = new BorderStyle(0);
	public static BorderStyle FixedSingle = new BorderStyle(1);
	public static BorderStyle Fixed3D = new BorderStyle(2);
	
	public static final String AN_iNET = "system.windows.forms";
}
