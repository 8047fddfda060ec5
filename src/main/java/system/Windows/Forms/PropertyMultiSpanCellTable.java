/*
 * A JTable whose cells can span several rows and columns, as laid out by the CellSpan the model
 * holds as its cell attribute. getCellRect maps a covered cell to the anchor cell of its span and
 * grows the rectangle over the spanned columns and rows. SpanUI paints only anchor cells with that
 * rectangle, so the outline, renderer and editor each cover the whole span.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * The table of a PropertyGrid, which draws a cell spanning several columns (a category row) as
 * one cell.
 */
class PropertyMultiSpanCellTable extends JTable
{
	private final PropertyAttributiveCellTableModel model;

	public PropertyMultiSpanCellTable(PropertyAttributiveCellTableModel model, PropertyGrid grid)
	{
		super(model);
		this.model = model;
		setUI(new SpanUI());
		getTableHeader().setReorderingAllowed(false);
		setCellSelectionEnabled(true);
	}

	private CellSpan spans()
	{
		return (CellSpan) model.getCellAttribute();
	}

	/**
	 * The rectangle of the cell that covers (row, column), over all the columns it spans.
	 */
	public Rectangle getCellRect(int row, int column, boolean includeSpacing)
	{
		// While super(model) runs, this.model is still null, so calls made then get the default
		// single-cell rectangle, as do indexes outside the table.
		if (model == null || row < 0 || column < 0 || row >= getRowCount() || column >= getColumnCount())
			return super.getCellRect(row, column, includeSpacing);
		int[] s = spans().getSpan(row, column);
		// A covered cell's span entry holds the offset to its anchor. After adding it, row and
		// column name the anchor, and s is re-read as the anchor's real span.
		if (!spans().isVisible(row, column)) {
			row += s[CellSpan.ROW];
			column += s[CellSpan.COLUMN];
			s = spans().getSpan(row, column);
		}
		Rectangle r = super.getCellRect(row, column, includeSpacing);
		// Counts from 1 because the anchor's own width is already in r; a span of 3 columns adds
		// the widths of column+1 and column+2.
		for (int i = 1; i < s[CellSpan.COLUMN]; i++)
			r.width += super.getCellRect(row, column + i, includeSpacing).width;
		for (int i = 1; i < s[CellSpan.ROW]; i++)
			r.height += super.getCellRect(row + i, column, includeSpacing).height;
		return r;
	}

	class SpanUI extends BasicTableUI
	{
		public void paint(Graphics g, JComponent c)
		{
			Rectangle clip = g.getClipBounds();
			for (int row = 0; row < table.getRowCount(); row++) {
				for (int column = 0; column < table.getColumnCount(); column++) {
					if (!spans().isVisible(row, column))
						continue;
					Rectangle r = table.getCellRect(row, column, true);
					if (clip != null && !clip.intersects(r))
						continue;
					g.setColor(table.getGridColor());
					g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
					if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column) {
						java.awt.Component editor = table.getEditorComponent();
						editor.setBounds(table.getCellRect(row, column, false));
						editor.validate();
						continue;
					}
					TableCellRenderer renderer = table.getCellRenderer(row, column);
					java.awt.Component comp = table.prepareRenderer(renderer, row, column);
					Rectangle cell = table.getCellRect(row, column, false);
					rendererPane.paintComponent(g, comp, table, cell.x, cell.y, cell.width - 1, cell.height - 1, true);
				}
			}
		}
	}
}
