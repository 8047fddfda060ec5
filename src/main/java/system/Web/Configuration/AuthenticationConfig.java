/*
 * Builds the authentication settings for one configuration level from an XML section. It starts
 * from fixed defaults or from a parent's values, then overrides them with the section's mode
 * attribute, any forms element (including nested credentials and user entries) and any passport
 * element. Parsing errors surface as ConfigurationException pointing at the offending node. Two
 * static helpers resolve a login URL against the request's application path and test whether the
 * current request path is that login page.
 */
package system.Web.Configuration;

import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.IDisposable;
import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRuntime;
import system.Web.HttpUtility;
import system.Web.Util.UrlPath;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.string;

import utils.ByrefPtr;

public class AuthenticationConfig extends Objectpeer
{
    public static final String AN_iNET = "system.web";
    /**
     * Each field takes the constructor's default or the parent's value and changes only when the
     * matching attribute is actually present.
     */
    private AuthenticationMode _Mode;
    private String _CookieName;
    private String _LoginUrl;
    private FormsAuthPasswordFormat _PasswordFormat;
    private hashtable _Credentials;
    private String _PassportUrl;
    private FormsProtectionEnum _Protection;
    private String _FormsCookiePath;
    private int _Timeout;
    private boolean _RequireSSL;
    private boolean _SlidingExpiration;

    public AuthenticationConfig(AuthenticationConfig parent, XmlNode section)
    {
        _Mode = AuthenticationMode.Windows;
        _CookieName = ".ASPXAUTH";
        _LoginUrl = "login.aspx";
        _PasswordFormat = FormsAuthPasswordFormat.SHA1;
        _PassportUrl = "internal";
        _Protection = FormsProtectionEnum.All;
        _FormsCookiePath = "/";
        _Timeout = 30;
        _RequireSSL = true;
        _SlidingExpiration = true;
        
        if (parent != null)
        {
            _CookieName = parent.get_CookieName();
            _LoginUrl = parent.get_LoginUrl();
            _PasswordFormat = parent.get_PasswordFormat();
            // Credentials start as a clone of the parent's table, so users read here are added to
            // the clone and a name already defined higher up is checked for a matching password.
            _Credentials = (hashtable)parent.get_Credentials().Clone();
            _Mode = parent.get_Mode();
            _PassportUrl = parent.get_PassportUrl();
            _Protection = parent.get_Protection();
            _Timeout = parent.get_Timeout();
            _FormsCookiePath = parent.get_FormsCookiePath();
            _RequireSSL = parent.get_RequireSSL();
            _SlidingExpiration = parent.get_SlidingExpiration();
            
            
        } else
        {
            _Credentials = new hashtable();
        }

        // ByrefPtr acts as an out parameter: the helper returns the attribute node when the
        // attribute is present and leaves the parsed value in p1.obj. A null node means the mode
        // keeps its default or inherited value.
        ByrefPtr p1 = new ByrefPtr(0);
        XmlNode authNode = HandlerBase.GetAndRemoveEnumAttribute(section, "mode", Type.GetType("System.Web.Configuration.AuthenticationMode,system.web", null), 0, p1);
        if (authNode != null)
        {
            _Mode = (AuthenticationMode)p1.obj;
            // Choosing Passport as the mode is rejected with an error located at the mode
            // attribute.
            if (_Mode.value__ == AuthenticationMode.Passport.value__)
                throw new ConfigurationException(HttpRuntime.FormatResourceString("Passport_not_installed"), authNode);
        }
        // mode must be removed before this check, which reports attributes still left on the
        // section.
        HandlerBase.CheckForUnrecognizedAttributes(section);
        IEnumerator enumerator = section.get_ChildNodes().GetEnumerator();
        XmlNode child;
        do
        {
            if (!enumerator.MoveNext_IEnumerator())
                break;
            child = (XmlNode)enumerator.get_Current_IEnumerator();
            // Text, comments and other non-element children are skipped.
            if (child.get_NodeType().value__ != XmlNodeType.Element.value__)
                continue;
            if ("forms".equals(child.get_Name()))
            {
                ReadFormsSettings(child);
                continue;
            }
            // Any element other than forms or passport is rejected. Repeated forms elements are
            // applied in turn, and each later one starts from the values the earlier ones set.
            if (!"passport".equals(child.get_Name()))
                throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_unrecognized_tag", child.get_Name()), child);
            authNode = child.get_Attributes().RemoveNamedItem("redirectUrl");
            if (authNode != null)
            {
                _PassportUrl = authNode.get_Value();
                if (_PassportUrl.startsWith("\\\\") || _PassportUrl.length() > 1 && _PassportUrl.charAt(1) == ':')
                    throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_bad_url"), authNode);
            }
            HandlerBase.CheckForUnrecognizedAttributes(child);
            HandlerBase.CheckForChildNodes(child);
        } while (true);
    }

