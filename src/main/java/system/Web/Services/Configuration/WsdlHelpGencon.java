/*
 * Provides a ConfigField whose value is the configuration's WSDL help generator path, read and
 * written as a String through the path getter and setter.
 */
package system.Web.Services.Configuration;

public class WsdlHelpGencon extends ConfigField {

	public static final String AN_iNET = "system.web.services";

	WsdlHelpGencon(String name, ConfigKind fieldkind) {
		super(name, fieldkind);
	}

	Object GetValue(WebServicesConfiguration config) {
		return config.get_WsdlHelpGeneratorPath();
	}

	void SetValue(WebServicesConfiguration config, Object obj) {
		config.set_WsdlHelpGeneratorPath((String) obj);
	}
}
