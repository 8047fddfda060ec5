/*
 * Holds the trace settings: whether tracing is on, the request limit, page output, local-only and
 * the sort mode. A config first copies all five values from its parent, or keeps the defaults
 * (limit 10, sort by time, disabled, local only). LoadValuesFromConfigurationXml then overrides
 * them from the section's attributes.
 */
package system.Web.Configuration;

import system.Objectpeer;
import system.Web.TraceMode;
import system.Xml.XmlNode;

import utils.ByrefPtr;

public class TraceConfig extends Objectpeer {
	private int _requestLimit = 10;
	private TraceMode _outputMode = TraceMode.SortByTime;
	private boolean _isEnabled = false;
	private boolean _pageOutput;
	private boolean _localOnly = true;
	public static final String AN_iNET = "system.web";

	public int get_RequestLimit() {
		return _requestLimit;
	}

	public TraceMode get_OutputMode() {
		return _outputMode;
	}

	public boolean get_IsEnabled() {
		return _isEnabled;
	}

	public boolean get_LocalOnly() {
		return _localOnly;
	}

	public boolean get_PageOutput() {
		return _pageOutput;
	}

	public TraceConfig(TraceConfig parent) {
		if (parent != null) {
			_requestLimit = parent._requestLimit;
			_outputMode = parent._outputMode;
			_isEnabled = parent._isEnabled;
			_pageOutput = parent._pageOutput;
			_localOnly = parent._localOnly;
		}
	}

	/**
	 * Each read seeds the pointer with the current value and passes the same value as the default,
	 * so an absent attribute keeps the inherited setting. Booleans travel through the pointer as 1
	 * or 0.
	 */
	void LoadValuesFromConfigurationXml(XmlNode section) {
		ByrefPtr byrefPtr = new ByrefPtr(_isEnabled ? 1 : 0);
		HandlerBase.GetAndRemoveBooleanAttribute(section, "enabled", _isEnabled, byrefPtr);
		_isEnabled = byrefPtr.value == 1;
		byrefPtr.value = _requestLimit;
		HandlerBase.GetAndRemoveNonNegativeIntegerAttribute(section, "requestLimit", _requestLimit, byrefPtr);
		_requestLimit = (int) byrefPtr.value;
		byrefPtr.value = _pageOutput ? 1 : 0;
		HandlerBase.GetAndRemoveBooleanAttribute(section, "pageOutput", _pageOutput, byrefPtr);
		_pageOutput = byrefPtr.value == 1;
		byrefPtr.value = _localOnly ? 1 : 0;
		HandlerBase.GetAndRemoveBooleanAttribute(section, "localOnly", _localOnly, byrefPtr);
		_localOnly = byrefPtr.value == 1;
		// The order of these names matters, because the number the helper puts in the pointer
		// becomes the TraceMode value.
		String[] values = {"SortByTime", "SortByCategory"};
		byrefPtr.value = 0.0;
		XmlNode traceModeAttribute = HandlerBase.GetAndRemoveEnumAttribute(section, "traceMode", values, 0, byrefPtr);
		int mode = (int) byrefPtr.value;
		// The mode is replaced only when the attribute was present; otherwise the inherited or
		// default mode stays.
		if (traceModeAttribute != null) {
			_outputMode = new TraceMode(mode);
		}
		HandlerBase.CheckForUnrecognizedAttributes(section);
		HandlerBase.CheckForChildNodes(section);
	}
}
