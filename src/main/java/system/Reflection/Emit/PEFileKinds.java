/*
 * Three shared constants numbered 1 to 3; no constant carries the value 0.
 */
package system.Reflection.Emit;

public class PEFileKinds extends system.Enum
{
	public static final PEFileKinds Dll = new PEFileKinds(1L);
	public static final PEFileKinds ConsoleApplication = new PEFileKinds(2L);
	public static final PEFileKinds WindowApplication = new PEFileKinds(3L);
	public static final String AN_iNET = "mscorlib";

	public PEFileKinds() { }
	public PEFileKinds(long i) { this.value__ = i; }
}
