/*
 * Parses a configuration section into a CodeAccessSecurityValues holding a level, an origin URL
 * and the section's file name and line number. Create rejects a section placed below application
 * level and one that has child elements. Each of the two attributes is taken from the section or,
 * if absent, inherited from the parent result, or set to an empty string when there is no parent.
 * Any attribute left over after those two are removed raises a configuration error.
 */
package system.Web.Security;

import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Web.Configuration.HandlerBase;
import system.Web.Configuration.HttpConfigurationContext;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;

public class CodeAccessSecurityHandler extends Objectpeer implements IConfigurationSectionHandler {

    public static final String AN_iNET = "system.web";

    public CodeAccessSecurityHandler() {
    }

    public Object Create(Object parent, Object contextObject, XmlNode section) {
        HttpConfigurationContext configcontext = null;
        if (contextObject instanceof HttpConfigurationContext) {
            configcontext = (HttpConfigurationContext) contextObject;
        }
        // A value__ of -1 from IsPathAtAppLevel is treated as a path below the application, which
        // this section may not use.
        if (((system.Enum) HandlerBase.IsPathAtAppLevel(configcontext.get_VirtualPath())).value__ == -1) {
            throw new ConfigurationException(HttpRuntime.FormatResourceString("Cannot_specify_below_app_level", section.get_Name()), section);
        }
        HandlerBase.CheckForChildNodes(section);
        CodeAccessSecurityValues values = new CodeAccessSecurityValues();
        // RemoveNamedItem both reads and strips the attribute, so CheckForUnrecognizedAttributes
        // later sees only the attributes that were not consumed.
        XmlNode node = section.get_Attributes().RemoveNamedItem("level");
        if (node != null) {
            values.level = node.get_Value();
        } else {
            values.level = parent == null ? "" : ((CodeAccessSecurityValues) parent).level;
        }
        node = section.get_Attributes().RemoveNamedItem("originUrl");
        if (node != null) {
            values.url = node.get_Value();
        } else {
            values.url = parent == null ? "" : ((CodeAccessSecurityValues) parent).url;
        }
        HandlerBase.CheckForUnrecognizedAttributes(section);
        values.filename = ConfigurationException.GetXmlNodeFilename(section);
        values.linenumber = ConfigurationException.GetXmlNodeLineNumber(section);
        return values;
    }

    public Object Create_IConfigurationSectionHandler(Object parent, Object contextObject, XmlNode section) {
        return Create(parent, contextObject, section);
    }
}
