/*
 * Converts between this library's color values and three outside forms: HTML strings, OLE color
 * integers and Win32 RGB integers. FromHtml parses "#RRGGBB" and "#RGB" hex forms, then falls back
 * to a lowercase name table that is built on its first lookup and kept in a static field for later
 * calls. FromOle and FromWin32 read the integer's high byte to pick a system color index or a
 * plain RGB triple. ToHtml, ToOle and ToWin32 go the other way, and ToOle falls back to ToWin32
 * for any color without a system index. ToWin32 packs bytes in the same order that FromOle unpacks
 * them.
 */
package system.Drawing;

import java.awt.Color;
import java.util.HashMap;

import system.Convert;
import system.Int32;
import system.Objectpeer;
import system.exception;

/**
 * Holds only static conversion methods and the shared name table, so no instance state is
 * involved.
 */
public final class ColorTranslator extends Objectpeer {

  public static final String AN_iNET = "system.drawing";

  /**
   * Maps lowercase color names to color values. It stays null until FromHtml first gets past its
   * hex and LightGrey checks, and after that it is reused by every later call.
   */
  private static HashMap htmlSysColorTable;

  /**
   * Tries the hex forms first, then the special "LightGrey" spelling, then the name table. On a
   * miss it either builds a named color or throws, depending on color.fnameFlag.
   */
  public static color FromHtml(String htmlColor) {

    color createdColor = color.Empty;
    int strLength = (null == htmlColor) ? 0 : htmlColor.length();

    // A null or empty string returns color.Empty instead of throwing.
    if (null == htmlColor || strLength<= 0) {
      return createdColor;
    }

    // Only the first character decides whether the hex branches run; names never start with '#'.
    int itemp = htmlColor.charAt(0);

    if (itemp == '#') {
      // Seven characters means '#' plus two hex digits per channel. For example "#1E90FF" gives
      // 0x1E=30, 0x90=144 and 0xFF=255, and substring(5) takes the last pair.
      if (strLength == 7) {
        // format #RRGGBB
        int itr = Convert.ToInt32(htmlColor.substring(1, 3), 16);
        int itg = Convert.ToInt32(htmlColor.substring(3, 5), 16);
        int itb = Convert.ToInt32(htmlColor.substring(5), 16);
        createdColor = color.FromArgb(itr, itg, itb);
      }
      else if (strLength == 4) {
        // format #RGB
	String redDigit = String.valueOf(htmlColor.charAt(1));
	String greenDigit = String.valueOf(htmlColor.charAt(2));
	String blueDigit = String.valueOf(htmlColor.charAt(3));
        // Each digit is doubled before it is parsed, so "#F80" becomes "FF", "88" and "00", which
        // gives 255, 136 and 0.
        int itr = Convert.ToInt32(redDigit.concat(redDigit), 16);
        int itg = Convert.ToInt32(greenDigit.concat(greenDigit), 16);
        int itb = Convert.ToInt32(blueDigit.concat(blueDigit), 16);
        createdColor = color.FromArgb(itr, itg, itb);
      }
      else if (strLength < 4) {
	// Strings starting with '#' that are only one to three characters long return a color wrapping
	// this AWT Color at once. Lengths 5, 6 and above 7 match no branch and go on to the name
	// lookup with the '#' still in place.
	Color cor = new Color(0, 0, 1, 0);
        return new color(cor);
      }
    }

    // Only the two hex branches can have replaced color.Empty by this point, so a non-empty value
    // means a hex form was parsed.
    if (!createdColor.get_IsEmpty()) {
      return createdColor;
    }

    // "LightGrey" is not a key in the table, so it is matched here without regard to case and
    // mapped to LightGray. This is also the spelling that ToHtml writes for LightGray.
    if (htmlColor.compareToIgnoreCase("LightGrey") == 0) {
      createdColor = color.get_LightGray();
      if (!createdColor.get_IsEmpty()) {
        return createdColor;
      }
    } else {
      // Any other string also loads LightGray here, but it is returned only if that value reports
      // empty; otherwise the table lookup below overwrites it.
      createdColor = color.get_LightGray();
      if (createdColor.get_IsEmpty()) {
        return createdColor;
      }
    }

    // initialize HTML table
    if (null == htmlSysColorTable) {
      // The table is built once, on demand, and every later call reuses it.
      InitializeHTMLSysColorTable();
    }

    // All table keys are lowercase, so lowercasing the input makes the name lookup ignore case.
    String stemp = htmlColor.toLowerCase();
    if (! color.fnameFlag) {
      // When color.fnameFlag is false, a "KnownColor." prefix in any case is removed, 11 being its
      // length, so "KnownColor.Red" looks up "red".
      if (stemp.startsWith("knowncolor.")) {
        stemp = stemp.substring(11);
      }
    }
    Object hashColor = htmlSysColorTable.get(stemp);
    // A name the table does not hold becomes a new named color carrying the caller's original
    // string when color.fnameFlag is set; otherwise it is rejected.
    if (null == hashColor) {
      if (color.fnameFlag) {
        return new color(0L, (short) 0, htmlColor, (short) 0, true);
      }
      // The message repeats the input and copies the text of a .NET format error, wrapped in
      // system.exception.
      String strExp = String.valueOf(String.valueOf(htmlColor)).concat(
            " is not a valid value for Int32. ---> System.FormatException: Input string was not in a correct format.");
      throw new exception(strExp);
    }
    // The cast cannot fail, because every value placed in the table comes from
    // color.FromKnownColor.
    createdColor = (color) hashColor;
    return createdColor;
  }

