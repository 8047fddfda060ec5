/*
 * Defines a timeout error that is built only with the default message key and gets its error code
 * through the RemotingException message constructor.
 */
package system.Runtime.Remoting;

/** Thrown when a remote server or client cannot be reached in time. */
public class RemotingTimeoutException extends RemotingException
{
    public static final String AN_iNET = "mscorlib";

    public RemotingTimeoutException()
    {
        super("Remoting_Default");
    }
}
