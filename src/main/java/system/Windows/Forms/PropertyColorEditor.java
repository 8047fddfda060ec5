/*
 * A property grid cell editor for color values. For a color cell it returns a panel holding the
 * shared text field and a "..." button that opens the Swing color dialog.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import system.Drawing.color;

class PropertyColorEditor extends DefaultCellEditor
{ 
	PropertyColorChooseButton chooser;

	public PropertyColorEditor(PropertyColorChooseButton chooser) { 
		super(new JTextField("hello")); 
		this.chooser=chooser;
	} 

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) { 
		if(value instanceof system.Drawing.color)
		{
			color c=(color)value;
			chooser.setColor(c.Value);
			
			// The table must be a PropertyMultiSpanCellTable, otherwise this cast throws.
			Rectangle rc = ((PropertyMultiSpanCellTable)table).getCellRect(row,column,false);
			
			JPanel panel = new JPanel();
			panel.setLayout(null);
			
			JButton btn = new JButton("...");
			btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					new JColorChooser();
					// showDialog returns null on cancel, and setColor ignores null, so cancelling
					// keeps the previous color.
					chooser.setColor(JColorChooser.showDialog(chooser,"ColorChooser",Color.white));
				}
			});
			panel.add(chooser);
			panel.add(btn);
			
			chooser.setLocation(0, 0);
			// The field gets the cell width minus one square of cell height, and the button fills
			// that square; a 150 by 20 cell gives a field 130 wide and a 20 by 20 button at x 130.
			chooser.setSize(rc.width-rc.height, rc.height);
			btn.setLocation(rc.width-rc.height, 0);
			btn.setSize(rc.height, rc.height);
		
			return panel; 
		}
		// Values that are not colors get no editor component.
		return null;
	} 

	public boolean isCellEditable(EventObject anEvent) { 
		return true; 
	} 
}
