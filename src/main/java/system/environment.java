/*
 * Answers questions about the running process and host by reading Java system properties, the
 * process environment, the runtime and host-name lookups. SetCommandLineArgs fills both the
 * commandLineArgs array and the "CommandLineArgs" property, so GetCommandLineArgs and
 * get_CommandLine give null until it has run. The OS descriptor is built on the first
 * get_OSVersion call and then reused from m_os, and the alias table behind GetEnvironmentVariable
 * is built on its first miss. GetStackTrace formats frames both for the current thread and for an
 * exception, and exception.get_StackTrace uses it.
 */
package system;

import java.io.File;
import java.net.InetAddress;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Diagnostics.StackFrame;
import system.IO.Directory;
import system.IO.FileNotFoundException;
import system.IO.iOException;

public class environment extends system.Objectpeer
{
	public final static String AN_iNET = "mscorlib";
	
	/*********************************/
	// Windows/Unix
	public static boolean NonWin = File.separatorChar == '/';
	
	/**
	 * Joins the command and each argument with one space and stores the result in the
	 * "CommandLineArgs" system property. For example, "app" with ["a", "b"] gives "app a b".
	 * Arguments that contain spaces are not quoted, so the joined string cannot be split back into
	 * the same array; GetCommandLineArgs gives the array, the command first.
	 */
	public static void SetCommandLineArgs(String command, String[] args) {
		StringBuffer sb = new StringBuffer();
		int size = args.length;
		// The array is one longer than args so that the command sits at index 0; a null args
		// throws NullPointerException at args.length before anything is stored.
		commandLineArgs = new String[size + 1];
		commandLineArgs[0] = command;
		System.arraycopy(args, 0, commandLineArgs, 1, size);
		sb.append(command);
		for(int i = 0; i < size; i++) {
			sb.append(" ").append(args[i]);
		}
		System.setProperty("CommandLineArgs", sb.toString());
	}
	
	public static String get_CommandLine() {
		return System.getProperty("CommandLineArgs");
	}
	
	public static String get_CurrentDirectory() {
		return System.getProperty("user.dir");
	}
	
	/**
	 * Checks run in order (null, blank after trim such as "  ", then Directory.Exists), and only
	 * the "user.dir" property changes, which get_CurrentDirectory then returns.
	 */
	public static void set_CurrentDirectory(String arg) {
		if (arg == null)
			throw new ArgumentNullException();
		if (arg.trim().length() == 0)
			throw new ArgumentException("Path cannot be the empty string or all whitespace.");
		if (!Directory.Exists(arg))
			throw new FileNotFoundException("Could not find file \"" + (arg) + "\".");			
		System.setProperty("user.dir", arg);
	}
	
	
	/**
	 * Held only in memory: Exit passes its own argument to System.exit, so a value set here does
	 * not reach the process exit status.
	 */
	static int ecode = 0;
	public static int get_ExitCode() {
		return ecode;
	}
	
	public static void set_ExitCode(int arg) {
		ecode = arg;
	}
	
	/**
	 * Same result as get_MachineName, so null when the host lookup fails.
	 */
	public static String get_UserDomainName() {
		return get_MachineName();
	}
	
	public static String get_MachineName() {
		try {
			// Any failure of the lookup gives null; "myhost" gives "MYHOST".
			return InetAddress.getLocalHost().getHostName().toUpperCase();
		}
		catch(Exception e) {
			return null;
		}
	}
	
	public final static class SpecialFolder extends system.Enum
	{
		public final static String AN_iNET = "mscorlib";
		
		public final static SpecialFolder Programs = new SpecialFolder(2);
		public final static SpecialFolder Personal = new SpecialFolder(5);
		public final static SpecialFolder Favorites = new SpecialFolder(6);
		public final static SpecialFolder Startup = new SpecialFolder(7);
		public final static SpecialFolder Recent = new SpecialFolder(8);
		public final static SpecialFolder SendTo = new SpecialFolder(9);
		public final static SpecialFolder StartMenu = new SpecialFolder(11);
		public final static SpecialFolder DesktopDirectory = new SpecialFolder(16);
		public final static SpecialFolder Templates = new SpecialFolder(21);
		public final static SpecialFolder ApplicationData = new SpecialFolder(26);
		public final static SpecialFolder LocalApplicationData = new SpecialFolder(28);
		public final static SpecialFolder InternetCache = new SpecialFolder(32);
		public final static SpecialFolder Cookies = new SpecialFolder(33);
		public final static SpecialFolder History = new SpecialFolder(34);
		public final static SpecialFolder CommonApplicationData = new SpecialFolder(35);
		/**
		 * Inside SpecialFolder the simple name System means this constant, not java.lang.System,
		 * so code added in this class must write java.lang.System.
		 */
		public final static SpecialFolder System = new SpecialFolder(37);
		public final static SpecialFolder ProgramFiles = new SpecialFolder(38);
		public final static SpecialFolder CommonProgramFiles = new SpecialFolder(43);
		
