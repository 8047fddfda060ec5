package system.Windows.Forms;

import java.awt.Color;

/**
 * A list item which contains a color and its name.
 */
class Item
{
	/**
	 * The Color object for this color.
	 */
	private Color selectedColor;
	/**
	 * The name of this color.
	 */
	private String colorName;

	/**
	 * Construct a list item with the given color name and object.
	 * 
	 * @param colorMassage
	 *            Object contain name and color.
	 */
	public Item(Object[] colorMassage)
	{
		// Expects the Color at index 0 and the name at index 1. Other types throw
		// ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
		selectedColor = (Color) colorMassage[0];
		colorName = (String) colorMassage[1];
	}

	/**
	 * Return color for this item.
	 * 
	 * @return Selected color.
	 */
	public Color getColor()
	{
		return selectedColor;
	}

	/**
	 * Return the name of this color.
	 * 
	 * @return The Color Name.
	 */
	@Override
	public String toString()
	{
		return colorName;
	}
}
