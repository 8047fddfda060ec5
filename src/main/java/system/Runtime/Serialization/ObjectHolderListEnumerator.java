package system.Runtime.Serialization;

import system.InvalidOperationException;
import system.Objectpeer;

/**
 * Walks an ObjectHolderList; a fixup enumerator sees only the holders present when it started.
 */
public class ObjectHolderListEnumerator extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public boolean m_isFixupEnumerator;
    public ObjectHolderList m_list;
    public int m_startingVersion;
    public int m_currPos;

    public ObjectHolderListEnumerator(ObjectHolderList list, boolean isFixupEnumerator)
    {
        m_list = list;
        m_startingVersion = list.m_count;
        m_currPos = -1;
        m_isFixupEnumerator = isFixupEnumerator;
    }

    public boolean MoveNext()
    {
        if (!m_isFixupEnumerator && m_startingVersion != m_list.m_count)
            throw new InvalidOperationException("InvalidOperation_EnumFailedVersion");
        int limit = m_isFixupEnumerator ? m_startingVersion : m_list.m_count;
        if (m_currPos + 1 < limit)
        {
            m_currPos++;
            return true;
        }
        return false;
    }

    public ObjectHolder get_Current()
    {
        return m_list.m_values[m_currPos];
    }
}
