/*
 * Holds the display settings for one table shown in a data grid, meaning colors, header font, grid
 * line style, sizes, and sorting, read-only and header flags, together with the collection of
 * column styles for that table. The constructor that takes a currency manager builds the column
 * styles from the property descriptors of the bound list's items. It picks a bool column for
 * Boolean properties and a text box column for anything else. Each setter compares the new value
 * with the current one and, only on a real change, stores it and raises a change event through the
 * inherited event list, keyed by one static object per property. Listeners join and leave that
 * list through the add_/remove_ pairs. Assigning a grid passes it down to the column styles
 * already in the collection.
 */
package system.Windows.Forms;

import system.Attribute;
import system.Collections.arrayList;
import system.ComponentModel.BrowsableAttribute;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.ComponentModel.component;
import system.Data.DataRowView;
import system.Data.DataTable;
import system.Data.DataView;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.EventArgs;
import system.Type;
import system.eventHandler;

public class DataGridTableStyle extends component
	{
public static final String AN_iNET = "system.windows.forms";
/**
 * Column styles for this table; every constructor sets the collection's dataGridTableStyle
 * back-reference to this instance right after loading defaults.
 */
public GridColumnStylesCollection coll=new GridColumnStylesCollection();

protected boolean allowSorting=true;
/**
 * Color and font fields start null and only get their system values in loadDefauletProperties,
 * which every constructor calls first. The color setters read .Value from the current color, so
 * that call has to run before any setter is used.
 */
protected color alternatingBackColor=null;
protected color backColor=null;
protected boolean columnHeadersVisible=true;
protected DataGrid dataGrid=null;
protected color foreColor=null;
protected color gridLineColor=null;
protected DataGridLineStyle gridLineStyle=null;
protected color headerBackColor=null;
protected font headerFont=null;
protected color headerForeColor=null;
protected color linkColor=null;
protected String mappingName="";
/**
 * These initial numbers are overwritten by loadDefauletProperties; for example
 * preferredColumnWidth becomes 60 and preferredRowHeight becomes 16.
 */
protected int preferredColumnWidth=0;
protected int preferredRowHeight=0;
protected boolean readOnly=false;
protected boolean rowHeadesVisible=true;
protected int rowHeaderWidth=40;
protected color selectionBackColor=null;
protected color selectionForeColor=null;

/**
 * Captured once at class load. Static initializers run in textual order, so defaultFontHeight on
 * the next line can read the font only because this line comes first.
 */
protected static font defaultFont = Control.get_DefaultFont();
protected static int defaultFontHeight =DataGridTableStyle.defaultFont.get_Height();

/**
 * Filled only by the currency-manager constructor. It stays null for the other constructors, and
 * also when the bound table has no rows or the bound arrayList is empty.
 */
public PropertyDescriptorCollection descriptorcollection;

/**
 * Shared instance built during class initialization, before the Event... keys at the end of the
 * class are assigned. This works because construction only assigns fields directly and raises no
 * events, so those keys are never read while still null.
 */
public static DataGridTableStyle DefaultTableStyle=new DataGridTableStyle();
public DataGridTableStyle()
	{
	loadDefauletProperties();
	coll.dataGridTableStyle=this;
	}
/**
 * Does the same setup as the no-argument constructor.
 */
public DataGridTableStyle(boolean defaultStyle)
	{
	loadDefauletProperties();
	coll.dataGridTableStyle=this;
	}
/**
 * Derives the mapping name and the column styles from the currency manager's data source. A
 * DataTable is read through a DataView and an arrayList through its first element; any other
 * source asks the manager for its item properties. The descriptors found are then turned into bool
 * or text box columns.
 */
public DataGridTableStyle(CurrencyManager currencyManager)
	{
	loadDefauletProperties();
	coll.dataGridTableStyle=this;
	// The table style is tied to its list by this name.
	mappingName=currencyManager.GetListName();
	PropertyDescriptorCollection collection=null;
	if (currencyManager.dataSource instanceof DataTable) 
		{
			DataView dv=new DataView((DataTable)currencyManager.dataSource);
			
			// Descriptors are fetched with this one-element attribute array, which holds a
			// BrowsableAttribute(false), as the filter.
			Attribute[] attribArray=new Attribute[1];
			attribArray[0]=new BrowsableAttribute(false);
			
			// An empty table has no DataRowView to describe, so the columns come from the table
			// schema instead. For example, 3 columns and 0 rows give 3 text box columns named
			// after the columns. These carry no property descriptor, and collection stays null, so
			// the loop below adds nothing more.
			if (dv.get_Count()!=0)
				collection=TypeDescriptor.GetProperties((DataRowView)(dv.get_Item_IList(0)),attribArray);	
			else
					for (int index=0;index<((DataTable)currencyManager.dataSource).get_Columns().get_Count();index++)
						{
						DataGridTextBoxColumn textCol=new DataGridTextBoxColumn();
						textCol.set_MappingName(((DataTable)currencyManager.dataSource).get_Columns().get_Item(index).get_ColumnName());																	
						coll.Add_IList(textCol);
						}
		}
		else if (currencyManager.dataSource instanceof arrayList)
			{
			// An empty arrayList leaves collection null, so no columns are created at all.
			if (((arrayList)currencyManager.dataSource).get_Count()!=0)
				collection=TypeDescriptor.GetProperties(((arrayList)currencyManager.dataSource).get_Item(0),null);
			}
		else collection=currencyManager.GetItemProperties();	
	// Stored in a final local so the descriptor collection is fixed for the loop below.
	final PropertyDescriptorCollection pdcoll= collection;
	//save here the PropertyDescriptorCollection
	descriptorcollection=collection;
	// Stays 0 when no descriptors were found, which skips the loop.
	int colCount=0;
	if (pdcoll!=null) colCount=pdcoll.get_Count();
	
	for (int j=0;j<colCount;j++)
			{
			final PropertyDescriptor pd =(PropertyDescriptor) pdcoll.get_Item_IList(j);		      
		      // For an arrayList source only the property named Length passes; for every other
		      // source each property passes. In both cases a property whose type's full name ends
		      // in System.ComponentModel.IBindingList gets no column. For example, an arrayList of
		      // strings yields a single Length column.
		      if (  
		      		(currencyManager.dataSource instanceof arrayList && pd.get_Name().equals("Length") ||
		      		!(currencyManager.dataSource instanceof arrayList))
		      		&& !(pd.get_PropertyType().get_FullName().endsWith("System.ComponentModel.IBindingList"))
		      	)
			  	{
			  	// The type is matched by the suffix of its full name, not by Type equality as in
			  	// CreateGridColumn. Either column kind gets the descriptor and takes its mapping
			  	// name from the property name.
			  	if (pd.get_PropertyType().get_FullName().endsWith("System.Boolean"))
				{
				DataGridBoolColumn boolCol=new DataGridBoolColumn();
		      	boolCol.set_PropertyDescriptor(pd);
		      	boolCol.set_MappingName(pd.get_Name());
				coll.Add_IList(boolCol);
				}
			else 
				{
				DataGridTextBoxColumn textCol=new DataGridTextBoxColumn();
		      	textCol.set_PropertyDescriptor(pd);
		      	textCol.set_MappingName(pd.get_Name());
				coll.Add_IList(textCol);
				}
		      		
		      
		      }
			}
	}
/**
 * Resets every color and the header font through the Reset methods, then assigns the plain fields
 * directly, so no change events fire. It also clears mappingName to the empty string, so calling
 * it after construction drops the mapping.
 */
public void loadDefauletProperties()
	{
	ResetAlternatingBackColor();
	ResetBackColor();
	ResetForeColor();
	ResetGridLineColor();
	ResetHeaderBackColor();
	ResetHeaderFont();
	ResetHeaderForeColor();
	ResetLinkColor();
	ResetSelectionBackColor();
	ResetSelectionForeColor();
	
	allowSorting=true;
	columnHeadersVisible=true;
	gridLineStyle=DataGridLineStyle.Solid;
	mappingName="";
	preferredColumnWidth=60;
	preferredRowHeight=16;
	readOnly=false;
	rowHeadesVisible=true;
	rowHeaderWidth=40;
	
	}
public boolean get_AllowSorting()
	{
	return allowSorting;
	}
public void set_AllowSorting(boolean allow)
	{
	// Every setter returns early when the value is unchanged, so listeners only hear about real
	// changes.
	if (allowSorting==allow) return;
	allowSorting=allow;
	OnAllowSortingChanged(new EventArgs());
	}
public color get_AlternatingBackColor()
	{
	return alternatingBackColor;
	}
public void set_AlternatingBackColor(color newColor)
	{
	// Colors are compared by their Value field, not by identity, so a different color object with
	// the same Value is neither stored nor reported. The current color must be non-null, which
	// loadDefauletProperties ensures.
	if (alternatingBackColor.Value==newColor.Value) return;
	alternatingBackColor=newColor;
	OnAlternatingBackColorChanged(new EventArgs());
	}
public color get_BackColor()
	{
	return backColor;
	}
public void set_BackColor(color newColor)
	{
	if (backColor.Value==newColor.Value) return;
	backColor=newColor;
	OnBackColorChanged(new EventArgs());
	}
public boolean get_ColumnHeadersVisible()
	{
	return columnHeadersVisible;
	}
public void set_ColumnHeadersVisible(boolean visible)
	{
	if (columnHeadersVisible==visible) return;
	columnHeadersVisible=visible;
	OnColumnHeadersVisibleChanged(new EventArgs());
	}
public DataGrid get_DataGrid()
	{
	return dataGrid;
	}
/**
 * Unlike the other setters this has no equality check and raises no event. It hands the grid to
 * each column style present at the time of the call.
 */
public void set_DataGrid(DataGrid grid)
	{
	dataGrid=grid;
	int colCount=coll.get_Count();
	DataGridColumnStyle dgcs=null;
	for (int i=0;i<colCount;i++)
			{
			dgcs=coll.get_Item(i);
			dgcs.setDataGridValue(grid);
			
			}
	}
public color get_ForeColor()
	{
	return foreColor;
	}
public void set_ForeColor(color newColor)
	{
	if (this.get_ForeColor().Value==newColor.Value) return;
	foreColor=newColor;
	OnForeColorChanged(new EventArgs());
	}
public GridColumnStylesCollection get_GridColumnStyles()
	{
	return this.coll;
	}
public color get_GridLineColor()
	{
	return gridLineColor;
	}
public void set_GridLineColor(color newColor)
	{
	if (this.get_GridLineColor().Value==newColor.Value) return;
	gridLineColor=newColor;
	OnGridLineColorChanged(new EventArgs());
	}
public DataGridLineStyle get_GridLineStyle()
	{
	return gridLineStyle;
	}
public void set_GridLineStyle(DataGridLineStyle style)
	{
	// Compared by reference, so only a different line style object counts as a change.
	if (this.get_GridLineStyle()==style) return;
	gridLineStyle=style;
	OnGridLineStyleChanged(new EventArgs());
	}
public color get_HeaderBackColor()
	{
	return headerBackColor;
	}
public void set_HeaderBackColor(color newColor)
	{
	if (this.get_HeaderBackColor().Value==newColor.Value) return;
	headerBackColor=newColor;
	OnHeaderBackColorChanged(new EventArgs());
	}
public font get_HeaderFont()
	{
	return headerFont;
	}
public void set_HeaderFont(font newFont)
	{
	// Fonts are compared by reference, so a distinct font object with identical settings is still
	// stored and still raises the event.
	if (this.get_HeaderFont()==newFont) return;
	headerFont=newFont;
	OnHeaderFontChanged(new EventArgs());
	}
public color get_HeaderForeColor()
	{
	return headerForeColor;
	}
public void set_HeaderForeColor(color newColor)
	{
	if (this.get_HeaderForeColor().Value==newColor.Value) return;
	headerForeColor=newColor;
	OnHeaderForeColorChanged(new EventArgs());
	}
public color get_LinkColor()
	{
	return linkColor;
	}
public void set_LinkColor(color newColor)
	{
	if (this.get_LinkColor().Value==newColor.Value) return;
	linkColor=newColor;
	OnLinkColorChanged(new EventArgs());
	}
public String get_MappingName()
	{
	return mappingName;
	}
public void set_MappingName(String name)
	{
	// A null name never equals the current string, so it is stored and the event fires.
	if (this.mappingName.equals(name)) return;
	mappingName=name;
	OnMappingNameChanged(new EventArgs());
	}	
public int get_PreferredColumnWidth()
	{
	return preferredColumnWidth;
	}
public void set_preferredColumnWidth(int width)
	{
	if (preferredColumnWidth==width) return;
	preferredColumnWidth=width;
	OnPreferredColumnWidthChanged(new EventArgs());
	}
public int get_PreferredRowHeight()
	{
	return preferredRowHeight;
	}
public void set_PreferredRowHeight(int height)
	{
	if (preferredRowHeight==height) return;
	preferredRowHeight=height;
	OnPreferredRowHeightChanged(new EventArgs());
	}	
public boolean get_ReadOnly()
	{
	return readOnly;
	}
public void set_ReadOnly(boolean isReadOnly)
	{
	if (readOnly==isReadOnly) return;
	readOnly=isReadOnly;
	OnReadOnlyChanged(new EventArgs());
	}
public boolean get_RowHeadersVisible()
	{
	return rowHeadesVisible;
	}
public void set_RowHeadersVisible(boolean visible)
	{
	if (rowHeadesVisible==visible) return;
	rowHeadesVisible=visible;
	OnRowHeadersVisibleChanged(new EventArgs());
	}
public int get_RowHeaderWidth()
	{
	return this.rowHeaderWidth;
	}
public void set_RowHeaderWidth(int width)
	{
	if (rowHeaderWidth==width) return;
	rowHeaderWidth=width;
	OnRowHeaderWidthChanged(new EventArgs());
	}
public color get_SelectionBackColor()
	{
	return selectionBackColor;
	}
public void set_SelectionBackColor(color newColor)
	{
	if (selectionBackColor.Value==newColor.Value) return;
	selectionBackColor=newColor;
	OnSelectionBackColorChanged(new EventArgs());
	}
public color get_SelectionForeColor()
	{
	return selectionForeColor;
	}
public void set_SelectionForeColor(color newColor)
	{
	if (selectionForeColor.Value==newColor.Value) return;
	selectionForeColor=newColor;
	OnSelectionForeColorChanged(new EventArgs());
	}
/**
 * Always returns false and starts no edit.
 */
public boolean BeginEdit(DataGridColumnStyle gridColumn,int rowNumber)
	{
	return false;
	}
/**
 * Same as the two-argument form with isDefault set to false.
 */
public DataGridColumnStyle CreateGridColumn(PropertyDescriptor prop)
	{
	return CreateGridColumn(prop,false);
	}
/**
 * Picks the column style by exact Type equality against types resolved by name. Boolean gives a
 * bool column; String gives a text box without a format; DateTime gives a text box with format
 * "d". Integer, floating and decimal types and the two byte types give format "G", and every other
 * type gives a plain text box. For example, an Int32 property returns
 * DataGridTextBoxColumn(prop,"G",isDefault). The currency-manager constructor does not go through
 * this method.
 */
public DataGridColumnStyle CreateGridColumn(PropertyDescriptor prop,boolean isDefault)
	{
	DataGridColumnStyle Style=null;
	Type type=null;
	Style=null;
	type=prop.get_PropertyType();
	if (type.Equals(Type.GetType("System.Boolean,mscorlib",
				null)))
				{
				Style=new DataGridBoolColumn(prop,isDefault);
				return Style;
				}
	else if (type.Equals(Type.GetType("System.String,mscorlib",
							null)))
	 			{
	 			Style=new DataGridTextBoxColumn(prop,isDefault);
	 			return Style;
	 			}
	else  if (type.Equals(Type.GetType("System.DateTime,mscorlib",
							null)))
	 			{
	 			Style=new DataGridTextBoxColumn(prop,"d",isDefault);
	 			return Style;
	 			}
	else  if (type.Equals(Type.GetType("System.Int16,mscorlib",
							null))||
				type.Equals(Type.GetType("System.Int32,mscorlib",
							null))||
				type.Equals(Type.GetType("System.Int64,mscorlib",
							null))||
				type.Equals(Type.GetType("System.UInt16,mscorlib",
							null))||
				type.Equals(Type.GetType("System.UInt32,mscorlib",
							null))||
				type.Equals(Type.GetType("System.UInt64,mscorlib",
							null))||
				type.Equals(Type.GetType("System.Decimal,mscorlib",
							null))||
							type.Equals(Type.GetType("System.Double,mscorlib",
										null))||
				type.Equals(Type.GetType("System.Single,mscorlib",
							null))||
				type.Equals(Type.GetType("System.Byte,mscorlib",
							null))||
				type.Equals(Type.GetType("System.SByte,mscorlib",
							null)))
	 			{
	 			Style=new DataGridTextBoxColumn(prop,"G",isDefault);
	 			return Style;
	 			}
 	else 
		{
 		Style=new DataGridTextBoxColumn(prop,isDefault);
 		return Style;
		}
						
	
	
	}
/**
 * Always returns false and ends no edit.
 */
public boolean EndEdit(DataGridColumnStyle gridColumn,int rowNumber,boolean shouldAbort)
	{
	return false;
	}
/**
 * Each Reset method assigns its field directly from a system value and raises no change event.
 */
public void ResetAlternatingBackColor()
	{
	alternatingBackColor=SystemColors.get_Window();
	}
public void ResetBackColor()
	{
	backColor=SystemColors.get_Window();
	}
public void ResetForeColor()
	{
	foreColor=SystemColors.get_WindowText();
	}
public void ResetGridLineColor()
	{
	gridLineColor=SystemColors.get_Control();
	}
public void ResetHeaderBackColor()
	{
	headerBackColor=SystemColors.get_Control();
	}
public void ResetHeaderFont()
	{
	// Fetches the control default font on each call rather than reusing the static defaultFont.
	headerFont=Control.get_DefaultFont();
	}
public void ResetHeaderForeColor()
	{
	headerForeColor=SystemColors.get_ControlText();
	}
public void ResetLinkColor()
	{
	linkColor=SystemColors.get_HotTrack();
	}
public void ResetSelectionBackColor()
	{
	selectionBackColor=SystemColors.get_ActiveCaption();
	}
public void ResetSelectionForeColor()
	{
	selectionForeColor=SystemColors.get_ActiveCaptionText();
	}
/**
 * Both Dispose overloads only forward to the inherited component.
 */
protected void Dispose(boolean disposing)
	{
	super.Dispose(disposing);
	}
public void Dispose()
	{
	super.Dispose();
	}
/**
 * Each On... method looks up the handler stored under its static key in the inherited event list
 * and invokes it with this instance as sender. When no listener was added, the lookup gives null
 * and nothing happens.
 */
protected void OnAllowSortingChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventAllowSortingChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnAlternatingBackColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventAlternatingBackColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnBackColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventBackColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnColumnHeadersVisibleChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventColumnHeadersVisibleChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnForeColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventForeColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnGridLineColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventGridLineColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnGridLineStyleChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventGridLineStyleChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnHeaderBackColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventHeaderBackColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnHeaderFontChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventHeaderFontChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnHeaderForeColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventHeaderForeColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnLinkColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventLinkColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnLinkHoverColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventLinkHoverColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnMappingNameChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventMappingNameChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnPreferredColumnWidthChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventPreferredColumnWidthChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnPreferredRowHeightChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventPreferredRowHeightChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnReadOnlyChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventReadOnlyChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnRowHeadersVisibleChanged(EventArgs e)
	{
	
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventRowHeadersVisibleChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnRowHeaderWidthChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventRowHeaderWidthChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnSelectionBackColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventSelectionBackColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
protected void OnSelectionForeColorChanged(EventArgs e)
	{
	eventHandler handler=(eventHandler) super.get_Events().get_Item(EventSelectionForeColorChanged);
	if (handler!=null) handler.Invoke(this,e);
	}
/**
 * Each ShouldSerialize method here returns false whatever the current value is.
 */
protected boolean ShouldSerializeAlternatingBackColor()
	{
	return false;
	}
protected boolean ShouldSerializeBackColor()
	{
	return false;
	}
protected boolean ShouldSerializeForeColor()
	{
	return false;
	}
protected boolean ShouldSerializeLinkColor()
	{
	return false;
	}
protected boolean ShouldSerializePreferredRowHeight()
	{
	return false;
	}
protected boolean ShouldSerializeSelectionBackColor()
	{
	return false;
	}
protected boolean ShouldSerializeSelectionForeColor()
	{
	return false;
	}

/**
 * Each add_/remove_ pair adds or removes a listener under the same static key that the matching
 * On... method looks up.
 */
public void add_AllowSortingChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventAllowSortingChanged, listener);
		}
