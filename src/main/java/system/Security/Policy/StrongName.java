/*
 * Holds a strong-name identity made of a public key blob, a name and a version, and turns evidence
 * into a StrongNameIdentityPermission. The three-argument constructor rejects each null part with
 * ArgumentException, and Copy builds its result through that constructor. Equals compares all
 * three parts, GetHashCode prefers the key blob's hash, and ToString renders the parts as
 * XML-style text.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.IO.StringWriter;
import system.Objectpeer;
import system.Security.IPermission;
import system.Security.Permissions.StrongNameIdentityPermission;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.Util.Hex;
import system.Version;
import system.string;

public final class StrongName extends Objectpeer implements IIdentityPermissionFactory{
	public static final String AN_iNET="mscorlib";
	public String _name;
	public String _versionName;
	public Version _version;
	public StrongNamePublicKeyBlob _keyBlob;

	public StrongName(){
		
	}

	public StrongName(StrongNamePublicKeyBlob blob, String name, Version version ){
	if (blob == null) throw new ArgumentException ("StrongNamePublicKeyBlob");
	if (name == null) throw new ArgumentException ("name");
	if (version == null) throw new ArgumentException ("version");

	_name = name;
	_version = version;
	_keyBlob = blob;
	}

	public String get_Name(){
		return _name;
	}

	public StrongNamePublicKeyBlob get_PublicKey(){
		return _keyBlob ;
	}	

	public Version get_Version(){
	return _version;
	}	

	public Object Copy(){
		return new StrongName(_keyBlob, _name ,_version );
	}
	
	public IPermission CreateIdentityPermission(Evidence evidence){
		// Scans the full evidence enumeration, not just host evidence, and builds the permission
		// from the first StrongName found. It returns null when there is none.
		IEnumerator ienum = evidence.GetEnumerator();
		while(ienum.MoveNext_IEnumerator()){
			Object obj = ienum.get_Current_IEnumerator();
		 if(obj !=null){
			 if(obj instanceof StrongName)
			 {
				StrongNamePublicKeyBlob blob=((StrongName) obj)._keyBlob;
				String name=((StrongName) obj)._name;
				Version version=((StrongName) obj)._version;
				return new StrongNameIdentityPermission(blob,name,version);
		    	 
			 }
		 }
		}
		    return null;
	}
	
	public IPermission CreateIdentityPermission_IIdentityPermissionFactory(Evidence evidence){
		return CreateIdentityPermission(evidence);
	}
	
	public boolean Equals(Object o){
		 if (o == null) return false;
		if(o instanceof StrongName)
		{
			StrongName sn=(StrongName)o;
			return (sn._keyBlob.equals(_keyBlob) && sn._name.equals(_name) && sn._version.equals(_version));
	        
		}

		return false;
	}
	
	public int GetHashCode() 
	{
	// Hashing by the key blob alone gives equal strong names, which share a blob, the same hash.
	// Without a blob, the type's hash is used when the name or version is missing, and otherwise
	// the name and version hashes are summed.
	if (_keyBlob != null)
		return _keyBlob.GetHashCode ();

	if ((_name == null) || (_version == null))
		return GetType ().GetHashCode ();
	int a =0;
	int b =0;
	if (_name != null)
		a = string.GetHashCode (_name);
	if (_version != null)
		b = _version.GetHashCode ();
	return a + b;
	}
	
	public String ToString(){
	StringWriter sw = new StringWriter ();
	sw.WriteLine ("<StrongName version=\"1\"");
	// The key is written as the hex form of the blob's public key bytes. Each attribute sits on
	// its own line, and the version line closes the element.
	sw.WriteLine (new StringBuffer("            Key=\"").append(Hex.EncodeHexString_U0(_keyBlob.s_publicKey)).append("\"").toString());
	sw.WriteLine (new StringBuffer ("            Name=\"").append(_name).append ("\"").toString());
	sw.WriteLine (new StringBuffer ("            Version=\"").append (_version.ToString()).append("\"/>").toString());
	sw.Close ();
	return sw.ToString ();
	}
}
