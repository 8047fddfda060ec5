/*
 * Models one WSDL document: child collections for bindings, messages, port types, services,
 * imports and extensions are created on first access, each built with this description as its
 * owner, next to the name, target namespace and schema types. Every static Read overload wraps its
 * source in an XML reader and hands it to one shared serializer that get_Serializer builds once
 * and caches. Every Write overload ends in Write(XmlWriter), which sets up namespace prefixes and
 * then serializes. The cached serializer and the static namespace set are filled together, and
 * Write(XmlWriter) calls get_Serializer first so that the namespace set exists before it is
 * copied.
 */
package system.Web.Services.Description;

import java.util.Vector;

import system.IO.Stream;
import system.IO.StreamReader;
import system.IO.StreamWriter;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Int32;
import system.Text.Encoding;
import system.Type;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Xml.Formatting;
import system.Xml.Schema.XmlSchema;
import system.Xml.Serialization.XmlAttributeOverrides;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.Serialization.XmlSerializerNamespaces;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlReader;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;
import system.string;

/**
 * ServiceDescription is the top-level document object for WSDL documents
 */
public class ServiceDescription extends DocumentableItem
{
    public static final String AN_iNET = "system.web.services";
    public BindingCollection bindings;
    public ServiceDescriptionFormatExtensionCollection extensions;
    public ImportCollection imports;
    public MessageCollection messages;
    public String name;
    public PortTypeCollection portTypes;
    public String retrievalUrl;
    /**
     * Shared by all instances; it stays null until the first get_Serializer call and is then
     * reused for every read and write.
     */
    public static XmlSerializer serializer;
    public boolean isBinding;
    private String appSettingBaseUrl;
    private String appSettingUrlKey;
    public ServiceDescriptionCollection parent;
    public ServiceCollection services;
    public String targetNamespace;
    public Types types;
    private Vector v;
    /**
     * Filled only by get_Serializer; Write(XmlWriter) copies it instead of adding to it, so the
     * per-document prefixes never leak into other writes.
     */
    private static XmlSerializerNamespaces namespaces;
    
    public static String Namespace = "http://schemas.xmlsoap.org/wsdl/";

    /**
     * Like the other collection getters, this never returns null: the first call creates an empty
     * collection owned by this description and stores it.
     */
    public BindingCollection get_Bindings()
    {
        if (bindings == null)
            bindings = new BindingCollection(this);
        return bindings;
    }

    public ServiceDescriptionFormatExtensionCollection get_Extensions()
    {
        if (extensions == null)
            extensions = new ServiceDescriptionFormatExtensionCollection(this);
        return extensions;
    }

    public ImportCollection get_Imports()
    {
        if (imports == null)
            imports = new ImportCollection(this);
        return imports;
    }

    public MessageCollection get_Messages()
    {
        if (messages == null)
            messages = new MessageCollection(this);
        return messages;
    }
    /**
     * An unset name reads as an empty string, but set_Name can still store null.
     */
    public String get_Name()
    {
        return name == null?"":name;
    }

    public void set_Name(String namevalue)
    {
        name = namevalue;        
    }
    public PortTypeCollection get_PortTypes()
    {
        if (portTypes == null)
            portTypes = new PortTypeCollection(this);
        return portTypes;
    }
    public String get_RetrievalUrl()
    {
        return retrievalUrl == null?"":retrievalUrl;
    }

    public void set_RetrievalUrl(String retrievalurl)
    {
        retrievalUrl = retrievalurl;
    }
    
