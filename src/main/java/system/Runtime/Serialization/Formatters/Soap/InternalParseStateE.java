/*
 * Enum-style class holding the state of the parse automaton: Initial (0), inside an object, inside
 * a member, or inside a member's child (3).
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalParseStateE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

         // Parse automata state
        public static InternalParseStateE Initial = new InternalParseStateE(0);
        public static InternalParseStateE Object = new InternalParseStateE(1);
        public static InternalParseStateE Member = new InternalParseStateE(2);
        public static InternalParseStateE MemberChild = new InternalParseStateE(3);

        public InternalParseStateE() {}

        public InternalParseStateE(long value)
        {
            super(value);
        }

        /**
         * Builds a separate instance carrying the same numeric value as ipse; ipse must not be
         * null.
         */
        public InternalParseStateE(InternalParseStateE ipse)
        {
            super(ipse.value__);
        }

    }