    public AuthenticationMode get_Mode()
    {
        return _Mode;
    }

    public String get_CookieName()
    {
        return _CookieName;
    }

    public String get_LoginUrl()
    {
        return _LoginUrl;
    }

    public FormsAuthPasswordFormat get_PasswordFormat()
    {
        return _PasswordFormat;
    }

    public hashtable get_Credentials()
    {
        return _Credentials;
    }

    public String get_PassportUrl()
    {
        return _PassportUrl;
    }

    public FormsProtectionEnum get_Protection()
    {
        return _Protection;
    }

    public int get_Timeout()
    {
        return _Timeout;
    }

    public String get_FormsCookiePath()
    {
        return _FormsCookiePath;
    }

    public boolean get_RequireSSL()
    {
        return _RequireSSL;
    }

    public boolean get_SlidingExpiration()
    {
        return _SlidingExpiration;
    }

    /**
     * Returns an empty string for null or empty input; a relative URL is joined to the request's
     * application path, and an absolute one is returned as is.
     */
    public static String GetCompleteLoginUrl(HttpContext context, String loginUrl)
    {
        if (loginUrl == null || loginUrl.length() == 0)
            return "";
        if (UrlPath.IsRelativeUrl(loginUrl))
            loginUrl = UrlPath.Combine(context.get_Request().get_ApplicationPath(), loginUrl);
        return loginUrl;
    }

    /**
     * Decides whether the current request targets the login page by comparing paths with the
     * ignore-case flag set; null or empty input gives false.
     */
    public static boolean AccessingLoginPage(HttpContext context, String loginUrl)
    {
        if (loginUrl == null || loginUrl.length() == 0)
            return false;
        loginUrl = GetCompleteLoginUrl(context, loginUrl);
        if (loginUrl == null || loginUrl.length() == 0)
            return false;
        // The query string is cut off so that login.aspx?ReturnUrl=x compares as login.aspx.
        int i = loginUrl.indexOf('?');
        if (i >= 0)
            loginUrl = loginUrl.substring(0, i);
        String requestPath = context.get_Request().get_Path();
        if (string.Compare(requestPath, loginUrl, true) == 0)
            return true;
        // Decoding is tried only when the URL holds a percent escape, first with the default
        // decoder and then with the request's content encoding, so /my%20app/login.aspx also
        // matches a request path of /my app/login.aspx.
        if (loginUrl.indexOf('%') < 0)
            return false;
        String unencodedLoginUrl = HttpUtility.UrlDecode(loginUrl);
        if (string.Compare(requestPath, unencodedLoginUrl, true) == 0)
            return true;
        unencodedLoginUrl = HttpUtility.UrlDecode(loginUrl, context.get_Request().get_ContentEncoding());
        return string.Compare(requestPath, unencodedLoginUrl, true) == 0;
    }

