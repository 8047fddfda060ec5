/*
 * Keeps a current row over a list taken from a data source and keeps bound controls in step with
 * it through PushData and PullData. SetDataSource turns an array, IListSource or IList into the
 * list, sets the first position and subscribes List_ListChanged when the list reports changes.
 * Each position move goes through ChangeRecordState, which ends the current edit, may pull pending
 * values, sets listposition and then raises current-changed and position-changed events.
 * CurrencyManager_PushData recovers from a failed push by returning to lastGoodKnownRow or by
 * scanning with FindGoodRow. The flags pullingData, suspendChangeEvents and
 * suspendPushDataInCurrentChanged are shared across these calls to stop pushes during nested work.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.BrowsableAttribute;
import system.ComponentModel.IBindingList;
import system.ComponentModel.IEditableObject;
import system.ComponentModel.IListSource;
import system.ComponentModel.ITypedList;
import system.ComponentModel.ListChangedEventArgs;
import system.ComponentModel.ListChangedEventHandler;
import system.ComponentModel.ListChangedType;
import system.ComponentModel.ListSortDirection;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.Delegate;
import system.EventArgs;
import system.IndexOutOfRangeException;
import system.Int32;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Reflection.PropertyInfo;
import system.SR;
import system.Type;
import system.array;
import system.exception;
import system.math;
import system.string;

/**
 *The System.Windows.Forms.CurrencyManager is responsible for managing a list of data-bound objects, and keeping those objects in sync with the view. The current item of a CurrencyManager is simply the current object from the list that is data-bound to the form.
 *
 *The indexer of the System.Windows.Forms.CurrencyManager lets you get or set one of the data-bound items.
 */
public class CurrencyManager extends BindingManagerBase
{
    public static final String AN_iNET = "system.windows.forms";

    /**
     * The object last passed to SetDataSource; an equal new value makes SetDataSource return
     * without rebuilding anything.
     */
    public Object dataSource;
    /**
     * List resolved from dataSource; it is null until a source that is, or yields, an IList has
     * been set.
     */
    public IList list;
    /**
     * Result of the last UpdateIsBinding: true only when the list is non-empty, shouldBind is set
     * and listposition is not -1.
     */
    public boolean bound;
    /**
     * Cleared by SuspendBinding and set again by ResumeBinding; UpdateIsBinding never reports
     * binding while it is false.
     */
    public boolean shouldBind;
    /**
     * True while CurrencyManager_PullData runs, so a push triggered from inside the pull returns
     * false at once instead of overwriting the values being read.
     */
    public boolean pullingData;
    /**
     * Set only around EndCurrentEdit in ChangeRecordState; while set, OnCurrentChanged does
     * nothing and an index -1 item change does not push data.
     */
    public boolean suspendChangeEvents;
    /**
     * Set for the duration of List_ListChanged's switch so OnCurrentChanged skips its push; the
     * reset item change sent afterwards does the push instead.
     */
    public boolean suspendPushDataInCurrentChanged;
    /**
     * Row whose last push succeeded, or -1 when none is known; CurrencyManager_PushData returns
     * here after a failed push, and UpdateLastGoodKnownRow shifts it as rows move.
     */
    public int lastGoodKnownRow;
    public ItemChangedEventHandler onItemChanged;
    /**
     * Shared event with index -1, meaning the whole list; OnItemChanged treats -1 as a request to
     * push the current row.
     */
    public ItemChangedEventArgs resetEvent;
    /**
     * Runtime type of the bound array or list, read by GetItemProperties and GetListName.
     */
    protected Type finalType;

     /**
      * Index of the current row, or -1 when there is no current row.
      */
     protected int listposition = -1;
     /**
      * Defaults are set before SetDataSource because it may call OnItemChanged and
      * UpdateIsBinding, which read resetEvent, shouldBind and lastGoodKnownRow.
      */
     public CurrencyManager(Object dataSource)
     {
         bound = false;
         shouldBind = true;
         lastGoodKnownRow = -1;
         resetEvent = new ItemChangedEventArgs(-1);
         SetDataSource(dataSource);
     }

     /**
      * Resource keys that SR.GetString turns into exception messages.
      */
     static final String ListManagerEmptyList = "ListManagerEmptyList";
     static final String ListManagerSetDataSource = "ListManagerSetDataSource";
     static final String ListManagerNoValue = "ListManagerNoValue";
     static final String DataBindingPushDataException = "DataBindingPushDataException";
     static final String ListManagerBadPosition = "ListManagerBadPosition";

