/*
 * Defines a fixed set of named KnownColor constants, each a system.Enum holding a long value. The
 * 167 constants use every value from 0x1 to 0xa7 exactly once, and none uses zero. They are listed
 * in alphabetical order by name, but their values come from two separate alphabetical runs plus
 * one lone value, so the listing order and the numeric order differ. Every constant is built
 * through the one-argument constructor, which also sets the inherited type field.
 */
package system.Drawing;

/**
 * <p>
 * <strong>KnownColor</strong> implements <strong>KnownColor
 * methods</strong> under namespace <strong>drawing</strong>.
 * </p>
 */
public final class KnownColor extends system.Enum
{
	/**
	 * Holds the package name in lower case; Pen declares the same string under the same field
	 * name.
	 */
	public static final String AN_iNET = "system.drawing";

	/**
	 * Java runs the system.Enum constructor with the value first, and only then does this line set
	 * the inherited type field to 0x3, so any type the superclass sets is overwritten here.
	 */
	public KnownColor(long value)
	{
		super(value);
		this.type=0x3;
	}

	/**
	 * The value is left to the no-argument system.Enum constructor, but type is still set to 0x3,
	 * so objects from both constructors agree on type. Because the constructors are public, new
	 * KnownColor(0x25) makes an object separate from Blue, even though both hold 0x25.
	 */
	public KnownColor()
	{
		this.type=0x3;
	}

	/**
	 * The first run begins here: 26 names, numbered from 0x1 to 0x1a in alphabetical order among
	 * themselves, ending with WindowText at 0x1a.
	 */
	public static final KnownColor ActiveBorder = new KnownColor(0x1);

	public static final KnownColor ActiveCaption = new KnownColor(0x2);

	public static final KnownColor ActiveCaptionText = new KnownColor(0x3);

	/**
	 * The second run begins here at 0x1c and goes up by one per name, in alphabetical order, to
	 * YellowGreen at 0xa7, 140 names in all. For example, Black is 0x23, seven past AliceBlue,
	 * because six names sit between them.
	 */
	public static final KnownColor AliceBlue = new KnownColor(0x1c);

	public static final KnownColor AntiqueWhite = new KnownColor(0x1d);

	/**
	 * This name is back in the first run: it takes 0x4 even though it is listed after three
	 * second-run names.
	 */
	public static final KnownColor AppWorkspace = new KnownColor(0x4);

	public static final KnownColor Aqua = new KnownColor(0x1e);

	public static final KnownColor Aquamarine = new KnownColor(0x1f);

	public static final KnownColor Azure = new KnownColor(0x20);

	public static final KnownColor Beige = new KnownColor(0x21);

	public static final KnownColor Bisque = new KnownColor(0x22);

	public static final KnownColor Black = new KnownColor(0x23);

	public static final KnownColor BlanchedAlmond = new KnownColor(0x24);

	public static final KnownColor Blue = new KnownColor(0x25);

	public static final KnownColor BlueViolet = new KnownColor(0x26);

	public static final KnownColor Brown = new KnownColor(0x27);

	public static final KnownColor BurlyWood = new KnownColor(0x28);

	public static final KnownColor CadetBlue = new KnownColor(0x29);

	public static final KnownColor Chartreuse = new KnownColor(0x2a);

	public static final KnownColor Chocolate = new KnownColor(0x2b);

	/**
	 * First-run names resume here at 0x5 and go without gaps up to 0xa for the six entries from
	 * Control to ControlText.
	 */
	public static final KnownColor Control = new KnownColor(0x5);

	public static final KnownColor ControlDark = new KnownColor(0x6);

	public static final KnownColor ControlDarkDark = new KnownColor(0x7);

	public static final KnownColor ControlLight = new KnownColor(0x8);

	public static final KnownColor ControlLightLight = new KnownColor(0x9);

	public static final KnownColor ControlText = new KnownColor(0xa);

	public static final KnownColor Coral = new KnownColor(0x2c);

	public static final KnownColor CornflowerBlue = new KnownColor(0x2d);

	public static final KnownColor Cornsilk = new KnownColor(0x2e);

	public static final KnownColor Crimson = new KnownColor(0x2f);

	public static final KnownColor Cyan = new KnownColor(0x30);

	public static final KnownColor DarkBlue = new KnownColor(0x31);

	public static final KnownColor DarkCyan = new KnownColor(0x32);

	public static final KnownColor DarkGoldenrod = new KnownColor(0x33);

	public static final KnownColor DarkGray = new KnownColor(0x34);

	public static final KnownColor DarkGreen = new KnownColor(0x35);

	public static final KnownColor DarkKhaki = new KnownColor(0x36);

	public static final KnownColor DarkMagenta = new KnownColor(0x37);

	public static final KnownColor DarkOliveGreen = new KnownColor(0x38);

	public static final KnownColor DarkOrange = new KnownColor(0x39);

	public static final KnownColor DarkOrchid = new KnownColor(0x3a);

	public static final KnownColor DarkRed = new KnownColor(0x3b);

