/*
 * Three named constants stored in value__ as 0, 1 and 2. Because the public constructor can make
 * new instances, values are best compared by value__ rather than by identity.
 */
package system.Runtime.Serialization.Formatters;

public class FormatterTypeStyle extends system.Enum
{
	public static final FormatterTypeStyle TypesWhenNeeded = new FormatterTypeStyle(0L);
	public static final FormatterTypeStyle TypesAlways = new FormatterTypeStyle(1L);
	public static final FormatterTypeStyle XsdString = new FormatterTypeStyle(2L);
	public static final String AN_iNET = "mscorlib";

	public FormatterTypeStyle() { }
	public FormatterTypeStyle(long i) { this.value__ = i; }
}
