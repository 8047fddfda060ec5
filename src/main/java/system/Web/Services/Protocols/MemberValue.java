/*
 * Follows the same field-or-property dispatch as MemberHelper, using plain instanceof tests and a
 * private empty index array for property access. Fields always count as readable and writable, and
 * only fields can report static. Any member that is not a field is treated as a PropertyInfo.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.PropertyInfo;

public class MemberValue extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
    private static Object[] emptyObjectArray = new Object[0];


    public static boolean CanRead(MemberInfo memberInfo)
    {
        if (memberInfo instanceof FieldInfo)
            return true;
        return ((PropertyInfo) memberInfo).get_CanRead();
    }


    public static boolean CanWrite(MemberInfo memberInfo)
    {
        if (memberInfo instanceof FieldInfo)
            return true;
        return ((PropertyInfo) memberInfo).get_CanWrite();
    }


    /**
     * Properties are read with no index arguments, so only non-indexed properties fit this call.
     */
    public static Object GetValue(MemberInfo memberInfo, Object target)
     {
        if(memberInfo instanceof FieldInfo)
            return ((FieldInfo) memberInfo).GetValue(target);
        return ((PropertyInfo) memberInfo).GetValue(target, emptyObjectArray);
    }


    public static boolean IsStatic(MemberInfo memberInfo)
    {
        if (memberInfo instanceof FieldInfo)
            return ((FieldInfo) memberInfo).get_IsStatic();
        return false;
    }


    /**
     * As in the other methods, a member that is neither a FieldInfo nor a PropertyInfo fails the
     * cast.
     */
    public static void SetValue(MemberInfo memberInfo, Object target, Object value)
     {
        if (memberInfo instanceof FieldInfo)
            ((FieldInfo) memberInfo).SetValue(target, value);
        else
            ((PropertyInfo) memberInfo).SetValue(target, value, emptyObjectArray);
    }
}
