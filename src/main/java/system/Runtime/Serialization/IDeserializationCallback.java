/*
 * Declares one callback method that receives a sender object.
 */
package system.Runtime.Serialization;

public interface IDeserializationCallback
{
    String AN_iNET = "mscorlib";

	abstract public void OnDeserialization_IDeserializationCallback(Object sender);
}
