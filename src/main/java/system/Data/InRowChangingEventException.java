/*
 * Defines a DataException subtype with three constructors. One rebuilds the exception from
 * serialization data, and the other two set the same fixed HResult after the base constructor
 * runs.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class InRowChangingEventException
	extends DataException {
	public static final String AN_iNET = "system.data";
	public InRowChangingEventException(SerializationInfo info, StreamingContext context) {
		// Context is dereferenced to call MemberwiseClone, so a null context throws
		// NullPointerException.
		super(info, (StreamingContext)context.MemberwiseClone());
	}
	public InRowChangingEventException() {
		super();
		// Set after super() so this value replaces any HResult the base constructor assigned.
		super.set_HResult(-2146232029);
	}
	public InRowChangingEventException(String s) {
		super(s);
		super.set_HResult(-2146232029);
	}
}
