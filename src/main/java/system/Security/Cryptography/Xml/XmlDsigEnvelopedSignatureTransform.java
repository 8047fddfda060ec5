/*
 * Implements the enveloped-signature transform: it takes a stream, node list or document and
 * yields the same content with one dsig:Signature element left out. LoadInput dispatches on the
 * runtime type and records the owning document, plus a namespace manager binding the dsig prefix
 * that GetOutput's XPath queries need. With a node-list input, GetOutput filters out the nodes of
 * the signature chosen by SignaturePosition. With a document or stream input, it removes that
 * signature element from the document itself. GetOutput(Type) bridges the two by expanding a
 * document into a node list when a node list is requested.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.IO.Stream;
import system.Security.Cryptography.CryptographicException;
import system.Type;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.string;

public class XmlDsigEnvelopedSignatureTransform extends Transform
{

	public static final String AN_iNET = "system.security";
	public Type[] _inputTypes = {
		Type.GetType("System.IO.Stream,mscorlib", null)
		, Type.GetType("System.Xml.XmlNodeList,system.xml", null)
		, Type.GetType("System.Xml.XmlDocument,system.xml", null)
	};

	public Type[] _outputTypes = {
		Type.GetType("System.Xml.XmlNodeList,system.xml", null)
		, Type.GetType("System.Xml.XmlDocument,system.xml", null)
	};

	/**
	 * Set only by node-list input or by GetOutput(Type) when a node list is requested; whether it
	 * is null decides which branch GetOutput takes.
	 */
	public XmlNodeList _inputNodeList;
	public boolean _includeComments;
	public XmlNamespaceManager _nsm;
	public XmlDocument _containingDocument;
	/**
	 * 1-based index into the document-order list of dsig:Signature elements; 0 means nothing is
	 * excluded from a node list and nothing is removed from a document.
	 */
	public int _signaturePosition;

	public XmlDsigEnvelopedSignatureTransform()
	{
		super.set_Algorithm("http://www.w3.org/2000/09/xmldsig#enveloped-signature");
	}

	public XmlDsigEnvelopedSignatureTransform(boolean includeComments)
	{
		_includeComments = includeComments;
		super.set_Algorithm("http://www.w3.org/2000/09/xmldsig#enveloped-signature");
	}

	public int get_SignaturePosition()
	{
		return _signaturePosition;
	}

	public void set_SignaturePosition(int value)
	{
		_signaturePosition = value;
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
	}

	protected XmlNodeList GetInnerXml()
	{
		return null;
	}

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
		xmldoc.set_PreserveWhitespace(true);
		xmldoc.Load(stream);
		_containingDocument = xmldoc;
		if (_containingDocument == null)
		{
			throw new CryptographicException("Cryptography_Xml_EnvelopedSignatureRequiresContext");
		}

		// Built on the document's own name table so the dsig prefix resolves in queries against
		// that document.
		_nsm = new XmlNamespaceManager(_containingDocument.get_NameTable());
		_nsm.AddNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
	}

	private void LoadXmlNodeListInput(XmlNodeList nodeList)
	{
		if (nodeList == null)
		{
			throw new ArgumentNullException("nodeList");
		}

		IEnumerator ie = nodeList.GetEnumerator();
		XmlNode nodeCur = null;
		// The owner document of the first non-null node that has one becomes the context; later
		// nodes are not checked against it.
		while (ie.MoveNext_IEnumerator())
		{
			nodeCur = (XmlNode)ie.get_Current_IEnumerator();
			if (nodeCur == null)
			{
				continue;
			}

			_containingDocument = nodeCur.get_OwnerDocument();
			if (_containingDocument != null)
			{
				break;
			}

		}

		// An empty list, or one whose nodes all lack an owner document, leaves no document to
		// search for signatures.
		if (_containingDocument == null)
		{
			throw new CryptographicException("Cryptography_Xml_EnvelopedSignatureRequiresContext");
		}

		_nsm = new XmlNamespaceManager(_containingDocument.get_NameTable());
		_nsm.AddNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
		_inputNodeList = nodeList;
	}

	private void LoadXmlDocumentInput(XmlDocument doc)
	{
		if (doc == null)
		{
			throw new ArgumentNullException("doc");
		}

		_containingDocument = doc;
		_nsm = new XmlNamespaceManager(_containingDocument.get_NameTable());
		_nsm.AddNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
	}

	public Object GetOutput()
	{
		if (_inputNodeList != null)
		{
			if (_signaturePosition == 0)
			{
				return _inputNodeList;
			}

			XmlNode nodeCur = null;
			XmlNode nodeSel = null;
			XmlNode ieCur = null;
			int iCount;
			// All signatures in document order; SignaturePosition is counted against this list.
			XmlNodeList nlistCur = _containingDocument.SelectNodes("//dsig:Signature", _nsm);
			if (nlistCur == null)
			{
				return _inputNodeList;
			}

			CanonicalXmlNodeList cxmlnlist = new CanonicalXmlNodeList();
			IEnumerator ie = _inputNodeList.GetEnumerator();
			while (ie.MoveNext_IEnumerator())
			{
				nodeCur = (XmlNode)ie.get_Current_IEnumerator();
				if (nodeCur == null)
				{
					continue;
				}

				// Namespace declaration attributes are always kept, even when they belong to the
				// excluded signature element.
				if (nodeCur instanceof XmlAttribute && (string.op_Equality_Boolean(nodeCur.get_LocalName(), "xmlns") || string.op_Equality_Boolean(nodeCur.get_Prefix(), "xmlns")))
				{
					cxmlnlist.Add(nodeCur);
					continue;
				}

				// A node whose query throws is silently left out of the output.
				try
				{
					// Nearest enclosing Signature, or the node itself; null when the node lies
					// outside every signature.
					nodeSel = nodeCur.SelectSingleNode("ancestor-or-self::dsig:Signature[1]", _nsm);
					iCount = 0;
					// iCount ends as the 1-based position of nodeSel in nlistCur, e.g. with three
					// signatures and nodeSel the second, the loop stops at 2.
					IEnumerator listIe = nlistCur.GetEnumerator();
					while (listIe.MoveNext_IEnumerator())
					{
						ieCur = (XmlNode)listIe.get_Current_IEnumerator();
						iCount++;
						if (ieCur == nodeSel)
						{
							break;
						}

					}

					// A node is dropped only when its nearest signature is the one at
					// SignaturePosition; nodes of other signatures or outside any are kept.
					if (nodeSel == null || (nodeSel != null && iCount != _signaturePosition))
					{
						cxmlnlist.Add(nodeCur);
					}

				}
				catch (Throwable e)
				{
				}

			}

			return cxmlnlist;
		}
		else
		{
			XmlNode item;
			XmlNodeList nlistSel = _containingDocument.SelectNodes("//dsig:Signature", _nsm);
			// With two signatures, positions 1 and 2 remove an element, while 0 or 3 leaves the
			// document unchanged.
			if (nlistSel != null && nlistSel.get_Count() >= _signaturePosition && _signaturePosition > 0)
			{
				item = nlistSel.get_ItemOf(_signaturePosition - 1);
				// Mutates the loaded document; the returned object is that same document.
				item.get_ParentNode().RemoveChild(item);
			}

			return _containingDocument;
		}

	}

	public Object GetOutput(Type type)
	{
		// A node list or subclass is handled in the else branch; otherwise only a document or
		// subclass is accepted.
		if (!type.Equals(xmlNodeListClass != null?xmlNodeListClass:(xmlNodeListClass = classForName("system.Xml.XmlNodeList"))) && !type.IsSubclassOf(xmlNodeListClass != null?xmlNodeListClass:(xmlNodeListClass = classForName("system.Xml.XmlNodeList"))))
		{
			if (!type.Equals(xmlDocumentClass != null?xmlDocumentClass:(xmlDocumentClass = classForName("system.Xml.XmlDocument"))) && !type.IsSubclassOf(xmlDocumentClass != null?xmlDocumentClass:(xmlDocumentClass = classForName("system.Xml.XmlDocument"))))
			{
				throw new ArgumentException("type");
			}

			// A node-list input cannot be turned back into a document.
			if (_inputNodeList != null)
			{
				throw new ArgumentException("type");
			}

			return GetOutput();
		}
		else
		{
			if (_inputNodeList == null)
			{
				// Expands the document into a node list and caches it, so this and later GetOutput
				// calls filter nodes instead of removing the element.
				_inputNodeList = CanonicalXml.AllDescendantNodes(_containingDocument, true);
			}

			return GetOutput();
		}

	}

	// Used to resolve some types at runtime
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
			// Rethrown as an unchecked error carrying the same message.
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

}
