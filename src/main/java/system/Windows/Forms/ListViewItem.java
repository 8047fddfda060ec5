/*
 * Models one row of a list view: its check, selection and focus flags, image index, colours and
 * font, plus an ordered collection of sub-items whose first entry holds the row's text. Setters
 * store the value locally. When the item is attached to a ListView (container) and has a display
 * peer (operation_item), they also push the change to the peer or redraw through
 * container.halclistview. The nested collection wraps a Vector and redraws through the owner's
 * list view after most changes. Clone builds a detached copy, and Serialize and Deserialize share
 * the same seven named keys.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.rectangle;
import system.EventArgs;
import system.ICloneable;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.array;

/**
 * The public fields back the get_/set_ accessors, so writing a field directly skips the peer
 * updates and redraws that the setters perform.
 */
public class ListViewItem extends Objectpeer implements ISerializable , ICloneable 
{
	
	//获取此控件的程序集名
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Opaque white, given as alpha, red, green, blue.
	 */
	public color BackColor = color.FromArgb(0xFF,0xFF,0xFF,0xFF);
	
	public color ForeColor = color.FromArgb(0xFF,0x0,0x0,0x0);
	
	/**
	 * Filled by setBounds and setLocation; get_Bounds does not read it and instead computes a
	 * rectangle from the peer.
	 */
	public rectangle Bounds = null;            
	
	public boolean Checked = false;     //复选框是否选中
	            
	public boolean Focused = false;  
               
	/**
	 * Font.decode(null) yields the default AWT font.
	 */
	public font _font = new font(java.awt.Font.decode(null));    //字体设置
	        
	/**
	 * -1 means no image; set_ImageIndex rejects anything lower.
	 */
	public int imageIndex = -1;    //项图标
	
	public ImageList imageList = null;   //项图标列表
	            
	public ListView container = null;             
	           
	public boolean Selected = false; 
	
	/**
	 * Defaults to 0 as an int field, and its setter applies no range check.
	 */
	public int StateImageIndex ; //复选框图标
	
	/**
	 * Built with this item as owner, so sub-items created by Add(String) link back to it for
	 * redraws.
	 */
	public ListViewSubItemCollection SubItems = new ListViewSubItemCollection(this);
	            
	public Object Tag = null;     
	            
	public String text = null;   
	             
	public boolean UseItemStyleForSubItems = true;
	
	/**
	 * Null until the item is displayed; most setters skip peer work and redraws while it is null.
	 */
	public HalcListViewItem operation_item = null;

	/**
	 * Gives the item one empty sub-item, so get_Text finds index 0.
	 */
	public ListViewItem()
	{
		text = new String("");
		SubItems.Add(text);
	}
	
	public ListViewItem(String text)
	{
		this.text = text;
		SubItems.Add(text);
	}
	
	/**
	 * items must be non-empty: for an empty array nothing is added and items[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ListViewItem(String[] items)
	{
		//添加所包含的字符串数组
		for(int i=0 ;i<items.length; i++)	
			SubItems.Add(items[i]);	
		//设置为第1个序号值
		text = items[0];
	}
	
	/**
	 * The given sub-items are added as they are and keep whatever owner they already reference;
	 * the array must be non-empty.
	 */
	public ListViewItem(ListViewSubItem[] subItems, int imageIndex)
	{
		for(int i=0 ;i<subItems.length; i++)	
			SubItems.Add(subItems[i]);	
		//设置为第1个序号值
		text = subItems[0].get_Text();
		this.imageIndex = imageIndex;
	}
	
	public ListViewItem(String text, int imageIndex)
	{
		this.text = text;
		SubItems.Add(text);
		this.imageIndex = imageIndex;
	}	

	public ListViewItem(String[] items, int imageIndex)
	{
		for(int i=0 ;i<items.length; i++)	
			SubItems.Add(items[i]);	
		//设置为第1个序号值
		text = items[0];
		this.imageIndex = imageIndex;
	}
	
