/*
 * Declares no methods; it carries only the AN_iNET constant.
 */
package system.Runtime.Serialization.Formatters;

/**
 * A SOAP method call message, the top object a SOAP formatter may be given.
 */
public interface ISoapMessage
{
    String AN_iNET = "mscorlib";
}
