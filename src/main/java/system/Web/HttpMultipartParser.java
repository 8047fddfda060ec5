/*
 * Line-based parser for a multipart/form-data request body. parse builds a parser over the data,
 * runs getFileAttributes with the current request's boundary string, and returns the file parts it
 * collected as an array. getFileAttributes walks CRLF-terminated lines in order. A
 * Content-Disposition line containing filename= creates an HttpMultipartElement; any other
 * Content-Disposition line has its value read and added straight to the request's form collection;
 * a Content-Type line marks where the file bytes begin. The next boundary line ends the file's
 * byte range, and createPostFile copies that range into an HttpPostedFile.
 */
package system.Web;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import system.Objectpeer;
import system.OverflowException;
import system.Text.Encoding;

public class HttpMultipartParser extends Objectpeer 
{	
	private byte[] myData;
    
    /**
     * File elements in order of appearance; form fields are never stored here.
     */
    private Vector myElements;
    
    private Encoding myEncoding;
    
	public static final String AN_iNET = "system.web";
	
	public HttpMultipartParser() {}
	
	public HttpMultipartParser(byte [] data, int length, byte [] boundary, Encoding encoding) {
		myElements = new Vector();
		this.myData = data;
        this.myEncoding = encoding; 
	}
	    
    public static HttpMultipartElement[] parse(byte [] data, int length, byte [] boundary, Encoding encoding) 
    {
    	HttpMultipartElement[] multipartContentElement = null;
    	HttpMultipartParser parser = new HttpMultipartParser(data, length, boundary, encoding);
    	// The boundary matched against each line comes from the current request, so a current
    	// HttpContext must exist.
    	parser.getFileAttributes(HttpContext.get_Current().get_Request().boundary);
    	int ecount = parser.myElements.size();
    	    	
    	try 
    	{
			multipartContentElement = new HttpMultipartElement[ecount];
		} catch (OverflowException e) {
		}
		for (int count=0; count<ecount; count++)
		{
			multipartContentElement[count] = (HttpMultipartElement)parser.myElements.elementAt(count);
		}
    	return  multipartContentElement;        
    }
    
    /**
     * parts counts the boundary lines seen so far; actualPart holds that count at the last
     * Content-Type line. posB and posE are the file's start and end offsets, and posE == -1 means
     * the current file is still open.
     */
    private void getFileAttributes(String bound)
	{
		int lineCount = 0;
		int boundLength = -1;
		int parts = 0;
		int actualPart = -1;
		int posB = -1;
		int posE = -1;

		byte[] bLine = null;
		String line = null;
		String name = null;
		String fileName = null;
		String contentType = null;
		HttpMultipartElement httpMult = null;
		int index = 0;
		while ((bLine = readLine(myData, index)) != null)
		{
			lineCount++;
			// Each line is followed by a two-byte CRLF, so index moves past both. A final line
			// without a CRLF pushes index past the end, which makes readLine return null and ends
			// the loop.
			index += bLine.length + 2;
			line = new String(bLine);
			//Deskobry el primer bound.
			if (line.endsWith(bound) || line.endsWith(bound + "--"))
			{
				if (boundLength == -1)
				{
					boundLength = line.length();
				}

				parts++;
				// The first boundary after a file's Content-Type closes the file; any other
				// boundary line is skipped. posE is the offset where the boundary line starts, and
				// subtracting 2 drops the CRLF before it. Example: content "AB" at offsets 40 and
				// 41, CRLF at 42 and 43, boundary at 44, so posE = 42 and the copy covers 2 bytes.
				if (parts == actualPart + 1 && posE==-1)
				{
					posE = findIndexByLineBreak(myData, lineCount - 1);
					posE = posE - 2;
					if (httpMult != null && posB >= 0 && posE >= posB)
					{
						HttpPostedFile httpPostedFile = createPostFile(fileName, contentType, posB, posE);
						httpMult.setPostedFile(httpPostedFile);
					}
				}
				else
				{
					continue;
				}
			}

			if (line.indexOf("filename=") != -1)
			{
				// For `name="f"; filename="a.txt"`, indexOf finds the first name=, and the +6
				// skips the text name=" itself. nameEnd is the closing quote just before the last
				// semicolon, so the substring is f. A missing name= gives -1 + 6 = 5, which is
				// below 6, so the line is skipped.
				int nameStart = line.indexOf("name=") + 6;
				int nameEnd = line.lastIndexOf(";") - 1;
				if (nameStart < 6 || nameStart > nameEnd)
				{
					continue;
				}
				name = line.substring(nameStart, nameEnd);
				// The text after filename= is run back through myEncoding, and then one quote is
				// stripped from each end, so "a.txt" becomes a.txt.
				fileName = line.substring(line.indexOf("filename=") + 9);
				fileName = myEncoding.GetString_U0(fileName.getBytes());

				if (fileName.length() != 0)
				{
					if (fileName.charAt(0) == '"')
					{
						fileName = fileName.substring(1);
					}
					if (fileName.endsWith("\""))
					{
						fileName = fileName.substring(0, fileName.length() - 1);
					}
				}
				if (fileName != null)
				{
					if (myElements == null)
					{
						myElements = new Vector();
					}

					// This element becomes the target for the following Content-Type line and for
					// the boundary that closes it.
					httpMult = new HttpMultipartElement(name, fileName);
					myElements.addElement(httpMult);
				}
			}
			else if (line.toUpperCase().indexOf("CONTENT-DISPOSITION:") != -1)
			{
				// For a plain field, the name runs from just after name=" to the last quote on the
				// line.
				int nameStart = line.indexOf("name=") + 6;
				int nameEnd = line.lastIndexOf("\"");
				if (nameStart < 6 || nameStart > nameEnd)
				{
					continue;
				}
				name = line.substring(nameStart, nameEnd).trim();
				//Saltar una linea,
				bLine = readLine(myData, index);
				if (bLine == null)
				{
					break;
				}
				index += bLine.length + 2;

				//para leer la siguiente.
				bLine = readLine(myData, index);
				if (bLine == null)
				{
					break;
				}
				index += bLine.length + 2;
				lineCount += 2;

				String data = "";
				line = new String(bLine);
				//Hasta que comienze un nuevo tag leo.
				while (!line.endsWith(bound) && !line.endsWith(bound + "--"))
				{
					data = data + line + "\r\n";
					bLine = readLine(myData, index);
					if (bLine == null)
					{
						break;
					}
					index += bLine.length + 2;
					lineCount++;
					line = new String(bLine);

					//Me fijo si llege al fin de una parte.
					if (line.endsWith(bound))
					{
						parts++;
					}
				}
				if (data.endsWith("\r\n"))
				{
					data = data.substring(0, data.length() - 2);
				}
				// Form values go straight into the current request's form collection, not into the
				// returned array.
				HttpContext.get_Current().get_Request().myForm.Add(name, data);
			}
			else if (line.toUpperCase().indexOf("CONTENT-TYPE:") != -1)
			{
				contentType = line.substring(line.indexOf(":") + 1);
				if (httpMult != null)
				{
					httpMult.setContentType(contentType);
				}
				//Ahora tengo k leer 2 lineas una ke contine un byte 0x0d0a 
				//y otra una linea en blanco. Sino me la banco ke puede ser
				//un parte de un archivo.
				bLine = readLine(myData, index);
				if (bLine == null)
				{
					break;
				}
				index += bLine.length + 2;
				lineCount++;
				//Empesamos a copiar los bytes en la proxima linea.
				posB = findIndexByLineBreak(myData, lineCount);
				actualPart = parts;
				posE = -1;
			}
		}
	}
    
