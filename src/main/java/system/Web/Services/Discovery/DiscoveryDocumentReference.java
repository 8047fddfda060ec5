/*
 * Represents a reference to a discovery document by its URL and resolves it through a client
 * protocol's shared reference and document maps. Resolve reads the stream as text, parses it as a
 * discovery document, registers this reference and the document under this URL, then makes each
 * child reference's URL absolute against this URL and registers it. ResolveAll resolves this
 * document through the base class and then recurses into child document references that have no
 * document entry yet. get_Document reads the document from the client protocol's Documents map and
 * resolves first when the map has no entry. Ref and Url share one field.
 */
package system.Web.Services.Discovery;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.IDisposable;
import system.IO.Stream;
import system.IO.StringReader;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Uri;
import system.Web.Services.Protocols.ContentType;
import system.Xml.XmlTextReader;
import system.exception;
import system.string;

public class DiscoveryDocumentReference extends DiscoveryReference
{
	private String reference;

	/**
	 * Sets Ref, which get_Url also reads, so the href serves as this reference's URL.
	 */
	public DiscoveryDocumentReference(String href)
	{
		set_Ref(href);
	}

	public DiscoveryDocumentReference()
	{
	}

	private static DiscoveryDocument GetDocumentNoParse(string url, DiscoveryClientProtocol client)
	{
		return null;
	}

	/**
	 * Parsing is delegated entirely to DiscoveryDocument.Read; the result is returned as Object to
	 * fit the base-class signature.
	 */
	public Object ReadDocument(Stream stream)
	{
		return DiscoveryDocument.Read(stream);
	}

	public void Resolve(String contentType, Stream stream)
	{
		String message;
		{
			DiscoveryDocument document = null;
			XmlTextReader reader = null;
			XmlTextReader reader2 = null;
			XmlTextReader reader3 = null;
			system.Text.StringBuilder builder = null;
			String firstText = "";
			String secondText = "";
			String thirdText = "";
			String fourthText = "";
			string stringWriter = new string();
			string stringBuilder = new string();
			exception error = null;
			Object item = null;
			DiscoveryReference discoRef = null;
			ContractReference contractRef = null;
			Object[] objects = null;
			IEnumerator enumerator = null;
			IDisposable disp = null;
			contentType = "text/xml";
			if (ContentType.IsXml(contentType))
			{
				// Read the stream byte by byte until its end or a zero byte.
				Stream consoleStream = stream;
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				int c;
				while ((c = consoleStream.ReadByte()) > 0){
					bytes.write(c);
				}
				// The collected bytes are decoded as UTF-8 before XML parsing.
				String s = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
				StringReader textReader = new StringReader(s);
				XmlTextReader xmlReader = new XmlTextReader(textReader);
				// If CanRead rejects the content, document stays null and the block below throws.
				if(DiscoveryDocument.CanRead(xmlReader)){
					DiscoveryDocument doc = DiscoveryDocument.Read(xmlReader);
					document = doc;
				}
			}
			if (document == null)
			{
				if (ContentType.IsXml(contentType))
				{
					error = new ArgumentException("WebInvalidFormat");
				}
				else
				{
					message = "web content type is error about:";
					error = new InvalidOperationException(String.valueOf(String.valueOf(message).concat(String.valueOf(String.valueOf(contentType)))));
				}
				// Either content-type branch ends in an InvalidOperationException naming this URL.
				throw new InvalidOperationException("Web document is error about :".concat(String.valueOf(String.valueOf(get_Url()))));
			}
			// The Documents entry under this URL is what ResolveAll and get_Document later look up
			// to skip resolving again.
			get_ClientProtocol().get_References().set_Item(get_Url(), this);
			get_ClientProtocol().get_Documents().set_Item(get_Url(), document);
			document.get_References().get_Count_ICollection();
			enumerator = document.get_References().GetEnumerator_IEnumerable();
			try
			{
				while (enumerator.MoveNext_IEnumerator())
				{
					item = enumerator.get_Current_IEnumerator();
					if ((item instanceof DiscoveryReference ? (DiscoveryReference)item : null) != null)
					{
						discoRef = (DiscoveryReference)item;
						// An empty child URL throws inside the try, which the catch below absorbs,
						// so children registered before it remain and the rest are skipped.
						if (string.get_Length(discoRef.get_Url()) == 0)
						{
							message = "discovery document is error!";
							throw new exception(message);
						}
						discoRef.set_Url(new Uri(new Uri(get_Url(), true), discoRef.get_Url(), true).ToString());
						contractRef = discoRef instanceof ContractReference ? (ContractReference)discoRef : null;
						if ((contractRef != null) && (contractRef.get_DocRef() != null))
						{
							contractRef.set_DocRef(new Uri(new Uri(get_Url(), true), contractRef.get_DocRef(), true).ToString());
						}
						// Children share this client protocol, so their own resolution fills the
						// same maps.
						discoRef.set_ClientProtocol(get_ClientProtocol());
						get_ClientProtocol().get_References().set_Item(discoRef.get_Url(), discoRef);
					}
					else
					{
						// Items that are not DiscoveryReference instances go to
						// AdditionalInformation.
						get_ClientProtocol().get_AdditionalInformation().Add_IList(item);
					}
				}
			}
			catch (Exception exception3)
			{
			}
			return;
		}
	}

