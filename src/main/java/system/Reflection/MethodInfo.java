/*
 * Describes a method. An instance comes either from a Java Method through GetMethodInfo, which
 * fills in the name, declaring type, return type and parameter list by reflection, or from a
 * metadata parser passed to the base class. GetBaseDefinition walks up the base types through
 * Type.GetMethod and caches what it finds in baseDefinition. ToString formats the return type and
 * parameters into a signature string. The byref pointer class and the void class are loaded by
 * name on first use and then kept in static fields.
 */
package system.Reflection;

import java.lang.reflect.Method;

import system.MetaData.MetaDataParser;
import system.Runtime.InteropServices.DllImportAttribute;
import system.Type;

public class MethodInfo extends MethodBase
{

    public static final String AN_iNET = "mscorlib";
    private int retcustomAttrsToken;
    public MethodInfo baseDefinition = null;
    /**
     * Loaded lazily by ToString and reused after that; it is compared by identity against the
     * return type's class.
     */
    static Class systemVOidClass;
    /**
     * Loaded lazily during the first parameter check in GetMethodInfo and reused on later calls.
     */
    static Class byrefPtrClass;

    public MethodInfo()
    {

    }

    public MethodInfo(Method met)
    {
        super(met);
    }

    public MethodInfo(MetaDataParser mdParser)
    {
        super(mdParser);
    }

    /**
     * Equality is reference identity, so two MethodInfo objects built for the same Java method are
     * not equal.
     */
    public boolean Equals(Object obj)
    {
        return obj == this;
    }



    /**
     * Looks up a public method by exact name and parameter classes. target is used directly when
     * it is a Class and otherwise through its runtime class. target must not be null, because
     * getClass runs outside the try block. Any lookup failure prints the stack trace and returns
     * null.
     */
    public static MethodInfo GetMethodInfo(Object target, String methodName, Class[] params)
    {
        int count = 0;
        Class cls = null;
        if (target instanceof Class)
        {
            cls = (Class) target;
        }
        else
        {
            cls = target.getClass();
        }
        try
        {
            Method md = cls.getMethod(methodName, params);
            MethodInfo method = new MethodInfo(md);
            method.set_Name(methodName);
            Type typ = new Type();
            typ.set_Name(md.getDeclaringClass().getName());
            // getPackage may return null; the namespace is then left unset.
            Package pak = md.getDeclaringClass().getPackage();
            if (pak != null)
            {
                typ.set_Namespace(pak.getName());
            }
            method.declaringType = typ;
            
            Type type = new Type();
            type.set_Class(md.getReturnType());
            String name = type.get_Class().getName();
            type.set_Name(name);
            method.returnType = type;
            // Sized for all parameter classes. Byref pointer entries are skipped and later entries
            // shift left by count, so the filled slots stay together at the front.
            ParameterInfo[] pis = new ParameterInfo[params.length];
            for (int i = 0; i < params.length; i++)
            {
                // by-reference pointer arguments are not exposed as parameters
                if (params[i].equals((byrefPtrClass == null) ? (byrefPtrClass = loadClass("utils.ByrefPtr")) : byrefPtrClass))
                {
                    // Example: params int, ByrefPtr, String gives count 1, pis[0] int and pis[1]
                    // String, and leaves pis[2] null.
                    count++;
                }
                else
                {
                    type = new Type();
                    type.set_Class(params[i]);
                    type.set_Name(type.get_Class().getName());
                    ParameterInfo pi = new ParameterInfo();
                    pi.set_ParameterType(type);
                    pis[i - count] = pi;
                }
            }
            // With no skipped entries pis already has the right length. Otherwise only the first
            // params.length - count slots are copied, which drops the trailing nulls.
            if (count == 0)
            {
                method.params = pis;
            }
            else
            {
                method.params = new ParameterInfo[params.length - count];
                System.arraycopy(pis, 0, method.params, 0, method.params.length);
            }
            return method;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    public void SetReturnCustomAttributes(int returnca)
    {
        retcustomAttrsToken = returnca;
    }

    public int get_RetcustomAttrsToken()
    {
        return retcustomAttrsToken;
    }

    public MemberTypes get_MemberType()
    {
        return MemberTypes.Method;
    }

    public ICustomAttributeProvider get_ReturnTypeCustomAttributes()
    {
        return new ReturnCustomAttributes(this);
    }

    public MethodInfo GetBaseDefinition()
    {
        if (baseDefinition == null)
        {
            MethodInfo res = this;
            Type declare = null;
            // The flag value depends only on whether this method is public, and the same flags are
            // reused at every level of the walk.
            BindingFlags flags = new BindingFlags(get_IsPublic() ? 20 : 36);
            // walk up the base types while the method overrides an inherited slot
            while ((((system.Enum) res.get_Attributes()).value__ & ((system.Enum) MethodAttributes.NewSlot).value__) == 0 && res.get_IsVirtual())
            {
                // The walk stops at the top of the hierarchy, at an interface, or when the base
                // type has no matching method. The last match found becomes the result, or this
                // method if there was none.
                declare = res.get_DeclaringType().get_BaseType();
                if (declare == null || declare.get_IsInterface())
                {
                    break;
                }
                // The name and paramTypes always come from this method, not from res, so every
                // level is matched against the original signature.
                MethodInfo mi = declare.GetMethod(get_Name(), flags, null, paramTypes, null);
                if (mi == null)
                {
                    break;
                }
                res = mi;
            }
            // Cached so later calls skip the walk. A result equal to this is cached too, because
            // baseDefinition is then non-null.
            this.baseDefinition = res;
        }
        return this.baseDefinition;
    }

    public DllImportAttribute GetDllImportAttribute()
    {
        return mdParser.GetPinvokeAttribute(get_MethodIndex());
    }
    
    public String ToString()
    {
        ParameterInfo[] pis = GetParameters();
        // The return type uses its short name when it is the void class, or when its element type
        // (or the type itself if it has none) is primitive; otherwise it uses the full name.
        String str = (!(returnType.get_HasElementType() ? returnType.GetElementType() : returnType).get_IsPrimitive() && returnType.get_Class() != ((systemVOidClass == null) ? (systemVOidClass = loadClass("system.VOid")) : systemVOidClass) ? returnType.get_FullName() : returnType.get_Name()) + " " + get_Name() + "(";
        int pmcount = pis.length;
        boolean isref = false;
        for (int i = 0; i < pmcount; i++)
        {
            // Null parameters, and parameters without a type, are skipped and produce no output.
            if (pis[i] != null)
            {
                Type paramty = pis[i].get_ParameterType();
                if (paramty != null)
                {
                    if (i > 0)
                    {
                        str += ", ";
                    }
                    isref = false;
                    // A by-ref type is named by its element type, with " ByRef" appended after the
                    // name.
                    if (paramty.get_IsByRef())
                    {
                        paramty = paramty.GetElementType();
                        isref = true;
                    }
                    str += (paramty.get_HasElementType() ? paramty.GetElementType() : paramty).get_IsPrimitive() ? paramty.get_Name() : paramty.get_FullName();
                    if (isref)
                    {
                        str += " ByRef";
                    }
                }
            }
        }
        return str + ")";
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
     * block.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
