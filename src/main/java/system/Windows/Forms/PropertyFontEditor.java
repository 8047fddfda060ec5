/*
 * A property grid cell editor for font values. For a font cell it returns a panel holding the
 * shared text field, sized to the cell width minus one square of cell height, and a "..." button
 * filling that square at the right.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import system.Drawing.font;

class PropertyFontEditor extends DefaultCellEditor 
{
	PropertyFontChooseButton chooser;

	public PropertyFontEditor(PropertyFontChooseButton chooser) { 
		super(new JTextField("hello")); 
		this.chooser=chooser;
	} 

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) { 
		if(value instanceof font)
		{
			font f=(font)value;
			chooser.setFont(f.peer);
				
			// The table must be a PropertyMultiSpanCellTable, otherwise this cast throws.
			Rectangle rc = ((PropertyMultiSpanCellTable)table).getCellRect(row,column,false);
			
			JPanel panel = new JPanel();
			panel.setLayout(null);

			JButton btn = new JButton("...");
			btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					FontDialog fd = new FontDialog();
					fd.ShowDialog();
					// The dialog's font peer goes to the field, which ignores a null font and
					// keeps the previous one.
					chooser.setFont(fd.get_Font().peer);
				}
			});
			
			panel.add(chooser);
			panel.add(btn);
			
			chooser.setLocation(0, 0);
			chooser.setSize(rc.width-rc.height, rc.height);
			btn.setLocation(rc.width-rc.height, 0);
			btn.setSize(rc.height, rc.height);
			 
			return panel;
		}
		// Values that are not fonts get no editor component.
		return null;
	} 

	public boolean isCellEditable(EventObject anEvent) { 
		return true; 
	} 
}
