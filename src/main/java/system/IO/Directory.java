/*
 * Static directory operations (create, delete, test, list, move, timestamps and current directory)
 * built on java.io.File, with failures raised as this library's .NET-style exceptions. Most
 * methods first resolve the caller's path with Path.GetFullPath, then work on a File, and keep the
 * caller's original text for error messages and for prefixing returned names. Listing runs through
 * InternalGetFileDirectoryNames, which lists one parent directory and matches names with IsAll and
 * Filter. The current directory is the shared "user.dir" system property: GetCurrentDirectory
 * reads it, SetCurrentDirectory writes it and Move checks against it. environment.NonWin switches
 * between case-sensitive and case-insensitive comparison and turns drive and root checks on or
 * off.
 */
package system.IO;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.DateTime;
import system.NotSupportedException;
import system.Objectpeer;
import system.UnauthorizedAccessException;
import system.environment;
import system.exception;
import system.string;

/**
 * net.System.IO.Directory
 */
public class Directory extends Objectpeer {

	public static final String AN_iNET="mscorlib";
	
	/**
	 * Only a zero-length path is rejected here; further checks are left to Path.GetFullPath and
	 * DirectoryInfo.Create, and the same DirectoryInfo that Create was called on is returned.
	 */
	public static DirectoryInfo CreateDirectory(String path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		if (path.length() == 0)
			throw new ArgumentException ("Path cannot be the empty string or all whitespace.");

		String tmppath=Path.GetFullPath (path);
		DirectoryInfo temp = new DirectoryInfo (tmppath,false);
		temp.Create ();
		return temp;
	}

	/**
	 * Non-recursive, so a directory that has any entry makes InternalDelete throw instead of
	 * deleting.
	 */
	public static void Delete(String path)
	{
		Delete(path,false);
	}

	/**
	 * The File carries the resolved path for the filesystem work, while the raw path goes along
	 * only for error text and the long-name checks in InternalDelete.
	 */
	public static void Delete(String path,boolean recursive)
	{
		String full=Path.GetFullPath(path);
		File f=new File(full);
		Directory.InternalDelete (f,path,recursive);
	}

	/**
	 * Returns false rather than throwing for null, empty or unresolvable paths, because any
	 * exception from path resolution is swallowed; an existing regular file also gives false,
	 * since InternalExists tests isDirectory.
	 */
	public static boolean Exists(String path)
	{
		if(path == null || path.length()==0) return false;
		try{
			 String full=Path.GetFullPath(path);
			 return InternalExists(full);
		}
		catch(exception x)
		{
			return false;
		}
	}

	public static DateTime GetCreationTime(String path)
	{
		return file.GetCreationTime(path);
	}

	/**
	 * Each Utc getter takes the local result of its plain getter and converts it with
	 * ToUniversalTime.
	 */
	public static DateTime GetCreationTimeUtc(String path)
	{
		return Directory.GetCreationTime(path).ToUniversalTime();
	}
	
	/**
	 * The current directory lives only in the "user.dir" property, so a change made by
	 * SetCurrentDirectory shows up here and in Move's in-use checks.
	 */
	public static String GetCurrentDirectory()
	{
		return System.getProperty("user.dir");
	}

	public static String[] GetDirectories(String path,String searchPattern)
	{
		if(path==null) throw new ArgumentNullException("path");
		if(searchPattern==null) throw new ArgumentNullException("searchPattern");
		if(path==null) throw new ArgumentException();
		searchPattern=string.TrimEnd(searchPattern,new char[0]);
		if(searchPattern.length()==0) return new String[0];
		Path.CheckSearchPattern(searchPattern);
		String full=Path.GetFullPath(path);
		// A pattern may carry a directory part; its text is appended to the user path so results
		// are prefixed correctly. For path "a" and pattern "b\*.x", listing happens in full\b with
		// name pattern "*.x", and each result becomes "a\b\name".
		String dir=Path.GetDirectoryName(searchPattern);
		if(dir!=null && dir.length()>0) path=Path.InternalCombine(path,dir);
		String []str=InternalGetDirectories(full,path,searchPattern);
		// The listed entries are bare names, so each is joined to the caller-relative path, not to
		// the resolved full path.
		for(int i=0;i<str.length;i++)str[i]=Path.InternalCombine(path,str[i]);
		return str;
	}

	public static String[] GetDirectories(String path)
	{
		return GetDirectories(path,"*");
	}