		/**
		 * Both constructors set type to 3; value__ and type are inherited from system.Enum.
		 */
		public SpecialFolder() {
			type = 3;
		}
		public SpecialFolder(long val) {
			value__ = val;
			type = 3;
		}
	}
	
	public static String GetFolderPath(SpecialFolder sf) {
		return null;	// not implemented: always returns null
	}
	
	public static String get_NewLine() {
		return System.getProperty("line.separator");
	}
	
	
	private static OperatingSystem m_os;
	
	public static OperatingSystem get_OSVersion() {

		// Only the first call reads the properties; later calls return the same cached object.
		if(m_os == null) {
			String osname = System.getProperty("os.name");
			String ov = System.getProperty("os.version");			
			
			try {
				// Exact names are tested before the "Win" substring test, so the older Windows
				// names keep their own ids instead of the generic Windows one.
				if (osname.equals("Win32S")) {
					m_os = new OperatingSystem(new PlatformID(0L), new Version(ov));
				} else if (osname.equals("Win32Windows")) {
					m_os = new OperatingSystem(new PlatformID(1L), new Version(ov));
				} else if (osname.equals("Windows 2000")) {
					m_os = new OperatingSystem(new PlatformID(2L), new Version(ov));
				} else if (osname.indexOf("Win") >= 0) {
					m_os = new OperatingSystem(new PlatformID(2L), new Version(ov));
				} else if (osname.equals("Linux")) {
					m_os = new OperatingSystem(new PlatformID(4L), new Version(ov));
				} else {
					m_os = new OperatingSystem(new PlatformID(5L), new Version(ov));
				}
			
			}
			catch(Exception e) {
				
				// Reached when building the Version fails; Windows names fail with
				// InvalidOperationException, while any other name is retried once.
				if (osname.toLowerCase().indexOf("win") != -1) {
					throw new InvalidOperationException();
				}
				else {
					// version strings such as "2.6.32-generic" are retried with their leading
					// numeric part, "2.6.32"
					ov = ov.replaceAll("^(\\d+(\\.\\d+){1,3}).*$", "$1");
					// Every name that reaches this retry gets id 4, even one the try block would
					// have given 5; if the trimmed string still fails, the exception escapes.
					m_os = new OperatingSystem(new PlatformID(4L), new Version(ov));
				}
			}
						
		}
		return m_os;
	}
	
	public static String get_StackTrace() {
		// Passing null makes GetStackTrace capture the current thread's frames.
		return GetStackTrace(null);		
	}
	
	public static String get_SystemDirectory() {
		return "c:\\WINNT\\System32"; // fixed default path
	}
	
	public static int get_TickCount() {
		
		// Masking keeps the low 31 bits, so the count is never negative and wraps back to 0 about
		// every 24.8 days (2^31 ms).
		return (int)(System.currentTimeMillis() & 0x7fffffff); 
	}
	
	public static String UserDomainName() {
		return get_MachineName();
	}
	
	public static boolean get_UserInteractive() {
		return true;
	}
	
	public static String get_UserName() {
		return System.getProperty("user.name");
	}
	
	public static Version get_Version() {
		return new Version(1,0,3705,0);
	}
	
	public static long get_WorkingSet() {
		// Heap currently reserved by the JVM, not the resident memory of the process.
		return Runtime.getRuntime().totalMemory();
	}
		
	public static void Exit(int arg) {
		System.exit(arg);
	}
	
	/**
	 * Replaces each %name% with GetEnvironmentVariable(name). A name that has no value, "%%", and
	 * a '%' without a closing one stay as they are: "x%HOME%y" gives x, the value of HOME, then y.
	 */
	public static String ExpandEnvironmentVariables(String s) {
		if (s == null)
			throw new ArgumentNullException();
		
		StringBuffer result = new StringBuffer();
		int start = 0, p, end;
		// Loops while an opening '%' still has a closing one after it.
		while ((p = s.indexOf('%', start)) >= 0 && (end = s.indexOf('%', p + 1)) >= 0) {
			// An empty name, as in "%%", skips the lookup and counts as unresolved.
			String value = end > p + 1 ? GetEnvironmentVariable(s.substring(p + 1, end)) : null;
			// Unresolved names copy through their closing '%', which is then spent: "%Q%HOME%"
			// with Q unset gives "%Q%", and "HOME%" is copied as plain text.
			result.append(s, start, value == null ? end + 1 : p).append(value == null ? "" : value);
			start = end + 1;
		}
		return result.append(s.substring(start)).toString();
	}

