/*
 * Delegate that calls a stored MethodInfo on a stored target object. Invoke wraps its single
 * argument in a one-element array and passes it, with obj, to methodInfo.Invoke, so the
 * constructor has to supply both values.
 */
package system.Xml.Serialization;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class XmlSerializationWriteCallback extends MulticastDelegate
{
  public static final String AN_iNET = "system.xml";
  //*************************************************************************
  // INSTANCE METHODS 
  //*************************************************************************
  public void Invoke(Object o)
  {
    Object[] ps = { o };
    methodInfo.Invoke(this.obj, ps);
  }

  public IAsyncResult BeginInvoke(Object o, AsyncCallback cb, Object obj)
  {
    return null;
  }

  public void EndInvoke(IAsyncResult iAsyncResult)
  {
  }

  public XmlSerializationWriteCallback(Object obj, MethodInfo methodInfo)
  {
    this.obj = obj;
    this.methodInfo = methodInfo;
  }
  Object obj;
  MethodInfo methodInfo;
}
