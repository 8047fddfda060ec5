/*
 * Stores the two types only as assembly-qualified names, taken once in the constructor.
 */
package system.ComponentModel.Design.Serialization;

import system.Attribute;
import system.Type;

/**
 * Names the serializer of a designed type and the kind of serializer it is.
 */
public final class DesignerSerializerAttribute extends Attribute
{
	public static final String AN_iNET = "system";

	public String serializerTypeName;
	public String serializerBaseTypeName;

	public DesignerSerializerAttribute(Type serializerType, Type baseSerializerType)
	{
		// serializerType must not be null; only the base type may be null, which leaves
		// serializerBaseTypeName null.
		serializerTypeName = serializerType.get_AssemblyQualifiedName();
		serializerBaseTypeName = baseSerializerType == null ? null : baseSerializerType.get_AssemblyQualifiedName();
	}
}
