/*
 * Reads and writes a field or property through one MemberInfo, choosing the path by whether it is
 * a FieldInfo. Any member that is not a field is cast to PropertyInfo, so other member kinds fail
 * the cast. Properties are accessed with the shared empty index array that the static initializer
 * sets.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.PropertyInfo;

public class MemberHelper extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
    public static Object[] emptyObjectArray;

    /**
     * Fields always count as readable and writable; properties answer from their own flags.
     */
    public static boolean CanRead(MemberInfo memberInfo)
    {
        if ((memberInfo instanceof FieldInfo ?  (FieldInfo) memberInfo : null) == null)
        {
            return ((PropertyInfo) memberInfo).get_CanRead();
        }
        return true;
    }

    public static boolean CanWrite(MemberInfo memberInfo)
    {
        if ((memberInfo instanceof FieldInfo ?  (FieldInfo) memberInfo : null) == null){
            return ((PropertyInfo) memberInfo).get_CanWrite();
        }
        return true;
    }

    public static Object GetValue(MemberInfo memberInfo, Object target)
    {
        if ((memberInfo instanceof FieldInfo ?  (FieldInfo) memberInfo : null) == null){
            return ((PropertyInfo) memberInfo).GetValue(target, emptyObjectArray);
        }
        return ((FieldInfo) memberInfo).GetValue(target);
    }

    /**
     * Properties always report false; only fields are checked.
     */
    public static boolean IsStatic(MemberInfo memberInfo)
    {
        if ((memberInfo instanceof FieldInfo ?  (FieldInfo) memberInfo : null) == null){
            return false;
        }
        return ((FieldInfo) memberInfo).get_IsStatic();
    }

    public static void SetValue(MemberInfo memberInfo, Object target, Object value)
    {
        if ((memberInfo instanceof FieldInfo ?  (FieldInfo) memberInfo : null )!= null){
            ((FieldInfo) memberInfo).SetValue(target, value);
        }
        else{
            ((PropertyInfo) memberInfo).SetValue(target, value, emptyObjectArray);
        }
    }

    /**
     * Runs once when the class loads, so emptyObjectArray is set before any property access passes
     * it as index arguments.
     */
    static void static_inet(){
        emptyObjectArray = new Object[0];
    }
    static{
        static_inet();
    }
}
