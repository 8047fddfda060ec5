package system.Web;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import system.Web.Hosting.ISAPIWorkerRequest;

/**
 * A web application in an embedded Jetty on a loopback port, wired as a web.xml would
 * wire it: HttpApplication as the listener, a filter on /*, HandlerFactory on *.aspx, *.asmx,
 * *.rem and *.soap,
 * DiscoveryRequestHandler on *.vsdisco.
 * Page and service URLs map to the classes in system.Web.sample (ASPXBasePackage).
 */
public class WebHost {
	/**
	 * The shared demo host's server is never stopped here; callers that build their own host stop
	 * it.
	 */
	public final Server server = new Server();
	public final String base;
	/**
	 * A fresh temporary folder per host, used as the context's resource base; nothing here deletes
	 * it.
	 */
	public final Path appDir;
	/**
	 * Each host has its own client and CookieManager, so cookies carry across requests to one host
	 * but never between hosts.
	 */
	public final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/**
	 * The runs behind the licence gate: the same request path as HttpRuntime.doFilter takes past
	 * its licence check, ISAPIWorkerRequest.CreateWorkerRequest and the runtime's
	 * ProcessRequestInternal, then the chain unless the pipeline ended the request.
	 */
	public static class BehindGateFilter implements Filter {
		/**
		 * One runtime per filter instance, initialised from the filter config in init.
		 */
		HttpRuntime runtime = new HttpRuntime();
		ServletContext context;

		public void init(FilterConfig config) throws ServletException {
			context = config.getServletContext();
			runtime.init(config);
		}

		public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
			HttpWorkerRequest wr = ISAPIWorkerRequest.CreateWorkerRequest((HttpServletRequest) req, (HttpServletResponse) res, context);
			// Reset to true for every request, so a request that ended the pipeline earlier cannot
			// block this one. The chain runs only if it is still true afterwards.
			runtime.dofilter = true;
			// This static is set per request, so with several hosts in one JVM the current runtime
			// is the last one that filtered a request.
			HttpRuntime._theRuntime = runtime;
			HttpRuntime.ProcessRequest(wr);
			if (runtime.dofilter) {
				chain.doFilter(req, res);
			}
		}

		public void destroy() {
		}
	}

	public WebHost(String name, Class<? extends Filter> filter, HttpApplication application) throws Exception {
		// The name also prefixes the temporary folder's name.
		appDir = Files.createTempDirectory(name);
		ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ctx.setContextPath("/" + name);
		ctx.setDisplayName(name);
		ctx.setResourceBase(appDir.toString());
		// iNET_HOME is read when the host is built, so Home must run before creating the host that
		// should see it; "home" is the fallback.
		ctx.setInitParameter("iNET_HOME", System.getProperty("iNET_HOME", "home"));
		ctx.setInitParameter("ASPXBasePackage", "system.Web.sample");
		ctx.addEventListener(application);
		// Only REQUEST dispatches pass the filter, so forwards and includes skip the runtime.
		ctx.addFilter(filter, "/*", EnumSet.of(DispatcherType.REQUEST));
		ctx.addServlet(HandlerFactory.class, "*.aspx");
		ctx.addServlet(HandlerFactory.class, "*.asmx");
		ctx.addServlet(HandlerFactory.class, "*.rem");
		ctx.addServlet(HandlerFactory.class, "*.soap");
		ctx.addServlet(system.Web.Services.Discovery.DiscoveryRequestHandler.class, "*.vsdisco");
		// No port is set, so Jetty binds a free one; getLocalPort is read only after start.
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		server.setHandler(ctx.get());
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort() + "/" + name;
	}

	private static WebHost shared;

	/**
	 * The "demo" application behind the licence gate, started once for all the web tests.
	 */
	public static synchronized WebHost Demo() throws Exception {
		// The synchronized check lets parallel tests share one demo host. Later calls ignore any
		// Home change made after it was built.
		if (shared == null) {
			shared = new WebHost("demo", BehindGateFilter.class, new HttpApplication());
		}
		return shared;
	}

	/**
	 * Points the home folder at a copy of home/config whose web.config is the given text: the
	 * configuration system reads that file for an application that has a web.config of its own.
	 */
	public static void Home(String webConfig) throws IOException {
		Path home = Files.createTempDirectory("home");
		Path config = Files.createDirectories(home.resolve("config"));
		// Copies each entry of the current home's config folder, relative to the working directory
		// when iNET_HOME is unset; the stream is closed by try-with-resources.
		try (java.util.stream.Stream<Path> files = Files.list(Path.of(System.getProperty("iNET_HOME", "home"), "config"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, config.resolve(file.getFileName()));
			}
		}
		// Written after the copy, and Files.write truncates by default, so it replaces any
		// web.config copied from the old home.
		Files.write(config.resolve("web.config"), webConfig.getBytes("UTF-8"));
		// Both the system property and sysinfo's home path move to the new folder.
		System.setProperty("iNET_HOME", home.toString());
		utils.sysinfo.setHomePath(home.toString());
	}

	public java.net.http.HttpResponse<String> get(String path, String... headers) throws Exception {
		java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(URI.create(base + path));
		// headers holds name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// the last name.
		for (int i = 0; i < headers.length; i += 2) {
			b.header(headers[i], headers[i + 1]);
		}
		return client.send(b.build(), BodyHandlers.ofString());
	}

	public java.net.http.HttpResponse<String> post(String path, String contentType, String body, String... headers) throws Exception {
		// Content-Type is set before the extra headers. BodyPublishers.ofString sends the body as
		// UTF-8.
		java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", contentType).POST(BodyPublishers.ofString(body));
		for (int i = 0; i < headers.length; i += 2) {
			b.header(headers[i], headers[i + 1]);
		}
		return client.send(b.build(), BodyHandlers.ofString());
	}

}
