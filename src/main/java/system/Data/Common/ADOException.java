/*
 * Static factory methods that build the data layer's exceptions, each wrapping a fixed English
 * message around its arguments and returning the exception rather than throwing it, so the caller
 * writes the throw. The two Argument overloads and InvalidCommandTimeout go through
 * TraceException, which hands back its argument unchanged; the other builders construct their
 * exception directly. The private constructor prevents instances.
 */
package system.Data.Common;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Data.ConnectionState;
import system.Data.IDbCommand;
import system.IndexOutOfRangeException;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.exception;

public final class ADOException extends Objectpeer {

	public static final String AN_iNET           = "system.data";
	private ADOException() {}

	/**
	 * Returns e as given; the Argument overloads pass their exception through it.
	 */
	public static exception TraceException(exception e)
	{
		return(e);
	}

	public static exception Argument(String error)
	{
		return(TraceException(new ArgumentException(error)));
	}

	/**
	 * The second argument becomes the ArgumentException's parameter name, alongside the message.
	 */
	public static exception Argument(String error, String parameter)
	{
		return(TraceException(new ArgumentException(error, parameter)));
	}

	/**
	 * A timeout of -5 gives "Invalid CommandTimeout value -5; the value must be >=0". It is
	 * returned through Argument, so the static type is exception rather than ArgumentException.
	 */
	public static exception InvalidCommandTimeout(int timeOut)
	{
		StringBuffer sb = new StringBuffer(50);
		sb.append("Invalid CommandTimeout value ");
		sb.append(Integer.toString(timeOut));
		sb.append("; the value must be >=0");

		return(Argument(sb.toString()));
	}

