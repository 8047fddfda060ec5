/*
 * Wraps a JMS StreamMessage as a queue message whose properties are guarded by a
 * MessagePropertyFilter. Each getter checks the filter flag for its property. When the flag is
 * off, a locally built message returns a default, while one marked as received through set_message
 * throws InvalidOperationException. When it is on, the value comes from a cached field or a JMS
 * property. Many setters turn the flag off for the default or empty value and otherwise set it and
 * write the JMS property. The body object, body stream and administration and transaction-status
 * queues are held in fields and written into the JMS message only when AdjustToSend runs.
 */
package system.Messaging;

import java.util.Calendar;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.DateTime;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;
import system.Type;
import system.exception;
import system.math;

/**
 * Component message - system.Messaging.Message
 */
public class message extends component {

    public static final String AN_iNET = "system.messaging";
    private static int DefaultCryptographicProviderNameSize = 255;
    private static int DefaultDigitalSignatureSize = 255;
    private static int DefaultQueueNameSize = 255;
    private static int DefaultSenderCertificateSize = 255;
    private static int DefaultSenderIdSize = 255;
    private static int DefaultSymmetricKeySize = 255;
    private static int GenericIdSize = 16;
    /**
     * Returned by both timeout getters when no limit is stored and by a local message whose flag
     * is off.
     */
    public static final TimeSpan InfiniteTimeout = new TimeSpan();
    private static int MessageIdSize = 20;
    /**
     * The queue and body caches below hold values set locally or built once from stored paths or
     * bytes, and AdjustToSend writes them out.
     */
    private MessageQueue cachedAdminQueue;
    private Object cachedBodyObject;
    private Stream cachedBodyStream;
    private MessageQueue cachedDestinationQueue;
    private IMessageFormatter cachedFormatter;
    private MessageQueue cachedResponseQueue;
    private MessageQueue cachedTransactionStatusQueue;
    /**
     * Records which properties hold a value. Getters check it before touching the JMS message, and
     * setters flip it, sometimes without changing the stored property.
     */
    private MessagePropertyFilter filter;
    private String machineName;
    private String _label;
    private AcknowledgeTypes acknowledgeType = null;
    private EncryptionAlgorithm encryptionAlgorithm = null;
    private HashAlgorithm hashAlgorithm = null;
    private byte[] extension = null;
    /**
     * False for messages built here and true after set_message. It decides whether a missing
     * property yields a default or an exception in most getters.
     */
    private boolean receiveCreated;
    /**
     * JMS message that stores every property by a string name and carries the body as a single
     * byte-array object.
     */
    private StreamMessage message;

    /**
     * Makes this a received message: its getters read the properties that the queue's read filter
     * names, and throw for the others.
     */
    protected void set_message(StreamMessage msg, MessagePropertyFilter readFilter) {
        message = msg;
        filter = readFilter;
        // After this call most getters throw rather than return defaults for any property the read
        // filter leaves off.
        receiveCreated = true;
    }

    /**
     * Hands the underlying JMS message to subclasses and package code, for example to send or
     * inspect it directly.
     */
    protected StreamMessage get_message() {
        return message;
    }

    /**
     * Sets up an XML formatter, a new filter and a fresh JMS message. The setters write into the
     * JMS message, so it must exist before any of them run.
     */
    public message() {
        receiveCreated = false;
        cachedFormatter = new XmlMessageFormatter();
        filter = new MessagePropertyFilter();
        _initMessage();
        filter.set_Id(true);
    }

