/*
 * Represents one list view column through a Swing label that holds the column's text, width and
 * horizontal alignment, and the getters read these back from the label. The owning ListView and
 * its column collection are attached after construction through setListView and setContainer.
 * Until then the header reports index -1, and a width change only resizes the label. With a list
 * view attached, a width change lays out the list view's headers again, and disposing removes the
 * header from that list view's Columns collection by its index.
 */
package system.Windows.Forms;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import system.ComponentModel.component;
import system.ICloneable;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ColumnHeader extends component implements ICloneable
{
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Set by setListView; width changes need it to lay out the view again, and Dispose needs it to
     * remove this column.
     */
    private ListView listview = null;
    private HalcColumnHeader label = new HalcColumnHeader("ColumnHeader");
    // system.windows.forms.HorizontalAlignment
    private HorizontalAlignment TextAlign = null;
    // collection containing headers for current listview
    private ListView.ColumnHeaderCollection container = null;

    public ColumnHeader(TransparentProxy rp)
    {
        super(rp);
    }

    public void setContainer(ListView.ColumnHeaderCollection owner)
    {
        container = owner;
    }

    public void setListView(ListView lv)
    {
        listview = lv;
    }

    public JLabel getLabel()
    {
        return label;
    }

    /**
     * A new header starts as a 60 by 15 pixel label aligned to the left.
     */
    public ColumnHeader()
    {
        label.setSize(60, 15);
        label.setHorizontalAlignment(SwingConstants.LEFT);
        // Font.decode(null) gives the Dialog font, plain, at size 12.
        label.setFont(Font.decode(null)); // get default font.
    }

    /**
     * Gets the position of the ColumnHeader within the System.Windows.Forms.ListView.ColumnHeaderCollection.
     */
    public int get_Index()
    {
        // With no collection the header belongs to no list, so it returns -1, the same value
        // indexOf gives for a header the collection does not hold.
        if (container == null)
        {
            return -1;
        }

        return container.Columns.indexOf(this);
    }

    /**
     * Gets the System.Windows.Forms.ListView control containing the column.
     */
    public ListView get_ListView()
    {
        return listview;
    }

    public String get_Text()
    {
        return label.getText();
    }

    public void set_Text(String text)
    {
        label.setText(text);
    }

    /**
     * Gets or sets the text alignment of the System.Windows.Forms.ColumnHeader.
     * One of the System.Windows.Forms.HorizontalAlignment values. The default is
     * Left.
     */
    public HorizontalAlignment get_TextAlign()
    {
        // The alignment is read from the label rather than from the TextAlign field; any Swing
        // alignment other than the three handled, such as LEADING, yields null.
        int alignment = label.getHorizontalAlignment();

        if (alignment == SwingConstants.CENTER)
        {
            return HorizontalAlignment.Center;
        }
        else if (alignment == SwingConstants.LEFT)
        {
            return HorizontalAlignment.Left;
        }
        else if (alignment == SwingConstants.RIGHT)
        {
            return HorizontalAlignment.Right;
        }

        return null;
    }

    public void set_TextAlign(HorizontalAlignment align)
    {
        // The value is stored even when it matches none of the three cases below; the label then
        // keeps its previous alignment.
        TextAlign = align;

        // Each check compares by reference first and then with both equality methods, so an
        // instance other than the shared constant can still match.
        if (align == HorizontalAlignment.Left || align.equals(HorizontalAlignment.Left)
                || align.Equals(HorizontalAlignment.Left))
        {
            label.setHorizontalAlignment(SwingConstants.LEFT);
        }

        if (align == HorizontalAlignment.Center || align.equals(HorizontalAlignment.Center)
                || align.Equals(HorizontalAlignment.Center))
        {
            label.setHorizontalAlignment(SwingConstants.CENTER);
        }

        if (align == HorizontalAlignment.Right || align.equals(HorizontalAlignment.Right)
                || align.Equals(HorizontalAlignment.Right))
        {
            label.setHorizontalAlignment(SwingConstants.RIGHT);
        }

    }

    /**
     * Gets or sets the width of the System.Windows.Forms.ColumnHeader.
     */
    public int get_Width()
    {
        return label.getSize().width;
    }

    /**
     * Only the width changes and the label keeps its height: on a new header, set_Width(100) gives
     * a 100 by 15 label.
     */
    public void set_Width(int width)
    {
        // check if any need to update width
        if (label.getSize().width == width)
        {
            // An unchanged width skips the layout and repaint below.
            return;
        }

        int height = label.getSize().height;
        label.setSize(width, height);

        // relayout the owning list view
        if (listview != null)
        {
            // The list view's peer is updated only when the header belongs to a list view; a
            // detached header just resizes its label.
            HalcListView hlv = listview.halclistview;
            hlv.relocationColumnHeaders();
            hlv.updateDisplay();
            hlv.repaint();
        }

    }

    /**
     * If clone throws, the stack trace is printed and null is returned.
     */
    public Object Clone()
    {
        Object ret = null;

        try
        {
            ret = this.clone();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return ret;
    }

    public Object Clone_ICloneable()
    {
        return Clone();
    }

    protected void Dispose(boolean disposing)
    {
        int index = 0;

        if (disposing)
        {
            if (listview != null)
            {
                // The position comes from this header's own container and is used to remove the
                // entry from the list view's Columns collection.
                index = this.get_Index();

                // if Disposed ColumnHeader does belong to the collection
                if (index != -1)
                {
                    listview.get_Columns().RemoveAt(index);
                }
            }
        }

        // The base disposal runs whether or not the header was removed.
        super.Dispose(disposing);
    }

    public String ToString()
    {
        // String.valueOf turns a null text into the word null, giving "ColumnHeader: Text: null".
        return "ColumnHeader: Text: ".concat(String.valueOf(String.valueOf(label.getText())));
    }
}
