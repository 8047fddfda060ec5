/*
 * Servlet entry point that runs the handler stage of a request on the HttpApplication bound to the
 * current HttpContext. service maps the request type and paths to an IHttpHandler and raises the
 * acquire-state and pre-execute events. It then runs the handler and raises the post-execute,
 * release-state and update-cache events in that order; without a handler it writes a 404 page.
 * Finally it ends the response, recycles the application instance through its factory and frees
 * the HttpContext call-context slot.
 */
package system.Web;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import system.HttpRedirectEndError;
import system.Runtime.Remoting.Messaging.CallContext;
import system.exception;

public class HandlerFactory extends HttpServlet {
	public static final String AN_iNET = "system.web";
	
	@Override
	public void service(HttpServletRequest req,
			HttpServletResponse res) {
		IHttpHandler handler = null;
		String aspxPageName = null;
		String queryString = null;
		boolean cacheVal = false;
		// Taken from HttpContext.get_Current, not from req or res, so it must be set for this
		// thread before service runs, or the next line throws NullPointerException.
		HttpContext context = HttpContext.get_Current();
		HttpApplication httpApp = context.get_ApplicationInstance();
		// Looked up by the context's application name; it takes httpApp back after the request.
		HttpApplicationFactory factory = HttpApplicationFactoryGroup.GetApplicationFactory(context.currentContextName);
		
		try{
			HttpRequest request=context.get_Request();
			// If an earlier stage completed the request, the handler stage is skipped but the
			// response is still ended and the instance recycled.
			if(!httpApp.myRequestCompleted){
				handler = httpApp.MapHttpHandler(context, request.get_RequestType(), 
						request.get_FilePath(), request.get_PhysicalPathInternal(), false);
				if(handler!=null){					
					// Stored on the context before the events fire, so they run with the handler
					// already set.
					HttpContext.get_Current().set_Handler(handler);
					httpApp.RaiseOnAcquireRequestState();
					httpApp.RaiseOnPreRequestHandlerExecute();
					handler.ProcessRequest_IHttpHandler(HttpContext.get_Current());
					httpApp.RaiseOnPostRequestHandlerExecute();
					httpApp.RaiseOnReleaseRequestState();
					httpApp.RaiseOnUpdateRequestCache();
				}else
				{
					ReportClassNotFoundException();
				}
			}
			
		}catch(exception exp){
			System.out.println("record exception");
			exp.printStackTrace();
			httpApp.RecordError(exp);
		}catch(Exception exp){
			HttpContext.get_Current().inetInternalError = true;
			exp.printStackTrace();
		}
		catch(HttpRedirectEndError error){
			factory.RecycleApplicationInstance(httpApp);
    	    return;
		}
		// Reached after a normal run, a skipped stage, the 404 page or a caught exception.
		HttpContext.get_Current().get_Response().End(false);
		
		factory.RecycleApplicationInstance(httpApp);
		
		// Freed after the End call, the last use of HttpContext.get_Current here.
		CallContext.FreeNamedDataSlot("HttpContext");
		
	}
	
	/**
	 * Clears any buffered output and writes a fixed 404 page with status 404. Only the application
	 * name and the request path vary.
	 */
	protected void ReportClassNotFoundException()
	{
	    HttpContext context = HttpContext.get_Current();
	    HttpResponse res = context.get_Response();
	    res.ClearAll();
	    res.set_StatusCode(404);

	    res.Write("<html>\n\t<head>\n\t\t<title>The resource cannot be found.");
	    res.Write("</title>\n\t\t<style>\n");
	    res.Write("          \tbody {font-family:\"Verdana\";font-weight:normal;font-size: .7em;color:black;} ");
	    res.Write("        \tp {font-family:\"Verdana\";font-weight:normal;color:black;margin-top: -5px}");
	    res.Write("        \tb {font-family:\"Verdana\";font-weight:bold;color:black;margin-top: -5px}");
	    res.Write("        \tH1 { font-family:\"Verdana\";font-weight:normal;font-size:18pt;color:red }");
	    res.Write("        \tH2 { font-family:\"Verdana\";font-weight:normal;font-size:14pt;color:maroon }");
	    res.Write("        \tpre {font-family:\"Lucida Console\";font-size: .9em}");
	    res.Write("        \t.marker {font-weight: bold; color: black;text-decoration: none;}");
	    res.Write("        \t.version {color: gray;}");
	    res.Write("        \t.error {margin-bottom: 10px;}");
	    res.Write("        \t.expandable { text-decoration:underline; font-weight:bold; color:navy; cursor:hand; }");
	    res.Write("</style>\n\t</head>\n\n\t<body bgcolor=\"white\">\n\n\t\t");
	    res.Write("<span><H1>Server Error in \'/");
	    res.Write(context.currentContextName);
	    res.Write(
	        "\' Application.<hr width=100% size=1 color=silver></H1>\n\n\t\t");
	    res.Write(
	        "<h2> <i>The resource cannot be found.");
	    res.Write("</i> </h2></span>\n\n");
	    res.Write("<font face=\"Arial, Helvetica, Geneva, SunSans-Regular, sans-serif \">\n\n");
	
	    res.Write("<b> Description: </b>HTTP 404. The resource you are looking for (or one of");
	    res.Write(
	        " its dependencies) could have been removed, had its name changed, or is tempora");
	    res.Write(
	        "rily unavailable.  Please review the following URL and make sure that it is sp");
	    res.Write("elled correctly.\n");
	    res.Write("<br><br>");
	    // The path is taken from the request, so it passes through htmlEncode before entering the
	    // markup.
	    res.Write("<b> Requested Url: </b>" + htmlEncode(context.get_Request().get_Path()));
	    res.Write("<br><br>\n");
	
	    res.Write("<hr width=100% size=1 color=silver>\n");
	
	    res.Write("<b>Version Information:</b>&nbsp;Contoso iNET RC\n");
	    res.Write("</font>\n");
	
	    res.Write("</body>\n</html>");
	}

	/**
	 * Escapes the five HTML-special characters, and null becomes an empty string. Example: a<b&"c"
	 * becomes a&lt;b&amp;&quot;c&quot;.
	 */
	private static String htmlEncode(String text) {
		if (text == null) {
			return "";
		}
		// Sized to the input length, the smallest possible result; each escape adds characters,
		// e.g. '&' grows by four.
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
