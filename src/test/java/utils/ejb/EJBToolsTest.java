/*
 * Checks the EJB build tools end to end. One test compiles two bean classes, jars them, copies the
 * config with a new server type and version, runs EJBProducer in a child JVM and then runs this
 * class's main in another to call the generated proxy. A second test drives J2EEConfigWizard's
 * buttons and reads the written properties, and a third checks that a failed compile or descriptor
 * write exits with status 1; both replace the SecurityManager to intercept System.exit and remove
 * it afterwards.
 */
package utils.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Properties;
import java.util.jar.JarFile;

import javax.swing.JDialog;
import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * J2EEConfigWizard writes config/j2ee.properties (needs a display); EJBProducer turns a jar
 * of ServicedComponent classes into EJB jars for WebLogic (its ejbc is the stand-in of
 * stubs/weblogic), and the generated client proxy calls its bean through the container stand-in.
 */
public class EJBToolsTest {
	/**
	 * A fresh temporary directory for each call, so runs share no files.
	 */
	static File tempDir() throws Exception {
		return Files.createTempDirectory("ejb").toFile();
	}

	/**
	 * Runs java with args in a child JVM whose iNET_HOME, target and temp dir all point into home;
	 * output and errors are merged, the exit status must be 0, and the output serves as the
	 * failure message.
	 */
	static String run(File home, String... args) throws Exception {
		// Four fixed entries lead: the java binary and three -D options.
		String[] cmd = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-DiNET_HOME=" + home;
		cmd[2] = "-Dtarget=" + new File(home, "EJBProducer");
		cmd[3] = "-Djava.io.tmpdir=" + home;
		System.arraycopy(args, 0, cmd, 4, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	/** Run by the test in a second JVM: calls Add(2, 3) on the generated client proxy named by args[0]. */
	public static void main(String[] args) throws Exception {
		// Loads the proxy by name, builds it with its no-argument constructor and calls Add
		// reflectively, since this class is compiled without it.
		Object proxy = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		System.out.println("result=" + proxy.getClass().getMethod("Add", int.class, int.class).invoke(proxy, 2, 3));
	}

	@Test
	public void producesEjbJarsWhoseProxyReachesTheBean() throws Exception {
		File dir = tempDir(), src = new File(dir, "src/shop"), classes = new File(dir, "classes"), home = new File(dir, "home");
		src.mkdirs();
		classes.mkdirs();
		new File(home, "config").mkdirs();
		// A final bean with array, final, static and long members, and an abstract one with
		// protected and package-private abstract methods: each proxy must compile.
		String head = "package shop;\n\nimport system.EnterpriseServices.ServicedComponent;\n\npublic ";
		Files.writeString(new File(src, "Cart.java").toPath(), head + "final class Cart extends ServicedComponent {\n"
				+ "\tpublic static final String AN_iNET = \"shop\";\n\n\tpublic Cart() {\n\t}\n\n"
				+ "\tpublic int Add(int a, int b) {\n\t\treturn a + b;\n\t}\n\n"
				+ "\tpublic system.Objectpeer Find(int[] a, int b) {\n\t\treturn null;\n\t}\n\n"
				+ "\tpublic final int Sub(int a, int b) {\n\t\treturn a - b;\n\t}\n\n"
				+ "\tprivate static int Twice(int a) {\n\t\treturn 2 * a;\n\t}\n\n"
				+ "\tpublic long Count() {\n\t\treturn 0;\n\t}\n}\n");
		Files.writeString(new File(src, "Shelf.java").toPath(), head + "abstract class Shelf extends ServicedComponent {\n"
				+ "\tpublic static final String AN_iNET = \"shop\";\n\n\tpublic Shelf(int[] sizes) {\n\t}\n\n"
				+ "\tprotected abstract int Mul(int a, int b);\n\n\tabstract int Div(int a, int b);\n}\n");
		String cp = System.getProperty("java.class.path");
		// Compiles both sources against the test classpath; 0 means success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", cp, "-d",
				classes.getPath(), new File(src, "Cart.java").getPath(), new File(src, "Shelf.java").getPath()));
		File jar = new File(dir, "shop.jar");
		// Packs only the shop package from classes into shop.jar.
		assertEquals(0, java.util.spi.ToolProvider.findFirst("jar").get().run(System.out, System.err, "cf", jar.getPath(),
				"-C", classes.getPath(), "shop"));
		Properties cfg = new Properties();
		// Starts from j2ee.properties under the running iNET_HOME and stores a copy in the new
		// home with server type and version changed.
		cfg.load(new FileInputStream(System.getProperty("iNET_HOME") + "/config/j2ee.properties"));
		cfg.setProperty("j2ee.server", "weblogic");
		cfg.setProperty("j2ee.server.version", "7");
		cfg.store(new FileOutputStream(new File(home, "config/j2ee.properties")), null);

		File out = new File(dir, "out");
		// EJBProducer gets the package name, the bean jar, the source root and the output
		// directory; the bean jar is also on its classpath.
		run(home, "-cp", jar + File.pathSeparator + cp, "utils.ejb.EJBProducer", "shop", jar.getPath(),
				new File(dir, "src").getPath(), out.getPath());
		// Checks the bean jar with its descriptors, the client jar with the home class and the
		// Shelf proxy, and the ear.
		File ejb = new File(out, "ejb/CartEJB.jar"), client = new File(out, "client/shop.jar");
		JarFile beans = new JarFile(ejb);
		assertNotNull(beans.getEntry("shop/CartBean.class"));
		assertNotNull(beans.getEntry("META-INF/ejb-jar.xml"));
		assertNotNull(beans.getEntry("META-INF/weblogic-ejb-jar.xml"));
		beans.close();
		JarFile proxies = new JarFile(client);
		assertNotNull(proxies.getEntry("shop/CartHome.class"));
		assertNotNull(proxies.getEntry("shop/Shelf.class"));
		proxies.close();
		assertTrue(new File(out, "ear/shop.ear").isFile());

		// The client jar comes first on this classpath, so shop.Cart loads from it; 2 + 3 must
		// come back as result=5.
		String called = run(home, "-cp", client + File.pathSeparator + ejb + File.pathSeparator + cp,
				"utils.ejb.EJBToolsTest", "shop.Cart");
		assertTrue(called, called.contains("result=5"));
	}

