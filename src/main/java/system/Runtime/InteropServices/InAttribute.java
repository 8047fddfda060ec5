/*
 * Marker attribute with no members besides AN_iNET.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class InAttribute extends Attribute {
    public static final String AN_iNET = "mscorlib";
}
