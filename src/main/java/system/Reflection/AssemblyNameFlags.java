/*
 * Enum-style flags for an assembly name: None 0, PublicKey 1 and Retargetable 256; each
 * constructor sets the inherited type field to 3.
 */
package system.Reflection;

public class AssemblyNameFlags extends system.Enum {

	public static final String AN_iNET = "mscorlib";
		public static final AssemblyNameFlags None = new AssemblyNameFlags(0L);
		public static final AssemblyNameFlags PublicKey = new AssemblyNameFlags(1L);
		public static final AssemblyNameFlags Retargetable = new AssemblyNameFlags(256L);
		
		public AssemblyNameFlags() {
			type = 3;
		}
		
		public AssemblyNameFlags(long value) {
			value__ = value;
			type = 3;
		}
	
}