	/**
	 * Delegates to the (items, imageIndex) constructor, then overwrites the default colours and
	 * font by field assignment, with no peer update.
	 */
	public ListViewItem(String[] items, int imageIndex, 
			color forecolor, color backcolor, font f) {
		this(items, imageIndex);
		BackColor  = backcolor;
		ForeColor = forecolor;
		_font = f;
	}

	public color get_BackColor() {
		return BackColor;
	}

	/**
	 * Rebuilds a java.awt.Color from the components; the AWT constructor takes alpha last, unlike
	 * FromArgb, which takes it first.
	 */
	public void set_BackColor(color bc) {
		BackColor = bc;
		if (operation_item == null)
			return;

		int a = bc.get_A();
		int r = bc.get_R();
		int g = bc.get_G();
		int b = bc.get_B();
		Color _color = new Color (r, g, b, a);

		if (operation_item != null)
			operation_item.setBackColor(_color);
	}

	public color get_ForeColor() {
		return ForeColor;
	}

	/**
	 * Hands the wrapper's Value straight to the peer rather than rebuilding it from components as
	 * set_BackColor does.
	 */
	public void set_ForeColor(color fc) {
		ForeColor = fc;
		if (operation_item == null)
			return;

		operation_item.setForeColor(fc.Value);
	}

	/**
	 * Offsets the peer's location by the location of the portpanel. For example, a peer at (10,40)
	 * in a panel at (5,20) gives x=15, y=60, with width and height taken from the peer's size.
	 * Both container and operation_item must be non-null.
	 */
	public rectangle get_Bounds() {
		Point p = container.halclistview.portpanel.getLocation();
		int x = operation_item.getLocation().x + p.x;
		int y = operation_item.getLocation().y + p.y;
		int width = operation_item.getSize().width;
		int height = operation_item.getSize().height;

		return new rectangle(x, y, width, height);
	}

	/**
	 * The first call creates the rectangle, and later calls mutate it in place, so anyone holding
	 * Bounds sees the new values.
	 */
	final void setBounds(int x, int y, int width, int height) {
		if (Bounds == null) {
			Bounds = new rectangle(x, y, width, height);
			return;
		}
		Bounds.set_X(x);
		Bounds.set_Y(y);
		Bounds.set_Width(width);
		Bounds.set_Height(height);
	}

	/**
	 * The first call creates a zero-size rectangle; later calls change only X and Y and keep the
	 * stored width and height.
	 */
	final void setLocation(int x, int y) {
		if (Bounds == null) {
			Bounds = new rectangle(x, y, 0, 0);
			return;
		}
		Bounds.set_X(x);
		Bounds.set_Y(y);
	}

	public boolean get_Checked() {
		return Checked;
	}

	/**
	 * Does nothing when the value is unchanged.
	 */
	public void set_Checked(boolean isChecked) {
		if (Checked == isChecked)
			return;

		int index = get_Index();
		CheckState currentState = Checked ?
				CheckState.Checked : CheckState.Unchecked;
		CheckState newState = isChecked ?
				CheckState.Checked : CheckState.Unchecked;

		// Arguments are the index (-1 when detached), the requested state, then the current state.
		ItemCheckEventArgs e = new ItemCheckEventArgs(
				index, newState, currentState);

		if (container != null) {
			// The container's handler may change NewValue. The peer and the field are set from e
			// afterwards, so the handler decides the outcome; with no container the requested
			// value is stored as is.
			container._OnitemCheck(e);
			if (operation_item != null)
				operation_item.setChecked(e.get_NewValue() == CheckState.Checked);
		}

		Checked = (e.get_NewValue() == CheckState.Checked);
	}

	public boolean get_Focused() {
		return Focused;
	}

	/**
	 * When attached, halclistview.focusedItem is set to this item whatever f is, and the Focused
	 * fields of other items are not touched here.
	 */
	public void set_Focused(boolean f) {
		Focused = f;
		if (container != null)
			container.halclistview.focusedItem = this;
	}

	public font get_Font() {
		return _font;
	}

	/**
	 * Redraws the whole list view when a peer exists; this dereferences container, so a peer is
	 * expected only on an attached item.
	 */
	public void set_Font(font f) {
		_font = f;

		if (operation_item != null)
			container.halclistview.updateDisplay();
	}

