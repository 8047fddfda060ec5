package system.Runtime.InteropServices;

/**
 * <para>The PARAMFLAG enumeration contains values that describe how a parameter is transferred between processes. Other than PARAMFLAG_NONE, these values can be combined using a bitwise-OR operation.</para>
 **/
public class PARAMFLAG extends system.Enum{


/**
 * <para>Does not specify whether the parameter passes or receives information.</para>
 **/
public static final PARAMFLAG PARAMFLAG_NONE = new PARAMFLAG(0);

	/**
	 * <para>This parameter is an input parameter to a function.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FIN = new PARAMFLAG(1);

	/**
	 * <para>This parameter is an output parameter of a function.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FOUT = new PARAMFLAG(2);

	/**
	 * <para>This parameter is a LCID. It is passed as a native data type, not a VARIANT.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FLCID = new PARAMFLAG(4);

	/**
	 * <para>This parameter is the return value of the member.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FRETVAL = new PARAMFLAG(8);

	/**
	 * <para>This parameter is optional.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FOPT = new PARAMFLAG(16);

	/**
	 * <para>This parameter has a default value.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FHASDEFAULT = new PARAMFLAG(32);

	/**
	 * <para>This parameter has custom data.</para>
	 **/
public static final PARAMFLAG PARAMFLAG_FHASCUSTDATA = new PARAMFLAG(64);


public static final String AN_iNET = "mscorlib";


/**
 * Leaves the value and type at the Enum superclass defaults.
 */
public PARAMFLAG(){

}

/**
 * Every named flag is built through this constructor, which sets type to 2 after the value is
 * stored. The named values are single bits from 1 to 64, so an OR of FIN and FOUT gives 3.
 */
public PARAMFLAG(long i){
	super(i);
	type = 2;
}
}
