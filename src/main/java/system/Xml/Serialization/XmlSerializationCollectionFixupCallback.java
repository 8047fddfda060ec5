/*
 * Delegate for a two-argument collection fixup. It keeps its own target object and MethodInfo
 * instead of passing them to the base constructor, and Invoke calls that method on the object with
 * the collection and its items.
 */
package system.Xml.Serialization;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class XmlSerializationCollectionFixupCallback extends MulticastDelegate
{
    public static final String AN_iNET = "system.xml";

    public XmlSerializationCollectionFixupCallback(Object object, MethodInfo methodinfo)
    {
        obj = object;
        methodInfo = methodinfo;
    }

    public void Invoke(Object collection, Object collectionItems){
        Object params[] =
        {
        		collection,collectionItems
        };
        // Any value returned by the invoked method is discarded.
        methodInfo.Invoke(obj, params);

    }

    public IAsyncResult BeginInvoke(Object collection, Object collectionItems, AsyncCallback callback, Object object)
    {
        return null;
    }

    public void EndInvoke(IAsyncResult iasyncresult){
    }

    Object obj;
    MethodInfo methodInfo;
}
