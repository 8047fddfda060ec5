/*
 * Implementations read an object out of a given message and write one into it, and are also
 * cloneable through ICloneable.
 */
package system.Messaging;

import system.ICloneable;

/**
 * Turns a message body into an object and back; the formatters implement it.
 */
public interface IMessageFormatter extends ICloneable
{
    public static final String AN_iNET = "system.messaging";

    Object Read_IMessageFormatter(message message);

    void Write_IMessageFormatter(message message, Object obj);
}