public void remove_AllowSortingChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventAllowSortingChanged, listener);
		}
public void add_AlternatingBackColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventAlternatingBackColorChanged, listener);
		}
public void remove_AlternatingBackColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventAlternatingBackColorChanged, listener);
		}
public void add_BackColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventBackColorChanged, listener);
		}
public void remove_BackColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventBackColorChanged, listener);
		}
public void add_ColumnHeadersVisibleChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventColumnHeadersVisibleChanged, listener);
		}
public void remove_ColumnHeadersVisibleChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventColumnHeadersVisibleChanged, listener);
		}
public void add_ForeColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventForeColorChanged, listener);
		}
public void remove_ForeColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventForeColorChanged, listener);
		}
		
public void add_GridLineColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventGridLineColorChanged, listener);
		}
public void remove_GridLineColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventGridLineColorChanged, listener);
		}
public void add_GridLineStyleChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventGridLineStyleChanged, listener);
		}
public void remove_GridLineStyleChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventGridLineStyleChanged, listener);
		}
public void add_HeaderBackColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventHeaderBackColorChanged, listener);
		}
public void remove_HeaderBackColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventHeaderBackColorChanged, listener);
		}
public void add_HeaderFontChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventHeaderFontChanged, listener);
		}
