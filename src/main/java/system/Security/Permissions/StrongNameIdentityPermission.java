/*
 * Models an identity permission made of a public key blob, a name and a version, and converts it
 * to and from an XML element. IsSubsetOf holds the core rule: a permission with a key is a subset
 * only of one with an equal key, name and version. Intersect and Union therefore return a copy of
 * one side when the two match, and null otherwise. The equals and implies methods repeat the same
 * rule for the java.security side.
 */
package system.Security.Permissions;

import java.security.Permission;
import java.util.Objects;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Security.Util.Hex;
import system.Version;

public final class StrongNameIdentityPermission extends CodeAccessPermission {

    public static final String AN_iNET = "mscorlib";
    /**
     * The key is null after the default and None constructors, and after FromXml reads an element
     * with no PublicKeyBlob attribute; the three-argument constructor and set_PublicKey refuse
     * null.
     */
    public StrongNamePublicKeyBlob s_pkBlob;
    public String s_name;
    public Version s_version;

	@Override
	public String getActions() {
		return null;
	}

	/*#region [Method(s)] Constructor(s) ...*/
	public StrongNameIdentityPermission() {
		super("StrongNameIdentityPermission");

		this.s_pkBlob = null;
		this.s_name = "";
		this.s_version = new Version();
	}
	public StrongNameIdentityPermission(PermissionState state) {
	    super("StrongNameIdentityPermission");
	    
        // Only None is accepted and gives the empty state; Unrestricted and any other value throw.
        if (state.value__ == PermissionState.Unrestricted.value__)
            throw new ArgumentException ("Unrestricted IdentityPermission");
        else if (state.value__ == PermissionState.None.value__) {
            s_pkBlob = null;
            s_name = "";
            s_version  = new  Version ();
        }
        else
            throw new ArgumentException("Invalid PermissionState");
	}
	public StrongNameIdentityPermission(StrongNamePublicKeyBlob blob, String name, Version version)
	{
		super("StrongNameIdentityPermission");
		
        // Only the key is checked; name and version may be null, and ToXml then leaves those
        // attributes out.
        if (blob == null)
            throw new ArgumentNullException("blob");

        this.s_name = name;
        this.s_version = version;
        this.s_pkBlob = blob;
	}
	/*#endregion [Method(s)] Constructor(s)*/

	/*#region [Property(ies)] ...*/
	public String get_Name()
	{   
        return this.s_name;
	}//end M:get_Name
	public void set_Name(String value)
    {
        this.s_name = value;
    }//end M:set_Name
    
    public StrongNamePublicKeyBlob get_PublicKey()
    {
        return this.s_pkBlob;
    }//end M:get_PublicKey
    public void set_PublicKey(StrongNamePublicKeyBlob value)
    {
        if (value == null)
            throw new ArgumentNullException("PublicKey");
        
        this.s_pkBlob = value;
    }//end M:set_PublicKey
    
    public Version get_Version()
    {
        return this.s_version;
    }//end M:get_Version
    public void set_Version(Version value)
    {
        this.s_version = value;
    }//end M:set_Version
	/*#endregion [Property(ies)]*/
    
	/*#region [Method(s)] ...*/
    @Override public IPermission Copy()
    {
        // The copy is built with the default constructor and then takes this instance's three
        // references, so it shares the same blob and Version objects rather than duplicating them.
        StrongNameIdentityPermission copy = new StrongNameIdentityPermission();
        copy.s_pkBlob = this.s_pkBlob;
        copy.s_name = this.s_name;
        copy.s_version = this.s_version;
        return copy;
    }//end M:Copy
    
    @Override public void FromXml(SecurityElement esd)
    {
        validElement(esd, this);

        // A missing attribute sets its field to null and replaces any earlier value; the key
        // attribute holds hex text, which is decoded into the blob's bytes.
        String blob = esd.Attribute("PublicKeyBlob");
        this.s_pkBlob = (blob == null ? null : new StrongNamePublicKeyBlob(Hex.DecodeHexString(blob)));
        String name = esd.Attribute("Name");
        this.s_name = (name == null ? null : name);
        String version = esd.Attribute("Version");
        this.s_version = (version == null ? null : new Version(version));
    }//end M:FromXml

