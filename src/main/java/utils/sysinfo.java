/*
 * Detects the host operating system and Java version once, during static initialization, and
 * caches flags that the is* getters return. It also finds the Java home, a JVM launcher, and the
 * classpath entry or directory holding a given class. Resources are loaded through this class's
 * own loader, with the current HTTP application's loader as a fallback. Small helpers sort
 * strings, convert objects into value types and find a caller's type from the stack. Static fields
 * initialize top-down, so type is still -1 while javaHome is computed; getSysType therefore parses
 * osName, and the static block then stores the result.
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.zip.ZipFile;

import system.InvalidCastException;
import system.Type;
import system.ValueType;
import system.Web.HttpContext;

// ***************************************************************************
/** system type utilities */

public class sysinfo {
	  
// System type constants

   /** WINDOWS system id */
   public static final int WINDOWS		=0;
   /** WINDOWS_NT system id */
   public static final int WINDOWS_NT	=1;
   /** LINUX system id */
   public static final int LINUX		=2;
   /** SOLARIS system id */
   public static final int SOLARIS		=3;
   /** AIX system id */
   public static final int AIX		=4;
   /** OS/2 system id */
   public static final int OS			=5;
   /**
    * Alias of OS; both ids are 5.
    */
   public static final int OS_2			=5;
   /** NOVELL system id */
   public static final int NOVELL		=6;
   /** IRIX system id */
   public static final int IRIX          =7;
   /**
    * Shares 7 with IRIX, and getSysType maps names containing os/390 to that id.
    */
   public static final int OS_390			=7;
   /** MAC system id */
   public static final int MAC		=8;
   public static boolean	UNSUPPORT =true; 

   // Default data
   public static HashMap outParam = new HashMap();
   /**
    * Filled in by initJavaVersion from the java.version property.
    */
   private static double javaVersion = 0.0;
   private static boolean isWindows = false;
   private static boolean isWindows95 = false;
   private static boolean isWindowsNT = false;
   private static boolean isSolaris = false;
   private static boolean isUnix = false;
   private static boolean isIrix = false;
   private static boolean isMotif = false;
   private static boolean isMac = false;

   private static final String vendor = "SunSoft, Inc.";

   private static final char PERIOD = '.';
   // Must be set before _getJavaHome() runs, so that getSysType() detects the system
   private static int type = -1;
   /**
    * Declared before javaHome so it is already set when _getJavaHome calls getSysType.
    */
   static String osName = System.getProperty("os.name");
   static String javaHome = _getJavaHome();

   // Initialize most of the data

   static boolean is_case_sensitive = true;
   static String appClass = "";
   static String appName = "";
   static {
	   // After this, getSysType returns the cached value at once instead of parsing osName again.
	   type = getSysType();
	   // Windows, Windows NT, OS/2 and NetWare ids mark the system as not case sensitive; every
	   // other id, including -1, leaves it true.
	   if (type == WINDOWS || type == WINDOWS_NT ||
			   type == OS || type == NOVELL ) is_case_sensitive = false;
	   	   	   
      String versionString = System.getProperty("os.name");
      isWindows = (type == WINDOWS || type == WINDOWS_NT); 
      isWindows95 = (type == WINDOWS); 
      isWindowsNT = (type == WINDOWS_NT); 
      isSolaris = (type == SOLARIS); 
      // Linux, Solaris, AIX and IRIX count as Unix, and IRIX also covers os/390 names; Mac does
      // not.
      isUnix = (type == SOLARIS || type == AIX || 
                type == LINUX || type == IRIX ); 
      isIrix = (type == IRIX); 
      isMotif = isUnix; 
      isMac = (type==MAC);

      initJavaVersion();
   }

