/*
 * Holds the references of a discovery document and reads and writes it as XML through
 * DiscoveryDocumentSerializer. The Read overloads wrap a stream or text reader in an XmlTextReader
 * and all end in Read(XmlReader). The Write overloads run from Stream to a UTF-8 StreamWriter
 * without a byte-order mark, then to an XmlTextWriter with indentation 2, and all end in
 * Write(XmlWriter).
 */
package system.Web.Services.Discovery;

import system.Collections.IList;
import system.Collections.arrayList;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.StringReader;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Objectpeer;
import system.Text.UTF8Encoding;
import system.Xml.Formatting;
import system.Xml.Serialization.XmlSerializerNamespaces;
import system.Xml.XmlReader;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;

public class DiscoveryDocument extends Objectpeer{
    public static final String AN_iNET = "system.web.services";
	/**
	 * XML namespace of discovery documents.
	 */
	public static String Namespace = "http://schemas.xmlsoap.org/disco/";
    public arrayList references = new arrayList();
    
    public DiscoveryDocument(){
    }

    /**
     * Reports only whether the serializer can deserialize at the reader's current position, and
     * builds no document.
     */
    public static boolean CanRead(XmlReader xmlReader){
        DiscoveryDocumentSerializer docuSer = new DiscoveryDocumentSerializer();
        return docuSer.CanDeserialize(xmlReader);
    }

    public static DiscoveryDocument Read(Stream stream)
    {
        XmlTextReader strRead = new XmlTextReader(stream);
        return Read(strRead);
    }

    public static DiscoveryDocument Read(TextReader reader){
        XmlTextReader xmlTex = new XmlTextReader(reader);
        return Read(xmlTex);
    }

    /**
     * Returns null instead of throwing when deserialization fails, so callers must check the
     * result for null.
     */
    public static DiscoveryDocument Read(XmlReader xmlReader)
    {
    	try{
    		DiscoveryDocumentSerializer docuSer = new DiscoveryDocumentSerializer();
    		return (DiscoveryDocument)docuSer.Deserialize(xmlReader);
    	}catch(Exception e){	    		
    		return null;
    	}

    }

    /**
     * A failure while building the reader is printed and turned into a null return, in line with
     * Read(XmlReader).
     */
    public static DiscoveryDocument Read(StringReader reader){
    	try{
    		XmlTextReader reader1 = new XmlTextReader(reader);
    		return Read(reader1);
    	}catch(Exception e){
    		e.printStackTrace();
    		return null;
    	}
    }

    public void Write(TextWriter writer){
        XmlTextWriter xmlTexWri = new XmlTextWriter(writer);
        xmlTexWri.set_Formatting(new Formatting(1L));
        xmlTexWri.set_Indentation(2);
        Write(xmlTexWri);
    }

    public void Write(Stream stream)
    {
        UTF8Encoding encoding = new UTF8Encoding(false);
        StreamWriter strWri = new StreamWriter(stream, encoding);
        Write(strWri);
    }

    public void Write(XmlWriter writer){
    	try{
    		// Registers the "xsi" and "xsd" prefixes so that the serialized output uses them for
    		// the schema-instance and schema namespaces.
    		XmlSerializerNamespaces ns = new XmlSerializerNamespaces();
            ns.Add("xsi", "http://www.w3.org/2001/XMLSchema-instance");
            ns.Add("xsd", "http://www.w3.org/2001/XMLSchema");
    		DiscoveryDocumentSerializer docuSer = new DiscoveryDocumentSerializer();
    		DiscoveryDocumentSerializationWriter w = new DiscoveryDocumentSerializationWriter();
    		w.Init(writer, ns);
    		docuSer.Serialize(this, w);
    	}catch(Exception e){
    		// Any serialization failure is rethrown through exception.GetException.
    		throw system.exception.GetException(e);
    	}
    }
    
    /**
     * Returns the live list, so additions made by the caller change this document.
     */
    public IList get_References(){
       return references;
    }
    	
}
