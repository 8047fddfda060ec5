/*
 * Attribute that holds a property's default value as a boxed object. Each primitive constructor
 * wraps its argument in the matching system wrapper. The Type-and-string constructor parses the
 * text with the converter TypeDescriptor supplies for that type. Equality delegates to the stored
 * value's equals, and hashing picks a per-type integer for Java wrapper values, falling back to
 * the base hash.
 */
package system.ComponentModel;

import system.Attribute;
import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Single;
import system.Type;
import system.exception;

public final class DefaultValueAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  private Object value;

  public DefaultValueAttribute()
  {
  }

  public DefaultValueAttribute(Type type, String objValue)
  {
    // The string is parsed as invariant-culture text by the type's converter; if an exception of
    // type system.exception is thrown, it is swallowed and value stays null.
    try {
      value = TypeDescriptor.GetConverter(type)
          .ConvertFromInvariantString(objValue);
    } catch(exception e) {}
  }
  public DefaultValueAttribute(char objValue)
  {
    value = new Char(objValue);
  }
  public DefaultValueAttribute(byte objValue)
  {
    value = new BYte(objValue);
  }
  public DefaultValueAttribute(short objValue)
  {
    value = new Int16(objValue);
  }
  public DefaultValueAttribute(int objValue)
  {
    value = new Int32(objValue);
  }
  public DefaultValueAttribute(long objValue)
  {
    value = new Int64(objValue);
  }
  public DefaultValueAttribute(float objValue)
  {
    value = new Single(objValue);
  }
  public DefaultValueAttribute(double objValue)
  {
    value = new DOuble(objValue);
  }
  public DefaultValueAttribute(boolean objValue)
  {
    value = new BOolean(objValue);
  }
  public DefaultValueAttribute(String objValue)
  {
    value = objValue;
  }
  public DefaultValueAttribute(Object objValue)
  {
    value = objValue;
  }
  @Override
  public boolean Equals(Object obj)
  {
    // When this value is null, the other attribute is equal only if its value is also null.
    // Otherwise equality is the stored value's equals applied to the other value.
    if(obj instanceof DefaultValueAttribute) {
      DefaultValueAttribute attr = (DefaultValueAttribute)obj;
      if(attr != null) {
        if(value != null) {
          return value.equals(attr.get_Value());
        } else if(attr.get_Value() == null) {
          return true;
        }
      }
    }
    return false;
  }
  @Override
  public int GetHashCode()
  {
    // Any exception thrown inside the branches, and any value matching none of the checked types,
    // falls through to the base hash.
    try {
      int objValue = 0;
      // Boolean values hash to 1 for true and 0 for false.
      if(value instanceof Boolean) {
        if(((Boolean)value).booleanValue() == true) {
          return 1;
        } else {
          return 0;
        }
      }
      // A character hashes to its code unless it reaches Char.MaxValue or Char.MinValue, which
      // give -1.
      if(value instanceof Character) {
        objValue = ((Character)value).charValue();
        if(objValue >= Char.MaxValue ||
            objValue <= Char.MinValue) {
          objValue = -1;
        }
        return objValue;
      }
      if(value instanceof Byte) {
        objValue = ((Byte)value).byteValue();
        // The mask maps signed bytes into 0..255; for example (byte)-1 becomes 255.
        objValue &= 0xff;
        if(objValue > 255 ||
            objValue <= 0) {
          objValue = 0;
        }
        return objValue;
      }
      if(value instanceof Short) {
        objValue = ((Short)value).shortValue();
        // The mask maps shorts into 0..65535; for example -1 becomes 65535.
        objValue &= 0xffff;
        return objValue;
      }
      if(value instanceof Integer) {
        objValue = ((Integer)value).intValue();
        if(objValue >= Integer.MAX_VALUE) {
          objValue = Integer.MAX_VALUE;
        } else if(objValue <= Integer.MIN_VALUE) {
          objValue = Integer.MIN_VALUE;
        }
        return objValue;
      }
      if(value instanceof Long) {
        // Long, Float and Double values are first truncated with intValue before the range checks
        // below.
        long longValue = ((Long)value).intValue();
        if(longValue >= Integer.MAX_VALUE) {
          objValue = Integer.MAX_VALUE;
        } else if(longValue <= Integer.MIN_VALUE) {
          objValue = Integer.MIN_VALUE;
        } else {
          objValue = (int)longValue;
        }
        return objValue;
      }
      if(value instanceof Float) {
        float floatValue = ((Float)value).intValue();
        if(floatValue >= Integer.MAX_VALUE) {
          objValue = Integer.MAX_VALUE;
        } else if(floatValue <= Integer.MIN_VALUE) {
          objValue = Integer.MAX_VALUE;
        } else {
          objValue = (int)floatValue;
        }
        return objValue;
      }
      if(value instanceof Double) {
        double dblValue = ((Double)value).intValue();
        if(dblValue >= Integer.MAX_VALUE || dblValue <= Integer.MIN_VALUE) {
          objValue = -Integer.MAX_VALUE;
        } else {
          objValue = (int)dblValue;
        }
        return objValue;
      }
      if(value instanceof String) {
        // Strings hash to their parsed decimal integer, for example "42" gives 42; non-numeric
        // text throws and falls through to the base hash.
        return Integer.valueOf((String)value).intValue();
      }
    } catch(Exception e) {}
    return super.GetHashCode();
  }
  /**
   * @return The default value of the property.
   */
  public Object get_Value()
  {
    return value;
  }

	public String ToString() {
		return "System.ComponentModel.DefaultValueAttribute";
	}

}
