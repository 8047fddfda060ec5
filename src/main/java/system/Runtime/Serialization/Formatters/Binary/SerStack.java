/*
 * A labelled last-in-first-out stack of objects, backed by an array that starts with five slots
 * and doubles when full. Besides Push, Pop and the two peeks, it keeps a separate read cursor,
 * next, which Next moves up from the bottom without popping anything. Clear resets both indexes
 * but leaves the old references in their slots.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class SerStack extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";


	public Object[] objects = new Object[5];

	public String stackId;

	// Index of top occupied slot on the stack.
	public int top = -1;

	public int next = 0;

	public SerStack() {
		stackId = "System";
	}

	public SerStack(String stackId) {
		this.stackId = stackId;
	}

	public void Push(Object obj) {
		int i = 0;
		// When top sits in the last slot the array doubles first; e.g. the sixth push grows it
		// from 5 to 10 slots.
		if (top == objects.length - 1) {
			IncreaseCapacity();
		}
		objects[++top] = obj;
	}

	/** Empties the stack and restarts Next at the bottom. */
	public void Clear() {
		top = -1;
		next = 0;
	}

	/** The elements from the bottom up, one per call; null past the top. */
	public Object Next() {
		if (next > top)
			return null;
		return objects[next++];
	}

	public Object Pop() {
		Object item = null;
		int index;

		if (top < 0)
			return null;
		item = objects[top];
		index = top--;
		// The popped slot is nulled so that the array stops referencing the item.
		objects[index] = null;
		return item;
	}

	public void IncreaseCapacity() {
		int newLength = 0;
		Object[] newObjects = null;

		newLength = objects.length * 2;

		newObjects = new Object[(int) (system.math.checkUInt32(newLength) & 0xFFFFFFFFL)];

		system.array.Copy(new system.array(objects), 0, new system.array(newObjects), 0, objects.length);
		objects = newObjects;
	}

	public Object Peek() // Read top of stack without popping it.
	{
		if (top >= 0) {
			return objects[top];
		} else {
			return null;
		}
	}

	public Object PeekPeek() // Read the element below the top without popping.
	{
		// Needs at least two elements; with one or none it returns null, as Peek does on an empty
		// stack.
		if (top >= 1) {
			return objects[top - 1];
		} else {
			return null;
		}
	}

	//Total count of the elements in the stack.
	public int Count() {
		return top + 1;
	}

	public boolean IsEmpty() {
		if (top < 0)
			return true;
		else
			return false;
	} // IsEmpty


	public void Dump() {
		int i = 0;
		Object obj = null;
		for (i = 0; i < this.Count(); i++) {
			obj = objects[i];
		}
	}


} // class SerStack
