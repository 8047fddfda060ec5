/*
 * Stores a fixed-length sequence of bits packed 32 per int, with bit i at position i & 31 of word
 * i / 32, and _count holding the number of bits in use. Constructors fill the words from bytes,
 * booleans, ints or another BitArray. Get and Set address single bits, while And, Or, Xor, Not and
 * SetAll work a whole word at a time over the (_count + 31) / 32 words in use. Each mutating
 * method bumps _version, which the nested enumerator snapshots so that it can refuse to continue
 * after a change.
 */
package system.Collections;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.ICloneable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.array;

/**
 * Each *_ICollection, *_IEnumerable and *_ICloneable method only forwards to its plain-named
 * counterpart.
 */
public final class BitArray extends Objectpeer implements ICollection,
        IEnumerable, ICloneable {

    /**
     * May hold more words than _count needs, because set_Length keeps the old array when shrinking
     * by up to 256 words; loops therefore bound themselves by (_count + 31) / 32, not by
     * _mArray.length.
     */
    public int[] _mArray;
    public int _count;
    public int _version;

    public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

    public BitArray() {

    }

    public BitArray(BitArray bits) {
        if (bits == null) {
            throw new ArgumentNullException("bits");
        }
        // _count briefly holds the word count, for example 40 bits need (40 + 31) / 32 = 2 words,
        // and is set back to the bit count after copying.
        _count = (bits._count + 31) / 32;
        _mArray = new int[_count];
        for (int i = _count - 1; i >= 0; i--) {
            _mArray[i] = bits._mArray[i];
        }
        _count = bits._count;
        _version = 0;
    }

    public BitArray(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        _count = bytes.length;
        _mArray = new int[(_count + 3) / 4];
        int j = 0;
        for (int i = 0; i < _count; i++) {
            // Packs four bytes per int, lowest byte first: byte i goes to bit offset (i & 3) * 8
            // of word j, so bytes {0x01, 0x02} give word 0 = 0x0201. Masking with 255 keeps a
            // negative byte's sign bits out of the higher bytes.
            _mArray[j] += ((int) bytes[i] & 255) << ((i & 3) * 8);
            if ((i & 3) == 3) {
                j++;
            }
        }
        _count *= 8;
        _version = 0;
    }

    public BitArray(int length) {
        this(length, false);
    }

    public BitArray(int length, boolean defaultValue) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }
        _count = length;
        // Words must exist before SetAll walks over them.
        _mArray = new int[(_count + 31) / 32];
        // For true, SetAll writes -1 to each word, which also sets the unused high bits of the
        // last word.
        SetAll(defaultValue);
        _version = 0;
    }

    public BitArray(boolean[] values) {
        if (values == null) {
            throw new ArgumentNullException("values");
        }
        _count = values.length;
        _mArray = new int[(_count + 31) / 32];
        int j = 0;
        for (int i = 0; i < _count; i++) {
            if (values[i]) {
                // For example, values[33] true sets bit 1 of word 1; adding acts as OR because
                // each bit is set at most once in a zeroed word.
                _mArray[j] += 1 << (i & 31);
            }
            if ((i & 31) == 31) {
                j++;
            }
        }
        _version = 0;
    }

    public BitArray(int[] values) {
        if (values == null) {
            throw new ArgumentNullException("values");
        }
        _count = values.length;
        _mArray = new int[_count];
        for (int i = 0; i < _count; i++) {
            _mArray[i] = values[i];
        }
        // Each int supplies 32 bits, so 3 ints give a length of 96.
        _count *= 32;
        _version = 0;
    }

    /**
     * Resizes in bits. The word array is replaced only when more words are needed or it would be
     * over 256 words too long. For example, growing from 10 to 40 bits needs (40 + 31) / 32 = 2
     * words, so a one-word array is copied into a new two-word one.
     */
    public void set_Length(int lengths) {
        if (lengths < 0) {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }
        int count = (lengths + 31) / 32;
        int mlen = _mArray.length;
        if (count > mlen || ((count + 256) < mlen)) {
            int[] arr = new int[count];
            int len = (count > mlen ? mlen : count);
            for (int i = len - 1; i >= 0; i--) {
                arr[i] = _mArray[i];
            }
            _mArray = arr;
        }

        // When growing, the new bits must read false, so the stale bits above the old length in
        // its last word are cleared: with _count 10, rem is 10 and the mask (1 << 10) - 1 keeps
        // only bits 0 to 9.
        if (lengths > _count) {
            int last = ((_count + 31) / 32) - 1;
            int rem = _count & 31;
            if (rem > 0) {
                _mArray[last] &= ((1 << rem) - 1);
            }
            // clear words left over from an earlier, longer length
            for (int i = last + 1; i < count; i++) {
                _mArray[i] = 0;
            }
        }

        _count = lengths;
        _version++;
    }

    public int get_Length() {
        return _count;
    }

    public void set_Item(int index, boolean bool) {
        this.Set(index, bool);
    }

    public boolean get_Item(int index) {
        return this.Get(index);
    }

    public boolean get_IsReadOnly() {
        return false;
    }

    public boolean get_IsSynchronized() {
        return false;
    }

    public boolean get_IsSynchronized_ICollection() {
        return this.get_IsSynchronized();
    }

    public Object get_SyncRoot() {
        return this;
    }

    public Object get_SyncRoot_ICollection() {
        return this.get_SyncRoot();
    }

    public int get_Count() {
        return _count;
    }

    public int get_Count_ICollection() {
        return this.get_Count();
    }

    /**
     * Combines in place word by word with an array of the same bit length, reading the argument
     * only, and returns this for chaining; Or and Xor follow the same pattern.
     */
    public BitArray And(BitArray bitArr) {
        if (bitArr == null) {
            throw new ArgumentNullException("value");
        } else if (_count != bitArr._count) {
            throw new ArgumentException("Array lengths must be the same.");
        } else {
            for (int i = ((_count + 31) / 32) - 1; i >= 0; i--) {
                _mArray[i] = _mArray[i] & bitArr._mArray[i];
            }
            _version++;
            return this;
        }
    }

    /**
     * The int[] constructor copies each word into a new array and sets the length to 32 bits per
     * word, so the real _count and _version are written over it afterwards.
     */
    public Object Clone() {
        BitArray ba = new BitArray(_mArray);
        ba._count = _count;
        ba._version = _version;
        return ba;
    }

    public Object Clone_ICloneable() {
        return this.Clone();
    }

    /**
     * Handles only arrays without custom lower bounds, choosing by the runtime type of the Java
     * array in arr.value; every other case ends at the final ArgumentException.
     */
    public void CopyTo(array arr, int index) {
        if (arr == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }
        if (array.get_Rank(arr) > 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        }
        if (arr.get_Lows() == null) {
            Object marray = arr.value;
            if (marray instanceof int[]) {
                try {
                    // Copies the raw words; a short destination or bad index makes
                    // System.arraycopy throw, which is reported as an ArgumentException.
                    System.arraycopy(_mArray, 0, marray, index,
                            (_count + 31) / 32);
                    return;
                } catch (Exception ex) {
                    throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
                }
            } else if (marray instanceof boolean[]) {
                boolean[] boolArr = (boolean[]) marray;
                if (boolArr.length - index < _count) {
                    throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
                }
                marray = null;
                for (int i = 0; i < _count; i++) {
                    // For example, bit 35 is bit 3 of word 1.
                    boolArr[i + index] = (((_mArray[i / 32] >> (i & 31)) & 1) == 1);
                }
                boolArr = null;
                return;
            } else if (marray instanceof byte[]) {
                byte[] byteArr = (byte[]) marray;
                // Needs one byte per eight bits, rounded up: 12 bits need 2 bytes.
                if ((byteArr.length - index) < ((_count + 7) / 8)) {
                    throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
                } else {
                    marray = null;
                    for (int i = ((_count + 7) / 8) - 1; i >= 0; i--) {
                        // Byte i is byte (i & 3) of word i / 4, the reverse of the byte[]
                        // constructor's packing.
                        byteArr[i + index] = (byte) ((_mArray[i / 4] >> ((i & 3) * 8))
                                & 0xFF);
                    }
                    byteArr = null;
                    return;
                }
            }
        }
        throw new ArgumentException("Only supported array types for CopyTo on BitArrays are Boolean[], Int32[] and Byte[].");
    }

    public void CopyTo_ICollection(array arr, int index) {
        this.CopyTo(arr, index);
    }

    public boolean Get(int index) {
        if (index < 0 || index >= _count) {
            throw new ArgumentOutOfRangeException(
                    "index",
                    "Index was out of range.  Must be non-negative and less than the size of the collection.");
        } else {
            // For example, index 37 reads bit 5 of word 1.
            return ((_mArray[index / 32] >> (index & 31)) & 1) == 1;
        }
    }

    /**
     * The enumerator snapshots _version now, so any later change to this array makes its MoveNext
     * and Reset throw.
     */
    public IEnumerator GetEnumerator() {
        return new BitArrayEnumeratorSimple(this);
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        return this.GetEnumerator();
    }

    /**
     * Also inverts the spare high bits of the last word; set_Length clears them before a larger
     * length can expose them.
     */
    public BitArray Not() {
        for (int i = ((_count + 31) / 32) - 1; i >= 0; i--) {
            this._mArray[i] = ~this._mArray[i];
        }
        _version++;
        return this;
    }

    public BitArray Or(BitArray bitArr) {
        if (bitArr == null) {
            throw new ArgumentNullException("value");
        } else if (_count != bitArr._count) {
            throw new ArgumentException("Array lengths must be the same.");
        } else {
            for (int i = ((_count + 31) / 32) - 1; i >= 0; i--) {
                _mArray[i] = _mArray[i] | bitArr._mArray[i];
            }
            _version++;
            return this;
        }
    }

    public void Set(int index, boolean boolValue) {
        if (index < 0 || index >= _count) {
            throw new ArgumentOutOfRangeException(
                    "index",
                    "Index was out of range.  Must be non-negative and less than the size of the collection.");
        } else {
            int ind = index / 32;
            if (boolValue) {
                _mArray[ind] |= 1 << (index & 31);
            } else {
                _mArray[ind] &= ~(1 << (index & 31));
            }
            // Bumped on each successful Set, even when the bit already held that value.
            _version++;
        }
    }

    public void SetAll(boolean boolValue) {
        int value = 0;
        if (boolValue) {
            value = -1;
        }

        for (int i = ((_count + 31) / 32) - 1; i >= 0; i--) {
            _mArray[i] = value;
        }
        _version++;
    }

    public BitArray Xor(BitArray bitArr) {
        if (bitArr == null) {
            throw new ArgumentNullException("value");
        } else if (_count != bitArr._count) {
            throw new ArgumentException("Array lengths must be the same.");
        } else {
            for (int i = ((_count + 31) / 32) - 1; i >= 0; i--) {
                _mArray[i] ^= bitArr._mArray[i];
            }
            _version++;
            return this;
        }
    }

    /**
     * Moves its index from -1 (before the first bit) towards _count (past the end), caching the
     * bit read by the last MoveNext for get_Current.
     */
    public static class BitArrayEnumeratorSimple extends Objectpeer implements
            IEnumerator, ICloneable {

        private BitArray bit;
        private int index;
        private int version;
        private boolean currentElement;

        public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

        BitArrayEnumeratorSimple(BitArray bitarray) {
            this.bit = bitarray;
            this.index = -1;
            this.version = bitarray._version;
        }

        public Object get_Current() {
            if (index == -1) {
                throw new InvalidOperationException(
                        "Enumeration has not started. Call MoveNext.");
            } else if (index >= bit._count) {
                throw new InvalidOperationException(
                        "Enumeration already finished.");
            } else {
                return new BOolean(currentElement);
            }
        }

        public Object get_Current_IEnumerator() {
            return this.get_Current();
        }

        public Object Clone() {
            // Shallow copy: the clone shares the BitArray but keeps its own position and version
            // snapshot.
            return this.MemberwiseClone();
        }

        public Object Clone_ICloneable() {
            return this.Clone();
        }

        public boolean MoveNext() {
            if (version != bit._version) {
                throw new InvalidOperationException(
                        "Collection was modified; enumeration operation may not execute.");
            } else {
                // index keeps rising on each call past the end, and get_Current then reports the
                // enumeration as finished.
                index++;
                if (index < bit._count) {
                    currentElement = bit.Get(index);
                    return true;
                } else {
                    return false;
                }
            }
        }

        public boolean MoveNext_IEnumerator() {
            return this.MoveNext();
        }

        public void Reset() {
            if (version != bit._version) {
                throw new InvalidOperationException(
                        "Collection was modified; enumeration operation may not execute.");
            } else {
                index = -1;
            }
        }

        public void Reset_IEnumerator() {
            this.Reset();
        }
    }

}
