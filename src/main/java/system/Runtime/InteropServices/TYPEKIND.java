package system.Runtime.InteropServices;

/**
 * <para>The TYPEKIND enumeration values describe the type kind of a type description.</para>
 **/
public class TYPEKIND extends system.Enum{


/**
 * Holds the raw int value. The constants below all use the no-argument constructor, so none of
 * them passes a value here. They are static but not final, so code can reassign them.
 */
public int value__;

	/**
	 * <para>A set of enumerators.</para>
	 **/
public static TYPEKIND TKIND_ENUM =  new TYPEKIND();

	/**
	 * <para>A structure with no methods.</para>
	 **/
public static TYPEKIND TKIND_RECORD =  new TYPEKIND();

	/**
	 * <para>A module that can only have static functions and data.</para>
	 **/
public static TYPEKIND TKIND_MODULE =  new TYPEKIND();

	/**
	 * <para>An interface.</para>
	 **/
public static TYPEKIND TKIND_INTERFACE =  new TYPEKIND();

	/**
	 * <para>A set of methods and properties accessible through IDispatch::Invoke.</para>
	 **/
public static TYPEKIND TKIND_DISPATCH =  new TYPEKIND();

	/**
	 * <para>A class representing component objects.</para>
	 **/
public static TYPEKIND TKIND_COCLASS =  new TYPEKIND();

	/**
	 * <para>Another name for an existing type.</para>
	 **/
public static TYPEKIND TKIND_ALIAS =  new TYPEKIND();

	/**
	 * <para>A union, all of whose members have an offset of zero.</para>
	 **/
public static TYPEKIND TKIND_UNION =  new TYPEKIND();

	/**
	 * <para>The end of the enumeration.</para>
	 **/
public static TYPEKIND TKIND_MAX =  new TYPEKIND();


/**
 * TKIND_MAX marks the end of the list and is not a type kind of its own.
 */
public static final String AN_iNET = "mscorlib";
}
