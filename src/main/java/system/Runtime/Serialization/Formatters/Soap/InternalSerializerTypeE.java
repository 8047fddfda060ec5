/*
 * Enum-style class naming which serializer is in use, SOAP (1) or binary (2); no constant here has
 * the value 0.
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalSerializerTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        // Serializer type information
        public static InternalSerializerTypeE Soap = new InternalSerializerTypeE(1);
        public static InternalSerializerTypeE Binary = new InternalSerializerTypeE(2);

        public InternalSerializerTypeE() {}

    public InternalSerializerTypeE(long value)
        {
            super(value);
        }
    }
