/*
 * Turns a requested page URL into a Java class name, loads that class and returns a new instance
 * of it as the request handler. GetHandler rewrites the URL path into a package-qualified name
 * using changeChar, handleJavaKeyWords (backed by IsJavaKey and the search in getIndex over Keys)
 * and the optional ASPXBasePackage init parameter. When the class cannot be loaded,
 * getRightPathByParentAndUrl looks for a folder whose name matches the package ignoring case. If
 * one exists, the client is redirected to the corrected URL and no handler is returned. The class
 * has no instance fields, so all state lives in locals of each call.
 */
package system.Web.UI;

import java.io.File;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import system.Web.HttpContext;
import system.Web.HttpRuntime;
import system.Web.IHttpHandler;
import system.Web.IHttpHandlerFactory;

public class PageHandlerFactory implements IHttpHandlerFactory {

	/*
	 * Dot Net fields
	 */
	// None

	/*
	 * JDKBridge Fields
	 */
	public final static String AN_iNET = "system.web";
	// Sorted list of reserved words, searched by getIndex
	public static final String[] Keys = { "abstract", "break", "catch", "char",
			"class", "continue", "default", "do", "extends", "final",
			"finally", "future", "generic", "implements", "import", "inner",
			"instanceof", "interface", "native", "new", "operator", "outer",
			"package", "protected", "rest", "static", "super", "switch",
			"synchronized", "this", "throw", "thorws ", "transient", "try",
			"var", "void", "volatile" };

	public void init() {
	}

	/**
	 * Replaces each listed punctuation character and the space with an underscore so that folder
	 * names can become package segments. '/' is left in place because GetHandler turns it into '.'
	 * afterwards, so "my-app/v1.0" becomes "my_app/v1_0".
	 */
	public static String changeChar(String str) {
		str = str.replace('~', '_');
		str = str.replace('!', '_');
		str = str.replace('@', '_');
		str = str.replace('#', '_');
		str = str.replace('$', '_');
		str = str.replace('%', '_');
		str = str.replace('^', '_');
		str = str.replace('&', '_');
		str = str.replace('*', '_');
		str = str.replace('(', '_');
		str = str.replace(')', '_');
		str = str.replace('-', '_');
		str = str.replace('+', '_');
		str = str.replace('=', '_');
		str = str.replace('[', '_');
		str = str.replace(']', '_');
		str = str.replace('{', '_');
		str = str.replace('}', '_');
		str = str.replace(';', '_');
		str = str.replace(',', '_');
		str = str.replace('.', '_');
		str = str.replace(' ', '_');
		str = str.replace('\'', '_');
		return str;
	}

	public void ReleaseHandler(IHttpHandler handler) {
	}

	public void ReleaseHandler_IHttpHandlerFactory(IHttpHandler handler) {
		ReleaseHandler(handler);
	}

