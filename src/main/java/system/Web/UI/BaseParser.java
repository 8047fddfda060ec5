/*
 * Shared state and path helpers for page parsers: the request context, the physical and virtual
 * base directories, and static regular expressions reused by every parse. Setting the current
 * virtual path also derives the base virtual directory, which MapPath passes to the request so
 * that relative paths resolve against the directory of the file being parsed. PhysicalPath instead
 * combines a path with _basePhysicalDir directly, without going through the request.
 */
package system.Web.UI;

import system.IO.Path;
import system.Objectpeer;
import system.Text.RegularExpressions.Regex;
import system.Web.HttpContext;
import system.Web.RegularExpressions.AspCodeRegex;
import system.Web.RegularExpressions.AspExprRegex;
import system.Web.RegularExpressions.CommentRegex;
import system.Web.RegularExpressions.DatabindExprRegex;
import system.Web.RegularExpressions.DirectiveRegex;
import system.Web.RegularExpressions.EndTagRegex;
import system.Web.RegularExpressions.GTRegex;
import system.Web.RegularExpressions.IncludeRegex;
import system.Web.RegularExpressions.LTRegex;
import system.Web.RegularExpressions.TagRegex;
import system.Web.RegularExpressions.TextRegex;
import system.Web.Util.UrlPath;

public class BaseParser
    extends Objectpeer
{
    public static final String AN_iNET="system.web";
   public HttpContext _context;
    public String _basePhysicalDir;
    public String _baseVirtualDir;
    public String _currentVirtualPath;

    /**
     * Built once when the class loads and shared by all parser instances; serverTagsRegex and
     * runatServerRegex start as null.
     */
    public static Regex tagRegex = new TagRegex();
    public static Regex directiveRegex = new DirectiveRegex();
    public static Regex endtagRegex = new EndTagRegex();
    public static Regex aspCodeRegex = new AspCodeRegex();
    public static Regex aspExprRegex = new AspExprRegex();
    public static Regex databindExprRegex = new DatabindExprRegex();
    public static Regex commentRegex = new CommentRegex();
    public static Regex includeRegex = new IncludeRegex();
    public static Regex textRegex = new TextRegex();
    public static Regex gtRegex = new GTRegex();
    public static Regex ltRegex = new LTRegex();
    public static Regex serverTagsRegex = null;
    public static Regex runatServerRegex = null;

    public HttpContext get_Context()
    {
        return _context;
    }

    public void set_Context(HttpContext value)
    {
        _context = value;
    }

    public String get_BaseVirtualDir()
    {
        return _baseVirtualDir;
    }

    public String get_CurrentVirtualPath()
    {
        return _currentVirtualPath;
    }

    public void set_CurrentVirtualPath(String value )
    {
        _currentVirtualPath = value;
        // A null path leaves _baseVirtualDir at its previous value, so MapPath keeps resolving
        // against the old directory.
        if (value != null) {
            _baseVirtualDir = UrlPath.GetDirectory(value);
        }
    }

    public String MapPath(String path)
    {
        // Cross-application mapping is allowed by default.
        return MapPath(path,true);
    }

    public String MapPath(String path, boolean allowCrossAppMapping)
    {
        // set_Context must have been called first; with a null context this line throws.
        return get_Context().get_Request().MapPath(path, get_BaseVirtualDir(), allowCrossAppMapping);
    }

    public String PhysicalPath(String path)
    {
        // Forward slashes become backslashes before combining, e.g. "img/a.gif" becomes
        // "img\a.gif" under _basePhysicalDir, and GetFullPath then normalizes the result.
        return Path.GetFullPath(Path.Combine(_basePhysicalDir,path.replace('/','\\')));
    }

    public String toString() {return "system.Web.UI.BaseParser";}

}
