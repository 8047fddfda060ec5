package system.Runtime.Serialization.Formatters.Binary;

import static org.junit.Assert.*;

import org.junit.Test;

import system.IO.MemoryStream;
import system.Collections.arrayList;
import system.Collections.hashtable;

/**
 * J19: an object graph with a shared reference and a hashtable goes through a stream and back.
 */
public class BinaryFormatterTest {
	@Test
	public void graphKeepsValuesAndSharing() {
		hashtable table = new hashtable();
		table.Add("answer", Integer.valueOf(42));
		arrayList list = new arrayList();
		list.Add(table);
		list.Add(table);
		list.Add("text");
		MemoryStream ms = new MemoryStream();
		new BinaryFormatter().Serialize(ms, list);
		ms.set_Position(0);
		arrayList back = (arrayList) new BinaryFormatter().Deserialize(ms);
		assertEquals(3, back.get_Count());
		assertSame(back.get_Item(0), back.get_Item(1));
		assertEquals(42, ((hashtable) back.get_Item(0)).get_Item("answer"));
		assertEquals("text", back.get_Item(2).toString());
	}

	@Test
	public void primitivesAndNullRoundTrip() {
		MemoryStream ms = new MemoryStream();
		BinaryFormatter f = new BinaryFormatter();
		f.Serialize(ms, Long.valueOf(7));
		f.Serialize(ms, null);
		ms.set_Position(0);
		assertEquals(7L, f.Deserialize(ms));
		assertNull(f.Deserialize(ms));
	}

	@Test(expected = system.Runtime.Serialization.SerializationException.class)
	public void corruptStreamIsRejected() {
		MemoryStream ms = new MemoryStream(new byte[] { 5, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 });
		new BinaryFormatter().Deserialize(ms);
	}
}
