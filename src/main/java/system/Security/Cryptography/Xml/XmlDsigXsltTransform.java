/*
 * Implements the XSLT transform: a stylesheet stored by LoadInnerXml is applied to the input, and
 * the result comes back as a stream. LoadInnerXml keeps the original nodes for GetInnerXml and the
 * trimmed outer XML of the single stylesheet element for GetOutput. LoadInput keeps a stream as
 * given, or canonicalizes a node list or document into a rewound memory stream. GetOutput compiles
 * the stylesheet, reads the input without validation while keeping whitespace, and writes the
 * result to a new memory stream positioned at its start. External references resolve through the
 * inherited m_xmlResolver.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Security.Cryptography.CryptographicException;
import system.Security.Policy.Evidence;
import system.Type;
import system.Xml.ValidationType;
import system.Xml.XPath.XPathDocument;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeType;
import system.Xml.XmlSpace;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlValidatingReader;
import system.Xml.XmlWhitespace;
import system.Xml.XmlWriter;
import system.Xml.Xsl.XslTransform;
import system.string;

public class XmlDsigXsltTransform extends Transform
{

	public static final String AN_iNET = "system.security";
	public Type[] _inputTypes = {
		Type.GetType(streamClass != null?streamClass:(streamClass = classForName("system.IO.Stream")))
		, Type.GetType(xmlDocumentClass != null?xmlDocumentClass:(xmlDocumentClass = classForName("system.Xml.XmlDocument")))
		, Type.GetType(xmlNodeListClass != null?xmlNodeListClass:(xmlNodeListClass = classForName("system.Xml.XmlNodeList")))
	};

	public Type[] _outputTypes = {
		Type.GetType(streamClass != null?streamClass:(streamClass = classForName("system.IO.Stream")))
	};

	public XmlNodeList _xslNodes;
	public String _xslFragment;
	public Stream _inputStream;
	/**
	 * Passed to CanonicalXml when a node list or document is loaded; a stream input is used as
	 * given.
	 */
	public boolean _includeComments = false;

	public XmlDsigXsltTransform()
	{
		super.set_Algorithm("http://www.w3.org/TR/1999/REC-xslt-19991116");
	}

	public XmlDsigXsltTransform(boolean includeComments)
	{
		_includeComments = includeComments;
		super.set_Algorithm("http://www.w3.org/TR/1999/REC-xslt-19991116");
	}

	public Type[] get_InputTypes()
	{
		return _inputTypes;
	}

	public Type[] get_OutputTypes()
	{
		return _outputTypes;
	}

	public void LoadInnerXml(XmlNodeList nodeList)
	{
		XmlElement xmlele = null;
		// Counts non-whitespace nodes; an element after any earlier such node is rejected at once,
		// and the final check needs exactly one node, which must be an element, e.g. a comment
		// then an element fails early, and a lone text node fails at the end.
		int cou = 0;
		IEnumerator ie = nodeList.GetEnumerator();
		while (ie.MoveNext_IEnumerator())
		{
			XmlNode node = (XmlNode)ie.get_Current_IEnumerator();
			if (!(node instanceof XmlWhitespace))
			{
				if (node instanceof XmlElement)
				{
					if (cou != 0)
					{
						throw new CryptographicException("Cryptography_Xml_UnknownTransform");
					}

					xmlele = node instanceof XmlElement?(XmlElement)node:null;
				}

				++cou;
			}

		}

		if (cou != 1 || xmlele == null)
		{
			throw new CryptographicException("Cryptography_Xml_UnknownTransform");
		}
		else
		{
			_xslNodes = nodeList;
			_xslFragment = string.Trim(xmlele.get_OuterXml(), null);
			return;
		}

	}

	public XmlNodeList GetInnerXml()
	{
		return _xslNodes;
	}

	public void LoadInput(Object obj)
	{
		if (obj instanceof Stream)
		{
			_inputStream = (Stream)obj;
		}
		else
		{
			// Any other input type leaves an empty stream.
			_inputStream = new MemoryStream();
			if (obj instanceof XmlNodeList)
			{
				CanonicalXml cxml = new CanonicalXml((XmlNodeList)obj, _includeComments);
				byte[] btArr = cxml.GetBytes();
				// With null bytes, the empty stream stays in place.
				if (btArr == null)
				{
					return;
				}

				_inputStream.Write_U0(btArr, 0, btArr.length);
				_inputStream.Flush();
				// Rewound so GetOutput reads from the start.
				_inputStream.set_Position(0L);
			}
			else
			{
				if (obj instanceof XmlDocument)
				{
					CanonicalXml cxmlcmt = new CanonicalXml((XmlDocument)obj, _includeComments);
					byte[] gtAtt = cxmlcmt.GetBytes();
					if (gtAtt == null)
					{
						return;
					}

					_inputStream.Write_U0(gtAtt, 0, gtAtt.length);
					_inputStream.Flush();
					_inputStream.set_Position(0L);
				}
			}

		}

	}

	public Object GetOutput()
	{
		MemoryStream ms;
		XslTransform xslTsf = new XslTransform();
		// Parses the stored fragment as element content rather than as a full document.
		XmlTextReader reader = new XmlTextReader(_xslFragment, XmlNodeType.Element, null);
		reader.set_XmlResolver(m_xmlResolver);
		// The stylesheet is loaded with empty evidence and the same resolver as the input.
		xslTsf.Load(reader, m_xmlResolver, new Evidence());
		reader = new XmlTextReader(_inputStream);
		reader.set_XmlResolver(m_xmlResolver);
		XmlValidatingReader vr = new XmlValidatingReader(reader);
		// No DTD or schema validation is done on the input.
		vr.set_ValidationType(ValidationType.None);
		// Whitespace is preserved in the document the stylesheet reads.
		XPathDocument xPathdoc = new XPathDocument(vr, XmlSpace.Preserve);
		ms = new MemoryStream();
		XmlWriter xmlwt = new XmlTextWriter(ms, null);
		xslTsf.Transform(xPathdoc, null, xmlwt, m_xmlResolver);
		// Rewound so the caller reads the result from its start.
		ms.set_Position(0L);
		return ms;
	}

	public Object GetOutput(Type type)
	{
		// Only a Stream or subclass can be produced.
		if (!type.Equals(streamClass != null?streamClass:(streamClass = classForName("system.IO.Stream"))) && !type.IsSubclassOf(streamClass != null?streamClass:(streamClass = classForName("system.IO.Stream"))))
		{
			throw new ArgumentException("type");
		}
		else
		{
			return GetOutput();
		}

	}

	// Used to resolve some types at runtime
	static Class streamClass;
	static Class xmlDocumentClass;
	static Class xmlNodeListClass;

	// Used to resolve some types at runtime
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

}
