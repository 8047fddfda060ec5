/*
 * Accepts any content and always returns null, so GetConfig answers null for such a section at
 * every level, and the configuration system never reads its content.
 */
package system.Configuration;

import system.Objectpeer;
import system.Xml.XmlNode;

/**
 * The handler of a section that its own part reads from the file itself (system.runtime.remoting,
 * read by RemotingConfiguration.Configure): declared so that the configuration system accepts
 * the section, it makes nothing of it.
 */
public class IgnoreSectionHandler extends Objectpeer implements IConfigurationSectionHandler {
    public static final String AN_iNET = "system";

    public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
        return null;
    }
}
