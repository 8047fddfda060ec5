package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.NotSupportedException;
import system.Objectpeer;
import system.Security.Cryptography.CryptographicException;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNodeList;
import system.Xml.XmlText;
import system.array;

/**
 * Holds the SignedInfo part of an XML signature; the ICollection and IEnumerable members all throw
 * NotSupportedException, so references are reached through get_References.
 */
public class SignedInfo  extends Objectpeer implements ICollection,IEnumerable{

	public static final String AN_iNET = "system.security";

	public arrayList references;//Reference collection
	/**
	 * Only LoadXml fills this; GetXml never stores the element it builds, and each setter below
	 * clears it.
	 */
	public XmlElement cachedXml;//cached XML form
	public String strId;
	public String strCanonicalizationMethod;
	public String strSignatureMethod;
	public String strSignatureLength;

	public SignedInfo()
	{
		references = new arrayList();
		cachedXml = null;
	}

	//The algorithm used to canonicalize the SignedInfo element before it is
	//digested as part of the signature operation
	public String get_CanonicalizationMethod()
	{
		// Null falls back to inclusive canonicalization without comments, the same default GetXml
		// writes out.
		if (strCanonicalizationMethod == null)
			return "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
		else
			return strCanonicalizationMethod;
	}
	public void set_CanonicalizationMethod(String value)
	{
		strCanonicalizationMethod = value;
		cachedXml = null;
	}

	//The CanonicalizationMethod element property is optional with a default value
	//of "http://www.w3.org/TR/2001/REC-xml-c14n-20010315".
	//The algorithm used to canonicalize the SignedInfo element before it is
	//digested as a part of the signature operation.

	public String get_Id(){
		return strId;
	}

	public void  set_Id(String value){
		strId = value;
		cachedXml = null;
	}

	//The Id property is a String representing the id of this SignedInfo instance.

	//The References property is a collection of Reference objects
	//that are used to construct this Signature.

	public arrayList get_References()
	{
		return references;
	}

	public String get_SignatureLength()
	{
		return strSignatureLength;
	}

	public void set_SignatureLength(String value)
	{
		strSignatureLength = value;
		cachedXml = null;
	}

	//The SignatureLength property is a String representing
	//the length of the new Signature

	public String get_SignatureMethod()
	{
		return strSignatureMethod;
	}

	public void set_SignatureMethod(String value)
	{
		strSignatureMethod = value;
		cachedXml = null;
	}

	//The SignatureMethod property is a String representing
	//the method used to generate the Signature.


	public void AddReference(Reference reference)
	{
		// The list is returned as is, so callers may also add or remove through get_References.
		references.Add(reference);
	}

	//The AddReference method adds a Reference to this SignedInfo instance.

	//also verifies that each reference in the collection is still valid
	public boolean get_CacheValid()
	{
		// Valid only after a load, with no setter called since and every reference still reporting
		// its own cache valid.
		if (cachedXml == null)
			return false;

		IEnumerator ie = get_References().GetEnumerator();
		while(ie.MoveNext_IEnumerator())
		{
			if (! ((Reference) ie.get_Current_IEnumerator()).get_CacheValid())
				return false;
		}
		return true;
	}

	//The CacheValid property are true when this SignedInfo instance has
	//not been modified since it was last loaded..

