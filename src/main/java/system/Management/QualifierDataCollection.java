/*
 * Collection view over the qualifiers of a ManagementBaseObject, or of one named property or
 * method of it, with a nested enumerator. On each GetEnumerator call the collection hands its
 * parent, propertyOrMethodName and qualifierSetType to a new QualifierDataEnumerator. The
 * enumerator therefore sees whatever those public fields hold at that moment, and separate loops
 * keep separate positions. Members with an _ICollection, _IEnumerable or _IEnumerator suffix
 * forward to the plain public members, which are where behavior lives.
 */
package system.Management;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class QualifierDataCollection extends Objectpeer implements ICollection,IEnumerable
{ 
    public static final String AN_iNET = "system.management";

   /**
    * Carries the same three values as the collection plus a qualifierNames array and an index into
    * it; its constructor takes them in the order parent, name, type.
    */
   static public class QualifierDataEnumerator extends Objectpeer implements IEnumerator
    {
        public ManagementBaseObject parent;
        public String propertyOrMethodName;
        public QualifierType qualifierType = new QualifierType();
        public String []qualifierNames;
        public int    index;
        public static final String AN_iNET = "system.management";

        public QualifierDataEnumerator(ManagementBaseObject parent,
                                String propertyOrMethodName,
                                QualifierType qualifierType)
            {}

/**
 * Object-typed IEnumerator form of get_Current, which returns QualifierData.
 */
public final Object get_Current_IEnumerator()
{return get_Current();}

        /// <devdoc>
        ///    <para>Gets the current qualifier in the collection.</para>
        /// </devdoc>
public QualifierData get_Current()
        {return null;}
        
public final boolean MoveNext_IEnumerator()
{return MoveNext();}

        /// <devdoc>
        ///    <para>Moves to the next enumerated 
        ///       element in this <see cref='System.Management.QualifierDataCollection.QualifierDataEnumerator'/> .</para>
        /// </devdoc>
public final boolean MoveNext()
        {
            return true;}


public final void Reset_IEnumerator()
{Reset();}

        /// <devdoc>
        ///    <para>Re-initializes the enumerator.</para>
        /// </devdoc>
public final void Reset()
        {}
    }


    /**
     * Non-null from construction through new QualifierType(); because GetEnumerator passes this
     * field on, enumerators receive that default unless the field is replaced first.
     */
    public QualifierType qualifierSetType = new QualifierType();
    public ManagementBaseObject parent;
    public String propertyOrMethodName;

    /**
     * Takes only the owner; the three-argument form also takes a property or method name and a
     * QualifierType.
     */
    public QualifierDataCollection(ManagementBaseObject parent)
        {}

    public QualifierDataCollection(ManagementBaseObject parent,
                            String propertyOrMethodName,
                            QualifierType qualType)
          {}

    public final int get_Count_ICollection()
    {return get_Count();}

    /// <summary>
    /// Gets the number of  qualifiers in the collection.
    /// </summary>
    public final int get_Count()
        {return 0;}

    public final boolean get_IsSynchronized_ICollection()
    {return get_IsSynchronized();}

    /// <devdoc>
    /// <para>Tells whether the collection is synchronized (thread safe).</para>
    /// </devdoc>
    public final boolean get_IsSynchronized()
        {return false;}

    /**
     * The collection itself is the lock object, and get_IsSynchronized reports false, so callers
     * that share one collection across threads synchronize on get_SyncRoot() themselves.
     */
    public final Object get_SyncRoot_ICollection()
    {return get_SyncRoot();}

    /// <devdoc>
    /// <para>Gets an object that can be used to synchronise collection access.</para>
    /// </devdoc>
    public final Object get_SyncRoot()
         {return this;}

    /// <devdoc>
    ///    <para>Copies the entire 
    ///       QualifierDataCollection to a compatible one-dimensional 
    ///       <see cref='system.array'/> , starting at the specified 
    ///       index of the target array.</para>
    /// </devdoc>
    public final void CopyTo(array array, int index)
    {}

    /**
     * Forwards to the system.array overload; a bare null as the first CopyTo argument is ambiguous
     * between system.array and QualifierData[] and fails to compile.
     */
    public final void CopyTo_ICollection(array array, int index)
    {CopyTo(array, index);}

    /// <devdoc>
    ///    <para>Copies the entire 
    ///       QualifierDataCollection to a typed <see cref='System.Management.QualifierData'/> array.</para>
    /// </devdoc>
    public void CopyTo(QualifierData[] array, int index)
    {}

    /**
     * Returns the typed enumerator widened to IEnumerator, a new one per call.
     */
    public final IEnumerator GetEnumerator_IEnumerable()
    {return GetEnumerator();}

    /// <devdoc>
    /// <para>Returns an enumerator over the qualifiers.</para>
    /// </devdoc>
    public QualifierDataEnumerator GetEnumerator()
    {return new QualifierDataEnumerator(this.parent,this.propertyOrMethodName,this.qualifierSetType);}

    /// <devdoc>
    /// <para>Gets the qualifier with the specified name.</para>
    /// </devdoc>
    public QualifierData get_Item(String qualName)
        {return null;}

    /// <devdoc>
    ///    <para>Removes a qualifier.</para>
    /// </devdoc>
    public void Remove(String qualifierName)
    {}

    /// <devdoc>
    ///    <para>Adds a new qualifier with the 
    ///       given name and value.</para>
    /// </devdoc>
    public void Add(String qualifierName, Object qualifierValue)
    {}

/// <devdoc>
///    <para>Add a qualifier with 
///       specified parameters.</para>
/// </devdoc>
public void Add(String qualifierName, Object qualifierValue,
                boolean isAmended, boolean propagatesToInstance,
                boolean propagatesToSubclass, boolean isOverridable)
        {}
}
