/*
 * Represents a color as a 32-bit ARGB number, a known-color index, or both. It also keeps a
 * java.awt.Color peer in Value, which is used for HSL math and printing. The state bit set tells
 * get_Value, get_Name and the Is* tests which of value, knownColor and name to trust. Most
 * constructors derive Value from get_Value, so state and knownColor must be set before Value is
 * built. The static factories FromArgb, FromKnownColor, FromName and FromString, and the named
 * getters backed by colorPro, are the usual entry points. Equals and GetHashCode both use value,
 * state and knownColor.
 */
package system.Drawing;

import java.awt.Color;

import system.ArgumentException;
import system.Int16;
import system.Int64;
import system.ValueType;
import system.exception;
import system.object;

public final class color extends ValueType implements object {
    public String getname() {
        return this.name;
    }

    public static final String AN_iNET = "system.drawing";
    /**
     * Holds the KnownColor number, which is the index into knowncolors. It only counts while state
     * has StateKnownColorValid set; ARGB-based instances leave it at 0.
     */
    public short knownColor = 0;
    /**
     * Empty is built before the non-final State* fields below get their values, so FromArgb sees
     * StateARGBValueValid as 0. Empty therefore has state 0, which get_IsEmpty relies on. Its
     * value is 0x00FFFFFF (16777215), but its Value peer comes from NotDefinedValue, which is 0.
     */
    public static final color Empty = FromArgb(0, 255, 255, 255);
    /**
     * These are fallbacks that get_IsSRGB64 and get_Value return when neither the ARGB bit nor the
     * known bit is set. They are public and mutable, so changing them affects every such instance.
     */
    public static boolean NotDefinedIsSRGB64 = false;
    public static long NotDefinedValue = 0;
    /**
     * The state bits are known = 1, ARGB = 2 and name = 8. StateValueMask equals the ARGB bit, and
     * StateSRGB64ValueValid is 0, so masking with it always yields 0 while these values hold.
     */
    public static short StateARGBValueValid = 2;
    public static short StateKnownColorValid = 1;
    public static short StateNameValid = 8;
    public static short StateSRGB64ValueValid = 0;
    public static short StateValueMask = 2;
    public static final KnownColor kcolor = new KnownColor();
    public short state;
    /**
     * Stores ARGB as a sign-extended int. For example, opaque red 0xFFFF0000 is stored as -65536,
     * because MakeArgb_U0123 and FromArgb(int) compute in int before widening.
     */
    public long value;
    /**
     * get_Name only returns this when StateNameValid is set. Equals compares it only when both
     * sides are non-empty.
     */
    public String name;
    /**
     * GetBrightness, GetHue, GetSaturation and the component form of ToString read only this peer,
     * never value. Writing value directly leaves the two out of step; setvalue keeps them
     * together.
     */
    public Color Value;

    /**
     * Returns true if either the name bit or the known-color bit is set.
     */
    public boolean get_IsNamedColor() {
        if ((this.state & StateNameValid) != 0) {
            return true;
        }
        return get_IsKnownColor();
    }

    /**
     * Accepts 0 through 255 inclusive. For example, 256 or -1 throws ArgumentException before any
     * color is built.
     */
    private static void CheckByte(int value2, String name2) throws exception {
        if (value2 < 0 || value2 > 255) {
            throw new ArgumentException("InvalidEx2BoundArgument");
        }
    }

    private short getstate() {
        return this.state;
    }

    public short getknownColor() {
        return this.knownColor;
    }

    private long getvalue() {
        return this.value;
    }

    /**
     * Leaves value 0, knownColor 0, name null and Value null, so get_IsEmpty is true. The HSL
     * methods need Value, so call setvalue or use another constructor first.
     */
    public color() {

        this.state = 0;
    }

    public void setvalue(long v){
        this.value= v;
        // Replaces any known or name bit with the ARGB bit alone. The name field is kept, but
        // get_Name will ignore it and print hex.
        this.state=StateARGBValueValid;
        this.knownColor=0;
        // get_Value returns v here because state now has the ARGB bit. hasalpha true keeps the top
        // byte as alpha.
        this.Value = new Color((int) get_Value(), true);
    }



    /**
     * This agrees with Equals: colors that Equals treats as equal share value, state and
     * knownColor. name is left out of the hash because Equals may ignore it.
     */
    public int GetHashCode() {
        return Int64.GetHashCode(this.value) ^ Int16.GetHashCode(this.state) ^ Int16.GetHashCode(this.knownColor);
    }

