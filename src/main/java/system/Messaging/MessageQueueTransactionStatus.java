package system.Messaging;

// MessageQueueTransactionStatus represents the transaction status values
// a MessageQueueTransaction can assume, as determined by the transaction
// type.
public class MessageQueueTransactionStatus extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    /**
     * Gives the transaction's field its initial value, which its constructor then replaces with
     * Initialized (2).
     */
    public MessageQueueTransactionStatus() {
    }

    /**
     * MessageQueueTransaction builds new instances from the raw codes 0 to 3 instead of reusing
     * the constants below.
     */
    public MessageQueueTransactionStatus(long value) {
        super(value);
    }

    // The transaction is aborted.
    public static final MessageQueueTransactionStatus Aborted = new MessageQueueTransactionStatus(0x00000000);
    // The transaction is committed.
    public static final MessageQueueTransactionStatus Committed = new MessageQueueTransactionStatus(0x00000001);
    // The transaction is initialized.
    public static final MessageQueueTransactionStatus Initialized = new MessageQueueTransactionStatus(0x00000002);
    // A single pending transaction starts.
    public static final MessageQueueTransactionStatus Pending = new MessageQueueTransactionStatus(0x00000003);
}
