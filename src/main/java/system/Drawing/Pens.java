package system.Drawing;

/**
 * Предоставляет объекты Pen для стандартных цветов. Этот класс не может быть наследован.
 * 
 */
public final class Pens {
	/**
	 * This public constant is a compile-time String. Code in other classes that reads it gets the
	 * value copied in when that code is compiled, so changing it here only reaches callers once
	 * they are rebuilt.
	 */
	public static final String AN_iNET = "system.drawing";
	/**
	 * All 141 fields start null, and here null only means "not built yet". Each getter fills its
	 * own field on its first call and then returns that object for good. Nothing in this class
	 * ever sets a field back to null, so a built pen stays cached for as long as the class is
	 * loaded. With calls from a single thread this class makes at most 141 Pen objects in one run,
	 * one per field. That holds only while each getter reads and writes just its own field.
	 */
	private static Pen aliceBlue = null;
	private static Pen antiqueWhite = null;
	private static Pen aqua = null;
	private static Pen aquamarine = null;
	private static Pen azure = null;
	private static Pen beige = null;
	private static Pen bisque = null;
	private static Pen black = null;
	private static Pen blanchedAlmond = null;
	private static Pen blue = null;
	private static Pen blueViolet = null;
	private static Pen brown = null;
	private static Pen burlyWood = null;
	private static Pen cadetBlue = null;
	private static Pen chartreuse = null;
	private static Pen chocolate = null;
	/**
	 * This field backs get_Coral, even though its name differs from the color's. A search over the
	 * fields for "coral" will not find it. The null check, the assignment and the return in
	 * get_Coral all use this field, so a rename has to change all three together.
	 */
	private static Pen choral = null;
	private static Pen cornflowerBlue = null;
	private static Pen cornsilk = null;
	private static Pen crimson = null;
	private static Pen cyan = null;
	private static Pen darkBlue = null;
	private static Pen darkCyan = null;
	private static Pen darkGoldenrod = null;
	private static Pen darkGray = null;
	private static Pen darkGreen = null;
	private static Pen darkKhaki = null;
	private static Pen darkMagenta = null;
	private static Pen darkOliveGreen = null;
	private static Pen darkOrange = null;
	private static Pen darkOrchid = null;
	private static Pen darkRed = null;
	private static Pen darkSalmon = null;
	private static Pen darkSeaGreen = null;
	private static Pen darkSlateBlue = null;
	private static Pen darkSlateGray = null;
	private static Pen darkTurquoise = null;
	private static Pen darkViolet = null;
	private static Pen deepPink = null;
	private static Pen deepSkyBlue = null;
	private static Pen dimGray = null;
	private static Pen dodgerBlue = null;
	private static Pen firebrick = null;
	private static Pen floralWhite = null;
	private static Pen forestGreen = null;
	/**
	 * This field backs get_Fuchsia, and its spelling differs from the color and getter names. Only
	 * get_Fuchsia reads or writes it, in its check, its assignment and its return.
	 */
	private static Pen fuchia = null;
	private static Pen gainsboro = null;
	private static Pen ghostWhite = null;
	private static Pen gold = null;
	private static Pen goldenrod = null;
	private static Pen gray = null;
	private static Pen green = null;
	private static Pen greenYellow = null;
	private static Pen honeydew = null;
	private static Pen hotPink = null;
	private static Pen indianRed = null;
	private static Pen indigo = null;
	private static Pen ivory = null;
	private static Pen khaki = null;
	private static Pen lavender = null;
	private static Pen lavenderBlush = null;
	private static Pen lawnGreen = null;
	private static Pen lemonChiffon = null;
	private static Pen lightBlue = null;
	private static Pen lightCoral = null;
	private static Pen lightCyan = null;
	private static Pen lightGoldenrodYellow = null;
	/**
	 * The fields are in near-alphabetical order by color name, with LightGreen before LightGray.
	 * The order has no effect, because each getter touches only its own field. A new color needs a
	 * new null field and a getter that checks, fills and returns that field alone.
	 */
	private static Pen lightGreen = null;
	private static Pen lightGray = null;
	private static Pen lightPink = null;
	private static Pen lightSalmon = null;
	private static Pen lightSeaGreen = null;
	private static Pen lightSkyBlue = null;
	private static Pen lightSlateGray = null;
	private static Pen lightSteelBlue = null;
	private static Pen lightYellow = null;
	private static Pen lime = null;
	private static Pen limeGreen = null;
	private static Pen linen = null;
	private static Pen magenta = null;
	private static Pen maroon = null;
	private static Pen mediumAquamarine = null;
	private static Pen mediumBlue = null;
	private static Pen mediumOrchid = null;
	private static Pen mediumPurple = null;
	private static Pen mediumSeaGreen = null;
	private static Pen mediumSlateBlue = null;
	private static Pen mediumSpringGreen = null;
	private static Pen mediumTurquoise = null;
	private static Pen mediumVioletRed = null;
	private static Pen midnightBlue = null;
	private static Pen mintCream = null;
	private static Pen mistyRose = null;
	private static Pen moccasin = null;
	private static Pen navajoWhite = null;
	private static Pen navy = null;
	private static Pen oldLace = null;
	private static Pen olive = null;
	private static Pen oliveDrab = null;
	private static Pen orange = null;
	private static Pen orangeRed = null;
	private static Pen orchid = null;
	private static Pen paleGoldenrod = null;
	private static Pen paleGreen = null;
	private static Pen paleTurquoise = null;
	private static Pen paleVioletRed = null;
	private static Pen papayaWhip = null;
	private static Pen peachPuff = null;
	private static Pen peru = null;
	private static Pen pink = null;
	private static Pen plum = null;
	private static Pen powderBlue = null;
	private static Pen purple = null;
	private static Pen red = null;
	private static Pen rosyBrown = null;
	private static Pen royalBlue = null;
	private static Pen saddleBrown = null;
	private static Pen salmon = null;
	private static Pen sandyBrown = null;
	private static Pen seaGreen = null;
	private static Pen seaShell = null;
	private static Pen sienna = null;
	private static Pen silver = null;
	private static Pen skyBlue = null;
	private static Pen slateBlue = null;
	private static Pen slateGray = null;
	private static Pen snow = null;
	private static Pen springGreen = null;
	private static Pen steelBlue = null;
	private static Pen tan = null;
	private static Pen teal = null;
	private static Pen thistle = null;
	private static Pen tomato = null;
	/**
	 * Transparent gets no special handling here. Its pen is built and cached exactly like the
	 * other colors, from whatever color.get_Transparent() returns on the first call.
	 */
	private static Pen transparent = null;
	private static Pen turquoise = null;
	private static Pen violet = null;
	private static Pen wheat = null;
	private static Pen white = null;
	private static Pen whiteSmoke = null;
	private static Pen yellow = null;
	private static Pen yellowGreen = null;

