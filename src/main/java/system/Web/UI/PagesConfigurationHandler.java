/*
 * Acts as a configuration section handler. Its interface-named method passes the inherited object,
 * context and XML node unchanged to Create, which returns null for any input.
 */
package system.Web.UI;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

public class PagesConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler
{

	public Object Create (Object inheritedObject, Object configContext, XmlNode node)
	{
		return null;
	}

	public Object Create_IConfigurationSectionHandler (Object inheritedObject, Object configContext, XmlNode node)
	{
		return Create (inheritedObject, configContext, node);
	}

	final public static String AN_iNET = "system.web";
}
