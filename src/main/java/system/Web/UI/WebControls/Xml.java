/*
 * Renders an XML document through an XSLT transform into the page output. The document comes from
 * an explicit XmlDocument, from inline content (set_DocumentContent or a parsed literal child), or
 * from a source path mapped on the server. The transform comes from an explicit XslTransform or a
 * mapped source path. Loaders that read from paths keep parsed results in the runtime's internal
 * cache, keyed by path and tied to a file dependency. Each setter clears the fields it replaces,
 * so the input set last wins. Render loads lazily and falls back to a shared identity stylesheet.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.IComponent;
import system.IDisposable;
import system.IO.StringReader;
import system.Type;
import system.Web.Caching.CacheDependency;
import system.Web.Caching.CacheInternal;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IDataBindingsAccessor;
import system.Web.UI.IParserAccessor;
import system.Web.UI.LiteralControl;
import system.Xml.XPath.XPathDocument;
import system.Xml.XmlDocument;
import system.Xml.XmlTextReader;
import system.Xml.Xsl.XslTransform;
import system.Xml.Xsl.XsltArgumentList;

public class Xml extends Control implements IComponent,
	IDisposable, IParserAccessor, IDataBindingsAccessor
{
	public static final String AN_iNET = "system.web";

	public XmlDocument _document;
	public XPathDocument _xpathDocument;
	public String _documentContent;
	public String _documentSource;
	public XslTransform _transform;
	public XsltArgumentList _transformArgumentList;
	public String _transformSource;

	/**
	 * Built once on first need and shared by every instance; Render uses it when no transform was
	 * given.
	 */
	public static XslTransform _identityTransform;
	/**
	 * Stylesheet whose single template copies the whole input tree unchanged, so the output equals
	 * the source XML.
	 */
	public static String identityXslStr = 
		"<xsl:stylesheet version=\'1.0\' " +
		"xmlns:xsl=\'http://www.w3.org/1999/XSL/Transform\'>" +
		"<xsl:template match=\"/\"> <xsl:copy-of select=\".\"/> " +
		"</xsl:template> </xsl:stylesheet>";

	/**
	 * Only a literal child is accepted, and its text becomes the document content. Any failure,
	 * including the cast of a non-literal child, is reported as an HttpException naming the
	 * child's type.
	 */
	@Override
	public void AddParsedSubObject(Object obj)
	{
		try {
			set_DocumentContent(((LiteralControl)obj).get_Text());
		}
		catch (Exception ex) {
			String subTypeName = Type.GetType(obj.getClass()).get_Name();
			String message;
			message = HttpRuntime.FormatResourceString(
				"Cannot_Have_Children_Of_Type", "Xml", subTypeName);
			throw new HttpException(message);
		}
	}

	@Override
	public void Render(HtmlTextWriter output)
	{
		// Render reads through the XPathDocument loader, not LoadXmlDocument; an XmlDocument is
		// used only if one was set or was already loaded by get_Document.
		if (_document == null) {
			LoadXPathDocument();
		}
		LoadTransformFromSource();

		// Neither content nor source was set, so nothing is written.
		if (_document == null && _xpathDocument == null)
			return;

		// Storing the identity transform in _transform means later renders skip this block until a
		// transform or source is set again.
		if (_transform == null) {
			if (_identityTransform == null)
			{
				XmlTextReader read = new XmlTextReader(new StringReader(identityXslStr));
				_identityTransform = new XslTransform();
				_identityTransform.Load(read, null, null);
			}
			_transform = _identityTransform;
		}

		// An XmlDocument, when present, takes precedence over the XPathDocument.
		if (_document != null) {
			get_Transform().Transform(_document, _transformArgumentList, output);
		} else {
			get_Transform().Transform(_xpathDocument, _transformArgumentList, output);
		}
	}

	/**
	 * Null is reported as the empty string; get_DocumentSource does the same.
	 */
	public String get_TransformSource()
	{
		return (_transformSource != null) ? _transformSource : "";
	}

	public void set_TransformSource(String value)
	{
		// Dropping the current transform forces LoadTransformFromSource to load from the new path
		// on the next render.
		_transform = null;
		_transformSource = value;
	}

	public XmlDocument get_Document()
	{
		// Loads on demand from content or source; stays null if neither is set.
		if (_document == null) {
			LoadXmlDocument();
		}
		return _document;
	}

	public void set_Document(XmlDocument value)
	{
		// Clearing source and content keeps the loaders from replacing the given document.
		set_DocumentSource(null);
		_documentContent = null;
		_document = value;
	}

	public String get_DocumentContent()
	{
		return "";
	}

	public void set_DocumentContent(String value)
	{
		// Source is kept, but both loaders check content first, so non-empty content wins over the
		// source.
		_document = null;
		_documentContent = value;
	}

	public String get_DocumentSource()
	{
		return (_documentSource != null) ? _documentSource : "";
	}

	public void set_DocumentSource(String value)
	{
		_document = null;
		_documentContent = null;
		_documentSource = value;
	}

	public XslTransform get_Transform()
	{
		return _transform;
	}

	public void set_Transform(XslTransform value)
	{
		// Clears the source so an explicit transform is not later replaced by a file load.
		set_TransformSource(null);
		_transform = value;
	}

	public XsltArgumentList get_TransformArgumentList()
	{
		return _transformArgumentList;
	}

	public void set_TransformArgumentList(XsltArgumentList value)
	{
		_transformArgumentList = value;
	}

	/**
	 * Returns early when a transform already exists or no source is set. Otherwise the mapped path
	 * keys a cache entry. A hit reuses the cached XslTransform, which is shared with other
	 * controls using the same file. A miss loads the file and inserts it with a dependency on that
	 * path.
	 */
	public void LoadTransformFromSource()
	{
		if (_transform != null)
			return;
		if ((_transformSource == null) || (_transformSource.length() == 0)) {
			return;
		}
		String path = super.MapPathSecure(_transformSource);
		
		CacheInternal cache = HttpRuntime.get_CacheInternal();
		String key = "System.Web.UI.WebControls:" + path;
		_transform = (XslTransform) cache.Get(key);
		if (_transform != null) {
			return;
		}
		 
		CacheDependency cd = new CacheDependency(path);
		try {
			_transform = new XslTransform();
			_transform.Load(path);
			cache.UtcInsert(key, _transform, cd);
		}
		finally {
			// The dependency is disposed after the insert, whether or not loading succeeded.
			if (cd != null)
				cd.Dispose();
		}
	}

	/**
	 * Non-empty content is parsed directly and never cached. Otherwise the source path is loaded
	 * through the cache under a key distinct from the XPath loader's, so one path can hold both
	 * kinds of document.
	 */
	public void LoadXmlDocument() {
		if ((_documentContent != null) && (_documentContent.length() > 0)) {
			_document = new XmlDocument();
			_document.LoadXml(_documentContent);
			return;
		}
		if ((_documentSource == null) || (_documentSource.length() == 0)) {
			return;
		}
		String path = super.MapPathSecure(_documentSource);
		
		CacheInternal cache = HttpRuntime.get_CacheInternal();
		String key = "System.Web.UI.WebControls.LoadXmlDocument:"+path;
		
			_document = (XmlDocument) cache.Get(key);
			if (_document == null) {
				CacheDependency cd =new CacheDependency(path);
				
				try {
					_document = new XmlDocument();
					_document.Load(path);
					cache.UtcInsert(key, _document, cd);
				}
				finally {
					if (cd != null)
						cd.Dispose();
				}
			}
			
		// Work on a private copy so the cached document is never modified
		synchronized (_document) {
			// Locking the cached instance serializes clones made by concurrent requests that reach
			// this block.
			_document = (XmlDocument)_document.CloneNode(true);
		}
	}

	/**
	 * Follows the same lookup order as LoadXmlDocument, but the cached XPathDocument is used
	 * without copying, so every control reading that path shares one instance.
	 */
	public void LoadXPathDocument() {
		if ((_documentContent != null) && (_documentContent.length() > 0)) {
			StringReader sr = new StringReader(_documentContent);
			_xpathDocument = new XPathDocument(sr);
			return;
		}
		if ((_documentSource == null) || (_documentSource.length() == 0)) {
			return;
		}
		String path = super.MapPathSecure(_documentSource);
		
		CacheInternal cache = HttpRuntime.get_CacheInternal();
		String key = "System.Web.UI.WebControls.LoadXPathDocument:"+path;
		_xpathDocument = (XPathDocument) cache.Get(key);
		
		
		if (_xpathDocument != null) {
			return;
		}
		
		CacheDependency cd = new CacheDependency(path);
		try {
			_xpathDocument = new XPathDocument(path);
			cache.UtcInsert(key,_xpathDocument, cd);
		}
		finally {
			if (cd != null)
				cd.Dispose();
		}
	}
}
