/*
 * Records a container id together with exactly one location. The constructor rejects a field and
 * an index that are both null, and a field and an index that are both present. The container id
 * itself is not checked, and the fields stay public and can be reassigned afterwards.
 */
package system.Runtime.Serialization;

import java.lang.reflect.Field;

import system.ArgumentException;
import system.Objectpeer;

/**
 * Where a value-type object lives: in a field or at an array index of its container.
 */
public class ValueTypeFixupInfo extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public long m_containerID;
    public Field m_parentField;
    public int[] m_parentIndex;

    public ValueTypeFixupInfo(long containerID, Field member, int[] parentIndex)
    {
        if (member == null && parentIndex == null)
            throw new ArgumentException("Argument_MustSupplyParent");
        if (member != null && parentIndex != null)
            throw new ArgumentException("Argument_MemberAndArray");
        m_containerID = containerID;
        m_parentField = member;
        m_parentIndex = parentIndex;
    }

    public long get_ContainerID() { return m_containerID; }
    public Field get_ParentField() { return m_parentField; }
    public int[] get_ParentIndex() { return m_parentIndex; }
}
