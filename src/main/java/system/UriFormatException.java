/*
 * Exception for badly formed URI text, thrown for example by UriBuilder.ToString when a password
 * has no user name. It can be built with a default message, a given message, or serialization data
 * passed on to its base.
 */
package system;

/**
 * Represents an exception in the chosen URI format.
 * 
 */
public class UriFormatException extends system.FormatException {

	public static final java.lang.String AN_iNET = "system";

	public UriFormatException()  {
		super("One of the identified items was in an invalid format.");
		return;
}

	public UriFormatException(java.lang.String textString)  {
		super(textString);
		return;
}

	protected UriFormatException(system.Runtime.Serialization.SerializationInfo info,
		system.Runtime.Serialization.StreamingContext context)  {
		super(info, context);
		return;
}

	public void GetObjectData_ISerializable(system.Runtime.Serialization.SerializationInfo info,
		system.Runtime.Serialization.StreamingContext context)  {
		return;
}

}
