/*
 * Named element forms with values Regular 0, Format 1 and Comment 2, the same codes that
 * SecurityElement.ToString renders as '<tag>', '<?tag ?>' and '<!--tag -->'.
 */
package system.Security;

public final class SecurityElementType extends system.Enum
	{
		public static final String AN_iNET="mscorlib";
		public int value__;
		public SecurityElementType(int value)
			{
				super(value);
			}
		public static SecurityElementType Comment=new SecurityElementType(2);
		public static SecurityElementType Format=new SecurityElementType(1);
		public static SecurityElementType Regular=new SecurityElementType(0);
	}
