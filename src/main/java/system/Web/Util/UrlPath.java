/*
 * Works with virtual URL paths. It tests whether a path is rooted or relative, finds a path's
 * directory, rejects drive and UNC paths, and joins a base with a relative path. Combine builds
 * the joined string, expanding a leading "~/" from the current request's application path. It then
 * hands the result to Reduce, which turns backslashes into slashes, collapses doubled slashes and
 * removes "." and ".." segments. Split breaks a string on one separator character.
 */
package system.Web.Util;

import java.util.ArrayList;
import java.util.Vector;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.exception;
import system.string;

public class UrlPath extends Objectpeer
{

    public UrlPath()
    {
    }

    /**
     * A null or empty path counts as rooted, so IsRelativeUrl("") is false and Combine returns ""
     * for an empty relative path.
     */
    public static boolean IsRooted(String basepath)
    {
        return basepath == null || basepath.length() == 0 || basepath.charAt(0) == '/' || basepath.charAt(0) == '\\';
    }

    public static boolean IsRelativeUrl(String url)
    {
        if(string.IndexOf(url, ":") != -1)
        {
            return false;
        } else
        {
            return !IsRooted(url);
        }
    }

    public static String GetDirectory(String path)
    {
        String dir = "";
        if(path == null || path.length() == 0)
        {
            throw new exception("Empty_path_has_no_directory");
        }
        if(path.charAt(0) != '/')
        {
            throw new exception("Path_must_be_rooted");
        }
        // "/a/b/c.aspx" gives "/a/b", while "/page" gives "" and so returns "/".
        dir = path.substring(0, path.lastIndexOf("/"));
        if(dir.length() == 0)
        {
            return "/";
        } else
        {
            return dir;
        }
    }

    public static void FailIfPhysicalPath(String path)
    {
        // Catches paths of four or more characters with a colon second, as in "C:\x", or starting
        // with two backslashes, as in a UNC share.
        if(path != null && path.length() >= 4 && (path.charAt(1) == ':' || path.charAt(0) == '\\' && path.charAt(1) == '\\'))
        {
            throw new HttpException((new StringBuffer()).append("Physical_path_not_allowed").append(path).toString());
        } else
        {
            return;
        }
    }

    public static String Combine(String basepath, String relative)
    {
        if(relative == null)
        {
            throw new ArgumentNullException();
        }
        FailIfPhysicalPath(relative);
        // A rooted relative path ignores basepath entirely.
        if(IsRooted(relative))
        {
            if(relative.length() != 0)
            {
                return Reduce(relative);
            } else
            {
                return "";
            }
        }
        StringBuffer relativePath = new StringBuffer();
        // "~/x" becomes the application path, then "/", then "x". With an application path of "/"
        // the result "//x" is collapsed to "/x" by Reduce.
        if(relative.length() >= 3 && relative.charAt(0) == '~' && (relative.charAt(1) == '/' || relative.charAt(1) == '\\'))
        {
            relativePath.append(HttpContext.get_Current().get_Request().get_ApplicationPath());
            relativePath.append("/");
            relativePath.append(relative.substring(2));
        } else
        {
            // An empty or "/" base is dropped so the result starts at the "/" appended next. A
            // base without a leading slash gets one, so "a/b" with "c" gives "/a/b/c".
            if(basepath == null || basepath.length() == 0 || basepath.length() == 1 && basepath.charAt(0) == '/')
            {
                basepath = "";
            } else
            if(basepath.charAt(0) != '/' && basepath.charAt(0) != '\\')
            {
                basepath = (new StringBuffer()).append('/').append(basepath).toString();
            }
            relativePath.append(basepath);
            relativePath.append("/");
            relativePath.append(relative);
        }
        return Reduce(relativePath.toString());
    }

    public static String Reduce(String path)
    {
        int end = 0;
        path = path.replace('\\', '/');
        path = path.replaceAll("//", "/");
        path = path.replaceAll("http:/", "http://");
        path = path.replaceAll("https:/", "https://");
        int i = 0;
        int length;
        // Look for a "." or ".." segment; without one the path is already reduced.
        for(length = path.length(); 0 <= (i = path.indexOf('.', i));)
        {
            if(i == 0 || path.charAt(i - 1) == '/')
            {
                if(i + 1 == length || path.charAt(i + 1) == '/' || path.charAt(i + 1) == '.' && (i + 2 == length || path.charAt(i + 2) == '/'))
                {
                    break;
                }
            }
            i++;
        }

        if(i < 0)
        {
            return path;
        }
        // For each kept segment, offsets records the length of reduced before that segment was
        // appended, so a ".." can cut reduced back to that point.
        Vector offsets = new Vector();
        StringBuffer reduced = new StringBuffer();
        end = 0;
        do
        {
            int start = end;
            if((end = path.indexOf('/', start + 1)) < 0)
            {
                end = length;
            }
            // A segment runs from one '/' to the next. It is kept unless it is exactly "/." or
            // "/..". Tracing "/a/b/../c": "/a" is kept at offset 0 and "/b" at offset 2, "/.."
            // cuts back to length 2, and "/c" is then kept, giving "/a/c".
            if(end - start > 3 || end >= 1 && path.charAt(end - 1) != '.' || start + 1 < length && path.charAt(start + 1) != '.')
            {
                offsets.addElement(new Integer(reduced.length()));
                reduced.append(path.substring(start, end));
            } else
            if(end - start == 3)
            {
                if(offsets.size() == 0)
                {
                    // A ".." with no kept segment before it would climb above the root.
                    throw new HttpException("Cannot_exit_up_top_directory");
                }
                reduced.setLength(((Integer)offsets.lastElement()).intValue());
                offsets.removeElementAt(offsets.size() - 1);
            }
        } while(end != length);
        // When every segment is removed, as in "/a/..", the result is "/".
        if(reduced.length() == 0)
        {
            return "/";
        } else
        {
            return reduced.toString();
        }
    }

    /**
     * "a,,b" split on ',' gives "a", "" and "b", and a trailing separator adds a final "". A
     * string without the separator comes back as a one-element array.
     */
    public static String[] Split(String str, char sep)
    {
        ArrayList list = new ArrayList();
        int index = str.indexOf(sep);
        int start = 0;
        if(index == -1)
        {
            String single[] = {
                str
            };
            return single;
        }
        do
        {
            list.add(str.substring(start, index));
            start = index + 1;
        } while((index = str.indexOf(sep, start)) > 0);
        list.add(str.substring(start));
        String result[] = new String[list.size()];
        list.toArray(result);
        return result;
    }

    public static final String AN_iNET = "system.web";
}
