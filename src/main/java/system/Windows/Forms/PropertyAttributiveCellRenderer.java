/*
 * Renders both columns of a row. It first decides whether the row is a category, then swaps an
 * item for its label or value text, lets the default renderer set up, and finally applies the
 * model's per-cell colours and a bold or plain font.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a PropertyGrid cell: the name, or the value of the item in the value column, in the
 * cell's own colours where the model gives some; category rows in bold.
 */
class PropertyAttributiveCellRenderer extends DefaultTableCellRenderer
{
	private final PropertyGrid grid;

	public PropertyAttributiveCellRenderer(PropertyGrid grid)
	{
		this.grid = grid;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		// Column 1 of the same row decides whether the row is a category, for the name cell as
		// well as the value cell.
		Object item = table.getModel().getValueAt(row, 1);
		boolean category = item instanceof PropertyGridItem
			&& ((PropertyGridItem) item).get_GridItemType() == GridItemType.Category;
		if (value instanceof PropertyGridItem) {
			Object v = ((PropertyGridItem) value).get_Value();
			// A category shows its label. A property shows its value's text, or an empty string
			// when the value is null.
			value = category ? ((PropertyGridItem) value).get_Label() : (v == null ? "" : v.toString());
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The model must be a PropertyAttributiveCellTableModel, or this cast throws.
		ColoredCell colors = (ColoredCell) ((PropertyAttributiveCellTableModel) table.getModel()).getCellAttribute();
		Color bg = colors.getBackground(row, column), fg = colors.getForeground(row, column);
		// Selected cells keep the selection colours set by the super call.
		if (!isSelected) {
			setBackground(bg != null ? bg : grid.get_ViewBackColor().Value);
			setForeground(fg != null ? fg : grid.get_ViewForeColor().Value);
		}
		// The font is derived afresh for each cell, so bold from a category row never carries over
		// to the next cell drawn.
		setFont(table.getFont().deriveFont(category ? Font.BOLD : Font.PLAIN));
		return this;
	}
}
