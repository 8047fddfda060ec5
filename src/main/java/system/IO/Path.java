package system.IO;

import java.io.File;
import java.io.IOException;

import system.ArgumentException;
import system.ArgumentNullException;
import system.NotSupportedException;
import system.Objectpeer;
import system.environment;
import system.string;

public class Path extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";
	public static final char AltDirectorySeparatorChar = 
		  (File.separatorChar == '/') ? '\\' : '/';
	public static final char DirectorySeparatorChar = File.separatorChar;
	public static final char PathSeparator = File.pathSeparatorChar;
	public static final char VolumeSeparatorChar =
		  (File.separatorChar == '/') ? '/' : ':';
	static int ERROR_SUCCESS = 0;
	static int MAX_DIRECTORY_PATH = 248;
	static int MAX_PATH = 260;

	public Path()
	{
	}

	public static String ChangeExtension(String path, String extension)
	{
		if (path == null)
		{
			return null;
		}
		CheckInvalidPathChars(path);
		String res = path;
		int len = path.length();
		if (len == 0)
		{
			return "";
		}
		while (--len >= 0)
		{
			char ch = path.charAt(len);
			if (ch == '.')
			{
				res = path.substring(0, len);
				break;

			}
			if (((ch != DirectorySeparatorChar) && 
				  (ch != AltDirectorySeparatorChar)) && (ch != VolumeSeparatorChar))
			{
				continue;
			}
			break;
		}
		if (extension == null)
		{
			return res;
		}
		if (((extension.length() == 0) || 
			  (extension.charAt(0) != '.')))
		{
			res = new StringBuilder().append(res).append(".").toString();
		}
		return new StringBuilder().append(res).append(extension).toString();
	}

	public static String Combine(String path1, String path2)
	{
		if (path1 == null)
		{
			throw new ArgumentNullException("path1");
		}
		if (path2 == null)
		{
			throw new ArgumentNullException("path2");
		}
		CheckInvalidPathChars(path1);
		CheckInvalidPathChars(path2);
		if (path1.length() == 0)
			return path2;
		if (path2.length() == 0)
			return path1;
		if (InternalIsPathRooted(path2))
		{
			return path2;
		}
		char ch = path1.charAt(path1.length() - 1);
		return (((ch == DirectorySeparatorChar) || 
			  (ch == AltDirectorySeparatorChar)) || (ch == VolumeSeparatorChar)) ?
					new StringBuilder().append(path1).append(path2).toString() :
							new StringBuilder().append(path1).append(DirectorySeparatorChar)
						 .append(path2).toString();
	}

	public static String GetDirectoryName(String path)
	{
		if (path == null)
		{
			return null;
		}
		CheckInvalidPathChars(path);
		return InternalGetDirectoryName(path);
	}

	static String InternalGetDirectoryName(String path)
	{
		path = FixupPath(path);
		int root = InternalGetRootLength(path);
		int len = path.length();
		if (len == root)
		{
			return null;
		}
		if (len > root)
		{
			while (len > root)
			{
				len--;
				if (IsDirectorySeparator(path.charAt(len)))
				{
					break;
				}
			}
			String ss = path.substring(0, len);
			int index = ss.lastIndexOf(DirectorySeparatorChar);

			if (ss.startsWith("jar:") && ss.endsWith(".jar!"))
				return ss.substring(4, index);
			return ss;
		}
		return null;
	}

	public static String GetExtension(String path)
	{
		if (path == null)
		{
			return null;
		}
		CheckInvalidPathChars(path);
		int len = path.length();
		for (int i = len - 1; i >= 0; i--)
		{
			char ch = path.charAt(i);
			if (ch == '.')
			{
				if (i == len - 1)
				{
					return "";
				}
				return path.substring(i);
			}
			if (((ch == DirectorySeparatorChar) || 
				  (ch == AltDirectorySeparatorChar)) || (ch == VolumeSeparatorChar))
			{
				break;
			}
		}
		return "";
	}

	public static String GetFileName(String path)
	{
		if (path == null)
		{
			return null;
		}
		CheckInvalidPathChars(path);
		return InternalGetFileName(path);
	}

	static String InternalGetFileName(String path)
	{
		int len = path.length();
		for (int i = len - 1; i >= 0; i--)
		{
			char ch = path.charAt(i);
			if (((ch == DirectorySeparatorChar) || 
				  (ch == AltDirectorySeparatorChar)) || (ch == VolumeSeparatorChar))
			{
				return path.substring(i + 1);
			}
		}
		return path;
	}

	public static String GetFileNameWithoutExtension(String path)
	{
		path = GetFileName(path);
		if (path == null)
		{
			return null;
		}
		int index;
		if ((index = path.lastIndexOf(46)) == -1)
		{
			return path;
		}
		return path.substring(0, index);
	}

	public static String GetFullPath(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		String lowerPath = path.toLowerCase();
		if (lowerPath.startsWith("http:") || lowerPath.startsWith("file:"))
		{
			throw new ArgumentException();
		}
		path = nGetFullPathHelper(path);

		return path;
	}

	public static String GetPathRoot(String path)
	{
		if (path == null)
		{
			return null;
		}
		path = FixupPath(path);
		return path.substring(0, GetRootLength(path));
	}

	public static String GetTempFileName()
	{
		try
		{
			return File.createTempFile("tmp", ".tmp").toString();
		}
		catch (IOException e)
		{
			throw new iOException(e.getMessage());
		}
	}

	public static String GetTempPath()
	{
		try
		{
			return System.getProperty("java.io.tmpdir");
		}
		catch (Exception e)
		{
			throw new iOException(e.getMessage());
		}
	}

	public static boolean HasExtension(String path)
	{
		if (path == null)
		{
			return false;
		}
		CheckInvalidPathChars(path);
		int len = path.length();
		for (int i = len - 1; i >= 0; i--)
		{
			char ch = path.charAt(i);
			if (ch == '.')
			{
				if (i == len - 1)
				{
					return false;
				}
				return true;
			}
			if (((ch == DirectorySeparatorChar) || 
				  (ch == AltDirectorySeparatorChar)) || (ch == VolumeSeparatorChar))
			{
				break;
			}
		}
		return false;
	}

	public static boolean IsPathRooted(String path)
	{
		if (path == null)
		{
			return false;
		}
		CheckInvalidPathChars(path);
		return InternalIsPathRooted(path);
	}

	static boolean InternalIsPathRooted(String path)
	{
		int len = path.length();
		return (((len > 0) && (IsDirectorySeparator(path.charAt(0)))) || 
			  ((len > 1) && (path.charAt(1) == VolumeSeparatorChar)));
	}

	static String nGetFullPathHelper(String path)
	{
		if (path.length() >= 260)
			throw new PathTooLongException("The path is too long after being fully qualified.  Make sure path is less than 260 characters.");

		path = string.TrimEnd(path, new char[0]);
		if (path.length() == 0)
		    throw new ArgumentException("The path is not of a legal form.");

		StringBuffer buf = new StringBuffer(path);
		int sepcount = 0; 	    // # of previous directory separators
		int sepchar = -1;	    // index of current directory separator char
		int presepchar = -1;	    // index of previous directory separators
		int pointone = -2;    	    // index of single point '.'
		int pointtwo = -2;    	    // index of double points '..'
		int pointcount = 0;	    // # of points ahead, which are
		// of no use and to be discarded
		boolean volume = false;     // we have a device or volume name
		boolean isunc = false;	    // we have a leading PathSeparator
		boolean iscurdir = false;   // we have a leading point '.'
		// e.g:c:./

		int i = 0;
		int check = -1;
		char ch = (char)0;
		int space = 0;
		while(i < buf.length())
		{
		    ch = buf.charAt(i);
		    if (ch == ' ')
		    {
			space++;
			i++;
			continue;
		    }

		    // check the start with drive field
		    if (i == space && !environment.NonWin
			    && (buf.length() > space+1 && buf.charAt(space+1) == ':' || ch ==':'))
		    {
			if (ch > 'z' || (ch < 'a' && ch > 'Z') || ch < 'A')
			{
			    if (ch == '.' || ch == '/' || ch == '\\' || ch == ':')
				throw new ArgumentException("The path is not of a legal form.");
			    else
				throw new ArgumentException("Absolute path information is required.");
			}

			// check space
			if (space > 0)
			{
			    buf.delete(0, i);
			    space = 0;
			}

			volume = true;
			i = 2;
			continue;
		    }

		    if (IsDirectorySeparator(ch))
		    {
			volume = false;

			// check if there is space before '/'
			if (space > 0)
			{
			    buf.delete(i-space, i);
			    // i-space is the start point of space field.
			    // i = i-space-1+1, just set i = i-space directly
			    i -= space;
			    space = 0;
			}

			// for DOS, there is several leading '/' or '\'
			// for Windows, just pass 2 leading '/' or '\'
			// Note \\\\ equals to \\
			if (i == 1 && sepchar == 0)
			{
			    if (environment.NonWin)
				throw new ArgumentException("Illegal characters in path.");
			    else
				isunc = true;
			}

			// collapse repeated separators
			if (sepchar > 0 && sepchar == i-1)
			{
			    buf.deleteCharAt(i);
			    continue;
			}

			// uniform all to one seperator char
			if (ch == AltDirectorySeparatorChar)
			    buf.setCharAt(i, DirectorySeparatorChar);

			// delete special '/./' field
			// e.g: dir/./dir/
			// however, for special case: \\server\./share , we can keep it
			if (pointone == i-1 && (!isunc || sepcount > 3))
			{
			    buf.delete(pointone, i+1);
			    pointone = -2;
			    i--;
			    continue;
			}

			// need to delete '.' character before '/',
			// remove the '.' character
			if (pointcount > 0)
			{
			    buf.delete(i-pointcount, i);
			    i -= pointcount;
			    pointcount = 0;
			}

			// a '..' field, merge which need careful strategy
			// e.g: dir/../../
			// / \\ / should be kept
			if (pointtwo == i-1 && (!isunc || sepcount > 3))
			{
			    // for non unc path which has several '..'
			    // need to merge with the preceding dir
			    // e.g: /dir/dir/../../ will be /
			    if ((!isunc && presepchar > 0) || (isunc && sepcount >= 5))
			    {
				buf.delete(presepchar+1, i+1);
				sepchar = presepchar;
				for (presepchar = sepchar-1; presepchar >= 0
					&& !IsDirectorySeparator(buf.charAt(presepchar)); presepchar--) ;
				sepcount--;
			    }
			    else
				buf.delete(sepchar+1, i+1);
			    i = sepchar+1;
			    pointone = -2;
			    pointtwo = -2;
			    continue;
			}

			presepchar = sepchar;
			sepchar = i;
			i++;
			sepcount++;
			continue;
		    }

		    if (volume)
		    {
			iscurdir = true; // e.g: E:\
			ch = buf.charAt(0);
			buf.delete(0, 2);
			volume = false;
			// replace the drive field with the drive's canonical path, except for drive A
			if (ch == 'A' || ch == 'a')
			    buf.insert(0, "");
			else
			{
			    try
			    {
				buf.insert(0, new StringBuilder().append(new File(new StringBuilder().append(ch).append(":").toString()).getCanonicalPath()).append(DirectorySeparatorChar).toString());
			    }
			    catch (Exception e)
			    {

			    }
			}

			i = 2;
			space = 0;
			continue;
		    }

		    // the start field is not a '/' or '\\'
		    // concat the current working directory
		    if (i == space)
		    {
			String cur = System.getProperty("user.dir");
			buf.insert(0, new StringBuilder().append(cur).append(
				    DirectorySeparatorChar).toString());
			i = 0;
			space = 0;
			check = cur.length();
			continue;
		    }

		    // no leading drive field, just concat the directory
		    if (sepchar == 0 && !environment.NonWin)
		    {
			String cur = System.getProperty("user.dir");
			check = InternalGetRootLength(cur);
			// dos only need 3 characters as root length
			buf.insert(0, cur.substring(0, check == 3 ? 2 : check));
			i = 0;
			space = 0;
			sepchar = -1;
			sepcount = 0;
			continue;
		    }

		    // currently only support c:\csvm and c\:csvm not support
		    if (ch == ':' && !environment.NonWin)
			throw new NotSupportedException("The given path's format is not supported.");

		    // single '.' and double '..'
		    if (ch == '.')
		    {
			// check if there is space before '.'
			if (space > 0)
			{
			    buf.delete(i-space, i);
			    i -= space;
			    space = 0;
			}

			// specific case for start field from '.'
			if (sepchar == i-1)
			    pointone = i;
			else if (pointone == i-1)
			    pointtwo = i;
			// e.g: dir./
			else if (pointtwo == i-1 && iscurdir)
			    throw new ArgumentException("The path is not of a legal form.");
			else
			    pointcount++;
			i++;
			continue;
		    }

		    pointcount = 0;
		    space = 0;

		    if (i > check)
		    {
			CheckInvalidForSingleChar(ch);
		    }
		    i++;
		}

		// special for only one slash occurs, e.g: / or /../..
		if (sepchar == 0)
		{
		    if (environment.NonWin)
			return new StringBuilder().append(DirectorySeparatorChar).toString();
		    else
		    {
			String cur = System.getProperty("user.dir");
			return cur.substring(0, InternalGetRootLength(cur));
		    }
		}

		// slice path volume earlier, e.g: C:/../..
		if (volume)
		{
		    if (ch == 'A' || ch == 'a')
			return "";
		    else
			try
			{
			    return new File(buf.substring(0, 2)).getCanonicalPath();
			}
			catch (Exception e)
			{
			}
		}

		// special for illegal unc path, e.g: \\\\FC\\dir
		if (isunc && (sepcount < 3 || (sepcount == 3 && sepchar == i-1)))
		    throw new ArgumentException("The UNC path should be of the form \\\\server\\share.");

		// single '.' judge always goes back to sepchar
		if (pointone == i-1)
		{
		    if (!isunc)
		    {
			if (sepcount < 2)
			    path = buf.substring(0, 3);
			else
			    path = buf.substring(0, sepchar);
		    }
		    else
		    {
			if (sepcount == 3)
			    throw new ArgumentException("The UNC path should be of the form \\\\server\\share.");
			path = buf.substring(0, sepchar);
		    }
		}
		// for '..' need to careful
		else
		{
		    if (pointcount > 0)
		    {
			buf.delete(i-pointcount, i);
			i -= pointcount;
		    }

		    // for double '..' for constant directory /dir/../ case is handled above
		    if (pointtwo == i-1)
		    {
			if (!isunc)
			{
			    if (sepcount <= 2)
				path = buf.substring(0, environment.NonWin ? 1 : 3);
			    else
				path = buf.substring(0, presepchar);
			}
			else
			{
			    if (sepcount == 3)
				throw new ArgumentException("The UNC path should be of the form \\\\server\\share.");
			    else if (sepcount == 4)
				path = buf.substring(0, sepchar);
			    else
				path = buf.substring(0, presepchar);
			}
		    }
		    else
			path = buf.toString();
		}

		if (path.length() >= 260)
		    throw new PathTooLongException("The path is too long after being fully qualified.  Make sure path is less than 260 characters.");

		return path;
	}

	public static String FixupPath(String path)
	{
		// remove all useless characters until meeting valid field:
		// all ' ' trailing and multiple '/' or '\\' will be deleted
		// e.g: dir ////  /a   ///dir ---> /a/dir
		StringBuffer buf = new StringBuffer(path);
		// index of previous directory separators
		int sepchar = -1; 
		int sepcount = 0; 
		int i = 0;
		int space = 0;
		boolean isunc = false;

		while (i < buf.length())
		{
			char ch = buf.charAt(i);
			if (ch == ' ')
			{
				space++;
				i++;
				continue;
			}
			// finish checking space, just delete
			if (space > 0 && space == i)
			{
				buf.delete(0, i);
				i = 0;
				space = 0;
			}
			if (i == 0 && ((buf.length() > 1 && buf.charAt(1) == ':') || ch == ':'))
			{
				i = 2;
				continue;
			}
			if (IsDirectorySeparator(ch))
			{
				// check if there is space before '/'
				if (space > 0)
				{
					buf.delete(i-space, i);
					// i-space is the start point of space field.
					// i = i-space-1+1, just set i = i-space directly
					i -= space;
					space = 0;
				}
				if (sepchar > 0 && sepchar == i-1)
				{
					buf.deleteCharAt(i);
					continue;
				}
				// for DOS, there is several leading '/' or '\'
				// for Windows, just pass 2 leading '/' or '\'
				// Note \\\\ equals to \\
				else if (sepchar == 0 && i == 1)
				{
					isunc = true;
				}
				// uniform all to one seperator char
				if (ch == AltDirectorySeparatorChar)
					buf.setCharAt(i, DirectorySeparatorChar);
				sepchar = i;
				sepcount++;
			}
			else
			{
				space = 0;
			}
			i++;
		}

		// check if there is space before '/'
		if (space > 0)
		{
			buf.delete(i-space, i);
		}
		if (buf.length() == 0)
			throw new ArgumentException("The path is not of a legal form.");

		String ret = buf.toString();

		// turn a "file:/" prefix into "file://"
		if (ret.startsWith("file:/") && !ret.startsWith("file://"))
		{
			buf.insert(6,'/');
		}
		return buf.toString();
	}

	static int GetRootLength(String path)
	{
		CheckInvalidPathChars(path);
		return InternalGetRootLength(path);
	}

	static int InternalGetRootLength(String path)
	{
		int length = path.length();
		if (environment.NonWin)
			return ((length >= 1) && IsDirectorySeparator(path.charAt(0))) ? 1 : 0;
		int i = 0;
		// unc or absolute path
		if ((length >= 1) && (IsDirectorySeparator(path.charAt(0))))
		{
			i = 1;
			if ((length >= 2) && (IsDirectorySeparator(path.charAt(1))))
			{
				i = 2;
				int n = 2;
				while ((i < length) && ((!IsDirectorySeparator(path.charAt(i))) || (--n > 0)))
					i++;
			}
		}
		else if ((length >= 2) && (path.charAt(1) == VolumeSeparatorChar))
		{
			i = 2;
			if ((length >= 3) && (IsDirectorySeparator(path.charAt(2))))
				i++;
		}
		return i;
	}

	protected static boolean IsDirectorySeparator(char c)
	{
		return ((c == DirectorySeparatorChar) || (c == AltDirectorySeparatorChar));
	}

	public static String InternalCombine(String path1, String path2)
	{
		if ((path1 == null) || (path2 == null))
		{
			throw new ArgumentNullException((path1 == null) ? "path1" : "path2");
		}
		CheckInvalidPathChars(path2);
		if (path2.length() == 0)
		{
			throw new ArgumentException(
									"Path cannot be the empty string or all whitespace.", "path2");

		}
		if (InternalIsPathRooted(path2))
		{
			throw new ArgumentException(
								"Second path fragment must not be a drive or UNC name.", "path2");

		}
		int len = path1.length();
		if (len == 0)
		{
			return path2;
		}
		char ch = path1.charAt(len - 1);
		return (((ch == DirectorySeparatorChar) || 
			  (ch == AltDirectorySeparatorChar)) || (ch == VolumeSeparatorChar)) ?
					new StringBuilder().append(path1).append(path2).toString() :
							new StringBuilder().append(path1).append(DirectorySeparatorChar)
						 .append(path2).toString();
	}

	protected static void CheckSearchPattern(String sear)
	{
		int index = sear.indexOf("..");
		while (index != -1)
		{
			if (sear.length() == (index + 2))
			{
				throw new ArgumentException("Search pattern cannot contain \".." +
									  "\" to move up directories and can be contained only i" +
									 "nternally in file/directory names, as in \"a..b\".");

			}
			if (IsDirectorySeparator(sear.charAt(index + 2)))
			{
				throw new ArgumentException("Search pattern cannot contain \".." +
									  "\" to move up directories and can be contained only i" +
									 "nternally in file/directory names, as in \"a..b\".");

			}
			sear = sear.substring(index + 2);
			index = sear.indexOf("..");
		}
	}

	private static void CheckInvalidForSingleChar(char ch)
	{
		int i = 0;
		for (int len = InvalidPathChars.length; i < len; i++)
		{
			if (ch == InvalidPathChars[i])
				throw new ArgumentException("The path contains illegal characters.");
		}

	}

	protected static void CheckInvalidPathChars(String path)
	{
		if (environment.NonWin)
		{
			if (path.startsWith("\\\\"))
				throw new ArgumentException("Illegal characters in path.");
		}
		int i = path.length() - 1;
		for (int len = InvalidPathChars.length; i >= 0; i--)
		{
			char ch = path.charAt(i);
			for (int j = len - 1; j >= 0; j--)
			{
				if (ch == InvalidPathChars[j])
				{
					throw new ArgumentException("Illegal characters in path.");
				}
			}
		}
	}

	public static final char[] InvalidPathChars = new char[0];
}
