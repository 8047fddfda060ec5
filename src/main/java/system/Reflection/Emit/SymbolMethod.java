/*
 * Describes a method only by name, containing type, calling convention, return type and parameter
 * types, with no body, as a MethodInfo that a module builder can turn into a token. The
 * constructor copies the parameter array, so later changes by the caller do not reach it, and the
 * getters hand back the stored values directly. Invoking it, or asking for its parameters,
 * attributes, implementation flags, custom attributes or method handle, throws
 * NotSupportedException.
 */
package system.Reflection.Emit;

import system.Globalization.CultureInfo;
import system.NotSupportedException;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodImplAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ParameterInfo;
import system.RuntimeMethodHandle;
import system.Type;
import system.environment;

public class SymbolMethod extends MethodInfo
{
    public static final String AN_iNET = "mscorlib";

    public Type  m_containingType;
    public String m_name;
    public Type  m_returnType;
    public CallingConventions m_callingConvention;
    public Type []m_parameterTypes;
    public ModuleBuilder m_module;

    public SymbolMethod(ModuleBuilder mod, Type arrayClass, String methodName, CallingConventions callingConvention, Type returnType, Type[] parameterTypes)
    {
        m_module = mod;
        m_containingType = arrayClass;
        m_name = methodName;
        m_callingConvention = callingConvention;
        m_returnType = returnType;
        // A null parameter list stays null instead of becoming an empty array, so
        // GetParameterTypes can return null.
        if (parameterTypes != null)
        {
            m_parameterTypes = new Type[parameterTypes.length];
            System.arraycopy(parameterTypes, 0, m_parameterTypes, 0, parameterTypes.length);
        }
        else
        {
            m_parameterTypes = null;
        }
    }

    public Module GetModule()
    {
        return m_module;
    }

    public Type[] GetParameterTypes()
    {
        // Returns the internal copy itself, so a caller that writes into it changes this method's
        // parameter types.
        return m_parameterTypes;
    }

    /**
     * Without a module builder no token is made and null is returned; the overload that takes a
     * ModuleBuilder resolves one.
     */
    public MethodToken GetToken()
    {
        return null;
    }

    public MethodToken GetToken(ModuleBuilder mod)
    {
        // Asks the given module builder for an array method token built from the stored containing
        // type, name, convention, return and parameter types; the module passed in can differ from
        // m_module.
        return mod.GetArrayMethodToken(m_containingType, m_name, m_callingConvention, m_returnType, m_parameterTypes);
    }

    @Override
	public Type get_ReturnType()
    {
        return m_returnType;
    }


    @Override
	public ICustomAttributeProvider get_ReturnTypeCustomAttributes()
    {
        return null;
    }


    public Object Invoke(Object obj, BindingFlags invokeAttr, Binder binder, Object []parameters, CultureInfo culture)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public String get_Signature()
    {
        return null;
    }

    public ParameterInfo[] GetParameters()
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public MethodImplAttributes GetMethodImplementationFlags()
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public MethodAttributes get_Attributes()
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public CallingConventions get_CallingConvention()
    {
        return m_callingConvention;
    }

    public Object[] GetCustomAttributes(boolean inherit)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public Object[] GetCustomAttributes(Type attributeType, boolean inherit)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public boolean IsDefined(Type attributeType, boolean inherit)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    /**
     * The reflected type and the declaring type are both the containing type.
     */
    public Type get_ReflectedType()
    {
        return m_containingType;
    }

    public MethodInfo GetBaseDefinition()
    {
        // There is no base definition other than this method itself.
        return this;
    }

    public String get_Name()
    {
        return m_name;
    }

    public Type get_DeclaringType()
    {
        return m_containingType;
    }

    public RuntimeMethodHandle get_MethodHandle()
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_SymbolMethod"));
    }

    public SymbolMethod() {}
}
