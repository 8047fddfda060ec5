package system.Runtime.Serialization;

/**
 * Implementers add their data to info; context is the current streaming context.
 */
public interface ISerializable
{
    String AN_iNET = "mscorlib";

    //this interface should be implemented to provide custom serialization and deserialization support.
    abstract public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context);
}