    /**
     * The first call lists the binding extension types, registers the "s" prefix for XML Schema
     * and passes both to the configuration loader before creating the serializer. Later calls
     * return the cached instance without touching namespaces again.
     */
    public static XmlSerializer get_Serializer()
    {
        if (serializer != null) {
            return serializer;
        }
        Type types[] =  new Type[15];

        types[0] = Type.GetType("System.Web.Services.Description.HttpAddressBinding,system.web.services",null);
        types[1] = Type.GetType("System.Web.Services.Description.HttpBinding,system.web.services",null);
        types[2] = Type.GetType("System.Web.Services.Description.HttpOperationBinding,system.web.services",null);
        types[3] = Type.GetType("System.Web.Services.Description.HttpUrlEncodedBinding,system.web.services",null);
        types[4] = Type.GetType("System.Web.Services.Description.HttpUrlReplacementBinding,system.web.services",null);
        types[5] = Type.GetType("System.Web.Services.Description.MimeContentBinding,system.web.services",null);
        types[6] = Type.GetType("System.Web.Services.Description.MimeXmlBinding,system.web.services",null);
        types[7] = Type.GetType("System.Web.Services.Description.MimeMultipartRelatedBinding,system.web.services",null);
        types[8] = Type.GetType("System.Web.Services.Description.MimeTextBinding,system.web.services",null);
        types[9] = Type.GetType("System.Web.Services.Description.SoapBinding,system.web.services",null);
        types[10] = Type.GetType("System.Web.Services.Description.SoapOperationBinding,system.web.services",null);
        types[11] = Type.GetType("System.Web.Services.Description.SoapBodyBinding,system.web.services",null);
        types[12] = Type.GetType("System.Web.Services.Description.SoapFaultBinding,system.web.services",null);
        types[13] = Type.GetType("System.Web.Services.Description.SoapHeaderBinding,system.web.services",null);
        types[14] = Type.GetType("System.Web.Services.Description.SoapAddressBinding,system.web.services",null);
        
        XmlAttributeOverrides attRid = new XmlAttributeOverrides();
        XmlSerializerNamespaces nameSpaces = new XmlSerializerNamespaces();
        
        nameSpaces.Add("s","http://www.w3.org/2001/XMLSchema");
        WebServicesConfiguration.LoadXmlFormatExtensions(types, attRid, nameSpaces);
        namespaces = nameSpaces;
        serializer = (XmlSerializer) new ServiceDescriptionSerializer();
        return serializer;
    }

    public ServiceDescriptionCollection get_ServiceDescriptions()
    {
        return parent;
    }

    public ServiceCollection get_Services()
    {
        if (services == null)
            services = new ServiceCollection(this);
        return services;
    }

    public String get_TargetNamespace()
    {
        return targetNamespace == null?"":targetNamespace;
    }

    public void set_TargetNamespace(String targetnamespace)
    {
        targetNamespace = targetnamespace;
    }

    public Types get_Types()
    {
        if (types == null)
            types = new Types();
        return types;
    }

    public void set_Types(Types typesvalue)
    {
        types = typesvalue;
    }

    public static boolean CanRead(XmlReader reader)
    {
        return get_Serializer().CanDeserialize(reader);
    }
    
    /**
     * Any failure during deserialization is printed and swallowed, so a null result is how callers
     * learn that the input could not be read.
     */
    public static ServiceDescription Read(XmlReader reader)
    {
        try {
            return (ServiceDescription) get_Serializer().Deserialize(reader);
        }
        catch(Exception e){e.printStackTrace();}
        return (ServiceDescription) null;
        
    }
    
    public static ServiceDescription Read(Stream stream)
    {
        XmlTextReader reader = new XmlTextReader(stream);
        // The Stream and TextReader overloads set the same whitespace handling before delegating,
        // so every source type is parsed the same way.
        reader.set_WhitespaceHandling(new WhitespaceHandling(1L));
        return Read(reader);
    }

    public static ServiceDescription Read(TextReader textReader)
    {
        XmlTextReader reader = new XmlTextReader(textReader);
        reader.set_WhitespaceHandling(new WhitespaceHandling(1L));
        return Read(reader);
    }

    /**
     * Only the read is guarded: a failure while opening the file propagates. Any exception from
     * reading is discarded and null is returned, and the reader is closed in every case.
     */
    public static ServiceDescription Read(String fileName)
    {
        StreamReader reader = new StreamReader(fileName, Encoding.get_Default(), true);
        ServiceDescription description = null;
        
        try
        {
            description = Read(reader);
        }
        catch(Exception exception)
        {
        }
        finally
        {
            reader.Close();
        }
        return description;        
    }
    

