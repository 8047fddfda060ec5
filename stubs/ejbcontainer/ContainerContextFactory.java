package ejbcontainer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * STAND-IN for an EJB 2.x container's JNDI (the InitialContextFactory named by
 * java.naming.factory.initial in $iNET_HOME/config/j2ee.properties). No application server runs
 * here. A lookup of "java:comp/env/ejb/<pkg.C>Bean" serves the session bean <pkg.C>Bean, as
 * EJBProducer generates it, in this JVM: the home (a proxy of <pkg.C>Home) creates a bean with its
 * no-argument constructor and the ejbCreate that fits the arguments, and hands out a remote view
 * (a proxy of <pkg.C>Remote) that calls the bean's methods. Arguments and results that are
 * Serializable are copied, as a remote call would; handles lead back to the same views.
 */
public class ContainerContextFactory implements InitialContextFactory {
	static final String PREFIX = "java:comp/env/ejb/";

	public Context getInitialContext(Hashtable<?, ?> env) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (m.getName().equals("lookup"))
							return lookup(String.valueOf(args[0]));
						if (m.getName().equals("close"))
							return null;
						// Only lookup and close are served, while a real container's context also
						// answers the other Context methods, such as list and getEnvironment.
						throw new NamingException("not supported by the container stand-in: " + m.getName());
					}
				});
	}

	static Object lookup(String name) throws NamingException {
		if (!name.startsWith(PREFIX) || !name.endsWith("Bean"))
			throw new NameNotFoundException(name);
		String bean = name.substring(PREFIX.length());
		String base = bean.substring(0, bean.length() - "Bean".length());
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		try {
			Class<?> beanClass = Class.forName(bean, true, cl);
			Class<?> homeClass = Class.forName(base + "Home", true, cl);
			Class<?> remoteClass = Class.forName(base + "Remote", true, cl);
			return home(beanClass, homeClass, remoteClass);
		} catch (ClassNotFoundException e) {
			NameNotFoundException ne = new NameNotFoundException(name);
			ne.setRootCause(e);
			throw ne;
		}
	}

	static Object copy(Object o) throws Exception {
		if (!(o instanceof Serializable))
			return o;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(o);
		oos.close();
		final ClassLoader cl = Thread.currentThread().getContextClassLoader();
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())) {
			protected Class<?> resolveClass(java.io.ObjectStreamClass d) throws java.io.IOException, ClassNotFoundException {
				return Class.forName(d.getName(), false, cl);
			}
		};
		return ois.readObject();
	}

	static Object home(final Class<?> beanClass, final Class<?> homeClass, final Class<?> remoteClass) {
		final Object[] self = new Object[1];
		self[0] = Proxy.newProxyInstance(homeClass.getClassLoader(), new Class[] { homeClass }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				String n = m.getName();
				if (n.equals("create")) {
					// A real container calls setSessionContext on a new session bean before
					// ejbCreate; this stub never calls it.
					Object bean = beanClass.getDeclaredConstructor().newInstance();
					Object[] a = args == null ? new Object[0] : args;
					Method create = beanClass.getMethod("ejbCreate", m.getParameterTypes());
					call(create, bean, a);
					return remote(bean, remoteClass);
				}
				if (n.equals("getHomeHandle"))
					return new HomeHandle() {
						public EJBHome getEJBHome() {
							return (EJBHome) self[0];
						}
					};
				// Of EJBHome's own methods only getHomeHandle is served here, while a real
				// container also serves getEJBMetaData and both remove forms.
				return objectMethod(proxy, m, args);
			}
		});
		return self[0];
	}

	static Object remote(Object bean, Class<?> remoteClass) {
		RemoteView view = new RemoteView(bean);
		view.self = Proxy.newProxyInstance(remoteClass.getClassLoader(), new Class[] { remoteClass }, view);
		return view.self;
	}

	/**
	 * The remote view of one bean. Like a remote stub it can be serialized; a copy no longer
	 * reaches the bean.
	 */
	static class RemoteView implements InvocationHandler, Serializable {
		transient Object bean;
		transient Object self;
		boolean removed;

		RemoteView(Object bean) {
			this.bean = bean;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			String n = m.getName();
			if (m.getDeclaringClass() == Object.class)
				return objectMethod(proxy, m, args);
			if (removed || bean == null)
				throw new java.rmi.NoSuchObjectException("bean removed");
			if (m.getDeclaringClass() == EJBObject.class) {
				if (n.equals("getHandle"))
					return new Handle() {
						public EJBObject getEJBObject() {
							return (EJBObject) self;
						}
					};
				if (n.equals("remove")) {
					removed = true;
					call(bean.getClass().getMethod("ejbRemove"), bean, new Object[0]);
					return null;
				}
				// getEJBHome and isIdentical, which a real container answers, end here with a
				// RemoteException.
				throw new RemoteException("not supported by the container stand-in: " + n);
			}
			Object[] a = args == null ? new Object[0] : args.clone();
			for (int i = 0; i < a.length; i++)
				a[i] = copy(a[i]);
			return copy(call(bean.getClass().getMethod(n, m.getParameterTypes()), bean, a));
		}
	}

	/** Calls a bean method; what the bean throws reaches the client inside a RemoteException. */
	static Object call(Method m, Object target, Object[] args) throws RemoteException {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			// The application exceptions that the bean method declares are wrapped here as well,
			// whereas a real container passes them to the client unwrapped.
			throw new RemoteException("bean method " + m.getName() + " failed", e.getCause());
		} catch (IllegalAccessException e) {
			throw new RemoteException("bean method " + m.getName() + " not accessible", e);
		}
	}

	static Object objectMethod(Object proxy, Method m, Object[] args) {
		if (m.getName().equals("equals"))
			return Boolean.valueOf(proxy == args[0]);
		if (m.getName().equals("hashCode"))
			return Integer.valueOf(System.identityHashCode(proxy));
		return proxy.getClass().getName();
	}
}
