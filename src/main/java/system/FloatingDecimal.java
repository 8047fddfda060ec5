/*
 * Each constructor turns the magnitude into a BigDecimal and passes the sign to init, which fills
 * the digit fields. Round can then shorten the digits in place while keeping decPoint and
 * decExponent consistent. ToString prints the sign and the digits, with no point or exponent.
 */
package system;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The decimal digits of a double (15 significant digits, or with the flag false the shortest
 * digits Double.toString gives back exactly) or a float (7 significant digits), as a digit
 * string with no leading or trailing zeros. decPoint is the
 * number of those digits that lie after the decimal point (negative: zeros to append), and
 * decExponent the power of ten of the point in front of the first digit, so 0.0125 is "125" with
 * decPoint 4 and decExponent -1.
 */
public class FloatingDecimal {
    public static final String AN_iNET = "mscorlib";

    public boolean isNegative;
    public int decExponent;
    public int decPoint;
    public char[] digits;
    public int nDigits;

    public FloatingDecimal(double d) {
        this(d, true);
    }

    public FloatingDecimal(double d, boolean round15) {
        // 1 / d < 0 catches negative zero, which d < 0 misses. NaN or an infinity makes BigDecimal
        // throw NumberFormatException.
        init(d < 0 || (d == 0 && 1 / d < 0), round15
                ? new BigDecimal(Math.abs(d)).round(new MathContext(15, RoundingMode.HALF_UP))
                : new BigDecimal(Double.toString(Math.abs(d))));
    }

    public FloatingDecimal(float f) {
        // The float is widened to its exact double value before rounding to 7 significant digits.
        init(f < 0 || (f == 0 && 1 / f < 0), new BigDecimal(Math.abs((double) f)).round(new MathContext(7, RoundingMode.HALF_UP)));
    }

    private void init(boolean negative, BigDecimal bd) {
        isNegative = negative;
        // Zero becomes the single digit 0 with decExponent 1, and the sign flag is kept.
        if (bd.signum() == 0) {
            digits = new char[] {'0'};
            nDigits = 1;
            decPoint = 0;
            decExponent = 1;
            return;
        }
        // Stripping trailing zeros can make the scale negative: 1500 gives digits 15 with decPoint
        // -2 and decExponent 4.
        bd = bd.stripTrailingZeros();
        digits = bd.unscaledValue().toString().toCharArray();
        nDigits = digits.length;
        decPoint = bd.scale();
        decExponent = nDigits - decPoint;
    }

    /**
     * Keeps the first n digits, rounding half up on the first dropped digit; a carry out of the
     * first digit adds a digit in front. Trailing zeros left by the rounding are dropped.
     */
    public void Round(int n) {
        // An out-of-range n leaves the value unchanged.
        if (n >= nDigits || n < 0) return;
        boolean up = digits[n] >= '5';
        int dropped = nDigits - n;
        // A leading zero slot takes any carry. For example, 1996 with decPoint 3 under Round(2):
        // the dropped 9 rounds 19 up to 20, so d is 020. The trailing zero is then dropped,
        // leaving 2 with decPoint 0 and decExponent 1.
        char[] d = new char[n + 1];
        System.arraycopy(digits, 0, d, 1, n);
        d[0] = '0';
        if (up) {
            int i = n;
            while (i > 0 && d[i] == '9') {
                d[i] = '0';
                i--;
            }
            d[i]++;
        }
        int start = d[0] == '0' ? 1 : 0;
        int end = d.length;
        while (end - start > 1 && d[end - 1] == '0') {
            end--;
            dropped++;
        }
        // Round(0) on a first digit below 5 leaves no digits, so the value becomes zero with its
        // sign kept.
        if (end - start == 0) {
            digits = new char[] {'0'};
            nDigits = 1;
            decPoint = 0;
            decExponent = 1;
            return;
        }
        digits = new char[end - start];
        System.arraycopy(d, start, digits, 0, end - start);
        nDigits = digits.length;
        decPoint -= dropped;
        decExponent = nDigits - decPoint;
    }

    /** The digit string, with a leading '-' for a negative value. */
    public String ToString() {
        String s = new String(digits, 0, nDigits);
        return isNegative ? "-".concat(s) : s;
    }

    public String toString() {
        return ToString();
    }
}
