/*
 * Three shared constants whose values act as bit flags: Run is 1, Save is 2, and RunAndSave is 3,
 * the two bits combined.
 */
package system.Reflection.Emit;

public class AssemblyBuilderAccess extends system.Enum
{
	public static final AssemblyBuilderAccess Run = new AssemblyBuilderAccess(1L);
	public static final AssemblyBuilderAccess Save = new AssemblyBuilderAccess(2L);
	public static final AssemblyBuilderAccess RunAndSave = new AssemblyBuilderAccess(3L);
	public static final String AN_iNET = "mscorlib";

	public AssemblyBuilderAccess() { }
	public AssemblyBuilderAccess(long i) { this.value__ = i; }
}
