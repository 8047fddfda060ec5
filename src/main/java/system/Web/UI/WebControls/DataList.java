/*
 * Builds and renders a templated, data-bound list: each data row becomes a DataListItem, with
 * optional header, footer and per-row separator items. CreateControlHierarchy walks the data
 * source (or, without one, a DummyDataSource sized from the saved "_!ItemCount") and calls
 * CreateItem for each entry. CreateItem picks a template through InitializeItem, raises
 * ItemCreated, adds the item to Controls, then binds it and raises ItemDataBound.
 * PrepareControlHierarchy then merges the style fields onto the items. RenderContents passes this
 * control as the IRepeatInfoUser to RepeatInfo, which calls back into the _IRepeatInfoUser
 * members, and these locate items through GetItem. Scalar settings live in ViewState, while the
 * seven styles are saved and loaded as one positional 8-slot array.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.EventArgs;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.DataBinder;
import system.Web.UI.DataSourceHelper;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.INamingContainer;
import system.Web.UI.ITemplate;
import system.array;
import system.string;

public class DataList extends BaseDataList implements INamingContainer, IRepeatInfoUser
{

	public static String SelectCommandName;
	public static String EditCommandName;
	public static String UpdateCommandName;
	public static String CancelCommandName;
	public static String DeleteCommandName;

    public static final String AN_iNET = "system.web";

	/**
	 * Identity keys into the Events handler list. Each add_/remove_ pair and its matching On*
	 * raiser must use the same key object, or handlers are never found.
	 */
	public static Object EventItemCreated = new Object();
	public static Object EventItemDataBound = new Object();
	public static Object EventItemCommand = new Object();
	public static Object EventEditCommand = new Object();
	public static Object EventUpdateCommand = new Object();
	public static Object EventCancelCommand = new Object();
	public static Object EventDeleteCommand = new Object();

	/**
	 * Null until their getter or LoadViewState first creates them. PrepareControlHierarchy reads
	 * these fields directly rather than through the getters.
	 */
	public TableItemStyle itemStyle;
	public TableItemStyle alternatingItemStyle;
	public TableItemStyle selectedItemStyle;
	public TableItemStyle editItemStyle;
	public TableItemStyle separatorStyle;
	public TableItemStyle headerStyle;
	public TableItemStyle footerStyle;
	/**
	 * Templates are held only in these fields and are not written to view state by this class.
	 */
	public ITemplate itemTemplate;
	public ITemplate alternatingItemTemplate;
	public ITemplate selectedItemTemplate;
	public ITemplate editItemTemplate;
	public ITemplate separatorTemplate;
	public ITemplate headerTemplate;
	public ITemplate footerTemplate;
	/**
	 * Copy of the ExtractTemplateRows property, taken at the start of CreateControlHierarchy and
	 * read later by PrepareControlHierarchy and the render callbacks.
	 */
	public boolean extractTemplateRows;
	/**
	 * Holds only the repeated data items, never header, footer or separator items, so the position
	 * of each entry equals its item index.
	 */
	public arrayList itemsArray;
	/**
	 * Lazily built wrapper over itemsArray. It stays valid across rebinds because
	 * CreateControlHierarchy clears and refills the same list instead of replacing it.
	 */
	public DataListItemCollection itemsCollection;

	/**
	 * Creates the style on first access. If view state tracking is already on, the new style
	 * starts tracking right away so its later changes are saved. The other style getters follow
	 * the same pattern.
	 */
	public TableItemStyle get_AlternatingItemStyle()
	{
		if (this.alternatingItemStyle == null)
		{
			this.alternatingItemStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.alternatingItemStyle.TrackViewState_IStateManager();
			}
		}
		return this.alternatingItemStyle;
	}

	public ITemplate get_AlternatingItemTemplate()
	{
		return this.alternatingItemTemplate;
	}

	public void set_AlternatingItemTemplate(ITemplate value)
	{
		this.alternatingItemTemplate = value;
	}

	/**
	 * Returns -1 (no item in edit mode) when nothing is stored. The setter rejects values below -1
	 * but checks no upper bound; an index past the last item simply matches no row.
	 */
	public int get_EditItemIndex()
	{
		Object o = this.get_ViewState().get_Item("EditItemIndex");
		if (o != null) 
		{
			return (Integer)o;
		}
		return -1;
	}

	public void set_EditItemIndex(int value)
	{
		if (value < -1) 
		{
			throw new ArgumentOutOfRangeException();
		}
		this.get_ViewState().set_Item("EditItemIndex", new Integer(value));
	}

	public TableItemStyle get_EditItemStyle()
	{
		if (this.editItemStyle == null) 
		{
			this.editItemStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.editItemStyle.TrackViewState_IStateManager();
			}
		}
		return this.editItemStyle;
	}

	public ITemplate get_EditItemTemplate()
	{
		return this.editItemTemplate;
	}

	public void set_EditItemTemplate(ITemplate value)
	{
		this.editItemTemplate = value;
	}

	/**
	 * Defaults to false when the key is absent from view state.
	 */
	public boolean get_ExtractTemplateRows()
	{
		Object o = this.get_ViewState().get_Item("ExtractTemplateRows");
		if (o != null) 
		{
			return (Boolean)o;
		}
		return false;
	}

	public void set_ExtractTemplateRows(boolean value)
	{
		this.get_ViewState().set_Item("ExtractTemplateRows", new Boolean(value));
	}

	public TableItemStyle get_FooterStyle()
	{
		if (this.footerStyle == null) 
		{
			this.footerStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.footerStyle.TrackViewState_IStateManager();
			}
		}
		return this.footerStyle;
	}

	public ITemplate get_FooterTemplate()
	{
		return this.footerTemplate;
	}

	public void set_FooterTemplate(ITemplate value)
	{
		this.footerTemplate = value;
	}

	public GridLines get_GridLines()
	{
		return super.get_GridLines();
	}

	public void set_GridLines(GridLines value)
	{
		super.set_GridLines(value);
	}

	public TableItemStyle get_HeaderStyle()
	{
		if (this.headerStyle == null) 
		{
			this.headerStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.headerStyle.TrackViewState_IStateManager();
			}
		}
		return this.headerStyle;
	}

	public ITemplate get_HeaderTemplate()
	{
		return this.headerTemplate;
	}

	public void set_HeaderTemplate(ITemplate value)
	{
		this.headerTemplate = value;
	}

	/**
	 * When the items have not been built yet, EnsureChildControls is relied on to fill itemsArray
	 * through CreateControlHierarchy before the wrapper is made.
	 */
	public DataListItemCollection get_Items()
	{
		if (this.itemsCollection == null) 
		{
			if (this.itemsArray == null) 
			{
				this.EnsureChildControls();
			}
			this.itemsCollection = new DataListItemCollection(this.itemsArray);
		}
		return this.itemsCollection;
	}

	public TableItemStyle get_ItemStyle()
	{
		if (this.itemStyle == null) 
		{
			this.itemStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.itemStyle.TrackViewState_IStateManager();
			}
		}
		return this.itemStyle;
	}

	public ITemplate get_ItemTemplate()
	{
		return this.itemTemplate;
	}

	public void set_ItemTemplate(ITemplate value)
	{
		this.itemTemplate = value;
	}

	/**
	 * Defaults to 0 when absent. The setter rejects negative counts.
	 */
	public int get_RepeatColumns()
	{
		Object o = this.get_ViewState().get_Item("RepeatColumns");
		if (o != null) 
		{
			return (Integer)o;
		}
		return 0;
	}

	public void set_RepeatColumns(int value)
	{
		if (value < 0) 
		{
			throw new ArgumentOutOfRangeException();
		}
		this.get_ViewState().set_Item("RepeatColumns", new Integer(value));
	}

	/**
	 * Defaults to direction value 1. The setter accepts only the values 0 and 1.
	 */
	public RepeatDirection get_RepeatDirection()
	{
		Object o = this.get_ViewState().get_Item("RepeatDirection");
		if (o != null) 
		{
			return (RepeatDirection)o;
		}
		return new RepeatDirection(1L);
	}

	public void set_RepeatDirection(RepeatDirection value)
	{
		if (value.value__ < 0 || value.value__ > 1)
		{
			throw new ArgumentException();
		}
		this.get_ViewState().set_Item("RepeatDirection", value);
	}

	/**
	 * Defaults to layout value 0, which RenderItem_IRepeatInfoUser treats as table layout. The
	 * setter accepts only 0 and 1.
	 */
	public RepeatLayout get_RepeatLayout()
	{
		Object o = this.get_ViewState().get_Item("RepeatLayout");
		if (o != null) 
		{
			return (RepeatLayout)o;
		}
		return new RepeatLayout(0L);
	}

	public void set_RepeatLayout(RepeatLayout value)
	{
		if (value.value__ < 0 || value.value__ > 1)
		{
			throw new ArgumentException();
		}
		this.get_ViewState().set_Item("RepeatLayout", value);
	}

	public int get_SelectedIndex()
	{
		Object o = this.get_ViewState().get_Item("SelectedIndex");
		if (o != null) 
		{
			return (Integer)o;
		}
		return -1;
	}

	/**
	 * Stores the new index, then retypes already-built items in place: the old item goes back to
	 * item or alternating by parity, and the new one becomes selected. For example, a change from
	 * 3 to 0 turns item 3 into alternating (3 is odd) and item 0 into selected. Items in edit mode
	 * and indices outside itemsArray are left untouched.
	 */
	public void set_SelectedIndex(int value)
	{
		int index;
		ListItemType listItemType = new ListItemType();
		if (value < -1) 
		{
			throw new ArgumentOutOfRangeException();
		}
		// The old index must be read before the view state entry is overwritten, or the previously
		// selected item could not be reset.
		index = this.get_SelectedIndex();
		this.get_ViewState().set_Item("SelectedIndex", new Integer(value));
		if (this.itemsArray != null) 
		{
			if (index != -1) 
			{
				if (this.itemsArray.get_Count() > index) 
				{
					DataListItem item = (DataListItem)this.itemsArray.get_Item(index);
					// 5 = edit item, 2 = item, 3 = alternating item
					if (item.get_ItemType().value__ != ListItemType.EditItem.value__)
					{
						listItemType.value__ = 2L;
						if (index % 2 != 0) 
						{
							listItemType.value__ = 3L;
						}
						item.SetItemType(new ListItemType(listItemType.value__));
					}
				}
			}
			if (value != -1) 
			{
				if (this.itemsArray.get_Count() > value) 
				{
					DataListItem item = (DataListItem)this.itemsArray.get_Item(value);
					// 4 = selected item
					if (item.get_ItemType().value__ != ListItemType.EditItem.value__)
					{
						item.SetItemType(new ListItemType(4L));
					}
				}
			}
		}
	}

	/**
	 * Returns null when the index is -1. Otherwise it goes through get_Items, which may build the
	 * child controls first.
	 */
	public DataListItem get_SelectedItem()
	{
		int index = 0;
		index = this.get_SelectedIndex();
		DataListItem dataListItem = null;
		if (index != -1) 
		{
			dataListItem = this.get_Items().get_Item(index);
		}
		return dataListItem;
	}

	public TableItemStyle get_SelectedItemStyle()
	{
		if (this.selectedItemStyle == null) 
		{
			this.selectedItemStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.selectedItemStyle.TrackViewState_IStateManager();
			}
		}
		return this.selectedItemStyle;
	}

	public ITemplate get_SelectedItemTemplate()
	{
		return this.selectedItemTemplate;
	}

	public void set_SelectedItemTemplate(ITemplate value)
	{
		this.selectedItemTemplate = value;
	}

	public TableItemStyle get_SeparatorStyle()
	{
		if (this.separatorStyle == null) 
		{
			this.separatorStyle = new TableItemStyle();
			if (this.get_IsTrackingViewState()) 
			{
				this.separatorStyle.TrackViewState_IStateManager();
			}
		}
		return this.separatorStyle;
	}

	public ITemplate get_SeparatorTemplate()
	{
		return this.separatorTemplate;
	}

	public void set_SeparatorTemplate(ITemplate value)
	{
		this.separatorTemplate = value;
	}

	public boolean get_ShowFooter()
	{
		Object o = this.get_ViewState().get_Item("ShowFooter");
		if (o != null) 
		{
			return (Boolean)o;
		}
		return true;
	}

	public void set_ShowFooter(boolean value)
	{
		this.get_ViewState().set_Item("ShowFooter", new Boolean(value));
	}

	public boolean get_ShowHeader()
	{
		Object o = this.get_ViewState().get_Item("ShowHeader");
		if (o != null) 
		{
			return (Boolean)o;
		}
		return true;
	}

	public void set_ShowHeader(boolean value)
	{
		this.get_ViewState().set_Item("ShowHeader", new Boolean(value));
	}

	/**
	 * Each event's add_ and remove_ methods share one key, so removing a handler needs the same
	 * key its registration used.
	 */
	public void add_CancelCommand(DataListCommandEventHandler value)
	{
		this.get_Events().AddHandler(EventCancelCommand, value);
	}

	public void remove_CancelCommand(DataListCommandEventHandler value)
	{
		this.get_Events().RemoveHandler(EventCancelCommand, value);
	}

	public void add_DeleteCommand(DataListCommandEventHandler value)
	{
		this.get_Events().AddHandler(EventDeleteCommand, value);
	}

	public void remove_DeleteCommand(DataListCommandEventHandler value)
	{
		this.get_Events().RemoveHandler(EventDeleteCommand, value);
	}

	public void add_EditCommand(DataListCommandEventHandler value)
	{
		this.get_Events().AddHandler(EventEditCommand, value);
	}

	public void remove_EditCommand(DataListCommandEventHandler value)
	{
		this.get_Events().RemoveHandler(EventEditCommand, value);
	}

	public void add_ItemCommand(DataListCommandEventHandler value)
	{
		this.get_Events().AddHandler(EventItemCommand, value);
	}

	public void remove_ItemCommand(DataListCommandEventHandler value)
	{
		this.get_Events().RemoveHandler(EventItemCommand, value);
	}

	public void add_ItemCreated(DataListItemEventHandler value)
	{
		this.get_Events().AddHandler(EventItemCreated, value);
	}

	public void remove_ItemCreated(DataListItemEventHandler value)
	{
		this.get_Events().RemoveHandler(EventItemCreated, value);
	}

	public void add_ItemDataBound(DataListItemEventHandler value)
	{
		this.get_Events().AddHandler(EventItemDataBound, value);
	}

	public void remove_ItemDataBound(DataListItemEventHandler value)
	{
		this.get_Events().RemoveHandler(EventItemDataBound, value);
	}

	public void add_UpdateCommand(DataListCommandEventHandler value)
	{
		this.get_Events().AddHandler(EventUpdateCommand, value);
	}

	public void remove_UpdateCommand(DataListCommandEventHandler value)
	{
		this.get_Events().RemoveHandler(EventUpdateCommand, value);
	}

	/**
	 * Rebuilds itemsArray and the child controls. When useDataSource is true it also collects data
	 * keys and records the item count. When false it recreates the same number of items with no
	 * data, so postbacks restore the structure without rebinding.
	 */
	public void CreateControlHierarchy(boolean useDataSource)
	{
		int itmCount = 0;
		int itmIndex = 0;
		DataListItem dListItem;
		int editItemIndex = 0;
		int selectedIndex = 0;
		ListItemType lstItemType = new ListItemType();
		String dtKeyField = "";
		IEnumerable iEnumable = null;
		boolean isLen;

		// Starts at -1, so that if the data source resolves to null, "_!ItemCount" is saved as -1
		// and a later rebuild creates no items.
		itmCount = -1;
		arrayList arrLst = this.get_DataKeysArray();
		// The property is cached into the field here because the later styling and render passes
		// read the field, not view state.
		this.extractTemplateRows = this.get_ExtractTemplateRows();
		if (this.itemsArray != null)
		{
			this.itemsArray.Clear();
		}
		else
		{
			this.itemsArray = new arrayList();
		}

		if (useDataSource == false)
		{
			// Reads the count stored by the last data-bound pass. A count of -1 leaves iEnumable
			// null, so no header, footer or items are created.
			itmCount = (Integer)this.get_ViewState().get_Item("_!ItemCount");
			if (itmCount != -1)
			{
				iEnumable = new DummyDataSource(itmCount);
				this.itemsArray.set_Capacity(itmCount);
			}
		}
		else
		{
			// Data keys are rebuilt from scratch on every real bind, keeping them aligned with the
			// new item indices.
			arrLst.Clear();
			iEnumable = DataSourceHelper.GetResolvedDataSource(this.get_DataSource(), this.get_DataMember());
			// Pre-size the lists when the data source is a collection
			ICollection iColl;
			// If the source is not an ICollection, the cast throws and is caught, and the lists
			// are simply not pre-sized.
			try
			{
				iColl = (ICollection)iEnumable;
			}
			catch(Exception e)
			{
				iColl = null;
			}

			if (iColl != null)
			{
				arrLst.set_Capacity(iColl.get_Count_ICollection());
				this.itemsArray.set_Capacity(iColl.get_Count_ICollection());
			}

		}

		if (iEnumable != null)
		{
			this.get_Controls();
			itmCount = itmIndex = 0;
			boolean isSeparate = (this.separatorTemplate == null) == false;
			editItemIndex = this.get_EditItemIndex();
			selectedIndex = this.get_SelectedIndex();
			dtKeyField = this.get_DataKeyField();
			if (useDataSource)
			{
				// Keys are gathered only during a real bind with a non-empty DataKeyField, since
				// placeholder entries carry no fields.
				isLen = (string.get_Length(dtKeyField) == 0) == false;
			}
			else
			{
				isLen = false;
			}

			if (this.headerTemplate != null)
			{
				// The header is created first with index -1, so it is control 0; GetItem depends
				// on this position.
				this.CreateItem(-1, new ListItemType(0L), useDataSource, null);
			}

			IEnumerator iEnumrator = iEnumable.GetEnumerator_IEnumerable();

			while (iEnumrator.MoveNext_IEnumerator())
			{
				Object currObj = iEnumrator.get_Current_IEnumerator();
				if (isLen == true)
				{
					Object binderObj = DataBinder.GetPropertyValue(currObj, dtKeyField);
					arrLst.Add(binderObj);
				}
				// 2 = item, 5 = edit item, 4 = selected item, 3 = alternating item
				lstItemType.value__ = 2L;
				// Edit wins over selected, which wins over alternating. With editItemIndex 2 and
				// selectedIndex 2, item 2 is an edit item, item 3 is alternating, and item 4 is a
				// plain item.
				if (itmIndex == editItemIndex)
				{
					lstItemType.value__ = 5L;
				}
				else if (itmIndex == selectedIndex)
				{
					lstItemType.value__ = 4L;
				}
				else if (itmIndex % 2 != 0)
				{
					lstItemType.value__ = 3L;
				}

				dListItem = this.CreateItem(itmIndex, new ListItemType(lstItemType.value__), useDataSource, currObj);
				// Only data items go into itemsArray; header, footer and separators exist only in
				// Controls.
				this.itemsArray.Add(dListItem);
				if (isSeparate == true)
				{
					// A separator follows every item, including the last, so the controls
					// alternate item, separator. GetItem's separator arithmetic depends on this
					// order.
					this.CreateItem(itmIndex, new ListItemType(6L), useDataSource, null);
				}
				itmCount++;
				itmIndex++;
			}

			// Created last, so the footer is the final control, which GetItem assumes.
			if (this.footerTemplate != null)
			{
				this.CreateItem(-1, new ListItemType(1L), useDataSource, null);
			}
		}

		if (useDataSource == true)
		{
			int itemCountValue;
			if (iEnumable == null)
			{
				itemCountValue = -1;
			}
			else
			{
				itemCountValue = itmCount;
			}

			// itmCount equals the number of enumerated entries here, and it is what the next
			// non-bound rebuild reads back.
			this.get_ViewState().set_Item("_!ItemCount", new Integer(itemCountValue));
		}
	}

	/**
	 * The table style is backed by this control's own ViewState, and cell spacing is set to 0 on
	 * creation.
	 */
	public Style CreateControlStyle()
	{
		TableStyle tabStyle = new TableStyle(this.get_ViewState());
		tabStyle.set_CellSpacing(0);
		return tabStyle;
	}

	/**
	 * The template is instantiated before ItemCreated, so handlers can see its controls. The item
	 * is added to Controls before DataBind runs. The DataItem is set only for the binding phase
	 * and cleared after ItemDataBound. When dataBind is false, neither binding nor ItemDataBound
	 * happens.
	 */
	public DataListItem CreateItem(int itemIndex, ListItemType itemType, boolean dataBind, Object dataItem)
	{
		DataListItem dataListItem = this.CreateItem(itemIndex, itemType);
		DataListItemEventArgs dataListItemEvent = new DataListItemEventArgs(dataListItem);
		this.InitializeItem(dataListItem);
		if (dataBind == true)
		{
			dataListItem.set_DataItem(dataItem);
		}
		this.OnItemCreated(dataListItemEvent);
		this.get_Controls().Add(dataListItem);
		if (dataBind == true)
		{
			dataListItem.DataBind();
			this.OnItemDataBound(dataListItemEvent);
			dataListItem.set_DataItem(null);
		}
		return dataListItem;
	}

	/**
	 * Plain factory used by the overload above; subclasses can override it to supply their own
	 * item type.
	 */
	public DataListItem CreateItem(int itemIndex, ListItemType itemType)
	{
		return new DataListItem(itemIndex, itemType);
	}

	/**
	 * Maps a RepeatInfo request to a child item. Data item types are looked up in itemsArray by
	 * repeat index, the header and footer by their fixed positions in Controls, and separators by
	 * computed position. For example, with a header, separator 2 sits at 2*2+1+1 = 6: header 0,
	 * item0 1, sep0 2, item1 3, sep1 4, item2 5, sep2 6.
	 */
	public DataListItem GetItem(ListItemType itemType, int repeatIndex)
	{
		int value = 0;
		DataListItem dataListItem = null;
		switch ((int)itemType.value__)
		{
		case 0: // Header
			dataListItem = (DataListItem)this.get_Controls().get_Item(0);
			break;
		case 1: // Footer
			dataListItem = (DataListItem)this.get_Controls().get_Item(this.get_Controls().get_Count() - 1);
			break;
		case 2: // Normal
			dataListItem = (DataListItem)this.itemsArray.get_Item(repeatIndex);
			break;
		case 3: // Alternating
			dataListItem = (DataListItem)this.itemsArray.get_Item(repeatIndex);
			break;
		case 4: // Selected
			dataListItem = (DataListItem)this.itemsArray.get_Item(repeatIndex);
			break;
		case 5: // Edit
			dataListItem = (DataListItem)this.itemsArray.get_Item(repeatIndex);
			break;
		case 6: // Separator
			value = (repeatIndex * 2) + 1;
			if (this.headerTemplate != null)
			{
				value++;
			}
			dataListItem = (DataListItem)this.get_Controls().get_Item(value);
			break;
		}
		return dataListItem;
	}


	/**
	 * Chooses a template with fallbacks and instantiates it into the item. Normal items, and any
	 * type with no matching case, use itemTemplate. Selected items use the selected template, or
	 * else the alternating one for odd indices. Edit items use the edit template, or else the
	 * selected-item chain when the item is also selected, or else the alternating template for odd
	 * indices. A null result leaves the item empty.
	 */
	public void InitializeItem(DataListItem item)
	{
		ITemplate iTemp = this.itemTemplate;
		switch ((int)item.get_ItemType().value__)
		{
			case 0: // Header
				iTemp = this.headerTemplate;
				break;
	
			case 1: // Footer
				iTemp = this.footerTemplate;
				break;
	
			case 3: // Alternating
				if (this.alternatingItemTemplate != null)
				{
					iTemp = this.alternatingItemTemplate;
				}
				break;
	
			case 4: // Selected
				if (this.selectedItemTemplate != null)
				{
					iTemp = this.selectedItemTemplate;
				}
				else if (item.get_ItemIndex() % 2 != 0)
				{
					if (this.alternatingItemTemplate != null)
					{
						iTemp = this.alternatingItemTemplate;
					}
				}
				break;
	
			case 5: // Edit
				if (this.editItemTemplate != null)
				{
					iTemp = this.editItemTemplate;
				}
				else if (item.get_ItemIndex() == this.get_SelectedIndex())
				{
					if (this.selectedItemTemplate != null)
					{
						iTemp = this.selectedItemTemplate;
					}
					else if (item.get_ItemIndex() % 2 != 0)
					{
						if (this.alternatingItemTemplate != null)
						{
							iTemp = this.alternatingItemTemplate;
						}
					}
				}
				else if (item.get_ItemIndex() % 2 != 0)
				{
					if (this.alternatingItemTemplate != null)
					{
						iTemp = this.alternatingItemTemplate;
					}
				}
				break;
	
			case 6: // Separator
				iTemp = this.separatorTemplate;
				break;
		}

		if (iTemp != null)
		{
			iTemp.InstantiateIn_ITemplate(item);
		}
	}

	/**
	 * Expects the 8-slot array written by SaveViewState: slot 0 holds base state and slots 1 to 7
	 * hold the item, selected, alternating, edit, separator, header and footer styles. Null slots
	 * are skipped, and the getters create a style only when its slot has data.
	 */
	public void LoadViewState(Object savedState)
	{
		if (savedState != null)
		{
			Object[] objArr = (Object[])((array)savedState).value;
			if (objArr[0] != null) 
			{
				super.LoadViewState(objArr[0]);
			}
			if (objArr[1] != null) 
			{
				 this.get_ItemStyle().LoadViewState_IStateManager(objArr[1]);
			}
			if (objArr[2] != null)
			{
				this.get_SelectedItemStyle().LoadViewState_IStateManager(objArr[2]);
			}
			if (objArr[3] != null)
			{
				this.get_AlternatingItemStyle().LoadViewState_IStateManager(objArr[3]);
			}
			if (objArr[4] != null)
			{
				this.get_EditItemStyle().LoadViewState_IStateManager(objArr[4]);
			}
			if (objArr[5] != null)
			{
				this.get_SeparatorStyle().LoadViewState_IStateManager(objArr[5]);
			}
			if (objArr[6] != null)
			{
				this.get_HeaderStyle().LoadViewState_IStateManager(objArr[6]);
			}
			if (objArr[7] != null)
			{
				this.get_FooterStyle().LoadViewState_IStateManager(objArr[7]);
			}
		}
	}

	/**
	 * Only styles that already exist are switched to tracking here; styles created later start
	 * tracking in their getters.
	 */
	public void TrackViewState()
	{
		super.TrackViewState();
		if (this.itemStyle != null)
		{
			this.itemStyle.TrackViewState_IStateManager();
		}
		if (this.selectedItemStyle != null)
		{
			this.selectedItemStyle.TrackViewState_IStateManager();
		}
		if (this.alternatingItemStyle != null)
		{
			this.alternatingItemStyle.TrackViewState_IStateManager();
		}
		if (this.editItemStyle != null)
		{
			this.editItemStyle.TrackViewState_IStateManager();
		}
		if (this.separatorStyle != null)
		{
			this.separatorStyle.TrackViewState_IStateManager();
		}
		if (this.headerStyle != null)
		{
			this.headerStyle.TrackViewState_IStateManager();
		}
		if (this.footerStyle != null)
		{
			this.footerStyle.TrackViewState_IStateManager();
		}
	}

	/**
	 * ItemCommand is raised for every DataList command before the specific event, and command
	 * names compare case-insensitively. The method returns true only once ItemCommand has run.
	 * Other event args return false, and an exception from any handler propagates to the caller.
	 */
	public boolean OnBubbleEvent(Object source, EventArgs e)
	{
		boolean isTrue = false;
		if (!(e instanceof DataListCommandEventArgs))
		{
			return false;
		}
		try
		{
			DataListCommandEventArgs daListCmdEvent = (DataListCommandEventArgs)e;
			// ItemCommand is raised for every command; isTrue is set only after it returns without
			// an exception.
			this.OnItemCommand(daListCmdEvent);
			isTrue = true;
			String cmdName = daListCmdEvent.get_CommandName();
			if (cmdName.equalsIgnoreCase("Select") == true)
			{
				// Goes through the setter, so items already built are retyped to selected and
				// unselected before SelectedIndexChanged is raised.
				this.set_SelectedIndex(daListCmdEvent.get_Item().get_ItemIndex());
				this.OnSelectedIndexChanged(EventArgs.Empty);
			}
			else if (cmdName.equalsIgnoreCase("Edit") == true)
			{
				this.OnEditCommand(daListCmdEvent);
			}
			else if (cmdName.equalsIgnoreCase("Delete") == true)
			{
				this.OnDeleteCommand(daListCmdEvent);
			}
			else if (cmdName.equalsIgnoreCase("Update") == true)
			{
				this.OnUpdateCommand(daListCmdEvent);
			}
			else if (cmdName.equalsIgnoreCase("Cancel") == true)
			{
				this.OnCancelCommand(daListCmdEvent);
			}
		}
		catch(Exception ex)
		{
			throw ex;
		}
		return isTrue;
	}

	/**
	 * Each On* raiser looks up its handler by event key and does nothing when none is registered.
	 */
	public void OnCancelCommand(DataListCommandEventArgs e)
	{
		DataListCommandEventHandler dataLstCmdEventHan = (DataListCommandEventHandler)(this.get_Events().get_Item(EventCancelCommand));
		if (dataLstCmdEventHan != null)
		{
			dataLstCmdEventHan.Invoke(this, e);
		}
	}

	public void OnDeleteCommand(DataListCommandEventArgs e)
	{
		DataListCommandEventHandler dataLstCmdEventHan = (DataListCommandEventHandler)(this.get_Events().get_Item(EventDeleteCommand));
		if (dataLstCmdEventHan != null)
		{
			dataLstCmdEventHan.Invoke(this, e);
		}
	}

	public void OnEditCommand(DataListCommandEventArgs e)
	{
		DataListCommandEventHandler dataLstCmdEventHan = (DataListCommandEventHandler)(this.get_Events().get_Item(EventEditCommand));
		if (dataLstCmdEventHan != null)
		{
			dataLstCmdEventHan.Invoke(this, e);
		}
	}

	public void OnItemCommand(DataListCommandEventArgs e)
	{
		DataListCommandEventHandler dataLstCmdEventHan = (DataListCommandEventHandler)(this.get_Events().get_Item(EventItemCommand));
		if (dataLstCmdEventHan != null)
		{
			dataLstCmdEventHan.Invoke(this, e);
		}
	}

	public void OnItemCreated(DataListItemEventArgs e)
	{
		DataListItemEventHandler dataLstItemEvent = (DataListItemEventHandler)(this.get_Events().get_Item(EventItemCreated));
		if (dataLstItemEvent != null)
		{
			dataLstItemEvent.Invoke(this, e);
		}
	}

	public void OnItemDataBound(DataListItemEventArgs e)
	{
		DataListItemEventHandler dataLstItemEvent = (DataListItemEventHandler)(this.get_Events().get_Item(EventItemDataBound));
		if (dataLstItemEvent != null)
		{
			dataLstItemEvent.Invoke(this, e);
		}
	}

	public void OnUpdateCommand(DataListCommandEventArgs e)
	{
		DataListCommandEventHandler dataLstCmdEventHan = (DataListCommandEventHandler)(this.get_Events().get_Item(EventUpdateCommand));
		if (dataLstCmdEventHan != null)
		{
			dataLstCmdEventHan.Invoke(this, e);
		}
	}

	/**
	 * Merges styles onto each child control. The styles are layered with successive CopyFrom
	 * calls, and a later source is applied over earlier ones. A control with no children returns
	 * at once.
	 */
	public void PrepareControlHierarchy()
	{
		int count = 0;
		int index = 0;
		Style tabItemStyle = null;
		Style style = null;
		ControlCollection ctrlCollection = this.get_Controls();
		count = ctrlCollection.get_Count();
		if (count == 0) return;

		tabItemStyle = null;
		// The effective alternating style is the item style with the alternating style layered
		// over it. Without an alternating style, it is just itemStyle.
		if (this.alternatingItemStyle != null)
		{
			tabItemStyle = new TableItemStyle();
			tabItemStyle.CopyFrom(this.itemStyle);
			tabItemStyle.CopyFrom(this.alternatingItemStyle);
		}
		else
		{
			tabItemStyle = this.itemStyle;
		}

		for (; index < count; index++)
		{
			DataListItem dataLstItem = (DataListItem)ctrlCollection.get_Item(index);
			style = null;
			switch ((int)dataLstItem.get_ItemType().value__)
			{
				case 0: // Header
					// Header and footer styles apply only when the matching Show* property is
					// true.
					if (this.get_ShowHeader() == true)
					{
						style = this.headerStyle;
					}
					break;
	
				case 1: // Footer
					if (this.get_ShowFooter() == true)
					{
						style = this.footerStyle;
					}
					break;
	
				case 2: // Normal
					style = this.itemStyle;
					break;
	
				case 3: // Alternating
					style = tabItemStyle;
					break;
	
				case 4: // Selected
					// Selected items start from the alternating or item style by index parity,
					// then get the selected style on top.
					style = new TableItemStyle();
					if (dataLstItem.get_ItemIndex() % 2 != 0)
					{
						style.CopyFrom(tabItemStyle);
					}
					else
					{
						style.CopyFrom(this.itemStyle);
					}
					style.CopyFrom(this.selectedItemStyle);
					break;
	
				case 5: // Edit
					// Edit items start from the parity-based style, add the selected style if they
					// are also selected, and finally add the edit style.
					style = new TableItemStyle();
					if (dataLstItem.get_ItemIndex() % 2 != 0)
					{
						style.CopyFrom(tabItemStyle);
					}
					else
					{
						style.CopyFrom(this.itemStyle);
					}
	
					if (dataLstItem.get_ItemIndex() == this.get_SelectedIndex())
					{
						style.CopyFrom(this.selectedItemStyle);
					}
					style.CopyFrom(this.editItemStyle);
					break;
	
				case 6: // Separator
					style = this.separatorStyle;
					break;
			}
			if (style == null) continue;
			// Without extraction, the style is merged onto the item itself. With extraction, the
			// item's first child control is treated as a Table, and the style is merged onto each
			// of its rows.
			if (this.extractTemplateRows == false)
			{
				dataLstItem.MergeStyle(style);
			}
			else
			{
				IEnumerator ctrlEnum = dataLstItem.get_Controls().GetEnumerator();
				if (ctrlEnum.MoveNext_IEnumerator() == true)
				{
					Control ctrl = (Control)ctrlEnum.get_Current_IEnumerator();
					try
					{
						IEnumerator tableEnum = ((Table)ctrl).get_Rows().GetEnumerator();
						while (tableEnum.MoveNext_IEnumerator())
						{
							((TableRow)tableEnum.get_Current_IEnumerator()).MergeStyle(style);
						}
					}
					catch(Exception e)
					{
						// Ignore any exception
					}
				}
			}
		}
	}

	/**
	 * In extract mode, the repeat settings are forced to direction 1, layout 1, one column and an
	 * implied outer table. The output is also wrapped in a Table that carries this control's
	 * client ID, base attributes and style. Otherwise the control's own repeat properties are
	 * used. RepeatInfo then calls back into the _IRepeatInfoUser members to render each part.
	 */
	public void RenderContents(HtmlTextWriter writer)
	{
		if (this.get_Controls().get_Count() == 0)
		{
			return;
		}
		RepeatInfo repInfo = new RepeatInfo();
		Table table = null;
		Style style = this.get_ControlStyle();
		if (this.extractTemplateRows == true)
		{
			repInfo.set_RepeatDirection(new RepeatDirection(1L));
			repInfo.set_RepeatLayout(new RepeatLayout(1L));
			repInfo.set_RepeatColumns(1);
			repInfo.set_OuterTableImplied(true);
			table = new Table();
			table.set_ID(this.get_ClientID());
			table.CopyBaseAttributes(this);
			table.ApplyStyle(style);
			table.RenderBeginTag(writer);
		}
		else
		{
			repInfo.set_RepeatDirection(this.get_RepeatDirection());
			repInfo.set_RepeatLayout(this.get_RepeatLayout());
			repInfo.set_RepeatColumns(this.get_RepeatColumns());
		}

		repInfo.RenderRepeater(writer, this, style, this);
		if (table != null)
		{
			table.RenderEndTag(writer);
		}
	}

	/**
	 * A footer counts only when ShowFooter is true and a footer template exists, since the footer
	 * item is created only from that template.
	 */
	public final boolean get_HasFooter_IRepeatInfoUser()
	{
		if (this.get_ShowFooter() == true)
		{
			return (this.footerTemplate == null) == false;
		}
		return false;
	}

	public final boolean get_HasHeader_IRepeatInfoUser()
	{
		if (this.get_ShowHeader() == true)
		{
			 return (this.headerTemplate == null) == false;
		}
		return false;
	}

	public final boolean get_HasSeparators_IRepeatInfoUser()
	{
		return (this.separatorTemplate == null) == false;
	}

	/**
	 * Returns 0 before the control hierarchy has been built.
	 */
	public final int get_RepeatedItemCount_IRepeatInfoUser()
	{
		if (this.itemsArray == null)
		{
			return 0;
		}
		return this.itemsArray.get_Count();
	}

	/**
	 * Returns the item's control style only when the item has already created one. Otherwise, and
	 * when GetItem finds no item, it returns null.
	 */
	public final Style GetItemStyle_IRepeatInfoUser(ListItemType itemType, int repeatIndex)
	{
		DataListItem dtLstItem = this.GetItem(itemType, repeatIndex);
		if (dtLstItem != null && dtLstItem.get_ControlStyleCreated() == true)
		{
			return dtLstItem.get_ControlStyle();
		}
		return null;
	}

	/**
	 * The page is copied onto the item before rendering. The last argument is true when the repeat
	 * layout value is 0.
	 */
	public final void RenderItem_IRepeatInfoUser(ListItemType itemType, int repeatIndex, RepeatInfo repeatInfo, HtmlTextWriter writer)
	{
		DataListItem dtLstItem = this.GetItem(itemType, repeatIndex);
		if (dtLstItem != null)
		{
			dtLstItem.page = super.get_Page();
			// layout 0 = table
			dtLstItem.RenderItem(writer, this.extractTemplateRows, repeatInfo.get_RepeatLayout().value__ == 0);
		}
	}


	/**
	 * Slot order must match LoadViewState exactly. A style that was never created is stored as
	 * null, so loading skips it.
	 */
	public Object SaveViewState()
	{
		Object savedObj = super.SaveViewState();
		Object savedItemStyle, savedSelectedItemStyle, savedAlternateItemStyle, savedEditItemStyle, savedSeparateStyle, savedHeaderStyle, savedFooterStyle;

		if (this.itemStyle == null)
		{
			savedItemStyle = null;
		}
		else
		{
			savedItemStyle = this.itemStyle.SaveViewState_IStateManager();
		}

		if (this.selectedItemStyle == null)
		{
			savedSelectedItemStyle = null;
		}
		else
		{
			savedSelectedItemStyle = this.selectedItemStyle.SaveViewState_IStateManager();
		}

		if (this.alternatingItemStyle == null)
		{
			savedAlternateItemStyle = null;
		}
		else
		{
			savedAlternateItemStyle = this.alternatingItemStyle.SaveViewState_IStateManager();
		}
		if (this.editItemStyle == null)
		{
			savedEditItemStyle = null;
		}
		else
		{
			savedEditItemStyle = this.editItemStyle.SaveViewState_IStateManager();
		}

		if (this.separatorStyle == null)
		{
			savedSeparateStyle = null;
		}
		else
		{
			savedSeparateStyle = this.separatorStyle.SaveViewState_IStateManager();
		}

		if (this.headerStyle == null)
		{
			savedHeaderStyle = null;
		}
		else
		{
			savedHeaderStyle = this.headerStyle.SaveViewState_IStateManager();
		}

		if (this.footerStyle == null)
		{
			savedFooterStyle = null;
		}
		else
		{
			savedFooterStyle = this.footerStyle.SaveViewState_IStateManager();
		}

		Object[] objArr = new Object[8];

		for (int i = 0; i < objArr.length; i++)
		{
			objArr[i] = new Object();
		}

		objArr[0] = savedObj;
		objArr[1] = savedItemStyle;
		objArr[2] = savedSelectedItemStyle;
		objArr[3] = savedAlternateItemStyle;
		objArr[4] = savedEditItemStyle;
		objArr[5] = savedSeparateStyle;
		objArr[6] = savedHeaderStyle;
		objArr[7] = savedFooterStyle;

		return objArr;
	}
}
