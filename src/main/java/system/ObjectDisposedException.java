/*
 * Exception for use of a disposed object that carries the object's name, which get_Message appends
 * on a new line in quotes when it is non-empty, and get_ObjectName reports as empty instead of
 * null.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ObjectDisposedException extends InvalidOperationException {

	static final public String AN_iNET="mscorlib";
	public String ObjectName;

	public ObjectDisposedException() {}

	public ObjectDisposedException(String objectName,String message) {
		super(message);
		ObjectName = objectName;
	}

	/**
	 * A null name reads as empty in the message, but the field itself stays null.
	 */
	public ObjectDisposedException(String objectName) {
		super("Cannot access a disposed object named \"" +
				(objectName==null ? "" : objectName) + "\".");
		ObjectName = objectName;
	}

	protected ObjectDisposedException(
			SerializationInfo info,
			StreamingContext context)
	{
		super(info, context);
	}

	public String get_Message()
	{
		String objname = get_ObjectName();
		if (objname==null  ||  objname.length()==0)
			return super.get_Message();

		String text = super.get_Message();
		text = text.concat(environment.get_NewLine());
		text = text.concat("Object name: \"").concat(objname).concat("\".");
		return text;
	}

	public String get_ObjectName()
	{
		return ObjectName==null ? "" : ObjectName;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context) {}
}