  /**
   * An OLE color whose high byte is 0x80 holds a system color index in its low 24 bits; any other
   * value is read as red, green and blue bytes.
   */
  public static color FromOle(int oleColor) {
    // Widening the int to a long extends its sign. Masking with -16777216L keeps bits 24 and up,
    // and the int cast then leaves just the high byte in place. For example 0x80000005 gives
    // 0x80000000, which is -2147483648.
    long par = oleColor;
    long temp = -16777216L;
    int itemp = (int) (par & temp); 
    // a high byte of 0x80 marks a system color index in the low bytes
    if (itemp == -2147483648) {
      itemp = oleColor;
      // The low 24 bits are the index; for 0x80000005 this gives 5.
      itemp &= 0xFFFFFF;
      // Each index from 0 to 24 has a case below. A larger index skips the switch and is decoded
      // as RGB from the same low bytes.
      if (itemp <= 24) {
        switch (itemp) {
          case 24: 
            return color.FromKnownColor(new KnownColor(19L));
          case 23: 
            return color.FromKnownColor(new KnownColor(20L));
          case 22: 
            return color.FromKnownColor(new KnownColor(8L));
          case 21: 
            return color.FromKnownColor(new KnownColor(7L));
          case 20: 
            return color.FromKnownColor(new KnownColor(9L));
          case 19: 
            return color.FromKnownColor(new KnownColor(18L));
          case 18: 
            return color.FromKnownColor(new KnownColor(10L));
          case 17: 
            return color.FromKnownColor(new KnownColor(12L));
          case 16: 
            return color.FromKnownColor(new KnownColor(6L));
          case 15: 
            return color.FromKnownColor(new KnownColor(5L));
          case 14: 
            return color.FromKnownColor(new KnownColor(14L));
          case 13: 
            return color.FromKnownColor(new KnownColor(13L));
          case 12: 
            return color.FromKnownColor(new KnownColor(4L));
          case 11: 
            return color.FromKnownColor(new KnownColor(16L));
          case 10: 
            return color.FromKnownColor(new KnownColor(1L));
          case 9: 
            return color.FromKnownColor(new KnownColor(3L));
          case 3: 
            return color.FromKnownColor(new KnownColor(17L));
          case 4: 
            return color.FromKnownColor(new KnownColor(21L));
          case 2: 
            return color.FromKnownColor(new KnownColor(2L));
          case 1: 
            return color.FromKnownColor(new KnownColor(11L));
          case 0: 
            return color.FromKnownColor(new KnownColor(23L));
          case 5: 
            // Index 5 gives KnownColor 24, the same value the name table stores under "window".
            return color.FromKnownColor(new KnownColor(24L));
          case 6: 
            return color.FromKnownColor(new KnownColor(25L));
          case 7: 
            return color.FromKnownColor(new KnownColor(22L));
          case 8: 
            return color.FromKnownColor(new KnownColor(26L));
        }
      }
    }

    // Red is the lowest byte, green the next and blue the third, and the high byte is ignored. For
    // example 0x00FF8000 gives red 0, green 128 and blue 255.
    int ired = oleColor & 0xFF;
    int igreen = oleColor >> 8 & 0xFF;
    int iblue = oleColor >> 16 & 0xFF;
    // All-zero RGB gives KnownColor 35, which is the table's "black" value. It is built with the
    // constructor rather than with FromKnownColor.
    if ((ired == 0) && (igreen == 0) && (iblue == 0)) {
      color co = new color(new KnownColor(35L));
      return co;
    } 
    // 0x0000FF (255) gives KnownColor 141, which is the table's "red" value. Every other triple
    // becomes a plain RGB color.
    if ((ired == 255) && (igreen == 0) && (iblue == 0)) {
      color c = new color(new KnownColor(141L));
      return c;
    } 
    return color.FromArgb(ired, igreen, iblue);
  }

