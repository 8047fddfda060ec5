/*
 * Base class for web services that exposes the request's application state, server utility,
 * session and user. Each of these accessors goes through get_Context, which looks up
 * HttpContext.get_Current() on first use and keeps the result.
 */
package system.Web.Services;

import system.ComponentModel.MarshalByValueComponent;
import system.Security.Principal.IPrincipal;
import system.Web.HttpApplicationState;
import system.Web.HttpContext;
import system.Web.HttpServerUtility;
import system.Web.SessionState.HttpSessionState;
import system.exception;

public class WebService extends MarshalByValueComponent
{
	public final static String AN_iNET = "system.web.services";
	public HttpContext context;
	public WebService(){
		this.context = null;
	}
	
	public HttpApplicationState get_Application()
	{
		HttpContext context = null;
		context = this.get_Context();
		return context.get_Application();
	}

	/**
	 * Once a context is found it is cached, so later calls return it even if the current context
	 * changes, unless set_Context replaces it. If there is no current context, an exception is
	 * thrown and nothing is cached.
	 */
	public HttpContext get_Context()
	{
		if (this.context == null)
		{
			this.context = HttpContext.get_Current();
			if (this.context == null)
			{
				throw new exception("WebMissingHelpContext");
			}
		}
		return this.context;
	}

	/**
	 * Setting null makes the next get_Context look up the current context again.
	 */
	public void set_Context(HttpContext value)
	{
		this.context = value;
	}

	public HttpServerUtility get_Server()
	{
		HttpContext context = null;
		context = this.get_Context();
		return context.get_Server();
	}

	/**
	 * Unlike the other accessors, a missing session is rejected here with NullPointerException
	 * instead of being returned.
	 */
	public HttpSessionState get_Session()
	{
		HttpContext context = null;
		HttpSessionState state = null;
		context = this.get_Context();
		state = context.get_Session();
		if (state == null)
		{
			throw new NullPointerException("Session is null");
		}
		return state;
	}

	public IPrincipal get_User()
	{
		HttpContext context = null;
		context = this.get_Context();
		return context.get_User();
	}

}