    /**
     * left must be non-null, since it is dereferenced. right may be null, which Equals treats as
     * false.
     */
    public static boolean op_Equality_Boolean(color left, color right) {
        return left.Equals(right);
    }

    public static boolean op_Inequality_Boolean(color left, color right) {
        return !left.Equals(right);
    }

    /**
     * Anything that is not a color, including null, is unequal. Neither Value nor colfag is
     * compared.
     */
    public boolean Equals(Object obj) {
        if (!(obj instanceof color)) {
            return false;
        }
        color c = (color) obj;
        long val = c.getvalue();
        short sta = c.getstate();
        short knn = c.getknownColor();
        if (val != this.value || sta != this.state || knn != this.knownColor) {
            return false;
        }
        String nam = c.getname();
        // If either name is null or empty, the names are not checked, and the three numeric fields
        // decide on their own.
        if (this.name != null && nam != null && nam.length() > 0 && this.name.length() > 0) {
            return nam.equals(this.name);
        }
        return true;
    }

    /**
     * The cast gives a signed byte: alpha 255 comes back as -1, so mask with & 255 to get 0–255.
     * With the current constants, the 0 branch is taken only when NotDefinedIsSRGB64 is true and
     * neither the ARGB bit nor the known bit is set.
     */
    public byte get_A() {
        if (get_IsSRGB64()) {
            return 0;
        }
        return (byte) ((get_Value() >> 24) & 255);
    }

    /**
     * Each named getter returns the instance held in a colorPro field, so all callers share one
     * object. setvalue or writes to its public fields would change it for everyone.
     */
    public static color get_AliceBlue() {
        return colorPro.aliceBlue;
    }

    public static color get_AntiqueWhite() {
        return colorPro.antiqueWhite;
    }

    public static color get_Aqua() {
        return colorPro.aqua;
    }

    public static color get_Aquamarine() {
        return colorPro.aquamarine;
    }

    public static color get_Azure() {
        return colorPro.azure;
    }

    /**
     * Returns the low 8 bits of get_Value as a signed byte. For example, blue 200 comes back as
     * -56.
     */
    public byte get_B() {
        return (byte) (get_Value() & 255);
    }

    public static color get_Beige() {
        return colorPro.beige;
    }

    public static color get_Bisque() {
        return colorPro.bisque;
    }

    public static color get_Black() {
        return colorPro.black;
    }

    public static color get_BlanchedAlmond() {
        return colorPro.blanchedAlmond;
    }

    public static color get_Blue() {
        return colorPro.blue;
    }

    public static color get_BlueViolet() {
        return colorPro.blueViolet;
    }

    public static color get_Brown() {
        return colorPro.brown;
    }

    public static color get_BurlyWood() {
        return colorPro.burlyWood;
    }

    public static color get_CadetBlue() {
        return colorPro.cadetBlue;
    }

    public static color get_Chartreuse() {
        return colorPro.chartreuse;
    }

    public static color get_Chocolate() {
        return colorPro.chocolate;
    }

    public static color get_Coral() {
        return colorPro.coral;
    }

    public static color get_CornflowerBlue() {
        return colorPro.cornflowerBlue;
    }

    public static color get_Cornsilk() {
        return colorPro.cornsilk;
    }

    public static color get_Crimson() {
        return colorPro.crimson;
    }

    public static color get_Cyan() {
        return colorPro.cyan;
    }

    public static color get_DarkBlue() {
        return colorPro.darkBlue;
    }

    public static color get_DarkCyan() {
        return colorPro.darkCyan;
    }

    public static color get_DarkGoldenrod() {
        return colorPro.darkGoldenrod;
    }

    public static color get_DarkGray() {
        return colorPro.darkGray;
    }

    public static color get_DarkGreen() {
        return colorPro.darkGreen;
    }

    public static color get_DarkKhaki() {
        return colorPro.darkKhaki;
    }

    public static color get_DarkMagenta() {
        return colorPro.darkMagenta;
    }

    public static color get_DarkOliveGreen() {
        return colorPro.darkOliveGreen;
    }

    public static color get_DarkOrange() {
        return colorPro.darkOrange;
    }

    public static color get_DarkOrchid() {
        return colorPro.darkOrchid;
    }

    public static color get_DarkRed() {
        return colorPro.darkRed;
    }

