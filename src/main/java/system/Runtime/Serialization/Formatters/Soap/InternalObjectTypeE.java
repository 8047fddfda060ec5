/*
 * Enum-style class separating plain objects (1) from arrays (2), with Empty (0) meaning the kind
 * is not yet known.
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalObjectTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        // Object types
        public static InternalObjectTypeE Empty = new InternalObjectTypeE(0);
        public static InternalObjectTypeE Object = new InternalObjectTypeE(1);
        public static InternalObjectTypeE Array = new InternalObjectTypeE(2);

    public InternalObjectTypeE() {}

    public InternalObjectTypeE(long value)
        {
            super(value);
        }

    }
