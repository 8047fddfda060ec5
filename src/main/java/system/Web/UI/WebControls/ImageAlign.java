/*
 * Lists the image alignment options as shared ImageAlign instances built on system.Enum, with
 * integer values 0 to 9 and NotSet as 0. Image compares them by their value__ and rejects values
 * outside this range when one is stored.
 */
package system.Web.UI.WebControls;

public final class ImageAlign
	extends system.Enum
{
	public static final String AN_iNET = "system.web";
	
	/**
     * Aligns the image to the bottom of the tallest item in the same text line.
     */
	public static ImageAlign 	AbsBottom = new ImageAlign(7);
/**
     * Aligns the image to the middle of the tallest item in the same text line.
     */
	public static ImageAlign 	AbsMiddle = new ImageAlign(8);
/**
     * Aligns the image to the bottom of the text in the line (default).
     */
	public static ImageAlign 	Baseline = new ImageAlign(3);
/**
     * Aligns the image to the bottom of the text line.
     */
	public static ImageAlign	Bottom = new ImageAlign(6);
/**
     * Aligns the image with the left of the text line.
     */
	public static ImageAlign 	Left = new ImageAlign(1);
/**
     * Aligns the image to the middle of the text line.
     */
	public static ImageAlign 	Middle = new ImageAlign(5);
/**
     * The alignment is not set.
     */
	public static ImageAlign 	NotSet = new ImageAlign(0);
/**
     * Aligns the image with the right of the text line.
     */
	public static ImageAlign 	Right = new ImageAlign(2);
/**
     * Aligns the image to the top of the text line.
     */
	public static ImageAlign 	TextTop = new ImageAlign(9);
/**
     * Aligns the image to the top of the tallest item in the same text line.
     */
	public static ImageAlign 	Top = new ImageAlign(4);

	/**
	 * Leaves the value to system.Enum's default.
	 */
	public ImageAlign()
	{
	}

	/**
	 * Wraps any long without checking it; the range check happens where the value is stored, as in
	 * Image.set_ImageAlign.
	 */
	public ImageAlign(long v)
	{
		super(v);
	}

	public String toString()
	{
		// Returns the same type name for every instance, whatever its value.
		return "system.Web.UI.WebControls.ImageAlign";
	}
	
}