  /**
   * Win32 values use the same layout, so they also take the system index branch whenever their
   * high byte is 0x80.
   */
  public static color FromWin32(int win32Color) {
    return FromOle(win32Color);
  }

  /**
   * The keys are lowercase so that FromHtml's lowercased input matches them. Twelve names,
   * graytext to windowtext, are put twice with the same KnownColor, and the second put simply
   * replaces an identical mapping. Some names share one value: background and desktop (11),
   * buttonface and threedface (5), buttontext and controltext (10), buttonhighlight and
   * threedlightshadow (9).
   */
  private static void InitializeHTMLSysColorTable() {
    htmlSysColorTable = new HashMap();
    htmlSysColorTable.put("activeborder", color.FromKnownColor(new KnownColor(1L)));
    htmlSysColorTable.put("activecaption", color.FromKnownColor(new KnownColor(2L)));
    htmlSysColorTable.put("appworkspace", color.FromKnownColor(new KnownColor(4L)));
    htmlSysColorTable.put("background", color.FromKnownColor(new KnownColor(11L)));
    htmlSysColorTable.put("buttonface", color.FromKnownColor(new KnownColor(5L)));
    htmlSysColorTable.put("buttonhighlight", color.FromKnownColor(new KnownColor(9L)));
    htmlSysColorTable.put("buttonshadow", color.FromKnownColor(new KnownColor(6L)));
    htmlSysColorTable.put("buttontext", color.FromKnownColor(new KnownColor(10L)));
    htmlSysColorTable.put("captiontext", color.FromKnownColor(new KnownColor(3L)));
    htmlSysColorTable.put("graytext", color.FromKnownColor(new KnownColor(12L)));
    htmlSysColorTable.put("highlight", color.FromKnownColor(new KnownColor(13L)));
    htmlSysColorTable.put("highlighttext", color.FromKnownColor(new KnownColor(14L)));
    htmlSysColorTable.put("inactiveborder", color.FromKnownColor(new KnownColor(16L)));
    htmlSysColorTable.put("inactivecaption", color.FromKnownColor(new KnownColor(17L)));
    htmlSysColorTable.put("inactivecaptiontext", color.FromKnownColor(new KnownColor(18L)));
    htmlSysColorTable.put("infobackground", color.FromKnownColor(new KnownColor(19L)));
    htmlSysColorTable.put("infotext", color.FromKnownColor(new KnownColor(20L)));
    htmlSysColorTable.put("menu", color.FromKnownColor(new KnownColor(21L)));
    htmlSysColorTable.put("menutext", color.FromKnownColor(new KnownColor(22L)));
    htmlSysColorTable.put("scrollbar", color.FromKnownColor(new KnownColor(23L)));
    htmlSysColorTable.put("threeddarkshadow", color.FromKnownColor(new KnownColor(7L)));
    htmlSysColorTable.put("threedface", color.FromKnownColor(new KnownColor(5L)));
    htmlSysColorTable.put("threedhighlight", color.FromKnownColor(new KnownColor(8L)));
    htmlSysColorTable.put("threedlightshadow", color.FromKnownColor(new KnownColor(9L)));
    htmlSysColorTable.put("window", color.FromKnownColor(new KnownColor(24L)));
    htmlSysColorTable.put("windowframe", color.FromKnownColor(new KnownColor(25L)));
    htmlSysColorTable.put("windowtext", color.FromKnownColor(new KnownColor(26L)));
    htmlSysColorTable.put("aliceblue", color.FromKnownColor(new KnownColor(28L)));
    htmlSysColorTable.put("antiquewhite", color.FromKnownColor(new KnownColor(29L)));
    htmlSysColorTable.put("aqua", color.FromKnownColor(new KnownColor(30L)));
    htmlSysColorTable.put("aquamarine", color.FromKnownColor(new KnownColor(31L)));
    htmlSysColorTable.put("azure", color.FromKnownColor(new KnownColor(32L)));
    htmlSysColorTable.put("beige", color.FromKnownColor(new KnownColor(33L)));
    htmlSysColorTable.put("bisque", color.FromKnownColor(new KnownColor(34L)));
    htmlSysColorTable.put("black", color.FromKnownColor(new KnownColor(35L)));
    htmlSysColorTable.put("blanchedalmond", color.FromKnownColor(new KnownColor(36L)));
    htmlSysColorTable.put("blue", color.FromKnownColor(new KnownColor(37L)));
    htmlSysColorTable.put("blueviolet", color.FromKnownColor(new KnownColor(38L)));
    htmlSysColorTable.put("brown", color.FromKnownColor(new KnownColor(39L)));
    htmlSysColorTable.put("burlywood", color.FromKnownColor(new KnownColor(40L)));
    htmlSysColorTable.put("cadetblue", color.FromKnownColor(new KnownColor(41L)));
    htmlSysColorTable.put("chartreuse", color.FromKnownColor(new KnownColor(42L)));
    htmlSysColorTable.put("chocolate", color.FromKnownColor(new KnownColor(43L)));
    htmlSysColorTable.put("controltext", color.FromKnownColor(new KnownColor(10L)));
    htmlSysColorTable.put("coral", color.FromKnownColor(new KnownColor(44L)));
    htmlSysColorTable.put("cornflowerblue", color.FromKnownColor(new KnownColor(45L)));
    htmlSysColorTable.put("cornsilk", color.FromKnownColor(new KnownColor(46L)));
    htmlSysColorTable.put("crimson", color.FromKnownColor(new KnownColor(47L)));
    htmlSysColorTable.put("cyan", color.FromKnownColor(new KnownColor(48L)));
    htmlSysColorTable.put("darkblue", color.FromKnownColor(new KnownColor(49L)));
    htmlSysColorTable.put("darkcyan", color.FromKnownColor(new KnownColor(50L)));
    htmlSysColorTable.put("darkgoldenrod", color.FromKnownColor(new KnownColor(51L)));
    htmlSysColorTable.put("darkgray", color.FromKnownColor(new KnownColor(52L)));
    htmlSysColorTable.put("darkgreen", color.FromKnownColor(new KnownColor(53L)));
    htmlSysColorTable.put("darkkhaki", color.FromKnownColor(new KnownColor(54L)));
    htmlSysColorTable.put("darkmagenta", color.FromKnownColor(new KnownColor(55L)));
    htmlSysColorTable.put("darkolivegreen", color.FromKnownColor(new KnownColor(56L)));
    htmlSysColorTable.put("darkorange", color.FromKnownColor(new KnownColor(57L)));
    htmlSysColorTable.put("darkorchid", color.FromKnownColor(new KnownColor(58L)));
    htmlSysColorTable.put("darkred", color.FromKnownColor(new KnownColor(59L)));
    htmlSysColorTable.put("darksalmon", color.FromKnownColor(new KnownColor(60L)));
    htmlSysColorTable.put("darkseagreen", color.FromKnownColor(new KnownColor(61L)));
    htmlSysColorTable.put("darkslateblue", color.FromKnownColor(new KnownColor(62L)));
    htmlSysColorTable.put("darkslategray", color.FromKnownColor(new KnownColor(63L)));
    htmlSysColorTable.put("darkturquoise", color.FromKnownColor(new KnownColor(64L)));
    htmlSysColorTable.put("darkviolet", color.FromKnownColor(new KnownColor(65L)));
    htmlSysColorTable.put("deeppink", color.FromKnownColor(new KnownColor(66L)));
    htmlSysColorTable.put("deepskyblue", color.FromKnownColor(new KnownColor(67L)));
    htmlSysColorTable.put("desktop", color.FromKnownColor(new KnownColor(11L)));
    htmlSysColorTable.put("dimgray", color.FromKnownColor(new KnownColor(68L)));
    htmlSysColorTable.put("dodgerblue", color.FromKnownColor(new KnownColor(69L)));
    htmlSysColorTable.put("firebrick", color.FromKnownColor(new KnownColor(70L)));
    htmlSysColorTable.put("floralwhite", color.FromKnownColor(new KnownColor(71L)));
    htmlSysColorTable.put("forestgreen", color.FromKnownColor(new KnownColor(72L)));
    htmlSysColorTable.put("fuchsia", color.FromKnownColor(new KnownColor(73L)));
    htmlSysColorTable.put("gainsboro", color.FromKnownColor(new KnownColor(74L)));
    htmlSysColorTable.put("ghostwhite", color.FromKnownColor(new KnownColor(75L)));
    htmlSysColorTable.put("gold", color.FromKnownColor(new KnownColor(76L)));
    htmlSysColorTable.put("goldenrod", color.FromKnownColor(new KnownColor(77L)));
    htmlSysColorTable.put("gray", color.FromKnownColor(new KnownColor(78L)));
    htmlSysColorTable.put("graytext", color.FromKnownColor(new KnownColor(12L)));
    htmlSysColorTable.put("green", color.FromKnownColor(new KnownColor(79L)));
    htmlSysColorTable.put("greenyellow", color.FromKnownColor(new KnownColor(80L)));
    htmlSysColorTable.put("highlight", color.FromKnownColor(new KnownColor(13L)));
    htmlSysColorTable.put("highlighttext", color.FromKnownColor(new KnownColor(14L)));
    htmlSysColorTable.put("honeydew", color.FromKnownColor(new KnownColor(81L)));
    htmlSysColorTable.put("hotpink", color.FromKnownColor(new KnownColor(82L)));
    htmlSysColorTable.put("hottrack", color.FromKnownColor(new KnownColor(15L)));
    htmlSysColorTable.put("inactiveborder", color.FromKnownColor(new KnownColor(16L)));
    htmlSysColorTable.put("inactivecaption", color.FromKnownColor(new KnownColor(17L)));
    htmlSysColorTable.put("inactivecaptiontext", color.FromKnownColor(new KnownColor(18L)));
    htmlSysColorTable.put("indianred", color.FromKnownColor(new KnownColor(83L)));
    htmlSysColorTable.put("indigo", color.FromKnownColor(new KnownColor(84L)));
    htmlSysColorTable.put("info", color.FromKnownColor(new KnownColor(19L)));
    htmlSysColorTable.put("infotext", color.FromKnownColor(new KnownColor(20L)));
    htmlSysColorTable.put("ivory", color.FromKnownColor(new KnownColor(85L)));
    htmlSysColorTable.put("khaki", color.FromKnownColor(new KnownColor(86L)));
    htmlSysColorTable.put("lavender", color.FromKnownColor(new KnownColor(87L)));
    htmlSysColorTable.put("lavenderblush", color.FromKnownColor(new KnownColor(88L)));
    htmlSysColorTable.put("lawngreen", color.FromKnownColor(new KnownColor(89L)));
    htmlSysColorTable.put("lemonchiffon", color.FromKnownColor(new KnownColor(90L)));
    htmlSysColorTable.put("lightblue", color.FromKnownColor(new KnownColor(91L)));
    htmlSysColorTable.put("lightcoral", color.FromKnownColor(new KnownColor(92L)));
    htmlSysColorTable.put("lightcyan", color.FromKnownColor(new KnownColor(93L)));
    htmlSysColorTable.put("lightgoldenrodyellow", color.FromKnownColor(new KnownColor(94L)));
    htmlSysColorTable.put("lightgray", color.FromKnownColor(new KnownColor(95L)));
    htmlSysColorTable.put("lightgreen", color.FromKnownColor(new KnownColor(96L)));
    htmlSysColorTable.put("lightpink", color.FromKnownColor(new KnownColor(97L)));
    htmlSysColorTable.put("lightsalmon", color.FromKnownColor(new KnownColor(98L)));
    htmlSysColorTable.put("lightseagreen", color.FromKnownColor(new KnownColor(99L)));
    htmlSysColorTable.put("lightskyblue", color.FromKnownColor(new KnownColor(100L)));
    htmlSysColorTable.put("lightslategray", color.FromKnownColor(new KnownColor(101L)));
    htmlSysColorTable.put("lightsteelblue", color.FromKnownColor(new KnownColor(102L)));
    htmlSysColorTable.put("lightyellow", color.FromKnownColor(new KnownColor(103L)));
    htmlSysColorTable.put("lime", color.FromKnownColor(new KnownColor(104L)));
    htmlSysColorTable.put("limegreen", color.FromKnownColor(new KnownColor(105L)));
    htmlSysColorTable.put("linen", color.FromKnownColor(new KnownColor(106L)));
    htmlSysColorTable.put("magenta", color.FromKnownColor(new KnownColor(107L)));
    htmlSysColorTable.put("maroon", color.FromKnownColor(new KnownColor(108L)));
    htmlSysColorTable.put("mediumaquamarine", color.FromKnownColor(new KnownColor(109L)));
    htmlSysColorTable.put("mediumblue", color.FromKnownColor(new KnownColor(110L)));
    htmlSysColorTable.put("mediumorchid", color.FromKnownColor(new KnownColor(111L)));
    htmlSysColorTable.put("mediumpurple", color.FromKnownColor(new KnownColor(112L)));
    htmlSysColorTable.put("mediumseagreen", color.FromKnownColor(new KnownColor(113L)));
    htmlSysColorTable.put("mediumslateblue", color.FromKnownColor(new KnownColor(114L)));
    htmlSysColorTable.put("mediumspringgreen", color.FromKnownColor(new KnownColor(115L)));
    htmlSysColorTable.put("mediumturquoise", color.FromKnownColor(new KnownColor(116L)));
    htmlSysColorTable.put("mediumvioletred", color.FromKnownColor(new KnownColor(117L)));
    htmlSysColorTable.put("menu", color.FromKnownColor(new KnownColor(21L)));
    htmlSysColorTable.put("menutext", color.FromKnownColor(new KnownColor(22L)));
    htmlSysColorTable.put("midnightblue", color.FromKnownColor(new KnownColor(118L)));
    htmlSysColorTable.put("mintcream", color.FromKnownColor(new KnownColor(119L)));
    htmlSysColorTable.put("mistyrose", color.FromKnownColor(new KnownColor(120L)));
    htmlSysColorTable.put("moccasin", color.FromKnownColor(new KnownColor(121L)));
    htmlSysColorTable.put("navajowhite", color.FromKnownColor(new KnownColor(122L)));
    htmlSysColorTable.put("navy", color.FromKnownColor(new KnownColor(123L)));
    htmlSysColorTable.put("oldlace", color.FromKnownColor(new KnownColor(124L)));
    htmlSysColorTable.put("olive", color.FromKnownColor(new KnownColor(125L)));
    htmlSysColorTable.put("olivedrab", color.FromKnownColor(new KnownColor(126L)));
    htmlSysColorTable.put("orange", color.FromKnownColor(new KnownColor(127L)));
    htmlSysColorTable.put("orangered", color.FromKnownColor(new KnownColor(128L)));
    htmlSysColorTable.put("orchid", color.FromKnownColor(new KnownColor(129L)));
    htmlSysColorTable.put("palegoldenrod", color.FromKnownColor(new KnownColor(130L)));
    htmlSysColorTable.put("palegreen", color.FromKnownColor(new KnownColor(131L)));
    htmlSysColorTable.put("paleturquoise", color.FromKnownColor(new KnownColor(132L)));
    htmlSysColorTable.put("palevioletred", color.FromKnownColor(new KnownColor(133L)));
    htmlSysColorTable.put("papayawhip", color.FromKnownColor(new KnownColor(134L)));
    htmlSysColorTable.put("peachpuff", color.FromKnownColor(new KnownColor(135L)));
    htmlSysColorTable.put("peru", color.FromKnownColor(new KnownColor(136L)));
    htmlSysColorTable.put("pink", color.FromKnownColor(new KnownColor(137L)));
    htmlSysColorTable.put("plum", color.FromKnownColor(new KnownColor(138L)));
    htmlSysColorTable.put("powderblue", color.FromKnownColor(new KnownColor(139L)));
    htmlSysColorTable.put("purple", color.FromKnownColor(new KnownColor(140L)));
    htmlSysColorTable.put("red", color.FromKnownColor(new KnownColor(141L)));
    htmlSysColorTable.put("rosybrown", color.FromKnownColor(new KnownColor(142L)));
    htmlSysColorTable.put("royalblue", color.FromKnownColor(new KnownColor(143L)));
    htmlSysColorTable.put("saddlebrown", color.FromKnownColor(new KnownColor(144L)));
    htmlSysColorTable.put("salmon", color.FromKnownColor(new KnownColor(145L)));
    htmlSysColorTable.put("sandybrown", color.FromKnownColor(new KnownColor(146L)));
    htmlSysColorTable.put("scrollbar", color.FromKnownColor(new KnownColor(23L)));
    htmlSysColorTable.put("seagreen", color.FromKnownColor(new KnownColor(147L)));
    htmlSysColorTable.put("seashell", color.FromKnownColor(new KnownColor(148L)));
    htmlSysColorTable.put("sienna", color.FromKnownColor(new KnownColor(149L)));
    htmlSysColorTable.put("silver", color.FromKnownColor(new KnownColor(150L)));
    htmlSysColorTable.put("skyblue", color.FromKnownColor(new KnownColor(151L)));
    htmlSysColorTable.put("slateblue", color.FromKnownColor(new KnownColor(152L)));
    htmlSysColorTable.put("slategray", color.FromKnownColor(new KnownColor(153L)));
    htmlSysColorTable.put("snow", color.FromKnownColor(new KnownColor(154L)));
    htmlSysColorTable.put("springgreen", color.FromKnownColor(new KnownColor(155L)));
    htmlSysColorTable.put("steelblue", color.FromKnownColor(new KnownColor(156L)));
    htmlSysColorTable.put("tan", color.FromKnownColor(new KnownColor(157L)));
    htmlSysColorTable.put("teal", color.FromKnownColor(new KnownColor(158L)));
    htmlSysColorTable.put("thistle", color.FromKnownColor(new KnownColor(159L)));
    htmlSysColorTable.put("tomato", color.FromKnownColor(new KnownColor(160L)));
    // The table uses KnownColor values 1 to 26 for system names, 27 for transparent and 28 to 167
    // for the web color names.
    htmlSysColorTable.put("transparent", color.FromKnownColor(new KnownColor(27L)));
    htmlSysColorTable.put("turquoise", color.FromKnownColor(new KnownColor(161L)));
    htmlSysColorTable.put("violet", color.FromKnownColor(new KnownColor(162L)));
    htmlSysColorTable.put("wheat", color.FromKnownColor(new KnownColor(163L)));
    htmlSysColorTable.put("white", color.FromKnownColor(new KnownColor(164L)));
    htmlSysColorTable.put("whitesmoke", color.FromKnownColor(new KnownColor(165L)));
    htmlSysColorTable.put("window", color.FromKnownColor(new KnownColor(24L)));
    htmlSysColorTable.put("windowframe", color.FromKnownColor(new KnownColor(25L)));
    htmlSysColorTable.put("windowtext", color.FromKnownColor(new KnownColor(26L)));
    htmlSysColorTable.put("yellow", color.FromKnownColor(new KnownColor(166L)));
    htmlSysColorTable.put("yellowgreen", color.FromKnownColor(new KnownColor(167L)));
  }

