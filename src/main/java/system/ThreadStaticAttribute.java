/*
 * Attribute type declaring nothing but a public string constant.
 */
package system;

public class ThreadStaticAttribute extends Attribute {
    public final static String AN_iNET="mscorlib";

}
