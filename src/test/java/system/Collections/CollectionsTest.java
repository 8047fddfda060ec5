/*
 * Exercises the collection classes one at a time: ordering after arrayList.Sort and in a
 * SortedList, a full hashtable enumeration, last-in-first-out Stack and first-in-first-out Queue,
 * joining of repeated NameValueCollection keys, Comparer.Default on strings and null, array.Clear
 * on mixed slots, and Pop on an empty Stack.
 */
package system.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Int32;
import system.array;
import system.InvalidOperationException;
import system.Collections.Specialized.NameValueCollection;

/** arrayList sorted, hashtable enumerated, SortedList ordered, Stack, Queue, Specialized. */
public class CollectionsTest {

    @Test
    public void collectionsKeepTheirOrder() {
        arrayList list = new arrayList();
        list.Add("pear");
        list.Add("apple");
        list.Add("fig");
        // Sort orders the strings as apple, fig, pear; only the first and last are checked.
        list.Sort();
        assertEquals("apple", list.get_Item(0));
        assertEquals("pear", list.get_Item(2));

        hashtable h = new hashtable();
        h.set_Item("a", "1");
        h.set_Item("b", "2");
        int n = 0;
        IDictionaryEnumerator en = h.GetEnumerator();
        // Each entry the enumerator yields must match the table's own lookup, and the count of 2
        // shows both entries were visited.
        while (en.MoveNext_IEnumerator()) {
            assertEquals(h.get_Item(en.get_Key_IDictionaryEnumerator()), en.get_Value_IDictionaryEnumerator());
            n++;
        }
        assertEquals(2, n);

        SortedList sorted = new SortedList();
        // Added as 3 then 1, the keys are kept sorted, so index 0 holds the value stored under 1.
        sorted.Add(new Int32(3), "c");
        sorted.Add(new Int32(1), "a");
        assertEquals("a", sorted.GetByIndex(0));

        Stack s = new Stack();
        s.Push("x");
        s.Push("y");
        assertEquals("y", s.Pop());
        Queue q = new Queue();
        q.Enqueue("x");
        q.Enqueue("y");
        assertEquals("x", q.Dequeue());

        NameValueCollection nv = new NameValueCollection();
        nv.Add("k", "1");
        nv.Add("k", "2");
        // Both values stored under the same key come back from Get joined by a comma, in the order
        // they were added.
        assertEquals("1,2", nv.Get("k"));
        assertTrue(Comparer.Default.Compare("a", "b") < 0);
        // Only requires that null does not compare greater than a string; less or equal both pass.
        assertFalse(Comparer.Default.Compare(null, "b") > 0);
    }

    @Test
    public void arrayClearNullsReferenceSlotsAndResetsValueSlots() {
        Object[] a = {null, "x", new Int32(5)};
        array.Clear(a, 0, 3);
        assertNull(a[0]);
        assertNull(a[1]);
        // The Int32 slot is not nulled but holds an Int32 whose value is zero.
        assertEquals(0, ((Int32) a[2]).value);
    }

    @Test(expected = InvalidOperationException.class)
    public void popOfAnEmptyStackFails() {
        new Stack().Pop();
    }
}
