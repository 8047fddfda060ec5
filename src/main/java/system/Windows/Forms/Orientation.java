/*
 * Enumeration-style class with two constants, Horizontal as 0 and Vertical as 1, and both
 * constructors set type to 3.
 */
package system.Windows.Forms;

public class Orientation extends system.Enum {
	public final static String AN_iNET = "system.windows.forms";
	
	public static final Orientation Horizontal=new Orientation(0);
	
	public static final Orientation Vertical=new Orientation(1);
	public Orientation(){
		super();
		type=3;
	}
	
	
	public Orientation(long value){
		super(value);
		type=3;
	}
}
