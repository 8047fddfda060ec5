/*
 * Reads and writes single bytes inside primitive arrays, treating each array as a run of
 * little-endian bytes. The public methods unwrap an array wrapper, check their arguments and call
 * InternalGetByte or InternalSetByte. Those two find the element and the bit shift from the byte
 * offset and the element size. Arrays of arrays are first resolved to their innermost primitive
 * array by getPriArr. BlockCopy is simply a loop of one read and one write per byte.
 */
package system;

import java.lang.reflect.Array;

import utils.ByrefPtr;

public final class Buffer extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Class objects for the primitive array types. Each is filled by classForName the first time
     * it is compared, then reused.
     */
    static Class byteArrayClass, charArrayClass, doubleArrayClass, floatArrayClass,
    intArrayClass, longArrayClass, shortArrayClass, booleanArrayClass;

    public static void BlockCopy(Object srcArray, int srcOffset, Object dstArray,
      int dstOffset, int count)
    {
        if(srcArray == null) throw new ArgumentNullException("src");
        if (dstArray == null) throw new ArgumentNullException("dst");

        // Replaces an array wrapper with the Java array it holds, so the byte routines only ever
        // see raw arrays.
        if(srcArray instanceof array)
            srcArray = ((array)srcArray).value;
        Object source = null, destination = null;
        if(srcArray instanceof array)
            source = ((array)srcArray).value;
        if(dstArray instanceof array)
            dstArray = ((array)dstArray).value;
        if(srcOffset < 0) throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        if(dstOffset < 0) throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");

        Type stype = array.GetComponetType(srcArray);
        Type dtype = array.GetComponetType(dstArray);
        // Only a primitive source with a non-primitive destination is rejected here. Other
        // unsupported element types fail later with the same ArgumentException.
        if(stype.get_IsPrimitive() && !dtype.get_IsPrimitive())
            throw new ArgumentException("Object must be an array of primitives.", "dest");

        // An offset or count that runs past either array shows up as
        // ArrayIndexOutOfBoundsException from the element access. Here it is converted to
        // ArgumentException.
        try{
            InternalBlockCopy(srcArray, srcOffset, dstArray, dstOffset, count);
        }catch(ArrayIndexOutOfBoundsException e){
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }


    public static int ByteLength(Object arr)
    {
        if(arr == null) throw new ArgumentNullException("array");
        Object objarr = arr;
        if (arr instanceof array)
            objarr = ((array)arr).value;

        if(!array.GetComponetType(arr).get_IsPrimitive())
            throw new ArgumentException("Object must be an array of primitives.");
        return InternalByteLength(objarr);
    }

    protected static int InternalByteLength(Object arr)
    {
        // The element byte size (see getByteLength) times the element count. For example, an
        // int[5] is 20 bytes.
        int blen = getByteLength(Type.GetType(arr.getClass()).GetElementType().get_JavaClass());
        return array.get_Length(arr)*blen;
    }

    public static byte GetByte(Object arr, int index)
    {
        if(arr == null) throw new ArgumentNullException("array");
        if(arr instanceof array) arr = ((array)arr).value;
        try{
            // An index past the end surfaces as ArrayIndexOutOfBoundsException and is reported as
            // ArgumentOutOfRangeException.
            return InternalGetByte(arr, index);
        }catch(ArrayIndexOutOfBoundsException ex){
            throw new ArgumentOutOfRangeException("index",
              "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
    }

    public static void InternalBlockCopy(Object srcArray, int srcOffset, Object dstArray,
        int dstOffset, int count)
    {
        // Copies one byte at a time in ascending order. A zero or negative count copies nothing.
        // Because each byte goes through get/set, the source and destination element types may
        // differ.
        for(int i = 0; i < count; i++) {
           InternalSetByte(dstArray, dstOffset++, InternalGetByte(srcArray, srcOffset++));
        }
    }

    private static void ConvertIndex(int index, int indices[], int largeIndex, int lengths[]){
        // Splits a flat element index into one index per dimension, innermost dimension last.
        // Stopping when index reaches 0 leaves the remaining indices at their initial 0.
        for(int j = largeIndex; j >= 0; j--){
            if (index == 0)
                break;
            indices[j] = (index % lengths[j]);
            index /= lengths[j];
        };
    }

    // Resolves a byte offset in a multi-dimensional array to the innermost primitive array;
    // the byte offset within that array is returned through ptr.
    private static Object getPriArr(Object srcArray, int srcOffset, ByrefPtr ptr){
        Type t = Type.GetType(srcArray.getClass());
        int rank = t.GetArrayRank();
        if (rank == 1)
            throw new ArgumentException("Object must be an array of primitives.");
        // Only primitive element classes are accepted by getByteLength. Any other class raises
        // ArgumentException.
        int blen = getByteLength(t.GetElementType().get_JavaClass());
        int indices[] = new int[rank];
        int len[] = new int[rank];
        Object oo = srcArray;
        // Measures each dimension by going down through element 0. The walk stops at an empty
        // dimension, because that dimension has no element 0.
        for (int i = 0; i < rank; i++)
        {
            len[i] = Array.getLength(oo);
            if (len[i] == 0)
                break;
            oo = Array.get(oo, 0);
        }
        // Example: an int[2][3] at byte offset 20 has blen 4 and element 5. With len {2,3}, this
        // gives indices {1,2}. The loop below then picks outer[1], and ptr becomes 2*4 + 0 = 8.
        ConvertIndex((srcOffset/blen), indices, --rank, len);

        for (int i = 0; i < rank; i++)
            srcArray = ((Object [])srcArray)[indices[i]];
        ptr.value = (indices[rank])*blen + srcOffset%blen;
        return srcArray;
    }

    private static byte InternalGetByte(Object srcArray, int srcOffset){
        int val;
        long val1;
        // An array of arrays is first reduced to the primitive array and the byte offset within
        // it.
        if (srcArray instanceof Object[]){
            ByrefPtr ptr = new ByrefPtr(0);
            srcArray = getPriArr(srcArray, srcOffset, ptr);
            srcOffset = (int)ptr.value;
        }

        Class cls = srcArray.getClass();

        // Byte n of an int element is bits 8n to 8n+7. For example, offset 6 reads element 1 with
        // a shift of 16, which is its third-lowest byte.
        if (cls == (intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass))
            return (byte)(((int[])srcArray)[srcOffset >> 2]>>((srcOffset&3) << 3) & 0xff);
        else if (cls == (byteArrayClass == null ? (byteArrayClass = classForName("[B")) : byteArrayClass))
            return ((byte[])srcArray)[srcOffset];
        else if (cls == (shortArrayClass == null ? (shortArrayClass = classForName("[S")) : shortArrayClass))
            return (byte)(((short[])srcArray)[srcOffset >> 1]>>((srcOffset&1) << 3) & 0xff);
        else if (cls == (longArrayClass == null ? (longArrayClass = classForName("[J")) : longArrayClass)){
            return (byte)((((long[])srcArray)[srcOffset >> 3]>>((srcOffset&7) << 3)) & 0xffL);}
        else if (cls == (booleanArrayClass == null ? (booleanArrayClass = classForName("[Z")) : booleanArrayClass))
            return ((boolean[])srcArray)[srcOffset] == true ? (byte)1: 0;
        else if (cls == (charArrayClass == null ? (charArrayClass = classForName("[C")) : charArrayClass))
            return (byte)(((char[])srcArray)[srcOffset >> 1]>>((srcOffset&1) << 3) & 0xff);
        else if (cls == (doubleArrayClass == null ? (doubleArrayClass = classForName("[D")) : doubleArrayClass)){
            // Doubles and floats expose their bytes through their raw bit patterns, in the same
            // layout as long and int.
            val1 = Double.doubleToLongBits(((double[])srcArray)[srcOffset >> 3])>>((srcOffset&7) << 3);
            return (byte)(val1 & 0xffL);}
        else if (cls == (floatArrayClass == null ? (floatArrayClass = classForName("[F")) : floatArrayClass)){
            val = Float.floatToIntBits(((float[])srcArray)[srcOffset >> 2])>>((srcOffset&3) << 3);
            return (byte)(val & 0xff);}
       else
            throw new ArgumentException("Object must be an array of primitives.");
    }

    private static void InternalSetByte(Object srcArray, int srcOffset, byte bt){
        if (srcArray instanceof Object[]){
            ByrefPtr ptr = new ByrefPtr(0);
            srcArray = getPriArr(srcArray, srcOffset, ptr);
            srcOffset = (int)ptr.value;
        }
        Class cls = srcArray.getClass();
        int vv;
        if (cls == (intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass)){
            int off = srcOffset >> 2;
            int [] src = (int [])srcArray;
            int shift = (srcOffset&3) << 3;
            // Read-modify-write: clear the target byte, then OR in the new one. Example:
            // 0x11223344 at offset 1 with 0xAA has a shift of 8 and becomes 0x1122AA44.
            src[off] = src[off] & (~(0xff << shift)) | ((bt & 0xff)<<shift);
            return;
        }
        if (cls == (byteArrayClass == null ? (byteArrayClass = classForName("[B")) : byteArrayClass)){
            ((byte [])srcArray)[srcOffset] = bt;
            return;
        }
        if (cls == (shortArrayClass == null ? (shortArrayClass = classForName("[S")) : shortArrayClass)){
            int off = srcOffset >> 1;
            short[] src = (short[])srcArray;
            int shift = (srcOffset&1) << 3;
            src[off] = (short)(src[off] & (~(0xff << shift)) | ((bt & 0xff)<<shift));
            return;
        }
        if (cls == (longArrayClass == null ? (longArrayClass = classForName("[J")) : longArrayClass)){
            int off = srcOffset >> 3;
            long[] src = (long[])srcArray;
            int shift = (srcOffset&7) << 3;
            src[off] = src[off] & ~(0xffL << shift) | ((bt & 0xffL)<<shift);
            return;
        }
         if (cls == (booleanArrayClass == null ? (booleanArrayClass = classForName("[Z")) : booleanArrayClass)){
             ((boolean[])srcArray)[srcOffset] = (bt != 0);
             return;
        }
        if (cls == (charArrayClass == null ? (charArrayClass = classForName("[C")) : charArrayClass)){
            int off = srcOffset >> 1;
            char[] src = (char[])srcArray;
            int shift = (srcOffset&1) << 3;
            src[off] = (char)(src[off] & (~(0xff << shift)) | ((bt & 0xff)<<shift));
            return;
        }
        if (cls == (doubleArrayClass == null ? (doubleArrayClass = classForName("[D")) : doubleArrayClass)){
            int off = srcOffset >> 3;
            double [] src = (double [])srcArray;
            int shift = (srcOffset&7) << 3;
            long vv1 = Double.doubleToLongBits(src[off]);
            // The double is changed as a long bit pattern and then turned back into a double, so
            // only the chosen byte differs.
            vv1 = (vv1 & ~(0xffL << shift)) | ((bt & 0xffL)<<shift);
            src[off] = Double.longBitsToDouble(vv1);
            return;
        }
        if (cls == (floatArrayClass == null ? (floatArrayClass = classForName("[F")) : floatArrayClass)){
            int off = srcOffset >> 2;
            float[] src = (float[])srcArray;
            int shift = (srcOffset&3) << 3;
            // Same byte replacement as for int, applied to the float's 32-bit pattern.
            vv = (Float.floatToIntBits(src[off])& (~(0xff << shift))) | ((bt & 0xff)<<shift);
            src[off] = Float.intBitsToFloat(vv);
            return;
        }

        throw new ArgumentException("Object must be an array of primitives.");
    }

    /**
     * Bytes per element for each Java primitive type. Any other class raises ArgumentException.
     */
    private static int getByteLength(Class cls){
        if (cls == int.class) return 4;
        if (cls == byte.class) return 1;
        if (cls == short.class) return 2;
        if (cls == long.class) return 8;
        if (cls == char.class) return 2;
        if (cls == boolean.class) return 1;
        if (cls == double.class) return 8;
        if (cls == float.class) return 4;
        throw new ArgumentException("Object must be an array of primitives.");
    }


    public static void SetByte_U2(Object arr, int index, byte b)
    {
        if(arr == null)
            throw new ArgumentNullException("array");
        if(arr instanceof array) arr = ((array)arr).value;
        try{
          // An out-of-range index is reported as ArgumentOutOfRangeException, as it is in GetByte.
          InternalSetByte(arr, index, b);
        }catch(ArrayIndexOutOfBoundsException ex){
            throw new ArgumentOutOfRangeException("index",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
    }

    static Class classForName(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException e){
            // The checked ClassNotFoundException is rethrown as an unchecked error, so callers
            // have no checked exception to handle.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