	/**
	 * Splits the dotted name into segments, puts "_" in front of each segment that is a key word
	 * and joins them again with dots, so "site.new.home_aspx" becomes "site._new.home_aspx".
	 * StringTokenizer skips empty segments, so "a..b" comes back as "a.b", and countTokens stops a
	 * dot from following the last segment.
	 */
	public static String handleJavaKeyWords(String aspxPageName) {
		StringBuffer stToken = new StringBuffer();
		StringTokenizer st = new StringTokenizer(aspxPageName, ".");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (IsJavaKey(token)) {
				stToken.append(new StringBuffer("_").append(token).toString());
			} else {
				stToken.append(token);
			}
			if (st.countTokens() > 0)
				stToken.append(".");
		}
		return stToken.toString();
	}

	/**
	 * Return whether a string is a java key word.
	 */
	public static boolean IsJavaKey(String varName) {
		// get the key hit index
		if (PageHandlerFactory.getIndex(varName) != -1)
			return true;
		return false;
	}

	/**
	 * Binary search on the lower-cased name, which needs Keys in ascending order. The bounds move
	 * onto middle rather than past it, so the loop ends when middle meets start or end, and the
	 * bound left unchecked (end after a step up, start after a step down) is compared afterwards.
	 * For "void", middle goes 18, 27, 31, 33, 34, 35 and Keys[35] matches. For "abstract", start
	 * and middle end at 0, IsEnd is false and Keys[0] matches.
	 */
	protected static int getIndex(String Name) {
		Name = Name.toLowerCase();
		boolean IsEnd = false;
		int start = 0;
		int end = Keys.length - 1;
		int middle = (start + end) / 2;
		while (start != middle && end != middle) {
			int i = Name.compareTo(Keys[middle]);
			if (i > 0) {
				start = middle;
				middle = (start + end) / 2;
				IsEnd = true;
			} else if (i < 0) {
				end = middle;
				middle = (start + end) / 2;
				IsEnd = false;
			} else
				return middle;
		}
		if (IsEnd) {
			if (Name.equals(Keys[end]))
				return end;
		} else if (Name.equals(Keys[start]))
			return start;
		return -1;
	}

	/**
	 * Takes the script path from a request header named SCRIPT_NAME, falling back first to the
	 * path info and then to the request URI; a null request gives null.
	 */
	public static String getScriptName(HttpServletRequest req) {
		if (req == null)
			return null;
		String script = req.getHeader("SCRIPT_NAME");
		if (script == null)
			script = req.getPathInfo();
		if (script == null)
			script = req.getRequestURI();
		return script;
	}

	public String toString() {
		return "system.Web.UI.PageHandlerFactory";
	}

	///<summary>
	// Returns an instance of an System.Web.IHttpHandler implementation
	// to process
	// an HTTP Web request.
	// </summary>
	// <returns>
	// An instance of an system.Web.IHttpHandler implementation.
	// </returns>
	// <param name="context">
	// An system.Web.HttpContext object that provides references to
	// intrinsic server
	// objects (for example, Request, Response, Session, and Server)
	// used to service
	// HTTP requests.
	// </param>
	// <param name="requestType">
	// The HTTP data-transfer method (GET or POST) that the client
	// uses.
	// </param>
	// <param name="url">The UrlData property value that denotes the
	// requested URL.</param>
	// <param name="path">Property values that show the
	// server-based physical file path, server-based relative path,
	// and the
	// client-based or URL request path.</param>
	public IHttpHandler GetHandler(HttpContext context, String requestType,
			String url, String path) {
		String aspxPageName = url;
		String queryString = context.get_Request().get_QueryStringText();
		String packageName = null;
		String rawAspxPageName = null;
		String pathInfo = null;

		// Ignore the host name, e.g. a request url of
		// http://localhost/aspnet/a/b/c/d.aspx
		// becomes "/aspnet/a/b/c/d.aspx"
		if (aspxPageName.length() > 8
				&& aspxPageName.substring(0, 7).equalsIgnoreCase("http://"))
			aspxPageName = aspxPageName.substring(
					aspxPageName.indexOf("/", 8));
        String sASPBasePackage = context.get_ApplicationInstance().servletContext.getInitParameter("ASPXBasePackage");
        int index = aspxPageName.lastIndexOf("/");
		// Every folder between the leading slash and the page becomes a package segment:
		// "/aspnet/a/b/c/d.aspx" gives index 13 and the package "aspnet.a.b.c". A page directly
		// under the root, such as "/d.aspx" with index 0, gets no package and falls back to "ASP."
		// below.
		if (index > 0) { // Use package to replace folder
			packageName = aspxPageName.substring(1, index);
			packageName = PageHandlerFactory.changeChar(packageName);
			packageName = packageName.replace('/', '.');
		}
		aspxPageName = aspxPageName.substring(index + 1);
		// Dots in the page name become underscores and only the page part is lower-cased, so
		// "d.aspx" becomes "d_aspx" and the full name "aspnet.a.b.c.d_aspx".
		aspxPageName = aspxPageName.replace('.', '_');
		if (packageName != null)
			aspxPageName = new StringBuffer(String.valueOf(packageName)).append(".").append(
					aspxPageName.toLowerCase()).toString();
		else
			aspxPageName = new StringBuffer("ASP.").append(
					aspxPageName.toLowerCase()).toString();
		rawAspxPageName = aspxPageName;
		aspxPageName = PageHandlerFactory.handleJavaKeyWords(aspxPageName);
        // Anything after the last "_aspx" is extra path info. For "/app/d.aspx/extra", the folder
        // part "app/d.aspx" becomes the package "app.d_aspx" and the page "extra". The name
        // "app.d_aspx.extra" then splits into path info "/extra" and class name "app.d_aspx". A
        // plain page leaves empty path info.
        int indexOf_aspx = aspxPageName.lastIndexOf("_aspx");
		pathInfo = aspxPageName.substring(indexOf_aspx + 5).replace('.', '/');
		context.get_Request().set_PathInfo(pathInfo);

		aspxPageName = aspxPageName.substring(0, indexOf_aspx + 5);
        // A first segment always exists because either a package or "ASP." was put in front. With
        // ASPXBasePackage set to "pages", "aspnet.a.b.c.d_aspx" becomes "pages.a.b.c.d_aspx" and
        // "ASP.d_aspx" becomes "pages.d_aspx".
        String sFakePkgName = aspxPageName.substring(0,aspxPageName.indexOf("."));
        if(sASPBasePackage != null && !sFakePkgName.equals(sASPBasePackage))
        {
        	aspxPageName = sASPBasePackage + aspxPageName.substring(sFakePkgName.length());
        }
		try {
			HttpRuntime.get_RootOfCurrentWebApp();
			// The class is loaded through the class loader of the application instance. A class
			// that does not implement IHttpHandler fails the cast, which lands in the last catch
			// and returns null.
			Class pageClass = context.get_ApplicationInstance().getClass()
					.getClassLoader().loadClass(aspxPageName);
			return (IHttpHandler) pageClass.newInstance();
		} catch (ClassNotFoundException cnfe) {
			try {
				String physicalPath = null;
				String aspxPage = null;
				String dir = null;
				File file = null;
				StringBuffer sb = null;

				physicalPath = HttpRuntime.get_RootOfCurrentWebApp();
				if (physicalPath.endsWith("/") || physicalPath.endsWith("\\"))
					physicalPath = physicalPath.substring(0,
							physicalPath.length() - 1);
				physicalPath = physicalPath.replace('/', '\\');

				// find the "aspx" position for finding aspx base name
				int i = aspxPageName.lastIndexOf("aspx");
				// For "aspnet.a.b.c.d_aspx", "aspx" sits at 15 and the dot before the page at 12.
				// The page name "d" lies between that dot and the last five characters. The check
				// below needs one more dot before it, so names under "ASP." are never redirected.
				i = aspxPageName.lastIndexOf(".", i - 2);

				if (aspxPageName.lastIndexOf(".", i - 2) > 0) {
					aspxPage = aspxPageName.substring(i + 1, aspxPageName
							.length()
							- 5);

					i = rawAspxPageName.lastIndexOf(".");
					dir = getRightPathByParentAndUrl(physicalPath,
							aspxPageName.substring(0, i).replace('.',
									File.separatorChar));
					if (dir != null) {
						file = new File(dir);
						if (file.exists()) {
							// The redirect URL is "/", then the servlet context name with '_' as
							// '/', then "/", then the folder's canonical path after the app root
							// with '/' separators, then "/", then the page name with ".aspx", and
							// then the query string when there is one.
							sb = new StringBuffer();
							sb.append('/');
							sb
									.append(context
											.get_ApplicationInstance().servletContext
											.getServletContextName().replace(
													'_', '/'));
							sb.append('/');
							sb.append(file.getCanonicalPath().substring(
									physicalPath.length()).replace(
									File.separatorChar, '/'));
							sb.append('/');
							sb.append(aspxPage);
							sb.append(".aspx");
							if (queryString != null) {
								sb.append("?");
								sb.append(queryString);
							}
							HttpContext.get_Current().get_Response().Redirect(
									sb.toString());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} catch (java.lang.NoClassDefFoundError ncdfe) {
			// The same recovery is repeated here because NoClassDefFoundError is an Error, which
			// the Exception handlers do not catch.
			try {
				String physicalPath = null;
				String aspxPage = null;
				String dir = null;
				File file = null;
				StringBuffer sb = null;

				physicalPath = HttpRuntime.get_RootOfCurrentWebApp();
				if (physicalPath.endsWith("/") || physicalPath.endsWith("\\"))
					physicalPath = physicalPath.substring(0,
							physicalPath.length() - 1);
				physicalPath = physicalPath.replace('/', '\\');

				// find the "aspx" position for finding aspx base name
				int i = aspxPageName.lastIndexOf("aspx");
				i = aspxPageName.lastIndexOf(".", i - 2);

				if (aspxPageName.lastIndexOf(".", i - 2) > 0) {
					aspxPage = aspxPageName.substring(i + 1, aspxPageName
							.length()
							- 5);

					i = rawAspxPageName.lastIndexOf(".");
					dir = getRightPathByParentAndUrl(physicalPath,
							aspxPageName.substring(0, i).replace('.',
									File.separatorChar));
					if (dir != null) {
						file = new File(dir);
						if (file.exists()) {
							sb = new StringBuffer();
							sb.append('/');
							sb
									.append(context
											.get_ApplicationInstance().servletContext
											.getServletContextName().replace(
													'_', '/'));
							sb.append('/');
							sb.append(file.getCanonicalPath().substring(
									physicalPath.length()).replace(
									File.separatorChar, '/'));
							sb.append('/');
							sb.append(aspxPage);
							sb.append(".aspx");
							if (queryString != null) {
								sb.append("?");
								sb.append(queryString);
							}
							HttpContext.get_Current().get_Response().Redirect(
									sb.toString());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public IHttpHandler GetHandler_IHttpHandlerFactory(HttpContext context,
			String requestType, String url, String path) {
		return GetHandler(context, requestType, url, path);
	}

	/**
	 * Finds the spelling on disk of a folder path below parent when it differs only in letter
	 * case. sub must start with the application name (the servlet context name with '_' as
	 * separator), which is cut off together with the separator after it. Otherwise, and on any
	 * exception, the result is null. For parent "/srv/web/", app "aspnet" and sub "aspnet/A/b"
	 * with a folder "a/b" on a case-sensitive disk, the walk matches "A" to "a" and then "b",
	 * giving "/srv/web/a/b/".
	 */
	private String getRightPathByParentAndUrl(String parent, String sub) {
		parent = parent.replace('\\', File.separatorChar);
		String[] fileList = null;
		StringBuffer ret = null;
		String s = null;
		String dir = sub;
		File f = null;
		int index;
		boolean found;

		if (parent.charAt(parent.length() - 1) != File.separatorChar)
			parent = new StringBuffer(String.valueOf(parent)).append(File.separatorChar)
					.toString();
		String appName = HttpContext.get_Current()
				.get_ApplicationInstance().servletContext.getServletContextName();
		appName = appName.replace('_', File.separatorChar);
		if (dir.startsWith(appName)) {
			dir = dir.substring(appName.length() + 1);
			sub = sub.substring(appName.length() + 1);
			String sub1 = dir;
			try {// Check whether the file exist.
				f = new File(new StringBuffer(String.valueOf(parent)).append(sub).toString());
				// An existing path whose canonical form differs from the literal one is returned
				// in canonical form; an identical one needs no redirect and gives null.
				if (f.exists()) {
					if (f.getCanonicalPath().equals(
							new StringBuffer(String.valueOf(parent)).append(sub).toString()))
						return null;
					else
						return f.getCanonicalPath();
				}

				f = new File(parent);
				if (!f.exists())
					return null;

				// Walk the path one folder at a time, matching names case-insensitively
				ret = new StringBuffer();
				ret.append(parent);
				do {
					// Each pass takes the next segment up to a separator and looks among f's
					// entries for a directory with the same name ignoring case. The walk stops at
					// the first segment with no match, or after the last segment.
					index = dir.indexOf(File.separatorChar);
					if (index > 0) {
						s = dir.substring(0, index);
						dir = dir.substring(index + 1);
					} else {
						s = dir;
					}
					fileList = f.list();
					found = false;
					for (int i = 0; i < fileList.length; i++) {
						if (s.equalsIgnoreCase(fileList[i])) {
							f = new File(new StringBuffer(String.valueOf(ret.toString()))
									.append(fileList[i]).toString());
							if (f.isDirectory()) {
								found = true;
								ret.append(new StringBuffer(String.valueOf(fileList[i]))
										.append(File.separatorChar).toString());
								break;
							}
						}
					}
				} while (found && index > 0);

				// An exact match means nothing needed correcting, a match that ignores case
				// returns the corrected path, and a partial walk falls through to null.
				if (ret.toString().equals(
						new StringBuffer(String.valueOf(parent)).append(sub).append(
								File.separatorChar).toString()))
					return null;
				if (ret.toString().equalsIgnoreCase(
						new StringBuffer(String.valueOf(parent)).append(sub1).append(
								File.separatorChar).toString()))
					return ret.toString();
			} catch (Exception e) {
			}
		}
		return null;
	}
}
