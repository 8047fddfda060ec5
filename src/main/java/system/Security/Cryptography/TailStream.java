/*
 * A write-only, unseekable stream that keeps only the last BufferSize bytes written across all
 * Write_U0 calls. Until the buffer fills, BufferIndex counts the bytes held at its front. After
 * that BufferFull stays true and the whole array holds the most recent bytes, oldest first.
 * get_Buffer returns a copy of that window, and disposal zeroes it.
 */
package system.Security.Cryptography;

import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class TailStream extends Stream {
    /**
     * Set once the total written reaches BufferSize; from then on BufferIndex is no longer
     * updated.
     */
    public boolean BufferFull;
    /**
     * While the buffer is not full, this counts the valid bytes at _buffer[0..BufferIndex-1].
     */
    public int BufferIndex;
    public int BufferSize;
    public byte[] _buffer;
    
    public static final String AN_iNET = "mscorlib";

    public TailStream(int bufferSize) {
        BufferFull = false;
        BufferIndex = 0;
        BufferSize = 0;
        _buffer = new byte[bufferSize];
        BufferSize = bufferSize;
    }

    public TailStream(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Before the buffer is full, only the first BufferIndex bytes of the copy mean anything. After
     * Dispose, _buffer is null and this throws.
     */
    public byte[] get_Buffer() {
        return _buffer.clone();
    }

    public boolean get_CanRead() {
        return false;
    }

    public boolean get_CanSeek() {
        return false;
    }

    public boolean get_CanWrite() {
        return true;
    }

    public long get_Length() {
        throw new NotSupportedException("NotSupported_UnseekableStream");
    }

    public long get_Position() {
        throw new NotSupportedException("NotSupported_UnseekableStream");
    }

    public void set_Position(long value) {
        throw new NotSupportedException("NotSupported_UnseekableStream");
    }

    public void Clear() {
        Dispose_IDisposable();
    }

    @Override
    public void Dispose_IDisposable() {
        Dispose(true);
    }

    /**
     * The disposing flag is ignored; the buffer is zeroed and released on both paths.
     */
    protected void Dispose(boolean disposing) {
        if (_buffer != null) {
            CryptoConfig.ArrayClear(_buffer, 0, _buffer.length);
            _buffer = null;
        }
    }

    @Override
    public void Finalize() {
        try {
            Dispose(false);
        } finally {
            super.Finalize();
        }
    }

    @Override
    public void Flush() {
    }

    @Override
    public int Read_U0(byte[] buffer, int offset, int count) {
        throw new NotSupportedException("NotSupported_UnreadableStream");
    }

    @Override
    public long Seek(long offset, SeekOrigin origin) {
        throw new NotSupportedException("NotSupported_UnseekableStream");
    }

    @Override
    public void SetLength(long value) {
        throw new NotSupportedException("NotSupported_UnseekableStream");
    }

    @Override
    public void Write_U0(byte[] buffer, int offset, int count) {
        if (BufferFull) {
            // Only the last BufferSize input bytes can survive. With BufferSize 4, offset 0 and
            // count 10, input[6..9] replaces the whole buffer.
            if (count >= BufferSize) {
                CryptoConfig.ArrayCopy(buffer, (offset + count) - BufferSize, _buffer, 0, BufferSize);
            } else {
                // With BufferSize 4 and count 1, remain is 3: old bytes 1..3 move to 0..2, and the
                // new byte lands at 3.
                int remain = BufferSize - count;
                // shift the last 'remain' bytes to the front to make room for the new data
                CryptoConfig.ArrayCopy(_buffer, count, _buffer, 0, remain);
                if (count > 0) {
                    CryptoConfig.ArrayCopy(buffer, offset, _buffer, remain, count);
                }
            }
        } else if (count >= BufferSize) {
            CryptoConfig.ArrayCopy(buffer, (offset + count) - BufferSize, _buffer, 0, BufferSize);
            BufferFull = true;
        } else if ((count + BufferIndex) >= BufferSize) {
            int remain = BufferSize - count;
            if (remain < BufferIndex) {
                CryptoConfig.ArrayCopy(_buffer, BufferIndex - remain, _buffer, 0, remain);
            }
            CryptoConfig.ArrayCopy(buffer, offset, _buffer, remain, count);
            BufferFull = true;
        } else {
            // Plain append while the buffer still has room.
            CryptoConfig.ArrayCopy(buffer, offset, _buffer, BufferIndex, count);
            BufferIndex += count;
        }
    }
}