	public static String GetDirectoryRoot(String path)
	{
		if (path == null)
			throw new ArgumentNullException ("path");

		String full=Path.GetFullPath(path);
		// Keeps only the root prefix of the resolved path, with its length supplied by
		// Path.GetRootLength.
		return full.substring(0,Path.GetRootLength(full));
	}

	public static String[] GetFileSystemEntries(String path)
	{
		return GetFileSystemEntries(path,"*");
	}

	public static String[] GetFileSystemEntries(String path,String searchPattern)
	{
		if(path==null) throw new ArgumentNullException("path");
		if(searchPattern==null) throw new ArgumentNullException("searchPattern");
		searchPattern=string.TrimEnd(searchPattern,new char[0]);
		if(searchPattern.length()==0) return new String[0];
		Path.CheckSearchPattern(searchPattern);
		String full=Path.GetFullPath(path);
		String dir=Path.GetDirectoryName(searchPattern);
		if(dir!=null && dir.length()>0) path=Path.InternalCombine(path,dir);
		// Both lists are built from the same parent and pattern; directories fill the front of the
		// result and files follow.
		String[]dirs=InternalGetDirectories(full,path,searchPattern);
		String[]files=InternalGetFiles(full,path,searchPattern);
		String[]entries= new String[dirs.length+files.length];
		int i=0;
		while(i<dirs.length)
		{
			// The post-increment leaves i at dirs.length, which is where the file loop below
			// starts writing.
			entries[i]=Path.InternalCombine(path,dirs[i++]);
		}
		for(int j=0;j<files.length;j++)
			entries[i++]=Path.InternalCombine(path,files[j]);
		return entries;
	}

	public static String[] GetFiles(String path,String searchPattern)
	{
		if(path==null) throw new ArgumentNullException("path");
		if(searchPattern==null) throw new ArgumentNullException("searchPattern");
		searchPattern=string.TrimEnd(searchPattern,new char[0]);
		if(searchPattern.length()==0) return new String[0];
		Path.CheckSearchPattern(searchPattern);
		String full=Path.GetFullPath(path);
		String dir=Path.GetDirectoryName(searchPattern);
		if(dir!=null && dir.length()>0) path=Path.InternalCombine(path,dir);
		String []str=InternalGetFiles(full,path,searchPattern);
		for(int i=0;i<str.length;i++) str[i]=Path.InternalCombine(path,str[i]);
		return str;
	}

	public static String[] GetFiles(String path)
	{
		return GetFiles(path,"*");
	}

	public static DateTime GetLastAccessTime(String path)
	{
		return file.GetLastAccessTime(path);
	}

	public static DateTime GetLastAccessTimeUtc(String path)
	{
		return Directory.GetLastAccessTime(path).ToUniversalTime();
	}

	public static DateTime GetLastWriteTime(String path)
	{
		return file.GetLastWriteTime(path);
	}

	public static DateTime GetLastWriteTimeUtc(String path)
	{
		return Directory.GetLastWriteTime(path).ToUniversalTime();
	}

	/**
	 * On non-Windows platforms no drives are reported and an empty array is returned; otherwise
	 * each File.listRoots entry is turned into its string form.
	 */
	public static String[] GetLogicalDrives()
	{
		if(!environment.NonWin){
			File[]files=File.listRoots();
			String[]root=new String[files.length];
			for(int i=0;i<files.length;i++)
				root[i]=files[i].toString();
			return root;
		}
		return new String[0];
	}

	public static DirectoryInfo GetParent(String path)
	{
		if (path == null)
			throw new ArgumentNullException ("path");
		if (path.length() == 0)
			throw new ArgumentException ("Path cannot be the empty string or all whitespace.","path");

		String full=Path.GetFullPath(path);
		String dn=Path.GetDirectoryName(full);
		// A null directory name means the resolved path is a root, and Move relies on this null to
		// refuse moving a root.
		if(dn==null)return null;
		return new DirectoryInfo(dn);
	}

