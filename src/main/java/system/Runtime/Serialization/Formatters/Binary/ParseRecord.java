/*
 * Only the implicit constructor exists, so PRnewObj starts null and PRobjectId starts at zero
 * until a caller assigns them.
 */
package system.Runtime.Serialization.Formatters.Binary;

/**
 * One parsed record: the object it produced and that object's id in the stream.
 */
public class ParseRecord extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public Object PRnewObj;
	public long PRobjectId;

	public ParseRecord() { }
}
