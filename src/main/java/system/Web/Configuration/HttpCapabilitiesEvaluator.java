/*
 * Holds the ordered capability rules of one configuration level, beginning with a copy of the
 * parent level's rules, and applies them to a request. Evaluate passes one CapabilitiesState
 * through the rules until one of them sets the exit flag. The values collected then become the
 * items of the result.
 */
package system.Web.Configuration;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Web.HttpBrowserCapabilities;
import system.Web.HttpException;
import system.Web.HttpRequest;
import system.Web.HttpRuntime;

/**
 * Runs capability rules over a request: each rule reads the request's variables and sets
 * capability values, which become the items of a new HttpBrowserCapabilities.
 */
public class HttpCapabilitiesEvaluator extends Objectpeer {
	public static final String AN_iNET = "system.web";
	arrayList _rules = new arrayList();

	public HttpCapabilitiesEvaluator(HttpCapabilitiesEvaluator parent) {
		if (parent != null) {
			_rules.AddRange(parent._rules);
		}
	}

	/**
	 * The user agent that the rules read: the one that the clientTarget section gives the
	 * request's client target alias, else the request's own.
	 */
	public static String GetUserAgent(HttpRequest request) {
		String alias = request.get_ClientTarget();
		// A request that names a client target alias must find it in the clientTarget section; a
		// missing section or alias throws an HttpException instead of falling back to the user
		// agent.
		if (alias.length() > 0) {
			ClientTargetConfiguration targets = (ClientTargetConfiguration) request.get_Context().GetConfig("system.web/clientTarget");
			String target = targets == null ? null : targets.get_Configuration().get_Item(alias);
			if (target == null) {
				throw new HttpException(HttpRuntime.FormatResourceString("Invalid_client_target", alias));
			}
			return target;
		}
		String userAgent = request.get_UserAgent();
		return userAgent != null ? userAgent : "";
	}

	public HttpCapabilitiesBase Evaluate(HttpRequest request) {
		hashtable values = new hashtable();
		CapabilitiesState state = new CapabilitiesState(request, values);
		// The exit flag is checked before each rule, so no rule after the one that sets it is run.
		for (int i = 0; i < _rules.get_Count() && !state.get_Exit(); i++) {
			((CapabilitiesRule) _rules.get_Item(i)).Evaluate(state);
		}
		HttpBrowserCapabilities capabilities = new HttpBrowserCapabilities();
		((HttpCapabilitiesBase) capabilities)._items = values;
		return capabilities;
	}
}
