/*
 * Models a permission over OLE DB providers as a restricted or unrestricted state, a
 * blank-password flag and a list of provider names. set_Provider and FromXml split a
 * semicolon-separated provider string into providerList. Union, Intersect, IsSubsetOf and implies
 * work on that list, and Union and Intersect rebuild the joined string from it. ToXml writes the
 * list back out as child elements, while equals compares the joined string instead.
 */
package system.Data.OleDb;

import java.security.Permission;
import java.util.Vector;
import java.util.regex.Pattern;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.arrayList;
import system.Data.Common.DBDataPermission;
import system.NullReferenceException;
import system.string;
import system.Security.IPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

public final class OleDbPermission extends DBDataPermission {

	public final static String AN_iNET = "system.data";
	/**
	 * The joined provider string; set_Provider, Union and Intersect keep it alongside
	 * providerList, which holds its semicolon-separated pieces.
	 */
	public String oledb_provider;
	public Vector providerList = new Vector();

	public OleDbPermission() {
	}

	
	public OleDbPermission(PermissionState state) {
		super(state);
	}

	
	public OleDbPermission(PermissionState state, boolean allowBlankPassword) {
		super(state, allowBlankPassword);
	}

	
	public String get_Provider() {
		return oledb_provider;
	}

	public void set_Provider(String prov) {
		// A null argument is ignored and leaves the current provider in place; otherwise the
		// pieces of the new string are appended to providerList, so "A;B" adds "A" and then "B".
		if (prov == null) {
			return;
		}
		oledb_provider = prov;
		splitProvider();
	}

	
	public IPermission Copy() {
		OleDbPermission copy = new OleDbPermission(
				this.IsUnrestricted() ? PermissionState.Unrestricted
						: PermissionState.None, get_AllowBlankPassword());
		copy.oledb_provider = this.oledb_provider;
		// The Vector copy constructor gives the copy its own list, so later changes to either
		// permission's providers do not reach the other.
		copy.providerList = new Vector(this.providerList);
		return copy;
	}

	public void FromXml(SecurityElement elem) {
		if (elem == null) {
			throw new ArgumentNullException("elem");
		}
		String tag = elem.get_Tag();
		if ((!tag.equalsIgnoreCase("IPermission"))
				&& (!tag.equalsIgnoreCase("Permission"))) {
			throw new ArgumentException("elem");
		}

		String ver = elem.Attribute("version");
		// Only the exact string "1" passes; a missing version attribute arrives as null and is
		// rejected too.
		if (!"1".equals(ver)) {
			throw new ArgumentException(
					"Invalid Xml; can only parse elements of version one.");
		}

		String blankpwd = elem.Attribute("AllowBlankPassword");
		if (blankpwd != null) {
			// Boolean.parseBoolean gives true only for a case-insensitive "true"; any other text
			// turns blank passwords off.
			set_AllowBlankPassword(Boolean.parseBoolean(blankpwd));
		}
		arrayList children = elem.get_Children();
		int size = children.get_Count();
		String p = "";
		for (int i = 0; i < size; i++) {
			SecurityElement tmp = (SecurityElement) children.get_Item(i);
			String val = tmp.get_Tag();
			// Only the first child tagged keyword is examined, and the method returns after it
			// even when its name is not a provider name.
			if (val.equalsIgnoreCase("keyword")) {

				String nm = tmp.Attribute("name");
				if (nm == null) {
					throw new NullReferenceException(
							"Object reference not set to an instance of an object.");
				}
				if (nm.equalsIgnoreCase("provider")
						|| nm.equalsIgnoreCase("oledb_provider")) {
					arrayList lst = tmp.get_Children();
					int cnt = lst.get_Count();
					for (int j = 0; j < cnt; j++) {
						SecurityElement valuese = (SecurityElement) lst
								.get_Item(j);
						String vl = valuese.Attribute("value");
						p += vl;
						p += ";"; // the trailing separator is trimmed below
					}
					// For value children "A" and "B", p is "A;B;" here and becomes "A;B" once the
					// trailing separator is cut.
					p = p.substring(0, p.lastIndexOf(";"));
					set_Provider(p);
				}
				return;
			}
		}
		return;

	}

