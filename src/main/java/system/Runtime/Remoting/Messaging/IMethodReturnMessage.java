/*
 * Extends the method message with the outcome of a call: the exception, if any, the return value,
 * and the out arguments with their count, values and names by position.
 */
package system.Runtime.Remoting.Messaging;

import system.exception;

public interface IMethodReturnMessage extends IMethodMessage, IMessage
{
	public final static String AN_iNET = "mscorlib";
	
	public exception get_Exception_IMethodReturnMessage();

	public int get_OutArgCount_IMethodReturnMessage();

	public Object[] get_OutArgs_IMethodReturnMessage();

	public Object get_ReturnValue_IMethodReturnMessage();

	public Object GetOutArg_IMethodReturnMessage(int index);

	public String GetOutArgName_IMethodReturnMessage(int index);
}
