/*
 * Append-only array list with public storage. m_count is the number of used slots, and every slot
 * past it is null.
 */
package system.Runtime.Serialization;

import system.Objectpeer;

/**
 * A growing list of object holders, used for the holders that need special fixups.
 */
public class ObjectHolderList extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public ObjectHolder[] m_values;
    public int m_count;

    public ObjectHolderList()
    {
        this(8);
    }

    public ObjectHolderList(int startingSize)
    {
        m_values = new ObjectHolder[startingSize];
    }

    public void Add(ObjectHolder value)
    {
        if (m_count == m_values.length)
        {
            // Grows to twice the size plus one, so a list started with size 0 still grows, going
            // 0, 1, 3, 7. Existing entries are copied over in order.
            ObjectHolder[] temp = new ObjectHolder[m_count * 2 + 1];
            System.arraycopy(m_values, 0, temp, 0, m_count);
            m_values = temp;
        }
        m_values[m_count++] = value;
    }

    public int get_Count()
    {
        return m_count;
    }
}
