/*
 * Holds a client's capability values by name, and finds the capability evaluator configured under
 * a key to compute those values for a request.
 */
package system.Web.Configuration;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Web.HttpContext;
import system.Web.HttpRequest;

/**
 * Capability values of a client, by name. GetConfigCapabilities evaluates the capability rules of
 * a configuration section for a request; without such a section the result is null.
 */
public class HttpCapabilitiesBase extends Objectpeer {
	public static final String AN_iNET = "system.web";
	IDictionary _items = new hashtable();

	public String get_Item(String key) {
		return (String) _items.get_Item_IDictionary(key);
	}

	public static HttpCapabilitiesBase GetConfigCapabilities(String configKey, HttpRequest request) {
		HttpContext context = request.get_Context();
		// A request with no context yields no evaluator and so a null result, as does a section
		// object of any other type.
		Object evaluator = context != null ? context.GetConfig(configKey) : null;
		if (evaluator instanceof HttpCapabilitiesEvaluator) {
			return ((HttpCapabilitiesEvaluator) evaluator).Evaluate(request);
		}
		return null;
	}
}
