/*
 * Read-only event data that carries an exception object and a terminating flag. Both values are
 * fixed by the two-argument constructor, while the no-argument one leaves them null and false.
 */
package system;

public class UnhandledExceptionEvent extends EventArgs {
	public static final String AN_iNET = "mscorlib";

	private java.lang.Object _Exception;
	private boolean _IsTerminating;

	public UnhandledExceptionEvent() {
	}

	public UnhandledExceptionEvent(java.lang.Object excep, boolean isTerminating) {
		_Exception = excep;
		_IsTerminating = isTerminating;
	}

	public java.lang.Object get_ExceptionObject() {
		return _Exception;
	}

	public boolean get_IsTerminating() {
		return _IsTerminating;
	}
}
