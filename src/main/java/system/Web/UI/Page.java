/*
 * Runs one web request through a page's control lifecycle and writes the resulting HTML to the
 * response. A request enters through the servlet service method or ProcessRequest; SetIntrinsics
 * binds the context, request, response, application and cache. Then ProcessRequestMain works out
 * whether the request is a postback and initializes the control tree. On a postback it restores
 * view state, feeds posted values to controls in two passes around Load, and raises changed and
 * postback events. It then pre-renders, saves view state and renders. While the tree is built and
 * rendered, controls add hidden fields, scripts, array declarations and submit statements to
 * per-page dictionaries. The form control drains these through OnFormRender and OnFormPostRender.
 * Cleanup always nulls the request and response and unloads the tree.
 */
package system.Web.UI;

import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.Specialized.HybridDictionary;
import system.Collections.Specialized.NameValueCollection;
import system.Collections.arrayList;
import system.Configuration.ConfigurationException;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.IAsyncResult;
import system.IO.StringWriter;
import system.IO.TextWriter;
import system.Int32;
import system.Security.Principal.IPrincipal;
import system.Security.securityException;
import system.Text.Encoding;
import system.Threading.ThreadAbortException;
import system.Threading.thread;
import system.TimeSpan;
import system.Type;
import system.Web.Caching.Cache;
import system.Web.CustomErrors;
import system.Web.HttpApplicationState;
import system.Web.HttpCachePolicy;
import system.Web.HttpCacheability;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Web.HttpRuntime;
import system.Web.HttpServerUtility;
import system.Web.HttpUtility;
import system.Web.IHttpHandler;
import system.Web.SessionState.HttpSessionState;
import system.Web.TraceContext;
import system.Web.TraceMode;
import system.Web.UI.WebControls.RadioButton;
import system.Web.Util.UrlPath;
import system.exception;
import system.string;

/**
 * Serves both as a servlet and as an IHttpHandler, and both entry points end in
 * ProcessRequest(HttpContext); get_IsReusable reports false.
 */
public class Page extends TemplateControl implements Servlet, IHttpHandler {
	public static final String AN_iNET = "system.web";

    /**
     * Public intrinsics filled by SetIntrinsics from the bound context; until then get_Cache
     * throws and application stays null.
     */
    public HttpApplicationState application;
    private boolean aspCompatMode;
    public Cache cache;
    /**
     * Post-data handlers whose LoadPostData returned true, kept in detection order for
     * RaiseChangedEvents.
     */
    private arrayList changedPostDataConsumers;
    private String clientTarget;
    public HttpContext context;
    /**
     * Unique IDs read from the third slot of restored page state; ProcessPostData removes IDs that
     * received posted data and keeps unresolved ones for the second pass.
     */
    private arrayList controlsRequiringPostBack;
    /**
     * Defaults to true, so CreateLosFormatter turns on the view-state MAC unless
     * set_EnableViewStateMac(false) runs first.
     */
    private boolean enableViewStateMac = true;
    public String errorPage;
    private boolean fOnFormRenderCalled;
    /**
     * Set by LoadPageViewState when the stored type hash differs from GetTypeHashCode; a true
     * value makes get_IsPostBack return false.
     */
    private boolean fPageLayoutChanged;
    /**
     * Raised by RegisterPostBackScript; OnFormRender and OnFormPostRender check it before emitting
     * the __doPostBack function, and OnFormPostRender clears it.
     */
    private boolean fRequirePostBackScript;
    /**
     * Created lazily by CreateLosFormatter the first time view state is read or written.
     */
    private LosFormatter formatter;
    /**
     * Names of posted fields that matched no control in the first post-data pass, replayed after
     * Load; only the keys matter, because LoadPostData reads values from requestValueCollection.
     */
    private NameValueCollection leftoverPostData;
    /**
     * Only RegisterViewStateHandler sets this; without it SavePageViewState stores nothing and
     * OnFormRender writes an empty __VIEWSTATE field.
     */
    private boolean needToPersistViewState;
    /**
     * Stays null until the first RegisterArrayDeclaration; OnFormPostRender skips the script block
     * while it is null.
     */
    private IDictionary registeredArrayDeclares = null;
    private IDictionary registeredClientScriptBlocks = new HybridDictionary();
    private IDictionary registeredClientStartupScripts = new HybridDictionary();
    /**
     * Holds a single control; each registration replaces the previous one, and RaisePostBackEvent
     * gives it priority over __EVENTTARGET.
     */
    private IPostBackEventHandler registeredControlThatRequireRaiseEvent;
    /**
     * Unique IDs stored as the third slot of the saved page state, so on the next postback their
     * LoadPostData runs even when the form posts no field for them.
     */
    private arrayList registeredControlsThatRequirePostBack;
    /**
     * Only the first registration is kept; it is raised only when the postback carries no event
     * target.
     */
    private IPostBackEventHandler registeredDefaultEventHandler;
    /**
     * Emptied (set to null) by RenderHiddenFields after each render, so each registered field is
     * written once.
     */
    private IDictionary registeredHiddenFields;
    private IDictionary registeredOnSubmitStatements;
    public HttpRequest request;
    /**
     * Non-null only when DeterminePostBackMode found a view-state or event-target field; it drives
     * get_IsPostBack.
     */
    private NameValueCollection requestValueCollection;
    public HttpResponse response;
    private HttpSessionState session;
    /**
     * Ensures the session lookup in get_Session happens once per page, even when it failed.
     */
    private boolean sessionRetrieved;
    private boolean smartNavigation;
    /**
     * Any non-zero value routes the request through ProcessRequestTransacted.
     */
    private int transactionMode;
    private ValidatorCollection validators;
    /**
     * Page state handed over by SavePageStateToPersistenceMedium and serialized into the
     * __VIEWSTATE field by OnFormRender.
     */
    private Object viewStateToPersist;
    /**
     * Names of the hidden fields that carry the postback target and argument; the methods below
     * use the same text as literals.
     */
    public static String postEventArgumentID = "__EVENTARGUMENT";
    public static String postEventSourceID = "__EVENTTARGET";
    private static String systemPostFieldPrefix = "__";
    private static String viewStateID = "__VIEWSTATE";

    
    /**
     * Stored by init; getServletInfo dereferences it, so that call needs init to have run first.
     */
    private ServletConfig config;
	private boolean firstUse = true;

