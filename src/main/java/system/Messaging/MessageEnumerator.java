/*
 * Declares only its AN_iNET constant, adding no state or behaviour to Objectpeer.
 */
package system.Messaging;

import system.Objectpeer;

/**
 * The type of the enumerator over a queue's messages that MessageQueue.GetMessageEnumerator hands out.
 */
public class MessageEnumerator extends Objectpeer
{
    public static final String AN_iNET = "system.messaging";
}
