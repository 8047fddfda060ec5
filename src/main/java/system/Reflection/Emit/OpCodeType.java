/*
 * Six shared constants of this system.Enum subclass with values 0 to 5, assigned in alphabetical
 * order of their names.
 */
package system.Reflection.Emit;

public class OpCodeType extends system.Enum
{
	public static final OpCodeType Annotation = new OpCodeType(0L);
	public static final OpCodeType Macro = new OpCodeType(1L);
	public static final OpCodeType Nternal = new OpCodeType(2L);
	public static final OpCodeType Objmodel = new OpCodeType(3L);
	public static final OpCodeType Prefix = new OpCodeType(4L);
	public static final OpCodeType Primitive = new OpCodeType(5L);
	public static final String AN_iNET = "mscorlib";

	public OpCodeType() { }
	public OpCodeType(long i) { this.value__ = i; }
}