   public static boolean isCaseSensitive() {return is_case_sensitive;}
   /**
    * Judge the javaVersion
    */
   private static void initJavaVersion() {
      javaVersion = 0.0;
      
      String jv = System.getProperty("java.version");

      // Get all the digits and period
      int i;
      // Keeps the longest leading run of digits and periods, e.g. "1.8.0_292" becomes "1.8.0" and
      // "17-ea" becomes "17".
      int len = jv.length();
      for (i = 0;i < len;i++) {
         char c = jv.charAt(i);
         if (!Character.isDigit(c) && c != '.') break;
      }
      jv = jv.substring(0, i);
      // A version with no leading digit or period falls back to 1.01.
      if (jv.equals("")) {
         javaVersion = 1.01;
         return;
      }
      // Count how many periods
      int dotcount = 0;
      len = jv.length();
      for (i = 0; i < len; i++)
         if (jv.charAt(i) == PERIOD) ++dotcount;
      // At most one period: parse as a plain number
      if (dotcount <= 1) {
         // With at most one period the prefix parses as a double, e.g. "17" gives 17.0 and "1.8"
         // gives 1.8; a prefix such as "." fails here and drops to the token loop.
         try {
            javaVersion = Double.valueOf(jv).doubleValue();
            return;
         } catch (NumberFormatException ex) {
         }
      }
      // Multiple periods
      double mult = 1.0;
      // Each part is weighted by a falling power of ten: "1.8.0" gives 1 + 0.8 + 0 = 1.8 and
      // "11.0.2" gives about 11.02. Empty tokens are skipped, so "." leaves 0.0.
      StringTokenizer st = new StringTokenizer(jv, ".");
      while (st.hasMoreTokens()) {
         javaVersion += Integer.parseInt(st.nextToken()) * mult;
         mult *= 0.1;
      }
   }

   /**
    * Judge is windows system
    * @return true if is windows system
    */
   public static boolean isWindows() {
      return isWindows;
   }

   /**
    * Judge is windows 95
    * @return true if is windows 95
    */
   public static boolean isWindows95() {
      return isWindows95;
   }

   /**
    * Judge is windows NT
    * @return true if is windows NT
    */
   public static boolean isWindowsNT() {
      return isWindowsNT;
   }

   /**
    * Judge is Solaris
    * @return true if is Solaris
    */
   public static boolean isSolaris() {
      return isSolaris;
   }

   /**
    * Judge is unix
    * @return true if is unix
    */
   public static boolean isUnix() {
      return isUnix;
   }

   /**
    * Judge the IRIX
    * @return true if is IRIX
    */
   public static boolean isIrix() {
      return isIrix;
   }

   

   /**
    * Judge is Motif
    * @return true if is Motif
    */
   public static boolean isMotif() {
      return isMotif ;
   }

   /**
    * Judge is Mac
    * @return true if is Mac
    */
   public static boolean isMac() {
      return isMac;
   }

   
   /**
    * return the javaVersion
    * @return java version
    */
   public static double javaVersion() {
      return javaVersion;
   }

   /**
    * Get JRE path
    * @return java runtime environment path
    */
   public static String getJREPath() {
      // Windows, NT and OS/2 launchers carry .exe; the path to the jre launcher is returned only
      // when that file exists, otherwise null.
      String bin = javaHome + File.separator + "bin" + File.separator;
      String ext = "";
      int type = getSysType();
      if (type == WINDOWS || type == WINDOWS_NT || type == OS)
         ext = ".exe";
      if (new File(bin + "jre" + ext).exists())
         return bin + "jre" + ext;
      return null;
   }

   /**
    * Get OS name
    * @return operating system name
    */
   public static String getOsName() {
      return osName;
   }

   /**
    * Get JAVA Home
    * @return java home
    */
   static String _getJavaHome() {
      // Runs during static initialization, before the static block caches type.
      String home = System.getProperty("java.home");
      int type = getSysType();
      // Windows and OS/2 homes are lowercased; NetWare homes get a "sys:" volume prefix.
      if (type == WINDOWS || type == WINDOWS_NT || type == OS)
         home = home.toLowerCase();
      if (type == NOVELL) home = "sys:" + File.separator + home;
      String ending = File.separator + "bin" + File.separator + "..";
      // Drops a trailing bin/.. so "/opt/java/bin/.." becomes "/opt/java".
      if (home.endsWith(ending))
         home = home.substring(0, home.length() - ending.length());
      return home;
   }

  public static String getJavaHome() {
      return javaHome;
   }

