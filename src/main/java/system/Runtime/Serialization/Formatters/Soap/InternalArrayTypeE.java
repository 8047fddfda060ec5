package system.Runtime.Serialization.Formatters.Soap;

/**
 * Array shape codes 0–4, with Empty meaning not an array. Constructors make new objects, so
 * compare value__, not references.
 */
public class InternalArrayTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

         // array type information for Arrays.
        public static InternalArrayTypeE Empty = new InternalArrayTypeE(0); // Not an array
        public static InternalArrayTypeE Single = new InternalArrayTypeE(1); // Array is single-dimensional
        public static InternalArrayTypeE Jagged = new InternalArrayTypeE(2); // Array is Jagged
        public static InternalArrayTypeE Rectangular = new InternalArrayTypeE(3); // Array is Rectangular
        public static InternalArrayTypeE Base64 = new InternalArrayTypeE(4); // Array is Base64

    public InternalArrayTypeE() {}

    public InternalArrayTypeE(long value)
        {
            super(value);
        }

    /**
     * Copies only value__, so the copy is a separate object from iate.
     */
    public InternalArrayTypeE(InternalArrayTypeE iate)
        {
            super(iate.value__);
        }

    }
