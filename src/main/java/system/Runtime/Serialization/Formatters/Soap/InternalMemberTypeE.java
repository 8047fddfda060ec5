/*
 * Enum-style class classifying a member being read or written: no kind yet (Empty, 0), a header
 * entry, an object field, or an array item (3).
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalMemberTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        // Member types
        public static InternalMemberTypeE Empty = new InternalMemberTypeE(0);
        public static InternalMemberTypeE Header = new InternalMemberTypeE(1);
        public static InternalMemberTypeE Field = new InternalMemberTypeE(2);
        public static InternalMemberTypeE Item = new InternalMemberTypeE(3);

    public InternalMemberTypeE() {}

    public InternalMemberTypeE(long value)
        {
            super(value);
        }
    }