     public CurrencyManager(Object dataSource, String propertyName)
     {
     }
    @Override
    public Type get_BindType()
    {
        return finalType;
    }
    @Override
    public boolean get_IsBinding()
    {
        return bound;
    }
    /**
     * Picks the first source that can describe the row properties: the element type of an array,
     * the list's ITypedList, a typed Item indexer, and finally the first item in the list.
     */
    @Override
    public PropertyDescriptorCollection GetItemProperties()
    {
        // Finding finalType assignable to System.Array means the source was an array, so its
        // element type describes each row.
        Type type = Type.GetType("System.Array,mscorlib", null);
        Attribute[] filter = null;
        if (type.IsAssignableFrom(finalType))
            return TypeDescriptor.GetProperties(finalType.GetElementType());
        ITypedList typedList = list instanceof ITypedList ? ((ITypedList)list) : null;
        if (typedList != null)
        {
            return typedList.GetItemProperties_ITypedList(null);
        }

        // An Item property typed Object, or with no type, says nothing about the rows, so the loop
        // stops and the first-item fallback is used; reflection errors also fall through to that
        // fallback.
        try
        {
            PropertyInfo[] itemPropertyInfos = finalType.GetProperties();
            for (int i = 0; i < itemPropertyInfos.length; i++)
            {
                if (string.Equals("Item", itemPropertyInfos[i].get_Name()))
                {
                    if (itemPropertyInfos[i].get_PropertyType() == null || Objectpeer.Equals(Type.GetType("System.Object,mscorlib", null), itemPropertyInfos[i].get_PropertyType()))
                        break;
                    //Gets all the properties of the type that are specified by filter.
                    filter = new Attribute[]{new BrowsableAttribute(true)};
                    return TypeDescriptor.GetProperties(itemPropertyInfos[i].get_PropertyType(), filter);
                }
            }
        }
        catch (Exception  exception)
        {
        }
        // With an empty list there is no item to inspect, so an empty collection is returned;
        // otherwise only properties marked Browsable(true) on item 0 are returned.
        if (get_List().get_Count_ICollection() <= 0)
            return new PropertyDescriptorCollection(null);
        filter = new Attribute[]{new BrowsableAttribute(true)};
        return TypeDescriptor.GetProperties(get_List().get_Item_IList(0), filter);
    }
    public Object get_DataSource()
    {
        return dataSource;
    }
    public int get_Count()
    {
        if (list != null)
        {
            return list.get_Count_ICollection();
        }
        return 0;
    }
    /**
     * With no current row the position is -1, so get_Item throws IndexOutOfRangeException instead
     * of returning null.
     */
    public Object get_Current()
    {
        return get_Item(get_Position());
    }
    public IList get_List()
    {
        return list;
    }
    public int get_Position()
    {
        return listposition;
    }
    /**
     * Does nothing while there is no current row; otherwise clamps the value into range, e.g. with
     * 5 rows 9 becomes 4 and -3 becomes 0, then moves and pushes the new row.
     */
    public void set_Position(int value)
    {
        if (listposition == -1)
            return;
        if (value < 0)
            value = 0;
        int count = list.get_Count_ICollection();
        if (value >= count)
            value = count - 1;
        // True when the position would not change; it is passed negated, so setting the same
        // position ends the edit but skips pulling data and the current-changed event.
        boolean changingPositions = listposition == value;
        ChangeRecordState(value, changingPositions == false, true, true, true);
        CurrencyManager_PushData();
    }
    /**
     * Only an IBindingList can add rows; the new row is taken to be the last one, and the edit is
     * ended only if the current row is not already last, e.g. position 2 in 3 rows moves to 3 with
     * the edit ended.
     */
    @Override
    public void AddNew()
    {
        IBindingList bindList = list instanceof IBindingList ? ((IBindingList)list) : null;
        if (bindList != null)
        {
            bindList.AddNew_IBindingList();
            ChangeRecordState(list.get_Count_ICollection() - 1, true, !(get_Position() == list.get_Count_ICollection() - 1), true, true);
        }
        else
        {
            throw new NotSupportedException();
        }
    }
    /**
     * Undoes the edit on the current item when it is an IEditableObject, then signals a change at
     * the current index, which pushes the restored values back to the controls.
     */
    @Override
    public void CancelCurrentEdit()
    {
        Object item = null;
        if (get_Count() <= 0)
            return;
        item = list.get_Item_IList(get_Position());
        IEditableObject editObject = item instanceof IEditableObject ? (IEditableObject)item : null;
        if (editObject != null)
        {
            editObject.CancelEdit_IEditableObject();
        }
        OnItemChanged(new ItemChangedEventArgs(get_Position()));
    }
    /**
     * Throws when there is no source, no list or no rows.
     */
    public void CheckEmpty()
    {
        if (dataSource == null || list == null || list.get_Count_ICollection() == 0)
        {
            throw new InvalidOperationException(SR.GetString(ListManagerEmptyList));
        }
    }
    /**
     * Data is pulled from the controls before EndEdit so the pending values are in the item when
     * its edit is committed; an empty list or a plain item returns early.
     */
    @Override
    public void EndCurrentEdit()
    {
        Object obj = null;
        if (get_Count() <= 0)
            return;
        CurrencyManager_PullData();
        obj = list.get_Item_IList(get_Position());
        IEditableObject iObject = obj instanceof IEditableObject ? (IEditableObject)obj :null;
        if (iObject == null)
            return;
        iObject.EndEdit_IEditableObject();
        return;
    }
    /**
     * Copies the given descriptors into an array for ITypedList; lists that are not typed give an
     * empty name.
     */
    public String GetListName(arrayList arrayList)
    {
        PropertyDescriptor[] descriptorArray = null;
        ITypedList typedList = list instanceof ITypedList ? ((ITypedList)list) : null;
        if (typedList == null)
        {
            return "";
        }
        descriptorArray = new  PropertyDescriptor[arrayList.get_Count()];
        arrayList.CopyTo(new array(descriptorArray), 0);
        return typedList.GetListName_ITypedList(descriptorArray);
    }

