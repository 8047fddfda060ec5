/*
 * Writes any IMessage into a SerializationInfo as flat name/value pairs taken from its property
 * dictionary. The pairs can be thinned by the filter held by the RemotingSurrogateSelector passed
 * in. The selector is asked for its filter on every write, so a filter changed later applies to
 * the next message written. Reading back through this surrogate is refused, so it serves the
 * writing side only.
 */
package system.Runtime.Remoting.Messaging;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionaryEnumerator;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Serializes a message as its properties (those the selector's filter lets through). A message
 * is rebuilt by the formatter from those properties, never set back into an existing object.
 */
public class MessageSurrogate extends Objectpeer implements ISerializationSurrogate
{
    public static final String AN_iNET = "mscorlib";

    private final RemotingSurrogateSelector _ss;

    public MessageSurrogate(RemotingSurrogateSelector ss)
    {
        _ss = ss;
    }

    public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context)
    {
        if (!(obj instanceof IMessage))
            throw new system.ArgumentException("Remoting_Message_BadType");
        // No filter means every property is written.
        MessageSurrogateFilter filter = _ss.get_Filter();
        IDictionaryEnumerator e = ((IMessage) obj).get_Properties_IMessage().GetEnumerator_IDictionary();
        while (e.MoveNext_IEnumerator())
        {
            // String.valueOf turns a null key into the text "null" rather than failing.
            String key = String.valueOf(e.get_Key_IDictionaryEnumerator());
            Object value = e.get_Value_IDictionaryEnumerator();
            if (filter == null || filter.Invoke(key, value))
                info.AddValue(key, value);
        }
    }

    public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector)
    {
        throw new NotSupportedException();
    }
}
