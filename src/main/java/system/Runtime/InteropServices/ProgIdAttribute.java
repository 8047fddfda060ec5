/*
 * Keeps the string passed to the constructor, null included, and returns it from get_Value.
 */
package system.Runtime.InteropServices;

public class ProgIdAttribute extends system.Attribute{

public ProgIdAttribute(String progId){
	_val = progId;
}

public String get_Value(){
	return _val;
}


public String _val;

public static final String AN_iNET = "mscorlib";
}