    /**
     * Makes the page its own owning page and copies the request and response from any context
     * already available; SetIntrinsics later overwrites both.
     */
    public Page()  {        
        transactionMode = 0;
        super.page = this;
        HttpContext context = super.get_Context();
        if (context != null) {
            request = context.get_Request();
            response = context.get_Response();
        } 
    }
    
    public void init(ServletConfig config) {
        this.config = config;        
    }	
	
	/**
	 * The servlet arguments are not read; the current HttpContext supplies the request. After
	 * processing, the response is ended with End(false).
	 */
	public void service(ServletRequest req, ServletResponse res) {
		HttpContext context=HttpContext.get_Current();
		ProcessRequest(context);
		context.get_Response().End(false);
	}
	public ServletConfig getServletConfig() {
		return null;
	}
	public String getServletInfo() {
		return config.getServletContext().getServerInfo();
	}
	public void destroy() {
    }    

    public HttpApplicationState get_Application()  {
        return application;
    }

    public HtmlTextWriter CreateHtmlTextWriter(TextWriter tw)  {
        return CreateHtmlTextWriterInternal(tw, request);
    }

    /**
     * Returns the plain HtmlTextWriter only when the browser reports exactly that tag writer type.
     * A null request, a null tag writer or any other type all produce an Html32TextWriter.
     */
    private static HtmlTextWriter CreateHtmlTextWriterInternal(TextWriter tw, HttpRequest request) {
		if (request != null) {
			Type tp = request.get_Browser().get_TagWriter();
			if (tp != null) {
				if (tp == Type.GetType("System.Web.UI.HtmlTextWriter,system.web",null)) {
					return new HtmlTextWriter(tw);
				}
			} 
		}
		return new Html32TextWriter(tw);
    }

    /**
     * Runs only the recursive init pass over the control tree, with no request lifecycle around
     * it.
     */
    public void DesignerInitialize () {
        super.InitRecursive(null);
    }

    /**
     * Chooses the form collection for POST and the query string otherwise, and treats the request
     * as a postback only if that collection holds __VIEWSTATE or __EVENTTARGET. A GET to "?a=1"
     * therefore yields null, while a POST carrying __VIEWSTATE yields the form collection.
     */
    public NameValueCollection DeterminePostBackMode()   {
        if (super.get_Context().get_Request() == null) {
            return null;
        }
        NameValueCollection nmValColl = GetCollectionBasedOnMethod();
        if ((nmValColl.get_Item("__VIEWSTATE") == null) && (nmValColl.get_Item("__EVENTTARGET") == null)) {
            nmValColl = null;
        }
        return nmValColl;
    }

    public String GetPostBackClientEvent(Control control, String argument) {
        return GetPostBackEventReference(control, argument);
    }

    /**
     * Prefixes the same __doPostBack call with "javascript:" so it can be used as an href; it
     * registers the postback script as a side effect.
     */
    public String GetPostBackClientHyperlink(Control control, String argument)  {
        return new StringBuffer().append("javascript:").append(GetPostBackEventReference(control, argument)).toString();
    }

    /**
     * Registers the postback script and its hidden fields as a side effect, then builds the client
     * call. For a control with UniqueID "btn1" and argument "x" the result is
     * __doPostBack('btn1','x'). A null UniqueID leaves the first argument empty, and the argument
     * is escaped by Util.QuoteJScriptString.
     */
    public String GetPostBackEventReference(Control control, String argument) {
		RegisterPostBackScript();
		StringBuffer strbuf = new StringBuffer(32);
		strbuf.append("__doPostBack('");
		if (control.get_UniqueID() != null) {
			strbuf.append(control.get_UniqueID());
		}
		strbuf.append("','");
		strbuf.append(Util.QuoteJScriptString(argument));
		strbuf.append("')");
		return strbuf.toString();
    }

    public String GetPostBackEventReference(Control control)  {
        return GetPostBackEventReference(control, "");
    }

    /**
     * Written as the first slot of saved page state and compared in LoadPageViewState; a different
     * value on the next request marks the layout as changed and skips loading view state.
     */
    public int GetTypeHashCode()  {
        return 0;
    }

    public boolean IsClientScriptBlockRegistered(String key) {
		if (registeredClientScriptBlocks != null) {
            return registeredClientScriptBlocks.Contains_IDictionary(key);
		}
        return false;
    }

    public boolean IsStartupScriptRegistered(String key) {
		if (registeredClientStartupScripts != null ) {
            return registeredClientStartupScripts.Contains_IDictionary(key);
		}
        return false;
    }

    /**
     * Reads __VIEWSTATE from the collection chosen by DeterminePostBackMode and decodes it with
     * the lazily created formatter. It returns null when the request is not a postback or when the
     * postback carried only __EVENTTARGET.
     */
    public Object LoadPageStateFromPersistenceMedium()  {
		if (requestValueCollection != null) {
			String strViewstateValue = requestValueCollection.get_Item("__VIEWSTATE");
			if (strViewstateValue != null) {
				if (formatter == null) {
					CreateLosFormatter();
				}
				return formatter.Deserialize(strViewstateValue);
			}
		}
		return null;
    }

    public String MapPath(String virtualPath)  {
        return request.MapPath(virtualPath);
    }

    public void RaisePostBackEvent(IPostBackEventHandler sourceControl, String eventArgument) {
        sourceControl.RaisePostBackEvent_IPostBackEventHandler(eventArgument);
    }

