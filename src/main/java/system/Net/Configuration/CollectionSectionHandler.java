/*
 * Base for configuration section handlers: Create(parent, configContext, section) calls
 * Create(parent) to set up a result from the inherited value, then WalkXmlNodeList to read the
 * section, then returns Get(). Subclasses override these hooks and the key and value attribute
 * names; here every hook does nothing and Get returns null.
 */
package system.Net.Configuration;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

public class CollectionSectionHandler extends Objectpeer implements
		IConfigurationSectionHandler {
	public static final String AN_iNET = "system";

	public CollectionSectionHandler() {
	}

	public String get_KeyAttributeName() {
		return "key";
	}

	public String get_ValueAttributeName() {
		return "value";
	}

	protected void Add(String key, String value) {
	}

	protected void Clear() {
	}

	public Object Create(Object parent, Object configContext, XmlNode section) {
		Create(parent);
		WalkXmlNodeList(section);
		return Get();
	}

	/**
	 * Delegates to the three-argument Create, so a subclass override of that method also applies
	 * here.
	 */
	public Object Create_IConfigurationSectionHandler(Object parent,
			Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}

	public void Create(Object obj) {
	}

	public Object Get() {
		return null;
	}

	public void Remove(String key) {
	}

	public void WalkXmlNodeList(XmlNode section) {
	}

	public String ToString() {
		return GetType().get_FullName();
	}

}