	public static final KnownColor DarkSalmon = new KnownColor(0x3c);

	public static final KnownColor DarkSeaGreen = new KnownColor(0x3d);

	public static final KnownColor DarkSlateBlue = new KnownColor(0x3e);

	public static final KnownColor DarkSlateGray = new KnownColor(0x3f);

	public static final KnownColor DarkTurquoise = new KnownColor(0x40);

	public static final KnownColor DarkViolet = new KnownColor(0x41);

	public static final KnownColor DeepPink = new KnownColor(0x42);

	public static final KnownColor DeepSkyBlue = new KnownColor(0x43);

	/**
	 * This takes 0xb, the next first-run value after ControlText's 0xa, even though many
	 * second-run names lie between them in the listing.
	 */
	public static final KnownColor Desktop = new KnownColor(0xb);

	public static final KnownColor DimGray = new KnownColor(0x44);

	public static final KnownColor DodgerBlue = new KnownColor(0x45);

	public static final KnownColor Firebrick = new KnownColor(0x46);

	public static final KnownColor FloralWhite = new KnownColor(0x47);

	public static final KnownColor ForestGreen = new KnownColor(0x48);

	public static final KnownColor Fuchsia = new KnownColor(0x49);

	public static final KnownColor Gainsboro = new KnownColor(0x4a);

	public static final KnownColor GhostWhite = new KnownColor(0x4b);

	public static final KnownColor Gold = new KnownColor(0x4c);

	public static final KnownColor Goldenrod = new KnownColor(0x4d);

	public static final KnownColor Gray = new KnownColor(0x4e);

	/**
	 * 0xc follows Desktop's 0xb in the first run, while the second-run names around it hold values
	 * from 0x4e to 0x50.
	 */
	public static final KnownColor GrayText = new KnownColor(0xc);

	public static final KnownColor Green = new KnownColor(0x4f);

	public static final KnownColor GreenYellow = new KnownColor(0x50);

	/**
	 * Highlight and HighlightText take 0xd and 0xe, and HotTrack below takes 0xf, continuing the
	 * first run.
	 */
	public static final KnownColor Highlight = new KnownColor(0xd);

	public static final KnownColor HighlightText = new KnownColor(0xe);

	public static final KnownColor Honeydew = new KnownColor(0x51);

	public static final KnownColor HotPink = new KnownColor(0x52);

	public static final KnownColor HotTrack = new KnownColor(0xf);

	/**
	 * The three Inactive names take 0x10 to 0x12 in a row, and Info and InfoText below follow with
	 * 0x13 and 0x14.
	 */
	public static final KnownColor InactiveBorder = new KnownColor(0x10);

	public static final KnownColor InactiveCaption = new KnownColor(0x11);

	public static final KnownColor InactiveCaptionText = new KnownColor(0x12);

	public static final KnownColor IndianRed = new KnownColor(0x53);

	public static final KnownColor Indigo = new KnownColor(0x54);

	public static final KnownColor Info = new KnownColor(0x13);

	public static final KnownColor InfoText = new KnownColor(0x14);

	public static final KnownColor Ivory = new KnownColor(0x55);

	public static final KnownColor Khaki = new KnownColor(0x56);

	public static final KnownColor Lavender = new KnownColor(0x57);

	public static final KnownColor LavenderBlush = new KnownColor(0x58);

	public static final KnownColor LawnGreen = new KnownColor(0x59);

	public static final KnownColor LemonChiffon = new KnownColor(0x5a);

	public static final KnownColor LightBlue = new KnownColor(0x5b);

	public static final KnownColor LightCoral = new KnownColor(0x5c);

	public static final KnownColor LightCyan = new KnownColor(0x5d);

	public static final KnownColor LightGoldenrodYellow = new KnownColor(0x5e);

	public static final KnownColor LightGray = new KnownColor(0x5f);

	public static final KnownColor LightGreen = new KnownColor(0x60);

	public static final KnownColor LightPink = new KnownColor(0x61);

	public static final KnownColor LightSalmon = new KnownColor(0x62);

	public static final KnownColor LightSeaGreen = new KnownColor(0x63);

	public static final KnownColor LightSkyBlue = new KnownColor(0x64);

	public static final KnownColor LightSlateGray = new KnownColor(0x65);

	public static final KnownColor LightSteelBlue = new KnownColor(0x66);

	public static final KnownColor LightYellow = new KnownColor(0x67);

	public static final KnownColor Lime = new KnownColor(0x68);

	public static final KnownColor LimeGreen = new KnownColor(0x69);

	public static final KnownColor Linen = new KnownColor(0x6a);

	public static final KnownColor Magenta = new KnownColor(0x6b);

	public static final KnownColor Maroon = new KnownColor(0x6c);

	public static final KnownColor MediumAquamarine = new KnownColor(0x6d);

	public static final KnownColor MediumBlue = new KnownColor(0x6e);

	public static final KnownColor MediumOrchid = new KnownColor(0x6f);

	public static final KnownColor MediumPurple = new KnownColor(0x70);

	public static final KnownColor MediumSeaGreen = new KnownColor(0x71);