	public static void Move(String srcDirName,String destDirName)
	{
		if (srcDirName == null)
			throw new ArgumentNullException ("sourceDirName");
		if (srcDirName.length() == 0)
			throw new ArgumentException ("Empty file name is not legal.","sourceDirName");

		if (destDirName == null)
			throw new ArgumentNullException ("destDirName");
		if (destDirName.length() == 0)
			throw new ArgumentException ("Empty file name is not legal.","destDirName");
		// A root has no parent and is always in use.
		if(Directory.GetParent(srcDirName)==null)
			throw new iOException(" The process cannot access the file because it is being used by another process.");

		String srcfull=Path.GetFullPath(srcDirName);
		String destfull=Path.GetFullPath(destDirName);
		// Forcing a trailing separator makes "C:\a" and "C:\a\" compare equal, and makes the
		// prefix test below match whole components only: "C:\ab\" does not start with "C:\a\".
		String sf2=(srcfull.charAt(srcfull.length()-1)==Path.DirectorySeparatorChar)?srcfull:srcfull+Path.DirectorySeparatorChar;
		String df2=(destfull.charAt(destfull.length()-1)==Path.DirectorySeparatorChar)?destfull:destfull+Path.DirectorySeparatorChar;
		if (environment.NonWin?sf2.equals(df2):sf2.equalsIgnoreCase(df2))
			throw new iOException ("Source and destination path must be different.");
		// On Windows both paths must share a root, since a rename cannot cross volumes.
		if(!environment.NonWin){
			String root1=Path.GetPathRoot(sf2);
			String root2=Path.GetPathRoot(df2);
			if(!root1.equalsIgnoreCase(root2)) throw new iOException("Source and destination path must have identical roots. Move will not work across volumes.");
		}
		String cur=System.getProperty("user.dir")+Path.DirectorySeparatorChar;
		// Refuses to move the current directory itself, and next any directory that contains it:
		// with the current directory "C:\a\b\" and source "C:\a\", access is denied.
		if(environment.NonWin?cur.equals(sf2):cur.equalsIgnoreCase(sf2)) 
			throw new iOException("The process cannot access the file because it is being used by another process.");
		if(environment.NonWin?cur.startsWith(sf2):cur.toLowerCase().startsWith(sf2.toLowerCase()))
			throw new iOException("Access to the path \""+srcDirName+"\" is denied.");
		File src=new File(srcfull);
		File dest=new File(destfull);
		if(!src.exists()) throw new DirectoryNotFoundException("Could not find a part of the path \""+srcDirName+"\".");
		// The source must be a directory and the destination must not exist yet; the destination's
		// parent must exist before the rename is tried.
		if(src.isFile()||dest.exists()) throw new iOException("Cannot create a file when that file already exists."+environment.get_NewLine());
			File par=dest.getParentFile();
			if(par!=null && par.exists()) {
				if(!src.renameTo(dest)) throw new iOException("Access to the path \""+srcDirName+"\" is denied.");
			}
			else throw new DirectoryNotFoundException("Could not find a part of the path.");
		
	}
	
	/**
	 * java.io.File can set only the modification time, so the creation and access setters both
	 * write the last-write time.
	 */
	public static void SetCreationTime(String path,DateTime creationTime)
	{
		SetLastWriteTime(path,creationTime);
	}

	public static void SetCreationTimeUtc(String path,DateTime creationTime)
	{
		Directory.SetCreationTime(path,creationTime.ToLocalTime());	
	}

	public static void SetCurrentDirectory(String path)
	{
		if (path == null)
			throw new ArgumentNullException ("path");
		if (path.length() == 0)
			throw new ArgumentException ("Path cannot be the empty string or all whitespace.");

		// The limit is checked on the raw input length, before the path is resolved.
		if (path.length() >= 260)
			throw new PathTooLongException ("The path is too long after being fully qualified.  Make sure path is less than 260 characters.");
		String full = null;
		try{
			full = Path.GetFullPath(path);
		}
		catch (NotSupportedException e)
		{
			throw new iOException("The filename, directory name, or volume label syntax is incorrect."+environment.get_NewLine());
		}
		
		// On Windows the root is checked first, so a missing drive gives
		// DirectoryNotFoundException while a missing directory on an existing drive gives
		// FileNotFoundException.
		if(!environment.NonWin){
			String root=full.substring(0,Path.InternalGetRootLength(full));
			if(!Directory.InternalExists(root))
				throw new DirectoryNotFoundException("Could not find a part of the path \""+path+"\".");
		}
		if(!Directory.InternalExists(full))
			throw new FileNotFoundException("Could not find file \""+path+"\".");
		System.setProperty("user.dir",full);	
	}

	public static void SetLastAccessTime(String path,DateTime lastAccessTime)
	{
		SetLastWriteTime(path,lastAccessTime);
	}

	public static void SetLastAccessTimeUtc(String path,DateTime lastAccessTime)
	{
		Directory.SetLastAccessTime(path,lastAccessTime.ToLocalTime());
	}

