/*
 * Server-side helpers for the current request or application: it creates objects from a type,
 * program ID or class ID, runs another page inside the current request, reads and clears the last
 * error, maps paths, and encodes or decodes HTML and URLs. Most members use the HTTP context given
 * to the constructor, which the application constructor takes from the current thread. Execute and
 * Transfer both go through ExecuteInternal. That method swaps the request's execution path, form,
 * query text and response writer, runs the mapped handler, and then swaps each of them back. The
 * machine name is cached in a static field, so every instance shares it.
 */
package system.Web;

import javax.servlet.ServletContext;

import system.ArgumentNullException;
import system.Convert;
import system.TimeSpan;
import system.Web.UI.Page;
import system.Web.Util.UrlPath;

public class HttpServerUtility extends system.Objectpeer {

    public static final String AN_iNET = "system.web";

    /**
     * Filled on the first get_MachineName call and shared by all instances from then on.
     */
    private static String myMachineName;

    private static int myMaxMachineNameLength;

    private HttpContext myContext;

    private HttpApplication myApplication;

    /**
     * Prefers the request context's error; the application's error is cleared only when no context
     * was supplied.
     */
    public void ClearError() {
        if (this.myContext != null) {
            this.myContext.ClearError();
        } else if (this.myApplication != null) {
            this.myApplication.ClearError();
        }
    }

    public Object CreateObject(system.Type type) {
        if (type == null) {
            throw new ArgumentNullException();
        }
        return system.activator.CreateInstance(type);
    }

    /**
     * A failed program ID lookup is swallowed, so a null type and an exception both end in the
     * same HttpException naming the ID.
     */
    public Object CreateObject(String progID) {
        system.Type type = null;
        try {
            type = system.Type.GetTypeFromProgID(progID);
        } catch (system.exception e) {
        }

        if (type == null) {
            throw new HttpException("Could_not_create_object_of_type".concat(String.valueOf(progID)));
        }
        return system.activator.CreateInstance(type);
    }

    /**
     * Any failure while parsing the GUID, resolving the type or constructing the object leaves
     * instance null, which is reported as one HttpException naming the class ID.
     */
    public static Object CreateObjectFromClsid(String clsid) {
        system.Type type = null;
        Object instance = null;
        try {
            system.Guid guid = new system.Guid(clsid);
            type = system.Type.GetTypeFromCLSID(guid, null, true);
            instance = system.activator.CreateInstance(type);
        } catch (system.exception e) {
        } // catch

        if (instance == null) {
            throw new HttpException("Could_not_create_object_from_clsid".concat(String.valueOf(clsid)));
        }
        return instance;
    }

    public void Execute(String path, system.IO.TextWriter writer) {
        this.ExecuteInternal(path, writer, true);
    }

    /**
     * A null writer leaves the response writer unchanged, so the child page writes straight into
     * the current response.
     */
    public void Execute(String path) {
        this.Execute(path, null);
    }

