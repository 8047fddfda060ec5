/*
 * Enum-style class naming the kind of element a parse step reports: the start of an object (0),
 * the end of an object (1), or a member (2), with the number held by system.Enum.
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalElementTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

    // Element types
    public static InternalElementTypeE ObjectBegin = new InternalElementTypeE(0);
    public static InternalElementTypeE ObjectEnd = new InternalElementTypeE(1);
    public static InternalElementTypeE Member = new InternalElementTypeE(2);

    public InternalElementTypeE() {}


    public InternalElementTypeE(long value)
        {
            super(value);
        }
    }
