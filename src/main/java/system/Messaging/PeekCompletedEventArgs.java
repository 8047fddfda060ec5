/*
 * Event data for a finished asynchronous peek. It holds the queue and the async result, and it
 * fetches the message on first access by calling the queue's EndPeek.
 */
package system.Messaging;

import system.EventArgs;
import system.IAsyncResult;

//提供一个事件数据类，该类用于将异步Peek操作的结果传递给MessageQueue.PeekCompleted事件处理程序
public class PeekCompletedEventArgs extends EventArgs {
    public static final String AN_iNET = "system.messaging";
    private message message;
    private IAsyncResult result;
    private MessageQueue sender;

    public PeekCompletedEventArgs() {
    }

    public PeekCompletedEventArgs(MessageQueue sender, IAsyncResult result) {
        this.sender = sender;
        this.result = result;
    }

    //获取标识异步操作的 IAsyncResult。
    public IAsyncResult get_AsyncResult() {
        return result;
    }

    public void set_AsyncResult(IAsyncResult value) {
        result = value;
    }

    //获取导致 Peek 事件的行为的 PeekCompleted 结果。
    public message get_Message() {
        // The message is cached, so EndPeek runs only once. An object built with the no-argument
        // constructor has no sender, so this call throws a NullPointerException.
        if (message == null) {
            message = sender.EndPeek(result);
        }

        return message;
    }
}