    /**
     * Groups values under the array name and keeps duplicates in call order. Calls with ("a","1")
     * and then ("a","2") render in OnFormPostRender as "var a =  new Array(1, 2);", and the values
     * are written exactly as given.
     */
    public void RegisterArrayDeclaration(String arrayName, String arrayValue) {
        arrayList values = null;
        if (registeredArrayDeclares == null) {
			registeredArrayDeclares = new HybridDictionary();
		}
		if (! registeredArrayDeclares.Contains_IDictionary(arrayName)) {
			registeredArrayDeclares.set_Item_IDictionary(arrayName,new arrayList());
		}
		values = (arrayList)registeredArrayDeclares.get_Item_IDictionary(arrayName);
		values.Add(arrayValue);
    }

    /**
     * The first script registered under a key wins; later calls with the same key are ignored.
     */
    public void RegisterClientScriptBlock(String key, String script)  {
        RegisterScriptBlock(key, script, registeredClientScriptBlocks);
    }

    /**
     * The first initial value for a name wins. RenderHiddenFields writes the value HTML-encoded
     * and the name as given.
     */
    public void RegisterHiddenField(String hiddenFieldName, String hiddenFieldInitialValue) {
        if (registeredHiddenFields == null) {
			registeredHiddenFields = new HybridDictionary();
		}
		if (! registeredHiddenFields.Contains_IDictionary(hiddenFieldName)) {
			registeredHiddenFields.Add_IDictionary(hiddenFieldName,hiddenFieldInitialValue);
		}
    }

    /**
     * Keeps the first script per key; get_ClientOnSubmitEvent concatenates all kept scripts.
     */
    public void RegisterOnSubmitStatement(String key, String script) {
        if (registeredOnSubmitStatements == null) {
            registeredOnSubmitStatements = new HybridDictionary();
        }
        if (!registeredOnSubmitStatements.Contains_IDictionary(key)) {
            registeredOnSubmitStatements.Add_IDictionary(key, script);
        }
    }

    /**
     * Stores the control's UniqueID, not the control, so SavePageViewState can persist it into the
     * next request's page state.
     */
    public void RegisterRequiresPostBack(Control control) {
        if (registeredControlsThatRequirePostBack == null) {
            registeredControlsThatRequirePostBack = new arrayList();
        }
        registeredControlsThatRequirePostBack.Add(control.get_UniqueID());
    }

    public void RegisterRequiresRaiseEvent(IPostBackEventHandler control) {
        registeredControlThatRequireRaiseEvent = control;
    }

    public void RegisterStartupScript(String key, String script) {
        RegisterScriptBlock(key, script, registeredClientStartupScripts);
    }

    public void RegisterViewStateHandler()  {
        needToPersistViewState = true;
    }

    public void SavePageStateToPersistenceMedium(Object viewState) {
        viewStateToPersist = viewState;
    }

    /**
     * Runs every validator only if the collection already exists; get_IsValid later reads each
     * validator's result.
     */
    public void Validate() {
		if (validators != null) {
            for (int intCounter=0; intCounter<get_Validators().get_Count(); intCounter++) { 
                get_Validators().get_Item(intCounter).Validate_IValidator();
            }
        }
    }

    /**
     * Throws until SetIntrinsics has assigned the cache from the context.
     */
    public Cache get_Cache() {
		if (cache == null) {
			throw new exception("Cache_not_available");
		}
        return cache;
    }

    public String get_ClientTarget() { 
		if (clientTarget != null) {
            return clientTarget;
        }
        return "";
    }

    /**
     * Falls back to the thread's current context when SetIntrinsics has not run yet.
     */
    public HttpContext get_Context() {
		if (context == null) {
			context=HttpContext.get_Current();
    	}
        return context;
    }

    public boolean get_EnableViewState()  {
        return super.get_EnableViewState();
    }

    public String get_ErrorPage()  {
        return errorPage;
    }

    public String get_ID() {
        return super.get_ID();
    }

    /**
     * Before LoadPageViewState runs, fPageLayoutChanged is still false, so only the presence of
     * request values matters. After a hash mismatch, the second check in ProcessRequestMain
     * returns false and the second post-data pass and events are skipped.
     */
    public boolean get_IsPostBack() {
		if ((requestValueCollection != null) && !fPageLayoutChanged) {
            return true;
        }
        return false;
    }

    /**
     * Creates the validator collection if needed; an empty collection counts as valid.
     */
    public boolean get_IsValid() {
        for (int intCounter=0; intCounter<get_Validators().get_Count(); intCounter++) { 
            if (!get_Validators().get_Item(intCounter).get_IsValid_IValidator()) {
                return false;
            }
        }
        return true;
    }

    public HttpRequest get_Request()   {
		if (request == null) {
			// Also thrown after ProcessRequestCleanup, which nulls the request at the end of every
			// request.
			throw new HttpException(HttpRuntime.FormatResourceString("Request_not_available"));
		}
        return request;
    }

    public HttpResponse get_Response() {
		if (response == null) {
			throw new HttpException(HttpRuntime.FormatResourceString("Response_not_available"));
		}
        return response;
    }

    public HttpServerUtility get_Server() { 
        return super.get_Context().get_Server();
    }

    /**
     * Looks up the session only once; an exception from the lookup is swallowed and leaves session
     * null. That call and every later one then throw "Session_not_enabled" without retrying.
     */
    public HttpSessionState get_Session() {
        if (!sessionRetrieved) {
            sessionRetrieved = true;
			
			try {
					session = super.get_Context().get_Session();
				} catch(exception e) {
				}
        }
        if (session == null) {
            throw new HttpException(HttpRuntime.FormatResourceString("Session_not_enabled"));
        }
        return session;
    }

    public boolean get_SmartNavigation() {
        return smartNavigation;
    }

    public TraceContext get_Trace() {
        return super.get_Context().get_Trace();
    }

    public IPrincipal get_User() { 
        return super.get_Context().get_User();
    }

