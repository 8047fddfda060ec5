/*
 * Enum-style priority values in value__: Normal is 0, Low is 1 and High is 2, so numeric order
 * does not follow priority order.
 */
package system.Web.Mail;

public class MailPriority extends system.Enum
{
  public MailPriority ()
  {
    this.type = 3;
  }
  public MailPriority (long value)
  {
    this.value__ = value;
    this.type = 3;
  }

  public static final MailPriority Low = new MailPriority(1L);
  public static final MailPriority Normal = new MailPriority(0L);
  public static final MailPriority High = new MailPriority(2L);
  public static final String AN_iNET = "system.web";
}
