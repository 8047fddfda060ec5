/*
 * Holds raw assembly flags as a long and returns them either as a long or cut down to an int.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyFlagsAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public long AssemblyFlags;

	public AssemblyFlagsAttribute() {
	}

	public AssemblyFlagsAttribute(long flags) {
		AssemblyFlags = flags;
	}


	public long get_AssemblyFlags() {
		// Maps -1 to 0xffffffff (4294967295); every other value comes back as stored.
		return -1L != AssemblyFlags ? AssemblyFlags : 0xffffffffL;
	}

	public int get_Flags() {
		return (int) AssemblyFlags;
	}
}
