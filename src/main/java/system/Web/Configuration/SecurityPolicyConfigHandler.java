/*
 * Creates a SecurityPolicyConfig for a section only where the virtual path passes the
 * application-level check, and otherwise rejects the section. The parent result is passed on so
 * that trust levels are inherited. The section's source file name is also passed on so relative
 * policy paths can be resolved.
 */
package system.Web.Configuration;

import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;

public class SecurityPolicyConfigHandler extends Objectpeer implements IConfigurationSectionHandler {
	public static final String AN_iNET = "system.web";

	public Object Create(Object parent, Object configObject, XmlNode section) {
		HttpConfigurationContext httpConfigurationContext = configObject instanceof HttpConfigurationContext ? (HttpConfigurationContext)configObject : null;
		// Any result other than -1 from IsPathAtAppLevel accepts the section. The configObject
		// must be an HttpConfigurationContext, because the cast result is used without a null
		// check.
		if (HandlerBase.IsPathAtAppLevel(httpConfigurationContext.get_VirtualPath()).value__ != -1) {
			return new SecurityPolicyConfig((SecurityPolicyConfig)parent, section, ConfigurationException.GetXmlNodeFilename(section));
		}
		throw new ConfigurationException(HttpRuntime.FormatResourceString("Cannot_specify_below_app_level", section.get_Name()), section);
	}

	public Object Create_IConfigurationSectionHandler(Object parent, Object configObject, XmlNode section) {
		return Create(parent, configObject, section);
	}
}
