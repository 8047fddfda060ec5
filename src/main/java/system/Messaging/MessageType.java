package system.Messaging;

//表示可以从 MSMQ 检索的所有消息的系统类型。
public class MessageType extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    public MessageType() {
    }

    /**
     * Acknowledgment 1, Normal 2, Report 3. No constant uses 0.
     */
    public MessageType(long value) {
        super(value);
    }

    // A system-generated acknowledgment or negative acknowledgment message.
    public static final MessageType Acknowledgment = new MessageType(0x00000001);
    //典型消息。
    public static final MessageType Normal = new MessageType(0x00000002);
    //由队列管理器生成的系统报表消息。
    public static final MessageType Report = new MessageType(0x00000003);
}
