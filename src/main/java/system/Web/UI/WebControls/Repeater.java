/*
 * Builds one child RepeaterItem per data item from the header, item, alternating, separator and
 * footer templates, raising creation, binding and command events. DataBind goes through
 * OnDataBinding, which clears the children and calls CreateControlHierarchy with the data source.
 * That build stores the item count in view state under "_!ItemCount". CreateChildControls reads
 * the count back to rebuild the same item structure without data. get_Controls and get_Items run
 * EnsureChildControls first, so the children exist before they are read.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.IListSource;
import system.EventArgs;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.DataSourceHelper;
import system.Web.UI.INamingContainer;
import system.Web.UI.ITemplate;

public class Repeater extends Control implements INamingContainer
{
	/**
	 * Keys compared by identity for the handler lists in get_Events(); each event adds, removes
	 * and looks up its handlers under its own key.
	 */
	private static Object itemCreatedEvent;
	private static Object itemDataBoundEvent;
	private static Object itemCommandEvent;
	static
	{
		itemCreatedEvent = new Object();
		itemDataBoundEvent = new Object();
		itemCommandEvent = new Object();
	}
	public static	String ItemCountViewStateKey;
	public Object dataSrc;
	public ITemplate templateOfHeader;
	public ITemplate templateOfFooter;
	public ITemplate templateOfItem;
	public ITemplate templateOfAlternatingItem;
	public ITemplate templateOfSeparator;
	/**
	 * Holds only the data-item RepeaterItems, never the header, footer or separator items;
	 * get_Items wraps this list.
	 */
	public arrayList itemsList;
	public RepeaterItemCollection repItemsCollection;
    public static final String AN_iNET="system.web";

    public void CreateChildControls()
	{
		super.get_Controls().Clear();
		// The hierarchy is rebuilt only when an earlier data-bound build stored a count; without
		// one, no children are created.
		if (get_ViewState().get_Item("_!ItemCount") != null)
		{
			this.CreateControlHierarchy(false);
			ClearChildViewState();
		}
	}

	public void CreateControlHierarchy(boolean isDataSourceUsed)
	{
    	IEnumerable iEnumable = null;
    	int itemCount = -1;
		// The list is cleared instead of replaced, so it stays the same object that get_Items may
		// already have passed to RepeaterItemCollection.
		if (itemsList != null)
		{
			itemsList.Clear();
		}
		else
		{
			itemsList = new arrayList();
		}
		if (!isDataSourceUsed)
		{
			// Reads back the count stored by a data-bound build, so callers must ensure the key
			// exists, as CreateChildControls checks. A stored -1 means the bound source was null,
			// so no header, items or footer are built.
			itemCount = (Integer)get_ViewState().get_Item("_!ItemCount");
			if (itemCount != -1)
			{
				iEnumable = new DummyDataSource(itemCount);
				itemsList.set_Capacity(itemCount);
			}
		}
		else
		{
			// The source is resolved together with DataMember; when it is an ICollection, its
			// count presizes the item list.
			iEnumable = DataSourceHelper.GetResolvedDataSource(get_DataSource(), get_DataMember());
			ICollection iCollection = iEnumable instanceof ICollection ? (ICollection)iEnumable : null;
			if (iCollection != null)
			{
				itemsList.set_Capacity(iCollection.get_Count_ICollection());
			}
		}
		if (iEnumable != null)
		{
			super.get_Controls();
			itemCount = 0;
			boolean isSeparator;
			if (templateOfSeparator == null)
			{
				isSeparator = false;
			}
			else
			{
				isSeparator = true;
			}
	        int index = 0;
			if (templateOfHeader != null)
			{
				// Header and footer use index -1 and are built only when their templates are set,
				// even when the source is empty.
				CreateItem(-1, new ListItemType(0L), isDataSourceUsed, null);
			}
			IEnumerator iEnumrator = iEnumable.GetEnumerator_IEnumerable();
			while (iEnumrator.MoveNext_IEnumerator())
			{
				Object currentObject = iEnumrator.get_Current_IEnumerator();
				// A separator is created before each item except the first and takes the preceding
				// item's index, itemCount - 1.
				if ((isSeparator) && (index > 0))
				{
					CreateItem(itemCount - 1, new ListItemType(6L), isDataSourceUsed, null);
				}
				ListItemType lstItemType;
				// Types alternate by position: items 0, 2 and 4 get type 2, and items 1, 3 and 5
				// get type 3, which InitializeItem maps to the alternating template.
				if (index % 2 > 0)
				{
					lstItemType = new ListItemType(3L);
				}
				else
				{
					lstItemType = new ListItemType(2L);
				}
	            RepeaterItem repItem = CreateItem(itemCount, lstItemType, isDataSourceUsed, currentObject);
	            itemsList.Add(repItem);
	            ++index;
	            ++itemCount;
	        }
			
			if (templateOfFooter != null)
			{
				CreateItem(-1, new ListItemType(1L), isDataSourceUsed, null);
			}
		}
		// Only a data-bound build records the count: 4 bound items store 4, and a null resolved
		// source stores -1.
		if (isDataSourceUsed)
		{
			if (iEnumable == null)
			{
				get_ViewState().set_Item("_!ItemCount", new Integer(-1));
			}
			else
			{
				get_ViewState().set_Item("_!ItemCount", new Integer(itemCount));
			}
		}
	}

	public RepeaterItem CreateItem(int itemIndex, ListItemType itemType)
	{
		return new RepeaterItem(itemIndex, itemType);
	}

	/**
	 * The template is instantiated and DataItem set before ItemCreated fires. The item joins
	 * Controls before DataBind and ItemDataBound run. DataItem is reset to null at the end, so it
	 * is visible only during these steps. Without dataBind, ItemCreated still fires but DataItem
	 * stays unset and ItemDataBound is not raised.
	 */
	public RepeaterItem CreateItem(int itemIndex, ListItemType itemType, boolean dataBind, Object dataItem)
	{
		RepeaterItem repItem = CreateItem(itemIndex, itemType);
		RepeaterItemEventArgs repItemEventArgs = new RepeaterItemEventArgs(repItem);
		InitializeItem(repItem);
		if (dataBind)
		{
			repItem.set_DataItem(dataItem);
		}
		OnItemCreated(repItemEventArgs);
		super.get_Controls().Add(repItem);
		if (dataBind)
		{
			repItem.DataBind();
			OnItemDataBound(repItemEventArgs);
			repItem.set_DataItem(null);
		}
		return repItem;
	}

	/**
	 * Binds no children directly; OnDataBinding rebuilds the items, and CreateItem binds each one
	 * as it is made.
	 */
	public void DataBind()
	{
		OnDataBinding(EventArgs.Empty);
	}

	public void InitializeItem(RepeaterItem item)
	{
		ITemplate iTemplate = null;
		// Types 0, 1, 2, 3 and 6 select the header, footer, item, alternating and separator
		// templates; any other type, or a null template, leaves the item empty.
		switch ((int)item.get_ItemType().value__)
		{
			case 0:
			{
				iTemplate = templateOfHeader;
				break;
			}
			case 1:
			{
				iTemplate = templateOfFooter;
				break;
			}
			case 2:
			{
				iTemplate = templateOfItem;
				break;
			}
			case 3:
			{
				iTemplate = templateOfAlternatingItem;
				if (iTemplate == null)
				{
					// Alternating items fall back to the item template when none of their own is
					// set.
					iTemplate = templateOfItem;
				}
				break;
			}
			case 6:
			{
				iTemplate = templateOfSeparator;
				break;
			}
		}
		if (iTemplate != null)
		{
			iTemplate.InstantiateIn_ITemplate(item);
		}
	}

	/**
	 * A failed cast when e is not a RepeaterCommandEventArgs makes this return false. Exceptions
	 * thrown by handlers propagate to the caller.
	 */
	public boolean OnBubbleEvent(Object sender, EventArgs e)
	{
		boolean isOccured = false;
		RepeaterCommandEventArgs cmdArgs;
		try
		{
			cmdArgs = (RepeaterCommandEventArgs)e;
		}
		catch (ClassCastException ex)
		{
			return isOccured;
		}
		// true is returned once OnItemCommand has run, whether or not a handler is registered.
		OnItemCommand(cmdArgs);
		isOccured = true;
		return isOccured;
	}

	public void OnDataBinding(EventArgs e)
	{
	    super.OnDataBinding(e);
		get_Controls().Clear();
	    ClearChildViewState();
	    // Children and their view state are cleared before the rebuild from the data source.
	    // Marking child controls as created keeps a later EnsureChildControls from calling
	    // CreateChildControls and replacing the bound items.
	    CreateControlHierarchy(true);
	    super.set_ChildControlsCreated(true);
	}

	public void OnItemCommand(RepeaterCommandEventArgs e)
	{
		// The handler stored under the event key is fetched and cast; null means none is
		// registered.
		RepeaterCommandEventHandler repCmdEventHandler = (RepeaterCommandEventHandler)get_Events().get_Item(itemCommandEvent);
		if (repCmdEventHandler != null)
		{
			repCmdEventHandler.Invoke(this, e);
		}
	}

	public void OnItemCreated(RepeaterItemEventArgs e)
	{
		RepeaterItemEventHandler repItemEventHandler = (RepeaterItemEventHandler)get_Events().get_Item(itemCreatedEvent);
		if (repItemEventHandler != null)
		{
			repItemEventHandler.Invoke(this, e);
		}
	}

	public void OnItemDataBound(RepeaterItemEventArgs e)
	{
		RepeaterItemEventHandler repItemEventHandler = (RepeaterItemEventHandler)get_Events().get_Item(itemDataBoundEvent);
		if (repItemEventHandler != null)
		{
			repItemEventHandler.Invoke(this, e);
		}
	}

	public void add_ItemCommand(RepeaterCommandEventHandler val)
	{
		get_Events().AddHandler(itemCommandEvent, val);
	}

	public void add_ItemCreated(RepeaterItemEventHandler val)
	{
		get_Events().AddHandler(itemCreatedEvent, val);
	}

	public void add_ItemDataBound(RepeaterItemEventHandler val)
	{
		get_Events().AddHandler(itemDataBoundEvent, val);
	}

	public ITemplate get_AlternatingItemTemplate()
	{
		return templateOfAlternatingItem;
	}

	public void set_AlternatingItemTemplate(ITemplate val)
	{
		templateOfAlternatingItem = val;
	}

	public String get_DataMember()
	{
		// Kept in view state; an unset value reads back as an empty string.
		Object dataMember = get_ViewState().get_Item("DataMember");
		if (dataMember == null)
		{
			return "";
		}
		return (String)dataMember;
	}

	public void set_DataMember(String val)
	{
		get_ViewState().set_Item("DataMember", val);
	}

	public Object get_DataSource()
	{
		return dataSrc;
	}

	public void set_DataSource(Object val)
	{
		// null is accepted. Any other value must be an IListSource or an IEnumerable, or
		// ArgumentException is thrown, with the control ID in the message when one is set.
		if (val != null)
		{
			if (!(val instanceof IListSource))
			{
				if (!(val instanceof IEnumerable))
				{
					String strMess = get_ID();
					if (strMess != null)
					{
						strMess = "Invalid_DataSource_Type of ".concat(String.valueOf(String.valueOf(strMess)));
					}
					else
					{
						strMess = "Invalid_DataSource_Type";
					}
					throw new ArgumentException(strMess);
				}
			}
		}
		dataSrc = val;
	}

	public ITemplate get_FooterTemplate()
	{
		return templateOfFooter;
	}

	public void set_FooterTemplate(ITemplate val)
	{
		templateOfFooter = val;
	}

	public ITemplate get_HeaderTemplate()
	{
		return templateOfHeader;
	}

	public void set_HeaderTemplate(ITemplate val)
	{
		templateOfHeader = val;
	}

	public ITemplate get_ItemTemplate()
	{
		return templateOfItem;
	}

	public void set_ItemTemplate(ITemplate val)
	{
		templateOfItem = val;
	}

	public RepeaterItemCollection get_Items()
	{
		// The collection is created once; if no list exists yet, EnsureChildControls may build
		// one, and an empty list is used otherwise.
		if (repItemsCollection == null)
		{
			if (itemsList == null)
			{
				super.EnsureChildControls();
				if (itemsList == null)
				{
					itemsList = new arrayList();
				}
			}
			repItemsCollection = new RepeaterItemCollection(itemsList);
		}
		return repItemsCollection;
	}

	public ITemplate get_SeparatorTemplate()
	{
		return templateOfSeparator;
	}

	public void set_SeparatorTemplate(ITemplate val)
	{
		templateOfSeparator = val;
	}

	public ControlCollection get_Controls()
	{
		// Creates the children first, so callers always see the built items.
		EnsureChildControls();
		return super.get_Controls();
	}
	public Repeater() {}
	public void remove_ItemCommand(RepeaterCommandEventHandler val)
	{
		get_Events().RemoveHandler(itemCommandEvent, val);
	}

	public void remove_ItemCreated(RepeaterItemEventHandler val)
	{
		get_Events().RemoveHandler(itemCreatedEvent, val);
	}

	public void remove_ItemDataBound(RepeaterItemEventHandler val)
	{
		get_Events().RemoveHandler(itemDataBoundEvent, val);
	}
}
