/*
 * Serializes an object graph into a message body with a BinaryFormatter and reads it back, tagging
 * the message with body type 768 so readers can check the format first. Write fills a fresh
 * MemoryStream, rewinds it and attaches it together with that type. CanRead tests for the type,
 * and Read requires it before deserializing the body stream. The assembly and type styles live
 * only in the wrapped formatter, which the accessors and Clone read and write directly.
 */
package system.Messaging;

import system.ArgumentNullException;
import system.ICloneable;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.Runtime.Serialization.Formatters.FormatterAssemblyStyle;
import system.Runtime.Serialization.Formatters.FormatterTypeStyle;

public class BinaryMessageFormatter extends Objectpeer implements IMessageFormatter,ICloneable
{
    private BinaryFormatter formatter = new BinaryFormatter();

    public  static final String AN_iNET = "system.messaging";

    protected static short VT_BINARY_OBJECT;

    /**
     * Leaves the wrapped formatter's styles at their BinaryFormatter defaults.
     */
    public BinaryMessageFormatter()
    {}

    public BinaryMessageFormatter(FormatterAssemblyStyle topObjectFormat, FormatterTypeStyle typeFormat)
    {
        formatter.set_AssemblyFormat(topObjectFormat);
        formatter.set_TypeFormat(typeFormat);
    }

    /// <summary>
    ///    <para>
    ///       Returns the format that will be used by our binary formatter when serializing
    ///       the top object.
    ///    </para>
    /// </summary>
    public FormatterAssemblyStyle get_TopObjectFormat()
        {return formatter.get_AssemblyFormat();}


    public void set_TopObjectFormat(FormatterAssemblyStyle value)
    {formatter.set_AssemblyFormat(value);}


    /// <summary>
    ///    <para>Returns the format that will be used by our binary formatter
    ///       to serialize the type info of every object.</para>
    /// </summary>
    public FormatterTypeStyle get_TypeFormat()
        {return formatter.get_TypeFormat();}


    public void set_TypeFormat(FormatterTypeStyle value)
    {formatter.set_TypeFormat(value);}


    /// <devdoc>
    ///    <para>
    ///       Tests whether the message body holds a binary-serialized object
    ///       (body type 768).
    ///    </para>
    /// </devdoc>
    public final boolean CanRead(message message)
    {
        int type = 0;
        // A null message is an error here rather than simply unreadable.
        if (message == null)
            throw new ArgumentNullException("message");
        type = message.get_BodyType();
        // Only 768, the value Write sets, counts as readable; a body with type 0, for example,
        // makes CanRead return false.
        if (type == 768)
            return true;
        return false;
    }


    public final boolean CanRead_IMessageFormatter(message message)
    {return CanRead(message);}

    /// <devdoc>
    ///    <para>
    ///       Returns a new formatter with the same formats as this one.</para>
    /// </devdoc>
    public final Object Clone()
        {return new BinaryMessageFormatter(this.get_TopObjectFormat(),
                                     this.get_TypeFormat());}


    /**
     * Clone builds a new BinaryMessageFormatter with its own BinaryFormatter carrying the same two
     * styles, so changing a style on the copy leaves this formatter unchanged.
     */
    public final Object Clone_ICloneable()
        {return Clone();}

    /// <devdoc>
    ///    <para>
    ///       Reads an object from the message body.
    ///    </para>
    /// </devdoc>
    public final Object Read(message message)
    {
        int type = 0;
        Stream bstream = null;
        if (message == null)
            throw new ArgumentNullException("message");
        type = message.get_BodyType();
        // The type is checked before the stream is touched, so a body of any other type is
        // rejected without reading any bytes.
        if (type != 768)
            throw new InvalidOperationException("InvalidTypeDeserialization");
        bstream = message.get_BodyStream();
        // Reads from the stream's current position without rewinding, so a body stream already
        // read past its start is deserialized from that later point.
        return formatter.Deserialize(bstream);
    }


    public final Object Read_IMessageFormatter(message message)
    {return Read(message);}

    /// <devdoc>
    ///    <para>
    ///       Writes an object to the message body.
    ///    </para>
    /// </devdoc>
    public final void Write(message message, Object obj)
    {
        Stream bstream = null;
        if (message == null)
            throw new ArgumentNullException("message");
        bstream = new MemoryStream();
        // obj goes to Serialize unchecked, so how a null obj is handled is up to BinaryFormatter.
        formatter.Serialize(bstream, obj);
        // Writing leaves the position past the data; rewinding to 0 lets Read deserialize from the
        // first byte.
        bstream.set_Position(0L);
        message.set_BodyType(768);
        message.set_BodyStream(bstream);
    }


    public final void Write_IMessageFormatter(message message, Object obj)
    {Write(message, obj);}
}