	/**
	 * Returns the bytes from index up to but not including the next CRLF, or up to the end of the
	 * buffer when no CRLF follows. Example: for "ab\r\ncd", index 0 gives ab and index 4 gives cd;
	 * the caller then moves to 8, which is at or past the end, so the next call returns null.
	 */
	private byte[] readLine(byte[] buff, int index) 
	{     
		byte[] line = null;
	 	if (index >= buff.length){
	 		return null;
	    }
	 	for (int i=index; i<buff.length-1; i++){
	    	if (buff[i]==(byte)'\r' && buff[i+1]==(byte)'\n'){
	        	line = copyOfRange(buff, index, i-index);
	        	break;
	        }
	    }
	    if (line == null){
	        line = copyOfRange(buff, index, buff.length-index);
	    }
	    return line;
	}
		
	private byte[] copyOfRange(byte[] buff, int off, int len)	{
	    byte[] result = new byte[len];        
	    InputStream is = null;
	    try {
	    	is = new ByteArrayInputStream(buff);
	        is.skip(off);
			is.read(result);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{			
			try {
				is.close();
				is = null;				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	    return result;
	}
		
    /**
     * Returns the offset just after the lineBreak-th CRLF counted from the start of the buffer,
     * which is the start of line lineBreak + 1 counted from 1. If lineBreak is 0 or there are too
     * few CRLFs, it returns 0. It rescans from the start on every call.
     */
    private int findIndexByLineBreak(byte[] buff, int lineBreak){
        int offset = 0;
        int count = 0;
        for (int i=0; i<buff.length-1; i++){
            if ((buff[i] == (byte)'\r') && (buff[i+1] == (byte)'\n')){
            	count++;
                if (count == lineBreak){
                	offset = i + 2; 
                    break;
                }
            }
        }
        return offset;
    }
    
    /**
     * Copies bytes from posB up to but not including posE into a new array and wraps it in an
     * HttpInputStream that starts at offset 0. Any failure is rethrown as a RuntimeException.
     */
    private HttpPostedFile createPostFile(String fileName, String contentType, int posB, int posE) 
    {	    
    	int available = 0;
    	byte[] bt = null;
    	ByteArrayInputStream bais = null;
		try 
		{
			available = posE-posB;
			bt = new byte[available];	    
			
			bais = new ByteArrayInputStream(myData);
			bais.skip(posB);
			bais.read(bt, 0, available);
			
			HttpInputStream httpInputStream = new HttpInputStream(bt, 0, available);
			
			return new HttpPostedFile(fileName, contentType, httpInputStream);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally{
			try {
				bais.close();
				bais = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
