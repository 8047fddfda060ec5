/*
 * Holds the AWT image behind the given image and paints it from the top-left corner in copies
 * across the component, clipping the last row and column.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

import system.Drawing.image;

/**
 * The background image of a form or panel, tiled over the whole area behind the controls.
 */
class ImageLabel extends JComponent
{
	private final Image img;

	public ImageLabel(image img)
	{
		this.img = img.getValue();
	}

	protected void paintComponent(Graphics g)
	{
		int w = img.getWidth(this), h = img.getHeight(this);
		// The size is -1 until the image has loaded, so nothing is painted until then.
		if (w <= 0 || h <= 0)
			return;
		for (int y = 0; y < getHeight(); y += h)
			for (int x = 0; x < getWidth(); x += w)
				g.drawImage(img, x, y, this);
	}
}
