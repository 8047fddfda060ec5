/*
 * Acknowledgment codes as final Acknowledgment constants, written as hexadecimal longs except None
 * 0 and ReachQueue 2.
 */
package system.Messaging;

public class Acknowledgment extends system.Enum
{                                     
/**
 * Every value from 0x8000 through 0x800a and from 0xc000 through 0xc002 is used exactly once, with
 * Receive alone at 0x4000. Since 0xc000 equals 0x8000 | 0x4000, a test of the 0x8000 bit alone
 * also matches QueueDeleted, QueuePurged and ReceiveTimeout.
 */
public static final Acknowledgment AccessDenied          = new Acknowledgment(0x8004);
public static final Acknowledgment BadDestinationQueue   = new Acknowledgment(0x8000);
public static final Acknowledgment BadEncryption         = new Acknowledgment(0x8007);
public static final Acknowledgment BadSignature          = new Acknowledgment(0x8006);
public static final Acknowledgment CouldNotEncrypt       = new Acknowledgment(0x8008);
public static final Acknowledgment HopCountExceeded      = new Acknowledgment(0x8005);
public static final Acknowledgment None                  = new Acknowledgment(0);
public static final Acknowledgment NotTransactionalMessage=new Acknowledgment(0x800a);
public static final Acknowledgment NotTransactionalQueue = new Acknowledgment(0x8009);
public static final Acknowledgment Purged                = new Acknowledgment(0x8001);
public static final Acknowledgment QueueDeleted          = new Acknowledgment(0xc000);
public static final Acknowledgment QueueExceedMaximumSize= new Acknowledgment(0x8003);
public static final Acknowledgment QueuePurged           = new Acknowledgment(0xc001);
public static final Acknowledgment ReachQueue            = new Acknowledgment(2);
public static final Acknowledgment ReachQueueTimeout     = new Acknowledgment(0x8002);
public static final Acknowledgment Receive               = new Acknowledgment(0x4000);
public static final Acknowledgment ReceiveTimeout        = new Acknowledgment(0xc002);


public Acknowledgment(){super();}
public Acknowledgment(long value){super(value);}
public static final String AN_iNET = "system.messaging";

}