    /**
     * Pushes the new current row, begins an edit on it and then informs listeners.
     */
    public void OnCurrentChanged(EventArgs e)
    {
        if (suspendChangeEvents)
        {
            return;
        }
        // Saved before the push, because CurrencyManager_PushData overwrites lastGoodKnownRow.
        int oldRow = lastGoodKnownRow;
        boolean positionMoved = false;
        if (!suspendPushDataInCurrentChanged)
        {
            positionMoved = CurrencyManager_PushData();
        }
        if (get_Count() > 0)
        {
            Object item = list.get_Item_IList(get_Position());
            IEditableObject editable = item instanceof IEditableObject ? (IEditableObject)item : null;
            if (editable != null)
            {
                editable.BeginEdit_IEditableObject();
            }
        }
        try
        {
            // Listeners are told when the push left the position alone, or when it moved the
            // position away from a previously known good row; a move made by FindGoodRow with no
            // prior good row raises nothing.
            if ((onCurrentChangedHandler != null) && (!positionMoved))
            {
                onCurrentChangedHandler.Invoke(this, e);
            }
            else
            if (onCurrentChangedHandler != null && positionMoved && (oldRow != -1))
            {
                onCurrentChangedHandler.Invoke(this, e);
            }
        }
        catch (Exception exception)
        {
            throw new exception(exception);
        }
    }
    /**
     * Pushes data when the change concerns the current row, or the whole list (index -1) while the
     * position is in range and change events are not suspended, then raises ItemChanged.
     */
    public void OnItemChanged(ItemChangedEventArgs e)
    {
        boolean dpChanged = false;
        int index = e.get_Index();
        if (index == listposition || (index == -1 && get_Position() < get_Count() && (!suspendChangeEvents)))
        {
            dpChanged = CurrencyManager_PushData();
        }
        try
        {
            if (onItemChanged != null)
            {
                onItemChanged.Invoke(this, e);
            }
        }
        catch (Exception exception)
        {
            throw new exception(exception);
        }
        // A push that fell back to another row has moved the position, so position listeners are
        // told after the item listeners.
        if (!dpChanged)
            return;


        OnPositionChanged(EventArgs.Empty);
    }

    public void OnPositionChanged(EventArgs e)
    {
        try
        {
            if (onPositionChangedHandler != null)
            {
                onPositionChangedHandler.Invoke(this, e);
            }
        }
        catch (Exception exception)
        {
            throw new exception(exception);
        }
    }
    /**
     * Runs the change handler with enum value 0 and index -1, which List_ListChanged treats as a
     * reset: the position is clamped and a reset item change is raised.
     */
    public void Refresh()
    {
        List_ListChanged(list, new ListChangedEventArgs( (ListChangedType)system.Enum.GetEnum("System.ComponentModel.ListChangedType" + ",system", 0L),
                -1));
    }

