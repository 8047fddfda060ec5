package system.Web.UI;

import system.Collections.IDictionary;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Text.Encoding;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.IHttpHandler;
import system.Web.TraceEnable;
import system.Web.TraceMode;
import system.string;

/**
 * Parses an ASP.NET file (webpage.aspx) and generates the appropriate
 * classes and code at runtime.
 *
 */
public class PageParser extends TemplateControlParser {

    public final static String AN_iNET = "system.web";
    public boolean _fBuffer = true;
    public int _transactionMode = 0;
    public TraceMode _traceMode;
    public TraceEnable _traceEnabled = new TraceEnable();
    public String _contentType;
    public int _codePage;
    public String _responseEncoding;
    public int _lcid;
    public String _culture;
    public String _uiCulture;
    public boolean _fRequiresSessionState;
    public boolean _fReadOnlySessionState;
    public String _errorPage;
    public String _clientTarget;
    public boolean _aspCompatMode;
    public boolean _enableViewStateMac;
    public boolean _smartNavigation;
    public String _varyByHeader;
    public OutputCacheLocation _outputCacheLocation;

    /**
     * Gets the buffer.
     *
     * @return The buffer.
     *
     */
    public boolean get_FBuffer() {
        return _fBuffer;
    }

    /**
     * Gets the transaction mode.
     *
     * @return The transaction mode.                       
     *
     */
    public int get_TransactionMode() {
        return _transactionMode;
    }

    /**
     * Gets the trace mode.
     *
     * @return The trace mode.
     *
     */
    public TraceMode get_TraceMode() {
        return _traceMode;
    }

    /**
     * Gets the trace enabled.
     *
     * @return The trace enabled.
     *
     */
    public TraceEnable get_TraceEnabled() {
        return _traceEnabled;
    }

    /**
     * Gets the content type. 
     *
     * @return The content type.  
     *
     */
    public String get_ContentType() {
        return _contentType;
    }

    /**
     * Gets the code page.. 
     *
     * @return The code page.  
     *
     */
    public int get_CodePage() {
        return _codePage;
    }

    /**
     * Gets the response encoding.. 
     *
     * @return The response encoding.  
     *
     */
    public String get_ResponseEncoding() {
        return _responseEncoding;
    }

    /**
     * Gets the lcid.. 
     *
     * @return The lcid.  
     *
     */
    public int get_Lcid() {
        return _lcid;
    }

    /**
     * Gets the culture. 
     *
     * @return The culture.
     *
     */
    public String get_Culture() {
        return _culture;
    }

    /**
     * Gets the UI culture. 
     *
     * @return The UI culture.  
     *
     */
    public String get_UICulture() {
        return _uiCulture;
    }

    /**
     * Gets the requires session state.
     *
     * @return The requires session state.
     *
     */
    public boolean get_FRequiresSessionState() {
        return _fRequiresSessionState;
    }

    /**
     * Gets the true if the requires session state is read-only; otherwise,
     * false.
     *
     * @return True if the requires session state is read-only; otherwise,
     *          false.
     *
     */
    public boolean get_FReadOnlySessionState() {
        return _fReadOnlySessionState;
    }

    /**
     * Gets the error page.
     *
     * @return The error page.
     *
     */
    public String get_ErrorPage() {
        return _errorPage;
    }

    /**
     * Gets the client target.  
     *
     * @return The client target.
     *
     */
    public String get_ClientTarget() {
        return _clientTarget;
    }

    /**
     * Gets the ASP compat mode.
     *
     * @return The ASP compat mode.
     *
     */
    public boolean get_AspCompatMode() {
        return _aspCompatMode;
    }

    /**
     * Gets the enable view state MAC.
     *
     * @return The enable view state MAC.
     *
     */
    public boolean get_EnableViewStateMac() {
        return _enableViewStateMac;
    }

    /**
     * Gets the smart navigation.
     *
     * @return The smart navigation.
     *
     */
    public boolean get_SmartNavigation() {
        return _smartNavigation;
    }

    /**
     * Gets the vary by header
     *
     * @return The vary by header.  
     *
     */
    public String get_VaryByHeader() {
        return _varyByHeader;
    }

    /**
     * Gets the output cache location.
     *
     * @return The output cache location.
     *
     */
    public OutputCacheLocation get_OutputCacheLocation() {
        return _outputCacheLocation;
    }

    /**
     * Creates a new instance of the System.Web.UI.PageParser
     * class and uses the instance to get the instance of the
     * page.
     *
     * @param virtualPath The virtual path.
     * @param inputFile The input file.
     * @param context The context.
     *
     */
    public static IHttpHandler GetCompiledPageInstance(String virtualPath,
            String inputFile, HttpContext context) {
        PageParser pageParser = new PageParser();

        return (IHttpHandler) pageParser.GetCompiledInstance(virtualPath,
                inputFile, context);
    }

