/*
 * Enum-style class whose value__ (0 or 1) FromBase64Transform compares to decide whether white
 * space is stripped before decoding.
 */
package system.Security.Cryptography;

public class FromBase64TransformMode extends system.Enum {
	public final static String AN_iNET = "mscorlib";

	// choose FromBase64TransformMode value to ignore whiteSpaces or not
	public final static FromBase64TransformMode IgnoreWhiteSpaces = new FromBase64TransformMode(0);
	public final static FromBase64TransformMode DoNotIgnoreWhiteSpaces = new FromBase64TransformMode(1);

	public FromBase64TransformMode() {
	}

	public FromBase64TransformMode(long value) {
		this.value__ = value;
	}
}