    /**
     * The stream goes through Write(TextWriter), so output is indented. The StreamWriter created
     * here is not closed, which leaves the caller's stream open.
     */
    public void Write(Stream stream)
    {
        Write(new StreamWriter(stream));
    }
    /**
     * Builds this document's prefixes on top of the shared set. For example, schemas with target
     * namespaces A, none and B get s0=A and s2=B. The prefix number is the item's index, so gaps
     * are possible.
     */
    public void Write(XmlWriter writer)
    {
        ServiceDescriptionSerializer ser1 = (ServiceDescriptionSerializer) get_Serializer();
        XmlSerializerNamespaces ns = new XmlSerializerNamespaces(namespaces.ToArray());
        boolean isHavetns = false;
        // get_Types creates an empty Types if none was set, so a description without schemas still
        // writes, with zero "s" prefixes.
        int length =  get_Types().get_Schemas().get_Count();
        for (int i = 0 ; i < length; i++) { 
            String temptns = ((XmlSchema) get_Types().get_Schemas().get_Item_IList(i)).get_TargetNamespace();
            if ((temptns != null) && temptns.length() > 0) {
                ns.Add(string.Concat("s",new Int32(i).ToString()),temptns);
            }
        }
        
        Vector imports = new Vector();
        
        // An import namespace gets a prefix only the first time it appears. For example, imports
        // X, X, Y give i0=X and i2=Y.
        for (int i = 0; i < get_Imports().get_Count(); i++) {
            Import temp = (Import) get_Imports().get_Item_IList(i);
            String tempns = temp.get_Namespace();
            if ((tempns != null) && tempns.length() > 0 && !imports.contains(tempns)) {
                imports.addElement(tempns);
                ns.Add(string.Concat("i",new Int32(i).ToString()),temp.get_Namespace());
            }
        }
        

        // "tns" is added last and only when a target namespace is set; an empty string is treated
        // as unset.
        if ((targetNamespace != null) && targetNamespace.length() > 0) {
            ns.Add("tns",targetNamespace);
        }
        
        // The writer must be initialised with the output and the prefix set before Serialize uses
        // it.
        ServiceDescriptionSerializationWriter sdserializerWriter = (ServiceDescriptionSerializationWriter) ser1.CreateWriter();
        sdserializerWriter.Init(writer, ns);
        
        ser1.Serialize(this, sdserializerWriter);
        // Flushing here pushes buffered XML to the underlying writer. Nothing is closed, so the
        // caller keeps ownership of the writer.
        writer.Flush();
    }

    public void Write(TextWriter writer)
    {
        XmlTextWriter tempwriter = new XmlTextWriter(writer);
        // Text output is indented by two characters per level.
        tempwriter.set_Formatting(Formatting.Indented);
        tempwriter.set_Indentation(2);
        Write(tempwriter);        
    }
    
    /**
     * The writer is closed whether or not writing succeeds. An exception thrown while writing
     * reaches the caller.
     */
    public void Write(String fileName)
    {
        StreamWriter writer = new StreamWriter(fileName);
       
        try {
            Write(writer);
        }
        finally { writer.Close();}
    }

    public String get_AppSettingBaseUrl()
    {
        return appSettingBaseUrl;
    }


    public void set_AppSettingBaseUrl(String appsettingbaseurl)
    {
        appSettingBaseUrl = appsettingbaseurl;
    }

    public String get_AppSettingUrlKey()
    {
        return appSettingUrlKey;
    }
    public void set_AppSettingUrlKey(String key)
    {
        appSettingUrlKey = key;
    }

    /**
     * get_ServiceDescriptions returns this value, so it stays null until some collection calls
     * this method.
     */
    public void SetParent(ServiceDescriptionCollection descriptioncollection)
    {
        parent = descriptioncollection;
    }

    /**
     * True only when the types section has content; calling it creates an empty Types as a side
     * effect if none existed.
     */
    private boolean ShouldSerializeTypes()
    {
        return get_Types().HasItems();
    }
}
