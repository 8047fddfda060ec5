/*
 * Bit-flag enum for function attributes in which every constant is a distinct power of two, from 1
 * up to 4096. Values can therefore be OR-ed into one mask and tested one bit at a time.
 */
package system.Runtime.InteropServices;

public class FUNCFLAGS extends system.Enum{
    public static final String AN_iNET = "mscorlib";

	/**
	 * Each value is one bit, so a combined mask such as 64 | 1024 = 1088 still carries both the
	 * hidden and non-browsable bits.
	 */
	public static final FUNCFLAGS FUNCFLAG_FRESTRICTED = new FUNCFLAGS(
			1L);

	public static final FUNCFLAGS FUNCFLAG_FSOURCE = new FUNCFLAGS(
			2L);

	public static final FUNCFLAGS FUNCFLAG_FBINDABLE = new FUNCFLAGS(
			4L);

	public static final FUNCFLAGS FUNCFLAG_FREQUESTEDIT = new FUNCFLAGS(
			8L);

	public static final FUNCFLAGS FUNCFLAG_FDISPLAYBIND = new FUNCFLAGS(
			16L);

	public static final FUNCFLAGS FUNCFLAG_FDEFAULTBIND = new FUNCFLAGS(
			32L);

	public static final FUNCFLAGS FUNCFLAG_FHIDDEN = new FUNCFLAGS(
			64L);

	public static final FUNCFLAGS FUNCFLAG_FUSESGETLASTERROR = new FUNCFLAGS(
			128L);

	public static final FUNCFLAGS FUNCFLAG_FDEFAULTCOLLELEM = new FUNCFLAGS(
			256L);

	public static final FUNCFLAGS FUNCFLAG_FUIDEFAULT = new FUNCFLAGS(
			512L);

	public static final FUNCFLAGS FUNCFLAG_FNONBROWSABLE = new FUNCFLAGS(
			1024L);

	public static final FUNCFLAGS FUNCFLAG_FREPLACEABLE = new FUNCFLAGS(
			2048L);

	public static final FUNCFLAGS FUNCFLAG_FIMMEDIATEBIND = new FUNCFLAGS(
			4096L);

	/**
	 * Leaves the value and the type marker at whatever the base class defaults them to.
	 */
	public FUNCFLAGS() {

	}

	public FUNCFLAGS(long l) {
		super(l);
		// Sets type to 2, the same marker that IDLFLAG and LIBFLAGS use for their power-of-two
		// flag values.
		type = 2;
	}

}
