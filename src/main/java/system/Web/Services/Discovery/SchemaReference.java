/*
 * Represents a discovery reference to an XML schema at one URL; Ref and Url read and write the
 * same field. Resolve reads the schema, caches it in the client protocol's Documents under that
 * URL, and registers this reference. For each include and each import that has a location, it
 * creates, registers and resolves a child SchemaReference. get_Schema reads the cached document,
 * calling the base Resolve first if nothing is stored yet, and get_DefaultFilename derives a
 * ".xsd" file name from it.
 */
package system.Web.Services.Discovery;

import java.io.File;

import system.IO.Stream;
import system.IO.StreamWriter;
import system.InvalidOperationException;
import system.Uri;
import system.Text.UTF8Encoding;
import system.Xml.Schema.XmlSchema;
import system.Xml.Schema.XmlSchemaImport;
import system.Xml.Schema.XmlSchemaInclude;
import system.Xml.Schema.XmlSchemaObject;
import system.Xml.Schema.XmlSchemaObjectEnumerator;
import system.exception;

public class SchemaReference extends DiscoveryReference {
    public static final String AN_iNET = "system.web.services";
    public static String Namespace = "http://schemas.xmlsoap.org/disco/schema/";
    public String reference = null;
    public String targetNamespace = null;

    public SchemaReference(String url) {
        this.set_Ref(url);
    }

    public SchemaReference() {
    }

    public Object ReadDocument(Stream stream) {
        return XmlSchema.Read(stream, null);
    }

    public void Resolve(String contentType, Stream stream) {
        XmlSchema schema = null;
        boolean resolved = false;

        // A schema already cached under this URL is reused, so the stream is read only when
        // nothing is stored yet.
        schema = (XmlSchema) super.get_ClientProtocol().get_Documents().get_Item(this.get_Url ());
        if (schema == null) {
            schema = XmlSchema.Read(stream, null);
            super.get_ClientProtocol().get_Documents().set_Item(this.get_Url(), schema);
        }

        super.get_ClientProtocol().get_References().set_Item(this.get_Url(), this);

        XmlSchemaObjectEnumerator enumerator = schema.get_Includes().GetEnumerator_XmlSchemaObjectCollection();
        while (enumerator.MoveNext_IEnumerator()) {
            XmlSchemaObject schemaObject = (XmlSchemaObject) enumerator.get_Current_IEnumerator();

            String url = null;
            SchemaReference reference = null;

            if (schemaObject instanceof XmlSchemaInclude) {
                url = ((XmlSchemaInclude) schemaObject).get_SchemaLocation();
                // The include location is resolved against this reference's URL, so the child is
                // keyed by an absolute URL and shares this client protocol.
                url = new Uri(new Uri(this.get_Url(), true), url, true).ToString();
                reference = new SchemaReference(url);
                reference.set_ClientProtocol(super.get_ClientProtocol());
                super.get_ClientProtocol().get_References().Add(reference);
                reference.Resolve();
            } else if (schemaObject instanceof XmlSchemaImport) {
                url = ((XmlSchemaImport) schemaObject).get_SchemaLocation();
                // An import's schemaLocation is optional in XSD; imports without one are skipped,
                // since there is nothing to fetch.
                if (url == null || url.length() == 0) {
                    continue;
                }
                url = new Uri(new Uri(this.get_Url(), true), url, true).ToString();
                reference = new SchemaReference(url);
                reference.set_ClientProtocol(super.get_ClientProtocol());
                super.get_ClientProtocol().get_References().Add(reference);
                reference.Resolve();
            }
        }
    }

    public void WriteDocument(Object document, Stream stream) {
        XmlSchema schema = (XmlSchema) document;
        schema.get_Elements().get_Count();

        // false means the schema is written as UTF-8 with no byte order mark.
        UTF8Encoding encoding = new UTF8Encoding(false);
        StreamWriter writer = new StreamWriter(stream, encoding);
        ((XmlSchema) document).Write(writer);
    }

    public String get_DefaultFilename() {
        // Calls get_Schema, so it needs a client protocol and may resolve the document first.
        String name = this.get_Schema().get_Id();
        if (name == null || name.length() == 0) {
            name = DiscoveryReference.FilenameFromUrl(this.get_Url());
        }

        // Keeps only the text after the last platform separator, so a directory part is dropped.
        int index = name.lastIndexOf(File.separatorChar);
        if (index != -1) {
            name = name.substring(index + 1);
        }

        // Cuts at the first dot, so "orders.v2.xsd" becomes "orders" and then "orders.xsd".
        index = name.indexOf('.');
        if (index != -1) {
            name = name.substring(0, index);
        }

        name = String.valueOf(String.valueOf(name)).concat(".xsd");
        return name;
    }

    public String get_Ref() {
        // A null reference reads as "", so get_Ref and get_Url never return null.
        return this.reference != null ? this.reference : "";
    }

    public XmlSchema get_Schema() {
        XmlSchema schema = null;
        Object document = null;
        if (super.get_ClientProtocol() == null) {
            throw new InvalidOperationException("WebMissingClientProtocol");
        }

        document = super.get_ClientProtocol().get_Documents().get_Item(this.get_Url());

        // If nothing is cached, the base Resolve is run and the lookup is tried again.
        if (document == null) {
            super.Resolve();
            document = super.get_ClientProtocol().get_Documents().get_Item(this.get_Url());
        }

        if (document instanceof XmlSchema) {
            schema = (XmlSchema) document;
        } else {
            // A document still missing gives an empty XmlSchema, while a document of another type
            // throws.
            if (document == null) {
                schema = new XmlSchema();
            } else {
                throw new exception("schema is error!");
            }
        }
        return schema;
    }

    public String get_TargetNamespace() {
        return this.targetNamespace;
    }

    public String get_Url() {
        return this.get_Ref();
    }

    public void set_Ref(String ref) {
        this.reference = ref;
    }

    public void set_TargetNamespace(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }

    public void set_Url(String url) {
        this.set_Ref(url);
    }
}
