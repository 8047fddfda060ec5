/*
 * Enum-style calling-convention values; Any is 3, the bitwise union of Standard 1 and VarArgs 2,
 * while HasThis 32 and ExplicitThis 64 are separate bits.
 */
package system.Reflection;

public class CallingConventions extends system.Enum {

	public static final String AN_iNET = "mscorlib";
		public static final CallingConventions Standard = new CallingConventions(1L);
		public static final CallingConventions VarArgs = new CallingConventions(2L);
		public static final CallingConventions Any = new CallingConventions(3L);
		public static final CallingConventions HasThis = new CallingConventions(32L);
		public static final CallingConventions ExplicitThis = new CallingConventions(64L);
		
		public CallingConventions() {
			type = 3;
		}
		
		public CallingConventions(long value) {
			value__ = value;
			type = 3;
		}
	
}
