/*
 * File stream used by file requests and responses. The request form keeps a back-reference to the
 * FileWebRequest that opened it, and the buffered form used for reading responses leaves request
 * null.
 */
package system.Net;

import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class FileWebStream extends FileStream
{
    public FileWebRequest request;
    public static final String AN_iNET = "system";
    protected FileWebStream(FileWebRequest req,String path, FileMode mode,  FileAccess access,  FileShare sharing)
    {
        super(path,mode,access,sharing);
        request = req;
    }
    protected FileWebStream(String path,  FileMode mode,  FileAccess access, FileShare sharing,  int length,  boolean async)
    {
        super(path,mode,access,sharing,length,async);
    }
    public FileWebStream(TransparentProxy rp){ super(rp); }
    public void Close()
    {   
        super.Close();
    }
}
