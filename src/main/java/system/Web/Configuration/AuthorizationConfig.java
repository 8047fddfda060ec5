/*
 * Turns an authorization section into an ordered list of allow and deny rules. The rules inherited
 * from the parent are cloned, then the section's own allow and deny elements are validated and
 * placed ahead of them. IsUserAllowed asks each rule in order and lets the first rule that matches
 * decide. Malformed elements, wildcards inside names, and rules naming neither users nor roles
 * throw ConfigurationException.
 */
package system.Web.Configuration;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Configuration.ConfigurationException;
import system.IDisposable;
import system.Objectpeer;
import system.Security.Principal.IPrincipal;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.string;

public class AuthorizationConfig extends Objectpeer
{
    public static final String AN_iNET = "system.web";

    private static String _strAllowTag = null;
    private static String _strDenyTag = null;
    private static String _strRolesTag = null;
    private static String _strVerbTag = null;
    private static String _strUsersTag = null;
    /**
     * The single separator used to split the verbs, users and roles lists.
     */
    private static char[] _strComma = new char[]{','};

    private arrayList _AllRules;

    public AuthorizationConfig(AuthorizationConfig parent, XmlNode node)
    {
        if (parent != null)
        {
            // The parent's rules are cloned so this section's rules can be inserted ahead of them.
            _AllRules = (arrayList)parent._AllRules.Clone();
        } else
        {
            _AllRules = new arrayList();
        }

        
        // The authorization element itself takes no attributes.
        HandlerBase.CheckForUnrecognizedAttributes(node);
        // New rules are gathered here and added only after the whole section has parsed.
        arrayList temprules = new arrayList();
        IEnumerator enumerator = node.get_ChildNodes().GetEnumerator();

        try
        {
            XmlNode xmlnode = null;
            XmlNode item;
            String[] verbs = null;
            String[] users = null;
            String[] roles = null;
            String[] temp = null;

            while (enumerator.MoveNext_IEnumerator())
            {
                xmlnode = (XmlNode)enumerator.get_Current_IEnumerator();
                if (xmlnode.get_NodeType().value__ == XmlNodeType.Element.value__)
                {
                    boolean isallow = false;
                    boolean hasrule = false;

                    verbs = null;
                    users = null;
                    roles = null;
                    temp = null;

                    isallow = "allow".equals(xmlnode.get_Name());

                    if (isallow || "deny".equals(xmlnode.get_Name()))
                    {
                        // Get the attributes we care about and remove them
                        // from the attribute list; anything left over is reported
                        // as unrecognized at the end.

                        // parse attributes of allow or deny, namely:
                        //      verbs:      a list of verbs to allow/deny this user rule for
                        //      users:      the list of users
                        //      roles:      the list of roles
                        item = xmlnode.get_Attributes().RemoveNamedItem("verbs");
                        if (item != null)
                        {
                            // Verbs are lowercased and split on commas; verbs alone do not mark
                            // the element as having a rule.
                            temp = string.Split(string.ToLower(item.get_Value()), _strComma);
                            verbs = TrimStrings(temp); //trim all whitespace from strings
                        }

                        item = xmlnode.get_Attributes().RemoveNamedItem("users");
                        // An empty users value is treated as absent.
                        if (item != null && item.get_Value().length() > 0)
                        {
                            hasrule = true;
                            // User names are lowercased, while roles below keep their case.
                            temp = string.Split(string.ToLower(item.get_Value()), _strComma);
                            users = TrimStrings(temp); //trim all whitespace from strings

                            if (users != null && users.length > 0)
                            {
                                int len = users.length;
                                for (int i = 0; i < len; i++)
                                {
                                    // Only names longer than one character are checked, so a lone
                                    // * or ? is allowed while a* or ?x throws.
                                    if (users[i].length() > 1)
                                    {
                                        if (users[i].indexOf('*') >= 0)
                                            throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_rule_names_cant_contain_char", "*"), item);
                                        if (users[i].indexOf('?') >= 0)
                                            throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_rule_names_cant_contain_char", "?"), item);
                                    }
                                }
                            }
                        }

                        item = xmlnode.get_Attributes().RemoveNamedItem("roles");
                        if (item != null && item.get_Value().length() > 0)
                        {
                            hasrule = true;
                            temp = string.Split(item.get_Value(), _strComma);
                            roles = TrimStrings(temp); //trim all whitespace from strings

                            if (roles != null && roles.length > 0)
                            {
                                int len = roles.length;
                                for (int i = 0; i < len; i++)
                                {
                                    // rolenames can't contain wildcards
                                    if (roles[i].length() > 0)
                                    {
                                        char[] disallowedChars = { '*', '?' };
                                        int pos = string.IndexOfAny(roles[i], disallowedChars);
                                        if (pos >= 0)
                                            throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_rule_names_cant_contain_char", String.valueOf(roles[i].charAt(pos))), item);
                                    }
                                }
                            }
                        }

                        // A rule needs a non-empty users or roles value.
                        if (!hasrule)
                            throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_rule_must_specify_users_andor_roles"), xmlnode);

                        // Check for unrecognized attributes, i.e. anything left in the attrib list.
                        HandlerBase.CheckForUnrecognizedAttributes(xmlnode);

                        // Append the new rule to the temp list
                        temprules.Add(new AuthorizationConfigRule(isallow, verbs, users, roles));
                    }
                    else
                    {
                        throw new ConfigurationException(HttpRuntime.FormatResourceString("Auth_rule_must_have_allow_or_deny"), xmlnode);
                    }
                }
            }
        }
        finally
        {
            // The enumerator is disposed even when a ConfigurationException leaves the loop.
            IDisposable disposableEnum = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
            if (disposableEnum != null)
                disposableEnum.Dispose_IDisposable();
        }

        // add the new rules to the head
        _AllRules.InsertRange(0, temprules);
    }

    /**
     * Rules are tried in list order and the first match decides, so a section's rules take
     * precedence over those it inherits.
     */
    public boolean IsUserAllowed(IPrincipal user, String verb)
    {
        // return false if no user
        if (user == null)
            return false;

        int count = _AllRules.get_Count();

        int allowed; //1 for allow, -1 for deny, 0 for no match

        for (int i =0; i < count; i++)
        {
            allowed = ((AuthorizationConfigRule)_AllRules.get_Item(i)).IsUserAllowed(user, verb);

            if (allowed != 0)
                return (allowed > 0 ? true : false); // pos for allow, neg for deny
        }

        return false; // no applicable rule found, so return false.
    }

    /**
     * Returns null for null or empty input, leaving that list null in the rule; otherwise returns
     * a new array with each element trimmed.
     */
    private String[] TrimStrings(String[] strIn)
    {
        if ( strIn == null || strIn.length < 1 )
            return null;
        String[] strOut = new String[strIn.length];

        for ( int i = 0; i < strIn.length; i++ )
            strOut[i] = string.Trim(strIn[i]);

        return strOut;
    }

}
