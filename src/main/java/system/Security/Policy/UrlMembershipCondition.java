/*
 * Matches evidence against a URL rule and converts that rule to and from a SecurityElement.
 * FromXml only stores the element. While url is null, the first of Check, Copy, Equals, ToXml or
 * get_Url to need the value calls parseUrl, which reads the Url attribute and then drops the
 * element. Parsing is skipped once url is set, so a url already assigned outranks an element
 * passed in later.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;

public final class UrlMembershipCondition extends Objectpeer implements IMembershipCondition , ISecurityEncodable , ISecurityPolicyEncodable
{
	public static final String AN_iNET="mscorlib";
 
   public String url;
   
 public SecurityElement elem;
 
 public PolicyLevel level;

 public UrlMembershipCondition(){
	 
 }
 
 public UrlMembershipCondition (String url){
	 if(url==null){
		 throw new ArgumentNullException("url");
	 } 
	 this.url=url;
 }
 
 public String get_Url (){
	 if((this.elem!=null) && (this.url==null))
		 parseUrl();
	 return url;
 }

 public void set_Url (String value){
	 if(value==null){
		 throw new ArgumentNullException("url");
	 }
	 url=value;
 }
 
public boolean Check(Evidence evidence){
	if(evidence==null)return false;
	
	 if ((this.url==null) && (this.elem!=null))
		 this.parseUrl();
	 
	 IEnumerator ienum = evidence.GetHostEnumerator();
		while(ienum.MoveNext_IEnumerator()){
		 Object obj =ienum.get_Current_IEnumerator();
		 if(obj instanceof Url)
		 {
		 if((((Url)obj).get_Value()).equals(this.url))
			 return true;
		 }
		}
			return false;
}

public boolean Check_IMembershipCondition(Evidence evidence){
	return Check(evidence);
	
}

public IMembershipCondition Copy(){
	if ((this.url==null) && (this.elem!=null))
		this.parseUrl();
		
{
		return new UrlMembershipCondition (this.url);
}
}

public IMembershipCondition Copy_IMembershipCondition(){
	return Copy();
	
}


public boolean Equals(Object o){
	 if (o == null) return false;
	if (o instanceof UrlMembershipCondition) {
		UrlMembershipCondition um = (UrlMembershipCondition) o;
		if ((this.url==null) && (this.elem!=null))
			this.parseUrl();
		if ((um.url==null) && (um.elem!=null))
			um.parseUrl();
		return this.url.equals(um.url);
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
	// the url is read from the element only when it is needed
	synchronized(this){
	// Passing null clears any pending element rather than throwing.
	this.elem=e;
	}
}

public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level){
	FromXml(e, level);
   
}

public int  GetHashCode(){
	// Every instance shares the type's hash, so conditions that Equals calls equal always hash
	// alike.
	return (GetType ().GetHashCode ());
}

public SecurityElement ToXml(){

		SecurityElement sec = new SecurityElement("IMembershipCondition");
		// The class attribute joins the Java class name with the version, culture and public key
		// token taken from INetConfig.
		String classInfo=getClass().getName() + ", mscorlib" + ", Version=" + INetConfig.getVerisonFromPolicy()+", Culture="+INetConfig.getCulture()+", PublicKeyToken="+INetConfig.getPublicKeyToken();
		sec.AddAttribute ("class",classInfo);
		sec.AddAttribute ("version", "1");
		// Parses a pending element first, then writes the url field.
		if ((this.url==null) && (this.elem!=null))
			this.parseUrl();
		sec.AddAttribute ("Url", this.url);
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
	return ToXml().ToString();
}

public String ToString_IMembershipCondition(){
	return ToString();
}


private void parseUrl(){
	synchronized(this){
	if(elem!=null){
		String urlStr=elem.Attribute("Url");
		// A pending element without a Url attribute throws and is kept, so each later access
		// throws again.
		if(urlStr==null)throw new ArgumentNullException("Url can not be null.");
		else
			this.url=urlStr;
		// Dropping the element marks parsing as done.
		this.elem=null;
	}
	}
	
	
}

}
