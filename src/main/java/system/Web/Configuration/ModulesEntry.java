/*
 * Names one HTTP module and, on each Create call, builds a new instance of its type through
 * reflection. The type needs a no-argument constructor and must implement IHttpModule; failures
 * become an HttpException that names the type.
 */
package system.Web.Configuration;

import system.Objectpeer;
import system.Type;
import system.Web.HttpException;
import system.Web.IHttpModule;

/**
 * One httpModules entry: a module name and the type that Create instantiates.
 */
public class ModulesEntry extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private String _name;
	private String _className;

	public ModulesEntry(String name, String className) {
		_name = name;
		_className = className;
	}

	public String get_ModuleName() {
		return _name;
	}

	public IHttpModule Create() {
		Object module;
		try {
			module = Type.GetType(_className, true, AN_iNET).get_Class().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new HttpException("Could not create module type '" + _className + "': " + e);
		}
		// A type that loads but is not a module is rejected, not returned.
		if (!(module instanceof IHttpModule)) {
			throw new HttpException("Type '" + _className + "' does not implement IHttpModule");
		}
		return (IHttpModule) module;
	}
}
