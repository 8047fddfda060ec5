package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Security.Util.URLString;

/**
 * Mirrors .NET's 'UrlIdentityPermission' class.
 */
public final class UrlIdentityPermission extends CodeAccessPermission {

	/**
	 * Assembly name written into the class attribute by ToXml.
	 */
	public static final String AN_iNET = "mscorlib";
	/**
	 * A null URL is the empty identity: it is a subset of anything, intersects to null and is left
	 * out of the XML.
	 */
	public URLString s_url;

	/**
	 * Initializes a new instance of the UrlIdentityPermission class without a
	 * Url.
	 * 
	 */
	public UrlIdentityPermission() {
		super("UrlIdentityPermission");
	}

	/**
	 * Initializes a new instance of the UrlIdentityPermission class with the
	 * specified permission state.
	 * 
	 * @param state
	 */
	public UrlIdentityPermission(PermissionState state) {
		super("UrlIdentityPermission");
		// An identity permission cannot be unrestricted, so only None is accepted, and it leaves
		// the URL null.
		if (state == null)
			throw new ArgumentNullException("state");
		else if (state.value__ == PermissionState.Unrestricted.value__)
			throw new ArgumentException("Unrestricted IdentityPermission");
		else if (state == PermissionState.None)
			s_url = null;
		else
			throw new ArgumentException("Invalid PermissionState");
	}

	/**
	 * Initializes a new instance of the UrlIdentityPermission class with the
	 * specified Url.
	 * 
	 * @param site
	 */
	public UrlIdentityPermission(String site) {
		super("UrlIdentityPermission");
		if (site == null)
			throw new ArgumentNullException("site");
		else
			s_url = new URLString(site);
	}

	/**
	 * Initializes a new instance of the UrlIdentityPermission class with the
	 * specified Url.
	 * 
	 * @param value
	 */
	private UrlIdentityPermission(URLString value) {
		super("UrlIdentityPermission");
		s_url = value;
	}

	/**
	 * Gets or sets the Url.
	 * 
	 */
	public String get_Url() {
		return s_url == null ? null : s_url.ToString();
	}

	/**
	 * Gets or sets the Url.
	 * 
	 * @param value
	 */
	public void set_Url(String value) {
		s_url = new URLString(value);

	}

	/**
	 * Makes a copy of the UrlIdentityPermission.
	 * 
	 */
	public IPermission Copy() {
		// The new instance holds the same URLString reference as this one.
		return new UrlIdentityPermission(s_url);
	}

	/**
	 * Reconstructs the state of the UrlIdentityPermission from the given XML
	 * encoding.
	 * 
	 * @param esd
	 */
	public void FromXml(SecurityElement esd) {
		validElement(esd, this);
		String s = esd.Attribute("Url");
		// A missing Url attribute restores the null, empty state, matching what ToXml leaves out.
		s_url = (s == null ? null : new URLString(s));
	}

	/**
	 * Creates an IPermission that represents the intersection of the
	 * UrlIdentityPermission with the specified IPermission.
	 * 
	 * @param target
	 */
	public IPermission Intersect(IPermission target) {
		// If either side has no URL, the intersection is empty, and empty is returned as null.
		if ((target) == null || (s_url == null))
			return null;
		else {
			if (!verifyType(target))
				throw new ArgumentException("Wrong type.");
			UrlIdentityPermission targetPerm = (UrlIdentityPermission) (target);
			if (targetPerm.s_url == null)
				return null;
			URLString unionURL = s_url.Intersect(targetPerm.s_url);
			// Disjoint URLs give no common identity, so null is returned rather than an empty
			// permission.
			if (unionURL == null)
				return null;
			return new UrlIdentityPermission(unionURL);
		}
	}

	/**
	 * Determines whether the current UrlIdentityPermission is a subset of the
	 * specified IPermission. Returns true if it is a subset. False otherwise.
	 * 
	 * @param target
	 */
	public boolean IsSubsetOf(IPermission target) {
		// A null target behaves like an empty permission, so only an empty permission is a subset
		// of it.
		if ((target) == null)
			return s_url == null;
		else {
			if (!verifyType(target))
				throw new ArgumentException("Wrong type.");
			UrlIdentityPermission targetPerm = (UrlIdentityPermission) (target);
			// An empty permission is a subset of any target that has a URL.
			if (targetPerm.s_url != null)
				return s_url == null ? true
						: s_url.IsSubsetOf(targetPerm.s_url);
			else
				return s_url == null;
		}
	}

	/**
	 * Converts the current UrlIdentityPermission to a string, its XML
	 * encoding.
	 * 
	 */
	public String ToString() {
		return ToXml().ToString();
	}

	/**
	 * Creates an XML encoding of the UrlIdentityPermission and its current
	 * state.
	 * 
	 */
	public SecurityElement ToXml() {
		SecurityElement root = new SecurityElement("IPermission");
		addClassAttribute(
				"System.Security.Permissions.UrlIdentityPermission", AN_iNET,
				root);
		if (s_url != null)
			root.AddAttribute("Url", s_url.ToString());
		return root;
	}

	/**
	 * Creates an IPermission that represents the union of the
	 * UrlIdentityPermission with the specified IPermission.
	 * 
	 * @param target
	 */
	public IPermission Union(IPermission target) {
		if ((target) == null)
			return Copy();
		if (!verifyType(target))
			throw new ArgumentException("Wrong type.");
		UrlIdentityPermission targetPerm = (UrlIdentityPermission) (target);
		// One URL can't stand for two unrelated ones, so the result is the wider URL when one
		// contains the other, and null otherwise. Two empty permissions also give null.
		if (targetPerm.s_url != null)
			if (s_url != null)
				if (s_url.IsSubsetOf(targetPerm.s_url))
					return new UrlIdentityPermission(targetPerm.s_url);
				else if (targetPerm.s_url.IsSubsetOf(s_url))
					return new UrlIdentityPermission(s_url);
				else
					return null;
			else
				return new UrlIdentityPermission(targetPerm.s_url);
		else
			return s_url == null ? null : new UrlIdentityPermission(s_url);
	}

	@Override
	public boolean equals(Object obj){
		if(obj == null)
			return false;
		if(!(obj instanceof UrlIdentityPermission))
			return false;
		UrlIdentityPermission urlperm = (UrlIdentityPermission) obj;
		return this.get_Url() == null ? urlperm.get_Url() == null : this.get_Url().equals(urlperm.get_Url());
	}

	public boolean implies(Permission perm){
		if(perm == null)
			return false;
		if(!(perm instanceof UrlIdentityPermission))
			return false;
		UrlIdentityPermission urlperm = (UrlIdentityPermission) perm;
		return urlperm.get_Url() == null || (this.get_Url() != null && urlperm.get_Url().startsWith(this.get_Url()));
	}

	public String getActions(){
		return null;
	}

	/*
	 * Fake implementation of hashCode
	 */
	@Override
	public int hashCode(){
		return 0;
	}
}