    public static color get_DarkSalmon() {
        return colorPro.darkSalmon;
    }

    public static color get_DarkSeaGreen() {
        return colorPro.darkSeaGreen;
    }

    public static color get_DarkSlateBlue() {
        return colorPro.darkSlateBlue;
    }

    public static color get_DarkSlateGray() {
        return colorPro.darkSlateGray;
    }

    public static color get_DarkTurquoise() {
        return colorPro.darkTurquoise;
    }

    public static color get_DarkViolet() {
        return colorPro.darkViolet;
    }

    public static color get_DeepPink() {
        return colorPro.deepPink;
    }

    public static color get_DeepSkyBlue() {
        return colorPro.deepSkyBlue;
    }

    public static color get_DimGray() {
        return colorPro.dimGray;
    }

    public static color get_DodgerBlue() {
        return colorPro.dodgerBlue;
    }

    public static color get_Firebrick() {
        return colorPro.firebrick;
    }

    public static color get_FloralWhite() {
        return colorPro.floralWhite;
    }

    public static color get_ForestGreen() {
        return colorPro.forestGreen;
    }

    public static color get_Fuchsia() {
        return colorPro.fuchsia;
    }

    /**
     * Bits 8–15 hold green. As with get_B, values above 127 come back negative.
     */
    public byte get_G() {
        return (byte) ((get_Value() >> 8) & 255);
    }

    public static color get_Gainsboro() {
        return colorPro.gainsboro;
    }

    public static color get_GhostWhite() {
        return colorPro.ghostWhite;
    }

    public static color get_Gold() {
        return colorPro.gold;
    }

    public static color get_Goldenrod() {
        return colorPro.goldenrod;
    }

    public static color get_Gray() {
        return colorPro.gray;
    }

    public static color get_Green() {
        return colorPro.green;
    }

    public static color get_GreenYellow() {
        return colorPro.greenYellow;
    }

    public static color get_Honeydew() {
        return colorPro.honeydew;
    }

    public static color get_HotPink() {
        return colorPro.hotPink;
    }

    public static color get_IndianRed() {
        return colorPro.indianRed;
    }

    public static color get_Indigo() {
        return colorPro.indigo;
    }

    public static color get_Ivory() {
        return colorPro.ivory;
    }

    /**
     * Only the state and name fields are checked, not value. Empty passes because its state is 0;
     * see the field comment.
     */
    public boolean get_IsEmpty() {
        if (this.state == 0 && this.name == null) {
            return true;
        }
        return false;
    }

