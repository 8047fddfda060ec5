/*
 * Holds one handler mapping and decides whether a request's verb and path select it. IsMatch tests
 * the wildcards against a request, while IsPattern compares the stored patterns as written, to
 * find the entry that a remove names.
 */
package system.Web.Configuration;

import system.Objectpeer;
import system.Web.Util.Wildcard;
import system.Web.Util.WildcardUrl;

/**
 * One httpHandlers entry: verbs ("*" or a comma list) and a path wildcard matched against the end
 * of the request path, mapped to a handler or factory type name. A deferred mapping resolves its
 * type only when it is first used.
 */
public class HandlerMapping extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private String _typeName;
	private Wildcard _requestType;
	private WildcardUrl _path;

	public HandlerMapping(String requestType, String path, String typeName, boolean defer) {
		// Spaces are stripped from the verb list, so "GET, POST" is stored as "GET,POST".
		_requestType = new Wildcard(requestType.replace(" ", ""), false);
		_path = new WildcardUrl(path, true);
		_typeName = typeName;
	}

	public String get_TypeName() {
		return _typeName;
	}

	public boolean IsMatch(String verb, String path) {
		return _requestType.IsMatch(verb) && _path.IsSuffix(path);
	}

	public boolean IsPattern(String verb, String path) {
		return _requestType.get_Pattern().equals(verb.replace(" ", "")) && _path.get_Pattern().equals(path);
	}
}
