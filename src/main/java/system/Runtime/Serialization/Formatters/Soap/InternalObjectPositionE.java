/*
 * Enum-style class recording where an object sits in the stream: unknown (Empty, 0), the top
 * object, a child of another object, or inside the headers (3).
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalObjectPositionE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

           // Position information for Objects
        public static InternalObjectPositionE Empty = new InternalObjectPositionE(0);
        public static InternalObjectPositionE Top = new InternalObjectPositionE(1);
        public static InternalObjectPositionE Child = new InternalObjectPositionE(2);
        public static InternalObjectPositionE Headers = new InternalObjectPositionE(3);

    public InternalObjectPositionE() {}

    public InternalObjectPositionE(long value)
        {
            super(value);
        }

    }
