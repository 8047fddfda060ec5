/*
 * Bit-flag enum for library attributes with the single-bit values 1, 2, 4 and 8.
 */
package system.Runtime.InteropServices;

public class LIBFLAGS extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final LIBFLAGS LIBFLAG_FRESTRICTED = new LIBFLAGS(
			1L);

	public static final LIBFLAGS LIBFLAG_FCONTROL = new LIBFLAGS(
			2L);

	public static final LIBFLAGS LIBFLAG_FHIDDEN = new LIBFLAGS(
			4L);

	public static final LIBFLAGS LIBFLAG_FHASDISKIMAGE = new LIBFLAGS(
			8L);

	public LIBFLAGS() {

	}

	public LIBFLAGS(long l) {
		super(l);

		// Marks the value with type 2, like FUNCFLAGS and IDLFLAG.
		type = 2;

	}

}
