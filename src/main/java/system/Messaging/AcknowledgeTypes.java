/*
 * Acknowledgement request options as final AcknowledgeTypes constants, with None as 0.
 */
package system.Messaging;

public class AcknowledgeTypes extends system.Enum
{
  /**
   * Numerically, FullReachQueue 5 equals PositiveArrival 1 | NotAcknowledgeReachQueue 4,
   * NotAcknowledgeReceive 12 equals 4 | NegativeReceive 8, and FullReceive 14 equals
   * PositiveReceive 2 | 12.
   */
  public static final AcknowledgeTypes FullReachQueue          = new AcknowledgeTypes(5);
  public static final AcknowledgeTypes FullReceive             = new AcknowledgeTypes(14);
  public static final AcknowledgeTypes NegativeReceive         = new AcknowledgeTypes(8);
  public static final AcknowledgeTypes None                    = new AcknowledgeTypes(0);
  public static final AcknowledgeTypes NotAcknowledgeReachQueue= new AcknowledgeTypes(4);
  public static final AcknowledgeTypes NotAcknowledgeReceive   = new AcknowledgeTypes(12);
  public static final AcknowledgeTypes PositiveArrival         = new AcknowledgeTypes(1);
  public static final AcknowledgeTypes PositiveReceive         = new AcknowledgeTypes(2);

  public AcknowledgeTypes(){super();}
  public AcknowledgeTypes(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
