/*
 * Runs an ordered list of transforms over an input and turns the final result into a byte stream.
 * Each transform receives the previous output. When a transform cannot take the current type, the
 * chain converts between a stream and a parsed document or canonical bytes, and throws
 * CryptographicException if no conversion fits. The three typed overloads fix the declared input
 * class and forward to the general method.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Objectpeer;
import system.Security.Cryptography.CryptographicException;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlNodeList;
import system.Xml.XmlResolver;
import system.Xml.XmlValidatingReader;

public class TransformChain extends Objectpeer{

	public static final String AN_iNET = "system.security";
	/**
	 * Holds Transform instances in the order they run; Add drops nulls, so every entry can be
	 * cast.
	 */
	public arrayList m_transforms;

	public TransformChain()
	{
	    m_transforms=new arrayList();
	}

	public int get_Count()
	{
		 return m_transforms.get_Count();
	}

	/**
	 * An index at or past the count throws ArgumentException instead of reaching the list.
	 */
	public Transform get_Item(int index)
	{
		   if (index < m_transforms.get_Count())
		    return((Transform) m_transforms.get_Item(index));

		  throw new ArgumentException("index");
	}

	public void Add(Transform transform)
	{

		if (transform != null)
		      m_transforms.Add(transform);
	}

	public IEnumerator GetEnumerator()
	{
		return m_transforms.GetEnumerator();
	}

	/**
	 * Example: a base64 transform followed by a C14N transform, applied to an XmlDocument. Base64
	 * accepts the document and yields a decoding stream, C14N accepts that stream and yields
	 * canonical bytes, and that stream is returned. With no transforms, a stream input comes back
	 * unchanged and a document or node list is canonicalized.
	 */
	public Stream TransformToOctetStream(Object inputObject, Class inputType, XmlResolver resolver, String strBaseUri )
	{
			Transform transform = null;
			Object output = inputObject;

			IEnumerator ie = m_transforms.GetEnumerator();
			Object obj_cur = null;

			while (ie.MoveNext_IEnumerator())
			{
				obj_cur = ie.get_Current_IEnumerator();
				transform = (Transform) obj_cur;

				Type type = Objectpeer.GetType(output);

				// Only a directly accepted input gets the caller's resolver and base URI before
				// LoadInput.
				if (transform.AcceptsType(type))
				{
					// set the context from SignedXml
					transform.set_Resolver(resolver);
					transform.set_BaseURI(strBaseUri);
					transform.LoadInput(output);
					output = transform.GetOutput();
				}
				else
				{
					// A stream the transform cannot take is parsed into an XmlDocument with
					// whitespace preserved, provided the transform takes documents.
					if (output instanceof Stream)
					{
						Type goodType = Type.GetType("System.Xml.XmlDocument,system.xml", null);

						// Load the XmlReader
						if (transform.AcceptsType(goodType))
						{
							Stream input = (Stream) output;
							XmlDocument xmldoc = new XmlDocument();
							xmldoc.set_PreserveWhitespace(true);
							XmlValidatingReader xmlvReader = SignedXml.PreProcessStreamInput(input, resolver, strBaseUri);
							xmldoc.Load(xmlvReader);
							transform.LoadInput(xmldoc);
							output = transform.GetOutput();
						} else
						{
							throw new CryptographicException("Cryptography_Xml_TransformIncorrectInputType");
						}
					}
					else if (output instanceof XmlNodeList)
					{
						// A node set the transform cannot take is canonicalized without comments
						// and offered as a byte stream.
						Type goodType = Type.GetType("System.IO.Stream,mscorlib", null);
						if (transform.AcceptsType(goodType))
						{
							// input node set is canonicalized and passed into the transform
							CanonicalXml cxmlnlist = new CanonicalXml((XmlNodeList) output, false);
							MemoryStream msnlist = new MemoryStream(cxmlnlist.GetBytes());
							transform.LoadInput(msnlist);
							output = transform.GetOutput();
						} else
						{
							throw new CryptographicException("Cryptography_Xml_TransformIncorrectInputType");
						}
					}
					else if (output instanceof XmlDocument)
					{
						Type goodType = Type.GetType("System.IO.Stream,mscorlib", null);
						if (transform.AcceptsType(goodType))
						{
							// input node set is canonicalized and passed into the transform
							CanonicalXml cxmldoc = new CanonicalXml((XmlDocument) output);
							MemoryStream msdoc = new MemoryStream(cxmldoc.GetBytes());
							transform.LoadInput(msdoc);
							output = transform.GetOutput();
						} else
						{
							throw new CryptographicException("Cryptography_Xml_TransformIncorrectInputType");
						}
					}
					else
					{
						throw new CryptographicException("Cryptography_Xml_TransformIncorrectInputType");
					}
				}
			}

			// The chain must end in bytes: streams pass through, node lists and documents are
			// canonicalized, and anything else throws.
			if (output instanceof Stream)
			{
				return (output instanceof Stream) ? (Stream) output : null;
			} else if (output instanceof XmlNodeList)
			{
				//Canonicalize
				CanonicalXml cxmlnodelist = new CanonicalXml((XmlNodeList) output, false);
				return new MemoryStream(cxmlnodelist.GetBytes());
			} else if (output instanceof XmlDocument)
			{
				//Canonicalize
				CanonicalXml cxmldoc = new CanonicalXml((XmlDocument) output);
				return new MemoryStream(cxmldoc.GetBytes());
			} else
			{
				throw new CryptographicException("Cryptography_Xml_TransformIncorrectInputType");
			}
	}

	 public Stream TransformToOctetStream(Stream input, XmlResolver resolver, String strBaseUri)
	 {
		 // Resolves the stream Class once and caches it in a static field for later calls.
		 return TransformToOctetStream(input,  (streamClass == null ? (streamClass = classForName("system.IO.Stream")):streamClass), resolver,strBaseUri);
	 }

	 private static Class streamClass;

	 public Stream TransformToOctetStream(XmlDocument document, XmlResolver resolver, String strBaseUri)
	 {
		 return TransformToOctetStream(document, (xmlDocumentClass == null ? (xmlDocumentClass = classForName("system.Xml.XmlDocument")):xmlDocumentClass), resolver, strBaseUri);
	 }
	 private static Class xmlDocumentClass;

	 public Stream TransformToOctetStream(XmlNodeList nodeList, XmlResolver resolver, String strBaseUri)
	 {
		 return TransformToOctetStream(nodeList, (xmlNodeListClass == null ? (xmlNodeListClass = classForName("system.Xml.XmlNodeList")):xmlNodeListClass), resolver, strBaseUri);
	 }

	 private static Class xmlNodeListClass;


		/**
		 * Turns a missing class into NoClassDefFoundError, so callers need no checked exception.
		 */
		static Class  classForName(String className) {
			try {
				return	Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError( e.getMessage() );
			}
	}
}
