/*
 * Each call writes or reads exactly one tagged value, so both sides must call the pair in the same
 * order for the same values. writeObject puts the type tag first and then a field whose width the
 * tag chooses; readObject reads the tag and rebuilds a boxed Java value of the matching width.
 * Callers pass a Vector to collect by-reference entries in the order they appear. Tags with no
 * case of their own fall back to Java serialization.
 */
package Caldetra.comm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import Caldetra.comClient.COMObject;
import utils.ByrefPtr;

/**
 * The value encoding both ends of the COM bridge use: a short VARTYPE, then the value in the
 * stream's own form for that type. A by-reference type (VT_BYREF 0x4000 set) carries its current
 * value from a ByrefPtr, as a double for numbers and booleans or a long for an IDispatch pointer;
 * the sender records each one as a RefObject so the answer can write the new values back. A
 * dispatch pointer travels as the long handle of its COMObject.
 */
public class Variant {
  public static final short VT_BYREF = 0x4000;

  private Variant() {
  }

  /**
   * For a by-reference tag, val must be a ByrefPtr, and for VT_BOOL a Boolean, or a
   * ClassCastException follows; the other numeric tags accept any Number, Character or Boolean
   * through number().
   */
  public static void writeObject(short vt, Object val, ObjectOutputStream oos, Vector refObjs) throws IOException {
    oos.writeShort(vt);
    if ((vt & VT_BYREF) != 0) {
      ByrefPtr ptr = (ByrefPtr) val;
      // A null refObjs only skips the recording; the value is still written.
      if (refObjs != null)
        refObjs.addElement(new RefObject(vt, ptr));
      // Masking off VT_BYREF leaves the base type. Only a by-reference dispatch pointer sends a
      // long; every other by-reference type sends ptr.value as a double, so a by-reference int 7
      // travels as 7.0.
      if ((vt & ~VT_BYREF) == 9)
        oos.writeLong(ptr.obj == null ? 0 : ((COMObject) ptr.obj).lpDisp);
      else
        oos.writeDouble(ptr.value);
      return;
    }
    switch (vt) {
      case 0: // VT_EMPTY
      case 1: // VT_NULL
        break;
      case 2: // VT_I2
      case 18: // VT_UI2
        // Narrowing keeps the low bits, so an Integer 70000 sent as VT_I2 arrives as 4464.
        oos.writeShort(number(val).shortValue());
        break;
      case 3: // VT_I4
      case 10: // VT_ERROR
      case 19: // VT_UI4
      case 22: // VT_INT
      case 23: // VT_UINT
        oos.writeInt(number(val).intValue());
        break;
      case 4: // VT_R4
        oos.writeFloat(number(val).floatValue());
        break;
      case 5: // VT_R8
      case 7: // VT_DATE
        oos.writeDouble(number(val).doubleValue());
        break;
      case 6: // VT_CY
      case 20: // VT_I8
      case 21: // VT_UI8
        oos.writeLong(number(val).longValue());
        break;
      case 8: // VT_BSTR
        // Strings go through writeObject, so a null BSTR stays null when it is read back.
        oos.writeObject(val == null ? null : val.toString());
        break;
      case 9: // VT_DISPATCH
      case 13: // VT_UNKNOWN
        // A raw number is also accepted as the handle, and null is sent as 0.
        oos.writeLong(val == null ? 0 : (val instanceof COMObject) ? ((COMObject) val).lpDisp : number(val).longValue());
        break;
      case 11: // VT_BOOL
        // A boolean is written as a single boolean here, not as the -1 or 0 that number() would
        // give.
        oos.writeBoolean(((Boolean) val).booleanValue());
        break;
      case 16: // VT_I1
      case 17: // VT_UI1
        oos.writeByte(number(val).byteValue());
        break;
      default:
        // Any other tag is written as a serialized object, so the value must be Serializable or
        // null.
        if (val != null && !(val instanceof Serializable))
          throw new IllegalArgumentException("Unknown data type " + vt);
        oos.writeObject(val);
    }
  }

  /**
   * Reads one value. With a Vector as refObjs, a by-reference value comes back as a ByrefPtr,
   * which is also added to the vector as a RefObject; without one it comes back as its value.
   * A dispatch pointer comes back as a COMObject, an IUnknown pointer as a Long.
   */
  public static Object readObject(Object refObjs, ObjectInputStream ois) throws IOException {
    short vt = ois.readShort();
    if ((vt & VT_BYREF) != 0) {
      ByrefPtr ptr;
      if ((vt & ~VT_BYREF) == 9) {
        long lpDisp = ois.readLong();
        ptr = new ByrefPtr(lpDisp == 0 ? null : new COMObject(lpDisp));
      } else {
        ptr = new ByrefPtr(ois.readDouble());
      }
      // Without a collecting Vector the wrapper is dropped. A non-null dispatch pointer returns
      // its COMObject; anything else, including a zero dispatch handle, returns
      // Double.valueOf(ptr.value).
      if (!(refObjs instanceof Vector))
        return (ptr.obj != null) ? ptr.obj : Double.valueOf(ptr.value);
      ((Vector) refObjs).addElement(new RefObject(vt, ptr));
      return ptr;
    }
    // Each case reads exactly the width its writeObject case wrote; a mismatch would shift every
    // later value in the stream.
    switch (vt) {
      case 0:
      case 1:
        return null;
      case 2:
      case 18:
        return Short.valueOf(ois.readShort());
      case 3:
      case 10:
      case 19:
      case 22:
      case 23:
        return Integer.valueOf(ois.readInt());
      case 4:
        return Float.valueOf(ois.readFloat());
      case 5:
      case 7:
        return Double.valueOf(ois.readDouble());
      case 6:
      case 20:
      case 21:
        return Long.valueOf(ois.readLong());
      case 9: {
        long lpDisp = ois.readLong();
        // A zero handle reads back as null, mirroring how writeObject sends null as 0.
        return lpDisp == 0 ? null : new COMObject(lpDisp);
      }
      // Unlike VT_DISPATCH, this is not wrapped in a COMObject, so the caller gets the bare
      // handle.
      case 13:
        return Long.valueOf(ois.readLong());
      case 11:
        return Boolean.valueOf(ois.readBoolean());
      case 16:
      case 17:
        return Byte.valueOf(ois.readByte());
      default:
        // Tags with no case here, VT_BSTR among them, were written with writeObject and are read
        // the same way; ClassNotFoundException is rethrown as an IOException carrying only its
        // message.
        try {
          return ois.readObject();
        } catch (ClassNotFoundException e) {
          throw new IOException(e.getMessage());
        }
    }
  }

  /**
   * Used by the numeric cases: a Character becomes its code ('a' gives 97), true becomes -1 and
   * false 0; null or any other type throws IllegalArgumentException.
   */
  private static Number number(Object val) {
    if (val instanceof Number)
      return (Number) val;
    if (val instanceof Character)
      return Integer.valueOf(((Character) val).charValue());
    if (val instanceof Boolean)
      return Integer.valueOf(((Boolean) val).booleanValue() ? -1 : 0);
    throw new IllegalArgumentException("Unknown data type " + (val == null ? "null" : val.getClass().getName()));
  }
}
