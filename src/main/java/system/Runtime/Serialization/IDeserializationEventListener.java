package system.Runtime.Serialization;

//This interface should be implemented by types that want to  
//  be notified sometime in the future when serialization is finished.
public interface IDeserializationEventListener
{
    String AN_iNET = "mscorlib";

    /**
     * args carries the DeserializationEvent that goes with the sender.
     */
    abstract public void OnDeserialization(Object sender,DeserializationEvent args);
}
