package system.Windows.Forms;

import java.lang.reflect.Method;

import system.AppDomain;
import system.Collections.IList;
import system.ComponentModel.IComponent;
import system.ComponentModel.IListSource;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;
import system.exception;
import system.string;

/** 
 * <p>Represents the abstract base class from which
 * controls that are bound to a data source, such as the 
 * {@link ComboBox} and the {@link ListBox}
 *  can derive.</p>
 */
public abstract class ListControl extends Control {
public static final String AN_iNET = "system.windows.forms";
	/**
	 * Keys into the Events handler list; only identity matters, so each key is a distinct new
	 * Object.
	 */
	public static Object EVENT_DATASOURCECHANGED = new Object();
	public static Object EVENT_DISPLAYMEMBERCHANGED = new Object();
	public static Object EVENT_VALUEMEMBERCHANGED = new Object();
	public static Object EVENT_SELECTEDVALUECHANGED = new Object();

	// Property values
	public Object dataSource = null;
	public CurrencyManager dataManager = null;
	public BindingMemberInfo displayMember = null;
	public BindingMemberInfo valueMember = null;

	/**
	 * Set while set_SelectedValue moves the selection, so OnSelectedIndexChanged skips raising
	 * SelectedValueChanged meanwhile.
	 */
	public boolean changingLinkedSelection = false;

	/** <p>Initializes a new instance of this class.</p> */
	public ListControl() {
	}

	/** <p>Constructor.</p>*/
	public ListControl(TransparentProxy rp) {
		super(rp);
	}

	/** <p>Gets or sets the data source.</p> */
	public Object get_DataSource() {
		return dataSource;
	}

	/** <p>Gets or sets the data source.</p> */
	public void set_DataSource(Object value) {
		IList list = null;

		// Accepts IList, IListSource, null, or an array of java.lang types. Anything else throws
		// before the connection changes.
		if (value instanceof IList) {
			list = (IList) value;
		}
		
		else if (value instanceof IListSource) {
			list = ((IListSource) value).GetList_IListSource();
		}
		else if (value != null && value.getClass().getName().indexOf("[Ljava.lang") == -1) {
			throw new exception("Complex DataBinding accepts as a data source either an IList or an IListSource".toString());
		}

		// On failure the display member is reset to empty through set_DisplayMember, which
		// reconnects with whatever dataSource is stored at that point.
		try {
			SetDataConnection(value, this.displayMember, false);
		} catch (Exception e) {
			this.set_DisplayMember(new String());
		}
		
		// Clearing the data source also clears the display member.
		if (value == null)
			this.set_DisplayMember(new String());
	}

	/** <p> Occurs when the DataSource property changes.</p> */
	public void  add_DataSourceChanged(eventHandler value) {
		get_Events().AddHandler(EVENT_DATASOURCECHANGED, value);
	}

	public void remove_DataSourceChanged(eventHandler value) {
		get_Events().RemoveHandler(EVENT_DATASOURCECHANGED, value);
	}

	/** <p>Gets the {@link CurrencyManager} bound to the data source.</p> */
	public CurrencyManager get_DataManager() {
		return this.dataManager;
	}

	/** <p>Gets the property to display as the text of
	 * items in the {@link ListBox}, or {@code null} if none is set.</p> */
	public String get_DisplayMember() {
		if (displayMember == null)
			return null;

		return displayMember.get_BindingMember();
	}

	/** <p>Sets the property to display for this {@link ListControl}.</p> */
	public void set_DisplayMember(String value) {
		// If connecting fails, the previous display member is put back. The data source stays as
		// SetDataConnection left it.
		BindingMemberInfo oldDisplayMember = displayMember;

		try {
			SetDataConnection(dataSource, new BindingMemberInfo(value), false);
		} catch (Exception e) {
			e.printStackTrace();
			new exception(e);
			displayMember = oldDisplayMember;
		}
	}

	/** <p> Occurs when the DisplayMember property changes.</p> */
	public void  add_DisplayMemberChanged(eventHandler value) {
		get_Events().AddHandler(EVENT_DISPLAYMEMBERCHANGED, value);
	}

	public void  remove_DisplayMemberChanged(eventHandler value) {
		get_Events().RemoveHandler(EVENT_DISPLAYMEMBERCHANGED, value);
	}

