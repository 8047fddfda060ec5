/*
 * Holds per-namespace and per-class state for importing SOAP bindings. BeginNamespace builds a
 * fresh CodeIdentifiers, a SOAP schema importer over the abstract schemas and an XML schema
 * importer over the concrete schemas, both sharing the class-name set. Until it runs, the importer
 * getters return null. BeginMetadata empties the metadata property lists, and EndClass passes
 * control to the transport importer, which must be set by then, before it forgets the current SOAP
 * binding.
 */
package system.Web.Services.Description;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Xml.Serialization.CodeIdentifiers;
import system.Xml.Serialization.SoapCodeExporter;
import system.Xml.Serialization.SoapSchemaImporter;
import system.Xml.Serialization.XmlCodeExporter;
import system.Xml.Serialization.XmlMembersMapping;
import system.Xml.Serialization.XmlSchemaImporter;

import utils.ByrefPtr;

public class SoapProtocolImporter extends ProtocolImporter {

    /**
     * Built over the abstract schemas; xmlImporter is built over the concrete schemas with the
     * same class names.
     */
    public SoapSchemaImporter soapImporter;

    public XmlSchemaImporter xmlImporter;

    public XmlCodeExporter xmlExporter;

    public SoapCodeExporter soapExporter;

    public arrayList xmlMembers = new arrayList();
    public arrayList soapMembers = new arrayList();
    public hashtable headers = new hashtable();
    /**
     * Cleared together with propertyValues in BeginMetadata; get_MetadataPropertiesAdded looks
     * only at this list's count.
     */
    public arrayList propertyNames = new arrayList();
    public arrayList propertyValues = new arrayList();
    public SoapExtensionImporter extensions[];
    public SoapTransportImporter transport;
    public SoapBinding soapBinding;
    public arrayList codeClasses = new arrayList();
    public CodeIdentifiers identifiers;

    public SoapProtocolImporter() {
    }

    public String get_ProtocolName() {
        return "Soap";
    }

    public SoapBinding get_SoapBinding() {
        return soapBinding;
    }

    public SoapSchemaImporter get_SoapImporter() {
        return soapImporter;
    }

    public XmlSchemaImporter get_XmlImporter() {
        return xmlImporter;
    }

    public XmlCodeExporter get_XmlExporter() {
        return xmlExporter;
    }

    public SoapCodeExporter get_SoapExporter() {
        return soapExporter;
    }

    /*override*/ public void BeginNamespace() {
        // A new instance per namespace discards the identifiers gathered for the previous
        // namespace.
        identifiers = new CodeIdentifiers();
        soapImporter = new SoapSchemaImporter(get_AbstractSchemas(), get_ClassNames());
        xmlImporter = new XmlSchemaImporter(get_ConcreteSchemas(), get_ClassNames());
    }

    /*override*/ public void EndNamespace() {
    }

    /*override*/ public boolean IsBindingSupported() {
        return false;
    }

    public SoapTransportImporter GetTransport(String transportName) {
        return null;
    }

    /*override*/ public void EndClass() {
        // With a null transport this throws NullPointerException, so transport must be assigned
        // before EndClass.
        transport.ImportClass();

        // After EndClass, get_SoapBinding returns null until a binding is set again.
        soapBinding = null;
    }

    /*override*/ public boolean IsOperationFlowSupported(OperationFlow flow) {
        return false;
    }

    /*override*/ public void BeginMetadata() {
        propertyNames.Clear();
        propertyValues.Clear();
    }

    public boolean get_MetadataPropertiesAdded() {
        // True once propertyNames holds at least one entry; BeginMetadata resets it to false.
        return propertyNames.get_Count() > 0;
    }

    public void AddMetadataProperty(String name, Object value) {
    }

    /*override*/ public void PrepareHeaders(MessageBinding messageBinding) {

    }

    public boolean CheckMessageStyles(String message, MessagePart parts[], SoapBodyBinding body, SoapBindingStyle defaultStyle, boolean forHeader, ByrefPtr isEncoded) {
        return false;
    }

    public boolean IsSoapEncodingPresent(String uriList) {
        return false;
    }

    public MessagePart[] GetMessageParts(Message message, SoapBodyBinding body) {
        return null;
    }

    public XmlMembersMapping ImportMessage(String methodName, MessagePart parts[], SoapBodyBinding body, SoapBindingStyle defaultStyle, boolean forHeaders) {
        return null;
    }

    public XmlMembersMapping ImportEncodedMessage(String methodName, MessagePart parts[], SoapBodyBinding body, boolean forHeaders) {
        return null;
    }

    public XmlMembersMapping ImportLiteralMessage(MessagePart parts[], SoapBodyBinding body, boolean forHeaders) {
        return null;
    }

    public static final String AN_iNET = "system.web.services";
}