	public int get_ImageIndex() {
		return imageIndex;
	}

	/**
	 * -1 is allowed and -2 throws; no upper bound is checked against any image list.
	 */
	public void set_ImageIndex(int ii) {
		if (ii < -1)
			throw new ArgumentException("Argument ii is less than -1.");
		imageIndex = ii;

		if (operation_item != null) {
			container.halclistview.updateDisplay();
		}
	}

	/**
	 * Ignores the imageList field. LargeIcon view uses the container's large list, and every other
	 * view uses the small one; views are compared by their value__.
	 */
	public ImageList get_ImageList() {
		if (container == null)
			return null;
		if (((system.Enum) container.get_View()).value__ == ((system.Enum) view.LargeIcon).value__)
			return container.get_LargeImageList();
		else // Details, List and SmallIcon use the small image list
			return container.get_SmallImageList();
	}

	/**
	 * Asks halclistview for the position, so the result follows the list's current order; -1 when
	 * detached.
	 */
	public int get_Index() {
		if (container == null)
			return -1;
		else
			return container.halclistview.getIndex(this);
	}

	public ListView get_ListView() {
		return container;
	}

	public void setListView(ListView listview) {
		container = listview;
	}

	public boolean get_Selected() {
		return Selected;
	}

	/**
	 * Does nothing when unchanged. When attached, it records this item's position in the selected
	 * collection before and after updating halclistview and the peer. SelectedIndexChanged is
	 * raised only if that position differs, e.g. from -1 (not selected) to 2.
	 */
	public void set_Selected(boolean s) {
		if (Selected == s)
			return;

		Selected = s;

		// The list of selected items may change
		if (container != null) {
			ListView.SelectedListViewItemCollection selectedItems =
					container.get_SelectedItems();
			int index1 = selectedItems.IndexOf(this);
			container.halclistview.setSelected(this, s);
			if (operation_item != null)
				operation_item.setSelected(s);
			int index2 = selectedItems.IndexOf(this);
			if (index1 != index2) {
				EventArgs e = new EventArgs();
				container._OnSelectedIndexChanged(e);
			}
		}
	}

	public int get_StateImageIndex() {
		return StateImageIndex;
	}

	public void set_StateImageIndex(int index) {
		StateImageIndex = index;		
	}

	public ListViewSubItemCollection get_SubItems() {
		return SubItems;
	}

	public Object get_Tag() {
		return Tag;
	}

	public void set_Tag(Object value) {
		Tag = value;
	}

	/**
	 * Reads sub-item 0, not the text field; an empty collection (for example right after
	 * SubItems.Clear()) makes this throw ArgumentOutOfRangeException.
	 */
	public String get_Text() {
		return get_SubItems().get_Item(0).get_Text();
	}

	/**
	 * Writes sub-item 0 only; ListViewSubItem.set_Text does not redraw.
	 */
	public void set_Text(String str) {
		get_SubItems().get_Item(0).set_Text(str);
	}

	public boolean get_UseItemStyleForSubItems() {
		return UseItemStyleForSubItems;
	}

	public void set_UseItemStyleForSubItems(boolean b) {
		UseItemStyleForSubItems = b;
	}

	/**
	 * Requires an attached container with LabelEdit true, then delegates to the peer, so the item
	 * must also be displayed.
	 */
	public void BeginEdit() {
		if (container.LabelEdit == false) {
			throw new InvalidOperationException(
					"The LabelEdit property of the associated ListView control is not set to true");
		}
		operation_item.BeginEdit();
	}

