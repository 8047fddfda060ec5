/*
 * Event data for a finished asynchronous receive. It keeps the queue and the async result, and it
 * gets the message on first access by calling the queue's EndReceive.
 */
package system.Messaging;

import system.EventArgs;
import system.IAsyncResult;

//提供类事件数据，该类用于将异步的 Receive 操作的结果传递给 ReceiveCompleted 事件的事件处理程序。
public class ReceiveCompletedEventArgs extends EventArgs {
    public static final String AN_iNET = "system.messaging";
    private message message;
    private IAsyncResult result;
    private MessageQueue sender;

    public ReceiveCompletedEventArgs() {
    }

    public ReceiveCompletedEventArgs(MessageQueue sender, IAsyncResult result) {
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

    //获取导致 Receive 事件的事件取决于的 ReceiveCompleted 消息。
    public message get_Message() {
        // Caching the message means EndReceive runs only once per event. Without a sender, as
        // after the no-argument constructor, this call throws a NullPointerException.
        if (message == null) {
            message = sender.EndReceive(result);
        }

        return message;
    }
}
