/*
 * Provides a list box control that stores its items in its own ObjectCollection and shows them
 * through a Swing JList inside a JScrollPane. Each item is kept as an ItemArray Entry whose state
 * bits record selection. The Native* methods mirror item text and selection into the Swing
 * DefaultListModel and selection model, but only the item collection methods that check
 * get_IsHandleCreated first. The clearflag field mutes the Swing selection listener while the code
 * changes the selection itself, so each public change raises SelectedIndexChanged only once. The
 * Swing listener callbacks at the end turn AWT events into the control's On* events.
 */
package system.Windows.Forms;

import java.awt.ComponentOrientation;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.Win32Exception;
import system.Drawing.KnownColor;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Globalization.CompareOptions;
import system.IDisposable;
import system.IndexOutOfRangeException;
import system.Int32;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.OutOfMemoryException;
import system.PlatformID;
import system.Run;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SR;
import system.Security.Permissions.EnvironmentPermission;
import system.Security.Permissions.PermissionState;
import system.Type;
import system.array;
import system.environment;
import system.eventHandler;
import system.exception;
import system.math;
import system.string;

import utils.sysinfo;

public class  ListBox extends ListControl  implements ListSelectionListener,PropertyChangeListener, MouseListener,ComponentListener,KeyListener,FocusListener,MouseMotionListener,MouseWheelListener
{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * The border kind most recently accepted by set_BorderStyle, checked against the shared None,
	 * Fixed3D and FixedSingle values by comparing value__.
	 */
	public system.Windows.Forms.BorderStyle borderStyle;
	public system.Windows.Forms.DrawMode drawMode;
	public system.Windows.Forms.SelectionMode selectionMode;
	public boolean sorted;
	public boolean multiColumn;
	public boolean scrollAlwaysVisible;
	public boolean horizontalScrollbar;
	public boolean integralHeight;
	public int columnWidth;
	/**
	 * The height the caller last asked for through SetBoundsCore; border and font changes restore
	 * it while integralHeightAdjust is set, so their own resizes do not overwrite it.
	 */
	public int requestedHeight;
	/**
	 * While true, SetBoundsCore leaves requestedHeight alone; set_BorderStyle and OnFontChanged
	 * set it around their set_Height call and clear it in a finally block.
	 */
	public boolean integralHeightAdjust;
	public int topIndex;
	public int horizontalExtent;
	public int itemHeight;
	/**
	 * A value of -1 means no width has been measured; UpdateMaxItemWidth grows it as items are
	 * added and resets it when the widest item may have gone.
	 */
	public int maxWidth;
	public boolean useTabStops;
	public boolean mousePressed;					
	/**
	 * Relays the end of a Swing selection change as both SelectedIndexChanged and
	 * SelectedValueChanged, unless clearflag marks the change as one the code itself is making.
	 */
	@Override
	public void  valueChanged(ListSelectionEvent e)
	{
		if(clearflag)return;    
		// Swing sends a series of adjusting events during a mouse drag; only the final one, with
		// getValueIsAdjusting false, is passed on.
		if(!e.getValueIsAdjusting())
		{
			EventArgs ea = new EventArgs(e);
			OnSelectedIndexChanged(ea);  
			OnSelectedValueChanged(ea);  
		}
	}
	/**
	 * The visible Swing list; its model holds the display text of each item, not the item objects.
	 */
	protected HalcListBox m_JList = new HalcListBox();  
	/**
	 * Row i of this model matches entry i of the ItemArray once the handle exists, because every
	 * Native* call uses the same index as the inner array.
	 */
	protected DefaultListModel m_Model = new DefaultListModel();   
	protected JScrollPane m_JScrollPane; 
	public DefaultListModel get_Model()
	{
		return m_Model;
	}
	/**
	 * Shared with m_JList in the constructor, so selection mode changes made here or through
	 * m_JList act on the same model.
	 */
	protected DefaultListSelectionModel _selectionMode = new DefaultListSelectionModel(); 
	/**
	 * Builds the Swing list with a fixed 13-pixel row height, single selection and a lowered bevel
	 * border, wraps it in a scroll pane with no horizontal bar, and registers this object for
	 * every Swing event it listens to.
	 */
	public ListBox()
	{   
		m_JList.setSize(120, 96);   
		m_JList.set_ListBox(this);  
		m_JList.setBorder( new BevelBorder(BevelBorder.LOWERED) );  
		m_JList.setFixedCellHeight(13);  
		m_JList.setForeground (new color(KnownColor.WindowText).Value);    
		// The model and selection model are attached before any listener is added, so this setup
		// raises no control events.
		m_JList.setModel(m_Model); 
		m_JList.setSelectionModel(_selectionMode); 
		_selectionMode.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);	              
		m_JList.setVisibleRowCount(4);   
		m_JScrollPane = new JScrollPane (m_JList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
		m_JScrollPane.setSize(120, 96);
		m_JScrollPane.setLocation(0, 0);
		super.set_Size(new Size(120,96));      
		super.set_Location(new point(0,0));    
		// The scroll pane, not the JList, becomes the control's native component, so size and
		// location changes move the pane along with the list inside it.
		setControl(m_JScrollPane);  
		m_JList.addListSelectionListener(this);
		m_JList.addComponentListener(this);
		m_JList.addMouseMotionListener(this);   
		m_JList.addMouseWheelListener(this);
		m_JList.addPropertyChangeListener(this);
		m_JList.addFocusListener(this);
		m_JList.addMouseListener(this);    
		itemHeight = 13; 
		horizontalExtent = 0;
		maxWidth=-1;
		mousePressed=false;
		sorted=false;
		scrollAlwaysVisible=false;
		integralHeight=true;
		integralHeightAdjust=false;
		multiColumn=false;
		horizontalScrollbar=false;
		useTabStops=true;
		drawMode = new DrawMode(0);
		borderStyle=new BorderStyle(2);
		selectionMode = new SelectionMode(1);
		set_ForeColor(SystemColors.get_WindowText());  
		// SetBounds goes through SetBoundsCore, and requestedHeight is then copied from the
		// resulting height, so the first restore of the height uses 96.
		SetBounds(0, 0, 120, 96);
		requestedHeight = get_Height();
	}
	/**
	 * Passes the proxy to the base class and skips every other step of the no-argument
	 * constructor; the Swing list and models are still created by their field initializers, but
	 * m_JScrollPane stays null.
	 */
	public ListBox(TransparentProxy _object) {
		super(_object);
	}
	@Override
    public font get_Font() {
        return super.get_Font();
    }
    /**
     * Applies the font to the Swing list and sets the fixed row height to the font height, so rows
     * follow the font; for example a font 16 pixels high gives 16-pixel rows.
     */
    @Override
    public void set_Font(font font) {
    	m_JList.setFont(font.peer);
    	m_JList.setFixedCellHeight(font.get_Height());
        super.set_Font(font);
    }
    @Override
	public color get_BackColor() {
		return super.get_BackColor();
	}
	/**
	 * Stores the colour in the base control and copies its AWT value to the JList, whose own
	 * background covers the scroll pane's viewport.
	 */
	@Override
	public void set_BackColor(color backColor) {  
		super.set_BackColor(backColor);  
		m_JList.setBackground(backColor.Value);
	}
	@Override
	public image get_BackgroundImage()
	{
		return super.get_BackgroundImage();
	}
	@Override
	public void set_BackgroundImage(image value)
	{
		super.set_BackgroundImage(value);    
	}
	public BorderStyle get_BorderStyle() {
		return this.borderStyle;
	}
	/**
	 * Rejects values outside the BorderStyle enumeration, does nothing when the same instance is
	 * passed, then swaps in the Swing border for the new style.
	 */
	public void set_BorderStyle(BorderStyle borderStyle) {  
		if (!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.BorderStyle,system.windows.forms", null), BorderStyle.GetEnum("System.Windows.Forms.BorderStyle,system.windows.forms",borderStyle.value__)))
		{
			throw new InvalidEnumArgumentException("value", (int)borderStyle.value__, Type.GetType("System.Windows.Forms.BorderStyle,system.windows.forms", null));
		}
		else
		{
			// This compares references, so an equal style in a different BorderStyle instance
			// still goes through the whole update.
			if(borderStyle == this.borderStyle)
			{
				return;
			}
			else 
			{
				this.borderStyle = borderStyle;  	
				if(this.borderStyle.value__ == BorderStyle.None.value__)
				{
					m_JList.setBorder(new EmptyBorder(0, 0, 0, 0)); 
				}
				if(this.borderStyle.value__ == BorderStyle.Fixed3D.value__)
				{
					m_JList.setBorder(new BevelBorder(BevelBorder.LOWERED));    
				}
				if(this.borderStyle.value__ == BorderStyle.FixedSingle.value__)
				{
					m_JList.setBorder(new LineBorder(null)); 
				}
                // The border width changes the usable height, so the last requested height is
                // applied again; integralHeightAdjust stops SetBoundsCore from recording that
                // height as a new request.
                integralHeightAdjust = true;  
                try
                {
                    set_Height(requestedHeight);
                }
                finally
                {
                    this.integralHeightAdjust = false;
                }
			} 
		}
	}
	public int get_ColumnWidth() {
		return this.columnWidth;
	}
	/**
	 * Negative widths throw ArgumentException; zero is stored, but the Swing cell width keeps its
	 * previous value, and any positive value becomes the JList's fixed cell width.
	 */
	public void set_ColumnWidth(int value ) {  
		Object[] dependents = null;
		if (value < 0)
		{
			dependents = new Object[] { "value", Int32.ToString(value), "0" };
			throw new ArgumentException(SR.GetString("InvalidLowBoundArgumentEx", dependents));
		}
		if (this.columnWidth == value)
		{
			return;
		}
		this.columnWidth = value;
		if (this.columnWidth == 0)
		{
			return;
		} 
		m_JList.setFixedCellWidth(value);
	}
	public Size get_DefaultSize() {
		return new Size(120,96);
	}
	public DrawMode get_DrawMode() {
		return this.drawMode;
	}
    /**
     * Set by OnParentChanged so that set_DrawMode runs in full even when the mode is unchanged,
     * which makes it repeat the MeasureItem pass.
     */
    private boolean loadagain=false;
	/**
	 * Validates the mode, refuses OwnerDrawVariable while MultiColumn is on, recreates the handle
	 * and, for OwnerDrawVariable, raises MeasureItem once per item.
	 */
	public void set_DrawMode(DrawMode drawMode) 
	{ 
		if (!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.DrawMode,system.windows.forms", null), DrawMode.GetEnum("System.Windows.Forms.DrawMode,system.windows.forms",drawMode.value__)))
		{
			throw new InvalidEnumArgumentException("value", (int)drawMode.value__, Type.GetType("System.Windows.Forms.DrawMode,system.windows.forms", null));
		}
		else
		{
			if(this.drawMode == drawMode&&!loadagain)
			{
				return;
			}
			else
			{
				if (this.get_MultiColumn() && drawMode.value__ == DrawMode.OwnerDrawVariable.value__)
				{
					throw new  exception(SR.GetString("ListBoxVarHeightMultiCol"));
				}
				else
				{ 
					this.drawMode = drawMode;   
					this.RecreateHandle(); 
					if (this.drawMode.value__ == DrawMode.OwnerDrawVariable.value__)
					{
						// One MeasureItemEventArgs, holding graphics from the JList, is reused for
						// each item, so only index and itemHeight change between calls; handlers
						// that keep the object see it change.
						MeasureItemEventArgs mi = new MeasureItemEventArgs();
                	    mi.graphics = new graphics(m_JList.getGraphics());
						for (int i = 0; i < this.get_Items().get_Count(); i++)
						{
							mi.index = i;
							mi.itemHeight = this.get_ItemHeight();
							OnMeasureItem(mi);
						}
					}
				}
			}
		}
	}
	public color get_ForeColor() {
		return super.get_ForeColor();
	}
	public void set_ForeColor(color value) {
		super.set_ForeColor(value); 
		m_JList.setForeground(value.Value);
	}
	public int get_HorizontalExtent() {
		return this.horizontalExtent;
	}
	/**
	 * Stores a new extent and lets UpdateHorizontalExtent widen the cells; the same value returns
	 * at once.
	 */
	public void set_HorizontalExtent(int horizontalExtent){  
		if(horizontalExtent == this.horizontalExtent)
		{
			return;
		}
		else
		{
			this.horizontalExtent = horizontalExtent;  
			this.UpdateHorizontalExtent();
		}
	}
	public boolean get_HorizontalScrollbar() {
		return this.horizontalScrollbar;
	}
	/**
	 * Stores the flag and, outside multi-column mode, switches the scroll pane between an
	 * as-needed and a never-shown horizontal bar; in multi-column mode only the flag changes.
	 */
	public void set_HorizontalScrollbar(boolean value) {  
		if (value == this.horizontalScrollbar)
		{
			return;
		}
		this.horizontalScrollbar = value;
		if (this.get_MultiColumn()) 
		{
			return;
		} 
		this.RecreateHandle();
		if (this.horizontalScrollbar)
		{
			m_JScrollPane.setHorizontalScrollBarPolicy(m_JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		else
		{
			m_JScrollPane.setHorizontalScrollBarPolicy(m_JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);	
		}
	}
	public boolean get_IntegralHeight() {
		return this.integralHeight;
	}
	/**
	 * The last size passed to set_Size; set_IntegralHeight(false) restores it. A width of 0 means
	 * no size has been recorded yet.
	 */
	private Size originalSize = new Size(0,0);
	@Override
	public void  set_Size(Size value)
	{ 		
		this.originalSize=value;
		if(m_JScrollPane!=null)
		{
			m_JScrollPane.setSize(value.get_Width(), value.get_Height());	
		}
		// When the items are wider than the control and horizontal scrolling is on, the bar is
		// forced to stay visible.
		if (this.get_HorizontalExtent() > this.get_Size().get_Width())
		{   
			if(this.get_HorizontalScrollbar())m_JScrollPane.setHorizontalScrollBarPolicy(m_JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);  
		} 
		super.set_Size(value);  	
	}	
	/**
	 * Turning integral height on trims the control so that no partial row is left at the bottom;
	 * turning it off restores the size last set through set_Size.
	 */
	public void set_IntegralHeight(boolean value) {  
		if (this.integralHeight == value)
		{
			return;
		}
		this.integralHeight = value;
		this.RecreateHandle();
		if (this.get_DrawMode().value__ == DrawMode.OwnerDrawVariable.value__)
		{
			this.set_Size(this.get_Size());
		}
		if(this.get_DrawMode().value__ != DrawMode.OwnerDrawVariable.value__)
		{
			// The visible range comes from the JList; for example first 0 and last 6 give 7 rows.
			int start = m_JList.getFirstVisibleIndex();
			int end = m_JList.getLastVisibleIndex();
			int size = end-start+1 ;
			if(value == true)
			{
				int h = this.get_Height();
				int w = this.get_Width();
				// With 13-pixel rows, 7 visible rows need 91 pixels; if the height is smaller the
				// control shrinks to 6 whole rows plus 3 pixels, 13*6+3 = 81.
				if(h<(m_JList.getFixedCellHeight() * size))
				{
					int c = m_JList.getFixedCellHeight() * (size-1);
					this.set_Size(new Size(w,c+3));
				}
			}
			if(value == false&&originalSize.get_Width()!=0)
			{
				this.set_Size(originalSize);
			}
		}
	}
	/**
	 * Owner-drawn modes report the stored itemHeight; other modes ask GetItemHeight(0), which
	 * gives the JList row height once the handle exists.
	 */
	public int get_ItemHeight() {
		if((this.drawMode.value__ == DrawMode.OwnerDrawFixed.value__) ||(this.drawMode.value__ == DrawMode.OwnerDrawVariable.value__))
		{ 
			return this.itemHeight;
		}
		else
		{
			return this.GetItemHeight(0);
		}
	}
	/**
	 * Accepts 1 to 255 only. The value is stored in every mode but reaches the JList row height
	 * only in OwnerDrawFixed.
	 */
	public void set_ItemHeight(int value) { 
		Object[] dependents = null;
		if (value < 1 || value > 255)
		{
			dependents = new Object[] { "value", Int32.ToString(value), "0", "256" };
			throw new ArgumentOutOfRangeException(SR.GetString("InvalidExBoundArgument", dependents));
		}
		if (this.itemHeight == value)
		{
			return;
		} 
		this.itemHeight = value; 
		if (this.drawMode.value__ != DrawMode.OwnerDrawFixed.value__)
		{
			return;
		} 
		this.BeginUpdate();
		m_JList.setFixedCellHeight(itemHeight);    
		this.EndUpdate();
	}
	public ObjectCollection itemsCollection;
	/**
	 * The collection is created on first use and kept, so item count and selection state live in a
	 * single ItemArray until RefreshItems or a disposing handle destroy it.
	 */
	public ObjectCollection get_Items() { 
		if(itemsCollection != null)
		{
			return itemsCollection;
		}
		itemsCollection = this.CreateItemCollection();  
		return itemsCollection;
	}
	public int get_MaxItemWidth()  
	{ 
		if(this.horizontalExtent > 0)
		{
			return this.horizontalExtent;
		}
		if(get_DrawMode()!= null)
		{
			return -1;
		}
		if (this.maxWidth > -1)
		{ 
			return this.maxWidth; 
		}
		return this.maxWidth;
	}
	public boolean get_MultiColumn() { 
		return this.multiColumn;
	}
	/**
	 * Refuses to turn on multiple columns while the draw mode is OwnerDrawVariable, the same
	 * pairing that set_DrawMode rejects.
	 */
	public void set_MultiColumn(boolean value) {  
		if (this.multiColumn == value)
		{
			return;
		} 
		if (value && this.drawMode.value__ == DrawMode.OwnerDrawVariable.value__)
		{
			throw new  exception(SR.GetString("ListBoxVarHeightMultiCol"));
		}            
		this.multiColumn = value;
		this.RecreateHandle();
	}
	/**
	 * Adds up the item heights, per item for OwnerDrawVariable and as row height times count
	 * otherwise, then adds the border's bottom inset twice and 3 pixels.
	 */
	public int get_PreferredHeight() {
		int totalItemHeight = 0;
		int ih = 0;
		int i = 0;
		int height = 0;
		int itemsCount = 0;
		if (this.drawMode.value__ == DrawMode.OwnerDrawVariable.value__)
		{
			if (itemsCollection != null)
			{
				itemsCount = itemsCollection.get_Count();
				for (i = 0; i < itemsCount; i++)
				{ 
					height = this.GetItemHeight(i); 
					totalItemHeight += height;
				}
			}
		}
		else
		{
			itemsCount = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
			ih = this.GetItemHeight(0); 
			totalItemHeight =ih * itemsCount;
		}  
		
		if(this.borderStyle==null)
		{
			return totalItemHeight;
		}else
		{		
			// For example, 5 items of 13 pixels under the 2-pixel BevelBorder insets give 65 + 2 +
			// 2 + 3 = 72.
			totalItemHeight = totalItemHeight + (m_JList.getBorder().getBorderInsets(m_JList).bottom + m_JList.getBorder().getBorderInsets(m_JList).bottom) + 3;
			return totalItemHeight;
		}
	} 
	@Override
	public RightToLeft get_RightToLeft() {
		if (get_RunningOnWin2K())
		{
			return super.get_RightToLeft();
		}
		else
		{
			return new RightToLeft(0);
		}
	}
	/**
	 * Maps the No and Yes values to left-to-right and right-to-left layout of the JList and any
	 * other value to UNKNOWN, after the base control stores it.
	 */
	public void set_RightToLeft(RightToLeft value) 
	{ 
		super.set_RightToLeft(value);  
		if(value.value__ == RightToLeft.No.value__) 
		{
			m_JList.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);  
		}
		else if(value.value__ == RightToLeft.Yes.value__)
		{
			m_JList.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		}
		else
		{
			m_JList.setComponentOrientation(ComponentOrientation.UNKNOWN);
		}
	}
	public static boolean checkedOS = false; 
	public static boolean runningOnWin2K = true;  
	/**
	 * Asserts an unrestricted environment permission, then clears runningOnWin2K when the platform
	 * is not Win32NT or the major version is below 5; an exception prints its trace and returns
	 * false.
	 */
	public static boolean get_RunningOnWin2K() {
		if (!checkedOS)
		{
			new EnvironmentPermission((PermissionState) PermissionState.GetEnum("System.Security.Permissions.PermissionState,mscorlib",1)).Assert();
			try
			{
				if (environment.get_OSVersion().get_Platform().value__ != PlatformID.Win32NT.value__ || environment.get_OSVersion().get_Version().get_Major() < 5)
				{
					runningOnWin2K = false;
				}
			}
			catch(Exception e)
			{e.printStackTrace();
			return false;
			}
		}
		return runningOnWin2K;
	}
	public boolean get_ScrollAlwaysVisible() 
	{ 
		return this.scrollAlwaysVisible;
	}
	/**
	 * Stores the flag and makes the vertical scroll bar always shown or shown as needed.
	 */
	public void set_ScrollAlwaysVisible(boolean value) {  
		if (this.scrollAlwaysVisible == value)
		{
			return;
		} 
		this.scrollAlwaysVisible = value;    
		this.RecreateHandle();   
		if(this.scrollAlwaysVisible)
		{
			m_JScrollPane.setVerticalScrollBarPolicy(m_JScrollPane.VERTICAL_SCROLLBAR_ALWAYS); 
		}else
		{
			m_JScrollPane.setVerticalScrollBarPolicy(m_JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);    
		}
	}  
	/**
	 * Returns -1 while no selection mode is set or before the item collection exists; otherwise it
	 * returns the JList's lead selected row.
	 */
	public int get_SelectedIndex() { 
		if(selectionMode == null)
		{
			return -1;
		}
		if(itemsCollection == null)
		{
			return -1;
		}
		return  m_JList.getSelectedIndex();  
	}
	/**
	 * Accepts -1 to clear or any index up to count-1; for example with 3 items, 3 throws. A
	 * selection mode must be set.
	 */
	public void set_SelectedIndex(int value) {  
		int count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		if ((value < -1) || (value >= count))
		{
			throw new ArgumentOutOfRangeException("'" + value + "' is not a valid value for 'value'.");
		}
		else
		{
			if(this.selectionMode == null)
			{
				throw new exception(SR.GetString("ListBoxInvalidSelectionMode"));
			}
			else
			{
				// In single-selection mode the old selection bit is cleared before the new one is
				// set, so exactly one entry holds the selection bit; re-selecting the current
				// index returns without raising an event.
				if((this.selectionMode.value__ == SelectionMode.One.value__)&&(value != -1))
				{
					int i = this.get_SelectedIndex();
					if(i == value) return;
					if(i != -1) this.get_SelectedItems().SetSelected(i,false);  
					this.get_SelectedItems().SetSelected(value,true);  
					// NativeSetSelected mutes valueChanged, so the event below is the only
					// SelectedIndexChanged raised for this change.
					this.NativeSetSelected(value,true);  
					this.OnSelectedIndexChanged(EventArgs.Empty);
				}
				else if(value == -1)
			    {
					if(this.get_SelectedIndex()==-1) return;
					this.ClearSelected();
			    }
				else
				{
					// In multi-selection modes an index that is already selected returns at once;
					// otherwise it is added to the selection without clearing the others.
					if(this.get_SelectedItems().GetSelected(value))return;
					this.get_SelectedItems().SetSelected(value,true);  
					this.NativeSetSelected(value,true);  
					this.OnSelectedIndexChanged(EventArgs.Empty);
				}
			}
		}
	}
	public SelectedIndexCollection selectedIndices;
	/**
	 * Created on first use and kept; it reads selection bits through the owner each time, so it
	 * never holds stale data.
	 */
	public SelectedIndexCollection get_SelectedIndices() {
		if (selectedIndices != null)
		{
			return selectedIndices;
		}	    
		selectedIndices =new  SelectedIndexCollection(this);
		return selectedIndices;
	}
	/**
	 * Returns null when nothing is selected; otherwise the item at the JList's lead selected row.
	 */
	public Object get_SelectedItem() { 
		if (this.get_SelectedItems().get_Count() <= 0)
		{
			return null;
		}
		return this.get_Items().get_Item_IList(m_JList.getSelectedIndex()); 
	}
	/**
	 * A null value clears the selection; a value that is not in the list leaves the selection
	 * unchanged and raises no event.
	 */
	public void set_SelectedItem(Object value){  
		if(itemsCollection == null)return ;
		if (value != null){
			int i = itemsCollection.IndexOf(value);
			if (i == -1){
				return;
			}
			this.set_SelectedIndex(i);
		}
		else{
			this.set_SelectedIndex(-1);
		}
	}        
	public SelectedObjectCollection selectedItems;
	public SelectedObjectCollection get_SelectedItems() { 
		if (selectedItems != null)
		{
			return selectedItems;
		} 
		selectedItems = new SelectedObjectCollection(this);
		return selectedItems;
	}
	public SelectionMode get_SelectionMode() {
		return this.selectionMode;
	} 
	/**
	 * Validates the mode, then maps the single mode to Swing single selection and both multi modes
	 * to multiple interval selection; the None mode leaves the Swing mode as it was.
	 */
	public void set_SelectionMode(SelectionMode value) {
		if (!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.SelectionMode,system.windows.forms", null), SelectionMode.GetEnum("System.Windows.Forms.SelectionMode,system.windows.forms",value.value__)))
		{
			throw new InvalidEnumArgumentException("value", (int)value.value__, Type.GetType("System.Windows.Forms.SelectionMode,system.windows.forms", null));
		}		
		else 
		{
			if (this.selectionMode == value)
			{
				return;
			}
			else
			{    
				this.selectionMode = value;     
				this.RecreateHandle(); 
				if(this.selectionMode.value__ == SelectionMode.One.value__)
				{
					m_JList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION); 
				}
				if(this.selectionMode.value__ == SelectionMode.None.value__)
				{
				}
				if(this.selectionMode.value__ == SelectionMode.MultiSimple.value__)
				{
					m_JList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); 
				}
				if(this.selectionMode.value__ == SelectionMode.MultiExtended.value__)
				{
					m_JList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); 
				}
			}
		}
	} 
	public boolean get_Sorted() {
		return this.sorted;
	}
	/**
	 * Turning sorting on re-sorts at once when there are at least two items; turning it off leaves
	 * the current order in place.
	 */
	public void set_Sorted(boolean value) {
		if (this.sorted == value)
		{
			return;
		}
		this.sorted = value;    
		if (this.sorted && (itemsCollection != null) && (itemsCollection.get_Count() > 1))
		{
			Sort();
		} 
		else
		{
			return;
		}
	}
	@Override
	public String get_Text()
	{ 
		// With a selection, the text is the selected item's filtered display value; otherwise the
		// base text is returned.
		if (this.get_SelectionMode() != null && this.get_SelectedItem() != null)
		{
			return Objectpeer.ToString(this.FilterItemOnProperty(this.get_SelectedItem()));
		}
		return super.get_Text();
	}
	@Override
	public void set_Text(String value)
	{ 
		int i = 0, count = 0;
		super.set_Text(value);    
		// Because && binds before ||, any non-null text is searched for whenever a selection mode
		// is set, and the first item whose text matches it, ignoring case, becomes selected.
		if(this.get_SelectionMode() != null && value != null || this.get_SelectedItem() != null && value != null && value.equals(this.GetItemText(this.get_SelectedItem())))
		{
			count = this.get_Items().get_Count();
			for (i = 0; i < count; i++)
			{
				if (string.Compare(value, this.GetItemText(this.get_Items().get_Item_IList(i)), true) == 0)
				{
					this.set_SelectedIndex(i);
					return;
				}
			}
		}
	}
	/**
	 * Reads the first row the Swing viewport shows, so the value reflects any scrolling the user
	 * has done.
	 */
	public int get_TopIndex() 
	{
		return m_JList.getFirstVisibleIndex();
	}
	/**
	 * Counts the whole rows that fit in the control's height, for example 96/13 = 7; any
	 * exception, such as a zero row height, gives 0.
	 */
	private int getVisibleRowCount()
	{
		int row=0;
		try
		{
			int h1 = this.get_Height();
			int h2 = m_JList.getFixedCellHeight();
			row = h1/h2;
			return row;
		}catch(Exception e)
		{}
		return row;
	}
	/**
	 * Scrolls to the top first, then makes row value+rows-1 visible, so the viewport scrolls down
	 * just until value is the first row. For example, with 7 rows and value 3 it shows row 9 and
	 * rows 3 to 9 appear; near the end it stops at the last item.
	 */
	public void set_TopIndex(int value) {
		int row = this.getVisibleRowCount();
		int firstVisible =  m_JList.getFirstVisibleIndex();
		int lastVisible =  m_JList.getLastVisibleIndex();
		m_JList.ensureIndexIsVisible(0);
		if(value == 0)
		{
			m_JList.ensureIndexIsVisible(0);
			return;
		}
		if((value+row -1)>=this.get_Items().get_Count())
		{
			m_JList.ensureIndexIsVisible(this.get_Items().get_Count()-1);
		}else
		{
			m_JList.ensureIndexIsVisible(value + row -1);
		}
	}
	public boolean get_UseTabStops() {
		return this.useTabStops; 
	}
	public void set_UseTabStops(boolean value) {       
		if (this.useTabStops == value)
		{
			return;
		}
		this.useTabStops = value;  
		this.RecreateHandle();
	}      
	/**
	 * A null or empty array changes nothing; otherwise the items go through AddRangeInternal,
	 * which skips the data source check.
	 */
	protected void AddItemsCore(Object[] value) {
		int count = (value != null) ? value.length : 0;
		if (count == 0)
		{
			return;
		}
		this.get_Items().AddRangeInternal(new array(value));
	}
	public  void add_Click_ListBox(eventHandler value)
	{
		super.add_Click(value);
	}
	public  void remove_Click_ListBox(eventHandler value)
	{
		super.remove_Click(value);
	}
	/**
	 * Each event key is a distinct Object, used only as an identity key into the control's event
	 * list.
	 */
	public static Object EVENT_DRAWITEM = new Object();
	public void add_DrawItem(DrawItemEventHandler value) {
		this.get_Events().AddHandler(EVENT_DRAWITEM, value);
	}
	public void remove_DrawItem(DrawItemEventHandler value) {
		this.get_Events().RemoveHandler(EVENT_DRAWITEM, value);
	}
	public static Object EVENT_MEASUREITEM = new Object();
	public void add_MeasureItem(MeasureItemEventHandler value) { 
		this.get_Events().AddHandler(EVENT_MEASUREITEM, value);
	}
	public void remove_MeasureItem(MeasureItemEventHandler value) {
		this.get_Events().RemoveHandler(EVENT_MEASUREITEM, value);
	}
	public static Object EVENT_SELECTEDINDEXCHANGED = new Object();
	public  void add_SelectedIndexChanged(eventHandler value)
	{
		this.get_Events().AddHandler(EVENT_SELECTEDINDEXCHANGED, value);
	}
	public  void remove_SelectedIndexChanged(eventHandler value)
	{
		this.get_Events().RemoveHandler(EVENT_SELECTEDINDEXCHANGED, value);
	}
	public  void add_TextChanged_ListBox(eventHandler value)
	{
		super.add_TextChanged(value);
	}
	public  void remove_TextChanged_ListBox(eventHandler value)
	{
		super.remove_TextChanged(value);
	}
	public void add_Paint_ListBox(PaintEventHandler value) 
	{
		super.add_Paint(value);
	}
	public void remove_Paint_ListBox(PaintEventHandler value)
	{
		super.remove_Paint(value);
	}
	public void add_BackgroundImageChanged_ListBox(eventHandler value) 
	{
		super.add_BackgroundImageChanged(value);
	}
	public void remove_BackgroundImageChanged_ListBox(eventHandler value)
	{
		super.remove_BackgroundImageChanged(value);
	}
	public void BeginUpdate() { 
	}
	/**
	 * Throws unless index lies in 0..Count-1; for example with 4 items, 4 and -1 both throw.
	 */
	public void CheckIndex(int index)
	{
		if ((index < 0) || (index >= this.get_Items().get_Count()))
		{
			throw new ArgumentOutOfRangeException(SR.GetString("IndexOutOfRange", new Object[] { Int32.ToString(index)}));
		} 
	}
	public void CheckNoDataSource()
	{  

	}
	public ObjectCollection CreateItemCollection() {
		return new ObjectCollection(this);
	}
	/**
	 * Clears every entry's selection bit, then clears the JList with valueChanged muted, so
	 * exactly one SelectedIndexChanged follows however many rows were selected.
	 */
	public void ClearSelected() {
		int count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		for (int i = 0; i < count; i++)
		{
			this.get_SelectedItems().SetSelected(i, false);
		}
		clearflag=true;
		m_JList.clearSelection();
		clearflag=false;
		OnSelectedIndexChanged(EventArgs.Empty);  
	}
	public void EndUpdate(){ 
	}
	public int FindString(String s) {
		return this.FindString(s, -1);
	}
	/**
	 * A null string or an empty list returns -1. startIndex may be -1 up to count-2; for example
	 * with 5 items, 4 throws. Before the handle exists the search goes to FindStringInternal.
	 */
	public int FindString(String s, int startIndex)
	{
		int count = 0;
		int index = -1;
		if (s == null)
		{
			return index;
		}
		count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		if (count == 0)
		{
			return index;
		}
		if ((startIndex < -1) || (startIndex >= (count - 1)))
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		if (!this.get_IsHandleCreated())
		{
			return this.FindStringInternal(s, this.get_Items(), startIndex, false);
		}
		return 0;
	}
	public int FindStringExact(String s) {
		return this.FindStringExact(s, -1);
	} 
	/**
	 * Same checks as FindString; the exact search through FindStringInternal runs only before the
	 * handle exists, otherwise -1 is returned.
	 */
	public int FindStringExact(String s, int startIndex)
	{
		int count = 0;
		int index = -1;
		if (string.op_Equality_Boolean(s, (String)null))
		{
			return index;
		}
		count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		if (count == 0)
		{
			return index;
		}
		if ((startIndex < -1) || (startIndex >= (count - 1)))
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		if (!this.get_IsHandleCreated())
		{
			index = this.FindStringInternal(s, this.get_Items(), startIndex, true);
		}
		return index;
	}
	/**
	 * Index 0 is accepted even when the list is empty, so get_ItemHeight and get_PreferredHeight
	 * can ask for the row height of an empty list. Before the handle exists the stored itemHeight
	 * is returned; afterwards the JList's fixed cell height.
	 */
	public int GetItemHeight(int index) {  
		Object[] dependents = null;
		int num = 0;
		int height = 0;
		int count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		if ((index < 0) || ((index > 0) && (index >= count)))
		{
			dependents = new Object[] { "index", Int32.ToString(index) };
			throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", dependents));
		} 
		if (this.drawMode.value__ == DrawMode.OwnerDrawVariable.value__)
		{
		}
		else
		{
			num = 0;
		} 
		if (!this.get_IsHandleCreated())
		{
			return this.itemHeight;
		}
		height = m_JList.getFixedCellHeight();
		if (height == -1)
		{
			throw new Win32Exception();
		}
		return height;
	}
	/**
	 * Copies the Swing cell bounds of one row into the control's own rectangle type.
	 */
	public rectangle GetItemRectangle(int index)
	{
		Rectangle r = m_JList.getCellBounds(index,index);
		int x = r.x;
		int y = r.y;
		int width = r.width;
		int height = r.height;
		return new rectangle(x, y, width, height);
	}
	public boolean GetSelected(int index)
	{
		this.CheckIndex(index);
		return this.GetSelectedInternal(index);
	}
	/**
	 * Scans the Swing selection rather than the entry state bits, so it follows what the user
	 * selected with the mouse.
	 */
	public boolean GetSelectedInternal(int index) { 
		int Indexes[] = m_JList.getSelectedIndices();
		for(int i=0;i<Indexes.length;i++)
		{
			if(Indexes[i]==index)return true;
		}
		return false;
	}
	public int IndexFromPoint(point p) {
		return this.IndexFromPoint(p.get_X(), p.get_Y());
	} 
	/**
	 * Passes the point to JList.locationToIndex, which gives the nearest row, or -1 when the list
	 * is empty.
	 */
	public int IndexFromPoint(int x, int y) {
		return m_JList.locationToIndex(new Point(x,y));
	}
	/**
	 * Adds the item's display text from GetItemText to the end of the model and returns its row,
	 * one less than the new model size.
	 */
	public int NativeAdd(Object item) {
		int addedIndex = 0;
		this.get_Model().addElement(GetItemText(item));
		addedIndex = this.get_Model().getSize()-1;
		if (addedIndex == -2)
		{
			throw new OutOfMemoryException();
		}
		if (addedIndex == -1)
		{
			throw new exception(SR.GetString("ListBoxItemOverflow"));
		}
		return addedIndex;
	}
	/**
	 * While clearflag is set, valueChanged drops the selection notifications that the program's own
	 * changes produce, so NativeClear, NativeSetSelected and Sort raise no SelectedIndexChanged of their own.
	 */
	private boolean clearflag=false;
	/**
	 * The model clear runs with clearflag set, so removing selected rows raises no selection
	 * events.
	 */
	public void NativeClear() {
		clearflag=true;
		this.get_Model().clear();
		clearflag=false;
	} 
	/**
	 * Inserts the item's text at index and returns indexOf on that text, so the result is the
	 * first row showing that text, which is the insert position unless an earlier row shows the
	 * same text.
	 */
	public int NativeInsert(int index, Object item)
	{
		int addedIndex = 0;
		this.get_Model().insertElementAt(GetItemText(item),index);
		addedIndex = this.get_Model().indexOf(GetItemText(item)); 
		if (index == -2)
		{
			throw new OutOfMemoryException();
		}
		if (index == -1)
		{
			throw new exception(SR.GetString("ListBoxItemOverflow"));
		}
		return addedIndex;
	}
	public void NativeRemoveAt(int index)
	{ 
		this.get_Model().removeElementAt(index);
	}
	/**
	 * Saves and restores clearflag rather than resetting it, so a caller that has already set the
	 * flag, such as Sort, still has it set afterwards.
	 */
	public void NativeSetSelected(int index, boolean value)
	{ 
		boolean own=clearflag;
		clearflag=true;
		if (value)
		{
			m_JList.addSelectionInterval(index, index);
		}
		else
		{
			m_JList.removeSelectionInterval(index, index);
		}
		clearflag=own;
	}
	/**
	 * The items and the selection kept until the handle existed go into the Swing list, with no
	 * SelectedIndexChanged, and then HandleCreated is raised.
	 */
	protected void OnHandleCreated(EventArgs e)
	{
		if (itemsCollection != null)
		{
			NativeClear();
			clearflag = true;
			m_JList.clearSelection();
			int count = itemsCollection.get_Count();
			for (int i = 0; i < count; i++)
			{
				NativeAdd(itemsCollection.get_Item(i));
				if (this.get_SelectedItems().GetSelected(i))
					m_JList.addSelectionInterval(i, i);
			}
			clearflag = false;
		}
		super.OnHandleCreated(e);
	}
	/**
	 * Repaints the list before the base class handles the focus cue change.
	 */
	public void OnChangeUICues(UICuesEventArgs e) {
		this.Invalidate(); 
		super.OnChangeUICues(e);
	}

	/**
	 * Looks up the DrawItem handler under its key and invokes it; with none registered nothing
	 * happens.
	 */
	public void OnDrawItem(DrawItemEventArgs e) {
		DrawItemEventHandler handler = (DrawItemEventHandler) this.get_Events().get_Item(EVENT_DRAWITEM);
		if (handler == null)
		{
			return;
		} 
		handler.Invoke(this, e);
	}
	/**
	 * Drops the item collection only when the control is being disposed; when the handle is only
	 * recreated, the items survive and OnHandleCreated loads them again.
	 */
	public void OnHandleDestroyed(EventArgs e) {
		if (this.get_Disposing())
		{   
			itemsCollection = null;
		} 
		super.OnHandleDestroyed(e);
	}
	/**
	 * Looks up the MeasureItem handler under its key; set_DrawMode and Refresh call this once per
	 * item.
	 */
	protected void OnMeasureItem(MeasureItemEventArgs e) {
		MeasureItemEventHandler handler = (MeasureItemEventHandler) this.get_Events().get_Item(EVENT_MEASUREITEM);
		if (handler == null)
		{
			return;
		} 
		handler.Invoke(this, e);
	}
	@Override
	protected void OnFontChanged(EventArgs e) {
		super.OnFontChanged(e);  
		this.integralHeightAdjust = true;
		try
		{
			this.set_Height(this.requestedHeight);
		}
		finally
		{
			this.integralHeightAdjust = false;
		}   
		this.maxWidth = -1;
		this.UpdateHorizontalExtent();
	}
	@Override
	protected  void OnParentChanged(EventArgs e)
	{ 
		super.OnParentChanged(e);  
		this.RecreateHandle(); 
		if(this.get_DataSource() != null) this.set_DataSource(this.get_DataSource()); 
		if(this.get_DisplayMember() != null) this.set_DisplayMember(this.get_DisplayMember());
		if(this.get_ValueMember() != null) this.set_ValueMember(this.get_ValueMember()); 
		loadagain = true;
		this.set_DrawMode(this.get_DrawMode());	
		loadagain = false;   
	}
	@Override
	public void  OnResize(EventArgs e)
	{ 
		super.OnResize(e);	
		if(this.get_RightToLeft() != null && (this.get_RightToLeft().value__ != RightToLeft.Yes.value__))
		{
			return;
		}
		this.Invalidate();
	}
	/**
	 * Raises the base event and then handlers added with add_SelectedIndexChanged, then moves the
	 * bound data manager to the new selected index so the bound position follows the list.
	 */
	protected void OnSelectedIndexChanged(EventArgs e)
	{ 
		super.OnSelectedIndexChanged(e); 
		eventHandler handler = (eventHandler) this.get_Events().get_Item(EVENT_SELECTEDINDEXCHANGED); 
		if(handler != null)handler.Invoke(this, e); 
		if (this.get_DataManager() == null) 
		{ 
			return;   
		}   
		this.get_DataManager().set_Position(this.get_SelectedIndex()); 
	}
	protected void OnDataSourceChanged(EventArgs e)
	{
		super.OnDataSourceChanged(e);    
	}  
	/**
	 * When bound, the items are reloaded with the new display member and the row at the data
	 * manager's position is selected again.
	 */
	protected void OnDisplayMemberChanged(EventArgs e) {  
		super.OnDisplayMemberChanged(e); 
		if (this.get_DataManager() == null) 
		{ 
			return;   
		}  
		this.RefreshItems();
		this.set_SelectedIndex(get_DataManager().get_Position());
	}
	/**
	 * In OwnerDrawVariable mode every item is measured again before the repaint; the graphics
	 * object is disposed in a finally block even if a handler throws.
	 */
	public void Refresh() {
		if (this.drawMode.value__ != DrawMode.OwnerDrawVariable.value__)
		{
			super.Refresh();
		}
		else
		{
			int count = this.get_Items().get_Count();
			graphics g = super.CreateGraphics();
			try 
			{
				for (int i = 0; i < count; i++)
				{
					OnMeasureItem(new MeasureItemEventArgs(g, i, this.get_ItemHeight()));
				}
			}
			finally 
			{
				g.Dispose_IDisposable();
			}
			super.Refresh();
		}
	}
	/**
	 * Rebuilds the list from the data manager when it has a count, otherwise from the old items,
	 * then restores the selection from the data manager position or from the old entries'
	 * selection bits.
	 */
	protected void RefreshItems()
	{
		int index = 0, count = 0;
		Object[] items = null;
		ObjectCollection oldItems = itemsCollection;
		// The fields are cleared first, so get_Items below creates a new collection with empty
		// state bits, while oldItems still holds the old bits for the loop further down.
		itemsCollection = null;
		selectedIndices = null; 
		this.NativeClear();
		if (this.get_DataManager() != null && get_DataManager().get_Count() != -1)
		{    
			items = new Object[get_DataManager().get_Count()];
			for (index = 0; index < items.length; index++)
			{
				items[index] = get_DataManager().get_Item(index);
			}
		}
		else if (oldItems != null)
		{  
			items = new Object[oldItems.get_Count()];  
			// Entries are copied by item, not by Entry, so the old selection bits stay behind in
			// oldItems.
			oldItems.CopyTo(items, 0);
		}
		if(items!=null) this.get_Items().AddRangeInternal(new array(items)); 
		try{
			m_JList.clearSelection();
		}catch(Exception e){e.printStackTrace();};
		if (this.get_DataManager() != null)
		{
			this.set_SelectedIndex(get_DataManager().get_Position());
		}
		else if (oldItems != null)
		{
			count = oldItems.get_Count();
			for (int i = 0; i < count; i++)
			{
				if (oldItems.get_InnerArray().GetState(i, SelectedObjectCollection.SelectedObjectMask))
				{
					// Each old selected item is selected again by value through set_SelectedItem;
					// in single-selection mode only the last one stays selected.
					this.set_SelectedItem(oldItems.get_Item_IList(i));
				}
			}
		}
		return;
	} 
	/**
	 * Setting an item to itself makes SetItemInternal replace its model row, which refreshes the
	 * displayed text.
	 */
	protected void RefreshItem(int index)
	{
		this.get_Items().SetItemInternal(index, this.get_Items().get_Item_IList(index));
	}
	/**
	 * Restores the 13-pixel default in the field only; the JList row height is left unchanged.
	 */
	public void ResetItemHeight() {
		this.itemHeight = 13;
	}
	/**
	 * Records a new requestedHeight only for real height changes made outside the integral-height
	 * adjustment, then applies the bounds.
	 */
	public void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	{
		if (!this.integralHeightAdjust)
		{
			if (height != this.get_Height())
			{
				this.requestedHeight = height;
			}
		} 
		super.SetBoundsCore(x, y, width, height, specified);
	}
	/**
	 * Replaces all items with the array in one ClearInternal and AddRangeInternal pass; a null
	 * array throws from AddRangeInternal.
	 */
	public void SetItemsCore(Object[] value)
	{
		this.BeginUpdate();
		this.get_Items().ClearInternal();
		this.get_Items().AddRangeInternal(new array(value));
		this.EndUpdate();
	}
	/**
	 * Adds the list's elements one at a time through Add, so with sorting on each addition
	 * re-sorts and the data source check runs per item.
	 */
	public void SetItemsCore(IList value)
	{
		int i = -1;
		this.BeginUpdate();
		this.get_Items().ClearInternal();
		for (i = 0; i < value.get_Count_ICollection(); i++)
		{
			this.get_Items().Add(value.get_Item_IList(i));
		}
		this.EndUpdate();
	}
	public void SetItemCore(int index, Object value)
	{
		this.get_Items().SetItemInternal(index, value);
	}
	/**
	 * Validates the index against 0..Count-1, sets or clears the entry bit, mirrors it into Swing
	 * with valueChanged muted, marks the selection state dirty and raises one
	 * SelectedIndexChanged.
	 */
	public void SetSelected(int index, boolean value) {  
		Object[] dependents = null;
		int count = (itemsCollection != null) ? itemsCollection.get_Count() : 0;
		if ((index < 0) || (index >= count))
		{
			dependents = new Object[] { "index", Int32.ToString(index) };
			throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", dependents));
		}
		else
		{
			if(this.selectionMode == null)
			{
				throw new exception(SR.GetString("ListBoxInvalidSelectionMode"));
			}
			else
			{      
				this.get_SelectedItems().SetSelected(index, value); 	      
				this.NativeSetSelected(index, value); 
				this.get_SelectedItems().Dirty();	         
				OnSelectedIndexChanged(EventArgs.Empty);
			}
		}
	}
	protected void Sort()
	{
		int count = 0, i = 0;
		this.CheckNoDataSource();
		// Selection bits are stored on the entries, so after sorting ss.GetSelected(i) reads the
		// bit of whichever entry now sits at row i.
		SelectedObjectCollection ss = this.get_SelectedItems();
		if (this.sorted && (itemsCollection != null)) {
			// The inner array is sorted itself, so item positions and selection bits follow the display order.
			itemsCollection.get_InnerArray().Sort();
			// The model is rebuilt row by row in the new order with clearflag set, so neither the
			// re-adding nor the re-selection raises events.
			this.NativeClear();
			clearflag=true;
			count = itemsCollection.get_Count();
			for (i = 0; i < count; i++)
			{
				NativeAdd(itemsCollection.get_Item(i));
				if(ss.GetSelected(i))
				{
					NativeSetSelected(i,true);
				}
			}
			clearflag=false;
		}
	}
	public static int NoMatches = -1;
	public static int DefaultItemHeight = 13;
	/**
	 * Builds the base text, then adds the item count and the first item's text cut to 40
	 * characters; for example a 50-character first item shows only its first 40 characters.
	 */
	public String ToString()
	{
		String itemText = "";
		String shownText = "";
		Int32 itemCount = new Int32();
		String baseText = super.ToString();
		// Before the item collection exists only the base text is returned.
		if(itemsCollection == null)return baseText;
		itemCount.value = this.get_Items().get_Count();
		String countText = string.Concat(baseText, ", Items.Count: ", itemCount.ToString());
		if(this.get_Items().get_Count() <= 0)
		{
			return countText;
		}
		itemText = this.GetItemText(this.get_Items().get_Item_IList(0));
		if(string.get_Length(itemText) > 40)
		{
			shownText = string.Substring(itemText, 0, 40);
		}
		else
		{
			shownText =itemText;
		}
		return string.Concat(countText, ", Items[0]: ", shownText);
	}
	/**
	 * Does nothing in multi-column mode or when the horizontal scroll bar is off. Otherwise the
	 * fixed cell width becomes the explicit extent, or the measured maximum width when the extent
	 * is 0.
	 */
	public void UpdateHorizontalExtent()
	{  
		if(this.multiColumn == true)
		{
			return;
		}
		if (!(this.horizontalScrollbar))
		{
			return;
		} 
		int newHorizontalExtent = this.horizontalExtent;
		if (newHorizontalExtent == 0)
		{
			newHorizontalExtent = this.get_MaxItemWidth();
		}	
		m_JList.setFixedCellWidth(newHorizontalExtent);
		// Cells wider than the control force the horizontal bar to always show; for example an
		// extent of 200 on a 120-wide control.
		if (newHorizontalExtent > this.get_Size().get_Width())
		{   
			if(this.get_HorizontalScrollbar())m_JScrollPane.setHorizontalScrollBarPolicy(m_JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}
	/**
	 * Keeps maxWidth current as items come and go, but only while horizontal scrolling is on, no
	 * explicit extent is set and a width has already been measured.
	 */
	public void UpdateMaxItemWidth(Object resetItem, boolean forceReset)
	{
		int itemWidth = 0;
		graphics g = null; 
		if (!this.horizontalScrollbar || (this.horizontalExtent > 0))
		{
			this.maxWidth = -1;
		}
		else if (this.maxWidth > -1)
		{
			g = this.CreateGraphics();
			try
			{  
				// The item's string form is measured with the control font and rounded up; for
				// example a 79.2-pixel text counts as 80.
				itemWidth = (int)math.Ceiling( g.MeasureString(Objectpeer.ToString(resetItem), this.get_Font()).get_Width());
			}
			finally 
			{
				if(g != null) g.Dispose_IDisposable();
			} 
			// forceReset is passed for removed or replaced items: when the removed item was at
			// least as wide as maxWidth it may have been the widest, so maxWidth goes back to -1;
			// for example maxWidth 80 with a removed item of 80.
			if (forceReset)
			{
				if (itemWidth < this.maxWidth)
				{
					return;
				}
				else
				{
					this.maxWidth = -1;
				} 
			}
			else if (itemWidth > this.maxWidth)
			{
				this.maxWidth = itemWidth;
			}
		}
	} 
	/**
	 * Holds the items of one ListBox in its ItemArray and keeps the owner's Swing model in step,
	 * using the Native* calls only when the owner's handle exists.
	 */
	public static class ObjectCollection extends Objectpeer implements IList, ICollection, IEnumerable {
		public static final String AN_iNET = "system.windows.forms";
		public ListBox owner;
		public ItemArray items;
		public ObjectCollection() {
		} 
		public ObjectCollection(ListBox owner)
		{
			this.owner = owner;
		}
		public ObjectCollection(ListBox owner, ObjectCollection value)
		{
			this.owner = owner;
			this.AddRange(value);
		}
		public ObjectCollection(ListBox owner, Object[] value)
		{
			this.owner = owner;
			this.AddRange(value);
		}
		/**
		 * Counts every entry, because mask 0 matches all entries.
		 */
		public int get_Count() // ICollection
		{
			return this.get_InnerArray().GetCount(0);
		}
		public int get_Count_ICollection() // ICollection
		{
			return this.get_Count();
		}
		/**
		 * The ItemArray is created on first use and shared with the selection collections through
		 * the owner.
		 */
		public ItemArray get_InnerArray()
		{
			if (items != null)
			{
				return items;
			}
			items = new ItemArray(owner);
			return items;
		}
		public Object get_SyncRoot_ICollection() // Icollection
		{
			return this;
		}
		public boolean get_IsSynchronized_ICollection() // Icollection
		{
			return false;
		}
		public boolean get_IsFixedSize_IList() // IList
		{
			return false;
		}
		public boolean get_IsReadOnly() // IList
		{
			return false;
		}
		public boolean get_IsReadOnly_IList() // Ilist
		{
			return this.get_IsReadOnly();
		}
		/**
		 * Rejects null, appends an Entry, and places it. With sorting on and no update pending,
		 * the array is re-sorted and the new Entry found by identity; otherwise it goes at the
		 * end. The Swing model is updated only when the handle exists.
		 */
		public int Add(Object item) 
		{ 
			Object result = null;
			int index = -1;
			boolean success = false;
			owner.CheckNoDataSource();
			if(item == null)
			{
				throw new ArgumentNullException("item");
			}
			result = this.get_InnerArray().Add(item);
			try
			{
				if (owner.sorted)
				{
					// While the owner's updateCount is above zero the new entry is neither sorted
					// nor placed, so -1 is returned.
					if (owner.updateCount > 0)
					{
					}
					else
					{
						this.get_InnerArray().Sort();
						index = this.get_InnerArray().IndexOfIdentifier(result, 0);
						if (owner.get_IsHandleCreated())
						{
							Run.run(owner.NativeInsert(index, item));
							owner.UpdateMaxItemWidth(item, false);
						}                 
					}
				}
				else
				{
					index = this.get_InnerArray().GetCount(0);  
					index = index-1;  
					if (owner.get_IsHandleCreated())
					{
						Run.run(owner.NativeAdd(item));
						owner.UpdateMaxItemWidth(item, false);
					} 
				}
				success = true;
			}
			finally
			{
				if (!success)
				{ 
					this.get_InnerArray().Remove(item);
				}
			} 
			owner.UpdateHorizontalExtent();
			owner.m_JList.repaint();
			return index;
		}
		public int Add_IList(Object item) 
		{ 
			return this.Add(item);
		}
		public void AddRange(ObjectCollection value) 
		{
			owner.CheckNoDataSource();
			this.AddRangeInternal(value);
		}
		public void AddRange(Object[] value) 
		{
			owner.CheckNoDataSource();
			this.AddRangeInternal(new array(value));
		}
		/**
		 * All items are first checked for null, so a null anywhere throws before anything is
		 * added. Items are then appended, sorted when required, and mirrored into the Swing model.
		 */
		public void AddRangeInternal(ICollection items)
		{
			if (items == null)
			{
				throw new ArgumentNullException("items");
			}
			owner.BeginUpdate();
			if (owner.sorted)
			{
				IEnumerator check = items.GetEnumerator_IEnumerable();
				try
				{
					while (check.MoveNext_IEnumerator())
					{
						if (check.get_Current_IEnumerator() == null)
						{
							throw new ArgumentNullException("item");
						}
					}
				}
				finally
				{
					IDisposable disposable = check instanceof IDisposable ? (IDisposable)check : null;
					if(disposable!=null)disposable.Dispose_IDisposable();
				}
				this.get_InnerArray().AddRange(items);
				this.get_InnerArray().Sort();
				if (owner.get_IsHandleCreated())
				{ 
					exception ex = null;
					// A copy of the new items is sorted with the same comparer and inserted in
					// that order, so each NativeInsert targets a row whose earlier rows are
					// already present.
					Object itemData[] = new Object[(int)(math.checkUInt32(items.get_Count_ICollection()) & 0xffffffffL)];
					items.CopyTo_ICollection(new array(itemData), 0);  
					this.get_InnerArray().Sort(new array(itemData));
					for(Object item:itemData)
					{
						if (ex == null)
						{
							try 
							{
								int index = this.get_InnerArray().IndexOf(item, 0);
								Run.run(owner.NativeInsert(index, item));
								owner.UpdateMaxItemWidth(item, false);
							} 
							catch (Exception exception1)
							{
								ex = exception.GetException(exception1);
								this.get_InnerArray().Remove(item);
							}
						}
						else
						{    
							this.get_InnerArray().Remove(item);
						} 
					}
					if (ex != null)
					{
						throw ex;
					}
				}
			}
			else
			{ 
				// The unsorted branch appends the items, then adds each to the Swing model through
				// NativeAdd.
				IEnumerator check = items.GetEnumerator_IEnumerable();
				try
				{
					while (check.MoveNext_IEnumerator())
					{
						if (check.get_Current_IEnumerator() == null)
						{
							throw new ArgumentNullException("item");
						}
					}
				}
				finally
				{
					IDisposable disposable = check instanceof IDisposable ? (IDisposable)check : null;
					if(disposable!=null)disposable.Dispose_IDisposable();
				}
				this.get_InnerArray().AddRange(items); 
				exception ex = null;
				IEnumerator enumerator = items.GetEnumerator_IEnumerable();
				try
				{
					while (enumerator.MoveNext_IEnumerator())
					{
						Object item = enumerator.get_Current_IEnumerator();
						if (ex == null)
						{
							try 
							{
								owner.NativeAdd(item);
								owner.UpdateMaxItemWidth(item, false);
							} 
							catch (Exception exception1)
							{
								ex = exception.GetException(exception1);
								this.get_InnerArray().Remove(item);
							}
						}
					}
				}
				finally
				{
					IDisposable disposable = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
					if(disposable!=null)disposable.Dispose_IDisposable();
				}
				if (ex != null)
				{
					throw ex;
				}
			}
			owner.UpdateHorizontalExtent();
			owner.EndUpdate();
		}
		public Object get_Item_IList(int index) 
		{
			return this.get_Item(index);
		}
		/**
		 * Throws for indices outside 0..Count-1, then reads the entry by physical position.
		 */
		public Object get_Item(int index) 
		{
			Object[] dependents = null;
			if ((index < 0) || (index >= this.get_InnerArray().GetCount(0)))
			{
				dependents = new Object[] { "index", Int32.ToString(index) };
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", dependents));
			} 
			return this.get_InnerArray().GetItem(index, 0);
		}
		public void set_Item(int index, Object value)
		{  
			owner.CheckNoDataSource();
			this.SetItemInternal(index, value);
		}
		public void set_Item_IList(int index, Object value) 
		{
			this.set_Item(index, value); 
		}
		public void Clear() 
		{ 
			owner.CheckNoDataSource();
			this.ClearInternal();
		}
		public void Clear_IList() // IList
		{
			this.Clear();
		}
		/**
		 * Each removed item is passed to UpdateMaxItemWidth with forceReset first; the model is
		 * cleared only when the handle exists, and maxWidth is then reset outright.
		 */
		public void ClearInternal()
		{
			int i = 0;
			int count = 0; 
			count = owner.get_Items().get_Count();
			for (i = 0; i < count; i++)
			{
				owner.UpdateMaxItemWidth(this.get_InnerArray().GetItem(i, 0), true);
			} 
			if (owner.get_IsHandleCreated())
			{
				owner.NativeClear();
			}
			// ItemArray.Clear only zeroes the count, so entry slots are reused and overwritten by
			// later adds.
			this.get_InnerArray().Clear();
			owner.maxWidth = -1;
			owner.UpdateHorizontalExtent();
		}
		public boolean Contains(Object value) 
		{
			int index = this.IndexOf(value);
			return index != -1;
		}
		public boolean Contains_IList(Object value) // IList
		{
			return this.Contains(value);
		}
		/**
		 * Writes every item into destination starting at index; destination must have room for
		 * index plus the item count.
		 */
		public void CopyTo(final Object[] destination, int index)
		{
			int i = 0;
			int count = 0;
			count = this.get_InnerArray().GetCount(0);
			for (i = 0; i < count; i++)
			{
				destination[i + index] = this.get_InnerArray().GetItem(i, 0);
			}
		}
		public final void CopyTo_ICollection(array destination, int arrayIndex)
		{
			int i = 0;
			int count = 0;
			count = this.get_InnerArray().GetCount(0);
			for (i = 0; i < count; i++)
			{
				destination.SetValue(this.get_InnerArray().GetItem(i, 0), i + arrayIndex);
			}
		}
		public IEnumerator GetEnumerator()
		{
			return this.get_InnerArray().GetEnumerator(0);
		}
		public IEnumerator GetEnumerator_IEnumerable() // IEnumerable
		{
			return this.GetEnumerator();
		}
		/**
		 * Matches by Objectpeer.Equals, so the first equal item wins; null throws
		 * ArgumentNullException.
		 */
		public int IndexOf(Object value)
		{
			Object[] dependents = null;
			if (value == null)
			{
				dependents = new Object[] { "value", "null" };
				throw new ArgumentNullException("'null' is not a valid value for 'value'.", "Value cannot be null");
			} 
			return this.get_InnerArray().IndexOf(value, 0);
		}
		public int IndexOf_IList(Object value)
		{
			return this.IndexOf(value);
		} 
		/**
		 * Matches Entry objects by identity, which tells apart equal items; Add uses this to find
		 * a new entry after sorting.
		 */
		public int IndexOfIdentifier(Object value)
		{
			Object[] dependents = null;
			if (value == null)
			{
				dependents = new Object[] { "value", "null" };
				throw new ArgumentNullException("'null' is not a valid value for 'value'.", "Value cannot be null");
			} 
			return this.get_InnerArray().IndexOfIdentifier(value, 0);
		}
		/**
		 * Index may be 0 up to Count, where Count appends. With sorting on the index is ignored
		 * and the item goes through Add to its sorted place.
		 */
		public void Insert(int index, Object item)
		{
			Object[] dependents = null;
			boolean success = false; 
			owner.CheckNoDataSource();
			if (item == null)
			{
				throw new ArgumentNullException("item");
			}
			if ((index < 0) || (index > this.get_InnerArray().GetCount(0)))
			{
				dependents = new Object[] { "index", Int32.ToString(index) };
				throw new ArgumentOutOfRangeException("'" +Int32.ToString(index) + "' is not a valid value for 'index'.");
			} 
			if (owner.sorted)
			{
				Run.run(this.Add(item));
			}
			else
			{  
				this.get_InnerArray().Insert(index, item);    
				if (owner.get_IsHandleCreated())
				{
					try 
					{
						Run.run(owner.NativeInsert(index, item));
						owner.UpdateMaxItemWidth(item, false);
						success = true;
					}
					finally
					{
						// On a failed NativeInsert the entry is removed again, keeping the item
						// array and the Swing model the same length.
						if (!success)
						{
							this.get_InnerArray().RemoveAt(index);
						}
					}
				}
			} 
			owner.UpdateHorizontalExtent();
		}
		public void Insert_IList(int index, Object value) 
		{
			this.Insert(index, value);
		}
		/**
		 * Removes only the first equal item; a value not in the list changes nothing.
		 */
		public void Remove(Object value)
		{
			int index = this.get_InnerArray().IndexOf(value, 0);
			if (index == -1)
			{
				return;
			}
			this.RemoveAt(index);
		}
		public void Remove_IList(Object value) // IList
		{
			this.Remove(value);
		}
		/**
		 * The width bookkeeping runs before removal so a removed widest item resets maxWidth; the
		 * model row goes first, then the entry, keeping both in step.
		 */
		public void RemoveAt(int index)
		{
			Object[] dependents = null;
			owner.CheckNoDataSource();
			if ((index < 0) || (index >= this.get_InnerArray().GetCount(0)))
			{
				dependents = new Object[] { "index", Int32.ToString(index) };
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", dependents));
			}
			owner.UpdateMaxItemWidth(this.get_InnerArray().GetItem(index, 0), true);
			if (owner.get_IsHandleCreated())
			{
				owner.NativeRemoveAt(index);
			}
			this.get_InnerArray().RemoveAt(index);
			owner.UpdateHorizontalExtent();
			owner.m_JList.repaint();
		}
		public void RemoveAt_IList(int index) 
		{
			this.RemoveAt(index);
		}
		/**
		 * Replaces the item in its existing Entry, so the entry's selection bit is kept while the
		 * handle does not exist.
		 */
		public void SetItemInternal(int index, Object value)
		{
			Object[] dependents = null;
			boolean selected = false;
			if (value == null)
			{
				throw new ArgumentNullException("value");
			}
			if ((index < 0) || (index >= this.get_InnerArray().GetCount(0)))
			{
				dependents = new Object[] { "index", Int32.ToString(index) };
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", dependents));
			}
			owner.UpdateMaxItemWidth(this.get_InnerArray().GetItem(index, 0), true);
			this.get_InnerArray().SetItem(index, value);
			if (owner.get_IsHandleCreated())
			{    
				// With a handle, whether the row was the lead selected index is read before the
				// row is removed, because removing it changes the Swing selection.
				selected = (owner.get_SelectedIndex() == index);
				owner.NativeRemoveAt(index); 
				owner.get_SelectedItems().SetSelected(index, false);
				Run.run(owner.NativeInsert(index, value));
				owner.UpdateMaxItemWidth(value, false);
				if (selected)
				{
					// set_SelectedIndex sets the bit again that was cleared above and raises
					// SelectedIndexChanged.
					owner.set_SelectedIndex(index);
				}
			} 
			owner.UpdateHorizontalExtent();
		}
	}
	/**
	 * A read-only view of the selected rows as physical indices, reading the selection bits of the
	 * owner's ItemArray; every modifying IList method throws NotSupportedException.
	 */
	public static class SelectedIndexCollection extends Objectpeer implements IList, ICollection, IEnumerable {
		public static final String AN_iNET = "system.windows.forms";
		public ListBox owner;
		public SelectedIndexCollection()
		{
		}
		public SelectedIndexCollection(ListBox owner)
		{
			this.owner = owner;
		} 
		public final int get_Count() // ICollection
		{  
			return this.owner.get_SelectedItems().get_Count();
		}
		public final int get_Count_ICollection() // ICollection
		{
			return this.get_Count();
		}
		public final Object get_SyncRoot_ICollection() // Icollection
		{
			return this;
		}
		public final boolean get_IsSynchronized_ICollection() // Icollection
		{
			return true;
		}
		public final boolean get_IsFixedSize_IList() // IList
		{
			return true;
		}
		public final boolean get_IsReadOnly() // IList
		{
			return true;
		}
		public final boolean get_IsReadOnly_IList() // Ilist
		{
			return this.get_IsReadOnly();
		} 
		public boolean Contains(int selectedIndex)
		{
			int index = this.IndexOf(selectedIndex);
			return index != -1;
		}
		/**
		 * Anything that is not an Int32 is reported as absent rather than rejected.
		 */
		public final boolean Contains_IList(Object selectedIndex) // IList
		{ 
			Int32 selectedIndexInt = (selectedIndex instanceof Int32) ? (Int32) selectedIndex : null;
			if (selectedIndexInt == null)
			{
				return false;
			}
			return this.Contains(((Int32)sysinfo.unbox("System.Int32",selectedIndex)).value);
		}
		/**
		 * Checks that the physical index holds a selected entry, then returns that item's position
		 * among the selected entries, matched by equality. For example, with rows 1 and 4
		 * selected, 4 gives 1; an unselected row gives -1.
		 */
		public int IndexOf(int selectedIndex)
		{
			if ((selectedIndex >= 0) && (selectedIndex < this.get_InnerArray().GetCount(0)) && this.get_InnerArray().GetState(selectedIndex, ListBox.SelectedObjectCollection.SelectedObjectMask))
			{
				return this.get_InnerArray().IndexOf(this.get_InnerArray().GetItem(selectedIndex, 0), ListBox.SelectedObjectCollection.SelectedObjectMask);
			}
			return -1;
		}
		public final int IndexOf_IList(Object selectedIndex) // IList
		{ 
			Int32 selectedIndexInt = (selectedIndex instanceof Int32) ? (Int32) selectedIndex : null;
			if (selectedIndexInt == null)
			{
				return -1;
			}
			return this.IndexOf(((Int32)(sysinfo.unbox("System.Int32",selectedIndex))).value);
		}
		public final int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}
		public final void Clear_IList() 
		{
			throw new NotSupportedException();
		}
		public final void Insert_IList(int index, Object value) 
		{
			throw new NotSupportedException();
		}
		public final void Remove_IList(Object value) 
		{
			throw new NotSupportedException();
		}
		public final void RemoveAt_IList(int index) 
		{
			throw new NotSupportedException();
		}
		/**
		 * Finds the index-th selected Entry and converts it to its physical row by identity; for
		 * example with rows 1 and 4 selected, index 1 gives 4.
		 */
		public int get_Item(int index)
		{  
			Object entryObject = this.get_InnerArray().GetEntryObject(index, ListBox.SelectedObjectCollection.SelectedObjectMask);  
			return this.get_InnerArray().IndexOfIdentifier(entryObject, 0);
		}
		public final Object get_Item_IList(int index) 
		{ 
			return new Int32(this.get_Item(index));
		}
		public final void set_Item_IList(int index, Object value)
		{
			throw new NotSupportedException();
		} 
		public ItemArray get_InnerArray()
		{
			return owner.get_Items().get_InnerArray();
		}
		public final void CopyTo(array destination, int index)
		{
			for (int i = 0; i < this.get_Count(); i++)
			{
				destination.SetValue(new Int32(this.get_Item(i)), i + index);
			}
		}
		public final void CopyTo_ICollection(array dest, int index) // ICollection
		{
			this.CopyTo(dest, index);
		}
		public final IEnumerator GetEnumerator()
		{
			return new SelectedIndexEnumerator(this);
		}
		public final IEnumerator GetEnumerator_IEnumerable() // IEnumerable
		{
			return this.GetEnumerator();
		} 
		/**
		 * Walks positions 0..Count-1 of the selected index collection; current is -1 before the
		 * first MoveNext and equals Count after the last one.
		 */
		public static class SelectedIndexEnumerator extends Objectpeer implements IEnumerator {
			public static final String AN_iNET = "system.windows.forms";
			public SelectedIndexCollection items;
			public int current;
			public SelectedIndexEnumerator()
			{
			}
			public SelectedIndexEnumerator(SelectedIndexCollection items)
			{
				this.items = items;
				this.current = -1;
			}
			public final boolean MoveNext_IEnumerator() // IEnumerator
			{
				// Count is read on every step, so a selection change during enumeration changes
				// where it stops.
				if (this.current < (this.items.get_Count() - 1))
				{
					this.current++;
					return true;
				}
				else
				{
					this.current = this.items.get_Count();
					return false;
				}
			}
			public final void Reset_IEnumerator() // IEnumerator
			{
				this.current = -1;
			}
			/**
			 * Reading Current before the first MoveNext or after the end throws
			 * InvalidOperationException.
			 */
			public final Object get_Current_IEnumerator() // IEnumerator
			{
				if ((this.current != -1) && (this.current != this.items.get_Count()))
				{
					return new Int32(this.items.get_Item(this.current));
				}
				throw new InvalidOperationException(SR.GetString("ListEnumCurrentOutOfRange"));
			} 
		}
	}
	/**
	 * A read-only view of the selected items, reading the selection bit of the owner's entries;
	 * its modifying IList methods throw NotSupportedException.
	 */
	public static class SelectedObjectCollection extends Objectpeer implements IList, ICollection, IEnumerable {
		public static final String AN_iNET = "system.windows.forms";
		public ListBox owner;
		public boolean stateDirty;
		public int lastVersion;
		public int count;
		public SelectedObjectCollection()
		{
		}
		public SelectedObjectCollection(ListBox owner)
		{
			this.owner = owner;
			this.stateDirty = true;
			this.lastVersion = -1;
		}
		/**
		 * With a handle the count comes from Swing according to selectionMode: case 0 gives 0,
		 * case 1 at most 1, cases 2 and 3 the number of selected JList values. Before the handle
		 * it counts selection bits and caches the result until the ItemArray version changes.
		 */
		public final int get_Count() { 
			if ((owner).get_IsHandleCreated())
			{
				switch ((int) (owner).selectionMode.value__)
				{
					case 0:
						return 0;
					case 1:
						if (owner.get_SelectedIndex() >= 0)
						{
							return 1;
						}
						return 0;
					case 2:
						return owner.m_JList.getSelectedValues().length;
					case 3:
						return owner.m_JList.getSelectedValues().length;
				}
			}
			else
			{
				if (this.lastVersion == this.get_InnerArray().get_Version()) 
				{
					return this.count;
				}
				else
				{
					this.lastVersion = this.get_InnerArray().get_Version();
					this.count = this.get_InnerArray().GetCount(SelectedObjectMask); 
					return this.count;
				}
			}
			return 0;
		}
		public final int get_Count_ICollection() // ICollection
		{
			return this.get_Count();
		}
		public final Object get_SyncRoot_ICollection() // Icollection
		{
			return this;
		}
		public final boolean get_IsSynchronized_ICollection() // Icollection
		{
			return false;
		}
		public final boolean get_IsFixedSize_IList() // IList
		{
			return true;
		}
		public void Dirty()
		{
			this.stateDirty = true;
		}
		/**
		 * Every read of the inner array goes through EnsureUpToDate first, which clears the dirty
		 * flag set by Dirty.
		 */
		public ItemArray get_InnerArray()
		{
			EnsureUpToDate();
			return owner.get_Items().get_InnerArray();
		}
		public void EnsureUpToDate()
		{
			if (!this.stateDirty)
			{
				return;
			}
			this.stateDirty = false; 
			if (!owner.get_IsHandleCreated())
			{
				return;
			} 
		}
		public final boolean get_IsReadOnly() // IList
		{
			return true;
		}
		public final boolean get_IsReadOnly_IList() // Ilist
		{
			return this.get_IsReadOnly();
		}
		public final boolean Contains(Object selectedObject)
		{
			int index = this.IndexOf(selectedObject);
			return index != -1;
		}
		public final boolean Contains_IList(Object selectedObject) // IList
		{
			return this.Contains(selectedObject);
		}
		/**
		 * The result is a position among selected entries, not a physical row.
		 */
		public final int IndexOf(Object selectedObject)
		{
			return this.get_InnerArray().IndexOf(selectedObject, SelectedObjectMask);
		}
		public final int IndexOf_IList(Object selectedObject) // IList
		{
			return this.IndexOf(selectedObject);
		}
		public final int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}
		public final void Clear_IList() 
		{
			throw new NotSupportedException();
		}
		public final void Insert_IList(int index, Object value) // IList
		{
			throw new NotSupportedException();
		}
		public final void Remove_IList(Object value) // IList
		{
			throw new NotSupportedException();
		}
		public final void RemoveAt_IList(int index) // IList
		{
			throw new NotSupportedException();
		}
		/**
		 * Returns the Entry object of the index-th selected item, which IndexOfIdentifier can
		 * match by identity.
		 */
		public Object GetObjectAt(int index)
		{ 
			Object entryObject = this.get_InnerArray().GetEntryObject(index, SelectedObjectMask);
			return entryObject;
		}
		public final Object get_Item_IList(int index) // IList
		{
			return this.get_InnerArray().GetItem(index, SelectedObjectMask);
		}
		public final void set_Item(int index, Object value)  
		{
			throw new NotSupportedException();
		}
		public final void set_Item_IList(int index, Object value) // IList
		{
			this.set_Item(index, value);
		}
		public final void CopyTo(array destination, int index)
		{
			int count = this.get_InnerArray().GetCount(SelectedObjectMask);
			for (int i = 0; i < count; i++)
			{
				destination.SetValue(this.get_InnerArray().GetItem(i, SelectedObjectMask), i + index);
			}
		}
		public final void CopyTo_ICollection(array dest, int index) // ICollection
		{
			this.CopyTo(dest, index);
		}
		public final IEnumerator GetEnumerator()
		{  
			return this.get_InnerArray().GetEnumerator(SelectedObjectMask);
		}
		public final IEnumerator GetEnumerator_IEnumerable() // IEnumerable
		{
			return this.GetEnumerator();
		} 
		/**
		 * Takes a physical row and reads or writes only the selection bit of that entry; other
		 * state bits are untouched.
		 */
		public boolean GetSelected(int index)
		{
			return this.get_InnerArray().GetState(index, SelectedObjectMask);
		}
		public void SetSelected(int index, boolean value) 
		{ 
		   this.get_InnerArray().SetState(index, SelectedObjectMask, value);
		}
		/**
		 * The bit that marks a selected entry, taken from ItemArray.CreateMask when this class is
		 * initialised.
		 */
		public static int SelectedObjectMask;
		static void static_inet()
		{ 
			SelectedObjectMask = ItemArray.CreateMask();
		}
		static {
			static_inet();
		}
	}
	/**
	 * A growable array of Entry objects holding each item and a bit set of states. Lookups take a
	 * state mask that makes them count only entries with those bits, and version rises on each
	 * change counted below so enumerators can detect changes.
	 */
	public static class ItemArray extends Objectpeer  implements IComparer  {
		public static final String AN_iNET = "system.windows.forms";
		public Entry[] entries;
		public int count;
		public ListControl listControl;
		public int version;
		public ItemArray(ListControl listControl)
		{
			this.listControl = listControl;
		}
		public int get_Version()
		{
			return this.version;
		}
		/**
		 * Returns the new Entry itself rather than its index, so callers can find it again by
		 * identity after sorting.
		 */
		public Object Add(Object value) 
		{ 
			this.EnsureSpace(1);
			this.version++;
			this.entries[this.count] = new Entry(value);
			return this.entries[this.count++];
		}
		/**
		 * Space for the whole collection is reserved once; the version goes up a single time after
		 * all entries are added.
		 */
		public void AddRange(ICollection value) 
		{
			if (value == null)
			{
				throw new ArgumentNullException("items");
			}
			this.EnsureSpace(value.get_Count_ICollection());
			IEnumerator enumerator=value.GetEnumerator_IEnumerable();
			try
			{
				while (enumerator.MoveNext_IEnumerator())
				{
					Object itemData = enumerator.get_Current_IEnumerator();
					this.entries[this.count++] = new Entry(itemData);
				}
			}
			finally
			{
				IDisposable disposable = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
				if(disposable!=null)disposable.Dispose_IDisposable();
			}
			this.version++;
		}
		public void Clear()
		{
			this.count = 0;
			this.version++;
		}
		/**
		 * Each CreateMask call returns the current bit and shifts the next one left, handing out
		 * 0x01, 0x02, 0x04 and so on.
		 */
		public static int lastMask =0x01;
		public static int CreateMask()
		{
			int mask = lastMask;
			ItemArray.lastMask = ItemArray.lastMask << 1;
			return mask;
		}
		/**
		 * The first allocation holds max(elements, 4). Growth happens when count+elements reaches
		 * the length, to the larger of double the length and length+elements; for example length 4
		 * with count 3 and one more element grows to 8.
		 */
		public void EnsureSpace(int elements)
		{
			if (this.entries == null)
			{
				this.entries = new Entry[(int)(math.checkUInt32(math.Max(elements, 4)) & 0xffffffffL)];
			}
			else if ((this.count + elements) >= this.entries.length)
			{
				Entry[] newEntries = new Entry[(int)(math.checkUInt32(math.Max(this.entries.length * 2, this.entries.length + elements)) & 0xffffffffL)];
				array.CopyTo(this.entries, new array(newEntries), 0);
				this.entries = newEntries;
			}
		}
		/**
		 * Maps the n-th entry having any bit of stateMask to its physical position; mask 0 means
		 * every entry. For example, with entries 0 and 2 selected, index 1 maps to 2, and an index
		 * past the last match gives -1.
		 */
		public int GetActualIndex(int index, int stateMask)
		{
			int found = 0;
			if (stateMask == 0)
			{
				return index;
			}
			found = -1;
			for (int i = 0; i < this.count; i++)
			{
				if ((this.entries[i].state & stateMask) != 0)
				{
					++found;
					if (found == index)
					{
						return i;
					}
				} 
			}
			return -1;
		}
		/**
		 * Mask 0 gives the full count; otherwise the entries having any bit of the mask are
		 * counted.
		 */
		public int GetCount(int stateMask)
		{
			int index = 0;
			int count = 0;
			if (stateMask == 0)
			{
				return this.count;
			}
			for (index = 0; index < this.count; index++)
			{
				if ((this.entries[index].state & stateMask) != 0)
				{
					count++;
				}
			}
			return count;
		}
		public IEnumerator GetEnumerator(int state)
		{
			return this.GetEnumerator(state, false);
		}
		public IEnumerator GetEnumerator(int state, boolean inverse)
		{
			return new EntryEnumerator(this, state, inverse);
		}
		/**
		 * A missing masked position throws IndexOutOfRangeException rather than returning null.
		 */
		public Object GetItem(int index, int stateMask)
		{
			int actualIndex = this.GetActualIndex(index, stateMask);
			if (actualIndex != -1)
			{
				return this.entries[actualIndex].item;
			}
			throw new IndexOutOfRangeException();
		}
		public Object GetEntryObject(int index, int stateMask)
		{
			int actualIndex = this.GetActualIndex(index, stateMask);
			if (actualIndex != -1)
			{
				return this.entries[actualIndex];
			}
			throw new IndexOutOfRangeException();
		}
		/**
		 * True only when the entry has every bit of stateMask; the index is a physical position.
		 */
		public boolean GetState(int index, int stateMask)
		{
			return ((this.entries[index].state & stateMask) == stateMask);
		}
		/**
		 * Returns the position among the entries matching the mask, not the physical index; for
		 * example with mask 0 it is the plain row.
		 */
		public int IndexOf(Object value, int stateMask)
		{
			int j = 0;
			int currentItem = -1;
			for (j = 0; j < this.count; j++)
			{
				if ((stateMask == 0) || ((this.entries[j].state & stateMask) != 0))
				{
					currentItem++;
					if (Objectpeer.Equals(this.entries[j].item, value))
					{
						return currentItem;
					}
				} 
			}
			return -1;
		}
		public int IndexOfIdentifier(Object value, int stateMask)
		{
			int j = 0;
			int currentItem = -1;
			for (j = 0; j < this.count; j++)
			{
				if ((stateMask == 0) || ((this.entries[j].state & stateMask) != 0))
				{
					currentItem++;
					if (Objectpeer.op_Equals(this.entries[j], value))
					{
						return currentItem;
					}
				} 
			}
			return -1;
		}
		/**
		 * Entries from index onward shift up one slot to make room; index may equal count to
		 * append.
		 */
		public void Insert(int index, Object value)
		{
			this.EnsureSpace(1);
			if (index < this.count)
			{
				array.Copy(new array(this.entries), index, new array(this.entries), index + 1, this.count - index);
			}
			this.entries[index] = new Entry(value);
			++this.count;
			this.version++;
		}
		public void Remove(Object itemData)
		{
			int index = this.IndexOf(itemData, 0);
			if (index == -1)
			{
				return;
			}
			this.RemoveAt(index);
		}
		/**
		 * Later entries shift down one slot; the index is not checked here, so callers validate it
		 * first.
		 */
		public void RemoveAt(int index)
		{
			this.count--;
			for (int i = index; i < this.count; i++)
			{
				this.entries[i] = this.entries[i + 1];
			}
			this.version++;
		} 
		/**
		 * Replaces the item inside the existing Entry, keeping its state bits, and leaves version
		 * unchanged, so open enumerators keep running.
		 */
		public void SetItem(int index, Object value)
		{
			this.entries[index].item = value;
		}
		/**
		 * Sets or clears the mask bits on one entry and raises version, which also invalidates the
		 * cached selected count.
		 */
		public void SetState(int index, int stateMask, boolean value)
		{
			if (value)
			{
				this.entries[index].state |= stateMask;
			}
			else
			{
				this.entries[index].state &= ~stateMask;
			}
			this.version++;
		} 
		/**
		 * Sorts only the first count slots, so spare capacity beyond count is never compared.
		 */
		public void Sort()
		{
			array.Sort(new array(this.entries), 0, this.count, this);
		}
		public void Sort(array items)
		{
			array.Sort(items, this);
		}
		/**
		 * Nulls sort first; Entry objects are unwrapped to their items, and the items are then
		 * compared by display text under the current culture's compare rules, with the options
		 * value passed.
		 */
		public final int Compare_IComparer(Object objA, Object objB)
		{
			String textA = "";
			String textB = "";
			
			if (objA == null)
			{
				if (objB == null)
				{
					return 0;
				}
				else
				{
					return -1;
				}
			}
			if (objB == null)
			{
				return 1;
			} 
			
			Entry entryA = (objA instanceof Entry) ? (Entry)objA: null;
			if (entryA != null)
			{
				objA = ((Entry)objA).item;
			}
			Entry entryB = (objB instanceof Entry) ? (Entry)objB : null;
			if (entryB != null)
			{
				objB = ((Entry)objB).item;
			} 
			textA = this.listControl.GetItemText(objA);
			textB = this.listControl.GetItemText(objB);

			return Application.get_CurrentCulture().get_CompareInfo().Compare(textA, textB, new CompareOptions(0x20000000L));
		}
		public ItemArray() {
		};
		/**
		 * Pairs an item with its state bits; a new entry starts with no bits set, so a newly added
		 * item is unselected.
		 */
		public static class Entry extends Objectpeer {
			public static final String AN_iNET = "system.windows.forms";
			public Object item;
			public int state;
			public Entry(Object item)
			{   
				this.item = item;
				this.state = 0;
			}

			public Entry() {
			}

		}
		/**
		 * Walks entries whose state has every bit of the given mask; a mask of 0 matches every
		 * entry. It stores the array version at creation so that later changes to the array can be
		 * detected.
		 */
		public static class EntryEnumerator extends Objectpeer implements IEnumerator {
			public static final String AN_iNET = "system.windows.forms";
			
			public ItemArray items;
			public int state;
			public boolean anyBit;
			public int version;
			public int current;
			public EntryEnumerator(ItemArray items, int state, boolean anyBitSet)
			{
				this.items = items;
				this.state = state;
				this.anyBit = anyBitSet;
				this.version = items.version;
				this.current = -1;
			}
			public final boolean MoveNext_IEnumerator() // IEnumerator
			{
				// Any change that raised the version since this enumerator was created makes
				// MoveNext throw.
				if (this.version != this.items.version)
				{
					throw new InvalidOperationException(SR.GetString("ListEnumVersionMismatch"));
				}
				if (this.current < (this.items.count - 1))
				{
					// Steps forward until an entry's state has every bit of the mask; running off
					// the end leaves current equal to count and returns false.
					do
					{
						if (this.current >= this.items.count - 1)
						{
							this.current = this.items.count;
							break;
						}
						this.current++;
						if ((this.items.entries[this.current].state & this.state) == this.state)
						{
							return true;
						}
					}
					while (true);
					
				}
				return false;
			}
			public final void Reset_IEnumerator() {
				if (this.version != this.items.version)
				{
					throw new InvalidOperationException(SR.GetString("ListEnumVersionMismatch"));
				}
				this.current = -1;
			}
			/**
			 * Throws before the first MoveNext or after the end; otherwise returns the item, not
			 * the Entry.
			 */
			public final Object get_Current_IEnumerator() // IEnumerator
			{
				if ((this.current == -1) || (this.current == this.items.count))
				{
					throw new InvalidOperationException(SR.GetString("ListEnumCurrentOutOfRange"));
				}
				
				return this.items.entries[this.current].item;
			}

			public EntryEnumerator(){};
			 
		}
	}
	public void componentHidden(ComponentEvent e) {

	}
	public void componentMoved(ComponentEvent e) {

	}
	/**
	 * Swing resizes of the JList are reported as the control's Resize, which repaints in
	 * right-to-left layout.
	 */
	public void componentResized(ComponentEvent e) {
		this.OnResize( new EventArgs() );
	}
	public void componentShown(ComponentEvent e) {

	}
	public void mouseDragged(MouseEvent e) {
		 
	}
	public void mouseMoved(MouseEvent e) {
		this.OnMouseMove(new MouseEventArgs(e));
	}
	public void mouseWheelMoved(MouseWheelEvent e) {
		this.OnMouseWheel(new MouseEventArgs(e));
	}
	/**
	 * Maps property names fired on the JList to the control's selected value, font, data source,
	 * display member and parent change handlers; other names are ignored.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if(e.getPropertyName().equals("selectedvalue"))
		{
			OnSelectedValueChanged( new EventArgs());
		}
		if(e.getPropertyName().equals("font"))
		{
			OnFontChanged( new EventArgs());
		}
		if(e.getPropertyName().equals("datasource"))
		{
			OnDataSourceChanged( new EventArgs());
		}
		if(e.getPropertyName().equals("displaymember"))
		{
			OnDisplayMemberChanged( new EventArgs());
		}
		if(e.getPropertyName().equals("parent"))
		{
			OnParentChanged( new EventArgs());
		}
	}
	public void focusGained(FocusEvent e) {
		OnGotFocus(new EventArgs());
	}
	public void focusLost(FocusEvent e) { 
		OnLostFocus(new EventArgs());
	}
	/**
	 * Raises Click for each click event and, when the click count is 2, also DoubleClick, so a
	 * double click produces Click followed by DoubleClick.
	 */
	public void mouseClicked(MouseEvent e) {
		if(e.getID()==MouseEvent.MOUSE_CLICKED)
		{
			OnClick(new EventArgs(e));
		}
		if(e.getClickCount() == 2)
		{
			OnDoubleClick(new EventArgs(e));
		} 
	}
	public void mouseEntered(MouseEvent e) {
		OnMouseEnter(new MouseEventArgs(e));
	}
	public void mouseExited(MouseEvent e) {
		OnMouseLeave(new MouseEventArgs(e));
	}
	public void mousePressed(MouseEvent e) {
		OnMouseDown(new MouseEventArgs(e)); 
	}
	public void mouseReleased(MouseEvent e) { 
		OnMouseUp(new MouseEventArgs(e)); 
	}
}