	public IPermission Intersect(IPermission target) {
		if (target == null) {
			throw new ArgumentNullException("target");
		}
		if (!(target instanceof OleDbPermission)) {
			throw new ArgumentException("target");
		}

		OleDbPermission result;

		OleDbPermission odp = (OleDbPermission) target;
		// The result is unrestricted only if both sides are, and it allows blank passwords only if
		// both do.
		boolean bln_unrestricted = this.IsUnrestricted()
				&& odp.IsUnrestricted();
		boolean bln_blankpwd = get_AllowBlankPassword()
				&& odp.get_AllowBlankPassword();

		if (bln_unrestricted) {
			result = new OleDbPermission(PermissionState.Unrestricted,
					bln_blankpwd);
		} else {
			result = new OleDbPermission(PermissionState.None, bln_blankpwd);
		}
		Vector vec = providerIntersect(this.providerList,
				odp.providerList);
		// providerIntersect returns null when no provider is shared, and the result then keeps an
		// empty list and a null provider string.
		if (vec != null) {
			result.providerList = vec;
			result.oledb_provider = string.Join(";", (String[]) vec.toArray(new String[0]));
		}
		return result;
	}

	public boolean IsSubsetOf(IPermission target) {
		if (target == null) {
			return false;
		}
		if (!(target instanceof OleDbPermission)) {
			return false;
		}

		OleDbPermission odp = (OleDbPermission) target;

		// An unrestricted permission is a subset only of another unrestricted one, and any
		// restricted permission is a subset of an unrestricted target.
		if (this.IsUnrestricted()) {
			return odp.IsUnrestricted();
		}
		if (odp.IsUnrestricted()) {
			return true;
		}
		int size = providerList.size();
		for (int i = 0; i < size; i++) {
			if (!odp.providerList.contains(providerList.elementAt(i))) {
				return false;
			}
		}
		// Every provider here must already appear in the target, and allowing blank passwords here
		// also requires the target to allow them.
		if (this.get_AllowBlankPassword()) {
			return odp.get_AllowBlankPassword();
		}
		return true;
	}

	public SecurityElement ToXml() {
		SecurityElement se = new SecurityElement("IPermission");

		this.addClassAttribute("System.Data.OleDb.OleDbPermission", "System.Data",
				se);
		if (this.get_AllowBlankPassword()) {
			se.AddAttribute("AllowBlankPassword", "True");
		} else {
			se.AddAttribute("AllowBlankPassword", "False");
		}
		// An unrestricted permission with no provider is written as the Unrestricted attribute
		// alone, with no provider children.
		if (this.IsUnrestricted()) {
			if (this.oledb_provider == null) {
				se.AddAttribute("Unrestricted", "true");
				return se;
			} else {
				addProviderElement(se);
			}
		}
		if (this.oledb_provider != null) {
			addProviderElement(se);
		}
		return se;
	}

