/*
 * Enum-style class naming each event the parser reports, with Empty (0) meaning no event. Most
 * structures come as begin/end pairs whose values are not adjacent: stream header 1 and 8, object
 * 2 and 4, member 3 and 5, headers 6 and 7, envelope 9 and 10, body 11 and 12.
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalParseTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

          // Parse input information
        public static InternalParseTypeE Empty = new InternalParseTypeE(0);
        public static InternalParseTypeE SerializedStreamHeader = new InternalParseTypeE(1);
        public static InternalParseTypeE Object = new InternalParseTypeE(2);
        public static InternalParseTypeE Member = new InternalParseTypeE(3);
        public static InternalParseTypeE ObjectEnd = new InternalParseTypeE(4);
        public static InternalParseTypeE MemberEnd = new InternalParseTypeE(5);
        public static InternalParseTypeE Headers = new InternalParseTypeE(6);
        public static InternalParseTypeE HeadersEnd = new InternalParseTypeE(7);
        public static InternalParseTypeE SerializedStreamHeaderEnd = new InternalParseTypeE(8);
        public static InternalParseTypeE Envelope = new InternalParseTypeE(9);
        public static InternalParseTypeE EnvelopeEnd = new InternalParseTypeE(10);
        public static InternalParseTypeE Body = new InternalParseTypeE(11);
        public static InternalParseTypeE BodyEnd = new InternalParseTypeE(12);

    public InternalParseTypeE() {}

    public InternalParseTypeE(long value)
        {
            super(value);
        }

        /**
         * Builds a separate instance carrying the same numeric value as ipte; ipte must not be
         * null.
         */
        public InternalParseTypeE(InternalParseTypeE ipte)
        {
            super(ipte.value__);
        }
    }
