package system.Runtime.InteropServices;

import system.Guid;

/**
 * <para>The STATSTG structure specifies the information obtained with the IStream::Stat method.</para>
 **/
public class STATSTG extends system.ValueType{


	/**
	 * <para>The name of the stream disposed of by the caller.</para>
	 **/
public String pwcsName;

	/**
	 * <para>The type of the storage unit, as specified by a STGTY enumeration.</para>
	 **/
public int type;

	/**
	 * <para>The size of a stream in bytes.</para>
	 **/
public long cbSize;

	/**
	 * <para>The date and time of the last modification to the stream.</para>
	 **/
public FILETIME mtime;

	/**
	 * <para>The date and time the stream was created.</para>
	 **/
public FILETIME ctime;

	/**
	 * <para>The date and time of the last access to the storage unit.</para>
	 **/
public FILETIME atime;

	/**
	 * <para>The access mode of the stream.</para>
	 **/
public int grfMode;

	/**
	 * <para>The locks supported by the stream.</para>
	 **/
public int grfLocksSupported;

	/**
	 * <para>CLSID of the application editing the stream.</para>
	 **/
public Guid clsid;

	/**
	 * <para>Indicating bits from the IStorage::SetStateBits method.</para>
	 **/
public int grfStateBits;

	/**
	 * <para>Reserved for future use.</para>
	 **/
public int reserved;


public static final String AN_iNET = "mscorlib";


/**
 * Creates the three FILETIME fields and the Guid so they are not null right after construction.
 * pwcsName stays null and the numeric fields start at zero.
 */
public STATSTG(){
	mtime = new FILETIME();
	ctime = new FILETIME();
	atime = new FILETIME();
	clsid = new Guid();
}
}
