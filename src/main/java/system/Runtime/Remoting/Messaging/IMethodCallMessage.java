/*
 * Adds read access to a method message's input arguments: their count, values and names by index.
 */
package system.Runtime.Remoting.Messaging;

public interface IMethodCallMessage extends IMethodMessage {
	
public static final String AN_iNET = "mscorlib";

int get_InArgCount_IMethodCallMessage();
Object[] get_InArgs_IMethodCallMessage();
Object GetInArg_IMethodCallMessage(int argNum);
String GetInArgName_IMethodCallMessage(int index);
}
