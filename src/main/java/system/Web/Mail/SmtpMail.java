package system.Web.Mail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import system.Collections.IList;
import system.Collections.Specialized.NameValueCollection;
import system.Configuration.ConfigurationSettings;
import system.Objectpeer;
import system.Runtime.InteropServices.ExternalException;
import system.exception;
import system.string;

public class SmtpMail extends Objectpeer
{
	
	public static String get_SmtpServer()
	{
		return smtpServer;
	}
	
	public static void set_SmtpServer(String value)
	{
		// Null or empty values are ignored, so the previous host stays in effect.
		if (value != null && value.length() > 0)
		{
			smtpServer = value;
		}
	}
	
	public static void Send(String from,String to,String subject,String messageText){
		Properties pros = System.getProperties();
		try{
			// The host goes into the shared system properties object, so it stays set for every
			// later user of those properties in the process.
			pros.put("mail.smtp.host",smtpServer);
			Session sess = Session.getDefaultInstance(pros,null);
			MimeMessage msg = new MimeMessage(sess);
			// No cc or bcc here; SetBasicInfos skips null values.
			SetBasicInfos(from,to,subject,null,null,msg);
			
			msg.setText(messageText);			

			Transport.send(msg);
			
		}catch(Exception e){
			// Keeps only the message text of the failure, with a new ExternalException as the
			// inner exception.
			throw new exception(e.getMessage(),new ExternalException());
		}
		
	}
	
	public static void Send(MailMessage message)
	{
		String from = message.get_From();//mail sender
		String to = message.get_To();//mail receiver
		String cc = message.get_Cc();
		String bcc = message.get_Bcc();
		String subject = message.get_Subject();
		String body = message.get_Body();//mail content
		String enc = null;
		Properties props = System.getProperties();//System properties
	    Multipart finalMp = null;
	    MimeBodyPart mimeBp = null;
		
		try{
			mimeBp = new MimeBodyPart();
			finalMp = new MimeMultipart();
			
			props.put("mail.smtp.host",smtpServer);//SMTP Server property
			
			Session sess = Session.getDefaultInstance(props,null);//Create javax mail Session instance
			MimeMessage msg = new MimeMessage(sess);//Create javax mail Message instance
			
			//set basic infos 
			if (cc != null && cc.length() > 0)
			{
			   // Semicolon lists become comma lists, the form InternetAddress.parse reads, e.g.
			   // "a@x;b@y" becomes "a@x,b@y".
			   cc = string.Replace(cc,';',',');
			}
			if (bcc != null)
			{
				// An empty bcc passes through unchanged and is skipped later by the blank check in
				// SetBasicInfos.
				bcc = string.Replace(bcc,';',',');	
			}			
			SetBasicInfos(from,to,subject,cc,bcc,msg);
			
			//set mail body with encoding format
			if(message.get_BodyFormat().value__ == MailFormat.Html.value__)
			{
				// HTML bodies go through CustomedDataSource as text/html, so the body encoding is
				// not applied to them.
				mimeBp.setDataHandler(new DataHandler(new CustomedDataSource(body,"text/html")));
			}else{
				try{
				    // Plain text uses the encoding's header name as the charset; if that lookup or
				    // setText fails, the text is set with JavaMail's default charset instead.
				    enc = message.get_BodyEncoding().get_HeaderName();
					mimeBp.setText(body,enc);
				}catch (Exception e){
					mimeBp.setText(body);	
				}				
			}
			
			// The body is always the first part of the multipart, with attachments after it.
			finalMp.addBodyPart(mimeBp);
			//set Mail Attachments
			EnclosedAttachments(finalMp,message);			
				
			msg.setContent(finalMp);
			
			//Send the Mail
			Transport.send(msg);								
			
		}catch(Exception e2){
			throw new exception(e2.getMessage(),new ExternalException());
		}

	}
	
