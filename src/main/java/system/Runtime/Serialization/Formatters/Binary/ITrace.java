/*
 * Declares one method that returns a trace string for an object.
 */
package system.Runtime.Serialization.Formatters.Binary;

public interface ITrace {
	public static final String AN_iNET = "mscorlib";	
	
	public String Trace_ITrace();
}
