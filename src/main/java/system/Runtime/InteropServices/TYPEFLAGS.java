package system.Runtime.InteropServices;

/**
 * <para>The TYPEFLAGS enumeration values describe attributes that indicate how a type should be used. These flags are the values of the wTypeFlags field in a TYPEATTR.</para>
 **/
public class TYPEFLAGS extends system.Enum{


/**
 * Holds the raw short value. Every constant below uses the no-argument constructor, so none of
 * them passes a value here. They are static but not final, so code can reassign them.
 */
public short value__;

/**
 * <para>The type describes an application object.</para>
 **/
public static TYPEFLAGS TYPEFLAG_FAPPOBJECT = new TYPEFLAGS();

	/**
	 * <para>Instances of the type can be created.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FCANCREATE = new TYPEFLAGS();

	/**
	 * <para>The type is licensed.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FLICENSED = new TYPEFLAGS();

	/**
	 * <para>The type is predefined.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FPREDECLID = new TYPEFLAGS();

	/**
	 * <para>The type is hidden.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FHIDDEN = new TYPEFLAGS();

	/**
	 * <para>The type is a control.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FCONTROL = new TYPEFLAGS();

	/**
	 * <para>The interface supports both IDispatch and direct vtable binding.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FDUAL = new TYPEFLAGS();

	/**
	 * <para>The interface type cannot add members.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FNONEXTENSIBLE = new TYPEFLAGS();

	/**
	 * <para>The interface is compatible with OLE automation.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FOLEAUTOMATION = new TYPEFLAGS();

	/**
	 * <para>The type should not be accessible from macro languages.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FRESTRICTED = new TYPEFLAGS();

	/**
	 * <para>The interface type supports aggregation.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FAGGREGATABLE = new TYPEFLAGS();

	/**
	 * <para>The interface type is replaceable.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FREPLACEABLE = new TYPEFLAGS();

	/**
	 * <para>The interface type derives from IDispatch.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FDISPATCHABLE = new TYPEFLAGS();

	/**
	 * <para>The interface type cannot be natively bound. This flag is intended for languages that do not support early binding.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FREVERSEBIND = new TYPEFLAGS();

	/**
	 * <para>The interface uses a proxy/stub library.</para>
	 **/
public static TYPEFLAGS TYPEFLAG_FPROXY = new TYPEFLAGS();


/**
 * Flags are meant to be stored in TYPEATTR.wTypeFlags, which its constructor sets to a new
 * TYPEFLAGS.
 */
public static final String AN_iNET = "mscorlib";
}
