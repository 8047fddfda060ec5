/*
 * Delegate type for handlers that take a sender and an ErrorEventArgs. Invoke packs both arguments
 * and runs them through MulticastDelegate.DynamicInvoke, while BeginInvoke finds this class's own
 * Invoke method by reflection and hands it to DelegateHelper, whose result EndInvoke later
 * completes.
 */
package system.IO;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class ErrorEventHandler extends MulticastDelegate
{
    public static final String AN_iNET="system";
    public ErrorEventHandler(){}
    public ErrorEventHandler(Object target,MethodInfo method){
        super(target,method);
    }
    public ErrorEventHandler(Object target,String method,Type[] params){
        super(target,method,params);
    }
    public IAsyncResult BeginInvoke(Object sender, ErrorEventArgs e, AsyncCallback callback, Object object){
        Object params[]={sender,e,callback,object};
        // The Class objects for Invoke's two parameter types are loaded on first use and then
        // reused from the static fields.
        MethodInfo mi=MethodInfo.GetMethodInfo(this,"Invoke",new Class[]{
            objectClass==null ? objectClass=classForName("java.lang.Object") : objectClass,
            errorEventArgsClass==null ? errorEventArgsClass=classForName("system.IO.ErrorEventArgs") : errorEventArgsClass
        });
        return DelegateHelper.BeginInvoke(this,mi,params);
    }
    public void EndInvoke(IAsyncResult result){
        DelegateHelper.EndInvoke(this,result);
    }
    public void Invoke(Object sender, ErrorEventArgs e){
        Object params[]={sender,e};
        super.DynamicInvoke(params);
    }
    static Class objectClass,errorEventArgsClass;
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            // A missing class is rethrown as the unchecked NoClassDefFoundError, so callers need
            // not handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