	/** <p>Returns whether the data manager exposes a non-list property
	 * named by the binding field of the given {@link BindingMemberInfo}.</p> */
	public boolean BindingMemberInfoInDataManager(
			BindingMemberInfo bindingMemberInfo) {
		PropertyDescriptorCollection pdc = null;
		int count = 0;
		int index = 0;

		boolean result = false;
		// Returns false when no manager is bound. List-typed properties are skipped, so a member
		// naming a child list never counts as found.
		if (dataManager == null)
			return false;

		pdc = dataManager.GetItemProperties();
		count = pdc.get_Count();

		for (index = 0, result = false; index < count; index++) {
			if (Type.GetType("System.Collections.IList,mscorlib", null)
							.IsAssignableFrom(pdc.get_Item(index).get_PropertyType()))
				continue;

			if (string.Equals(pdc.get_Item(index).get_Name(),
							bindingMemberInfo.get_BindingField())) {
				result = true;
				break;
			}
		}

		return result;
	}

	/** <p>Gets or sets the property to use as the actual 
	 * value for the items in the {@link ListBox}.</p>
	 */ 
	public String get_ValueMember() {
		if (valueMember == null)
			return null;

		return valueMember.get_BindingMember();
	}

	/** <p>To get the actual value for the items in the 
	 * {@link ListBox}.</p> 
	 * @param value <p>An {@link String} specifying the name of an 
	 * object to use as the actual value of the items in the list.</p>
	 */
	public void set_ValueMember(String value) {
		BindingMemberInfo newBinding = null;

		// null is treated as empty, so set_ValueMember(null) after set_ValueMember("") raises
		// nothing.
		if (value == null)
			value = "";

		newBinding = new BindingMemberInfo(value);
		if (newBinding.Equals(valueMember))
			return;

		valueMember = newBinding;
		// ValueMemberChanged fires before SelectedValueChanged, because the selected value is read
		// through the new member.
		OnValueMemberChanged(EventArgs.Empty);
		OnSelectedValueChanged(EventArgs.Empty);
	}
	/** <p>Occurs when the value of the ValueMember property changes.</p> */
	public void  add_ValueMemberChanged(eventHandler value) {
		get_Events().AddHandler(EVENT_VALUEMEMBERCHANGED, value);
	}

	public void  remove_ValueMemberChanged(eventHandler value) {
		get_Events().RemoveHandler(EVENT_VALUEMEMBERCHANGED, value);
	}

	/** <p>To get the currently selected selectedindex.</p> */
	public abstract int get_SelectedIndex();

	/** <p>To set the currently selected selectedindex.</p> */
	public abstract void set_SelectedIndex(int value);

	/** <p>To return the actual value of the selected item in the control.</p> */
	public Object get_SelectedValue() {
		Object item = null;
		Object value = null;

		if (dataManager == null)
			return null;

		try {
			// Any failure reading the item or its property is swallowed and treated as no value.
			if (this.get_SelectedIndex() >= 0) {
				item = dataManager.get_Item(get_SelectedIndex());

				value = FilterItemOnProperty(item, valueMember
						.get_BindingField());
			}
		} catch (Exception e) {
		}

		if (value == null) {
			return null;
		}

		return value;
	}

    /** <p>Used to set the selected item which is matching with the parameter in the control.</p> */
	public void set_SelectedValue(Object value) {
		String valueMemberField = new String();
		PropertyDescriptorCollection pdc = null;
		PropertyDescriptor pd = null;
		int index = 0;

		if (dataManager == null) {
			return;
		}

		// valueMember must be set once a data manager exists. Whatever index Find returns goes
		// straight to set_SelectedIndex.
		valueMemberField = valueMember.get_BindingField();
		pdc = dataManager.GetItemProperties();
		pd = pdc.Find(valueMemberField, true);
		index = dataManager.Find(pd, value, true);

		changingLinkedSelection = true;

		this.set_SelectedIndex(index);

		changingLinkedSelection = false;
	}

	 /** <p> Occurs when the SelectedValue property changes.</p> */
	public void  add_SelectedValueChanged(eventHandler value) {
		get_Events().AddHandler(EVENT_SELECTEDVALUECHANGED, value);
	}

	public void  remove_SelectedValueChanged(eventHandler value) {
		get_Events().RemoveHandler(EVENT_SELECTEDVALUECHANGED, value);
	}

	/** <p>Position of the component changes, observed to fire the event. 
	 *  It is an event handler implemenation for position change.</p> */
	public void  DataManager_PositionChanged(Object sender, EventArgs e) {		
		if (dataManager == null)	
			return;

		// Keeps the control's selection in step with the manager's current position.
		this.set_SelectedIndex(dataManager.get_Position());
	}

