package system.Runtime.InteropServices;

import system.Guid;

/**
 * <para>The TYPELIBATTR structure contains the attributes of a type library.</para>
 **/
public class TYPELIBATTR extends system.ValueType{

/**
 * Created by the constructor, so it is not null after construction.
 */
public Guid guid;

	/**
	 * <para>A LCID specifying the initial locale of the type library at creation.</para>
	 **/
public int lcid;

	/**
	 * <para>A SYSKIND value, specifying the target operating system for this type library.</para>
	 **/
public SYSKIND syskind;

	/**
	 * <para>The major version number.</para>
	 **/
public short wMajorVerNum;

	/**
	 * <para>The minor version number.</para>
	 **/
public short wMinorVerNum;

	/**
	 * <para>A LIBFLAGS value specifying the library flags.</para>
	 **/
public LIBFLAGS wLibFlags;


public static final String AN_iNET = "mscorlib";


/**
 * Creates guid, syskind and wLibFlags so they are not null. lcid and both version numbers start at
 * 0.
 */
public TYPELIBATTR(){
	guid = new Guid();
	syskind = new SYSKIND();
	wLibFlags = new LIBFLAGS();
}
}
