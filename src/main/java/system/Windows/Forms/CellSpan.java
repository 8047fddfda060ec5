package system.Windows.Forms;

/**
 * Declares cell spanning: reading and setting the span of a cell, checking whether a cell is
 * visible, combining sets of rows and columns, and splitting a cell.
 */
interface CellSpan {
  public final static int ROW = 0;
  public final static int COLUMN = 1;

  public int[] getSpan(int row, int column);

  public void setSpan(int[] span, int row, int column);

  public boolean isVisible(int row, int column);

  public void combine(int[] rows, int[] columns);

  public void split(int row, int column);
}
