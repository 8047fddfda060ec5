/*
 * Remembers a mapping together with the verb it was found for; IsMatch compares verbs by exact,
 * case-sensitive string equality.
 */
package system.Web.Configuration;

import system.Objectpeer;

/**
 * The mapping last found for a configuration record, with the verb it was found for.
 */
public class HandlerMappingMemo extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private HandlerMapping _mapping;
	private String _verb;

	public HandlerMappingMemo(HandlerMapping mapping, String verb) {
		_mapping = mapping;
		_verb = verb;
	}

	public boolean IsMatch(String verb) {
		return _verb.equals(verb);
	}

	public HandlerMapping get_Mapping() {
		return _mapping;
	}
}