    public ValidatorCollection get_Validators() {
		if (validators == null) {
            validators = new ValidatorCollection();
        }
        return validators;
    }

    public boolean get_Visible()  {
        return super.get_Visible();
    }

    /**
     * Also passes the value to the bound request; SetIntrinsics reapplies a non-empty value when a
     * request is bound later.
     */
    public void set_ClientTarget(String value) {
        clientTarget = value;
        if (request != null) {
            request.set_ClientTarget(value);
        }
    }

    public void set_EnableViewState(boolean value)  {
    }

    public void set_ErrorPage(String value) {
        errorPage = value;
    }

    public void set_ID(String value) {
        super.set_ID(value);
    }

    public void set_SmartNavigation(boolean value)  {
        smartNavigation = value;
    }

    public void set_Visible(boolean value)  {
        super.set_Visible(value);
    }

    public void VerifyRenderingInServerForm(Control control)   {
		if (super.get_Context() == null) {
            return;
        }
		if ((get_Site_IComponent() != null) && super.get_Site_IComponent().get_DesignMode_ISite()) {
            return;
        }
    }

    /**
     * With MAC enabled, the formatter's key modifier is tied to this page and its context, so the
     * same formatter instance must be used for both reading and writing view state.
     */
    private void CreateLosFormatter()  {
        formatter = new LosFormatter();
        if (get_EnableViewStateMac()) {
            formatter.set_EnableViewStateMac(true);
			formatter.SetMacKeyModifier(this, super.get_Context());
        }
    }

    /**
     * Compares the method case-insensitively; any method other than POST, such as GET or HEAD,
     * reads the query string.
     */
    public NameValueCollection GetCollectionBasedOnMethod() {
        if (request.get_HttpMethod().equalsIgnoreCase("POST")) {
			return request.get_Form();
		}
        return request.get_QueryString();
    }

    /**
     * A page with no parent contributes an empty prefix, so its children's unique IDs do not start
     * with a page segment.
     */
    public String GetUniqueIDPrefix() {
		if (super.get_Parent() != null) {
            return super.GetUniqueIDPrefix();
        }
        return "";
    }

    /**
     * Passes the exception to OnError handlers through the context's TempError; a handler that
     * clears TempError marks it handled and makes this return true. The finally block resets
     * TempError on both paths. Otherwise a configured errorPage is used when custom errors are
     * enabled for the request.
     */
    private boolean HandleError(exception e) {
		try {
            super.get_Context().set_TempError(e);
            super.OnError(EventArgs.Empty);
            if (super.get_Context().get_TempError() == null) {
                return true;
            }
        } finally {
            super.get_Context().set_TempError(null);
        }
		if ((errorPage != null) && CustomErrors.GetSettings(get_Context()).CustomErrorsEnabled(request)) {
			response.RedirectToErrorPage(errorPage);
			return true;
		}
		
		String traceOutput = null;
		// With trace page output on, the trace is ended, given status 500 and rendered into a
		// string writer.
		if (get_Trace().get_IsEnabled()) {
            get_Trace().Warn(HttpRuntime.FormatResourceString("Unhandled_Err_Error"), null, e);
            if (get_Trace().get_PageOutput()) {
                StringWriter strWr = new StringWriter();
				HtmlTextWriter htmlWr = new HtmlTextWriter(strWr);
				get_Trace().EndRequest();
                get_Trace().set_StatusCode(500);//HttpStatus.InternalServerError                
				get_Trace().Render(htmlWr);
                traceOutput = strWr.ToString();
            }
        }
        if (e instanceof HttpException && HttpException.GetErrorFormatter(e) != null) {
             return false;
		}
		if (e instanceof securityException) {
            return false;
		}
		 return false;      
    }

    /**
     * Maps the numeric location to a cacheability and stops at different depths. Value 4 sets only
     * the cacheability. Value 1 also sets expiry, max age and last-modified. Value 2 additionally
     * varies by headers. Other values go on to vary by custom and by params. With duration 60,
     * expiry is the request timestamp plus 60 seconds, and max age is built from the same
     * duration.
     */
    public void InitOutputCache(int duration, String varyByHeader, String varyByCustom, OutputCacheLocation location, String varyByParam) {
		char[] s_varySeparator = new char[1];
		s_varySeparator[0]=';';

        HttpCachePolicy policy = get_Response().get_Cache();
        HttpCacheability cacheability;
        // Values outside 0 through 5 throw ArgumentOutOfRangeException before any policy change.
        switch (((int)location.value__)) {
            case 0:
                cacheability = HttpCacheability.Public;
                break;

            case 1:
                cacheability = HttpCacheability.Private;
                break;

            case 2:
                cacheability = HttpCacheability.Public;
                policy.SetNoServerCaching();
                break;

            case 3:
                cacheability = HttpCacheability.Server;
                break;

            case 4:
                cacheability = HttpCacheability.NoCache;
                break;

            case 5:
                cacheability = HttpCacheability.ServerAndPrivate;
                break;

            default:
                throw new ArgumentOutOfRangeException("location");
        }
        policy.SetCacheability(cacheability);
        if (location.value__ == 4L) {
            return;
        }
        policy.SetExpires(get_Context().get_Timestamp().AddSeconds(duration));
        policy.SetMaxAge(new TimeSpan(0, 0, duration));
        policy.SetValidUntilExpires(true);
        policy.SetLastModified(get_Context().get_Timestamp());
        if (location.value__ == 1L) {
            return;
        }
		if (varyByHeader != null) {
			// Splits on ';' and trims each item, so "Accept; User-Agent" becomes two header names.
			String[] items = UrlPath.Split(varyByHeader,';');
			for (int i=0; i<items.length; i++) {
				policy.get_VaryByHeaders().set_Item(items[i].trim(), true);
			}
		}
        if (location.value__ == 2L) {
            return;
        }
		if (varyByCustom != null) {
            policy.SetVaryByCustom(varyByCustom);
        }
        // A null or empty varyByParam makes the policy ignore parameters instead of varying by
        // none.
        if ((varyByParam != null) && (varyByParam.length() > 0)) {
			String[] items = UrlPath.Split(varyByParam,';');
			for (int i=0; i<items.length; i++) {
				policy.get_VaryByParams().set_Item(items[i].trim(), true);
			}
        } else {
            policy.get_VaryByParams().set_IgnoreParams(true);
        }
    }

