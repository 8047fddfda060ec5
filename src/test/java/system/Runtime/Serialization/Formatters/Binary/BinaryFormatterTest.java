/*
 * Round-trips object graphs through BinaryFormatter and a MemoryStream. The roundTrip helper
 * serializes with an optional surrogate selector, rewinds and deserializes. Pair shows
 * ISerializable state going through GetObjectData and the protected constructor, or through
 * Surrogates when one is set. Point, hashtables and arrays check public fields and shared
 * references, including a cycle back to the root array. Primitives, null and a corrupt stream
 * cover the edges.
 */
package system.Runtime.Serialization.Formatters.Binary;

import static org.junit.Assert.*;

import org.junit.Test;

import system.Type;
import system.IO.MemoryStream;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import utils.ByrefPtr;

/**
 * An object graph with a shared reference and a hashtable goes through a stream and back;
 * an ISerializable object, or a surrogate, writes and restores its own state.
 */
public class BinaryFormatterTest {
	/** Keeps its private state only through GetObjectData and the deserialization constructor. */
	public static class Pair extends system.Objectpeer implements ISerializable {
		public static final String AN_iNET = "serializationtests";
		/**
		 * Only reachable through GetObjectData and the info constructor, so a restored value
		 * proves that path ran.
		 */
		private Object[] owner;
		private String name;
		/**
		 * Set only by the deserialization constructor; false after a surrogate restore shows the
		 * constructor was skipped.
		 */
		private boolean restored;

		public Pair() { }

		public Pair(Object[] owner, String name) { this.owner = owner; this.name = name; }

		/**
		 * Reads back the "Owner" and "Name" keys that GetObjectData writes; the names must match
		 * exactly.
		 */
		protected Pair(SerializationInfo info, StreamingContext context) {
			owner = (Object[]) info.GetValue("Owner", Type.GetType(Object[].class));
			name = info.GetString("Name");
			restored = true;
		}

		public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
			info.AddValue("Owner", owner);
			info.AddValue("Name", name);
		}
	}

	/** Written and restored through its public fields, one of them final. */
	public static class Point extends system.Objectpeer {
		public static final String AN_iNET = "serializationtests";
		public final int x;
		public String label;

		/**
		 * The final x needs a value here; publicFieldsRoundTripFinalOnesToo still expects 7 back,
		 * not 0.
		 */
		public Point() { x = 0; }

		public Point(int x, String label) { this.x = x; this.label = label; }
	}

	/** Writes and restores a Pair in place of its own GetObjectData and constructor. */
	static class Surrogates extends system.Objectpeer implements ISurrogateSelector, ISerializationSurrogate {
		public void ChainSelector_ISurrogateSelector(ISurrogateSelector selector) { }
		public ISurrogateSelector GetNextSelector_ISurrogateSelector() { return null; }

		public ISerializationSurrogate GetSurrogate_ISurrogateSelector(Type type, StreamingContext context, ISurrogateSelector selector, ByrefPtr selectorRef) {
			// Offers this object only for Pair; returning null leaves other types to normal
			// serialization.
			return type.get_Class() == Pair.class ? this : null;
		}

		public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context) {
			info.AddValue("Owner", ((Pair) obj).owner);
			// Always writes a fixed name, so the test can tell the surrogate ran instead of Pair's
			// own GetObjectData.
			info.AddValue("Name", "by surrogate");
		}

		public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector) {
			((Pair) obj).owner = (Object[]) info.GetValue("Owner", Type.GetType(Object[].class));
			((Pair) obj).name = info.GetString("Name");
			// The returned object is the one the formatter keeps.
			return obj;
		}
	}

	/**
	 * One formatter with the given selector (null means none) serializes and then deserializes the
	 * same stream.
	 */
	static Object roundTrip(Object graph, ISurrogateSelector selector) {
		BinaryFormatter formatter = new BinaryFormatter();
		formatter.set_SurrogateSelector(selector);
		MemoryStream ms = new MemoryStream();
		formatter.Serialize(ms, graph);
		// Rewinding is required; without it Deserialize would start reading at the end of the
		// written bytes.
		ms.set_Position(0);
		return formatter.Deserialize(ms);
	}

	@Test
	public void iSerializableGoesThroughGetObjectDataAndItsConstructor() {
		Object[] graph = new Object[2];
		// graph[0] points back to the array that holds it, so a cycle must be rebuilt as the same
		// instance.
		graph[0] = new Pair(graph, "cycle");
		graph[1] = new Pair(null, "leaf");
		Object[] back = (Object[]) roundTrip(graph, null);
		Pair cycle = (Pair) back[0], leaf = (Pair) back[1];
		assertTrue(cycle.restored && leaf.restored);
		// assertSame proves the cycle came back as the very array that was deserialized, not a
		// copy.
		assertSame(back, cycle.owner);
		assertEquals("cycle", cycle.name);
		assertEquals("leaf", leaf.name);
	}

	@Test
	public void aSurrogateTakesOverBothWays() {
		Object[] graph = new Object[2];
		graph[0] = new Pair(graph, "x");
		graph[1] = new Pair(graph, "y");
		Object[] back = (Object[]) roundTrip(graph, new Surrogates());
		for (int i = 0; i < 2; i++) {
			Pair pair = (Pair) back[i];
			// restored stays false because SetObjectData fills the fields instead of the
			// constructor.
			assertFalse(pair.restored);
			assertSame(back, pair.owner);
			assertEquals("by surrogate", pair.name);
		}
	}

	@Test
	public void graphKeepsValuesAndSharing() {
		hashtable table = new hashtable();
		table.Add("answer", Integer.valueOf(42));
		arrayList list = new arrayList();
		list.Add(table);
		// The same table is added twice; after the round trip both slots must be one object.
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
	public void publicFieldsRoundTripFinalOnesToo() {
		Point back = (Point) roundTrip(new Point(7, "seven"), null);
		assertEquals(7, back.x);
		assertEquals("seven", back.label);
	}

	@Test
	public void primitivesAndNullRoundTrip() {
		MemoryStream ms = new MemoryStream();
		BinaryFormatter f = new BinaryFormatter();
		// Two values go into one stream back to back and are read in the same order.
		f.Serialize(ms, Long.valueOf(7));
		f.Serialize(ms, null);
		ms.set_Position(0);
		assertEquals(7L, f.Deserialize(ms));
		assertNull(f.Deserialize(ms));
	}

	@Test(expected = system.Runtime.Serialization.SerializationException.class)
	public void corruptStreamIsRejected() {
		// Deserialize must refuse these bytes with SerializationException rather than return an
		// object.
		MemoryStream ms = new MemoryStream(new byte[] { 5, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 });
		new BinaryFormatter().Deserialize(ms);
	}
}
