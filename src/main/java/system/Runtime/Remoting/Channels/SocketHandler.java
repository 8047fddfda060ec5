/*
 * Buffers reads from a connected socket and gives subclasses byte, line, integer and block reads
 * over the same 4096-byte buffer, so that header parsing and body reading never lose bytes between
 * them. BeginReadMessage starts a daemon thread that waits for data and then passes the handler to
 * the request queue or to the data-arrived callback; when no data comes, or the read fails, the
 * socket is closed. _dataOffset and _dataCount mark the unread part of _dataBuffer.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.Runtime.Remoting.RemotingException;
import system.IO.Stream;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.Sockets.NetworkStream;
import system.Net.Sockets.socket;
import system.Threading.WaitCallback;

/**
 * Reads a message off a connected socket through a small buffer. BeginReadMessage waits on a
 * background thread for the first bytes of the next message, then hands the handler to the
 * request queue (or straight to the data-arrived callback when there is no queue).
 */
public abstract class SocketHandler extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    private static final int BUFFER_SIZE = 4096;

    public socket NetSocket;
    public Stream NetStream;
    /**
     * Index in _dataBuffer of the first unread byte.
     */
    public int _dataOffset;

    private RequestQueue _requestQueue;
    private byte[] _dataBuffer = new byte[BUFFER_SIZE];
    /**
     * Count of unread bytes from _dataOffset; 0 means the next read refills the buffer from the
     * stream.
     */
    private int _dataCount;
    private WaitCallback _dataArrivedCallback;
    private Object _dataArrivedCallbackState;

    public SocketHandler(socket socket)
    {
        this(socket, null);
    }

    public SocketHandler(socket socket, RequestQueue requestQueue)
    {
        NetSocket = socket;
        NetStream = new NetworkStream(socket, true);
        _requestQueue = requestQueue;
    }

    public void set_DataArrivedCallback(WaitCallback value)
    {
        _dataArrivedCallback = value;
    }

    public Object get_DataArrivedCallbackState()
    {
        return _dataArrivedCallbackState;
    }

    public void set_DataArrivedCallbackState(Object value)
    {
        _dataArrivedCallbackState = value;
    }

    /** Whether the peer is on this machine. */
    public boolean IsLocal()
    {
        Object ep = NetSocket.get_RemoteEndPoint();
        return ep instanceof IPEndPoint && IPAddress.IsLoopback(((IPEndPoint) ep).get_Address());
    }

    /**
     * Waits on a background thread until the next message starts to arrive (or serves at once
     * one that came with the last), then serves it.
     */
    public void BeginReadMessage()
    {
        Thread reader = new Thread(new Runnable()
        {
            public void run()
            {
                boolean data;
                try
                {
                    // Leftover bytes are checked first, so a message that arrived together with
                    // the previous one is served without blocking; for example, a read of 300
                    // bytes of which 200 belonged to the last request leaves _dataCount at 100.
                    // Otherwise the thread blocks until bytes arrive.
                    data = _dataCount > 0 || BufferMoreData() > 0;
                }
                catch (RuntimeException e)
                {
                    // A failed read is treated like the end of the stream, and the connection is
                    // closed.
                    data = false;
                }
                if (!data)
                {
                    Close();
                    return;
                }
                if (_requestQueue != null)
                    _requestQueue.ProcessNextRequest(SocketHandler.this);
                else
                    ProcessRequestNow();
            }
        }, "SocketHandler");
        // As a daemon, a thread blocked on an idle connection does not keep the JVM running.
        reader.setDaemon(true);
        reader.start();
    }

    public void ProcessRequestNow()
    {
        WaitCallback cb = _dataArrivedCallback;
        // With no callback set, nothing is done.
        if (cb != null)
            cb.Invoke(this);
    }

    public void RejectRequestNowSinceServerIsBusy()
    {
        // Rejection is only closing the socket; no reply is written.
        Close();
    }

    /** Called when a reading stream over this handler is closed. */
    public void OnInputStreamClosed()
    {
    }

    /** Gives the handler back to its owner; it keeps no callback from the last use. */
    public void ReleaseControl()
    {
        // Once both are cleared, ProcessRequestNow does nothing until a new callback is set.
        _dataArrivedCallback = null;
        _dataArrivedCallbackState = null;
    }

    public void Close()
    {
        try
        {
            NetSocket.Close();
        }
        catch (RuntimeException e)
        {
            // the peer may have closed it already
        }
    }

    private int BufferMoreData()
    {
        // The offset is reset to 0 on each refill, and a negative result is stored as 0, so
        // _dataCount never goes below 0.
        int n = NetStream.Read_U0(_dataBuffer, 0, _dataBuffer.length);
        _dataOffset = 0;
        _dataCount = n > 0 ? n : 0;
        return n;
    }

    /** Up to count bytes, from the buffer first; 0 at the end of the stream. */
    public int Read_U0(byte[] buffer, int offset, int count)
    {
        if (_dataCount > 0)
        {
            // Buffered bytes are returned first, and never more than are buffered: with 100
            // buffered and count 500, this returns 100, and callers such as ReadToByte loop for
            // the rest.
            int n = Math.min(count, _dataCount);
            System.arraycopy(_dataBuffer, _dataOffset, buffer, offset, n);
            _dataOffset += n;
            _dataCount -= n;
            return n;
        }
        // A large read with an empty buffer goes straight into the caller's array, skipping the
        // copy; with count 8192, which is at least 4096, the bytes go directly from the stream to
        // the caller.
        if (count >= _dataBuffer.length)
        {
            int n = NetStream.Read_U0(buffer, offset, count);
            return n > 0 ? n : 0;
        }
        if (BufferMoreData() <= 0)
            return 0;
        // After a successful refill, this nested call returns through the buffered branch, since
        // _dataCount is now above 0.
        return Read_U0(buffer, offset, count);
    }

    /** The next byte, or -1 at the end of the stream. */
    public int ReadByte()
    {
        if (_dataCount == 0 && BufferMoreData() <= 0)
            return -1;
        _dataCount--;
        // Masking with 0xff gives 0 to 255, so a byte of 0xFF is not confused with the -1 end
        // marker.
        return _dataBuffer[_dataOffset++] & 0xff;
    }

    private void ReadToByte(byte[] buffer, int offset, int count)
    {
        while (count > 0)
        {
            int n = Read_U0(buffer, offset, count);
            // Zero means the stream ended before count bytes came, so this throws instead of
            // returning a short result.
            if (n == 0)
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_Socket_UnderlyingSocketClosed"));
            offset += n;
            count -= n;
        }
    }

    /** A little-endian 32-bit integer. */
    public int ReadInt32()
    {
        byte[] b = new byte[4];
        ReadToByte(b, 0, 4);
        // Byte 0 is the lowest; the bytes 0x10 0x27 0x00 0x00 give 0x2710, which is 10000.
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    /** ASCII text up to (not including) ch. */
    public String ReadToChar(char ch)
    {
        StringBuilder sb = new StringBuilder();
        while (true)
        {
            // Each byte becomes one char, so only single-byte text is read correctly; the
            // delimiter is consumed and left out, and reaching the end of the stream first throws.
            int b = ReadByte();
            if (b == -1)
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_Socket_UnderlyingSocketClosed"));
            if (b == ch)
                return sb.toString();
            sb.append((char) b);
        }
    }

    /** ASCII text up to the next CR LF, which is dropped. */
    public String ReadToEndOfLine()
    {
        // A bare LF also ends the line, and the CR is removed only if present: "Host: a\r" becomes
        // "Host: a".
        String line = ReadToChar('\n');
        if (line.endsWith("\r"))
            line = line.substring(0, line.length() - 1);
        return line;
    }
}
