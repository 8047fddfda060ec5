/*
 * Keeps one independent boolean per message property and nothing else. The accessors read or write
 * their own field with no checks or side effects. SetDefaults assigns all twenty-four fields at
 * once, so the only order that matters is that SetDefaults overwrites whatever the setters did
 * before it.
 */
package system.Messaging;

import system.Objectpeer;

/**
 * One flag a message property: whether receive and peek retrieve it, and for a message whether
 * the property holds a value. A new filter has every flag off; SetDefaults turns on the usual set.
 */
public class MessagePropertyFilter extends Objectpeer
{
    public static final String AN_iNET = "system.messaging";

    /**
     * Java starts every flag false; a flag changes only through SetDefaults or its own setter.
     */
    private boolean acknowledgeType;
    private boolean administrationQueue;
    private boolean appSpecific;
    private boolean attachSenderId;
    private boolean body;
    private boolean encryptionAlgorithm;
    private boolean extension;
    private boolean hashAlgorithm;
    private boolean id;
    private boolean label;
    private boolean priority;
    private boolean recoverable;
    private boolean responseQueue;
    private boolean sentTime;
    private boolean sourceMachine;
    private boolean timeToBeReceived;
    private boolean timeToReachQueue;
    private boolean transactionId;
    private boolean transactionStatusQueue;
    private boolean useAuthentication;
    private boolean useDeadLetterQueue;
    private boolean useEncryption;
    private boolean useJournalQueue;
    private boolean useTracing;

    /**
     * Calls nothing, so unlike SetDefaults it also leaves Body, Label, Id, AppSpecific, SentTime
     * and SourceMachine false; callers who want the usual set must call SetDefaults themselves.
     */
    public MessagePropertyFilter()
    {
    }

    /**
     * Body, Label, Id, AppSpecific, SentTime and SourceMachine on; the rest off.
     */
    public void SetDefaults()
    {
        // Every field is assigned, including those already false, so SetDefaults also undoes
        // earlier setter calls. For example, set_Priority(true) followed by SetDefaults leaves
        // get_Priority false, and calling SetDefaults twice gives the same result as calling it
        // once.
        acknowledgeType = false;
        administrationQueue = false;
        appSpecific = true;
        attachSenderId = false;
        body = true;
        encryptionAlgorithm = false;
        extension = false;
        hashAlgorithm = false;
        id = true;
        label = true;
        priority = false;
        recoverable = false;
        responseQueue = false;
        sentTime = true;
        sourceMachine = true;
        timeToBeReceived = false;
        timeToReachQueue = false;
        transactionId = false;
        transactionStatusQueue = false;
        useAuthentication = false;
        useDeadLetterQueue = false;
        useEncryption = false;
        useJournalQueue = false;
        useTracing = false;
    }

    /**
     * Each getter and setter touches one field only, so flags may be changed in any order or
     * combination without affecting one another.
     */
    public boolean get_AcknowledgeType() { return acknowledgeType; }
    public void set_AcknowledgeType(boolean value) { acknowledgeType = value; }

    public boolean get_AdministrationQueue() { return administrationQueue; }
    public void set_AdministrationQueue(boolean value) { administrationQueue = value; }

    public boolean get_AppSpecific() { return appSpecific; }
    public void set_AppSpecific(boolean value) { appSpecific = value; }

    public boolean get_AttachSenderId() { return attachSenderId; }
    public void set_AttachSenderId(boolean value) { attachSenderId = value; }

    public boolean get_Body() { return body; }
    public void set_Body(boolean value) { body = value; }

    public boolean get_EncryptionAlgorithm() { return encryptionAlgorithm; }
    public void set_EncryptionAlgorithm(boolean value) { encryptionAlgorithm = value; }

    public boolean get_Extension() { return extension; }
    public void set_Extension(boolean value) { extension = value; }

    public boolean get_HashAlgorithm() { return hashAlgorithm; }
    public void set_HashAlgorithm(boolean value) { hashAlgorithm = value; }

    /**
     * Writes the same flag SetDefaults turns on; set_Id(false) after SetDefaults leaves the other
     * five defaults on.
     */
    public void set_Id(boolean value) { id = value; }

    public boolean get_Label() { return label; }
    public void set_Label(boolean value) { label = value; }

    public boolean get_Priority() { return priority; }
    public void set_Priority(boolean value) { priority = value; }

    public boolean get_Recoverable() { return recoverable; }
    public void set_Recoverable(boolean value) { recoverable = value; }

    public boolean get_ResponseQueue() { return responseQueue; }
    public void set_ResponseQueue(boolean value) { responseQueue = value; }

    public boolean get_SentTime() { return sentTime; }

    public boolean get_SourceMachine() { return sourceMachine; }

    public boolean get_TimeToBeReceived() { return timeToBeReceived; }
    public void set_TimeToBeReceived(boolean value) { timeToBeReceived = value; }

    public boolean get_TimeToReachQueue() { return timeToReachQueue; }
    public void set_TimeToReachQueue(boolean value) { timeToReachQueue = value; }

    public boolean get_TransactionId() { return transactionId; }

    public boolean get_TransactionStatusQueue() { return transactionStatusQueue; }
    public void set_TransactionStatusQueue(boolean value) { transactionStatusQueue = value; }

    public boolean get_UseAuthentication() { return useAuthentication; }
    public void set_UseAuthentication(boolean value) { useAuthentication = value; }

    public boolean get_UseDeadLetterQueue() { return useDeadLetterQueue; }
    public void set_UseDeadLetterQueue(boolean value) { useDeadLetterQueue = value; }

    public boolean get_UseEncryption() { return useEncryption; }
    public void set_UseEncryption(boolean value) { useEncryption = value; }

    public boolean get_UseJournalQueue() { return useJournalQueue; }
    public void set_UseJournalQueue(boolean value) { useJournalQueue = value; }

    public boolean get_UseTracing() { return useTracing; }
    public void set_UseTracing(boolean value) { useTracing = value; }
}
