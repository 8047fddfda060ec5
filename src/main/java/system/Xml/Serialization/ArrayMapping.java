package system.Xml.Serialization;

/** An array or collection: the element accessors its items may be written as. */
public class ArrayMapping extends TypeMapping {
	public static final String AN_iNET = "system.xml";
	public ElementAccessor[] elements;
	public ElementAccessor[] sortedElements;
	public ArrayMapping next;
	public StructMapping topLevelMapping;

	public ArrayMapping() {
	}

	public ElementAccessor[] get_Elements() { return elements; }
	public void set_Elements(ElementAccessor[] value) { elements = value; sortedElements = null; }
	public ArrayMapping get_Next() { return next; }
	public void set_Next(ArrayMapping value) { next = value; }
	public StructMapping get_TopLevelMapping() { return topLevelMapping; }
	public void set_TopLevelMapping(StructMapping value) { topLevelMapping = value; }

	public ElementAccessor[] get_ElementsSortedByDerivation() {
		if (sortedElements != null)
			return sortedElements;
		if (elements == null)
			return null;
		java.util.List<ElementAccessor> list = new java.util.ArrayList<ElementAccessor>(java.util.Arrays.asList(elements));
		list.sort((a, b) -> AccessorMapping.Depth(b) - AccessorMapping.Depth(a));
		sortedElements = list.toArray(new ElementAccessor[0]);
		return sortedElements;
	}
}
