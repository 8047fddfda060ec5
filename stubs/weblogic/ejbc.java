package weblogic;

import java.io.File;
import java.util.jar.JarFile;

/**
 * STAND-IN for the application server's EJB compiler (weblogic.ejbc), which
 * utils.ejb.WeblogicEJBCToolCall runs by reflection on a bean jar. The server is not rebuilt: this
 * class only checks that the jar exists and holds the standard and the server's deployment
 * descriptors, says so, and fails with a non-zero status otherwise. It generates no container
 * classes.
 */
public class ejbc {
	public static void main(String[] args) throws Exception {
		if (args.length == 0)
			throw new IllegalArgumentException("usage: weblogic.ejbc <ejb jar>");
		// Only the last argument is read as the jar, and any options before it are ignored, unlike
		// the real compiler.
		String jar = args[args.length - 1];
		if (!new File(jar).isFile()) {
			System.err.println("ejbc: no such jar " + jar);
			System.exit(1);
		}
		JarFile jf = new JarFile(jar);
		boolean ok = jf.getEntry("META-INF/ejb-jar.xml") != null && jf.getEntry("META-INF/weblogic-ejb-jar.xml") != null;
		jf.close();
		if (!ok) {
			System.err.println("ejbc: " + jar + " lacks META-INF/ejb-jar.xml or META-INF/weblogic-ejb-jar.xml");
			System.exit(1);
		}
		System.out.println("ejbc: " + jar + " checked (stand-in: no container classes generated)");
	}
}
