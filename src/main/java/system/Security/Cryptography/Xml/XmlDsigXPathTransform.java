/*
 * Filters XML nodes with an XPath expression. LoadInnerXml reads the expression and one namespace
 * binding from an XPath element, and LoadInput takes the nodes to filter. GetOutput then tests
 * each node against the expression and keeps the matching nodes. GetInnerXml rebuilds the XPath
 * element from the stored state, so the expression, the namespace manager and the input node list
 * are shared across these calls. LoadInnerXml and LoadInput must both run before GetOutput.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.IO.Stream;
import system.Security.Cryptography.CryptographicException;
import system.Type;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNameTable;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeReader;
import system.Xml.XmlText;
import system.Xml.XPath.XPathExpression;
import system.Xml.XPath.XPathNavigator;
import system.string;

public class XmlDsigXPathTransform extends Transform
{

	public static final String AN_iNET = "system.security";
	/**
	 * Input types accepted by LoadInput, listed in the same order as its type checks.
	 */
	public Type[] _inputTypes = {
		Type.GetType("System.IO.Stream,mscorlib", null)
		, Type.GetType("System.Xml.XmlNodeList,system.xml", null)
		, Type.GetType("System.Xml.XmlDocument,system.xml", null)
	};

	public Type[] _outputTypes = {
		Type.GetType("System.Xml.XmlNodeList,system.xml", null)
	};

	/**
	 * Trimmed inner XML of the XPath element; GetOutput wraps it in boolean(...) for each node.
	 */
	public String _xpathexpr;
	public XmlNodeList _inputNodeList;
	/**
	 * Resolves prefixes in _xpathexpr. It is null until LoadInnerXml finds an XPath element.
	 */
	public XmlNamespaceManager _nsm;

	public XmlDsigXPathTransform()
	{
		super.set_Algorithm("http://www.w3.org/TR/1999/REC-xpath-19991116");
	}

	public Type[] get_InputTypes()
	{
		return _inputTypes;
	}

	public Type[] get_OutputTypes()
	{
		return _outputTypes;
	}

	/**
	 * Uses the first element whose local name is XPath and ignores the rest. It throws if the list
	 * is null or holds no such element, leaving bflag false.
	 */
	public void LoadInnerXml(XmlNodeList nodeList)
	{
		if (nodeList == null)
		{
			throw new CryptographicException("Cryptography_Xml_UnknownTransform");
		}

		boolean bflag = false;
		IEnumerator ie = nodeList.GetEnumerator();
		XmlNode xmlnode = null;
		XmlElement xmlele = null;
		XmlNodeReader xmlnReader = null;
		XmlNameTable xmlnTable = null;
		XmlAttribute xmlAtt = null;
		while (ie.MoveNext_IEnumerator())
		{
			xmlnode = (XmlNode)ie.get_Current_IEnumerator();
			String localname = null;
			String uri = null;
			xmlele = xmlnode instanceof XmlElement?(XmlElement)xmlnode:null;
			if (xmlele == null)
			{
				continue;
			}

			// The negated inequality is true only when the local name equals "XPath".
			if (!string.op_Inequality_Boolean(xmlele.get_LocalName(), "XPath"))
			{
				_xpathexpr = string.Trim(xmlele.get_InnerXml(), null);
				bflag = true;
				xmlnReader = new XmlNodeReader(xmlele);
				xmlnTable = xmlnReader.get_NameTable();
				_nsm = new XmlNamespaceManager(xmlnTable);
				IEnumerator attIe = xmlele.get_Attributes().GetEnumerator();
				while (attIe.MoveNext_IEnumerator())
				{
					xmlAtt = (XmlAttribute)attIe.get_Current_IEnumerator();
					// Only the first xmlns-prefixed attribute is registered. For xmlns:ds="u", the
					// prefix is "ds" and the namespace is "u".
					if (string.op_Equality_Boolean(xmlAtt.get_Prefix(), "xmlns"))
					{
						localname = xmlAtt.get_LocalName();
						uri = xmlAtt.get_Value();
						break;
					}

				}

				// With no xmlns:* attribute, the element's own prefix and namespace URI are bound
				// instead.
				if (localname == null)
				{
					localname = xmlele.get_Prefix();
					uri = xmlele.get_NamespaceURI();
				}

				_nsm.AddNamespace(localname, uri);
				break;
			}

		}

		if (!bflag)
		{
			throw new CryptographicException("Cryptography_Xml_UnknownTransform");
		}

	}

	/**
	 * Rebuilds the XPath element in the xmldsig namespace, with the stored expression as its text.
	 */
	protected XmlNodeList GetInnerXml()
	{
		XmlDocument xmldoc = new XmlDocument();
		XmlElement xmlele = xmldoc.CreateElement(null, "XPath", "http://www.w3.org/2000/09/xmldsig#");
		IEnumerator ie = _nsm != null ? _nsm.GetEnumerator() : null;
		while (ie != null && ie.MoveNext_IEnumerator())
		{
			String prefix = (String)ie.get_Current_IEnumerator();
			// Skips the empty default prefix and the reserved prefixes starting with "xml". For
			// "ds", this writes xmlns:ds mapped to its looked-up URI.
			if (prefix.length() > 0 && !prefix.startsWith("xml"))
			{
				xmlele.SetAttribute("xmlns:" + prefix, _nsm.LookupNamespace(prefix));
			}
		}

		XmlText xmltext = xmldoc.CreateTextNode(_xpathexpr);
		xmlele.AppendChild(xmltext);
		xmldoc.AppendChild(xmlele);
		return xmldoc.get_ChildNodes();
	}

	/**
	 * Objects of any other type are ignored, so the previous _inputNodeList stays in place.
	 */
	public void LoadInput(Object obj)
	{
		if (obj instanceof Stream)
		{
			LoadStreamInput((Stream)obj);
		}
		else
		{
			if (obj instanceof XmlNodeList)
			{
				LoadXmlNodeListInput((XmlNodeList)obj);
			}
			else
			{
				if (obj instanceof XmlDocument)
				{
					LoadXmlDocumentInput((XmlDocument)obj);
				}
			}

		}

	}

	private void LoadStreamInput(Stream stream)
	{
		XmlDocument xmldoc = new XmlDocument();
		// Keeps whitespace text nodes so that they can also be filtered and output.
		xmldoc.set_PreserveWhitespace(true);
		xmldoc.Load(stream);
		_inputNodeList = CanonicalXml.AllDescendantNodes(xmldoc, true);
	}

	private void LoadXmlNodeListInput(XmlNodeList nodeList)
	{
		_inputNodeList = nodeList;
	}

	private void LoadXmlDocumentInput(XmlDocument doc)
	{
		_inputNodeList = CanonicalXml.AllDescendantNodes(doc, true);
	}

	/**
	 * A node is kept when boolean(expr), evaluated with that node as context, is true. For
	 * example, with "self::ds:Signature" only ds:Signature elements pass.
	 */
	public Object GetOutput()
	{
		XmlNode nodeCur = null;
		CanonicalXmlNodeList cxmlnlist = new CanonicalXmlNodeList();
		IEnumerator ie = _inputNodeList.GetEnumerator();
		while (ie.MoveNext_IEnumerator())
		{
			nodeCur = (XmlNode)ie.get_Current_IEnumerator();
			if (nodeCur == null)
			{
				continue;
			}

			// Namespace declaration attributes are kept without being evaluated.
			if (nodeCur instanceof XmlAttribute && (string.op_Equality_Boolean(nodeCur.get_LocalName(), "xmlns") || string.op_Equality_Boolean(nodeCur.get_Prefix(), "xmlns")))
			{
				cxmlnlist.Add(nodeCur);
				continue;
			}

			try
			{
				XPathNavigator nav = nodeCur.CreateNavigator();
				XPathExpression expr = nav.Compile("boolean(" + _xpathexpr + ")");
				expr.SetContext(_nsm);
				// Nodes whose compile or evaluation throws fall into the catch and are left out of
				// the output.
				if (((Boolean)nav.Evaluate(expr)).booleanValue())
				{
					cxmlnlist.Add(nodeCur);
				}

			}
			catch (Exception e)
			{
			}

		}

		return cxmlnlist;
	}

	public Object GetOutput(Type type)
	{
		// Accepts XmlNodeList or a subclass of it, resolving the class once and caching it in
		// xmlNodeListClass.
		if (!type.Equals(xmlNodeListClass != null?xmlNodeListClass:(xmlNodeListClass = classForName("system.Xml.XmlNodeList"))) && !type.IsSubclassOf(xmlNodeListClass != null?xmlNodeListClass:(xmlNodeListClass = classForName("system.Xml.XmlNodeList"))))
		{
			throw new ArgumentException("type");
		}

		return GetOutput();
	}

	// Used to resolve some types at runtime
	static Class xmlNodeListClass;

	// Used to resolve some types at runtime
	static Class classForName(String className)
	{
		try
		{
			// A missing class is rethrown as NoClassDefFoundError, an unchecked error.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

}