    /**
     * Page state is a triplet: the type hash as a decimal string, the recursive control view
     * state, and the IDs of controls that need post data. Only a matching hash loads the rest, and
     * a First value that is not a decimal integer makes the Integer constructor throw.
     */
    public void LoadPageViewState() {
        Triplet pageState = (Triplet) LoadPageStateFromPersistenceMedium();
        if (pageState != null) {
			String strHashcodeVal = (String) pageState.First;
            int hashCode = new Integer((String) pageState.First).intValue();
			if(hashCode == GetTypeHashCode()) {
                fPageLayoutChanged = false;
            } else {
                fPageLayoutChanged = true;
            }
            if (!fPageLayoutChanged) {
                LoadViewStateRecursive(pageState.Second);
                controlsRequiringPostBack = (arrayList) pageState.Third;
            }
        }    
    }

    /**
     * Runs after the form's contents, so it renders what was registered while they rendered: array
     * declarations, hidden fields added since OnFormRender, the postback function if still
     * requested, and the startup scripts. For array values "1","2" the separator logic writes "1,
     * 2".
     */
    public void OnFormPostRender(HtmlTextWriter writer, String formUniqueID) {
        if (registeredArrayDeclares != null) {
            writer.WriteLine();
            writer.WriteLine("<script language=\"javascript\">\r\n<!--\r\n");
            writer.set_Indent(writer.get_Indent() + 1);
            IDictionaryEnumerator iDicEnum = registeredArrayDeclares.GetEnumerator_IDictionary();        
            while(iDicEnum.MoveNext_IEnumerator()) {
				writer.Write("var ");
				writer.Write(iDicEnum.get_Key_IDictionaryEnumerator());
				writer.Write(" =  new Array(");
				IEnumerator iEnum = ((arrayList)(iDicEnum.get_Value_IDictionaryEnumerator())).GetEnumerator();
				boolean blnValue = true;
				while(iEnum.MoveNext_IEnumerator()) {
					if (blnValue) {
						blnValue = false;
					} else {
						writer.Write(", ");
					}
					writer.Write(iEnum.get_Current_IEnumerator());
				}
				writer.WriteLine(");");
			}
			writer.set_Indent(writer.get_Indent() -1);
			writer.WriteLine("// -->\r\n</script>");
			writer.WriteLine();
		}
        RenderHiddenFields(writer);
		if (fRequirePostBackScript) {
            RenderPostBackScript(writer, formUniqueID);
            // Cleared after rendering so another form's post-render call does not emit the
            // function again.
            fRequirePostBackScript = false;
        }
		RenderScriptBlock(writer, registeredClientStartupScripts);
    }

    /**
     * Runs at the start of the form: hidden fields, the __VIEWSTATE field, the postback script if
     * already requested, and the client script blocks. The view-state field is always written,
     * with an empty value when no state was saved.
     */
    public void OnFormRender(HtmlTextWriter writer, String formUniqueID) {
        fOnFormRenderCalled = true;
        RenderHiddenFields(writer);
        if (viewStateToPersist != null) {
            if (formatter == null) {
                CreateLosFormatter();
            }
            writer.WriteLine();
            writer.Write("<input type=\"hidden\" name=\"");
            writer.Write("__VIEWSTATE");
            writer.Write("\" value=\"");
			formatter.Serialize(writer, viewStateToPersist);
            writer.WriteLine("\" />");
        } else {
            writer.WriteLine();
            writer.Write("<input type=\"hidden\" name=\"");
            writer.Write("__VIEWSTATE");
            writer.Write("\" value=\"\" />");
        }
        if (fRequirePostBackScript) {
            RenderPostBackScript(writer, formUniqueID);
        }
        RenderScriptBlock(writer, registeredClientScriptBlocks);
    }

    
	/**
	 * Called twice per postback. The first pass runs before Load with all request values; the
	 * second runs after Load with only the field names no control matched the first time. With
	 * keys __VIEWSTATE, txtName and btnGo, txtName's LoadPostData runs if it is a post-data
	 * handler, and btnGo is registered to raise its event if it only handles events.
	 */
	private void ProcessPostData(NameValueCollection postData, boolean fBeforeLoad) {
        if (changedPostDataConsumers == null) {
            changedPostDataConsumers = new arrayList();
        }

        if (fBeforeLoad) {
			// Remove the checked attribute from radio buttons before applying post data
			Vector vec = new Vector();

            super.get_HtmlInputRadioButtonControls(vec);
			for (int i = 0; i < vec.size(); i++) {
				// Matches the exact class name, so only RadioButton itself is cleared, not
				// subclasses.
				String controlClassName = vec.elementAt(i).getClass().getName().toString();
				if (controlClassName.equals("system.Web.UI.WebControls.RadioButton")) {
					((RadioButton)vec.elementAt(i)).get_Attributes().Remove("checked");
				}
			}
        }
        if (postData != null) {			
			IEnumerator keys = postData.GetEnumerator();
			while(keys.MoveNext_IEnumerator()) {
				String strCurrentVal = (String)keys.get_Current_IEnumerator();
				// Blank keys and the three system fields are skipped, so only control names reach
				// FindControl.
				if ((strCurrentVal != null) && (strCurrentVal.trim().length() > 0)) {
					if ((strCurrentVal.compareTo("__EVENTTARGET") != 0) && (strCurrentVal.compareTo("__EVENTARGUMENT") != 0) && (strCurrentVal.compareTo("__VIEWSTATE") != 0)) {
						Control control = super.FindControl(strCurrentVal);
						if (control == null) {
							// Unknown names are kept only in the first pass; after Load, a name
							// that still matches nothing is dropped.
							if (fBeforeLoad) {
								if (leftoverPostData == null) {
									leftoverPostData = new NameValueCollection();
								}
								leftoverPostData.Add(strCurrentVal, null);
							}
						} else {
							if (!(control instanceof IPostBackDataHandler)) {
								if (control instanceof IPostBackEventHandler) {
									RegisterRequiresRaiseEvent((IPostBackEventHandler) control);
								}
							} else {
								IPostBackDataHandler iPostBackDtHan = (IPostBackDataHandler) control;
								// Handlers get the whole request collection and pick their own
								// value by key, which is why leftoverPostData can store null
								// values.
								boolean blnValue = iPostBackDtHan.LoadPostData_IPostBackDataHandler(strCurrentVal,requestValueCollection);
								if (blnValue) {
									changedPostDataConsumers.Add(iPostBackDtHan);
								}
								if (controlsRequiringPostBack != null) {
									controlsRequiringPostBack.Remove(strCurrentVal);
								}
							}
						}
					}
				}
			}
		}
		{
			arrayList remaining = null;
            if (controlsRequiringPostBack != null) {
				IEnumerator ids = controlsRequiringPostBack.GetEnumerator();
				while(ids.MoveNext_IEnumerator()) {					
					String strPostBackVal = (String)ids.get_Current_IEnumerator();
					IPostBackDataHandler iPostBackDtHan1 = (IPostBackDataHandler) super.FindControl(strPostBackVal);
					if (iPostBackDtHan1 != null) {
						boolean blnPostData = iPostBackDtHan1.LoadPostData_IPostBackDataHandler(strPostBackVal,requestValueCollection);
						if (blnPostData) {
							changedPostDataConsumers.Add(iPostBackDtHan1);
						}
					} else if (fBeforeLoad) {
						if (remaining == null) {
                            remaining = new arrayList();
                        }
						remaining.Add(strPostBackVal);
					}
				}
				controlsRequiringPostBack = remaining;
            }
		}
    }

