package system.Runtime.Serialization;

import system.IO.Stream;

// This interface defines an IFormatter, which is the basic
// interface that is used by the Serialization Engine.
// This interface provides the basic services that are required
// to provide a formatter.
//
public interface IFormatter
{
    String AN_iNET = "mscorlib";

    /**
     * Deserialize reads one object graph from the stream; Serialize writes graph to it. Both use
     * the selector, binder and context set on this formatter.
     */
    abstract public Object Deserialize_IFormatter(Stream serializationStream);
    abstract public void Serialize_IFormatter(Stream serializationStream, Object graph);

    // Get and Set the ISurrogateSelector for this particular stream.
    //   The ISurrogateSelector is used to allow users to control the
    //   serialization and deserialization of objects.  Each ISurrogateSelector
    //   can have an ISurrogateSelector used to allow the user to build up a
    //   chain of surrogates to apply.
    abstract public ISurrogateSelector get_SurrogateSelector_IFormatter();
    abstract public void set_SurrogateSelector_IFormatter(ISurrogateSelector value);

    // Get and Set the SerializationBinder for this particular stream.
    //   The SerializationBinder is used to customize the types and assembly
    //   being serialized and deserialized.

    abstract public SerializationBinder get_Binder_IFormatter();
    abstract public void set_Binder_IFormatter(SerializationBinder value);
    /**
     * The streaming context set here is the one the formatter passes to surrogates and
     * ISerializable implementers.
     */
    abstract public StreamingContext get_Context_IFormatter();
    
    abstract public void set_Context_IFormatter(StreamingContext value);
}
