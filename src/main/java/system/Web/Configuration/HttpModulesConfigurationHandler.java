/*
 * Builds the list of HTTP modules for one configuration level, starting from a copy of the
 * parent's list or from an empty one, then applying this section's children in document order.
 * Each add or remove reads its attributes, then checks that nothing else is on the element and
 * that it has no children, before it changes the list.
 */
package system.Web.Configuration;

import system.Collections.IEnumerator;
import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

import utils.ByrefPtr;

/**
 * The system.web/httpModules section: add (name, type), remove (name) and clear, applied to a copy
 * of the parent's list.
 */
public class HttpModulesConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler {
	public static final String AN_iNET = "system.web";

	public Object Create(Object parent, Object configContext, XmlNode section) {
		HttpModulesConfiguration config = parent == null ? new HttpModulesConfiguration()
				: new HttpModulesConfiguration((HttpModulesConfiguration) parent);
		HandlerBase.CheckForUnrecognizedAttributes(section);
		// One holder serves every read, so each value is copied into a local before the next read
		// overwrites obj.
		ByrefPtr p = new ByrefPtr((Object) null);
		IEnumerator ie = section.get_ChildNodes().GetEnumerator();
		while (ie.MoveNext_IEnumerator()) {
			XmlNode child = (XmlNode) ie.get_Current_IEnumerator();
			if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) {
				continue;
			}
			String tag = child.get_Name();
			if (tag.equals("add")) {
				HandlerBase.GetAndRemoveRequiredStringAttribute(child, "name", null, p);
				String name = (String) p.obj;
				HandlerBase.GetAndRemoveRequiredStringAttribute(child, "type", null, p);
				String type = (String) p.obj;
				HandlerBase.CheckForUnrecognizedAttributes(child);
				HandlerBase.CheckForChildNodes(child);
				// A name already present, whether inherited or added earlier in this section, is
				// an error; it must be removed or cleared first.
				if (config.ContainsEntry(name)) {
					throw new ConfigurationException("Module '" + name + "' is already in the application", child);
				}
				config.Add(name, type, false);
			} else if (tag.equals("remove")) {
				HandlerBase.GetAndRemoveRequiredStringAttribute(child, "name", null, p);
				HandlerBase.CheckForUnrecognizedAttributes(child);
				HandlerBase.CheckForChildNodes(child);
				if (!config.RemoveEntry((String) p.obj)) {
					throw new ConfigurationException("Module '" + p.obj + "' is not in the application", child);
				}
			} else if (tag.equals("clear")) {
				HandlerBase.CheckForUnrecognizedAttributes(child);
				HandlerBase.CheckForChildNodes(child);
				// Clearing drops inherited modules too, so any later add starts from an empty
				// list.
				config.Clear();
			} else {
				HandlerBase.ThrowUnrecognizedElement(child);
			}
		}
		return config;
	}

	public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}
}
