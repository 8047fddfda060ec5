/*
 * Holds the parts of an outgoing mail as plain properties for SmtpMail.Send to read. String
 * properties start empty rather than null. The body encoding starts as the default encoding, the
 * format as Text and the priority as Normal. Attachments and headers are created lazily on first
 * read and the same instance is returned afterwards, so callers fill them by adding to what the
 * getter returns.
 */
package system.Web.Mail;

import system.Collections.IDictionary;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.NullReferenceException;
import system.Objectpeer;
import system.Text.Encoding;

public class MailMessage extends Objectpeer
{
  public IList get_Attachments()
    {
        // Callers add MailAttachment items here; SmtpMail casts every element to MailAttachment
        // when sending.
        if (_attachments == null)
            _attachments = new arrayList();
        return _attachments;
    }

    
     /**
      * Several addresses may be separated by semicolons or commas; Send turns semicolons into
      * commas before parsing.
      */
     public void set_Bcc(String bcc)
     {
         _bcc = bcc;
     }
     
     public String get_Bcc()
     {
         return _bcc;
     }

     public String get_Body()
     {
          return _body;
     }

     public void set_Body(String body)
     {
          _body = body;
     }

     public void set_BodyEncoding(Encoding encode)
     {
          // Unlike the other setters, this one rejects null, so the getter never returns null.
          if (encode == null)
              throw new NullReferenceException("Object reference not set to an instance of an object.");
          
          _bodyEncoding = encode;
     }

     public Encoding get_BodyEncoding()
     {
          return _bodyEncoding;
     }
     public void set_BodyFormat(MailFormat format)
     {
          _bodyFormat = format;
     }
     public MailFormat get_BodyFormat()
     {
          return _bodyFormat;
     }

     /**
      * Semicolons are turned into commas only when this is non-empty; a blank value adds no CC
      * recipients.
      */
     public void set_Cc(String cc)
     {
          _cc = cc;
     }

     public String get_Cc()
     {
          return _cc;
     }
     public void set_From(String from)
     {
          _from = from;
     }
     public String get_From()
     {
          return _from;
     }

     public IDictionary get_Headers()
     {
          if (_headers == null)
              _headers = new hashtable();
          return _headers;
     }
     
     public void set_Priority(MailPriority priority)
     {
          _priority = priority;
     }

     public MailPriority get_Priority()
     {
          return _priority;
     }

     public void set_Subject(String subject)
     {
          _subject = subject;
     }
     
     public String get_Subject()
     {
          return _subject;
     }
     
     /**
      * When sending, entries are split on semicolons and commas, and empty entries are skipped.
      */
     public void set_To(String to)
     {
          _to = to;
     }

     public String get_To()
     {
          return _to;
     }

     public void set_UrlContentBase(String urlContent)
     {
          _urlContentBase = urlContent;
     }
   
     public String get_UrlContentBase()
     {
          return _urlContentBase;
     }
     public void set_UrlContentLocation(String location)
     {
          _urlContentLocation = location;
     }
     public String get_UrlContentLocation()
     {
          return _urlContentLocation;
     }
    
     private hashtable _headers;
     private arrayList _attachments;
     private String _bcc = "";
     private String _body = "";
     private Encoding _bodyEncoding = Encoding.get_Default();
     private MailFormat _bodyFormat = MailFormat.Text;
     private String _cc = "";
     private String _from = "";
     private MailPriority _priority = MailPriority.Normal;
     private String _subject = "";
     private String _to = "";
     private String _urlContentBase = "";
     private String _urlContentLocation = "";
     public static final String AN_iNET = "system.web";
}
