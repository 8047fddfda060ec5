/*
 * Contract of the xsd value types: each reports its schema type name.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

/**
 * An XML schema value type.
 */
public interface ISoapXsd
{
    String AN_iNET = "mscorlib";

    String GetXsdType();
    String GetXsdType_ISoapXsd();
}