	 /** <p>Manager collection changes, observed to fire the event.
	 *  It is an event handler implemenation for item change.</p> */
	public void  DataManager_ItemChanged(Object sender, ItemChangedEventArgs e) {
		int numIndex = 0;
		int index = 0;
		Object[] newItems = null;
		
		if (dataManager == null)
			return;

		// Index -1 means the whole list changed: reload every item and restore the selection from
		// the manager's position. Any other index replaces only that item.
		if (e.get_Index() == -1) {

			this.SetItemsCore(dataManager.get_List());
			set_SelectedIndex(dataManager.get_Position());
			return;
		}
		this.SetItemCore(e.get_Index(), dataManager.get_Item(e.get_Index()));
	}

	/** <p>Returns the value of the display member property of the given item.</p> */
	protected Object FilterItemOnProperty(Object item) {
		// With no display member, the empty field makes the item itself be returned.
		if (this.displayMember == null)
			return FilterItemOnProperty(item, "");
		return FilterItemOnProperty(item, displayMember.get_BindingField());
	}
	

	/** <p>Returns the value of the named property of the given item,
	 * the item itself if the field is empty, or {@code null} on failure.</p> */
	protected Object FilterItemOnProperty(Object item, String field) {
		PropertyDescriptor pd = null;
		Object value = null;
		// A null item or an empty field returns the item unchanged.
		if (item != null && string.get_Length(field) > 0) {
			try {
				// Descriptors come from the data manager when bound, else from the item. The name
				// match ignores case.
				if (dataManager != null) {
					pd = dataManager.GetItemProperties().Find(field, true);
				} else {
					pd = TypeDescriptor.GetProperties(item).Find(field, true);
				}

				if (pd != null) {
					value = pd.GetValue(item);
				} else {
					// Fallback is a public no-argument getter: field "Name" calls get_Name().
					Method m = item.getClass().getMethod("get_"+field);
					value = m.invoke(item, new java.lang.Class[] {});
				}
			} catch (Exception e) {
				// Any failure yields null instead of propagating.
				new exception(e);
				value = null;
			}

		} else {
			value = item;
		}
		return value;
	}

	/** <p>Returns whether the binding field of the display member is empty.</p> */
	public boolean get_BindingFieldEmpty() {
		// Requires displayMember to be non-null.
		if (string.get_Length(displayMember.get_BindingField()) > 0)
			return false;
		else
			return true;
	}

	/** <p>Searches the given list for an item whose text matches the string,
     *  starting after the given index and wrapping around.</p>
     *  @return <p>The new index of the item with text that matches the searched string,
     *  or -1 if the search string is not found.</p>
     *  @param str <p>The {@link String} to compare to the items in the collection.</p>
     *  @param items <p>An {@link IList} containing the items to search.</p>
     *  @param startIndex <p>The zero-based index
     *  of the item before the first item to be searched. Set to -1 to search from the beginning
     *  of the control. </p>
     *  @param exact <p>Whether you need to check beginning for perfect
     *  match. {@code true} if the entire text is matched; {@code false}
     *  if a partial match is allowed. </p>
     */
	public int FindStringInternal(String str, IList items, int startIndex,
			boolean exact) {
		boolean found = false;
		int length = 0;
		int index = 0;

		if (str == null || items == null)
			return -1;

		// startIndex must lie in -1 .. count-2. At count-1 or beyond nothing is searched, so an
		// empty list always gives -1.
		if ((startIndex < -1) || (startIndex >= items.get_Count_ICollection() - 1))
			return -1;

		// Search starts after startIndex and wraps. With count 5 and startIndex 2 it checks 3, 4,
		// 0, 1, 2 and then stops. With startIndex -1 it checks 0 to 4.
		for (found = false, length = str.length(), index = startIndex; true;) {
			index++;

			if (exact)
				found = string.Compare(str, GetItemText(items.get_Item_IList(index)),
						true) == 0;
			else
				found = string.Compare(str, 0, GetItemText(items.get_Item_IList(index)),
						0, length, true) == 0;

			if (found)
				return index;

			if (index == items.get_Count_ICollection() - 1)
				index = -1;

			if (index == startIndex)
				break;
		}

		return -1;
	}

	/** <p>Return the formatted text of the data item represented by the item parameter.</p>
	 * @param item <p>The data item from which to return formatted text. </p> */
	public String GetItemText(Object item) {

		// A null item gives null text, not an empty string.
		if (item == null) {
			return null;
		}

		// With a display member, a missing property value gives "". Without one, the item's own
		// toString() is used.
		if (displayMember != null) {
			item = FilterItemOnProperty(item, displayMember.get_BindingField());
			
			if (item != null){
				return Convert.ToString(item, CultureInfo.get_CurrentCulture());
			}
			return "";
			
		} else {
			return item.toString();
		}
	}

