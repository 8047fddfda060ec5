/*
 * Lists variable flags as final VARFLAGS instances whose values are distinct powers of two from 1
 * to 4096, so a sum of flag values decodes uniquely; for example, read-only plus hidden gives 1 +
 * 64 = 65.
 */
package system.Runtime.InteropServices;

public class VARFLAGS extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	public static final VARFLAGS VARFLAG_FREADONLY = new VARFLAGS(1);
	public static final VARFLAGS VARFLAG_FSOURCE = new VARFLAGS(2);
	public static final VARFLAGS VARFLAG_FBINDABLE = new VARFLAGS(4);
	public static final VARFLAGS VARFLAG_FREQUESTEDIT = new VARFLAGS(8);
	public static final VARFLAGS VARFLAG_FDISPLAYBIND = new VARFLAGS(16);
	public static final VARFLAGS VARFLAG_FDEFAULTBIND = new VARFLAGS(32);
	public static final VARFLAGS VARFLAG_FHIDDEN = new VARFLAGS(64);
	public static final VARFLAGS VARFLAG_FRESTRICTED = new VARFLAGS(128);
	public static final VARFLAGS VARFLAG_FDEFAULTCOLLELEM = new VARFLAGS(256);
	public static final VARFLAGS VARFLAG_FUIDEFAULT = new VARFLAGS(512);
	public static final VARFLAGS VARFLAG_FNONBROWSABLE = new VARFLAGS(1024);
	public static final VARFLAGS VARFLAG_FREPLACEABLE = new VARFLAGS(2048);
	public static final VARFLAGS VARFLAG_FIMMEDIATEBIND = new VARFLAGS(4096);

	public VARFLAGS() {
	}

	public VARFLAGS(long value) {
		super(value);
		// Only this constructor sets the inherited type field to 2, and the no-argument one leaves
		// it as the superclass sets it.
		type = 2;
	}
}
