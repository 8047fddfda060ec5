/*
 * Keeps the settings of a list-view control and forwards the ones that change the display to a
 * HalcListView, which the no-argument constructor creates and installs with setControl. The six
 * inner collections keep no lists of their own. Their constructors capture Vectors owned by
 * halclistview (items, checkedItems, selectedItems), and ColumnHeaderCollection hands its own
 * Vector to halclistview.columnHeaders, so both sides read the same contents. The index
 * collections turn stored items into positions with items.indexOf. Events sit in the inherited
 * Events list under static key objects, and every public _On method calls its protected On
 * counterpart, which invokes the stored handler if there is one. The constructor has to build
 * halclistview before any collection, because their constructors read its fields.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JLabel;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IndexOutOfRangeException;
import system.InvalidCastException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;
import system.eventHandler;

public class ListView extends Control implements ActionListener,MouseListener
{
	public final static String AN_iNET = "system.windows.forms";
	/**
	 * Starts as Standard; set_Activation accepts only the three known ItemActivation numbers.
	 */
	protected ItemActivation Activation = ItemActivation.Standard;
	/**
	 * Has no initial value, so get_Alignment returns null until one of the set_Alignment overloads
	 * runs.
	 */
	protected ListViewAlignment Alignment;
	protected boolean AllowColumnReorder = false;
	protected boolean AutoArrange = true;
	protected BorderStyle _BorderStyle = BorderStyle.Fixed3D;
	protected boolean CheckBoxes = false;
	protected CheckedIndexCollection CheckedIndices;
	protected CheckedListViewItemCollection CheckedItems;
	protected ColumnHeaderCollection Columns = null;
	/**
	 * get_FocusedItem does not read this field; it returns halclistview.focusedItem.
	 */
	protected  ListViewItem FocusedItem = null;
	protected boolean FullRowSelect = false;
	protected boolean GridLines;
	protected ColumnHeaderStyle HeaderStyle = ColumnHeaderStyle.Clickable;
	protected boolean HideSelection = true;
	protected boolean HoverSelection = false;
	protected ListViewItemCollection Items;
	protected boolean LabelEdit = false;
	protected boolean LabelWrap = true;
	protected ImageList LargeImageList = null;
	/**
	 * Only stored and returned here; Sort() passes the Sorting value on and does not consult this
	 * comparer.
	 */
	protected IComparer ListViewItemSorter;
	protected boolean MultiSelect = true;
	protected boolean Scrollable = true;
	protected SelectedIndexCollection SelectedIndices;
	protected SelectedListViewItemCollection SelectedItems;
	protected ImageList SmallImageList = null;
	protected SortOrder Sorting = SortOrder.None;
	protected ImageList StateImageList = null;
	protected ListViewItem TopItem;
	protected view _View = view.LargeIcon; 

	 /**
	  * Package-visible so the inner collections can read it. It holds the Vectors that those
	  * collections share, and it receives the display changes.
	  */
	 HalcListView halclistview;
		

 	public ItemActivation get_Activation()
	{
		return this.Activation;
	}
	
	
	/**
	 * Accepts any ItemActivation whose value__ equals OneClick, Standard or TwoClick, so the check
	 * goes by number and not by object identity. A null argument fails with NullPointerException
	 * when value__ is read.
	 */
	public void set_Activation(ItemActivation value)
	{
		if ( value.value__ !=   ItemActivation.OneClick.value__ 
			&&   value.value__ !=  ItemActivation.Standard.value__
			&& value.value__ !=   ItemActivation.TwoClick.value__  )
			{
			throw  new InvalidEnumArgumentException("Invalid argument in ListView.set_Activation");
			}
		this.Activation = value;	
	}

	public ListViewAlignment get_Alignment()
	{
		return this.Alignment;
	}

	
	/**
	 * Compares by value__, so the stored object is the caller's instance. Nothing is forwarded to
	 * halclistview.
	 */
	public void set_Alignment(ListViewAlignment value)
	{
		if ( value.value__ != ListViewAlignment.Default.value__
				&&  value.value__ != ListViewAlignment.Left.value__
				&&  value.value__ != ListViewAlignment.SnapToGrid.value__
				&&  value.value__ != ListViewAlignment.Top.value__)
				throw new InvalidEnumArgumentException("Invaid argument in ListView.set_Alignment");
			this.Alignment = value;
	}

	/**
	 * Raw-number overload: after validation it builds a fresh ListViewAlignment from v. The stored
	 * object is therefore never one of the static constants, and later comparisons must use
	 * value__ rather than ==.
	 */
	public void set_Alignment(long v)
	{
		if ( v != ListViewAlignment.Default.value__
			&& v != ListViewAlignment.Left.value__
			&& v != ListViewAlignment.SnapToGrid.value__
			&& v != ListViewAlignment.Top.value__)
			throw new InvalidEnumArgumentException("Invaid argument in ListView.set_Alignment");

		this.Alignment = new ListViewAlignment(v);
	}	 

	public boolean get_AllowColumnReorder()
	{
		return this.AllowColumnReorder;
	}

	
	public void set_AllowColumnReorder(boolean value)
	{
		this.AllowColumnReorder = value;
	}

	
	public boolean get_AutoArrange()
	{
		return this.AutoArrange;
	}

	
	public void set_AutoArrange(boolean value)
	{
		this.AutoArrange = value;
	}

	
	public BorderStyle get_BorderStyle()
	{
		return this._BorderStyle;
	}

	
	/**
	 * Rejects unknown numbers before the equality test. The early return means
	 * halclistview.setBorderStyle runs only when the number really changes.
	 */
	public void set_BorderStyle(BorderStyle value)
	{
		if ( value.value__ != BorderStyle.Fixed3D.value__
			&& value.value__ != BorderStyle.FixedSingle.value__ 
			&& value.value__ != BorderStyle.None.value__ )
			throw new InvalidEnumArgumentException("Invaid argument in ListView.set_BorderStyle");
		if ( this._BorderStyle.value__ == value.value__ )
			return;
		this._BorderStyle = value;
		halclistview.setBorderStyle(this._BorderStyle);
	}

	
	public boolean get_CheckBoxes()
	{
		return this.CheckBoxes;
	}

	
	/**
	 * Forwards on every call, including when the value has not changed.
	 */
	public void set_CheckBoxes(boolean value)
	{
		this.CheckBoxes = value;
		halclistview.setCheckbox(value);
	}

	
	public CheckedIndexCollection get_CheckedIndices()
	{
		return this.CheckedIndices;
	}

	
	public CheckedListViewItemCollection get_CheckedItems()
	{
		return this.CheckedItems;
	}
	
	
	/**
	 * Builds the collection on first use if the field is still null; the no-argument constructor
	 * already fills it, so this path normally just returns the field.
	 */
	public ColumnHeaderCollection get_Columns()
	{
		if ( this.Columns == null )
			this.Columns = new ColumnHeaderCollection(this);

		return this.Columns;
	}

	
	/**
	 * Reads the focus from halclistview rather than from the FocusedItem field.
	 */
	public ListViewItem get_FocusedItem()
	{
		return halclistview.focusedItem;
	}

	
	public boolean get_FullRowSelect()
	{
		return this.FullRowSelect;
	}

	
	public void set_FullRowSelect(boolean value)
	{
		this.FullRowSelect = value;
		// only the Details view is redrawn
		HalcListView view = halclistview;
		// Compares value__ so that it matches a view instance stored by either set_View overload.
		if(this._View.value__==system.Windows.Forms.view.Details.value__)view.updateDisplay();
	}

	
	public boolean get_GridLines()
	{
		return this.GridLines;
	}

	
	public void set_GridLines(boolean value)
	{
		this.GridLines = value;
		halclistview.setGridLine(value);
	}

	
	public ColumnHeaderStyle get_HeaderStyle()
	{
		return this.HeaderStyle;
	}

	
	/**
	 * Validates by number, then forwards on every call with no check for an unchanged value.
	 */
	public void set_HeaderStyle(ColumnHeaderStyle value)
	{
		if ( value.value__ != ColumnHeaderStyle.Clickable.value__
			&&  value.value__ != ColumnHeaderStyle.Nonclickable.value__
			&&  value.value__ != ColumnHeaderStyle.None.value__ )
			throw new InvalidEnumArgumentException("InvalidenumArgument for ColumnHeaderStyle, the argument must be one of the ColumnHeaderStyle.Clickable, ColumnHeaderStyle.Nonclickable or ColumnHeaderStyle.None");
		this.HeaderStyle = value;
		halclistview.setColumnHeaderStyle(this.HeaderStyle);
	}

	
	public boolean get_HideSelection()
	{
		return this.HideSelection;
	}

	
	public void set_HideSelection(boolean value)
	{
		this.HideSelection = value;
	}

	
	public boolean get_HoverSelection()
	{
		return this.HoverSelection;
	}

	
	public void set_HoverSelection(boolean value)
	{
		this.HoverSelection = value;
	}

	
	public ListViewItemCollection get_Items()
	{	
		return this.Items;
	}

	
	/**
	 * Replaces only this field. halclistview and the other collections keep using the Vectors they
	 * captured at construction.
	 */
	public void set_Items(ListViewItemCollection value)
	{
		this.Items = value;
	}

	
	public boolean get_LabelEdit()
	{
		return this.LabelEdit;
	}

	
	public void set_LabelEdit(boolean value)
	{
		this.LabelEdit = value;
	}

	
	public boolean get_LabelWrap()
	{
		return this.LabelWrap;
	}

	
	public void set_LabelWrap(boolean value)
	{
		this.LabelWrap = value;
	}

	
	public ImageList get_LargeImageList()
	{
		return this.LargeImageList;
	}

	
	/**
	 * Stores the list and passes the same reference to halclistview. SmallImageList follows the
	 * same pattern, and StateImageList is stored only.
	 */
	public void set_LargeImageList(ImageList value)
	{
		this.LargeImageList = value;
		halclistview.setLargeImageList(value);
	}

	
	public IComparer get_ListViewItemSorter()
	{
		return this.ListViewItemSorter;
	}

	
	public void set_ListViewItemSorter(IComparer value)
	{
		this.ListViewItemSorter = value;
	}

	
	public boolean get_MultiSelect()
	{
		return this.MultiSelect;
	}

	
	public void set_MultiSelect(boolean value)
	{
		this.MultiSelect = value;
		HalcListView hlv = halclistview;
	}

	
	public boolean get_Scrollable()
	{
		return this.Scrollable;
	}

	
	public void set_Scrollable(boolean value)
	{
	}

	
	public SelectedIndexCollection get_SelectedIndices()
	{
		
		return this.SelectedIndices;
	}

	
	public SelectedListViewItemCollection get_SelectedItems()
	{
		return this.SelectedItems;
	}

	
	public ImageList get_SmallImageList()
	{
		return this.SmallImageList;
	}

	
	public void set_SmallImageList(ImageList value)
	{
		this.SmallImageList = value;
		halclistview.setSmallImageList(value);
	}

	
	public SortOrder get_Sorting()
	{
		return this.Sorting;
	}

	
	/**
	 * The same value is also resent by Sort(). Anything other than Ascending, Descending or None
	 * by number raises InvalidEnumArgumentException.
	 */
	public void set_Sorting(SortOrder value)
	{
		this.Sorting = value;
		if ( value.value__ != SortOrder.Ascending.value__
			&&   value.value__ != SortOrder.Descending.value__
			&&  value.value__   != SortOrder.None.value__  )
			throw new InvalidEnumArgumentException();
		halclistview.setSortOrder(this.Sorting);
	}

	
	public ImageList get_StateImageList()
	{
		return this.StateImageList;
	}

	
	public void set_StateImageList(ImageList value)
	{
		this.StateImageList = value;
	}

	
	public ListViewItem get_TopItem()
	{
		return this.TopItem;
	}

	
	public view get_View()
	{
		return this._View;
	}

	
	/**
	 * Validates by value__, but the early return compares identity. A separate view object
	 * carrying the current number is therefore still stored and resent to halclistview.
	 */
	public void set_View(view value)
	{
		if ( value.value__ != view.Details.value__
			&&  value.value__ != view.LargeIcon.value__
			&&   value.value__ != view.List.value__
			&&  value.value__ != view.SmallIcon.value__)
			throw new InvalidEnumArgumentException("The value of v must one of the view.Details, view.LargeIcon, view.List, view.SmallIcon");
		if ( this._View == value )
			return;
		this._View =  value;
		halclistview.setView(value);
	}

	
	/**
	 * Maps the raw number onto one of the four shared constants, so _View always holds a static
	 * instance afterwards. For example, v equal to view.List.value__ stores view.List and forwards
	 * it. An unchanged number returns before any forwarding.
	 */
	public void set_View(int v)
	{
		if ( v !=  view.Details.value__
			&& v != view.LargeIcon.value__
			&& v != view.List.value__
			&& v != view.SmallIcon.value__)
			throw new InvalidEnumArgumentException("The value of v must one of the view.Details, view.LargeIcon, view.List, view.SmallIcon");
		if ( this._View.value__ == v )
			return;
		if ( v == view.Details.value__ )
			this._View = view.Details;
		else if ( v == view.LargeIcon.value__ )
			this._View = view.LargeIcon;
		else if ( v == view.List.value__ )
			this._View = view.List;
		else
			this._View = view.SmallIcon;
		halclistview.setView(this._View);
	}

	public void ArrangeIcons()
	{
		 
	}


	
	public void ArrangeIcons(ListViewAlignment alignment)
	{
	
		 
	}

	
	/**
	 * Only raises the flag; calls do not nest, so a single EndUpdate ends any number of
	 * BeginUpdate calls.
	 */
	public void BeginUpdate()
	{
		HalcListView hlv = halclistview;
		hlv.updating = true;
	}

	
	/**
	 * Hands the whole reset to halclistview.clearColumnAndItems; no field of this class is
	 * touched.
	 */
	public void Clear()
	{
		HalcListView hlv = halclistview ; 
		hlv.clearColumnAndItems();
	}

	
	/**
	 * Redraws only if the flag is still set, so an EndUpdate without a matching BeginUpdate does
	 * nothing visible. The flag is cleared in either case.
	 */
	public void EndUpdate()
	{
		HalcListView hlv = halclistview ; 
		if ( hlv.updating )
			hlv.updateDisplay(); 
		hlv.updating = false;
	}

	
	public void EnsureVisible(int index)
	{
		
		
	}

	
	public ListViewItem GetItemAt(int x, int y)
	{
		
		return null;
	}

	
	/**
	 * Both overloads pass straight through to halclistview, so index checking and the bounds come
	 * from there.
	 */
	public rectangle GetItemRect(int index)
	{
		return halclistview.getItemRect(index);
	}


	
	public rectangle GetItemRect(int index, ItemBoundsPortion portion)
	{
		return  halclistview.getItemRect(index, portion);
	}

	
	protected void RealizeProperties()
	{
		
	}

	/**
	 * Resends the stored Sorting value to halclistview; ListViewItemSorter plays no part here.
	 */
	public void Sort()
	{
		halclistview.setSortOrder(this.Sorting);
	}

	public String ToString()
	{
		// The count comes from the shared items Vector. The Items[0] part is fixed text that does
		// not depend on the items.
		return "system.Windows.Forms.ListView, Items.Count: " + get_Items().get_Count() + ", Items[0]: ListViewItem: {Item0}";
	}

	
	protected void UpdateExtendedStyles()
	{
		
	}

	public void actionPerformed(ActionEvent e)
	{
		
	}

	 


	/**
	 * Every event has its own static key object. Handlers of one event are combined under that key
	 * in the inherited Events list, and the On method casts the entry back to the handler type.
	 */
	protected final static Object BeforeLabelEditObject = new Object();	
	 
	public void add_BeforeLabelEdit(LabelEditEventHandler value)
	{
		super.get_Events().AddHandler(BeforeLabelEditObject, value);
	}	
	/**
	 * Public relay for code outside the class hierarchy. Because OnBeforeLabelEdit is virtual, a
	 * subclass override still runs when this relay is used.
	 */
	public void _OnBeforeLabelEdit(LabelEditEventArgs e)
	{
		OnBeforeLabelEdit(e);		
	}
	protected void OnBeforeLabelEdit(LabelEditEventArgs e)
	{
		// get_Item yields null when no handler was added, so the null test keeps an event with no
		// subscribers quiet.
		LabelEditEventHandler hd = (LabelEditEventHandler) super.get_Events().get_Item( BeforeLabelEditObject);
		if ( hd != null )
			hd.Invoke(this,e);
	}	



	
	

	protected final static Object AfterLabelEditObject = new Object();
	public void add_AfterLabelEdit(LabelEditEventHandler eh)
	{
		super.get_Events().AddHandler(AfterLabelEditObject, eh);
	}
	public void remove_AfterLabelEdit( LabelEditEventHandler value)
	{
		super.get_Events().RemoveHandler(AfterLabelEditObject, value);
	}
	public void _OnAfterLabelEdit( LabelEditEventArgs e)
	{
		OnAfterLabelEdit(e);
	}
	protected void OnAfterLabelEdit( LabelEditEventArgs e)
	{
		LabelEditEventHandler hd = (LabelEditEventHandler)super.get_Events().get_Item(AfterLabelEditObject);
		if ( hd != null )
		hd.Invoke(this, e);
	}	

	


	protected final static Object ColumnClickObject = new Object();
	public void add_ColumnClick(ColumnClickEventHandler value)
	{
		super.get_Events().AddHandler(ColumnClickObject, value);
	}
	public void remove_ColumnClick( ColumnClickEventHandler value)
	{
		get_Events().RemoveHandler(ColumnClickObject, value);
	}
 
	

	protected final static Object ItemCheckObject = new Object();
	public void add_ItemCheck(ItemCheckEventHandler eh)
	{
		super.get_Events().AddHandler(ItemCheckObject, eh);
	}
	public void remove_ItemCheck( ItemCheckEventHandler value)
	{
		get_Events().RemoveHandler(ItemCheckObject, value);
	}


	

	protected final static Object SelectIndexChangedObject = new Object();
	public void add_SelectedIndexChanged(eventHandler value)
	{
		super.get_Events().AddHandler(SelectIndexChangedObject, value);
	}
	public void remove_SelectedIndexChanged(eventHandler value)
	{
		get_Events().RemoveHandler(SelectIndexChangedObject, value);
	}
		
	

	/**
	 * Same relay pattern as the label-edit events: the public method calls the overridable
	 * protected one, which invokes the ColumnClick handler only if one is stored.
	 */
	public void _OnColumnClick(ColumnClickEventArgs e)
	{
		OnColumnClick(e);
	}
	protected void OnColumnClick( ColumnClickEventArgs e)
	{
		ColumnClickEventHandler hd = (ColumnClickEventHandler)super.get_Events().get_Item(ColumnClickObject);
		if ( hd != null )
		hd.Invoke(this, e);
	}

	protected final static Object ItemActivateObject = new Object();
	public void add_ItemActivate(eventHandler value)
	{
		super.get_Events().AddHandler(ItemActivateObject, value);
	}
	public void _OnItemActivate(EventArgs e)
	{
		OnItemActivate(e);
	}
	protected void OnItemActivate(EventArgs e)
	{
		eventHandler hd = (eventHandler) super.get_Events().get_Item(ItemActivateObject);
		if ( hd != null )
		hd.Invoke (this,e);
	}

	
	
	/**
	 * Public entry for the ItemCheck event, registered under ItemCheckObject by add_ItemCheck.
	 */
	public void _OnitemCheck( ItemCheckEventArgs e)
	{
		OnItemCheck(e);
	}
	protected void OnItemCheck( ItemCheckEventArgs e)
	{
		ItemCheckEventHandler hd = (ItemCheckEventHandler) super.get_Events().get_Item(ItemCheckObject);
		if ( hd != null )
			hd.Invoke(this, e);
	}

	

	protected final static Object ItemDragEventObject = new Object();
	public void add_ItemDrag(ItemDragEventHandler value)
	{
		super.get_Events().AddHandler(ItemDragEventObject, value);
	}
	public void _OnItemDrag( ItemDragEventArgs e)
	{
		OnItemDrag(e);
	}
	protected void OnItemDrag( ItemDragEventArgs e)
	{
		ItemDragEventHandler hd = (ItemDragEventHandler) super.get_Events().get_Item(ItemDragEventObject);
		if ( hd != null )
			hd.Invoke(this, e);
	}
	

	
	/**
	 * Raises SelectedIndexChanged through the handler stored under SelectIndexChangedObject.
	 */
	public void _OnSelectedIndexChanged (EventArgs e)
	{
		OnSelectedIndexChanged (e);
	}
	protected void OnSelectedIndexChanged (EventArgs e)
	{
		eventHandler hd = (eventHandler) super.get_Events().get_Item(SelectIndexChangedObject);
		if ( hd != null )
			hd.Invoke(this, e);
	}

	public ListView()
	{
		// Must come first: every collection constructor below reads fields of halclistview, such
		// as items, checkedItems, selectedItems or columnHeaders.
		halclistview = new HalcListView(this);

		// The ColumnHeaderCollection constructor also writes its Vector into
		// halclistview.columnHeaders. After this line, halclistview.Columns and columnHeaders both
		// lead to this collection's contents.
		Columns = new ColumnHeaderCollection(this);
		halclistview.Columns = Columns;
		halclistview.setSize(100, 100);

		SelectedItems = new SelectedListViewItemCollection(this);
		SelectedIndices = new SelectedIndexCollection(this);
		// The collection captures halclistview.items once. Items later added through halclistview
		// show up here because the Vector is the same object.
		this.Items = new ListViewItemCollection(this);
		// Makes halclistview the component shown for this control. Its initial size of 100 by 100
		// is set above, separately from get_DefaultSize.
		this.setControl(this.halclistview);
		halclistview.setBackground(Color.white);
		halclistview.setForeground(Color.black);

		this.CheckedItems = new CheckedListViewItemCollection(this);
		this.CheckedIndices = new CheckedIndexCollection(this);
	
	}


	/**
	 * The size of a list view that is given none.
	 */
	protected system.Drawing.Size get_DefaultSize()
	{
		return new system.Drawing.Size(121, 97);
	}

	/**
	 * Only hands the proxy to Control. halclistview and the collections stay unset, so members
	 * that reach them work only on instances made by the no-argument constructor.
	 */
	public ListView (TransparentProxy proxy)
	{
		super(proxy);
	}


	/**
	 * Read-only view of the positions of checked items. An entry is the position in items of the
	 * entry at the same place in checkeditems, so the order follows checkeditems, not the item
	 * order. With items [A,B,C] and checkeditems [C,A], get_Item(0) is 2 and get_Item(1) is 0.
	 */
	public class CheckedIndexCollection extends Objectpeer implements IList, ICollection, IEnumerable
	{
		public final static String AN_iNET = "system.windows.forms";

		protected int Item;
		private Vector items = null;
		private Vector checkeditems = null;

		public int get_Item(	int index)
			throws ArgumentOutOfRangeException
		{
			if ( index < 0 )
				throw new ArgumentOutOfRangeException("Argument index is less than 0, index="+ index);
			if ( index >= this.checkeditems.size() )
				throw new ArgumentOutOfRangeException("Argument index is too greater, index="+index);
			// The range is checked against checkeditems, then the checked item is mapped back to
			// its position in items.
			return this.items.indexOf(this.checkeditems.get(index));
		}

		/**
		 * Walks items until the position equals value and returns that item's own get_Checked
		 * flag. checkeditems is not consulted here. Any value outside 0 to size-1 finishes the
		 * loop and returns false.
		 */
		public boolean Contains(	int value)
		{
			int i=0,pos=-1;
			ListViewItem tmpitem = null;
			for (i =0; i < items.size(); i++)
			{
				tmpitem = (ListViewItem) items.get(i);
				if ( i == value )
					return tmpitem.get_Checked();
			}
		  	return false;
		}

		/**
		 * Turns an item position into a position within the checked list. With items [A,B,C] and
		 * checkeditems [C,A], IndexOf(0) finds A at checked position 1. It returns -1 when the
		 * index is too large or the item is not checked. A negative index reaches Vector.get,
		 * which throws ArrayIndexOutOfBoundsException.
		 */
		public int IndexOf(int index)
		{
			if ( index >= items.size() )
				return -1;
			ListViewItem item = (ListViewItem) items.get(index);
			return this.checkeditems.indexOf(item);
		}

	 
		/**
		 * Keeps references to halclistview's items and checkedItems Vectors, so counts and lookups
		 * always reflect the current checks.
		 */
		public  CheckedIndexCollection(ListView listView)
		 {
			 HalcListView hlv = listView.halclistview;
		 	 items =hlv.items; 
		 	 this.checkeditems = hlv.checkedItems;
		 }

	

		/**
		 * Each mutator of this collection throws NotSupportedException; checks change only through
		 * the items themselves.
		 */
		public  int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}


		 
		public void Clear_IList()
		{
			throw new NotSupportedException();
		 
		}


	
		/**
		 * The argument must be an Integer: another type fails with ClassCastException, and null
		 * fails with NullPointerException on intValue.
		 */
		public boolean Contains_IList (Object value)
		{
			return Contains(((Integer)value).intValue());
		}


	 
		public int IndexOf_IList(Object value)
		{
			return IndexOf(((Integer)value).intValue());
		}

	 
		public void Insert_IList(int index, Object value)
		{
			throw new NotSupportedException();
		}

		public void Remove_IList(Object value)
		{
			throw new NotSupportedException();
		}

		 
		public void RemoveAt_IList(int index)
		{
			throw new NotSupportedException();
		}

		 
		public Object get_Item_IList(int index)
			throws ArgumentOutOfRangeException
		{
			if ( index < 0 )
				throw new ArgumentOutOfRangeException("Argument index is less than 0.");
			if ( index >= checkeditems.size() )
				throw new ArgumentOutOfRangeException("Argument index is too large.");
			// Repeats the range checks of get_Item, then boxes the position as an Integer for the
			// untyped IList interface.
			return new Integer(this.get_Item(index));
		}

		public void set_Item_IList(int index, Object value)
				throws ArgumentOutOfRangeException, NotSupportedException
		{			
			throw new NotSupportedException();
		}

		
		public boolean get_IsReadOnly()
		{
			return true;
		}

		 
		public boolean get_IsReadOnly_IList()
		{
			return get_IsReadOnly();
		}


		 
		public boolean get_IsFixedSize_IList()
		{			 
			return true;
		}



		 
		/**
		 * Takes a snapshot, so later checking or unchecking does not affect an enumerator already
		 * handed out. With nothing checked the array has length 0, CopyTo_ICollection throws
		 * ArgumentException because index 0 is not below length 0, the catch absorbs it, and an
		 * empty enumerator is returned.
		 */
		public IEnumerator GetEnumerator()
		{
			int[] indices = null;
			indices = new int[this.get_Count()];
			try
			{
				this.CopyTo_ICollection(new array(indices), 0);
			}
			catch(Exception exception)
			{
			}
			return array.GetEnumerator(indices);
		}



	
		public IEnumerator GetEnumerator_IEnumerable()
		{
		 
			return this.GetEnumerator();
		}



	
		public int get_Count()
		{
		 
			return this.checkeditems.size();
		}

	
		public int get_Count_ICollection()
		{
			return  get_Count();
		}


	
		public boolean get_IsSynchronized_ICollection()
		{
		 
			return false;
		}


		public Object get_SyncRoot_ICollection()
		{
			
			return this;
		}

		
		/**
		 * Validation order: null array, negative index (raised as IndexOutOfRangeException), more
		 * than one dimension, then an index at or past the end. Positions are then written from
		 * index onward. With arr of length 5, index 2 and checkeditems [C,A] over items [A,B,C],
		 * arr[2] becomes 2 and arr[3] becomes 0.
		 */
		public void CopyTo_ICollection(array arr, int index)
			throws ArgumentNullException, ArgumentOutOfRangeException, ArgumentException, InvalidCastException
			
		{
			if ( arr == null )
				throw new ArgumentNullException("Argument arr is null.");
			if ( index < 0 )
				throw new IndexOutOfRangeException("Argument index is less than 0, index=" + index);
			if ( array.get_Rank(arr) != 1 )
				throw new ArgumentException("Argument arr can not be multidimensional!");
			if ( index >= arr.get_Length() )
				throw new ArgumentException("Argument index is too large! index is: " + index + " and length of arr is: " + arr.get_Length());			 
			int i;
			for ( i =0; i < checkeditems.size(); i++)
			{
				int pos = items.indexOf( this.checkeditems.get(i) );
				arr.SetValue(new Integer(pos), index+i);											
			}
		}
	}



	/**
	 * Read-only, live view of halclistview.checkedItems in that Vector's order; nothing is copied
	 * until enumeration or CopyTo.
	 */
	public class CheckedListViewItemCollection extends Objectpeer implements IEnumerable, IList, ICollection
	{
		public final static String AN_iNET = "system.windows.forms";

		protected ListViewItem Item;
		private Vector items = null;

	
		public ListViewItem get_Item(int index)
			throws ArgumentOutOfRangeException
		{	
			if ( index < 0 )
				throw new ArgumentOutOfRangeException("Invalid argument: index = " + index);
			if ( index >= this.items.size() )
				throw new ArgumentOutOfRangeException("Argument index is to large: " + index);
			// Bounds are checked first, so callers get ArgumentOutOfRangeException rather than the
			// Vector's own exception.
			return (ListViewItem) items.get(index);
		}

	
		public boolean Contains(ListViewItem value)
		{
		 	return items.contains(value);
		 
		}

	
		public int IndexOf(ListViewItem value)
		{
			
			return	items.indexOf(value);
		 	

		}

		public void set_Item_IList( int index, Object value)
				throws ArgumentOutOfRangeException, NotSupportedException
		{
		}
	


		public Object get_Item_IList(int index)
			throws ArgumentOutOfRangeException
		{
			return get_Item(index);
		}

	
		public boolean get_IsReadOnly()
		{
			return true;
		}

	
		public boolean get_IsReadOnly_IList()
		{
			return get_IsReadOnly();
		}

	
		public boolean get_IsFixedSize_IList()
		{
			return true;
		}



		public CheckedListViewItemCollection(ListView listView)
		{
			items = listView.halclistview.checkedItems;
		}

		/**
		 * Add, Clear, Insert, Remove and RemoveAt throw NotSupportedException, and set_Item_IList
		 * above ignores its arguments.
		 */
		public int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}

		
		public void Clear_IList()
		{
			throw new NotSupportedException();
		 
		}


	
		public boolean Contains_IList(Object value)
		{
			return Contains((ListViewItem)value);
		}


	 
		public int IndexOf_IList(Object value)
		{
			return IndexOf((ListViewItem) value);
		}

	 
		public void Insert_IList(int index, Object value)
			throws ArgumentOutOfRangeException
		{
			throw new NotSupportedException();
		}

		public void Remove_IList(Object value)
			throws ArgumentException
		{
			throw new NotSupportedException();
		}

		 
		public void RemoveAt_IList(int index)
			throws ArgumentOutOfRangeException
		{
			throw new NotSupportedException();
		}


	 
		public int get_Count()
		{		 
			return  this.items.size();
		}

	
		public int get_Count_ICollection()
		{
			return  get_Count();
		}


	
		public boolean get_IsSynchronized_ICollection()
		{		 
			return false;
		}


	
		public Object get_SyncRoot_ICollection()
		{			 
			return this;
		}


	
		/**
		 * Copies the checked items into a new array so that enumeration is unaffected by later
		 * changes. An empty list produces a zero-length array rather than null.
		 */
		public IEnumerator GetEnumerator()
		{
			ListViewItem[]  lsItem = null;
			if ( this.items.size()!=0)
			{
				lsItem = new ListViewItem[this.items.size()];
				for (int i =0; i < this.items.size(); i++)
					lsItem[i]=(ListViewItem) this.items.get(i);
			}
			
			if (lsItem==null)
			{
				lsItem =  new  ListViewItem[0];
			}
			return  array.GetEnumerator(lsItem);
		}

	
		public IEnumerator GetEnumerator_IEnumerable()
		{
			return  GetEnumerator();
		}



	
		/**
		 * Does nothing when nothing is checked. Otherwise every checked item is copied in one
		 * array.Copy call, starting at dest position index.
		 */
		public void CopyTo(array dest, int index)
		{
			int j;
			ListViewItem[] lsItem = null;
			if ( items.size()>0 )
			{
				lsItem = new ListViewItem[items.size()];
				for (j =0; j <  this.items.size(); j++)
					 	lsItem[j]=(ListViewItem) this.items.get(j);
				array.Copy(new array(lsItem), 0, dest, index, this.items.size());
			}
		}

		
		public void CopyTo_ICollection( array arr, int index)
		{
			CopyTo(arr, index);
		}



	}


	/**
	 * The Columns Vector is public and is also installed as halclistview.columnHeaders by the
	 * constructor, so both objects see the same header list. Add, Insert, Remove and RemoveAt ask
	 * halclistview to redraw only in Details view, while set_Item and Clear always redraw. Insert,
	 * Remove and RemoveAt also slide header labels sideways to keep them packed.
	 */
	public class ColumnHeaderCollection extends Objectpeer implements IEnumerable, IList, ICollection
	{
		public final static String AN_iNET = "system.windows.forms";
		
		public Vector Columns = new Vector();

		protected ListView listview;
 
	
		public ColumnHeader get_Item(int index)
			throws ArgumentOutOfRangeException
		{
			if ( index <0 || index >= Columns.size() )
			 	throw new ArgumentOutOfRangeException("Argument out of range, argument index is "+ index);
			return (ColumnHeader) Columns.get(index);
				
		}

	
		/**
		 * An out-of-range index surfaces as the Vector's ArrayIndexOutOfBoundsException, because
		 * no range check comes first. Headers are refreshed and redrawn regardless of the current
		 * view.
		 */
		public void set_Item(int index, ColumnHeader value)
		{
			Columns.setElementAt(value, index);	
		 	if ( listview != null )
			{
				HalcListView lv = listview.halclistview;
				lv.refreshColumnHeaders();

				HalcListView hlv = lv;
				hlv.updateDisplay(); 
			}
		}

	
		/**
		 * Wires the header's label to halclistview for mouse and motion events and leaves it
		 * hidden, with halclistview deciding when to show it. The return value is the new last
		 * position: three existing columns give 3. initAllItemToColumnHeaders runs in every view,
		 * but headers are refreshed only in Details.
		 */
		public int Add(ColumnHeader value)
		{
			JLabel Label = value.getLabel();
			Label.setOpaque(true);
			Label.setVisible(false);
			Label.addMouseMotionListener(this.listview.halclistview);	
			Label.addMouseListener(this.listview.halclistview);
			HalcListView hlv = this.listview.halclistview;
			value.setListView(this.listview);
			Columns.add(value);
			view lvView = this.listview.get_View();
			hlv.initAllItemToColumnHeaders();
		  	if (lvView.value__ == system.Windows.Forms.view.Details.value__ )
			{
				hlv.refreshColumnHeaders();
				hlv.updateDisplay();
			}
			return Columns.size()-1;
		}

	 
		public ColumnHeader Add(String text, int width, HorizontalAlignment textAlign)
		{
			// A negative width becomes 60, so -1 gives 60; a width of 0 is kept as 0.
			if ( width < 0 )
				width = 60;
			ColumnHeader column = new ColumnHeader();
			column.set_Text(text);
			column.set_Width(width);
			column.set_TextAlign(textAlign);			
			column.getLabel();
			this.Add(column);
			return column;
		}

	
		/**
		 * Wires and appends every header first, then runs initAllItemToColumnHeaders and the
		 * Details-only refresh once for the whole batch. A null array fails with
		 * NullPointerException on values.length.
		 */
		public void AddRange(ColumnHeader[] values)
		{
			int i = 0;
			int j = values.length;
			JLabel Label = null;
			for (i =0; i< j; i++)
			{
				Label = values[i].getLabel();
				Label.setVisible(false);
				Label.addMouseMotionListener(this.listview.halclistview);
				Label.addMouseListener(this.listview.halclistview);
				values[i].setListView(this.listview);
				Columns.addElement(values[i]);
			}
		 	HalcListView hlv = null;
			view lvView = null;
			//检查是不是detail模式
			if ( listview != null )
			{
		  		hlv = listview.halclistview;
				lvView = this.listview.get_View();
				hlv.initAllItemToColumnHeaders();
				if (lvView.value__ == system.Windows.Forms.view.Details.value__ )
				{
					hlv.refreshColumnHeaders();
					hlv.updateDisplay();
				}
			}
		}

		 
		public boolean Contains(ColumnHeader value)
		{
			return  Columns.contains(value);
		}


	
		public int IndexOf(ColumnHeader value)
		{			
			return Columns.indexOf(value);			
		}


	
		public void Insert(int index, ColumnHeader value)
				throws ArgumentOutOfRangeException
		{
			int j = 0;
			
			// Only an existing position is accepted, so Insert cannot append; in an empty
			// collection every index is rejected, and Add is the way to extend the list.
			if ( index < 0 || index >= Columns.size() )
				throw new ArgumentOutOfRangeException("The argument index is invalid");
			int lx =0,w=0,h= 15;

			w = value.get_Width();

			ColumnHeader columnHdr = (ColumnHeader) Columns.get(index) ;
			JLabel Label = columnHdr.getLabel();
			// Labels at or right of the current occupant's x move right by the new width plus 2
			// pixels. If the column at index sits at x 80 and the new width is 50, those labels
			// move to x+52 and the new label is placed at 80 on row 0.
			lx = Label.getBounds().x;
			for (j = 0; j < Columns.size(); j++)
			{
				JLabel label1 = ((ColumnHeader) Columns.get(j)).getLabel();		
				if ( label1.getLocation().x >= lx )
				{
				    //在lx前插入一个
					label1.setLocation(label1.getLocation().x+w+2,0);	
				}
			}
			JLabel newLabel = value.getLabel();
			newLabel.setOpaque(true);
			newLabel.setVisible(false);
			newLabel.addMouseMotionListener(listview.halclistview);
			newLabel.addMouseListener(listview.halclistview);
			newLabel.setLocation(lx,0);
			value.setListView(listview);

			Columns.insertElementAt(value,index);
			listview.halclistview.initAllItemToColumnHeaders();
			if ( listview.get_View().value__ == view.Details.value__  )
			{
				HalcListView hlv = listview.halclistview;
			 	hlv.refreshColumnHeaders();
				hlv.updateDisplay();
			}	
		}


	
		/**
		 * Checks the range itself before building the header, then delegates. Unlike Add(String,
		 * int, HorizontalAlignment), a negative width is passed on unchanged.
		 */
		public void Insert( int index, String text, int width, HorizontalAlignment textAlign)
				throws ArgumentOutOfRangeException
		{
			ColumnHeader column;
			if ( index < 0 || index >= Columns.size() )
				throw new ArgumentOutOfRangeException("The argument index is not valid");
			column = new ColumnHeader();
			column.set_Text(text);
			column.set_Width(width);
			column.set_TextAlign(textAlign);
			this.Insert(index, column);
		}


		public void Remove(ColumnHeader column)
		{
			int lx=0, w, j;
			// A header that is not in the list is ignored without an exception.
			if ( ! Columns.contains(column) )
				return;
			Columns.removeElement(column);

			// Position and width are read after removal from the Vector but before the remaining
			// labels move. Labels at or right of that x shift left by the label width plus 2, so
			// with the removed label at 80 and width 50, a label at 132 moves to 80.
			lx = column.getLabel().getLocation().x;
			w = column.getLabel().getSize().width+2;

			JLabel Label = null;
			for (j =0; j < Columns.size(); j++ )
			{				
				Label =  ((ColumnHeader)Columns.get(j)).getLabel();
				int cx = Label.getLocation().x;
				if ( cx >= lx)
					Label.setLocation(cx-w,0);	
		 	}
			if ( this.listview.get_View().value__ == view.Details.value__  )
			{	

				HalcListView hlv = this.listview.halclistview;
				hlv.relocationColumnHeaders();
				hlv.updateDisplay();
		 	}	
		}
	

		
		/**
		 * listview must already have its halclistview, because the constructor hands the Columns
		 * Vector to halclistview.columnHeaders.
		 */
		public ColumnHeaderCollection(ListView listview)
		{
			super();
			this.listview = listview;
			this.listview.halclistview.columnHeaders = Columns;
		}

 
		/**
		 * Reads from halclistview.columnHeaders, which is the same Vector as Columns after
		 * construction. The array is a snapshot taken at call time.
		 */
		public IEnumerator GetEnumerator() 
		{
			if ( (Columns != null) && (Columns.size() !=0))
			{
				ColumnHeader[] columnHdr= null ;

				int size = listview.halclistview.columnHeaders.size();
				columnHdr = new ColumnHeader[size];
				for (int i=0; i<size; i++)
				{
					columnHdr[i] = (ColumnHeader)(listview.halclistview.columnHeaders.get(i));
				}

				return array.GetEnumerator(columnHdr);
			}
			return array.GetEnumerator(new ColumnHeader[0]);
		}

	
		public IEnumerator GetEnumerator_IEnumerable()
		{			 
			return  GetEnumerator();
		}


	
		/**
		 * The parameter named array hides the type name. array.Copy still reaches the static
		 * method through the variable, and new array(...) still names the type.
		 */
		public void CopyTo_ICollection(array array, int index)
		{
		 	if ( get_Count() <= 0 )
				return ;
		 	ColumnHeader[] columnHdr = null; 

			int size = Columns.size();
			columnHdr = new ColumnHeader[size];
			for (int i=0; i<size; i++)
			{
				columnHdr[i] = (ColumnHeader)Columns.get(i);
			}
			
			array.Copy(new array(columnHdr), 0, array, index, this.get_Count());
		}


	
		public Object get_SyncRoot_ICollection()
		{
			return this;
		}


	 
		public boolean get_IsSynchronized_ICollection()
		{
		 	return true;
		}


	 
		public int get_Count()
		{
			return this.Columns.size();
		}

	
		public int get_Count_ICollection()
		{
			return  get_Count();
		}
		

		/**
		 * Label x and width are captured before removeElementAt. The loop then closes the gap
		 * exactly as Remove does, moving labels at or right of that x left by width plus 2.
		 */
		public void RemoveAt(int index)
			throws ArgumentOutOfRangeException 
		{
			int i = 0;
			int j = 0, w, lx;
			

			JLabel Label = null;
			int n = this.Columns.size();
		   	if ( index < 0 || index >= n )
				throw new ArgumentOutOfRangeException("argument index is invalid! " + index);
			ColumnHeader column = (ColumnHeader)Columns.get(index);
			Label = column.getLabel();

		 	lx = Label.getLocation().x;
			w = Label.getSize().width+2;
			Columns.removeElementAt(index);
 
			for ( j = 0; j < Columns.size();  j++ )
			{
				Label = ((ColumnHeader)Columns.get(j)).getLabel();
		 		i = Label.getLocation().x;
				if ( i >= lx )
				{
					Label.setLocation(i-w,0);
				}
			}
			if ( this.listview.get_View().value__ == view.Details.value__  )
			{	
				HalcListView hlv = this.listview.halclistview;
				hlv.refreshColumnHeaders();
				hlv.updateDisplay();
		 	}
		}

		
		public void RemoveAt_IList(int index)
			throws ArgumentOutOfRangeException
		{
			RemoveAt(index);
		}

	 
		public void Remove_IList(Object value)
			throws ArgumentException
		{
		 	Remove( (ColumnHeader) value);
		}

		public void Insert_IList(int index, Object value)
			throws ArgumentOutOfRangeException
		{
			Insert(index, (ColumnHeader) value);
		}

		
		public int IndexOf_IList(Object value)
		{
			return IndexOf((ColumnHeader) value);
		}

		
		public boolean Contains_IList(Object value)
		{
			return Contains((ColumnHeader) value);
		}


		/**
		 * Empties the shared Vector, so halclistview.columnHeaders becomes empty too; the redraw
		 * happens in every view.
		 */
		public void Clear()
		{
			Columns.removeAllElements();
		 	HalcListView hlv = this.listview.halclistview;
			hlv.refreshColumnHeaders();
			hlv.updateDisplay();
		}


		public void Clear_IList()
		{
			 this.Clear();
		}


	 
		public int  Add_IList(Object value)
		{
			return Add( (ColumnHeader) value);
		}

		public boolean get_IsFixedSize_IList()
		{
			return false;
		}


		public boolean get_IsReadOnly()
		{
			return false;
		}

		
		public boolean get_IsReadOnly_IList()
		{
			return this.get_IsReadOnly();
		}


		
		public Object get_Item_IList( int index)
			throws ArgumentOutOfRangeException
		{
			return get_Item(index);
		}

		public void set_Item_IList(int index, Object value)
		{
			set_Item(index, (ColumnHeader) value);
		}

		
	}



		


	/**
	 * Reads go straight to the shared halclistview.items Vector. Writes go through
	 * halclistview.addItem, addItems, insertItem, removeItem and setItemAt, except Clear, which
	 * empties the Vector directly. Added and inserted items first get this collection's owner
	 * through setListView.
	 */
	public class ListViewItemCollection extends Objectpeer implements  IEnumerable, IList, ICollection
	{
		public final static String AN_iNET = "system.windows.forms";
		
		protected ListView owner;
		private Vector items = null;

	 
		public ListViewItem get_Item( int displayIndex)
			throws ArgumentOutOfRangeException
		{
			int n = this.items.size();
			if (  displayIndex < 0 )
			{
				throw new ArgumentOutOfRangeException("The argument displayIndex is less than 0");
			}

			if( displayIndex >=  n )
				throw new ArgumentOutOfRangeException( "The argument displayIndex is too greate");

			return (ListViewItem)items.get(displayIndex);
		}

		/**
		 * Same range rule as get_Item. The replacement item is attached to halclistview through
		 * operation_item before setItemAt swaps it in.
		 */
		public void set_Item( int displayIndex,  ListViewItem value)
	  	throws ArgumentOutOfRangeException
		{
			int n = this.items.size();
			if ( displayIndex < 0 )
				throw new ArgumentOutOfRangeException("The argument displayIndex is less than 0");

			if( displayIndex >=  n )
				throw new ArgumentOutOfRangeException( "The argument displayIndex is too greate");

			value.operation_item.setHalcListView(owner.halclistview);
			owner.halclistview.setItemAt(displayIndex, value);

		}

	 
		/**
		 * The item is bound to the owner before halclistview receives it, and the same object is
		 * returned.
		 */
		public ListViewItem Add( ListViewItem value)	 
		{
			value.setListView(this.owner) ;
			owner.halclistview.addItem(value);
			return value;
		}


		public ListViewItem Add( String text)
		{
		 	ListViewItem item = new ListViewItem(text);
			item.setListView(this.owner) ;
			owner.halclistview.addItem(item);
			return item;
		}

	
		public ListViewItem Add(String text, int imageIndex)
		{
			ListViewItem item = new ListViewItem(text, imageIndex);
			item.setListView(this.owner) ;
			owner.halclistview.addItem(item);
			return item;
		}


		/**
		 * Every item gets its owner first, then halclistview receives the whole array in one
		 * addItems call. A null element fails with NullPointerException inside the loop before
		 * anything is added.
		 */
		public void AddRange( ListViewItem[] values)
		{
			for(ListViewItem item:values)
				item.setListView(this.owner);
			owner.halclistview.addItems(values);
		}


		
		public boolean Contains(ListViewItem value)
		{			
			if ( items.contains(value) )
				return true;
			return false;
		}


	 
		/**
		 * Returns -1 for an item that is not in the list and otherwise its position in the shared
		 * Vector.
		 */
		public int IndexOf(ListViewItem value)
		{
			if( !items.contains(value) )
				return -1;

			return items.indexOf(value);
		}


	
		public ListViewItem Insert(int index, ListViewItem item)
			throws ArgumentOutOfRangeException
		{		
			// Only existing positions 0 to Count-1 are accepted, so in a collection of 3 an index
			// of 3 is rejected; Add is the way to append. The two string overloads below apply the
			// same rule.
			if( index < 0 )
				throw new ArgumentOutOfRangeException("The argument index is less than 0");

			if(index >= items.size() )
				throw new ArgumentOutOfRangeException("The argument index is too great");

			item.setListView(this.owner);
			owner.halclistview.insertItem(index, item);
			return item;
		}


	
		public ListViewItem Insert( int index, String text)
		throws ArgumentOutOfRangeException
		{
			if( index < 0 )
				throw new ArgumentOutOfRangeException("The argument index is less than 0");

			if(index >= items.size() )
				throw new ArgumentOutOfRangeException("The argument index is too great");

			ListViewItem item = new ListViewItem(text);
			item.setListView(this.owner);
			owner.halclistview.insertItem(index, item);
			return item;
		}


	
		public ListViewItem Insert( int index, String text, int imageIndex)
			throws ArgumentOutOfRangeException
		{
			if ( index < 0 )
				throw new ArgumentOutOfRangeException("Argument index can not less than 0");
			if ( index >= this.items.size() )
				throw new ArgumentOutOfRangeException("Argument index is too large, index = " + index);
			ListViewItem item = new ListViewItem(text, imageIndex);
			item.setListView(this.owner);
			owner.halclistview.insertItem(index, item);
			return item;					         
		}


	
		public void Remove(ListViewItem item)
			throws  ArgumentException
		{
			// null raises ArgumentException, while an item that is not in the list is ignored.
			if ( item == null)
				throw new ArgumentException("The argument item is null");

			if ( items.contains(item) )
				owner.halclistview.removeItem(item);
		}


	 
		/**
		 * Resolves the position to its item after the range checks and removes by item through
		 * halclistview.removeItem.
		 */
		public void RemoveAt(int index)
			throws ArgumentOutOfRangeException
	 	{
			int j = this.items.size();
			if( index < 0 )
				throw new ArgumentOutOfRangeException("The index is less than 0");

			if( index >= j )
				throw new ArgumentOutOfRangeException("The index is too greate");

			ListViewItem displayIndex = (ListViewItem ) items.get(index);
			this.owner.halclistview.removeItem(displayIndex);
		 }	


	 
		public void RemoveAt_IList(int index)
			throws ArgumentOutOfRangeException
	 	{
			RemoveAt(index);
		}

	
		/**
		 * With a null owner, items stays null and every member that reads it fails with
		 * NullPointerException.
		 */
		public ListViewItemCollection( ListView owner)
		{
			super();
			this.owner = owner;
		 	if ( owner != null )
				this.items = owner.halclistview.items;
		}

	
		/**
		 * Snapshot: CopyTo fills a new array of the current size, so items added later are not
		 * enumerated.
		 */
		public IEnumerator GetEnumerator()
		{
			ListViewItem[] _items = new ListViewItem[this.items.size()];

			this.CopyTo(new array(_items), 0);

			return array.GetEnumerator(_items);
		}


	
		public IEnumerator GetEnumerator_IEnumerable()
		{
			return  GetEnumerator();
		}

	
		public int get_Count()
		{ 
			return this.items.size();
		}

	 
		public int get_Count_ICollection()
		{
			return get_Count();
		}

	
		public boolean get_IsSynchronized_ICollection()
		{		 
			return true;
		}

	 
		public Object get_SyncRoot_ICollection()
		{		 
			return this;
		}


		
		/**
		 * Writes item j to slot index+j, going through get_Item_IList so the range checks apply.
		 * Three items copied at index 2 fill slots 2, 3 and 4. The parameter named array hides the
		 * type name, but array.SetValue here is the instance call.
		 */
		public void CopyTo(array array, int index)
		{
			int j;
		 	if ( this.items.size() <= 0 )
				return;
			j = 0;
			while (j < this.items.size())
			{
				array.SetValue( this.get_Item_IList(j), index);
				j++;
				index++;
			}
		}


	
		public void CopyTo_ICollection(array arr, int index)
		{
			CopyTo(arr, index);
		}

	 
		public void set_Item_IList(int index, Object value)
			throws ArgumentOutOfRangeException, NotSupportedException
		{
			set_Item(index, (ListViewItem) value);
		}
	
		public Object get_Item_IList(int index)
		throws ArgumentOutOfRangeException
		{
        	return get_Item(index);
		}


			 
		public boolean get_IsReadOnly()
		{		 
			return false;
		}


	 
		public boolean get_IsReadOnly_IList()
		{		 
			return this.get_IsReadOnly();
		}

		 
		public boolean get_IsFixedSize_IList()
		{		 
			return false;
		}


		 
		/**
		 * Reports Count minus one after adding, which is the last position: a count of 4 after the
		 * add gives 3.
		 */
		public int Add_IList(Object value)
		{
			this.Add((ListViewItem) value);		 
			return (this.get_Count()+-1) ;
		}

	 
		public void Clear()
		{
			// Empties the shared Vector directly rather than through halclistview, then removes
			// every component from halclistview.viewpanel before redrawing.
			items.removeAllElements();
			HalcListView hlv = this.owner.halclistview;
			hlv.viewpanel.removeAll();
			if ( hlv != null )
				hlv.updateDisplay();
		}

	
		public void Clear_IList()
		{
			  this.Clear();
		}

	 
		public boolean Contains_IList(Object value)
		{
			return this.Contains((ListViewItem) value);		 
		}


	
		public int IndexOf_IList(Object value)
		{
			return this.IndexOf((ListViewItem) value);		 
		}


	 
		public void Insert_IList(int index, Object value)
			throws ArgumentOutOfRangeException
		{
			this.Insert(index, (ListViewItem) value);		 
		}


	
		public void Remove_IList(Object value)
			throws ArgumentException
		{
			this.Remove((ListViewItem) value);		 
		}

	}

	/**
	 * Read-only view that maps selected items to their positions in items. With items [A,B,C] and
	 * selection [C,B], get_Item(0) is 2 and get_Item(1) is 1. Both Vectors come from halclistview,
	 * so the view follows selection changes.
	 */
	public class SelectedIndexCollection extends Objectpeer implements IEnumerable,  IList, ICollection
	{
		public final static String AN_iNET = "system.windows.forms";
		
		private Vector selectedItems= null;
		private Vector items = null;
		private ListView owner = null;
 	 	
		 
		public int get_Item(int index)
			throws ArgumentOutOfRangeException
		{
			if ( index < 0 )
				throw new ArgumentOutOfRangeException("Argument index is less than 0, index="+index);
			if ( index >= selectedItems.size() )
				throw new ArgumentOutOfRangeException("Argument index is too large, index="+index);
			ListViewItem item = (ListViewItem) selectedItems.get(index);

			return  items.indexOf(item);
	 	}

	
		public SelectedIndexCollection( ListView owner)
		{
			super();
		 	HalcListView hlv = owner.halclistview;
			this.selectedItems = hlv.selectedItems;
			this.owner = owner;
			this.items = hlv.items;			 
		}

		 
		/**
		 * True only if the index names an existing item that is in the selection; indexes out of
		 * range give false.
		 */
		public boolean Contains(int index)
		{
		 	int size = items.size();
			
			if ( index < size && index >=0 )
			{
				ListViewItem item = (ListViewItem) items.get(index) ;
				return selectedItems.contains( item );
			}
			return false;
		}


	 
		/**
		 * Converts an item position into a position within the selection. With items [A,B,C] and
		 * selection [C,B], IndexOf(1) is 1. It returns -1 for indexes out of range or for
		 * unselected items.
		 */
		public int IndexOf(int index)
		{
		 	int size = items.size();
			if ( index >= 0 && index < size )
			{
				ListViewItem item = (ListViewItem) items.get(index);
		  		return this.selectedItems.indexOf(item) ;
		 	}
		 	return -1;
		}

	
		/**
		 * Snapshot of positions at call time; an empty selection yields a zero-length int
		 * enumerator.
		 */
		public IEnumerator GetEnumerator()
		{
		 	int i = 0;
			ListViewItem item = null;
			int size = this.selectedItems.size();
			if ( size == 0 )
				return array.GetEnumerator(new int[0]);
			int[] retItems = new int[size];
			for (i = 0; i < size;  i++)
			{
				item = (ListViewItem) this.selectedItems.get(i);  
				retItems[i] = this.items.indexOf(item);
			}
			return array.GetEnumerator(retItems);
		}


		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}


		 

		/**
		 * Every mutator here throws NotSupportedException, and so does IndexOf_IList further down.
		 */
		public void RemoveAt_IList(int index)
			throws  ArgumentOutOfRangeException
	 	{
			throw new NotSupportedException();
		}


	
		public void Remove_IList(Object value)
			throws  ArgumentException
		{
			throw new NotSupportedException();
		}


	 
		public void Insert_IList(int index, Object value)
			throws  ArgumentOutOfRangeException
		{		
			throw new NotSupportedException();
		}


	
		public int IndexOf_IList(Object value)
		{
			throw new NotSupportedException();
		}


		
		public boolean Contains_IList(Object value)
		{
			return this.Contains(((Integer) value).intValue() );
		}


	
		public void Clear_IList()
		{		
			throw new NotSupportedException();
		}


		 
		public int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}


		 
		public boolean get_IsFixedSize_IList()
		{		 
			return true;
		}

	
		public boolean get_IsReadOnly()
		{		 
			return true;
		}


	
		public boolean get_IsReadOnly_IList()
		{		 
			return get_IsReadOnly();
		}


	 
		public Object get_Item_IList(int index)
			throws  ArgumentOutOfRangeException
		{
			int ret = get_Item(index);
			return new Integer(ret);
		}

	
		public void set_Item_IList(int index, Object value)
				throws  ArgumentOutOfRangeException, NotSupportedException
		{		
			throw new NotSupportedException();
		 }


	 
		/**
		 * Does nothing for an empty selection. Otherwise it converts each selected item to its
		 * position and copies them all at array position index. The parameter named array hides
		 * the type, so array.Copy reaches the static method through the variable.
		 */
		public void CopyTo(array array, int index)
		{
			int i = 0;
			int j = selectedItems.size();
		 	if ( j <= 0 )
				return;
			int[] rint = new int[j];
			ListViewItem Item = null;

			for (i = 0; i < j; i++)
			{
				Item = (ListViewItem) selectedItems.get(i);  
				rint[i] = items.indexOf(Item);
			}
			
			array.Copy(new array(rint), 0, array, index, this.get_Count());
		}

	
		public void CopyTo_ICollection(array arr, int index)
		{
			CopyTo(arr, index);
		}


	 
		public Object get_SyncRoot_ICollection()
		{
		 	return this;
		}

	
		public boolean get_IsSynchronized_ICollection()
		{
		 	return true;
		}

	
		public int get_Count()
		{
		 	return this.selectedItems.size();
		}

		public int get_Count_ICollection()
		{
       		return get_Count();
		}		 
	}



	/**
	 * Live, read-only view over halclistview.selectedItems in that Vector's order. The only change
	 * it allows is Clear, which deselects everything through halclistview.
	 */
	public class SelectedListViewItemCollection extends Objectpeer implements IEnumerable, IList, ICollection
	{
		public final static String AN_iNET = "system.windows.forms";
		
		protected ListView listview = null;
		protected int Count;
		protected Vector items = null;
		


		public SelectedListViewItemCollection(ListView listView)
		 {
			 this.listview = listView;
		 	 items = listView.halclistview.selectedItems; 
		 }


		  
		public ListViewItem get_Item(int index)
			throws ArgumentOutOfRangeException
		{				
		 	if ( index < 0 )
				throw new ArgumentOutOfRangeException("The argument index is less than 0");

			if ( index >= items.size() )
				throw new ArgumentOutOfRangeException("The argument index is too greate");		
		  		return (ListViewItem)	this.items.get(index);
		}

		 

		public boolean Contains(ListViewItem value)
		{
		 	return this.items.contains(value);
		}


			
		public int IndexOf(ListViewItem value)
		{
			return this.items.indexOf(value);
		}


	
		public IEnumerator GetEnumerator()
		{
		 	ListViewItem Item;
			int i = 0;
		 	int size = this.items.size();
			if ( size == 0 )
				return array.GetEnumerator(new ListViewItem[0]);
			ListViewItem[] rlist = new ListViewItem[size];

			for (i = 0; i < size;  i++)
			{
			 Item =(ListViewItem) this.items.get(i);
				  rlist[i] = Item;
		 	}
			return array.GetEnumerator(rlist);		 
		}

	
		public IEnumerator GetEnumerator_IEnumerable()
		{
		 	return this.GetEnumerator();		 
		}



	
		public int get_Count()
		{
		 	// Tolerates a null Vector and reports 0. Other members read items without this check.
		 	if ( this.items == null )
				return 0;
		 	return this.items.size(); 
		}

	 
		public int get_Count_ICollection()
		{
		 	return this.get_Count();		 
		}


	
		public boolean get_IsSynchronized_ICollection()
		{		 
			return false;
		}


	
		public Object get_SyncRoot_ICollection()
		{		 
			return this;
		}


	 
		/**
		 * Does nothing for an empty selection. Otherwise all selected items are copied in one
		 * array.Copy call starting at dest position index.
		 */
		public  void CopyTo( array dest, int index)
		{
			int i = 0;
			int j = this.items.size();
		 	if ( j <= 0 )
				return;
			ListViewItem[] rv = null;

			rv = new ListViewItem[j];
			for(i=0; i<j; i++)
				rv[i] = (ListViewItem)this.items.get(i) ;
			array.Copy(new array(rv), 0, dest, index, j);
		}



		 
		public void CopyTo_ICollection(array arr, int index)
		{
		 	this.CopyTo(arr, index);		 
		}

	
		public final void set_Item_IList(int index, Object value)
			throws ArgumentOutOfRangeException, NotSupportedException
		{		
			throw new NotSupportedException();
		 }


	 
		public Object get_Item_IList(int index)
			throws ArgumentOutOfRangeException
		{		 
			return this.get_Item(index);
		}

	 
		public boolean get_IsReadOnly()
		{		 
			return true;
		}

	
		public boolean get_IsReadOnly_IList()
		{		 
			return this.get_IsReadOnly();
		}


	 
		public boolean get_IsFixedSize_IList()
		{		 
			return true;
		}


	
		public final int Add_IList(Object value)
		{
			throw new NotSupportedException();
		}
		
		 
		/**
		 * Does not touch the Vector itself; halclistview.releaseAllSelected is asked to drop the
		 * selection. The call is skipped when no ListView is attached.
		 */
		public final void Clear()
		{
			if ( listview != null )
			{
				HalcListView hlv = this.listview.halclistview;
				hlv.releaseAllSelected();
			}
		}


		
		public final void Clear_IList()
		{
			Clear();		
		}


	
		public boolean Contains_IList(Object value)
		{
			return this.Contains((ListViewItem) value);		 
		}


	 
		public int IndexOf_IList(Object value)
		{
			return this.IndexOf((ListViewItem) value);		 
		}


	 
		public final void Insert_IList(int index, Object value)
			throws ArgumentOutOfRangeException
		{
			throw new NotSupportedException();
		}


		 
		public final void Remove_IList(Object value)
			throws ArgumentException
		{
			throw new NotSupportedException();
		}


	
		public final void RemoveAt_IList(int index)
			throws ArgumentOutOfRangeException
		{
			throw new NotSupportedException();
		}	
		
		
	}
}
