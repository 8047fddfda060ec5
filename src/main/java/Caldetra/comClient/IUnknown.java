package Caldetra.comClient;

/**
 * IUnknown is the top COM interface.
 *
 */

public interface IUnknown {
	/**
	 * Base interface of the bridge; COMObject implements both methods as stubs that return 0 and
	 * keep no count, so callers must not use the returned values to track object lifetime.
	 */
	static final String guid = "{00000000-0000-0000-C000-000000000046}";

	/**
	 * This method is for COM object reference count maintaining,
	 * since JavaVM will automatically maintain the reference count of
	 * the Java object. This method will not make any sense in common
	 * cases. Thus we just return 0 in this method.
	 */
	public int AddRef();

	/**
	 * This method is for COM object reference count maintaining,
	 * since JavaVM will automatically maintain the reference count of
	 * the Java object. This method will not make any sense in common
	 * cases. Thus we just return 0 in this method.
	 */
	public int Release();
}