	public static final KnownColor MediumSlateBlue = new KnownColor(0x72);

	public static final KnownColor MediumSpringGreen = new KnownColor(0x73);

	public static final KnownColor MediumTurquoise = new KnownColor(0x74);

	public static final KnownColor MediumVioletRed = new KnownColor(0x75);

	/**
	 * Menu and MenuText continue the first run at 0x15 and 0x16. The next first-run value, 0x17,
	 * does not appear until ScrollBar, far down the listing.
	 */
	public static final KnownColor Menu = new KnownColor(0x15);

	public static final KnownColor MenuText = new KnownColor(0x16);

	public static final KnownColor MidnightBlue = new KnownColor(0x76);

	public static final KnownColor MintCream = new KnownColor(0x77);

	public static final KnownColor MistyRose = new KnownColor(0x78);

	public static final KnownColor Moccasin = new KnownColor(0x79);

	public static final KnownColor NavajoWhite = new KnownColor(0x7a);

	public static final KnownColor Navy = new KnownColor(0x7b);

	public static final KnownColor OldLace = new KnownColor(0x7c);

	public static final KnownColor Olive = new KnownColor(0x7d);

	public static final KnownColor OliveDrab = new KnownColor(0x7e);

	public static final KnownColor Orange = new KnownColor(0x7f);

	public static final KnownColor OrangeRed = new KnownColor(0x80);

	public static final KnownColor Orchid = new KnownColor(0x81);

	public static final KnownColor PaleGoldenrod = new KnownColor(0x82);

	public static final KnownColor PaleGreen = new KnownColor(0x83);

	public static final KnownColor PaleTurquoise = new KnownColor(0x84);

	public static final KnownColor PaleVioletRed = new KnownColor(0x85);

	public static final KnownColor PapayaWhip = new KnownColor(0x86);

	public static final KnownColor PeachPuff = new KnownColor(0x87);

	public static final KnownColor Peru = new KnownColor(0x88);

	public static final KnownColor Pink = new KnownColor(0x89);

	public static final KnownColor Plum = new KnownColor(0x8a);

	public static final KnownColor PowderBlue = new KnownColor(0x8b);

	public static final KnownColor Purple = new KnownColor(0x8c);

	public static final KnownColor Red = new KnownColor(0x8d);

	public static final KnownColor RosyBrown = new KnownColor(0x8e);

	public static final KnownColor RoyalBlue = new KnownColor(0x8f);

	public static final KnownColor SaddleBrown = new KnownColor(0x90);

	public static final KnownColor Salmon = new KnownColor(0x91);

	public static final KnownColor SandyBrown = new KnownColor(0x92);

	/**
	 * 0x17 sits between MenuText's 0x16 and Window's 0x18 in the first run.
	 */
	public static final KnownColor ScrollBar = new KnownColor(0x17);

	public static final KnownColor SeaGreen = new KnownColor(0x93);

	public static final KnownColor SeaShell = new KnownColor(0x94);

	public static final KnownColor Sienna = new KnownColor(0x95);

	public static final KnownColor Silver = new KnownColor(0x96);

	public static final KnownColor SkyBlue = new KnownColor(0x97);

	public static final KnownColor SlateBlue = new KnownColor(0x98);

	public static final KnownColor SlateGray = new KnownColor(0x99);

	public static final KnownColor Snow = new KnownColor(0x9a);

	public static final KnownColor SpringGreen = new KnownColor(0x9b);

	public static final KnownColor SteelBlue = new KnownColor(0x9c);

	public static final KnownColor Tan = new KnownColor(0x9d);

	public static final KnownColor Teal = new KnownColor(0x9e);

	public static final KnownColor Thistle = new KnownColor(0x9f);

	public static final KnownColor Tomato = new KnownColor(0xa0);

	/**
	 * This is the only constant outside both runs. 0x1b comes right after the first run's last
	 * value, 0x1a, and right before the second run's first value, 0x1c, so no value in the range
	 * is left unused.
	 */
	public static final KnownColor Transparent = new KnownColor(0x1b);

	public static final KnownColor Turquoise = new KnownColor(0xa1);

	public static final KnownColor Violet = new KnownColor(0xa2);

	public static final KnownColor Wheat = new KnownColor(0xa3);

	public static final KnownColor White = new KnownColor(0xa4);

	public static final KnownColor WhiteSmoke = new KnownColor(0xa5);

	/**
	 * Window, WindowFrame and WindowText close the first run with 0x18, 0x19 and 0x1a.
	 */
	public static final KnownColor Window = new KnownColor(0x18);

	public static final KnownColor WindowFrame = new KnownColor(0x19);

	public static final KnownColor WindowText = new KnownColor(0x1a);

	public static final KnownColor Yellow = new KnownColor(0xa6);

	/**
	 * This is the last constant in both the listing and the second run. 0xa7 is 167, which equals
	 * the number of constants, because values start at 0x1 and none is repeated or skipped.
	 */
	public static final KnownColor YellowGreen = new KnownColor(0xa7);
}
