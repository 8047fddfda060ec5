/*
 * Contract for a parser whose work is started by one Run_ISerParser call.
 */
package system.Runtime.Serialization.Formatters.Soap;

public interface ISerParser
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";


    void Run_ISerParser();
}
