/*
 * Base class for the description collections: keeps an ordered list together with a hashtable
 * keyed by name and keeps the two in step through the insert, remove, set and clear hooks.
 * Subclasses supply the key through GetKey; a null key means the item is listed but not indexed,
 * and the default returns null for every item. Adding an item passes it to the SetParent hook with
 * the collection's owner, and removing it passes null. A key that is already indexed raises an
 * ArgumentException whose message names the kind of item.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.Collections.CollectionBase;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Type;
import system.string;

public abstract class ServiceDescriptionBaseCollection extends CollectionBase
{
    public static final String AN_iNET = "system.web.services";
    /**
     * Owner given at construction, passed to SetParent for each item added.
     */
    private Object parent;
    /**
     * Created on first use by get_Table, so a collection whose items have no keys never allocates
     * it.
     */
    private hashtable table;
    /**
     * Class objects cached on first use by GetDuplicateMessage, through loadClass.
     */
    static Class serviceDescriptionFormatExtensionClass;
    static Class operationMessageClass;
    static Class importClass;
    static Class messageClass;
    static Class messagePartClass;
    static Class operationClass;
    static Class operationBindingClass;
    static Class operationFaultClass;
    static Class operationFaultBindingClass;
    static Class portClass;
    static Class portTypeClass;
    static Class bindingClass;
    static Class serviceClass;

    ServiceDescriptionBaseCollection(Object parentvalue)
    {
        parent = parentvalue;
    }
    
    protected IDictionary get_Table()
    {
        if (table == null)
            table = new hashtable();
        return table;
    }
    
    /**
     * Runs after an insert or set. A keyed item goes into the table; if the table rejects the key
     * and an entry already exists under it, the error is rethrown with a duplicate message,
     * otherwise the original exception is rethrown. SetParent runs only when no exception
     * occurred.
     */
    private void AddValue(Object obj)
    {
        String key = GetKey(obj);
        if (key != null)
        {
            try
            {
                get_Table().Add_IDictionary(key, obj);
                
            }
            catch(ArgumentException e)
            {
                // This lookup tells a duplicate key apart from other argument failures from the
                // table.
                if (get_Table().get_Item_IDictionary(key) != null)
                {
                    // The new exception takes the caught exception's inner exception, not the
                    // caught exception itself, as its cause.
                    throw new ArgumentException(GetDuplicateMessage(obj.getClass(), key), e.get_InnerException());
                }
                else
                {
                    throw e;
                }
            }
        }
        SetParent(obj, parent);
    }

    
    /**
     * Matches the exact runtime class with ==, so a subclass of Message, for example, does not get
     * the message text and falls through to the generic one. Each class is loaded only when its
     * check is reached, and a missing class surfaces as NoClassDefFoundError from loadClass.
     */
    private static String GetDuplicateMessage(Class type, String elementname)
    {

            Object tempobjs[];
            
            if (type == (serviceDescriptionFormatExtensionClass==null ?
                        serviceDescriptionFormatExtensionClass =
                        loadClass("system.Web.Services.Description.ServiceDescriptionFormatExtension"):
                        serviceDescriptionFormatExtensionClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one format extension named '{0}' was specified. Each format extension must have a unique name.", tempobjs);
            }
            if( type == (operationMessageClass==null ?
                        operationMessageClass =
                        loadClass("system.Web.Services.Description.OperationMessage"):
                        operationMessageClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one operation message named '{0}' was specified. Each operation message must have a unique name.", tempobjs);
            }
            if( type == ( importClass==null ?
                        importClass =
                        loadClass("system.Web.Services.Description.Import"):
                        importClass) )
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one import named '{0}' was specified. Each import must have a unique name.", tempobjs);
            }
            if( type == (messageClass==null ?
                        messageClass =
                        loadClass("system.Web.Services.Description.Message"):
                        messageClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one message named '{0}' was specified. Each message must have a unique name.", tempobjs);
            }
            if( type == (portClass==null ?
                        portClass =
                        loadClass("system.Web.Services.Description.Port"):
                        portClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one port named '{0}' was specified. Each port must have a unique name.", tempobjs);
            }
            if( type == (portTypeClass==null ?
                        portTypeClass =
                        loadClass("system.Web.Services.Description.PortType"):
                        portTypeClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one port type named '{0}' was specified. Each port type must have a unique name.", tempobjs);
            }
            if( type == (bindingClass==null ?
                        bindingClass=
                        loadClass("system.Web.Services.Description.Binding"):
                        bindingClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one binding named '{0}' was specified. Each binding must have a unique name.", tempobjs);
            }
            if( type == (serviceClass==null ?
                        serviceClass=
                        loadClass("system.Web.Services.Description.Service"):
                        serviceClass) )
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one service named '{0}' was specified. Each service must have a unique name.", tempobjs);
            }
            if( type == (messagePartClass==null ?
                        messagePartClass=
                        loadClass("system.Web.Services.Description.MessagePart"):
                        messagePartClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one message part named '{0}' was specified. Each message part must have a unique name.", tempobjs);
            }
            if( type == (operationBindingClass==null?
                        operationBindingClass=
                        loadClass("system.Web.Services.Description.OperationBinding"):
                        operationBindingClass) )
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one operation binding named '{0}' was specified. Each operation binding must have a unique name.", tempobjs);
            }
            if( type == (operationFaultBindingClass==null?
                        operationFaultBindingClass=
                        loadClass("system.Web.Services.Description.FaultBinding"):
                        operationFaultBindingClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one fault binding named '{0}' was specified. Each fault binding must have a unique name.", tempobjs);
            }
            if( type == (operationClass ==null?
                        operationClass =
                        loadClass("system.Web.Services.Description.Operation"):
                        operationClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one operation named '{0}' was specified. Each operation must have a unique name.", tempobjs);
            }
            if( type == (operationFaultClass==null?
                        operationFaultClass =
                        loadClass("system.Web.Services.Description.OperationFault"):
                        operationFaultClass))
            {
                tempobjs = new Object[1];
                tempobjs[0] = elementname;
                return string.Format("More than one operation fault named '{0}' was specified. Each operation fault must have a unique name.", tempobjs);
            }

            // Fallback for any other type: the class name, passed through Type.Convert, fills both
            // {0} places in the message.
            tempobjs = new Object[2];
            tempobjs[0] = Type.Convert(type.getName(),false);
            tempobjs[1] = elementname;
            return string.Format("More than one {0} named '{1}' was specified. Each {0} must have a unique name.", tempobjs);
        
    }
    
    /**
     * Default: no key, so base-class items are never indexed or checked for duplicates.
     */
    protected String GetKey(Object obj)
    {
        return null;
    }
    
    /**
     * Walks the items from last to first, dropping each key from the table and clearing each
     * parent; the list itself is not changed here.
     */
    protected void OnClear()
    {
        for (int i = get_List().get_Count_ICollection() - 1; i >= 0; i--)
            RemoveValue(get_List().get_Item_IList(i));
    }
    protected void OnInsertComplete(int index,Object obj)
    {
        AddValue(obj);
    }
    protected void OnRemove(int index,Object obj)
    {
            RemoveValue(obj);
    }

    /**
     * The old value is unindexed before the new one is added, so replacing an item with another
     * that has the same key does not count as a duplicate.
     */
    protected void OnSet(int index,Object oldValue,Object newValue)
    {
        RemoveValue(oldValue);
        AddValue(newValue);
    }
    /**
     * Mirrors AddValue: the key is dropped if there is one, and the parent is always reset to
     * null.
     */
    private void RemoveValue(Object obj)
    {
        String keyvalue = GetKey(obj);
        if (keyvalue != null)
            get_Table().Remove_IDictionary(keyvalue);
        SetParent(obj, null);
    }

    /**
     * No-op hook; subclasses override it to attach or detach children.
     */
    protected void SetParent(Object child,Object parent)
    {
    }

    /**
     * Reassigns every current item to the given parent without touching the key table.
     */
    void SetParents(Object parent)
    {
        for (int i = get_List().get_Count_ICollection() - 1; i >= 0; i--)
            SetParent(get_List().get_Item_IList(i), parent);
    }
    
    /**
     * Turns a missing class into an Error, so callers need no checked exception handling.
     */
    static  Class loadClass (String className) {
        try {
            return  Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
