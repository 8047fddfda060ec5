/*
 * Decides whether evidence places a code URL inside an application directory, and writes itself
 * out as a security element that holds only its class identity and a version attribute. Check
 * walks the host evidence for ApplicationDirectory items and, for each one, walks the same
 * evidence again for Url items, testing the URL against the directory with a wildcard added.
 * Equals compares ToXml output, and ToXml reads no instance fields. FromXml only stores the
 * element it receives.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;
import system.Security.Util.URLString;
import system.Version;

public class ApplicationDirectoryMembershipCondition extends Objectpeer
        implements IMembershipCondition, ISecurityEncodable,
        ISecurityPolicyEncodable {

    public static final String AN_iNET = "mscorlib";

    public SecurityElement elem;

    public PolicyLevel level;

    public boolean Check(Evidence evidence) {

        if (evidence == null) {
            return false;
        } else {
            // Outer pass over host evidence, looking for application directories.
            IEnumerator host_list = evidence.GetHostEnumerator();
            IEnumerator host_list2 = null;

            Object hostItem = null;
            ApplicationDirectory appDirect = null;

            URLString urlStr = null;

            while (host_list.MoveNext_IEnumerator()) {
                hostItem = host_list.get_Current_IEnumerator();
                if (hostItem instanceof ApplicationDirectory) {
                    appDirect = (ApplicationDirectory) hostItem;

                    // A fresh enumerator for each directory, so every Url item is tested against
                    // every ApplicationDirectory item.
                    host_list2 = evidence.GetHostEnumerator();

                    Object innerHost = null;

                    String directStr = null;

                    while (host_list2.MoveNext_IEnumerator()) {
                        innerHost = host_list2.get_Current_IEnumerator();

                        if (innerHost instanceof Url) {
                            directStr = appDirect.get_Directory();

                            // Directories that are null or one character long are skipped, so a
                            // lone "/" never matches anything.
                            if (directStr != null && directStr.length() > 1) {
                                if (directStr.charAt(directStr.length() - 1) == '/') {
                                    directStr = directStr + "*";
                                } else {
                                    directStr = directStr + "/*";
                                }

                                urlStr = new URLString(directStr);

                                Url urlObj = (Url) innerHost;

                                // Returns on the first URL that falls under a directory pattern;
                                // false is returned only after every pair fails.
                                if (new URLString(urlObj.get_Value()).IsSubsetOf(urlStr)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    public boolean Check_IMembershipCondition(Evidence evidence) {
        return Check(evidence);
    }

    public IMembershipCondition Copy() {
        // The copy is built new, so an element stored by FromXml is not carried over.
        return new ApplicationDirectoryMembershipCondition();
    }

    public IMembershipCondition Copy_IMembershipCondition() {
        return Copy();
    }

    public boolean Equals(Object o) {
        if (o == null) {
            return false;
        } else {
            if (o instanceof ApplicationDirectoryMembershipCondition) {
                ApplicationDirectoryMembershipCondition temp = (ApplicationDirectoryMembershipCondition) o;
                // Both sides build their XML the same way without reading instance fields, so
                // equality depends only on the type check above.
                return ToXml().equals(temp.ToXml());
            } else {
                return false;
            }
        }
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
     * Any non-null element is accepted without inspection, and the level argument is not stored; a
     * null element throws.
     */
    public void FromXml(SecurityElement e, PolicyLevel level) {
        if (e == null) {
            throw new ArgumentNullException("SecurityElement");
        } else {
            this.elem = e;
        }
    }

    public void FromXml_ISecurityPolicyEncodable(SecurityElement e,
            PolicyLevel level) {
        FromXml(e, level);
    }

    public int GetHashCode() {
        // Hash comes from the type alone, which fits Equals treating same-type instances by their
        // field-independent XML.
        return GetType().GetHashCode();
    }

    public String ToString() {
        return ToXml().ToString();
    }

    public String ToString_IMembershipCondition() {
        return ToString();
    }

    public SecurityElement ToXml() {
        SecurityElement sec = new SecurityElement("IMembershipCondition");
        
        // The version string is built from a new default Version, not from any version read in
        // FromXml.
        Version vs = new Version();

        String vsInfo = vs.get_Major() + "." + vs.get_Minor() + "."
                + vs.get_Build() + "." + vs.get_Revision();
        
        // Class attribute joins the full type name, assembly name, version, neutral culture and
        // public key token.
        String _class = GetType().get_FullName() + ",mscorlib" + ",Version=" + vsInfo
                + ",Culture=neutral" + ", PublicKeyToken="
                + INetConfig.getPublicKeyToken();

        sec.AddAttribute("Class", _class);
        sec.AddAttribute("version", "1");
        return sec;
    }

    public SecurityElement ToXml_ISecurityEncodable() {
        return ToXml();
    }

    /**
     * The policy level plays no part in the output.
     */
    public SecurityElement ToXml(PolicyLevel level) {
        return ToXml();
    }

    public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level) {
        return ToXml(level);
    }

}
