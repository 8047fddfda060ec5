package system.Collections;

import java.lang.reflect.Array;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ICloneable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.array;

/**
 * Represents a first-in, first-out collection of objects, stored in a
 * circular buffer
 */
public class Queue extends Objectpeer  implements ICollection, IEnumerable, ICloneable{
	public static final String AN_iNET = "mscorlib";	
	/**
	 * Circular buffer: elements occupy _count slots starting at _head, wrapping past the end of
	 * _mArray.
	 */
	public Object[] _mArray;
	// First valid element in the queue
	public int _head;
	// Slot where the next element is added
	public int _tail;
	// Number of elements.
	public int _count;
	// 100 == 1.0, 130 == 1.3, 200 == 2.0
	// must be within [100, 1000]
	public int _growFactor;
	/**
	 * Incremented by every change, including regrowth; enumerators compare it to detect
	 * modification.
	 */
	public int _version;

	
	public Queue() {
		this(32, 2.0f);
	}

	/**
	 * Creates an empty Queue, with space for <code>capacity</code> elements
	 * and using the default grow factor
	 */
	public Queue(int capacity) {
		this(capacity, 2.0f);
	}

	/**
	 * Creates an empty Queue, with space for <code>capacity</code> elements
	 * and using the given grow factor
	 */
	public Queue(int capacity,
			float growFactor) {
		if (capacity < 0) {
			throw new ArgumentOutOfRangeException("capacity",
					"Non-negative number required.");
		}
		if (growFactor < 1.0 || growFactor > 10.0) {
			throw new ArgumentOutOfRangeException("growFactor",
					"Queue grow factor must be between 1 and 10.");
		}
		_mArray = new Object[capacity];
		// Stored scaled by 100 and truncated, so 2.0 becomes 200 and growth uses integer math.
		_growFactor = (int) (growFactor * 100);
		_head = 0;
		_tail = 0;
		_count = 0;
		_version = 0;
	}

	/**
	 * Constructs a Queue, copying over the elements from the given
	 * ICollection.
	 */

	public Queue(ICollection col) {
		// The this(...) call must come first, so a null col is sized as 32 just to reach the null
		// check below.
		this(col == null ? 32 : col.get_Count_ICollection());
		if (col == null) {
			throw new ArgumentNullException("col");
		}
		IEnumerator enumer = col.GetEnumerator_IEnumerable();
		while (enumer.MoveNext_IEnumerator())
			Enqueue(enumer.get_Current_IEnumerator());
		// Each Enqueue above bumped _version; the new queue starts from zero.
		_version = 0;
	}

	// Properties
	/**
	 * Number of items in the Queue.
	 */

	public  int get_Count() {
		return _count;
	}
	/**
	 * Number of items in the Queue.
	 */

	public  int get_Count_ICollection() {
		return get_Count();
	}

	// Is this Queue read-only?

	public  boolean get_IsReadOnly() {
		return false;
	}

	// Is this Queue synchronized (thread-safe)?

	public  boolean get_IsSynchronized() {
		return false;
	}

	public  boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	// Gets an object that can be used to synchronize access to the 
	// collection.

	public  Object get_SyncRoot() {
		return this;
	}

	public  Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	// Methods

	public  void Clear() {
		// Only occupied slots are nulled, walking from _head with wrap-around, to release
		// references.
		int head = _head;
		int len = _mArray.length;
		for (int i = 0; i < _count; i++) {
			_mArray[head] = null;
			head = (head + 1) % len;
		}
		_head = 0;
		_tail = 0;
		_count = 0;
		_version++;
	}

	// Creates a shallow copy of the Queue.

	public  Object Clone() {
		// Elements are unwrapped into slots 0.._count-1 of an exactly sized buffer; _head and
		// _tail stay 0, and the full buffer makes the next Enqueue grow first.
		Queue que = new Queue(_count);
		que._version = _version;
		que._count = _count;
		for (int i = _count - 1; i >= 0; i--)
			que._mArray[i] = GetElement(i);

		return que;
	}

	public  Object Clone_ICloneable() {
		return Clone();
	}

