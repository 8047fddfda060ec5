/*
 * Attribute that records how a SOAP header binds to a named member: the member name, the direction
 * the header flows (In by default) and whether it is required (true by default). The public fields
 * and the get_/set_ accessors read and write the same values.
 */
package system.Web.Services.Protocols;

import system.Attribute;

public class SoapHeaderAttribute extends Attribute
{// class

    public final static String AN_iNET = "system.web.services";

    public SoapHeaderDirection direction = SoapHeaderDirection.In;
    public String memberName;
    public boolean required = true;

    public SoapHeaderAttribute() {
    }
    /* constructor */

    public SoapHeaderAttribute(String memberName) {
        // Only the member name is set here, so direction and required keep their field defaults.
        this.memberName = memberName;
    }

    public SoapHeaderDirection get_Direction() {
        return direction;
    } /* get_Direction */

    public String get_MemberName() {
        return memberName;
    } /* get_MemberName */

    public boolean get_Required() {
        return required;
    } /* get_Required */

    public void set_Direction(SoapHeaderDirection value) {
        direction = value;
    } /* set_Direction */

    public void set_MemberName(String memberName) {
        this.memberName = memberName;
    } /* set_MemberName */

    public void set_Required(boolean required) {
        this.required = required;
    } /* set_Required */

}/* class SoapHeaderAttribute */
