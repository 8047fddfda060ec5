/*
 * Adapts an untyped IEnumerator so callers get XmlSchemaObject items. The typed MoveNext, Reset
 * and get_Current forward to the wrapped enumerator, and the _IEnumerator-suffixed interface
 * methods forward back to the typed ones, so both routes share the wrapped enumerator's position.
 */
package system.Xml.Schema;


public class XmlSchemaObjectEnumerator extends system.Objectpeer implements system.Collections.IEnumerator {
	public static final String AN_iNET = "system.xml";
	system.Collections.IEnumerator enumerator;

	public XmlSchemaObjectEnumerator(system.Collections.IEnumerator enumerator) {
		this.enumerator = enumerator;
	}

	public boolean MoveNext() { return enumerator.MoveNext_IEnumerator(); }
	public void Reset() { enumerator.Reset_IEnumerator(); }
	public XmlSchemaObject get_Current() { return (XmlSchemaObject) enumerator.get_Current_IEnumerator(); }
	public boolean MoveNext_IEnumerator() { return MoveNext(); }
	public void Reset_IEnumerator() { Reset(); }
	public Object get_Current_IEnumerator() { return get_Current(); }
}