    /**
     * Uses the thread's current context, not the one given to the constructor. The form is
     * replaced with an empty collection only when preserveForm is false, and each swapped value is
     * put back in the finally block.
     */
    public void ExecuteInternal(String path, system.IO.TextWriter writer, boolean preserveForm) {
        String oldQueryString = null;
        HttpValueCollection oldForm = null;
        system.IO.TextWriter oldWriter = null;
        String oldFilePath = null;
        boolean filePathSwitched = false;
        String queryString = null;
        ServletContext context = null;
        HttpContext httpContext = HttpContext.get_Current();

        HttpRequest request = httpContext.get_Request();
        HttpResponse response = httpContext.get_Response();
        try {
            if (path == null) {
                throw new system.ArgumentNullException("path");
            }

            // Relative paths resolve against the request's base directory before anything else.
            path = UrlPath.Combine(request.get_BaseDir(), path);
            String rowPath = path;
            // The flag is set only after the switch succeeds, so the finally block never restores
            // a path that was never switched.
            oldFilePath = request.SwitchCurrentExecutionFilePath(path);
            filePathSwitched = true;

            if (path.endsWith(".aspx")) {
                path = path.substring(0, path.length() - 5);
            } else {
                // if and .ASPX? then separate out and set the querystring
                int queryIndex = path.indexOf(".aspx?");
                // Given the combined path "/app/Sub/Page.aspx?x=1", queryIndex is 13, queryString
                // becomes "x=1", path becomes "/app/Sub/Page" and rowPath keeps
                // "/app/Sub/Page.aspx" for handler mapping. A match at index 0 is not split.
                if (queryIndex > 0) {
                    queryString = path.substring(queryIndex + 6);
                    path = path.substring(0, queryIndex);
                    rowPath = rowPath.substring(0, queryIndex + 5);
                }
            }

            // get rid of a leading /
            if (path.charAt(0) == '/') {
                path = path.substring(1);
            }

            // convert / to . for package reference
            path = path.replace('/', '.');

            // make the filename lower case
            int dotIndex = path.lastIndexOf('.');
            // Lowercases only the segment after the last dot, so "app.Sub.Page" becomes
            // "app.Sub.page".
            if (dotIndex > 0) {
                path = String.valueOf(path.substring(0, dotIndex + 1)).concat(
                        String.valueOf(path.substring(dotIndex + 1).toLowerCase()));
            }

            path = String.valueOf(new StringBuffer("/servlet/").append(path).append("_aspx"));
            try {
                context = httpContext.get_ApplicationInstance().getServletContext();
            } catch (Exception e) {
                context = null;
            }

            // Without a preserved form, the child gets an empty form and an empty query string
            // unless the path carried its own.
            if (!preserveForm) {
                oldForm = request.SwitchForm(new HttpValueCollection());
                if (queryString == null) {
                    queryString = "";
                }
            }

            if (queryString != null) {
                oldQueryString = request.get_QueryStringText();
                request.set_QueryStringText(queryString);
            }
            if (writer != null) {
                oldWriter = response.SwitchWriter(writer);
            }

            // The handler is mapped from rowPath, the page path without its query part, together
            // with its physical path from MapPath.
            IHttpHandler handler = httpContext.get_ApplicationInstance().MapHttpHandler(
                    httpContext, request.get_RequestType(), rowPath, request.MapPath(rowPath),
                    false
                    );
            handler.ProcessRequest_IHttpHandler(httpContext);

        } catch (Exception e) {
            // Every failure is rethrown through GetException after the finally block has restored
            // the outer request's state.
            throw system.exception.GetException(e);
        } finally {
            // Restoring here runs even when the handler fails, so the outer request continues with
            // its own execution path, form, query and writer.
            if (filePathSwitched) {
                request.SwitchCurrentExecutionFilePath(oldFilePath);
            }
            if (oldForm != null) {
                request.SwitchForm(oldForm);
            }
            if (oldQueryString != null) {
                request.set_QueryStringText(oldQueryString);
            }
            if (oldWriter != null) {
                response.SwitchWriter(oldWriter);
            }

        }

    }

    /**
     * Like ClearError, this checks the context first and the application second, and returns null
     * when neither is set.
     */
    public system.exception GetLastError() {
        if (this.myContext != null) {
            return this.myContext.get_Error();
        }
        if (this.myApplication != null) {
            return this.myApplication.get_LastError();
        }
        return null;
    } // GetLastError

    public String HtmlDecode(String s) {
        return HttpUtility.HtmlDecode(s);
    }

    public void HtmlDecode(String s, system.IO.TextWriter output) {
        HttpUtility.HtmlDecode(s, output);
    }

    public void HtmlEncode(String s, system.IO.TextWriter output) {
        HttpUtility.HtmlEncode(s, output);
    }

    public String HtmlEncode(String s) {
        return HttpUtility.HtmlEncode(s);
    }

    public String MapPath(String path) {
        if (this.myContext == null) {
            // this would occur if null was passed into the constructor
            throw new HttpException("Server_not_available");
        }

        // defer this to the request object, which knows how to convert the path
        return this.myContext.get_Request().MapPath(path);
    } // MapPath

