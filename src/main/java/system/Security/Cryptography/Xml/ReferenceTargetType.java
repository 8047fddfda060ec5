/*
 * Enumeration of the kinds of target a Reference can digest; the values 1, 2 and 3 are the cases
 * that CalculateHashValue switches on.
 */
package system.Security.Cryptography.Xml;

public class ReferenceTargetType extends system.Enum
{
	public static final String AN_iNET="system.security";

	public static ReferenceTargetType Stream;
	public static ReferenceTargetType XmlElement;
	public static ReferenceTargetType UriReference;

	public ReferenceTargetType(){}

	public ReferenceTargetType(long value)
	{
		super(value);
	}

	static
	{
		Stream=new ReferenceTargetType(1L);
		XmlElement=new ReferenceTargetType(2L);
		UriReference=new ReferenceTargetType(3L);
	}
}
