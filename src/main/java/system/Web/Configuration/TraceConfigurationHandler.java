/*
 * Builds each trace section's TraceConfig by copying the parent's result and then applying the
 * section's own attributes over it. A null parent starts from the defaults.
 */
package system.Web.Configuration;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

public class TraceConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler {
	public static final String AN_iNET = "system.web";

	public Object Create(Object parent, Object configContext, XmlNode section) {
		TraceConfig traceConfig = new TraceConfig((TraceConfig)parent);
		traceConfig.LoadValuesFromConfigurationXml(section);
		return traceConfig;
	}

	public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}
}
