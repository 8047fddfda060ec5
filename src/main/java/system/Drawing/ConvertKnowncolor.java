/*
 * A code becomes a value by its range: the system range indexes systemColors, Transparent is a
 * fixed constant, and the web range indexes webColors with full alpha added. Names come from a
 * separate array that is built lazily by reflection over KnownColor's public constants, under the
 * class lock. The two lookups share no state and need no call order.
 */
package system.Drawing;

import java.awt.SystemColor;
import java.lang.reflect.Field;

/**
 * The table behind every known color: the ARGB value and the name of a KnownColor code. Codes 1 to
 * 0x1a are the system colors, read from the desktop's java.awt.SystemColor; 0x1b is Transparent;
 * 0x1c to 0xa7 are the named web colors. Names are the KnownColor field names.
 */
final class ConvertKnowncolor
{
    public static final String AN_iNET = "system.drawing";

    /**
     * The index is the code minus 1, so code 1 reads activeCaptionBorder.
     */
    private static final SystemColor[] systemColors = {
        SystemColor.activeCaptionBorder,
        SystemColor.activeCaption,
        SystemColor.activeCaptionText,
        SystemColor.controlShadow,
        SystemColor.control,
        SystemColor.controlShadow,
        SystemColor.controlDkShadow,
        SystemColor.controlHighlight,
        SystemColor.controlLtHighlight,
        SystemColor.controlText,
        SystemColor.desktop,
        SystemColor.textInactiveText,
        SystemColor.textHighlight,
        SystemColor.textHighlightText,
        SystemColor.textHighlight,
        SystemColor.inactiveCaptionBorder,
        SystemColor.inactiveCaption,
        SystemColor.inactiveCaptionText,
        SystemColor.info,
        SystemColor.infoText,
        SystemColor.menu,
        SystemColor.menuText,
        SystemColor.scrollbar,
        SystemColor.window,
        SystemColor.windowBorder,
        SystemColor.windowText,
    };

    // RGB of AliceBlue (0x1c) to YellowGreen (0xa7), in KnownColor order
    private static final int[] webColors = {
        0xF0F8FF, 0xFAEBD7, 0x00FFFF, 0x7FFFD4, 0xF0FFFF, 0xF5F5DC,
        0xFFE4C4, 0x000000, 0xFFEBCD, 0x0000FF, 0x8A2BE2, 0xA52A2A,
        0xDEB887, 0x5F9EA0, 0x7FFF00, 0xD2691E, 0xFF7F50, 0x6495ED,
        0xFFF8DC, 0xDC143C, 0x00FFFF, 0x00008B, 0x008B8B, 0xB8860B,
        0xA9A9A9, 0x006400, 0xBDB76B, 0x8B008B, 0x556B2F, 0xFF8C00,
        0x9932CC, 0x8B0000, 0xE9967A, 0x8FBC8F, 0x483D8B, 0x2F4F4F,
        0x00CED1, 0x9400D3, 0xFF1493, 0x00BFFF, 0x696969, 0x1E90FF,
        0xB22222, 0xFFFAF0, 0x228B22, 0xFF00FF, 0xDCDCDC, 0xF8F8FF,
        0xFFD700, 0xDAA520, 0x808080, 0x008000, 0xADFF2F, 0xF0FFF0,
        0xFF69B4, 0xCD5C5C, 0x4B0082, 0xFFFFF0, 0xF0E68C, 0xE6E6FA,
        0xFFF0F5, 0x7CFC00, 0xFFFACD, 0xADD8E6, 0xF08080, 0xE0FFFF,
        0xFAFAD2, 0xD3D3D3, 0x90EE90, 0xFFB6C1, 0xFFA07A, 0x20B2AA,
        0x87CEFA, 0x778899, 0xB0C4DE, 0xFFFFE0, 0x00FF00, 0x32CD32,
        0xFAF0E6, 0xFF00FF, 0x800000, 0x66CDAA, 0x0000CD, 0xBA55D3,
        0x9370DB, 0x3CB371, 0x7B68EE, 0x00FA9A, 0x48D1CC, 0xC71585,
        0x191970, 0xF5FFFA, 0xFFE4E1, 0xFFE4B5, 0xFFDEAD, 0x000080,
        0xFDF5E6, 0x808000, 0x6B8E23, 0xFFA500, 0xFF4500, 0xDA70D6,
        0xEEE8AA, 0x98FB98, 0xAFEEEE, 0xDB7093, 0xFFEFD5, 0xFFDAB9,
        0xCD853F, 0xFFC0CB, 0xDDA0DD, 0xB0E0E6, 0x800080, 0xFF0000,
        0xBC8F8F, 0x4169E1, 0x8B4513, 0xFA8072, 0xF4A460, 0x2E8B57,
        0xFFF5EE, 0xA0522D, 0xC0C0C0, 0x87CEEB, 0x6A5ACD, 0x708090,
        0xFFFAFA, 0x00FF7F, 0x4682B4, 0xD2B48C, 0x008080, 0xD8BFD8,
        0xFF6347, 0x40E0D0, 0xEE82EE, 0xF5DEB3, 0xFFFFFF, 0xF5F5F5,
        0xFFFF00, 0x9ACD32,
    };

    /**
     * Built on the first name lookup and then reused; the index is the constant's value__.
     */
    private static String[] names;

    /**
     * ARGB of the code, sign-extended as color.FromArgb stores it; 0 for an unknown code.
     */
    static long KnownColorToARGB(int knownColor)
    {
        // System colors carry the alpha that SystemColor.getRGB reports.
        if (knownColor >= 1 && knownColor <= 0x1a)
            return systemColors[knownColor - 1].getRGB();
        // Transparent is white with zero alpha.
        if (knownColor == 0x1b)
            return 0x00FFFFFF;
        // Web colors get alpha 0xFF. Code 0x1c gives 0xFFF0F8FF, a negative int, which widening to
        // long sign-extends to 0xFFFFFFFFFFF0F8FF.
        if (knownColor >= 0x1c && knownColor <= 0xa7)
            return 0xFF000000 | webColors[knownColor - 0x1c];
        // Code 0 and anything past 0xa7 fall through to 0.
        return 0;
    }

    /**
     * Name of the code, or null when KnownColor has no constant for it.
     */
    static synchronized String KnownColorToName(int knownColor)
    {
        // The method is synchronized, so only one thread builds the table, and later callers see
        // it filled.
        if (names == null) {
            // Size 0xa8 covers codes 0 to 0xa7, the full range that KnownColorToARGB handles.
            names = new String[0xa8];
            // getFields returns only public fields, and the type check skips any of another type.
            for (Field f : KnownColor.class.getFields()) {
                try {
                    if (f.getType() == KnownColor.class)
                        names[(int) ((KnownColor) f.get(null)).value__] = f.getName();
                } catch (IllegalAccessException e) {
                    // The exception is rethrown unchecked so the method needs no throws clause.
                    throw new RuntimeException(e);
                }
            }
        }
        // Negative or too-large codes give null, as do codes that no constant carries.
        return knownColor >= 0 && knownColor < names.length ? names[knownColor] : null;
    }
}
