/*
 * Enum-style encoding values carried in value__: UUEncode is 0 and Base64 is 1.
 */
package system.Web.Mail;

public class MailEncoding extends system.Enum
{
  public MailEncoding ()
  {
   type = 3;
  }
  public MailEncoding (long value)
  {
   value__ = value;
   type = 3;
  }

  public static final MailEncoding UUEncode = new MailEncoding(0L);
  public static final MailEncoding Base64 = new MailEncoding(1L);
  public static final String AN_iNET = "system.web";
}
