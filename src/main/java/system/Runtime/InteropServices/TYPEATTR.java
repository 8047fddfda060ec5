package system.Runtime.InteropServices;

import system.Guid;
import system.IntPtr;

/**
 * <para>The TYPEATTR structure defines the attributes of a type description.</para>
 **/
public class TYPEATTR extends system.ValueType{


	/**
	 * <para>The GUID for this type description.</para>
	 **/
public Guid guid;

	/**
	 * <para>The locale ID for this type.</para>
	 **/
public int lcid;

	/**
	 * <para>Reserved.</para>
	 **/
public int dwReserved;

	/**
	 * <para>The member ID of the constructor, or MEMBER_ID_NIL if there is none.</para>
	 **/
public int memidConstructor;

	/**
	 * <para>The member ID of the destructor, or MEMBER_ID_NIL if there is none.</para>
	 **/
public int memidDestructor;

	/**
	 * <para>Reserved.</para>
	 **/
public IntPtr lpstrSchema;

	/**
	 * <para>The size of instances of this type.</para>
	 **/
public int cbSizeInstance;

	/**
	 * <para>The kind of type.</para>
	 **/
public TYPEKIND typekind;

	/**
	 * <para>The number of functions.</para>
	 **/
public short cFuncs;

	/**
	 * <para>The number of variables/fields.</para>
	 **/
public short cVars;

	/**
	 * <para>The number of implemented interfaces.</para>
	 **/
public short cImplTypes;

	/**
	 * <para>The size of this type's virtual table.</para>
	 **/
public short cbSizeVft;

	/**
	 * <para>The alignment of the type.</para>
	 **/
public short cbAlignment;

	/**
	 * <para>A set of flags indicating how this type is used.</para>
	 **/
public TYPEFLAGS wTypeFlags;

	/**
	 * <para>The major version number assigned to this type.</para>
	 **/
public short wMajorVerNum;

	/**
	 * <para>The minor version number assigned to this type.</para>
	 **/
public short wMinorVerNum;

	/**
	 * <para>The TYPEDESC this type is an alias for.</para>
	 **/
public TYPEDESC tdescAlias;

	/**
	 * <para>The <c>IDLDESC</c> containing marshaling information for use inside another type.</para>
	 **/
public IDLDESC idldescType;


public static final String AN_iNET = "mscorlib";


/**
 * Creates the Guid, enum and descriptor fields so they are not null after construction.
 * lpstrSchema stays null, and the counts and sizes start at 0. The count fields are shorts, so
 * they hold at most 32767.
 */
public TYPEATTR(){
	guid = new Guid();
	typekind = new TYPEKIND();
	wTypeFlags = new TYPEFLAGS();
	tdescAlias = new TYPEDESC();
	idldescType = new IDLDESC();
}

/**
 * Static but not final, and initialised to -1 here, so it reads -1 unless reassigned.
 * memidConstructor and memidDestructor are compared against this value.
 */
public static int MEMBER_ID_NIL = -1;
}
