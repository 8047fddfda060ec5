package system.Web.Configuration;

import system.Collections.Specialized.NameValueCollection;
import system.Objectpeer;

/**
 * <para>Represents the entry of the <see langword='clientTarget'/> element 
 *    within a configuration section.</para>
 */
public class ClientTargetConfiguration   extends Objectpeer {

    public static final String AN_iNET = "system.web";


    /**
     * Holds the clientTarget entries. It is null until set_Configuration is called.
     */
    private NameValueCollection nvc;

    public NameValueCollection get_Configuration() {
        return nvc;
    }

        public void set_Configuration(NameValueCollection value) {
            nvc = value;
        }


}
