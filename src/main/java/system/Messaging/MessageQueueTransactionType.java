package system.Messaging;

// MessageQueueTransactionType is an enumeration that specifies the type
// of transaction the MessageQueue will use to send messages to a queue.
public class MessageQueueTransactionType extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    public MessageQueueTransactionType() {
    }

    /**
     * Values are not consecutive: None 0, Automatic 1, Single 3. No constant here uses 2.
     */
    public MessageQueueTransactionType(long value) {
        super(value);
    }

    // The transaction type is determined by the MessageQueue, using Automatic,
    // Single, or None, as appropriate.
    public static final MessageQueueTransactionType Automatic = new MessageQueueTransactionType(0x00000001);

    // The transaction does not take place in the context of a transaction.
    public static final MessageQueueTransactionType None = new MessageQueueTransactionType(0x00000000);

    // The transaction takes place in the context of an internal, single (non-distributed)
    // transaction.
    public static final MessageQueueTransactionType Single = new MessageQueueTransactionType(0x00000003);
}
