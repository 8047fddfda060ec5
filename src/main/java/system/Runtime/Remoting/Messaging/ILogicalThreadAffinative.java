/*
 * Marker interface with no members besides the name constant.
 */
package system.Runtime.Remoting.Messaging;

public interface ILogicalThreadAffinative 
{
public static final String AN_iNET = "mscorlib";
}
