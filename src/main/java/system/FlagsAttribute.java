/*
 * Marker attribute; Enum.InternalFormat checks for it to choose flags formatting.
 */
package system;

public class FlagsAttribute  extends  Attribute{
public static final String AN_iNET = "mscorlib";
}