	public static void SetLastWriteTime(String path,DateTime lastWriteTime)
	{
		String full=Path.GetFullPath(path);
		File f=new File (full);
		File parent=f.getParentFile();
		// Raw paths of 128 characters or more skip every check and raise a bare iOException.
		if(path.length()>=0 && path.length()<128)	
		{
			// A null parent means the resolved path is a root.
			if(parent == null)
				throw new ArgumentException("Path must not be a drive.");
			if(!parent.exists())
				throw new DirectoryNotFoundException("Could not find a part of the path \""+path+"\".");

			if(!f.exists())
				throw new FileNotFoundException("Could not find file \""+path+"\".");
		
			// Subtracting FileSystemInfo.FileTimeOffset rebases the ticks, and dividing by 10000
			// gives the milliseconds setLastModified takes; 25,000,000 ticks past the offset
			// become 2,500 ms.
			long ml = lastWriteTime.ToFileTime()-FileSystemInfo.FileTimeOffset;
			ml/=10000;
			// File.setLastModified throws IllegalArgumentException for negative values, so times
			// before its origin are turned into an iOException here.
			if(ml<0){
				throw new iOException("The parameter is incorrect.");
			}
			if(!f.setLastModified(ml))
				throw new iOException("The parameter is incorrect.");			
		}
		else
			throw new iOException();
	}

	public static void SetLastWriteTimeUtc(String path,DateTime lastWriteTime)
	{
		Directory.SetLastWriteTime(path,lastWriteTime.ToLocalTime());
	}
	
	/**
	 * Deletes an existing directory; every other case only chooses which exception to throw.
	 */
	static void InternalDelete (File f, String path, boolean recursive)
	{
		if(f.isDirectory()){
			// check empty
			if(!recursive && f.listFiles().length>0)
				throw new iOException("The directory is not empty."+environment.get_NewLine());
			Directory._delete(f);
			return;
		}
		else if(f.exists())
			throw new iOException("The directory name is invalid."+environment.get_NewLine());
		// For a missing path of 256 characters or more, the components before at most three
		// separators are checked, then the remaining tail; any piece of 256 or more characters
		// gives a syntax error. A 300-character path with no separator fails at the tail check.
		if(path.length()>=256){
			int prv=0;
			int current=0;
			int count=0;
			while((current=path.indexOf(File.separator,prv))>=0){				
				if(current-prv>=256)
					throw new iOException("The filename, directory name, or volume label syntax is incorrect.");		
				prv=current+1;
				if(++count>2) break;
			}
			if(path.length()-prv>=256)
				throw new iOException("The filename, directory name, or volume label syntax is incorrect.");
		}
		throw new DirectoryNotFoundException("Could not find a part of the path \""+path+"\".");
	}

	/**
	 * Only an existing directory counts; regular files give false.
	 */
	static boolean InternalExists (String fullPath)
	{
		File f=new File(fullPath);
		return f.isDirectory();
	}

	static String[] InternalGetFiles(String fullpath,String userPath,String searchPattern){
		// Joining the full path with the whole pattern lets a directory part in the pattern pick
		// the directory that gets listed.
		String full=Path.InternalCombine(fullpath,searchPattern);
		return InternalGetFileDirectoryNames(full, userPath, true);
	}

	static String[] InternalGetDirectories(String fullpath,String userPath,String searchPattern){
		String full=Path.InternalCombine(fullpath,searchPattern);
		return InternalGetFileDirectoryNames(full, userPath, false);
	}

	static String[] InternalGetFileDirectoryNames (String fullPath,String userPath,boolean isfile)
	{
		String filename=null;
		char ch=fullPath.charAt(fullPath.length()-1);
		String parent=Path.InternalGetDirectoryName(fullPath);
		// A name part that ends in a separator or volume separator is empty, so it is treated as
		// "*".
		if(ch==Path.DirectorySeparatorChar ||
		ch==Path.AltDirectorySeparatorChar || ch==Path.VolumeSeparatorChar)
			filename="*";
		else filename=Path.InternalGetFileName(fullPath);
		File f=new File(parent);
		if(f.isDirectory())
		{
			// The pattern "." yields only the listed directory's own name.
			if(filename.equals("."))
				return new String[]{f.getName()};
			File[]subs=f.listFiles();
			int len=subs.length;
			String[]str=new String[len];
			int count=0;
			// When the pattern matches every name, Filter is skipped for each entry.
			boolean isall=(len>0 && IsAll(filename));
			for(int i=0;i<len;i++) {
				if((isfile && subs[i].isFile())||(!isfile && subs[i].isDirectory()))
				{
					String name= subs[i].getName();
					if(isall || Filter(name,filename))
						str[count++]=name;
				}
			}
			// Matches were collected into an array sized for all entries; they are copied into an
			// array of the exact count, in listFiles order.
			String[]res=new String[count];
			for(int i=0;i<count;i++) res[i]=str[i];
			return res;
		}
		// perhaps it's not a directory...
		if(f.exists())throw new iOException("The directory name is invalid."+environment.get_NewLine());
		throw new DirectoryNotFoundException("Could not find a part of the path \""+userPath+"\".");
	}

