/*
 * Marker attribute with no members of its own beyond the assembly name constant.
 */
package system;

public class MTAThreadAttribute extends Attribute {
public static final String AN_iNET = "mscorlib";
}