    /**
     * Passes the proxy to the base class only, so the formatter, filter and JMS message fields
     * stay null here.
     */
    public message(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Runs the default constructor first so the filter exists before set_Body turns its Body flag
     * on.
     */
    public message(Object body) {
        this();
        set_Body(body);
    }

    /**
     * The formatter is set before the body; set_Formatter rejects null, so a null formatter fails
     * before any body is stored.
     */
    public message(Object body, IMessageFormatter formatter) {
        this();
        set_Formatter(formatter);
        set_Body(body);
    }

    /**
     * Looks up a QueueConnectionFactory in JNDI, opens a non-transacted AUTO_ACKNOWLEDGE session
     * and creates an empty StreamMessage from it.
     */
    private void _initMessage() {
        Context jndiContext = null;
        QueueConnectionFactory queueConnectionFactory = null;
        QueueConnection queueConnection = null;
        try {
            jndiContext = new InitialContext();
            queueConnectionFactory = (QueueConnectionFactory) jndiContext.lookup("QueueConnectionFactory");
            queueConnection = queueConnectionFactory.createQueueConnection();

            Session session = (Session) queueConnection.createQueueSession(false,
                    javax.jms.Session.AUTO_ACKNOWLEDGE);

            message = session.createStreamMessage();

        } catch (Exception e) {
            // Any lookup, cast or JMS failure is rethrown wrapped in the system exception type, so
            // construction fails as a whole.
            throw new exception(e);
        } finally {
            // The connection is closed whether or not creation succeeded, and errors from closing
            // are swallowed so they cannot hide an earlier exception.
            if (queueConnection != null) {
                try {
                    queueConnection.close();
                } catch (JMSException e) {
                }
            }
        }
    }

    /**
     * A local message without a body returns null. Otherwise the object is decoded by the
     * formatter on first access and then served from the cache.
     */
    public Object get_Body() {
        if (!filter.get_Body()) {
            if (!receiveCreated) {
                return null;
            }

            throw new InvalidOperationException();
        }

        // Decoding runs only once; later set_Body calls replace the cache directly.
        if (cachedBodyObject == null) {
            if (get_Formatter() == null) {
                throw new InvalidOperationException();
            }

            // the body is read through the formatter
            cachedBodyObject = get_Formatter().Read_IMessageFormatter(this);
        }

        return cachedBodyObject;
    }

    /**
     * Only caches the object; AdjustToSend serializes it with the formatter. Passing null still
     * sets the Body flag, but AdjustToSend then skips the formatter.
     */
    public void set_Body(Object value) {
        filter.set_Body(true);
        cachedBodyObject = value;
    }

    /**
     * Reads the "Label" string property once and caches it. An unset flag on a local message, a
     * missing property or a read error all give "".
     */
    public String get_Label() {
        if (!filter.get_Label()) {
            if (!receiveCreated) {
                return "";
            }

            throw new InvalidOperationException();
        }

        if (_label == null) {
            try {
                _label = ((Message) message).getStringProperty("Label");
            } catch (JMSException ex) {
            }
            // The empty result is not cached, so the next call reads the property again.
            if (_label == null) {
                return "";
            }
        }
        return _label;
    }


    /**
     * Null is rejected. An empty string only clears the flag, leaving the stored property and
     * cached label as they were, so a local message then reports "".
     */
    public void set_Label(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length() == 0) {
            filter.set_Label(false);
            return;
        }

        filter.set_Label(true);

        try {
            ((Message) message).setStringProperty("Label", value);
            // The cache is updated only after the JMS write succeeds.
            _label = value;
        } catch (JMSException ex) {
        }


    }

    public AcknowledgeTypes get_AcknowledgeType() {
        if (!filter.get_AcknowledgeType()) {
            if (!receiveCreated) {
                return AcknowledgeTypes.None;
            }

            throw new InvalidOperationException();
        }

        // The value is stored as an object property and cast back. A stored null, or a read error,
        // yields None without caching.
        if (acknowledgeType == null) {
            try {
                acknowledgeType = (AcknowledgeTypes) ((Message) message).getObjectProperty("AcknowledgeType");
            } catch (JMSException ex) {
            }
            if (acknowledgeType == null) {
                return AcknowledgeTypes.None;
            }
        }
        return acknowledgeType;
    }

    /**
     * Null acts as "clear". It turns the flag off but leaves the field and property in place.
     */
    public void set_AcknowledgeType(AcknowledgeTypes acknowledgetype) {
        if (acknowledgetype == null) {
            filter.set_AcknowledgeType(false);
            return;
        }

        filter.set_AcknowledgeType(true);
        acknowledgeType = acknowledgetype;

        try {
            ((Message) message).setObjectProperty("AcknowledgeType", acknowledgetype);
        } catch (JMSException ex) {
        }
    }

    /**
     * When no queue is cached and the property exists, a MessageQueue is built from the stored
     * path string and cached for later calls.
     */
    public MessageQueue get_AdministrationQueue() {
        if (!filter.get_AdministrationQueue()) {
            if (!receiveCreated) {
                return null;
            }

            throw new InvalidOperationException("MissingProperty AdministrationQueue.");
        }


        try {
            if (cachedAdminQueue == null
                    && ((Message) message).getObjectProperty("AdministrationQueue") != null) {

                cachedAdminQueue = new MessageQueue(((Message) message).getStringProperty("AdministrationQueue"));


            }
        } catch (JMSException ex) {
        }

        return cachedAdminQueue;
    }

