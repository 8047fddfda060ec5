/*
 * Activator levels as values in steps of four: Construction 4, Context 8, AppDomain 12, Process
 * 16, Machine 20.
 */
package system.Runtime.Remoting.Activation;

public class ActivatorLevel extends system.Enum {
	public static final String AN_iNET = "mscorlib";
	public ActivatorLevel() {}
	public ActivatorLevel(long value) {
		super(value);
	}

	public static ActivatorLevel AppDomain = new ActivatorLevel(12);
	public static ActivatorLevel Construction = new ActivatorLevel(4);
	public static ActivatorLevel Context = new ActivatorLevel(8);
	public static ActivatorLevel Machine = new ActivatorLevel(20);
	public static ActivatorLevel Process = new ActivatorLevel(16);
}
