/*
 * Adapts a Java HTTP connection to the library's Stream API in one of three modes, chosen by the
 * constructor: reading from an InputStream, writing to an OutputStream, or sending a SOAP body
 * through a PrintWriter. CanRead and CanWrite only report which stream is set, and each I/O method
 * does nothing or returns 0 when its stream is absent. Seeking is unsupported, and Position always
 * reads 0. Exceptions from the Java streams are rethrown as the library's unchecked exception
 * type.
 */
package system.Net;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import system.ArgumentOutOfRangeException;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class ConnectStream extends Stream{
    
	public static final String AN_iNET = "system";
	private InputStream _in;
	private OutputStream _out;
	/**
	 * Set by SetLength; 0 means unset, and then get_Length falls back to the number of bytes the
	 * input reports as available.
	 */
	private long length;
    private HttpURLConnection connect;
    private String soapAction;
    private PrintWriter pwriter;

    protected ConnectStream(HttpURLConnection con, InputStream is){
        _in = is;
        connect = con;
    }

    protected ConnectStream(HttpURLConnection con, OutputStream os){
        _out = os;
        connect = con;
    }

    protected ConnectStream(PrintWriter writer,String action){
        try{
            pwriter = writer;
            soapAction = action;
        }catch (Exception s ){
            throw new WebException();
        }
    }
    
	public ConnectStream( TransparentProxy rp )
	{
		super( rp );
	}


	protected boolean get_ownsHandle() {
        return true;
    }

    public boolean get_CanRead() {
        return _in != null;
    }

    public boolean get_CanSeek() {
        return false;
    }

    public boolean get_CanWrite() {
        return _out != null;
    }

    public boolean get_DataAvailable() {
        try {
            if(_in != null)
                return _in.available() > 0;
            return false;
        } catch (Exception e) {
            throw new exception();
        }
    }

    public long get_Length() {
        try {
            // Example: with length 0 and 512 bytes available, this returns 512; after
            // SetLength(100), it returns 100 whatever the input holds.
            return length == 0 ? (_in != null ? _in.available() : 0) : length;
        } catch (Exception e) {
            throw new exception();
        }
    }

    public void set_Position(long value) {
        // Only validates the argument; the position is not stored, so get_Position keeps returning
        // 0.
        if(value < 0)
            throw new ArgumentOutOfRangeException("value"," Non-negative number required.");
    }

    public long get_Position() {
        return 0;
    }

    public void Flush() {
        try {
            // The OutputStream takes precedence; the PrintWriter is flushed only when no
            // OutputStream is set.
            if(_out != null)
                _out.flush();
            else if(pwriter != null)
                pwriter.flush();
        } catch (Exception e) {
            throw new exception();
        }
    }

    public void Close() {
        try {
            if(_in != null)
                _in.close();
            if(_out != null)
                _out.close();
        } catch (Exception e) {
            throw new exception();
        }
    }

    public int ReadByte() {
        try {
            // At end of stream the input returns -1, while a stream with no input returns 0.
            if(_in != null)
                return _in.read();
            return 0;
        } catch (Exception e) {
            throw new exception();
        }
    }

    public int Read_U0(byte[] buffer, int offset, int count) {
        try {
            if(_in != null){
                int len = 0;
                len = _in.read(buffer, offset, count);               
                // Maps end of stream (-1) to 0, so callers get 0 both at the end of the data and
                // when there is no input at all.
                return len < 0? 0 : len;
            }
            return 0;
        } catch (Exception e) {
            throw new exception();
        }
    }

    public long Seek(long offset, SeekOrigin origin) {
        throw new NotSupportedException("net_noseek");
    }

    public void SetLength(long value) {
        length = value;
    }

    public void Write_U0(byte[] buffer, int offset, int count) {
        try {
            if(_out != null)
                _out.write(buffer, offset, count);
        } catch (Exception e) {
            throw new exception();
        }
    }
    
    /**
     * Only the SOAP-mode stream writes anything; in the other modes the string is dropped. It
     * prints only the closing headers and the body, so the request line and any earlier headers
     * must already be on the writer.
     */
    public void Write(String s){
        if(pwriter != null){
           // Writes the header tail: Content-Length is the UTF-8 byte length of s, and the blank line after
           // SOAPAction ends the headers before the body.
           pwriter.print( "Content-Length: " + s.getBytes(StandardCharsets.UTF_8).length + "\r\n" );
           pwriter.print( "SOAPAction: \"" + soapAction + "\"\r\n\r\n" );
           pwriter.print( s);
           pwriter.flush();         
        }
    }
}
