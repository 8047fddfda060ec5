package system.Runtime.InteropServices;

import system.IntPtr;

/**
 * <para>The PARAMDESC structure describes a parameter and specifies data required to marshal the parameter between processes.</para>
 **/
public class PARAMDESC extends system.ValueType{


	/**
	 * <para>A pointer to the default value.</para>
	 **/
public IntPtr lpVarValue;

	/**
	 * <para>PARAMFLAG values describing how the parameter is passed.</para>
	 **/
public PARAMFLAG wParamFlags;


public static final String AN_iNET = "mscorlib";


/**
 * Sets wParamFlags to a new PARAMFLAG so it is not null after construction. lpVarValue stays null.
 */
public PARAMDESC(){
	wParamFlags = new PARAMFLAG();
}
}
