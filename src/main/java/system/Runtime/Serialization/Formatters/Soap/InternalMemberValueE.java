/*
 * Enum-style class telling how a member's value is represented: not yet known (Empty, 0), written
 * inline, nested as its own object, given as a reference to another object, or null (4).
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalMemberValueE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        // Value types
        public static InternalMemberValueE Empty = new InternalMemberValueE(0);
        public static InternalMemberValueE InlineValue = new InternalMemberValueE(1);
        public static InternalMemberValueE Nested = new InternalMemberValueE(2);
        public static InternalMemberValueE Reference = new InternalMemberValueE(3);
        public static InternalMemberValueE Null = new InternalMemberValueE(4);

    public InternalMemberValueE() {}

    public InternalMemberValueE(long value)
        {
            super(value);
        }

    }
