/*
 * Represents a font size as a kind from FontSize plus a Unit; the unit only carries meaning when
 * the kind is AsUnit. Instances come from constructors taking a Unit, a point count, a FontSize or
 * text. Text is matched by its first letter against the named sizes, and anything else is handed
 * to Unit with points as the default. ToString turns the value back into text, and equality and
 * hashing use both fields. The NotSet kind alone marks an empty value.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Char;
import system.Globalization.CultureInfo;
import system.Type;
import system.ValueType;
import system.Web.UI.PropertyConverter;
import system.string;

public final class FontUnit extends ValueType {

   public static final String AN_iNET="system.web";

   /**
    * Shared empty value with kind NotSet and an empty unit; FontInfo returns it when no size is
    * set.
    */
   public static FontUnit Empty = new FontUnit();
   public static FontUnit Large = new FontUnit(FontSize.Large);
   public static FontUnit Larger = new FontUnit(FontSize.Larger);
   public static FontUnit Medium = new FontUnit(FontSize.Medium);
   public static FontUnit Small = new FontUnit(FontSize.Small);
   public static FontUnit Smaller = new FontUnit(FontSize.Smaller);
   public static FontUnit XLarge = new FontUnit(FontSize.XLarge);
   public static FontUnit XSmall = new FontUnit(FontSize.XSmall);
   public static FontUnit XXLarge = new FontUnit(FontSize.XXLarge);
   public static FontUnit XXSmall = new FontUnit(FontSize.XXSmall);

   public FontSize fontSize ;
   public Unit unitValue;

    public FontUnit() {
        this.fontSize = FontSize.NotSet;
        this.unitValue = Unit.Empty;
    }

    /**
     * An empty Unit yields an empty FontUnit; any other unit gives kind AsUnit holding that unit.
     */
    public FontUnit(Unit size) {
        this.fontSize = FontSize.NotSet;

        if (!size.get_IsEmpty()) {

            this.fontSize = FontSize.AsUnit;
            this.unitValue = size;
        } else {
            this.unitValue = Unit.Empty;
        }

    }

    /**
     * Reads the integer as points, e.g. 12 becomes kind AsUnit with Unit.Point(12).
     */
    public FontUnit(int size) {
        this.fontSize = FontSize.AsUnit;
        this.unitValue = Unit.Point(size);
    }

    public FontUnit(String str) {
        this(str, CultureInfo.get_CurrentCulture());
    }

    /**
     * Null or empty text leaves the value empty. Otherwise the lowercased first character picks a
     * branch, and the whole text, lowercased with the given culture, is compared with the named
     * sizes. For example, "X-Large" becomes XLarge, while "10pt" starts with none of x, s, l or m
     * and is parsed as a Unit with points as the default.
     */
    public FontUnit(String str, CultureInfo culture) {
        char first;

        this.fontSize = FontSize.NotSet;
        this.unitValue = Unit.Empty;

        if ((str != null) && (str.length() > 0)) {

             first = Char.ToLower(new string(str).get_Chars(0));

            if (first == 'x') {

                String lower = (new string(str)).ToLower(culture);

                if (lower.equals("xx-small")) {
                    this.fontSize = FontSize.XXSmall;
                }
                else {

                    if (lower.equals("x-small")) {
                        this.fontSize = FontSize.XSmall;
                    }
                    else {
                        if (lower.equals("x-large")) {
                            this.fontSize = FontSize.XLarge;
                        }
                        else if (lower.equals("xx-large")) {
                            this.fontSize = FontSize.XXLarge;
                        }
                        else {
                            this.unitValue = new Unit(str, culture, UnitType.Point);
                            this.fontSize = FontSize.AsUnit;
                        }
                    }
                }
            } else {
                if (first == 's') {

                    String lower = (new string(str)).ToLower(culture);

                    if (lower.equals("small")) {
                        this.fontSize = FontSize.Small;
                    }
                    else {

                        if (lower.equals("smaller")) {
                            this.fontSize = FontSize.Smaller;
                        }
                        else {
                            this.unitValue = new Unit(str, culture, UnitType.Point);
                            this.fontSize = FontSize.AsUnit;
                        }
                    }
                }
                else {
                    if (first == 'l') {

                       String lower=new string(str).ToLower(culture);

                        if (lower.equals("large"))
                            this.fontSize = FontSize.Large;
                        else {

                            if (lower.equals("larger"))
                                this.fontSize = FontSize.Larger;
                            else {
                                this.unitValue = new Unit(str, culture, UnitType.Point);
                                this.fontSize = FontSize.AsUnit;
                            }
                        }
                    }
                    else {
                        if (first == 'm') {

                             String lower = new string(str).ToLower(culture);

                             if (lower.equals("medium")) {
                                this.fontSize = FontSize.Medium;
                             }
                        }
                        else
                        {

                            this.unitValue = new Unit(str, culture, UnitType.Point);
                            this.fontSize = FontSize.AsUnit;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects values outside 0 to 10, the span of the FontSize constants. Choosing AsUnit without
     * a unit supplies a default of 10 points; every other kind gets an empty unit.
     */
    public FontUnit(FontSize size) {
        if ((size.value__ < 0) || (size.value__ > 10)) {
            throw new ArgumentException();
        }
        this.fontSize = size;
        if (this.fontSize.value__ == FontSize.AsUnit.value__) {

            this.unitValue = Unit.Point(10);
        } else
            this.unitValue = Unit.Empty;
    }

    /**
     * Equal only to another FontUnit with the same kind number and an equal unit.
     */
    public boolean Equals(Object obj) {

        if ((obj != null) && (obj instanceof FontUnit)) {
            FontUnit other = (FontUnit) obj;
            if ((other.fontSize.value__ != this.fontSize.value__) || (!Unit.op_Equality_Boolean(other.unitValue, this.unitValue)))
            {
                return false;
            }
            return true;
        }
          return false;
    }

   /**
    * Shifts the kind's hash two bits left before XOR with the unit's hash, so the two fields land
    * on different bit positions.
    */
   public int GetHashCode() {
        return (this.fontSize.GetHashCode() << 2) ^ this.unitValue.GetHashCode();
    }

    public static FontUnit Parse(String s, CultureInfo culture) {
      return new FontUnit(s, culture);
    }

    public static FontUnit Parse(String s) {
        return new FontUnit(s);
    }

    public static FontUnit Point(int size) {
        return new FontUnit(size);
    }

    /**
     * Formats with a null culture, which is passed on to Unit.ToString for unit-based sizes.
     */
    public String ToString() {

        return ToString(null);
    }

    /**
     * An empty value gives an empty string. A unit-based size prints its unit. The four X sizes
     * get hyphenated spellings such as "XX-Small", which the text constructor parses back to the
     * same kind. Every other kind uses the enum's own name.
     */
    public String ToString(CultureInfo culture) {
        String str = "";

        if (!this.get_IsEmpty()) {

            // The switch works on the kind's numeric value, so the case labels are the private
            // constants at the end of the class and must match the FontSize numbers.
            switch ((int) this.fontSize.value__) {
                case FontSzeAsUnit: {
                    str = this.unitValue.ToString(culture);
                    break;
                }
                case FontSzeNotSet:
                case FontSzeSmall:
                case FontSzeMedium:
                case FontSzeLarge:
                {
                    str = PropertyConverter.EnumToString(Type.GetType("System.Web.UI.WebControls.FontSize,system.web",
                            null), this.fontSize);
                    break;
                }
                case FontSzeXXSmall: {
                    str = "XX-Small";
                    break;
                }

                case FontSzeXSmall: {
                    str = "X-Small";
                    break;
                }

                case FontSzeXLarge: {
                    str = "X-Large";
                    break;
                }

                case FontSzeXXLarge: {
                    str = "XX-Large";
                    break;
                }

                default: {
                    str = PropertyConverter.EnumToString(Type.GetType("System.Web.UI.WebControls.FontSize,system.web",
                            null), this.fontSize);
                }

            }
        }

        return str;
    }

    /**
     * Only kind NotSet counts as empty; the unit field is not consulted.
     */
    public boolean get_IsEmpty() {
      if (this.fontSize.value__==FontUnit.FontSzeNotSet) return true;
        return  false;
    }

   public FontSize get_Type() {
        return this.fontSize;
    }

    public Unit get_Unit() {
        return this.unitValue;
    }

    /**
     * Two nulls are equal, and a null and a non-null are not. Otherwise the kinds
     * are compared first, then the units.
     */
    public static boolean op_Equality_Boolean(FontUnit left, FontUnit right) {

        if((left == null )!= (right == null) ) return false;
        if((left == null )&& (right == null) ) return true;

        if(left.fontSize.value__==right.fontSize.value__)
        {
         return Unit.op_Equality_Boolean(left.unitValue,right.unitValue);
        }

        return false;
    }

    /**
     * Treats a bare int as a point size, as FontUnit.Point does.
     */
    public static FontUnit op_Implicit_FontUnit(int size) {
        return FontUnit.Point(size);
    }

    /**
     * Mirrors op_Equality_Boolean: differing nullness or differing kinds count as unequal, and
     * with matching kinds the unit comparison decides.
     */
    public static boolean op_Inequality_Boolean(FontUnit left,
                                                FontUnit right) {

            if((left == null )!= (right == null) ) return true;
            if((left == null )&& (right == null) ) return false;

           if(left.fontSize.value__==right.fontSize.value__)
            {
                return Unit.op_Inequality_Boolean(left.unitValue,right.unitValue);
            }

           return true;

    }

    /**
     * Returns the type name rather than the size text that ToString gives.
     */
    public String toString() {
    return "system.Web.UI.WebControls.FontUnit";
    }

   // numeric values of the FontSize members, usable as switch labels
   private static final int FontSzeAsUnit=1;
   private static final int FontSzeNotSet=0;
   private static final int FontSzeSmall=6;
   private static final int FontSzeMedium=7;
   private static final int FontSzeLarge=8;
   private static final int FontSzeXSmall=5;
   private static final int FontSzeXXSmall=4;
   private static final int FontSzeXLarge=9;
   private static final int FontSzeXXLarge=10;
}