    /**
     * Removes the row from the list only; the position is adjusted later by List_ListChanged if
     * the list reports the removal.
     */
    public void RemoveAt(int index)
    {
        this.list.RemoveAt_IList(index);
    }

    /**
     * Forgets the last good row, and does nothing more if binding is not suspended; otherwise
     * restarts at row 0, or -1 for an empty list.
     */
    public void ResumeBinding()
    {
        int ip = 0;
        lastGoodKnownRow = -1;
        try
        {
            if (shouldBind)
                return;
            shouldBind = true;
            if (list != null && list.get_Count_ICollection() != 0)
                ip = 0;
            else
                ip = -1;

            this.listposition = ip;
            UpdateIsBinding();
            return;
        }
        catch(Exception exception)
        {
            // On failure binding is switched off again so the manager is not left half resumed,
            // and the error is rethrown wrapped.
            shouldBind = false;
            UpdateIsBinding();
            throw new exception(exception);
        }
    }

    /**
     * Forgets the last good row and clears shouldBind; UpdateIsBinding then moves the position to
     * -1 and updates every binding.
     */
    public void SuspendBinding()
    {
        lastGoodKnownRow = -1;
        if (!shouldBind)
            return;
        shouldBind = false;
        UpdateIsBinding();
    }

    public void UpdateIsBinding()
    {
        UpdateIsBinding(false);
    }

    /**
     * Recomputes whether binding is active and, on a change or when forced, resets the position,
     * updates each Binding and raises a reset item change; a null list leaves everything as it is.
     */
    public void UpdateIsBinding(boolean force)
    {
        int newPosition = 0;
        boolean newIsBinding = false;
        if (list != null && list.get_Count_ICollection() > 0 && shouldBind)
            newIsBinding = listposition != -1;
        else
            newIsBinding = false;
        if (list == null)
            return;
        if (bound != newIsBinding || force)
        {
            // bound is set before ChangeRecordState so that moving to -1 while unbinding does not
            // trip its out-of-range check, which applies only while bound.
            bound = newIsBinding;
            if (newIsBinding == false)
                newPosition = -1;
            else
                newPosition = 0;
            // Becoming bound always moves to row 0 and runs validation; unbinding moves to -1
            // without pulling data, e.g. a list of 3 at row 2 being suspended ends the edit and
            // goes to -1.
            ChangeRecordState(newPosition, bound, get_Position() != newPosition, true, false);
            int bindingCount = get_Bindings().get_Count();
            for (int i = 0; i < bindingCount; i++)
                get_Bindings().get_Item(i).UpdateIsBinding();
            OnItemChanged(resetEvent);
        }
    }

    /**
     * Adds the handler to the ItemChanged multicast delegate.
     */
    public void add_ItemChanged(ItemChangedEventHandler onItemChanged)
    {
        this.onItemChanged = (ItemChangedEventHandler)Delegate.Combine(this.onItemChanged, onItemChanged);
    }

