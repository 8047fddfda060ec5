/*
 * Records a layout kind, given directly or as a short wrapped in a new LayoutKind. Pack and Size
 * default to zero, and CharSet to a new CharSet, until assigned.
 */
package system.Runtime.InteropServices;

public class StructLayoutAttribute extends system.Attribute{

public StructLayoutAttribute(LayoutKind layoutKind){
	_val = layoutKind;
}

public StructLayoutAttribute(short layoutKind){
	_val = new LayoutKind(layoutKind);
}

public LayoutKind get_Value(){
	return _val;
}

public int Pack;

public int Size;

public CharSet CharSet = new CharSet();


public LayoutKind _val = new LayoutKind();

public static final String AN_iNET = "mscorlib";
}
