/*
 * Attribute carrying a designer category string. Form, Generic, Component and the empty-string
 * Default are shared instances set in the static block at the end of the class. Equality, hashing
 * and IsDefaultAttribute all compare the category text. get_TypeId caches the class's full name
 * joined with the category.
 */
package system.ComponentModel;

import system.Attribute;

public final class DesignerCategoryAttribute extends Attribute
{
	public static final String AN_iNET = "system";
	public static final DesignerCategoryAttribute Component;
	public static final DesignerCategoryAttribute Default;
	public static final DesignerCategoryAttribute Form;
	public static final DesignerCategoryAttribute Generic;
	private String category;
	private String typeId;

	public DesignerCategoryAttribute(String cat) {
		category = cat;
	}

	public DesignerCategoryAttribute() {
		category = "";
	}

	@Override
	public boolean Equals(Object obj) {
		if (obj instanceof DesignerCategoryAttribute) {
			DesignerCategoryAttribute attr = (DesignerCategoryAttribute) obj;
			if (attr != null)
				return attr.category.equals(category);
		}
		return false;
	}

	@Override
	public int GetHashCode() {
		// Hashing the same category text that Equals compares keeps equal attributes hashing
		// alike.
		return category.hashCode();
	}

	@Override
	public boolean IsDefaultAttribute() {
		// Any instance with an empty category counts as default, for example the no-argument
		// constructor.
		return category.equals(Default.get_Category());
	}

	public String get_Category() {
		return category;
	}

	public Object get_TypeId() {
		// The category is set only at construction, so the cached id stays valid.
		if (typeId == null)
			typeId = String.valueOf(String.valueOf(GetType().get_FullName()))
					.concat(
							String.valueOf(String.valueOf(get_Category())));
		return typeId;
	}

	public String ToString() {
		return "System.ComponentModel.DesignerCategoryAttribute";
	}

	static {
		// The static block runs at class initialization and gives each final shared field its one
		// value.
		Form = new DesignerCategoryAttribute("Form");
		Generic = new DesignerCategoryAttribute("Designer");
		Default = new DesignerCategoryAttribute();
		
		Component = new DesignerCategoryAttribute("Component");
	}
}
