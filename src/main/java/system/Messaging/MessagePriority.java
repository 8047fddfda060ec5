/*
 * Eight shared constants of this system.Enum subclass with values rising by one from Lowest at 0
 * to Highest at 7, so a larger value ranks higher.
 */
package system.Messaging;

public class MessagePriority extends system.Enum
{
  public static final MessagePriority Lowest = new MessagePriority(0);
  public static final MessagePriority VeryLow = new MessagePriority(1);
  public static final MessagePriority Low = new MessagePriority(2);
  /**
   * Normal sits in the middle at 3, with three names below it and four above.
   */
  public static final MessagePriority Normal = new MessagePriority(3);
  public static final MessagePriority AboveNormal = new MessagePriority(4);
  public static final MessagePriority High = new MessagePriority(5);
  public static final MessagePriority VeryHigh = new MessagePriority(6);
  public static final MessagePriority Highest = new MessagePriority(7);

  public MessagePriority(){super();}
  public MessagePriority(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
