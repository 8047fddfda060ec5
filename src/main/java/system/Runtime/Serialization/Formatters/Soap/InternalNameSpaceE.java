/*
 * Enum-style class sorting element names by the namespace they belong to, running from None (0)
 * through SOAP, XDR primitive and XDR string, the system and user URT namespaces, a user
 * namespace, member names and interop, up to CallElement (9).
 */
package system.Runtime.Serialization.Formatters.Soap;

public class InternalNameSpaceE extends system.Enum
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

         // NameSpace information for Element names,
        public static InternalNameSpaceE None = new InternalNameSpaceE(0);
        public static InternalNameSpaceE Soap = new InternalNameSpaceE(1);
        public static InternalNameSpaceE XdrPrimitive = new InternalNameSpaceE(2);
        public static InternalNameSpaceE XdrString = new InternalNameSpaceE(3);
        public static InternalNameSpaceE UrtSystem = new InternalNameSpaceE(4);
        public static InternalNameSpaceE UrtUser = new InternalNameSpaceE(5);
        public static InternalNameSpaceE UserNameSpace = new InternalNameSpaceE(6);
        public static InternalNameSpaceE MemberName = new InternalNameSpaceE(7);
        public static InternalNameSpaceE Interop = new InternalNameSpaceE(8);
        public static InternalNameSpaceE CallElement = new InternalNameSpaceE(9);

    public InternalNameSpaceE() {}

            public InternalNameSpaceE(long value)
        {
            super(value);
        }

        /**
         * Builds a separate instance carrying the same numeric value as inse; inse must not be
         * null.
         */
        public InternalNameSpaceE(InternalNameSpaceE inse)
        {
            super(inse.value__);
        }

    }
