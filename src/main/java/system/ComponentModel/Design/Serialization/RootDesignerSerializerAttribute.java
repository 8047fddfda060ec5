package system.ComponentModel.Design.Serialization;

import system.Attribute;

/**
 * Names the serializer of a root designer and whether it may be reloaded.
 */
public final class RootDesignerSerializerAttribute extends Attribute
{
	public static final String AN_iNET = "system";

	public String serializerTypeName;
	public String serializerBaseTypeName;
	public boolean reloadable;

	public RootDesignerSerializerAttribute()
	{
	}

	public RootDesignerSerializerAttribute(String serializerTypeName, String baseSerializerTypeName, boolean reloadable)
	{
		this.serializerTypeName = serializerTypeName;
		this.serializerBaseTypeName = baseSerializerTypeName;
		this.reloadable = reloadable;
	}

	public String get_SerializerTypeName() { return serializerTypeName; }
	public String get_SerializerBaseTypeName() { return serializerBaseTypeName; }
	public boolean get_Reloadable() { return reloadable; }
}
