/*
 * One uploaded file: the client's file name, its content type, and an HttpInputStream over its
 * bytes. The content length comes from the stream's slice length, not its read position. SaveAs
 * writes that slice straight from the backing array, so reading the stream first does not change
 * what gets saved.
 */
package system.Web;

import java.io.FileOutputStream;

import system.ArgumentNullException;
import system.IO.Stream;
import system.Objectpeer;
import system.exception;

public class HttpPostedFile extends Objectpeer {	
	
	/**
	  * ReadOnly.
	  * 
      * The name of the file as it was uploaded by the remote client.
      */
	public String myFilename;
	
	/**
	  * ReadOnly.
	  * 
      * The content type of the file
      */
	public String myContentType;
	
	/**
	  * ReadOnly.
	  * 
      * The input stream pointing to the uploaded data.
      */
	public HttpInputStream myStream;
	
	public static final String AN_iNET = "system.web";

	public HttpPostedFile() {		
		
	}
	
	protected HttpPostedFile(String filename, String contentType, HttpInputStream stream) {
       
    	this.myFilename = filename;
        this.myContentType = contentType;
        this.myStream = stream;
    }
	
	public String get_FileName() {
        return this.myFilename;
    }
	
	public String get_ContentType() {
        return this.myContentType;
    }
	
	/**
	 * Needs the stream set by the protected constructor; the no-argument constructor leaves it
	 * null.
	 */
	public int get_ContentLength() {
        return this.myStream.get_DataLength();
    }
	
	public Stream get_InputStream() {
        return this.myStream;
    }
	
	/**
	 * Example: a slice with offset 10 and length 5 writes bytes 10 through 14. With length 0 the
	 * target file is still created, or truncated if it exists. Any I/O error is converted through
	 * exception.GetException.
	 */
	public void SaveAs(String filename) {
        FileOutputStream outputStream = null;
		
        if (filename == null) {
            throw new ArgumentNullException();
        }
        
        try
        {
        	outputStream = new FileOutputStream(filename);
        	if (this.myStream.get_DataLength() > 0) 
            {
                outputStream.write(this.myStream.get_Data(), this.myStream.get_DataOffset(), this.myStream.get_DataLength());
            }
        	outputStream.flush();
        	outputStream.close();
        }
        catch(Exception ex)
        {
        	throw exception.GetException(ex);
        }
    }	
	

}
