/*
 * Keeps two arrays. originalAttributes holds what was given, and attributes is rebuilt through
 * FillAttributes, with duplicates by TypeId removed, on the first get_AttributeArray after
 * construction or set_AttributeArray. get_Attributes wraps that array in an AttributeCollection,
 * and get_Category and get_Description each read it once and cache the answer. Equality uses name,
 * category and description, while the hash uses only the name, so equal descriptors always hash
 * alike. The static helpers give subclasses a component's site, the object to invoke on, and a
 * method found by reflection.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Objectpeer;
import system.Type;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Reflection.BindingFlags;
import system.Reflection.MethodInfo;

/**
 * A member (property or event) of a component: its name and its attributes. The attributes are
 * those given to the constructor plus what FillAttributes adds; of several attributes with the
 * same TypeId the last one stays.
 */
public abstract class MemberDescriptor extends Objectpeer {

	public static final String AN_iNET = "system";

	public String name;
	public String displayName;
	public Attribute[] attributes;
	public Attribute[] originalAttributes;
	public boolean attributesFilled;
	public AttributeCollection attributeCollection;
	public String category;
	public String description;

	protected MemberDescriptor() {
	}

	/**
	 * A null or empty name throws ArgumentException. With null attributes both arrays stay null
	 * and attributesFilled stays false, so the first read fills from an empty list.
	 */
	protected MemberDescriptor(String name, Attribute[] attributes) {
		if (name == null || name.length() == 0)
			throw new ArgumentException("InvalidMemberName");
		this.name = name;
		this.displayName = name;
		if (attributes != null) {
			this.attributes = attributes;
			this.attributesFilled = false;
		}
		this.originalAttributes = this.attributes;
	}

	protected MemberDescriptor(MemberDescriptor descr) {
		this(descr, null);
	}

	/**
	 * Takes the old descriptor's filled attributes and appends newAttributes. Duplicates by TypeId
	 * are removed only on the next get_AttributeArray, where the new ones win because they come
	 * later.
	 */
	protected MemberDescriptor(MemberDescriptor oldMemberDescriptor, Attribute[] newAttributes) {
		this.name = oldMemberDescriptor.get_Name();
		this.displayName = oldMemberDescriptor.get_DisplayName();
		arrayList list = new arrayList();
		Attribute[] old = oldMemberDescriptor.get_AttributeArray();
		for (int i = 0; old != null && i < old.length; i++)
			list.Add(old[i]);
		for (int i = 0; newAttributes != null && i < newAttributes.length; i++)
			list.Add(newAttributes[i]);
		this.attributes = ToAttributes(list);
		this.attributesFilled = false;
		this.originalAttributes = this.attributes;
	}

	/**
	 * Casts each element, so a non-Attribute in the list throws ClassCastException.
	 */
	static Attribute[] ToAttributes(arrayList list) {
		Attribute[] a = new Attribute[list.get_Count()];
		for (int i = 0; i < a.length; i++)
			a[i] = (Attribute) list.get_Item(i);
		return a;
	}

	public String get_Name() {
		// A null name reads as an empty string, so get_Name never returns null.
		return name == null ? "" : name;
	}

	public String get_DisplayName() {
		return displayName == null ? get_Name() : displayName;
	}

	public int GetHashCode() {
		return get_Name().hashCode();
	}

