package system.Collections;

import java.lang.reflect.Array;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ArrayTypeMismatchException;
import system.ICloneable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.array;

public class Stack extends Objectpeer implements ICollection, IEnumerable,
		ICloneable {

	public static final String AN_iNET = "mscorlib"; // AssemblyName

	/**
	 * Elements live in items[0.._count-1] with the top at _count-1. Slots from _count upward are
	 * always null, because Pop and Clear null them and new arrays start empty.
	 */
	protected Object[] items;

	/**
	 * Every Push, Pop and Clear increments this, and enumerators compare it to detect changes made
	 * while they run.
	 */
	protected int _version;

	protected int _count;

	/**
	 * Creates a new empty Stack with the default capacity
	 */
	public Stack() {
		this.items = new Object[10];
	}

	/**
	 * Creates a new empty Stack with the given initial capacity (at least 10)
	 * 
	 * @param initialCapacity
	 *            int
	 * @throws ArgumentOutOfRangeException
	 */
	public Stack(int initialCapacity) {
		if (initialCapacity < 0) {
			throw new ArgumentOutOfRangeException("initialCapacity",
					"Non-negative number required.");
		}
		if (initialCapacity < 10)
			initialCapacity = 10;
		this.items = new Object[initialCapacity];
	}

	/**
	 * Creates a new Stack, initialized to contain the elements of the given
	 * collection
	 * 
	 * @param col
	 *            ICollection
	 * @throws ArgumentNullException
	 */
	public Stack(ICollection col) {
		// The capacity has to be worked out inside this(...), since that call must come first. A
		// null col passes 32 only to reach the null check. An empty col still gets the minimum of
		// 10.
		this(
				(col == null) ? 32 : col
						.get_Count_ICollection());
		if (col == null) {
			throw new ArgumentNullException("col");
		}
		int i = 0;
		IEnumerator enumer = col.GetEnumerator_IEnumerable();
		while (enumer.MoveNext_IEnumerator()) {
			this.Push(enumer.get_Current_IEnumerator());
		}
	}

	/**
	 * Gets the number of elements in the stack
	 * 
	 * @return int
	 */
	public int get_Count() {
		return this._count;
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	/**
	 * Indicates if this member is read-only or not
	 * 
	 * @return boolean
	 */
	public boolean get_IsReadOnly() {
		return false;
	}

	/**
	 * Reports whether this stack is synchronized
	 * 
	 * @return boolean
	 */
	public boolean get_IsSynchronized() {
		return false;
	}

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	/**
	 * Gets the an object that can be used to synchronize access to the stack
	 * 
	 * @return Object
	 */
	public Object get_SyncRoot() {
		// The plain stack takes no locks itself; callers that need exclusion lock on this object.
		return this;
	}

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	/**
	 * Removes all objects from the Stack<Object>
	 */
	public void Clear() {
		// Only the used slots need clearing, since the rest are already null.
		for (int i = 0; i < this._count; i++) {
			this.items[i] = null;
		}
		this._count = 0;
		this._version++;
	}

	/**
	 * Creates a copy of this instance of Stack<Object>
	 * 
	 * @return Object
	 */
	public Object Clone() {
		// The capacity is _count but at least 10, so the copy always fits. The version is carried
		// over as well.
		Stack sk = new Stack(this._count);
		sk._version = this._version;
		sk._count = this._count;
		Object[] obj = sk.items;
		for (int i = 0; i < this._count; i++) {
			obj[i] = this.items[i];
		}
		return sk;
	}

	public Object Clone_ICloneable() {
		return Clone();
	}

	/**
	 * Determines whether an element is in the Stack<Object>
	 * 
	 * @param obj
	 *            Object
	 * @return boolean
	 */
	public boolean Contains(Object obj) {
		int i = this._count;
		// A null argument is matched by identity, because equals cannot be called on null. The
		// search runs from the top down.
		if (obj == null) {
			while (i-- > 0) {
				if (this.items[i] == null) {
					return true;
				}
			}
			return false;
		}
		while (i-- > 0) {
			if (obj.equals(this.items[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the Stack<Object> to an existing one-dimensional array, starting
	 * at the specified array index
	 * 
	 * @param arr
	 *            array
	 * @param index
	 *            int
	 * @throws ArgumentException
	 * @throws ArgumentNullException
	 * @throws ArgumentOutOfRangeException
	 */
	public void CopyTo(array arr, int index) {
		if ((arr == null) || (arr.value == null)) {
			throw new ArgumentNullException("array");
		}
		if (array.get_Rank(arr) != 1) {
			throw new ArgumentException(
					"Only single dimensional arrays are supported for the requested action.");
		}
		if (index < 0) {
			throw new ArgumentOutOfRangeException("index",
					"Non-negative number required.");
		}
		// The free room from index to the end of arr must hold every element. For example, length
		// 5 with index 3 leaves 2 slots, so a stack of 3 throws.
		if ((Array.getLength(arr.value) - index) < this._count) {
			throw new ArgumentException(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		Object obj = arr.value;
		int i = this._count;
		// The fast path covers only plain Java object arrays without custom lower bounds. Any
		// other array goes element by element through array.SetValue.
		if ((arr.get_Lows() == null) && (obj instanceof Object[])) {
			Object[] val = (Object[]) obj;
			try {
				// Elements are copied top first, so after pushing 1, 2, 3 the array gets 3, 2, 1
				// from index on.
				while (i-- > 0) {
					val[index++] = this.items[i];
				}
				return;
			} catch (Exception e) {
				throw new ArrayTypeMismatchException(
						"Attempted to store an element of the incorrect type into the array.");
			}
		}
		while (i-- > 0) {
			array.SetValue(arr, this.items[i], index++);
		}
	}

	public void CopyTo_ICollection(array arr, int index) {
		CopyTo(arr, index);
	}

	/**
	 * Obtains an enumerator that can be used to iterate through a Stack<Object>
	 * 
	 * @return IEnumerator
	 */
	public IEnumerator GetEnumerator() {
		return new StackEnumerator(this);
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	/**
	 * Returns the object at the top of the Stack<Object> without removing it
	 * 
	 * @return Object
	 * @throws InvalidOperationException
	 */
	public Object Peek() {
		if (this._count == 0) {
			throw new InvalidOperationException("Stack empty.");
		}
		return this.items[this._count - 1];
	}

	/**
	 * Removes and returns the object at the top of the Stack<Object>
	 * 
	 * @return Object
	 * @throws InvalidOperationException
	 */
	public Object Pop() {
		if (this._count == 0) {
			throw new InvalidOperationException("Stack empty.");
		}
		this._version++;
		Object obj = this.items[--this._count];
		// The freed slot is nulled so the array keeps no reference to the popped object and the
		// null-above-_count rule holds.
		this.items[this._count] = null;
		return obj;
	}

	/**
	 * Inserts an object at the top of the Stack<Object>
	 * 
	 * @param value
	 *            Object
	 */
	public void Push(Object value) {
		int len = this.items.length;
		// When full, the capacity doubles. Every constructor gives at least 10 slots, so the
		// length is never zero here.
		if (this._count == len) {
			Object[] obj = new Object[len * 2];
			for (int i = 0; i < this._count; i++) {
				obj[i] = this.items[i];
			}
			this.items = obj;
		}
		this._version++;
		this.items[this._count++] = value;
	}

	/**
	 * Gets a synchronized (thread safe) wrapper for the Stack<Object>
	 * 
	 * @param stk
	 *            Stack<Object>
	 * @return Stack
	 * @throws ArgumentNullException
	 */
	public static Stack Synchronized(Stack stk) {
		if (stk == null) {
			throw new ArgumentNullException("Stack");
		}
		return new SyncStack(stk);
	}

	/**
	 * Copies the Stack<Object> to a new array
	 * 
	 * @return Object[]
	 */
	public Object[] ToArray() {
		Object[] obj = new Object[this._count];
		int i = 0;
		int j = this._count;
		while (i < this._count) {
			// The result is reversed so index 0 holds the top, which matches enumeration order.
			// For example, pushing 1, 2, 3 gives [3, 2, 1].
			obj[--j] = this.items[i++];
		}
		return obj;
	}

	/**
	 * Synchronized Stack
	 * 
	 */
	public static class SyncStack extends Stack {

		public static final String AN_iNET = "mscorlib"; // AssemblyName

		private Stack _s;

		SyncStack() {
		}

		/**
		 * Each wrapper method locks this wrapper, which is also the object get_SyncRoot returns. An
		 * enumerator from GetEnumerator is not locked while it is used.
		 */
		public SyncStack(Stack stk) {
			this._s = stk;
		}

		/**
		 * Gets the number of elements contained in the Stack<Object>
		 * 
		 * @return int
		 */
		public synchronized int get_Count() {
			return this._s.get_Count();
		}

		/**
		 * Gets a value indicating whether access to the Stack<Object> is
		 * synchronized (thread safe)
		 * 
		 * @return boolean
		 */
		public boolean get_IsSynchronized() {
			return true;
		}

		/**
		 * Gets an object that can be used to synchronize access to the Stack
		 * 
		 * @return Object
		 */
		public Object get_SyncRoot() {
			return this;
		}

		/**
		 * Removes all objects from the Stack
		 */
		public synchronized void Clear() {
			this._s.Clear();
		}

		/**
		 * Creates a synchronized copy of the Stack<Object>
		 * 
		 * @return Object
		 */
		public synchronized Object Clone() {
			// The inner stack is cloned and the copy is wrapped in a new SyncStack.
			return new SyncStack((Stack) this._s.Clone());
		}

		/**
		 * Determines whether an element is in the Stack<Object>
		 * 
		 * @param obj
		 *            Object
		 * @return boolean
		 */
		public synchronized boolean Contains(Object obj) {
			return this._s.Contains(obj);
		}

		/**
		 * Copies the Stack<Object> to an existing one-dimensional array,
		 * starting at the specified array index
		 * 
		 * @param arr
		 *            array
		 * @param arrayIndex
		 *            int
		 * @throws ArgumentException
		 * @throws ArgumentNullException
		 * @throws ArgumentOutOfRangeException
		 */
		public synchronized void CopyTo(array arr, int arrayIndex) {
			this._s.CopyTo(arr, arrayIndex);
		}

		/**
		 * Obtains an enumerator that can be used to iterate through a
		 * Stack<Object>
		 * 
		 * @return IEnumerator
		 */
		public synchronized IEnumerator GetEnumerator() {
			return this._s.GetEnumerator();
		}

		/**
		 * Returns the object at the top of the Stack<Object> without removing
		 * it
		 * 
		 * @return Object
		 * @throws InvalidOperationException
		 */
		public synchronized Object Peek() {
			return this._s.Peek();
		}

		/**
		 * Removes and returns the object at the top of the Stack<Object>
		 * 
		 * @return Object
		 * @throws InvalidOperationException
		 */
		public synchronized Object Pop() {
			return this._s.Pop();
		}

		/**
		 * Inserts an object at the top of the Stack<Object>
		 * 
		 * @param value
		 *            Object
		 */
		public synchronized void Push(Object value) {
			this._s.Push(value);
		}

		/**
		 * Copies the Stack<Object> to a new array
		 * 
		 * @return Object[]
		 */
		public synchronized Object[] ToArray() {
			return this._s.ToArray();
		}
	}

	/**
	 * Stack<Object> enumerator
	 * 
	 */
	public static class StackEnumerator extends Objectpeer implements
			IEnumerator, ICloneable {

		public static final String AN_iNET = "mscorlib"; // AssemblyName

		private Stack _stack;

		private int _index;

		private int version;

		private Object currentElement;

		StackEnumerator() {
		}

		/**
		 * The index starts at _count, one past the top. MoveNext steps downward, so elements come
		 * out top to bottom.
		 */
		public StackEnumerator(Stack stk) {
			this._stack = stk;
			this.version = stk._version;
			this._index = stk._count;
		}

		/**
		 * Gets the current element in the collection. Value can be null
		 * 
		 * @return Object
		 * @throws InvalidOperationException
		 */
		public Object get_Current() {
			if (this._index < 0) {
				throw new InvalidOperationException(
						"Enumeration already finished.");
			}
			// An index at or above _count means MoveNext has not yet been called since creation or
			// Reset.
			if (this._index >= this._stack._count) {
				throw new InvalidOperationException(
						"Enumeration has not started. Call MoveNext.");
			}
			return this.currentElement;
		}

		public Object get_Current_IEnumerator() {
			return get_Current();
		}

		/**
		 * Creates a shallow copy of the Objectpeer
		 * 
		 * @return Object
		 */
		public Object Clone() {
			// The copy shares the same stack but keeps its own position and version.
			return super.MemberwiseClone();
		}

		public Object Clone_ICloneable() {
			return Clone();
		}

		/** 
		 * Advances the enumerator to the next element of the collection
		 * 
		 * @throws InvalidOperationException
		 * @return true if the enumerator moved to the next element, false if
		 *         it passed the end of the collection
		 */
		public boolean MoveNext() {
			if (this.version != this._stack._version) {
				throw new InvalidOperationException(
						"Collection was modified; enumeration operation may not execute.");
			}
			// Once past the bottom, _index goes negative. get_Current then reports the enumeration
			// as finished and MoveNext keeps returning false.
			if (this._index-- > 0) {
				this.currentElement = this._stack.items[this._index];
				return true;
			}
			return false;
		}

		public boolean MoveNext_IEnumerator() {
			return MoveNext();
		}

		/**
		 * Sets the enumerator to its initial position which is before the first element in the collection
		 * 
		 * @throws InvalidOperationException
		 */
		public void Reset() {
			if (this.version != this._stack._version) {
				throw new InvalidOperationException(
						"Collection was modified; enumeration operation may not execute.");
			}
			this._index = this._stack._count;
		}

		public void Reset_IEnumerator() {
			Reset();
		}

	}
}