	private static String[] commandLineArgs;

	/**
	 * Null until SetCommandLineArgs has been called.
	 */
	public static String[] GetCommandLineArgs() {
		// Returns a copy, so callers cannot change the stored array.
		return commandLineArgs == null ? null : commandLineArgs.clone();
	}
	
	// falls back to well-known aliases of system properties, then to the process environment
	public static String GetEnvironmentVariable(String s) {
		if (s == null)
			throw new ArgumentNullException();
		// A system property with exactly this name comes first, so a property named "PATH" hides
		// the environment variable.
		String result = System.getProperty(s);
		if (result != null) return result;
		// Keys are lower case and the lookup is exact, so "USERNAME" misses the table and goes on
		// to the environment.
		if (mirrorTable == null) {
			mirrorTable = new HashMap();
			mirrorTable.put("username", "user.name");
			mirrorTable.put("java_home", "java.home");
			mirrorTable.put("classpath", "java.class.path");
			mirrorTable.put("userprofile", "user.home");
		}
		Object mapping = mirrorTable.get(s);
		if (mapping != null) {
			// The mapped property can itself be null, and then null is returned without checking
			// the environment.
			return System.getProperty((String)mapping);
		}
		else {
			// Then the process environment, its names matched ignoring case as on Windows.
			for (Object name : System.getenv().keySet()) {
				// The first case-insensitive match in the map's iteration order wins.
				if (((String)name).equalsIgnoreCase(s)) return System.getenv((String)name);
			}
			// Consulted only after no environment variable matched.
			if (s.equalsIgnoreCase("computername")) {
				try {
					return InetAddress.getLocalHost().getHostName();
				}
				catch(Exception ex) {
					return "[exception in sytem.environment]: " + "error ---";
				}
			}
			else {
				return null;
			}
		}
	}
	
	private static HashMap mirrorTable;
	
	public static IDictionary GetEnvironmentVariables() {
		String libPath = System.getProperty("java.library.path");
		Dictionary prts = System.getProperties();
		hashtable result = new hashtable();
		Enumeration keys = prts.keys();
		while (keys.hasMoreElements()) {
			// Copies system properties, not the process environment; a non-String key or value
			// would throw ClassCastException at these casts.
			String s = (String)keys.nextElement();
			
			result.set_Item(s, (String)prts.get(s));
		}
		return result;
	}
	
	public static String[] GetLogicalDrives() {
		try {
			// On Unix this usually yields one root, "/"; on Windows one root per drive, such as
			// "C:\".
			File [] files = File.listRoots();
			String[] strs = new String[files.length];
			for(int i = 0; i < files.length; i++) {
				strs[i] = files[i].getAbsolutePath();
			}
			return strs;
		} 
		catch(Exception e) {
			// Any failure is replaced by an iOException.
			throw new iOException();
		}
		
	}
	
	public static String GetResourceString(String s) {
		// The key itself is returned as the text.
		return s;
	}
	
	static String GetStackTrace(exception e) {
		system.Diagnostics.StackTrace st;
		if (e == null) {
			st = new system.Diagnostics.StackTrace(true);
		}
		else {
			st = new system.Diagnostics.StackTrace(e, true);
		}
		StackFrame sf;
		String fname;
		String ttl;
		String MSG_EOL = get_NewLine();
		StringBuffer sb = new StringBuffer(255);
		// Index of the last frame; with no frames it is -1, the loop does not run and the result
		// is "".
		int fcnt = st.get_FrameCount()-1;
		
		for(int i = 0; i <= fcnt; i++) {
			sf = st.GetFrame(i);
			
			ttl = sf.GetTypeName();
			// Frames with no type name are left out entirely; others become "   at
			// a.B.run(B.java:12)", or "   at a.B.run()" when there is no file name.
			if(ttl != null) {
				sb.append("   at ");
				sb.append(ttl);
				sb.append('.');
				sb.append(sf.GetMethodName());
				sb.append('(');
				fname = sf.GetFileName();
				if(fname != null && fname.length() > 0) {
					sb.append(sf.GetFileName());
					sb.append(':');
					int lno = sf.GetFileLineNumber();
					// A line number of -1 is printed as "Unknown".
					if(lno != -1) {
						sb.append(sf.GetFileLineNumber());
					}
					else {
						sb.append("Unknown");
					}
				}
				sb.append(')');
				// A newline goes between frames but not after the last one; if the last frame is
				// skipped, the text ends with a newline.
				if(i < fcnt) {
					sb.append(MSG_EOL);
				}
			}
			
		}
		return sb.toString();
		
	}
}