	/**
	 * Walks providerList from the end, so the list [A, B] yields children for B and then A. Each
	 * provider adds an add element to se whose ConnectionString is "provider=" plus the name, and
	 * a value element under a single keyword element that is attached last.
	 */
	private void addProviderElement(SecurityElement se) {
		int size = providerList.size();
		SecurityElement keyword = new SecurityElement("keyword");
		keyword.AddAttribute("name", "provider");
		for (int i = size - 1; i >= 0; i--) {
			String prv = (String) providerList.elementAt(i);
			SecurityElement add = new SecurityElement("add");
			add.AddAttribute("ConnectionString",
					(new StringBuilder("provider=")).append(prv).toString());
			add.AddAttribute("KeyRestrictions", "");
			add.AddAttribute("KeyRestrictionBehavior", "PreventUsage");
			se.AddChild(add);

			SecurityElement v = new SecurityElement("value");
			v.AddAttribute("value", prv);
			keyword.AddChild(v);
		}
		se.AddChild(keyword);
	}

	
	public IPermission Union(IPermission target) {
		if (target == null) {
			throw new ArgumentNullException("target");
		}
		if (!(target instanceof OleDbPermission)) {
			throw new ArgumentException("target");
		}
		OleDbPermission result;

		OleDbPermission odp = (OleDbPermission) target;
		// Either side being unrestricted, or allowing blank passwords, carries over to the result.
		boolean bln_unrestricted = this.IsUnrestricted()
				|| odp.IsUnrestricted();
		boolean bln_blankpwd = get_AllowBlankPassword()
				|| odp.get_AllowBlankPassword();

		if (bln_unrestricted) {
			result = new OleDbPermission(PermissionState.Unrestricted,
					bln_blankpwd);
		} else {
			result = new OleDbPermission(PermissionState.None, bln_blankpwd);
		}
		// This permission's providers come first, followed by the target's providers that are not
		// already present. For example, [A, B] with [B, C] gives [A, B, C] and the provider string
		// "A;B;C".
		for (int i = 0; i < providerList.size(); i++) {
			if (!result.providerList.contains(providerList.elementAt(i))) {
				result.providerList.addElement(providerList.elementAt(i));
			}
		}
		for (int i = 0; i < odp.providerList.size(); i++) {
			if (!result.providerList.contains(odp.providerList.elementAt(i))) {
				result.providerList.addElement(odp.providerList.elementAt(i));
			}
		}
		if (result.providerList.size() > 0) {
			result.oledb_provider = string.Join(";", (String[]) result.providerList.toArray(new String[0]));
		}
		return result;
	}

	public String getActions() {
		return null;
	}

	public int hashCode() {
		// A constant hash keeps equal permissions hashing alike, because equals compares provider
		// strings and flags rather than identity.
		return 0;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof OleDbPermission)) {
			return false;
		}
		OleDbPermission odb = (OleDbPermission) obj;

		// Two unrestricted permissions are equal whatever their providers. Otherwise the joined
		// provider strings must match exactly, case-sensitively, and so must the blank-password
		// flags.
		if (this.IsUnrestricted()) {
			return odb.IsUnrestricted();
		}

		if (odb.IsUnrestricted()) {
			return false;
		}
		boolean sameProvider = (oledb_provider == null) ? odb.oledb_provider == null
				: oledb_provider.equals(odb.oledb_provider);
		return (sameProvider && (this
				.get_AllowBlankPassword() == odb.get_AllowBlankPassword()));

	}

	public boolean implies(Permission ps) {
		if (ps == null) {
			return false;
		}
		if (!(ps instanceof OleDbPermission)) {
			return false;
		}

		OleDbPermission odb = (OleDbPermission) ps;

		// This is IsSubsetOf seen from the other side: an unrestricted permission implies any
		// OleDbPermission, and a restricted one never implies an unrestricted ps.
		if (this.IsUnrestricted()) {
			return true;
		}

		if (odb.IsUnrestricted()) {
			return false;
		}
		// Every provider of ps must be listed here, and a ps that allows blank passwords needs
		// this permission to allow them as well.
		int size = odb.providerList.size();
		for (int j = 0; j < size; j++) {
			if (!providerList.contains(odb.providerList.elementAt(j))) {
				return false;
			}
		}
		if (odb.get_AllowBlankPassword()) {
			return this.get_AllowBlankPassword();
		}
		return true;
	}

	/**
	 * Collects the elements found in both vectors by scanning each vector in turn, and returns
	 * null rather than an empty vector when nothing is shared.
	 */
	private Vector providerIntersect(Vector first, Vector second) {

		Vector comvec = new Vector();
		Pattern.compile(";");
		int size1 = first.size();
		int size2 = second.size();
		for (int i = 0; i < size2; i++) {
			Object obj = second.elementAt(i);
			if (first.contains(obj))
				comvec.addElement(obj);
		}
		for (int j = 0; j < size1; j++) {
			Object obj = first.elementAt(j);
			if (second.contains(obj))
				comvec.addElement(obj);
		}

		return comvec.size() > 0 ? comvec : null;

	}

	private void splitProvider() {
		// Pattern.split drops trailing empty strings, so "A;B;" yields two pieces, while "A;;B"
		// keeps an empty middle piece.
		Pattern ptn = Pattern.compile(";");
		String[] lst = ptn.split(this.oledb_provider);
		int size = lst.length;
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				providerList.add(lst[i]);
			}
		}
	}

}