   /**
    * Get System Type
    * @return operating system type identification number
    * @see sysinfo
    */
   public static int getSysType() {
	   // Before caching, a null os.name yields -1, as does any name matching none of the
	   // substrings below.
	   if (type != -1) return type;
	   if (osName == null) return -1;
	   String os = osName.toLowerCase();
	   // Tests run in this order on the lowercased name; a Windows name is NT only if it also
	   // contains "nt", so "Windows 10" maps to WINDOWS.
	   if (os.indexOf("windows") != -1) {
		   if (os.indexOf("nt") == -1) return WINDOWS;
		   else return WINDOWS_NT;
	   } else if (os.indexOf("linux") != -1) {
		   return LINUX;
	   } else if (os.indexOf("solaris") != -1) {
		   return SOLARIS;
	   } else if (os.indexOf("aix") != -1) {
		   return AIX;
	   } else if (os.indexOf("os/2") != -1) {
		   return OS;
	   } else if (os.indexOf("netware") != -1) {
		   return NOVELL;
	   } else if (os.indexOf("os/390") != -1) {
		   return  IRIX;
	   } else if (os.indexOf("unixware") != -1) {
		   return MAC;
	   } else if (os.indexOf("mac") != -1) {
		   return MAC;	
	   } else return  -1;
   }
   /**
    * Get default JVM
    * @return default jvm
    */
  