    /**
     * Reads the forms element into the fields, then its credentials children and their user
     * entries. Each GetAndRemove call receives the current value preloaded in p1, so an absent
     * attribute leaves the field unchanged.
     */
    private void ReadFormsSettings(XmlNode formsConfig)
    {
        ByrefPtr p1 = new ByrefPtr(_CookieName);
        // The returned node is discarded; the variable is reused for loginUrl so that the path
        // check below runs only when loginUrl was actually given.
        XmlNode loginUrlNode = HandlerBase.GetAndRemoveNonEmptyStringAttribute(formsConfig, "name", _CookieName, p1);
        _CookieName = (String)p1.obj;
        p1.obj = _LoginUrl;
        loginUrlNode = HandlerBase.GetAndRemoveNonEmptyStringAttribute(formsConfig, "loginUrl", _LoginUrl, p1);
        _LoginUrl = (String)p1.obj;
        if (loginUrlNode != null && (_LoginUrl.startsWith("\\\\") || _LoginUrl.length() > 1 && _LoginUrl.charAt(1) == ':'))
            throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_bad_url"), loginUrlNode);
        XmlNode protectionNode = HandlerBase.GetAndRemoveEnumAttribute(formsConfig, "protection", Type.GetType("System.Web.Configuration.FormsProtectionEnum,system.web", null), 0, p1);
        if (protectionNode != null)
            _Protection = (FormsProtectionEnum)p1.obj;
        // Numbers travel in p1.value; the timeout must be a positive integer and is narrowed to
        // int.
        p1.value = _Timeout;
        protectionNode = HandlerBase.GetAndRemovePositiveIntegerAttribute(formsConfig, "timeout", _Timeout, p1);
        _Timeout = (int)p1.value;
        p1.obj = _FormsCookiePath;
        protectionNode = HandlerBase.GetAndRemoveNonEmptyStringAttribute(formsConfig, "path", _FormsCookiePath, p1);
        _FormsCookiePath = (String)p1.obj;
        // Booleans travel in p1.value as 1.0 for true; preloading the current value keeps it when
        // the attribute is absent.
        p1.value = _RequireSSL ? 1.0 : 0.0;
        HandlerBase.GetAndRemoveBooleanAttribute(formsConfig, "requireSSL", _RequireSSL, p1);
        _RequireSSL = p1.value == 1.0;
        p1.value = _SlidingExpiration ? 1.0 : 0.0;
        HandlerBase.GetAndRemoveBooleanAttribute(formsConfig, "slidingExpiration", _SlidingExpiration, p1);
        _SlidingExpiration = p1.value == 1.0;
        HandlerBase.CheckForUnrecognizedAttributes(formsConfig);
        IDisposable disposable = null;
        IEnumerator enumerator1 = formsConfig.get_ChildNodes().GetEnumerator();
        do
        {
            if (!enumerator1.MoveNext_IEnumerator())
                break;
            XmlNode credentialsNode = (XmlNode)enumerator1.get_Current_IEnumerator();
            if (credentialsNode.get_NodeType().value__ != XmlNodeType.Element.value__)
                continue;
            // Only credentials elements may appear under forms.
            if (string.op_Inequality_Boolean(credentialsNode.get_Name(), "credentials"))
                HandlerBase.ThrowUnrecognizedElement(credentialsNode);
            // A later credentials element's passwordFormat overrides an earlier one, since both
            // write the same field.
            protectionNode = HandlerBase.GetAndRemoveEnumAttribute(credentialsNode, "passwordFormat", Type.GetType("System.Web.Configuration.FormsAuthPasswordFormat,system.web", null), 0, p1);
            if (protectionNode != null)
                _PasswordFormat = (FormsAuthPasswordFormat)p1.obj;
            HandlerBase.CheckForUnrecognizedAttributes(credentialsNode);
            IEnumerator enumerator2 = credentialsNode.get_ChildNodes().GetEnumerator();
            do
            {
                if (!enumerator2.MoveNext_IEnumerator())
                    break;
                XmlNode userNode = (XmlNode)enumerator2.get_Current_IEnumerator();
                if (userNode.get_NodeType().value__ != XmlNodeType.Element.value__)
                    continue;
                if (string.op_Inequality_Boolean(userNode.get_Name(), "user"))
                    HandlerBase.ThrowUnrecognizedElement(userNode);
                p1.obj = null;
                // The name attribute's node is kept so a duplicate-user error can point at it.
                protectionNode = HandlerBase.GetAndRemoveRequiredStringAttribute(userNode, "name", null, p1);
                String username = (String)p1.obj;
                p1.obj = null;
                HandlerBase.GetAndRemoveRequiredStringAttribute(userNode, "password", null, p1);
                String password = (String)p1.obj;
                HandlerBase.CheckForUnrecognizedAttributes(userNode);
                HandlerBase.CheckForChildNodes(userNode);
                // Names are lowercased, so Alice and alice are the same user.
                username = username.toLowerCase();
                String cred = (String)_Credentials.get_Item(username);
                if (cred == null)
                {
                    _Credentials.set_Item(username, password);
                    continue;
                }
                // A repeated name is accepted only with an identical, case-sensitive password.
                // Because the table holds inherited users, alice/x after an inherited alice/x is
                // fine, while alice/y throws User_Already_Specified.
                if (string.Compare(cred, password, false) != 0)
                    throw new ConfigurationException(HttpRuntime.FormatResourceString("User_Already_Specified", username), protectionNode);
            } while (true);
        } while (true);
    }
}
