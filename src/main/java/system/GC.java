/*
 * Garbage-collector facade over the JVM: collection, finalization and keep-alive calls do nothing,
 * and every object reports generation 0 against a fixed maximum of 2. Collect(int) only records
 * the requested generation. GetGeneration(WeakReference) later throws ArgumentNullException when
 * that recorded generation is above 0.
 */
package system;

public final class GC extends Objectpeer {

        public static final String AN_iNET = "mscorlib";

	private static int MaxGeneration = 2;
	private static int Generation = 0;

	public static int get_MaxGeneration () {
		return MaxGeneration;
	}

	public static void Collect ()
		{
		}

	public static void Collect (int generation)
		{
		Generation = generation;
		}
	  
	public static int GetGeneration (Object obj)
		{
		if (obj == null)
			{
			throw new NullReferenceException("Object reference not set to an instance of an object.");
			}
		return 0;
		}

	public static int GetGeneration (WeakReference obj)
		{
		if( obj == null )
			{
			throw new NullReferenceException("Object reference not set to an instance of an object.");
			}
		if( Generation > 0 )
			{
			throw new ArgumentNullException("weak handle", "Value cannot be null.");
			}
		return 0;
		}

	/**
	 * Reports used heap as the JVM's total memory minus free memory; forceFullCollection has no
	 * effect on the result.
	 */
	public static long GetTotalMemory (boolean forceFullCollection)
		{
	    return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		}

	public static void KeepAlive (Object obj)
		{
		}

	public static void ReRegisterForFinalize (Object obj)
		{
		}

	public static void SuppressFinalize (Object obj)
		{
		}

	public static void WaitForPendingFinalizers ()
		{
		}

	private static void nativeSuppressFinalize(Object o){
	}
}
