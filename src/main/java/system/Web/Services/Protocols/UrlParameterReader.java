/*
 * Builds the argument array from query-string items, matched by parameter name, in parameter
 * order. Initialize must run before Read.
 */
package system.Web.Services.Protocols;

import system.Reflection.ParameterInfo;
import system.Web.HttpRequest;

/**
 * Reads a method's arguments from the query string, each by its parameter name.
 */
public class UrlParameterReader extends ValueCollectionParameterReader {
	public static final String AN_iNET = "system.web.services";
	private ParameterInfo[] parameters;

	public void Initialize(Object initializer) {
		super.Initialize(initializer);
		// Keeps the parameters here as well as in the base, so Read has their names and types.
		parameters = (ParameterInfo[]) initializer;
	}

	public Object[] Read(HttpRequest request) {
		Object[] values = new Object[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			String text = request.get_QueryString().get_Item(parameters[i].get_Name());
			// A missing item stays null rather than taking a default; text that is present is
			// converted to the parameter's type by Formatter.
			values[i] = text == null ? null : Formatter.FromString(text, parameters[i].get_ParameterType());
		}
		return values;
	}
}
