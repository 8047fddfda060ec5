package system.Web.SessionState;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Xml.XmlNode;

/**
 *Provides the configuration handler for the session-state section.
 */
public class SessionStateSectionHandler extends Objectpeer implements IConfigurationSectionHandler {
	 public static final String AN_iNET = "system.web";

	 /**
     * Creates a configuration section handler.
     * 
     * @return java null.
     */
    public final Object Create ( Object parent, Object configContext, XmlNode section){
    	// This always returns null. Neither the section nor the other arguments are read.
    	return null;
    }
	 
    /**
     * Delegates to Create, so it also returns null.
     */
    public final Object Create_IConfigurationSectionHandler ( Object parent, Object configContext, XmlNode section) {
		   return Create(parent, configContext, section);
	   }

}
