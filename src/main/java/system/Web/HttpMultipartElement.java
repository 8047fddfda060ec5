/*
 * One part of a multipart/form-data body as produced by HttpMultipartParser: a field name, an
 * optional client file name, a content type and the uploaded file. Whether the part is a file or a
 * plain form item depends only on whether a file name was given. The parser fills in the content
 * type and posted file later through the setters, once it has found the part's bytes.
 */
package system.Web;

import system.Objectpeer;

public class HttpMultipartElement extends Objectpeer 
{
	/** Name Attribute */
	private String myName;
	
	/** FileName Attribute */
	private String myFilename;
	
	/**
	 * Text after the colon of the part's Content-Type line, including any leading space.
	 */
	private String myContentType;
	
	/**
	 * Stays null until the parser reaches the boundary that closes this part with a valid byte
	 * range.
	 */
	private HttpPostedFile httpPostedFile;	
	
	public static final String AN_iNET = "system.web";
	
	public HttpMultipartElement() {
		
	}
	
	/** 
	 * Method Constructor
	 * 
	 * @param name
	 * 		Name Attribute
	 * @param filename
	 * 		FileName Attribute
	 */
	protected HttpMultipartElement(String name, String filename) {
        this.myName = name;
        this.myFilename = filename;
    }	
	
	/**
	 * ReadOnly.
	 * 
	 * True if the multipart/form-data element represents a file, otherwise false
	 */
	public boolean get_IsFile() {
        // An empty file name still counts as a file; only null marks a form item.
        return this.myFilename != null;
    }
	
	/**
	 * ReadOnly.
	 * 
	 * True if the multipart/form-data element represents a form item, otherwise false
	 */
	public boolean get_IsFormItem() {
        return this.myFilename == null;
    }
	
	/**
	 * ReadOnly.
	 * 
	 * The name of the form item
	 */
	public String get_Name() {
        return this.myName;
    }
		
	/**
     * Set the content type of entity element.
     */
    public void setContentType(String contentType ) {
        myContentType = contentType;
    }
    
    /**
     * Set the posted file of entity element.
     */
    public void setPostedFile(HttpPostedFile postedFile) {
        httpPostedFile = postedFile;
    }
    
	public HttpPostedFile GetAsPostedFile() {        
        return httpPostedFile;
    }
	
}
