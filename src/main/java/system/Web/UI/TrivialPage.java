/*
 * HTTP handler that writes its fixed content string to the response. It reports itself reusable,
 * and the interface-suffixed methods only forward to the plain ones.
 */
package system.Web.UI;

import system.Objectpeer;
import system.Web.HttpContext;
import system.Web.IHttpHandler;

public class TrivialPage extends Objectpeer implements IHttpHandler {

	public static final String AN_iNET = "system.web";

	public String myContent;

	public TrivialPage(){
		
	}
	public TrivialPage(String content) {
		myContent = content;
	}

	public final void ProcessRequest(HttpContext context) {
		context.get_Response().Write(myContent);
	}

	public final boolean get_IsReusable() {
		return true;
	}


	public final void ProcessRequest_IHttpHandler(HttpContext context) {
		ProcessRequest(context);
	}

	public final boolean get_IsReusable_IHttpHandler() {		
		return get_IsReusable();
	}

	public String toString() {
		return "system.Web.UI.TrivialPage";
	}
	
}