    /**
     * A non-null queue is only cached and flagged; AdjustToSend writes its path. Null clears the
     * flag and property only if the flag was set.
     */
    public void set_AdministrationQueue(MessageQueue value) {
        if (value != null) {
            filter.set_AdministrationQueue(true);
        } else if (filter.get_AdministrationQueue()) {
            filter.set_AdministrationQueue(false);
            try {
                ((Message) message).setObjectProperty("AdministrationQueue", null);
            } catch (JMSException ex) {
            }
        }

        cachedAdminQueue = value;
    }

    public int get_AppSpecific() {
        if (!filter.get_AppSpecific()) {
            if (!receiveCreated) {
                return 0;
            }
            throw new InvalidOperationException();
        }

        // Any exception while reading, including a missing or mistyped property, leaves the result
        // at 0.
        int ret = 0;
        try {
            ret = ((Message) message).getIntProperty("AppSpecific");
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 0 is the default, so it only clears the flag and keeps any previously written value.
     */
    public void set_AppSpecific(int value) {
        if (value == 0) {
            filter.set_AppSpecific(false);
            return;
        }

        filter.set_AppSpecific(true);
        try {
            ((Message) message).setIntProperty("AppSpecific", value);
        } catch (Exception ex) {
        }
    }

    /**
     * True is the default here. A read error with the flag on also answers true.
     */
    public boolean get_AttachSenderId() {
        if (!filter.get_AttachSenderId()) {
            if (!receiveCreated) {
                return true;
            }
            throw new InvalidOperationException();
        }

        try {
            if (((Message) message).getBooleanProperty("AttachSenderId") == true) {
                return true;
            } else {
                return false;
            }
        } catch (JMSException ex) {
        }

        return true;
    }

    /**
     * Because true is the default, passing true clears the flag and lets the getter's default
     * answer. Only false is flagged and written.
     */
    public void set_AttachSenderId(boolean value) {
        if (value) {
            filter.set_AttachSenderId(false);
            return;
        }
        filter.set_AttachSenderId(true);
        try {
            ((Message) message).setBooleanProperty("AttachSenderId", value);
        } catch (JMSException ex) {
        }
    }

    /**
     * With the flag on, the field set by the setter wins over the property. A read failure falls
     * through to the default or the throw below.
     */
    public EncryptionAlgorithm get_EncryptionAlgorithm() {
        if (filter.get_EncryptionAlgorithm()) {
            if (encryptionAlgorithm != null) {
                return encryptionAlgorithm;
            }
            try {
                return (EncryptionAlgorithm) ((Message) message).getObjectProperty("EncryptionAlgorithm");
            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
            return EncryptionAlgorithm.Rc2;
        }

        throw new InvalidOperationException();
    }

    /**
     * Rejects values outside the enum, then always sets the flag, even for the default Rc2.
     */
    public void set_EncryptionAlgorithm(EncryptionAlgorithm value) {
        if (!system.Enum.IsDefined(value.GetType(), value)) {
            throw new InvalidEnumArgumentException("value", (int) value.value__, Type.GetType("System.Messaging.EncryptionAlgorithm,system.messaging", null));
        }
        filter.set_EncryptionAlgorithm(true);
        encryptionAlgorithm = value;
        try{
        ((Message) message).setObjectProperty("EncryptionAlgorithm", value);
        } catch (JMSException ex) {
        }
    }

    /**
     * A local message without the flag gets a new empty array on each call. Otherwise the setter's
     * array, or the stored property, is returned as is.
     */
    public byte[] get_Extension() {
        if (!filter.get_Extension()) {
            if (!receiveCreated) {
                return new byte[0];
            }

            throw new InvalidOperationException();
        }

        if (extension != null) {
            return extension;
        }
        byte[] rets = new byte[0];
        try {
            rets = (byte[]) ((Message) message).getObjectProperty("Extension");
        } catch (JMSException ex) {
        }

        return rets;
    }

    /**
     * Null is rejected. An empty array clears the flag only.
     */
    public void set_Extension_U0(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length == 0) {
            filter.set_Extension(false);
            return;
        }
        filter.set_Extension(true);
        extension = value;

        try {
            ((Message) message).setObjectProperty("Extension", value);
        } catch (JMSException ex) {
        }
    }

    /**
     * Same scheme as the encryption algorithm: the field first, then the property, with Md5 as the
     * local default.
     */
    public HashAlgorithm get_HashAlgorithm() {
        if (filter.get_HashAlgorithm()) {
            if (hashAlgorithm != null) {
                return hashAlgorithm;
            }
            try {
                return (HashAlgorithm) ((Message) message).getObjectProperty("HashAlgorithm");
            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
            return HashAlgorithm.Md5;
        }

        throw new InvalidOperationException();
    }

    /**
     * Validates against the enum, then always flags and stores, including the Md5 default.
     */
    public void set_HashAlgorithm(HashAlgorithm value) {
        if (!system.Enum.IsDefined(value.GetType(), value)) {
            throw new InvalidEnumArgumentException("value", (int) value.value__, Type.GetType("System.Messaging.HashAlgorithm,system.messaging", null));
        }
        filter.set_HashAlgorithm(true);
        hashAlgorithm = value;
        try{
        ((Message) message).setObjectProperty("HashAlgorithm", value);
        } catch (JMSException ex) {
        }
    }

    /**
     * A read failure with the flag on falls through to false for local messages and to the
     * exception for received ones.
     */
    public boolean get_Recoverable() {
        if (filter.get_Recoverable()) {
            try {
                return ((Message) message).getBooleanProperty("Recoverable");
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("Recoverable.");
    }

    /**
     * False only clears the flag; true is written, so the stored property is only ever true.
     */
    public void set_Recoverable(boolean value) {
        if (!value) {
            filter.set_Recoverable(false);
            return;
        }
        filter.set_Recoverable(true);
        try {
            ((Message) message).setBooleanProperty("Recoverable", true);
        } catch (JMSException ex) {
        }

    }

    /**
     * On first access the "ResponseQueue" path string is wrapped in a new MessageQueue and cached.
     */
    public MessageQueue get_ResponseQueue() {
        if (!filter.get_ResponseQueue()) {
            if (!receiveCreated) {
                return null;
            }
            throw new InvalidOperationException("ResponseQueue");
        }
        try {
            if (cachedResponseQueue == null) {
                cachedResponseQueue = new MessageQueue(((Message) message).getStringProperty("ResponseQueue"));
            }
        } catch (JMSException ex) {
        }
        return cachedResponseQueue;
    }

    /**
     * Unlike the administration queue, the path and JMSReplyTo are written right away. Null writes
     * null to both and clears the flag if it was set.
     */
    public void set_ResponseQueue(MessageQueue value) {
        if (value != null) {
            filter.set_ResponseQueue(true);
        } else if (filter.get_ResponseQueue()) {
            filter.set_ResponseQueue(false);
        }

        try {
            ((Message) message).setStringProperty("ResponseQueue", value != null ? value.get_Path() : null);
            ((Message) message).setJMSReplyTo(value != null ? value.getJavaQueue() : null);
            // The cache changes only when both writes succeed.
            cachedResponseQueue = value;
        } catch (JMSException ex) {
        }
    }

    /**
     * Throws whenever the flag is off, with a different message for local and received messages. A
     * read error becomes MessageQueueException.
     */
    public String get_SourceMachine() {
        if (!filter.get_SourceMachine()) {
            if (!receiveCreated) {
                throw new InvalidOperationException("SourceMachineNotSet");
            }
            throw new InvalidOperationException("MissingProperty SourceMachine.");
        }
        // A null read is stored as well, so a missing property is read again on the next call.
        if (machineName != null) {
            return machineName;
        }
        try {
            machineName = ((Message) message).getStringProperty("SourceMachine");
            return machineName;
        } catch (JMSException ex) {
            throw new MessageQueueException();
        }
    }

    public TimeSpan get_TimeToBeReceived() {
        if (filter.get_TimeToBeReceived()) {

            try {
                // With the flag on but no property stored, the timeout is treated as infinite.
                if (!((Message) message).propertyExists("TimeToBeReceived")) {
                    return InfiniteTimeout;
                }
                // The int is masked to read it as unsigned: a stored -1294967296 becomes
                // 3000000000 seconds.
                return TimeSpan.FromSeconds((float) (((Message) message).getIntProperty("TimeToBeReceived") & 0xffffffffL));

            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
            return InfiniteTimeout;
        }
        throw new InvalidOperationException("TimeToBeReceived");
    }

    public void set_TimeToBeReceived(TimeSpan value) {
        long time = (long) 0;
        // Fractional seconds are dropped by the long cast, so 2.9 seconds stores as 2.
        time = (long) value.get_TotalSeconds();
        if (time < 0) {
            throw new ArgumentException("Invalid value.", "value");
        }
        // Values above 4294967295, the largest unsigned 32-bit number, are clamped. That value
        // itself means "infinite", so it clears the flag instead of being stored.
        if (time > 4294967295L) {
            time = 4294967295L;
        }
        if (time == 4294967295L) {
            filter.set_TimeToBeReceived(false);
            return;
        }
        filter.set_TimeToBeReceived(true);

        // Masking and casting store large values as negative ints: 3000000000 becomes -1294967296,
        // which the getter masks back to 3000000000.
        try {
            ((Message) message).setIntProperty("TimeToBeReceived", (int) (time & 0xffffffffL));
        } catch (JMSException ex) {
        }
    }

    /**
     * Mirrors get_TimeToBeReceived for the "TimeToReachQueue" property: a missing property means
     * infinite, and the stored int is read as unsigned seconds.
     */
    public TimeSpan get_TimeToReachQueue() {
        if (filter.get_TimeToReachQueue()) {
            try {
                if (!((Message) message).propertyExists("TimeToReachQueue")) {
                    return InfiniteTimeout;
                }
                return TimeSpan.FromSeconds((float) (((Message) message).getIntProperty("TimeToReachQueue") & 0xffffffffL));
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return InfiniteTimeout;
        }
        throw new InvalidOperationException("TimeToReachQueue");
    }

    /**
     * Same validation, clamping and infinite rule as set_TimeToBeReceived: negative throws,
     * 4294967295 and above clears the flag.
     */
    public void set_TimeToReachQueue(TimeSpan value) {
        long time = (long) 0;
        time = (long) value.get_TotalSeconds();
        if (time < 0) {
            throw new ArgumentException("Invalid value.", "value");

        }
        if (time > 4294967295L) {
            time = 4294967295L;
        }
        if (time == 4294967295L) {
            filter.set_TimeToReachQueue(false);
            return;
        }
        filter.set_TimeToReachQueue(true);
        try {
            ((Message) message).setIntProperty("TimeToReachQueue", (int) (time & 0xffffffffL));
        } catch (JMSException ex) {
        }
    }

    /**
     * Only reads; no setter for this property appears here, so the flag comes from the filter
     * passed to set_message.
     */
    public String get_TransactionId() {
        if (filter.get_TransactionId()) {
            try {
                return ((Message) message).getStringProperty("TransactionId");
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return "";
        }
        throw new InvalidOperationException("MissingProperty TransactionId.");
    }

    /**
     * Reads the stored path on every call. If a path exists and nothing is cached, a queue built
     * from it is cached. Otherwise the existing cache is returned, which may be null.
     */
    public MessageQueue get_TransactionStatusQueue() {
        String path = "";
        if (!filter.get_TransactionStatusQueue()) {
            if (!receiveCreated) {
                return null;
            }
            throw new InvalidOperationException("TransactionStatusQueue");
        }
        MessageQueue msgqueue = null;
        try {
            String stored = ((Message) message).getStringProperty("TransactionStatusQueue");
            if (stored != null) {
                msgqueue = new MessageQueue(stored);
            }
        } catch (JMSException ex) {
        }
        if (cachedTransactionStatusQueue == null && msgqueue != null) {
            path = msgqueue.get_Path();
            cachedTransactionStatusQueue = new MessageQueue(path);
        } else {
            return cachedTransactionStatusQueue;
        }
        return cachedTransactionStatusQueue;
    }

    /**
     * Follows the administration-queue pattern: non-null values are cached and flagged and written
     * by AdjustToSend. Null clears the stored property only if the flag was set.
     */
    public void set_TransactionStatusQueue(MessageQueue value) {
        if (value != null) {
            filter.set_TransactionStatusQueue(true);
        } else if (filter.get_TransactionStatusQueue()) {
            filter.set_TransactionStatusQueue(false);
            try {
                ((Message) message).setObjectProperty("TransactionStatusQueue", value);
            } catch (JMSException ex) {
            }
        }
        cachedTransactionStatusQueue = value;
    }

    /**
     * A read failure with the flag on falls through to the default or the exception.
     */
    public boolean get_UseAuthentication() {
        if (filter.get_UseAuthentication()) {
            try {
                return ((Message) message).getBooleanProperty("UseAuthentication");
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("MissingProperty UseAuthentication");
    }

    /**
     * False clears the flag only; true is flagged and written.
     */
    public void set_UseAuthentication(boolean value) {
        if (!value) {
            filter.set_UseAuthentication(false);
            return;
        }
        filter.set_UseAuthentication(true);
        try {
            ((Message) message).setBooleanProperty("UseAuthentication", true);
        } catch (JMSException ex) {
        }
    }

    // "DeadLetterandJournal" holds flags: bit 1 = dead-letter queue, bit 2 = journal queue
    public boolean get_UseDeadLetterQueue() {
        // Bit 1 of the shared byte; for example a stored 3 means both queues are on.
        if (filter.get_UseDeadLetterQueue()) {
            try {
                return ((((Message) message).getByteProperty("DeadLetterandJournal") & 1) != 0);
            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("MissingProperty UseDeadLetterQueue.");
    }

    /**
     * Turning it off clears the flag, and clears bit 1 in the byte only while the journal flag
     * still needs that byte.
     */
    public void set_UseDeadLetterQueue(boolean value) {
        if (!value) {
            if (!filter.get_UseDeadLetterQueue()) {
                return;
            } else {
                filter.set_UseDeadLetterQueue(false);
                if (!filter.get_UseJournalQueue()) {
                    return;
                } else {
                    try {
                        ((Message) message).setByteProperty("DeadLetterandJournal", (byte) (((Message) message).getByteProperty("DeadLetterandJournal") & ~1));
                    } catch (JMSException ex) {
                    }
                }
                return;
            }

        } else {
            try {
                // When neither flag was set, the byte is overwritten with 1 so stale bits are
                // dropped. Otherwise bit 1 is ORed in, so a journal-only 2 becomes 3.
                if (!filter.get_UseDeadLetterQueue() && !filter.get_UseJournalQueue()) {
                    ((Message) message).setByteProperty("DeadLetterandJournal", (byte) 1);
                } else {
                    ((Message) message).setByteProperty("DeadLetterandJournal", (byte) (((Message) message).getByteProperty("DeadLetterandJournal") | 1));
                }
            } catch (JMSException ex) {
            }
            // The flag is set after the write so the check above sees the state before this call.
            filter.set_UseDeadLetterQueue(true);
        }
    }

    /**
     * Same pattern as UseAuthentication, on the "UseEncryption" property.
     */
    public boolean get_UseEncryption() {
        if (filter.get_UseEncryption()) {
            try {
                return ((Message) message).getBooleanProperty("UseEncryption");
            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("MissingProperty UseEncryption.");
    }

    /**
     * False clears the flag only; true is flagged and written.
     */
    public void set_UseEncryption(boolean value) {
        if (!value) {
            filter.set_UseEncryption(false);
            return;
        }
        filter.set_UseEncryption(true);
        try {
            ((Message) message).setBooleanProperty("UseEncryption", true);
        } catch (JMSException ex) {
        }
    }

    public boolean get_UseJournalQueue() {
        if (filter.get_UseJournalQueue()) {
            try {
                // Bit 2 of the shared byte: a stored 2 or 3 reports true.
                return ((((Message) message).getByteProperty("DeadLetterandJournal") & 2) != 0);
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("MissingProperty UseJournalQueue.");
    }

    /**
     * Mirror of set_UseDeadLetterQueue for bit 2. Clearing it from a byte of 3 leaves 1, keeping
     * the dead-letter bit.
     */
    public void set_UseJournalQueue(boolean value) {
        if (!value) {
            if (!filter.get_UseJournalQueue()) {
                return;
            } else {
                filter.set_UseJournalQueue(false);
                if (!filter.get_UseDeadLetterQueue()) {
                    return;
                } else {
                    try {
                        ((Message) message).setByteProperty("DeadLetterandJournal", (byte) (((Message) message).getByteProperty("DeadLetterandJournal") & ~2));
                    } catch (JMSException ex) {
                    }
                }
                return;
            }
        } else {
            try {
                // With neither flag set, the byte becomes exactly 2. Otherwise bit 2 is ORed in,
                // turning a dead-letter-only 1 into 3.
                if (!filter.get_UseDeadLetterQueue() && !filter.get_UseJournalQueue()) {
                    ((Message) message).setByteProperty("DeadLetterandJournal", (byte) 2);
                } else {
                    ((Message) message).setByteProperty("DeadLetterandJournal", (byte) (((Message) message).getByteProperty("DeadLetterandJournal") | 2));
                }
            } catch (JMSException ex) {
            }
            filter.set_UseJournalQueue(true);
        }
    }

    /**
     * Same pattern as the other boolean flags, on the "UseTracing" property.
     */
    public boolean get_UseTracing() {
        if (filter.get_UseTracing()) {
            try {
                return ((Message) message).getBooleanProperty("UseTracing");
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return false;
        }
        throw new InvalidOperationException("MissingProperty UseTracing.");
    }

    /**
     * False returns early, so only true reaches the write below.
     */
    public void set_UseTracing(boolean value) {
        if (!value) {
            filter.set_UseTracing(false);
            return;
        }
        filter.set_UseTracing(true);
        try {
            if (!value) {
                ((Message) message).setBooleanProperty("UseTracing", false);
            } else {
                ((Message) message).setBooleanProperty("UseTracing", true);
            }
        } catch (JMSException ex) {
        }
    }

    /**
     * Throws whenever the flag is off. Otherwise the JMS timestamp in milliseconds is split into
     * fields in the default time zone.
     */
    public DateTime get_SentTime() {
        if (!filter.get_SentTime()) {
            if (!receiveCreated) {
                throw new InvalidOperationException("SentTimeNotSet");
            }

            throw new InvalidOperationException("MissingProperty");
        }
        try {
            Date da=new Date(((Message)message).getJMSTimestamp());
            Calendar calendar = Calendar.getInstance ();
            calendar.setTime(da);
            // Calendar months start at 0, hence the +1: January comes out as month 1.
            DateTime dt=new DateTime (calendar.get (Calendar.YEAR),(calendar.get (Calendar.MONTH)+1 ),calendar.get (Calendar.DAY_OF_MONTH),calendar.get (Calendar.HOUR_OF_DAY ),calendar.get (Calendar.MINUTE ),calendar.get (Calendar.SECOND ),calendar.get (Calendar.MILLISECOND ));
            return dt;
        } catch (JMSException ex) {
            // A failed timestamp read yields the current time instead of an error.
            return DateTime.get_Now();
        }
    }

    /**
     * Not gated by the filter. The JMS message ID is returned directly, or null if reading it
     * fails.
     */
    public String get_Id() {
        try {
            return ((Message) message).getJMSMessageID();
        } catch (JMSException ex) {
            return null;
        }
    }

    /**
     * For a local message without a body, sets the flag and hands out an empty MemoryStream,
     * created once, for the caller to fill; AdjustToSend later copies it into the message.
     */
    public Stream get_BodyStream() {
        if (!filter.get_Body()) {
            if (!receiveCreated) {
                filter.set_Body(true);
                if (cachedBodyStream == null) {
                    cachedBodyStream = new MemoryStream();
                }
                return cachedBodyStream;
            }

            throw new InvalidOperationException("Invalid Operation Exception.");
        }

        if (cachedBodyStream == null) {
            try {
                // readObject consumes the body from the stream message, so caching the result
                // keeps later calls from reading past it.
                byte[] buffer = (byte[]) message.readObject();
                MemoryStream memory = new MemoryStream(buffer);
                cachedBodyStream = memory;
            } catch (JMSException ex) {
                return null;
            }
        }
        return cachedBodyStream;
    }

    public void set_BodyStream(Stream value) {
        // A non-null stream replaces any body. A null stream clears the flag and writes a null
        // object as the body.
        if (value != null) {

            filter.set_Body(true);
            try {
                // Any body written earlier is cleared. The stream is kept for AdjustToSend, which
                // writes its bytes into the message.
                message.clearBody();
            } catch (JMSException ex) {
                new MessageQueueException();
            }


        } else {
            filter.set_Body(false);
            try {
                message.writeObject(null);
            } catch (JMSException ex) {
            }

        }
        // The stream is stored as given, and AdjustToSend later rewinds and copies it.
        cachedBodyStream = value;

    }

    
    /**
     * Internal priorities sit one below JMS priorities: JMS 4 reads back as 3, which is also the
     * default used when nothing is flagged or reading fails.
     */
    public MessagePriority get_Priority() {
        if (!filter.get_Priority()) {
            if (!receiveCreated) {

                return new MessagePriority(3);
            } else {
                throw new InvalidOperationException();
            }
        } else {
            try {
                return new MessagePriority(((Message) message).getJMSPriority() - 1);
            } catch (JMSException ex) {
                return new MessagePriority(3);
            }
        }
    }

    /**
     * Rejects values outside the enum. Any priority other than Normal is stored as its value plus
     * one.
     */
    public void set_Priority(MessagePriority value) {
        if (!system.Enum.IsDefined(value.GetType(), value)) {
            throw new InvalidEnumArgumentException("value", (int) value.value__, value.GetType());

        }
        // Normal is the default and is not written. It maps to JMS priority 4, the JMS default,
        // which matches the getter's fallback.
        if (value.value__ == MessagePriority.Normal.value__) {
            filter.set_Priority(false);
        } else {
            filter.set_Priority(true);
            try {
                ((Message) message).setJMSPriority((int) value.value__ + 1);
            } catch (JMSException ex) {
            }
        }
    }

    /**
     * Gated by the Body flag rather than a flag of its own. A missing property gives 0 locally and
     * throws on a received message.
     */
    public int get_BodyType() {
        if (filter.get_Body()) {
            try {
                if (((Message) message).propertyExists("BodyType")) {
                    return ((Message) message).getIntProperty("BodyType");
                }
            } catch (JMSException ex) {
            }
        }
        if (!receiveCreated) {
            return 0;
        }
        throw new InvalidOperationException("MissingProperty BodyType.");
    }

    /**
     * Writes unconditionally and leaves the filter unchanged.
     */
    public void set_BodyType(int value) {
        try {
            ((Message) message).setIntProperty("BodyType", value);
        } catch (JMSException ex) {
        }
    }

    public IMessageFormatter get_Formatter() {
        return cachedFormatter;
    }

    /**
     * Null is rejected, so get_Body can find a null formatter only on the proxy-built path.
     */
    public void set_Formatter(IMessageFormatter value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            cachedFormatter = value;
        }
    }

    /**
     * Copies the cached queue paths into string properties, serializes the body object through the
     * formatter, then writes the body stream's bytes. A caller runs it before the message leaves.
     */
    protected void AdjustToSend() {
        String formatname = "";
        byte[] bodystream = null;
        Message msg = null;

        if (filter.get_AdministrationQueue()) {
            if (cachedAdminQueue != null) {
                try {
                    ((Message)message).setStringProperty("AdministrationQueue", cachedAdminQueue.get_Path());
                } catch (JMSException ex) {
                }

            }
        }

        if (filter.get_ResponseQueue()) {
            if (cachedResponseQueue != null) {
                try {
                    ((Message)message).setStringProperty("ResponseQueue", cachedResponseQueue.get_Path());
                } catch (JMSException ex) {
                }
            }
        }

        if (filter.get_TransactionStatusQueue()) {
            if (cachedTransactionStatusQueue != null) {
                try {
                    ((Message)message).setStringProperty("TransactionStatusQueue", cachedTransactionStatusQueue.get_Path());
                } catch (JMSException ex) {
                }
            }
        }

        // The formatter write comes before the stream copy, so any bytes it puts into the body
        // stream are written by the next step.
        if (filter.get_Body()) {
            if (cachedBodyObject != null) {
                if (get_Formatter() == null) {
                    // A missing formatter is replaced by an XML formatter before writing.
                    set_Formatter(new XmlMessageFormatter());
                }

                get_Formatter().Write_IMessageFormatter(this, cachedBodyObject);

            }
        }
        if (filter.get_Body() && cachedBodyStream != null) {
            // Rewinding to 0 copies the whole stream, whatever position a writer left it at.
            cachedBodyStream.set_Position(0);
            // The length is checked as an unsigned 32-bit value, then used to size one buffer for
            // the whole body.
            bodystream = new byte[(int) (math.checkUInt32((int) cachedBodyStream.get_Length()) & 0xffffffffL)];
            cachedBodyStream.Read_U0(bodystream, 0, bodystream.length);
            try {
                // The body goes out as a single byte-array object, which get_BodyStream reads back
                // with readObject.
                message.writeObject(bodystream);
            } catch (JMSException ex) {
            }
        }

        if (!receiveCreated) {
        }
    }
}
