/*
 * Canonicalizes XML given as a stream, a document or a node list, and returns the canonical bytes
 * as a stream. LoadInput builds a CanonicalXml from the input, keeping or dropping comments
 * according to _includeComments. Each GetOutput call wraps those bytes in a new MemoryStream, so
 * GetOutput needs an earlier LoadInput with a supported type.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlNodeList;
import system.Xml.XmlResolver;
import system.Xml.XmlSecureResolver;
import system.Xml.XmlUrlResolver;

public class XmlDsigC14NTransform extends Transform {

	public XmlDsigC14NTransform()
	{
		super.set_Algorithm(	  "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
	}

	/**
	 * Passing true keeps comments in the canonical output; the no-argument constructor leaves the
	 * flag false.
	 */
	public XmlDsigC14NTransform(boolean includeComments)
	{
		_includeComments = includeComments;
		super.set_Algorithm(	 "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
	}

	public static final String AN_iNET = "system.security";
	 public Type[] _inputTypes = {Type.GetType("System.IO.Stream,mscorlib",null), Type.GetType("System.Xml.XmlDocument,system.xml",null), Type.GetType("System.Xml.XmlNodeList,system.xml",null)};
	 public Type[] _outputTypes = { Type.GetType("System.IO.Stream,mscorlib",null)};
	 public CanonicalXml _cXml;
	 public boolean _includeComments;

	@Override
	public Type[] get_InputTypes() {
		return _inputTypes;
	}

	@Override
	public Type[] get_OutputTypes() {
		return _outputTypes;
	}

	@Override
	public void LoadInnerXml(XmlNodeList nodeList) {
		// There is nothing to do here.
	}

	@Override
	protected XmlNodeList GetInnerXml() {
		// There is nothing interesting to return from here.
		return null;
	}

	@Override
	public void LoadInput(Object obj) {
		if (obj instanceof Stream)
		{
		XmlResolver reso;

		// Without an explicit resolver, external references in the stream are resolved through an
		// XmlUrlResolver wrapped in an XmlSecureResolver built with the base URI. A resolver that
		// was set is used as given, even if it is null.
		if (!super.get_ResolverSet()) reso = new XmlSecureResolver(new XmlUrlResolver(), this.get_BaseURI());
		else reso = m_xmlResolver;

		_cXml = new CanonicalXml((Stream)obj, _includeComments, reso, this.get_BaseURI());
		}
		else if (obj instanceof XmlDocument)
			_cXml = new CanonicalXml((XmlDocument)obj, _includeComments);

		else if (obj instanceof XmlNodeList)
			_cXml = new CanonicalXml((XmlNodeList)obj, _includeComments);

	}

	@Override
	public Object GetOutput() {
		return new MemoryStream(_cXml.GetBytes());
	}

	@Override
	public Object GetOutput(Type type) {
		// Only the stream class or a subclass may be requested; other types throw
		// ArgumentException.
		if (!(type.Equals((streamClass == null ? (streamClass = classForName("system.IO.Stream")):streamClass)))&& !type.IsSubclassOf((streamClass == null ? (streamClass = classForName("system.IO.Stream")):streamClass)))
		throw new ArgumentException("type");
		return new MemoryStream(_cXml.GetBytes());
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
