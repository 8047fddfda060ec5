/*
 * Holds a fixed array of attributes and answers lookups by index or by attribute type. A type
 * lookup first checks the foundAttributes cache, then scans the array for an exact or assignable
 * type, and last falls back to GetDefaultAttribute. GetDefaultAttribute keeps its own per-type
 * cache, and that cache stores null results too. Contains goes through this type lookup, while
 * Matches compares directly against the array entries.
 */
package system.ComponentModel;

import system.Attribute;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.IndexOutOfRangeException;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldInfo;
import system.Type;
import system.array;

/**
 * A collection of attributes with lookup by attribute type, falling back
 * to the default attribute of a type when none is present.
 */

public class AttributeCollection extends Objectpeer implements ICollection, IEnumerable {

	public static final String AN_iNET = "system";
	private hashtable foundAttributes, defaultAttributes;
	/**
	 * Empty is built from a null array, which the constructor turns into an empty one, so its
	 * count is 0.
	 */
	public static final AttributeCollection Empty = new AttributeCollection(null);
	private Attribute[] Attributes;

	public AttributeCollection() { 
		if (foundAttributes == null)
			foundAttributes = new hashtable();
		if (defaultAttributes == null)
			defaultAttributes = new hashtable();
	}

	public AttributeCollection(Attribute[] attr) {
		// A null argument becomes an empty array, so the count and the scans see zero entries
		// instead of a null.
		if (attr == null) attr = new Attribute[0]; 
		if (foundAttributes == null)
			foundAttributes = new hashtable();
		if (defaultAttributes == null)
			defaultAttributes = new hashtable();
		Attributes = attr;

	}

	public int get_Count() {
		return this.Attributes.length;
	}
	public int get_Count_ICollection() {
		return get_Count();

	}
	public Attribute get_Item(int index) {
		if (index >= Attributes.length )
		    throw new IndexOutOfRangeException("Index was outside the bounds of the array."); 
		else
			  return Attributes[index];
	}

	public Attribute get_Item(Type AttributeType) {
		Attribute objAttr = (Attribute) foundAttributes.get_Item(AttributeType);
		if (objAttr != null)


		{
			return objAttr;
		}

		// Each element is tested for an exact type match and then for assignability, in array
		// order, so the first element that passes either test wins. For example, with a subclass
		// at position 0 and the exact type at position 1, position 0 is returned and cached.
		for (int i = 0;i < Attributes.length;i++) {
			if (Attributes[i].GetType().Equals(AttributeType)) {
				foundAttributes.set_Item(AttributeType, Attributes[i]);
				return Attributes[i];
			}
			if (AttributeType.IsAssignableFrom(Attributes[i].GetType())) {
				foundAttributes.set_Item(AttributeType, Attributes[i]);
				return Attributes[i];
			}
		}
		objAttr = GetDefaultAttribute(AttributeType);
		if (objAttr != null)


		{
			foundAttributes.set_Item(AttributeType, objAttr);

		}
		return objAttr;
	}

	public boolean Contains(Attribute Attribute1) {
		for (int i = 0;i < get_Count();i++) {
			// Every pass performs the same type lookup. The result therefore depends only on
			// whether the attribute found for Attribute1's type, or that type's default, equals
			// Attribute1. An empty collection returns false without any lookup.
			Attribute attr = get_Item(Attribute1.GetType());

			if (attr != null)
				if (attr.Equals(Attribute1))
					return true;

		}
		return false;
	}

	public boolean Contains(Attribute[] Attributes) {

		for (int i = 0;i < Attributes.length;i++) {
			if (!this.Contains(Attributes[i]))
				return false;
		}
		return true;
	}

	public Attribute GetDefaultAttribute(Type AttributeType) {
		Attribute objAttr = null;

		if (defaultAttributes == null)
			defaultAttributes = new hashtable();

		// The key is tested rather than the value, because a null default is cached as well. This
		// way a type with no default is probed by reflection only once.
		if (defaultAttributes.ContainsKey(AttributeType)) {
			objAttr = (Attribute) defaultAttributes.get_Item(AttributeType);
			return objAttr;
		}
		// A static field named Default supplies the default. Otherwise, an instance built by a
		// no-argument constructor counts only if IsDefaultAttribute reports true; if not, null is
		// cached.
		FieldInfo fInfo = AttributeType.GetField("Default");
		if (fInfo != null && fInfo.get_IsStatic()) {

			objAttr = (Attribute) fInfo.GetValue(null);
		}
		else {

			ConstructorInfo cInfo = AttributeType.GetConstructor(new Type[0]);
			if (cInfo != null) {
				objAttr =(Attribute)  cInfo.Invoke(new Object[0]);
				if (!objAttr.IsDefaultAttribute())
					objAttr = null;
			}
		}
		defaultAttributes.set_Item(AttributeType, objAttr);
		return objAttr;
	}

	public IEnumerator GetEnumerator() {
		return array.GetEnumerator(Attributes);
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();

	}

	public boolean Matches(Attribute Attribute1) {

		for (int i = 0;i < Attributes.length;i++) {

			if (Attributes[i].Equals(Attribute1))
				return true;
		}
		return false;
	}
	public boolean Matches(Attribute[] attrs) {

		for (int i = 0;i < attrs.length;i++) {
			if (!this.Matches(attrs[i]))
				return false;
		}
		return true;
	}
	public final boolean get_IsSynchronized_ICollection() { return false;  }

	public final Object get_SyncRoot_ICollection() {
		return null;
	}
	public final void CopyTo(array arr, int index) {
		for(int i = 0; i < Attributes.length; i++)
		  arr.SetValue(Attributes[i], i + index);  
	}
	 
	public final void CopyTo_ICollection(array arr, int index) {
		CopyTo(arr, index);
	}

	/**
	 * Returns the attribs
	 */ 
	protected Attribute[] get_Attribute() {
		return this.Attributes;
	}
	public  String ToString() { 
		return "System.ComponentModel.AttributeCollection"; 

	}

}
