/*
 * Holds a major and minor version pair set by the constructor and returned unchanged by its two
 * getters.
 */
package system.Runtime.InteropServices;

public class PrimaryInteropAssemblyAttribute extends system.Attribute{

public PrimaryInteropAssemblyAttribute(int major, int minor){
	_major = major;
	_minor = minor;
}

public int get_MajorVersion(){
	return _major;
}

public int get_MinorVersion(){
	return _minor;
}


public int _major;
public int _minor;

public static final String AN_iNET = "mscorlib";
}
