/*
 * Holds the parts of an XML signature element (SignedInfo, SignatureValue, an optional KeyInfo,
 * Object entries and an optional Id) and converts between them and a Signature element. LoadXml
 * fills these fields from parsed XML, passing the SignedInfo, KeyInfo and Object children to those
 * types' own LoadXml. It also collects every Id-bearing element of the owner document into
 * referencedItems. GetXml goes the other way, importing each part's XML into a new document in a
 * fixed order.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Convert;
import system.Objectpeer;
import system.Security.Cryptography.CryptographicException;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

public class Signature extends Objectpeer
{
	public final static String AN_iNET="system.security";

	public String strId;
	public byte[] rgbSignatureValue;
	/**
	 * Entries are expected to be DataObject instances; GetXml skips anything else.
	 */
	public IList embedObjects=new arrayList();
	public SignedInfo signedInfo;
	public KeyInfo keyInfo;
	/**
	 * Id-bearing elements gathered by LoadXml; this is the list type that CalculateHashValue in
	 * Reference scans by Id when a reference does not resolve otherwise.
	 */
	public CanonicalXmlNodeList referencedItems=new CanonicalXmlNodeList();

	public String get_Id(){return strId;}

	public void set_Id(String value){strId=value;}

	public void set_KeyInfo(KeyInfo value){keyInfo=value;}

	public KeyInfo get_KeyInfo(){return keyInfo;}

	public IList get_ObjectList(){return embedObjects;}

	public void set_ObjectList(IList value){embedObjects=value;}

	public byte[] get_SignatureValue(){return rgbSignatureValue;}

	public void set_SignatureValue_U0(byte[] value){rgbSignatureValue=value;}

	public SignedInfo get_SignedInfo(){return signedInfo;}

	public void set_SignedInfo(SignedInfo value){signedInfo=value;}

	public CanonicalXmlNodeList get_ReferencedItems(){return referencedItems;}

	public void set_ReferencedItems(CanonicalXmlNodeList value){referencedItems=value;}

	public void AddObject(DataObject dataObject)
	{
		embedObjects.Add_IList(dataObject);
	}

	public XmlElement GetXml()
	{
		XmlDocument doc=new XmlDocument();
		XmlElement sig_ele=doc.CreateElement("Signature", "http://www.w3.org/2000/09/xmldsig#");
		if(strId!=null)sig_ele.SetAttribute("Id", strId);

		// Children are emitted as SignedInfo, SignatureValue, KeyInfo, then Objects; SignedInfo
		// and SignatureValue are required and throw when missing, while a null KeyInfo is simply
		// left out.
		if(signedInfo==null)
			throw new CryptographicException("Cryptography_Xml_SignedInfoRequired");
		// Each part builds its element in its own document, so ImportNode deep-copies it into this
		// one before it is appended.
		sig_ele.AppendChild(doc.ImportNode(signedInfo.GetXml(), true));

		if(rgbSignatureValue==null)
			throw new CryptographicException("Cryptography_Xml_SignatureValueRequired");
		XmlElement sigValue_ele=doc.CreateElement("SignatureValue", "http://www.w3.org/2000/09/xmldsig#");
		sigValue_ele.AppendChild(doc.CreateTextNode(Convert.ToBase64String_U0(rgbSignatureValue)));
		sig_ele.AppendChild(sigValue_ele);

		if(keyInfo!=null)
			sig_ele.AppendChild(doc.ImportNode(keyInfo.GetXml(), true));
		IEnumerator enumerator=embedObjects.GetEnumerator_IEnumerable();
		while(enumerator.MoveNext_IEnumerator())
		{
			Object obj=enumerator.get_Current_IEnumerator();
			DataObject dataObj=(obj instanceof DataObject) ? (DataObject)obj : null;
			if(dataObj!=null)
				sig_ele.AppendChild(doc.ImportNode(dataObj.GetXml(), true));
		}
		return sig_ele;
	}

	public void LoadXml(XmlElement value)
	{
		if(value==null)
		{
			throw new ArgumentNullException("value");
		}
		XmlElement ele=value;
		// Only the local name is compared here; the children below are looked up in the XML-DSig
		// namespace through the ds prefix.
		if(!ele.get_LocalName().equals("Signature"))
		{
			throw new CryptographicException("Cryptography_Xml_InvalidElement", "Signature");
		}

		XmlAttributeCollection attrs=ele.get_Attributes();
		// A missing Id attribute resets strId to null rather than keeping an earlier value.
		XmlNode id_Node=attrs.get_ItemOf("Id");
		if(id_Node==null)
			strId=null;
		else
			strId=id_Node.get_Value();

		XmlNamespaceManager nsManager=new XmlNamespaceManager(value.get_OwnerDocument().get_NameTable());
		nsManager.AddNamespace("ds", "http://www.w3.org/2000/09/xmldsig#");

		//Loading SignedInfo
		XmlNodeList sigInfo_list=ele.SelectNodes("ds:SignedInfo", nsManager);
		if(sigInfo_list.get_Count()==0)
		{
			throw new CryptographicException("Cryptography_Xml_InvalidElement", "SignedInfo");
		}
		// A new SignedInfo replaces any earlier one, and only the first match of each child
		// element is used.
		signedInfo=new SignedInfo();
		signedInfo.LoadXml((XmlElement)sigInfo_list.Item(0));

		//Loading SignatureValue
		XmlNodeList sigValue_list=ele.SelectNodes("ds:SignatureValue", nsManager);
		if(sigValue_list.get_Count()==0)
		{
			throw new CryptographicException("Cryptography_Xml_InvalidElement", "SignedInfo/SignatureValue");
		}
		XmlElement element=(XmlElement)sigValue_list.Item(0);
		// Whitespace is removed before base64 decoding because the value may be wrapped across
		// lines.
		rgbSignatureValue=Convert.FromBase64String(SignedXml.DiscardWhiteSpaces(element.get_InnerText()));

		XmlNodeList keyInfo_list=ele.SelectNodes("ds:KeyInfo", nsManager);
		// KeyInfo is optional; when it is absent, any keyInfo already set is kept.
		if(keyInfo_list.get_Count()>0)
		{
			keyInfo=new KeyInfo();
			keyInfo.LoadXml((XmlElement)keyInfo_list.Item(0));
		}

		XmlNodeList obj_list=ele.SelectNodes("ds:Object", nsManager);
		// Object elements are appended to the existing list, so loading twice accumulates entries.
		for(int i=0,count=obj_list.get_Count();i<count;i++)
		{
			element=(XmlElement)obj_list.Item(i);
			DataObject dataObj=new DataObject();
			dataObj.LoadXml(element);
			embedObjects.Add_IList(dataObj);
		}

		// The leading // starts the query at the document root, so every element with an Id
		// anywhere in the owner document is added, not only those inside this Signature; the list
		// is appended to and never cleared.
		XmlNodeList id_list = ele.SelectNodes("//*[@Id]", nsManager);
		if(id_list != null)
		{
			IEnumerator enumerator = id_list.GetEnumerator();
			while(enumerator.MoveNext_IEnumerator())
			{
				referencedItems.Add((XmlNode)enumerator.get_Current_IEnumerator());
			}
		}
	}

}
