/*
 * Represents a WSDL contract at a URL and loads it into the client protocol's shared document
 * collection, along with the WSDL or XSD documents it imports. Resolve reuses a cached
 * ServiceDescription or parses the given stream, and registers this reference. It then walks the
 * imports: each location is made absolute, downloaded, parsed by its content, cached under its
 * final URL and resolved in turn by a new ContractReference or SchemaReference. Ref and Url share
 * one field, and get_Contract reads from the same collection, falling back to the inherited
 * Resolve on a miss. A client protocol must be set before Resolve or get_Contract is called.
 */
package system.Web.Services.Discovery;

import system.Collections.IEnumerator;
import system.IDisposable;
import system.IO.Path;
import system.IO.Stream;
import system.IO.StreamReader;
import system.IO.StreamWriter;
import system.Text.UTF8Encoding;
import system.Uri;
import system.Web.Services.Description.Import;
import system.Web.Services.Description.ServiceDescription;
import system.Web.Services.Protocols.ContentType;
import system.Web.Services.Protocols.ServletUtils;
import system.Xml.Schema.XmlSchema;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlTextReader;
import system.arithmeticException;
import system.exception;

import utils.ByrefPtr;

public class ContractReference extends DiscoveryReference
{
  /**
   * Holds DocRef; it is set only through the two-argument constructor or set_DocRef, and is null
   * for references created while resolving imports.
   */
  public String docRef = null;
  /**
   * Single backing field for both Ref and Url.
   */
  public String reference = null;
  public static final String AN_iNET = "system.web.services";
  public static String Namespace = "http://schemas.xmlsoap.org/disco/scl/";


  public ContractReference()
  {
  }

  public ContractReference(String ref)
  {
    set_Ref(ref);
  }

  public ContractReference(String url, String docRef)
  {
    set_Ref(url);
    set_DocRef(docRef);
  }

  /**
   * Parses the stream as a WSDL service description; WriteDocument is its counterpart.
   */
  public Object ReadDocument(system.IO.Stream stream)
  {
	  return system.Web.Services.Description.ServiceDescription.Read(stream);
  }

  public void Resolve(String contentType, system.IO.Stream stream)
  {
	try{
    Exception resolveException = null;
    Exception importFetchException = null;
    Exception contractException = null;
    ServiceDescription serviceDescription = null;
    ServiceDescription importedDescription = null;
    system.Web.Services.Description.Import importItem = null;
    String absoluteReference = "";
    String originalLocation = "";
    ContractReference contractReference = null;
    SchemaReference schemaReference = null;
    Object[] objArray = null;
    IEnumerator enumerator = null;
    IDisposable disposable = null;
    // A document already cached under this Url is reused only when it is a ServiceDescription; any
    // other cached value is replaced by parsing the stream.
    Object cachedDocument = get_ClientProtocol().get_Documents().get_Item(get_Url());
    if (cachedDocument instanceof ServiceDescription)
    {
      serviceDescription = (ServiceDescription)cachedDocument;
    }
    if (serviceDescription == null)
    {
      serviceDescription = ServiceDescription.Read(stream);
      serviceDescription.set_RetrievalUrl(get_Url());
      get_ClientProtocol().get_Documents().set_Item(get_Url(), serviceDescription);
    }
    // This reference is registered before the imports are walked, so it stays in the references
    // collection even if an import later fails.
    get_ClientProtocol().get_References().set_Item(get_Url(), this);
    enumerator = serviceDescription.get_Imports().GetEnumerator();
    while (enumerator.MoveNext_IEnumerator())
    {
      importItem = (Import)enumerator.get_Current_IEnumerator();
      absoluteReference = importItem.get_Location();
      // Imports without a location are skipped.
      if (absoluteReference == null)
        continue;
      // Relative locations resolve against this reference's Url, e.g. location "b.wsdl" under Url
      // ".../svc/a.wsdl" becomes ".../svc/b.wsdl".
      absoluteReference = (new Uri(new Uri(get_Url(), true), absoluteReference, true)).ToString();
      // Documents already in the collection are not fetched again. Each description is cached
      // before its own imports are walked, so this check also stops cyclic imports from recursing
      // forever.
      if (get_ClientProtocol().get_Documents().get_Item(absoluteReference) != null)
      	continue;
      // Kept so that a failing nested resolve can set its reference back to the location as it was
      // before downloading.
      originalLocation = absoluteReference;
      try
      {
        ByrefPtr urlRef = new ByrefPtr(absoluteReference);
        ByrefPtr contentTypeRef = new ByrefPtr(contentType);
        // Download may replace the URL and the content type through the by-ref holders; the
        // returned values become the cache key and the parse hint.
        stream = get_ClientProtocol().Download(absoluteReference, urlRef, contentType, contentTypeRef);
        absoluteReference = (String)urlRef.obj;
        contentType = (String)contentTypeRef.obj;
        try
        {
          // The final URL can differ from the requested one, so the cache is checked again.
          if (get_ClientProtocol().get_Documents().get_Item(absoluteReference) == null)
          {
            if (ContentType.IsXml(contentType))
            {
              XmlTextReader xmlTextReader = new XmlTextReader(new StreamReader(stream, ServletUtils.GetEncoding(contentType)));
              xmlTextReader.set_WhitespaceHandling(new WhitespaceHandling(1L));
              // With no resolver set, reading does not fetch external resources that the document
              // references.
              xmlTextReader.set_XmlResolver(null);
              // Non-WSDL XML is kept only when its root is an XSD schema element; other XML and
              // non-XML content are dropped without being cached.
              if (ServiceDescription.CanRead(xmlTextReader))
              {
                importedDescription = ServiceDescription.Read(xmlTextReader);
                importedDescription.set_RetrievalUrl(absoluteReference);
                // The description is cached before the nested Resolve runs, so that call finds it
                // in the collection instead of rereading the stream, then walks its imports.
                get_ClientProtocol().get_Documents().set_Item(absoluteReference, importedDescription);
                contractReference = new ContractReference(absoluteReference, null);
                contractReference.set_ClientProtocol(get_ClientProtocol());
                try
                {
                  contractReference.Resolve(contentType, stream);
                }
                catch (Exception exception1)
                {
                  // A failing nested resolve is recorded but does not stop the loop; the child
                  // reference gets its pre-download location back.
                  resolveException = exception1;
                  contractReference.set_Url(originalLocation);
                }
              }
              else if (xmlTextReader.IsStartElement("schema", "http://www.w3.org/2001/XMLSchema"))
              {
                get_ClientProtocol().get_Documents().set_Item(absoluteReference, XmlSchema.Read(xmlTextReader, null));
                schemaReference = new SchemaReference(absoluteReference);
                schemaReference.set_ClientProtocol(get_ClientProtocol());
                try
                {
                  schemaReference.Resolve(contentType, stream);
                }
                catch (Exception exception2)
                {
                  resolveException = exception2;
                  schemaReference.set_Url(originalLocation);
                }
              }
            }
          }
        }
        finally
        {
          // The downloaded stream is closed whether or not parsing succeeded.
          stream.Close();
        }
      }
      catch (Exception exception3)
      {
        // Any download or parse failure aborts the whole resolve; the exception thrown here goes
        // through the outer handler.
        importFetchException = exception3;
        objArray = new Object[1];
        objArray[0] = absoluteReference;
        throw new exception();
      }
    }
	}catch (Exception e)
	{
		// Every exception leaving Resolve is converted by exception.GetException.
		throw exception.GetException(e);
	}
  }

