/*
 * Enum-style body formats: Text is 0 and Html is 1. SmtpMail compares value__ against Html's value
 * to choose an HTML body.
 */
package system.Web.Mail;

public class MailFormat extends system.Enum
{
  public MailFormat ()
    {
         type = 3;
    }
    public MailFormat (long n)
    {
         value__ = n;
         type = 3;
    }

    public static final MailFormat Text = new MailFormat(0);
    public static final MailFormat Html = new MailFormat(1);
    public static final String AN_iNET = "system.web";
   
}
