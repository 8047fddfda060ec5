package system.Runtime.Serialization;

//Interface for Surrogates available for the Serialization engine.  This interface
//  allows inteception of the Serialization process, but also provides the
//  ability to customize the serialize the object itself.
public interface ISerializationSurrogate
{
    String AN_iNET = "mscorlib";

    abstract public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context);

    /**
     * Fills obj from info and returns the object to use; selector is the one passed by the caller.
     */
    abstract public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context,ISurrogateSelector selector);
}