public void remove_HeaderFontChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventHeaderFontChanged, listener);
		}
public void add_LinkColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventLinkColorChanged, listener);
		}
public void remove_LinkColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventLinkColorChanged, listener);
		}
public void add_MappingNameChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventMappingNameChanged, listener);
		}
public void remove_MappingNameChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventMappingNameChanged, listener);
		}
public void add_PreferredColumnWidthChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventPreferredColumnWidthChanged, listener);
		}
public void remove_PreferredColumnWidthChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventPreferredColumnWidthChanged, listener);
		}
public void add_PreferredRowHeightChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventPreferredRowHeightChanged, listener);
		}
public void remove_PreferredRowHeightChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventPreferredRowHeightChanged, listener);
		}	
public void add_ReadOnlyChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventReadOnlyChanged, listener);
		}
public void remove_ReadOnlyChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventReadOnlyChanged, listener);
		}
public void add_RowHeadersVisibleChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventRowHeadersVisibleChanged, listener);
		}
public void remove_RowHeadersVisibleChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventRowHeadersVisibleChanged, listener);
		}
public void add_RowHeaderWidthChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventRowHeaderWidthChanged, listener);
		}
public void remove_RowHeaderWidthChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventRowHeaderWidthChanged, listener);
		}