    public void remove_ItemChanged(ItemChangedEventHandler onItemChanged)
    {
        this.onItemChanged = (ItemChangedEventHandler)Delegate.Remove(this.onItemChanged, onItemChanged);
    }
    /**
     * An IBindingList decides through AllowNew; other lists allow adding only when they are
     * neither read-only nor fixed-size, and no list allows nothing.
     */
    public boolean get_AllowAdd()
    {
        IBindingList bindingList = (list instanceof IBindingList ? (IBindingList)list : null);
        if (bindingList != null)
            return bindingList.get_AllowNew_IBindingList();
        if (list == null)
            return false;
        return !list.get_IsReadOnly_IList() && !list.get_IsFixedSize_IList();
    }
    /**
     * Editing needs only a writable list, since it does not change the list size.
     */
    public boolean get_AllowEdit()
    {
        IBindingList bindingList = (list instanceof IBindingList ? (IBindingList)list : null);
        if (bindingList != null)
            return bindingList.get_AllowEdit_IBindingList();
        if (list != null)
            return !list.get_IsReadOnly_IList();
        else
            return false;
    }
    /**
     * Same rule as get_AllowAdd, but an IBindingList decides through AllowRemove.
     */
    public boolean get_AllowRemove()
    {
        IBindingList bindingList = (list instanceof IBindingList ? ((IBindingList)list) : null);
        if (bindingList != null)
            return bindingList.get_AllowRemove_IBindingList();
        if (list == null)
            return false;
        return !list.get_IsReadOnly_IList() && !list.get_IsFixedSize_IList();
    }
    /**
     * Replaces the bound source: an equal source is ignored, otherwise the old list is
     * unsubscribed and cleared before the new source is resolved.
     */
    public void SetDataSource(Object newDataSource)
    {
        Object obj = null;
        Object[] objectArray = null;
        if (Objectpeer.Equals(dataSource, newDataSource))
        {
            return;
        }
        // Assigned before validation, so after either exception dataSource holds the rejected
        // value and list and finalType are null.
        dataSource = newDataSource;
        UnwireEvents(list);
        list = null;
        finalType = null;
        obj = newDataSource;
        if ((obj instanceof array ? ((array)obj) : null) != null)
        {
            // The array's own type is recorded here, so the IList branch keeps it rather than
            // recording the type again.
            finalType = Objectpeer.GetType(obj);
            obj = ((array)obj);
        }
        // An IListSource is replaced by the list it provides, and that list is what gets bound.
        if ((obj instanceof IListSource ? ((IListSource)obj) : null) != null)
        {
            obj = ((IListSource)obj).GetList_IListSource();
        }
        if ((obj instanceof IList ? ((IList)obj) : null) != null)
        {
            if (finalType == null)
            {
                finalType = Objectpeer.GetType(obj);
            }
            list = ((IList)obj);
            WireEvents(list);
            // A non-empty list starts at row 0 and an empty one at -1, before listeners are told
            // and binding state is recomputed.
            if (list.get_Count_ICollection() > 0)
                listposition = 0;
            else
                listposition = -1;
            OnItemChanged(resetEvent);
            UpdateIsBinding();
        }
        else
        {
            // A null source throws ArgumentNullException; any other value that does not lead to an
            // IList throws ArgumentException naming its type.
            if (obj == null)
            {
                throw new ArgumentNullException("dataSource");
            }
            else
            {
                objectArray = new Object[1];
                objectArray[0] = Objectpeer.GetType(obj).get_FullName();
                throw new ArgumentException(SR.GetString(ListManagerSetDataSource, objectArray), "dataSource");
            }
        }
    }

    /**
     * Indices outside 0 to count-1, including -1, throw IndexOutOfRangeException with the index in
     * the message.
     */
    public Object get_Item(int index)
    {
        Object[] args = null;
        if (index >= 0 && index < list.get_Count_ICollection())
        {
            return list.get_Item_IList(index);
        }
        args = new Object[1];
        args[0] = Int32.ToString(index);
        throw new IndexOutOfRangeException(SR.GetString(ListManagerNoValue, args));
    }
    /**
     * Same range rule as get_Item; the value is written straight into the list.
     */
    public void set_Item(int index, Object value)
    {
        Object[] args = null;
        if (index >= 0 && index < list.get_Count_ICollection())
        {
            list.set_Item_IList(index, value);
            return;
        }
        args = new Object[1];
        args[0] = Int32.ToString(index);
        throw new IndexOutOfRangeException(SR.GetString(ListManagerNoValue, args));
    }

    /**
     * Moves the current row: ends the old edit, optionally pulls data, sets the position, then
     * raises current-changed if validating and position-changed if the index differs and
     * firePositionChange is set.
     */
    public void ChangeRecordState(int newPosition, boolean validating,
            boolean endCurrentEdit, boolean firePositionChange,  boolean pullData)
    {
        int oldPosition = 0;
        boolean posChanged = false;
        // An empty list only allows -1, which is stored without ending edits or raising events.
        if (newPosition == -1 && list.get_Count_ICollection() == 0)
        {
            listposition = -1;
            return;
        }
        // Out-of-range targets are rejected only while bound, so unbinding can still move to -1.
        if (newPosition < 0 || newPosition >= get_Count())
        {
            if (get_IsBinding())
                throw new IndexOutOfRangeException(SR.GetString(ListManagerBadPosition));
        }
        oldPosition = listposition;
        if (endCurrentEdit)
        {
            // Change events are suspended during EndCurrentEdit so the current-changed and index
            // -1 item-change handling does not push data while the edit is being closed.
            suspendChangeEvents = true;
            try
            {
                EndCurrentEdit();
            }
            finally
            {
                suspendChangeEvents = false;
            }
        }
        // Pulling happens before listposition changes, so pending values are written to the row
        // being left.
        if(validating && pullData)
            CurrencyManager_PullData();
        listposition = newPosition;
        if (validating)
            OnCurrentChanged(EventArgs.Empty);
        posChanged = oldPosition != listposition;
        if (posChanged && firePositionChange)
            OnPositionChanged(EventArgs.Empty);
    }

