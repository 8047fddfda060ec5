/*
 * Bit-flag enum for parameter direction and role, in which NONE is 0 and the other four values are
 * single bits, so they can be combined.
 */
package system.Runtime.InteropServices;

public class IDLFLAG extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final IDLFLAG IDLFLAG_NONE = new IDLFLAG(
			0L);

	public static final IDLFLAG IDLFLAG_FIN = new IDLFLAG(
			1L);

	public static final IDLFLAG IDLFLAG_FOUT = new IDLFLAG(
			2L);

	public static final IDLFLAG IDLFLAG_FLCID = new IDLFLAG(
			4L);

	public static final IDLFLAG IDLFLAG_FRETVAL = new IDLFLAG(8L);

	public IDLFLAG() {

	}

	public IDLFLAG(long l) {
		super(l);
		// Marks the value with type 2, as the other power-of-two flag enums here do.
		type = 2;
	}

}
