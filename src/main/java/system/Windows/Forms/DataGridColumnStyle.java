/*
 * Holds the per-column settings of a data grid (alignment, header and mapping names, null text,
 * width, read-only flag, bound property descriptor) and leaves editing, committing and painting to
 * subclasses through abstract methods. Each setter ignores a value equal to the current one;
 * otherwise it stores it, raises the matching change event through the component's event list, and
 * for some settings repaints or re-lays out the attached grid. Grid-dependent steps run only after
 * a grid is attached through setDataGridValue, SetDataGrid or SetDataGridInColumn. javaPaint
 * bridges AWT painting into the abstract Paint.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import system.ArgumentNullException;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.component;
import system.Drawing.Brush;
import system.Drawing.Size;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public abstract class DataGridColumnStyle extends component implements IDataGridColumnStyleEditingNotificationService {
	public static final String AN_iNET = "system.windows.forms";
	public DataGridTableStyle tableStyle = null;
	/**
	 * Starts at -1.
	 */
	public int colNumber = -1;
	protected HorizontalAlignment alignment = HorizontalAlignment.Left;
	protected String mappingName = "";
	protected String headerText = "";
	protected String nullText = "(null)";
	protected PropertyDescriptor pd = null;
	protected DataGrid dataGrid = null;
	protected int width = 75;
	protected boolean readOnly = false;
	protected boolean isDefault = false;
	/**
	 * -1 means no height has been set, so get_FontHeight looks it up from the table style or the
	 * grid instead.
	 */
	protected int fontHeight = -1;
	/**
	 * One wrapper reused by every javaPaint call; its Value is replaced with the current AWT
	 * Graphics before each Paint.
	 */
	private graphics dotnet_g = new graphics();

	public DataGridColumnStyle()
	{
	}

	public DataGridColumnStyle(TransparentProxy rp) {
	  super(rp);
	}

	public DataGridColumnStyle(PropertyDescriptor prop) {
	  this();

	  set_PropertyDescriptor(prop);
	  // With no descriptor, readOnly keeps its default of false.
	  if (prop == null) {
		return;
	  }
	  readOnly = prop.get_IsReadOnly();
	}

	public DataGridColumnStyle(PropertyDescriptor prop, boolean isDefault) { this(prop);
	
	  this.isDefault = isDefault;
	  // Only a default column takes its header text and mapping name from the descriptor, so
	  // get_HeaderText then returns the property's name.
	  if (isDefault == false) {
		return;
	  }
	  readOnly = prop.get_IsReadOnly();
	  headerText = prop.get_Name();
	  mappingName = prop.get_Name();
	}

	public HorizontalAlignment get_Alignment() {
	  return alignment;
	}

	public void set_Alignment(HorizontalAlignment align) {
	  // Compares the underlying enum values, so two separate instances with the same value count
	  // as unchanged and cause neither the event nor a repaint.
	  if (((system.Enum)alignment).value__ == align.value__) {
		return;
	  }
	  alignment = align;
	  OnAlignmentChanged(EventArgs.Empty);
	  if (dataGrid != null) {
		dataGrid.hDataGrid.hGrid.repaint();
	  }
	}

	public DataGridTableStyle get_DataGridTableStyle() {
	  return tableStyle;
	}

	public String get_HeaderText() {
	  // A null or empty header falls back to the mapping name: header "" with mapping "Price"
	  // returns "Price".
	  if (headerText != null && headerText.length() != 0) {
		return headerText;
	  }
	  return mappingName;
	}

	public void set_HeaderText(String value) {
	  if (headerText.equals(value)) {
		return;
	  }
	  headerText = value;
	  OnHeaderTextChanged(EventArgs.Empty);
	  if (dataGrid == null) {
		return;
	  }
	  // The header row is repainted only when a grid is attached and a descriptor is bound. This
	  // setter raises HeaderTextChanged whether or not a grid is attached.
	  if (pd != null) {
		dataGrid.hDataGrid.hColHeader.repaint();
	  }
	}

	public String get_MappingName() {
	  return mappingName;
	}

	public void set_MappingName(String value) {
	  if (mappingName.equals(value)) {
		return;
	  }
	  mappingName = value;
	  OnMappingNameChanged(EventArgs.Empty);
	}

	public String get_NullText() {
	  return nullText;
	}

	public void set_NullText(String value) {
	  if (nullText.equals(value)) {
		return;
	  }
	  nullText = value;
	  OnNullTextChanged(EventArgs.Empty);
	  if (dataGrid != null) {
		dataGrid.hDataGrid.hGrid.repaint();
	  }
	}

	public PropertyDescriptor get_PropertyDescriptor() {
	  return pd;
	}

	public void set_PropertyDescriptor(PropertyDescriptor pd) {
	  // A null descriptor is ignored, leaving the previous descriptor, the read-only flag and any
	  // listeners unchanged.
	  if (pd == null) {
		return;
	  }
	  this.pd = pd;
	  // Binding a descriptor overwrites any read-only value set earlier with the descriptor's own
	  // flag.
	  readOnly = pd.get_IsReadOnly();
	  // Raised on every non-null call, even when the same descriptor is passed again.
	  OnPropertyDescriptor(EventArgs.Empty);
	}

	public boolean get_ReadOnly() {
	  return readOnly;
	}

	public void set_ReadOnly(boolean value) {
	  if (readOnly == value) {
		return;
	  }
	  readOnly = value;
	  OnReadOnlyChanged(EventArgs.Empty);
	}

	public int get_Width() {
	  return width;
	}

	public void set_Width(int w) {
	  if (width == w) {
		return;
	  }
	  width = w;
	  if (dataGrid != null) {
		// The header's column index is this style's position in its table style's collection, and
		// the layout is rebuilt after the header width changes.
		dataGrid.hDataGrid.hColHeader.setColWidth(tableStyle.coll.IndexOf_IList(this), w);
		dataGrid.hDataGrid.reLayout();
	  }
	  // WidthChanged listeners run after the grid has already been re-laid out.
	  OnWidthChanged(EventArgs.Empty);
	}

	protected int get_FontHeight() {
		if ( fontHeight != -1)
			return fontHeight;

		if ( get_DataGridTableStyle() == null)
			return DataGridTableStyle.defaultFontHeight;
		else
			return get_DataGridTableStyle().get_DataGrid().get_FontHeight();
	}

	public void ColumnStartedEditing(Control editingControl) {
	}

	/**
	 * Routes calls made through the editing-notification interface to ColumnStartedEditing, so
	 * subclass overrides of that method receive them.
	 */
	public void ColumnStartedEditing_IDataGridColumnStyleEditingNotificationService(Control editingControl) {
	  this.ColumnStartedEditing(editingControl);
	}

	protected abstract void Abort(int rowNum);

	protected void BeginUpdate() {
	}

	protected void CheckValidDataSource(CurrencyManager value) {
	  PropertyDescriptor pd = null;
	  Object[] obj = null;

	  // A null currency manager is rejected before the descriptor is checked.
	  if (value == null) {
		throw new ArgumentNullException("value", "DataGridColumnStyle.CheckValidDataSource(DataSource value), value == null");
	  }
	  pd = get_PropertyDescriptor();
	  // A bound descriptor is the only condition for the data source to pass; without one an
	  // InvalidOperationException is thrown.
	  if (pd != null) {
		return;
	  }
	  obj = new Object[1];
	  obj[0] = get_HeaderText();
	  throw new InvalidOperationException("DataGrid data source is Invalid");
	}

	protected abstract boolean Commit(CurrencyManager source, int rowNum);

	protected void ConcedeFocus() {
	}

	protected void Edit(CurrencyManager cm, int rowNum, rectangle rect, boolean isSelected) {
	}

	protected void Edit(CurrencyManager cm, int rowNum, rectangle rect, boolean isSelected, String instantText) {
	}

	protected void Edit(CurrencyManager cm, int rowNum, rectangle rect, boolean isSelected, String instantText, boolean selectAll) {
	}

	protected void EndUpdate() {
	}

	protected void EnterNullValue() {
	}

	protected Object GetColumnValueAtRow(CurrencyManager cm, int row) {
	  // Returns the string "Null" when no descriptor is bound or the row is at or past the end: a
	  // row of 5 with a count of 5 gives "Null".
	  if (pd == null) {
		return new String("Null");
	  }
	  if (row >= cm.get_Count()) {
		return new String("Null");
	  }
	  // Reads the bound property from the list item at that row.
	  return pd.GetValue(cm.get_Item(row));
	}

	protected abstract int GetMinimumHeight();

	protected abstract int GetPreferredHeight(graphics g, Object value);

	protected abstract Size GetPreferredSize(graphics g, Object value);

	protected void Invalidate() {
	}

	public void javaPaint(Graphics g, DataGridTableStyle dgts, Rectangle rect, CurrencyManager cm, int row,
		boolean isSelected) {

		rectangle r = new rectangle();

		r.x = rect.x ;
		r.y = rect.y ;
		r.width = rect.width;
		r.height = rect.height;

		// Black is the drawing colour for unselected cells.
		g.setColor(Color.black);

		// Selected cells get a blue background filled here, with white left as the colour for the
		// subclass's text, because the four-argument Paint called below receives no selection
		// flag.
		if (isSelected) {
			g.setColor(Color.blue);
			g.fillRect(r.x,r.y,r.width,r.height);
			g.setColor(Color.white);
		}

		dotnet_g.Value = g;
		this.Paint(dotnet_g,r,cm,row);
	}

	protected abstract void Paint(graphics g, rectangle bounds, CurrencyManager cm, int row);

	protected abstract void Paint(graphics g, rectangle bounds, CurrencyManager cm, int row, boolean isSelected);

	protected abstract void Paint(graphics g, rectangle bounds, CurrencyManager cm, int row, Brush backBrush,
		Brush foreBrush, boolean isSelected);

	protected void SetColumnValueAtRow(CurrencyManager cm, int row, Object value) {
	  // Dereferences the descriptor and looks up the item at that row, so a descriptor must be
	  // bound and the row must exist in the manager.
	  pd.SetValue(cm.get_Item(row), value);
	}

	public void setDataGridValue(DataGrid value) {
	  // Sets the grid field directly, without going through the overridable SetDataGridInColumn.
	  dataGrid = value;
	}

	protected void SetDataGrid(DataGrid value) {
	  // Delegates to SetDataGridInColumn so that subclasses can override how the grid is attached.
	  this.SetDataGridInColumn(value);
	}

	protected void SetDataGridInColumn(DataGrid value) {
	  dataGrid = value;
	}

	protected void UpdateUI(CurrencyManager source, int rowNum, String instantText) {
	}

	public void add_AlignmentChanged(eventHandler eh)
	  {
	   // Handlers are stored in the component's event list under a static key object, and each
	   // change event has its own key.
	   super.get_Events().AddHandler( EventAlignmentChanged, eh );
	  }

	  public void remove_AlignmentChanged(eventHandler eh)
	  {
		super.get_Events().RemoveHandler( EventAlignmentChanged, eh );
	  }

	  public void OnAlignmentChanged(EventArgs e)
	  {
		// The handler is fetched per raise, and nothing is invoked when none has been added.
		eventHandler eh = (eventHandler)super.get_Events().get_Item( EventAlignmentChanged ) ;
		if ( eh != null )
		 eh.Invoke( this , e );
	  }

	  public void add_HeaderTextChanged(eventHandler eh)
	   {
		  super.get_Events().AddHandler( EventHeaderTextChanged, eh );
	   }

	   public void remove_HeaderTextChanged(eventHandler eh)
	   {
		 super.get_Events().RemoveHandler( EventHeaderTextChanged, eh );
	   }

	   public void OnHeaderTextChanged(EventArgs e)
	   {
		 eventHandler eh = (eventHandler)super.get_Events().get_Item( EventHeaderTextChanged )  ;
		 if ( eh != null )
		  eh.Invoke( this , e );
	   }

	   public void add_MappingNameChanged(eventHandler eh)
	   {
		  super.get_Events().AddHandler( EventMappingNameChanged, eh );
	   }

	   public void remove_MappingNameChanged(eventHandler eh)
	   {
		 super.get_Events().RemoveHandler( EventMappingNameChanged, eh );
	   }

	   public void OnMappingNameChanged(EventArgs e)
	   {
		eventHandler eh = (eventHandler)super.get_Events().get_Item( EventMappingNameChanged )  ;
		if ( eh != null )
		  eh.Invoke( this , e );
	   }

	   public void add_NullTextChanged(eventHandler eh)
	   {
		super.get_Events().AddHandler( EventNullTextChanged, eh );
	   }

	   public void remove_NullTextChanged(eventHandler eh)
	   {
		 super.get_Events().RemoveHandler( EventNullTextChanged, eh );
	   }

	   public void OnNullTextChanged(EventArgs e)
	   {
		 eventHandler eh = (eventHandler)super.get_Events().get_Item( EventNullTextChanged )  ;
		 if ( eh != null )
		  eh.Invoke( this , e );
	   }

	   public void add_PropertyDescriptorChanged(eventHandler eh)
	   {
		   super.get_Events().AddHandler( EventPropertyDescriptorChanged, eh );
	   }

	   public void remove_PropertyDescriptorChanged(eventHandler eh)
	   {
		  super.get_Events().RemoveHandler( EventPropertyDescriptorChanged, eh );
	   }

	   public void OnPropertyDescriptor(EventArgs e)
	   {
		 eventHandler eh = (eventHandler)super.get_Events().get_Item( EventPropertyDescriptorChanged ) ;
		 if ( eh != null )
		  eh.Invoke( this , e );
	   }

	   public void add_ReadOnlyChanged(eventHandler eh)
	   {
		   super.get_Events().AddHandler( EventReadOnlyChanged, eh );
	   }

	   public void remove_ReadOnlyChanged(eventHandler eh)
	   {
		  super.get_Events().RemoveHandler( EventReadOnlyChanged, eh );
	   }

	   public void OnReadOnlyChanged(EventArgs e)
	   {
		  eventHandler eh = (eventHandler)super.get_Events().get_Item( EventReadOnlyChanged ) ;
		  if ( eh != null )
		   eh.Invoke( this , e );
	   }

	   public void add_WidthChanged(eventHandler eh)
	   {
		   super.get_Events().AddHandler( EventWidthChanged, eh );
	   }

	   public void remove_WidthChanged(eventHandler eh)
	   {
		 super.get_Events().RemoveHandler( EventWidthChanged, eh );
	   }

	   public void OnWidthChanged( EventArgs e)
	   {
		eventHandler eh = (eventHandler)super.get_Events().get_Item( EventWidthChanged )  ;
		if ( eh != null )
		 eh.Invoke( this, e );

	   }

		/**
		 * Key objects compared by identity in the event list; each is created once and shared by
		 * all instances.
		 */
		protected static final Object EventAlignmentChanged = new Object();
		protected static final Object EventHeaderTextChanged = new Object();
		protected static final Object EventMappingNameChanged = new Object();
		protected static final Object EventNullTextChanged = new Object();
		protected static final Object EventPropertyDescriptorChanged = new Object();
		protected static final Object EventReadOnlyChanged = new Object();
		protected static final Object EventWidthChanged = new Object();

}