	/**
	 * The text comes from the peer, or from sub-item 0 while the item has none. The clone has no
	 * peer or list view, so its setters do not redraw. Colour and font objects are shared with this item, not
	 * copied.
	 */
	public Object Clone() {
		String str = operation_item != null ? operation_item.getText() : get_Text();
		ListViewItem citem = new ListViewItem(str);
		citem.set_BackColor(get_BackColor());
		citem.set_ForeColor(get_ForeColor());
		citem.set_Font(get_Font());
		// The constructor already added a sub-item holding str; clearing it lets the loop rebuild
		// the full list without a duplicate at index 0.
		citem.get_SubItems().Clear();
		for (int i=0; i<SubItems.get_Count(); i++) {
			ListViewSubItem sourceItem = SubItems.get_Item(i);
			// Built with the no-argument constructor, so each copied sub-item has no owner and its
			// setters never redraw. imageIndex, Checked, Tag and UseItemStyleForSubItems are not
			// copied by Clone.
			ListViewSubItem subitem = new ListViewSubItem();
			subitem.set_BackColor(sourceItem.get_BackColor());
			subitem.set_Font(sourceItem.get_Font());
			subitem.set_ForeColor(sourceItem.get_ForeColor());
			subitem.set_Text(sourceItem.get_Text());
			citem.get_SubItems().Add(subitem);
		}
		return citem;
	}

	public Object Clone_ICloneable() {
		return Clone();
	}

	/**
	 * Does nothing when detached; otherwise the container brings the item at the current index
	 * into view.
	 */
	public void EnsureVisible() {
		if (container == null)
			return;
		container.EnsureVisible(get_Index());
	}

	/**
	 * A detached item gets a new default rectangle; otherwise the container measures the given
	 * portion at the current index.
	 */
	public rectangle GetBounds(ItemBoundsPortion portion) {
		rectangle bounds = null;
		if (container != null)
			return container.GetItemRect(get_Index(), portion);
		else {
			bounds = new rectangle();
			return bounds;
		}
	}

	/**
	 * Removes through the container's items collection by current index; no-op when detached.
	 */
	public void Remove() {
		if (container == null)
			return;
		container.get_Items().RemoveAt(get_Index());
	}

	public ListViewItem(SerializationInfo info, StreamingContext context)
	{
		// Runs the default constructor first so sub-item 0 exists before Deserialize calls
		// set_Text.
		this();
		Deserialize(info, (StreamingContext)context.MemberwiseClone());
	}

	/**
	 * The item is not yet attached, so set_Checked stores the value directly and the style setters
	 * do no redraw. imageIndex is assigned without set_ImageIndex's -1 check. The colour and font
	 * values are looked up by .NET type names.
	 */
	public void Deserialize(SerializationInfo info, StreamingContext context)
	{
		boolean flag = false;
		set_Text(info.GetString("Text"));
		imageIndex = info.GetInt32("ImageIndex");
		set_BackColor((color)info.GetValue("BackColor", 
				Type.GetType("System.Drawing.Color,system.drawing", null)));

		set_Checked(info.GetBoolean("Checked"));
		set_Font((font)info.GetValue("Font", 
				Type.GetType("System.Drawing.Font,system.drawing", null)));

		set_ForeColor((color)info.GetValue("ForeColor", 
				Type.GetType("System.Drawing.Color,system.drawing", null)));
		set_UseItemStyleForSubItems(info.GetBoolean("UseItemStyleForSubItems"));
	}

	/**
	 * Writes the keys Deserialize reads. Only sub-item 0's text is saved; other sub-items, Tag and
	 * StateImageIndex are not written.
	 */
	protected void Serialize(SerializationInfo info, StreamingContext context)
	{
		int zero = 0;       
		info.AddValue("Text", get_Text());
		info.AddValue("ImageIndex", imageIndex);       
		info.AddValue("BackColor", get_BackColor()); 
		info.AddValue("Checked", get_Checked());       
		info.AddValue("Font", get_Font());
		info.AddValue("ForeColor", get_ForeColor());
		info.AddValue("UseItemStyleForSubItems", get_UseItemStyleForSubItems());
	}

