/*
 * Records an attachment's file path and encoding, defaulting to Base64, after checking at
 * construction that the file exists.
 */
package system.Web.Mail;

import java.io.File;

import system.Objectpeer;
import system.Web.HttpException;

public class MailAttachment extends Objectpeer
{
	public MailAttachment(String filename)
	{		
		CheckFile(filename);
		m_encoding = MailEncoding.Base64;	
		m_filename = filename;
	}
	
	public MailAttachment(String filename,MailEncoding encoding)
	{
		CheckFile(filename);
		m_filename = filename;
		m_encoding = encoding;
	}
	
	public MailEncoding get_Encoding(){
		return m_encoding;
	}
	
	public String get_Filename() {
		return m_filename;
	}
	
	private void CheckFile(String filename){
		
		// The existence check throws inside the try, so callers see the "bad" message for a
		// missing file and also for a null name that makes File's constructor throw.
		try{
			File tmpfile = new File(filename);
			if (!tmpfile.exists()){
				throw new HttpException("the attachment is not exists!!");
			}
		}catch(Exception e){
			throw new HttpException("the attachment is bad!!");
		}
		
	}
	
	private String m_filename;
	
	private MailEncoding m_encoding;
	public static final String AN_iNET = "system.web";
}
