/*
 * An in-memory stream backed by one growable byte array. Writes grow the array through
 * EnsureCapacity, and reads copy from the current position up to the length. Close only marks the
 * stream closed, so any later call to length, position, read, write or WriteTo throws
 * ObjectDisposedException.
 */
package system.Runtime.Remoting.Channels;

import system.ArgumentOutOfRangeException;
import system.ObjectDisposedException;
import system.IO.IByteBufferPool;
import system.IO.SeekOrigin;
import system.IO.Stream;

/**
 * An in-memory stream that grows as it is written; WriteTo copies the whole content (whatever
 * the position) to another stream.
 */
public class ChunkedMemoryStream extends Stream
{
    public static final String AN_iNET = "system.runtime.remoting";

    private byte[] _data = new byte[256];
    private int _length;
    private int _position;
    private boolean _closed;

    public ChunkedMemoryStream(IByteBufferPool bufferPool)
    {
    }

    private void CheckOpen()
    {
        if (_closed)
            throw new ObjectDisposedException("ChunkedMemoryStream");
    }

    public boolean get_CanRead() { return !_closed; }
    public boolean get_CanSeek() { return !_closed; }
    public boolean get_CanWrite() { return !_closed; }

    public long get_Length()
    {
        CheckOpen();
        return _length;
    }

    public long get_Position()
    {
        CheckOpen();
        return _position;
    }

    public void set_Position(long value)
    {
        CheckOpen();
        if (value < 0)
            throw new ArgumentOutOfRangeException("value");
        _position = (int) value;
    }

    public long Seek(long offset, SeekOrigin origin)
    {
        // Chooses the base for the origin: 0 for Begin, the current position for Current, and the
        // length otherwise. For example, offset -4 from End on a 10-byte stream gives 6, while a
        // negative result throws in set_Position.
        long basePos = origin.value__ == SeekOrigin.Begin.value__ ? 0 : origin.value__ == SeekOrigin.Current.value__ ? _position : _length;
        set_Position(basePos + offset);
        return _position;
    }

    public void SetLength(long value)
    {
        CheckOpen();
        EnsureCapacity((int) value);
        _length = (int) value;
        if (_position > _length)
            _position = _length;
    }

    public void Flush()
    {
    }

    public int Read_U0(byte[] buffer, int offset, int count)
    {
        CheckOpen();
        // n is clamped at 0 when the position lies past the length, so a read there copies nothing
        // and returns 0. For example, length 10, position 8 and count 5 give n = 2.
        int n = Math.max(0, Math.min(count, _length - _position));
        System.arraycopy(_data, _position, buffer, offset, n);
        _position += n;
        return n;
    }

    private void EnsureCapacity(int size)
    {
        if (size > _data.length)
        {
            // The array grows to at least double its size, so repeated small writes copy the data
            // only a few times; for example, 256 bytes needing 300 grows to 512. Only the first
            // _length bytes are copied, since the rest holds no content.
            byte[] bigger = new byte[Math.max(size, _data.length * 2)];
            System.arraycopy(_data, 0, bigger, 0, _length);
            _data = bigger;
        }
    }

    public void Write_U0(byte[] buffer, int offset, int count)
    {
        CheckOpen();
        EnsureCapacity(_position + count);
        System.arraycopy(buffer, offset, _data, _position, count);
        _position += count;
        if (_position > _length)
            _length = _position;
    }

    public void WriteTo(Stream stream)
    {
        CheckOpen();
        stream.Write_U0(_data, 0, _length);
    }

    public void Close()
    {
        _closed = true;
    }
}
