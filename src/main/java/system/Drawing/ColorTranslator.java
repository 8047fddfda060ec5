package system.Drawing;

import java.awt.Color;
import java.util.HashMap;

import system.Convert;
import system.Int32;
import system.Objectpeer;
import system.exception;

/**
 * Converts colors to and from HTML strings, OLE color ints and Win32 color ints.
 */
public final class ColorTranslator extends Objectpeer {

  public static final String AN_iNET = "system.drawing";

  private static HashMap htmlSysColorTable;

  /**
   * Parses "#RRGGBB", "#RGB" or a color name. Null or empty input gives color.Empty. Names are
   * looked up without regard to case, and an unknown name either becomes a custom named color or
   * throws, depending on color.fnameFlag.
   */
  public static color FromHtml(String htmlColor) {

    color createdColor = color.Empty;
    int strLength = (null == htmlColor) ? 0 : htmlColor.length();

    if (null == htmlColor || strLength<= 0) {
      return createdColor;
    }

    int itemp = htmlColor.charAt(0);

    if (itemp == '#') {
      // A '#' string of length 5, 6 or more than 7 leaves createdColor empty and so goes on to the
      // name lookup below.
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
        // Each shorthand digit is doubled, so "#1AF" gives 0x11, 0xAA, 0xFF, that is 17, 170, 255.
        int itr = Convert.ToInt32(redDigit.concat(redDigit), 16);
        int itg = Convert.ToInt32(greenDigit.concat(greenDigit), 16);
        int itb = Convert.ToInt32(blueDigit.concat(blueDigit), 16);
        createdColor = color.FromArgb(itr, itg, itb);
      }
      else if (strLength < 4) {
	// A '#' followed by fewer than three characters returns at once with an alpha of 0 and never
	// reaches the name table.
	Color cor = new Color(0, 0, 1, 0);
        return new color(cor);
      }
    }

    // A color built from a hex form is returned here, before the name table is touched.
    if (!createdColor.get_IsEmpty()) {
      return createdColor;
    }

    if (htmlColor.compareToIgnoreCase("LightGrey") == 0) {
      createdColor = color.get_LightGray();
      if (!createdColor.get_IsEmpty()) {
        return createdColor;
      }
    } else {
      createdColor = color.get_LightGray();
      if (createdColor.get_IsEmpty()) {
        return createdColor;
      }
    }

    // initialize HTML table
    if (null == htmlSysColorTable) {
      InitializeHTMLSysColorTable();
    }

