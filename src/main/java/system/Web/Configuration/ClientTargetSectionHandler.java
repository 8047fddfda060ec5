package system.Web.Configuration;

import system.Collections.Specialized.NameValueCollection;
import system.Objectpeer;
import system.Xml.XmlNode;

/**
 * <para>The <see langword='ClientTargetSectionHandler'/> class 
 *    provides an 
 *    implementation
 *    of the <see cref='T:System.Configuration.IConfigurationSectionHandler'/>.
 * Handles the <see langword='clientTarget '/>section of the Web.config file.</para>
 */
public class ClientTargetSectionHandler extends Objectpeer implements system.Configuration.IConfigurationSectionHandler
{
    public static final String AN_iNET = "system.web";


    /**
     * Performs the application process for configuration section settings.
     *
     * parent -- The configuration settings in a corresponding parent configuration section.
     * section -- The configuration section to apply settings.
     * @return A configuration object, or null outside a server configuration.
     */
    public Object Create_IConfigurationSectionHandler(Object parent, Object configContextObj,
                                             XmlNode section) {
        NameValueCollection parentNv = null;
        NameValueCollection sectionNv = null;
        ClientTargetNameValueHandler clientnv = null;
        ClientTargetConfiguration clientConfig = null;
        // This section is only built in a server configuration context. Anywhere else the result
        // is null.
        if (!HandlerBase.IsServerConfiguration(configContextObj))
            return null;

        parentNv = null;

        // The inherited entries are passed to the name-value handler, so this level builds on the
        // parent's collection.
        if (parent != null)
        parentNv = ((ClientTargetConfiguration)parent).get_Configuration();

        clientnv = new ClientTargetNameValueHandler();

        sectionNv = (NameValueCollection) clientnv.Create(parentNv, configContextObj, section);
        // A null collection from the handler gives null, not an empty wrapper.
        if (sectionNv == null)
            return null;

        clientConfig = new ClientTargetConfiguration();
        clientConfig.set_Configuration(sectionNv);

        return clientConfig;
    }
}
