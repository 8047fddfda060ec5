/*
 * Declares the read side of a method call message: target URI, method and type names, signature,
 * vararg flag, arguments by position, argument names, the logical call context and the reflected
 * method. Each accessor name ends in the interface name, so a class implementing several of these
 * interfaces gets distinct methods.
 */
package system.Runtime.Remoting.Messaging;

import system.Reflection.MethodBase;

public interface IMethodMessage extends IMessage
{
	public final static String AN_iNET = "mscorlib";
	
	public String get_Uri_IMethodMessage();
	
	public String get_MethodName_IMethodMessage();

	public String GetArgName_IMethodMessage(int index);

	public Object get_MethodSignature_IMethodMessage();

	public boolean get_HasVarArgs_IMethodMessage();

	public int get_ArgCount_IMethodMessage();

	public Object[] get_Args_IMethodMessage();

	public Object GetArg_IMethodMessage(int index);

	public LogicalCallContext get_LogicalCallContext_IMethodMessage();

	public MethodBase get_MethodBase_IMethodMessage();
	
	public String get_TypeName_IMethodMessage();
}
