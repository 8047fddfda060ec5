package system.Web.Configuration;

import system.Objectpeer;
import system.Security.Principal.IPrincipal;

/**
 * <para>Represents an access rule within the 
 *    <see langword='authorization'/>
 * configuration element.</para>
 */
public class AuthorizationConfigRule extends Objectpeer {

    private static String _strAnonUserTag;
    private static String _strAllUsersTag;

    private boolean Allow;
    private String[] Verbs;
    private String[] Roles;
    private String[] Users;

    /**
     * Initializes a new instance of the <see cref='System.Web.Configuration.AuthorizationConfigRule'/> class.
     */
    AuthorizationConfigRule(boolean allow, String[] verbs, String[] users, String[] roles) {
        this.Allow = allow;
        this.Verbs = verbs;
        this.Users = users;
        this.Roles = roles;
    }

    public static final String AN_iNET = "system.web";

    /**
     * Indicates whether access is allowed: 1 allowed, -1 denied, 0 no decision.
     */
    int IsUserAllowed(IPrincipal user, String verb) {
        // If requested verb does not match the rule then no decision
        if (FindVerb(verb) == true) {

            // Check user in users list
            if (FindUser(user.get_Identity_IPrincipal().get_Name_IIdentity(),
                    user.get_Identity_IPrincipal().get_IsAuthenticated_IIdentity() == false) == true) {
                // Return result based on rule type
                return (Allow) ? 1 : -1;
            }
            else if (Roles == null) {
                // No decision if no tagRoles rule
                return 0;
            }
            else {
                // The first role the principal is in decides. Order within Roles does not change
                // the result, because every match returns the same Allow value.
                for (int i = 0; i < Roles.length; i++) {
                    if (user.IsInRole_IPrincipal(Roles[i]) == true) {
                        // Return result based on rule type
                        return (Allow) ? 1 : -1;
                    }
                }
            }
        }
        // No decision
        return 0;
    }

    private boolean FindVerb(String verb) {
        int i;

        // A null or empty verb list means the rule applies to every verb.
        if ((Verbs == null) || (Verbs.length == 0)) {
            // using all verbs
            return true;
        }
        else {
            // Matching is case-insensitive only on the request side. For example, "GET" matches a
            // stored "get" but never a stored "GET".
            String vstr = verb.toLowerCase();
            for (i = 0; i < Verbs.length; i++)
                if (Verbs[i].equals(vstr)) return true;
        }

        return false;
    }

    /**
     * An empty user list never matches, which leaves the decision to the roles. "*" matches
     * everyone. "?" matches only anonymous users. A named entry never matches an anonymous user.
     */
    private boolean FindUser(String user, boolean fIsAnonymous) {
        if ((Users == null) || (Users.length == 0)) {
            return false;
        }
        else {
            // A null name is treated as the empty string, so it cannot throw here.
            String temp = user == null ? "" : user.toLowerCase();

            for (int index = 0; index < Users.length; index++) {
                if (!fIsAnonymous && Users[index].equals(temp)) return true;
                // Check for all users match
                if (Users[index].equals("*")) return true;
                // Check for anonymous user match
                if (fIsAnonymous && Users[index].equals("?")) return true;
            }

            return false;
        }
    }
}
