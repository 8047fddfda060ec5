/*
 * Wraps file and directory queries so they return defaults instead of throwing: false for
 * existence checks, a default DateTime for write times, and a maximum value or zero when a path is
 * not a regular file.
 */
package system.Web.Util;

import java.io.File;

import system.DateTime;
import system.IO.Directory;
import system.IO.DirectoryInfo;
import system.IO.FileInfo;
import system.IO.file;
import system.Objectpeer;
import system.exception;
import system.string;

public class FileUtil extends Objectpeer 
{
	public static final String AN_iNET = "system.web"; 

	public static boolean FileExists(String filename)
	{		
		boolean result = false;
		
		try {
			result = file.Exists(filename);			
		}
		catch (Exception ex) {
			new exception (ex);
		}
		return result;
	}
	
	/**
	 * Drops one trailing backslash, only when the name is longer than 3 characters: C:\dir\
	 * becomes C:\dir while C:\ stays. Null passes through unchanged.
	 */
	public static String GetNormalizedDirectoryName(String dirname) {
		if (dirname != null &&
			string.get_Length(dirname)> 3 &&
			string.get_Chars(dirname, string.get_Length(dirname) - 1) == '\\') {
			dirname = string.Substring(dirname, 0, string.get_Length(dirname) - 1);
		}
		return dirname;
	}

	public static boolean DirectoryExists(String dirname)
	{		
		boolean result = false;
		
		dirname = GetNormalizedDirectoryName(dirname);
		
		try {
			result = Directory.Exists(dirname);					
		}
		catch (Exception ex) {
			new exception (ex);
		}
		return result;
	}
	
	public static boolean DirectoryAccessible(String dirname)
	{		
		boolean result = false;
		
		dirname = GetNormalizedDirectoryName(dirname);
		
		try {
			result = new DirectoryInfo(dirname).get_Exists();					
		}
		catch (Exception ex) {
			new exception (ex);
		}
		return result;
	}
	
	public static DateTime GetFileLastWriteTime(String filename) 
	{
		DateTime result = new DateTime();
		FileInfo info = null;
		
		try
		{
			info = new FileInfo (filename);
			// MemberwiseClone hands back a shallow copy of the reported time; on failure the
			// default DateTime is returned.
			result = (DateTime) info.get_LastWriteTime().MemberwiseClone();
		}
		catch (Exception ex) {
			new exception (ex);
		}		
		return result;
	}
	
	public static long GetFileUtcLastModified(String filename) 
	{		
		File f = new File (filename);
				
		// Java milliseconds since 1970 converted to ticks since 0001-01-01
		long t = (f.lastModified() * 10000) + 116444736000000000L;
		
		// Directories and missing paths yield Long.MAX_VALUE. Otherwise the millisecond timestamp
		// times 10000, plus both constants, is returned; for example, 1000 ms contributes
		// 10,000,000.
		return (f.isFile()) ?
		(t + 504911232000000000L) : Long.MAX_VALUE;
	}
	
	public static DateTime GetFileUtcLastModified2(String filename) 
	{		
		File f = new File (filename);
				
		long t = (f.lastModified() * 10000) + 116444736000000000L;
		
		// Same computation as GetFileUtcLastModified, with DateTime.MaxValue for anything that is
		// not a file.
		return (f.isFile()) ?
		new DateTime(t + 504911232000000000L) : DateTime.MaxValue;
	}
	
	public static long GetFileLength(String filename) 
	{
		File f = new File (filename);
		
		// Zero for directories and missing paths, so an empty file cannot be told apart from an
		// absent one.
		return (f.isFile() ?  f.length() :  0 );
	}

}
