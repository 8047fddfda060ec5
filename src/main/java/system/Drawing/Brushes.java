/*
 * Supplies one shared solid brush for each named color as static singletons. Each brush is built
 * once, in textual order, when the class is initialized, from the matching accessor on `color`,
 * and `final` then pins that reference for good. Every getter writes false into its brush's
 * disposeFlag and returns that same object, so all callers of one getter hold one instance and see
 * whatever state any other caller leaves on it. After initialization no brush is ever created
 * again; each call only resets the flag and hands out the stored object.
 */
package system.Drawing;

import system.Objectpeer;

/**
 * Holds only static members and cannot be instantiated or subclassed, so no instance of this type
 * ever exists and the Objectpeer base adds nothing per object here. The AN_iNET string is a
 * compile-time constant, so code that reads it gets the inlined value and does not trigger class
 * initialization or build any brush.
 */
public final class Brushes extends Objectpeer {
// An I.NET constant
public final static String AN_iNET = "system.drawing";

  /**
   * Private and empty, so the static getters are the only way in. Because the class is also final,
   * no subclass can reach this constructor, and each brush field below is reachable only through
   * its own getter.
   */
  private Brushes() {
  }

  /**
   * Static final fields initialize top to bottom the first time the class is initialized, for
   * example on the first call to any getter. All 141 brushes are therefore built together at that
   * moment, not one by one as colors are requested. If any SolidBrush constructor or color
   * accessor throws during this, initialization fails with ExceptionInInitializerError and every
   * later use of the class fails with NoClassDefFoundError.
   */
  private final static Brush transparent = new SolidBrush(color.get_Transparent());
  /**
   * Resets the flag before handing out the shared brush, so a brush whose flag an earlier holder
   * set to true comes back with it false. Because there is only this one object, the reset also
   * shows through every reference earlier callers still hold. Trace: caller A gets the brush, its
   * disposeFlag is later set to true, caller B calls this getter, and now A and B both see false.
   */
  public static Brush get_Transparent() {transparent.disposeFlag=false;return transparent;}
   /**
    * Each field and getter pair stands alone: no initializer here reads another field of this
    * class, only a `color` accessor, so reordering or inserting pairs changes no brush's color,
    * only the order in which the brushes are constructed.
    */
   private final static Brush aliceBlue = new SolidBrush(color.get_AliceBlue());
  /**
   * Repeated calls return the identical object, so get_AliceBlue() == get_AliceBlue() is true.
   * Code that compares brushes by reference will treat two lookups of one color as the same brush.
   */
  public static Brush get_AliceBlue() {aliceBlue.disposeFlag=false;return aliceBlue;}
   private final static Brush antiqueWhite = new SolidBrush(color.get_AntiqueWhite());
  public static Brush get_AntiqueWhite() {antiqueWhite.disposeFlag=false;return antiqueWhite;}
   /**
    * Has its own field, so get_Aqua() and get_Cyan() return two distinct objects whatever colors
    * their accessors supply; a flag reset through one getter does not touch the other brush.
    */
   private final static Brush aqua = new SolidBrush(color.get_Aqua());
  public static Brush get_Aqua() {aqua.disposeFlag=false;return aqua;}
   private final static Brush aquamarine = new SolidBrush(color.get_Aquamarine());
  /**
   * The getter assigns to disposeFlag directly, which compiles only while that field stays
   * accessible from this class; making it private in the brush types would break every getter in
   * this file at once.
   */
  public static Brush get_Aquamarine() {aquamarine.disposeFlag=false;return aquamarine;}
   private final static Brush azure = new SolidBrush(color.get_Azure());
  public static Brush get_Azure() {azure.disposeFlag=false;return azure;}
   private final static Brush beige = new SolidBrush(color.get_Beige());
  public static Brush get_Beige() {beige.disposeFlag=false;return beige;}
   private final static Brush bisque = new SolidBrush(color.get_Bisque());
  public static Brush get_Bisque() {bisque.disposeFlag=false;return bisque;}
   private final static Brush black = new SolidBrush(color.get_Black());
  /**
   * The declared return type is Brush, not SolidBrush, so a caller needing SolidBrush members must
   * cast. That cast succeeds because every field here is only ever assigned a new SolidBrush.
   */
  public static Brush get_Black() {black.disposeFlag=false;return black;}
   private final static Brush blanchedAlmond = new SolidBrush(color.get_BlanchedAlmond());
  public static Brush get_BlanchedAlmond() {blanchedAlmond.disposeFlag=false;return blanchedAlmond;}
   private final static Brush blue = new SolidBrush(color.get_Blue());
  public static Brush get_Blue() {blue.disposeFlag=false;return blue;}
   private final static Brush blueViolet = new SolidBrush(color.get_BlueViolet());
  public static Brush get_BlueViolet() {blueViolet.disposeFlag=false;return blueViolet;}
   private final static Brush brown = new SolidBrush(color.get_Brown());
  /**
   * As with every getter here, the flag is written on each call, not only the first, so each
   * lookup costs one field store and no allocation.
   */
  public static Brush get_Brown() {brown.disposeFlag=false;return brown;}
   private final static Brush burlyWood = new SolidBrush(color.get_BurlyWood());
  public static Brush get_BurlyWood() {burlyWood.disposeFlag=false;return burlyWood;}
   private final static Brush cadetBlue = new SolidBrush(color.get_CadetBlue());
  public static Brush get_CadetBlue() {cadetBlue.disposeFlag=false;return cadetBlue;}
   private final static Brush chartreuse = new SolidBrush(color.get_Chartreuse());
  public static Brush get_Chartreuse() {chartreuse.disposeFlag=false;return chartreuse;}
   private final static Brush chocolate = new SolidBrush(color.get_Chocolate());
  public static Brush get_Chocolate() {chocolate.disposeFlag=false;return chocolate;}
   private final static Brush coral = new SolidBrush(color.get_Coral());
  public static Brush get_Coral() {coral.disposeFlag=false;return coral;}
   private final static Brush cornflowerBlue = new SolidBrush(color.get_CornflowerBlue());
  public static Brush get_CornflowerBlue() {cornflowerBlue.disposeFlag=false;return cornflowerBlue;}
   private final static Brush cornsilk = new SolidBrush(color.get_Cornsilk());
  public static Brush get_Cornsilk() {cornsilk.disposeFlag=false;return cornsilk;}
   private final static Brush crimson = new SolidBrush(color.get_Crimson());
  public static Brush get_Crimson() {crimson.disposeFlag=false;return crimson;}
   /**
    * Kept as a separate object from the brush behind get_Aqua, so holders of one never see flag
    * changes made on the other.
    */
   private final static Brush cyan = new SolidBrush(color.get_Cyan());
  public static Brush get_Cyan() {cyan.disposeFlag=false;return cyan;}
   private final static Brush darkBlue = new SolidBrush(color.get_DarkBlue());
  public static Brush get_DarkBlue() {darkBlue.disposeFlag=false;return darkBlue;}
   private final static Brush darkCyan = new SolidBrush(color.get_DarkCyan());
  public static Brush get_DarkCyan() {darkCyan.disposeFlag=false;return darkCyan;}
   private final static Brush darkGoldenrod = new SolidBrush(color.get_DarkGoldenrod());
  public static Brush get_DarkGoldenrod() {darkGoldenrod.disposeFlag=false;return darkGoldenrod;}
   private final static Brush darkGray = new SolidBrush(color.get_DarkGray());
  /**
   * Each shade in the gray family (DarkGray, DimGray, Gray, LightGray, SlateGray and the rest) has
   * its own field and object, so resetting one gray's flag leaves the others as they were.
   */
  public static Brush get_DarkGray() {darkGray.disposeFlag=false;return darkGray;}
   private final static Brush darkGreen = new SolidBrush(color.get_DarkGreen());
  public static Brush get_DarkGreen() {darkGreen.disposeFlag=false;return darkGreen;}
   private final static Brush darkKhaki = new SolidBrush(color.get_DarkKhaki());
  public static Brush get_DarkKhaki() {darkKhaki.disposeFlag=false;return darkKhaki;}
   private final static Brush darkMagenta = new SolidBrush(color.get_DarkMagenta());
  public static Brush get_DarkMagenta() {darkMagenta.disposeFlag=false;return darkMagenta;}
   private final static Brush darkOliveGreen = new SolidBrush(color.get_DarkOliveGreen());
  public static Brush get_DarkOliveGreen() {darkOliveGreen.disposeFlag=false;return darkOliveGreen;}
   private final static Brush darkOrange = new SolidBrush(color.get_DarkOrange());
  public static Brush get_DarkOrange() {darkOrange.disposeFlag=false;return darkOrange;}
   private final static Brush darkOrchid = new SolidBrush(color.get_DarkOrchid());
  public static Brush get_DarkOrchid() {darkOrchid.disposeFlag=false;return darkOrchid;}
   private final static Brush darkRed = new SolidBrush(color.get_DarkRed());
  public static Brush get_DarkRed() {darkRed.disposeFlag=false;return darkRed;}
   private final static Brush darkSalmon = new SolidBrush(color.get_DarkSalmon());
  public static Brush get_DarkSalmon() {darkSalmon.disposeFlag=false;return darkSalmon;}
   private final static Brush darkSeaGreen = new SolidBrush(color.get_DarkSeaGreen());
  public static Brush get_DarkSeaGreen() {darkSeaGreen.disposeFlag=false;return darkSeaGreen;}
   private final static Brush darkSlateBlue = new SolidBrush(color.get_DarkSlateBlue());
  public static Brush get_DarkSlateBlue() {darkSlateBlue.disposeFlag=false;return darkSlateBlue;}
   private final static Brush darkSlateGray = new SolidBrush(color.get_DarkSlateGray());
  /**
   * The field is final, which fixes the reference but not the object's contents; disposeFlag and
   * any other mutable state on the brush can still change and is shared by every caller.
   */
  public static Brush get_DarkSlateGray() {darkSlateGray.disposeFlag=false;return darkSlateGray;}
   private final static Brush darkTurquoise = new SolidBrush(color.get_DarkTurquoise());
  public static Brush get_DarkTurquoise() {darkTurquoise.disposeFlag=false;return darkTurquoise;}
   private final static Brush darkViolet = new SolidBrush(color.get_DarkViolet());
  public static Brush get_DarkViolet() {darkViolet.disposeFlag=false;return darkViolet;}
   private final static Brush deepPink = new SolidBrush(color.get_DeepPink());
  public static Brush get_DeepPink() {deepPink.disposeFlag=false;return deepPink;}
   private final static Brush deepSkyBlue = new SolidBrush(color.get_DeepSkyBlue());
  public static Brush get_DeepSkyBlue() {deepSkyBlue.disposeFlag=false;return deepSkyBlue;}
   private final static Brush dimGray = new SolidBrush(color.get_DimGray());
  public static Brush get_DimGray() {dimGray.disposeFlag=false;return dimGray;}
   private final static Brush dodgerBlue = new SolidBrush(color.get_DodgerBlue());
  public static Brush get_DodgerBlue() {dodgerBlue.disposeFlag=false;return dodgerBlue;}
   private final static Brush firebrick = new SolidBrush(color.get_Firebrick());
  public static Brush get_Firebrick() {firebrick.disposeFlag=false;return firebrick;}
   private final static Brush floralWhite = new SolidBrush(color.get_FloralWhite());
  public static Brush get_FloralWhite() {floralWhite.disposeFlag=false;return floralWhite;}
   private final static Brush forestGreen = new SolidBrush(color.get_ForestGreen());
  public static Brush get_ForestGreen() {forestGreen.disposeFlag=false;return forestGreen;}
   private final static Brush fuchsia = new SolidBrush(color.get_Fuchsia());
  /**
   * Distinct from the brush returned by get_Magenta, because each color name has its own field and
   * SolidBrush instance.
   */
  public static Brush get_Fuchsia() {fuchsia.disposeFlag=false;return fuchsia;}
   private final static Brush gainsboro = new SolidBrush(color.get_Gainsboro());
  public static Brush get_Gainsboro() {gainsboro.disposeFlag=false;return gainsboro;}
   private final static Brush ghostWhite = new SolidBrush(color.get_GhostWhite());
  public static Brush get_GhostWhite() {ghostWhite.disposeFlag=false;return ghostWhite;}
   private final static Brush gold = new SolidBrush(color.get_Gold());
  public static Brush get_Gold() {gold.disposeFlag=false;return gold;}
   private final static Brush goldenrod = new SolidBrush(color.get_Goldenrod());
  public static Brush get_Goldenrod() {goldenrod.disposeFlag=false;return goldenrod;}
   private final static Brush gray = new SolidBrush(color.get_Gray());
  public static Brush get_Gray() {gray.disposeFlag=false;return gray;}
   private final static Brush green = new SolidBrush(color.get_Green());
  public static Brush get_Green() {green.disposeFlag=false;return green;}
   private final static Brush greenYellow = new SolidBrush(color.get_GreenYellow());
  /**
   * A getter's result never depends on which getters were called before it. Calling get_Green and
   * then this one, or the reverse, gives the same two objects, each with its flag set to false.
   */
  public static Brush get_GreenYellow() {greenYellow.disposeFlag=false;return greenYellow;}
   private final static Brush honeydew = new SolidBrush(color.get_Honeydew());
  public static Brush get_Honeydew() {honeydew.disposeFlag=false;return honeydew;}
   private final static Brush hotPink = new SolidBrush(color.get_HotPink());
  public static Brush get_HotPink() {hotPink.disposeFlag=false;return hotPink;}
   private final static Brush indianRed = new SolidBrush(color.get_IndianRed());
  public static Brush get_IndianRed() {indianRed.disposeFlag=false;return indianRed;}
   private final static Brush indigo = new SolidBrush(color.get_Indigo());
  public static Brush get_Indigo() {indigo.disposeFlag=false;return indigo;}
   private final static Brush ivory = new SolidBrush(color.get_Ivory());
  public static Brush get_Ivory() {ivory.disposeFlag=false;return ivory;}
   private final static Brush khaki = new SolidBrush(color.get_Khaki());
  public static Brush get_Khaki() {khaki.disposeFlag=false;return khaki;}
   private final static Brush lavender = new SolidBrush(color.get_Lavender());
  public static Brush get_Lavender() {lavender.disposeFlag=false;return lavender;}
   private final static Brush lavenderBlush = new SolidBrush(color.get_LavenderBlush());
  public static Brush get_LavenderBlush() {lavenderBlush.disposeFlag=false;return lavenderBlush;}
   private final static Brush lawnGreen = new SolidBrush(color.get_LawnGreen());
  public static Brush get_LawnGreen() {lawnGreen.disposeFlag=false;return lawnGreen;}
   private final static Brush lemonChiffon = new SolidBrush(color.get_LemonChiffon());
  public static Brush get_LemonChiffon() {lemonChiffon.disposeFlag=false;return lemonChiffon;}
   private final static Brush lightBlue = new SolidBrush(color.get_LightBlue());
  public static Brush get_LightBlue() {lightBlue.disposeFlag=false;return lightBlue;}
   private final static Brush lightCoral = new SolidBrush(color.get_LightCoral());
  public static Brush get_LightCoral() {lightCoral.disposeFlag=false;return lightCoral;}
   private final static Brush lightCyan = new SolidBrush(color.get_LightCyan());
  public static Brush get_LightCyan() {lightCyan.disposeFlag=false;return lightCyan;}
   private final static Brush lightGoldenrodYellow = new SolidBrush(color.get_LightGoldenrodYellow());
  public static Brush get_LightGoldenrodYellow() {lightGoldenrodYellow.disposeFlag=false;return lightGoldenrodYellow;}
   private final static Brush lightGray = new SolidBrush(color.get_LightGray());
  /**
   * Like every getter, this one never returns null once initialization has completed, since the
   * final field was assigned a new SolidBrush before any getter could run.
   */
  public static Brush get_LightGray() {lightGray.disposeFlag=false;return lightGray;}
   private final static Brush lightGreen = new SolidBrush(color.get_LightGreen());
  public static Brush get_LightGreen() {lightGreen.disposeFlag=false;return lightGreen;}
   private final static Brush lightPink = new SolidBrush(color.get_LightPink());
  public static Brush get_LightPink() {lightPink.disposeFlag=false;return lightPink;}
   private final static Brush lightSalmon = new SolidBrush(color.get_LightSalmon());
  public static Brush get_LightSalmon() {lightSalmon.disposeFlag=false;return lightSalmon;}
   private final static Brush lightSeaGreen = new SolidBrush(color.get_LightSeaGreen());
  public static Brush get_LightSeaGreen() {lightSeaGreen.disposeFlag=false;return lightSeaGreen;}
   private final static Brush lightSkyBlue = new SolidBrush(color.get_LightSkyBlue());
  public static Brush get_LightSkyBlue() {lightSkyBlue.disposeFlag=false;return lightSkyBlue;}
   private final static Brush lightSlateGray = new SolidBrush(color.get_LightSlateGray());
  public static Brush get_LightSlateGray() {lightSlateGray.disposeFlag=false;return lightSlateGray;}
   private final static Brush lightSteelBlue = new SolidBrush(color.get_LightSteelBlue());
  public static Brush get_LightSteelBlue() {lightSteelBlue.disposeFlag=false;return lightSteelBlue;}
   private final static Brush lightYellow = new SolidBrush(color.get_LightYellow());
  public static Brush get_LightYellow() {lightYellow.disposeFlag=false;return lightYellow;}
   private final static Brush lime = new SolidBrush(color.get_Lime());
  public static Brush get_Lime() {lime.disposeFlag=false;return lime;}
   private final static Brush limeGreen = new SolidBrush(color.get_LimeGreen());
  public static Brush get_LimeGreen() {limeGreen.disposeFlag=false;return limeGreen;}
   private final static Brush linen = new SolidBrush(color.get_Linen());
  public static Brush get_Linen() {linen.disposeFlag=false;return linen;}
   private final static Brush magenta = new SolidBrush(color.get_Magenta());
  /**
   * Separate from the brush behind get_Fuchsia, so the two can hold different disposeFlag values
   * until each is fetched again.
   */
  public static Brush get_Magenta() {magenta.disposeFlag=false;return magenta;}
   private final static Brush maroon = new SolidBrush(color.get_Maroon());
  public static Brush get_Maroon() {maroon.disposeFlag=false;return maroon;}
   private final static Brush mediumAquamarine = new SolidBrush(color.get_MediumAquamarine());
  public static Brush get_MediumAquamarine() {mediumAquamarine.disposeFlag=false;return mediumAquamarine;}
   private final static Brush mediumBlue = new SolidBrush(color.get_MediumBlue());
  public static Brush get_MediumBlue() {mediumBlue.disposeFlag=false;return mediumBlue;}
   private final static Brush mediumOrchid = new SolidBrush(color.get_MediumOrchid());
  public static Brush get_MediumOrchid() {mediumOrchid.disposeFlag=false;return mediumOrchid;}
   private final static Brush mediumPurple = new SolidBrush(color.get_MediumPurple());
  public static Brush get_MediumPurple() {mediumPurple.disposeFlag=false;return mediumPurple;}
   private final static Brush mediumSeaGreen = new SolidBrush(color.get_MediumSeaGreen());
  public static Brush get_MediumSeaGreen() {mediumSeaGreen.disposeFlag=false;return mediumSeaGreen;}
   private final static Brush mediumSlateBlue = new SolidBrush(color.get_MediumSlateBlue());
  public static Brush get_MediumSlateBlue() {mediumSlateBlue.disposeFlag=false;return mediumSlateBlue;}
   private final static Brush mediumSpringGreen = new SolidBrush(color.get_MediumSpringGreen());
  public static Brush get_MediumSpringGreen() {mediumSpringGreen.disposeFlag=false;return mediumSpringGreen;}
   private final static Brush mediumTurquoise = new SolidBrush(color.get_MediumTurquoise());
  public static Brush get_MediumTurquoise() {mediumTurquoise.disposeFlag=false;return mediumTurquoise;}
   private final static Brush mediumVioletRed = new SolidBrush(color.get_MediumVioletRed());
  public static Brush get_MediumVioletRed() {mediumVioletRed.disposeFlag=false;return mediumVioletRed;}
   private final static Brush midnightBlue = new SolidBrush(color.get_MidnightBlue());
  public static Brush get_MidnightBlue() {midnightBlue.disposeFlag=false;return midnightBlue;}
   private final static Brush mintCream = new SolidBrush(color.get_MintCream());
  public static Brush get_MintCream() {mintCream.disposeFlag=false;return mintCream;}
   private final static Brush mistyRose = new SolidBrush(color.get_MistyRose());
  /**
   * A caller that wants a brush it alone controls cannot get one here; every call returns the
   * shared instance, so any state a caller sets on it is visible to all other users of this color.
   */
  public static Brush get_MistyRose() {mistyRose.disposeFlag=false;return mistyRose;}
   private final static Brush moccasin = new SolidBrush(color.get_Moccasin());
  public static Brush get_Moccasin() {moccasin.disposeFlag=false;return moccasin;}
   private final static Brush navajoWhite = new SolidBrush(color.get_NavajoWhite());
  public static Brush get_NavajoWhite() {navajoWhite.disposeFlag=false;return navajoWhite;}
   private final static Brush navy = new SolidBrush(color.get_Navy());
  public static Brush get_Navy() {navy.disposeFlag=false;return navy;}
   private final static Brush oldLace = new SolidBrush(color.get_OldLace());
  public static Brush get_OldLace() {oldLace.disposeFlag=false;return oldLace;}
   private final static Brush olive = new SolidBrush(color.get_Olive());
  public static Brush get_Olive() {olive.disposeFlag=false;return olive;}
   private final static Brush oliveDrab = new SolidBrush(color.get_OliveDrab());
  public static Brush get_OliveDrab() {oliveDrab.disposeFlag=false;return oliveDrab;}
   private final static Brush orange = new SolidBrush(color.get_Orange());
  public static Brush get_Orange() {orange.disposeFlag=false;return orange;}
   private final static Brush orangeRed = new SolidBrush(color.get_OrangeRed());
  public static Brush get_OrangeRed() {orangeRed.disposeFlag=false;return orangeRed;}
   private final static Brush orchid = new SolidBrush(color.get_Orchid());
  public static Brush get_Orchid() {orchid.disposeFlag=false;return orchid;}
   private final static Brush paleGoldenrod = new SolidBrush(color.get_PaleGoldenrod());
  public static Brush get_PaleGoldenrod() {paleGoldenrod.disposeFlag=false;return paleGoldenrod;}
   private final static Brush paleGreen = new SolidBrush(color.get_PaleGreen());
  public static Brush get_PaleGreen() {paleGreen.disposeFlag=false;return paleGreen;}
   private final static Brush paleTurquoise = new SolidBrush(color.get_PaleTurquoise());
  /**
   * Each getter sets the flag on its own field only. Reading get_PaleTurquoise resets that one
   * brush and leaves, for example, the brush behind get_Turquoise untouched.
   */
  public static Brush get_PaleTurquoise() {paleTurquoise.disposeFlag=false;return paleTurquoise;}
   private final static Brush paleVioletRed = new SolidBrush(color.get_PaleVioletRed());
  public static Brush get_PaleVioletRed() {paleVioletRed.disposeFlag=false;return paleVioletRed;}
   private final static Brush papayaWhip = new SolidBrush(color.get_PapayaWhip());
  public static Brush get_PapayaWhip() {papayaWhip.disposeFlag=false;return papayaWhip;}
   private final static Brush peachPuff = new SolidBrush(color.get_PeachPuff());
  public static Brush get_PeachPuff() {peachPuff.disposeFlag=false;return peachPuff;}
   private final static Brush peru = new SolidBrush(color.get_Peru());
  public static Brush get_Peru() {peru.disposeFlag=false;return peru;}
   private final static Brush pink = new SolidBrush(color.get_Pink());
  public static Brush get_Pink() {pink.disposeFlag=false;return pink;}
   private final static Brush plum = new SolidBrush(color.get_Plum());
  public static Brush get_Plum() {plum.disposeFlag=false;return plum;}
   private final static Brush powderBlue = new SolidBrush(color.get_PowderBlue());
  public static Brush get_PowderBlue() {powderBlue.disposeFlag=false;return powderBlue;}
   private final static Brush purple = new SolidBrush(color.get_Purple());
  public static Brush get_Purple() {purple.disposeFlag=false;return purple;}
   private final static Brush red = new SolidBrush(color.get_Red());
  /**
   * Reading the brush resets its flag even if the caller never uses it, so a lookup alone is
   * enough to clear a true flag on the shared brush.
   */
  public static Brush get_Red() {red.disposeFlag=false;return red;}
   private final static Brush rosyBrown = new SolidBrush(color.get_RosyBrown());
  public static Brush get_RosyBrown() {rosyBrown.disposeFlag=false;return rosyBrown;}
   private final static Brush royalBlue = new SolidBrush(color.get_RoyalBlue());
  public static Brush get_RoyalBlue() {royalBlue.disposeFlag=false;return royalBlue;}
   private final static Brush saddleBrown = new SolidBrush(color.get_SaddleBrown());
  public static Brush get_SaddleBrown() {saddleBrown.disposeFlag=false;return saddleBrown;}
   private final static Brush salmon = new SolidBrush(color.get_Salmon());
  public static Brush get_Salmon() {salmon.disposeFlag=false;return salmon;}
   private final static Brush sandyBrown = new SolidBrush(color.get_SandyBrown());
  public static Brush get_SandyBrown() {sandyBrown.disposeFlag=false;return sandyBrown;}
   private final static Brush seaGreen = new SolidBrush(color.get_SeaGreen());
  public static Brush get_SeaGreen() {seaGreen.disposeFlag=false;return seaGreen;}
   private final static Brush seaShell = new SolidBrush(color.get_SeaShell());
  public static Brush get_SeaShell() {seaShell.disposeFlag=false;return seaShell;}
   private final static Brush sienna = new SolidBrush(color.get_Sienna());
  public static Brush get_Sienna() {sienna.disposeFlag=false;return sienna;}
   private final static Brush silver = new SolidBrush(color.get_Silver());
  /**
   * The flag reset and the return happen in one expression body with no condition, so the result
   * is the same for every call. If the flag was false it stays false; if it was true it becomes
   * false.
   */
  public static Brush get_Silver() {silver.disposeFlag=false;return silver;}
   private final static Brush skyBlue = new SolidBrush(color.get_SkyBlue());
  public static Brush get_SkyBlue() {skyBlue.disposeFlag=false;return skyBlue;}
   private final static Brush slateBlue = new SolidBrush(color.get_SlateBlue());
  public static Brush get_SlateBlue() {slateBlue.disposeFlag=false;return slateBlue;}
   private final static Brush slateGray = new SolidBrush(color.get_SlateGray());
  public static Brush get_SlateGray() {slateGray.disposeFlag=false;return slateGray;}
   private final static Brush snow = new SolidBrush(color.get_Snow());
  public static Brush get_Snow() {snow.disposeFlag=false;return snow;}
   private final static Brush springGreen = new SolidBrush(color.get_SpringGreen());
  /**
   * Concurrent callers all store the same value, false, so the order in which their writes land
   * does not change the value this getter leaves behind.
   */
  public static Brush get_SpringGreen() {springGreen.disposeFlag=false;return springGreen;}
   private final static Brush steelBlue = new SolidBrush(color.get_SteelBlue());
  public static Brush get_SteelBlue() {steelBlue.disposeFlag=false;return steelBlue;}
   private final static Brush tan = new SolidBrush(color.get_Tan());
  public static Brush get_Tan() {tan.disposeFlag=false;return tan;}
   private final static Brush teal = new SolidBrush(color.get_Teal());
  public static Brush get_Teal() {teal.disposeFlag=false;return teal;}
   private final static Brush thistle = new SolidBrush(color.get_Thistle());
  public static Brush get_Thistle() {thistle.disposeFlag=false;return thistle;}
   private final static Brush tomato = new SolidBrush(color.get_Tomato());
  public static Brush get_Tomato() {tomato.disposeFlag=false;return tomato;}
   private final static Brush turquoise = new SolidBrush(color.get_Turquoise());
  public static Brush get_Turquoise() {turquoise.disposeFlag=false;return turquoise;}
   private final static Brush violet = new SolidBrush(color.get_Violet());
  public static Brush get_Violet() {violet.disposeFlag=false;return violet;}
   private final static Brush wheat = new SolidBrush(color.get_Wheat());
  public static Brush get_Wheat() {wheat.disposeFlag=false;return wheat;}
   private final static Brush white = new SolidBrush(color.get_White());
  /**
   * The brush is created when the class is initialized, not on the first call to this getter, so
   * any failure in its construction surfaces on first use of any color, not only of this one.
   */
  public static Brush get_White() {white.disposeFlag=false;return white;}
   private final static Brush whiteSmoke = new SolidBrush(color.get_WhiteSmoke());
  public static Brush get_WhiteSmoke() {whiteSmoke.disposeFlag=false;return whiteSmoke;}
   private final static Brush yellow = new SolidBrush(color.get_Yellow());
  public static Brush get_Yellow() {yellow.disposeFlag=false;return yellow;}
   private final static Brush yellowGreen = new SolidBrush(color.get_YellowGreen());
  /**
   * Last pair in the table. A new color needs both a private static final SolidBrush field built
   * from its `color` accessor and a getter that resets disposeFlag, or its brush would come back
   * with whatever flag a former holder left.
   */
  public static Brush get_YellowGreen() {yellowGreen.disposeFlag=false;return yellowGreen;}
}
