/*
 * Flag enum for implemented-type attributes whose four values are single bits (1, 2, 4, 8). Unlike
 * FUNCFLAGS, its long constructor does not set the type marker.
 */
package system.Runtime.InteropServices;

public class IMPLTYPEFLAGS extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final IMPLTYPEFLAGS IMPLTYPEFLAG_FDEFAULT = new IMPLTYPEFLAGS(
			1L);

	public static final IMPLTYPEFLAGS IMPLTYPEFLAG_FSOURCE = new IMPLTYPEFLAGS(
			2L);

	public static final IMPLTYPEFLAGS IMPLTYPEFLAG_FRESTRICTED = new IMPLTYPEFLAGS(
			4L);

	public static final IMPLTYPEFLAGS IMPLTYPEFLAG_FDEFAULTVTABLE = new IMPLTYPEFLAGS(
			8L);

	public IMPLTYPEFLAGS() {

	}

	public IMPLTYPEFLAGS(long l) {
		super(l);
	}

}
