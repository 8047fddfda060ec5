/*
 * Wraps a message and resolves its identity objects through the wrapped message. If the wrapped
 * message implements IInternalMessage, the answer comes from it. If it is itself a wrapper, the
 * lookup recurses into it. Otherwise the result is null.
 */
package system.Runtime.Remoting.Messaging;

import system.Objectpeer;

public class InternalMessageWrapper extends Objectpeer
{

	public final static String AN_iNET = "mscorlib";
	
    public IMessage WrappedMessage;

    public InternalMessageWrapper(IMessage msg)
    {
        WrappedMessage = msg;
    }

    public Object GetIdentityObject()
    {
        IInternalMessage IMsg = null;
        InternalMessageWrapper IMsgWrapper = null;

        // A direct internal message is checked first, so an object that is both an internal
        // message and a wrapper is answered here without recursing.
        IMsg = (WrappedMessage instanceof IInternalMessage) ? (IInternalMessage)WrappedMessage : (IInternalMessage)null;

        if (IMsg != null)
            return IMsg.get_IdentityObject_IInternalMessage();

        // Nested wrappers are unwound one level per call until an internal message or a
        // non-wrapper is reached; a null WrappedMessage fails both instanceof tests and yields
        // null.
        IMsgWrapper = (WrappedMessage instanceof InternalMessageWrapper) ? (InternalMessageWrapper) WrappedMessage
                : (InternalMessageWrapper) null;
        if (IMsgWrapper == null)
            return null;

        return IMsgWrapper.GetIdentityObject();
    }

    public Object GetServerIdentityObject()
    {
        IInternalMessage IMsg = null;
        InternalMessageWrapper IMsgWrapper = null;

        IMsg = (WrappedMessage instanceof IInternalMessage) ? (IInternalMessage)WrappedMessage : (IInternalMessage)null;

        if (IMsg != null)
            return IMsg.get_ServerIdentityObject_IInternalMessage();

        // Same unwinding as GetIdentityObject, but reads the server identity from the innermost
        // internal message.
        IMsgWrapper = (WrappedMessage instanceof InternalMessageWrapper) ? (InternalMessageWrapper) WrappedMessage
                : (InternalMessageWrapper) null;
        if (IMsgWrapper == null)
            return null;

        return IMsgWrapper.GetServerIdentityObject();
    }
}
