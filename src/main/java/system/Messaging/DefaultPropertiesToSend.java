/*
 * get_CachedMessage makes the message on its first call and returns that same instance afterwards.
 * When designMode was passed as true, it never makes one and always returns null.
 */
package system.Messaging;

import system.Objectpeer;

/**
 * Holds the message whose properties a queue sends with bodies that are not messages. In design
 * mode no message is made.
 */
public class DefaultPropertiesToSend extends Objectpeer
{
    public static final String AN_iNET = "system.messaging";

    private boolean designMode;
    private message cachedMessage;

    public DefaultPropertiesToSend()
    {
        this(false);
    }

    public DefaultPropertiesToSend(boolean designMode)
    {
        this.designMode = designMode;
    }

    public message get_CachedMessage()
    {
        if (cachedMessage == null && !designMode)
        {
            cachedMessage = new message();
        }
        return cachedMessage;
    }
}
