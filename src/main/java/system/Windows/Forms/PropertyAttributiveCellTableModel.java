/*
 * A default table model with a grid of cell attributes built to match its starting row and column
 * count. The renderer reads colours from that grid through getCellAttribute. Spans record which
 * cells are merged, and isCellEditable limits editing to the value cell of a row whose item is a
 * property.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of a PropertyGrid (name, item) with per-cell attributes: spans, so that a category row
 * covers both columns, and colours. Only the value column of a property can be edited.
 */
class PropertyAttributiveCellTableModel extends DefaultTableModel
{
	private final Attributes cellAtt;

	public PropertyAttributiveCellTableModel(Vector rows, Vector columnNames, PropertyGrid grid)
	{
		super(rows, columnNames);
		// Sized to the rows given at construction; later growth goes through the Attributes
		// methods.
		cellAtt = new Attributes(getRowCount(), getColumnCount());
	}

	public CellAttribute getCellAttribute()
	{
		return cellAtt;
	}

	public boolean isCellEditable(int row, int column)
	{
		Object item = getValueAt(row, 1);
		// Name cells are never editable, and neither are rows whose column 1 is not a
		// PropertyGridItem.
		return column == 1 && item instanceof PropertyGridItem
			&& ((PropertyGridItem) item).get_GridItemType() != GridItemType.Category;
	}

	/**
	 * span[r][c] holds the rows and columns a cell covers; a covered cell holds the negative offset
	 * to the cell that covers it.
	 */
	static class Attributes implements CellAttribute, CellSpan, ColoredCell
	{
		/**
		 * The current grid size; setSize keeps these in step with the arrays.
		 */
		private int rows, columns;
		private int[][][] span;
		private Color[][] foreground, background;

		Attributes(int rows, int columns)
		{
			setSize(new Dimension(columns, rows));
		}

		public void addColumn()
		{
			setSize(new Dimension(columns + 1, rows));
		}

		public void addRow()
		{
			setSize(new Dimension(columns, rows + 1));
		}

		public void insertRow(int rowIndex)
		{
			// Grows the grid by one row at the end, exactly as addRow does.
			addRow();
		}

		public Dimension getSize()
		{
			return new Dimension(columns, rows);
		}

		public void setSize(Dimension size)
		{
			int[][][] oldSpan = span;
			Color[][] oldFg = foreground, oldBg = background;
			// Builds new arrays and copies every cell that lies inside both the old and the new
			// size. New cells get a 1 by 1 span and no colours. Growing a 2 by 2 grid to 3 rows
			// keeps the first two rows and adds one fresh row; shrinking drops cells outside the
			// new size.
			span = new int[size.height][size.width][];
			foreground = new Color[size.height][size.width];
			background = new Color[size.height][size.width];
			for (int r = 0; r < size.height; r++) {
				for (int c = 0; c < size.width; c++) {
					boolean old = r < rows && c < columns;
					span[r][c] = old ? oldSpan[r][c] : new int[] { 1, 1 };
					foreground[r][c] = old ? oldFg[r][c] : null;
					background[r][c] = old ? oldBg[r][c] : null;
				}
			}
			rows = size.height;
			columns = size.width;
		}

		public int[] getSpan(int row, int column)
		{
			return span[row][column];
		}

		public void setSpan(int[] s, int row, int column)
		{
			span[row][column] = s;
		}

		public boolean isVisible(int row, int column)
		{
			// Covered cells hold offsets of 0 or less, so only ordinary cells and the cells that
			// cover others count as visible.
			return span[row][column][ROW] > 0 && span[row][column][COLUMN] > 0;
		}

		public void combine(int[] rowList, int[] columnList)
		{
			// The first row and column in the lists become the covering cell.
			int r0 = rowList[0], c0 = columnList[0];
			for (int i = 0; i < rowList.length; i++)
				for (int j = 0; j < columnList.length; j++)
					span[rowList[i]][columnList[j]] = new int[] { -i, -j };
			// Set last, because the loop has just written {0,0} to this cell. In the example,
			// [3][0] becomes {1,2}.
			span[r0][c0] = new int[] { rowList.length, columnList.length };
		}

		public void split(int row, int column)
		{
			int[] s = span[row][column];
			// Resets every cell the span covered. Math.max(1, ...) makes a split on an ordinary or
			// covered cell reset just that one cell.
			for (int i = 0; i < Math.max(1, s[ROW]); i++)
				for (int j = 0; j < Math.max(1, s[COLUMN]); j++)
					span[row + i][column + j] = new int[] { 1, 1 };
		}

		public Color getForeground(int r, int c)
		{
			return foreground[r][c];
		}

		public void setForeground(Color color, int r, int c)
		{
			foreground[r][c] = color;
		}

		public void setForeground(Color color, int[] rlist, int[] clist)
		{
			// Sets the colour on every pairing of the listed rows and columns.
			for (int r : rlist)
				for (int c : clist)
					foreground[r][c] = color;
		}

		public Color getBackground(int r, int c)
		{
			return background[r][c];
		}

		public void setBackground(Color color, int r, int c)
		{
			background[r][c] = color;
		}

		public void setBackground(Color color, int[] rlist, int[] clist)
		{
			for (int r : rlist)
				for (int c : clist)
					background[r][c] = color;
		}
	}
}