    /**
     * Gets the default base class.  
     *
     * @return The default base class.  
     *
     */
    public Type get_DefaultBaseType() {
        return Type.GetType("System.Web.UI.Page,system.web", null);
    }

    /**
     * Compiling is not supported; always returns null.
     *
     * @return null.
     *
     */
    public Type CompileIntoType() {
        return null;
    }

    /**
     * Reads configuration settings; does nothing.
     *
     */
    public void ProcessConfigSettings() {
    }

    /**
     * Processes Page directives.
     *
     * @param mainDirective The main directive.
     *
     */
    public void ProcessMainDirective(IDictionary mainDirective) {
        String sessionState = "";
        CultureInfo culture = null;
        Boolean traceFlag = null;

        // errorPage
        _errorPage = Util.GetAndRemoveNonEmptyAttribute(mainDirective,
                "errorpage");
        _clientTarget = Util.GetAndRemove(mainDirective, "clienttarget");

        // contentType
        _contentType = Util.GetAndRemoveNonEmptyAttribute(mainDirective,
                "contenttype");

        // buffer
        String bufferAttr = (String) mainDirective.get_Item_IDictionary("buffer");
        if (Util.GetAndRemoveBooleanAttribute(mainDirective, "buffer",
                new Boolean(_fBuffer)))
            _fBuffer = Util.IsTrueString(bufferAttr);

        if (!_fBuffer && string.op_Inequality_Boolean(_errorPage, null)) {
            throw new HttpException(HttpRuntime.FormatResourceString(
                        "Error_page_not_supported_when_buffering_off"));
        }

        // enableSessionState
        sessionState = Util.GetAndRemove(mainDirective, "enablesessionstate");

        if (sessionState != null) {
            _fRequiresSessionState = true;
            _fReadOnlySessionState = false;

            if (Util.IsFalseString(sessionState)) {
                _fRequiresSessionState = false;
            } else if (sessionState.equalsIgnoreCase("readonly")) {
                _fReadOnlySessionState = true;
            } else if (!Util.IsTrueString(sessionState)) {
                // Error if not true or false or readonly
                throw new HttpException(HttpRuntime.FormatResourceString(
                            "Enablesessionstate_must_be_true_false_or_readonly"));
            }
        }

        // culture
        _culture = Util.GetAndRemoveNonEmptyAttribute(mainDirective, "culture");

        if (_culture != null) {
            try {
                culture = new CultureInfo(_culture);
            } catch (Exception e) {
            }

            if (culture == null || culture.get_IsNeutralCulture()) {
                throw new HttpException(HttpRuntime.FormatResourceString(
                            "Invalid_culture_attribute",
                            Util.GetSpecificCulturesFormattedList(culture)));
            }
        }

        // lcid
        Int32 lcidValue = new Int32(_lcid);
        boolean lcidSet = Util.GetAndRemoveNonNegativeIntegerAttribute(
                mainDirective, "lcid", lcidValue);
        _lcid = lcidValue.value;

        if (lcidSet) {
            try {
                new CultureInfo(_lcid);
            } catch (Exception e) {
                throw new HttpException(HttpRuntime.FormatResourceString(
                            "Invalid_attribute_value", Int32.ToString(_lcid),
                            "lcid"));
            }
        }

        if (_culture != null && lcidSet) {
            throw new HttpException(HttpRuntime.FormatResourceString(
                        "Attributes_mutually_exclusive", "Culture", "LCID"));
        }

        // uiCulture
        _uiCulture = Util.GetAndRemoveNonEmptyAttribute(mainDirective,
                "uiculture");

        // responseEncoding
        _responseEncoding = Util.GetAndRemoveNonEmptyAttribute(mainDirective,
                "responseencoding");

        if (_responseEncoding != null) {
            Encoding.GetEncoding(_responseEncoding);
        }

        // codepage
        Int32 codePageValue = new Int32(_codePage);
        boolean codePageSet = Util.GetAndRemoveNonNegativeIntegerAttribute(
                mainDirective, "codepage", codePageValue);
        _codePage = codePageValue.value;

        if (codePageSet) {
            Encoding.GetEncoding(_codePage);
        }

        if (_responseEncoding != null && codePageSet) {
            throw new HttpException(HttpRuntime.FormatResourceString(
                        "Attributes_mutually_exclusive", "ResponseEncoding",
                        "CodePage"));
        }

        // transaction support
        if (mainDirective.get_Item_IDictionary("transaction") != null) {
            ParseTransactionAttribute(mainDirective);
        }

        // aspCompat: partially trusted apps can't use it
        String aspCompatAttr = (String) mainDirective.get_Item_IDictionary("aspcompat");
        if (Util.GetAndRemoveBooleanAttribute(mainDirective, "aspcompat",
                new Boolean(_aspCompatMode))
                && (_aspCompatMode = Util.IsTrueString(aspCompatAttr))
                && !HttpRuntime.HasUnmanagedPermission()) {
            throw new HttpException(HttpRuntime.FormatResourceString(
                        "Insufficient_trust_for_attribute", "AspCompat"));
        }

        // traceMode
        Object traceModeObj = Util.GetAndRemoveEnumAttribute(mainDirective,
                Type.GetType("System.Web.TraceMode,system.web", null),
                "tracemode");

        if (traceModeObj != null)
            _traceMode = (TraceMode) traceModeObj;

        // trace
        traceFlag = new Boolean(false);
        String traceAttr = (String) mainDirective.get_Item_IDictionary("trace");

        if (Util.GetAndRemoveBooleanAttribute(mainDirective, "trace", traceFlag)) {
            traceFlag = new Boolean(Util.IsTrueString(traceAttr));
            if (traceFlag)
                _traceEnabled.value__ = 1L;
            else
                _traceEnabled.value__ = 2L;
        }

        // enableViewStateMac
        String viewStateMacAttr = (String) mainDirective.get_Item_IDictionary("enableviewstatemac");
        if (Util.GetAndRemoveBooleanAttribute(mainDirective, "enableviewstatemac",
                new Boolean(_enableViewStateMac)))
            _enableViewStateMac = Util.IsTrueString(viewStateMacAttr);

        // smartNavigation
        String smartNavigationAttr = (String) mainDirective.get_Item_IDictionary("smartnavigation");
        if (Util.GetAndRemoveBooleanAttribute(mainDirective, "smartnavigation",
                new Boolean(_smartNavigation)))
            _smartNavigation = Util.IsTrueString(smartNavigationAttr);

        // Let the base classes process common attributes
        super.ProcessMainDirective(mainDirective);
    }

