package system.Messaging;

// MessageQueuePermissionAccess is an enumeration of the different types of
// permissions available for MessageQueuePermission.
// 评论：* 已实现
public class MessageQueuePermissionAccess extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    public MessageQueuePermissionAccess() {
    }

    /**
     * Each access level is a bit set that contains lower ones: Send 0x06 and Peek 0x0A both hold
     * Browse 0x02, Receive 0x1A holds Peek, and Administer 0x3E covers every bit from 0x02 to
     * 0x20.
     */
    public MessageQueuePermissionAccess(long value) {
        super(value);
    }

    // Provides full access to all administrative and non-administrative information.
    public static final MessageQueuePermissionAccess Administer = new MessageQueuePermissionAccess(0x0000003E);

    // Provides permission to look at two separate information groups about the
    // queue: the queue's properties and its messages.
    public static final MessageQueuePermissionAccess Browse = new MessageQueuePermissionAccess(0x00000002);

    // Provides no access rights.
    public static final MessageQueuePermissionAccess None = new MessageQueuePermissionAccess(0x00000000);

    // Provides permission to look at the messages in the queue using the Receive
    // or Peek methods.
    public static final MessageQueuePermissionAccess Peek = new MessageQueuePermissionAccess(0x0000000A);

    // Provides permission to look at two separate information groups about the
    // queue: the queue's properties, and, using the Receive or Peek methods, its messages.
    public static final MessageQueuePermissionAccess Receive = new MessageQueuePermissionAccess(0x0000001A);

    // Provides permission to open the queue with write-access and to send messages
    // to the queue.
    public static final MessageQueuePermissionAccess Send = new MessageQueuePermissionAccess(0x00000006);
}