	/**
	 * Определяет перо, цвет которого имеет значение AliceBlue.
	 */
	public static Pen get_AliceBlue() {
		// This null check is what makes the pen lazy: color.get_AliceBlue() and the Pen
		// constructor run only while the field is still null, so later calls skip both. If either
		// of them throws, the assignment never happens and the field stays null. The exception
		// reaches the caller, and the next call tries again from scratch. Every getter below
		// follows this same pattern with its own field.
		if (aliceBlue == null)
			aliceBlue = new Pen(color.get_AliceBlue());
		// Every call after the first returns this same object, so get_AliceBlue() ==
		// get_AliceBlue() holds once the pen exists. The pen is shared with every other caller. If
		// Pen can be changed, a change made through it by one caller is seen by all later callers
		// of this getter. A caller that needs different settings needs its own Pen rather than
		// this one.
		return aliceBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение AntiqueWhite.
	 */
	public static Pen get_AntiqueWhite() {
		if (antiqueWhite == null)
			antiqueWhite = new Pen(color.get_AntiqueWhite());
		return antiqueWhite;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Aqua.
	 */
	public static Pen get_Aqua() {
		if (aqua == null)
			aqua = new Pen(color.get_Aqua());
		return aqua;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Aquamarine.
	 */
	public static Pen get_Aquamarine() {
		if (aquamarine == null)
			aquamarine = new Pen(color.get_Aquamarine());
		return aquamarine;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Azure.
	 */
	public static Pen get_Azure() {
		if (azure == null)
			azure = new Pen(color.get_Azure());
		return azure;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Beige.
	 */
	public static Pen get_Beige() {
		if (beige == null)
			beige = new Pen(color.get_Beige());
		return beige;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Bisque.
	 */
	public static Pen get_Bisque() {
		if (bisque == null)
			bisque = new Pen(color.get_Bisque());
		return bisque;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Black.
	 */
	public static Pen get_Black() {
		if (black == null)
			black = new Pen(color.get_Black());
		return black;
	}

	/**
	 * Определяет перо, цвет которого имеет значение BlanchedAlmond.
	 */
	public static Pen get_BlanchedAlmond() {
		if (blanchedAlmond == null)
			blanchedAlmond = new Pen(color.get_BlanchedAlmond());
		return blanchedAlmond;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Blue.
	 */
	public static Pen get_Blue() {
		if (blue == null)
			blue = new Pen(color.get_Blue());
		return blue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение BlueViolet.
	 */
	public static Pen get_BlueViolet() {
		if (blueViolet == null)
			blueViolet = new Pen(color.get_BlueViolet());
		return blueViolet;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Brown.
	 */
	public static Pen get_Brown() {
		if (brown == null)
			brown = new Pen(color.get_Brown());
		return brown;
	}

	/**
	 * Определяет перо, цвет которого имеет значение BurlyWood.
	 */
	public static Pen get_BurlyWood() {
		if (burlyWood == null)
			burlyWood = new Pen(color.get_BurlyWood());
		return burlyWood;
	}

	/**
	 * Определяет перо, цвет которого имеет значение CadetBlue.
	 */
	public static Pen get_CadetBlue() {
		if (cadetBlue == null)
			cadetBlue = new Pen(color.get_CadetBlue());
		return cadetBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Chartreuse.
	 */
	public static Pen get_Chartreuse() {
		if (chartreuse == null)
			chartreuse = new Pen(color.get_Chartreuse());
		return chartreuse;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Chocolate.
	 */
	public static Pen get_Chocolate() {
		if (chocolate == null)
			chocolate = new Pen(color.get_Chocolate());
		return chocolate;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Coral.
	 */
	public static Pen get_Coral() {
		// The cached pen lives in the field choral, not in a field named after Coral. The check,
		// the assignment and the return must keep naming the same field. If they named different
		// fields, the test would never see the cached pen and a new Pen would be built on every
		// call.
		if (choral == null)
			choral = new Pen(color.get_Coral());
		return choral;
	}

	/**
	 * Определяет перо, цвет которого имеет значение CornflowerBlue.
	 */
	public static Pen get_CornflowerBlue() {
		if (cornflowerBlue == null)
			cornflowerBlue = new Pen(color.get_CornflowerBlue());
		return cornflowerBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Cornsilk.
	 */
	public static Pen get_Cornsilk() {
		if (cornsilk == null)
			cornsilk = new Pen(color.get_Cornsilk());
		return cornsilk;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Crimson.
	 */
	public static Pen get_Crimson() {
		if (crimson == null)
			crimson = new Pen(color.get_Crimson());
		return crimson;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Cyan.
	 */
	public static Pen get_Cyan() {
		if (cyan == null)
			cyan = new Pen(color.get_Cyan());
		return cyan;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkBlue.
	 */
	public static Pen get_DarkBlue() {
		if (darkBlue == null)
			darkBlue = new Pen(color.get_DarkBlue());
		return darkBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkCyan.
	 */
	public static Pen get_DarkCyan() {
		if (darkCyan == null)
			darkCyan = new Pen(color.get_DarkCyan());
		return darkCyan;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkGoldenrod.
	 */
	public static Pen get_DarkGoldenrod() {
		if (darkGoldenrod == null)
			darkGoldenrod = new Pen(color.get_DarkGoldenrod());
		return darkGoldenrod;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkGray.
	 */
	public static Pen get_DarkGray() {
		if (darkGray == null)
			darkGray = new Pen(color.get_DarkGray());
		return darkGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkGreen.
	 */
	public static Pen get_DarkGreen() {
		if (darkGreen == null)
			darkGreen = new Pen(color.get_DarkGreen());
		return darkGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkKhaki.
	 */
	public static Pen get_DarkKhaki() {
		if (darkKhaki == null)
			darkKhaki = new Pen(color.get_DarkKhaki());
		return darkKhaki;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkMagenta.
	 */
	public static Pen get_DarkMagenta() {
		if (darkMagenta == null)
			darkMagenta = new Pen(color.get_DarkMagenta());
		return darkMagenta;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkOliveGreen.
	 */
	public static Pen get_DarkOliveGreen() {
		if (darkOliveGreen == null)
			darkOliveGreen = new Pen(color.get_DarkOliveGreen());
		return darkOliveGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkOrange.
	 */
	public static Pen get_DarkOrange() {
		if (darkOrange == null)
			darkOrange = new Pen(color.get_DarkOrange());
		return darkOrange;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkOrchid.
	 */
	public static Pen get_DarkOrchid() {
		if (darkOrchid == null)
			darkOrchid = new Pen(color.get_DarkOrchid());
		return darkOrchid;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkRed.
	 */
	public static Pen get_DarkRed() {
		if (darkRed == null)
			darkRed = new Pen(color.get_DarkRed());
		return darkRed;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkSalmon.
	 */
	public static Pen get_DarkSalmon() {
		if (darkSalmon == null)
			darkSalmon = new Pen(color.get_DarkSalmon());
		return darkSalmon;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkSeaGreen.
	 */
	public static Pen get_DarkSeaGreen() {
		if (darkSeaGreen == null)
			darkSeaGreen = new Pen(color.get_DarkSeaGreen());
		return darkSeaGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkSlateBlue.
	 */
	public static Pen get_DarkSlateBlue() {
		if (darkSlateBlue == null)
			darkSlateBlue = new Pen(color.get_DarkSlateBlue());
		return darkSlateBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkSlateGray.
	 */
	public static Pen get_DarkSlateGray() {
		if (darkSlateGray == null)
			darkSlateGray = new Pen(color.get_DarkSlateGray());
		return darkSlateGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkTurquoise.
	 */
	public static Pen get_DarkTurquoise() {
		if (darkTurquoise == null)
			darkTurquoise = new Pen(color.get_DarkTurquoise());
		return darkTurquoise;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DarkViolet.
	 */
	public static Pen get_DarkViolet() {
		if (darkViolet == null)
			darkViolet = new Pen(color.get_DarkViolet());
		return darkViolet;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DeepPink.
	 */
	public static Pen get_DeepPink() {
		if (deepPink == null)
			deepPink = new Pen(color.get_DeepPink());
		return deepPink;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DeepSkyBlue.
	 */
	public static Pen get_DeepSkyBlue() {
		if (deepSkyBlue == null)
			deepSkyBlue = new Pen(color.get_DeepSkyBlue());
		return deepSkyBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DimGray.
	 */
	public static Pen get_DimGray() {
		if (dimGray == null)
			dimGray = new Pen(color.get_DimGray());
		return dimGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение DodgerBlue.
	 */
	public static Pen get_DodgerBlue() {
		if (dodgerBlue == null)
			dodgerBlue = new Pen(color.get_DodgerBlue());
		return dodgerBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Firebrick.
	 */
	public static Pen get_Firebrick() {
		if (firebrick == null)
			firebrick = new Pen(color.get_Firebrick());
		return firebrick;
	}

	/**
	 * Определяет перо, цвет которого имеет значение FloralWhite.
	 */
	public static Pen get_FloralWhite() {
		if (floralWhite == null)
			floralWhite = new Pen(color.get_FloralWhite());
		return floralWhite;
	}

	/**
	 * Определяет перо, цвет которого имеет значение ForestGreen.
	 */
	public static Pen get_ForestGreen() {
		if (forestGreen == null)
			forestGreen = new Pen(color.get_ForestGreen());
		return forestGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Fuchsia.
	 */
	public static Pen get_Fuchsia() {
		// The cached pen lives in the field fuchia, so the check, the assignment and the return
		// must all name that field. If one of them named a different field, the caching would
		// quietly stop working and each call would make a new Pen.
		if (fuchia == null)
			fuchia = new Pen(color.get_Fuchsia());
		return fuchia;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Gainsboro.
	 */
	public static Pen get_Gainsboro() {
		if (gainsboro == null)
			gainsboro = new Pen(color.get_Gainsboro());
		return gainsboro;
	}

	/**
	 * Определяет перо, цвет которого имеет значение GhostWhite.
	 */
	public static Pen get_GhostWhite() {
		if (ghostWhite == null)
			ghostWhite = new Pen(color.get_GhostWhite());
		return ghostWhite;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Gold.
	 */
	public static Pen get_Gold() {
		if (gold == null)
			gold = new Pen(color.get_Gold());
		return gold;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Goldenrod.
	 */
	public static Pen get_Goldenrod() {
		if (goldenrod == null)
			goldenrod = new Pen(color.get_Goldenrod());
		return goldenrod;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Gray.
	 */
	public static Pen get_Gray() {
		if (gray == null)
			gray = new Pen(color.get_Gray());
		return gray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Green.
	 */
	public static Pen get_Green() {
		if (green == null)
			green = new Pen(color.get_Green());
		return green;
	}

	/**
	 * Определяет перо, цвет которого имеет значение GreenYellow.
	 */
	public static Pen get_GreenYellow() {
		if (greenYellow == null)
			greenYellow = new Pen(color.get_GreenYellow());
		return greenYellow;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Honeydew.
	 */
	public static Pen get_Honeydew() {
		if (honeydew == null)
			honeydew = new Pen(color.get_Honeydew());
		return honeydew;
	}

	/**
	 * Определяет перо, цвет которого имеет значение HotPink.
	 */
	public static Pen get_HotPink() {
		if (hotPink == null)
			hotPink = new Pen(color.get_HotPink());
		return hotPink;
	}

	/**
	 * Определяет перо, цвет которого имеет значение IndianRed.
	 */
	public static Pen get_IndianRed() {
		if (indianRed == null)
			indianRed = new Pen(color.get_IndianRed());
		return indianRed;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Indigo.
	 */
	public static Pen get_Indigo() {
		if (indigo == null)
			indigo = new Pen(color.get_Indigo());
		return indigo;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Ivory.
	 */
	public static Pen get_Ivory() {
		if (ivory == null)
			ivory = new Pen(color.get_Ivory());
		return ivory;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Khaki.
	 */
	public static Pen get_Khaki() {
		if (khaki == null)
			khaki = new Pen(color.get_Khaki());
		return khaki;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Lavender.
	 */
	public static Pen get_Lavender() {
		if (lavender == null)
			lavender = new Pen(color.get_Lavender());
		return lavender;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LavenderBlush.
	 */
	public static Pen get_LavenderBlush() {
		if (lavenderBlush == null)
			lavenderBlush = new Pen(color.get_LavenderBlush());
		return lavenderBlush;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LawnGreen.
	 */
	public static Pen get_LawnGreen() {
		if (lawnGreen == null)
			lawnGreen = new Pen(color.get_LawnGreen());
		return lawnGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LemonChiffon.
	 */
	public static Pen get_LemonChiffon() {
		if (lemonChiffon == null)
			lemonChiffon = new Pen(color.get_LemonChiffon());
		return lemonChiffon;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightBlue.
	 */
	public static Pen get_LightBlue() {
		if (lightBlue == null)
			lightBlue = new Pen(color.get_LightBlue());
		return lightBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightCoral.
	 */
	public static Pen get_LightCoral() {
		if (lightCoral == null)
			lightCoral = new Pen(color.get_LightCoral());
		return lightCoral;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightCyan.
	 */
	public static Pen get_LightCyan() {
		if (lightCyan == null)
			lightCyan = new Pen(color.get_LightCyan());
		return lightCyan;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightGoldenrodYellow.
	 */
	public static Pen get_LightGoldenrodYellow() {
		if (lightGoldenrodYellow == null)
			lightGoldenrodYellow = new Pen(color.get_LightGoldenrodYellow());
		return lightGoldenrodYellow;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightGreen.
	 */
	public static Pen get_LightGreen() {
		if (lightGreen == null)
			lightGreen = new Pen(color.get_LightGreen());
		return lightGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightGray.
	 */
	public static Pen get_LightGray() {
		if (lightGray == null)
			lightGray = new Pen(color.get_LightGray());
		return lightGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightPink.
	 */
	public static Pen get_LightPink() {
		if (lightPink == null)
			lightPink = new Pen(color.get_LightPink());
		return lightPink;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightSalmon.
	 */
	public static Pen get_LightSalmon() {
		if (lightSalmon == null)
			lightSalmon = new Pen(color.get_LightSalmon());
		return lightSalmon;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightSeaGreen.
	 */
	public static Pen get_LightSeaGreen() {
		if (lightSeaGreen == null)
			lightSeaGreen = new Pen(color.get_LightSeaGreen());
		return lightSeaGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightSkyBlue.
	 */
	public static Pen get_LightSkyBlue() {
		if (lightSkyBlue == null)
			lightSkyBlue = new Pen(color.get_LightSkyBlue());
		return lightSkyBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightSlateGray.
	 */
	public static Pen get_LightSlateGray() {
		if (lightSlateGray == null)
			lightSlateGray = new Pen(color.get_LightSlateGray());
		return lightSlateGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightSteelBlue.
	 */
	public static Pen get_LightSteelBlue() {
		if (lightSteelBlue == null)
			lightSteelBlue = new Pen(color.get_LightSteelBlue());
		return lightSteelBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LightYellow.
	 */
	public static Pen get_LightYellow() {
		if (lightYellow == null)
			lightYellow = new Pen(color.get_LightYellow());
		return lightYellow;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Lime.
	 */
	public static Pen get_Lime() {
		if (lime == null)
			lime = new Pen(color.get_Lime());
		return lime;
	}

	/**
	 * Определяет перо, цвет которого имеет значение LimeGreen.
	 */
	public static Pen get_LimeGreen() {
		if (limeGreen == null)
			limeGreen = new Pen(color.get_LimeGreen());
		return limeGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Linen.
	 */
	public static Pen get_Linen() {
		if (linen == null)
			linen = new Pen(color.get_Linen());
		return linen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Magenta.
	 */
	public static Pen get_Magenta() {
		if (magenta == null)
			magenta = new Pen(color.get_Magenta());
		return magenta;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Maroon.
	 */
	public static Pen get_Maroon() {
		if (maroon == null)
			maroon = new Pen(color.get_Maroon());
		return maroon;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumAquamarine.
	 */
	public static Pen get_MediumAquamarine() {
		if (mediumAquamarine == null)
			mediumAquamarine = new Pen(color.get_MediumAquamarine());
		return mediumAquamarine;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumBlue.
	 */
	public static Pen get_MediumBlue() {
		if (mediumBlue == null)
			mediumBlue = new Pen(color.get_MediumBlue());
		return mediumBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumOrchid.
	 */
	public static Pen get_MediumOrchid() {
		if (mediumOrchid == null)
			mediumOrchid = new Pen(color.get_MediumOrchid());
		return mediumOrchid;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumPurple.
	 */
	public static Pen get_MediumPurple() {
		if (mediumPurple == null)
			mediumPurple = new Pen(color.get_MediumPurple());
		return mediumPurple;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumSeaGreen.
	 */
	public static Pen get_MediumSeaGreen() {
		if (mediumSeaGreen == null)
			mediumSeaGreen = new Pen(color.get_MediumSeaGreen());
		return mediumSeaGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumSlateBlue.
	 */
	public static Pen get_MediumSlateBlue() {
		if (mediumSlateBlue == null)
			mediumSlateBlue = new Pen(color.get_MediumSlateBlue());
		return mediumSlateBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumSpringGreen.
	 */
	public static Pen get_MediumSpringGreen() {
		if (mediumSpringGreen == null)
			mediumSpringGreen = new Pen(color.get_MediumSpringGreen());
		return mediumSpringGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumTurquoise.
	 */
	public static Pen get_MediumTurquoise() {
		if (mediumTurquoise == null)
			mediumTurquoise = new Pen(color.get_MediumTurquoise());
		return mediumTurquoise;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MediumVioletRed.
	 */
	public static Pen get_MediumVioletRed() {
		if (mediumVioletRed == null)
			mediumVioletRed = new Pen(color.get_MediumVioletRed());
		return mediumVioletRed;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MidnightBlue.
	 */
	public static Pen get_MidnightBlue() {
		if (midnightBlue == null)
			midnightBlue = new Pen(color.get_MidnightBlue());
		return midnightBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MintCream.
	 */
	public static Pen get_MintCream() {
		if (mintCream == null)
			mintCream = new Pen(color.get_MintCream());
		return mintCream;
	}

	/**
	 * Определяет перо, цвет которого имеет значение MistyRose.
	 */
	public static Pen get_MistyRose() {
		if (mistyRose == null)
			mistyRose = new Pen(color.get_MistyRose());
		return mistyRose;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Moccasin.
	 */
	public static Pen get_Moccasin() {
		if (moccasin == null)
			moccasin = new Pen(color.get_Moccasin());
		return moccasin;
	}

	/**
	 * Определяет перо, цвет которого имеет значение NavajoWhite.
	 */
	public static Pen get_NavajoWhite() {
		if (navajoWhite == null)
			navajoWhite = new Pen(color.get_NavajoWhite());
		return navajoWhite;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Navy.
	 */
	public static Pen get_Navy() {
		if (navy == null)
			navy = new Pen(color.get_Navy());
		return navy;
	}

	/**
	 * Определяет перо, цвет которого имеет значение OldLace.
	 */
	public static Pen get_OldLace() {
		if (oldLace == null)
			oldLace = new Pen(color.get_OldLace());
		return oldLace;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Olive.
	 */
	public static Pen get_Olive() {
		if (olive == null)
			olive = new Pen(color.get_Olive());
		return olive;
	}

	/**
	 * Определяет перо, цвет которого имеет значение OliveDrab.
	 */
	public static Pen get_OliveDrab() {
		if (oliveDrab == null)
			oliveDrab = new Pen(color.get_OliveDrab());
		return oliveDrab;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Orange.
	 */
	public static Pen get_Orange() {
		if (orange == null)
			orange = new Pen(color.get_Orange());
		return orange;
	}

	/**
	 * Определяет перо, цвет которого имеет значение OrangeRed.
	 */
	public static Pen get_OrangeRed() {
		if (orangeRed == null)
			orangeRed = new Pen(color.get_OrangeRed());
		return orangeRed;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Orchid.
	 */
	public static Pen get_Orchid() {
		if (orchid == null)
			orchid = new Pen(color.get_Orchid());
		return orchid;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PaleGoldenrod.
	 */
	public static Pen get_PaleGoldenrod() {
		if (paleGoldenrod == null)
			paleGoldenrod = new Pen(color.get_PaleGoldenrod());
		return paleGoldenrod;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PaleGreen.
	 */
	public static Pen get_PaleGreen() {
		if (paleGreen == null)
			paleGreen = new Pen(color.get_PaleGreen());
		return paleGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PaleTurquoise.
	 */
	public static Pen get_PaleTurquoise() {
		if (paleTurquoise == null)
			paleTurquoise = new Pen(color.get_PaleTurquoise());
		return paleTurquoise;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PaleVioletRed.
	 */
	public static Pen get_PaleVioletRed() {
		if (paleVioletRed == null)
			paleVioletRed = new Pen(color.get_PaleVioletRed());
		return paleVioletRed;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PapayaWhip.
	 */
	public static Pen get_PapayaWhip() {
		if (papayaWhip == null)
			papayaWhip = new Pen(color.get_PapayaWhip());
		return papayaWhip;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PeachPuff.
	 */
	public static Pen get_PeachPuff() {
		if (peachPuff == null)
			peachPuff = new Pen(color.get_PeachPuff());
		return peachPuff;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Peru.
	 */
	public static Pen get_Peru() {
		if (peru == null)
			peru = new Pen(color.get_Peru());
		return peru;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Pink.
	 */
	public static Pen get_Pink() {
		if (pink == null)
			pink = new Pen(color.get_Pink());
		return pink;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Plum.
	 */
	public static Pen get_Plum() {
		if (plum == null)
			plum = new Pen(color.get_Plum());
		return plum;
	}

	/**
	 * Определяет перо, цвет которого имеет значение PowderBlue.
	 */
	public static Pen get_PowderBlue() {
		if (powderBlue == null)
			powderBlue = new Pen(color.get_PowderBlue());
		return powderBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Purple.
	 */
	public static Pen get_Purple() {
		if (purple == null)
			purple = new Pen(color.get_Purple());
		return purple;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Red.
	 */
	public static Pen get_Red() {
		if (red == null)
			red = new Pen(color.get_Red());
		return red;
	}

	/**
	 * Определяет перо, цвет которого имеет значение RosyBrown.
	 */
	public static Pen get_RosyBrown() {
		if (rosyBrown == null)
			rosyBrown = new Pen(color.get_RosyBrown());
		return rosyBrown;
	}

	/**
	 * Определяет перо, цвет которого имеет значение RoyalBlue.
	 */
	public static Pen get_RoyalBlue() {
		if (royalBlue == null)
			royalBlue = new Pen(color.get_RoyalBlue());
		return royalBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SaddleBrown.
	 */
	public static Pen get_SaddleBrown() {
		if (saddleBrown == null)
			saddleBrown = new Pen(color.get_SaddleBrown());
		return saddleBrown;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Salmon.
	 */
	public static Pen get_Salmon() {
		if (salmon == null)
			salmon = new Pen(color.get_Salmon());
		return salmon;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SandyBrown.
	 */
	public static Pen get_SandyBrown() {
		if (sandyBrown == null)
			sandyBrown = new Pen(color.get_SandyBrown());
		return sandyBrown;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SeaGreen.
	 */
	public static Pen get_SeaGreen() {
		if (seaGreen == null)
			seaGreen = new Pen(color.get_SeaGreen());
		return seaGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SeaShell.
	 */
	public static Pen get_SeaShell() {
		if (seaShell == null)
			seaShell = new Pen(color.get_SeaShell());
		return seaShell;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Sienna.
	 */
	public static Pen get_Sienna() {
		if (sienna == null)
			sienna = new Pen(color.get_Sienna());
		return sienna;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Silver.
	 */
	public static Pen get_Silver() {
		if (silver == null)
			silver = new Pen(color.get_Silver());
		return silver;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SkyBlue.
	 */
	public static Pen get_SkyBlue() {
		if (skyBlue == null)
			skyBlue = new Pen(color.get_SkyBlue());
		return skyBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SlateBlue.
	 */
	public static Pen get_SlateBlue() {
		if (slateBlue == null)
			slateBlue = new Pen(color.get_SlateBlue());
		return slateBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SlateGray.
	 */
	public static Pen get_SlateGray() {
		if (slateGray == null)
			slateGray = new Pen(color.get_SlateGray());
		return slateGray;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Snow.
	 */
	public static Pen get_Snow() {
		if (snow == null)
			snow = new Pen(color.get_Snow());
		return snow;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SpringGreen.
	 */
	public static Pen get_SpringGreen() {
		if (springGreen == null)
			springGreen = new Pen(color.get_SpringGreen());
		return springGreen;
	}

	/**
	 * Определяет перо, цвет которого имеет значение SteelBlue.
	 */
	public static Pen get_SteelBlue() {
		if (steelBlue == null)
			steelBlue = new Pen(color.get_SteelBlue());
		return steelBlue;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Tan.
	 */
	public static Pen get_Tan() {
		if (tan == null)
			tan = new Pen(color.get_Tan());
		return tan;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Teal.
	 */
	public static Pen get_Teal() {
		if (teal == null)
			teal = new Pen(color.get_Teal());
		return teal;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Thistle.
	 */
	public static Pen get_Thistle() {
		if (thistle == null)
			thistle = new Pen(color.get_Thistle());
		return thistle;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Tomato.
	 */
	public static Pen get_Tomato() {
		if (tomato == null)
			tomato = new Pen(color.get_Tomato());
		return tomato;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Transparent.
	 */
	public static Pen get_Transparent() {
		// As with the other getters, color.get_Transparent() is read only once, when the pen is
		// first built. Anything color returns for Transparent on later calls is not reflected in
		// the cached pen.
		if (transparent == null)
			transparent = new Pen(color.get_Transparent());
		return transparent;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Turquoise.
	 */
	public static Pen get_Turquoise() {
		if (turquoise == null)
			turquoise = new Pen(color.get_Turquoise());
		return turquoise;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Violet.
	 */
	public static Pen get_Violet() {
		if (violet == null)
			violet = new Pen(color.get_Violet());
		return violet;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Wheat.
	 */
	public static Pen get_Wheat() {
		if (wheat == null)
			wheat = new Pen(color.get_Wheat());
		return wheat;
	}

	/**
	 * Определяет перо, цвет которого имеет значение White.
	 */
	public static Pen get_White() {
		if (white == null)
			white = new Pen(color.get_White());
		return white;
	}

	/**
	 * Определяет перо, цвет которого имеет значение WhiteSmoke.
	 */
	public static Pen get_WhiteSmoke() {
		if (whiteSmoke == null)
			whiteSmoke = new Pen(color.get_WhiteSmoke());
		return whiteSmoke;
	}

	/**
	 * Определяет перо, цвет которого имеет значение Yellow.
	 */
	public static Pen get_Yellow() {
		if (yellow == null)
			yellow = new Pen(color.get_Yellow());
		return yellow;
	}

	/**
	 * Определяет перо, цвет которого имеет значение YellowGreen.
	 */
	public static Pen get_YellowGreen() {
		if (yellowGreen == null)
			yellowGreen = new Pen(color.get_YellowGreen());
		return yellowGreen;
	}
}