	public final void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		Serialize(info, (StreamingContext)context.MemberwiseClone());
	}

	/**
	 * Equality is reference identity only.
	 */
	public boolean Equals(Object obj)
	{
		if(obj==this) //判断是否是同一个对象
			return true;
		else
			return false;
	}

	public void Finalize() {}

	/**
	 * A constant hash still agrees with identity-based Equals.
	 */
	public int GetHashCode() {return 0;}

	public Type GetType()   {return null;}

	public Object MemberwiseClone()   {return null;}

	/**
	 * Prefers the peer's text, which can differ from sub-item 0 while editing through the peer.
	 */
	public String ToString() {
		return new String("ListViewItem:{" + (operation_item != null ? operation_item.getText() : get_Text()) + "}");
	}

	/**
	 * One cell of a row. The style setters redraw the whole list view only when the owner item
	 * exists and has a peer; set_Text never redraws.
	 */
	public static class ListViewSubItem extends Objectpeer
	{

		//获取此控件的程序集名
		public static final String AN_iNET = "system.windows.forms";

		public color BackColor = color.FromArgb(0xFF,0xFF,0xFF,0xFF);

		public color ForeColor = color.FromArgb(0xFF,0x0,0x0,0x0);
		
		public font _font = new font(java.awt.Font.decode(null)); 
	    
		public String text = "";  

		public ListViewItem listviewitem = null;

		public ColumnHeader columnheader = null;

		public ListViewSubItem()
		{
			
		}
		
		public ListViewSubItem(ListViewItem owner, String text)
		{
			listviewitem = owner;
			this.text = text;
		}
		
		public ListViewSubItem(ListViewItem owner, 
				String text, color foreColor, color backColor, 
				font font)
		{
			listviewitem = owner;
			this.text = text;
			ForeColor = foreColor;
			BackColor = backColor;
			_font = font;
		}
		
		public color get_BackColor() {return BackColor;}

		public void set_BackColor(color bc) {
			BackColor = bc;
			if (listviewitem == null)
				return;
			if (listviewitem.operation_item == null)
				return;

			// Assumes an owner with a peer is attached to a ListView.
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			halclistview.updateDisplay();
		}
		
		public color get_ForeColor() {return ForeColor;}

		public void set_ForeColor(color c) {
			ForeColor = c;
			if (listviewitem == null)
				return;
			if (listviewitem.operation_item == null)
				return;

			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			halclistview.updateDisplay();
		}

		public font get_Font() {return _font;}

		public void set_Font(font f) {
			_font = f;
			if (listviewitem == null)
				return;
			if (listviewitem.operation_item == null)
				return;

			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			halclistview.updateDisplay();
		}

		public String get_Text() { return text; }

		public void set_Text(String str)
		{
			text = str;
		}

		/**
		 * Restores the same defaults as the field initializers; the redraw goes through the peer's
		 * getHalcListView() rather than the owner's ListView.
		 */
		public void ResetStyle () {
			_font = new font(java.awt.Font.decode(null));
			BackColor = color.FromArgb(0xFF,0xFF,0xFF,0xFF);
			ForeColor = color.FromArgb(0xFF,0x0,0x0,0x0);
			if (listviewitem == null)
				return;
			if (listviewitem.operation_item == null)
				return;
			listviewitem.operation_item.getHalcListView().updateDisplay();
		}
	}

	/**
	 * List of the sub-items of one ListViewItem, kept in a Vector; index 0 is the row's own text.
	 */
	public static class ListViewSubItemCollection extends Objectpeer 
	implements IEnumerable,IList,ICollection  {

		//获取此控件的程序集名
		public static final String AN_iNET = "system.windows.forms";
        /**
         * Not updated by any method here; get_Count reports the Vector's size instead.
         */
        public  int Count = 0;    
        
        public  boolean IsReadOnly = false; 
		
		public ListViewItem listviewitem = null;

		public Vector subitems = new  Vector();

		public ListViewSubItemCollection () {}

		/* Initializing constructor */
		public ListViewSubItemCollection(ListViewItem owner) {
			listviewitem = owner;
		}

		/**
		 * Valid indexes are 0 to size-1; for 3 sub-items, 3 throws.
		 */
		public ListViewSubItem get_Item(int index) 
		throws ArgumentOutOfRangeException {
			if (index < 0 || index >= subitems.size()) {
				throw new ArgumentOutOfRangeException(
				"Argument index is not valid");
			} else {
				return (ListViewSubItem)subitems.get(index);
			}
		}
		
		public void set_Item(int index, ListViewSubItem itm) 
              throws ArgumentOutOfRangeException {
			if (index < 0 || index >= subitems.size()) {
				throw new ArgumentOutOfRangeException(
				"Argument index is not valid");
			} else {
				subitems.set(index, itm);

				if (listviewitem == null)
					return;

				if (listviewitem.get_ListView() == null)
					return;			

				HalcListView halclistview = listviewitem.get_ListView().halclistview;
				if (listviewitem.operation_item != null)
					halclistview.updateDisplay();
			}
		}

        /**
         * Appends without redrawing and leaves the sub-item's own owner as it was.
         */
        public ListViewSubItem Add(ListViewSubItem item) {
			subitems.addElement(item);
			if (listviewitem == null)
				return item;
			ListView lv = listviewitem.get_ListView();
			if (lv == null)
				return item;
			HalcListView halclistview = lv.halclistview;

			return item;
		}
		
		public ListViewSubItem Add(String text) {
			ListViewSubItem item = new ListViewSubItem(listviewitem, text);
			return Add(item);
		}

		/**
		 * Redraws only when the owner has a peer and its list view is in Details view;
		 * listviewitem must be non-null.
		 */
		public ListViewSubItem Add(String text, 
				color foreColor, color backColor, font _font) {
			ListViewSubItem subitem = new ListViewSubItem(
					listviewitem, text, foreColor, backColor, _font);
			subitems.add(subitem);

			// The item may not belong to any list view yet
			if (listviewitem.get_ListView() == null)
				return subitem;
			
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null &&
					((system.Enum) listviewitem.get_ListView().get_View()).value__ == ((system.Enum) view.Details).value__)
				halclistview.updateDisplay();
			return subitem;
		}
		
		/**
		 * Elements are appended as they are, keeping their own owners; the same Details-only
		 * redraw rule applies.
		 */
		public void AddRange(ListViewSubItem[] items) {
			for (int i=0; i<items.length; i++)
				subitems.addElement(items[i]);

			// The item may not belong to any list view yet
			if (listviewitem.get_ListView() == null)
				return;
			
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null &&
					((system.Enum) listviewitem.get_ListView().get_View()).value__ == ((system.Enum) view.Details).value__)
				halclistview.updateDisplay();
		}

		/**
		 * Sub-items come from the no-argument constructor, so they have no owner and their later
		 * style changes do not redraw.
		 */
		public void AddRange(String[] items) {
			for (int i=0; i<items.length; i++) {
				ListViewSubItem subitem = new ListViewSubItem();
				subitem.set_Text(items[i]);
				subitems.add(subitem);
			}
			// The item may not belong to any list view yet
			if (listviewitem.get_ListView() == null)
				return;
			
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null &&
					((system.Enum) listviewitem.get_ListView().get_View()).value__ == ((system.Enum) view.Details).value__)
				halclistview.updateDisplay();
		}

		public void AddRange(
				String[] items, color foreColor, color backColor, font _font)  {
			for (int i=0; i<items.length; i++) {
				ListViewSubItem subitem = new ListViewSubItem(
						listviewitem, items[i], foreColor, backColor, _font);
				subitems.add(subitem);
			}
			// The item may not belong to any list view yet
			if (listviewitem.get_ListView() == null)
				return;
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null &&
					((system.Enum) listviewitem.get_ListView().get_View()).value__ == ((system.Enum) view.Details).value__)
				halclistview.updateDisplay();
		}

		public boolean Contains(ListViewSubItem subItem) {
			return subitems.contains(subItem);
		}

		public int IndexOf(ListViewSubItem subItem) {
			return subitems.indexOf(subItem);
		}

		/**
		 * index must be below the current size, so this cannot append: for 3 sub-items, 0 to 2 are
		 * accepted and 3 throws; use Add to append.
		 */
		public void Insert(int index, ListViewSubItem item) 
		throws ArgumentOutOfRangeException {
			if (index < 0)
				throw new ArgumentOutOfRangeException(
				"Argument index is less than 0, index=" + index);
			int count = subitems.size();
			if (index >= count)
				throw new ArgumentOutOfRangeException(
				"Argument index is too large, index=" + index);

			subitems.insertElementAt(item, index);

			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null)
				halclistview.updateDisplay();
		}

		public void Remove(ListViewSubItem item) {
			subitems.removeElement(item);

			if (listviewitem.get_ListView() == null)
				return;
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null)
				halclistview.updateDisplay();
		}

		/**
		 * Copies the sub-items into an array first, so changes to the collection after this call
		 * do not affect the returned enumerator.
		 */
		public IEnumerator GetEnumerator() {
			if (subitems.size() <= 0)
				return array.GetEnumerator(new ListViewSubItem[0]);
			int subsize = subitems.size();
			ListViewSubItem [] subs = new ListViewSubItem[subsize];
			for (int i=0; i<subsize; i++)
				subs[i] = (ListViewSubItem) subitems.get(i);
			return new ArraySubsetEnumerator(subs, subsize);
		}

		public IEnumerator GetEnumerator_IEnumerable() {
			return GetEnumerator();
		}
		
		/**
		 * Copies a snapshot into arr starting at index; an empty collection returns without
		 * touching arr.
		 */
		public void CopyTo_ICollection(array arr, int index) {
			if (subitems.size() <= 0)
				return;
			int size = subitems.size();
			ListViewSubItem[] subs = new ListViewSubItem[size];
			for (int i=0; i<size; i++) {
				subs[i] = (ListViewSubItem) subitems.get(i);
			}
			array.Copy(new array(subs), 0, arr, index, size);
		}
		
		public Object get_SyncRoot_ICollection() { return this; }
		
		public boolean get_IsSynchronized_ICollection() {return true;}
		
		public int get_Count(){return subitems.size();} 

		public int get_Count_ICollection(){return get_Count();}

		/**
		 * Same bounds as get_Item: 0 to size-1.
		 */
		public void RemoveAt(int index)
		throws ArgumentOutOfRangeException {
			if (index < 0)
				throw new ArgumentOutOfRangeException(
				"Argument index is less than 0, index=" + index);
			int count = subitems.size();
			if (index >= count)
				throw new ArgumentOutOfRangeException(
				"Argument index is to large, index=" + index);

			subitems.removeElementAt(index);

			if (listviewitem.get_ListView() == null)
				return;
			HalcListView halclistview = listviewitem.get_ListView().halclistview;
			if (listviewitem.operation_item != null)
				halclistview.updateDisplay();
		}

		public void RemoveAt_IList(int index)
		throws ArgumentOutOfRangeException {
			RemoveAt(index);
		}

		public void Remove_IList(Object o) throws ArgumentException {
			Remove((ListViewSubItem) o);
		}

		public void Insert_IList(int index, Object value)
		throws ArgumentOutOfRangeException {
			Insert(index, (ListViewSubItem) value);
		}

		public int IndexOf_IList(Object o) {
			return IndexOf((ListViewSubItem) o);
		}

		public boolean Contains_IList(Object o) {
			return Contains((ListViewSubItem) o);
		}

		/**
		 * Redraws only in Details view; here the view is compared by reference, not by value__ as
		 * elsewhere.
		 */
		public void Clear() {
			subitems.removeAllElements();
			if (listviewitem == null || listviewitem.get_ListView() == null)
				return;
			view _view = listviewitem.get_ListView().get_View();
			if (_view == view.Details) {
				HalcListView hlv = listviewitem.get_ListView().halclistview;
				hlv.updateDisplay();
			}
		}

		public void Clear_IList() {
			Clear();
		}

		/**
		 * Returns the size after adding, so adding to 2 sub-items returns 3.
		 */
		public int Add_IList(Object value) {
			Add((ListViewSubItem) value);
			return subitems.size();
		}

		public boolean get_IsFixedSize_IList(){return false;}
		
		public boolean get_IsReadOnly(){return false;}

		public boolean get_IsReadOnly_IList(){return get_IsReadOnly();}

		public Object get_Item_IList(int index)
		throws ArgumentOutOfRangeException {
			return get_Item(index);
		}

		public void set_Item_IList(int index, Object value)
		throws NotSupportedException, ArgumentOutOfRangeException {
			set_Item(index, (ListViewSubItem) value);
		}
	}
}