	/**
	 * True when the pattern has only '*' and '.' and no '.' at either end: "*" and "*.*" are true,
	 * while "*." and ".*" are false. An empty pattern is also true.
	 */
	static boolean IsAll(String path){		
		for(int i=0;i<path.length();i++)
		{	
			char ch=path.charAt(i);
			if(ch!='*' && ch!='.') return false;
			if(ch=='.' && (i==0 || i==path.length()-1))return false;
		}		
		return true;
	}

	/**
	 * Wildcard match where j is the current position in the name and isall marks a pending '*';
	 * '?' advances j by one without comparing. On Windows both strings are lowercased first, so
	 * matching ignores case there.
	 */
	static boolean Filter(String srcfile,String searchPattern){
		int patlen=searchPattern.length();
		int srclen=srcfile.length();
		if(!environment.NonWin){
			srcfile=srcfile.toLowerCase();
			searchPattern=searchPattern.toLowerCase();
		}
		boolean isall=false;
		int j=0;
		for(int i=0;i<patlen;i++){
			char ch=searchPattern.charAt(i);
			if(ch=='*')isall=true;
			else if(ch=='?')j++;
			else{
				if(ch=='.' && isall)
				{
					// A pattern ending in "*." matches names with no dot at or after j, and always
					// matches when '?' comes just before the dot.
					if(i==patlen-1){
						if(searchPattern.charAt(i-1)=='?')return true;
						return !(srcfile.indexOf('.',j)!=-1);
					}
					if((ch=searchPattern.charAt(i+1))=='?')
					{
						int start=i+2;
						while(start<patlen && searchPattern.charAt(start)=='?')start++;
						// A pattern ending in '*', '.' and only '?' characters always matches with
						// three of them. With fewer, it matches when the name has no dot at or
						// after j, or, with exactly two, when that dot has at most three
						// characters after it.
						if(start==patlen){
							start-=i+1;
							if(start==3)return true;
							int index=srcfile.indexOf('.',j);
							return (index==-1||(start==2 && (srclen-index)<4));
						}										
					}					
				}
				// After a '*', the literal run up to the next wildcard is searched for. For
				// "*.txt" against "a.txt", the run ".txt" reaches the pattern end, so it must be a
				// suffix: the search starts at 5-4=1 and finds it.
				if(isall){
					int start=i++;
					for(;i<patlen;i++)
					{
						ch=searchPattern.charAt(i);
						if(ch=='*' || ch=='?') break;
					}
					if(i==patlen){						
						srclen-=i-start;
						if(srclen<j) srclen=j;
						return srcfile.indexOf(searchPattern.substring(start,i),srclen)>=0;
					}
					int index;
					// The earliest occurrence at or after j is taken; j moves past it, and i steps
					// back so the loop reprocesses the wildcard that stopped the run.
					if((index=srcfile.indexOf(searchPattern.substring(start,i),j))==-1)
						return false;
					j=index+i-start;
					i--;isall=false;
				}
				else{
					// With no pending '*', each literal must equal the next name character.
					if(j==srclen ||ch!=srcfile.charAt(j++))
						return false;
				}
			}
		}
		// A trailing '*' accepts whatever is left; otherwise the whole name must have been used
		// up.
		return (isall || j==srclen);
	}

	/**
	 * Depth-first: children are removed before their directory, since File.delete fails on a
	 * non-empty directory. A file that cannot be written stops the walk, and entries already
	 * deleted stay deleted.
	 */
	private static void _delete(File f) 
	{
		if(f.isDirectory())
		{
			File[]files=f.listFiles();
			for(int i=0;i<files.length;i++)_delete(files[i]);
		}
		else
			if(!f.canWrite()) 
				throw new UnauthorizedAccessException("Access to the path \""+f.getName()+"\" is denied.");		
		if(!f.delete())
			throw new iOException("Access to the path \""+f.getName()+"\" is denied.");
	}
	
}