    /**
     * Pushes the current row and returns whether the position had to move to do it; it always
     * returns false while data is being pulled.
     */
    public boolean CurrencyManager_PushData()
    {
        int oldPosition = 0;
        if (pullingData)
        {
            return false;
        }
        oldPosition = listposition;
        // With no known good row a failed push scans from row 0 via FindGoodRow, which may suspend
        // binding and throw.
        if (lastGoodKnownRow == -1)
        {
            try
            {
                PushData();
            }
            catch(Exception exception)
            {
                FindGoodRow();
            }
            lastGoodKnownRow = listposition;
            return listposition != oldPosition;
        }
        // With a known good row a failed push returns there and tries once more, e.g. row 4 fails,
        // last good is 2, position becomes 2 and true is returned; a second failure propagates.
        try
        {
            PushData();
        }
        catch(Exception exception)
        {
            listposition = lastGoodKnownRow;
            PushData();
        }
        lastGoodKnownRow = listposition;
        return listposition != oldPosition;
    }
    /**
     * The flag is cleared in finally so a failed pull does not block later pushes.
     */
    public void CurrencyManager_PullData()
    {
        pullingData = true;
        try
        {
            PullData();
        }
        finally
        {
            pullingData = false;
        }
    }
    /**
     * Tries each row from 0 and stays on the first whose push succeeds; when no row succeeds,
     * including an empty list, binding is suspended and an exception is thrown.
     */
    public void FindGoodRow()
    {
        int count = list.get_Count_ICollection();
        for (int i = 0; i < count; i++)
        {
            listposition = i;
            try
            {
                PushData();
            }
            catch (Exception exception)
            {
                // this row cannot be pushed, try the next one
                continue;
            }
            listposition = i;
            return;
        }
        SuspendBinding();
        throw new exception(SR.GetString(DataBindingPushDataException));
    }
    /**
     * Sorting is applied only when the list is an IBindingList that supports it; otherwise the
     * call is silently ignored.
     */
    public void SetSort(PropertyDescriptor property, ListSortDirection direction)
    {
        IBindingList bindingList = ((list instanceof IBindingList) ? (IBindingList)list : null);
        if (bindingList == null || !bindingList.get_SupportsSorting_IBindingList())
        {
            return;
        }
        bindingList.ApplySort_IBindingList(property, direction);
    }
    /**
     * Returns null when the list cannot sort.
     */
    public PropertyDescriptor GetSortProperty()
    {
        IBindingList bindingList = ((list instanceof IBindingList) ? (IBindingList)list : null);
        if (bindingList == null || !bindingList.get_SupportsSorting_IBindingList())
        {
            return null;
        }
        return bindingList.get_SortProperty_IBindingList();
    }
    /**
     * Returns the enum value 0 when the list cannot sort.
     */
    public ListSortDirection GetSortDirection()
    {
        IBindingList bindingList = ((list instanceof IBindingList) ? (IBindingList)list : null);
        if (bindingList == null || !bindingList.get_SupportsSorting_IBindingList())
        {
            return (ListSortDirection)system.Enum.GetEnum("System.ComponentModel.ListSortDirection" + ",system", 0L);
        }
        return bindingList.get_SortDirection_IBindingList();
    }
    /**
     * Returns the index of the first row whose property value equals key, or -1; a null key throws
     * and a null property returns -1 without scanning.
     */
    public int Find(PropertyDescriptor property, Object key, boolean keepIndex)
    {
        int i;
        Object obj;
        if (key == null)
        {
            throw new ArgumentNullException("key");
        }
        // Use the IBindingList Find if the following is true:
        // 1.  There is a valid property to search on.
        // 2.  The IList we are holding implements IBindingList.
        // 3.  The IBindingList supports the Searching feature.
        if (property != null)
        {
            IBindingList bindingList = (list instanceof IBindingList) ? (IBindingList)list : null;
            if (bindingList != null && bindingList.get_SupportsSearching_IBindingList())
            {
                return bindingList.Find_IBindingList(property, key);
            }
        }

        // We didn't use the IBindingList, do it ourselves; rip through the rows one by one, looking for the item in question.
        for (i = 0; property != null && i < list.get_Count_ICollection(); i++)
        {
            // The key is the value.  Start at row[0] to row[n] looking for a match.
            obj = property.GetValue(list.get_Item_IList(i));
            // Equality follows Objectpeer.Equals with the key as first argument.
            boolean areEqual = Objectpeer.Equals(key, obj);
            if (areEqual)
            {
                return i;
            }
        }

        return -1;
    }
    /**
     * Non-typed lists are named after finalType; typed lists supply their own name.
     */
    public String GetListName()
    {
        ITypedList typedList = list instanceof ITypedList ? ((ITypedList)list) : null;
        if (typedList == null)
        {
            return finalType.get_Name();
        }
        return typedList.GetListName_ITypedList(null);
    }
    // Handles change notifications from the bound list
    public void List_ListChanged(Object sender, ListChangedEventArgs e)
    {
        ListChangedType listChangedType = null;
        // The last good row is moved first so that pushes made while handling this change fall
        // back to an index that is valid after it, and binding is recomputed for the new row
        // count.
        UpdateLastGoodKnownRow(e);
        UpdateIsBinding();

        // Since the list may have been empty (causing listposition == -1), it is necessary update
        // the listposition to zero (if the list is still not empty).
        if (list.get_Count_ICollection() == 0)
        {
            // An empty list has no current row; listeners are told only for a reset with index -1.
            listposition = -1;

            // notify listeners that the list has been reset
            if (e.get_ListChangedType().value__ == 0/*ListChangedType.Reset*/ &&
                e.get_NewIndex() == -1)
            {
                OnItemChanged(resetEvent);
            }
            return;
        }

        // ChangeRecordState's current-changed pass must not push here; the reset item change
        // raised afterwards pushes the settled row once.
        suspendPushDataInCurrentChanged = true;
        try
        {
            listChangedType = e.get_ListChangedType();
        switch ((int) listChangedType.value__)
        {
            // Clamps the position into the new range, e.g. row 7 with 3 rows left becomes row 2.
            case 0:
                // Reset everything.
                // When first bound, the position is -1.  Sometimes the datasource is set
                // to another datasource which contains an empty list.  When this occurs
                // and the position is -1, we need to kick-start everybody by moving the
                // position to 0.
                if (listposition == -1 && list.get_Count_ICollection() > 0)
                    ChangeRecordState(0, true, false, true, false);
                else
                    ChangeRecordState(math.Min(listposition, list.get_Count_ICollection() - 1), true, false, true, false);

                UpdateIsBinding();
                OnItemChanged(resetEvent);
                break;
            case 1:
                // A row added at or before the current one shifts the current index by one to
                // follow the same item, e.g. NewIndex 1 with current row 2 moves to row 3.
                if ((e.get_NewIndex() <= listposition) && (listposition < list.get_Count_ICollection() - 1))
                {
                    // When the shift lands on the last row, the position event is held back here
                    // and raised below after the reset item change.
                    ChangeRecordState(listposition + 1, true, true, ((listposition != (list.get_Count_ICollection() - 2)) ? true : false), false);
                    UpdateIsBinding();
                    OnItemChanged(resetEvent);
                    if (listposition == list.get_Count_ICollection() - 1)
                    {
                        OnPositionChanged(EventArgs.Empty);
                    }
                }
                else
                {
                    // Otherwise the position is kept, except that a list that had no current row
                    // starts at row 0 without validating.
                    if (listposition == -1)
                    {
                        ChangeRecordState(0, false, false, true, false);
                    }
                    UpdateIsBinding();
                    OnItemChanged(resetEvent);
                }
                break;
            case 2:
                // Removing the current row keeps the same index, clamped to the new size, e.g. row
                // 4 of 4 remaining becomes row 3.
                if (e.get_NewIndex() == listposition)
                {
                    ChangeRecordState(math.Min(listposition, get_Count() - 1), true, false, true, false);
                    OnItemChanged(resetEvent);
                }
                else
                {
                    // A row removed before the current one shifts the current index back by one; a
                    // later removal only notifies.
                    if (e.get_NewIndex() < listposition)
                    {
                        ChangeRecordState(listposition - 1, true, false, true, false);
                        OnItemChanged(resetEvent);
                    }
                    else
                    {
                        OnItemChanged(resetEvent);
                    }
                }
                break;
            case 3:
                // When the current row is the one at OldIndex, the position follows it to
                // NewIndex; the edit is ended only if the position is still inside the list.
                if (e.get_OldIndex() == listposition)
                {
                    boolean endEdit = true;
                    if (get_Position() > -1 && get_Position() < list.get_Count_ICollection())
                    {
                        endEdit = true;
                    }
                    else
                    {
                        endEdit = false;
                    }
                    ChangeRecordState(e.get_NewIndex(), true, endEdit, true, false);
                }
                else
                {
                    // When a row moves from after the current one to at or before it, the current
                    // index moves up by one to keep the same item.
                    if ((e.get_OldIndex() > listposition) && (e.get_NewIndex() <= listposition))
                    {
                        boolean endEdit = true;
                        if (get_Position() > -1 && get_Position() < list.get_Count_ICollection())
                        {
                            endEdit = true;
                        }
                        else
                        {
                            endEdit = false;
                        }
                        ChangeRecordState(listposition + 1, true, endEdit, true, false);
                    }
                }
                OnItemChanged(resetEvent);
                break;
            case 4:
                // Only the row at NewIndex is reported; OnItemChanged pushes data only if that is
                // the current row.
                OnItemChanged(new ItemChangedEventArgs(e.get_NewIndex()));
                break;
            default:
                break;
        }
        }
        finally
        {
            // Cleared in finally so an exception does not leave later current-changed events
            // without their push.
            suspendPushDataInCurrentChanged = false;
        }
    }

