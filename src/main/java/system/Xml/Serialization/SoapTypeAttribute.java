/*
 * Holds SOAP type settings for a type: its name, its namespace, and whether it is included in the
 * schema. Every constructor sets the schema flag to true.
 */
package system.Xml.Serialization;

import system.Attribute;

public class SoapTypeAttribute extends Attribute {
    public static final String AN_iNET = "system.xml";

    public boolean get_IncludeInSchema() { return this.includeInSchema; }
    public void set_IncludeInSchema( boolean value ) { this.includeInSchema = value; }

    private boolean includeInSchema;

    public String get_Namespace() { return this.ns; }
    public void set_Namespace( String value ) { this.ns = value; }

    private String ns;

    /**
     * A null type name, which the no-argument constructor leaves in place, is read back as an
     * empty string, so this getter never returns null.
     */
    public String get_TypeName() {
        if (this.typeName == null) {
            return "";
        }
        return this.typeName;
    }

    public void set_TypeName( String value ) { this.typeName = value; }

    private String typeName;

    public SoapTypeAttribute() {
        this.includeInSchema = true;
    }

    public SoapTypeAttribute( String typeName ) {
        this.typeName = typeName;
        this.includeInSchema = true;
    }

    public SoapTypeAttribute( String typeName, String serviceNamespace ) {
        this.typeName = typeName;
        this.ns = serviceNamespace;
        this.includeInSchema = true;
    }
}
