package system.Web.Services.Protocols;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.ZipFile;

public class ServiceUtils {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Static and shared by all calls. It is reset at the start of each lookup and becomes false
	 * when a directory entry matches.
	 */
	private static boolean isZip = true;

	/**
	 * Finds the classpath entry holding the class file; e.g. "a.b.C" is looked up as a/b/C.class.
	 * A directory entry returns that directory; an archive returns the folder containing it.
	 */
	public static String getPathByClassName(String className) { 

		String subPath = className.replace('.', File.separatorChar).concat(".class");

		StringTokenizer paths = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator); 
		String path = "";
		isZip = true;
		// If no entry matches, path ends as the last entry checked, or "" when the class path is
		// empty.
		while (paths.hasMoreTokens()) { 
			path = paths.nextToken(); 
			if (contains(path, subPath)) { 
				break; 
			} 
		} 

		if(path == null){
			return path;
		}

		// for an archive entry, return the directory that holds the archive
		if(isZip){
			int index = path.lastIndexOf(File.separator);
			if (index < 0) {
				return ".";
			}
			return path.substring(0,index);
		}
		return path;	
	} 

	private static boolean contains(String path, String subPath) { 
		File file = null;
		try {
			file = new File(path); 
		} catch (NullPointerException ne) {
			return false;
		}

		if (file.isDirectory()) { 
			boolean b = new File(file, subPath).exists();
			if(b){
				isZip = false;
			}
			return b;
		} 

		ZipFile zipFile = null; 
		try { 
			zipFile = new ZipFile(file); 
		} catch (Exception ex) { 
			return false; 
		} 
		// Archive entry names always use '/', whatever the platform separator.
		boolean ret = (zipFile.getEntry(subPath.replace(File.separatorChar, '/')) != null); 
		try { 
			zipFile.close(); 
		} catch (IOException ie) { 
		} 
		return ret; 
	} 
}
