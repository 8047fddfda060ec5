/*
 * Configuration section handler that turns an authentication section into an AuthenticationConfig
 * built on the parent level's result, refusing sections whose virtual path falls below application
 * level.
 */
package system.Web.Configuration;

import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;

public class AuthenticationConfigHandler extends Objectpeer implements IConfigurationSectionHandler
{
    public static final String AN_iNET = "system.web";

    
    public AuthenticationConfigHandler()
    {
    }

    public Object Create(Object parent, Object configObject, XmlNode section)
    {
        
        
        HttpConfigurationContext configContext = null;
        if (configObject instanceof HttpConfigurationContext)
        {
            configContext = (HttpConfigurationContext)configObject;
        }
        
        // A level check whose result value is -1 rejects the section with an error naming
        // Authentication.
        if (HandlerBase.IsPathAtAppLevel(configContext.get_VirtualPath()).value__ == -1)
            throw new ConfigurationException(HttpRuntime.FormatResourceString("Cannot_specify_below_app_level", "Authentication"), section);
        else
            return new AuthenticationConfig((AuthenticationConfig)parent, section);
    }

    /**
     * The interface entry point forwards unchanged to Create.
     */
    public Object Create_IConfigurationSectionHandler(Object parent, Object configObject, XmlNode section)
    {
        return Create(parent, configObject, section);
    }
}