	/** <p>Returns whether the key is handled by the control as an input key.</p> */
	protected boolean IsInputKey(Keys keyData) {
		Keys keyCode;

		// 262144: Alt modifier
		if ((keyData.value__ & 262144) == 262144) {
			// Any Alt combination is refused outright, before the base class sees it.
			return false;
		}

		// 65535: key code mask
		keyCode = new Keys(keyData.value__ & 65535);

		// Other modifier bits are masked off, so Ctrl+Home also counts. PageUp, PageDown, End and
		// Home are claimed, and all else defers to the base class.
		switch ((int)keyCode.value__) {

			case 33/*Keys.PageUp*/:
			case 34/*Keys.PageDown*/:

			case 35/*Keys.End*/:
			case 36/*Keys.Home*/:
				return true;

		}
		return super.IsInputKey(keyData);
	}

	/** <p> Raises the BindingContextChanged event.</p> */
	protected void  OnBindingContextChanged(EventArgs e){
		// Forced, because the binding context supplies the CurrencyManager even when source and
		// member are unchanged.
		SetDataConnection(dataSource, displayMember, true);
		super.OnBindingContextChanged(e);
	}

	 /** <p> Raises the DataSourceChanged event.</p> */
	protected void OnDataSourceChanged(EventArgs e) {
		// Only a handler of type eventHandler is invoked; anything else stored under the key is
		// ignored. The other On methods follow the same rule.
		eventHandler dataSrc = (eventHandler) 
			(get_Events().get_Item(EVENT_DATASOURCECHANGED) instanceof eventHandler
			? get_Events().get_Item(EVENT_DATASOURCECHANGED) : null);

		if (dataSrc == null)
			return;

		dataSrc.Invoke(this, e);
	}

	/** <p>Raises the DisplayMemberChanged event.</p> */
	protected void OnDisplayMemberChanged(EventArgs e) {

		eventHandler disPMem = (eventHandler) (get_Events().get_Item(
				EVENT_DISPLAYMEMBERCHANGED) instanceof eventHandler ? get_Events()
				.get_Item(EVENT_DISPLAYMEMBERCHANGED)
				: null);

		if (disPMem == null)
			return;
		disPMem.Invoke(this, e);
	}

	/** <p>Fires when SelectedIndex of the component gets changed.</p> */
	protected void  OnSelectedIndexChanged(EventArgs e) {

		if (changingLinkedSelection)
			return;

		OnSelectedValueChanged(EventArgs.Empty);
	}

	/** <p>Raises the ValueMemberChanged event</p> */
	protected void OnValueMemberChanged(EventArgs e) {

		eventHandler valuMem = (eventHandler) (get_Events().get_Item(
				EVENT_VALUEMEMBERCHANGED) instanceof eventHandler ? get_Events()
				.get_Item(EVENT_VALUEMEMBERCHANGED)
				: null);

		if (valuMem == null)
			return;

		valuMem.Invoke(this, e);
	}
	/** <p>Raises the SelectedValueChanged event.</p> */
	protected void OnSelectedValueChanged(EventArgs e) {
		
		eventHandler selValChg = (eventHandler) (get_Events().get_Item(
			EVENT_SELECTEDVALUECHANGED) instanceof eventHandler ? get_Events()
			.get_Item(EVENT_SELECTEDVALUECHANGED)
			: null);

		if (selValChg == null)
			return;

		selValChg.Invoke(this, e);
	}

	/** <p>To recollect the data of the unique object to display it inside the
	 * component, whenever changes occur.</p> 
	 * @param index <p> A zero-based index of the item to retrieve text for. </p>*/
	protected abstract void RefreshItem(int index);

	/** <p>When the data source is disposed,
	 * this method disconnects this control from its data source.</p> */
	public void DataSourceDisposed(Object sender, EventArgs e) {
		// Drops source and display member, unhooking the Disposed and manager handlers through
		// SetDataConnection.
		SetDataConnection(null, new BindingMemberInfo(""), true);
	}

