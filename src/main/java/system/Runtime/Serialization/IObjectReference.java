package system.Runtime.Serialization;

//This interface is so users can constrol the type and object reference to be deserialized during
// deserialization.  Thus, it is necessary that this object not create any cyclical references
// back to itself, because GetRealObject is called in the context of deserialization of this
// object.
public interface IObjectReference
{
    String AN_iNET = "mscorlib";

    /**
     * Returns the object to use in place of this one for the given context.
     */
    abstract public Object GetRealObject_IObjectReference(StreamingContext context);
}
