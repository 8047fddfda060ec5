/*
 * Reads and writes the TCP channel's message framing on top of the byte reads of SocketHandler.
 * The readers are called in wire order: ReadVersionAndOperation_U0 for the preamble, version and
 * operation, then ReadContentLength for the distribution and length, then ReadToEndOfHeaders up to
 * the terminating id 0. The writers mirror that order with WritePreambleAndVersion, WriteUInt16_U0
 * or WriteInt32, and WriteHeaders. Any early end of the stream surfaces as a RemotingException
 * from ReadRequiredByte.
 */
package system.Runtime.Remoting.Channels.Tcp;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import system.IDisposable;
import system.IO.Stream;
import system.Collections.DictionaryEntry;
import system.Collections.IEnumerator;
import system.Net.Sockets.socket;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.RequestQueue;
import system.Runtime.Remoting.Channels.SocketHandler;
import utils.ByrefPtr;

/**
 * The TCP channel's framing. A message starts with the preamble ".NET", version 1.0, a UInt16
 * operation (0 request, 1 one-way request, 2 reply) and a UInt16 content distribution (0: an
 * Int32 length follows, 1: chunked), then headers, each a UInt16 id: 0 ends them, 1 is a custom
 * name and value, others carry a format byte (0 none, 1 counted string, 2 byte, 3 UInt16, 4
 * Int32) and a value: 2 status code, 3 status phrase, 4 request URI, 5 close connection, 6
 * content type. All numbers are little-endian; a counted string is a byte 1 (UTF-8), an Int32
 * length and the bytes.
 */