    @Override public IPermission Intersect(IPermission target)
    {
        IPermission permission;

        // A keyless current permission gives null. Otherwise both subset tests can pass only when
        // key, name and version all match, so the result is then a copy of the target, and any
        // difference gives null.
        if (target == null || this.s_pkBlob == null)
            permission = null;
        else
        {
            if (!verifyType(target))
                throw new ArgumentException("Wrong type");

            StrongNameIdentityPermission computeThis = (StrongNameIdentityPermission)target;
            if (computeThis.IsSubsetOf(this))
                permission = computeThis.Copy();
            else if (this.IsSubsetOf(computeThis))
                permission =  this.Copy();
            else
                permission = null;
        }

        return permission;
    }//end M:Intersect(m)

    @Override public boolean IsSubsetOf(IPermission target)
    {
        boolean isSubset;

        // A null target counts as a superset only when this has no key, and a keyless target is
        // never a superset. Otherwise key, name and version must all match under Objects.equals,
        // so the same key and name with two different versions give false.
        if (target == null)
            isSubset = this.s_pkBlob == null;
        else if (verifyType(target))
        {
            if (((StrongNameIdentityPermission) target).s_pkBlob == null)
            {
                isSubset = false;
            }
            else
            {
                if (Objects.equals(this.s_pkBlob, ((StrongNameIdentityPermission) target).s_pkBlob))
                {
                    isSubset = (Objects.equals(this.s_name, ((StrongNameIdentityPermission) target).s_name)) &&
                            Objects.equals(this.s_version, ((StrongNameIdentityPermission) target).s_version);
                }
                else
                {
                    isSubset = false;
                }
            }
        }
        else
            throw new ArgumentException("Wrong type");
       
        return isSubset;
    }//end M:IsSubsetOf
    
    @Override public String ToString()
    {
        return this.ToXml().ToString();
    }//end M:ToString
     
    @Override public SecurityElement ToXml()
    {
        // Each non-null field becomes one attribute, under the same names that FromXml reads back.
        // The key is written as hex text of its bytes, and the version through its ToString.
        SecurityElement root = new SecurityElement("IPermission");
        addClassAttribute("System.Security.Permissions.StrongNameIdentityPermission", "mscorlib", root);

        if (this.s_pkBlob != null)
            root.AddAttribute("PublicKeyBlob", Hex.EncodeHexString_U0(this.s_pkBlob.s_publicKey));
        if (this.s_name != null)
            root.AddAttribute("Name", this.s_name);
        if (this.s_version != null)
            root.AddAttribute("Version", this.s_version.ToString());

        return root;
    }//end M:ToXml

    @Override
    public IPermission Union(IPermission target)
    {
        IPermission permission;

        // A null target gives a copy of this. For matching permissions the first subset test
        // already succeeds and returns a copy of this, and differing permissions give null.
        if (target == null)
            permission = this.Copy();
        else if (verifyType(target) == false)
            throw new ArgumentException("Wrong type.");
        else if (((StrongNameIdentityPermission) target).IsSubsetOf(this))
            permission = this.Copy();
        else if (this.IsSubsetOf((StrongNameIdentityPermission) target))
            permission = ((StrongNameIdentityPermission) target).Copy();
        else
            permission = null;
       
        return permission;
    }//end M:Union

    @Override public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		
		if (!(obj instanceof StrongNameIdentityPermission))
			return false;
				
		final StrongNameIdentityPermission perm = (StrongNameIdentityPermission)obj;
		
		// The rule matches IsSubsetOf, except that two keyless permissions count as equal whatever
		// their names and versions.
		return	this.s_pkBlob == null ? perm.s_pkBlob == null :
				Objects.equals(this.s_pkBlob, perm.s_pkBlob) ? 
								!Objects.equals(this.s_name, perm.s_name) ? false :
								!Objects.equals(this.s_version, perm.s_version) ? false :
								true : false;
	}//end M:equals(Object)

	@Override public boolean implies(Permission perm)
	{
		if (perm == null)
			return false;
		
		if (!(perm instanceof StrongNameIdentityPermission))
			return false;
				
		final StrongNameIdentityPermission p = (StrongNameIdentityPermission)perm;
		
		// With a key, only a permission with an equal key, name and version is implied; without
		// one, only another keyless permission is.
		return	this.s_pkBlob == null ? p.s_pkBlob == null :
				Objects.equals(this.s_pkBlob, p.s_pkBlob) ? 
								!Objects.equals(this.s_name, p.s_name) ? false :
								!Objects.equals(this.s_version, p.s_version) ? false :
								true : false;
	}//end M:implies(Permission)
	
	@Override public int hashCode()
	{
		// Every instance returns the same hash, so any two permissions that equals accepts also
		// share a hash.
		return 0;
	}
	
}//end C:StrongNameIdentityPermission
