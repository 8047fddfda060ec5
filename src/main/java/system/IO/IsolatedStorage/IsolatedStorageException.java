/*
 * Exception for isolated-storage failures. Every constructor except the serialization one sets
 * error code 0x80131450.
 */
package system.IO.IsolatedStorage;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;
import system.exception;

public class IsolatedStorageException extends exception {
	public static final String AN_iNET = "mscorlib";

	public IsolatedStorageException() {
		// The default message comes from the IsolatedStorage_Exception resource lookup.
		super(environment.GetResourceString("IsolatedStorage_Exception"));
		SetErrorCode(0x80131450);
	}
	public IsolatedStorageException(String message) {
		super(message);
		SetErrorCode(0x80131450);
	}
	public IsolatedStorageException(String message, system.exception _inner) {
		super(message, _inner);
		SetErrorCode(0x80131450);
	}
	public IsolatedStorageException(SerializationInfo info, StreamingContext context) {
		// Passes on a member-wise clone of the context and sets no error code here.
		super(info, (StreamingContext) context.MemberwiseClone());
	}
}