   public static String getDefaultJVM() {
      int type = getSysType();
      // NetWare gets the bare command name.
      if (type == NOVELL) return "java";
      String path = getJavaHome();

      path += (File.separator + "bin" + File.separator);

      String ext = "";
      if (type == WINDOWS || type == WINDOWS_NT || type == OS)
         ext = ".exe";
      // Launchers are tried in this fixed order and the first existing one is appended; if none
      // exists the result is just the bin directory ending in a separator.
      if (new File(path + "javaw" + ext).exists()) {
         path += "javaw" + ext;
      } else if (new File(path + "java" + ext).exists()) {
         path += "java" + ext;
      } else if (new File(path + "javaw_g" + ext).exists()) {
         path += "javaw_g" + ext;
      } else if (new File(path + "java_g" + ext).exists()) {
         path += "java_g" + ext;
      } else if (new File(path + "jrew" + ext).exists()) {
         path += "jrew" + ext;
      } else if (new File(path + "jre" + ext).exists()) {
         path += "jre" + ext;
      } else if (new File(path + "jrew_g" + ext).exists()) {
         path += "jrew_g" + ext;
      } else if (new File(path + "jre_g" + ext).exists()) {
         path += "jre_g" + ext;
      }
      return path;
   }
   /**
    * Get path which contains the class by the class name
    * @param className name of the java class to locate
    * @return the classpath entry or directory containing the class, or null if not found
    */
   public static String getPathByClassName(String className) {
	   String subPath = className + ".class"; 
	   // The class name is used unchanged, so a dotted package name is looked up as one file name
	   // such as "a.b.C.class".
	   String path = getPathFromCLASSPATH(subPath);
	   if (path != null) return path;
	   
	   URL url = ClassLoader.getSystemResource(className.replace('.', '/') + ".class");
	   if (url == null) return null;
	  
	   String tmpStr = url.getFile();
	   int pos = 0;
	   String newsub = null;
	   String protocol = url.getProtocol();
	   // For this URL form the text after the ZIP or FILE marker, up to the character before "+",
	   // is either a file name under user.dir or a numeric classpath index; a value that is
	   // neither returns null.
	   if (protocol.equalsIgnoreCase("systemresource")) {
		   if (tmpStr.indexOf("ZIP") != -1) 
			   pos = tmpStr.indexOf("ZIP") + 3;
		   else if (tmpStr.indexOf("FILE") != -1) 
			   pos = tmpStr.indexOf("FILE") + 4;
		      
		   newsub = tmpStr.substring(pos, tmpStr.indexOf("+")-1);
		   
		   if (newsub.indexOf(File.separator) == (-1))
		   {
			   File checkfile = new File(System.getProperty("user.dir"));
			   String checkstr = checkfile.getAbsolutePath() + File.separator + newsub;
			   if (new File(checkstr).exists())
				   newsub = checkstr;
			   else
			   {
				   int intstr = (-1);
				   try{
					   intstr = Integer.parseInt(newsub);
				   }catch(NumberFormatException e)
				   {
					   return null;
				   }
				   newsub = getPathFromCLASSPATH(intstr);
				   if (newsub.indexOf(File.separator) == (-1))
					   newsub = System.getProperty("user.dir") + File.separator + newsub;
			   }
		   }
	   }else if(protocol.equalsIgnoreCase("file")) {
		   // Removes "/" + name + ".class", i.e. the name length plus 7, so
		   // "/C:/app/classes/Foo.class" for Foo becomes "C:/app/classes" on Windows after the
		   // leading slash is dropped.
		   if(isWindows) 
			   newsub = tmpStr.substring(1, tmpStr.length() - (className.length() + 7));
		   else 
			   newsub = tmpStr.substring(0, tmpStr.length() - (className.length() + 7));
	   }else if(protocol.equalsIgnoreCase("jar")) {
		   // Removes "!/" + name + ".class" (length plus 8) and the "file:" prefix, or "file:/" on
		   // Windows, so "file:/app/lib/x.jar!/pkg/Foo.class" for pkg.Foo yields "/app/lib/x.jar".
		   if(isWindows) 
			   newsub = tmpStr.substring(6, tmpStr.length() - (className.length() + 8));
		   else 
			   newsub = tmpStr.substring(5, tmpStr.length() - (className.length() + 8));
	   }
	   return newsub.replace('/',File.separatorChar);
   }
    public static String GetPathFromClassName(String path)
    {
        // When the located path is a file, such as a jar, its parent directory is returned. Any
        // exception is swallowed: a null result stays null, and if the lookup itself throws, the
        // class name is returned unchanged.
        try {
            path = utils.sysinfo.getPathByClassName(path);
            File f = new File(path);
            if (f.isFile()) {
            f = f.getAbsoluteFile();
            path = f.getParent();
        }
    }
    catch (Exception ex) {
    }
    return path;
  }

  
   static String getPathFromCLASSPATH(String subPath) {
	   StringTokenizer paths = null;
	   String path;
	   // Entries are checked in classpath order and the first that contains subPath wins; "." is
	   // resolved to user.dir.
	   paths = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator);
	   while(paths.hasMoreTokens()) {
		   path= paths.nextToken();
		   if (path.equals(".")) path = System.getProperty("user.dir");
		   boolean result =contains(path, subPath);
		   if (result) 
		   return path;
	   }	    
	   return null;  
   }
   static boolean contains(String path, String subPath) {
	   File file = null;
	   try{
		   // A null path throws here and counts as not containing the entry.
		   file = new File(path);
	   }
	   catch(NullPointerException e)
	   {
	   		return false;
	   }
	   // Directories are checked on disk; anything else must open as a zip, and any failure to
	   // open it gives false.
	   if (file.isDirectory())
		   return (new File(file, subPath)).exists();
	   
	   ZipFile zipFile = null;
	   try {
		   zipFile = new ZipFile(file);
	   } catch (Exception ex) {return false;}
	   // Zip entry names use '/', so platform separators are converted first.
	   boolean ret = zipFile.getEntry(subPath.replace(File.separatorChar, '/')) != null;
	   try{
		   zipFile.close();
	   }catch(IOException e){
	   }
	   return ret;
   }
   

   // Returns the classpath entry at the given index
   static String getPathFromCLASSPATH(int count) {
	   StringTokenizer Pathst = null;
	   String toreturn = null;
	   Pathst = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator);
	   int i=0;
	   // The index is zero-based; an index at or past the number of entries throws
	   // NoSuchElementException.
	   for (i=0;i<count;i++)
	   {
		   Pathst.nextToken();
	   }
	   toreturn = Pathst.nextToken();
	   return toreturn;
   }

   public static InputStream getInputStreamByName(String name) {
      try {
    	  // Looks up this class once and keeps it in sysinfoClass for later calls.
    	  ClassLoader loader=(sysinfoClass == null ? (sysinfoClass=classForName("utils.sysinfo")) : sysinfoClass).getClassLoader();        	  
          InputStream input = loader.getResourceAsStream(name); 
          // The current HTTP application's loader is tried only when this class's loader finds
          // nothing; any exception, such as a missing context, gives null.
          if (input == null)
          {
        	  loader = HttpContext.get_Current().
				get_ApplicationInstance().currentClassLoader;
        	  input = loader.getResourceAsStream(name);         		  
          }
          return input;
      } catch (Exception ex) {return null;}
   }
   public static String getResourcePathByName(String name) {
    try {
    	ClassLoader loader=(sysinfoClass == null ? (sysinfoClass=classForName("utils.sysinfo")) : sysinfoClass).getClassLoader();
        URL url = loader.getResource(name);       
        // When neither loader finds the name, url stays null and the resulting exception is
        // printed and turned into null.
        if (url == null)
        {
      	  loader = HttpContext.get_Current().
				get_ApplicationInstance().currentClassLoader;
      	  url = loader.getResource(name);         		  
        }
       	return url.toString(); 
    } catch (Exception ex) {ex.printStackTrace(); return null;}
   }
   private static String homePath;
    public static void setHomePath(String path)
    {
        homePath = path;
    }

  public static String getHomePath()
  {
     // Once found, the home path is cached; while the iNET_HOME property is unset, each call reads
     // it again and returns null.
     if (homePath != null)
     {
        return homePath;
     }
     homePath = System.getProperty("iNET_HOME");
     return homePath;
  }

  public static void sortStrings(String[] a) {
   // Sorts in place in ascending compareTo order; any exception, such as from a null element, is
   // swallowed and can leave the array partly sorted.
   try{ qsort_String(a,0,a.length-1); }
     catch(Exception e) {}
  }

  public static void qsort_String(String[] a, int lo0, int hi0) {
     int lo = lo0;
     int hi = hi0;
     if (lo >= hi)
       return;
     // The middle element is the pivot. For ["b","a"]: pivot "b", the two are swapped, lo and hi
     // cross and are swapped back to 0 and 1, then the ranges 0..0 and 1..1 return at once.
     String mid = a[(lo+hi)/2];
     while(lo<hi) {
       while(lo<hi && a[lo].compareTo(mid)<0) lo++;
       while(lo<hi && a[hi].compareTo(mid)>0) hi--;
       if(lo<hi) { String T = a[lo]; a[lo] = a[hi]; a[hi] = T; lo++; hi--; }
     }
     if(hi<lo){ int T=hi; hi=lo; lo=T;  }
     qsort_String(a, lo0, lo);
     // When lo is still lo0, the second range starts one further along, so each call shrinks the
     // range.
     qsort_String(a, lo == lo0 ? lo+1 : lo, hi0);
  }
  
  public static String IMAGEFILENAME = "inet.gif";  
