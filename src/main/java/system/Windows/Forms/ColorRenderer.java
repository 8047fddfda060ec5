/*
 * Draws each entry of a Swing list or combo box as one label that holds a colored icon and the
 * item's text, with a blue line border around the selected entry.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * A list cell renderer showing an item's color icon and text.
 */
class ColorRenderer extends JLabel implements ListCellRenderer
{
    /**
     * One icon is shared by every renderer instance, so its color is set again for each cell
     * before the label is handed back.
     */
    private static ColorIcon comboxIcon = new ColorIcon();
    private Border blueBorder = BorderFactory.createLineBorder(Color.blue, 2);
    private Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);

    public Component getListCellRendererComponent(JList mlist, Object value, int index,
            boolean isSelected, boolean cellHasFocus)
    {
        // The value must be an Item; any other type raises a ClassCastException here.
        Item choosedItem = (Item)value;
        comboxIcon.setColor(choosedItem.getColor());
        this.setIcon(comboxIcon);
        this.setText(choosedItem.toString());

        // Both borders are 2 pixels wide on every side, so selecting a cell does not shift its
        // icon or text.
        if (isSelected)
        {
            this.setBorder(blueBorder);
        }
        else
        {
            this.setBorder(emptyBorder);
        }

        // The same label is returned for every cell instead of a new component per call.
        return this;
    }
}
