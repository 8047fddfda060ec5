/*
 * Implements a seekable stream over one byte array, which is either allocated and grown by the
 * stream or supplied by the caller as a fixed window. The fields hold absolute indices into
 * _buffer, while Position, Length and Capacity are reported relative to _origin. Writes past the
 * end raise _length and zero any gap; for internally allocated streams they also grow the array
 * through EnsureCapacity, which calls set_Capacity. Close only clears flags, so ToArray and
 * GetBuffer still see the data afterward.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.UnauthorizedAccessException;

/**
 * Creates a stream whose backing store is memory.
 *
 */
public class MemoryStream extends Stream {
        public static final String AN_iNET = "mscorlib";
        
        public byte[]  _buffer;    // Either allocated internally or externally.
        /**
         * Subtracted from _position, _length and _capacity whenever a value is reported to
         * callers, so a window starting at index 4 reports position 0 there.
         */
        public int     _origin;    // For user-provided arrays, start at this origin
        public int     _position;  // read/write head.
        public int     _length;    // Number of bytes within the memory stream
        /**
         * For a caller window this is index + count, the absolute end of the window, not its size.
         */
        public int     _capacity;  // length of usable portion of buffer for stream
        public boolean _expandable;  // User-provided buffers aren't expandable.
        public boolean _writable;    // Can user write to this stream?
        public boolean _exposable;   // Whether the array can be returned to the user.
        public boolean _isOpen;    // Is this stream open?

        public MemoryStream() {
                this(0);
        }

        /**
         * Every field keeps its Java default here, so _isOpen is false and _buffer is null.
         */
        public MemoryStream(TransparentProxy tp) {
                super(tp);
        }

        public MemoryStream(int capacity) {
                if (capacity < 0)
                        throw new ArgumentOutOfRangeException("Capacity must be positive.");
                // A capacity of 0 gives an empty array; the first write then grows it to 256 bytes
                // through EnsureCapacity.
                _buffer = new byte[capacity];
                _capacity = capacity;
                _expandable = true;
                _writable = true;
                _exposable = true;
                _origin = 0;   // Must be 0 for byte[] buffers.
                _isOpen = true;
        }
        
        public MemoryStream(byte[] buffer) {
                this(buffer, true);
        }

        public MemoryStream(byte[] buffer, boolean writeable) {
                if (buffer == null)
                        throw new ArgumentNullException("buffer", "Buffer cannot be null.");
                // The caller's array is used by reference and all of it counts as content;
                // _expandable keeps its default false, so the stream cannot grow past
                // buffer.length.
                _buffer = buffer;
                _length = _capacity = buffer.length;
                _writable = writeable;
                _exposable = false;
                _origin = 0;
                _isOpen = true;
        }
        
        public MemoryStream(byte[] buffer, int index, int count) {
                this(buffer, index, count, true, false);
        }

        public MemoryStream(byte[] buffer, int index, int count, boolean writeable) {
                this(buffer, index, count, writeable, false);
        }

        public MemoryStream(byte[] buffer, int index, int count, boolean writeable, boolean publicallyVisible) {
                if (buffer == null)
                        throw new ArgumentNullException("buffer", "Buffer cannot be null.");
                if (index < 0)
                        throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
                if (count < 0)
                        throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
                if (index + count > buffer.length)
                        throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
 
                // Example: buffer length 20, index 4, count 10 gives _origin = _position = 4 and
                // _length = _capacity = 14, so Position reads 0 and Length and Capacity read 10.
                _buffer = buffer;
                _position = index;
                _origin = index;
                _length = _capacity = index + count;
                _writable = writeable;
                _exposable = publicallyVisible;  // Can GetBuffer return this?
                _expandable = false;
                _isOpen = true;
        }

                
         
        public boolean get_CanRead() { return _isOpen; }

        public boolean get_CanSeek() { return _isOpen; }

        public boolean get_CanWrite() { return _writable; }

        public long get_Position() {
                if (!_isOpen) __Error.StreamIsClosed();
                // Converts the absolute head back to a position relative to the window start.
                return _position - _origin;
        }

        public void set_Position(long value) {
                if (!_isOpen) __Error.StreamIsClosed();
        
                if (value < 0)
                        throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
                
                if (value > Integer.MAX_VALUE)
                        throw new ArgumentOutOfRangeException("value", "MemoryStream length must be non-negative and less than 2^31 - 1 - origin.");
                        
                // The stored head is absolute, so the given value is shifted by _origin.
                _position = _origin + (int)value;
        }

