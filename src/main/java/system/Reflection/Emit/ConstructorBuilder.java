/*
 * Wraps a MethodBuilder so it can act as a constructor of a type being built, forwarding name,
 * attributes, parameters, custom attributes, IL generation and tokens to it. The constructor
 * creates the MethodBuilder with no return type, adds it to the declaring TypeBuilder's method
 * list, finishes its signature and obtains the method token from the type. Invoke is not
 * supported, and GetParameters works only after the declaring type is baked, by asking the runtime
 * type for the constructor with matching parameter types.
 */
package system.Reflection.Emit;

import system.Globalization.CultureInfo;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodImplAttributes;
import system.Reflection.Module;
import system.Reflection.ParameterAttributes;
import system.Reflection.ParameterInfo;
import system.RuntimeMethodHandle;
import system.Security.PermissionSet;
import system.Security.Permissions.SecurityAction;
import system.Type;
import system.environment;

public final class ConstructorBuilder extends system.Reflection.ConstructorInfo
{

public static final String AN_iNET = "mscorlib";

   public ConstructorBuilder()
    {
    }

    /**
     * Order matters here: the signature must be finished with Done before its bytes and length are
     * handed to InternalDefineMethod, and the token that returns is stored back on the
     * MethodBuilder.
     */
    public ConstructorBuilder(String name,
                    MethodAttributes attributes,
                    CallingConventions callingConvention,
                    Type[] parameterTypes,
                    Module mod,
                    TypeBuilder type)
    {
        // A null return type is passed because a constructor has none.
        m_methodBuilder = new MethodBuilder(  name,
                                              attributes,
                                              callingConvention,
                                              null,
                                              parameterTypes,
                                              mod,
                                              type,
                                              false );

        // Registering before the token is defined means the builder stays in the list even if
        // InternalDefineMethod throws.
        type.m_listMethods.add(m_methodBuilder);
        
        // Set true so GetILGenerator works for constructors made here; the no-argument constructor
        // leaves it false, and GetILGenerator then throws.
        m_ReturnILGen = true;

        SignatureHelper sh = m_methodBuilder.m_signature;
        sh.Done();

        // The attributes are passed as their raw integer value.
        m_methodBuilder.methodToken = type.InternalDefineMethod(name,sh.m_signature,sh.m_currSig,(int)(m_methodBuilder.get_Attributes().value__ ));
    }

    @Override
	public String get_Name()
    {
        return m_methodBuilder.get_Name();
    }

   /**
    * Both Invoke overloads throw NotSupportedException whatever the arguments.
    */
   @Override
	public Object Invoke(BindingFlags invokeAttr,
                            Binder binder,
                            Object[] parameters,
                            CultureInfo culture)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
    }

   public Object Invoke(Object obj,
                            BindingFlags invokeAttr,
                            Binder binder,
                            Object[] parameters,
                            CultureInfo culture)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
    }

   @Override
	public RuntimeMethodHandle get_MethodHandle()
    {
        return m_methodBuilder.get_MethodHandle();
    }

   @Override
	public Type get_ReflectedType()
    {
        return m_methodBuilder.get_ReflectedType();
    }

   @Override
	public Type get_DeclaringType()
    {
        return m_methodBuilder.get_DeclaringType();
    }

    public String get_Signature()
    {
        return m_methodBuilder.get_Signature();
    }

    @Override
	public ParameterInfo[] GetParameters()
    {
        // Parameters come from the runtime constructor, not the builder, so they are only
        // available once the method is baked and the containing type has a runtime type.
        if (m_methodBuilder.m_bIsBaked == false)
            throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_TypeNotCreated"));
    	
        Type type = m_methodBuilder.m_containingType.m_runtimeType;
        ConstructorInfo con = type.GetConstructor(m_methodBuilder.m_parameterTypes);
        return con.GetParameters();
    }

    @Override
	public MethodImplAttributes GetMethodImplementationFlags()
    {
        return m_methodBuilder.GetMethodImplementationFlags();
    }

	public Type[] GetParameterTypes()
    {
        return m_methodBuilder.GetParameterTypes();
    }

   @Override
	public MethodAttributes get_Attributes()
    {
        return m_methodBuilder.get_Attributes();
    }
    
    public Object[] GetCustomAttributes(boolean inherit)
    {
        return m_methodBuilder.GetCustomAttributes(inherit);
    }
    
    public Object[] GetCustomAttributes(Type attributeType, boolean inherit)
    {
        return m_methodBuilder.GetCustomAttributes(attributeType, inherit);
    }
    
    public boolean IsDefined(Type attributeType, boolean inherit)
    {
        return m_methodBuilder.IsDefined(attributeType, inherit);
    }
    
    
    public void SetCustomAttribute(CustomAttributeBuilder customBuilder)
    {
        m_methodBuilder.SetCustomAttribute(customBuilder);
    }

    public void SetCustomAttribute_U1(ConstructorInfo con, byte[] binaryAttribute)
    {
    }

    public ParameterBuilder DefineParameter(int iSequence, ParameterAttributes attributes, String strParamName)
    {
        return m_methodBuilder.DefineParameter(iSequence, attributes, strParamName);
    }

    public void SetImplementationFlags(MethodImplAttributes attributes)
    {
        m_methodBuilder.SetImplementationFlags(attributes);
    }

    public boolean get_InitLocals()
    {
        return m_methodBuilder.get_InitLocals();
    }

    public void set_InitLocals(boolean value)
    {
        m_methodBuilder.set_InitLocals(value);
    }

    public ILGenerator GetILGenerator()
    {
        // Returns the MethodBuilder's generator only when m_ReturnILGen is true; otherwise throws
        // InvalidOperationException.
        if (m_ReturnILGen)
            return m_methodBuilder.GetILGenerator();
        else throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_DefaultConstructorILGen"));
    }

    public void AddDeclarativeSecurity(SecurityAction action, PermissionSet pset)
    {
    }

    public void SetSymCustomAttribute_U1(String name, byte[] data)
    {
        // delegate to MethodBuilder
        m_methodBuilder.SetSymCustomAttribute_U1(name, data);
    }



    @Override
	public String ToString()
    {
        return m_methodBuilder.ToString();
    }

    public Module GetModule()
    {
        return m_methodBuilder.GetModule();
    }

    public MethodToken GetToken()
    {
        return m_methodBuilder.GetToken();
    }

    public Type get_ReturnType()
    {
        return m_methodBuilder.get_ReturnType();
    }
    
	/**
	 * Most members forward to this builder, so it must be set before use; the no-argument
	 * constructor leaves it null.
	 */
	public MethodBuilder	m_methodBuilder;
	public boolean			m_ReturnILGen;

}
