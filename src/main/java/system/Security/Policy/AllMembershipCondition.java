/*
 * Membership condition that matches every piece of evidence, so any code group using it applies
 * without conditions. It carries no state: copies are fresh instances, all instances are equal and
 * share one hash taken from the type, and the XML form holds only a class and a version attribute.
 * The methods with an interface-name suffix forward to the plain methods, so both call paths
 * behave the same.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;

public final class AllMembershipCondition extends Objectpeer implements
        IMembershipCondition, ISecurityEncodable, ISecurityPolicyEncodable {

    public static final String AN_iNET = "mscorlib";

    /**
     * Returns true for any input, null included, without reading the evidence.
     */
    public boolean Check(Evidence evidence) {
        return true;
    }

    public boolean Check_IMembershipCondition(Evidence evidence) {
        return Check(evidence);
    }

    public IMembershipCondition Copy() {
        return new AllMembershipCondition();
    }

    public IMembershipCondition Copy_IMembershipCondition() {
        return Copy();
    }

    /**
     * Any AllMembershipCondition equals any other, which matches GetHashCode depending only on the
     * type; null or any other type gives false.
     */
    public boolean Equals(Object o) {
        AllMembershipCondition allMC = o instanceof AllMembershipCondition ? (AllMembershipCondition) o
                : null;
        return allMC != null;
    }

    public boolean Equals_IMembershipCondition(Object o) {
        return Equals(o);
    }

    public void FromXml(SecurityElement e) {
        FromXml(e, null);
    }

    public void FromXml_ISecurityEncodable(SecurityElement e) {
        FromXml(e);
    }

    /**
     * Only checks that the element exists and that its tag is exactly IMembershipCondition.
     * Nothing is read from the element and level is ignored, because there is no state to restore.
     */
    public void FromXml(SecurityElement e, PolicyLevel level) {
        if (e == null)
            throw new ArgumentNullException("e");
        if (!e.get_Tag().equals("IMembershipCondition"))
            throw new ArgumentException("MembershipConditionElement");
    }

    public void FromXml_ISecurityPolicyEncodable(SecurityElement e,
            PolicyLevel level) {
        FromXml(e, level);
    }

    public int GetHashCode() {
        return GetType().GetHashCode();
    }

    public String ToString() {
        return ToXml().ToString();
    }

    public String ToString_IMembershipCondition() {
        return ToString();
    }

    public SecurityElement ToXml() {
        return ToXml(null);
    }

    public SecurityElement ToXml_ISecurityEncodable() {
        return ToXml();
    }

    public SecurityElement ToXml(PolicyLevel level) {
        SecurityElement root = new SecurityElement("IMembershipCondition");
        // Assembly-qualified type text: the Java class name, the AN_iNET assembly name, then the
        // version, culture and public key token read from INetConfig; the level argument plays no
        // part.
        String classInfo = getClass().getName() + ", " + AN_iNET + ", "
                + "Version=" + INetConfig.getVerisonFromPolicy() + ", "
                + "Culture=" + INetConfig.getCulture() + ", "
                + "PublicKeyToken=" + INetConfig.getPublicKeyToken();
        root.AddAttribute("class", classInfo);
        root.AddAttribute("version", "1");
        return root;
    }

    public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level) {
        return ToXml(level);
    }

}
