/*
 * Enum-style class numbering each primitive value type the SOAP formatter can name. Invalid is 0,
 * the standard XML primitives take 1 through 16, and the predefined URT types continue from 17 to
 * 45, so the named codes run from 1 to 45.
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalPrimitiveTypeE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

         // Primitive type enumeration
        public static InternalPrimitiveTypeE Invalid = new InternalPrimitiveTypeE(0);

        // Xmlstd primitive types
        public static InternalPrimitiveTypeE Boolean = new InternalPrimitiveTypeE(1);
        /**
         * Values 2 through 11 cover the byte, character, currency, decimal, floating-point and
         * signed integer types.
         */
        public static InternalPrimitiveTypeE Byte = new InternalPrimitiveTypeE(2);
        public static InternalPrimitiveTypeE Char = new InternalPrimitiveTypeE(3);
        public static InternalPrimitiveTypeE Currency = new InternalPrimitiveTypeE(4);
        public static InternalPrimitiveTypeE Decimal = new InternalPrimitiveTypeE(5);
        public static InternalPrimitiveTypeE Double = new InternalPrimitiveTypeE(6);
        public static InternalPrimitiveTypeE Int16 = new InternalPrimitiveTypeE(7);
        public static InternalPrimitiveTypeE Int32 = new InternalPrimitiveTypeE(8);
        public static InternalPrimitiveTypeE Int64 = new InternalPrimitiveTypeE(9);
        public static InternalPrimitiveTypeE SByte = new InternalPrimitiveTypeE(10);
        public static InternalPrimitiveTypeE Single = new InternalPrimitiveTypeE(11);
        /**
         * TimeSpan (12) and DateTime (13) sit between the signed and unsigned integers, so the
         * unsigned types start at 14, not 12.
         */
        public static InternalPrimitiveTypeE TimeSpan = new InternalPrimitiveTypeE(12);
        public static InternalPrimitiveTypeE DateTime = new InternalPrimitiveTypeE(13);
        /**
         * The unsigned integer widths take 14, 15 and 16, closing the standard XML group.
         */
        public static InternalPrimitiveTypeE UInt16 = new InternalPrimitiveTypeE(14);
        public static InternalPrimitiveTypeE UInt32 = new InternalPrimitiveTypeE(15);
        public static InternalPrimitiveTypeE UInt64 = new InternalPrimitiveTypeE(16);

        // Urt predefined primitive types
        public static InternalPrimitiveTypeE Time = new InternalPrimitiveTypeE(17);
        /**
         * From 17 on, the names follow XML Schema built-in datatypes: Time and Date are 17 and 18,
         * and the partial dates marked uCalendar run from 19 to 23.
         */
        public static InternalPrimitiveTypeE Date = new InternalPrimitiveTypeE(18);
        public static InternalPrimitiveTypeE YearMonth = new InternalPrimitiveTypeE(19); // uCalendar
        public static InternalPrimitiveTypeE Year = new InternalPrimitiveTypeE(20); // uCalendar
        public static InternalPrimitiveTypeE MonthDay = new InternalPrimitiveTypeE(21); // uCalendar
        public static InternalPrimitiveTypeE Day = new InternalPrimitiveTypeE(22); // uCalendar
        public static InternalPrimitiveTypeE Month = new InternalPrimitiveTypeE(23); // uCalendar
        /**
         * The two binary encodings are HexBinary 24 and Base64Binary 25.
         */
        public static InternalPrimitiveTypeE HexBinary = new InternalPrimitiveTypeE(24);
        public static InternalPrimitiveTypeE Base64Binary = new InternalPrimitiveTypeE(25);
        /**
         * Integer and its four sign-restricted forms occupy 26 to 30.
         */
        public static InternalPrimitiveTypeE Integer = new InternalPrimitiveTypeE(26);
        public static InternalPrimitiveTypeE PositiveInteger = new InternalPrimitiveTypeE(27);
        public static InternalPrimitiveTypeE NonPositiveInteger = new InternalPrimitiveTypeE(28);
        public static InternalPrimitiveTypeE NonNegativeInteger = new InternalPrimitiveTypeE(29);
        public static InternalPrimitiveTypeE NegativeInteger = new InternalPrimitiveTypeE(30);
        /**
         * AnyUri, QName and Notation take 31 to 33.
         */
        public static InternalPrimitiveTypeE AnyUri = new InternalPrimitiveTypeE(31);
        public static InternalPrimitiveTypeE QName = new InternalPrimitiveTypeE(32);
        public static InternalPrimitiveTypeE Notation = new InternalPrimitiveTypeE(33);
        /**
         * The string-derived name and token types run from NormalizedString 34 to Entity 45, with
         * singular and list forms interleaved, such as Nmtoken 40 and Nmtokens 41.
         */
        public static InternalPrimitiveTypeE NormalizedString = new InternalPrimitiveTypeE(34);
        public static InternalPrimitiveTypeE Token = new InternalPrimitiveTypeE(35);
        public static InternalPrimitiveTypeE Language = new InternalPrimitiveTypeE(36);
        public static InternalPrimitiveTypeE Name = new InternalPrimitiveTypeE(37);
        public static InternalPrimitiveTypeE Idrefs = new InternalPrimitiveTypeE(38);
        public static InternalPrimitiveTypeE Entities = new InternalPrimitiveTypeE(39);
        public static InternalPrimitiveTypeE Nmtoken = new InternalPrimitiveTypeE(40);
        public static InternalPrimitiveTypeE Nmtokens = new InternalPrimitiveTypeE(41);
        public static InternalPrimitiveTypeE NcName = new InternalPrimitiveTypeE(42);
        public static InternalPrimitiveTypeE Id = new InternalPrimitiveTypeE(43);
        public static InternalPrimitiveTypeE Idref = new InternalPrimitiveTypeE(44);
        public static InternalPrimitiveTypeE Entity = new InternalPrimitiveTypeE(45);

    public InternalPrimitiveTypeE() {}

    /**
     * Accepts any long; nothing here limits it to the 0 to 45 codes above.
     */
    public InternalPrimitiveTypeE(long value)
        {
            super(value);
        }

    }
