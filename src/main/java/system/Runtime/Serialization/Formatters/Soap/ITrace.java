/*
 * Contract for objects that report a trace string through Trace_ITrace.
 */
package system.Runtime.Serialization.Formatters.Soap;

public interface ITrace
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

    String Trace_ITrace();
}
