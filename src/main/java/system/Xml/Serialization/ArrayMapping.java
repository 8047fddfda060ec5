/*
 * Holds the element accessors an array's items may be written as. Like AccessorMapping, it caches
 * a copy sorted most-derived first and clears it whenever set_Elements replaces the array.
 */
package system.Xml.Serialization;

/** An array or collection: the element accessors its items may be written as. */
public class ArrayMapping extends TypeMapping {
	public static final String AN_iNET = "system.xml";
	public ElementAccessor[] elements;
	public ElementAccessor[] sortedElements;

	public ArrayMapping() {
	}

	public ElementAccessor[] get_Elements() { return elements; }
	public void set_Elements(ElementAccessor[] value) { elements = value; sortedElements = null; }

	public ElementAccessor[] get_ElementsSortedByDerivation() {
		// A null elements array gives a null result, which is not kept, so the check repeats on
		// each call.
		if (sortedElements == null)
			sortedElements = AccessorMapping.SortByDerivation(elements);
		return sortedElements;
	}
}
