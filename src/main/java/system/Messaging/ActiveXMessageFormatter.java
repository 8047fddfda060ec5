/*
 * Message formatter that implements IMessageFormatter and ICloneable. Each interface-suffixed
 * method forwards to the plain method of the same name, so Read, CanRead, Write and Clone are the
 * members to change.
 */
package system.Messaging;

import system.ICloneable;
import system.Objectpeer;

public class ActiveXMessageFormatter extends Objectpeer implements IMessageFormatter,ICloneable
{
    public static final String AN_iNET = "system.messaging";

    public Object Clone()
    {return null;}


    public Object Clone_ICloneable()
        {return Clone();}

    /**
     * Static, so it can be called without a formatter instance.
     */
    public static void InitStreamedObject(Object streamedObject)
        {}

    public Object Read(message message)
    {return null;}



    public Object Read_IMessageFormatter (message message)
    {return Read(message);}

    public boolean CanRead(message message)
        {return true;}


    public boolean CanRead_IMessageFormatter (message message)
    {return CanRead(message);}

    public void Write(message message, Object obj)
    {}


    public void Write_IMessageFormatter (message message, Object obj)
    {Write(message, obj);}
}
