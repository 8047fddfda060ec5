/*
 * Attribute subclass that declares only the shared assembly-name constant.
 */
package system;

public class ContextStaticAttribute extends Attribute
{
	public final static String AN_iNET = "mscorlib";
}
