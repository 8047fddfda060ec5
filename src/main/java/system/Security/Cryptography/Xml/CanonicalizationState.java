/*
 * Three numbered state constants, 0, 1 and 2, held as system.Enum objects. The _state fields on
 * the Canonical* node classes are plain ints and do not refer to this type.
 */
package system.Security.Cryptography.Xml;

/**
 * 
 * Canonicalization states of a node, from DoNotCanonicalize to
 * AlreadyCanonicalized
 */

public class CanonicalizationState extends system.Enum {
	public static final String AN_iNET = "system.security";

	public static CanonicalizationState DoNotCanonicalize = new CanonicalizationState(
			0x00000000);
	public static CanonicalizationState ToBeCanonicalized = new CanonicalizationState(
			0x00000001);
	public static CanonicalizationState AlreadyCanonicalized = new CanonicalizationState(
			0x00000002);

	public CanonicalizationState() {
	}

	/**
	 * Hands the number to system.Enum; each of the three constants is built this way.
	 */
	public CanonicalizationState(long nvalue) {
		super(nvalue);
	}

}
