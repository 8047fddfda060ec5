/*
 * Two constants: Low is stored as 2 and Full as 3. No value 0 or 1 is defined here.
 */
package system.Runtime.Serialization.Formatters;

public class TypeFilterLevel extends system.Enum
{
	public static final TypeFilterLevel Low = new TypeFilterLevel(2L);
	public static final TypeFilterLevel Full = new TypeFilterLevel(3L);
	public static final String AN_iNET = "mscorlib";

	public TypeFilterLevel() { }
	public TypeFilterLevel(long i) { this.value__ = i; }
}
