/*
 * Converts between text and DOuble values for the BaseNumberConverter machinery, wrapping each
 * parsed double in a new DOuble. Formatting uses DOuble's own ToString.
 */
package system.ComponentModel;

import system.Convert;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Type;

public class DoubleConverter extends BaseNumberConverter {
  public static final String AN_iNET = "system";

  public Object FromString(String value, int radix)
  {
    return new DOuble(Convert.ToDouble(value));
  }
  @Override
  public Object FromString(String value, NumberFormatInfo formatInfo)
  {
    return new DOuble(DOuble.Parse(value, new NumberStyles(167L), formatInfo));
  }
  @Override
  public Object FromString(String value, CultureInfo culture)
  {
    return new DOuble(DOuble.Parse(value, culture));
  }
  @Override
  public Type get_TargetType()
  {
    return Type.GetType("System.Double,mscorlib", null);
  }
  @Override
  public String ToString(Object value, NumberFormatInfo formatInfo)
  {
    // The fresh DOuble is replaced at once by the cast argument, and formatInfo is not used for
    // the output.
    DOuble val = new DOuble();
    val = (DOuble)value;
    return val.ToString();
  }
  public String ToString()
  {
    return "System.ComponentModel.DoubleConverter";
  }
}
