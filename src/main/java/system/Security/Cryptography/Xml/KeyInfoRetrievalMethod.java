/*
 * Holds one URI and converts it to and from a RetrievalMethod element in the dsig namespace.
 * GetXml writes the URI attribute only when the field is non-null, and LoadXml replaces the field
 * with the element's URI attribute.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class KeyInfoRetrievalMethod extends KeyInfoClause {
	public static final String AN_iNET = "system.security";
	public String strUri;

	public KeyInfoRetrievalMethod()
	{

	}
	
	public KeyInfoRetrievalMethod(String Uri)
	{
		this.strUri = Uri;
	}
	public String get_Uri()
	{
		return this.strUri;
	}
	
	public void set_Uri(String value)
	{
		this.strUri = value;
	}
	
	public XmlElement GetXml()
	{
	   XmlDocument doc = new XmlDocument();
	   XmlElement ele = doc.CreateElement("RetrievalMethod","http://www.w3.org/2000/09/xmldsig#");
	   // A null URI yields a bare RetrievalMethod element with no attributes.
	   if(this.strUri!=null)
	   {
		   ele.SetAttribute("URI", this.strUri);   
	   }
	   return ele;
	   
	}
	
	public void LoadXml(XmlElement value)
	{
		 if (value == null) 
	         throw new ArgumentNullException("value");
		 this.strUri = value.GetAttribute("URI");
	}

}
