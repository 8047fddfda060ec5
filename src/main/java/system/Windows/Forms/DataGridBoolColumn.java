/*
 * A data grid column that shows each cell's value as a check box. Paint reads the row's value
 * through GetColumnValueAtRow and converts it with changeValueToBool. It then stamps the grid's
 * shared JCheckBox into the cell bounds through the grid's CellRendererPane, taking colors from
 * the grid's normal, alternating and selection settings. The true, false and allow-null properties
 * raise change events through handler lists, keyed by the static objects at the end of the class.
 * Values are written back through SetColumnValueAtRow or its boolean overload.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;

import system.ArgumentException;
import system.BOolean;
import system.ComponentModel.PropertyDescriptor;
import system.Convert;
import system.Drawing.Brush;
import system.Drawing.Size;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public class DataGridBoolColumn extends DataGridColumnStyle
{
	public final static String AN_iNET = "system.windows.forms";
	
    protected boolean allowNull = true;
    /**
     * Every constructor except the proxy one sets true, false and null values to BOolean true,
     * BOolean false and Convert.DBNull_2.
     */
    protected Object falseValue = null;
    protected Object nullValue = null;
    protected Object trueValue = null;
    
    public DataGridBoolColumn()
    {
        this.trueValue = new BOolean(true);
        this.falseValue = new BOolean(false);
        this.nullValue = Convert.DBNull_2;
    }

    /**
     * Leaves trueValue, falseValue and nullValue null, so set_TrueValue and set_FalseValue must
     * not be called until those fields hold values, because both call equals on the current value.
     */
    public DataGridBoolColumn(TransparentProxy t)
    {
        super(t);
    }

    public DataGridBoolColumn(PropertyDescriptor prop)
    {
        super(prop);
        this.trueValue = new BOolean(true);
        this.falseValue = new BOolean(false);
        this.nullValue = Convert.DBNull_2;
    }

    public DataGridBoolColumn(PropertyDescriptor prop, boolean isDefault)
    {
        super(prop, isDefault);
        this.trueValue = new BOolean(true);
        this.falseValue = new BOolean(false);
        this.nullValue = Convert.DBNull_2;
    }

    public boolean get_AllowNull()
    {
        return this.allowNull;
    }

    /**
     * Raises AllowNullChanged only when the flag actually changes; setting the same value again
     * fires nothing.
     */
    public void set_AllowNull(boolean value)
    {
        if (this.allowNull != value)
        {
            this.allowNull = value;
            this.OnAllowNullChanged(new EventArgs());
        }
    }

    public Object get_FalseValue()
    {
        return this.falseValue;
    }

    /**
     * The event fires only when the new value differs by equals from the current one, which must
     * be non-null.
     */
    public void set_FalseValue(Object value)
    {
        if (!this.falseValue.equals(value))
        {
            this.falseValue = value;
            this.OnFalseValueChanged(new EventArgs());
        }
    }

    public Object get_NullValue()
    {
        return this.nullValue;
    }

    /**
     * Unlike the other setters, this one raises no change event.
     */
    public void set_NullValue(Object value)
    {
        this.nullValue = value;
    }

    public Object get_TrueValue()
    {
        return this.trueValue;
    }

    public void set_TrueValue(Object value)
    {
        if (!this.trueValue.equals(value))
        {
            this.trueValue = value;
            this.OnTrueValueChanged(new EventArgs());
        }
    }
		
    protected void Abort(int rowNum)
    {

    }
		
    protected boolean Commit(CurrencyManager dataSource, int rowNum)
    {

        return false;
    }
		
    protected void ConcedeFocus()
    {

    }
		
    protected void Edit(CurrencyManager source, int rowNum, rectangle bounds, boolean readOnly, String instantText, boolean cellIsVisible)
    {

    }

    protected void Edit(CurrencyManager source, int rowNum, rectangle bounds, boolean readOnly)
    {

    }

    protected void Edit(CurrencyManager source, int rowNum, rectangle bounds, boolean readOnly, String instantText)
    {

    }
		
    protected void EnterNullValue()
    {

    }
		
    /**
     * The sizes are fixed at 16 pixels whatever the graphics or value.
     */
    protected int GetMinimumHeight()
    {
        return 16;
    }
		
    protected int GetPreferredHeight(graphics g, Object value)
    {
        return 16;
    }
		
    protected Size GetPreferredSize(graphics g, Object value)
    {
        return new Size(16, 16);
    }
    
    /**
     * Only a BOolean counts as checked or unchecked. Null, DBNull_2 or any other type yields
     * false, including a trueValue that is not a BOolean, since Paint relies on this rather than
     * comparing against trueValue.
     */
    public static boolean changeValueToBool(Object value)
    {
    	if( value == null )
    		return false;
    	if( !( value instanceof BOolean ) )
    		return false;
    	return ((BOolean)value).value;
    }

    /**
     * Both short overloads chain to the full Paint. It takes its colors from the grid, so the null
     * brushes they pass make no difference.
     */
    protected void Paint(graphics g, rectangle bounds, CurrencyManager source, int rowNum)
    {
        this.Paint(g, bounds, source, rowNum, false);
    }

    protected void Paint(graphics g, rectangle bounds, CurrencyManager source, int rowNum, boolean alignToRight)
    {
        this.Paint(g, bounds, source, rowNum, null, null, alignToRight);
    }
		
    protected void Paint(graphics g_t, rectangle bounds_t, CurrencyManager source_t, int rowNum_t, Brush backBrush, Brush foreBrush, boolean alignToRight)
    {
        // Without an owning grid there is no shared check box or renderer pane, so nothing is
        // drawn.
        if (this.dataGrid == null)
        {
            return;
        }
        Graphics g = g_t.Value;
        Rectangle bounds = new Rectangle();
        bounds.x = bounds_t.x;
        bounds.y = bounds_t.y;
        bounds.width = bounds_t.width;
        bounds.height = bounds_t.height;

        // the grid's shared check box is stamped into the cell through the renderer pane
        JCheckBox jcb = this.dataGrid.hDataGrid.hGrid.jcheckbox;
        CellRendererPane rpane = this.dataGrid.hDataGrid.hGrid.rendererPane;
        jcb.setSize(bounds.width, bounds.height);

        Object value = null;
        // If reading the row fails, the stack trace is printed and the cell stays undrawn.
        try
        {
            // the new-row placeholder has no value to read
            if (rowNum_t != this.dataGrid.hDataGrid.hRowHeader.getNewRowIndex())
            {
                value = GetColumnValueAtRow(source_t, rowNum_t);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }

        jcb.setSelected(changeValueToBool(value));
        jcb.setForeground(this.dataGrid.getForeColor_UI());
        // Odd rows use the alternating color when one is set: row 3 gives 3 % 2 == 1, while a
        // negative row number gives -1 and keeps the normal color.
        if (this.dataGrid != null && this.dataGrid.get_AlternatingBackColor() != null && rowNum_t % 2 == 1)
        {
            jcb.setBackground(this.dataGrid.getAlternatingBackColor_UI());
        }
        else
        {
            jcb.setBackground(this.dataGrid.getBackColor_UI());
        }
        // Checked after the row colors so that selection overrides both foreground and background.
        if (this.dataGrid.IsSelected(rowNum_t))
        {
            jcb.setForeground(this.dataGrid.getSelectionForeColor_UI());
            jcb.setBackground(this.dataGrid.getSelectionBackColor_UI());
        }
        if (alignToRight)
        {
            // 4 and 2 are the Swing constants RIGHT and LEFT.
            jcb.setHorizontalAlignment(4);
        }
        else
        {
            jcb.setHorizontalAlignment(2);
        }

        // The new-row placeholder gets no check box and is filled with the selection color only
        // when selected.
        if (rowNum_t != this.dataGrid.hDataGrid.hRowHeader.getNewRowIndex())
        {
            rpane.paintComponent(g, jcb, this.dataGrid.hDataGrid, bounds);
        }
        else if (this.dataGrid.IsSelected(rowNum_t))
        {
            g.setColor(this.dataGrid.getSelectionBackColor_UI());
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }

        // Grid line styles are compared by their numeric value__; only Solid draws an outline
        // around the cell bounds.
        if (((system.Enum) this.dataGrid.get_GridLineStyle()).value__ == ((system.Enum) DataGridLineStyle.Solid).value__)
        {
            g.setColor(this.dataGrid.getGridLineColor_UI());
            g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
        
    /**
     * Writes through the column's property descriptor onto the row object. Any failure, such as a
     * bad row number, becomes a plain ArgumentException that does not carry the original cause.
     */
    protected void SetColumnValueAtRow(CurrencyManager source, int rowNum, Object value) throws ArgumentException
    {
        try
        {
            this.pd.SetValue(source.get_Item(rowNum), value);
        }
        catch (Exception exception1)
        {
            throw new ArgumentException();
        }
    }

    /**
     * Wraps the flag in a new BOolean rather than storing trueValue or falseValue.
     */
    public void setColumnValueAtRow( CurrencyManager source, int rowNum, boolean value )
    {
    	BOolean toR = new BOolean( value );
    	this.SetColumnValueAtRow(source, rowNum, toR);
    }
    
    
    public void add_AllowNullChanged(eventHandler value)
    {
        this.get_Events().AddHandler(DataGridBoolColumn.EventAllowNullChanged, value);
    }
		
    public void remove_AllowNullChanged(eventHandler value)
    {
        this.get_Events().RemoveHandler(DataGridBoolColumn.EventAllowNullChanged, value);
    }
		
    /**
     * Invokes the handler stored under the event's key, with this column as sender; if none is
     * registered, nothing happens.
     */
    protected void OnAllowNullChanged(EventArgs args)
    {
        eventHandler eh = (eventHandler)this.get_Events().get_Item(DataGridBoolColumn.EventAllowNullChanged);
        if (eh != null)
        {
            eh.Invoke(this, args);
        }
    }
		
    public void add_FalseValueChanged(eventHandler value)
    {
        this.get_Events().AddHandler(DataGridBoolColumn.EventFalseValueChanged, value);
    }
		
    public void remove_FalseValueChanged(eventHandler value)
    {
        this.get_Events().RemoveHandler(DataGridBoolColumn.EventFalseValueChanged, value);
    }
		
    protected void OnFalseValueChanged(EventArgs args)
    {
        eventHandler eh = (eventHandler)this.get_Events().get_Item(DataGridBoolColumn.EventFalseValueChanged);
        if (eh != null)
        {
            eh.Invoke(this, args);
        }
    }
		
    public void add_TrueValueChanged(eventHandler value)
    {
        super.get_Events().AddHandler(DataGridBoolColumn.EventTrueValueChanged, value);
    }
		
    public void remove_TrueValueChanged(eventHandler value)
    {
        super.get_Events().RemoveHandler(DataGridBoolColumn.EventTrueValueChanged, value);
    }
		
    protected void OnTrueValueChanged(EventArgs args)
    {
        eventHandler eh = (eventHandler)super.get_Events().get_Item(DataGridBoolColumn.EventTrueValueChanged);
        if (eh != null)
        {
            eh.Invoke(this, args);
        }
    }
		
    
    /**
     * Distinct objects used only as lookup keys in get_Events(); each event's add, remove and On
     * methods must share the same key.
     */
    protected final static Object EventAllowNullChanged = new Object();
    protected final static Object EventFalseValueChanged = new Object();
    protected final static Object EventTrueValueChanged = new Object();
}
