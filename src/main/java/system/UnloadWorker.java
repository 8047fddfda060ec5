/*
 * MarshalByRefObject subclass with only a no-argument constructor and no behaviour of its own.
 */
package system;

public class UnloadWorker extends MarshalByRefObject {
	public static final String AN_iNET = "mscorlib";

	
	public UnloadWorker()
	{
		
	}
}
