/*
 * Exception for a duplicate name in the data layer; the two plain constructors both set one fixed
 * HResult code.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class DuplicateNameException extends DataException {

	public static final String AN_iNET = "system.data";

	public DuplicateNameException(SerializationInfo  info, StreamingContext  ctx){
		// Hands the parent a member-wise clone of the streaming context, not the caller's
		// instance.
		super(info, (StreamingContext) ctx.MemberwiseClone());
	}

	public DuplicateNameException() {
		super.set_HResult( 0x80131922);
	}

	public DuplicateNameException(String s) {
		super(s);
		super.set_HResult( 0x80131922);
	}
}