  public void WriteDocument(Object document, system.IO.Stream stream)
  {
    // The false argument means no UTF-8 byte order mark is written before the WSDL.
    UTF8Encoding uTF8Encoding = new UTF8Encoding(false);
    StreamWriter streamWriter = new StreamWriter(stream, uTF8Encoding);
    ((ServiceDescription)document).Write(streamWriter);
  }

  /** @property */
  public ServiceDescription get_Contract()
  {
    // Without a client protocol there is no document collection to read, so this fails at once.
    DiscoveryClientProtocol proto = get_ClientProtocol();
    if (proto == null)
    {
    	throw new arithmeticException("protocol is null!");    		
    }
    
    DiscoveryClientDocumentCollection docs = proto.get_Documents();
    
    Object result = docs.get_Item(get_Url());

    // On a cache miss the inherited Resolve runs, then the protocol and collection are fetched
    // again and the lookup is repeated. Anything other than a ServiceDescription, null included,
    // raises an exception.
    if (result == null)
    {
      super.Resolve();
      proto = get_ClientProtocol();
      docs = proto.get_Documents();
      result = docs.get_Item(get_Url());
    }
    if (result instanceof ServiceDescription)
    {
      return (ServiceDescription)result;
    }
    else
    {
      throw new exception("the service description is error!");
    }
  }

  /** @property */
  public String get_DefaultFilename()
  {
    String name = "";
    // Reading the contract may trigger a resolve. A contract named "Calc" gives "Calc.wsdl", and
    // one with a null or empty name falls back to a file name derived from the Url.
    name = get_Contract().get_Name();
    if (name != null && name.length() > 0)
    {
      return Path.ChangeExtension(name, ".wsdl");
    }
    else
    {
      name = DiscoveryReference.FilenameFromUrl(get_Url());
      return Path.ChangeExtension(name, ".wsdl");
    }
  }

  /** @property */
  public String get_DocRef()
  {
    return docRef;
  }

  /** @property */
  public String get_Ref()
  {
    return reference;
  }

  /** @property */
  public String get_Url()
  {
    // Url is an alias of Ref, so set_Url and set_Ref write the same field.
    return get_Ref();
  }

  /** @property */
  public void set_DocRef(String value)
  {
    docRef = value;
    return;
  }

  /** @property */
  public void set_Ref(String value)
  {
    reference = value;
    return;
  }

  /** @property */
  public void set_Url(String value)
  {
    set_Ref(value);
    return;
  }

}
