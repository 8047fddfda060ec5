/*
 * Packs a call message, its AsyncResult and the target object so that a thread-pool callback can
 * run the call later. ThreadPoolCallBack unpacks the state object, and DoAsyncCall hands the
 * message to a StackBuilderSink bound to the target, which delivers the reply to the AsyncResult.
 */
package system.Runtime.Remoting.Proxies;

import system.Objectpeer;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.StackBuilderSink;

/** An asynchronous delegate call run on a thread-pool thread; the reply goes to the AsyncResult. */
public class AgileAsyncWorkerItem extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    private final IMessage _message;
    private final AsyncResult _ar;
    private final Object _target;

    public AgileAsyncWorkerItem(Message message, AsyncResult ar, Object target)
    {
        _message = message;
        _ar = ar;
        _target = target;
    }

    /**
     * The state must be an AgileAsyncWorkerItem, or the cast throws ClassCastException.
     */
    public static void ThreadPoolCallBack(Object o)
    {
        ((AgileAsyncWorkerItem) o).DoAsyncCall();
    }

    public void DoAsyncCall()
    {
        new StackBuilderSink(_target).AsyncProcessMessage_IMessageSink(_message, _ar);
    }
}