public static  String getWinformIcon()
  {
  	// getHomePath must not be null here, or the StringBuffer constructor throws
  	// NullPointerException.
  	StringBuffer buffer = new StringBuffer(getHomePath());
  	buffer.append(File.separator);
  	buffer.append("icons");
  	buffer.append(File.separator);
  	buffer.append(IMAGEFILENAME);
  	return buffer.toString();
  }

  public static void setAppPath(String name) {
  }
	
public static Object unbox(String type,Object obj)
{
	try
	{		
		// The class is loaded with Class.forName first, then with the current application's
		// loader.
		String clsName = Type.typeNameToNetclassName(type, false);
		Class cls=null;
		try
		{
			cls=Class.forName(clsName);
		}
		catch(Exception exp)
		{
			ClassLoader loader = HttpContext.get_Current().
				get_ApplicationInstance().currentClassLoader;
			cls=loader.loadClass(clsName);
		}
		Type t=Type.GetType(cls);
		obj = ValueType.JavaToNet(obj);		
		// An object already of exactly the target class is returned as is. Otherwise a new default
		// instance is created; only enum types are then assigned from obj, and any failure becomes
		// InvalidCastException.
		if (obj != null && t.get_Class() == obj.getClass())
		{
			return obj;
		}
		else
		{
			ValueType v = (ValueType)t.get_Class().newInstance();
			if (v instanceof system.Enum)
			{
				system.Enum en = (system.Enum)v;
				en.assign((ValueType)obj);
			}			
			return v;
		}
	}
	catch (Exception e)
	{
		throw new InvalidCastException("Specified cast is not valid.");
	}
}

public static Type getInvokeType(int stackpos)
{
	// Frame 0 is this method and frame 1 its caller, so stackpos counts up from here; an index
	// past the stack depth throws ArrayIndexOutOfBoundsException.
	StackTraceElement[] ste = new Exception().getStackTrace();	
	return Type.GetType(classForName(ste[stackpos].getClassName()));
}
  static  Class sysinfoClass;  
  static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          // The checked ClassNotFoundException becomes an unchecked error, with the original kept
          // as its cause.
          throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
  }
}
