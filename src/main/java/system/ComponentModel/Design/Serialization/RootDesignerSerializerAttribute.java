/*
 * Carries no data of its own beyond the AN_iNET constant; its presence alone is the mark.
 */
package system.ComponentModel.Design.Serialization;

import system.Attribute;

/**
 * Marks a type whose root designer has its own serializer.
 */
public final class RootDesignerSerializerAttribute extends Attribute
{
	public static final String AN_iNET = "system";
}
