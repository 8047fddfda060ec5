/*
 * Matches "*.xsd" files and wraps each found path in a SchemaReference for use in a searcher's
 * pattern arrays.
 */
package system.Web.Services.Discovery;

public class XmlSchemaSearchPattern extends DiscoverySearchPattern {
    public static final String AN_iNET = "system.web.services";

    public XmlSchemaSearchPattern() {
    }

    public DiscoveryReference GetDiscoveryReference(String filename) {
        return new SchemaReference(filename);
    }

    public String get_Pattern() {
        return "*.xsd";
    }
}
