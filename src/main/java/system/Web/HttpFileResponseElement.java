/*
 * Response element that describes a byte range of a file on disk by file name, offset and size.
 * The send path hands the range to the worker request without reading it. GetBytes reads the range
 * into memory after checking it against the file's current length. A zero size yields nothing from
 * either path.
 */
package system.Web;

import java.io.File;
import java.io.FileInputStream;

import system.Objectpeer;

public class HttpFileResponseElement extends Objectpeer implements IHttpResponseElement {
	
private String myFilename;
    
    private long myOffset;
    
    private long mySize;
	
	public HttpFileResponseElement() 
	{
		
	}
	
	public static final String AN_iNET = "system.web";
	
	protected HttpFileResponseElement(String filename, long offset, long size) {
        myFilename = filename;
        myOffset = offset;
        mySize = size;
    }
	
	public final int GetSize_IHttpResponseElement() {
        return (int) mySize;
    }
	
	public final byte[] GetBytes_IHttpResponseElement() 
	{
		File file = null;
		FileInputStream fileStream = null;
		
		if (mySize == 0)
		{			
			return new byte[0]; 
		}			
			 
		try 
		{		
			file = new File(myFilename);
			fileStream = new FileInputStream(file);
			long length = file.length();
			// Example: for a file of length 100 with offset 90 and size 20, 20 > 10, so the range
			// is rejected. That exception, like a missing file, is caught below and the caller
			// gets an empty array.
			if (myOffset < 0 || mySize > length - myOffset)
			{
				throw new HttpException("Invalid_range");
			}
			else
			{
				byte bytes[] = new byte[(int)mySize];
				// position the stream at the requested offset within the file
				fileStream.skip(myOffset);
				fileStream.read(bytes, 0, (int)mySize);
				fileStream.close();
				return bytes;
			}
		} catch (Exception e) {
		   e.printStackTrace();
		}		
		return new byte[0];
	}
	
	public final void Send_IHttpResponseElement(HttpWorkerRequest wr) 
	{
        // Nothing is sent for an empty range or when no file name was given.
        if (mySize > 0 && myFilename != null) 
        {
           wr.SendResponseFromFile(myFilename, myOffset, mySize);
        }
    }
	
	public String toString() {
		return "system.Web.HttpFileResponseElement";
	}
	
}
