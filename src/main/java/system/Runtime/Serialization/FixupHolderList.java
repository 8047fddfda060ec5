/*
 * Keeps fixups in a growable array: m_count entries are in use, and the slots past that count stay
 * null.
 */
package system.Runtime.Serialization;

import system.Objectpeer;

/**
 * The fixups still missing for one object.
 */
public class FixupHolderList extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public FixupHolder[] m_values;
    public int m_count;

    public FixupHolderList()
    {
        m_values = new FixupHolder[2];
    }

    public void Add(FixupHolder fixup)
    {
        // A full array doubles, so the capacity goes 2, 4, 8; adding a third fixup copies two
        // entries into a new array of four.
        if (m_count == m_values.length)
        {
            FixupHolder[] temp = new FixupHolder[m_count * 2];
            System.arraycopy(m_values, 0, temp, 0, m_count);
            m_values = temp;
        }
        m_values[m_count++] = fixup;
    }
}
