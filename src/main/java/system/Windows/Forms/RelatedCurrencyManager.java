/*
 * Manages a child list taken from a list-typed property of the parent manager's current item. The
 * constructor resolves that property by name, subscribes to the parent's CurrentChanged and loads
 * the child list at once. Each later parent change replaces the data source and resets the
 * position. Property and list-name lookups insert this level's entries at the front and then defer
 * to the parent, so along a chain of related managers the root's entries end up first and the
 * deepest level's last.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.Collections.arrayList;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.SR;
import system.Type;
import system.eventHandler;
import system.exception;
import system.string;

public class RelatedCurrencyManager
    extends CurrencyManager
{

    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";
    public BindingManagerBase parentManager;
    public String dataField;
    public PropertyDescriptor fieldInfo;

    public RelatedCurrencyManager(BindingManagerBase parentManager, String dataField)
    {
        super(null);
        Object[] args = null;
        this.parentManager = parentManager;
        this.dataField = dataField;
        // The second argument to Find asks for a case-insensitive match against the parent's item
        // properties.
        fieldInfo = parentManager.GetItemProperties().Find(dataField, true);
        // Only a property whose type implements IList is accepted; a missing or non-list property
        // falls through to the ArgumentException below.
        if ((fieldInfo != null) && Type.GetType("System.Collections.IList,mscorlib", null).IsAssignableFrom(fieldInfo.get_PropertyType()))
        {
            finalType = fieldInfo.get_PropertyType();
            // The handler is bound by reflection to ParentManager_CurrentChanged(Object,
            // EventArgs); the Class objects for its two parameter types are looked up once and
            // cached in the static fields.
            parentManager.add_CurrentChanged(new eventHandler(this, MethodInfo.GetMethodInfo(this.getClass(), 
                    "ParentManager_CurrentChanged", new Class[]
                    {
                        objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                        eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass
                    })));
            // Runs the handler once, so the child list reflects the parent's current item before
            // any change arrives.
            this.ParentManager_CurrentChanged(parentManager, EventArgs.Empty);
            return;
        }
        args = new Object[1];
        args[0] = dataField;
        throw new ArgumentException(SR.GetString("RelatedListManagerChild", args));
    }

    /**
     * Gets the item properties of the related list.
     * @return
     */
    public PropertyDescriptorCollection GetItemProperties()
    {
        PropertyDescriptorCollection propDesColl = null;
        // Both accumulator lists start empty, and a null result becomes an empty collection, so
        // this overload never returns null.
        propDesColl = this.GetItemProperties(new arrayList(), new arrayList());
        if (propDesColl == null)
        {
            return new PropertyDescriptorCollection(null);
        }
        return propDesColl;
    }

    public PropertyDescriptorCollection GetItemProperties(arrayList dataSources, arrayList listAccessors)
    {
        // Both inserts go at index 0 before delegating, so each level puts its own entry ahead of
        // those already added by deeper levels.
        listAccessors.Insert(0, fieldInfo);
        dataSources.Insert(0, this.get_DataSource());
        return parentManager.GetItemProperties(dataSources, listAccessors);
    }

    public String GetListName()
    {
        String str = "";
        str = this.GetListName(new arrayList());
        // An empty name from the parent chain falls back to the base class's list name.
        if (string.get_Length(str) <= 0)
        {
            return super.GetListName();
        }
        return str;
    }

    public String GetListName(arrayList listAccessors)
    {
        listAccessors.Insert(0, fieldInfo);
        return parentManager.GetListName(listAccessors);
    }

    /**
     * Reloads the related list when the parent's current item changes.
     * @param sender
     * @param e
     */
    public void ParentManager_CurrentChanged(Object sender, EventArgs e)
    {
        int oldPosition = 0;
        CurrencyManager currencyManager = null;
        // The position is captured before the reload so it can be compared afterwards.
        oldPosition = listposition;
        try
        {
            // Pending edits are pushed back before the data source is swapped; a failure leaves
            // the data source unchanged and propagates.
            this.PullData();
        }
        catch (Exception ex1)
        {
            Exception wrapped = new exception(ex1);
            Exception error = wrapped;
            // The data source is left as it was so that the failed edit is not lost.
            throw ex1;
        }
        if ((parentManager instanceof CurrencyManager ? (CurrencyManager) parentManager : null) != null)
        {
            currencyManager = (CurrencyManager) parentManager;
            // When the parent has items, the current item's field value becomes the new list, and
            // the position resets to 0, or to -1 when that list is empty.
            if (currencyManager.get_Count() > 0)
            {
                this.SetDataSource(fieldInfo.GetValue(currencyManager.get_Current()));
                int ind;
                if (this.get_Count() <= 0)
                {
                    ind=-1;
                }
                else
                {
                    ind=0;
                }
                listposition=ind;
            }
            else
            {
                // On this path the parent's AddNew and CancelCurrentEdit run back to back, and the
                // child's data source and position are left as they were.
                currencyManager.AddNew();
                currencyManager.CancelCurrentEdit();
            }
        }
        else
        {
            // A parent that is not a CurrencyManager gets no count check; its current item is read
            // directly.
            this.SetDataSource(fieldInfo.GetValue(parentManager.get_Current()));
            int ind;
            if (this.get_Count() <= 0)
            {
                ind=-1;
            }
            else
            {
                ind=0;
            }
            listposition=ind;
        }
        // PositionChanged fires only on a real move, such as from 2 to 0, but CurrentChanged fires
        // after every reload.
        if (oldPosition != listposition)
        {
            this.OnPositionChanged(EventArgs.Empty);
        }
        this.OnCurrentChanged(EventArgs.Empty);
    }

    public CurrencyManager get_ParentManager()
    {
        // Returns null when the parent is some other kind of BindingManagerBase.
        return parentManager instanceof CurrencyManager ? (CurrencyManager) parentManager : null;
    }
    static Class objectClass;
    static Class eventArgsClass;

    /**
     * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so the callers need no
     * throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
