/*
 * Abstract base for a node in a policy tree: it pairs a membership condition with a policy
 * statement and holds child groups, while subclasses supply merge logic, copying and evidence
 * resolution. A group is built either from objects, which are copied in, or from XML through
 * FromXml. FromXml stores the element, reads the name and description, clears the cached
 * condition, policy and children, and then hands the element to ParseXml. Getters, Equals,
 * GetHashCode and ToXml check for cleared fields and call the parse helpers before use, so they
 * rely on s_element being set whenever those fields are null after loading. ToXml writes the same
 * fields back into a CodeGroup element and recurses into the children.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Security.NamedPermissionSet;
import system.Security.PermissionSet;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.SecurityElement;
import system.Security.SecurityZone;
import system.Security.Util.INetConfig;
import system.Type;
import system.Version;
import system.string;

public abstract class CodeGroup extends Objectpeer {
    
    public static final String AN_iNET = "mscorlib";
    
    public String s_name;
    
    /**
     * When set, get_PermissionSetName reports this name ahead of any policy lookup.
     */
    public String s_psName;
    
    public String s_desrib;
    
    public IList s_children;

    public PolicyLevel s_level;

    /**
     * Permission set read from a PermissionSet child element. parsePolicy wraps it into s_policy,
     * and ToXml writes it out in preference to the policy's set.
     */
    public PermissionSet s_perms;

    public PolicyStatement s_policy;

    /**
     * Source element from FromXml or CreateXml; when it is present, null cached fields may be
     * filled by parsing.
     */
    public SecurityElement s_element;

    public IMembershipCondition s_membershipCondition;

    /**
     * Subclasses that use this constructor start with an empty child list and no condition or
     * policy.
     */
    protected CodeGroup() {
        s_children = new arrayList();
    }

    public CodeGroup(IMembershipCondition membershipCondition,
            PolicyStatement policy) {
        if (membershipCondition == null)
            throw new ArgumentNullException("membershipCondition");

        // Stores the results of Copy rather than the caller's objects. A null policy is allowed,
        // but a null condition is rejected above.
        this.s_policy = policy == null ? null : policy.Copy();
        this.s_membershipCondition = membershipCondition
                .Copy_IMembershipCondition();
        this.s_children = new arrayList();
        this.s_desrib = null;
        this.s_name = null;
    }

    public String get_AttributeString() {
        if (s_policy == null && s_element != null) {
            parsePolicy();
        }
        return s_policy == null ? null : s_policy.get_AttributeString();
    }

    /**
     * Calls parseChildren when FromXml has cleared the list, then returns the field as it stands.
     */
    public IList get_Children() {
        IList temp = null;
        if (s_children == null)
            parseChildren();
        return s_children;
    }

    public void set_Children(IList value) {
        if (value == null)
            throw new ArgumentNullException("Children");
        // Every element is checked before assignment, so a list with one non-CodeGroup leaves the
        // current children unchanged; the accepted list itself is stored, not a copy.
        IEnumerator ienum = value.GetEnumerator_IEnumerable();
        while (ienum.MoveNext_IEnumerator()) {
            Object obj = ienum.get_Current_IEnumerator();
            if (!(obj instanceof CodeGroup)) {
                throw new ArgumentException(
                        "CodeGroup children must be CodeGroups.");
            }
        }
        this.s_children = value;
    }

    public String get_Description() {
        return s_desrib;
    }

    public void set_Description(String value) {
        s_desrib = value;
    }

    public abstract String get_MergeLogic();

    public String get_Name() {
        return s_name;
    }

    public void set_Name(String value) {
        s_name = value;
    }

    /**
     * Lookup order: an explicit s_psName first, then the name of the policy's permission set if
     * that set is a NamedPermissionSet; any other set, or no policy, gives null.
     */
    public String get_PermissionSetName() {
        if (s_psName != null) {
            return s_psName;
        }
        if (s_policy == null && s_element != null) {
            parsePolicy();
        }
        if (s_policy == null)
            return null;

        NamedPermissionSet np = (s_policy.get_PermissionSet() instanceof NamedPermissionSet ? (NamedPermissionSet) s_policy
                .get_PermissionSet()
                : null);
        return np == null ? null : np.get_Name();
    }

    /**
     * Hands out a copy, so callers cannot alter the stored statement through the result.
     */
    public PolicyStatement get_PolicyStatement() {
        if (s_policy == null) {
            parsePolicy();
        }
        if (this.s_policy == null) {
            return null;
        }
        return this.s_policy.Copy();
    }

    public void set_PolicyStatement(PolicyStatement value) {
        if (value != null) {
            s_policy = value.Copy();
        } else {
            s_policy = null;
        }
    }

    public IMembershipCondition get_MembershipCondition() {
        return this.s_membershipCondition;
    }

    public void set_MembershipCondition(IMembershipCondition value) {
        if (value == null) {
            throw new ArgumentNullException("MembershipCondition");
        }
        this.s_membershipCondition = value.Copy_IMembershipCondition();
    }

    /**
     * Adds group.Copy() rather than the argument, so later changes to the argument are not stored
     * in this tree; a null group fails at that call.
     */
    public void AddChild(CodeGroup group) {
        this.s_children.Add_IList(group.Copy());
    }

    public abstract CodeGroup Copy();

    /**
     * Lets subclasses record the source element and level without the field resets that FromXml
     * performs.
     */
    protected void CreateXml(SecurityElement element, PolicyLevel level) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        this.s_element = element;
        s_level = level;
    }

    public boolean Equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof CodeGroup) {
            CodeGroup cg = (CodeGroup) o;
            // Requires the same runtime type, name and description, each compared with
            // string.Equals. Only then are the membership conditions compared, and two null
            // conditions count as equal.
            if (!(cg.GetType().equals(this.GetType()) && string.Equals(this.s_name,
                    cg.s_name)) || !string.Equals(this.s_desrib, cg.s_desrib)) {
                return false;
            }

            if (s_membershipCondition == null && s_element != null)
                parseMembershipCondition(false);

            if (cg.s_membershipCondition == null && cg.s_element != null)
                cg.parseMembershipCondition(false);

            if (cg.s_membershipCondition == null)
                return (this.s_membershipCondition == null);
            return cg.s_membershipCondition.Equals_IMembershipCondition(this.s_membershipCondition);
        } else {
            return false;
        }
    }

    /**
     * With compareChildren false this is Equals(Object). With true, the result depends only on the
     * child lists: they must have the same count, and each pair by position must be equal under
     * Equals(Object). For example, [A, B] against [A, C] gives false at index 1, and [A, B]
     * against [B, A] also gives false because order matters.
     */
    public boolean Equals(CodeGroup cg, boolean compareChildren) {
        if (cg == null) {
            return false;
        } else if (compareChildren) {
            if (this.s_children == null)
                parseChildren();

            if (cg.s_children == null)
                cg.parseChildren();

            if (this.s_children.get_Count_ICollection() != cg.s_children
                    .get_Count_ICollection()) {
                return false;
            }

            int size = this.s_children.get_Count_ICollection();
            for (int i = 0; i < size; i++) {
                if (!((CodeGroup) this.s_children.get_Item_IList(i))
                        .Equals(cg.s_children.get_Item_IList(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return Equals(cg);
        }

    }

    public void FromXml(SecurityElement e) {
        FromXml(e, null);
    }

    public void FromXml(SecurityElement e, PolicyLevel level) {
        if (e == null) {
            throw new ArgumentNullException("SecurityElement");
        } else {
            // Locked so that the resets and ParseXml run as one step with respect to RemoveChild's
            // locked section. Fields are cleared first so that values from an earlier load cannot
            // survive.
            synchronized (this) {
                s_element = e;
                s_desrib = e.Attribute("Description");
                s_level = level;
                s_name = e.Attribute("Name");
                s_policy = null;
                s_children = null;
                s_membershipCondition = null;
                ParseXml(e, level);
            }
        }
    }

    /**
     * Sum of the name's hash and the hash of the condition's ToString, each taken as 0 when
     * absent; for example, name "A" (hash 65) with no condition gives 65. Int addition wraps on
     * overflow. The type's hash is used only when both are null.
     */
    public int GetHashCode() {
        int n = 0;
        int m = 0;

        if (s_element != null && s_membershipCondition == null)
            parseMembershipCondition(false);

        if (s_name == null && s_membershipCondition == null) {
            return GetType().GetHashCode();
        }
        if(s_name != null) n = s_name.hashCode();
        
        if(s_membershipCondition != null) 
            m = s_membershipCondition.ToString_IMembershipCondition().hashCode();

        return (n + m);
    }

    /**
     * A null group is ignored. Only the first entry found by IndexOf is removed, and a group that
     * is not present leaves the list unchanged.
     */
    public void RemoveChild(CodeGroup group) {
        if (group == null)
            return;
        if (s_children == null)
            parseChildren();

        synchronized (this) {
            int pos = s_children.IndexOf_IList(group);

            if (pos != -1) {
                s_children.RemoveAt_IList(pos);
            }
        }
    }

    public abstract PolicyStatement Resolve(Evidence evidence);

    public abstract CodeGroup ResolveMatchingCodeGroups(Evidence evidence);

    /**
     * Fills any cleared fields from s_element first, so a group loaded from XML writes out its
     * parsed state.
     */
    public SecurityElement ToXml() {
        if (s_element != null && s_membershipCondition == null)
            parseMembershipCondition(false);

        if (s_element != null && s_children == null)
            parseChildren();

        if (s_element != null && s_policy == null)
            parsePolicy();

        SecurityElement sec = new SecurityElement("CodeGroup");
        String classInfo = getClass().getName() + ", " + AN_iNET + ", "
                + "Version=" + INetConfig.getVerisonFromPolicy() + ", "
                + "Culture=" + INetConfig.getCulture() + ", "
                + "PublicKeyToken=" + INetConfig.getPublicKeyToken();
        sec.AddAttribute("class", classInfo);
        sec.AddAttribute("version", "1");

        if (s_name != null)
            sec.AddAttribute("Name", s_name);

        if (s_desrib != null)
            sec.AddAttribute("Description", s_desrib);

        if (s_membershipCondition != null) {
            sec.AddChild(s_membershipCondition.ToXml_ISecurityEncodable());
        }

        // Permission output: s_perms, when present, is written as a full child element. Otherwise
        // a named policy set is written only as a PermissionSetName attribute, and an unnamed set
        // is written as a child element.
        NamedPermissionSet ps = null;

        if (s_perms == null) {
            if (s_policy != null) {
                PermissionSet tmp = s_policy.get_PermissionSet();
                if (tmp instanceof NamedPermissionSet) {
                    ps = (NamedPermissionSet) tmp;
                    sec.AddAttribute("PermissionSetName", ps.get_Name());
                } else if (tmp != null) {
                    sec.AddChild(tmp.ToXml());
                }
            }
        } else {
            // InterParseXml assigns s_perms a NamedPermissionSet, which this cast expects; any
            // other PermissionSet subtype here throws ClassCastException.
            ps = (NamedPermissionSet) s_perms;
            sec.AddChild(ps.ToXml());
        }

        // Entries in the child list that are not CodeGroups are skipped; each child writes its own
        // subtree.
        if (s_children != null) {
            IEnumerator ienum = s_children.GetEnumerator_IEnumerable();
            while (ienum.MoveNext_IEnumerator()) {
                Object obj = ienum.get_Current_IEnumerator();
                if (obj instanceof CodeGroup) {
                    sec.AddChild(((CodeGroup) obj).ToXml());
                }
            }
        }

        return sec;
    }

    /**
     * The level does not affect the output.
     */
    public SecurityElement ToXml(PolicyLevel level) {
        return ToXml();
    }
    
    
    /**
     * Hook that FromXml runs after the fields are reset; subclasses may override it to read their
     * own XML.
     */
    protected void ParseXml(SecurityElement e, PolicyLevel level) {
        InterFromXml(e);
    }

    /**
     * Walks the element's direct children and matches tags case-insensitively.
     * IMembershipCondition sets s_membershipCondition and PermissionSet sets s_perms, and a later
     * element with the same tag replaces an earlier one.
     */
    protected final void InterParseXml(SecurityElement e) {
        if (e == null) {
            throw new ArgumentNullException("SecurityElement");
        }

        arrayList lst = e.get_Children();
        
        int size = lst.get_Count();
        for(int i = 0; i < size; i++) {
            Object obj = lst.get_Item(i);
            // Only items whose class is exactly SecurityElement are handled, and subclasses are
            // skipped; the Class object is looked up once and cached in securityElementClass.
            if(obj.getClass().equals(securityElementClass != null ? securityElementClass : (securityElementClass = classForName("system.Security.SecurityElement")))) {
                SecurityElement se = (SecurityElement) obj;
                String tag = se.get_Tag();
                
                if(tag.equalsIgnoreCase("IMembershipCondition")) {
                    // Reduces the class attribute to a bare lowercase type name:
                    // "System.Security.Policy.ZoneMembershipCondition, mscorlib" is cut at the
                    // first comma and then after the last dot, giving "zonemembershipcondition".
                    String mbtype = se.Attribute("class").toLowerCase();
                    
                    if(mbtype.indexOf(",") != -1) {
                        mbtype = mbtype.substring(0, mbtype.indexOf(","));
                    }
                    
                    if(mbtype.lastIndexOf(".") != -1) {
                        mbtype = mbtype.substring(mbtype.lastIndexOf(".") + 1);
                    }
                    
                    s_membershipCondition = resolveMembershipConditions(se, mbtype);
                } else if(tag.equalsIgnoreCase("PermissionSet")) {
                    NamedPermissionSet nps = new NamedPermissionSet();
                    nps.FromXml(se);
                    s_perms = nps;
                } else if(tag.equalsIgnoreCase("CodeGroup")) {
                    
                } 
            } 
        }
    }
    
    /**
     * Maps a bare type name, case-insensitively, to a new condition and reads only the attributes
     * that condition needs; an unrecognised name returns null.
     */
    private IMembershipCondition resolveMembershipConditions(SecurityElement orig, String classname) {
        if(classname.equalsIgnoreCase("AllMembershipCondition")) {
            return new AllMembershipCondition();
        } else if(classname.equalsIgnoreCase("ApplicationDirectoryMembershipCondition")) {
            return new ApplicationDirectoryMembershipCondition();
        } else if(classname.equalsIgnoreCase("HashMembershipCondition")) {
            return new HashMembershipCondition();
        } else if(classname.equalsIgnoreCase("PublisherMembershipCondition")) {
            return new PublisherMembershipCondition();
        } else if(classname.equalsIgnoreCase("SiteMembershipCondition")) {
            String site = orig.Attribute("Site");
            return new SiteMembershipCondition(site);
        } else if(classname.equalsIgnoreCase("StrongNameMembershipCondition")) {
            // The key blob is the bytes of the token attribute's text in the platform default
            // charset.
            byte[] bytes = orig.Attribute("PublicKeyToken").getBytes();
            StrongNamePublicKeyBlob pk = new StrongNamePublicKeyBlob(bytes);
            String name = orig.Attribute("Name");
            Version version = new Version(orig.Attribute("Version"));
            return new StrongNameMembershipCondition(pk, name, version);
        } else if(classname.equalsIgnoreCase("UrlMembershipCondition")) {
            String url = orig.Attribute("Url");
            return new UrlMembershipCondition(url);
        } else if(classname.equalsIgnoreCase("ZoneMembershipCondition")) {
            // The Zone attribute text is parsed into a SecurityZone value through the enum type
            // named by its assembly-qualified name.
            SecurityZone sz = (SecurityZone) system.Enum.Parse(Type.GetType("System.Security.SecurityZone,mscorlib", null), orig.Attribute("Zone"));
            return new ZoneMembershipCondition(sz);
        }
        
        return null;
    }
    
    /**
     * Cache for the SecurityElement Class, filled on first use by InterParseXml.
     */
    static Class securityElementClass;

    private void parseChildren() {
        
    }

    /**
     * The statement grants the permission set the policy level named for this group.
     */
    private void parsePolicy() {
        // Builds a statement only when a permission set was read from XML; otherwise s_policy
        // stays null and callers see no policy.
        if (s_perms != null)
            s_policy = new PolicyStatement(s_perms);
    }

    private void parseMembershipCondition(boolean isSafeLoad) {

    }
 
    
    protected final void InterFromXml(SecurityElement e) {
        
    }
    
    
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
	 * throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The class was supposed to exist, but it doesn't
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
