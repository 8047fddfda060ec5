/*
 * Exception for policy failures; NetCodeGroup.Resolve throws it when two statements are both
 * Exclusive. Message and inner exception are passed to SystemException.
 */
package system.Security.Policy;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class PolicyException extends SystemException
{
public final static String AN_iNET = "mscorlib";
public PolicyException() {}
public PolicyException(String message) 
{
super(message);
}
public PolicyException(String message, exception ex)
{
super(message,ex);
}
protected PolicyException(SerializationInfo info, StreamingContext context) {}

};
