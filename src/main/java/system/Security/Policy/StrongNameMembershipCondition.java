/*
 * Matches evidence against a strong-name rule made of a required public key blob and an optional
 * name and version, and converts that rule to and from a SecurityElement. FromXml only stores the
 * element. parseName, parsePublicKeyBlob and parseVersion each read one attribute from it on
 * demand, and each drops the element once all three fields are set. The getters, Check, Copy,
 * Equals and ToXml all go through this lazy parsing, so an element with no Name or Version
 * attribute stays pending and is read again on later access.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.SecurityElement;
import system.Security.Util.Hex;
import system.Version;
import java.util.Objects;

public final class StrongNameMembershipCondition extends Objectpeer implements IMembershipCondition, ISecurityEncodable, ISecurityPolicyEncodable{
	public static final String AN_iNET="mscorlib";
	
	public PolicyLevel level;
	
	public SecurityElement elem;
	
	public String name;
	
	public StrongNamePublicKeyBlob pkb;
	
	public Version ver;

	public StrongNameMembershipCondition(){
		
	}
	
	/**
	 * Only the blob is required; a null name or version later matches any value in Check.
	 */
	public StrongNameMembershipCondition(StrongNamePublicKeyBlob blob, String name, Version version ){
		if (blob == null)
			throw new ArgumentNullException ("blob");

		this.name = name;
		this.pkb = blob;
		this.ver = version;

	}

	public StrongNamePublicKeyBlob get_PublicKey () 
	{
		// While an element is pending, the key is read again on every call. A missing
		// PublicKeyBlob attribute then throws ArgumentException.
		if ((elem != null) || (pkb == null))
			parsePublicKeyBlob ();
		return pkb;
	}	
	
	public void set_PublicKey (StrongNamePublicKeyBlob value) 
	{
		if (value == null)
			throw new ArgumentNullException ("PublicKey");

		pkb = value;
	}

	public String get_Name () 
	{
		// obtain (and strip) name from elem
		if ((elem != null) || (name == null))
			parseName ();
		return name;
	}

	public void set_Name (String value) 
	{
		// Setting null first pulls the key and version from any pending element and then drops it.
		// This keeps the next get_Name from replacing the null with the element's Name attribute.
		if (value == null) {
			// force parsing of previous elem
			if (pkb == null && elem != null)
				parsePublicKeyBlob ();
			if (ver == null && elem != null)
				parseVersion ();
			elem = null;
		}
		name = value;
	}
	
	public Version get_Version () 
	{
		if ((elem != null) || (ver == null))
			parseVersion ();
		return ver;
	}

	public void set_Version (Version value) 
	{
		// Follows the same rule as set_Name: the key and name are taken from the element before it
		// is dropped, so a null version stays null and matches any version.
		if (value == null) {
			// force parsing of previous elem
			if ((elem != null) && (pkb == null))
				parsePublicKeyBlob ();
			if ((elem != null) && (name == null))
				parseName ();
			elem = null;
		}
		ver = value;
	}

	public boolean Check(Evidence evidence){
		if (evidence == null) return false;
		// Only host evidence is scanned, and the first StrongName that passes all three tests
		// returns true.
		IEnumerator ienum = evidence.GetHostEnumerator();
		while(ienum.MoveNext_IEnumerator()){
			Object obj = ienum.get_Current_IEnumerator();
			if(obj instanceof StrongName)
			{
			// The getters parse a pending element; a null name or version matches any value.
			if(((StrongName)obj).get_PublicKey().equals(get_PublicKey()) &&
					(get_Name() == null || ((StrongName)obj).get_Name().equals(get_Name())) &&
					(get_Version() == null || ((StrongName)obj).get_Version().equals(get_Version())))
					
				return true;
			}

	}
		return false;


	}

	public boolean Check_IMembershipCondition(Evidence evidence){
		return Check(evidence);
	}
	
	public IMembershipCondition Copy(){
		// Reading through the getters resolves any pending element, so the copy holds plain values
		// and no element.
		return new StrongNameMembershipCondition (get_PublicKey(), get_Name(), get_Version());

	}

	public IMembershipCondition Copy_IMembershipCondition(){
		return Copy();

	}
	
	public boolean Equals(Object o){

		if (o == null) return false;
		if (o instanceof StrongNameMembershipCondition) {
			StrongNameMembershipCondition snm = (StrongNameMembershipCondition) o;

			// Values are compared in the order key, name, version. Each side parses a field only
			// while it is still null, so a key mismatch returns false before the name and version
			// are read.
			if ((elem != null) && (pkb == null))
				parsePublicKeyBlob ();
			if ((snm.elem != null) && (snm.pkb == null))
				snm.parsePublicKeyBlob ();
			// Each pair holds when both values are equal or both are null.
			if (!Objects.equals(snm.pkb, this.pkb))
				return false;

			if ((elem != null) && (name == null))
				parseName ();
			if ((snm.elem != null) && (snm.name == null))
				snm.parseName ();
			if (!Objects.equals(snm.name, this.name))
				return false;

			if ((elem != null) && (ver == null))
				parseVersion ();
			if ((snm.elem != null) && (snm.ver == null))
				snm.parseVersion ();
			if (!Objects.equals(snm.ver, this.ver))
				return false;

			return (true);
		} else
			return (false);
	}

	public boolean Equals_IMembershipCondition(Object o){
		return Equals(o);
	}
	
	public void FromXml(SecurityElement e){
		FromXml(e, null);

	}
	
	public void FromXml_ISecurityEncodable(SecurityElement e){
		FromXml(e);
	}
	
	public void FromXml(SecurityElement e, PolicyLevel level){
		// the values are read from the element only when they are needed
		if (e == null)
			throw new ArgumentNullException ("SecurityElement");

		elem = e;
	}

	public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level){
		FromXml(e, level);

	}
	
	public int GetHashCode(){
		// Every instance returns the type's hash, so equal conditions always hash alike whichever
		// fields are set.
		return (GetType ().GetHashCode ());
	}

	public SecurityElement ToXml(){
		SecurityElement sec = new SecurityElement ("IMembershipCondition");
		String classInfo = GetType().get_FullName() + AN_iNET + ",Culture=";
		sec.AddAttribute ("version", "1");
		// Reading through the getters parses any pending element before anything is written. The
		// key is written as hex of its public key bytes, and a null name or version is left out.
		StrongNamePublicKeyBlob key = get_PublicKey();
		if (key != null)
			sec.AddAttribute ("PublicKeyBlob", Hex.EncodeHexString_U0(key.s_publicKey));
		String n = get_Name();
		if (n != null)
			sec.AddAttribute ("Name", n);
		Version v = get_Version();
		if (v != null)
			sec.AddAttribute ("Version", v.ToString());
		return (sec);

	}
	
	public SecurityElement ToXml_ISecurityEncodable(){
		return ToXml();

	}
	
	public SecurityElement ToXml(PolicyLevel level){
		return (ToXml());

	}

	public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level){
		return ToXml(level);

	}

	public String ToString(){
		return (ToXml ().ToString ());
	}
	
	public String ToString_IMembershipCondition(){
		return (ToString());
	}

	private void parseName () 
	{
		synchronized (this) {
		if (elem != null) {
			// Unlike the other two parsers, this one accepts a missing Name attribute and leaves
			// name null. The element then stays pending, because the all-set test below fails.
			name = elem.Attribute ("Name");
			if ((ver != null) && (name != null) && (pkb != null)) {
				elem = null;
			}			
		}
		}
	}

	private void parsePublicKeyBlob () 
	{
		if (elem == null)
			return;

		String temp = elem.Attribute ("PublicKeyBlob");
		StrongNamePublicKeyBlob snpub =new StrongNamePublicKeyBlob();
		if (temp != null){
			snpub.s_publicKey=Hex.DecodeHexString(temp);
			pkb=snpub;

		} else {
			// A missing key attribute is an error; pkb keeps its earlier value and the element
			// stays pending.
			throw new ArgumentException ("Blob can not be null.");
		}

		if ((ver != null) && (name != null) && (pkb != null)) {
			elem = null;
		}
	}

	private void parseVersion () 
	{
		if (elem == null)
			return;

		String temp = elem.Attribute ("Version");
		// A missing Version attribute leaves ver unchanged, and while ver is null the element is
		// not dropped.
		if (temp != null) {
			ver =new Version(temp);
	}

	if ((ver != null) && (name != null) && (pkb != null)) {
		elem = null;
	}
	}




}
