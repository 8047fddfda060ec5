/*
 * Binds to a single property of the parent manager's current item rather than to a list. The
 * constructor starts from the parent's current item, resolves the named property, throws
 * ArgumentException when it is not found, subscribes to the parent's CurrentChanged and loads
 * once. On each parent change the pending edit is ended, the property value becomes the new data
 * source and CurrentChanged is raised. Lookups insert this level's entries at the front and then
 * defer to the parent.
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
import system.string;

public class RelatedPropertyManager
    extends PropertyManager
{

    public static final String AN_iNET = "system.windows.forms";
    public BindingManagerBase parentManager;
 
    public String dataField;
    public PropertyDescriptor fieldInfo; 

    public RelatedPropertyManager(BindingManagerBase parentManager, String dataField)
    {
        // The base constructor runs before the fields below are assigned, so parentManager and
        // fieldInfo are still null while it executes.
        super(parentManager.get_Current(),dataField);
        Object[] args = null;
        this.parentManager = parentManager;
        this.dataField = dataField;
        // Any property type is accepted here; only a name that is not found is rejected.
        fieldInfo = parentManager.GetItemProperties().Find(dataField, true);
        if (fieldInfo == null)
        {
            args = new Object[1];
            args[0] = dataField;
            throw new ArgumentException(SR.GetString("RelatedListManagerChild", args));
        }
        parentManager.add_CurrentChanged(new eventHandler(this, MethodInfo.GetMethodInfo(this.getClass(), 
                    "ParentManager_CurrentChanged", new Class[]
                    {
                        objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                        eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass
                    })));
        // Performs the first load, so the manager reflects the parent's current item right after
        // construction.
        this.ParentManager_CurrentChanged(parentManager, EventArgs.Empty);
    }

    /**
     * Gets the item properties of the related property.
     * @return
     */
    public PropertyDescriptorCollection GetItemProperties()
    {
        PropertyDescriptorCollection propDesColl = null;
        propDesColl = this.GetItemProperties(new arrayList(), new arrayList());
        if (propDesColl == null)
        {
            // A null result from the chain becomes an empty collection, so callers of this
            // overload never receive null.
            return new PropertyDescriptorCollection(null);
        }
        return propDesColl;
    }

    public PropertyDescriptorCollection GetItemProperties(arrayList dataSources, arrayList listAccessors)
    {
        dataSources.Insert(0, this.get_DataSource());
        listAccessors.Insert(0, fieldInfo);
        return parentManager.GetItemProperties(dataSources, listAccessors);
    }

    /**
     * Gets the list name, falling back to the base name when it is empty.
     * @return
     */
    public String GetListName()
    {
        // An empty name from the parent chain falls back to the base class's list name.
        String str = this.GetListName(new arrayList());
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
     * Reloads the property when the parent's current item changes.
     * @param sender
     * @param e
     */
    public void ParentManager_CurrentChanged(Object sender, EventArgs e)
    {
        // Pending edits are committed against the old item before the source is replaced.
        this.EndCurrentEdit();
        this.SetDataSource(fieldInfo.GetValue(parentManager.get_Current()));
        // OnCurrentChanged is overridden below and reads the parent's current item again, so the
        // data source is set twice on each parent change.
        this.OnCurrentChanged(EventArgs.Empty);
    }

    public Type get_BindType()
    {
        // The bound type is the declared property type, not the runtime type of the current value.
        return fieldInfo.get_PropertyType();
    }

    /**
     * Refreshes the data source from the parent's current item before raising CurrentChanged.
     * @param e
     */
    public void OnCurrentChanged(EventArgs e)
    {
        // Re-reading the parent's current item here keeps the data source in step whenever
        // CurrentChanged is raised on this manager.
        this.SetDataSource(fieldInfo.GetValue(parentManager.get_Current()));
        super.OnCurrentChanged(e);
    }

    static Class objectClass;
    static Class eventArgsClass;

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
