/*
 * Enum of schema block kinds. Only ComplexContent, value 3, has a named constant here.
 */
package system.Runtime.Remoting.MetadataServices;

/** The block the fields of a schema type are written in: ALL 0, SEQUENCE 1, CHOICE 2, ComplexContent 3. */
public class SchemaBlockType extends system.Enum
{
    public static final String AN_iNET = "system.runtime.remoting";

    public static final SchemaBlockType ComplexContent = new SchemaBlockType(3);

    public SchemaBlockType()
    {
    }

    public SchemaBlockType(long value)
    {
        // Stores the raw value through system.Enum, so any value can be made.
        super(value);
    }
}
