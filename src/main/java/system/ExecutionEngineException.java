/*
 * Exception for internal runtime failures; each constructor passes its message and inner exception
 * to SystemException and sets one fixed error code.
 */
package system;

public class ExecutionEngineException extends SystemException
{
public static final String AN_iNET = "mscorlib";
public ExecutionEngineException ()
{
super("Internal error in the runtime.");
SetErrorCode(0x80131506);
}

public ExecutionEngineException (String message)
{
super(message);
SetErrorCode(0x80131506);
}

public ExecutionEngineException (String message,
exception innerException)
{
super(message, innerException);
SetErrorCode(0x80131506);
}
}
