/*
 * Attribute holding an optional message and a flag saying whether use should count as an error,
 * with the message null and the flag false unless given.
 */
package system;

public class ObsoleteAttribute extends Attribute {
	static public final String AN_iNET="mscorlib";
	public boolean _error;
	public String _message;

	public ObsoleteAttribute() {
		_message = null;
		_error = false;
	}

	public ObsoleteAttribute(String message) {
		_message = message;
		_error = false;
	}

	public ObsoleteAttribute(String message, boolean error) {
		_message = message;
		_error = error;
	}


	public boolean get_IsError() {
		return _error;
	}

	public String get_Message() {
		return _message;
	}
}
