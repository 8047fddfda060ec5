/*
 * Converts text to FontUnit for property editing and offers the named sizes as a list of
 * suggestions. String sources are handled here, and other source and target types are passed to
 * the TypeConverter base.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;
import system.array;
import system.string;

public class FontUnitConverter extends TypeConverter {

   public static final String AN_iNET="system.web";

  /**
   * Cache of the standard sizes, built on the first GetStandardValues call and returned as-is
   * afterwards.
   */
  public TypeConverter.StandardValuesCollection values;

    public FontUnitConverter() {
    }

    public boolean CanConvertFrom(ITypeDescriptorContext context,
            Type sourceType) {

        if (!Objectpeer.Equals(sourceType, Type.GetType("System.String,mscorlib",null))) {
            return  super.CanConvertFrom(context, sourceType);

        }
        return true;
    }

    /**
     * Null gives null, and non-text values go to the base converter. Text is trimmed: blank text
     * gives FontUnit.Empty, and anything else is parsed with the given culture, e.g. " large "
     * becomes kind Large.
     */
    public Object ConvertFrom(ITypeDescriptorContext context,
                              CultureInfo culture, Object value) {

        String str = "";

        if (value == null) {
            return null;
        }

        String text = (value instanceof String ? (String)value : null);

        if (text == null) {
            return super.ConvertFrom(context, culture, value);
        }
        try {
          if (value  instanceof String){
             str  = ((String)value).trim();
          }
           else str  = ((string)value).value.trim();

            if (string.get_Length(str) == 0) {
                return  FontUnit.Empty ;
            }


        }
        catch  (Exception ex) {
           ex.printStackTrace();
        }

       return FontUnit.Parse(str,culture);
    }

    public Object ConvertTo(ITypeDescriptorContext context,
                            CultureInfo culture, Object value,
                            Type destType) {

        FontUnit unit = new FontUnit();

        // Only a String target is handled here; other targets go to the base converter.
        if (!Objectpeer.Equals(destType, Type.GetType("System.String,mscorlib",null))) {

             return super.ConvertTo(context, culture, value, destType);
        }
         if (value != null) {
            unit = (FontUnit) value;
            if (unit.get_Type().value__ != FontSize.NotSet.value__) {
            }
        }
        return  new string("");
    }

    /**
     * Lists Smaller and Larger first, then the seven named sizes from XXSmall to XXLarge; no
     * AsUnit entry is offered.
     */
    public
    TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {

       Object[] sizes;

       if (this.values != null) {
            return this.values;
        }
        sizes = new Object[9];
          sizes[0] = FontUnit.Smaller;
          sizes[1] = FontUnit.Larger;
          sizes[2] = FontUnit.XXSmall;
          sizes[3] = FontUnit.XSmall;
          sizes[4] = FontUnit.Small;
          sizes[5] = FontUnit.Medium;
          sizes[6] = FontUnit.Large;
          sizes[7] = FontUnit.XLarge;
          sizes[8] = FontUnit.XXLarge;
          this.values = new TypeConverter.StandardValuesCollection(new array(sizes));

        return this.values;
    }

      /**
       * False lets values outside the list, such as point sizes, still be entered.
       */
      public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {

      return false;
    }

     /**
      * True tells callers that GetStandardValues has a list to offer.
      */
     public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
     return true;
    }
}
