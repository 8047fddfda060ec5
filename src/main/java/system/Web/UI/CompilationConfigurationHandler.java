/*
 * Configuration section handler whose Create returns null for any input; the interface method
 * forwards to Create, so a subclass that overrides Create changes both.
 */
package system.Web.UI;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

public class CompilationConfigurationHandler
    extends Objectpeer
    implements IConfigurationSectionHandler
{
    public static final String AN_iNET="system.web";

    public Object Create(Object inheritedObject, Object configContext, XmlNode node){return null;}

    public Object Create_IConfigurationSectionHandler(Object inheritedObject, Object configContext, XmlNode node){ return Create(inheritedObject, configContext, node);}
}
