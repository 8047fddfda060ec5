/*
 * Collection view over the properties of one ManagementBaseObject, with a nested enumerator type.
 * The collection keeps the owning object and an isSystem flag, and GetEnumerator builds a fresh
 * PropertyDataEnumerator from those two values on every call, so separate loops do not share a
 * position. Each member with a suffix such as _ICollection, _IEnumerable or _IEnumerator is a
 * one-line forwarder to the plain public member, so behavior changes belong in the plain member.
 */
package system.Management;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class PropertyDataCollection extends Objectpeer implements ICollection,IEnumerable
{
    public ManagementBaseObject parent;
    public static final String AN_iNET = "system.management";

    /**
     * Holds a propertyNames array, an index into it and the owning object; GetEnumerator creates a
     * new one on each call.
     */
    static public class PropertyDataEnumerator extends Objectpeer implements IEnumerator
    {
        public String []propertyNames;
        public int    index;
        public ManagementBaseObject parent;
        public static final String AN_iNET = "system.management";

        public PropertyDataEnumerator(ManagementBaseObject parent, boolean isSystem)
        {}

/**
 * Returns Object to meet the IEnumerator contract, while get_Current gives callers the typed
 * PropertyData.
 */
public final Object get_Current_IEnumerator()
{return get_Current();}

        /// <devdoc>
        ///    Gets the current item in the collection.
        /// </devdoc>
public PropertyData get_Current()
        {return null;}
        
public final boolean MoveNext_IEnumerator()
{return MoveNext();}

        /// <devdoc>
        ///    Moves to the next item in the collection.
        /// </devdoc>
public final boolean MoveNext()
        {
            return true;
        }

public final void Reset_IEnumerator()
{Reset();}

        /// <devdoc>
        ///    Resets the collection and all items to their default values.
        /// </devdoc>
public final void Reset()
        {}
    }

    /**
     * Stores both arguments, which GetEnumerator later passes unchanged to each new enumerator; a
     * null parent is accepted here without a check.
     */
    public PropertyDataCollection(ManagementBaseObject parent, boolean isSystem)
    {
        this.parent = parent;
        this.isSystem = isSystem;
    }

    /**
     * Public and mutable, so changing it after construction affects enumerators made by later
     * GetEnumerator calls but not earlier ones, which received the boolean by value.
     */
    public boolean isSystem;

    public final int get_Count_ICollection()
    {return get_Count();}

    /// <devdoc>
    /// <para>Gets the number of 
    ///    properties in the collection.</para>
    /// </devdoc>
    public final int get_Count()
        {return 0;}


    public final boolean get_IsSynchronized_ICollection()
    {return get_IsSynchronized();}

    /// <devdoc>
    /// <para>Gets a value indicating whether the collection is 
    ///    synchronized.</para>
    /// </devdoc>
    public final boolean get_IsSynchronized()
        {return false;}


    /**
     * The sync root is the collection instance itself, so code that locks get_SyncRoot() and code
     * that locks the collection directly exclude each other; get_IsSynchronized reports false,
     * which leaves that locking to callers.
     */
    public final Object get_SyncRoot_ICollection()
    {return get_SyncRoot();}

    /// <devdoc>
    /// <para>Gets the object used to synchronize access to the collection.</para>
    /// </devdoc>
    public final Object get_SyncRoot()
         {return this;}


    /// <devdoc>
    ///    <para>Copies the entire 
    ///       collection to a compatible one-dimensional 
    ///       <see cref='system.array'/> , 
    ///       starting at the specified index of the target array.</para>
    /// </devdoc>
    public final void CopyTo(array array, int index)
    {}

    /**
     * Forwards to the system.array overload; because system.array and PropertyData[] are unrelated
     * types, calling CopyTo with a bare null as the first argument will not compile without a
     * cast.
     */
    public final void CopyTo_ICollection(array array, int index)
    {CopyTo(array, index);}


    /// <devdoc>
    ///    <para>Copies the entire 
    ///       PropertyDataCollection to a typed array.</para>
    /// </devdoc>
    public void CopyTo(PropertyData[] array, int index)
    {}

    /**
     * Widens the typed enumerator to IEnumerator; each call still yields a new enumerator.
     */
    public final IEnumerator GetEnumerator_IEnumerable()
    {return GetEnumerator();}

    /// <devdoc>
    /// <para>Returns an enumerator over the properties.</para>
    /// </devdoc>
    public PropertyDataEnumerator GetEnumerator()
    {return new PropertyDataEnumerator(this.parent,this.isSystem);}


    /// <devdoc>
    ///   Gets a <see cref='System.Management.PropertyData'/> .
    /// </devdoc>
    public PropertyData get_Item(String propertyName)
        {return null;}

    /// <devdoc>
    /// Removes a property from the object.
    /// </devdoc>
    public void Remove(String propertyName)
        {}

    /// <devdoc>
    /// Adds a new property to the object with the given name and value.
    /// </devdoc>
    public void Add(String propertyName, Object propertyValue)
        {}

    /// <devdoc>
    /// Adds a new property to the object with the given name, value and type.
    /// </devdoc>
    public void Add(String propertyName, Object propertyValue,
                    CimType propertyType)
        {}

    /// <devdoc>
    /// Adds a new property to the object with the given name, type, and behavior.
    /// </devdoc>
    public void Add(String propertyName, CimType propertyType, boolean isArray)
        {}
}
