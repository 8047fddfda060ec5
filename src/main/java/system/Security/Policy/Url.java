/*
 * Wraps a URL string as evidence and creates UrlIdentityPermission objects from evidence. The
 * string constructor checks its argument through ParseUrl before storing it, and Copy reuses that
 * constructor. Equals and GetHashCode both work on the stored string, so equal URLs hash alike.
 */
package system.Security.Policy;

import java.net.URL;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.IO.StringWriter;
import system.Objectpeer;
import system.Security.IPermission;
import system.Security.Permissions.UrlIdentityPermission;
import system.Security.Util.URLString;
import system.Xml.Formatting;
import system.Xml.XmlTextWriter;
import system.environment;

public final class Url extends Objectpeer implements IIdentityPermissionFactory{
	public static final String AN_iNET="mscorlib";
	public String _url;
	public static URLString urlStr;
	public Url(){
		
	}
	public Url(String name){
		ParseUrl(name);
		_url=name;
	}	

	public String get_Value(){
	return _url;
	}	

	public Object Copy(){
		return new Url(_url);
	}
	
	public IPermission CreateIdentityPermission(Evidence evidence){
		// Scans the whole evidence enumeration, and the first Url entry supplies the permission.
		// When no Url exists, this instance's own string is used.
		IEnumerator ienum = evidence.GetEnumerator();
		while(ienum.MoveNext_IEnumerator()){
			Object obj = ienum.get_Current_IEnumerator();
		 if(obj !=null){
			 if(obj instanceof Url)
			 {
				return new UrlIdentityPermission(((Url) obj)._url);
		    	 
			 }
		 }
		}
		    return new UrlIdentityPermission(_url);
	    //if exist more than 1 Url evidence then use the first url evidence
	}
	
	public IPermission CreateIdentityPermission_IIdentityPermissionFactory(Evidence evidence){
		return CreateIdentityPermission(evidence);
	}
	
	public boolean Equals(Object o){
		if (o == null) return false;
		if (o instanceof Url) {
			return ( ((Url)o)._url.equals( this._url ));
		}
		else
			return (false);	
	}
	
	public int GetHashCode(){
		return _url.hashCode();
	}
	
	public String ToString(){
		StringWriter sw = new StringWriter ();
		XmlTextWriter xtw = new XmlTextWriter (sw);
		xtw.set_Formatting (Formatting.Indented);

		// Produces indented XML: an outer element named after the full type name with version 1,
		// holding a Url element whose text is the stored string.
		xtw.WriteStartElement (GetType ().get_FullName());
		xtw.WriteAttributeString ("version", "1");
		xtw.WriteStartElement ("Url");
		xtw.WriteString (_url);
		xtw.WriteEndElement (); // Url
		xtw.WriteEndElement ();
		xtw.Close ();

		return sw.ToString ();
	
	}
	
	private static void ParseUrl (String name)
	{
		// Parse the name to ensure it is
		// 1. Non-null and not "";
		// 2. Is a valid url.

		// Is it valid?
		if (name == null || name.length() == 0)
			throw new ArgumentNullException ("name");
		// A name such as "/path" or "1abc" is rejected here, because its first character is not a
		// letter.
		if(!Character.isLetter(name.charAt(0)))
			throw new ArgumentException(environment.GetResourceString("Argument_InvalidUrl"));

		try {
			new URL(name);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	protected URLString getUrlSring(){
		return urlStr;
	}
}
