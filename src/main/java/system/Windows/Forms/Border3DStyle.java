/*
 * Named three-dimensional border styles as enum constants whose composite styles are unions of the
 * inner and outer flags.
 */
package system.Windows.Forms;

public final class Border3DStyle extends system.Enum {
	
	public Border3DStyle(){ this.type = 3;}
	public Border3DStyle(long val){ super(val); this.type = 3;}
	public static Border3DStyle RaisedOuter = new Border3DStyle(0x1);
	public static Border3DStyle SunkenOuter = new Border3DStyle(0x2);
	public static Border3DStyle RaisedInner = new Border3DStyle(0x4);
	/**
	 * Raised 0x5 is RaisedOuter 0x1 plus RaisedInner 0x4; likewise Etched 0x6, Bump 0x9 and Sunken
	 * 0xa each combine one outer flag with one inner flag.
	 */
	public static Border3DStyle Raised = new Border3DStyle(0x5);
	public static Border3DStyle Etched = new Border3DStyle(0x6);
	public static Border3DStyle SunkenInner = new Border3DStyle(0x8);
	public static Border3DStyle Bump = new Border3DStyle(0x9);
	public static Border3DStyle Sunken = new Border3DStyle(0xa);
	public static Border3DStyle Adjust = new Border3DStyle(0x2000);
	public static Border3DStyle Flat = new Border3DStyle(0x400a);
	
	public static final String AN_iNET = "system.windows.forms";
}
