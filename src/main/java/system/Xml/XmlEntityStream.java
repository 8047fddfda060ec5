/*
 * Wraps the stream for an external entity, linking it to a download manager and recording its URI.
 * Every read, write, seek and property call forwards to _stream, so these calls work only while
 * the wrapper is open. Close unregisters the wrapper from the manager, closes the inner stream and
 * sets _stream to null, which makes later Close calls return at once. Finalize calls Close.
 */
package system.Xml;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Uri;

public class XmlEntityStream extends Stream
{
    static final public String AN_iNET = "system.xml";
 
    
    public Stream _stream;
    public XmlDownloadManager _downloadManager;
    public Uri _uri;

    public XmlEntityStream(Stream stream ,XmlDownloadManager downloadManager ,Uri uri) {
        _stream = stream;
        _downloadManager = downloadManager;
        _uri = uri;
    }

    /**
     * This constructor leaves _stream null, so Close on such an instance returns immediately.
     */
    public XmlEntityStream(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Closing here releases the download manager registration even when the stream was never
     * closed explicitly. The finally block runs super.Finalize even if Close throws.
     */
    public void Finalize()
    {
        try
        {
          Close();
        }
        finally
        {
          super.Finalize();
        }
    }

    public IAsyncResult BeginRead_U0(byte[] buffer ,int offset ,int count ,AsyncCallback callback ,Object state) {
        return _stream.BeginRead_U0(buffer ,offset ,count ,callback ,state);
    }

	
    public IAsyncResult BeginWrite_U0(byte[] buffer ,int offset ,int count ,AsyncCallback callback ,Object state) {
        return _stream.BeginWrite_U0(buffer ,offset ,count ,callback ,state);
    }

    /**
     * The null check makes a repeated Close harmless. The wrapper is removed from the manager
     * before the inner stream is closed.
     */
    public void Close() {
        if(_stream == null) {
            return;
        }
        _downloadManager.Remove(this);
        _stream.Close();
        _stream = null;
    }

    public int EndRead(IAsyncResult asyncResult) {
        return _stream.EndRead(asyncResult);
    }

    public void EndWrite(IAsyncResult asyncResult) {
        _stream.EndWrite(asyncResult);
    }

    public void Flush() {
        _stream.Flush();
    }

	
    public int Read_U0(byte[] buffer ,int offset ,int count) {
		return _stream.Read_U0(buffer ,offset ,count);
    }

	
    public int ReadByte() {
        return _stream.ReadByte();
    }

    public long Seek(long offset ,SeekOrigin origin) {
        return _stream.Seek(offset ,origin);
    }

    public void SetLength(long value) {
        _stream.SetLength(value);
    }

	
    public void Write_U0(byte[] buffer ,int offset ,int count) {
		_stream.Write_U0(buffer ,offset ,count);
    }

	
    public void WriteByte_U0(byte value) {
		_stream.WriteByte_U0(value);
    }

    public boolean get_CanRead() {
        return _stream.get_CanRead();
    }

    public boolean get_CanSeek() {
        return _stream.get_CanSeek();
    }

    public boolean get_CanWrite() {
        return _stream.get_CanWrite();
    }

    public long get_Length() {
        return _stream.get_Length();
    }

    public long get_Position() {
        return _stream.get_Position();
    }

    public void set_Position(long value) {
        _stream.set_Position(value);
    }

    /**
     * Returns the URI given to the constructor; it is not read from the stream.
     */
    public Uri get_Uri() {
        return _uri;
    }
   



}