	public void ResolveAll()
	{
		ResolveAll(true);
	}

	/**
	 * With throwOnError false, a failure resolving this document returns quietly; the same flag is
	 * passed down to every child.
	 */
	public void ResolveAll(boolean throwOnError)
	{
		IList iList;
		try
		{
			super.Resolve();
			DiscoveryDocument disDoc = get_Document();
			iList = disDoc.get_References();
		}
		catch (exception exception)
		{
			if (throwOnError)
				throw exception;
			return;
		}
		
		IEnumerator enumerator = iList.GetEnumerator_IEnumerable();
		while (enumerator.MoveNext_IEnumerator())
		{
			Object entry = enumerator.get_Current_IEnumerator();
			if (entry instanceof DiscoveryDocumentReference)
			{
				DiscoveryDocumentReference docRef = (DiscoveryDocumentReference)entry;
				// A URL that already has a document entry is not resolved again, which stops
				// recursion on references that point back to each other.
				Object existing = super.get_ClientProtocol().get_Documents().get_Item(docRef.get_Url());
				if (existing == null)
				{
					docRef.set_ClientProtocol(super.get_ClientProtocol());
					docRef.ResolveAll(throwOnError);
				}
			}
		}
	}

	/**
	 * Only DiscoveryDocument instances can be written; any other object throws.
	 */
	public void WriteDocument(Object document, Stream stream)
	{
		if (document instanceof DiscoveryDocument)
		{
			DiscoveryDocument dis = (DiscoveryDocument) document;
			dis.Write(stream);
		}
		else
		{
			String s = "the discoverydocument is error!";
			throw new exception(s);
		}
	}

	public String get_DefaultFilename()
	{
		return DiscoveryReference.FilenameFromUrl(get_Url());
	}

	public DiscoveryDocument get_Document()
	{
		// A client protocol must be set before the document can be looked up.
		if (super.get_ClientProtocol() == null)
			throw new InvalidOperationException("WebMissingClientProtocol");

		Object doc = super.get_ClientProtocol().get_Documents().get_Item(get_Url());
		if (doc == null)
		{
			super.Resolve();
			doc = super.get_ClientProtocol().get_Documents().get_Item(get_Url());
		}
		if (doc instanceof DiscoveryDocument)
		{
			DiscoveryDocument document = (DiscoveryDocument)doc;
			if (document != null)
				return document;

			Object[] args = new Object[3];
			Type type = Type.GetType("System.Web.Services.Discovery.DiscoveryDocument,system.web.services", null);
			args[0] = type.get_FullName();
			if (doc != null)
				args[1] = ((Objectpeer)doc).GetType().get_FullName();
			else
				args[1] = null;
			args[2] = get_Url();
			String s = "WebInvalidDocType";
			throw new exception(s);
		}
		// Reached when the entry is missing or is not a DiscoveryDocument.
		return null;
	}

	public String get_Ref()
	{
		// An unset reference reads as an empty string, so get_Url never returns null.
		if (reference == null)
			return "";
		return reference;
	}

	public String get_Url()
	{
		return get_Ref();
	}

	public void set_Ref(String s)
	{
		reference = s;
	}

	public void set_Url(String s)
	{
		set_Ref(s);
	}

	public static final String AN_iNET = "system.web.services";

}
