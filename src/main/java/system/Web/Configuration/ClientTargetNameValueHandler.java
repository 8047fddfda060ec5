package system.Web.Configuration;

import system.Configuration.NameValueSectionHandler;

/**
 * <para>The <see langword='ClientTargetNameValueHandler'/> class 
 *    provides an 
 *    implementation of the <see cref='T:System.Configuration.IConfigurationSectionHandler'/> .</para>
 */
public class ClientTargetNameValueHandler  extends   NameValueSectionHandler {


    public static final String AN_iNET = "system.web";

    /**
     * Gets the name of the key attribute under the <see langword='clientTarget'/> section.
     */
    public String get_KeyAttributeName() {
        return "alias";
    }

    /**
     * Gets the name of the value attribute under the <see langword='clientTarget'/> section.
     */
    public String get_ValueAttributeName() {
        return "userAgent";
    }


}
