/*
 * Defines the parser for user-control files, but most members just return fixed values (null,
 * false or "control") or do nothing. The only real path is the static GetCompiledUserControlType,
 * which builds a parser and hands the work to the inherited GetCompiledType.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Type;
import system.Web.HttpContext;

public class UserControlParser extends TemplateControlParser
{
    public static final String AN_iNET = "system.web";
    public String _varyByControls;

    public String toString()
    {
        return "system.Web.UI.UserControlParser";
    }

    public void ProcessConfigSettings()
    {
    }

    public String get_VaryByControls()
    {
        return _varyByControls;
    }

    public Type CompileIntoType()
    {
        return null;
    }

    public Type get_DefaultBaseType()
    {
        return null;
    }

    public String get_DefaultDirectiveName()
    {
        return "control";
    }

    public void ProcessOutputCacheDirective(String directiveName, IDictionary directive)
    {
    }

    public boolean get_FVaryByParamsRequiredOnOutputCache()
    {
        return false;
    }

    public static void CheckUserControlFileExtension(String fileName)
    {
    }

    public static Type GetCompiledUserControlType(String virtualPath, String inputFile, HttpContext context)
    {
        // A fresh parser per call means no parser state is shared between requests or files.
        UserControlParser parser = new UserControlParser();
        Type compiledType = null;
        try
        {
            // Any failure from compilation reaches the caller unchanged, because the catch block
            // rethrows it.
            compiledType = parser.GetCompiledType(virtualPath, inputFile, context);
            return compiledType;
        }
        catch(Throwable e){throw e;}
    }

}
