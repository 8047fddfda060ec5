/*
 * Converts between text and Decimal values for the BaseNumberConverter machinery. Parsing goes
 * through Convert.ToDecimal or Decimal.Parse, depending on which FromString overload is called,
 * and formatting uses the "G" format with the supplied number format. ConvertTo returns string
 * results itself. It hands every other destination to the converter that TypeDescriptor returns
 * for the value's runtime type, and any failure there is rethrown as the base's conversion
 * exception.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Convert;
import system.Decimal;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.NullReferenceException;
import system.Type;

public class DecimalConverter extends BaseNumberConverter {
  public static final String AN_iNET = "system";
  public DecimalConverter()
  {
  }
  /**
   * The radix argument is not consulted; the whole conversion is left to Convert.ToDecimal.
   */
  public Object FromString(String value, int radix)
  {
    return Convert.ToDecimal(value);
  }
  @Override
  public Object FromString(String value, NumberFormatInfo formatInfo)
  {
    return Decimal.Parse(value, new NumberStyles(1L), formatInfo);
  }
  @Override
  public Object FromString(String value, CultureInfo culture)
  {
    return Decimal.Parse(value, culture);
  }
  /**
   * Reports that hexadecimal input is not supported for decimals.
   */
  public boolean get_AllowHex()
  {
    return false;
  }
  @Override
  public Type get_TargetType()
  {
    return Type.GetType("System.Decimal,mscorlib", null);
  }
  @Override
  public String ToString(Object value, NumberFormatInfo formatInfo)
  {
    Decimal val = (Decimal)value;
    // The cast value is copied with MemberwiseClone before formatting, so only the copy's ToString
    // is called.
    val = (Decimal)val.MemberwiseClone();
    return val.ToString("G", formatInfo);
  }
  /**
   * The context argument is unused. A null destination throws NullReferenceException here, unlike
   * ConvertTo, which throws ArgumentNullException.
   */
  public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
  {
    if(destinationType == null) {
      throw new NullReferenceException();
    }
    String name = destinationType.get_FullName().trim();
    // Array types are always rejected. For example, a destination named "System.Double" returns
    // true, and an array type returns false whatever its element type.
    if(!destinationType.get_Class().isArray() && (name.equals(
        "System.String") || name.equals("java.lang.String") || destinationType.get_IsPrimitive() ||
         name.equals("System.Double") || name.equals("java.lang.Double"))) {
      return true;
    }
    return false;
  }
  @Override
  public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
  {
    // A null value yields null for every destination, before the destination is checked.
    if(value == null) {
      return null;
    }
    if(destinationType == null) {
      throw new ArgumentNullException("destinationType");
    }
    String name = destinationType.get_FullName();
    if(name.equals("java.lang.String") || name.equals("System.String")) {
      // An instance whose class is exactly java.lang.Object is rendered as the type name
      // "System.Object" rather than its toString text.
      if(value.getClass().getName().trim().equals("java.lang.Object")) {
        return "System.Object";
      }
      if(value != null) {
        return value.toString();
      }
      return "";
    }
    // Delegate to the converter registered for the value's type
    try {
      // For example, converting to Int32 asks the converter registered for the value's class, and
      // any exception it throws becomes GetConvertToException.
      return TypeDescriptor.GetConverter(Type.GetType(value.getClass())).ConvertTo(value,
        destinationType);
    } catch(Exception e) {
      throw GetConvertToException(value, destinationType);
    }
  }
  public String ToString()
  {
    return "System.ComponentModel.DecimalConverter";
  }
}