	/**
	 * The rejected text is quoted verbatim; a null value appears as "null" because
	 * StringBuffer.append writes that for a null String.
	 */
	public static ArgumentException InvalidConnectTimeoutValue(String value)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Invalid 'Connect Timeout' value of '");
		sb.append(value);
		sb.append("'. the value must be an integer >= 0.");
		return(new ArgumentException(sb.toString()));
	}

	public static ArgumentException InvalidPersistSecurityInfo(String value)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Invalid 'Persist Security Info' value of '");
		sb.append(value);
		sb.append("'. The value must be a boolean of 'true' or 'false'.");
		return(new ArgumentException(sb.toString()));
	}

	/**
	 * Reports the raw integer that was rejected; 9 gives "The CommandType enumeration value, 9, is
	 * invalid."
	 */
	public static ArgumentException InvalidCommandType(int value)
	{
		StringBuffer  sb = new StringBuffer(60);
		sb.append("The CommandType enumeration value, ");
		sb.append(Integer.toString(value));
		sb.append(", is invalid.");
		return(new ArgumentException(sb.toString()));
	}

	public static ArgumentException EmptyDatabaseName() {
		String msg = "Database cannot be null, the empty string, or " +
		"string of only whitespace.";
		return (new ArgumentException(msg));
	}

	public static InvalidOperationException ClosedConnectionError()
	{
		String message;
		message = "Invalid operation. The connection is closed.";
		return(new InvalidOperationException(message));
	}

	/**
	 * state must be non-null, since its ToString supplies the state shown in the message.
	 */
	public static InvalidOperationException OpenConnectionPropertySet(String property, ConnectionState state)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Not allowed to change the '");
		sb.append(property);
		sb.append("' property while the connection (state=");
		sb.append(state.ToString());
		sb.append(").");
		return(new InvalidOperationException(sb.toString()));
	}

	/**
	 * Same message pattern as InvalidCommandType, naming UpdateRowSource instead.
	 */
	public static ArgumentException InvalidUpdateRowSource(int type)
	{
		StringBuffer  sb = new StringBuffer(60);
		sb.append("The UpdateRowSource enumeration value, ");
		sb.append(Integer.toString(type));
		sb.append(", is invalid.");
		return(new ArgumentException(sb.toString()));
	}

	/**
	 * parameter becomes the ArgumentNullException's parameter name; the two type strings only
	 * shape the message text.
	 */
	public static ArgumentNullException ParameterNull(String parameter, String parameterCollectionType, String parameterType) {
	    StringBuffer  sb = new StringBuffer();
	    sb.append("The ");
	    sb.append(parameterCollectionType);
	    sb.append(" only accepts non-null ");
	    sb.append(parameterType);
	    sb.append(" type objects.");
	    return(new ArgumentNullException(parameter, sb.toString()));
	}

	/**
	 * invalidValue must be non-null because its runtime class name is read; only the simple name
	 * after the last dot is shown.
	 */
	public static InvalidCastException InvalidParameterType(String collection, String parameterType, Object invalidValue) {
		String objName = invalidValue.getClass().getName();
		// For a class in the default package lastIndexOf returns -1, so lastDot+1 is 0 and the
		// full name is kept.
		int lastDot = objName.lastIndexOf('.');
		StringBuffer  sb = new StringBuffer(120);
		sb.append("The ");
		sb.append(collection);
		sb.append(" only accepts non-null ");
		sb.append(parameterType);
		sb.append(" type objects, not");
		sb.append(objName.substring(lastDot+1));
		sb.append(" objects.");
		return(new InvalidCastException(sb.toString()));
	}

	/**
	 * The type and collection names are inserted as given into a fixed sentence.
	 */
	public static ArgumentException CollectionRemoveInvalidObject(String paramType, String paramCollectionType)
	{
	    StringBuffer  sb = new StringBuffer(100);
	    sb.append("Attempted to remove an ");
	    sb.append(paramType);
	    sb.append(" that is not contained by this");
	    sb.append(paramCollectionType);
	    sb.append(".");
	    return(new ArgumentException(sb.toString()));
	}

	/**
	 * Reports the requested index next to the collection's Count, for example index 5 with
	 * Count=3.
	 */
	public static IndexOutOfRangeException ParametersMappingIndex(int index, String paramCollType, int paramCount)
	{
	    StringBuffer  sb = new StringBuffer(80);
	    sb.append("Invalid index ");
	    sb.append(Integer.toString(index));
	    sb.append(" for this");
	    sb.append(paramCollType);
	    sb.append(" with Count=");
	    sb.append(Integer.toString(paramCount));
	    sb.append(".");
	    return(new IndexOutOfRangeException(sb.toString()));
	}

	/**
	 * A lookup by ParameterName that found no match is reported as IndexOutOfRangeException rather
	 * than ArgumentException.
	 */
	public static IndexOutOfRangeException ParametersSourceIndex(String parameterType, String parameterName, String parameterCollType)
	{
	    StringBuffer  sb = new StringBuffer(120);
	    sb.append("An ");
	    sb.append(parameterType);
	    sb.append(" with ParameterName '");
	    sb.append(parameterName);
	    sb.append("' is not contained by this");
	    sb.append(parameterCollType);
	    sb.append('.');
	    return(new IndexOutOfRangeException(sb.toString()));
	}

	/**
	 * Raised when the parameter already belongs to a different collection; the message says
	 * "another".
	 */
	public static ArgumentException ParametersIsNotParent(String parameterType, String parameterName, String parameterCollType)
	{
	    StringBuffer  sb = new StringBuffer(120);
	    sb.append("The ");
	    sb.append(parameterType);
	    sb.append(" with ParameterName '");
	    sb.append(parameterName);
	    sb.append("' is already contained by another ");
	    sb.append(parameterCollType);
	    sb.append('.');
	    return(new ArgumentException(sb.toString()));
	}

	/**
	 * Raised when the parameter already belongs to this very collection; the message says "this".
	 */
	public static ArgumentException ParametersIsParent(String parameterType, String parameterName, String parameterCollType)
	{
	    StringBuffer  sb = new StringBuffer(120);
	    sb.append("The ");
	    sb.append(parameterType);
	    sb.append(" with ParameterName '");
	    sb.append(parameterName);
	    sb.append("' is already contained by this ");
	    sb.append(parameterCollType);
	    sb.append('.');
	    return(new ArgumentException(sb.toString()));
	}

	/**
	 * The direction is reported as its raw integer together with the parameter's name.
	 */
	public static ArgumentException InvalidParameterDirection(int value, String parameterName)
	{
	    StringBuffer  sb = new StringBuffer(50);
	    sb.append("Invalid direction '");
	    sb.append(Integer.toString(value));
	    sb.append("' for '");
	    sb.append(parameterName);
	    sb.append("' parameter.");
	    return(new ArgumentException(sb.toString()));
	}

	/**
	 * Reports a rejected Size value; the text states that it must be at least 0.
	 */
	public static ArgumentException InvalidSizeValue(int value)
	{
	    StringBuffer  sb = new StringBuffer(90);
	    sb.append("Invalid parameter Size value '");
	    sb.append(Integer.toString(value));
	    sb.append("'. The value must be greater than or equal to 0.");
	    return(new ArgumentException(sb.toString()));
	}

	/**
	 * The method name leads the message so the failing call is identified.
	 */
	public static InvalidOperationException ConnectionRequired(String method)
	{
	    StringBuffer  sb = new StringBuffer(80);
	    sb.append(method);
	    sb.append(": Connection property has not been initialized.");
		return new InvalidOperationException(sb.toString());
	}

	/**
	 * state must be non-null, since its ToString is appended to name the current state.
	 */
	public static InvalidOperationException OpenConnectionRequired(String method, ConnectionState state)
	{
	        StringBuffer sb = new StringBuffer();
	    sb.append(method);
	    sb.append(" requires an open and available Connection. ");
	    sb.append("The connection's current state is");
	    sb.append(state.ToString());
	        return new InvalidOperationException(sb.toString());
	}

	/**
	 * The method name is inserted into the "Invalid attempt to" sentence.
	 */
	public static InvalidOperationException DataReaderClosed(String method)
	{
	        StringBuffer sb = new StringBuffer();
	    sb.append("Invalid attempt to ");
	    sb.append(method);
	    sb.append("when reader is closed.");
	        return new InvalidOperationException(sb.toString());
	}

	/**
	 * Takes no arguments; the message is fixed.
	 */
	public static InvalidOperationException DataReaderNoData()
	{
	        StringBuffer sb = new StringBuffer();
	    sb.append("No data exists for the row/column.");
	        return new InvalidOperationException(sb.toString());
	}

	/**
	 * cmd prefixes ".Prepare", so passing the command class name yields, for example,
	 * "SqlCommand.Prepare method requires".
	 */
	public static InvalidOperationException PrepareParameterType(String cmd)
	{
	        StringBuffer sb = new StringBuffer();
	    sb.append(cmd);
	    sb.append(".Prepare method requires all parameters to have an ");
	    sb.append("explicitly set type.");
	        return new InvalidOperationException(sb.toString());
	}

	/**
	 * cmd must be non-null; its simple class name, via getClassName, and its current CommandType
	 * both go into the message.
	 */
	public static InvalidOperationException DeriveParametersNotSupported(IDbCommand cmd)
	{
	        StringBuffer sb = new StringBuffer(110);
	    sb.append(getClassName(cmd.getClass().getName()));
	    sb.append(" DeriveParameters only supports ");
	    sb.append("CommandType.StoredProcedure, not CommandType.");
	    sb.append(cmd.get_CommandType_IDbCommand().ToString());
	        return new InvalidOperationException(sb.toString());
	}

	/**
	 * The method name leads the message, as in ConnectionRequired.
	 */
	public static InvalidOperationException CommandTextRequired(String method)
	{
	    StringBuffer  sb = new StringBuffer(80);
	    sb.append(method);
	    sb.append(": CommandText property has not been initialized");
		return new InvalidOperationException(sb.toString());
	}
	/**
	 * Strips the package prefix; with no dot lastIndexOf returns -1 and the whole string is
	 * returned.
	 */
	private static String getClassName(String fullClassName)
	{
		int lastDot = fullClassName.lastIndexOf('.');
		return fullClassName.substring(lastDot+1);
	}
	/**
	 * name becomes the parameter name; the message is always "Value cannot be null."
	 */
	public static ArgumentNullException ArgumentNull(String name)
	{
		return(new ArgumentNullException(name, "Value cannot be null."));
	}

	/**
	 * The procedure name is quoted verbatim in the message.
	 */
	public static InvalidOperationException NoStoredProcedureExists(String sproc)
	{
	    StringBuffer  sb = new StringBuffer(60);
	    sb.append("The stored procedure '");
	    sb.append(sproc);
	    sb.append("' doesn't exist.");
	    return(new InvalidOperationException(sb.toString()));
	}
}
