/*
 * Write-only response stream that batches writes in a byte buffer before handing them to a wrapped
 * output stream, using the same write path as BufferStream. Here FlushWrite is public and always
 * ends by flushing the output. So Flush, when enabled, both writes pending bytes and flushes. The
 * buffer, position and flag are public fields that outside code can read or change directly. Reads
 * and seeks throw NotSupportedException with a message taken from Res.
 */
package system.Web.Services.Protocols;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Web.Services.Res;
import system.array;

public class BufferedResponseStream extends Stream
{
    public static final String AN_iNET = "system.web.services";

    public Stream outputStream;

    public byte[] buffer;

    /**
     * Number of valid bytes at the start of buffer still waiting to be written.
     */
    public int position;

    public boolean flushEnabled;

    /**
     * This is the constructor that allocates the buffer and turns flushing on.
     */
    public BufferedResponseStream(Stream outputStream, int buffersize)
    {
        flushEnabled = true;
        buffer = new byte[(buffersize)];
        this.outputStream = outputStream;
    }

    public BufferedResponseStream(TransparentProxy rp)
    {
        super(rp);
    }

    public boolean get_CanRead()
    {
        return false;
    }

    public boolean get_CanSeek()
    {
        return false;
    }

    public boolean get_CanWrite()
    {
        return true;
    }

    public long get_Length()
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotSeek"));
    }

    public long get_Position()
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotSeek"));
    }

    public void set_Position(long value)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotSeek"));
    }

    public void Close()
    {
        outputStream.Close();
    }

    public void set_FlushEnabled(boolean value)
    {
        flushEnabled = value;
    }

    /**
     * With flushing disabled, buffered bytes stay in place until a write fills the buffer.
     */
    public void Flush()
    {
        if (!flushEnabled)
            return;
        FlushWrite();
    }

    public IAsyncResult BeginRead_U0(byte[] buffer, int offset, int count, AsyncCallback
            callback, Object state)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotRead"));
    }

    public int EndRead(IAsyncResult asyncResult)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotRead"));
    }

    public long Seek(long offset, SeekOrigin origin)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotSeek"));
    }

    public void SetLength(long value)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotSeek"));
    }

    public int Read_U0(byte[] buffer, int offset, int count)
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotRead"));
    }

    public int ReadByte()
    {
        throw new NotSupportedException(Res.GetString("StreamDoesNotRead"));
    }

    /**
     * A partly filled buffer is topped up first, returning if everything fit; otherwise it is
     * emptied and the rest either goes straight to the output, when at least a buffer long, or is
     * copied to the buffer's start. For a 4-byte buffer holding 3 bytes and a 6-byte write, 1 byte
     * fills it, those 4 bytes are written, and the remaining 5 go directly to the output.
     */
    public void Write_U0(byte[] bytes, int offset, int count)
    {
        if (position > 0)
        {
            int free = buffer.length - position;

            if (free > 0)
            {
                if (free > count)
                {
                    free = count;
                }
                // array.Copy works here on array wrappers built around the two Java byte arrays.
                array.Copy(new array(bytes), offset, new array(buffer), position, free);
                this.position += free;
                if (count == free)
                {
                    return;
                }
                offset += free;
                count -= free;
            }
            FlushWrite();
        }

        // position is 0 at this point whichever branch ran above.
        if (count >= buffer.length)
        {
            outputStream.Write_U0(bytes, offset, count);
        }
        else
        {
            array.Copy(new array(bytes), offset, new array(buffer), position, count);
            this.position = count;
        }
    }

    /**
     * Unlike the private FlushWrite in BufferStream, this one flushes the output even right after
     * writing the buffer.
     */
    public void FlushWrite()
    {
        if (position > 0)
        {
            outputStream.Write_U0(buffer, 0, position);
            position = 0;
        }
        outputStream.Flush();
    }

    /**
     * A full buffer is written and flushed before the new byte is stored at position.
     */
    public void WriteByte_U0(byte value)
    {
        if (position == buffer.length)
        {
            FlushWrite();
        }

        this.buffer[(this.position++)] = value;
    }

    public BufferedResponseStream()
    {
    }
}
