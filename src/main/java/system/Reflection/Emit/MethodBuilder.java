/*
 * Builds one method of a type under construction and writes it out as a Java class-file method
 * entry. The constructor checks the name and module and stores the attributes. Init then derives
 * the Java name and descriptor, registers local symbols for the receiver and each parameter, adds
 * both strings to the owning TypeBuilder's constant pool and keeps the returned method index as
 * the token. GetILGenerator creates the body generator on first use and registers the Code
 * attribute name. EmitMethod later writes the access flags and the pool indexes, plus a Code
 * attribute when a generator exists and the method is not abstract. GetBaseDefinition and isNew
 * walk base types to find a matching method, and that method's declaring type name is appended to
 * the Java name.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Globalization.CultureInfo;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodImplAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ParameterAttributes;
import system.Reflection.ParameterInfo;
import system.RuntimeMethodHandle;
import system.Security.PermissionSet;
import system.Security.Permissions.SecurityAction;
import system.Type;
import system.environment;

public final class MethodBuilder extends MethodInfo implements Constants
{
	public MethodBuilder() {
	}
	
	/** @internal */
    public MethodBuilder(String strName, MethodAttributes attributes, 
    							 CallingConventions callingConvention,
                                 Type type, Type[] parameterTypes, Module
                                 mod, TypeBuilder typeBuilder, boolean 
                                 bIsGlobalMethod)
    {
		// Rejects a null name, an empty name, a name starting with NUL and a null module before
		// any field is assigned.
		if (strName == null) {
			throw new ArgumentNullException("name");
		}
		if (strName.length() == 0) {
			throw new ArgumentException(
					environment.GetResourceString("Argument_EmptyName"), "name");
		}
		if (strName.charAt(0) == '\0') {
			throw new ArgumentException(environment.GetResourceString(
					"Argument_IllegalName"), "name");
		}
		if (mod == null) {
			throw new ArgumentNullException("mod");
		}
		
		// Both attribute fields are set before Init because Init reads them indirectly:
		// get_IsSpecialName reads them, and so does GetBaseDefinition, which Init reaches through
		// isNew.
		m_iAttributes = attributes;
		// the MethodBase flag accessors (get_IsStatic, get_IsVirtual...) read methodAttrs
		methodAttrs = attributes;
        Init(strName, (int) attributes.value__, (int) callingConvention.value__, type, 
            	parameterTypes, mod, typeBuilder, bIsGlobalMethod);
    }
    
    /**
     * typeBuilder must be non-null, because it is read for local symbols, the interface check,
     * pool entries and method registration. The name, owner and parameter fields are stored before
     * isNew runs, because the base lookup reads them back from this builder.
     */
    public void Init(String strName, int iAttributes, int callingConvention, Type type,
              Type[] parameterTypes, Module mod, TypeBuilder typeBuilder,
              boolean bIsGlobalMethod)
    {

		m_strName = strName;
		m_module = mod;
		m_containingType = typeBuilder;
		m_localSymInfo = new LocalSymInfo(this);

        // A null return type becomes System.Void, resolved by name, so the descriptor always ends
        // with a return signature.
        if (type == null)
		    m_returnType = Type.GetType ("System.Void,"+AN_iNET, null);
        else
            m_returnType = type;
		
		// 0x10 = Static
		if ((iAttributes & 0x10) == 0) {
			// not a static method, mark this with the has this bit!
            callingConvention |= 0x20; // HasThis
			// The receiver is registered as a local ahead of the parameters and is counted in
			// m_ownerLocal.
			m_localSymInfo.AddLocalSymInfo(0, "this", typeBuilder);
			m_ownerLocal++;
		} 
        else // verify if the method can be static
        {
            // 0x40 = Virtual
            if ((iAttributes & 0x40) != 0)
                // The method is virtual yet the method has no this pointer
                throw new ArgumentException(environment.GetResourceString("Arg_NoStaticVirtual"));
		}
		// Interface methods that are not special names must be abstract and virtual
		// (0x800 = SpecialName, 0x20 = Interface, 0x440 = Abstract | Virtual)
		if ((iAttributes & 0x800) != 0x800 
                && (typeBuilder.get_Attributes().value__ & 0x20) == 0x20 
                && (iAttributes & 0x440) != 0x440) {
			throw new ArgumentException(environment.GetResourceString(
					"Argument_BadAttributeOnInterfaceMethod"));
		}

        // pack the calling convention
        m_callingConvention = new CallingConventions(callingConvention);
        
        // The descriptor takes the JVM form: the parameter signatures inside parentheses, followed
        // by the return signature.
        StringBuffer signature = new StringBuffer("(");
		int j = 0;
        String strUnmanParm = null;

		// .ctor and .cctor map to the JVM names <init> and <clinit>. Both are flagged as
		// constructors, which skips the unsigned suffix and all later name suffixes.
		if (strName.equals(".ctor")) // This is a constructor
        {
            m_javaName = "<init>";
			// Once any parameterless constructor has been defined, m_hasDefaultCtor stays true
			// even if later constructors take parameters.
			if (!typeBuilder.m_hasDefaultCtor)
				typeBuilder.m_hasDefaultCtor = parameterTypes == null || 
                        parameterTypes.length == 0;
            
            m_isCtor = true;
		} 
        else if (strName.equals(".cctor")) 
        {
            m_javaName = "<clinit>";
            m_isCtor = true;
		}
        else
        {
            m_javaName = strName;
        }

		if ((parameterTypes != null) && (parameterTypes.length > 0)) 
        {
			j = parameterTypes.length;
			// m_ownerLocal ends as the receiver (if any) plus the parameter count. For example, an
			// instance method with two parameters gives 3.
			m_ownerLocal += j;
			m_parameterTypes = new Type[j];
			for (int i = 0; i < j; i++) {
				m_parameterTypes[i] = parameterTypes[i];
				m_localSymInfo.AddLocalSymInfo(0, "arg", parameterTypes[i]);
				signature.append(TypeBuilder.getSignature(parameterTypes[i]));
                // A by-ref parameter adds a second descriptor entry, a utils/ByrefPtr reference,
                // and an extra pointer local under the same "arg" name.
                if (parameterTypes[i].get_IsByRef()) {
    				m_localSymInfo.AddPtrLocalSymInfo("arg");
                    signature.append("Lutils/ByrefPtr;");
                }
                // Indexes of unsigned parameters are collected for the name suffix. For example,
                // parameters (UInt16, Int32, UInt32) give "_U02", so the Java name differs from an
                // overload that is signed in those positions.
                if(!m_isCtor && isUnsigned(parameterTypes[i])) {
                    if(strUnmanParm == null)
                        strUnmanParm = "_U";
                    strUnmanParm += i;
                }
			}
		}
        
		signature.append(')'); 
		signature.append(TypeBuilder.getSignature(m_returnType));
        
        m_sigString = signature.toString();
        // The managed signature is kept apart from the JVM descriptor; get_Signature and ToString
        // report this one.
        m_signature = SignatureHelper.GetMethodSigHelper(mod, callingConvention,
															 type, parameterTypes);
        m_dwMethodImplFlags = MethodImplAttributes.IL;
		// Its must be unique in the class, if its an overload then we should append 
        // something that suggests its an overload from the baseclass.
		if (!m_isCtor)
		{
			// Interface methods always take the interface name as a suffix. Class methods take the
			// base definition's declaring type name only when isNew finds the same method one
			// level further up.
			if (typeBuilder.get_IsInterface())
				m_javaName += "_" + typeBuilder.get_Name();
			else
			{
				String sNew = isNew(this);
				if (sNew != null)
					m_javaName+= "_" + sNew;
			}

			// Operators also carry the return type name, so operators that share a name and
			// parameters but return different types get distinct Java names.
			if (strName.startsWith("op_") && get_IsSpecialName()) 
			{
				m_javaName += "_" + type.get_Name();
			}
			
			if(strUnmanParm != null)
				m_javaName += strUnmanParm;
		}

		// The final Java name and descriptor go into the owner's constant pool, and EmitMethod
		// writes these two indexes.
		m_nameIndex = typeBuilder.AddUtf8(m_javaName);
		m_typeIndex = typeBuilder.AddUtf8(m_sigString);
		
		int idx;
		// Whichever registration call is used, the index it returns becomes this method's token.
		if (typeBuilder.get_IsInterface())
		{
			idx = typeBuilder.AddInterfaceMethod(
					typeBuilder.m_javaName,
					m_javaName, m_sigString);
		}
		else
		{
			idx = typeBuilder.AddMethod(
									typeBuilder.m_javaName,
									m_javaName, m_sigString);
		}
		
		m_mdMethod = new MethodToken(idx);

		// adjust interface stuff
		Object o = typeBuilder.m_listInterfaceMethod.get(strName);
		// When the owner holds a String under the managed name, that entry is removed and re-added
		// under name_string, now mapping to this builder.
		if(o instanceof String)
		{
			typeBuilder.m_listInterfaceMethod.remove(strName);
			typeBuilder.m_listInterfaceMethod.put(strName + "_" + (String)o, this);
		}
	}

	/**
	 * Writes one JVM method_info record to the owner's output: access flags, name and descriptor
	 * indexes, then either zero attributes or a single Code attribute. It must run after the body
	 * is finished, because it reads the generator's length, stack size and exception count.
	 */
	void EmitMethod()
	{
		// Every method is emitted public; only static, final and abstract are carried over from
		// the managed attributes.
		int attrib = 1; // ACC_PUBLIC
		int iAttr = (int) m_iAttributes.value__;
		// Static -> ACC_STATIC
		if ((iAttr & 0x10) != 0) {
			attrib |= 8;
		}
		// Final -> ACC_FINAL
		if ((iAttr & 0x20) != 0) {
			attrib |= 0x10;
		}	
		// Abstract -> ACC_ABSTRACT
		if ((iAttr & 0x400) != 0) {
			attrib |= 0x400;
		}
		
		TypeBuilder typeBuilder = m_containingType;

		typeBuilder.WriteShort(attrib);
		typeBuilder.WriteShort(m_nameIndex);
		typeBuilder.WriteShort(m_typeIndex);
		
		// A method with no generator is written with no Code, so GetILGenerator must have been
		// called for a body to appear.
		if (get_IsAbstract() || m_ilGenerator == null) {
			// no attributes for abstract or bodiless methods
			typeBuilder.WriteShort(0);
			return;
		}
		
		// Fixups run before the code length and bytes are read below.
		m_ilGenerator.EmitFixup();
		
		// write total attributes count for method
		typeBuilder.WriteShort(1); // Code attribute only count
		
		// write offset for Code
		typeBuilder.WriteShort(m_codeIndex);
		
		// determine if we have need LocalVariableTable info
		int lt_size;
		int nLocalAttrCnt;
		
		nLocalAttrCnt = 0;
		lt_size = m_localSymInfo.m_locals.size();
		// Each LocalVariableTable entry is 10 bytes, after an 8-byte header of name index, length
		// and entry count. For example, three locals give 8 + 30 = 38.
		if ( lt_size > 0 ) {
			nLocalAttrCnt ++;
			lt_size = 8 + lt_size *10;
		}
		
		//max stack, max locals, code size
		int code_size = m_ilGenerator.m_length;
		int excep_size = m_ilGenerator.get_ExceptionCount() *8;
		// The 12 covers max stack, max locals, code length, exception count and sub-attribute
		// count (2+2+4+2+2), and each exception entry is 8 bytes. For example, 20 code bytes, one
		// handler and three locals give 12 + 20 + 8 + 38 = 78.
		int attr_length = 12 + code_size + lt_size + excep_size;
		typeBuilder.WriteInt(attr_length);
		
		//write max stack
		typeBuilder.WriteShort(m_ilGenerator.m_maxStackSize);
		//write max locals
		typeBuilder.WriteShort(m_localSymInfo.m_maxLocals);
		// write code size
		typeBuilder.WriteInt( code_size );
		//write code
		if (code_size > 0)
			typeBuilder.WriteBytes(m_ilGenerator.m_ILStream, code_size);
		// write exceptions count for method
		typeBuilder.WriteShort(excep_size/8);
		// write exceptions for method
		m_ilGenerator.EmitException();
		
		// write subattribute count for "Code" attribute of the method
		typeBuilder.WriteShort(nLocalAttrCnt);
		// emit LocalVariableTable info
		if (lt_size>0)
			m_localSymInfo.EmitLocalSymInfo();
	}

    /**
     * iSequence is 1-based over the declared parameters: with two parameters only 1 and 2 pass,
     * and 0 or any value on a parameterless method throws. The call also fails once the containing
     * type has been created.
     */
    public ParameterBuilder DefineParameter(int iSequence,
                                            ParameterAttributes attributes,
                                            String strParamName) 
    {
        m_containingType.ThrowIfCreated();
        
        if (iSequence <= 0 || (m_parameterTypes == null) || (iSequence > m_parameterTypes.length))
			throw new ArgumentOutOfRangeException(environment.GetResourceString("ArgumentOutOfRange_ParamSequence"));

        ParameterBuilder pb = new ParameterBuilder(this, iSequence, attributes, strParamName);

        return pb;
    }

    public String get_Name() {return m_strName;}
    
    public String get_Signature()
    {
        return m_signature.ToString();
    }

	/**
	 * False for a builder with no containing type, such as one made with the no-argument
	 * constructor and never initialised.
	 */
	public boolean IsTypeCreated() { return (m_containingType != null && m_containingType.m_hasBeenCreated);}
	
	public boolean get_InitLocals() {
		return true;
	}
	
	public boolean IsDefined(Type AttributeType, boolean inherit) {
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}
	
	public Object[] GetCustomAttributes(boolean inherit) {
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}
	
	public Object Invoke(Object obj, BindingFlags invokeAttr, Binder binder,
			Object[] parameters, CultureInfo culture) {
		throw new NotSupportedException(
				environment.GetResourceString("NotSupported_DynamicModule"));
	}
	
	public final RuntimeMethodHandle get_MethodHandle() {
		throw new NotSupportedException(
				environment.GetResourceString("NotSupported_DynamicModule"));
	}
	
	public Type[] GetParameterTypes() {
		return m_parameterTypes;
	}

	
	public MethodAttributes get_Attributes() {
		return m_iAttributes;
	}
	
	public CallingConventions get_CallingConvention() {
		return m_callingConvention;
	}
	
	public Type get_ReturnType() {
		return m_returnType;
	}
	
	public ICustomAttributeProvider get_ReturnTypeCustomAttributes() {
		return null;
	}
	
	public MethodToken GetToken() {
		return m_mdMethod;
	}

	/**
	 * Follows overrides upward: while the current method is virtual and not NewSlot, it searches
	 * the base of its declaring type for mthb's name and parameter types. It returns the last
	 * match, stopping at a null or interface base. Types still under construction are searched
	 * through HasDefineMethod, and other types through reflection.
	 */
	static MethodInfo GetBaseDefinition(MethodBuilder mthb) {
		// walk up the hierarchy chain
		MethodInfo mparent = mthb;
		
		// stop at a new slot (0x100 = NewSlot) or a non-virtual method
		while ((mparent.get_Attributes().value__ & 0x100) == 0
				&& mparent.get_IsVirtual()) {
			Type type = mparent.get_DeclaringType().get_BaseType();
			if (type == null)
				return mparent;

			if (type.get_IsInterface())
				return mparent;

			MethodInfo temp = null;
			if (type instanceof TypeBuilder) {
				temp = ((TypeBuilder) type).HasDefineMethod(mthb);
			}
			else {
				Type[] params = mthb.m_parameterTypes;
				// A null parameter list is sent as an empty array so that a parameterless method
				// can match.
				if (params == null) params = new Type[0];
				
				// Instance | Static | Public | NonPublic
				temp = type.GetMethod(mthb.get_Name(), new BindingFlags(60L), null, params, null);
			}
			if (temp == null)
				return mparent;
			mparent = temp;
		}

		return mparent;
	}

	/**
	 * Returns the base definition's declaring type name when that type's own base declares a
	 * matching method, or null otherwise; Init appends the result to the Java name.
	 */
	static String isNew(MethodBuilder mthb) {
		// walk up the hierarchy chain
		MethodInfo current = GetBaseDefinition(mthb);
		Type parent = current.get_DeclaringType().get_BaseType();
		
		if (parent == null)
			return null;
		
		if (parent instanceof TypeBuilder) {
        	 MethodInfo found = ((TypeBuilder)parent).HasDefineMethod((MethodBuilder)current);
        	 
        	 return found == null ? null : current.get_DeclaringType().get_Name();
		}
		else {
			Type[] params = null;
			// A builder keeps its types in m_parameterTypes, while other MethodInfo instances
			// expose paramTypes.
			if (current instanceof MethodBuilder)
				params = ((MethodBuilder)current).m_parameterTypes;
			else
				params = current.paramTypes;
			
			if (params == null) params = new Type[0];
			
			// Instance | Static | Public | NonPublic
			MethodInfo found = parent.GetMethod(current.get_Name(), new BindingFlags(60L), null, params, null);

			return found == null ? null : current.get_DeclaringType().get_Name();
		}
		
	}
	
	/**
	 * Caches of the four unsigned classes, each resolved by class$ on first use.
	 */
	static java.lang.Class class$system$BYte;
	static java.lang.Class class$system$UInt16;
	static java.lang.Class class$system$UInt32;
	static java.lang.Class class$system$UInt64;
	
	/**
	 * Element types are stripped first, so arrays or by-refs of unsigned types also count as
	 * unsigned. A type with no backing class counts as signed.
	 */
	static boolean isUnsigned(Type t) {
		while (t.get_HasElementType()) {
			t = t.GetElementType();
		}

		java.lang.Class rc = t.get_Class();

		if (rc == null)
			return false;

		if (rc == (class$system$BYte == null ? class$system$BYte = class$("system.BYte") : class$system$BYte)) {
			return true;
		}
		
		if (rc == (class$system$UInt16 == null ? class$system$UInt16 = class$("system.UInt16") : class$system$UInt16)) {
			return true;
		}
		
		if (rc == (class$system$UInt32 == null ? class$system$UInt32 = class$("system.UInt32") : class$system$UInt32)) {
			return true;
		}
		
		if (rc == (class$system$UInt64 == null ? class$system$UInt64 = class$("system.UInt64") : class$system$UInt64)) {
			return true;
		}
		
		return false;
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError carrying the same message.
	 */
	static java.lang.Class class$(String string) {
		try {
			return java.lang.Class.forName(string);
		} catch (ClassNotFoundException localClassNotFoundException) {
			throw new NoClassDefFoundError(localClassNotFoundException
					.getMessage());
		}
	}

	/**
	 * Any failure, such as an index out of range or a null parameter array, yields the Int32 type
	 * instead of throwing.
	 */
	public Type get_ParameterType(int i) {
		try {
			return m_parameterTypes[i];
		}
		catch (Exception e) {
			return Type.GetType ("System.Int32,"+AN_iNET, null);
		}
	}
	
	/**
	 * Returns null when the owner is the hidden global type, so global methods report no reflected
	 * or declaring type.
	 */
	public Type get_ReflectedType() {
		if (!m_containingType.m_isHiddenGlobalType)
			return m_containingType;
		return null;
	}

	public Type get_DeclaringType() {
		if (!m_containingType.m_isHiddenGlobalType)
			return m_containingType;
		return null;
	}


	public Object Invoke(Object obj, Object[] parameters) {
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

	/**
	 * Lists the name, the attributes as an int and the managed signature, each line ending with
	 * the platform newline, then adds one blank line.
	 */
	public String ToString() {
		StringBuffer sb = new StringBuffer(100);
		
		sb.append(new StringBuffer("Name: ").append(m_strName).append(" ").append(environment.get_NewLine()).toString());
		sb.append(new StringBuffer("Attributes: ").append((int) m_iAttributes.value__).append(environment.get_NewLine()).toString());
		sb.append(new StringBuffer("Method Signature: ").append(m_signature).append(environment.get_NewLine()).toString());
		sb.append(environment.get_NewLine());
		
		return sb.toString();
		
	}

	public Module GetModule() {
		return m_module;
	}

	public MethodImplAttributes GetMethodImplementationFlags() {
		return m_dwMethodImplFlags;
	}

	/**
	 * Receiver plus parameter count, set in Init.
	 */
	public int m_ownerLocal;
    /**
     * Constant-pool indexes of the Java name and descriptor, set by Init and written by
     * EmitMethod.
     */
    public int m_nameIndex;
    public int m_typeIndex;
    /**
     * Pool index of the "Code" name, set only when the generator is first created.
     */
    public int m_codeIndex;
    
	public String m_strName;
    public String m_sigString;
    public MethodToken m_mdMethod;
	public Module m_module;
    public MethodAttributes m_iAttributes;
    public CallingConventions m_callingConvention;
    public LocalSymInfo m_localSymInfo;
    public SignatureHelper m_signature;
    public Type m_returnType;
    public ParameterBuilder m_retParam;
    public MethodImplAttributes m_dwMethodImplFlags;
    public Type[] m_parameterTypes;
    public TypeBuilder m_containingType;
	public ILGenerator m_ilGenerator;
	public boolean m_bIsBaked, m_isCtor;
	/**
	 * Java-side name: <init>, <clinit>, or the managed name plus any interface, base-type,
	 * operator and unsigned suffixes.
	 */
	public String m_javaName;
	
	public static final String AN_iNET = "mscorlib";
	
	public int methodToken;

	public void CreateMethodBody_U0(byte[] il, int userStringCount) 
	{
	}

	public void set_InitLocals(boolean value) 
	{
	}

	public void AddDeclarativeSecurity(SecurityAction action, PermissionSet pset) 
	{
	}

	public void SetCustomAttribute(CustomAttributeBuilder customBuilder) 
	{
	}

	public void SetCustomAttribute_U1(ConstructorInfo con, byte[] binaryAttribute) 
	{
	}

	public void SetImplementationFlags(MethodImplAttributes attributes) 
	{
	}

	public void SetMarshal(UnmanagedMarshal unmanagedMarshal) 
	{
	}

	public void SetSymCustomAttribute_U1(String name, byte[] data) 
	{
	}

	/**
	 * Equality is identity only; GetHashCode hashes the name, which identical builders share.
	 */
	public boolean Equals(Object o) 
	{
		if (this == o)
			return true;
		
		return false;
	}

	public MethodInfo GetBaseDefinition() 
	{
		// returns this method as its own base
		return this;
	}

	public int GetHashCode() 
	{
		return m_strName.hashCode();
	}

	/**
	 * Refused when the impl flags or attributes mark a method with no IL body. The generator is
	 * created once, and later calls, including the sized overload, return that same instance.
	 */
	public ILGenerator GetILGenerator() 
	{
		// 0x80, 0x3 and 0x4 impl flags or PinvokeImpl (0x2000) mean no IL body
		if ((m_dwMethodImplFlags.value__ & (0x80 | 0x3 | 0x4)) != 0 
				|| (m_iAttributes.value__ & 0x2000) != 0) {
			throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_ShouldNotHaveMethodBody"));
		}
		
		// Lazy create java generator
		if (m_ilGenerator == null) {
			m_ilGenerator = new ILGenerator(this);	
			// write IL code's name
			m_codeIndex = m_containingType.AddUtf8("Code");
		}
		return m_ilGenerator;

	}

	/**
	 * Same rules as GetILGenerator(); size takes effect only when this call creates the generator.
	 */
	public ILGenerator GetILGenerator(int size) 
	{
		// 0x80, 0x3 and 0x4 impl flags or PinvokeImpl (0x2000) mean no IL body
		if ((m_dwMethodImplFlags.value__ & (0x80 | 0x3 | 0x4)) != 0 
				|| (m_iAttributes.value__ & 0x2000) != 0) {
			throw new InvalidOperationException(environment.GetResourceString(
					"InvalidOperation_ShouldNotHaveMethodBody"));
		}
		
		// Lazy create java generator
		if (m_ilGenerator == null) {
			m_ilGenerator = new ILGenerator(this, size);
			// write IL code's name
			m_codeIndex = m_containingType.AddUtf8("Code");
		}
		return m_ilGenerator;
	}


	public Object[] GetCustomAttributes(Type attributeType, boolean inherit) 
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}


	/**
	 * Works only after baking: it looks up the same name and parameter types on the runtime type
	 * and returns that method's parameters.
	 */
	public ParameterInfo[] GetParameters() 
	{
		if (!m_bIsBaked)
		{
			throw new InvalidOperationException(
					environment.GetResourceString("InvalidOperation_TypeNotCreated"));
		}
		Type type = m_containingType.m_runtimeType;
        MethodInfo mi = type.GetMethod(m_strName, m_parameterTypes);
        return mi.GetParameters();
	}
	
}
