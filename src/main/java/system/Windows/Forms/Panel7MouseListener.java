/*
 * A click on panel7 selects its background color in the dialog's chooser, calls killborder, then
 * draws a 2-pixel black border on panel7; other mouse events are ignored.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;

class Panel7MouseListener  implements MouseListener
	{
	private final ColorDialog dialog;
	Panel7MouseListener(ColorDialog dialog)
		{
		super();
		this.dialog = dialog;
		}
		
	public void mouseClicked(MouseEvent e)
		{
		dialog._jcolorchooser.getSelectionModel().setSelectedColor(dialog.panel7.getBackground());
        dialog.killborder();             
        dialog.panel7.setBorder(BorderFactory.createLineBorder(Color.black, 2));  
        // Each panel listener writes this same field, so it holds the panel clicked last.
        dialog.selection_Panel = dialog.panel7;
		}
    public void mousePressed(MouseEvent e) {};
    public void mouseReleased(MouseEvent e) {};
    public void mouseEntered(MouseEvent e) {};
    public void mouseExited(MouseEvent e) {};
	}
