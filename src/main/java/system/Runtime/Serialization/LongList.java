/*
 * Keeps a growable array of longs where removal overwrites a slot with -1 rather than shifting
 * items. StartEnumeration, then MoveNext until false, with get_Current reading the slot MoveNext
 * stopped on.
 */
package system.Runtime.Serialization;

import system.Objectpeer;
import system.array;
import system.environment;
import system.math;

/// <summary>
/// A growable list of "long"s. Removed elements are marked with -1
/// and skipped during enumeration.
/// </summary>
public class LongList extends Objectpeer
{
    public long[] m_values;
    public int m_count = 0;
    public int m_totalItems = 0;
    public int m_currentItem;

    public static int InitialSize;
    public static final String AN_iNET = "mscorlib";

    public LongList() { this(2); }

    public LongList(int startingSize) {
        m_values = new long[(int) (math.checkUInt32(startingSize) & 0xffffffffL)];
    }

    public void Add(long value)
    {
        // When all slots up to m_totalItems are used the array doubles first, for example from 2
        // slots to 4.
        if (m_totalItems == m_values.length)
            EnlargeArray();

        int temp = m_totalItems;
        m_totalItems++;
        m_values[temp] = value;
        m_count++;
    }

    public int get_Count() { return m_count; }

    public void StartEnumeration() {
        // Starts at -1 because MoveNext always increments before reading.
        m_currentItem = -1;
    }

    public boolean MoveNext() {
        int count = 0;

        // Steps at least once, then keeps stepping over -1 slots; with 5, -1, 7 it stops on index
        // 0, then 2, then reaches 3, equal to m_totalItems, and returns false.
        do {
            count = m_currentItem+1;
            m_currentItem++;
        } while ((count < m_totalItems) && m_values[m_currentItem] == -1);

        if (m_currentItem != m_totalItems)
            return true;

        return false;
    }

    public long get_Current() {
        return m_values[m_currentItem];
    }

    public boolean RemoveElement(long value) {
        // Find the first matching element.
        int count = 0;

        for (count = 0; count < m_totalItems; count++)
            if (m_values[count] == value) break;
        if (count == m_totalItems)
            return false;

        // Only the first match is marked, and m_totalItems is unchanged, so later items keep their
        // indexes.
        m_values[count] = -1;
        return true;
    }

    public void EnlargeArray() {
        int len = 0 ;
        long[] arrs ;

        len = m_values.length * 2;
        if (len<0) {
            if (len == (0xffffffff >>> 1))
                throw new SerializationException(environment.GetResourceString("Serialization_TooManyElements"));
            len = (0xffffffff >>> 1);
        }
        arrs = new long[len];
        array.Copy(new array(m_values), new array(arrs), m_count);
        m_values = arrs;
    }
}