public void add_SelectionBackColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventSelectionBackColorChanged, listener);
		}
public void remove_SelectionBackColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventSelectionBackColorChanged, listener);
		}
public void add_SelectionForeColorChanged(eventHandler listener)
		{
		super.get_Events().AddHandler(EventSelectionForeColorChanged, listener);
		}
public void remove_SelectionForeColorChanged(eventHandler listener)
		{
		super.get_Events().RemoveHandler(EventSelectionForeColorChanged, listener);
		}                




/**
 * A distinct new Object for each key gives every event its own slot in the event list, matched by
 * identity. These are assigned after DefaultTableStyle is built, because static initializers run
 * in textual order.
 */
protected final static Object EventAllowSortingChanged=new Object();
protected final static Object EventAlternatingBackColorChanged=new Object();
protected final static Object EventBackColorChanged=new Object();
                             		
protected final static Object EventColumnHeadersVisibleChanged=new Object();
protected final static Object EventForeColorChanged=new Object();
protected final static Object EventGridLineColorChanged=new Object();
protected final static Object EventGridLineStyleChanged=new Object();
protected final static Object EventHeaderBackColorChanged=new Object();
protected final static Object EventHeaderFontChanged=new Object();  

protected final static Object EventMappingNameChanged=new Object(); 

protected final static Object EventLinkColorChanged=new Object();
	

protected final static Object EventPreferredColumnWidthChanged=new Object();
	
protected final static Object EventReadOnlyChanged=new Object();

protected final static Object EventRowHeadersVisibleChanged=new Object();
protected final static Object EventRowHeaderWidthChanged=new Object();

protected final static Object EventSelectionBackColorChanged=new Object();
protected final static Object EventSelectionForeColorChanged=new Object();
protected final static Object EventPreferredRowHeightChanged=new Object();
protected final static Object EventHeaderForeColorChanged=new Object();
protected final static Object EventLinkHoverColorChanged=new Object();

}