    // Lowercasing here is what makes the lookup case-insensitive, since every table key is
    // lowercase.
    String stemp = htmlColor.toLowerCase();
    if (! color.fnameFlag) {
      // The prefix checked is 11 characters long, so "KnownColor.Red" becomes "red" before the
      // lookup. This stripping happens only when color.fnameFlag is false.
      if (stemp.startsWith("knowncolor.")) {
        stemp = stemp.substring(11);
      }
    }
    Object hashColor = htmlSysColorTable.get(stemp);
    if (null == hashColor) {
      if (color.fnameFlag) {
        // When color.fnameFlag is set, an unknown name does not throw. It yields a new color built
        // from the input string as given, before lowercasing.
        return new color(0L, (short) 0, htmlColor, (short) 0, true);
      }
      // The message is shaped like a FormatException text but is thrown as system.exception.
      String strExp = String.valueOf(String.valueOf(htmlColor)).concat(
            " is not a valid value for Int32. ---> System.FormatException: Input string was not in a correct format.");
      throw new exception(strExp);
    }
    createdColor = (color) hashColor;
    return createdColor;
  }

  /**
   * Values whose top byte is 0x80 are treated as system color indices. All other values are read
   * as 0x00BBGGRR.
   */
  public static color FromOle(int oleColor) {
    long par = oleColor;
    long temp = -16777216L;
    // Casting the masked long back to int keeps only the top byte with the low 24 bits cleared, so
    // 0x80000005 gives 0x80000000, which is -2147483648.
    int itemp = (int) (par & temp); 
    // a high byte of 0x80 marks a system color index in the low bytes
    if (itemp == -2147483648) {
      // The low 24 bits hold the index. Only values up to 24 are looked up here, and larger ones
      // are decoded as RGB.
      itemp = oleColor;
      itemp &= 0xFFFFFF;
      if (itemp <= 24) {
        // A system index that no case matches drops out of the switch and is decoded as RGB below.
        switch (itemp) {
          case 24: 
            return color.FromKnownColor(KnownColor.Info);
          case 23: 
            return color.FromKnownColor(KnownColor.InfoText);
          case 22: 
            return color.FromKnownColor(KnownColor.ControlLight);
          case 21: 
            return color.FromKnownColor(KnownColor.ControlDarkDark);
          case 20: 
            return color.FromKnownColor(KnownColor.ControlLightLight);
          case 19: 
            return color.FromKnownColor(KnownColor.InactiveCaptionText);
          case 18: 
            return color.FromKnownColor(KnownColor.ControlText);
          case 17: 
            return color.FromKnownColor(KnownColor.GrayText);
          case 16: 
            return color.FromKnownColor(KnownColor.ControlDark);
          case 15: 
            return color.FromKnownColor(KnownColor.Control);
          case 14: 
            return color.FromKnownColor(KnownColor.HighlightText);
          case 13: 
            return color.FromKnownColor(KnownColor.Highlight);
          case 12: 
            return color.FromKnownColor(KnownColor.AppWorkspace);
          case 11: 
            return color.FromKnownColor(KnownColor.InactiveBorder);
          case 10: 
            return color.FromKnownColor(KnownColor.ActiveBorder);
          case 9: 
            return color.FromKnownColor(KnownColor.ActiveCaptionText);
          case 3: 
            return color.FromKnownColor(KnownColor.InactiveCaption);
          case 4: 
            return color.FromKnownColor(KnownColor.Menu);
          case 2: 
            return color.FromKnownColor(KnownColor.ActiveCaption);
          case 1: 
            return color.FromKnownColor(KnownColor.Desktop);
          case 0: 
            return color.FromKnownColor(KnownColor.ScrollBar);
          case 5: 
            return color.FromKnownColor(KnownColor.Window);
          case 6: 
            return color.FromKnownColor(KnownColor.WindowFrame);
          case 7: 
            return color.FromKnownColor(KnownColor.MenuText);
          case 8: 
            return color.FromKnownColor(KnownColor.WindowText);
        }
      }
    }

    // Red is the low byte, green the next and blue the third, so 0x00563412 gives red 0x12, green
    // 0x34, blue 0x56. The top byte is ignored.
    int ired = oleColor & 0xFF;
    int igreen = oleColor >> 8 & 0xFF;
    int iblue = oleColor >> 16 & 0xFF;
    // Pure black is returned as KnownColor 35, the same value the HTML table maps "black" to,
    // rather than as an unnamed ARGB color.
    if ((ired == 0) && (igreen == 0) && (iblue == 0)) {
      color co = new color(KnownColor.Black);
      return co;
    } 
    // Pure red is returned as KnownColor 141, the value the HTML table maps "red" to.
    if ((ired == 255) && (igreen == 0) && (iblue == 0)) {
      color c = new color(KnownColor.Red);
      return c;
    } 
    return color.FromArgb(ired, igreen, iblue);
  }

  /**
   * Win32 colors use the same 0x00BBGGRR layout, so they are decoded exactly like OLE colors,
   * including the 0x80 system range.
   */
  public static color FromWin32(int win32Color) {
    return FromOle(win32Color);
  }

  /**
   * Keys must stay lowercase because FromHtml lowercases its input before lookup. Several names
   * share one KnownColor, for example "desktop" and "background" both use 11 and "threedface" and
   * "buttonface" both use 5, so aliases resolve to the same color.
   */
  private static void InitializeHTMLSysColorTable() {
    htmlSysColorTable = new HashMap();
    htmlSysColorTable.put("activeborder", color.FromKnownColor(KnownColor.ActiveBorder));
    htmlSysColorTable.put("activecaption", color.FromKnownColor(KnownColor.ActiveCaption));
    htmlSysColorTable.put("appworkspace", color.FromKnownColor(KnownColor.AppWorkspace));
    htmlSysColorTable.put("background", color.FromKnownColor(KnownColor.Desktop));
    htmlSysColorTable.put("buttonface", color.FromKnownColor(KnownColor.Control));
    htmlSysColorTable.put("buttonhighlight", color.FromKnownColor(KnownColor.ControlLightLight));
    htmlSysColorTable.put("buttonshadow", color.FromKnownColor(KnownColor.ControlDark));
    htmlSysColorTable.put("buttontext", color.FromKnownColor(KnownColor.ControlText));
    htmlSysColorTable.put("captiontext", color.FromKnownColor(KnownColor.ActiveCaptionText));
    htmlSysColorTable.put("graytext", color.FromKnownColor(KnownColor.GrayText));
    htmlSysColorTable.put("highlight", color.FromKnownColor(KnownColor.Highlight));
    htmlSysColorTable.put("highlighttext", color.FromKnownColor(KnownColor.HighlightText));
    htmlSysColorTable.put("inactiveborder", color.FromKnownColor(KnownColor.InactiveBorder));
    htmlSysColorTable.put("inactivecaption", color.FromKnownColor(KnownColor.InactiveCaption));
    htmlSysColorTable.put("inactivecaptiontext", color.FromKnownColor(KnownColor.InactiveCaptionText));
    htmlSysColorTable.put("infobackground", color.FromKnownColor(KnownColor.Info));
    htmlSysColorTable.put("infotext", color.FromKnownColor(KnownColor.InfoText));
    htmlSysColorTable.put("menu", color.FromKnownColor(KnownColor.Menu));
    htmlSysColorTable.put("menutext", color.FromKnownColor(KnownColor.MenuText));
    htmlSysColorTable.put("scrollbar", color.FromKnownColor(KnownColor.ScrollBar));
    htmlSysColorTable.put("threeddarkshadow", color.FromKnownColor(KnownColor.ControlDarkDark));
    htmlSysColorTable.put("threedface", color.FromKnownColor(KnownColor.Control));
    htmlSysColorTable.put("threedhighlight", color.FromKnownColor(KnownColor.ControlLight));
    htmlSysColorTable.put("threedlightshadow", color.FromKnownColor(KnownColor.ControlLightLight));
    htmlSysColorTable.put("window", color.FromKnownColor(KnownColor.Window));
    htmlSysColorTable.put("windowframe", color.FromKnownColor(KnownColor.WindowFrame));
    htmlSysColorTable.put("windowtext", color.FromKnownColor(KnownColor.WindowText));
    htmlSysColorTable.put("aliceblue", color.FromKnownColor(KnownColor.AliceBlue));
    htmlSysColorTable.put("antiquewhite", color.FromKnownColor(KnownColor.AntiqueWhite));
    htmlSysColorTable.put("aqua", color.FromKnownColor(KnownColor.Aqua));
    htmlSysColorTable.put("aquamarine", color.FromKnownColor(KnownColor.Aquamarine));
    htmlSysColorTable.put("azure", color.FromKnownColor(KnownColor.Azure));
    htmlSysColorTable.put("beige", color.FromKnownColor(KnownColor.Beige));
    htmlSysColorTable.put("bisque", color.FromKnownColor(KnownColor.Bisque));
    htmlSysColorTable.put("black", color.FromKnownColor(KnownColor.Black));
    htmlSysColorTable.put("blanchedalmond", color.FromKnownColor(KnownColor.BlanchedAlmond));
    htmlSysColorTable.put("blue", color.FromKnownColor(KnownColor.Blue));
    htmlSysColorTable.put("blueviolet", color.FromKnownColor(KnownColor.BlueViolet));
    htmlSysColorTable.put("brown", color.FromKnownColor(KnownColor.Brown));
    htmlSysColorTable.put("burlywood", color.FromKnownColor(KnownColor.BurlyWood));
    htmlSysColorTable.put("cadetblue", color.FromKnownColor(KnownColor.CadetBlue));
    htmlSysColorTable.put("chartreuse", color.FromKnownColor(KnownColor.Chartreuse));
    htmlSysColorTable.put("chocolate", color.FromKnownColor(KnownColor.Chocolate));
    htmlSysColorTable.put("controltext", color.FromKnownColor(KnownColor.ControlText));
    htmlSysColorTable.put("coral", color.FromKnownColor(KnownColor.Coral));
    htmlSysColorTable.put("cornflowerblue", color.FromKnownColor(KnownColor.CornflowerBlue));
    htmlSysColorTable.put("cornsilk", color.FromKnownColor(KnownColor.Cornsilk));
    htmlSysColorTable.put("crimson", color.FromKnownColor(KnownColor.Crimson));
    htmlSysColorTable.put("cyan", color.FromKnownColor(KnownColor.Cyan));
    htmlSysColorTable.put("darkblue", color.FromKnownColor(KnownColor.DarkBlue));
    htmlSysColorTable.put("darkcyan", color.FromKnownColor(KnownColor.DarkCyan));
    htmlSysColorTable.put("darkgoldenrod", color.FromKnownColor(KnownColor.DarkGoldenrod));
    htmlSysColorTable.put("darkgray", color.FromKnownColor(KnownColor.DarkGray));
    htmlSysColorTable.put("darkgreen", color.FromKnownColor(KnownColor.DarkGreen));
    htmlSysColorTable.put("darkkhaki", color.FromKnownColor(KnownColor.DarkKhaki));
    htmlSysColorTable.put("darkmagenta", color.FromKnownColor(KnownColor.DarkMagenta));
    htmlSysColorTable.put("darkolivegreen", color.FromKnownColor(KnownColor.DarkOliveGreen));
    htmlSysColorTable.put("darkorange", color.FromKnownColor(KnownColor.DarkOrange));
    htmlSysColorTable.put("darkorchid", color.FromKnownColor(KnownColor.DarkOrchid));
    htmlSysColorTable.put("darkred", color.FromKnownColor(KnownColor.DarkRed));
    htmlSysColorTable.put("darksalmon", color.FromKnownColor(KnownColor.DarkSalmon));
    htmlSysColorTable.put("darkseagreen", color.FromKnownColor(KnownColor.DarkSeaGreen));
    htmlSysColorTable.put("darkslateblue", color.FromKnownColor(KnownColor.DarkSlateBlue));
    htmlSysColorTable.put("darkslategray", color.FromKnownColor(KnownColor.DarkSlateGray));
    htmlSysColorTable.put("darkturquoise", color.FromKnownColor(KnownColor.DarkTurquoise));
    htmlSysColorTable.put("darkviolet", color.FromKnownColor(KnownColor.DarkViolet));
    htmlSysColorTable.put("deeppink", color.FromKnownColor(KnownColor.DeepPink));
    htmlSysColorTable.put("deepskyblue", color.FromKnownColor(KnownColor.DeepSkyBlue));
    htmlSysColorTable.put("desktop", color.FromKnownColor(KnownColor.Desktop));
    htmlSysColorTable.put("dimgray", color.FromKnownColor(KnownColor.DimGray));
    htmlSysColorTable.put("dodgerblue", color.FromKnownColor(KnownColor.DodgerBlue));
    htmlSysColorTable.put("firebrick", color.FromKnownColor(KnownColor.Firebrick));
    htmlSysColorTable.put("floralwhite", color.FromKnownColor(KnownColor.FloralWhite));
    htmlSysColorTable.put("forestgreen", color.FromKnownColor(KnownColor.ForestGreen));
    htmlSysColorTable.put("fuchsia", color.FromKnownColor(KnownColor.Fuchsia));
    htmlSysColorTable.put("gainsboro", color.FromKnownColor(KnownColor.Gainsboro));
    htmlSysColorTable.put("ghostwhite", color.FromKnownColor(KnownColor.GhostWhite));
    htmlSysColorTable.put("gold", color.FromKnownColor(KnownColor.Gold));
    htmlSysColorTable.put("goldenrod", color.FromKnownColor(KnownColor.Goldenrod));
    htmlSysColorTable.put("gray", color.FromKnownColor(KnownColor.Gray));
    htmlSysColorTable.put("graytext", color.FromKnownColor(KnownColor.GrayText));
    htmlSysColorTable.put("green", color.FromKnownColor(KnownColor.Green));
    htmlSysColorTable.put("greenyellow", color.FromKnownColor(KnownColor.GreenYellow));
    htmlSysColorTable.put("highlight", color.FromKnownColor(KnownColor.Highlight));
    htmlSysColorTable.put("highlighttext", color.FromKnownColor(KnownColor.HighlightText));
    htmlSysColorTable.put("honeydew", color.FromKnownColor(KnownColor.Honeydew));
    htmlSysColorTable.put("hotpink", color.FromKnownColor(KnownColor.HotPink));
    htmlSysColorTable.put("hottrack", color.FromKnownColor(KnownColor.HotTrack));
    htmlSysColorTable.put("inactiveborder", color.FromKnownColor(KnownColor.InactiveBorder));
    htmlSysColorTable.put("inactivecaption", color.FromKnownColor(KnownColor.InactiveCaption));
    htmlSysColorTable.put("inactivecaptiontext", color.FromKnownColor(KnownColor.InactiveCaptionText));
    htmlSysColorTable.put("indianred", color.FromKnownColor(KnownColor.IndianRed));
    htmlSysColorTable.put("indigo", color.FromKnownColor(KnownColor.Indigo));
    htmlSysColorTable.put("info", color.FromKnownColor(KnownColor.Info));
    htmlSysColorTable.put("infotext", color.FromKnownColor(KnownColor.InfoText));
    htmlSysColorTable.put("ivory", color.FromKnownColor(KnownColor.Ivory));
    htmlSysColorTable.put("khaki", color.FromKnownColor(KnownColor.Khaki));
    htmlSysColorTable.put("lavender", color.FromKnownColor(KnownColor.Lavender));
    htmlSysColorTable.put("lavenderblush", color.FromKnownColor(KnownColor.LavenderBlush));
    htmlSysColorTable.put("lawngreen", color.FromKnownColor(KnownColor.LawnGreen));
    htmlSysColorTable.put("lemonchiffon", color.FromKnownColor(KnownColor.LemonChiffon));
    htmlSysColorTable.put("lightblue", color.FromKnownColor(KnownColor.LightBlue));
    htmlSysColorTable.put("lightcoral", color.FromKnownColor(KnownColor.LightCoral));
    htmlSysColorTable.put("lightcyan", color.FromKnownColor(KnownColor.LightCyan));
    htmlSysColorTable.put("lightgoldenrodyellow", color.FromKnownColor(KnownColor.LightGoldenrodYellow));
    htmlSysColorTable.put("lightgray", color.FromKnownColor(KnownColor.LightGray));
    htmlSysColorTable.put("lightgreen", color.FromKnownColor(KnownColor.LightGreen));
    htmlSysColorTable.put("lightpink", color.FromKnownColor(KnownColor.LightPink));
    htmlSysColorTable.put("lightsalmon", color.FromKnownColor(KnownColor.LightSalmon));
    htmlSysColorTable.put("lightseagreen", color.FromKnownColor(KnownColor.LightSeaGreen));
    htmlSysColorTable.put("lightskyblue", color.FromKnownColor(KnownColor.LightSkyBlue));
    htmlSysColorTable.put("lightslategray", color.FromKnownColor(KnownColor.LightSlateGray));
    htmlSysColorTable.put("lightsteelblue", color.FromKnownColor(KnownColor.LightSteelBlue));
    htmlSysColorTable.put("lightyellow", color.FromKnownColor(KnownColor.LightYellow));
    htmlSysColorTable.put("lime", color.FromKnownColor(KnownColor.Lime));
    htmlSysColorTable.put("limegreen", color.FromKnownColor(KnownColor.LimeGreen));
    htmlSysColorTable.put("linen", color.FromKnownColor(KnownColor.Linen));
    htmlSysColorTable.put("magenta", color.FromKnownColor(KnownColor.Magenta));
    htmlSysColorTable.put("maroon", color.FromKnownColor(KnownColor.Maroon));
    htmlSysColorTable.put("mediumaquamarine", color.FromKnownColor(KnownColor.MediumAquamarine));
    htmlSysColorTable.put("mediumblue", color.FromKnownColor(KnownColor.MediumBlue));
    htmlSysColorTable.put("mediumorchid", color.FromKnownColor(KnownColor.MediumOrchid));
    htmlSysColorTable.put("mediumpurple", color.FromKnownColor(KnownColor.MediumPurple));
    htmlSysColorTable.put("mediumseagreen", color.FromKnownColor(KnownColor.MediumSeaGreen));
    htmlSysColorTable.put("mediumslateblue", color.FromKnownColor(KnownColor.MediumSlateBlue));
    htmlSysColorTable.put("mediumspringgreen", color.FromKnownColor(KnownColor.MediumSpringGreen));
    htmlSysColorTable.put("mediumturquoise", color.FromKnownColor(KnownColor.MediumTurquoise));
    htmlSysColorTable.put("mediumvioletred", color.FromKnownColor(KnownColor.MediumVioletRed));
    htmlSysColorTable.put("menu", color.FromKnownColor(KnownColor.Menu));
    htmlSysColorTable.put("menutext", color.FromKnownColor(KnownColor.MenuText));
    htmlSysColorTable.put("midnightblue", color.FromKnownColor(KnownColor.MidnightBlue));
    htmlSysColorTable.put("mintcream", color.FromKnownColor(KnownColor.MintCream));
    htmlSysColorTable.put("mistyrose", color.FromKnownColor(KnownColor.MistyRose));
    htmlSysColorTable.put("moccasin", color.FromKnownColor(KnownColor.Moccasin));
    htmlSysColorTable.put("navajowhite", color.FromKnownColor(KnownColor.NavajoWhite));
    htmlSysColorTable.put("navy", color.FromKnownColor(KnownColor.Navy));
    htmlSysColorTable.put("oldlace", color.FromKnownColor(KnownColor.OldLace));
    htmlSysColorTable.put("olive", color.FromKnownColor(KnownColor.Olive));
    htmlSysColorTable.put("olivedrab", color.FromKnownColor(KnownColor.OliveDrab));
    htmlSysColorTable.put("orange", color.FromKnownColor(KnownColor.Orange));
    htmlSysColorTable.put("orangered", color.FromKnownColor(KnownColor.OrangeRed));
    htmlSysColorTable.put("orchid", color.FromKnownColor(KnownColor.Orchid));
    htmlSysColorTable.put("palegoldenrod", color.FromKnownColor(KnownColor.PaleGoldenrod));
    htmlSysColorTable.put("palegreen", color.FromKnownColor(KnownColor.PaleGreen));
    htmlSysColorTable.put("paleturquoise", color.FromKnownColor(KnownColor.PaleTurquoise));
    htmlSysColorTable.put("palevioletred", color.FromKnownColor(KnownColor.PaleVioletRed));
    htmlSysColorTable.put("papayawhip", color.FromKnownColor(KnownColor.PapayaWhip));
    htmlSysColorTable.put("peachpuff", color.FromKnownColor(KnownColor.PeachPuff));
    htmlSysColorTable.put("peru", color.FromKnownColor(KnownColor.Peru));
    htmlSysColorTable.put("pink", color.FromKnownColor(KnownColor.Pink));
    htmlSysColorTable.put("plum", color.FromKnownColor(KnownColor.Plum));
    htmlSysColorTable.put("powderblue", color.FromKnownColor(KnownColor.PowderBlue));
    htmlSysColorTable.put("purple", color.FromKnownColor(KnownColor.Purple));
    htmlSysColorTable.put("red", color.FromKnownColor(KnownColor.Red));
    htmlSysColorTable.put("rosybrown", color.FromKnownColor(KnownColor.RosyBrown));
    htmlSysColorTable.put("royalblue", color.FromKnownColor(KnownColor.RoyalBlue));
    htmlSysColorTable.put("saddlebrown", color.FromKnownColor(KnownColor.SaddleBrown));
    htmlSysColorTable.put("salmon", color.FromKnownColor(KnownColor.Salmon));
    htmlSysColorTable.put("sandybrown", color.FromKnownColor(KnownColor.SandyBrown));
    htmlSysColorTable.put("scrollbar", color.FromKnownColor(KnownColor.ScrollBar));
    htmlSysColorTable.put("seagreen", color.FromKnownColor(KnownColor.SeaGreen));
    htmlSysColorTable.put("seashell", color.FromKnownColor(KnownColor.SeaShell));
    htmlSysColorTable.put("sienna", color.FromKnownColor(KnownColor.Sienna));
    htmlSysColorTable.put("silver", color.FromKnownColor(KnownColor.Silver));
    htmlSysColorTable.put("skyblue", color.FromKnownColor(KnownColor.SkyBlue));
    htmlSysColorTable.put("slateblue", color.FromKnownColor(KnownColor.SlateBlue));
    htmlSysColorTable.put("slategray", color.FromKnownColor(KnownColor.SlateGray));
    htmlSysColorTable.put("snow", color.FromKnownColor(KnownColor.Snow));
    htmlSysColorTable.put("springgreen", color.FromKnownColor(KnownColor.SpringGreen));
    htmlSysColorTable.put("steelblue", color.FromKnownColor(KnownColor.SteelBlue));
    htmlSysColorTable.put("tan", color.FromKnownColor(KnownColor.Tan));
    htmlSysColorTable.put("teal", color.FromKnownColor(KnownColor.Teal));
    htmlSysColorTable.put("thistle", color.FromKnownColor(KnownColor.Thistle));
    htmlSysColorTable.put("tomato", color.FromKnownColor(KnownColor.Tomato));
    htmlSysColorTable.put("transparent", color.FromKnownColor(KnownColor.Transparent));
    htmlSysColorTable.put("turquoise", color.FromKnownColor(KnownColor.Turquoise));
    htmlSysColorTable.put("violet", color.FromKnownColor(KnownColor.Violet));
    htmlSysColorTable.put("wheat", color.FromKnownColor(KnownColor.Wheat));
    htmlSysColorTable.put("white", color.FromKnownColor(KnownColor.White));
    htmlSysColorTable.put("whitesmoke", color.FromKnownColor(KnownColor.WhiteSmoke));
    htmlSysColorTable.put("window", color.FromKnownColor(KnownColor.Window));
    htmlSysColorTable.put("windowframe", color.FromKnownColor(KnownColor.WindowFrame));
    htmlSysColorTable.put("windowtext", color.FromKnownColor(KnownColor.WindowText));
    htmlSysColorTable.put("yellow", color.FromKnownColor(KnownColor.Yellow));
    htmlSysColorTable.put("yellowgreen", color.FromKnownColor(KnownColor.YellowGreen));
  }

  /**
   * Gives "" for an empty color, "#RRGGBB" for an unnamed color, the color's name for a named
   * color and a lowercase HTML system color name for a system color.
   */
  public static String ToHtml(color c) {
    String html = "";
    int itemp;

    if (c.get_IsEmpty()) {
      return html;
    }

    if (!c.get_IsSystemColor()) {
      if (!c.get_IsNamedColor()) {
        String[] parts = new String[4];
        parts[0] = "#";

        // Masking to the low byte keeps each component in 0..255, so "X2" always yields exactly
        // two hex digits. For example, R=10, G=200, B=255 gives "#0AC8FF".
        itemp = c.get_R();
        itemp &= 0xFF;
        parts[1] = Int32.ToString(itemp, "X2", null);

        itemp = c.get_G();
        itemp &= 0xFF;
        parts[2] = Int32.ToString(itemp, "X2", null);

        itemp = c.get_B();
        itemp &= 0xFF;
        parts[3] = Int32.ToString(itemp, "X2", null);

        html = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(parts[0]))).append(parts[1]).append(parts[2]).append(parts[3])));
        html = html.toUpperCase();

        return html;
      }

      // Only LightGray is rewritten, to the spelling "LightGrey". Every other named color returns
      // its own name.
      if (!color.get_LightGray().Equals(c)) {
        return c.get_Name();
      }
      return "LightGrey";
    }

    // The switch index is the KnownColor value minus 1. The returned names are keys of the HTML
    // table, so FromHtml can read them back. A system color without a case returns "".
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
    return html;
  }

  /**
   * Unknown colors and known colors without a case fall back to plain RGB packing through ToWin32.
   */
  public static int ToOle(color c) {
    if (!c.get_IsKnownColor()) {
      return ToWin32(c);
    }

    // Each returned constant is 0x80000000 plus a small index, for example -2147483642 is
    // 0x80000006, which FromOle treats as a system color.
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
    return ToWin32(c);
  }

  /**
   * Packs the color as 0x00BBGGRR and drops alpha. R=0x12, G=0x34, B=0x56 gives 0x563412, which is
   * 5649426. This is the inverse of the RGB decoding in FromOle.
   */
  public static int ToWin32(color c) {
    return c.get_R() & 0xFF | (c.get_G() & 0xFF) << 8 | (c.get_B() & 0xFF) << 16;
  }
}
