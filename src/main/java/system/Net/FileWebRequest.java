/*
 * Serves file URIs through the WebRequest API. The string constructor resolves the path into a
 * URLConnection, which set_ContentLength, set_Timeout, get_RequestUri and GetResponse all use, so
 * a request must be built that way before those calls. Most other properties are plain fields.
 * GetRequestStream writes the target file through a FileWebStream, and GetResponse passes the
 * connection to FileWebResponse, which opens the same file for reading.
 */
package system.Net;

import java.net.URL;
import java.net.URLConnection;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.Stream;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;

public class FileWebRequest extends WebRequest implements ISerializable
{
    //Fields
    public int outTime = 100000;
    public boolean isPreAuthenticated;
    public String groupName;
    public String contentType = "";
    public URLConnection fileUrlCon;
    public ICredentials credential;
    public IWebProxy proxy;
    public String fileUrl;
    public String method;
    private SerializationInfo serInfo;
    private StreamingContext serContext;
    public static final String AN_iNET = "system";
    
	//Constructors
	public FileWebRequest(SerializationInfo info, StreamingContext context)
	{
	    // Only keeps info and context. fileUrlCon stays null, so members that need the connection
	    // fall back or fail.
	    serInfo = info;
	    serContext = context;
	}
    
    protected FileWebRequest(String value)
    {
        // Any exception, such as one from a malformed URL, is swallowed and leaves fileUrlCon
        // null.
        try{
        	String skey = "FILE:";
        	String s = value;
        	if (s.toUpperCase().startsWith(skey)){
			   	fileUrl = s.substring(skey.length());
			   	fileUrlCon = new URL(s.replace('\\','/')).openConnection();
			}else{
				fileUrl = s;
			   	fileUrlCon = new URL("file://"+s.replace('\\','/')).openConnection();
			}
        }catch(Exception e){}
    }
    public FileWebRequest(TransparentProxy rp)
        {
            super(rp);

        }
    
	//更换http协议的链接组的名字
    public String get_ConnectionGroupName()
    {
        return groupName;
    }
    public void set_ConnectionGroupName(String value)
    {
        groupName = value;
    }
    public long get_ContentLength()
    {
        return contentLen;
    }
    public long contentLen = 0;
    public void set_ContentLength(long value)
    {
        // Negative lengths are rejected before the field or the connection changes; zero is
        // allowed.
        if (value < 0){        	
            throw new ArgumentException("value");
            }
        contentLen = value;
        fileUrlCon.setRequestProperty("Content-Length",String.valueOf(value));
    }
    public String get_ContentType()
    {
        return contentType;
    }
    public void set_ContentType(String value)
    {
        contentType = value;
    }
    public ICredentials get_Credentials()
    {
        return credential;
    }
    public void set_Credentials(ICredentials value)
    {
       credential = value;
    }
    public WebHeaderCollection get_Headers()
    {
        // A fresh collection is built on each call and holds only Content-Type, so entries added
        // to a returned collection are not seen by later calls.
        WebHeaderCollection headerBuffer = new WebHeaderCollection();
        if (get_ContentType() != null)
        {
        	headerBuffer.Add("Content-Type", get_ContentType());
        }
        return headerBuffer;
    }
    public String get_Method()
    {
        return method;
    }
    public void set_Method(String value)
    {
        method = value;
    }
    public boolean get_PreAuthenticate()
    {
        return isPreAuthenticated;
    }
    public void set_PreAuthenticate(boolean value)
    {
        //预检，暂时不支持
        isPreAuthenticated = value;
    }
    public IWebProxy get_Proxy()
    {
        return proxy;
    }
    public void set_Proxy(IWebProxy value)
    {
        proxy = value;
    }
    public Uri get_RequestUri()
    {
   		try{
   			// Prefers the URL the connection resolved. Any failure, including a null connection,
   			// falls back to the raw fileUrl.
   			return new Uri(fileUrlCon.getURL().toString());
   		}catch(Exception e){
   			return new Uri(fileUrl);
   		}	
    }
    public int get_Timeout()
    {
        return outTime;
    }
    public void set_Timeout(int value)
    {
        // -1 is allowed and anything lower is rejected; the default is 100000. The value is also
        // sent as a Keep-Alive property, and any failure doing so is ignored.
        if (value < -1){        	
            throw new ArgumentOutOfRangeException("value");
            }
        outTime = value;
        try{
        	fileUrlCon.setRequestProperty("Keep-Alive","timeout="+String.valueOf(value));
        }catch(Exception e){}
    }
    public Stream GetRequestStream()
    {
        try{
			// Creates or overwrites the file at the request's local path for writing while others
			// may read it. Any failure yields null instead of an exception.
			return new FileWebStream(this ,get_RequestUri().get_LocalPath() ,FileMode.Create,FileAccess.Write,FileShare.Read);
		}catch (Exception e){
			return null;
		}
    }
    public Stream GetRequestStream(boolean value)
    {
        return null;
    }
    public WebResponse GetResponse()
    {
        // Each call builds a new response, which opens the file again.
        return new FileWebResponse(fileUrlCon);
    }
    public WebResponse GetResponse(boolean value)
    {
        return null;
    }
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        info = serInfo;
        context = serContext;
    }    
}
