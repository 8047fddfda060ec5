/*
 * Tracks one object during deserialization through bit flags in m_flags and counters of pending
 * fixups. A holder is made either early, as a placeholder for an id, or together with its object;
 * UpdateData later fills in a placeholder. AddFixup and DecrementFixupsRemaining move
 * m_missingElementsRemaining. When the object is a value type stored in a container, each change
 * is also pushed into m_missingDecendents of every container up the chain, found through the
 * ObjectManager. get_CompletelyFixed looks only at flags, not at these counts.
 */
package system.Runtime.Serialization;

import java.lang.reflect.Field;

import system.Objectpeer;
import system.ValueType;

/**
 * One object of a stream being deserialized, by id: the object once read, the fixups it still
 * waits for, the ids of the objects that wait for it, and how it must be completed (through a
 * surrogate or ISerializable, as an object reference, or copied back into the value-type field or
 * array slot of its container).
 */
public class ObjectHolder extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    static final int INCOMPLETE_OBJECT_REFERENCE = 0x0001;
    static final int HAS_ISERIALIZABLE = 0x0002;
    static final int HAS_SURROGATE = 0x0004;
    static final int REQUIRES_VALUETYPE_FIXUP = 0x0008;
    /**
     * A mask, not a bit of its own: get_RequiresDelayedFixup is true when any of the
     * incomplete-reference, ISerializable or surrogate bits (0x1, 0x2, 0x4) is set.
     */
    static final int REQUIRES_DELAYED_FIXUP = HAS_ISERIALIZABLE | HAS_SURROGATE | INCOMPLETE_OBJECT_REFERENCE;
    /**
     * SER_INFO_FIXUP (0x10) and VALUETYPE_FIXUP_PERFORMED (0x20) lie outside that mask, so they
     * never affect get_RequiresDelayedFixup.
     */
    static final int SER_INFO_FIXUP = 0x0010;
    static final int VALUETYPE_FIXUP_PERFORMED = 0x0020;

    public long m_id;
    public ObjectHolder m_next;
    public Object m_object;
    public FixupHolderList m_missingElements;
    /**
     * Pending fixups of this object itself. m_missingDecendents counts those of value types nested
     * in it, and get_TotalDependentObjects adds the two together.
     */
    public int m_missingElementsRemaining;
    public int m_missingDecendents;
    public SerializationInfo m_serInfo;
    public ISerializationSurrogate m_surrogate;
    /**
     * Filled only by AddDependency and created on the first add. It stays null when nothing was
     * added, so get_DependentObjects can return null.
     */
    public LongList m_dependentObjects;
    public ValueTypeFixupInfo m_valueFixup;
    public int m_flags;

    /** A placeholder for an id that is referenced before its object is read. */
    public ObjectHolder(long objID)
    {
        m_id = objID;
    }

    /**
     * SetValueFixup must run before SetFlags, because SetFlags reads m_valueFixup to decide on
     * REQUIRES_VALUETYPE_FIXUP.
     */
    public ObjectHolder(Object obj, long objID, SerializationInfo info, ISerializationSurrogate surrogate, long idOfContainingObj, Field field, int[] arrayIndex)
    {
        m_id = objID;
        m_object = obj;
        m_serInfo = info;
        m_surrogate = surrogate;
        SetValueFixup(idOfContainingObj, field, arrayIndex);
        SetFlags();
    }

    void SetValueFixup(long idOfContainingObj, Field field, int[] arrayIndex)
    {
        // only a value type needs to be copied back into its container
        if (idOfContainingObj != 0 && m_object instanceof ValueType && (field != null || arrayIndex != null))
        {
            // A container id of 0 counts as no container. A holder naming itself as its own
            // container throws before any fixup info is stored. When the outer condition is false,
            // m_valueFixup is left as it was, not cleared.
            if (idOfContainingObj == m_id)
                throw new SerializationException("Serialization_ParentChildIdentical");
            // ValueTypeFixupInfo throws ArgumentException if both a field and an index are given;
            // the condition above only guarantees that at least one is present.
            m_valueFixup = new ValueTypeFixupInfo(idOfContainingObj, field, arrayIndex);
        }
    }

    /**
     * Recomputes the flags from the current object, info, surrogate and value fixup. Only the
     * surrogate and ISerializable bits are cleared first. A bit for an incomplete reference or a
     * value fixup that was set earlier is never removed here.
     */
    void SetFlags()
    {
        if (m_object instanceof IObjectReference)
            m_flags |= INCOMPLETE_OBJECT_REFERENCE;
        m_flags &= ~(HAS_ISERIALIZABLE | HAS_SURROGATE);
        // A surrogate wins. Otherwise HAS_ISERIALIZABLE is set for an ISerializable object, or for
        // a system.Type only when a SerializationInfo exists, because && binds tighter than ||.
        if (m_surrogate != null)
            m_flags |= HAS_SURROGATE;
        else if (m_object instanceof ISerializable || m_object instanceof system.Type && m_serInfo != null)
            m_flags |= HAS_ISERIALIZABLE;
        if (m_valueFixup != null)
            m_flags |= REQUIRES_VALUETYPE_FIXUP;
        // Take an object handled by a surrogate, with a SerializationInfo and a container field:
        // m_flags ends as 0x4 | 0x8 | 0x10 = 0x1C.
        if (m_serInfo != null && (m_flags & (HAS_SURROGATE | HAS_ISERIALIZABLE)) != 0)
            m_flags |= SER_INFO_FIXUP;
    }

    /** Fills a placeholder once its object has been read. */
    public void UpdateData(Object obj, SerializationInfo info, ISerializationSurrogate surrogate, long idOfContainer, Field field, int[] arrayIndex, ObjectManager manager)
    {
        // The object is set first. The info and surrogate are then replaced outright, so passing
        // null clears whatever was there before.
        SetObjectValue(obj, manager);
        m_serInfo = info;
        m_surrogate = surrogate;
        SetValueFixup(idOfContainer, field, arrayIndex);
        SetFlags();
        // Fixups added while this was still a placeholder were counted only here, since it had no
        // value fixup then. Now the whole count is pushed up to the containers in one step.
        if (m_valueFixup != null)
            UpdateDescendentDependencyChain(m_missingElementsRemaining, manager);
    }

    public void SetObjectValue(Object obj, ObjectManager manager)
    {
        m_object = obj;
        if (obj instanceof IObjectReference)
            m_flags |= INCOMPLETE_OBJECT_REFERENCE;
    }

    public void AddFixup(FixupHolder fixup, ObjectManager manager)
    {
        if (m_missingElements == null)
            m_missingElements = new FixupHolderList();
        m_missingElements.Add(fixup);
        m_missingElementsRemaining++;
        // For a struct S inside a struct T inside an object O, one fixup on S adds 1 to S's own
        // count and 1 to m_missingDecendents of both T and O. The walk stops at O because O has no
        // value fixup.
        if (get_RequiresValueTypeFixup())
            UpdateDescendentDependencyChain(1, manager);
    }

    public void DecrementFixupsRemaining(ObjectManager manager)
    {
        m_missingElementsRemaining--;
        // Mirrors AddFixup with -1 along the same chain. The counter is not checked against zero.
        if (get_RequiresValueTypeFixup())
            UpdateDescendentDependencyChain(-1, manager);
    }

    /** The containers of a value type wait as long as it waits. */
    void UpdateDescendentDependencyChain(int amount, ObjectManager manager)
    {
        // The walk starts from this holder and reads its m_valueFixup, so callers call it only
        // when a value fixup exists. Each step moves to the container of the current holder and
        // adds amount there. It ends at the first container that is not itself held by value in
        // another.
        ObjectHolder holder = this;
        do
        {
            holder = manager.FindOrCreateObjectHolder(holder.m_valueFixup.get_ContainerID());
            holder.m_missingDecendents += amount;
        } while (holder.get_RequiresValueTypeFixup());
    }

    public void AddDependency(long dependentObject)
    {
        if (m_dependentObjects == null)
            m_dependentObjects = new LongList();
        m_dependentObjects.Add(dependentObject);
    }

    public void RemoveDependency(long id)
    {
        // Does nothing when no dependency was ever added.
        if (m_dependentObjects != null)
            m_dependentObjects.RemoveElement(id);
    }

    /**
     * Sets only SER_INFO_FIXUP, which keeps get_CompletelyFixed false until
     * set_RequiresSerInfoFixup(false) clears the bit.
     */
    public void MarkForCompletionWhenAvailable()
    {
        m_flags |= SER_INFO_FIXUP;
    }

    public Object get_ObjectValue() { return m_object; }
    public SerializationInfo get_SerializationInfo() { return m_serInfo; }
    public void set_SerializationInfo(SerializationInfo value) { m_serInfo = value; }
    public ISerializationSurrogate get_Surrogate() { return m_surrogate; }
    public LongList get_DependentObjects() { return m_dependentObjects; }
    public ValueTypeFixupInfo get_ValueFixup() { return m_valueFixup; }
    public int get_DirectlyDependentObjects() { return m_missingElementsRemaining; }
    /**
     * For example, 2 pending fixups of its own plus 3 in nested value types gives 5.
     */
    public int get_TotalDependentObjects() { return m_missingElementsRemaining + m_missingDecendents; }
    public boolean get_HasISerializable() { return (m_flags & HAS_ISERIALIZABLE) != 0; }
    public boolean get_HasSurrogate() { return (m_flags & HAS_SURROGATE) != 0; }
    public boolean get_RequiresDelayedFixup() { return (m_flags & REQUIRES_DELAYED_FIXUP) != 0; }
    public boolean get_RequiresValueTypeFixup() { return (m_flags & REQUIRES_VALUETYPE_FIXUP) != 0; }
    public boolean get_IsIncompleteObjectReference() { return (m_flags & INCOMPLETE_OBJECT_REFERENCE) != 0; }
    public boolean get_RequiresSerInfoFixup() { return (m_flags & SER_INFO_FIXUP) != 0; }
    public boolean get_ValueTypeFixupPerformed() { return (m_flags & VALUETYPE_FIXUP_PERFORMED) != 0; }
    /**
     * Pending counts and the value-type bits play no part here; only the SerInfo and
     * incomplete-reference bits do.
     */
    public boolean get_CompletelyFixed() { return !get_RequiresSerInfoFixup() && !get_IsIncompleteObjectReference(); }

    public void set_IsIncompleteObjectReference(boolean value) { SetFlag(INCOMPLETE_OBJECT_REFERENCE, value); }
    public void set_RequiresSerInfoFixup(boolean value) { SetFlag(SER_INFO_FIXUP, value); }
    public void set_ValueTypeFixupPerformed(boolean value) { SetFlag(VALUETYPE_FIXUP_PERFORMED, value); }

    void SetFlag(int flag, boolean value)
    {
        if (value)
            m_flags |= flag;
        else
            m_flags &= ~flag;
    }
}
