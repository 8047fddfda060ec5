/*
 * Derives the item model on every call by asking TypeScope for the array's element type and
 * resolving it through the shared ModelScope.
 */
package system.Xml.Serialization;

import system.Type;

/** The model of an array or collection type; its element model is that of the item type. */
public class ArrayModel extends TypeModel {
	public static final String AN_iNET = "system.xml";

	public ArrayModel(Type type, TypeDesc typeDesc, ModelScope scope) {
		super(type, typeDesc, scope);
	}

	public TypeModel get_Element() {
		return scope.GetTypeModel(TypeScope.GetArrayElementType(type));
	}
}
