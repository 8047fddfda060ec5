package system.Web.Configuration;

import system.Objectpeer;
import system.Xml.XmlNode;

/**
 * <para>The <see langword='AuthorizationConfigHandler'/> class 
 *    provides an 
 *    implementation of the <see cref='T:System.Configuration.IConfigurationSectionHandler'/> .</para>
 */
public class AuthorizationConfigHandler
        extends Objectpeer
        implements system.Configuration.IConfigurationSectionHandler {

    /**
     * The section name shared by the handler classes in this package.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Performs the application process for configuration section settings.
     *
     * parent -- The configuration settings in a corresponding parent configuration section.
     * section -- The configuration section to apply settings.
     * @return A configuration object.
     */
    public Object Create(Object parent, Object configContext,
                         XmlNode section) {
        return new AuthorizationConfig((AuthorizationConfig) parent, section);
    }

    /**
     * Interface entry point. It only forwards, so both paths build the same object.
     */
    public Object Create_IConfigurationSectionHandler(Object parent, Object configContext,
                                                      XmlNode section) {
        return Create(parent, configContext, section);
    }
}
