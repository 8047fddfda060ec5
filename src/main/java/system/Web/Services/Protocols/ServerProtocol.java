/*
 * Base for server-side web service protocols, one per request. SetContext stores the type, HTTP
 * context, request and response and then calls the subclass's Initialize, so it must run before
 * the getters are used. CreateServerInstance and DisposeServerInstance manage the target object. A
 * shared table caches values by type name or URL, and GenerateFaultString turns an exception chain
 * into message text.
 */
package system.Web.Services.Protocols;

import java.util.Enumeration;
import java.util.Hashtable;

import system.ComponentModel.IComponent;
import system.IO.Stream;
import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Web.HttpUtility;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceAttribute;
import system.exception;
import system.string;

public abstract class ServerProtocol extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
	
    protected ServerProtocol()
    {
    }

    private HttpContext context;
    private HttpRequest request;
    private HttpResponse response;
	private WebMethodAttribute methodAttr;
	private WebServiceAttribute serviceAttr;
	private Object target;
	private Type type;
	/**
	 * Type names and URLs share this one table, so a URL equal to a type name would hit the same
	 * entry.
	 */
	private Hashtable storeServer = new Hashtable();
	private boolean hasGet = false;
	private boolean hasPost = false;
	private boolean hasSoap = false;
	private boolean isRemote = false;
	private WebServicesConfiguration config;
	private boolean hasHttpPostClient = false;

	protected void AddToCache(
	final Type serverType, 
	final Object value
	)
	{
		// once the cache grows past 80 entries, drop an arbitrary one
		if( storeServer.size() > 80 ){
			// Eviction runs before the put, so the table tops out at 81 entries. At 80 entries
			// nothing is removed and the put makes 81; at 81 one key is dropped and the put
			// restores 81. The dropped key is whichever comes first in enumeration.
			Enumeration enumeration = storeServer.keys();
			storeServer.remove(enumeration.nextElement());
		}
		// Two types with the same name share one entry.
		storeServer.put(serverType.get_Name(), value);
	}
	
    protected void AddToCache(
    final String url, 
    final Object value
    )
    {
		if( storeServer.size() > 80 ){
			Enumeration enumeration = storeServer.keys();
			storeServer.remove(enumeration.nextElement());
		}
		storeServer.put(url, value);
    }
	
	public void CreateServerInstance(){
		try{  
			// Needs SetContext to have set type first. Any reflection failure is swallowed, and
			// target keeps its previous value.
			this.target = type.get_JavaClass().newInstance();
		}catch (Exception e){
		}
	}
	
	public void DisposeServerInstance(){
		if( this.target != null ){
			// Only IComponent targets are disposed. The reference is cleared either way, so a
			// second call does nothing.
			if( this.target instanceof IComponent )
				((IComponent)this.target).Dispose_IDisposable();
			this.target = null;
		}
	}
	
	protected Object GetFromCache(
	final Type serverType
	)
	{
		return storeServer.get(serverType.get_Name());
	}
	
	protected Object GetFromCache(
	final String url
	)
	{
		return storeServer.get(url);
	}
    
	public abstract boolean Initialize();
	
	public abstract Object[] ReadParameters();
	
	public void SetContext(
	final Type type,
	final HttpContext context,
	final HttpRequest request,
	final HttpResponse response
	)
	{
		this.type = type;
		this.context = context;
		this.request = request;
		this.response = response;
		// Initialize runs after the fields are set so that it can read them; its result is
		// ignored.
		this.Initialize();
	}
	
	public boolean WriteException(
	final exception e,
	final Stream outputStream
	)
	{
		return false;
	}
	
	public void WriteOneWayResponse()
	{
		this.get_Response().set_ContentType(null);
		// A 202 Accepted status with no content type answers a one-way call without a body.
		this.get_Response().set_StatusCode(202);
	}
    
    public abstract void WriteReturns(
	final Object[] returns, 
	final Stream outputStream
	);

    public HttpContext get_Context()
    {
        return context;
    }

    public abstract boolean get_IsOneWay();
	
    public WebMethodAttribute get_MethodAttribute()
    {
        // A found attribute is kept, so later calls skip the lookup. If none is found, the lookup
        // repeats on the next call and a new default attribute is returned each time.
        if ((methodAttr == null) && (get_MethodInfo() != null))
        {
            methodAttr = WebMethodReflector.GetAttribute(get_MethodInfo());
        }
        return methodAttr != null ? methodAttr : new WebMethodAttribute();
    }
	
	public abstract LogicalMethodInfo get_MethodInfo();

    public HttpRequest get_Request()
    {
        return this.request;
    }

    public HttpResponse get_Response()
    {
        return this.response;
    }
	
	public abstract ServerType get_ServerType();

	public Object get_Target()
	{
		return target;
	}
	
    public Type get_Type()
    {
        return type;
    }
	
	public abstract int get_Indicate();
	
	public void setHasGet(boolean b)
	{
		hasGet = b;
	}
	
	public boolean getHasGet()
	{
		return hasGet;
	}
	
	public void setHasPost(boolean b)
	{
		hasPost = b;
	}
	
	public boolean getHasPost()
	{
		return hasPost;
	}
	
	public void setHasSoap(boolean b)
	{
		hasSoap = b;
	}
	
	public void set_IsRemote(boolean value)
	{
		isRemote = value;
	}
	
	public boolean get_IsRemote(){
		return isRemote;
	}
	
	public void setHasHttpPostClient(boolean b)
	{
		hasHttpPostClient = b;
	}
	
	public boolean getHasHttpPostClient()
	{
		return hasHttpPostClient;
	}
	
	public void setConfig(WebServicesConfiguration con)
	{
		config = con;
	}
	
	public WebServicesConfiguration getConfig()
	{
		return config;
	}
	
	public boolean getHasSoap()
	{
		return hasSoap;
	}
	
    public String GenerateFaultString(
	final exception e
	){
        return GenerateFaultString(e, false);
    }
    
	public String GenerateFaultString(
	final exception e, 
	final boolean htmlEscapeMessage
	){
		system.Text.StringBuilder strBuild = new system.Text.StringBuilder();
		exception ex = e;
		// With custom errors disabled, the full exception text is returned. With no context at
		// all, the shorter chain form below is used.
		if( get_Context() != null && !get_Context().get_IsCustomErrorEnabled() ){
			strBuild.Append(e.ToString());
			return strBuild.ToString();
		}
		
		while (ex != null)
		{
			// Each message in the inner-exception chain is HTML-encoded, and an empty one is
			// replaced by the exception's type name. For example, an outer 'Failed' wrapping an
			// inner exception with an empty message gives 'Failed --> ' followed by that type
			// name.
			String message = HttpUtility.HtmlEncode(ex.get_Message());
			if (string.get_Length(message) == 0)
			{
				message = Objectpeer.GetType(ex).get_Name();
			}
			strBuild.Append(message);

			if (ex.get_InnerException() != null)
			{
				strBuild.Append(" --> ");
			}
			
			ex = ex.get_InnerException();
		}
		return strBuild.ToString();
	}
	
}
