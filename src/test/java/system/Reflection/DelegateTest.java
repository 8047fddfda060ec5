/*
 * Tests delegates built from a MethodInfo on this object: combining and removing them, invoking a
 * combined list, and calling asynchronously. Each bound method adds a distinct amount to calls (1
 * for First, 10 for Second, 100 for Create), so the total shows which methods ran and how often.
 * JUnit makes a fresh instance for each test, so calls starts at 0 every time.
 */
package system.Reflection;

import static org.junit.Assert.*;

import org.junit.Test;

import system.Delegate;
import system.IAsyncResult;
import system.Type;
import system.ComponentModel.Design.IServiceContainer;
import system.ComponentModel.Design.ServiceCreatorCallback;
import system.Xml.Serialization.XmlSerializationReadCallback;

/**
 * Delegates bound through MethodInfo are combined, invoked, removed and called asynchronously.
 */
public class DelegateTest {
	public int calls;

	public Object First() {
		calls += 1;
		return "first";
	}

	public Object Second() {
		calls += 10;
		return "second";
	}

	public Object Create(IServiceContainer container, Type serviceType) {
		calls += 100;
		return serviceType.get_Name();
	}

	/**
	 * Binds a parameterless method of this object, looked up by name, into an
	 * XmlSerializationReadCallback.
	 */
	XmlSerializationReadCallback bind(String name) {
		return new XmlSerializationReadCallback(this, MethodInfo.GetMethodInfo(this, name, new Class[0]));
	}

	@Test
	public void combinesInvokesAndRemoves() {
		XmlSerializationReadCallback first = bind("First");
		XmlSerializationReadCallback both = (XmlSerializationReadCallback) Delegate.Combine(first, bind("Second"));
		// A combined delegate runs each entry in order and returns the last one's result; First
		// then Second makes calls 1 + 10 = 11.
		assertEquals("second", both.Invoke());
		assertEquals(11, calls);
		XmlSerializationReadCallback rest = (XmlSerializationReadCallback) Delegate.Remove(both, first);
		rest.Invoke();
		// Only Second remains after the removal, so calls goes from 11 to 21.
		assertEquals(21, calls);
		assertEquals(1, rest.GetInvocationList().length);
		// An array combines in its own order, every element kept.
		Delegate[] list = { bind("Second"), bind("Second"), first };
		XmlSerializationReadCallback all = (XmlSerializationReadCallback) Delegate.Combine(list);
		// First is the last element, so its "first" is returned; calls rises by 10 + 10 + 1, which
		// this test does not check.
		assertEquals("first", all.Invoke());
		assertEquals(3, all.GetInvocationList().length);
		// A combined argument keeps all its entries, and removal leaves the original intact.
		XmlSerializationReadCallback three = (XmlSerializationReadCallback) Delegate.Combine(first, both);
		assertEquals(3, three.GetInvocationList().length);
		// The result is discarded; Remove returns a new delegate, so three still holds all 3
		// entries.
		Delegate.Remove(three, bind("Second"));
		assertEquals(3, three.GetInvocationList().length);
	}

	@Test
	public void beginInvokeEndInvokeReturnsTheResult() {
		XmlSerializationReadCallback first = bind("First");
		// No callback and no state are given; EndInvoke then waits for and returns the call's
		// result.
		IAsyncResult ar = first.BeginInvoke(null, null);
		assertEquals("first", first.EndInvoke(ar));
		assertEquals(1, calls);
	}

	@Test
	public void beginInvokeFindsInvokeThroughTheDelegatesMetadata() {
		ServiceCreatorCallback cb = new ServiceCreatorCallback(this,
				MethodInfo.GetMethodInfo(this, "Create", new Class[] { IServiceContainer.class, Type.class }));
		// The Int32 type is passed as serviceType, so Create returns its name "Int32" and adds 100
		// to calls.
		IAsyncResult ar = cb.BeginInvoke(null, Type.GetType("System.Int32,mscorlib", null), null, null);
		assertEquals("Int32", cb.EndInvoke(ar));
		assertEquals(100, calls);
	}
}
