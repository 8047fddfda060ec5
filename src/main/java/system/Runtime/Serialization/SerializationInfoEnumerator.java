/*
 * Holds the SerializationInfo's own lists, not copies, so members added after GetEnumerator show
 * up in a walk already under way. m_current starts at -1 and MoveNext advances it. The getters
 * throw InvalidOperationException unless it points at a member, and Reset sends it back to -1.
 */
package system.Runtime.Serialization;

import java.util.ArrayList;

import system.InvalidOperationException;
import system.Type;
import system.Collections.IEnumerator;

/**
 * Walks the members of a SerializationInfo in the order they were added.
 */
public final class SerializationInfoEnumerator implements IEnumerator {
    public static final String AN_iNET = "mscorlib";

    ArrayList m_names;
    ArrayList m_values;
    ArrayList m_types;
    int m_current = -1;

    SerializationInfoEnumerator(ArrayList names, ArrayList values, ArrayList types) {
        m_names = names;
        m_values = values;
        m_types = types;
    }

    public boolean MoveNext() {
        // m_current never goes past size, so MoveNext keeps returning false after the end. With 2
        // members it goes -1, 0, 1, 2 and then stays at 2.
        if (m_current < m_names.size()) m_current++;
        return m_current < m_names.size();
    }

    public boolean MoveNext_IEnumerator() {
        return MoveNext();
    }

    public void Reset() {
        m_current = -1;
    }

    public void Reset_IEnumerator() {
        Reset();
    }

    void Check() {
        if (m_current < 0 || m_current >= m_names.size())
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
    }

    public String get_Name() {
        Check();
        return (String) m_names.get(m_current);
    }

    public Object get_Value() {
        Check();
        return m_values.get(m_current);
    }

    public Type get_ObjectType() {
        Check();
        return (Type) m_types.get(m_current);
    }

    /**
     * The current item is the member's value, not its name or an entry.
     */
    public Object get_Current_IEnumerator() {
        return get_Value();
    }
}
