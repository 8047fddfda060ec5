/*
 * Represents one signed reference: a target (a stream, an XML element or a URI), a chain of
 * transforms, a digest method and a digest value. GetXml builds a ds:Reference element from these
 * fields, LoadXml fills the fields from such an element, and CalculateHashValue digests the target
 * after running it through the transform chain. LoadXml stores the parsed element in m_cachedXml,
 * and GetXml returns that element unchanged until a setter clears it. CalculateHashValue
 * dereferences m_signedXml for every target kind, so set_SignedXml must be called before
 * UpdateHashValue. When no digest value is set, GetXml takes it from the hash object left by an
 * earlier CalculateHashValue.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Convert;
import system.IO.Stream;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Security.Cryptography.CryptoConfig;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.HashAlgorithm;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlResolver;
import system.Xml.XmlSecureResolver;
import system.Xml.XmlUrlResolver;
import system.string;

public class Reference extends Objectpeer
{
	public static final String AN_iNET="system.security";

	public ReferenceTargetType m_refTargetType;
	public String m_strId;
	public String m_strUri;
	public String m_strType;
	public TransformChain m_transformChain=new TransformChain();
	/**
	 * Default digest method URI; GetXml writes it as the DigestMethod Algorithm, and
	 * CalculateHashValue maps it to a hash object through CryptoConfig.
	 */
	public String m_strDigestMethod="http://www.w3.org/2000/09/xmldsig#sha1";
	public byte[] m_rgbDigestValue;
	public HashAlgorithm m_hashAlgorithm;
	/**
	 * Holds a Stream, a String or an XmlElement, matching m_refTargetType; CalculateHashValue
	 * casts it according to that type.
	 */
	public Object m_refTarget;
	/**
	 * When non-null, GetXml returns this element as-is; LoadXml sets it, and the Uri, Type,
	 * DigestMethod and DigestValue setters reset it to null.
	 */
	public XmlElement m_cachedXml;
	public XmlElement m_originalNode;
	/**
	 * Namespace nodes copied as attributes onto the cloned target of a same-document fragment
	 * reference before it is transformed.
	 */
	public CanonicalXmlNodeList m_namespaces;
	public SignedXml m_signedXml;

	public Reference()
	{
		m_refTargetType=ReferenceTargetType.UriReference;
	}

	public Reference(Stream stream)
	{
		m_refTarget=stream;
		m_refTargetType=ReferenceTargetType.Stream;
	}

	/**
	 * The URI is stored both as the target and in m_strUri; the hashing path reads only m_strUri.
	 */
	public Reference(String uri)
	{
		m_refTarget=uri;
		m_strUri=uri;
		m_refTargetType=ReferenceTargetType.UriReference;
	}

	Reference(XmlElement element)
	{
		m_refTarget=element;
		m_refTargetType=ReferenceTargetType.XmlElement;
	}

	public String get_Id(){return m_strId;}

	public void set_Id(String value){m_strId=value;}

	public String get_Uri(){return m_strUri;}

	public void set_Uri(String value)
	{
		m_strUri=value;
		m_cachedXml=null;
	}

	public String get_Type(){return m_strType;}

	public void set_Type(String value)
	{
		m_strType=value;
		m_cachedXml=null;
	}

	public String get_DigestMethod(){return m_strDigestMethod;}

	public void set_DigestMethod(String value)
	{
		m_strDigestMethod=value;
		m_cachedXml=null;
	}

	public byte[] get_DigestValue(){return m_rgbDigestValue;}

	public void set_DigestValue_U0(byte[] value)
	{
		m_rgbDigestValue=value;
		m_cachedXml=null;
	}

	public TransformChain get_TransformChain(){return m_transformChain;}

	boolean get_CacheValid()
	{
		return m_cachedXml!=null;
	}

	SignedXml get_SignedXml(){return m_signedXml;}

	void set_SignedXml(SignedXml value){m_signedXml=value;}

	CanonicalXmlNodeList get_Namespaces(){return m_namespaces;}

	void set_Namespaces(CanonicalXmlNodeList value){m_namespaces=value;}

	/**
	 * Rebuilds the element in a new document on each call unless a loaded element is still cached;
	 * the built element is not stored in the cache.
	 */
	public XmlElement GetXml()
	{
		if(get_CacheValid())
			return m_cachedXml;

		XmlDocument doc=new XmlDocument();
		XmlElement res=doc.CreateElement("Reference", "http://www.w3.org/2000/09/xmldsig#");
		if((m_strId != null) && (m_strId.length() > 0))
			res.SetAttribute("Id", m_strId);
		// URI is written even when empty, because an empty URI means the whole containing
		// document, as CalculateHashValue treats it; Id and Type are left out when empty.
		if(m_strUri != null)
			res.SetAttribute("URI", m_strUri);
		if((m_strType != null) && (m_strType.length() > 0))
			res.SetAttribute("Type", m_strType);

		// Add the transforms
		if(m_transformChain.get_Count() > 0)
		{
			XmlElement transele=doc.CreateElement("Transforms", "http://www.w3.org/2000/09/xmldsig#");
			IEnumerator ie=m_transformChain.GetEnumerator();
			Transform trans=null;
			while(ie.MoveNext_IEnumerator())
			{
				trans=(Transform)ie.get_Current_IEnumerator();
				// Null transforms, and transforms that produce no XML, are skipped instead of
				// failing the whole element.
				if(trans!=null)
				{
					XmlElement child=trans.GetXml();
					if(child != null)
						transele.AppendChild(doc.ImportNode(child, true));
				}
			}
			res.AppendChild(transele);
		}

		// Add the digest method and value.
		if(get_DigestMethod()==null)
			throw new CryptographicException("Cryptography_Xml_DigestMethodRequired");
		XmlElement alg=doc.CreateElement("DigestMethod", "http://www.w3.org/2000/09/xmldsig#");
		alg.SetAttribute("Algorithm", m_strDigestMethod);
		res.AppendChild(alg);
		if(get_DigestValue()==null)
		{
			// Falls back to the hash left in m_hashAlgorithm by CalculateHashValue and stores it
			// as the digest value.
			if(m_hashAlgorithm.get_Hash()==null)
				throw new CryptographicException("Cryptography_Xml_DigestValueRequired");
			else
				set_DigestValue_U0(m_hashAlgorithm.get_Hash());
		}
		XmlElement text=doc.CreateElement("DigestValue", "http://www.w3.org/2000/09/xmldsig#");
		text.AppendChild(doc.CreateTextNode(Convert.ToBase64String_U0(m_rgbDigestValue)));
		res.AppendChild(text);
		return res;
	}

	public void LoadXml(XmlElement value)
	{
		if(value==null)
			throw new ArgumentNullException("value");

		// Binding the "ds" prefix lets the XPath queries below match signature-namespace children
		// whatever prefix the input uses.
		XmlNamespaceManager nm=new XmlNamespaceManager(value.get_OwnerDocument().get_NameTable());
		nm.AddNamespace("ds", "http://www.w3.org/2000/09/xmldsig#");

		// Caching the input makes GetXml return exactly the loaded element until a setter changes
		// a field.
		m_cachedXml=value;
		m_originalNode=value;
		m_strId=value.GetAttribute("Id");
		m_strUri=value.GetAttribute("URI");
		m_strType=value.GetAttribute("Type");

		// A fresh chain replaces any earlier transforms, so loading twice does not accumulate
		// them.
		m_transformChain=new TransformChain();
		XmlNodeList nlist=value.SelectNodes("ds:Transforms", nm);
		if(nlist.get_Count() > 0)
		{
			// Only the first Transforms element is read; a Transforms element without any
			// Transform child is rejected.
			XmlElement ele=(XmlElement)nlist.Item(0);
			XmlNodeList transformList=ele.SelectNodes("ds:Transform", nm);
			if(transformList.get_Count()==0)
				throw new CryptographicException("Cryptography_Xml_InvalidElement");

			for(int i=0;i < transformList.get_Count();++i)
			{
				ele=(XmlElement)transformList.Item(i);
				String attr=ele.GetAttribute("Algorithm");
				// The Algorithm URI is mapped to a Transform instance; an unrecognized URI throws.
				Transform trans=(Transform)CryptoConfig.CreateFromName(attr);
				if(trans==null)
					throw new CryptographicException("Cryptography_Xml_UnknownTransform");

				if(trans instanceof XmlDsigEnvelopedSignatureTransform)
				{
					// Finds the nearest enclosing Signature, then counts Signature elements in
					// document order until it is reached, giving a 1-based position; if the
					// enclosing signature is the second one in the document, the position is 2. If
					// no match is found, no position is set.
					XmlNode node=ele.SelectSingleNode("ancestor::ds:Signature[1]", nm);
					XmlNodeList signlist=ele.SelectNodes("//ds:Signature", nm);
					if(signlist != null)
					{
						int cou = 0;
						IEnumerator ie = signlist.GetEnumerator();
						XmlNode temp;
						while(ie.MoveNext_IEnumerator())
						{
							temp = (XmlNode)ie.get_Current_IEnumerator();
							cou++;
							if(temp == node)
							{
								((XmlDsigEnvelopedSignatureTransform)trans).set_SignaturePosition(cou);
								break;
							}
						}
					}
				}

				// The Transform element's child nodes carry the transform's parameters.
				trans.LoadInnerXml(ele.get_ChildNodes());
				AddTransform(trans);
			}
		}

		// DigestMethod and DigestValue are both required; only the first of each is read.
		nlist=value.SelectNodes("ds:DigestMethod", nm);
		if(nlist.get_Count()==0)
			throw new CryptographicException("Cryptography_Xml_InvalidElement");
		XmlElement ele2=(XmlElement)nlist.Item(0);
		m_strDigestMethod=ele2.GetAttribute("Algorithm");

		nlist=value.SelectNodes("ds:DigestValue", nm);
		if(nlist.get_Count()==0)
			throw new CryptographicException("Cryptography_Xml_InvalidElement");
		ele2=(XmlElement)nlist.Item(0);
		// Whitespace is removed before Base64 decoding, so line-wrapped digest values still
		// decode.
		m_rgbDigestValue=Convert.FromBase64String(SignedXml.DiscardWhiteSpaces(ele2.get_InnerText()));
	}

	public void AddTransform(Transform transform)
	{
		m_transformChain.Add(transform);
	}

	void UpdateHashValue(XmlDocument document, CanonicalXmlNodeList refList)
	{
		// Goes through the setter so any cached XML is dropped and GetXml rebuilds with the new
		// digest.
		set_DigestValue_U0(CalculateHashValue(document, refList));
	}

	byte[] CalculateHashValue(XmlDocument document, CanonicalXmlNodeList refList)
	{
		// A new hash object is created on every call and kept so GetXml can fall back to its hash.
		m_hashAlgorithm=(HashAlgorithm)CryptoConfig.CreateFromName(get_DigestMethod());
		if(m_hashAlgorithm==null)
			throw new CryptographicException("Cryptography_Xml_CreateHashAlgorithmFailed");

		WebRequest req=null;
		WebResponse response=null;
		Stream stream=null;
		Stream transtream=null;
		XmlResolver reso=null;
		// The document's base URI is used to resolve relative references; it is null when no
		// document is given.
		String base=(document!=null) ? document.get_BaseURI() : null;
		// Cases follow the enum's numeric values: 1 is Stream, 2 is XmlElement, 3 is UriReference.
		switch((int)((system.Enum)m_refTargetType).value__)
		{
		case 1: // ReferenceTargetType.Stream
			// Without an application-set resolver, each branch uses an XmlUrlResolver wrapped in
			// an XmlSecureResolver scoped to the base URI.
			if(!m_signedXml.get_ResolverSet())
				reso=new XmlSecureResolver(new XmlUrlResolver(), base);
			else
				reso=m_signedXml.m_xmlResolver;
			transtream=m_transformChain.TransformToOctetStream((Stream)m_refTarget, reso, base);
			break;
		case 2: // ReferenceTargetType.XmlElement
			if(!m_signedXml.get_ResolverSet())
				reso=new XmlSecureResolver(new XmlUrlResolver(), base);
			else
				reso=m_signedXml.m_xmlResolver;
			// The element is first turned into document input, then passed through the transforms.
			transtream=m_transformChain.TransformToOctetStream(SignedXml.PreProcessElementInput((XmlElement)m_refTarget, reso, base), reso, base);
			break;
		case 3: // ReferenceTargetType.UriReference
			// If this is a self reference, use the doc passed in
			if(string.op_Equality_Boolean(m_strUri, ""))
			{
				if(document==null)
					throw new CryptographicException(string.Format("Cryptography_Xml_SelfReferenceRequiresContext", m_strUri));
				else
				{
					if(!m_signedXml.get_ResolverSet())
						reso=new XmlSecureResolver(new XmlUrlResolver(), base);
					else
						reso=m_signedXml.m_xmlResolver;
					XmlDocument doc=CanonicalXml.DiscardComments(SignedXml.PreProcessDocumentInput(document, reso, base));
					transtream=m_transformChain.TransformToOctetStream(doc, reso, base);
				}
			}
			else if(m_strUri.charAt(0)=='#')
			{
				String uri=m_strUri.substring(1);
				// "#xpointer(/)" also selects the whole document, but comments are kept.
				if("xpointer(/)".equals(uri))
				{
					if(document==null)
						throw new CryptographicException(string.Format("Cryptography_Xml_SelfReferenceRequiresContext", m_strUri));
					else
					{
						if(!m_signedXml.get_ResolverSet())
							reso=new XmlSecureResolver(new XmlUrlResolver(), base);
						else
							reso=m_signedXml.m_xmlResolver;
						transtream=m_transformChain.TransformToOctetStream(SignedXml.PreProcessDocumentInput(document, reso, base), reso, base);
					}
					break;
				}

				// True for a bare-name fragment such as "#foo"; cleared for the xpointer(id(...))
				// form, which decides comment handling below.
				boolean hasid=true;
				if(uri.startsWith("xpointer(id("))
				{
					// For "xpointer(id('foo'))", idindex is 9 and endindex is 17, so the substring
					// is "'foo'", and stripping the quotes leaves "foo".
					int idindex=uri.indexOf("id(");
					int endindex=uri.indexOf(")");
					if(endindex<0||endindex<idindex+3)
						throw new CryptographicException("Cryptography_Xml_InvalidReference");

					uri=uri.substring(idindex+3, endindex);
					uri=uri.replaceAll("'", "");
					uri=uri.replaceAll("\"", "");
					hasid=false;
				}
				XmlElement id=m_signedXml.GetIdElement(document, uri);

				// Try to find the element in refList if the reference did not resolve to an element
				XmlElement ele=null;
				// If the ID lookup fails, elements in refList are searched for an exactly matching
				// Id attribute.
				if(id==null&&refList!=null)
				{
					IEnumerator ie=refList.GetEnumerator();
					while(ie.MoveNext_IEnumerator())
					{
						XmlNode node=(XmlNode)ie.get_Current_IEnumerator();
						ele=(node instanceof XmlElement) ? (XmlElement)node : null;
						if((ele != null) && (ele.HasAttribute("Id")))
						{
							if(uri.equals(ele.GetAttribute("Id")))
							{
								id=ele;
								break;
							}
						}
					}
				}

				if(id==null)
					throw new CryptographicException("Cryptography_Xml_InvalidReference");

				// The clone keeps the namespace attributes added below out of the source document.
				ele=(XmlElement)id.Clone();
				if(m_namespaces!=null)
				{
					IEnumerator ie=m_namespaces.GetEnumerator();
					while(ie.MoveNext_IEnumerator())
					{
						XmlNode node=(XmlNode)ie.get_Current_IEnumerator();
						// A node with prefix "xmlns" and local name "ds" gives "xmlns:ds"; an
						// unprefixed node gives its local name alone.
						String locname=(string.op_Inequality_Boolean(node.get_Prefix(), "")) ? string.Concat(node.get_Prefix(), ":", node.get_LocalName()) : node.get_LocalName();
						// Attributes already present are not overwritten, and a default "xmlns" is
						// not added to an element in no namespace.
						if(!ele.HasAttribute(locname)&&!(locname.equals("xmlns")&&string.op_Equality_Boolean(ele.get_NamespaceURI(), "")))
						{
							XmlAttribute attr=ele.get_OwnerDocument().CreateAttribute(locname);
							attr.set_Value(node.get_Value());
							ele.SetAttributeNode(attr);
						}
					}
				}

				if(!m_signedXml.get_ResolverSet())
					reso=new XmlSecureResolver(new XmlUrlResolver(), base);
				else
					reso=m_signedXml.m_xmlResolver;
				// Bare-name references digest the element without comments, while the
				// xpointer(id()) form keeps them.
				if(hasid)
				{
					XmlDocument comm=CanonicalXml.DiscardComments(SignedXml.PreProcessElementInput(ele, reso, base));
					transtream=m_transformChain.TransformToOctetStream(comm, reso, base);
				}
				else
					transtream=m_transformChain.TransformToOctetStream(SignedXml.PreProcessElementInput(ele, reso, base), reso, base);
			}
			else
			{
				// An external URI read from a loaded signature is fetched only when the application
				// has set a resolver.
				if(get_CacheValid()&&m_signedXml.m_xmlResolver==null)
					throw new CryptographicException("Cryptography_Xml_UriNotResolved");
				// Any other URI is fetched over the network; a missing request, response or stream
				// throws.
				req=WebRequest.Create(m_strUri);
				if(req != null)
				{
					response=req.GetResponse();
					if(response != null)
					{
						stream=response.GetResponseStream();
						if(stream != null)
						{
							if(!m_signedXml.get_ResolverSet())
								reso=new XmlSecureResolver(new XmlUrlResolver(), m_strUri);
							else
								reso=m_signedXml.m_xmlResolver;
							transtream=m_transformChain.TransformToOctetStream(stream, reso, m_strUri);
						}
						else
							throw new CryptographicException();
					}
					else
						throw new CryptographicException();
				}
				else
					throw new CryptographicException();
			}
			break;
		// Any other target type is rejected.
		default:
			throw new CryptographicException();
		}

		// The digest is taken over the octet stream produced by the last transform.
		byte[] hash=m_hashAlgorithm.ComputeHash(transtream);
		// The response and stream are non-null only in the external-URI branch, and they are
		// closed only after hashing has read them.
		if(response != null)
			response.Close();
		if(stream != null)
			stream.Close();
		return hash;
	}

}
