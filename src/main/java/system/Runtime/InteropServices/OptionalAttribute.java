/*
 * Marker attribute with no data beyond the shared assembly-name constant.
 */
package system.Runtime.InteropServices;

public class OptionalAttribute extends system.Attribute{


public static final String AN_iNET = "mscorlib";
}
