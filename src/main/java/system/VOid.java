package system;

/**
 * Value type standing in for the .NET void type.
 * 
 */
public class VOid extends system.ValueType {

	public static final java.lang.String AN_iNET = "mscorlib";

	/**
	 * Has no fields, so ValueType.Equals treats any two instances as equal.
	 */
	public VOid()  {
		return;
}

}
