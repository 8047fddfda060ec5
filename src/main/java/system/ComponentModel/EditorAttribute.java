/*
 * Attribute recording an editor's type name and base type name as strings. Constructors taking
 * Type append a fixed mscorlib assembly suffix to the full name, mapping any type whose simple
 * name matches "String" in any case. Equality compares both names. get_TypeId caches this class's
 * full name joined with the base name, cut before the first character with code 44.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public final class EditorAttribute extends Attribute
{
	public static final String AN_iNET = "system";
	private String baseTypeName;
	private String typeId;
	private String typeName;

	public EditorAttribute(String tName, String bTypeName) {
		// tName must be non-null, since a method is called on it before it is stored.
		tName.toUpperCase();
		typeName = tName;
		baseTypeName = bTypeName;
	}

	public EditorAttribute(String tName, Type bType) {
		tName.toUpperCase();
		typeName = tName;
		String typeNamne = bType.get_FullName();
		// The match ignores case, so any type whose simple name is "String" in any case is
		// renamed.
		if (bType.get_Name().equalsIgnoreCase("String"))
			typeNamne = "system.String";
		baseTypeName = String.valueOf(String.valueOf((new StringBuffer(String
				.valueOf(String.valueOf(typeNamne)))).append(
				", mscorlib, Version=1.0.3300.0,").append(
				" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
	}

	public EditorAttribute(Type objType, Type bType) {
		String typeNamne = objType.get_FullName();
		if (objType.get_Name().equalsIgnoreCase("String"))
			typeNamne = "System.String";
		typeName = String.valueOf(String.valueOf((new StringBuffer(String
				.valueOf(String.valueOf(typeNamne)))).append(
				", mscorlib, Version=1.0.3300.0,").append(
				" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
		typeNamne = bType.get_FullName();
		if (bType.get_Name().equalsIgnoreCase("String"))
			typeNamne = "system.String";
		baseTypeName = String.valueOf(String.valueOf((new StringBuffer(String
				.valueOf(String.valueOf(typeNamne)))).append(
				", mscorlib, Version=1.0.3300.0,").append(
				" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
	}

	/**
	 * Both names start empty rather than null, so Equals and get_TypeId can call methods on them.
	 */
	public EditorAttribute() {
		typeName = "";
		baseTypeName = "";
	}

	@Override
	public boolean Equals(Object obj) {
		if (obj instanceof EditorAttribute) {
			EditorAttribute attr = (EditorAttribute) obj;
			// The other instance's names are the receivers of equals, so both must be non-null.
			if (attr != null && attr.typeName.equals(typeName))
				return attr.baseTypeName.equals(baseTypeName);
		}
		return false;
	}

	@Override
	public int GetHashCode() {
		return super.GetHashCode();
	}

	public String get_EditorBaseTypeName() {
		return baseTypeName;
	}

	public String get_EditorTypeName() {
		return typeName;
	}

	public Object get_TypeId() {
		if (typeId == null) {
			String name = baseTypeName;
			// If no character with code 44 is present, indexOf returns -1 and the whole base name
			// is kept.
			int id = name.indexOf(44);
			if (id != -1)
				name = name.substring(0, id);
			typeId = String.valueOf(String.valueOf(super.GetType()
					.get_FullName())).concat(
					String.valueOf(String.valueOf(name)));
			return typeId;
		}
		return typeId;
	}

	public String ToString() {
		return "System.ComponentModel.EditorAttribute";
	}

}
