package system.Web.Configuration;

import system.Objectpeer;
import system.Web.CustomErrors;
import system.Xml.XmlNode;

/**
 * <para>The <see langword='CustomErrorsConfigHandler'/> class 
 *    provides an 
 *    implementation of the <see cref='T:System.Configuration.IConfigurationSectionHandler'/> .</para>
 */
public class CustomErrorsConfigHandler   extends Objectpeer implements system.Configuration.IConfigurationSectionHandler {

    public static final String AN_iNET = "system.web";

    /**
     * Performs the application process for configuration section settings.
     *
     * parent - The configuration settings in a corresponding parent configuration section.
     * section - The configuration section to apply settings.
     * @return A configuration object.
     */
    public Object Create(Object parent, Object configContext,
                         XmlNode section) {
        // The virtual path comes from an HttpConfigurationContext. The parent must be null or a
        // CustomErrors instance.
        HttpConfigurationContext context = configContext instanceof HttpConfigurationContext ?
                (HttpConfigurationContext) configContext : null;
        return new CustomErrors(section, context != null ? context.get_VirtualPath() : null, (CustomErrors) parent);
    }

    public Object Create_IConfigurationSectionHandler(Object parent, Object configContext,
                                             XmlNode section) {
        return Create(parent, configContext, section);
    }
}