	@Test
	public void wizardWritesServerSettings() throws Exception {
		File home = tempDir();
		new File(home, "config").mkdirs();
		// The old value is put back in finally so later tests see the original home.
		String oldHome = System.getProperty("iNET_HOME");
		System.setProperty("iNET_HOME", home.getPath());
		// Finish ends with System.exit, which this keeps from ending the test run.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			// Any exit becomes a SecurityException instead of stopping the JVM.
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			final J2EEConfigWizard wizard = new J2EEConfigWizard();
			wizard.combox_serverType.setSelectedIndex(3);
			// Next leads to the page whose host and factory fields are filled below.
			wizard.btn_next_actionPerformed(null);
			wizard.txt_jbossHost.setText("localhost:1099");
			wizard.txt_jbossFactory.setText("ejbcontainer.ContainerContextFactory");
			// Finish runs on its own thread, since a dialog it shows would otherwise block this
			// one.
			Thread finish = new Thread() {
				public void run() {
					wizard.btn_finish_actionPerformed(null);
				}
			};
			finish.start();
			File written = new File(home, "config/j2ee.properties");
			// Polls up to 100 times at 100 ms, about ten seconds, closing every showing dialog so
			// Finish can go on.
			for (int i = 0; i < 100 && finish.isAlive(); i++) {
				Thread.sleep(100);
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						w.dispose();
			}
			// Waits up to five more seconds for the thread to end before reading the file.
			finish.join(5000);
			wizard.dispose();
			Properties p = new Properties();
			p.load(new FileInputStream(written));
			assertEquals("jboss", p.getProperty("j2ee.server"));
			assertEquals("3", p.getProperty("j2ee.server.version"));
			assertEquals("localhost:1099", p.getProperty("java.naming.provider.url"));
			assertEquals("ejbcontainer.ContainerContextFactory", p.getProperty("java.naming.factory.initial"));
		} finally {
			// The security manager and iNET_HOME are restored even when an assertion fails.
			System.setSecurityManager(null);
			System.setProperty("iNET_HOME", oldHome);
		}
	}

	@Test
	public void failedCompileOrDescriptorEndsWithErrorStatus() throws Exception {
		File dir = tempDir(), src = new File(dir, "Broken.java");
		// y is undefined, so compiling this file fails.
		Files.writeString(src.toPath(), "class Broken { int x = y; }\n");
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				// An Error passes the tools' catch (Exception), so the first exit status is the one seen.
				throw new Error("exit " + status);
			}
		});
		try {
			// Each runnable calls one tool with input it can't process, and each must end by
			// calling exit.
			for (Runnable failing : new Runnable[] { () -> new EJBUtil(dir.getPath()).runJavaCompiler(dir.getPath(), src.getPath()),
					() -> new EJBDescriptor().generateSTDXML(new File(dir, "META-INF").getPath()) })
				try {
					failing.run();
					fail("no exit");
				} catch (Error e) {
					// Both tools must report failure with exit status 1.
					assertEquals("exit 1", e.getMessage());
				}
		} finally {
			System.setSecurityManager(null);
		}
	}
}
