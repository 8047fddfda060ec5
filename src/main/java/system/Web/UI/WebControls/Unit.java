package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Single;
import system.ValueType;
import system.exception;
import system.string;

/**
 * Value-type measurement pairing a number with a UnitType code. Code 0 marks the empty unit, and
 * every comparison, hash and format below works on the type code and the value.
 */
public final class Unit extends ValueType {
    /**
     * The empty <see cref='System.Web.UI.WebControls.Unit'/> value.
     */
    public static Unit Empty = new Unit();

    public UnitType type;
    public double value;

    public static final String AN_iNET = "system.web";

    /**
     * Initializes a new instance of the Unit class.
     */
    public Unit() {
        // Code 0 has no named UnitType constant. It exists only as the empty marker.
        type = new UnitType(0);
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class that corresponds to the specified <see cref='System.Web.UI.WebControls.UnitType.Pixel'/> value.
     *
     * @param value The number of pixels this unit will have.
     */
    public Unit(double value) {
        // The accepted range is -32768 to 32767 inclusive, the signed 16-bit range. Anything
        // outside it throws.
        if (value < -32768.0 || value > 32767.0)
            throw new ArgumentOutOfRangeException();

        // Pixel values are truncated toward zero, e.g. 12.7 becomes 12.0 and -3.9 becomes -3.0.
        this.value = (int) value;
        this.type = new UnitType(1);
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class that corresponds to the specified <see cref='System.Web.UI.WebControls.UnitType'/>.
     *
     * @param value The numeric value this unit will have.
     * @param type  The <see cref='System.Web.UI.WebControls.UnitType'/> this unit will be.
     */
    public Unit(double value, UnitType type) {
        if (value < -32768.0 || value > 32767.0)
            throw new ArgumentOutOfRangeException();

        // Only the pixel code (1) truncates. Other types keep fractions, e.g. 12.5 with code 7
        // stays 12.5.
        if (type.value__ == UnitType.Pixel.value__)
            this.value = (int) value;
        else
            this.value = value;

        this.type = type;
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class that corresponds to the specified <see cref='System.Web.UI.WebControls.UnitType.Pixel'/> value.
     *
     * @param value A <see cref='System.String'/> representation of this class.
     */
    public Unit(String value) {
        // Parses with the current culture. A bare number with no suffix becomes a pixel unit.
        this(value, CultureInfo.get_CurrentCulture(), new UnitType(1));
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class that corresponds to the specified <see cref='System.Web.UI.WebControls.UnitType.Pixel'/> value.
     *
     * @param value A <see cref='System.String'/> representation of this class.
     */
    public Unit(String value, CultureInfo culture) {
        this(value, culture, new UnitType(1));
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class.
     *
     * @param value A <see cref='System.String'/> representation of this class.
     */
    public Unit(String value, CultureInfo culture, UnitType defaultType) {
        // Null and "" give an empty unit rather than throwing. Whitespace-only text is not caught
        // here; it reaches the scan below and throws there.
        if (value == null) {
            this.value = 0.0;
            type = new UnitType(0);
            return;
        }

        if (value.length() == 0) {
            this.value = 0.0;
            type = new UnitType(0);
            return;
        }

        if (culture == null)
            culture = CultureInfo.get_CurrentCulture();

        // Lower-casing lets suffixes such as "PX" or "Em" match the lower-case names in
        // GetTypeFromString.
        String filterValue = value.trim().toLowerCase();

        int len = filterValue.length();
        int status = -1;
        char ch;

        // status ends up at the index of the last character of the leading numeric part
        for (int i = 0; i < len; i++) {
            ch = filterValue.charAt(i);
            // '-' and ',' are accepted anywhere in the run, not only as sign or separator. Whether
            // the run is a valid number is left to Double.valueOf.
            if ((ch >= '0' && ch <= '9') || ch == '-' || ch == '.' || ch == ',')
                status = i;
            else
                break;
        }

        // Input that does not start with a numeric character throws, e.g. "px10", or
        // whitespace-only text, which trims to "".
        if (status == -1)
            throw new ArgumentException();

        // Everything after the numeric run is the suffix. For "10 px" the run is "10" and the
        // trimmed suffix is "px". An unknown suffix throws ArgumentException.
        if (status < len - 1)
            type = GetTypeFromString(filterValue.substring(status + 1).trim());
        else
            type = defaultType;

        try {
            // The pixel path parses only the numeric run and stores it untruncated, e.g. "12.5px"
            // keeps 12.5.
            if (type.value__ == UnitType.Pixel.value__) {
                this.value = Double.valueOf(filterValue.substring(0, status + 1));
            } else {
                // This path reads the original, untrimmed string. If the second-to-last character
                // is a digit, one suffix character is dropped ("50%" gives "50"); otherwise two
                // are dropped ("2.5em" gives "2.5").
                char c = value.charAt(value.length() - 2);
                if (Character.isDigit(c)) this.value = Double.valueOf(value.substring(0, value.length() - 1));
                else this.value = Double.valueOf(new string(value).Substring(0, value.length() - 2));
            }
        } catch (exception e) {
            // Any parse failure is reported as out of range rather than as a format error.
            throw new ArgumentOutOfRangeException();
        }

        // Parsed values get the same bounds as the numeric constructors, checked only after
        // parsing.
        if (this.value < -32768.0 || this.value > 32767.0)
            throw new ArgumentOutOfRangeException();
    }

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.Unit'/> class that corresponds to the specified <see cref='System.Web.UI.WebControls.UnitType.Pixel'/> value.
     *
     * @param value The number of pixels this unit will have.
     */
    public Unit(int value) {
        // Goes through the double constructor, so the same range check applies and the type is
        // pixel.
        this((double) value);
    }

    /**
     * Compares two Unit objects for equality.
     *
     * @param obj The other <see cref='System.Web.UI.WebControls.Unit'/> objects being compared.
     */
    public boolean Equals(Object obj) {
        // Units are equal only when both the type code and the value match exactly. Two empty
        // units are equal.
        if (obj == null)
            return false;
        if (!(obj instanceof Unit))
            return false;

        Unit unit = (Unit) obj;
        if (type.value__ == unit.type.value__ && unit.value == value)
            return true;

        return false;
    }

    /**
     * Gets the hash code.
     *
     * @return A hash code built from the unit type and value.
     */
    public int GetHashCode() {
        // << binds tighter than ^, so this is (typeHash << 2) ^ valueHash.
        return type.GetHashCode() << 2 ^ DOuble.GetHashCode(value);
    }

    /**
     * Converts a <see cref='System.Web.UI.WebControls.UnitType'/> into a <see cref='System.String'/> that represents that type.
     *
     * @param type Type value
     * @return A <see cref='System.String'/> that represents the given <see cref='System.Web.UI.WebControls.UnitType'/>.
     */
    private static String RetrieveStringFromType(UnitType type) {
        // Code 0 (empty) and any unknown code produce no suffix.
        switch ((int) type.value__) {
            case 1:
                return "px";
            case 2:
                return "pt";
            case 3:
                return "pc";
            case 4:
                return "in";
            case 5:
                return "mm";
            case 6:
                return "cm";
            case 7:
                return "%";
            case 8:
                return "em";
            case 9:
                return "ex";
            default:
                return "";
        }
    }

    /**
     * Converts a <see cref='System.String'/> that represents a <see cref='System.Web.UI.WebControls.UnitType'/> into a <see cref='System.Web.UI.WebControls.UnitType'/>.
     *
     * @param value The unit suffix.
     * @return The matching unit type; pixel when the suffix is empty.
     */
    private static UnitType GetTypeFromString(String value) {
        // Matching is exact and case-sensitive. The parsing constructor trims and lower-cases the
        // suffix before calling this. An empty suffix means pixel.
        if (value == null || value.length() <= 0)
            return new UnitType(1);
        else if (value.equals("px"))
            return new UnitType(1);
        else if (value.equals("pt"))
            return new UnitType(2);
        else if (value.equals("%"))
            return new UnitType(7);
        else if (value.equals("pc"))
            return new UnitType(3);
        else if (value.equals("in"))
            return new UnitType(4);
        else if (value.equals("mm"))
            return new UnitType(5);
        else if (value.equals("cm"))
            return new UnitType(6);
        else if (value.equals("em"))
            return new UnitType(8);
        else if (value.equals("ex"))
            return new UnitType(9);
        else
            throw new ArgumentException();
    }

    /**
     * Encodes Unit types.
     *
     * @param s           The <see cref='System.String'/> representation of the Unit.
     * @param culture The <see cref='System.Globalization.CultureInfo'/> that determines the expected format of the Unit.
     * @return new Unit(s, culture) Returns a new Unit object parsed from string.
     */
    public static Unit Parse(String s, CultureInfo culture) {
        return new Unit(s, culture);
    }

    /**
     * Encodes Unit types.
     *
     * @param s The <see cref='System.String'/> representation of the Unit.
     * @return new Unit(s) Returns a new Unit object parsed from string.
     */
    public static Unit Parse(String s) {
        return new Unit(s);
    }

    /**
     * Returns a Unit with the given value as a percentage.
     *
     * @param n The Unit in percentage with the given value.
     * @return Returns new Unit object with a percentage value n.
     */
    public static Unit Percentage(double n) {
        // Percentages keep fractions but must still lie within -32768 to 32767.
        return new Unit(n, new UnitType(7));
    }

    /**
     * Returns a Unit with the given value as a pixel.
     *
     * @param n The Unit in pixel with the given value.
     * @return Returns new Unit object with a pixel value n.
     */
    public static Unit Pixel(int n) {
        return new Unit(n);
    }

    /**
     * Returns a Unit with the given value as a point.
     *
     * @param n The Unit in point with the given value.
     * @return Returns new Unit object with a point value n.
     */
    public static Unit Point(int n) {
        // The int widens to double. Point values are not truncated.
        return new Unit(n, new UnitType(2));
    }

    /**
     * Returns the string representation of the Unit.
     *
     * @param culture The culture used to format the value.
     * @return A <see cref='System.String'/> that represents the object.
     */
    public String ToString(CultureInfo culture) {
        // An empty unit formats as "" with no suffix, so it never prints as "0".
        if (get_IsEmpty()) {
            return "";
        }
        String toStr;
        // Pixels print as integers. Other types print through float, so they show single
        // precision, e.g. 2.5 with code 8 prints as "2.5em".
        if (type.value__ == UnitType.Pixel.value__) {
            int val = new Double(value).intValue();
            toStr = new Int32(val).ToString(culture);
        } else {
            float floatVal = new Double(value).floatValue();
            toStr = new Single(floatVal).ToString(culture);
        }
        return toStr + RetrieveStringFromType(type);
    }

    /**
     * Returns the string representation of the Unit.
     *
     * @return A <see cref='System.String'/> that represents the object.
     */
    public String ToString() {
        if (get_IsEmpty()) {
            return "";
        }
        String toStr;
        if (type.value__ == UnitType.Pixel.value__) {
            int val = new Double(value).intValue();
            toStr = new Int32(val).ToString();
        } else {
            float floatVal = new Double(value).floatValue();
            toStr = new Single(floatVal).ToString();
        }
        return toStr + RetrieveStringFromType(type);
    }

    /**
     * Indicates whether the unit is empty.
     */
    public boolean get_IsEmpty() {
        return type.value__ == 0;
    }

    /**
     * Gets the <see cref='System.Web.UI.WebControls.UnitType'/> of the unit.
     *
     * @return A <see cref='System.Web.UI.WebControls.UnitType'/> to use to measure the unit.
     */
    public UnitType get_Type() {
        // An empty unit reports Pixel here even though get_IsEmpty stays true and the value is 0.
        if (get_IsEmpty())
            return new UnitType(1);

        return type;
    }

    /**
     * Gets the numeric value of the unit.
     *
     * @return The value of the unit.
     */
    public double get_Value() {
        return value;
    }

    /**
     * Tests whether a Unit is equivalent to a Unit. See <see cref='System.Web.UI.WebControls.Unit'/>.
     *
     * @param left  The first unit.
     * @param right The second unit.
     * @return Returns whether a Unit is equivalent to a Unit.
     */
    public static boolean op_Equality_Boolean(Unit left, Unit right) {
        // Two null references are equal. A null and a non-null reference are not.
        if ((left == null) != (right == null))
            return false;
        if (left == null && right == null)
            return true;
        // Otherwise this uses the same rule as Equals: the type code and the value must both
        // match.
        if (left.type.value__ == right.type.value__) {
            if (left.value == right.value)
                return true;
        }
        return false;
    }

    /**
     * Converts an int to a pixel <see cref='System.Web.UI.WebControls.Unit'/>.
     *
     * @param n The number of pixels.
     * @return A new pixel Unit with the value n.
     */
    public static Unit op_Implicit_Unit(int n) {
        // An int converts to a pixel unit and is range-checked like any other pixel value.
        return Pixel(n);
    }

    /**
     * Tests whether two Unit objects have different values.
     *
     * @param left  The first unit.
     * @param right The second unit.
     * @return Returns whether two Unit objects are inequal.
     */
    public static boolean op_Inequality_Boolean(Unit left, Unit right) {
        // Each case returns the opposite of op_Equality_Boolean.
        if ((left == null) != (right == null))
            return true;
        if (left == null && right == null)
            return false;
        if (left.type.value__ == right.type.value__) {
            if (left.value == right.value)
                return false;
            return true;
        }
        return true;
    }
}
