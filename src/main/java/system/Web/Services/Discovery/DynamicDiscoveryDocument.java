/*
 * Holds the list of excluded paths for dynamic discovery and reads or writes it as XML through an
 * XmlSerializer. The serializer is built for a type looked up by name, and the exclude list is
 * kept as a non-null array.
 */
package system.Web.Services.Discovery;

import system.IO.Stream;
import system.IO.StreamWriter;
import system.Objectpeer;
import system.Text.UTF8Encoding;
import system.Type;
import system.Xml.Serialization.XmlSerializer;

public class DynamicDiscoveryDocument extends Objectpeer {
    public static final String AN_iNET = "system.web.services";
    public static String Namespace = "urn:schemas-dynamicdiscovery:disco.2000-03-17";
    private ExcludePathInfo[] excludePaths;

    public DynamicDiscoveryDocument() {
        ExcludePathInfo[] paths = new ExcludePathInfo[0];
        this.excludePaths = paths;
    }

    public static DynamicDiscoveryDocument Load(Stream stream) {
        Type type = Type.GetType("System.Web.Services.Discovery.DynamicDiscoveryDocument,system.web.services", null);
        XmlSerializer xml = new XmlSerializer(type);
        return (DynamicDiscoveryDocument) xml.Deserialize(stream);
    }

    public void Write(Stream stream) {
        Type type = Type.GetType("System.Web.Services.Discovery.DynamicDiscoveryDocument,system.web.services", null);
        XmlSerializer xml = new XmlSerializer(type);

        // Passing false gives UTF-8 output with no byte order mark.
        UTF8Encoding encoding = new UTF8Encoding(false);

        StreamWriter writer = new StreamWriter(stream, encoding);
        xml.Serialize(writer, this);
    }

    public ExcludePathInfo[] get_ExcludePaths() {
        return this.excludePaths;
    }

    public void set_ExcludePaths(ExcludePathInfo[] paths) {
        // A null array is replaced by an empty one, so get_ExcludePaths never returns null.
        if (paths == null) {
            paths = new ExcludePathInfo[0];
        }

        this.excludePaths = paths;
    }
}
