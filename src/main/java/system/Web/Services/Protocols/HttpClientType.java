/*
 * Builds one HttpClientMethod for each synchronous method of a type that carries an
 * HttpMethodAttribute. The methods are then grouped by formatter class name. For each group,
 * MimeFormatter supplies one initializer per method, which is stored as that method's reader or
 * writer initializer. GetMethod then looks the results up by method name.
 */
package system.Web.Services.Protocols;

import java.util.Enumeration;
import java.util.Hashtable;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Type;
import system.exception;

/**
 * Collects the HTTP client methods of a type together with their formatter
 * initializers
 */
public class HttpClientType extends Objectpeer {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Keyed by logical method name. A later method with the same name replaces an earlier one.
	 */
	private Hashtable methods;

	/**
	 * Constructor
	 */
	HttpClientType() {
	}

	/**
	 * Constructor
	 * 
	 * @param type
	 * @throws exception
	 */
	public HttpClientType(Type type) {
		try {
			// Create set
			this.methods = new Hashtable();
			// Inspect all methods of type
			LogicalMethodInfo[] methodInfos = LogicalMethodInfo.Create(type
					.GetdefMethods(), LogicalMethodTypes.Sync);
			// Capture all the configurtation of formatters
			Hashtable formatterTypes = new Hashtable();

			HttpClientMethod clientMethod;
			LogicalMethodInfo logicalMethod;
			// Build client types
			for (int i = 0; i < methodInfos.length; i++) {
				logicalMethod = methodInfos[i];
				// Only the first HttpMethodAttribute of a method is used, and methods without one
				// are left out.
				Object[] attributes = logicalMethod.GetCustomAttributes(Type
						.GetType(
								"System.Web.Services.Protocols.HttpMethodAttribute,system.web.services",
								null));
				// If formatters exits add
				if ((attributes != null) && (attributes.length > 0)) {
					HttpMethodAttribute methodAtt = (HttpMethodAttribute) attributes[0];
					clientMethod = new HttpClientMethod();
					clientMethod.readerType = methodAtt.get_ReturnFormatter()
							.get_Class();
					clientMethod.writerType = methodAtt.get_ParameterFormatter()
							.get_Class();
					clientMethod.methodInfo = logicalMethod;
					// A method joins two groups, one for its reader class and one for its writer
					// class. A null class adds it to no group.
					AddFormatter(formatterTypes, clientMethod.readerType,
							clientMethod);
					AddFormatter(formatterTypes, clientMethod.writerType,
							clientMethod);
					this.methods.put(logicalMethod.get_Name(), clientMethod);
				}
			}
			// Update each entry
			Enumeration enumTypes = formatterTypes.keys();
			String name;
			String convertN;
			Type formatterType;
			Object found;
			arrayList clients;
			LogicalMethodInfo[] logicalMethods;
			Object[] initializers;
			boolean isWriter = true;
			while (enumTypes.hasMoreElements()) {
				name = (String) enumTypes.nextElement();
				convertN = name;
				// Class names beginning with "system" get an upper-case first letter, so
				// "system.Web.X" becomes "System.Web.X" for the Type.GetType lookup.
				if (convertN.startsWith("system")) {
					convertN = "S".concat(String.valueOf(String.valueOf(convertN
							.substring(1))));
				}
				formatterType = Type.GetType(convertN, "System.Web.Services");
				found = formatterTypes.get(name);
				clients = (arrayList) found;
				logicalMethods = new LogicalMethodInfo[clients.get_Count()];
				// Loop through methods
				for (int j = 0; j < clients.get_Count(); j++) {
					// Kept in list order, so initializers[n] below belongs to clients item n.
					logicalMethods[j] = ((HttpClientMethod) clients.get_Item(j)).methodInfo;
				}
				// Retrieve the initializers for these logical methods
				initializers = MimeFormatter.GetInitializers(formatterType
						.get_JavaClass(), logicalMethods);
				// The whole group takes one role, writer if MimeParameterWriter is assignable from
				// the formatter type and reader otherwise.
				isWriter = Type
						.GetType(
								"System.Web.Services.Protocols.MimeParameterWriter,system.web.services",
								null).IsAssignableFrom(formatterType);
				// Set if found
				for (int n = 0; n < clients.get_Count(); n++) {
					// A null initializer leaves the method's field as it was.
					if (initializers[n] != null) {
						if (isWriter) {
							((HttpClientMethod) clients.get_Item(n)).writerInitializer = initializers[n];
						} else {
							((HttpClientMethod) clients.get_Item(n)).readerInitializer = initializers[n];
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new exception(e);
		}
	}

	/**
	 * Add new formatter Class
	 * 
	 * @param formatterTypes
	 * @param formatterType
	 * @param method
	 */
	private static void AddFormatter(Hashtable formatterTypes,
			Class formatterType, HttpClientMethod method) {
		if (formatterType == null) {
			return;
		}
		// The lookup is skipped on an empty table. Either way, a missing key gets a new list.
		int count = formatterTypes.size();
		Object existing = null;
		if (count > 0) {
			existing = formatterTypes.get(formatterType.getName());
		}
		arrayList list = null;
		if (existing != null) {
			list = (arrayList) existing;
		}
		if (list == null) {
			list = new arrayList();
			formatterTypes.put(formatterType.getName(), list);
		}
		list.Add(method);
	}

	/**
	 * Get method
	 * 
	 * @param methodName
	 * @return
	 */
	public HttpClientMethod GetMethod(String methodName) {
		// Returns null for a name not collected by the constructor.
		return (HttpClientMethod) this.methods.get(methodName);
	}
}
