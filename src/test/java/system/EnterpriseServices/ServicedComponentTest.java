/*
 * Calls a ServicedComponent through a container that is looked up by JNDI. Calc.Add builds its
 * remote on first use from the bean class name and then forwards each call to it. CalcBean refuses
 * to add unless it has been handed a proxy, and it counts ejbRemove calls, which Dispose must
 * trigger once. The other tests point iNET_HOME at a missing folder or name an unknown bean, and
 * check the cause that init fails with.
 */
package system.EnterpriseServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

import org.junit.Test;

/**
 * A ServicedComponent's call through JNDI (home/config/j2ee.properties) to the EJB container
 * stand-in. The nested types have the shape EJBProducer generates: the client proxy Calc, its
 * CalcHome and CalcRemote, and the bean CalcBean.
 */
public class ServicedComponentTest {
	public interface CalcRemote extends EJBObject {
		void setProxy(ServicedComponent proxy) throws RemoteException;

		int Add(int a, int b) throws RemoteException;
	}

	public interface CalcHome extends EJBHome {
		CalcRemote create() throws CreateException, RemoteException;
	}

	public static class CalcBean extends ServicedComponent implements CalcRemote {
		/**
		 * Static so the count survives across the bean instances the container creates.
		 */
		static int removed;

		public void ejbCreate() {
		}

		public int Add(int a, int b) {
			// Fails when called directly, so a correct sum shows the call passed through the
			// container.
			if (inet_Proxy == null)
				throw new IllegalStateException("no proxy set");
			return a + b;
		}

		public void ejbRemove() {
			removed++;
		}
	}

	public static class Calc extends ServicedComponent {
		public int Add(int a, int b) throws RemoteException {
			// The first call resolves the bean by appending Bean to this class name, here
			// ServicedComponentTest$CalcBean.
			if (remote == null)
				init(getClass().getName() + "Bean");
			return ((CalcRemote) remote).Add(a, b);
		}
	}

	@Test
	public void callGoesThroughTheContainer() throws Exception {
		Calc calc = new Calc();
		assertEquals(5, calc.Add(2, 3));
		// The remote is a dynamic JDK proxy rather than the bean itself.
		assertTrue(java.lang.reflect.Proxy.isProxyClass(calc.remote.getClass()));
		int before = CalcBean.removed;
		calc.Dispose();
		assertEquals(before + 1, CalcBean.removed);
	}

	@Test
	public void missingConfigurationFails() throws Exception {
		String home = System.getProperty("iNET_HOME");
		// A home folder with no configuration makes the lookup fail; the old value is restored in
		// finally.
		System.setProperty("iNET_HOME", "missing-home");
		try {
			new Calc().Add(2, 3);
			fail();
		} catch (RuntimeException e) {
			// The missing file comes through as the cause of the cause of the runtime exception.
			assertTrue(e.getCause().getCause() instanceof java.io.FileNotFoundException);
		} finally {
			System.setProperty("iNET_HOME", home);
		}
	}

	@Test
	public void unknownBeanFails() {
		try {
			new ServicedComponent().init("nowhere.NoneBean");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
	}
}
