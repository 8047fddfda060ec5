/*
 * Gathers the accessors of one member and answers two questions about them: which single accessor
 * reads and writes the member, and whether another member uses the same XML names. It also keeps a
 * lazily built copy of the element accessors, ordered from most to least derived type.
 * set_Elements clears that copy, so it is rebuilt from the new array on the next request.
 */
package system.Xml.Serialization;

import system.Objectpeer;

/** The accessors of one member: its elements, or its attribute, text, choice identifier or xmlns. */
public abstract class AccessorMapping extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public TypeDesc typeDesc;
	public AttributeAccessor attribute;
	/**
	 * Starts empty rather than null, so a member with no elements has length 0, though
	 * set_Elements may still store null.
	 */
	public ElementAccessor[] elements = new ElementAccessor[0];
	public ElementAccessor[] sortedElements;
	public TextAccessor text;
	public ChoiceIdentifierAccessor choiceIdentifier;
	public XmlnsAccessor xmlns;

	public AccessorMapping() {
	}

	public TypeDesc get_TypeDesc() { return typeDesc; }
	public void set_TypeDesc(TypeDesc value) { typeDesc = value; }
	public AttributeAccessor get_Attribute() { return attribute; }
	public void set_Attribute(AttributeAccessor value) { attribute = value; }
	public ElementAccessor[] get_Elements() { return elements; }
	public void set_Elements(ElementAccessor[] value) { elements = value; sortedElements = null; }
	public TextAccessor get_Text() { return text; }
	public void set_Text(TextAccessor value) { text = value; }
	public ChoiceIdentifierAccessor get_ChoiceIdentifier() { return choiceIdentifier; }
	public XmlnsAccessor get_Xmlns() { return xmlns; }

	/** The elements with derived types before their base types, so the most specific type matches first. */
	public ElementAccessor[] get_ElementsSortedByDerivation() {
		if (sortedElements == null)
			sortedElements = SortByDerivation(elements);
		return sortedElements;
	}

	static ElementAccessor[] SortByDerivation(ElementAccessor[] elements) {
		if (elements == null)
			return null;
		// Sorts a clone so that elements keeps its declared order. Arrays.sort on objects is
		// stable, so equal depths also stay in declared order: with depths A=1, B=3, C=1 the
		// result is B, A, C.
		ElementAccessor[] sorted = elements.clone();
		java.util.Arrays.sort(sorted, (a, b) -> Depth(b) - Depth(a));
		return sorted;
	}

	static int Depth(ElementAccessor e) {
		// Counts the TypeDesc itself and every base on its chain, so a type with two bases has
		// depth 3. An element without a mapping gets 0 and sorts last.
		int d = 0;
		if (e.get_Mapping() != null)
			for (TypeDesc t = e.get_Mapping().get_TypeDesc(); t != null; t = t.get_BaseTypeDesc())
				d++;
		return d;
	}

	/** The accessor the member is read and written through. */
	public Accessor get_Accessor() {
		// Priority is xmlns, then attribute, then the first element, then text; the result is null
		// when the member has none of these.
		if (xmlns != null) return xmlns;
		if (attribute != null) return attribute;
		if (elements != null && elements.length > 0) return elements[0];
		return text;
	}

	/** Two members match when they have the same accessors by name and namespace. */
	public boolean Match(AccessorMapping other) {
		// Elements are compared position by position, so the same names in a different order do
		// not match.
		if (elements != null && elements.length > 0) {
			if (other.elements == null || other.elements.length != elements.length)
				return false;
			for (int i = 0; i < elements.length; i++)
				if (!Same(elements[i], other.elements[i]))
					return false;
			return true;
		}
		if (attribute != null)
			return other.attribute != null && Same(attribute, other.attribute);
		if (text != null)
			return other.text != null;
		// When this side has no accessor, only another member with no accessor matches.
		return other.get_Accessor() == null;
	}

	static boolean Same(Accessor a, Accessor b) {
		// String.valueOf turns a null namespace into the text null, so two null namespaces compare
		// equal.
		return a.get_Name().equals(b.get_Name()) && String.valueOf(a.get_Namespace()).equals(String.valueOf(b.get_Namespace()));
	}
}
