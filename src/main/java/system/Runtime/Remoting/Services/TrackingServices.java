/*
 * Offers three static notification hooks for marshal, unmarshal and disconnect time. Each one
 * returns at once, ignores its arguments and keeps no state, so calls in any order or with nulls
 * have no effect.
 */
package system.Runtime.Remoting.Services;

import system.Objectpeer;
import system.Runtime.Remoting.ObjRef;

/**
 * The points where tracking handlers hear that an object is marshaled, unmarshaled or
 * disconnected. Nothing in this runtime registers a tracking handler, so there is no one to tell.
 */
public class TrackingServices extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public static void MarshaledObject(Object obj, ObjRef or)
    {
    }

    public static void UnmarshaledObject(Object obj, ObjRef or)
    {
    }

    public static void DisconnectedObject(Object obj)
    {
    }
}