    /**
     * Only the known bit is tested, not whether knownColor lies inside knowncolors.
     */
    public boolean get_IsKnownColor() {
        if ((this.state & StateKnownColorValid) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Takes the first branch when the ARGB bit is set; the inner test then yields false, because
     * StateSRGB64ValueValid is 0. Otherwise, a color that is not known defers to
     * NotDefinedIsSRGB64.
     */
    private boolean get_IsSRGB64() {
        if ((this.state & StateValueMask) != 0) {
            if ((this.state & StateSRGB64ValueValid) == 0) {
                return false;
            }
            return true;
        } else if (!get_IsKnownColor()) {
            return NotDefinedIsSRGB64;
        } else {
            return false;
        }
    }

    /**
     * Indices 1–26 in knowncolors are ActiveBorder through WindowText. Transparent, at 27, and the
     * named colors after it fail the > 26 test.
     */
    public boolean get_IsSystemColor() {
        if (!get_IsKnownColor()) {
            return false;
        }
        int val = this.knownColor;
        if (val > 26) {
            return false;
        }
        return true;
    }

    public static color get_Khaki() {
        return colorPro.khaki;
    }

    public static color get_Lavender() {
        return colorPro.lavender;
    }

    public static color get_LavenderBlush() {
        return colorPro.lavenderBlush;
    }

    public static color get_LawnGreen() {
        return colorPro.lawnGreen;
    }

    public static color get_LemonChiffon() {
        return colorPro.lemonChiffon;
    }

    public static color get_LightBlue() {
        return colorPro.lightBlue;
    }

    public static color get_LightCoral() {
        return colorPro.lightCoral;
    }

    public static color get_LightCyan() {
        return colorPro.lightCyan;
    }

    public static color get_LightGoldenrodYellow() {
        return colorPro.lightGoldenrodYellow;
    }

    public static color get_LightGray() {
        return colorPro.lightGray;
    }

    public static color get_LightGreen() {
        return colorPro.lightGreen;
    }

    public static color get_LightPink() {
        return colorPro.lightPink;
    }

    public static color get_LightSalmon() {
        return colorPro.lightSalmon;
    }

    public static color get_LightSeaGreen() {
        return colorPro.lightSeaGreen;
    }

    public static color get_LightSkyBlue() {
        return colorPro.lightSkyBlue;
    }

    public static color get_LightSlateGray() {
        return colorPro.lightSlateGray;
    }

    public static color get_LightSteelBlue() {
        return colorPro.lightSteelBlue;
    }

    public static color get_LightYellow() {
        return colorPro.lightYellow;
    }

    public static color get_Lime() {
        return colorPro.lime;
    }

    public static color get_LimeGreen() {
        return colorPro.limeGreen;
    }

    public static color get_Linen() {
        return colorPro.linen;
    }

    public static color get_Magenta() {
        return colorPro.magenta;
    }

    public static color get_Maroon() {
        return colorPro.maroon;
    }

    public static color get_MediumAquamarine() {
        return colorPro.mediumAquamarine;
    }

    public static color get_MediumBlue() {
        return colorPro.mediumBlue;
    }

    public static color get_MediumOrchid() {
        return colorPro.mediumOrchid;
    }

    public static color get_MediumPurple() {
        return colorPro.mediumPurple;
    }

    public static color get_MediumSeaGreen() {
        return colorPro.mediumSeaGreen;
    }

    public static color get_MediumSlateBlue() {
        return colorPro.mediumSlateBlue;
    }

    public static color get_MediumSpringGreen() {
        return colorPro.mediumSpringGreen;
    }

    public static color get_MediumTurquoise() {
        return colorPro.mediumTurquoise;
    }

    public static color get_MediumVioletRed() {
        return colorPro.mediumVioletRed;
    }

    public static color get_MidnightBlue() {
        return colorPro.midnightBlue;
    }

    public static color get_MintCream() {
        return colorPro.mintCream;
    }

    public static color get_MistyRose() {
        return colorPro.mistyRose;
    }

    public static color get_Moccasin() {
        return colorPro.moccasin;
    }

    public static color get_NavajoWhite() {
        return colorPro.navajoWhite;
    }

    public static color get_Navy() {
        return colorPro.navy;
    }

    /**
     * Without the name bit, the result comes from the known-color tables or from a hex string of
     * value. With the name bit, the stored name is returned.
     */
    public String get_Name() {
        if ((this.state & StateNameValid) == 0) {
            if (!get_IsKnownColor()) {
                long val = this.value;
                // Value 0 without a known bit returns the stored name field, which may be null.
                if (val == 0) {
                    return this.name;
                }
                // 16777215 is 0x00FFFFFF, the value Empty holds, and it is reported as "0".
                if (val == 16777215) {
                    return "0";
                }
                String strname = "";
                // Uses the int form when value fits in 32 bits. For example, -65536 gives
                // "ffff0000" rather than the 16-digit long form "ffffffffffff0000".
                if ((long) ((int) val) == val) {
                    strname = Integer.toHexString((int) val);
                } else {
                    strname = Long.toHexString(val);
                }
                return strname;
            }
            // Known colors ask ConvertKnowncolor for a name first. If it returns null, they fall
            // back to KnownColor's own ToString.
            String str = ConvertKnowncolor.KnownColorToName(this.knownColor);
            if (str != null) {
                return str;
            }
            KnownColor kncol = new KnownColor(this.knownColor);
            return kncol.ToString();
        }
        return this.name;
    }

    public static color get_OldLace() {
        return colorPro.oldLace;
    }

    public static color get_Olive() {
        return colorPro.olive;
    }

    public static color get_OliveDrab() {
        return colorPro.oliveDrab;
    }

    public static color get_Orange() {
        return colorPro.orange;
    }

    public static color get_OrangeRed() {
        return colorPro.orangeRed;
    }

    public static color get_Orchid() {
        return colorPro.orchid;
    }

    public static color get_PaleGoldenrod() {
        return colorPro.paleGoldenrod;
    }

    public static color get_PaleGreen() {
        return colorPro.paleGreen;
    }

    public static color get_PaleTurquoise() {
        return colorPro.paleTurquoise;
    }

    public static color get_PaleVioletRed() {
        return colorPro.paleVioletRed;
    }

    public static color get_PapayaWhip() {
        return colorPro.papayaWhip;
    }

    public static color get_PeachPuff() {
        return colorPro.peachPuff;
    }

    public static color get_Peru() {
        return colorPro.peru;
    }

    public static color get_Pink() {
        return colorPro.pink;
    }

    public static color get_Plum() {
        return colorPro.plum;
    }

    public static color get_PowderBlue() {
        return colorPro.powderBlue;
    }

    public static color get_Purple() {
        return colorPro.purple;
    }

    /**
     * Bits 16–23 hold red, returned as a signed byte.
     */
    public byte get_R() {
        return (byte) ((get_Value() >> 16) & 255);
    }

    public static color get_Red() {
        return colorPro.red;
    }

    public static color get_RosyBrown() {
        return colorPro.rosyBrown;
    }

    public static color get_RoyalBlue() {
        return colorPro.royalBlue;
    }

    public static color get_SaddleBrown() {
        return colorPro.saddleBrown;
    }

    public static color get_Salmon() {
        return colorPro.salmon;
    }

    public static color get_SandyBrown() {
        return colorPro.sandyBrown;
    }

    public static color get_SeaGreen() {
        return colorPro.seaGreen;
    }

    public static color get_SeaShell() {
        return colorPro.seaShell;
    }

    public static color get_Sienna() {
        return colorPro.sienna;
    }

    public static color get_Silver() {
        return colorPro.silver;
    }

    public static color get_SkyBlue() {
        return colorPro.skyBlue;
    }

    public static color get_SlateBlue() {
        return colorPro.slateBlue;
    }

    public static color get_SlateGray() {
        return colorPro.slateGray;
    }

    public static color get_Snow() {
        return colorPro.snow;
    }

    public static color get_SpringGreen() {
        return colorPro.springGreen;
    }

    public static color get_SteelBlue() {
        return colorPro.steelBlue;
    }

    public static color get_Tan() {
        return colorPro.tan;
    }

    public static color get_Teal() {
        return colorPro.teal;
    }

    public static color get_Thistle() {
        return colorPro.thistle;
    }

    public static color get_Tomato() {
        return colorPro.tomato;
    }

    public static color get_Transparent() {
        return colorPro.transparent;
    }

    public static color get_Turquoise() {
        return colorPro.trquoise;
    }

    /**
     * Picks the value source from state. The ARGB bit returns the stored value; no known bit
     * returns NotDefinedValue; otherwise the ARGB comes from ConvertKnowncolor for knownColor.
     */
    public long get_Value() {
        if ((this.state & StateValueMask) != 0) {
            return this.value;
        }
        if (!get_IsKnownColor()) {
            return NotDefinedValue;
        }
        return ConvertKnowncolor.KnownColorToARGB(this.knownColor);
    }

    public static color get_Violet() {
        return colorPro.violet;
    }

    public static color get_Wheat() {
        return colorPro.wheat;
    }

    public static color get_White() {
        return colorPro.white;
    }

    public static color get_WhiteSmoke() {
        return colorPro.whiteSmoke;
    }

    public static color get_Yellow() {
        return colorPro.yellow;
    }

    public static color get_YellowGreen() {
        return colorPro.yellowGreen;
    }

    /**
     * The int is stored sign-extended. hasalpha true keeps its top byte, so 0x80FF0000 gives a
     * half-transparent red peer.
     */
    public static color FromArgb(int argb) {
        return new color(argb, StateARGBValueValid, (String) null, (short) 0, true);
    }

    public static color FromArgb(int alpha, int red, int green, int blue) {
        // All four components are checked before any packing, so one bad argument throws and
        // nothing is built.
        CheckByte(alpha, "alpha");
        CheckByte(red, "red");
        CheckByte(green, "green");
        CheckByte(blue, "blue");
        return new color(MakeArgb_U0123((byte) alpha, (byte) red, (byte) green, (byte) blue), StateARGBValueValid, (String) null, (short) 0, true);
    }

    public static color FromArgb(int alpha, color basecolor) {
        CheckByte(alpha, "alpha");
        // basecolor's R, G and B arrive as signed bytes, and MakeArgb_U0123 masks them back to
        // 0–255. Only alpha comes from the argument.
        return new color(MakeArgb_U0123((byte) alpha, basecolor.get_R(), basecolor.get_G(), basecolor.get_B()), StateARGBValueValid, (String) null, (short) 0, true);
    }

    public static color FromArgb(int red, int green, int blue) {
        // Fixes alpha at 255, so FromArgb(255, 0, 0) yields value -65536.
        return FromArgb(255, red, green, blue);
    }

    public static color FromKnownColor(KnownColor color1) {
        return new color(color1);
    }

    public static color FromName(String name2) {
        // fnameFlag is static and shared by every caller. This class only ever sets it to true and
        // never clears it.
        fnameFlag = true;
        return ColorTranslator.FromHtml(name2);
    }

    /**
     * Same parsing as FromName, but the flag is not touched.
     */
    public static color FromString(String colorstring) {
        return ColorTranslator.FromHtml(colorstring);
    }

    /**
     * This is the HSL lightness (max + min) / 2. For example, (255, 0, 0) gives (1 + 0) / 2 = 0.5,
     * and white gives 1.0.
     */
    public float GetBrightness() {
        double rf = ((double) this.Value.getRed()) / 255.0d;
        double gf = ((double) this.Value.getGreen()) / 255.0d;
        double bf = ((double) this.Value.getBlue()) / 255.0d;
        return (float) ((Math.max(Math.max(rf, gf), bf) + Math.min(Math.min(rf, gf), bf)) / ((double) 2));
    }

    public float GetHue() {
        // Grey, including black and white, returns 0 early. This also keeps diff from being 0 in
        // the divisions below.
        if (this.Value.getRed() == this.Value.getGreen() && this.Value.getRed() == this.Value.getBlue()) {
            return 0.0f;
        }
        double rf = ((double) this.Value.getRed()) / 255.0d;
        double gf = ((double) this.Value.getGreen()) / 255.0d;
        double bf = ((double) this.Value.getBlue()) / 255.0d;
        double max = Math.max(rf, gf);
        double min = Math.min(rf, gf);
        double max2 = Math.max(max, bf);
        double diff = max2 - Math.min(min, bf);
        double hh = 0.0d;
        // Ties go to the first matching branch. Yellow (255, 255, 0) takes the red case: (1 - 0) /
        // 1 = 1, so the hue is 60.
        if (rf == max2) {
            hh = (gf - bf) / diff;
        } else if (gf == max2) {
            hh = ((bf - rf) / diff) + ((double) 2);
        } else if (bf == max2) {
            hh = ((rf - gf) / diff) + ((double) 4);
        }
        double hh2 = 60.0d * hh;
        // The red case can go negative. (255, 0, 128) gives -0.502 * 60 = -30.1, which wraps to
        // 329.9. Similarly, (255, 128, 0) gives about 30.1 with no wrap.
        if (hh2 < 0.0d) {
            hh2 += 360.0d;
        }
        return (float) hh2;
    }

    public float GetSaturation() {
        double rf = ((double) this.Value.getRed()) / 255.0d;
        double gf = ((double) this.Value.getGreen()) / 255.0d;
        double bf = ((double) this.Value.getBlue()) / 255.0d;
        double max = Math.max(rf, gf);
        double min = Math.min(rf, gf);
        double max2 = Math.max(max, bf);
        double min2 = Math.min(min, bf);
        // Equal max and min means grey, and returns 0 before the denominators could become 0.
        if (max2 == min2) {
            return 0.0f;
        }
        double ll = (max2 + min2) / ((double) 2);
        // The formula switches on lightness. (255, 0, 0) has l = 0.5 and gives 1 / 1 = 1. (200,
        // 150, 150) has l ≈ 0.686 and gives 0.196 / 0.628 ≈ 0.31.
        if (ll <= 0.5d) {
            return (float) ((max2 - min2) / (max2 + min2));
        }
        return (float) ((max2 - min2) / (((double) 2) - max2 - min2));
    }

    public color(KnownColor knownColor2) {
        this.value = 0;
        // The known bit must be set before get_Value runs, or the lookup below would return
        // NotDefinedValue.
        this.state = StateKnownColorValid;
        this.name = null;
        this.knownColor = (short) ((int) knownColor2.value__);
        // Color(int) treats the ARGB as opaque, so any alpha from the known-color ARGB is dropped
        // from the peer.
        this.Value = new Color((int) get_Value());
    }

    public color(long knownColor2) {
        this.value = 0;
        this.state = StateKnownColorValid;
        this.name = null;
        // The long is narrowed to short. For example, 37 becomes knownColor 37, which is the
        // position of Blue in knowncolors.
        this.knownColor = (short) ((int) knownColor2);
        this.Value = new Color((int) get_Value());
    }

    protected color(long value2, short state2, String name2, short knownColor2) {
        this.value = value2;
        this.state = state2;
        this.name = name2;
        this.knownColor = knownColor2;
        // Value is built opaque. Use the overload with alpha to keep the top byte.
        this.Value = new Color((int) get_Value());
    }


    /**
     * value takes the ARGB of peer, as FromArgb(int) does. colfag = 1 makes ToString print the
     * components of Value instead of falling back to the name.
     */
    color(Color peer){
        this.Value=peer;
        this.value=peer.getRGB();
        // knownColor stays 0 and name stays null. Such a color therefore equals
        // FromArgb(peer.getRGB()), because Equals ignores colfag.
        this.state=StateARGBValueValid;
        this.colfag=1;

    }

    protected color(KnownColor knownColor2, boolean alpha) {
        this.value = 0;
        this.state = StateKnownColorValid;
        this.name = null;
        this.knownColor = (short) ((int) knownColor2.value__);
        // With alpha true, the known color's top byte becomes the peer's alpha. With false, the
        // peer is opaque.
        this.Value = new Color((int) get_Value(), alpha);
    }

    static boolean fnameFlag = false;
    /**
     * Only the Color constructor sets this to 1, and ToString reads it.
     */
    public int colfag;


    protected color(long value2, short state2, String name2, short knownColor2, boolean alpha) {
        this.value = value2;
        this.state = state2;
        this.name = name2;
        this.knownColor = knownColor2;
        // This is the path every FromArgb overload takes, with the ARGB bit, no name, knownColor 0
        // and alpha true.
        this.Value = new Color((int) get_Value(), alpha);
    }


    /**
     * The shifts happen in int and the result is then widened. For example, alpha 255 with black
     * gives 0xFF000000, which is stored as -16777216.
     */
    private static long MakeArgb_U0123(byte alpha, byte red, byte green, byte blue) {
        return (long) ((red & 255) << 16 | (green & 255) << 8 | (blue & 255) | (alpha & 255) << 24);
    }

    /**
     * Known colors return the looked-up ARGB, and unknown colors with no ARGB bit return
     * NotDefinedValue.
     */
    public int ToArgb() {
        return (int) get_Value();
    }

    public KnownColor ToKnownColor() {
        int index = this.knownColor;
        // knowncolors has 168 entries, so 167 (YellowGreen) is the last valid index. Larger
        // numbers fall back to entry 0.
        if (index <= 167) {
            return knowncolors[index];
        }
        return knowncolors[0];
    }

    public String ToString() {
        int ss =  (int) this.value;
        // Tests value alone, so any color with ARGB 0x00FFFFFF prints as Empty, whatever its
        // state.
        if (this.value == 16777215) {
            return "Color [Empty]";
        }
        // A non-zero low 32 bits, or a peer-built color, prints A/R/G/B from Value. Known colors
        // keep value 0 and print their name, for example "Color [" + get_Name() + "]".
        return (ss != 0 || this.colfag == 1) ? "Color [A=" + this.Value.getAlpha() + ", R=" + this.Value.getRed() + ", G=" + this.Value.getGreen() + ", B=" + this.Value.getBlue() + "]" : "Color [" + get_Name() + "]";
    }

    /**
     * The index equals the KnownColor number. Entry 0 is a default KnownColor, 1–26 are the system
     * colors, 27 is Transparent, and 28–167 are the named colors in alphabetical order.
     */
    private static KnownColor[] knowncolors = {new KnownColor(), KnownColor.ActiveBorder, KnownColor.ActiveCaption, KnownColor.ActiveCaptionText, KnownColor.AppWorkspace, KnownColor.Control, KnownColor.ControlDark, KnownColor.ControlDarkDark, KnownColor.ControlLight, KnownColor.ControlLightLight, KnownColor.ControlText, KnownColor.Desktop, KnownColor.GrayText, KnownColor.Highlight, KnownColor.HighlightText, KnownColor.HotTrack, KnownColor.InactiveBorder, KnownColor.InactiveCaption, KnownColor.InactiveCaptionText, KnownColor.Info, KnownColor.InfoText, KnownColor.Menu, KnownColor.MenuText, KnownColor.ScrollBar, KnownColor.Window, KnownColor.WindowFrame, KnownColor.WindowText, KnownColor.Transparent, KnownColor.AliceBlue, KnownColor.AntiqueWhite, KnownColor.Aqua, KnownColor.Aquamarine, KnownColor.Azure, KnownColor.Beige, KnownColor.Bisque, KnownColor.Black, KnownColor.BlanchedAlmond, KnownColor.Blue, KnownColor.BlueViolet, KnownColor.Brown, KnownColor.BurlyWood, KnownColor.CadetBlue, KnownColor.Chartreuse, KnownColor.Chocolate, KnownColor.Coral, KnownColor.CornflowerBlue, KnownColor.Cornsilk, KnownColor.Crimson, KnownColor.Cyan, KnownColor.DarkBlue, KnownColor.DarkCyan, KnownColor.DarkGoldenrod, KnownColor.DarkGray, KnownColor.DarkGreen, KnownColor.DarkKhaki, KnownColor.DarkMagenta, KnownColor.DarkOliveGreen, KnownColor.DarkOrange, KnownColor.DarkOrchid, KnownColor.DarkRed, KnownColor.DarkSalmon, KnownColor.DarkSeaGreen, KnownColor.DarkSlateBlue, KnownColor.DarkSlateGray, KnownColor.DarkTurquoise, KnownColor.DarkViolet, KnownColor.DeepPink, KnownColor.DeepSkyBlue, KnownColor.DimGray, KnownColor.DodgerBlue, KnownColor.Firebrick, KnownColor.FloralWhite, KnownColor.ForestGreen, KnownColor.Fuchsia, KnownColor.Gainsboro, KnownColor.GhostWhite, KnownColor.Gold, KnownColor.Goldenrod, KnownColor.Gray, KnownColor.Green, KnownColor.GreenYellow, KnownColor.Honeydew, KnownColor.HotPink, KnownColor.IndianRed, KnownColor.Indigo, KnownColor.Ivory, KnownColor.Khaki, KnownColor.Lavender, KnownColor.LavenderBlush, KnownColor.LawnGreen, KnownColor.LemonChiffon, KnownColor.LightBlue, KnownColor.LightCoral, KnownColor.LightCyan, KnownColor.LightGoldenrodYellow, KnownColor.LightGray, KnownColor.LightGreen, KnownColor.LightPink, KnownColor.LightSalmon, KnownColor.LightSeaGreen, KnownColor.LightSkyBlue, KnownColor.LightSlateGray, KnownColor.LightSteelBlue, KnownColor.LightYellow, KnownColor.Lime, KnownColor.LimeGreen, KnownColor.Linen, KnownColor.Magenta, KnownColor.Maroon, KnownColor.MediumAquamarine, KnownColor.MediumBlue, KnownColor.MediumOrchid, KnownColor.MediumPurple, KnownColor.MediumSeaGreen, KnownColor.MediumSlateBlue, KnownColor.MediumSpringGreen, KnownColor.MediumTurquoise, KnownColor.MediumVioletRed, KnownColor.MidnightBlue, KnownColor.MintCream, KnownColor.MistyRose, KnownColor.Moccasin, KnownColor.NavajoWhite, KnownColor.Navy, KnownColor.OldLace, KnownColor.Olive, KnownColor.OliveDrab, KnownColor.Orange, KnownColor.OrangeRed, KnownColor.Orchid, KnownColor.PaleGoldenrod, KnownColor.PaleGreen, KnownColor.PaleTurquoise, KnownColor.PaleVioletRed, KnownColor.PapayaWhip, KnownColor.PeachPuff, KnownColor.Peru, KnownColor.Pink, KnownColor.Plum, KnownColor.PowderBlue, KnownColor.Purple, KnownColor.Red, KnownColor.RosyBrown, KnownColor.RoyalBlue, KnownColor.SaddleBrown, KnownColor.Salmon, KnownColor.SandyBrown, KnownColor.SeaGreen, KnownColor.SeaShell, KnownColor.Sienna, KnownColor.Silver, KnownColor.SkyBlue, KnownColor.SlateBlue, KnownColor.SlateGray, KnownColor.Snow, KnownColor.SpringGreen, KnownColor.SteelBlue, KnownColor.Tan, KnownColor.Teal, KnownColor.Thistle, KnownColor.Tomato, KnownColor.Turquoise, KnownColor.Violet, KnownColor.Wheat, KnownColor.White, KnownColor.WhiteSmoke, KnownColor.Yellow, KnownColor.YellowGreen};
}
