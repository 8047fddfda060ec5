package system.Windows.Forms;

import java.awt.Dimension;

/**
 * Shared constants: an 8 by 8 size and a preferred Dimension one larger on each side, 9 by 9.
 */
interface CrossInterface
{
	int width = 8;
	int height = 8;
	Dimension preferreSize = new Dimension(width + 1, height + 1);
}
