// Attributes of system.web.services types that the runtime reads: the WSDL format extensions
// (WebServicesConfiguration.LoadXmlFormatExtensions) and the XML mapping of the discovery
// document; metadata/declare.py declares the types themselves.
using System.Web.Services.Configuration;
using System.Xml.Serialization;

namespace System.Web.Services.Configuration {
    [AttributeUsage(AttributeTargets.All, AllowMultiple = true)]
    public partial class XmlFormatExtensionPrefixAttribute {
    }
}
namespace System.Web.Services.Description {
    [XmlFormatExtension("address", "http://schemas.xmlsoap.org/wsdl/http/", typeof(Port))]
    public partial class HttpAddressBinding {
    }
    [XmlFormatExtension("binding", "http://schemas.xmlsoap.org/wsdl/http/", typeof(Binding))]
    [XmlFormatExtensionPrefix("http", "http://schemas.xmlsoap.org/wsdl/http/")]
    public partial class HttpBinding {
    }
    [XmlFormatExtension("operation", "http://schemas.xmlsoap.org/wsdl/http/", typeof(OperationBinding))]
    public partial class HttpOperationBinding {
    }
    [XmlFormatExtension("urlEncoded", "http://schemas.xmlsoap.org/wsdl/http/", typeof(InputBinding))]
    public partial class HttpUrlEncodedBinding {
    }
    [XmlFormatExtension("urlReplacement", "http://schemas.xmlsoap.org/wsdl/http/", typeof(InputBinding))]
    public partial class HttpUrlReplacementBinding {
    }
    [XmlFormatExtension("content", "http://schemas.xmlsoap.org/wsdl/mime/", typeof(MimePart), typeof(InputBinding), typeof(OutputBinding))]
    [XmlFormatExtensionPrefix("mime", "http://schemas.xmlsoap.org/wsdl/mime/")]
    public partial class MimeContentBinding {
    }
    [XmlFormatExtension("mimeXml", "http://schemas.xmlsoap.org/wsdl/mime/", typeof(MimePart), typeof(OutputBinding))]
    public partial class MimeXmlBinding {
    }
    [XmlFormatExtension("multipartRelated", "http://schemas.xmlsoap.org/wsdl/mime/", typeof(InputBinding), typeof(OutputBinding))]
    public partial class MimeMultipartRelatedBinding {
    }
    [XmlFormatExtension("text", "http://microsoft.com/wsdl/mime/textMatching/", typeof(InputBinding), typeof(OutputBinding), typeof(MimePart))]
    [XmlFormatExtensionPrefix("tm", "http://microsoft.com/wsdl/mime/textMatching/")]
    public partial class MimeTextBinding {
    }
    [XmlFormatExtension("binding", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(Binding))]
    [XmlFormatExtensionPrefix("soap", "http://schemas.xmlsoap.org/wsdl/soap/")]
    [XmlFormatExtensionPrefix("soapenc", "http://schemas.xmlsoap.org/soap/encoding/")]
    public partial class SoapBinding {
    }
    [XmlFormatExtension("operation", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(OperationBinding))]
    public partial class SoapOperationBinding {
    }
    [XmlFormatExtension("body", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(InputBinding), typeof(OutputBinding), typeof(MimePart))]
    public partial class SoapBodyBinding {
    }
    [XmlFormatExtension("fault", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(FaultBinding))]
    public partial class SoapFaultBinding {
    }
    [XmlFormatExtension("header", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(InputBinding), typeof(OutputBinding))]
    public partial class SoapHeaderBinding {
    }
    [XmlFormatExtension("address", "http://schemas.xmlsoap.org/wsdl/soap/", typeof(Port))]
    public partial class SoapAddressBinding {
    }

    [XmlFormatExtensionPoint("Extensions")] public partial class ServiceDescription {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Types {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Service {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Port {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Message {}
    [XmlFormatExtensionPoint("Extensions")] public partial class PortType {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Operation {}
    [XmlFormatExtensionPoint("Extensions")] public partial class OperationMessage {}
    [XmlFormatExtensionPoint("Extensions")] public partial class Binding {}
    [XmlFormatExtensionPoint("Extensions")] public partial class OperationBinding {}
    [XmlFormatExtensionPoint("Extensions")] public partial class InputBinding {}
    [XmlFormatExtensionPoint("Extensions")] public partial class OutputBinding {}
    [XmlFormatExtensionPoint("Extensions")] public partial class FaultBinding {}
    [XmlFormatExtensionPoint("Extensions")] public partial class MimePart {}
}
namespace System.Web.Services.Discovery {
    [XmlRoot("dynamicDiscovery", Namespace = "urn:schemas-dynamicdiscovery:disco.2000-03-17")]
    public partial class DynamicDiscoveryDocument {
        public DynamicDiscoveryDocument() {}
        [XmlElement("exclude", typeof(ExcludePathInfo))]
        public ExcludePathInfo[] ExcludePaths { get { return null; } set {} }
    }
    public partial class ExcludePathInfo {
        public ExcludePathInfo() {}
        [XmlAttribute("path")]
        public string Path { get { return null; } set {} }
    }
}
