/*
 * Reads a local file as the response to a FileWebRequest. The URLConnection constructor turns the
 * connection's URL into a file path, opens that file read-only and seeds the Content-Length and
 * Content-Type headers. The getters, Close and Dispose then share that stream and header
 * collection.
 */
package system.Net;

import java.net.URL;
import java.net.URLConnection;

import system.IDisposable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.Stream;
import system.IO.iOException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;

public class FileWebResponse extends WebResponse
    implements ISerializable, IDisposable
{
    //Fields
    public String fileUri;
    public Stream in;
    
    public WebHeaderCollection headerBuffer;
    public URLConnection fileConnect;
    private SerializationInfo serInfo;
    private StreamingContext serContext;
    public static final String AN_iNET = "system";
    
    //Constructors
    public FileWebResponse(SerializationInfo info, StreamingContext context)
    {
        serInfo = info;
        serContext = context;
    }
    public FileWebResponse(TransparentProxy rp)
    {   
        super(rp);
    }
    protected FileWebResponse(URLConnection connect)
    {
    	fileConnect = connect;
        headerBuffer = new WebHeaderCollection();
        // 8192 is the buffer size and false asks for synchronous access. If opening fails, in
        // stays null and no headers are added.
        try{
            in = new FileWebStream(getFullFilePath(),FileMode.Open,FileAccess.Read,FileShare.Read,8192,false);
            headerBuffer.Add("Content-Length",String.valueOf(in.get_Length()));
            headerBuffer.Add("Content-Type","application/octet-stream");
        }catch(Exception e){
        }
    }
    public long get_ContentLength()
    {
        long clen = 0;
        try{
    	    // Asks the connection rather than the open stream. URLConnection reports -1 when the
    	    // length is unknown, and any exception gives 0.
    	    clen = fileConnect.getContentLength();
    	    headerBuffer.Add("Content-Length",String.valueOf(clen));
        }catch (Exception e){
    	    clen = 0;
        }
        return clen;
    }
    public String get_ContentType()
    {
       String ctype = null;
        try{
    	    // The type is fixed, whatever the file holds.
    	    ctype = "application/octet-stream";
    	    headerBuffer.Add("Content-Type",ctype);
        }catch (Exception e){
    	    ctype = null;
        }
        return ctype;
    }
    public WebHeaderCollection get_Headers()
    {
        return headerBuffer;
    }
    public Uri get_ResponseUri()
    {
       try{
    	    return new Uri(fileConnect.getURL().toString());
        }catch (Exception e){
    	    return null;
        }
    }
    public void Close()
    {
        try{
            // A response whose file never opened closes without error; a failure while closing
            // surfaces as iOException.
            if (in != null)
            {
                in.Close();
            }
            return;
        }catch (Exception e){
            throw new iOException("FileWebResponse closed failed.");
        }        
    }    
    public Stream GetResponseStream()
    {
        return in;
    }
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        info = serInfo;
        context = serContext;
    }
    protected void Dispose(boolean disposing)
    {
        // Only a disposing call closes the stream and drops the reference, after which
        // GetResponseStream returns null.
        if (!disposing)
        {
            return;
        }
        Close();
        in = null;
    }
    private String getFullFilePath(){
    	URL url = fileConnect.getURL();
        String host = url.getHost();	
        String path = url.getPath();
        // "file:///dir/f" has no host: the path is the file's own path.
        if(host.length()==0){
        	return path;
        }
        // A host without a colon gets one appended: host "C" with path "/dir/a.txt" becomes
        // "C:/dir/a.txt".
        if(host.indexOf(":")==-1){
        	return host+":"+path;        	
        }else{
        	return host+path;
        }
    }
}
