/*
 * Declares an attribute type with no state beyond its AN_iNET constant.
 */
package system;

public class NonSerializedAttribute extends Attribute
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

}