        public long get_Length() {
                if (!_isOpen) __Error.StreamIsClosed();
                return _length - _origin;
        }

        public void set_Capacity(int capacity) {
                if (!_isOpen) __Error.StreamIsClosed();
                // This early return comes before the expandable check, so setting the current
                // capacity succeeds even on a fixed stream.
                if (_capacity == capacity) return;

                if (!_expandable) __Error.MemoryStreamNotExpandable();

                if (capacity < _length) throw
                        new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
                if (capacity > 0) {
                        byte[] newBuffer = new byte [capacity];
                        // Only the first _length bytes are copied; the rest of the new array stays
                        // zero, which lets write and SetLength skip zeroing after a reallocation.
                        if (_length > 0) System.arraycopy(_buffer, 0, newBuffer, 0, _length);
                        _buffer = newBuffer;
                }
                else
                        _buffer = null;

                _capacity = capacity;
        }

        public int get_Capacity() {
                if (!_isOpen) __Error.StreamIsClosed();
                return _capacity - _origin;
        }
        
        @Override
        public void SetLength(long value) {
                if (!_isOpen) __Error.StreamIsClosed();
                if (!_writable) __Error.WriteNotSupported();
                if (value > Integer.MAX_VALUE || value < 0 || value > (Integer.MAX_VALUE - _origin))
                        throw new ArgumentOutOfRangeException("value", "MemoryStream length must be non-negative and less than 2^31 - 1 - origin.");

                int newLength = _origin + (int)value;
                // EnsureCapacity returns true only when it reallocated, and then the new bytes are
                // already zero; when the old array is kept, bytes left from before a shrink must
                // be cleared. Example: length 10, SetLength(4), then SetLength(8) zeroes indices 4
                // to 7.
                boolean fClearedSpace = !EnsureCapacity(newLength);
                if (fClearedSpace && newLength > _length)
                        for (int i=_length;i<newLength;i++) _buffer[i] = 0;

                _length = newLength;
                // Clamps the head so it does not sit beyond the new end after a shrink.
                if (_position > newLength) _position = newLength;
        }

        @Override
        public void Close() {
            // _buffer stays set, so ToArray, which has no open check, and GetBuffer keep working
            // after Close.
            _isOpen = false;
            _writable = false;
            _expandable = false;
            // Don't set buffer to null - allow GetBuffer & ToArray to work.
        }
        
        @Override
        public void Flush() {
        }
     
        public byte[] GetBuffer() {
                // Returns the array itself, including any bytes before _origin and past _length;
                // only the capacity constructor and the publicallyVisible form can make this
                // allowed.
                if (!_exposable) throw new UnauthorizedAccessException("MemoryStream's internal buffer cannot be accessed.");
                return _buffer;
        }

    
        @Override
        public int Read_U0(byte[] buffer, int offset, int count) {
                if (!_isOpen) __Error.StreamIsClosed();
                if (buffer == null)
                        throw new ArgumentNullException("buffer", "Buffer cannot be null.");
                if (offset < 0)
                        throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
                if (count < 0)
                        throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
                if (offset + count > buffer.length)
                        throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
                
                // Bytes available from the head; example: _length 14, _position 12, count 5 gives
                // n = 2. A head at or past the end gives n <= 0 and a return of 0.
                int n = _length - _position;
                if (n > count) n = count;
                if (n <= 0) return 0;
 
                System.arraycopy(_buffer, _position, buffer, offset, n);
                _position += n;
                return n;
        }
        
        @Override
        public int ReadByte() {
                if (!_isOpen) __Error.StreamIsClosed();

                if (_position >= _length) return -1;

                // The mask keeps stored byte 0xFF as 255, so -1 only ever means end of stream.
                return (_buffer[_position++] & 0xff);
        }
        
