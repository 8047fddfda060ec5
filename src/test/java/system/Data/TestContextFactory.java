/*
 * A JNDI InitialContextFactory for tests. install sets the system property that makes new
 * InitialContexts come from this class, and binds the given names to one PostgreSQL DataSource in
 * the static BINDINGS map. Every context it returns is a dynamic proxy over that same map, so
 * binds through any context, and direct changes to BINDINGS, are seen by all lookups. install must
 * run before a provider creates its InitialContext.
 */
package system.Data;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * Test naming context: the names that the providers look up ("BizAgiJava", an OleDb connection
 * string) are bound to a DataSource of the PostgreSQL server on this machine
 * (127.0.0.1:5432, user, password and database "inet").
 */
public class TestContextFactory implements InitialContextFactory
{
	public static final String URL = "jdbc:postgresql://127.0.0.1:5432/inet";
	/**
	 * Static and unsynchronised, so bindings made by one test class remain for later classes in
	 * the same JVM.
	 */
	public static final HashMap<String, Object> BINDINGS = new HashMap<String, Object>();

	/**
	 * Makes InitialContext use this factory and binds the names to the server.
	 */
	public static PGSimpleDataSource install(String... names)
	{
		// InitialContext reads this property when its environment names no factory of its own.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
		PGSimpleDataSource source = new PGSimpleDataSource();
		source.setUrl(URL);
		source.setUser("inet");
		source.setPassword("inet");
		// Every name maps to the same DataSource instance.
		for (String name : names)
			BINDINGS.put(name, source);
		return source;
	}

	/**
	 * True when the server answers; the database tests are skipped otherwise.
	 */
	public static boolean serverReachable()
	{
		// try-with-resources closes the probe connection at once; any SQLException, whether a
		// refused connection or a rejected login, counts as unreachable.
		try (java.sql.Connection c = java.sql.DriverManager.getConnection(URL, "inet", "inet"))
		{
			return true;
		}
		catch (java.sql.SQLException e)
		{
			return false;
		}
	}

	public Context getInitialContext(Hashtable<?, ?> environment)
	{
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				// The first argument of lookup, bind, rebind and unbind is the name, and
				// String.valueOf accepts either a String or a Name; close has no arguments, so the
				// name is null.
				String name = (args != null && args.length > 0) ? String.valueOf(args[0]) : null;
				switch (method.getName())
				{
					case "lookup":
						// containsKey separates a missing name, which throws, from a name bound to
						// null, which returns null.
						if (!BINDINGS.containsKey(name))
							throw new NameNotFoundException(name);
						return BINDINGS.get(name);
					case "bind":
					case "rebind":
						// The second argument of bind and rebind is the object to bind.
						BINDINGS.put(name, args[1]);
						return null;
					case "unbind":
						BINDINGS.remove(name);
						return null;
					case "close":
						return null;
					default:
						// Any other Context method fails with the method's name as the message.
						throw new UnsupportedOperationException(method.getName());
				}
			}
		};
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class}, handler);
	}
}
