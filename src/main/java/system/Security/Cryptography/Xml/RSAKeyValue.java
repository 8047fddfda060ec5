/*
 * Wraps an RSA key as a dsig KeyValue clause. GetXml places the key's public parameters from
 * ToXmlString(false) inside a KeyValue element in the dsig namespace. LoadXml finds the
 * RSAKeyValue child of the given element and imports it into the current key, so rkey must be
 * non-null by then.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.RSA;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNameTable;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNodeList;

public class RSAKeyValue extends KeyInfoClause {
	public static final String AN_iNET = "system.security";
	public RSA rkey;
	
	public RSAKeyValue(RSA key)
	{
		this.rkey = key;
	}
	
	/**
	 * Starts with a fresh key from RSA.Create_RSA, so LoadXml has an object to import into.
	 */
	public RSAKeyValue()
	{
		this.rkey = RSA.Create_RSA();
	}
	
	public RSA get_Key()
	{
       return this.rkey;
   }
	
	public void set_Key(RSA value)
	{
       this.rkey = value;
   }
	
	public XmlElement GetXml()
	{
		   XmlDocument doc =new XmlDocument();
		   String str = this.rkey.ToXmlString(false);
		   String strele = "<KeyValue xmlns=\""+"http://www.w3.org/2000/09/xmldsig#"+"\">"+str+"</KeyValue>";
		   doc.LoadXml(strele);
		   return doc.get_DocumentElement();
   }
	
	public void LoadXml(XmlElement value)
	{
	  if (value == null) 
		   throw new ArgumentNullException("value");
	  
	  XmlNameTable nt = value.get_OwnerDocument().get_NameTable();
	  XmlNamespaceManager nsManager = new XmlNamespaceManager(nt);
	  nsManager.AddNamespace("ds", "http://www.w3.org/2000/09/xmldsig#");
	  // The ds prefix is bound to the dsig namespace, so the query matches RSAKeyValue children in
	  // that namespace whatever prefix the document uses. Only the first match is read.
	  XmlNodeList list = value.SelectNodes("ds:RSAKeyValue", nsManager);
	  if(list.get_Count() == 0)
	   throw new CryptographicException("Cryptography_Xml_InvalidElement", "KeyValue");
	  XmlElement ele = (XmlElement)list.Item(0);
	  String content = ele.get_OuterXml();
	  rkey.FromXmlString(content);
	}
}
