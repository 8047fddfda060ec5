/*
 * Six shared constants: Unspecified is 0, and each other value equals the number in its name,
 * doubling from 1 to 16.
 */
package system.Reflection.Emit;

public class PackingSize extends system.Enum
{
	public static final PackingSize Unspecified = new PackingSize(0L);
	public static final PackingSize Size1 = new PackingSize(1L);
	public static final PackingSize Size2 = new PackingSize(2L);
	public static final PackingSize Size4 = new PackingSize(4L);
	public static final PackingSize Size8 = new PackingSize(8L);
	public static final PackingSize Size16 = new PackingSize(16L);
	public static final String AN_iNET = "mscorlib";

	public PackingSize() { }
	public PackingSize(long i) { this.value__ = i; }
}