    /**
     * Parses the transaction attribute of a directive.
     *
     * @param directive The directive.
     *
     */
    public void ParseTransactionAttribute(IDictionary directive) {
        // Treat it as an enum
        Object transactionObj = Util.GetAndRemoveEnumAttribute(directive,
                Type.GetType(
                    "System.EnterpriseServices.TransactionOption,system.enterpriseservices",
                    null), "transaction");

        if (transactionObj != null) {
            _transactionMode = ((Int32) transactionObj).value;

            if (_transactionMode != 0) {
            }
        }
    }

    /**
     * Processes the output cache directive.
     *
     * @param directiveName The directive name.
     * @param directive The directive.
     *
     */
    public void ProcessOutputCacheDirective(String directiveName,
            IDictionary directive) {
        _varyByHeader = Util.GetAndRemoveNonEmptyAttribute(directive,
                "varybyheader");

        // outputCacheLocation
        Object locationObj;
        locationObj = Util.GetAndRemoveEnumAttribute(directive,
                Type.GetType(
                    "System.Web.UI.OutputCacheLocation,system.web",
                    null), "location");

        if (locationObj != null)
            _outputCacheLocation = (OutputCacheLocation) locationObj;

        super.ProcessOutputCacheDirective(directiveName, directive);
    }

    /**
     * Gets the duration requires on output cache
     *
     * @return The duration required on output cache.
     *
     */
    public boolean get_FDurationRequiredOnOutputCache() {
        return (_outputCacheLocation == null
                || _outputCacheLocation.value__ != OutputCacheLocation.None.value__);
    }

    /**
     * Gets the vary by params requires on output cache
     *
     * @return The vary by params required on output cache
     *
     */
    public boolean get_FVaryByParamsRequiredOnOutputCache() {
        return (_outputCacheLocation == null
                || _outputCacheLocation.value__ != OutputCacheLocation.None.value__);
    }

    public PageParser() {
        if (_traceMode != null) {
            _traceMode.value__ = 2L;
        }

        if (_traceEnabled != null) {
            _traceEnabled.value__ = 0L;
        }

        _fRequiresSessionState = true;
    }

    /**
     * Returns a String that represents the current system.Web.UI.PageParser.
     *
     * @return A String that represents the current system.Web.UI.PageParser.
     *
     */
    public String toString() {
        return "system.Web.UI.PageParser";
    }
}