	/**
	 * Binds the intrinsics before the lifecycle, because ProcessRequestMain reads request and
	 * response through them.
	 */
	public void ProcessRequest(HttpContext context) {
		SetIntrinsics(context);
        ProcessRequest();
	}
	public void ProcessRequest_IHttpHandler(HttpContext context) {
		ProcessRequest(context);
	}
    /**
     * The finally block runs cleanup even when the lifecycle throws; trace output is written only
     * when it completes normally.
     */
    private void ProcessRequest()  {
        FrameworkInitialize();
		try {
			if (get_IsTransacted()) {
				ProcessRequestTransacted();
			} else {
				ProcessRequestMain();
			}
			ProcessRequestEndTrace();
		} finally {
			ProcessRequestCleanup();
        }
    }

    /**
     * After this, get_Request and get_Response throw HttpException, and the control tree is
     * unloaded.
     */
    private void ProcessRequestCleanup() {
        request = null;
        response = null;
        super.UnloadRecursive(true);
    }

    private void ProcessRequestEndTrace()  {
        if (get_Trace().get_IsEnabled()) {
			get_Trace().EndRequest();
			if (get_Trace().get_PageOutput()) {
                // Trace output goes to the response after the page's own rendered HTML.
                get_Trace().Render(CreateHtmlTextWriter(get_Response().get_Output()));
            }
        }
    }

