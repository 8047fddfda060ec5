/*
 * Builds the section's config from the parent's, then reads each attribute through
 * GetAndRemoveStringAttribute. A non-null node means the attribute is present, and its value has
 * been placed in the shared ByrefPtr. Removing each recognized attribute means the final
 * unrecognized-attribute check sees only leftovers; fileEncoding is removed but never used, so it
 * is accepted with no effect. After the attributes, any child nodes are checked.
 */
package system.Web.Configuration;

import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Text.Encoding;
import system.Xml.XmlNode;
import system.exception;

import utils.ByrefPtr;

/**
 * Reads requestEncoding, responseEncoding, culture and uiCulture of system.web/globalization;
 * unspecified attributes keep the parent's values.
 */
public class GlobalizationConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler {
	public static final String AN_iNET = "system.web";

	public Object Create(Object parent, Object configContext, XmlNode section) {
		// At the root the parent is null, so the config starts from the UTF-8 defaults.
		GlobalizationConfig config = new GlobalizationConfig((GlobalizationConfig) parent);
		// One holder is reused for every attribute, so p.obj must be read right after the call
		// that filled it.
		ByrefPtr p = new ByrefPtr((Object) null);
		XmlNode node = HandlerBase.GetAndRemoveStringAttribute(section, "requestEncoding", null, p);
		if (node != null) {
			config._requestEncoding = GetEncoding((String) p.obj, node);
		}
		node = HandlerBase.GetAndRemoveStringAttribute(section, "responseEncoding", null, p);
		if (node != null) {
			config._responseEncoding = GetEncoding((String) p.obj, node);
		}
		node = HandlerBase.GetAndRemoveStringAttribute(section, "culture", null, p);
		if (node != null) {
			config._culture = GetCulture((String) p.obj, node);
		}
		node = HandlerBase.GetAndRemoveStringAttribute(section, "uiCulture", null, p);
		if (node != null) {
			config._uiCulture = GetCulture((String) p.obj, node);
		}
		// Removed so the unrecognized-attribute check accepts it; its value is discarded.
		HandlerBase.GetAndRemoveStringAttribute(section, "fileEncoding", null, p);
		HandlerBase.CheckForUnrecognizedAttributes(section);
		HandlerBase.CheckForChildNodes(section);
		return config;
	}

	public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}

	private static CultureInfo GetCulture(String name, XmlNode node) {
		try {
			// Any library failure is wrapped with the culture name and the node, so the error
			// points at the section.
			return new CultureInfo(name);
		} catch (exception e) {
			throw new ConfigurationException("Invalid culture '" + name + "'", e, node);
		}
	}

	private static Encoding GetEncoding(String name, XmlNode node) {
		try {
			// Any failure is wrapped with the encoding name and the node, as in GetCulture.
			return Encoding.GetEncoding(name);
		} catch (exception e) {
			throw new ConfigurationException("Invalid encoding '" + name + "'", e, node);
		}
	}
}
