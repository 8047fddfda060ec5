package system.Windows.Forms;

import java.awt.Font;

/**
 * Declares per-cell fonts, read or set for one cell or for sets of rows and columns.
 */
interface CellFont {
  public Font getFont(int row, int column);

  public void setFont(Font font, int row, int column);

  public void setFont(Font font, int[] rows, int[] columns);
}
