/*
 * Event data with an exception object and a terminating flag, as passed to
 * UnhandledExceptionEventHandler. Its fields are public, so they can be changed after
 * construction, and the getters return whatever was last stored.
 */
package system;

public class UnhandledExceptionEventArgs extends EventArgs {
	public static final String AN_iNET = "mscorlib";

    
	public Object _Exception;
	public boolean _IsTerminating;

	public UnhandledExceptionEventArgs() {
	}

	public UnhandledExceptionEventArgs(Object exception,boolean isTerminating) {
		_Exception=exception;
		_IsTerminating=isTerminating;
	}
	public Object get_ExceptionObject()
	{
		return _Exception;
	}
	public boolean get_IsTerminating()
	{
		return _IsTerminating;
	}
}
