/*
 * Models an identity permission holding one SecurityZone, where NoZone acts as the empty
 * permission. Constructors and set_SecurityZone bound the zone through verifyZone. Intersect,
 * Union and IsSubsetOf compare zones by value__, and ToXml and FromXml round-trip the zone as a
 * Zone attribute that is omitted for NoZone.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Security.SecurityZone;
import system.Type;

public final class ZoneIdentityPermission extends CodeAccessPermission {

	public static final String AN_iNET = "mscorlib";

	public SecurityZone s_zone;

	public ZoneIdentityPermission() {
		super("ZoneIdentityPermission");
		s_zone = SecurityZone.NoZone;
	}

	/**
	 * Any state other than Unrestricted, None included, yields NoZone without a verifyZone check.
	 */
	public ZoneIdentityPermission(PermissionState state) {
		super("ZoneIdentityPermission");
		if (state == null)
			throw new ArgumentNullException("state");
		else if (state.value__ == PermissionState.Unrestricted.value__)
			throw new ArgumentException(
					"Can not use Unrestricted PermissionState.");
		else
			s_zone = SecurityZone.NoZone;
	}

	public ZoneIdentityPermission(SecurityZone zone) {
		super("ZoneIdentityPermission");
		verifyZone(zone);
		s_zone = zone;
	}

	public SecurityZone get_SecurityZone() {
		return s_zone;
	}

	public void set_SecurityZone(SecurityZone value) {
		verifyZone(value);
		s_zone = value;
	}

	public IPermission Copy() {
		// A null s_zone copies as the None state.
		if (s_zone == null)
			return new ZoneIdentityPermission(PermissionState.None);
		else
			return new ZoneIdentityPermission(s_zone);
	}

	public void FromXml(SecurityElement esd) {
		if (esd == null)
			s_zone = null;
		validElement(esd, this);
		String z = esd.Attribute("Zone");
		// A missing Zone attribute gives NoZone.
		s_zone = z == null ? SecurityZone.NoZone : (SecurityZone) system.Enum.Parse(Type
				.GetType("System.Security.SecurityZone,mscorlib", null), z);
	}

	/**
	 * The result is non-empty only when both zones match and neither is NoZone; MyComputer with
	 * MyComputer returns a copy, while MyComputer with Untrusted returns null.
	 */
	public IPermission Intersect(IPermission target) {
		if ((target) == null)
			return null;
		else {
			if (!verifyType(target))
				throw new ArgumentException("Wrong type.");
			ZoneIdentityPermission targetPerm = (ZoneIdentityPermission) (target);
			if (targetPerm.s_zone.value__ != SecurityZone.NoZone.value__
					&& s_zone.value__ != SecurityZone.NoZone.value__)
				if (s_zone.value__ == targetPerm.s_zone.value__)
					return Copy();
				else
					return null;
			else
				return null;
		}
	}

	/**
	 * NoZone is a subset of every target, including null; any other zone is a subset only of a
	 * target with the same value__.
	 */
	public boolean IsSubsetOf(IPermission target) {
		if ((target) == null)
			return s_zone.value__ == SecurityZone.NoZone.value__;
		else {
			if (!verifyType(target))
				throw new ArgumentException("Wrong type.");
			ZoneIdentityPermission targetPerm = (ZoneIdentityPermission) (target);
			return s_zone.value__ == targetPerm.s_zone.value__
					|| s_zone.value__ == SecurityZone.NoZone.value__;
		}
	}

	public String ToString() {
		return ToXml().ToString();
	}

	public SecurityElement ToXml() {
		SecurityElement root = new SecurityElement("IPermission");
		addClassAttribute(
				"System.Security.Permissions.ZoneIdentityPermission",
				AN_iNET, root);
		// Omitting Zone for NoZone matches FromXml, which reads a missing attribute back as
		// NoZone.
		if (s_zone.value__ != SecurityZone.NoZone.value__)
			root.AddAttribute("Zone", s_zone.ToString());
		return root;
	}

	/**
	 * Equal zones or a NoZone target return a copy of this; a differing real target is returned as
	 * a copy only when this is NoZone, so MyComputer with Untrusted yields null.
	 */
	public IPermission Union(IPermission target) {
		if ((target) == null)
			return Copy();
		if (!verifyType(target))
			throw new ArgumentException("Wrong type.");
		ZoneIdentityPermission targetPerm = (ZoneIdentityPermission) (target);
		if (targetPerm.s_zone.value__ != s_zone.value__
				&& targetPerm.s_zone.value__ != SecurityZone.NoZone.value__)
			if (s_zone.value__ == SecurityZone.NoZone.value__)
				return (targetPerm.Copy());
			else
				return null;
		else
			return Copy();
	}

	/**
	 * Relies on value__ ordering: NoZone is the lowest accepted value, Untrusted the highest, and
	 * anything outside throws.
	 */
	private static void verifyZone(SecurityZone zone) {
		if (zone.value__ < SecurityZone.NoZone.value__
				|| zone.value__ > SecurityZone.Untrusted.value__)
			throw new ArgumentException("Illegal zone value.");
	}

	/**
	 * Tests whether this ZoneIdentityPermission and the given object have the
	 * same zone.
	 *
	 * @param obj
	 */
	@Override
	public boolean equals(Object obj){
		if(obj == null)
			return false;
		if(!(obj instanceof ZoneIdentityPermission))
			return false;
		SecurityZone thiszone = get_SecurityZone();
		SecurityZone permzone = ((ZoneIdentityPermission) obj).get_SecurityZone();
		// A null zone on either side throws NullPointerException here, which the catch turns into
		// false.
		try{
			return thiszone.value__ == permzone.value__;
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * A null perm is implied only by NoZone; MyComputer implies every ZoneIdentityPermission, and
	 * other zones imply only the same value__.
	 */
	public boolean implies(Permission perm){
		if(perm == null)
			return s_zone.value__ == SecurityZone.NoZone.value__;
		if(!(perm instanceof ZoneIdentityPermission))
			return false;
		ZoneIdentityPermission zp = (ZoneIdentityPermission) perm;
		if(s_zone.value__ == SecurityZone.MyComputer.value__)
			return true;
		return s_zone.value__ == zp.s_zone.value__;
	}

	public String getActions(){
		return null;
	}

	/*
	 * Fake implementation of hashCode
	 */
	@Override
	public int hashCode(){
		// A constant value stays consistent with equals, though every instance hashes alike.
		return 0;
	}
}
