/*
 * A node in a tree of property-grid entries, holding a parent link, child arrays, a label and a
 * cached value, and bound to the PropertyGrid that owns it. Category and Root items start
 * expanded, and an item counts as expandable once it has seen a non-empty children array. Edits go
 * through setControlValue, which uses the grid's reflective helpers to call a "set_" method named
 * after the label on the grid's selected object. For array entries, that setter is called instead
 * on the object returned by the parent label's "get_" method. The expand cross is created lazily
 * and only for expandable items.
 */
package system.Windows.Forms;

import system.ComponentModel.PropertyDescriptor;

class PropertyGridItem extends GridItem {
	public static final String AN_iNET = "system.windows.forms";
	
	public PropertyGridItem Parent;

	public PropertyGridItem[] children;
	public PropertyGridItem[] itemQueue;
	public GridItemType gridItemType;
	private boolean Expandable;
	private boolean Expanded;
	private boolean selected = true;
	public String Label;
	private Object Value; 
	private PropertyDescriptor PropertyDescriptor;
	   
	
	private PropertyExpandableCross cross;
	private PropertyGrid pg;

	public PropertyGridItem(GridItemType gridItemType, PropertyGridItem Parent,
			PropertyGridItem[] children, PropertyGridItem[] itemQueue,
			String Label, Object Value, PropertyGrid pg
	) {
		this.pg = pg;
		this.itemQueue = itemQueue;
		this.gridItemType = gridItemType;
		this.Parent = Parent;
		this.children = children;
		this.Label = Label;
		this.Value=Value; 
		
		// categories and the root start expanded
		if (gridItemType == GridItemType.Category
				|| gridItemType == GridItemType.Root)
			Expanded = true;

	}
	/**
	 * Passes null for the grid and then assigns it afterwards; children and itemQueue stay null,
	 * so such an item is not expandable until an array is assigned.
	 */
	public PropertyGridItem(GridItemType gridItemType, PropertyGridItem Parent,
			  String Label, Object Value
				, PropertyGrid pg
		) {
			this(gridItemType,   Parent,
					 null, null,
					 Label,  Value , null);
			this.pg = pg;
		}


	/**
	 * The flag is only ever set to true here, so once non-empty children have been seen it stays
	 * true even if children later becomes null or empty.
	 */
	public boolean get_Expandable() {
		if (children != null && children.length > 0) {
			Expandable = true;
		}
		return Expandable;
	}

	public boolean get_Expanded() {
		return Expanded;
	}

	public void set_Expanded(boolean x) {
		Expanded = x;
	}

	public GridItemCollection get_GridItems() {
		// A new collection is built on each call, and its targets field refers to this item's
		// itemQueue array.
		GridItemCollection gic = new GridItemCollection();
		gic.targets = itemQueue;
		return gic;
	}

	public system.Windows.Forms.GridItemType get_GridItemType() {
		return gridItemType;
	}

	public String get_Label() {
		return Label;
	}
	public system.Windows.Forms.GridItem get_Parent() {
		return Parent;
	}
	public PropertyDescriptor get_PropertyDescriptor() {
		return PropertyDescriptor;
	}
	public Object get_Value(){
		return Value;
	}
	protected void set_Value(Object value){
		this.Value=value;
	}
	
	/**
	 * Writes the value to the matching property of the grid's selected object.
	 * @param value the new value
	 * @return true if the setter was invoked
	 */
	protected boolean setControlValue(Object value) {
		boolean retVal = false;
		// Without a selected object nothing is invoked, false is returned and the cached value is
		// left unchanged.
		if(pg.get_SelectedObject()==null) return retVal;
	    Object objY = pg.get_SelectedObject();
		GridItemType pdt = this.get_GridItemType();
		try {
			// For example, the label " Width " is trimmed, so set_Width(value) is invoked on the
			// selected object.
			if (pdt == GridItemType.Property) { 
				Object[] params = new Object[] { value };
				pg.invokeSetMethod(objY, // object
						"set_".concat(get_Label().trim()), // Method Name
						params);
				retVal = true;
			}
			else if (pdt == GridItemType.ArrayValue) {
				// For example, a parent labelled "Items" and a child labelled "Size" lead to
				// get_Items() on the selected object, then set_Size(value) on its result.
				GridItem parent = this.get_Parent();
				if (parent == null)
					return false;
				Object propertObj = pg.invokeGetMethod(objY, // object
						"get_".concat(parent.get_Label().trim()));
				Object[] params = new Object[] { value };
				pg.invokeSetMethod(propertObj, // object
						 "set_".concat(get_Label().trim()), // Method Name
						params);
				retVal = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
	        return retVal;
		}
		// Item types other than Property and ArrayValue invoke no setter, but they still cache the
		// value and return false.
		this.set_Value(value);
		return retVal;
	}
	
	public boolean Select() {
		// Reports the selected flag, which starts true and is not changed in this class.
		return selected;
	}


	public boolean isChildOf(PropertyGridItem ancestor) {
		boolean t = false;
		// The walk starts at the parent, so an item is never its own child. Because the loop also
		// ends at null, passing null returns true.
		PropertyGridItem temp = this.Parent;
		while (temp != null && temp != ancestor) {
			temp = temp.Parent;
		}
		if (temp == ancestor)
			t = true;
		return t;
	}

	
	public PropertyExpandableCross getCross() {
		if (!this.get_Expandable())
			return null;
		// The cross is created once per item and reused; non-expandable items get null.
		if (cross == null)
			cross = new PropertyExpandableCross(this,pg);
		return this.cross;
	}

	public String ToString() {
		return "System.Windows.Forms.PropertyGridInternal.PropertyDescriptorGridEntry ".concat(String.valueOf(get_Label()));
	}

}
