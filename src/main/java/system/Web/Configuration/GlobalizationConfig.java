/*
 * Each level copies its parent's four values at construction, and the section handler then
 * overwrites the ones the section names. The cultures stay null unless some level set them, and
 * the getters then fall back on every call.
 */
package system.Web.Configuration;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Text.Encoding;

/**
 * The system.web/globalization section: request and response encodings and the cultures. Without
 * a parent the encodings are UTF-8 and the cultures the user defaults.
 */
public class GlobalizationConfig extends Objectpeer {
	public static final String AN_iNET = "system.web";
	/**
	 * A null parent gives UTF-8 for both encodings; the cultures are left null.
	 */
	Encoding _requestEncoding;
	Encoding _responseEncoding;
	CultureInfo _culture;
	CultureInfo _uiCulture;

	public GlobalizationConfig(GlobalizationConfig parent) {
		if (parent != null) {
			_requestEncoding = parent._requestEncoding;
			_responseEncoding = parent._responseEncoding;
			_culture = parent._culture;
			_uiCulture = parent._uiCulture;
		} else {
			_requestEncoding = Encoding.get_UTF8();
			_responseEncoding = Encoding.get_UTF8();
		}
	}

	public Encoding get_RequestEncoding() {
		return _requestEncoding;
	}

	public Encoding get_ResponseEncoding() {
		return _responseEncoding;
	}

	public CultureInfo get_Culture() {
		// The fallback is resolved each time the getter is called and is never stored, so it
		// follows the current culture at that moment.
		return _culture != null ? _culture : CultureInfo.get_CurrentCulture();
	}

	public CultureInfo get_UICulture() {
		// As with Culture, the default is looked up on each call rather than stored.
		return _uiCulture != null ? _uiCulture : CultureInfo.get_UserDefaultUICulture();
	}
}