  /**
   * Returns "" for empty colors, "#RRGGBB" for unnamed RGB colors, the color's own name for named
   * non-system colors, and a lowercase system name for system colors.
   */
  public static String ToHtml(color c) {
    String html = "";
    int itemp;

    if (c.get_IsEmpty()) {
      return html;
    }

    // The hex form is used only when a color is neither a system color nor a named color.
    if (!c.get_IsSystemColor()) {
      if (!c.get_IsNamedColor()) {
        String[] parts = new String[4];
        parts[0] = "#";

        itemp = c.get_R();
        itemp &= 0xFF;
        // Masking with 0xFF keeps each channel between 0 and 255, so "X2" always yields exactly
        // two hex digits.
        parts[1] = Int32.ToString(itemp, "X2", null);

        itemp = c.get_G();
        itemp &= 0xFF;
        parts[2] = Int32.ToString(itemp, "X2", null);

        itemp = c.get_B();
        itemp &= 0xFF;
        parts[3] = Int32.ToString(itemp, "X2", null);

        // The four parts are joined and then uppercased, so R=255, G=128, B=0 gives "#FF8000"
        // whatever case the formatter uses.
        html = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(parts[0]))).append(parts[1]).append(parts[2]).append(parts[3])));
        html = html.toUpperCase();

        return html;
      }

      // LightGray is written as "LightGrey", the spelling FromHtml checks for separately; every
      // other named color uses get_Name.
      if (!color.get_LightGray().Equals(c)) {
        return c.get_Name();
      }
      return "LightGrey";
    }

    // The KnownColor value minus one is the switch index, so KnownColor 1 gives 0 and
    // "activeborder". Each index from 0 to 25 has a name, but indices 4 and 7 both give
    // "buttonface" and 12 and 14 both give "highlight". For those, FromHtml's table does not
    // always lead back to the same KnownColor.
    itemp = (int)((system.Enum)c.ToKnownColor()).value__ - 1;
    switch (itemp)
      {
      case 24:
        return "windowframe";
      case 23:
        return "window";
      case 22:
        return "scrollbar";
      case 21:
        return "menutext";
      case 20:
        return "menu";
      case 19:
        return "infotext";
      case 18:
        return "infobackground";
      case 17:
        return "inactivecaptiontext";
      case 16:
        return "inactivecaption";
      case 15:
        return "inactiveborder";
      case 14:
        return "highlight";
      case 13:
        return "highlighttext";
      case 12:
        return "highlight";
      case 11:
        return "graytext";
      case 10:
        return "background";
      case 9:
        return "buttontext";
      case 3:
        return "appworkspace";
      case 4:
        return "buttonface";
      case 25:
        return "windowtext";
      case 2:
        return "captiontext";
      case 1:
        return "activecaption";
      case 0:
        return "activeborder";
      case 5:
        return "buttonshadow";
      case 6:
        return "threeddarkshadow";
      case 7:
        return "buttonface";
      case 8:
        return "buttonhighlight";
      }
    // A system color whose index is outside 0 to 25 gives an empty string.
    return html;
  }

  /**
   * Only known colors can map to a system index; any other color is packed as RGB.
   */
  public static int ToOle(color c) {
    if (!c.get_IsKnownColor()) {
      return ToWin32(c);
    }

    // Each constant is Integer.MIN_VALUE plus an index that FromOle maps back. For example
    // KnownColor 25 gives index 24 and -2147483642, which is MIN_VALUE + 6; FromOle reads index 6
    // and returns KnownColor 25.
    int itemp = (int)((system.Enum)c.ToKnownColor()).value__ - 1;
    switch (itemp)
      {
      case 24: 
        return -2147483642;
      case 23: 
        return -2147483643;
      case 22: 
        return Integer.MIN_VALUE;
      case 21: 
        return -2147483641;
      case 20: 
        return -2147483644;
      case 19: 
        return -2147483625;
      case 18: 
        return -2147483624;
      case 17: 
        return -2147483629;
      case 16: 
        return -2147483645;
      case 15: 
        return -2147483637;
      case 14: 
        return -2147483635;
      case 13: 
        return -2147483634;
      case 12: 
        return -2147483635;
      case 11: 
        return -2147483631;
      case 10: 
        return -2147483647;
      case 9: 
        return -2147483630;
      case 3: 
        return -2147483636;
      case 4: 
        return -2147483633;
      case 25: 
        return -2147483640;
      case 2: 
        return -2147483639;
      case 1: 
        return -2147483646;
      case 0: 
        return -2147483638;
      case 5: 
        return -2147483632;
      case 6: 
        return -2147483627;
      case 7: 
        return -2147483626;
      case 8: 
        return -2147483628;
      }
    // Known colors outside 1 to 26, such as the web color names, fall back to RGB packing.
    return ToWin32(c);
  }

  /**
   * Red goes in the low byte, green in the next and blue in the third, and the high byte is always
   * zero. For example R=0x12, G=0x34, B=0x56 gives 0x563412, which is 5649426, and FromOle
   * therefore never reads such a value as a system index.
   */
  public static int ToWin32(color c) {
    return c.get_R() & 0xFF | (c.get_G() & 0xFF) << 8 | (c.get_B() & 0xFF) << 16;
  }
}