	/** <p>Verifies the current DataSource and DisplayMember 
	 * and sets the DataSource for the ListControl.</p>
	 * @param newDataSource <p>The DataSource for the control.</p>
     *  @param newDisplayMember <p>The {@link BindingMemberInfo} which
     *  describes the list of the DataSource to bind to, and the property of
     *  an item in the list to display.</p>
     *  @param force <p>Indicates that the update should be
     *  performed even if DataSource and DisplayMember are the same. </p>
	 */
	public void SetDataConnection(Object newDataSource,
			BindingMemberInfo newDisplayMember, boolean force) {
		boolean newDataSourceDifferent = false;
		boolean newDisplayMemberDifferent = false;

		CurrencyManager newDataManager = null;

		// Reference comparison: an equal but distinct data source counts as different.
		newDataSourceDifferent = (dataSource == newDataSource ? true : false) == false;

		// A null current display member always counts as different.
		if (displayMember != null) {
			if (displayMember.Equals(newDisplayMember))
				newDisplayMemberDifferent = false;
			else
				newDisplayMemberDifferent = true;
		} else
			newDisplayMemberDifferent = true;

		if (force || newDataSourceDifferent || newDisplayMemberDifferent) {
			// Disposed is unhooked from the old source before the fields change, so only the
			// current source can disconnect this control. The removed handler is built fresh with
			// the same target and method as the added one.
			if ((dataSource instanceof IComponent ? (IComponent) dataSource : null) != null) {
				 		
					((IComponent)dataSource).remove_Disposed_IComponent(
							new eventHandler(this, 
									MethodInfo.GetMethodInfo(this, "DataSourceDisposed",
											new Class[] { 
												 Object.class ,
												 EventArgs.class }) ));
			}
			dataSource = newDataSource;
			displayMember = newDisplayMember;
			if ((dataSource instanceof IComponent ? (IComponent) dataSource : null) != null) {
				 	((IComponent)dataSource).add_Disposed_IComponent(
							new eventHandler(this, 
									MethodInfo.GetMethodInfo(this, "DataSourceDisposed",
											new Class[] { 
												 Object.class ,
												 EventArgs.class }) ));
			}
			newDataManager = null;
			// No manager is requested without a binding context, or for a null or DBNull source.
			// dataManager then becomes null.
			if (newDataSource != null && get_BindingContext() != null
					&& newDataSource != Convert.DBNull_2) {
				if (newDisplayMember != null) {
					newDataManager = (CurrencyManager) get_BindingContext()
							.get_Item(newDataSource,
									newDisplayMember.get_BindingPath());
				} else {
					newDataManager = (CurrencyManager) get_BindingContext()
							.get_Item(newDataSource);
				}

			}
			// Handlers move only when the manager actually changes, so repeated calls with the
			// same manager do not stack them.
			if (dataManager != newDataManager) {
				if (dataManager != null) {
					dataManager.remove_ItemChanged(new ItemChangedEventHandler(this, 
							MethodInfo.GetMethodInfo(this,  
									"DataManager_ItemChanged",
									new Class[] { 
										 Object.class ,
										 ItemChangedEventArgs.class }) ));
					
					dataManager.remove_PositionChanged(new eventHandler(this, 
							MethodInfo.GetMethodInfo(this,
									"DataManager_PositionChanged",
									new Class[] { 
										 Object.class ,
										 EventArgs.class }) ));
				}
				dataManager = newDataManager;

				if (dataManager != null) {
										
					dataManager.add_ItemChanged(new ItemChangedEventHandler(this, 
							MethodInfo.GetMethodInfo(this, "DataManager_ItemChanged",
									new Class[] { 
										 Object.class ,
										 ItemChangedEventArgs.class }) ));
					
					dataManager.add_PositionChanged(new eventHandler(this, 
							MethodInfo.GetMethodInfo(this, "DataManager_PositionChanged",
									new Class[] { 
										 Object.class ,
										 EventArgs.class }) ));
				}
			}

			// Reloads all items through the -1 path of DataManager_ItemChanged.
			if (dataManager != null
					&& (newDataSourceDifferent || newDisplayMemberDifferent || force)) {
				DataManager_ItemChanged(dataManager, new ItemChangedEventArgs(
						-1));
			}
		}

		// Change events fire after rebinding and only for a real change; force alone raises none.
		if (newDataSourceDifferent)
			OnDataSourceChanged(EventArgs.Empty);
		if (newDisplayMemberDifferent)
			OnDisplayMemberChanged(EventArgs.Empty);
	}

	/** <p>Sets the objects collection for {@link ListControl}.</p> 
	 * @param newItems <p> An {@link IList} specifying the items collection 
	 * of the {@link ListControl}. </p>*/
	protected abstract void SetItemsCore(IList newItems);

	/** <p>Sets the item at the given index; does nothing by default.</p> 
	 * @param index <p> The index of the item.</p>
	 * @param value <p> The new item.</p>
	 */
	protected  void SetItemCore(int index, Object value) {
			}
	
	protected String getClassName(){
		String classname ="";
 	    AppDomain domain = AppDomain.get_CurrentDomain();	  	 
		classname = domain.get_SetupInformation().get_ApplicationName();		
		return classname;
	}
}
