/*
 * Write-only stream that gathers small writes in a fixed byte buffer and passes them to a wrapped
 * output stream in larger blocks. Write_U0 and WriteByte fill the buffer, and FlushWrite empties
 * it into the output. Flush empties it and then flushes the output, unless set_FlushEnabled has
 * turned it off. Reading, seeking, length and position all throw NotSupportedException.
 */
package system.Web.Services.Protocols;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;
import system.array;

public class BufferStream extends Stream
{
    public static final String AN_iNET = "system.web.services";

    /**
     * Pending bytes sit in buffer from index 0 up to position; position counts the bytes not yet
     * written to outputStream.
     */
    private byte[] buffer;

    /**
     * When false, Flush does nothing, but a full buffer is still written out during writes.
     */
    private boolean flushEnabled = true;

    private Stream outputStream;

    private int position;

    /**
     * The buffer size is fixed here for the stream's life; a negative size makes the array
     * allocation throw.
     */
    public BufferStream(Stream outputStream, int buffersize)
    {
        this.buffer = new byte[buffersize];
        this.outputStream = outputStream;
    }

    public IAsyncResult BeginRead(byte[] buffer, int offset, int count, AsyncCallback
            callback, Object state)
    {
        throw new NotSupportedException();
    }

    public void Close()
    {
        this.outputStream.Close();
    }

    public int EndRead(IAsyncResult asyncResult)
    {
        throw new NotSupportedException();
    }

    public void Flush()
    {
        if (this.flushEnabled)
        {
            if (this.position > 0)
                this.FlushWrite();
            this.outputStream.Flush();
        }
    }

    /**
     * With bytes pending it writes them and resets position without flushing the output; with none
     * pending it only flushes the output.
     */
    private void FlushWrite()
    {
        if (this.position <= 0)
        {
            this.outputStream.Flush();
        }
        else
        {
            this.outputStream.Write_U0(this.buffer, 0, this.position);
            this.position = 0;
        }
    }

    public int Read_U0(byte[] buffer, int offset, int count)
    {
        throw new NotSupportedException();
    }

    public int ReadByte()
    {
        throw new NotSupportedException();
    }

    public long Seek(long offset, SeekOrigin origin)
    {
        throw new NotSupportedException();
    }

    public void SetLength(long value)
    {
        throw new NotSupportedException();
    }

    /**
     * Example with an 8-byte buffer holding 5 bytes and a 10-byte write: 3 bytes top it up to 8
     * and the full buffer is written out. The remaining 7 are fewer than the buffer holds, so they
     * are copied to its start, leaving position at 7. With nothing pending, a write as large as
     * the buffer goes straight to the output.
     */
    public void Write_U0(byte[] arr, int offset, int count)
    {
        if (this.position > 0)
        {
            // top up the partly filled buffer before flushing it
            int i = this.buffer.length - this.position;
            if (i > 0)
            {
                if (i > count)
                {
                    i = count;
                }
                array.Copy(arr, offset, buffer, position, i);
                this.position += i;
                if (count == i)
                {
                    return;
                }
                offset += i;
                count -= i;
            }
            // The buffer is full here, either just topped up or already full on entry, so it is
            // emptied and position becomes 0.
            this.FlushWrite();
        }
        // Position is 0 at this point on every path, which is why the copy below starts at the
        // buffer's beginning and position is simply set to count.
        if (count >= this.buffer.length)
        {
            this.outputStream.Write_U0(arr, offset, count);
        }
        else
        {
            array.Copy(arr, offset, buffer, position, count);
            this.position = count;
        }
    }

    /**
     * The buffer is emptied only once it is full, so a byte written here stays pending until a
     * later write or flush.
     */
    public void WriteByte(byte value)
    {
        if (this.position == this.buffer.length)
        {
            this.FlushWrite();
        }
        this.buffer[this.position++] = value;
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
        throw new NotSupportedException();
    }

    public long get_Position()
    {
        throw new NotSupportedException();
    }

    public void set_FlushEnabled(boolean value)
    {
        this.flushEnabled = value;
    }

    public boolean get_DataAvailable()
    {
        return false;
    }

    public void set_Position(long value)
    {
        throw new NotSupportedException();
    }
}