    /**
     * Stops listening to the list's change notifications; list and position are left as they are.
     */
    public void Release()
    {
        UnwireEvents(list);
    }
    /**
     * The handler is built for List_ListChanged(Object, ListChangedEventArgs) under the same
     * condition as in WireEvents, so only lists that were subscribed are unsubscribed.
     */
    public void UnwireEvents(IList list)
    {
        IBindingList bindingList = (list instanceof IBindingList ? (IBindingList)list : null);
        if (bindingList != null && bindingList.get_SupportsChangeNotification_IBindingList())
        {
            bindingList.remove_ListChanged_IBindingList(new ListChangedEventHandler(this, MethodInfo.GetMethodInfo(
                    getClass(), "List_ListChanged", new Class[]{objectClass == null ? (objectClass = CurrencyManager.classForName("java.lang.Object")) :  objectClass,
                        listChangedEventArgsClass == null ? (listChangedEventArgsClass = CurrencyManager.classForName("system.ComponentModel.ListChangedEventArgs")) : listChangedEventArgsClass})));
        }
    }
    /**
     * Keeps lastGoodKnownRow pointing at the same item, or forgets it when it cannot; e.g. last
     * good row 3 with a row added at 1 becomes 4.
     */
    public void UpdateLastGoodKnownRow(ListChangedEventArgs e)
    {
        ListChangedType listChangedType = null;
        listChangedType = e.get_ListChangedType();
        switch((int) listChangedType.value__)
        {
            // Value 0 forgets the row, as for a reset.
            case 0:
                lastGoodKnownRow = -1;
                break;
            case 1:
                if (e.get_NewIndex() <= lastGoodKnownRow)
                {
                    lastGoodKnownRow += 1;
                }
                break;
            // The remembered row itself was removed, so it is forgotten.
            case 2:
                if (e.get_NewIndex() == lastGoodKnownRow)
                {
                    lastGoodKnownRow = -1;
                }
                break;
            case 3:
                if (e.get_OldIndex() == lastGoodKnownRow)
                {
                    lastGoodKnownRow = e.get_NewIndex();
                }
                break;
            // The remembered row's contents changed, so it may no longer push successfully and is
            // forgotten.
            case 4:
                if (e.get_NewIndex() == lastGoodKnownRow)
                {
                    lastGoodKnownRow = -1;
                }
                break;
            default:
                break;
        }//end of switch
    }
    /**
     * Subscribes List_ListChanged only when the list is an IBindingList that supports change
     * notification; other lists never update the position on their own.
     */
    public void WireEvents(IList list)
    {
        IBindingList bindingList = (list instanceof IBindingList ? (IBindingList)list : null);
        if (bindingList != null && bindingList.get_SupportsChangeNotification_IBindingList())
        {
            bindingList.add_ListChanged_IBindingList(new ListChangedEventHandler(this, MethodInfo.GetMethodInfo(
                    getClass(), "List_ListChanged", new Class[]{objectClass == null ? (objectClass = CurrencyManager.classForName("java.lang.Object")) :  objectClass,
                    listChangedEventArgsClass == null ? (listChangedEventArgsClass = CurrencyManager.classForName("system.ComponentModel.ListChangedEventArgs")) : listChangedEventArgsClass})));
        }
    }

    /**
     * Class objects for the handler signature, loaded on first use by classForName and then
     * reused.
     */
    static Class objectClass;
    static Class listChangedEventArgsClass;

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used inside expressions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException _ex)
        {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }
}
