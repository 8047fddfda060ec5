/*
 * Walks a COM collection through the IEnumerator interface. The whole collection is fetched in one
 * adapter.skipAll call on the first MoveNext and then kept in objs; index starts at -1, before the
 * first element, and MoveNext advances it by one. Reset rewinds only the index, so the elements
 * are not fetched again.
 */
package Caldetra.comClient;

import java.io.IOException;
import java.util.Vector;

import system.Collections.IEnumerator;
import system.InvalidOperationException;

/**
 * The Enumerator.
 * 
 * @see system.Collections.IEnumerator
 */
public class Enumerator implements IEnumerator {
	/**
	 * Enumerator pointer sent to skipAll; COMObject.invoke gets it from a DISPID_NEWENUM call.
	 */
	long lpUnk;

	Vector objs;

	int index;

	private CommClient adapter;

	public Enumerator(long lpt) {
		lpUnk = lpt;
		objs = null;
		index = -1;
		try {
			adapter = CommBuilder.createComm();
		} catch (IOException e) {
			throw new COMException(e.getMessage());
		} catch (Exception e) {
			throw new COMException(e.getMessage());
		}
	}

	/**
	 * Gets the Current value of type <code>Object</code>.
	 * @return Current
	 * Gets the current element in the collection.
	 * @throws InvalidOperationException
	 * The enumerator is positioned before the first element of the collection or after the last element.
	 */
	public Object get_Current_IEnumerator() throws InvalidOperationException {
		// Checked before the -1 test, so calling this before any MoveNext reports "already
		// finished"; the -1 message appears only after Reset. With two elements, MoveNext returns
		// true, true, then false with index at 2, and this then throws.
		if (objs == null || index >= objs.size()) {
			throw new InvalidOperationException("Enumeration already finished.");
		}
		if (index == -1) {
			throw new InvalidOperationException(
				"Enumerator is positioned before the first element or after the last element of the collection.");
		}
		return objs.get(index);
	}

	public Object get_Current() throws InvalidOperationException {
		return get_Current_IEnumerator();
	}

	/**
	 * Advances the enumerator to the next element of the collection.
	 * @return boolean
	 * true if the enumerator was successfully advanced to the next element; false if the enumerator has passed the end of the collection.
	 * @throws InvalidOperationException
	 * An enumerator cannot be used while it is in an indeterminate state.
	 */
	public boolean MoveNext_IEnumerator() throws InvalidOperationException {
		if (objs == null) {
			objs = adapter.skipAll(lpUnk);
		}
		// index keeps growing past the end on repeated calls, and each of those calls returns
		// false.
		++index;
		if (index < objs.size()) {
			return true;
		}
		return false;
	}

	public boolean MoveNext() throws InvalidOperationException {
		return MoveNext_IEnumerator();
	}

	/**
	 * Sets the enumerator to its initial value of type <code>Object</code>, which is before the first 
	 * element in the collection.
	 * @throws InvalidOperationException
	 * An enumerator cannot be used while it is in an indeterminate state.
	 */
	public void Reset_IEnumerator() throws InvalidOperationException {
		// Keeps objs, so a re-walk shows the same elements as the first walk.
		index = -1;
	}

	public void Reset() throws InvalidOperationException {
		Reset_IEnumerator();
	}
}