public abstract class TcpSocketHandler extends SocketHandler
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * Compared byte by byte on read and written verbatim on write.
     */
    private static final byte[] s_protocolPreamble = { (byte) '.', (byte) 'N', (byte) 'E', (byte) 'T' };

    public TcpSocketHandler(socket socket)
    {
        super(socket);
    }

    public TcpSocketHandler(socket socket, RequestQueue requestQueue)
    {
        super(socket, requestQueue);
    }

    private int ReadRequiredByte()
    {
        // ReadByte signals the end of the stream with -1. Turning that into an exception means
        // callers never receive -1 as a data byte.
        int b = ReadByte();
        if (b == -1)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Socket_UnderlyingSocketClosed"));
        return b;
    }

    public int ReadUInt16()
    {
        int lo = ReadRequiredByte();
        // The first byte is the low one; for example, bytes 0x34 then 0x12 give 0x1234.
        return lo | (ReadRequiredByte() << 8);
    }

    public String ReadCountedString()
    {
        int format = ReadRequiredByte();
        // The length comes from the base class's ReadInt32; a length of 0 or less reads no bytes
        // and yields an empty string.
        int len = ReadInt32();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int i = 0; i < len; i++)
            buf.write(ReadRequiredByte());
        byte[] b = buf.toByteArray();
        // Format byte 0 decodes as UTF-16LE and any other value as UTF-8; WriteCountedString
        // always writes 1.
        return format == 0 ? new String(b, StandardCharsets.UTF_16LE) : new String(b, StandardCharsets.UTF_8);
    }

    /** Checks the preamble and version and returns the operation through operationRef. */
    public void ReadVersionAndOperation_U0(short operation, ByrefPtr operationRef)
    {
        // A mismatch in any of the four preamble bytes aborts before the version is read.
        for (int i = 0; i < s_protocolPreamble.length; i++)
        {
            if (ReadRequiredByte() != s_protocolPreamble[i])
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_ExpectingPreamble"));
        }
        int major = ReadRequiredByte();
        int minor = ReadRequiredByte();
        // Only version 1.0 is accepted; any other major or minor byte throws.
        if (major != 1 || minor != 0)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_UnknownProtocolVersion"));
        // The operation is returned in operationRef.value as an int from 0 to 65535.
        operationRef.value = ReadUInt16();
    }

    public void ReadContentLength(boolean chunked, ByrefPtr chunkedRef, int contentLength, ByrefPtr contentLengthRef)
    {
        // Distribution 1 means chunked, marked by a content length of -1. Distribution 0 means an
        // Int32 length follows. Any other value is rejected.
        int distribution = ReadUInt16();
        if (distribution == 1)
        {
            chunkedRef.value = 1;
            contentLengthRef.value = -1;
        }
        else if (distribution == 0)
        {
            chunkedRef.value = 0;
            contentLengthRef.value = ReadInt32();
        }
        else
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_ExpectingContentLengthHeader"));
    }

    /** Reads the headers into headers; an error status from the server is thrown here. */
    public void ReadToEndOfHeaders(BaseTransportHeaders headers)
    {
        boolean error = false;
        String statusPhrase = null;
        while (true)
        {
            // Id 0 ends the headers. Id 1 has no format byte, only two counted strings for the
            // name and the value.
            int id = ReadUInt16();
            if (id == 0)
                break;
            if (id == 1)
            {
                String name = ReadCountedString();
                headers.set_Item(name, ReadCountedString());
                continue;
            }
            // Every other id carries a format byte that decides how its value is read. Because of
            // this, ids that are not recognised are still consumed whole, and the framing stays in
            // step.
            int format = ReadRequiredByte();
            Object value;
            switch (format)
            {
            case 0:
                value = null;
                break;
            case 1:
                value = ReadCountedString();
                break;
            case 2:
                value = Integer.valueOf(ReadRequiredByte());
                break;
            case 3:
                value = Integer.valueOf(ReadUInt16());
                break;
            case 4:
                value = Integer.valueOf(ReadInt32());
                break;
            default:
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_UnknownHeaderType"));
            }
            // Only ids 2, 3, 4 and 6 are kept; the rest are read and dropped. Id 2 must use an
            // integer format and ids 3, 4 and 6 a string format, because the value is cast to that
            // type.
            if (id == 2)
                error = ((Integer) value).intValue() != 0;
            else if (id == 3)
                statusPhrase = (String) value;
            else if (id == 4)
                headers.set_RequestUri((String) value);
            else if (id == 6)
                headers.set_ContentType((String) value);
        }
        // The error is raised only after all headers are read, so a status phrase sent after the
        // status code is still used. For example, code 1 with phrase "x" throws with the message
        // "x", and code 1 with no phrase throws the generic server error.
        if (error)
            throw new RemotingException(statusPhrase == null ? CoreChannel.GetResourceString("Remoting_Tcp_GenericServerError") : statusPhrase);
    }

    public void WritePreambleAndVersion(Stream outputStream)
    {
        // Writes the four preamble bytes, then 1 and 0, which is what ReadVersionAndOperation_U0
        // expects.
        outputStream.Write_U0(s_protocolPreamble, 0, s_protocolPreamble.length);
        outputStream.WriteByte_U0((byte) 1);
        outputStream.WriteByte_U0((byte) 0);
    }

    public void WriteUInt16_U0(short value, Stream outputStream)
    {
        // Low byte first; for example, 6 is written as 6 then 0.
        outputStream.WriteByte_U0((byte) value);
        outputStream.WriteByte_U0((byte) (value >> 8));
    }

    public void WriteByte_U0(byte value, Stream outputStream)
    {
        outputStream.WriteByte_U0(value);
    }

    public void WriteInt32(int value, Stream outputStream)
    {
        // Little-endian, matching the readers; for example, 300 is written as 44, 1, 0, 0.
        outputStream.WriteByte_U0((byte) value);
        outputStream.WriteByte_U0((byte) (value >> 8));
        outputStream.WriteByte_U0((byte) (value >> 16));
        outputStream.WriteByte_U0((byte) (value >> 24));
    }

    public void WriteCountedString(String str, Stream outputStream)
    {
        // Null is written as an empty string, so a reader cannot tell null from empty.
        byte[] b = (str == null ? "" : str).getBytes(StandardCharsets.UTF_8);
        // Format 1 marks UTF-8, so ReadCountedString decodes these bytes as UTF-8.
        outputStream.WriteByte_U0((byte) 1);
        WriteInt32(b.length, outputStream);
        outputStream.Write_U0(b, 0, b.length);
    }

    /** Content-Type as its own header, other names not starting with "__" as custom ones. */
    public void WriteHeaders(ITransportHeaders headers, Stream outputStream)
    {
        if (headers != null)
        {
            IEnumerator e = headers.GetEnumerator_ITransportHeaders();
            try
            {
                while (e.MoveNext_IEnumerator())
                {
                    DictionaryEntry de = (DictionaryEntry) e.get_Current_IEnumerator();
                    String name = String.valueOf(de.get_Key());
                    // Entries whose names start with "__" are never sent, and neither are entries
                    // with null values.
                    if (name.startsWith("__") || de.get_Value() == null)
                        continue;
                    if (name.equalsIgnoreCase("Content-Type"))
                    {
                        // Content-Type, matched without regard to case, goes out as id 6 with
                        // string format 1. The reader then stores it as the content type rather
                        // than as a custom header.
                        WriteUInt16_U0((short) 6, outputStream);
                        WriteByte_U0((byte) 1, outputStream);
                        WriteCountedString(de.get_Value().toString(), outputStream);
                    }
                    else
                    {
                        // Custom header id 1 carries the name and the value as two counted
                        // strings, with no format byte.
                        WriteUInt16_U0((short) 1, outputStream);
                        WriteCountedString(name, outputStream);
                        WriteCountedString(de.get_Value().toString(), outputStream);
                    }
                }
            }
            finally
            {
                // The enumerator is disposed even when a write throws.
                if (e instanceof IDisposable)
                    ((IDisposable) e).Dispose_IDisposable();
            }
        }
        // The terminating id 0 is written even for null headers, so the reader's loop always ends.
        WriteUInt16_U0((short) 0, outputStream);
    }
}
