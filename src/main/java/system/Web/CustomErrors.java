/*
 * Holds custom error settings: a mode deciding whether custom error pages apply, a default
 * redirect and redirects per HTTP status code. The XML constructor layers a customErrors section
 * over a parent's settings, and GetSettings falls back to a shared RemoteOnly instance when no
 * section is configured. CustomErrorsEnabled and GetRedirectString answer per request.
 */
package system.Web;

import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.IDisposable;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.Web.Configuration.HandlerBase;
import system.Web.Util.UrlPath;
import system.Xml.XmlNode;
import system.string;

import utils.ByrefPtr;

public class CustomErrors extends Objectpeer {
	/**
	 * Created on first need by GetSettings and shared by every later fallback.
	 */
	public static CustomErrors _default;
	public CustomErrorsMode _mode = new CustomErrorsMode();
	public String _defaultRedirect;
	/**
	 * Keys are status codes as decimal strings such as "404"; values are absolute redirect URLs.
	 */
	public IDictionary _codeRedirects;
	public static final String AN_iNET = "system.web";

	public static CustomErrors GetSettings(HttpContext context) {
		return GetSettings(context, false);
	}

	public static CustomErrors GetSettings(HttpContext context, boolean canThrow) {
		CustomErrors settings = null;;
		settings = null;
		settings = (CustomErrors) context.GetConfig("system.web/customErrors");
		if (settings != null) {
			return settings;
		}
		if (_default == null) {
			_default = new CustomErrors();
		}
		settings = _default;
		return settings;
	}
	public CustomErrors() {
		_mode = new CustomErrorsMode(3L /* RemoteOnly */);
	}
	/**
	 * Absolute URLs pass through; relative ones are combined with basePath, a null or empty
	 * basePath counting as "/".
	 */
	public static String GetAbsoluteRedirect(String path, String basePath) {
		if (!UrlPath.IsRelativeUrl(path)) {
			return path;
		}
		if (basePath == null || string.get_Length(basePath) == 0) {
			basePath = "/";
		}
		path = UrlPath.Combine(basePath, path);
		return path;
	}
	public CustomErrors(XmlNode node, String basePath, CustomErrors parent) {

		IDictionaryEnumerator enumerator = null;
		XmlNode attrValue = null;
		XmlNode child = null;
		String redirect = "";
		int modeValue = 0;
		int statusCode = 0;
		IEnumerator children = null;
		IDisposable disposable = null;
		// Without a parent or a mode attribute the section ends up Off.
		_mode = new CustomErrorsMode(2L /* Off */);
		if (parent != null) {
			_mode = parent._mode;
			_defaultRedirect = parent._defaultRedirect;
			if (parent._codeRedirects != null) {
				// Copied into a new table so entries set below leave the parent's table unchanged.
				_codeRedirects = new hashtable();
				enumerator = parent._codeRedirects.GetEnumerator_IDictionary();
				while (enumerator.MoveNext_IEnumerator()) {
					_codeRedirects.Add_IDictionary(enumerator.get_Key_IDictionaryEnumerator(), enumerator.get_Value_IDictionaryEnumerator());
				}
			}
		}
		redirect = null;
		ByrefPtr redirectRef = new ByrefPtr(redirect);
		// ByrefPtr carries the helper's output; the result is read back from it, not from the
		// local.
		HandlerBase.GetAndRemoveStringAttribute(node, "defaultRedirect", redirect, redirectRef);
		redirect = (String) redirectRef.obj;
		if (redirect != null) {
			_defaultRedirect = GetAbsoluteRedirect(redirect, basePath);
		}
		modeValue = 0;
		ByrefPtr modeRef = new ByrefPtr(modeValue);
		attrValue = HandlerBase.GetAndRemoveEnumAttribute(node, "mode", Type.GetType("System.Web.CustomErrorsMode,system", null), modeValue, modeRef);
		modeValue = (int) modeRef.value;
		// Only a present attribute changes the mode, so an inherited mode survives a section that
		// omits it.
		if (attrValue != null) {
			_mode = new CustomErrorsMode(modeValue);
		}
		// Runs after both known attributes were removed, so only leftovers are reported.
		HandlerBase.CheckForUnrecognizedAttributes(node);
		children = node.get_ChildNodes().GetEnumerator();
		try {
			while (children.MoveNext_IEnumerator()) {
				child = (XmlNode) children.get_Current_IEnumerator();
				if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) {
					continue;
				}
				statusCode = 0;
				if (string.op_Inequality_Boolean(child.get_Name(), "error")) {
					HandlerBase.ThrowUnrecognizedElement(child);
				}
				ByrefPtr statusRef = new ByrefPtr(statusCode);
				attrValue = HandlerBase.GetAndRemoveRequiredIntegerAttribute(child, "statusCode", statusCode, statusRef);
				statusCode = (int) statusRef.value;
				// Three-digit codes only: 404 passes, while 99 or 1000 throws.
				if (statusCode < 100 || statusCode > 999) {
					throw new ConfigurationException(HttpRuntime.FormatResourceString("Customerrors_invalid_statuscode"), attrValue);
				}
				redirect = HandlerBase.RemoveRequiredAttribute(child, "redirect");
				HandlerBase.CheckForUnrecognizedAttributes(child);
				HandlerBase.CheckForChildNodes(child);
				if (_codeRedirects == null) {
					_codeRedirects = new hashtable();
				}
				// A later error element for the same code overwrites an earlier or inherited
				// entry.
				_codeRedirects.set_Item_IDictionary(Int32.ToString(statusCode), GetAbsoluteRedirect(redirect, basePath));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		} finally {
			// release the child enumerator
			disposable = children instanceof IDisposable ? (IDisposable) children : null;
			if (disposable != null) {
				disposable.Dispose_IDisposable();
			}
		}
		
	}
	public boolean CustomErrorsEnabled(HttpRequest request) {
		switch ((int) _mode.value__) {
			case 1: /* On */
			return true;
			case 2: /* Off */
			return false;
			// Custom errors apply only to non-local requests; any value outside 1 to 3 reaches the
			// final false.
			case 3: /* RemoteOnly */
			return !request.get_IsLocal();
		}
		return false;
	}
	/**
	 * A code-specific redirect wins, else the default, which may be null.
	 */
	public String GetRedirectString(int code) {
		String redirect = "";
		redirect = null;
		if (_codeRedirects != null) {
			redirect = (String) _codeRedirects.get_Item_IDictionary(Int32.ToString(code));
		}
		if (redirect != null) {
			return redirect;
		}
		redirect = _defaultRedirect;
		return redirect;
	}
	
	/**
	 * 
	 * 抛异常关键字,保存原栈信息
	 * 
	 * 
	 * @param <T>
	 *     错误类型
	 * @param error
	 *     错误对象
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
		// The unchecked cast to erased T throws any Throwable unwrapped and undeclared; the return
		// type only lets callers write throw rethrow(t).
		throw (T) error;
	}
}