	public boolean Equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		MemberDescriptor md = (MemberDescriptor) obj;
		// Only instances of exactly the same class can be equal. Reading category and description
		// here may fill the attributes as a side effect.
		return get_Name().equals(md.get_Name()) && get_Category().equals(md.get_Category())
				&& get_Description().equals(md.get_Description());
	}

	/**
	 * The given attributes, then those FillAttributes adds, one per TypeId (the last wins).
	 */
	protected Attribute[] get_AttributeArray() {
		if (!attributesFilled) {
			arrayList list = new arrayList();
			FillAttributes(list);
			// LinkedHashMap keeps each TypeId in its first position but holds the last value: A1,
			// B, A2, where A1 and A2 share a TypeId, give A2, B.
			java.util.LinkedHashMap byId = new java.util.LinkedHashMap();
			for (int i = 0; i < list.get_Count(); i++) {
				Attribute a = (Attribute) list.get_Item(i);
				// Null entries added by a subclass are dropped.
				if (a != null)
					byId.put(a.get_TypeId(), a);
			}
			attributes = (Attribute[]) byId.values().toArray(new Attribute[byId.size()]);
			attributesFilled = true;
		}
		return attributes;
	}

	/**
	 * Clears the fill flag and the cached collection, so the next read rebuilds both.
	 */
	protected void set_AttributeArray(Attribute[] value) {
		attributes = value;
		originalAttributes = value;
		attributesFilled = false;
		attributeCollection = null;
	}

	public AttributeCollection get_Attributes() {
		// The flag check also rebuilds the collection when the attributes were reset after it was
		// cached.
		if (attributeCollection == null || !attributesFilled)
			attributeCollection = CreateAttributeCollection();
		return attributeCollection;
	}

	protected AttributeCollection CreateAttributeCollection() {
		return new AttributeCollection(get_AttributeArray());
	}

	/** Adds the attributes given to the constructor; subclasses add their member's own. */
	protected void FillAttributes(IList attributeList) {
		for (int i = 0; originalAttributes != null && i < originalAttributes.length; i++)
			attributeList.Add_IList(originalAttributes[i]);
	}

	public String get_Category() {
		if (category == null) {
			// Computed once and cached; a missing CategoryAttribute gives "Misc".
			CategoryAttribute ca = (CategoryAttribute) get_Attributes().get_Item(Type.GetType(CategoryAttribute.class));
			category = ca == null ? "Misc" : ca.get_Category();
		}
		return category;
	}

	public String get_Description() {
		if (description == null) {
			DescriptionAttribute da = (DescriptionAttribute) get_Attributes().get_Item(Type.GetType(DescriptionAttribute.class));
			// A missing DescriptionAttribute caches the empty string.
			description = da == null ? "" : da.get_Description();
		}
		return description;
	}

	public boolean get_DesignTimeOnly() {
		// Compares the stored attribute with Yes, so this is true only when that attribute equals
		// Yes.
		return DesignOnlyAttribute.Yes.Equals(get_Attributes().get_Item(Type.GetType(DesignOnlyAttribute.class)));
	}

	/** The site of a component, or null for anything else. */
	protected static ISite GetSite(Object component) {
		if (!(component instanceof IComponent))
			return null;
		return ((IComponent) component).get_Site_IComponent();
	}

	/**
	 * The object whose member is called: the instance itself, or for a designer's associated
	 * component its real instance; here instance when it is one of type.
	 */
	protected static Object GetInvokee(Type componentClass, Object component) {
		// Throws ArgumentNullException naming whichever argument is null; otherwise returns the
		// component itself, with no type check.
		if (componentClass == null)
			throw new ArgumentNullException("componentClass");
		if (component == null)
			throw new ArgumentNullException("component");
		return component;
	}

	protected static MethodInfo FindMethod(Type componentClass, String name, Type[] args, Type returnType) {
		return FindMethod(componentClass, name, args, returnType, true);
	}

	/**
	 * A method of componentClass by name and parameter types whose return type is returnType, or
	 * null.
	 */
	protected static MethodInfo FindMethod(Type componentClass, String name, Type[] args, Type returnType, boolean publicOnly) {
		// Public | Instance | Static, plus NonPublic when publicOnly is false
		BindingFlags flags = new BindingFlags(publicOnly ? 28L : 60L);
		MethodInfo result = null;
		try {
			// Any RuntimeException from the lookup becomes a null result.
			result = componentClass.GetMethod(name, flags, null, args, null);
		} catch (RuntimeException e) {
			return null;
		}
		// A null returnType accepts any return type; a mismatched return type discards the method.
		if (result != null && returnType != null && !result.get_ReturnType().Equals(returnType))
			result = null;
		return result;
	}
}