        @Override
        public long Seek(long loffset, SeekOrigin loc) {
                if (!_isOpen) __Error.StreamIsClosed();

                if (loffset > Integer.MAX_VALUE)
                        throw new ArgumentOutOfRangeException("offset", "MemoryStream length must be non-negative and less than 2^31 - 1 - origin.");
                int offset = (int)loffset;

                int newPos = 0;
                // 0 = Begin, 1 = Current, 2 = End
                switch ((int) loc.value__) {
                        case 0: {
                                newPos = _origin + offset;
                                break;
                        }
                        case 1: {
                                newPos = _position + offset;
                                break;
                        }
                        case 2: {
                                newPos = _length + offset;
                                break;
                        }
                        default:
                                throw new ArgumentException("Argument_InvalidSeekOrigin");
                }
                // Example: _origin 4, origin value 0 and offset -1 give newPos 3, which is
                // rejected; seeking past _length is allowed.
                if (newPos < _origin)
                        throw new iOException("An attempt was made to move the position before the beginning of the stream.");
                _position = newPos;
                return newPos;
        }
        
 
        
        @Override
        public void Write_U0(byte[] buffer, int offset, int count) {
                if (!_isOpen) __Error.StreamIsClosed();
                if (!_writable) __Error.WriteNotSupported();
                if (buffer == null)
                        throw new ArgumentNullException("buffer", "Buffer cannot be null.");
                if (offset < 0)
                        throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
                if (count < 0)
                        throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
                if (buffer.length < offset + count)
                        throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to"
                                + "the end of the source collection.");

                // Absolute end of this write; if the int sum wraps past Integer.MAX_VALUE it
                // becomes negative, which the next check catches.
                int i = _position + count;
                // Check for overflow
                if (i < 0)
                        throw new iOException("IO.IO_StreamTooLong");

                if (i > _length) {
                        // A head beyond _length leaves a gap to clear. Example: _length 5,
                        // _position 10, count 3, _capacity 20 gives i = 13 with no reallocation,
                        // so indices 5 to 12 are zeroed and then 10 to 12 are overwritten.
                        boolean mustZero = _position > _length;
                        if (i > _capacity && EnsureCapacity(i)) {
                                mustZero = false;
                        }
                        if (mustZero)
                                for (int j=_length;j<i;j++) _buffer[j] = 0;
                        _length = i;
                }
                
                // When i does not exceed _length the bytes overwrite existing content in place and
                // the length is unchanged.
                System.arraycopy(buffer, offset, _buffer, _position, count);
                
                _position = i;
                return;
        }
         
        
        @Override
        public void WriteByte_U0(byte value) {
                if (!_isOpen) __Error.StreamIsClosed();
                if (!_writable) __Error.WriteNotSupported();
                if (_position >= _length) {
                        boolean mustZero = _position > _length;
                        // Same gap handling as Write_U0 for a single byte; the new length is one
                        // past the head.
                        if (_position + 1 >= _capacity && EnsureCapacity(_position + 1)) {
                                mustZero = false;
                        }
                        if (mustZero)
                                for (int i=_length;i<_position;i++) _buffer[i] = 0;
                        _length = _position + 1;
                }
                _buffer[_position++] = value;
        }     
        
        
        public void WriteTo(Stream stream) {
                if (!_isOpen) __Error.StreamIsClosed();
                if (stream == null)
                        throw new ArgumentNullException("stream", "Stream cannot be null.");
                        
                // Writes only the visible window, from _origin up to _length.
                stream.Write_U0(_buffer, _origin, _length - _origin);
        }
                

        public byte[] ToArray() {
                // Copies the window _origin to _length into a new array, so later writes to the
                // stream do not change the result.
                byte[] copy = new byte[_length - _origin];
                int i =  _origin;
                int j = 0;
                while (i < _length) {
                        copy[j++] = _buffer[i++];
                }
                return copy;
        }
              
        // Ensures that _capacity is at least newCapacity
        // Returns whether the buffer was reallocated.
        private boolean EnsureCapacity(int newCapacity) {
                if (newCapacity < 0)
                        throw new iOException("IO.IO_StreamTooLong");
                if (newCapacity > _capacity) {
                        int newLength = newCapacity;
                        // Growth takes at least 256 bytes and at least double the current
                        // capacity. Examples: capacity 0 asking 5 gets 256, capacity 300 asking
                        // 301 gets 600, capacity 1000 asking 5000 gets 5000.
                        if (newLength < 256) newLength = 256;
                        if (newLength < _capacity * 2) 
                                newLength = _capacity * 2;
                        set_Capacity(newLength);
                        return true;
                }
                return false;
        }
}