    /**
     * The order is required. Init builds the controls that view state loads into. The first
     * post-data pass precedes Load, so Load sees posted values. The second pass catches controls
     * created during Load. Changed events are raised before the postback event. Trace messages are
     * written only when tracing is enabled.
     */
    private void ProcessRequestMain() {
        requestValueCollection = DeterminePostBackMode();
		try {
	        TraceContext trContext = get_Trace();
			if (trContext.get_IsEnabled()) {
    			trContext.Write("aspx.page", "Begin Init");
			}
			super.InitRecursive(null);
            if (trContext.get_IsEnabled()) {
				trContext.Write("aspx.page", "End Init");
            }
            if (get_IsPostBack()) {
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "Begin LoadViewState");
                }
                LoadPageViewState();
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "End LoadViewState");
					trContext.Write("aspx.page", "Begin ProcessPostData");
                }
                ProcessPostData(requestValueCollection, true);
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "End ProcessPostData");
                }
			}
            super.LoadRecursive();
            if (get_IsPostBack()) {
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "Begin ProcessPostData Second Try");
                }
                ProcessPostData(leftoverPostData, false);
				if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "End ProcessPostData Second Try");
                    trContext.Write("aspx.page", "Begin Raise ChangedEvents");
                }
                RaiseChangedEvents();
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "End Raise ChangedEvents");
                    trContext.Write("aspx.page", "Begin Raise PostBackEvent");
                }
                RaisePostBackEvent(requestValueCollection);
                if (trContext.get_IsEnabled()) {
					trContext.Write("aspx.page", "End Raise PostBackEvent");
                }
            }
			if (trContext.get_IsEnabled()) {
				trContext.Write("aspx.page", "Begin PreRender");
            }
			super.PreRenderRecursiveInternal();
            if (trContext.get_IsEnabled()) {
				trContext.Write("aspx.page", "End PreRender");
                super.BuildProfileTree("ROOT", super.get_EnableViewState());
                trContext.Write("aspx.page", "Begin SaveViewState");
            }
			SavePageViewState();
            if (trContext.get_IsEnabled()) {
				trContext.Write("aspx.page", "End SaveViewState");
                trContext.Write("aspx.page", "Begin Render");
            }
			super.RenderControl(CreateHtmlTextWriter(get_Response().get_Output()));
            if (trContext.get_IsEnabled()) {
				trContext.Write("aspx.page", "End Render");
			}
		} catch(ThreadAbortException e) {
			super.UnloadRecursive(true);
		} catch(ConfigurationException e) {
			throw e;
		} catch(exception e) {
			if (!HandleError(e)) {
				e.printStackTrace();
	            throw e;
            }
		} catch(Exception e) {
			HttpContext.get_Current().inetInternalError = true;
			e.printStackTrace();
		}
    }
    /**
     * Runs the normal lifecycle and then raises the commit event; if a commit handler throws, the
     * control tree is unloaded and the exception is not passed on.
     */
    private void ProcessRequestTransacted()  {
        boolean blnValue = false;
		ProcessRequestMain();
		try {
			if (blnValue) {
            	super.OnAbortTransaction(EventArgs.Empty);
            } else {
				super.OnCommitTransaction(EventArgs.Empty);
				return;				
			}				
		} catch (Exception error1) {
			super.UnloadRecursive(true);
			} 
    }

    /**
     * Raises changes in detection order. Handlers that are controls are raised only while still
     * descendants of this page, so a control removed during Load gets no change event.
     */
    public void RaiseChangedEvents() {
        int intCounter = 0; 

		if (changedPostDataConsumers != null) {
			for (intCounter=0; intCounter<changedPostDataConsumers.get_Count(); intCounter++) {
				 IPostBackDataHandler iPostbackEv = (IPostBackDataHandler) changedPostDataConsumers.get_Item(intCounter);
				 Control control = (iPostbackEv instanceof Control) ? (Control)iPostbackEv : null;
				 if ((control == null) || control.IsDescendentOf(this)) {
					iPostbackEv.RaisePostDataChangedEvent_IPostBackDataHandler();
				 }
			}
		}
    }

    /**
     * Precedence: a control registered through RegisterRequiresRaiseEvent, with a null argument,
     * then the control named by __EVENTTARGET with __EVENTARGUMENT. The default handler is used
     * only when the target is empty. A target naming a missing or non-event control raises
     * nothing.
     */
    private void RaisePostBackEvent(NameValueCollection postData) {
        if (registeredControlThatRequireRaiseEvent != null) {
            RaisePostBackEvent(registeredControlThatRequireRaiseEvent, null);
        } else {
            String strCurrentVal = postData.get_Item("__EVENTTARGET");
            if ((strCurrentVal != null) && (strCurrentVal.length() > 0)) {
                Control control = super.FindControl(strCurrentVal);
                if ((control != null) && (control instanceof IPostBackEventHandler)) {
                    String strValue = postData.get_Item("__EVENTARGUMENT");
                    RaisePostBackEvent((IPostBackEventHandler) control, strValue);
                }
            } else if (registeredDefaultEventHandler != null) {
                RaisePostBackEvent(registeredDefaultEventHandler, null);
            }
        }
    }

    public void RegisterClientScriptFile(String key, String language, String fileName) {
        RegisterClientScriptFileInternal(key, language, fileName);
    }

    public void RegisterClientScriptFileInternal(String key, String language, String fileName)  {
        String strScriptLocation = Util.GetScriptLocation(super.get_Context());
        RegisterClientScriptFileInternal(key, language, strScriptLocation, fileName);
    }

    /**
     * Concatenates location and fileName into src, so language "javascript", location "/scripts/"
     * and fileName "a.js" give src="/scripts/a.js". The result is registered as a client script
     * block, where the first entry per key wins.
     */
    public void RegisterClientScriptFileInternal(String key, String language, String location, String fileName) {
		String strScript = string.Format("       \r\n<script language=\"{0}\" src=\"{1}{2}\"></script>", language,location,fileName);
        RegisterClientScriptBlock(key, strScript);
    }

    /**
     * Keeps the first handler registered; later ones are ignored.
     */
    public void RegisterDefaultEventHandler(IPostBackEventHandler ctrl) {
        if (registeredDefaultEventHandler == null) {
            registeredDefaultEventHandler = ctrl;
        }
    }

    /**
     * Adds the two hidden fields only on the first call, both with empty values that the client
     * function fills before submitting.
     */
    public void RegisterPostBackScript()  {
        if (!fRequirePostBackScript) {
            RegisterHiddenField("__EVENTTARGET", "");
            RegisterHiddenField("__EVENTARGUMENT", "");
        }
        fRequirePostBackScript = true;
    }

    private void RegisterScriptBlock(String key, String script, IDictionary scriptBlocks) {
        if (!scriptBlocks.Contains_IDictionary(key)) {
            scriptBlocks.Add_IDictionary(key, script);
        }
    }

    /**
     * Writes each field as a hidden input with its value HTML-encoded. It then drops the
     * dictionary, so fields registered later start a new one and appear at the next render call.
     */
    private void RenderHiddenFields(HtmlTextWriter writer)  {
		if (registeredHiddenFields != null) {
            IDictionaryEnumerator iDicEnum = registeredHiddenFields.GetEnumerator_IDictionary();
            while(iDicEnum.MoveNext_IEnumerator()) {
                writer.WriteLine();
                writer.Write("<input type=\"hidden\" name=\"");
                writer.Write((String) iDicEnum.get_Key_IDictionaryEnumerator());
                writer.Write("\" value=\"");
				HttpUtility.HtmlEncode((String) iDicEnum.get_Value_IDictionaryEnumerator(), writer);
                writer.Write("\" />");
            }
            registeredHiddenFields = null;
        }
    }

    /**
     * The emitted function looks up the form as document.<formUniqueID>, copies its arguments into
     * the two hidden fields and submits the form.
     */
    private void RenderPostBackScript(HtmlTextWriter writer, String formUniqueID) {
        writer.Write("\r\n<script language=\"javascript\">\r\n<!--\r\n\tfunction __doPostBack(eventTarget, eventArgument) {\r\n\t\tvar theform = document.");
        writer.Write(formUniqueID);
        writer.Write(';');
        writer.Write("\r\n\t\ttheform.__EVENTTARGET.value = eventTarget;\r\n\t\ttheform.__EVENTARGUMENT.value = eventArgument;\r\n\t\ttheform.submit();\r\n\t}\r\n// -->\r\n</script>\r\n");
    }

    /**
     * Each script is written as given, followed by a blank line, with the writer's indent raised
     * for the block and restored afterwards.
     */
    private void RenderScriptBlock(HtmlTextWriter writer, IDictionary scriptBlocks) {
        if (scriptBlocks != null) {
			writer.set_Indent(writer.get_Indent() + 1);
			IDictionaryEnumerator iDicEnum = scriptBlocks.GetEnumerator_IDictionary();
            while(iDicEnum.MoveNext_IEnumerator()) {
                writer.WriteLine((String)  iDicEnum.get_Value_IDictionaryEnumerator());
                writer.WriteLine();
            }
			writer.set_Indent(writer.get_Indent()-1);
		}    
    }

    /**
     * Builds the triplet that LoadPageViewState reads. The hash is stored as an invariant decimal
     * string, so a hash of 0 is stored as "0" and parsed back for comparison. The controls' view
     * state is collected last, after pre-rendering.
     */
    public void SavePageViewState() {
        if (needToPersistViewState) {
            Triplet pageState = new Triplet();
            int intHashcodevalue = GetTypeHashCode();
			pageState.First = Int32.ToString(intHashcodevalue, NumberFormatInfo.get_InvariantInfo());
			pageState.Third = registeredControlsThatRequirePostBack;
            if (get_Trace().get_IsEnabled()) {
                get_Trace().AddControlViewstateSize(super.get_UniqueID(), LosFormatter.EstimateSize(pageState));
			}
			pageState.Second = super.SaveViewStateRecursive();
			SavePageStateToPersistenceMedium(pageState);
        }
    }

	/**
	 * Expects a context with a request; a client target set before binding is applied to the
	 * request here.
	 */
	public void SetIntrinsics(HttpContext context) {
		this.context = context;
        request = context.get_Request();
        response = context.get_Response();
        application = context.get_Application();
        cache = context.get_Cache();
        if ((clientTarget != null) && (clientTarget.length() > 0)) {
            request.set_ClientTarget(clientTarget);
        }
		HookUpAutomaticHandlers();
    }

    /**
     * Joins the scripts in dictionary enumeration order with no separator, so "a();" and "b();"
     * yield "a();b();". It returns an empty string when nothing was registered.
     */
    public String get_ClientOnSubmitEvent()  {
        if (registeredOnSubmitStatements != null) {
            String strValue = "";
			IDictionaryEnumerator iDicEnum = registeredOnSubmitStatements.GetEnumerator_IDictionary();
			while(iDicEnum.MoveNext_IEnumerator()) {
                strValue = string.Concat(strValue, (String)iDicEnum.get_Value_IDictionaryEnumerator());
            }
            return strValue;
        }
        return "";
    }

    public boolean get_EnableViewStateMac() {
        return enableViewStateMac;
    }

    public boolean get_IsInAspCompatMode()  {
        return aspCompatMode;
	}
	public boolean get_IsReusable() {
		return false;
	}
	public boolean get_IsReusable_IHttpHandler() {
		return get_IsReusable();
	}
	/**
	 * Any non-zero mode counts as transacted.
	 */
	public boolean get_IsTransacted()  {
        return transactionMode != 0;
    }

    public NameValueCollection get_RequestValueCollection()  {
        return requestValueCollection;
    }

    
    public void set_AspCompatMode(boolean value) {
        aspCompatMode = value;
    }

    /**
     * This and the other response setters go through get_Response, so they throw HttpException
     * unless a response is bound.
     */
    public void set_Buffer(boolean value) {
        get_Response().set_BufferOutput(value);
    }

    public void set_CodePage(int value)  {
        get_Response().set_ContentEncoding(Encoding.GetEncoding(value));
    }

    public void set_ContentType(String value) {
        get_Response().set_ContentType(value);
    }
    
    /**
     * Sets the culture of the current thread, not a page-level setting.
     */
    public void set_Culture(String value) {
        thread.get_CurrentThread().set_CurrentCulture(new CultureInfo(value));
    }

    public void set_EnableViewStateMac(boolean value)  {
        enableViewStateMac = value;
    }

    public void set_FileDependencies(arrayList value) {
        get_Response().AddFileDependencies(value);
    }

    public void set_LCID(int value)  {
        thread.get_CurrentThread().set_CurrentCulture(new CultureInfo(value));
    }

    public void set_ResponseEncoding(String value) {
        get_Response().set_ContentEncoding(Encoding.GetEncoding(value));
    }
    
    public void set_TraceEnabled(boolean value) {
        get_Trace().set_IsEnabled(value);
    }

    public void set_TraceModeValue(TraceMode value) {
        get_Trace().set_TraceMode(value);
    }

    public void set_TransactionMode(int value) {
        transactionMode = value;
    }
    
    public void set_UICulture(String value) {
        thread.get_CurrentThread().set_CurrentUICulture(new CultureInfo(value));
    }
    
    public IAsyncResult AspCompatBeginProcessRequest(HttpContext context, AsyncCallback cb, Object extraData) {
		new Exception().printStackTrace();
		return null;
	}
	public void AspCompatEndProcessRequest(IAsyncResult result) {
		new Exception().printStackTrace();
	}


    public String get_ViewStateUserKey() {
        return _viewStateUserKey ;
    }

    /**
     * Accepted only while the control state's value is below 2; later calls throw HttpException.
     */
    public void set_ViewStateUserKey(String value) {
		if (super.get_ControlState().value__ >= 2L) {
            throw new HttpException("Too_late_for_ViewStatemUserKey");
        }
		_viewStateUserKey = value;
    }

    
    public String _viewStateUserKey ;               
}
