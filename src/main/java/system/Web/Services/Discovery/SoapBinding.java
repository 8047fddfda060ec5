/*
 * Pairs an address string with an XmlQualifiedName binding through get/set accessors; the address
 * starts as an empty string and the binding as null.
 */
package system.Web.Services.Discovery;

import system.Objectpeer;
import system.Xml.XmlQualifiedName;

public class SoapBinding extends Objectpeer {
    public static final String AN_iNET = "system.web.services";
    public static String Namespace = "http://schemas.xmlsoap.org/disco/soap/";
    public String address = "";
    public XmlQualifiedName binding;

    public SoapBinding() {
    }

    public String get_Address() {
        return this.address;
    }

    public XmlQualifiedName get_Binding() {
        return this.binding;
    }

    public void set_Address(String address) {
        this.address = address;
    }

    public void set_Binding(XmlQualifiedName binding) {
        this.binding = binding;
    }
}