	public XmlElement GetXml()
	{
		//returns the XML representation of this SignedInfo instance
		if (get_CacheValid()) return cachedXml;

		XmlDocument doc = new XmlDocument();
		XmlElement sigInfo_ele = doc.CreateElement("SignedInfo","http://www.w3.org/2000/09/xmldsig#");
		if (strId != null)
			sigInfo_ele.SetAttribute("Id",strId);

		XmlElement canical_ele = doc.CreateElement("CanonicalizationMethod","http://www.w3.org/2000/09/xmldsig#");
		if (strCanonicalizationMethod != null)
			canical_ele.SetAttribute("Algorithm",strCanonicalizationMethod);
		else
			canical_ele.SetAttribute("Algorithm","http://www.w3.org/TR/2001/REC-xml-c14n-20010315");

		sigInfo_ele.AppendChild(canical_ele);

		// Checked only after the canonicalization element is built; that work is simply thrown
		// away on failure.
		if (strSignatureMethod == null)
			throw new CryptographicException("A signature method is required.");

		XmlElement sigMethod_ele = doc.CreateElement("SignatureMethod","http://www.w3.org/2000/09/xmldsig#");
		sigMethod_ele.SetAttribute("Algorithm",strSignatureMethod);

		//if includes HMACOutputLength
		if (strSignatureLength != null)
		{
			// The length is written only for the exact hmac-sha1 URI; any other method drops it
			// silently.
			if (strSignatureMethod.equals("http://www.w3.org/2000/09/xmldsig#hmac-sha1")) {
				XmlElement hmac_ele = doc.CreateElement(null,"HMACOutputLength", "http://www.w3.org/2000/09/xmldsig#") ;

				XmlText sigLen_text = doc.CreateTextNode(strSignatureLength);

				hmac_ele.AppendChild(sigLen_text);
				sigMethod_ele.AppendChild(hmac_ele);
			}
		}

		sigInfo_ele.AppendChild(sigMethod_ele);

		int cou = references.get_Count();

		// At least one Reference is required to build the element.
		if (cou == 0)
			throw new CryptographicException("Cryptography_Xml_ReferenceElementRequired");

		for (int i = 0; i < cou; i++) {
			Reference ref = (Reference) references.get_Item(i);
			// Deep import because each Reference builds its element in its own document.
			sigInfo_ele.AppendChild(doc.ImportNode(ref.GetXml(), true));
		}

		return sigInfo_ele;
	}

	public void LoadXml(XmlElement value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		XmlElement ele = value;
		// Only the local name is compared, so a SignedInfo in any namespace passes this check.
		if (! ele.get_LocalName().equals("SignedInfo"))
			throw new CryptographicException("Cryptography_Xml_InvalidElement","SignedInfo");
		strId = ele.HasAttribute("Id") ? ele.GetAttribute("Id") : null;

		// Prepare our namespace manager for XPath navigation
		XmlNamespaceManager nsManager = new XmlNamespaceManager(value.get_OwnerDocument().get_NameTable());
		nsManager.AddNamespace("ds","http://www.w3.org/2000/09/xmldsig#");

		//get the canonicalization method
		XmlNodeList canical_list = ele.SelectNodes("ds:CanonicalizationMethod",nsManager);
		if (canical_list.get_Count() == 0)
			throw new CryptographicException("Cryptography_Xml_InvalidElement","SignedInfo/CanonicalizationMethod");
		XmlElement first_canical_ele = (XmlElement) canical_list.Item(0);
		strCanonicalizationMethod = first_canical_ele.GetAttribute("Algorithm");

		//get the signature method
		XmlNodeList sig_list = ele.SelectNodes("ds:SignatureMethod",nsManager);
		if (sig_list.get_Count() == 0)
			throw new CryptographicException("Cryptography_Xml_InvalidElement","SignedInfo/SignatureMethod");
		XmlElement first_sig_ele = (XmlElement)sig_list.Item(0);
		strSignatureMethod = first_sig_ele.GetAttribute("Algorithm");

		//get the HMACOutputLength method
		XmlNodeList hmac_list = first_sig_ele.SelectNodes("ds:HMACOutputLength",nsManager);
		if (hmac_list.get_Count() > 0) strSignatureLength = hmac_list.Item(0).get_InnerXml();

		//get the reference
		references.Clear();
		XmlNodeList ref_list = ele.SelectNodes("ds:Reference",nsManager);
		for (int i=0;i< ref_list.get_Count();i++)
		{
			Reference ref = new Reference();
			ref.LoadXml((XmlElement) ref_list.Item(i));
			references.Add(ref);
		}

		// A load with zero references is accepted here and, while this cache stays valid, GetXml
		// returns it without the reference check.
		cachedXml = ele;
	}

	public void CopyTo(array arr, int index)
	{
		throw new NotSupportedException();
	}

	@Override
	public void CopyTo_ICollection(array arr, int index)
	{
		CopyTo(arr , index);
	}

	public IEnumerator GetEnumerator()
	{
		throw new NotSupportedException();
	}

	@Override
	public IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}

	public int get_Count()
	{
		throw new NotSupportedException();
	}

	@Override
	public int get_Count_ICollection()
	{
		return get_Count();
	}

	public boolean get_IsReadOnly()
	{
		throw new NotSupportedException();
	}
	public boolean get_IsSynchronized()
	{
		throw new NotSupportedException();
	}

	@Override
	public boolean get_IsSynchronized_ICollection()
	{
		return get_IsSynchronized();
	}

	public Object get_SyncRoot()
	{
		throw new NotSupportedException();
	}
	@Override
	public Object get_SyncRoot_ICollection()
	{
	return get_SyncRoot();
	}
}
