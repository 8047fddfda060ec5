/*
 * Marker attribute type whose only member is a public string constant.
 */
package system;

public class SerializableAttribute extends Attribute {
    public final static String AN_iNET="mscorlib";

}
