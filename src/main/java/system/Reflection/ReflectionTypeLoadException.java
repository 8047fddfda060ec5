/*
 * Carries two parallel arrays: the types and the exceptions raised while loading them. Every
 * constructor sets the same error code. GetObjectData copies the base exception's fields, plus
 * both arrays, into a SerializationInfo under fixed entry names. The arrays are read back through
 * get_Types and get_LoaderExceptions.
 */
package system.Reflection;

import system.ArgumentNullException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;
import system.exception;

/*
The exception that is thrown if any of the
 classes in a module cannot be loaded.
*/
public final class ReflectionTypeLoadException extends SystemException {
    public static final String AN_iNET = "mscorlib";
    public Type[] _classes;
    public exception[] _exceptions;

    // constructor
    public ReflectionTypeLoadException() {
        super();
        this.SetErrorCode(0x80131602);
    }

    public ReflectionTypeLoadException(Type[] classes, exception[] exceptions) {
        // The cast picks the String overload of the base constructor and leaves the message null.
        super((String)null);
        // The arrays are stored as given, so the getters hand back these same references, null
        // included.
        this._classes=classes;
        this._exceptions=exceptions;
        this.SetErrorCode(0x80131602);
    }

    public ReflectionTypeLoadException(Type[] classes, exception[] exceptions, String message) {
        super(message);
        this._classes=classes;
        this._exceptions=exceptions;
        this.SetErrorCode(0x80131602);
    }

    public void GetObjectData(SerializationInfo info, StreamingContext context) {
        // This check comes before any AddValue, so a null info fails with nothing written.
        if(info==null)
            throw new ArgumentNullException("info");
        info.AddValue("HelpLink", super.get_HelpLink());
        // Object-valued entries record an explicit declared type, found by its assembly-qualified
        // name through Type.GetType.
        info.AddValue("InnerException", super.get_InnerException(), Type.GetType("System.Exception,mscorlib",null));
        info.AddValue("LoaderExceptions", this.get_LoaderExceptions(), Type.GetType("System.Exception[],mscorlib",null));
        info.AddValue("Message", super.get_Message());
        info.AddValue("Source", super.get_Source());
        info.AddValue("StackTrace", super.get_StackTrace());
        info.AddValue("TargetSite", super.get_TargetSite(), Type.GetType("System.Reflection.MethodBase,mscorlib",null));
        // Both arrays are written through their getters, so they go out exactly as the constructor
        // stored them.
        info.AddValue("Types",this.get_Types(), Type.GetType("System.Type[],mscorlib",null));
    }

    public exception[] get_LoaderExceptions() {
        return this._exceptions;
    }

    public Type[] get_Types() {
        return this._classes;
    }

}