	/**
	 * Fills the sender, the To list, the subject, optional CC/BCC and the sent date. To is split
	 * on semicolons and commas, with empty entries dropped: "a@x;;b@y," yields two addresses.
	 * Errors are printed and replaced with a bare exception, which Send then wraps again.
	 */
	private static void SetBasicInfos(String from,String to,String subject,String cc,String bcc,Message javaMsg){
		
		char[] delimiter = {';',','};		
		String[] split = string.Split(to, delimiter);
		int index = 0;
		ArrayList tempAddressList = new ArrayList();
		try{
			InternetAddress addressTmp = null;
		    javaMsg.setFrom(new InternetAddress(from));
		    
			for ( ;index < split.length;index++)
			{
				if (split[index] == null || split[index].length() <= 0) continue;
				
				addressTmp = new InternetAddress(split[index]);
				tempAddressList.add(addressTmp);
			}
			InternetAddress[] addressarray = new InternetAddress[tempAddressList.size()];
			for(index = 0;index < tempAddressList.size();index++)
			{
				addressarray[index] = (InternetAddress)tempAddressList.get(index);
			}
			javaMsg.setRecipients(Message.RecipientType.TO,addressarray);
		    javaMsg.setSubject(subject);
		    // CC and BCC are set only when non-blank after trimming; null is allowed.
		    if (cc != null && cc.trim().length() > 0)
		    {
		    	javaMsg.setRecipients(Message.RecipientType.CC,InternetAddress.parse(cc));
		    }
		    if (bcc != null && bcc.trim().length() > 0)
		    {
		    	javaMsg.setRecipients(Message.RecipientType.BCC,InternetAddress.parse(bcc));
		    }
		    javaMsg.setSentDate(new Date());
	    
	    }catch(Exception e){
	    	e.printStackTrace();
	    	throw new exception();
	    }
	    
	}
	
	/**
	 * Adds one file part per attachment after the body; an empty or missing list leaves the
	 * multipart untouched.
	 */
	private static void EnclosedAttachments(Multipart mpart,MailMessage inetMsg)
	{
		IList attLst = inetMsg.get_Attachments();
		if (attLst == null || attLst.get_Count_ICollection() <= 0)
		{
		    return;
		}		
		int size = attLst.get_Count_ICollection();
		int index = 0;	
		String fp = null;
		String fn = null;
		
		for (int i = 0;i < size;i++)
		{
			try{				
				
				MimeBodyPart mbp = new MimeBodyPart();
				MailAttachment matt = (MailAttachment)attLst.get_Item_IList(i);
				fp = matt.get_Filename();
				// The part's file name is the text after the last separator: /tmp/report.pdf gives
				// report.pdf when / is the separator. With no separator, lastIndexOf gives -1 and
				// the whole path is used.
				index = fp.lastIndexOf(File.separator);
				fn = fp.substring(index+1);
				mbp.setDataHandler(new DataHandler(new FileDataSource(fp)));
				mbp.setFileName(fn);
				mpart.addBodyPart(mbp);
				
			}catch(Exception ee){				
				// Any failure, including an element that is not a MailAttachment, ends the loop
				// with this fixed message; parts already added stay in the multipart.
				throw new exception("Send the attatchment cause the Exception");
			}			
		}		
	}
	
	/**
	 * The host is the first key of the "smtpServer" section, not a value. With no section or no
	 * keys this returns null.
	 */
	private static String GetSMTPServer_Config()
	{		
		NameValueCollection nv = (NameValueCollection)ConfigurationSettings.GetConfig("smtpServer");
		if (nv == null)
		{
			return null;
		}
		String[] keys = nv.get_AllKeys();
		if (keys != null && keys.length != 0)
		{
			return keys[0];
		}
		return null;	
	}
	
	private static String smtpServer;
	static{
		// The loopback default holds when the configuration section is absent or has no keys.
		smtpServer = "127.0.0.1";
		String s = GetSMTPServer_Config();
		if (s != null && s.length() > 0)
		{
			smtpServer = s;
		}
	}
	
	private static String _user;
	private static String _password;
	public static final String AN_iNET = "system.web";
}
