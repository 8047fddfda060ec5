/*
 * Decodes base64 content from a stream, a node list or a whole document into a stream of decoded
 * bytes. LoadInput gathers the encoded text, removes whitespace, and wraps the remaining bytes in
 * a CryptoStream reading through FromBase64Transform, so decoding happens as the output is read.
 * GetOutput returns that stream, which stays null until a supported input is loaded.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Char;
import system.Collections.IEnumerator;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Security.Cryptography.CryptoStream;
import system.Security.Cryptography.CryptoStreamMode;
import system.Security.Cryptography.FromBase64Transform;
import system.Text.UTF8Encoding;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

public class XmlDsigBase64Transform extends Transform {

	public static final String AN_iNET = "system.security";
	public Type[] _inputTypes = { Type.GetType("System.IO.Stream,mscorlib", null), Type.GetType("System.Xml.XmlNodeList,system.xml", null), Type.GetType("System.Xml.XmlDocument,system.xml", null) };

	public Type[] _outputTypes = { Type.GetType("System.IO.Stream,mscorlib", null) };
	public CryptoStream _cs = null;

	public XmlDsigBase64Transform()
	{
		super.set_Algorithm("http://www.w3.org/2000/09/xmldsig#base64");
	}

	@Override
	public Type[] get_InputTypes()
	{
		return _inputTypes;
	}

	@Override
	public Type[] get_OutputTypes()
	{
		return _outputTypes;
	}

	@Override
	public void LoadInnerXml(XmlNodeList nodeList)
	{
		// Do nothing, there is no inner XML
	}

	@Override
	protected XmlNodeList GetInnerXml()
	{
		// There isn't a single inner node
		return null;
	}

	@Override
	public void LoadInput(Object obj)
	{
		if (obj instanceof Stream)
		{
			LoadStreamInput((Stream) obj);
		} else if (obj instanceof XmlNodeList)
		{
			LoadXmlNodeListInput((XmlNodeList) obj);
		} else if (obj instanceof XmlDocument)
		{
			// The descendant-or-self selection takes every node in the document; the node-list
			// loader then keeps only the text nodes.
			XmlNodeList xmlnlist = ((XmlDocument) obj).SelectNodes("//.");
			LoadXmlNodeListInput(xmlnlist);
		}
	}

	/**
	 * Reads 1024-byte chunks until Read_U0 returns 0 or less, compacting each chunk in place.
	 * Example: for a chunk "QU Jj\n" the first scan stops at the space (index 2), so aCount is 2;
	 * the second pass copies J and j, skips the newline, and writes the 4 bytes "QUJj".
	 */
	private void LoadStreamInput(Stream inputStream)
	{
		if (inputStream == null)
			throw new ArgumentException("obj");
		MemoryStream ms = new MemoryStream();
		byte[] btArr = new byte[1024];
		int arrLen = 0;
		int aCount = 0;
		int bCount = 0;
		//Whitespace is stripped from each chunk before it is passed to the base64 decoder
		do
		{
			arrLen = inputStream.Read_U0(btArr, 0, 1024);
			if (arrLen > 0)
			{
				aCount = 0;
				for (bCount = 0; bCount < arrLen; bCount++)
				{
					// Each byte is widened as unsigned, so values above 127 are tested as Latin-1
					// characters rather than as negative codes.
					if (Char.IsWhiteSpace((char) (btArr[bCount] & 0xFF)))
						break;
				}
				aCount = bCount++;
				for (; bCount < arrLen; bCount++)
				{
					if (! Char.IsWhiteSpace((char) (btArr[bCount] & 0xFF)))
						btArr[aCount++] = btArr[bCount];
				}
				ms.Write_U0(btArr, 0, aCount);
			}
		} while (arrLen > 0);
		// Rewinds so the CryptoStream reads the collected text from the start.
		ms.set_Position(0);
		_cs = new CryptoStream(ms, new FromBase64Transform(), CryptoStreamMode.Read);
	}

	//Concatenates the text nodes of the list and strips whitespace before base64 decoding
	private void LoadXmlNodeListInput(XmlNodeList nodeList)
	{
		StringBuffer buf = new StringBuffer();
		IEnumerator ie = nodeList.GetEnumerator();
		XmlNode nodeCur = null;
		XmlNode nodeSel = null;
		while (ie.MoveNext_IEnumerator())
		{
			nodeCur = (XmlNode) ie.get_Current_IEnumerator();
			// Non-text nodes give null here and add nothing; text nodes contribute their OuterXml.
			nodeSel = nodeCur.SelectSingleNode("self::text()");
			//if it is null, this is ignored
			if (nodeSel != null)
				buf.append(nodeSel.get_OuterXml());
		}
		UTF8Encoding utf8 = new UTF8Encoding(false);
		byte[] btArr = utf8.GetBytes(buf.toString());
		int aCount = 0;
		int bCount;
		//Same as in previous cycle for removal of whitespace
		for (bCount = 0; bCount < btArr.length; bCount++)
		{
			if (Char.IsWhiteSpace((char) (btArr[bCount] & 0xFF)))
				break;
		}
		aCount = bCount++;
		for (; bCount < btArr.length; bCount++)
		{
			if (! Char.IsWhiteSpace((char) (btArr[bCount] & 0xFF)))
				btArr[aCount++] = btArr[bCount];
		}
		// Only the first aCount bytes hold compacted data; the rest of the array is left over from
		// the copy.
		MemoryStream ms = new MemoryStream(btArr, 0, aCount);
		_cs = new CryptoStream(ms, new FromBase64Transform(), CryptoStreamMode.Read);
	}

	@Override
	public Object GetOutput()
	{
		return _cs;
	}

	@Override
	public Object GetOutput(Type type)
	{
		// Accepts only the stream class or a subclass; any other requested type throws
		// ArgumentException.
		if (! (type.get_Class() == (streamClass == null ? (streamClass = classForName("system.IO.Stream")):streamClass) ) && ! type.IsSubclassOf((streamClass == null ? (streamClass = classForName("system.IO.Stream")):streamClass) ))
			throw new ArgumentException("type");
		else
			return _cs;
	}

	private static Class streamClass;

	 static Class  classForName(String className) {
			try {
				return	Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError( e.getMessage() );
			}
	}

}
