package system.Drawing.Imaging;

/**
 * System.Drawing.Imaging.ColorMap
 * <p>
 * Defines a map for converting colors.
 *
 * You can use this to specify colors to be swapped in an image
 */
public final class ColorMap extends system.Objectpeer {


	/**
	 * Both colors start as color.Empty. The setters store whatever reference they are given, with
	 * no check.
	 */
	private system.Drawing.color oldColor = system.Drawing.color.Empty;
	private system.Drawing.color newColor = system.Drawing.color.Empty;

	/**
	 * Initializes a new instance of the <B>ColorMap</B> class.
	 */
	public ColorMap(){
	}

	/**
	 * Gets or sets the existing color to be replaced.
	 */
	public system.Drawing.color get_OldColor() {
		return oldColor;
	}

	public void set_OldColor(system.Drawing.color value) {
		oldColor = value;
	}

	/**
	 * Gets or sets the new color to use in place of the old.
	 */
	public system.Drawing.color get_NewColor() {
		return newColor;
	}

	public void set_NewColor(system.Drawing.color value) {
		newColor = value;
	}

	public static final String AN_iNET = "system.drawing";
}
