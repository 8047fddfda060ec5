/*
 * Two named constants: Simple is stored as 0 and Full as 1 in value__. The public long constructor
 * can also build other values.
 */
package system.Runtime.Serialization.Formatters;

public class FormatterAssemblyStyle extends system.Enum
{
	public static final FormatterAssemblyStyle Simple = new FormatterAssemblyStyle(0L);
	public static final FormatterAssemblyStyle Full = new FormatterAssemblyStyle(1L);
	public static final String AN_iNET = "mscorlib";

	public FormatterAssemblyStyle() { }
	public FormatterAssemblyStyle(long i) { this.value__ = i; }
}
