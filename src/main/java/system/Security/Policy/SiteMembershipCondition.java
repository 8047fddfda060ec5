/*
 * Decides whether evidence satisfies a site rule and converts that rule to and from a
 * SecurityElement. FromXml only stores the element. ParseSite reads the element's Site attribute
 * later, and get_Site, Check, Copy, Equals, GetHashCode and ToXml each call it first while site is
 * still null and an element is pending. Once the element is parsed it is dropped, so the site
 * field becomes the only state. Parsing runs only while site is null, so a site already set takes
 * precedence over an element passed in afterwards.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;

public final class SiteMembershipCondition extends Objectpeer implements IMembershipCondition , ISecurityEncodable , ISecurityPolicyEncodable{
	public static final String AN_iNET="mscorlib";

	public String site;
	
	public SecurityElement elem;
	
	public PolicyLevel level;

	public SiteMembershipCondition(){
		
	}
	
	public SiteMembershipCondition(String site){
		if (site == null) throw new ArgumentNullException ("site");
		this.site = site;
	}
	
	public String get_Site() {
		if (this.site == null && this.elem != null)
			this.ParseSite ();
		// An unset site reads as an empty string here, while the other methods work on the raw
		// field.
		return (this.site == null) ? "" : this.site;
	}

	public void set_Site(String site) {
		if (site == null)
			throw new ArgumentNullException ("site");
		this.site = site;
	}

	public boolean Check(Evidence evidence) {
		if (evidence == null) return false;
		if (this.site == null && this.elem != null)
			this.ParseSite ();
		// Only host evidence is scanned. The first Site entry for which Site.isSubsetOf holds,
		// checked against a Site built from this condition's site, ends the search with true.
		IEnumerator ienum = evidence.GetHostEnumerator();
		while(ienum.MoveNext_IEnumerator()){
		 Object obj =ienum.get_Current_IEnumerator();
		 if(obj instanceof Site)
		 {
		 if(Site.isSubsetOf(new Site(this.site),(Site)obj))
			 return true;
		 }
		}
		return false;

	}
	
	@Override
	public boolean Check_IMembershipCondition(Evidence evidence){
	return Check(evidence);
	}

	public IMembershipCondition Copy() {
		if (this.site == null && this.elem != null)
			this.ParseSite ();
		return new SiteMembershipCondition (this.site);

	}

	public IMembershipCondition Copy_IMembershipCondition(){
		return Copy();
	}

	public boolean Equals (Object o){
	    if (o == null) return false;
		if (o instanceof SiteMembershipCondition) {
			SiteMembershipCondition stm = (SiteMembershipCondition) o;
			if (this.site == null && this.elem != null)
				this.ParseSite ();
			if (stm.site == null && stm.elem != null)
				stm.ParseSite ();
			return this.site.equals (stm.site);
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
		// the site is read from the element only when it is needed
		if (e == null)
			throw new ArgumentNullException ("SecurityElement");
		// A new element replaces any earlier pending one; the level argument is not kept.
		this.elem = e;
	}
	
	public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level){
		FromXml(e, level);
	}
     
	public int  GetHashCode(){
		if (this.elem != null && this.site == null )
			this.ParseSite ();
		if (this.site != null)
			return this.site.hashCode ();		// return same hashcode for same site
		// Without a site, instances fall back to the type's hash.
		return (GetType ().GetHashCode ());
	}
	
	public String ToString(){
		return (ToXml ().ToString ());
	}

	public String ToString_IMembershipCondition(){
		return ToString();
	}

	public SecurityElement ToXml(){
		SecurityElement sec = new SecurityElement ("IMembershipCondition");
		// The Class attribute is the full type name followed directly by AN_iNET and ",Culture=".
		// Any pending element is parsed before the Site attribute is written, and the attribute is
		// left out when no site is set.
		String classInfo = GetType().get_FullName() + AN_iNET + ",Culture=";
		sec.AddAttribute ("Class",classInfo);
		sec.AddAttribute ("version", "1");
		if (this.site == null && this.elem != null)
			this.ParseSite ();
		if (this.site != null)
			sec.AddAttribute ("Site", this.site);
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

	private void ParseSite(){
		if( this.elem == null )
		{
		return;
		}
	String sit = this.elem.Attribute("Site");
	// A pending element without a Site attribute is an error, not an empty site. The element is
	// kept in that case, so the next access throws again.
	if(sit  == null )
		throw new ArgumentException("Site can not be null.");
	else
		this.site=sit;
	// Clearing the element marks parsing as done, so later calls return early from ParseSite.
	this.elem=null;
	}
}