	// Determines whether the given object is in this queue, using the
	// default equality comparer.
	//
	public  boolean Contains(Object obj) {
		int head = _head;
		int len = _mArray.length;
		// Null is matched by identity because calling equals on it would throw.
		if (obj == null) {
			for (int i = _count - 1; i >= 0; i--) {
				if (_mArray[head] == null) {
					return true;
				}
				head = (head + 1) % len;
			}
		} else {
			for (int i = _count - 1; i >= 0; i--) {
				if (obj.equals(_mArray[head])) {
					return true;
				}
				head = (head + 1) % len;
			}
		}
		return false;
	}

	// Copies the Queue to an array, starting at a given index.

	public  void CopyTo(array arr,
			int index) {
		if (arr == null || arr.value == null) {
			throw new ArgumentNullException("array");
		}
		if (arr.get_Rank() != 1) {
			throw new ArgumentException(
					"Only single dimensional arrays are supported for the requested action.");
		}
		if (index < 0) {
			throw new ArgumentOutOfRangeException("index",
					"Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
		 int len = Array.getLength(arr.value);
		// The target must hold _count elements from index; length 10, index 7 and 4 elements
		// throws.
		if (len < index + _count) {
			throw new ArgumentException(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (_count == 0) {
			return;
		}

		// When _head < _tail the elements are contiguous; otherwise they wrap, or the buffer is
		// full with _head == _tail.
		if (_head < _tail) {
			array.Copy(_mArray, _head, arr, index, _count);
		} else {
			// Slots from _head to the buffer end. Capacity 8, _head 6, _count 4 gives cap 2, then
			// slots 0-1 go to index + 2.
			int cap = _mArray.length - _head;

			array.Copy(_mArray, _head, arr, index, cap);
			if (_tail > 0) {
				array.Copy(_mArray, 0, arr, index + cap, _tail);
			}
		}
	}

	public  void CopyTo_ICollection(array arr,
			int index) {
		CopyTo(arr, index);
	}

	// Removes the object at the head of the queue and returns it.

	public  Object Dequeue() {
		if (_count == 0) {
			throw new InvalidOperationException("Queue empty.");
		}

		Object obj = _mArray[_head];
		_mArray[_head] = null;
		_head = (_head + 1) % _mArray.length;
		_count--;
		++_version;
		return obj;
	}

	// Adds item to the tail of the queue.

	public  void Enqueue(Object obj) {
		int len = _mArray.length;
		int i = len;
		if (_count == len) {
			// New capacity is len * _growFactor / 100, at least len + 5: 32 at 200 gives 64, 2
			// gives 7, 0 gives 5.
			i = len * _growFactor / 100;
			if (i < len + 5) {
				i = len + 5;
			}
			SetCapacity(i);
		}
		_mArray[_tail] = obj;
		// i equals the current buffer length whether or not it grew, so the wrap uses the right
		// modulus.
		_tail = (_tail + 1) % i;
		_count++;
		_version++;
	}

	// GetEnumerator returns an IEnumerator over this Queue.
	public  IEnumerator GetEnumerator() {
		return new QueueEnumerator(this);
	}

	public  IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	// Gets the object at current logical index into the Queue.
	protected  Object GetElement(int index) {
		// Logical index 0 is _head; capacity 8, _head 6, index 3 maps to slot 1.
		return _mArray[(index + _head) % _mArray.length];
	}

	// Returns the object at the head of the queue.  The object remains in the
	// queue.

	public  Object Peek() {
		if (_count == 0) {
			throw new InvalidOperationException("Queue empty.");
		}
		return _mArray[_head];
	}

	// Reallocate buffer to newSize.  newSize must be >= _count.
	private void SetCapacity(int capacity) {
		// Elements are copied in order to slots 0.._count-1; _head is walked during the copy and
		// then reset.
		if (_count == 0) {
			_mArray = new Object[capacity];
		} else {
			Object[] obj = new Object[capacity];

			int len = _mArray.length;
			for (int i = 0; i < _count; i++) {
				obj[i] = _mArray[_head];
				_head = (_head + 1) % len;
			}
			_mArray = obj;
		}
		_head = 0;
		_tail = _count;
		_version++;
	}

	// Returns a synchronized (thread-safe) wrapper for this queue.
	public static Queue Synchronized(Queue queue) {
		if (queue == null) {
			throw new ArgumentNullException("queue");
		}
		return new SynchronizedQueue(queue);
	}

	// Copies the queue into a new array, returning that array.
	//
	public  Object[] ToArray() {
		int head = _head;
		int len = _mArray.length;
		Object[] obj = new Object[_count];
		for (int i = 0; i < _count; i++) {
			obj[i] = _mArray[head];
			head = (head + 1) % len;
		}
		return obj;
	}

	// Sets the capacity to the actual number of elements in the Queue.
	//
	public  void TrimToSize() {
		// With _count 0 this leaves a zero-length buffer; the next Enqueue grows it to 5.
		SetCapacity(_count);
	}

	//*** Nested Types
	
	public static class SynchronizedQueue extends Queue {
		public static final String AN_iNET = "mscorlib";
		
		private Queue _q;

		/**
		 * Each method below holds this wrapper's monitor; calls made directly on the wrapped queue
		 * do not take it.
		 */
		SynchronizedQueue(Queue q) {
			super();
			_q = q;
		}

		// Properties
		 
		public synchronized int get_Count() {
			return _q.get_Count();
		}

		public boolean get_IsSynchronized() {
			return true;
		}

		public Object get_SyncRoot() {
			return this;
		}

		// Methods

		public synchronized void Clear() {
			_q.Clear();
		}

		public synchronized Object Clone() {
			// The clone wraps a copy of the inner queue, so it is synchronized too.
			return new SynchronizedQueue((Queue) _q.Clone());
		}

		public synchronized boolean Contains(Object obj) {
			return _q.Contains(obj);
		}

		public synchronized void CopyTo(array arr,
				int arrayIndex) {
			_q.CopyTo(arr, arrayIndex);
		}

		public synchronized Object Dequeue() {
			return _q.Dequeue();
		}

		public synchronized void Enqueue(Object value) {
			_q.Enqueue(value);
		}

		public synchronized IEnumerator GetEnumerator() {
			// Only creating the enumerator holds the lock; stepping through it later does not.
			return _q.GetEnumerator();
		}

		public synchronized Object Peek() {
			return _q.Peek();
		}

		public synchronized Object[] ToArray() {
			return _q.ToArray();
		}

		public synchronized void TrimToSize() {
			_q.TrimToSize();
		}
	}

	public static class QueueEnumerator extends  Objectpeer 
	implements IEnumerator, ICloneable {
		public static final String AN_iNET = "mscorlib";
	    private Queue queue;
		private int _index;
		private int version;
		private Object currentElement;

		QueueEnumerator(Queue q) {
			queue = q;
			_index =  - 1;
			currentElement = null;
			version = q._version;
		}

		// Properties

		public Object get_Current() {
			if (_index ==  - 1) {
				throw new InvalidOperationException(
						"Enumeration has not started. Call MoveNext.");
			}
			// Current never checks the version; it returns the element cached by the last
			// MoveNext.
			if (_index >= queue.get_Count()) {
				throw new InvalidOperationException(
						"Enumeration already finished.");
			}
			return currentElement;
		}

		public Object get_Current_IEnumerator() {
			return get_Current();
		}

		// Methods

		public Object Clone() {
			return super.MemberwiseClone();
		}

		public Object Clone_ICloneable() {
			return Clone();
		}

		public boolean MoveNext() {
			// Any change since creation, including Enqueue, Dequeue, Clear or regrowth, ends the
			// enumeration.
			if (version != queue._version) {
				throw new InvalidOperationException(
						"Collection was modified; enumeration operation may not execute.");
			}
			_index++;

			// Past the end _index keeps rising on each call, so Current keeps reporting finished.
			if (_index < queue._count) {
				currentElement = queue.GetElement(_index);
				return true;
			}
			return false;
		}

		public boolean MoveNext_IEnumerator() {
			return MoveNext();
		}

		public void Reset() {
			if (version != queue._version) {
				throw new InvalidOperationException(
						"Collection was modified; enumeration operation may not execute.");
			}
			// The captured version is not refreshed, so this object cannot re-enumerate a modified
			// queue.
			_index =  - 1;
		}

		public void Reset_IEnumerator() {
			Reset();
		}
	}
}
