/*
 * Implemented by every section handler; DefaultConfigurationSystem calls it once for each level
 * that holds the section, with a null context and a cloned node.
 */
package system.Configuration;

import system.Xml.XmlNode;

/**
 * Turns one section of a configuration file into an object; parent is the result of the same
 * section at the level above (machine.config), or null.
 */
public interface IConfigurationSectionHandler {
    String AN_iNET = "system";

    Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section);
}
