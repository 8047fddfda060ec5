/*
 * Value type whose constructor builds its nested TYPEDESC and DESCUNION right away, so neither
 * field starts null.
 */
package system.Runtime.InteropServices;

import system.ValueType;

public class ELEMDESC extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public TYPEDESC tdesc;
	public DESCUNION desc;

	public ELEMDESC()
	{
		tdesc = new TYPEDESC();
		desc = new DESCUNION();
	}

        /**
         * Unlike a C union, idldesc and paramdesc are separate objects, and both are allocated
         * together.
         */
        public static class DESCUNION extends ValueType
        {
                public static final String AN_iNET = "mscorlib";
                public IDLDESC idldesc;
                public PARAMDESC paramdesc;
                public DESCUNION()
                {
			idldesc = new IDLDESC();
			paramdesc = new PARAMDESC();
                }
        }
}