    /**
     * Ends the current response once the target page has run, so nothing from the calling page
     * follows the transferred output.
     */
    public void Transfer(String path, boolean preserveForm) {
        if ((myContext == null) || (path == null)) {
            throw new HttpException("Server_not_available");
        }

        this.ExecuteInternal(path, null, preserveForm);
        this.myContext.get_Response().End();
    }

    /**
     * A postback page does not pass its form on. Every other handler keeps it.
     */
    public void Transfer(String path) {
        boolean preserveForm = true;
        Page page = null;
        Object handler = this.myContext.get_Handler();
        if (handler instanceof Page) {
            page = (Page)handler;
            // For example, a button post on a Page handler transfers with an empty form and query
            // string.
            if (page.get_IsPostBack()) {
                preserveForm = false;
            }
        }
        this.Transfer(path, preserveForm);
    }

    public void UrlDecode(String s, system.IO.TextWriter output) {
        if ((s != null) && (output != null)) {
            output.Write(this.UrlDecode(s));
        }
    }

    /**
     * Decodes with the request's content encoding, or UTF-8 when there is no context.
     */
    public String UrlDecode(String s) {
        system.Text.Encoding encoding = null;
        if (this.myContext == null) {
            encoding = system.Text.Encoding.get_UTF8();
        }
        else {
            encoding = this.myContext.get_Request().get_ContentEncoding();
        }
        return HttpUtility.UrlDecode(s, encoding);
    }

    /**
     * Encodes with the response's content encoding rather than the request's, or UTF-8 when there
     * is no context.
     */
    public String UrlEncode(String s) {
        system.Text.Encoding encoding = null;
        if (this.myContext == null) {
            encoding = system.Text.Encoding.get_UTF8();
        }
        else {
            encoding = this.myContext.get_Response().get_ContentEncoding();
        }
        return HttpUtility.UrlEncode(s, encoding);
    }

    public void UrlEncode(String s, system.IO.TextWriter output) {
        if ((s != null) && (output != null)) {
            output.Write(this.UrlEncode(s));
        }
    }

    public String UrlPathEncode(String s) {
        String urlPath = null;
        int pos = -1;
        if (s == null) {
            return null;
        }

        // Only the text before the first character with code 63 is URL-encoded; that character and
        // everything after it are appended unchanged.
        pos = s.indexOf((char)63);
        if (pos >= 0) {
            urlPath = this.UrlEncode(s.substring(0, pos));
            return urlPath + s.substring(pos);
        } else {
            return this.UrlEncode(s);
        }
    } // UrlPathEncode

    // public ctor

    public HttpServerUtility() {
    }

    public HttpServerUtility(HttpContext context) {
        super();
        this.myContext = context;
    } // HttpServerUtility

    public HttpServerUtility(HttpApplication application) {
        super();
        this.myApplication = application;
        this.myContext = HttpContext.get_Current();
    } // HttpServerUtility

    /**
     * The server name is read once from the underlying servlet request and then served from the
     * static cache, even for later instances.
     */
    public String get_MachineName() {
        if (myMachineName == null) {
            myMachineName = (this.myContext.get_Request()).request.getServerName();
        }
        return myMachineName;
    }

    /**
     * The context timeout is given back as whole seconds through Convert.ToInt32.
     */
    public int get_ScriptTimeout() {
        if (this.myContext != null) {
            return Convert.ToInt32(this.myContext.get_Timeout().get_TotalSeconds());
        }

        // no context available, so fall back to a default of 90 seconds
        return 90;
    }

    public void set_ScriptTimeout(int value) {
        if (this.myContext == null) {
            throw new HttpException("Server_not_available");
        }
        // The value is taken as seconds: zero hours, zero minutes and value seconds.
        this.myContext.set_Timeout(new TimeSpan(0, 0, value));
    }

    public String toString() {
        return "system.Web.HttpServerUtility";
    }

}
