/*
 * Server-side select element whose options are ListItem objects in a lazily created
 * ListItemCollection, filled either from parsed option children or by data binding; selection
 * lives only in each item's Selected flag. SaveViewState and LoadViewState exchange a Triplet of
 * base state, item state and, in some cases, the selected indices, which are reapplied after the
 * items are restored. On postback, LoadPostData maps posted values back to item indices, changes
 * the selection and returns true on a change so RaisePostDataChangedEvent invokes the ServerChange
 * handlers. A selected index set while no items exist is cached and applied at the end of data
 * binding.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.Specialized.NameValueCollection;
import system.ComponentModel.IListSource;
import system.Delegate;
import system.EventArgs;
import system.Int32;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpUtility;
import system.Web.UI.ControlCollection;
import system.Web.UI.DataBinder;
import system.Web.UI.DataSourceHelper;
import system.Web.UI.EmptyControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IParserAccessor;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.Page;
import system.Web.UI.Triplet;
import system.Web.UI.WebControls.ListItem;
import system.Web.UI.WebControls.ListItemCollection;
import system.array;
import system.eventHandler;

public class HtmlSelect extends HtmlContainerControl implements IPostBackDataHandler,IParserAccessor
{
	private final String HtmlSelectServerChange = "HtmlSelectServerChange";
	/**
	 * Holds an index requested through set_SelectedIndex while the list was empty. OnDataBinding
	 * applies it once items exist and resets it to -1, which means nothing is pending.
	 */
	public int myCachedSelectedIndex = -1;
	public Object myDataSource;
	/**
	 * Created on first use by get_Items; go through that getter, since this field may be null.
	 */
	public ListItemCollection myItems;
	public static final String AN_iNET = "system.web";

	public HtmlSelect() 
	{
		super("select");
	}

	public void AddParsedSubObject(Object obj) 
	{
		if (obj == null) 
		{
			throw new ArgumentNullException();
		}
		try 
		{
			// Any object that is not a ListItem, or any failure while adding, becomes an
			// HttpException naming the object's type.
			get_Items().Add((ListItem)obj);
		} 
		catch (Exception e) 
		{
			Type type = ((Objectpeer)obj).GetType();
			throw new HttpException("Cannot_Have_Children_Of_TypeHtmlSelect" + type.get_Name());
		}
	}

	public void ClearSelection() 
	{
		for (int i = 0;i < get_Items().get_Count(); i++) 
		{
			((ListItem)get_Items().get_Item_IList(i)).set_Selected(false);
		}
	}

	public ControlCollection CreateControlCollection() 
	{
		// Options are kept in Items rather than as child controls.
		return new EmptyControlCollection(this);
	}

	public void LoadViewState(Object savedState) 
	{
		if (savedState == null) 
		{
			return;
		}
		Triplet triplet = (Triplet)savedState;
		// The order First, Second, Third matches SaveViewState: base state, item state, selected
		// indices.
		super.LoadViewState(triplet.First);
		get_Items().LoadViewState(triplet.Second);
		Object indicesState = triplet.Third;
		if (indicesState != null) 
		{
			array arrayValue = (array)indicesState;
			int count = arrayValue.get_Length();
			int[] indices = new int[count];
			for (int i = 0;i < count; i++) 
			{
				indices[i] = Int32.Parse(arrayValue.get_Item_IList(i).toString());
			}
			// Selection is applied after the items are loaded, so the indices refer to the
			// restored items.
			Select(indices);
		}
	}

	public void OnDataBinding(EventArgs e) 
	{
		ICollection iColl = null;
		if (get_Items().get_Count() > 0) 
		{
			get_Items().Clear();
		}
		super.OnDataBinding(e);

		IEnumerable dataSource = DataSourceHelper.GetResolvedDataSource(get_DataSource(), get_DataMember());
		
		if (dataSource != null) 
		{
			boolean changed = false;
			String dataTextField = get_DataTextField();
			String dataValueField = get_DataValueField();
			get_Items().Clear();
			try 
			{
				iColl = (ICollection)dataSource;
			} 
			catch (Exception  e1) 
			{
			}
			if (iColl != null) 
			{
				// A source that is also an ICollection presizes the item list; for other sources
				// the cast fails and is ignored.
				get_Items().set_Capacity(iColl.get_Count_ICollection());
			}

			// When either field name is non-empty, properties are read from each data item; the
			// getters return "" rather than null, so the length checks below cannot fail.
			// Otherwise each item's toString becomes both text and value, so items "red" and
			// "blue" give options red/red and blue/blue.
			if (dataTextField != null && dataTextField.length() != 0) 
			{
				changed = true;
			} 
			else 
			{
				if (dataValueField != null && dataValueField.length() != 0) 
				{
					changed = true;
				}
			}
			IEnumerator enumerator = dataSource.GetEnumerator_IEnumerable();
			while (enumerator.MoveNext_IEnumerator()) 
			{
				Object dataItem = enumerator.get_Current_IEnumerator();
				ListItem lstItem = new ListItem();
				if (changed) 
				{
					if (dataTextField.length() > 0) 
					{
						lstItem.set_Text(DataBinder.GetPropertyValue(dataItem, dataTextField, null));
					}
					if (dataValueField.length() > 0) 
					{
						lstItem.set_Value(DataBinder.GetPropertyValue(dataItem, dataValueField, null));
					}
				} 
				else 
				{
					String objString = dataItem.toString();
					lstItem.set_Value(dataItem.toString());
					lstItem.set_Text(objString);
				}
				get_Items().Add(lstItem);
			}
		}
		// Applies an index cached while the list was empty; an index beyond the bound items throws
		// ArgumentOutOfRangeException.
		if (myCachedSelectedIndex != -1) 
		{
			set_SelectedIndex(myCachedSelectedIndex);
			myCachedSelectedIndex = -1;
		}
	}

	public void OnPreRender() 
	{
		Page page = get_Page();
		if (page != null) 
		{
			// Only an enabled list box, with a size above 1, registers for postback here; a
			// drop-down with size 1 or no size is not registered by this method.
			boolean isFalse = (get_Size() > 1 && !get_Disabled());
			if (isFalse) 
			{
				get_Page().RegisterRequiresPostBack(this);
			}
		}
	}

	public void OnPreRender(EventArgs e) 
	{
		super.OnPreRender(e);
		OnPreRender();
	}

	public void OnServerChange(EventArgs e) 
	{
		eventHandler evHandler = (eventHandler)get_Events().get_Item(HtmlSelectServerChange);
		if (evHandler != null) 
		{
			evHandler.Invoke(this, e);
		}
	}

	public void TrackViewState() 
	{
		super.TrackViewState();
		get_Items().TrackViewState();
	}

	public void RenderAttributes(HtmlTextWriter writer) 
	{
		if (writer == null) 
		{
			throw new ArgumentNullException();
		}
		
		// The name written is always the unique ID. The name and data-binding attributes are then
		// removed so the base class writes none of them as HTML attributes.
		writer.WriteAttribute("name", get_RenderedNameAttribute());
		get_Attributes().Remove("name");
		get_Attributes().Remove("DataValueField");
		get_Attributes().Remove("DataTextField");
		get_Attributes().Remove("DataMember");
		super.RenderAttributes(writer);
	}

	public void RenderChildren(HtmlTextWriter writer) 
	{
		if (writer == null) 
		{
			throw new ArgumentNullException();
		}
		writer.WriteLine();
		// Options are written one indent level deeper, and the level is restored afterwards.
		writer.set_Indent(writer.get_Indent() + 1);
		ListItemCollection lstItemCollecton = get_Items();
		int count = lstItemCollecton.get_Count();
		if (count > 0) 
		{
			for (int count2 = 0;count2 < count; count2++) 
			{
				ListItem lstItem = (ListItem)lstItemCollecton.get_Item_IList(count2);
				writer.WriteBeginTag("option");
				if (lstItem.get_Selected()) 
				{
					writer.WriteAttribute("selected", "selected");
				}
				writer.WriteAttribute("value", lstItem.get_Value(), true);
				// The item's text, value and selected attributes are removed from its own
				// collection so they are not written again after the ones just emitted; the
				// removal lasts beyond this render.
				lstItem.get_Attributes().Remove("text");
				lstItem.get_Attributes().Remove("value");
				lstItem.get_Attributes().Remove("selected");
				lstItem.get_Attributes().Render(writer);
				writer.Write('>');
				// Option text is HTML-encoded straight into the writer.
				HttpUtility.HtmlEncode(lstItem.get_Text(), writer);
				writer.WriteEndTag("option");
				writer.WriteLine();
			}
		}
		writer.set_Indent(writer.get_Indent() - 1);
	}
	
	public Object SaveViewState() 
	{
		Object baseState = super.SaveViewState();
		Object itemsState = get_Items().SaveViewState();
		Object selectedState = null;
		// Selected indices are saved only when a ServerChange handler is attached, the control is
		// disabled, or it is hidden. A disabled or unrendered select sends no form value, so its
		// selection cannot come back from posted data.
		if (Delegate.op_Inequality_Boolean(get_Events().get_Item("HtmlSelectServerChange"), null) || get_Disabled() || !get_Visible()) 
		{
			selectedState = get_SelectedIndices();
		}
		// Returns null when all three parts are null, so nothing is stored.
		if ((selectedState == null && itemsState == null) && baseState == null) 
		{
			return null;
		}
		return new Triplet(baseState, itemsState, selectedState);
	}

 
	public void Select(int[] selectedIndices) 
	{
		// Indices outside 0 to Count-1 are skipped, and duplicates are harmless. Example: with
		// three items, {2, 5, -1} selects only item 2.
		ClearSelection();
		for (int i = 0;i < selectedIndices.length; i++) 
		{
			int selectedIndex = selectedIndices[i];
			if (selectedIndex >= 0 && selectedIndex < get_Items().get_Count()) 
			{
				((ListItem)get_Items().get_Item_IList(selectedIndex)).set_Selected(true);
			}
		}
	}

	public String get_DataMember() 
	{
		Object dataMember = get_ViewState().get_Item("DataMember");
		if (dataMember != null) 
		{
			return dataMember.toString();
		}
		return "";
	}

	public Object get_DataSource() 
	{
		return myDataSource;
	}

	public String get_DataTextField() 
	{
		String item = get_Attributes().get_Item("DataTextField");
		if (item != null) 
		{
			return item;
		}
		return "";
	}

	public String get_DataValueField() 
	{
		String item = get_Attributes().get_Item("DataValueField");
		if (item != null) 
		{
			return item;
		}
		return "";
	}

	public String get_InnerHtml() 
	{
		// Content comes only from Items, so reading inner HTML or inner text is refused.
		throw new NotSupportedException("InnerHtml_not_supported".concat(String.valueOf(GetType().get_Name())));
	}

	public String get_InnerText() 
	{
		throw new NotSupportedException("InnerText_not_supported".concat(String.valueOf(GetType().get_Name())));
	}

	public ListItemCollection get_Items() 
	{   
		if (myItems == null) {
			// A collection created after tracking has begun starts tracking at once, so its later
			// changes are saved.
			myItems = new ListItemCollection();
			if (get_IsTrackingViewState()) {
				myItems.TrackViewState();
			}
		}
		return myItems;
	}

	public int get_Size() 
	{
		String size = get_Attributes().get_Item("size");
		if (size == null) 
		{
			return -1;
		}
		return Integer.parseInt(size);
	}

	public void set_Value(String value) 
	{
		// A negative index from the lookup leaves the selection unchanged.
		int index = get_Items().FindByValueInternal(value);
		if (index >= 0) 
		{
			set_SelectedIndex(index);
		}
	}

	public String get_Value() 
	{
		int index = get_SelectedIndex();
		if (index >= 0) 
		{
			ListItemCollection listItemCollection = get_Items();
			// The bounds check covers an empty drop-down, for which get_SelectedIndex still
			// reports 0.
			if (index < listItemCollection.get_Count()) 
			{
				return ((ListItem)listItemCollection.get_Item_IList(index)).get_Value();
			}
		}
		return "";
	}

	public void set_DataMember(String value) 
	{
		String stored = null;
		if (value != null) 
		{
			if (value.length() != 0) 
			{
				stored = value;
			} 
		} 
		get_Attributes().set_Item("DataMember", stored);
	}

	public void set_DataSource(Object value) 
	{
		try 
		{
			// Accepts IEnumerable, IListSource, Java arrays and strings. Any other value,
			// including null, throws inside the try and is caught, leaving the current source
			// unchanged.
			if (value instanceof IEnumerable) 
			{
				myDataSource = value;
				return;
			} 
			if (value instanceof IListSource) 
			{
				myDataSource = value;
				return;
			} 
			if (value.getClass().isArray()) 
			{
				myDataSource = value;
				return;
			} 
			if (value.getClass().getName().equals("java.lang.String")) 
			{
				myDataSource = value;
				return;
			} 
			throw new ArgumentException("Invalid_DataSource_Type".concat(String.valueOf(get_ID())));
		} 
		catch (Exception e) 
		{
			return;
		}
	}

	public void set_DataTextField(String dataTextField) 
	{
		String stored = null;
		if (dataTextField != null) 
		{
			if (dataTextField.length() != 0) 
			{
				stored = dataTextField;
			} 
		} 
		get_Attributes().set_Item("DataTextField", stored);
	}

	public void set_DataValueField(String dataValueField) 
	{
		String stored = null;
		if (dataValueField != null) 
		{
			if (dataValueField.length() != 0) 
			{
				stored = dataValueField;
			} 
		} 
		get_Attributes().set_Item("DataValueField", stored);
	}

	public void set_InnerHtml(String innerHtml) 
	{
		throw new NotSupportedException(String.valueOf(GetType().get_Name()).concat(String.valueOf(innerHtml)));
	}

	public void set_InnerText(String innerText) 
	{
		throw new NotSupportedException("InnerText_not_supported".concat(String.valueOf(GetType().get_Name())));
	}

	public void set_Multiple(boolean multiple) 
	{
		if (multiple) 
		{
			get_Attributes().set_Item("multiple", "multiple");
		} 
		else 
		{
			get_Attributes().set_Item("multiple", null);
		}
	}

	public void set_Name(String value) 
	{
		
	}

	public void set_SelectedIndex(int selectedIndex) 
	{
		if (get_Items().get_Count() == 0) 
		{
			// With no items, the index is only cached, with no range check, for OnDataBinding to
			// apply.
			myCachedSelectedIndex = selectedIndex;
			return;
		}
		// -1 clears every selection; an index of Count or more, or below -1, throws
		// ArgumentOutOfRangeException.
		if (selectedIndex >= -1) 
		{
			if (selectedIndex >= get_Items().get_Count()) 
			{
				throw new ArgumentOutOfRangeException();
			}
			ClearSelection();
			if (selectedIndex >= 0) 
			{
				((ListItem)get_Items().get_Item_IList(selectedIndex)).set_Selected(true);
			}
			return;
		}
		throw new ArgumentOutOfRangeException();
	}

	public void set_Size(int size) 
	{
		get_Attributes().set_Item("size", new Integer(size).toString());
	}

	public boolean get_Multiple() 
	{
		String multiple = get_Attributes().get_Item("multiple");
		if (multiple == null) 
		{
			return false;
		}
		return multiple.equals("multiple");
	}

	public String get_Name() 
	{
		// The name is always the unique ID.
		return super.get_UniqueID();
	}

	public int get_SelectedIndex() 
	{
		// Returns the first selected item, so with several items selected only the lowest index is
		// reported.
		for (int selectedIndex = 0;selectedIndex < get_Items().get_Count(); selectedIndex++) 
		{
			if (((ListItem)get_Items().get_Item_IList(selectedIndex)).get_Selected()) 
			{
				return selectedIndex;
			}
		}

		// A single-selection drop-down always has its first item selected
		boolean isFalse = (get_Size() <= 1 && !get_Multiple());
		if (isFalse) 
		{
			ListItemCollection listItemCollection = get_Items();
			if (listItemCollection.get_Count() > 0) 
			{
				((ListItem)listItemCollection.get_Item_IList(0)).set_Selected(true);
			}
			// Selects item 0 as a side effect, and reports 0 even when there are no items.
			return 0;
		}
		return -1;
	}

	
	public int[] get_SelectedIndices() 
	{
		int selectedCount = 0;
		// Starts with room for three indices and doubles when full. Example: a fourth selected
		// item grows the buffer to six, and the result is trimmed to the number found.
		int[] indices = new int[3];
		for (int count = 0;count < get_Items().get_Count(); count++) 
		{
			if (((ListItem)get_Items().get_Item_IList(count)).get_Selected()) 
			{
				int length = indices.length;
				if (selectedCount == length) 
				{
					int[] grown = new int[selectedCount + selectedCount];
					new array(indices).CopyTo(new array(grown), 0);
					indices = grown;
				}
				indices[selectedCount++] = count;
			}
		}
		int[] result = new int[selectedCount];
		System.arraycopy(indices, 0, result, 0, selectedCount);
		return result;
	}
	
	public String get_RenderedNameAttribute() 
	{
		return get_Name();
	}

	/* IPOSTBACK INTERFACE */
	public final boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) 
	{
		if (postCollection == null) 
		{
			throw new ArgumentNullException();
		}
		String[] values = postCollection.GetValues(postDataKey);
		boolean changed = false;
		if (values != null) 
		{
			// Single selection uses only the first posted value; when its looked-up index differs
			// from the current one, set_SelectedIndex replaces the selection.
			if (!get_Multiple()) 
			{
				int valInternal = get_Items().FindByValueInternal(values[0]);
				if (get_SelectedIndex() != valInternal) 
				{
					set_SelectedIndex(valInternal);
					changed = true;
				}
			} 
			else 
			{
				int arrLength = values.length;
				int[] selectedIndices = get_SelectedIndices();
				int[] intArr2 = new int[arrLength];
				for (int count1 = 0; count1 < arrLength; count1++) 
				{
					intArr2[count1] = get_Items().FindByValueInternal(values[count1]);
				}

				// Posted indices are compared with the current ones position by position, so a
				// different count or order counts as a change. Example: current {1, 3} and posted
				// values at items 1 and 2 give {1, 2}, which is a change, and Select applies it.
				if (selectedIndices.length == arrLength) 
				{
					for (int count2 = 0;count2 < arrLength; count2++) 
					{
						if (intArr2[count2] != selectedIndices[count2]) 
						{
							changed = true;
							break;
						}
					}
				} 
				else 
				{
					changed = true;
				}
				if (changed) 
				{
					Select(intArr2);
				}
			}
		} 
		else if (get_SelectedIndex() != -1) 
		{
			// When no value is posted under the key, any selection is cleared and a change is
			// reported.
			set_SelectedIndex(-1);
			changed = true;
		}
		return changed;
	}

	/* IPOSTBACK INTERFACE */
	public final void RaisePostDataChangedEvent_IPostBackDataHandler() 
	{
		OnServerChange(EventArgs.Empty);
	}

	public void remove_ServerChange(eventHandler handler) 
	{
		get_Events().RemoveHandler(HtmlSelectServerChange, handler);
	}

	public void add_ServerChange(eventHandler value) 
	{
		get_Events().AddHandler(HtmlSelectServerChange, value);
	}


	/**
	 * Returns the string representation of this object.<br>
	 * The return type is {@link java.lang.String}
	 */
	public String ToString() 
	{
		return "System.Web.UI.HtmlControls.HtmlSelect";
	}
}
