/*
 * Each definition call records a row through m_module.moduleInfo. For fields and methods it also
 * keeps a builder that CreateType later asks to emit its class-file entry. Constant-pool entries
 * are deduplicated by a tagged key, so asking again for the same class, string or member reference
 * returns the index first given. Field and method emission can still add pool entries, so the body
 * is collected in m_body first, and the pool count and pool bytes are written only once it is
 * complete. After creation the builder refuses new members and answers reflection queries through
 * its runtime type.
 */
package system.Reflection.Emit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import system.ArgumentNullException;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Type;
import system.environment;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.EventAttributes;
import system.Reflection.EventInfo;
import system.Reflection.FieldAttributes;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.PropertyInfo;
import system.Reflection.TypeAttributes;

/**
 * Builds one dynamic type as a JVM class file. The Add* methods fill the constant pool and return
 * its indexes; fields and methods write their class-file entries through WriteShort, WriteInt and
 * WriteBytes while CreateType assembles the class. The class is then defined in the shared loader
 * under the type's full name and recorded in the module's metadata, and Save writes it beside the
 * module's .md file.
 */
public class TypeBuilder extends Type implements Constants
{
	/**
	 * Generated classes get a field of the same name too, but CreateType sets its value to the
	 * module's assembly name.
	 */
	public static final String AN_iNET = "mscorlib";

	/**
	 * Loads the created types by name; classes it does not hold come from the loader of this
	 * library.
	 */
	public static final GenClassLoader loader = new GenClassLoader();

	/**
	 * Holds generated class bytes by name until the JVM asks for them. Lookups first go to the
	 * parent loader, so findClass is reached only for names the parent cannot supply.
	 */
	public static class GenClassLoader extends ClassLoader
	{
		public HashMap m_classes = new HashMap();

		public GenClassLoader()
		{
			super(TypeBuilder.class.getClassLoader());
		}

		/**
		 * The bytes must be stored before loadClass, because loadClass ends in findClass, which
		 * reads them back from m_classes. A name that was already loaded returns its earlier
		 * class, since loadClass checks loaded classes first.
		 */
		public synchronized Class Define(String name, byte[] bytes)
		{
			m_classes.put(name, bytes);
			try
			{
				return loadClass(name);
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(name);
			}
		}

		protected synchronized Class findClass(String name) throws ClassNotFoundException
		{
			byte[] b = (byte[]) m_classes.get(name);
			if (b == null)
				throw new ClassNotFoundException(name);
			// defineClass rejects malformed bytes with a ClassFormatError, which passes straight
			// out of Define and CreateType.
			return defineClass(name, b, 0, b.length);
		}
	}

	/**
	 * The full name with '+' turned into '$', so "Outer+Inner" becomes the Java name
	 * "Outer$Inner".
	 */
	public String m_javaName;
	public ModuleBuilder m_module;
	public TypeAttributes m_iAttr;
	public Type m_typeParent;
	public Type[] m_typeInterfaces;
	public Type[] m_interImplement;
	public int m_interCount;
	public TypeBuilder m_DeclaringType;
	public ArrayList m_listMethods = new ArrayList();
	public ArrayList m_listFields = new ArrayList();
	public HashMap m_listInterfaceMethod = new HashMap();
	/**
	 * Insertion-ordered, so EmitEnumLiterals assigns the literals in the order they were first
	 * set.
	 */
	public HashMap m_constantValues = new java.util.LinkedHashMap();
	public boolean m_hasBeenCreated;
	public boolean m_isHiddenGlobalType;
	public boolean m_isHiddenType;
	public boolean m_hasDefaultCtor;
	public Type m_runtimeType;
	/**
	 * Row token from moduleInfo.DefineType; unlike the constant-pool indexes, this is a metadata
	 * token.
	 */
	public int typeToken;
	/**
	 * Null until CreateType succeeds; Save writes nothing while it is null.
	 */
	public byte[] m_classBytes;

	// constant pool: its bytes, the next free index, and the index of each entry already added
	public ByteArrayOutputStream m_pool = new ByteArrayOutputStream();
	/**
	 * Pool indexes start at 1, and long and double entries take two slots, so this is always one
	 * past the last used index, which is the value the class file stores as its pool count.
	 */
	public int m_poolCount = 1;
	/**
	 * Keys carry a one-letter tag prefix ("U", "C", "S", "I" and so on), so a string constant and
	 * a class of the same text get separate entries.
	 */
	public HashMap m_poolMap = new HashMap();
	// the class-file part being written by fields and methods
	public ByteArrayOutputStream m_body = new ByteArrayOutputStream();

	public TypeBuilder()
	{
	}

	/**
	 * The hidden type that holds a module's global members.
	 */
	public TypeBuilder(ModuleBuilder module)
	{
		// The flags must be set before Init, which reads m_isHiddenGlobalType to leave the parent
		// null instead of System.Object.
		m_module = module;
		m_isHiddenGlobalType = true;
		m_isHiddenType = true;
		m_iAttr = new TypeAttributes(1L);
		Init("<Module>", null, null);
	}

	public TypeBuilder(String name, TypeAttributes attr, Type parent, Type[] interfaces, Module module, PackingSize iPackingSize, TypeBuilder enclosingType)
	{
		m_module = (ModuleBuilder) module;
		m_iAttr = attr;
		m_typeInterfaces = interfaces;
		Init(name, parent, enclosingType);
	}

	public TypeBuilder(String name, TypeAttributes attr, Type parent, Module module, PackingSize iPackingSize, int iTypeSize, TypeBuilder enclosingType)
	{
		m_module = (ModuleBuilder) module;
		m_iAttr = attr;
		Init(name, parent, enclosingType);
	}

	/**
	 * m_module and m_iAttr must already be set, because this reads the module's metadata and the
	 * attributes. For "A.B.C" the Name becomes "C" and the Namespace "A.B"; a nested type gets no
	 * namespace.
	 */
	void Init(String name, Type parent, TypeBuilder enclosingType)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		m_DeclaringType = enclosingType;
		declaringType = enclosingType;
		int dot = name.lastIndexOf('.');
		set_Name(dot < 0 ? name : name.substring(dot + 1));
		if (enclosingType == null)
			set_Namespace(dot < 0 ? null : name.substring(0, dot));
		attributes = m_iAttr;
		m_typeParent = parent;
		// Interfaces and the hidden global type keep a null parent; every other type defaults to
		// System.Object.
		if (parent == null && !get_IsInterface() && !m_isHiddenGlobalType)
			m_typeParent = Type.GetType("System.Object,mscorlib", null);
		assembly = m_module.get_Assembly();
		m_javaName = get_FullName().replace('+', '$');
		typeToken = m_module.moduleInfo.DefineType(get_FullName());
		// an enum gets its constructor and static initializer at once: EnumBuilder reads both
		if (get_IsEnum())
		{
			DefineDefaultConstructor(new MethodAttributes(6L));
			DefineTypeInitializer();
		}
	}

	// ---- constant pool ----

	int AddEntry(String key, int tag, byte[] data, int slots)
	{
		// A repeated key returns its earlier index without writing anything, so callers may ask
		// for the same entry as often as they like.
		Integer old = (Integer) m_poolMap.get(key);
		if (old != null)
			return old.intValue();
		int index = m_poolCount;
		m_pool.write(tag);
		m_pool.write(data, 0, data.length);
		m_poolCount += slots;
		m_poolMap.put(key, new Integer(index));
		return index;
	}

	/**
	 * Big-endian low bytes of value: Bytes(0x1234, 2) gives {0x12, 0x34}, and any higher bytes are
	 * dropped.
	 */
	static byte[] Bytes(long value, int size)
	{
		byte[] b = new byte[size];
		for (int i = size - 1; i >= 0; i--, value >>= 8)
			b[i] = (byte) value;
		return b;
	}

	/**
	 * Two big-endian u2 values, as the class format uses for NameAndType and member references.
	 */
	static byte[] Pair(int a, int b)
	{
		return new byte[] { (byte) (a >> 8), (byte) a, (byte) (b >> 8), (byte) b };
	}

	public int AddUtf8(String str)
	{
		try
		{
			java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
			// writeUTF emits a two-byte length followed by modified UTF-8, which is exactly the
			// Utf8 entry body after its tag. An encoding longer than 65535 bytes throws an
			// IOException, which is rethrown below.
			new java.io.DataOutputStream(bo).writeUTF(str);
			return AddEntry("U" + str, 1, bo.toByteArray(), 1);
		}
		catch (java.io.IOException e)
		{
			throw new InvalidOperationException(e.toString());
		}
	}

	/** A class given by its Java name, dots or slashes; array names keep their descriptor form. */
	public int AddClass(String name)
	{
		// The name entry is added first, so "java.lang.Object" becomes "java/lang/Object"; an
		// array name such as "[Ljava.lang.String;" becomes "[Ljava/lang/String;".
		int n = AddUtf8(name.replace('.', '/'));
		return AddEntry("C" + name.replace('.', '/'), 7, Bytes(n, 2), 1);
	}

	public int AddString(String str)
	{
		int n = AddUtf8(str);
		return AddEntry("S" + str, 8, Bytes(n, 2), 1);
	}

	public int AddInt32(int value)
	{
		return AddEntry("I" + value, 3, Bytes(value, 4), 1);
	}

	public int AddInt64(long value)
	{
		return AddEntry("J" + value, 5, Bytes(value, 8), 2);
	}

	public int AddSingle(float value)
	{
		// Floats and doubles are keyed by their bit patterns, so 0.0 and -0.0 get separate entries
		// while all NaNs share one.
		return AddEntry("F" + Float.floatToIntBits(value), 4, Bytes(Float.floatToIntBits(value), 4), 1);
	}

	public int AddDouble(double value)
	{
		return AddEntry("D" + Double.doubleToLongBits(value), 6, Bytes(Double.doubleToLongBits(value), 8), 2);
	}

	int AddNameAndType(String name, String sig)
	{
		// The two Utf8 entries are added before the NameAndType entry that points to them, so they
		// always get lower indexes.
		return AddEntry("N" + name + ":" + sig, 12, Pair(AddUtf8(name), AddUtf8(sig)), 1);
	}

	public int AddField(String className, String name, String sig)
	{
		int c = AddClass(className);
		// The class entry comes first, then the NameAndType entry, and the Fieldref pairs their
		// two indexes.
		return AddEntry("f" + className + "." + name + ":" + sig, 9, Pair(c, AddNameAndType(name, sig)), 1);
	}

	public int AddMethod(String className, String name, String sig)
	{
		// nothing calls a static initializer, and the class-file format admits no reference to it
		if ("<clinit>".equals(name))
			return 0;
		int c = AddClass(className);
		return AddEntry("m" + className + "." + name + ":" + sig, 10, Pair(c, AddNameAndType(name, sig)), 1);
	}

	public int AddInterfaceMethod(String className, String name, String sig)
	{
		int c = AddClass(className);
		return AddEntry("i" + className + "." + name + ":" + sig, 11, Pair(c, AddNameAndType(name, sig)), 1);
	}

	// ---- class-file body ----

	public void WriteShort(int value)
	{
		// ByteArrayOutputStream keeps only the low 8 bits of each write, so this stores the low 16
		// bits big-endian.
		m_body.write(value >> 8);
		m_body.write(value);
	}

	public void WriteInt(int value)
	{
		m_body.write(value >> 24);
		m_body.write(value >> 16);
		m_body.write(value >> 8);
		m_body.write(value);
	}

	public void WriteBytes(byte[] data, int length)
	{
		m_body.write(data, 0, length);
	}

	// ---- names and signatures ----

	/** The Java class name (dotted) that stands for t. */
	public static String getTypeName(Type t)
	{
		// Builders give their Java name. Arrays and pointers (but not by-refs) give their
		// descriptor in dotted form, such as "[Ljava.lang.String;", which matches what
		// Class.getName returns for arrays.
		if (t instanceof TypeBuilder)
			return ((TypeBuilder) t).m_javaName;
		if (t instanceof EnumBuilder)
			return ((EnumBuilder) t).m_typeBuilder.m_javaName;
		if (t.get_HasElementType() && !t.get_IsByRef())
			return getSignature(t).replace('/', '.');
		return t.get_JavaClass().getName();
	}

	/** The JVM descriptor of t; a by-ref type takes its element's descriptor. */
	public static String getSignature(Type t)
	{
		// A null type stands for a void return.
		if (t == null)
			return "V";
		if (t instanceof TypeBuilder || t instanceof EnumBuilder)
			return "L" + getTypeName(t).replace('.', '/') + ";";
		if (t.get_IsByRef())
			return getSignature(t.GetElementType());
		// Only one array level over a builder is handled here; every other type is described
		// through its Java class.
		if (t.get_IsArray() && (t.GetElementType() instanceof TypeBuilder || t.GetElementType() instanceof EnumBuilder))
			return "[" + getSignature(t.GetElementType());
		return getSignature(t.get_JavaClass());
	}

	public static String getSignature(Class c)
	{
		if (c == null || c == void.class)
			return "V";
		if (c.isArray())
			return c.getName().replace('.', '/');
		if (c.isPrimitive())
		{
			if (c == boolean.class) return "Z";
			if (c == byte.class) return "B";
			if (c == char.class) return "C";
			if (c == short.class) return "S";
			if (c == int.class) return "I";
			if (c == long.class) return "J";
			if (c == float.class) return "F";
			return "D";
		}
		return "L" + c.getName().replace('.', '/') + ";";
	}

	/**
	 * For example, parameters (int, String) with a void return give "(ILjava/lang/String;)V".
	 */
	static String getSignature(Class[] params, Class ret)
	{
		StringBuffer sb = new StringBuffer("(");
		for (int i = 0; i < params.length; i++)
			sb.append(getSignature(params[i]));
		return sb.append(')').append(getSignature(ret)).toString();
	}

	/** Two types are equal when they are the same object or one is the other's created type. */
	public static boolean IsTypeEqual(Type t1, Type t2)
	{
		// Two distinct builders that are not yet created both have a null m_runtimeType, so they
		// compare unequal. A builder compares equal to its own created type.
		if (t1 == t2)
			return true;
		Type r1 = t1 instanceof TypeBuilder ? ((TypeBuilder) t1).m_runtimeType : t1;
		Type r2 = t2 instanceof TypeBuilder ? ((TypeBuilder) t2).m_runtimeType : t2;
		return r1 != null && r1 == r2;
	}

	// ---- tokens ----

	public int GetTypeToken(Type t)
	{
		// Returns a constant-pool Class index, not the metadata token held in typeToken.
		return AddClass(getTypeName(t));
	}

	public TypeToken get_TypeToken()
	{
		return new TypeToken(typeToken);
	}

	public int GetMethodToken(MethodInfo meth)
	{
		// Builder methods answer with their own token; any other method gets a Methodref, or an
		// InterfaceMethodref when declared on an interface, built from its Java reflection
		// signature.
		if (meth instanceof MethodBuilder)
			return ((MethodBuilder) meth).m_mdMethod.get_Token();
		java.lang.reflect.Method m = meth.get_Method();
		String sig = getSignature(m.getParameterTypes(), m.getReturnType());
		if (m.getDeclaringClass().isInterface())
			return AddInterfaceMethod(m.getDeclaringClass().getName(), m.getName(), sig);
		return AddMethod(m.getDeclaringClass().getName(), m.getName(), sig);
	}

	public int GetConstructorToken(ConstructorInfo con)
	{
		if (con instanceof ConstructorBuilder)
			return ((ConstructorBuilder) con).m_methodBuilder.m_mdMethod.get_Token();
		java.lang.reflect.Constructor c = con.get_Constructor();
		return AddMethod(c.getDeclaringClass().getName(), "<init>", getSignature(c.getParameterTypes(), void.class));
	}

	public int GetFieldToken(FieldInfo field)
	{
		if (field instanceof FieldBuilder)
			return ((FieldBuilder) field).m_tkField.m_fieldTok;
		// A field not defined here is referenced by its declaring type's Java name and its type's
		// descriptor.
		return AddField(getTypeName(field.get_DeclaringType()), field.get_Name(), getSignature(field.get_FieldType()));
	}

	// ---- members ----

	public void ThrowIfCreated()
	{
		if (m_hasBeenCreated)
			throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_TypeHasBeenCreated"));
	}

	public FieldBuilder DefineField(String fieldName, Type type, FieldAttributes attributes)
	{
		ThrowIfCreated();
		// Adding to m_listFields is what makes CreateType emit the field; the signature below is
		// only for the module's metadata row.
		FieldBuilder fb = new FieldBuilder(this, fieldName, type, attributes);
		m_listFields.add(fb);
		SignatureHelper sh = SignatureHelper.GetFieldSigHelper(m_module);
		sh.AddArgument(type);
		sh.Done();
		InternalDefineField(fieldName, sh.m_signature, sh.m_currSig, (int) attributes.value__);
		return fb;
	}

	public void InternalDefineField(String name, byte[] sig, int siglen, int attr)
	{
		m_module.moduleInfo.DefineField(typeToken, attr, name, sig, siglen);
	}

	public int InternalDefineMethod(String name, byte[] sig, int siglen, int attr)
	{
		return m_module.moduleInfo.DefineMethod(typeToken, name, sig, siglen, attr);
	}

	public MethodBuilder DefineMethod(String name, MethodAttributes attributes, Type returnType, Type[] parameterTypes)
	{
		return DefineMethod(name, attributes, CallingConventions.Standard, returnType, parameterTypes);
	}

	public MethodBuilder DefineMethod(String name, MethodAttributes attributes, CallingConventions callingConvention, Type returnType, Type[] parameterTypes)
	{
		ThrowIfCreated();
		MethodBuilder mb = new MethodBuilder(name, attributes, callingConvention, returnType, parameterTypes, m_module, this, false);
		m_listMethods.add(mb);
		SignatureHelper sh = mb.m_signature;
		// The signature must be finished before its bytes and length are read for the metadata
		// row.
		sh.Done();
		mb.methodToken = InternalDefineMethod(name, sh.m_signature, sh.m_currSig, (int) attributes.value__);
		return mb;
	}

	/** An event row of this type; the EventBuilder sets its add, remove and raise methods. */
	public EventBuilder DefineEvent(String name, EventAttributes attributes, Type eventtype)
	{
		ThrowIfCreated();
		EventBuilder eb = new EventBuilder(m_module, name, attributes, eventtype, this);
		// The event row is stored in the module's metadata only; the type itself keeps no list of
		// events.
		eb.m_evToken = m_module.moduleInfo.DefineEvent(typeToken, (int) attributes.value__, name, m_module.InternalGetTypeToken(eventtype));
		return eb;
	}

	public ConstructorBuilder DefineConstructor(MethodAttributes attributes, CallingConventions callingConvention, Type[] parameterTypes)
	{
		ThrowIfCreated();
		return new ConstructorBuilder(".ctor", attributes, callingConvention, parameterTypes, m_module, this);
	}

	/**
	 * A constructor without parameters whose body calls the parent's one.
	 */
	public ConstructorBuilder DefineDefaultConstructor(MethodAttributes attributes)
	{
		ConstructorBuilder cb = DefineConstructor(attributes, CallingConventions.Standard, null);
		ILGenerator il = cb.GetILGenerator();
		// Loads this and calls the parent's no-argument <init> through invokespecial (opcode 183).
		// A null parent, as in the hidden global type, falls back to java.lang.Object.
		il.Emit(OpCodes.Ldarg_0);
		il.SkipType(1);
		il.WriteToken(183, AddMethod(m_typeParent == null ? "java.lang.Object" : getTypeName(m_typeParent), "<init>", "()V"), -1);
		il.Emit(OpCodes.Ret);
		return cb;
	}

	public ConstructorBuilder DefineTypeInitializer()
	{
		ThrowIfCreated();
		return new ConstructorBuilder(".cctor", new MethodAttributes(0x1810L), CallingConventions.Standard, null, m_module, this);
	}

	/** The method of this type with the name and parameter types of mb, or null. */
	public MethodInfo HasDefineMethod(MethodBuilder mb)
	{
		// Skips mb itself and returns the first other method with the same name and parameter
		// count. Parameters match by IsTypeEqual or by full name, and a null parameter array
		// counts as empty.
		for (int i = 0; i < m_listMethods.size(); i++)
		{
			MethodBuilder m = (MethodBuilder) m_listMethods.get(i);
			if (m == mb || !m.m_strName.equals(mb.m_strName))
				continue;
			Type[] p1 = m.m_parameterTypes, p2 = mb.m_parameterTypes;
			int n1 = p1 == null ? 0 : p1.length, n2 = p2 == null ? 0 : p2.length;
			boolean same = n1 == n2;
			for (int j = 0; same && j < n1; j++)
				same = IsTypeEqual(p1[j], p2[j]) || p1[j].get_FullName().equals(p2[j].get_FullName());
			if (same)
				return m;
		}
		return null;
	}

	/** Records the value of an enum literal; it stays with the builder. */
	public void SetConstantValue(int fieldToken, Object value)
	{
		// Setting the same field twice replaces the value but keeps its first position in the
		// insertion order.
		m_constantValues.put(new Integer(fieldToken), value);
	}

	/** The constant-pool index of a field's constant value. */
	public int SetConstantValue(Type type, Object value)
	{
		// Boolean and Character are not Numbers, so they need their own cases. Long, Float and
		// Double are checked before Number so they keep their width; a Short 5, for instance,
		// falls to Number and becomes the Integer entry 5.
		if (value instanceof String || value instanceof system.string)
			return AddString(value.toString());
		if (value instanceof Long)
			return AddInt64(((Long) value).longValue());
		if (value instanceof Float)
			return AddSingle(((Float) value).floatValue());
		if (value instanceof Double)
			return AddDouble(((Double) value).doubleValue());
		if (value instanceof Boolean)
			return AddInt32(((Boolean) value).booleanValue() ? 1 : 0);
		if (value instanceof Character)
			return AddInt32(((Character) value).charValue());
		if (value instanceof Number)
			return AddInt32(((Number) value).intValue());
		if (value instanceof system.Enum)
			return AddInt32((int) ((system.Enum) value).value__);
		throw new system.ArgumentException(environment.GetResourceString("Argument_ConstantDoesntMatch"));
	}

	// ---- creation ----

	public Type CreateType()
	{
		// Calling again returns the same runtime type without rebuilding anything.
		if (m_hasBeenCreated)
			return m_runtimeType;
		// A class with no <init> gets a default constructor, which must exist before the methods
		// are emitted below.
		if (!m_hasDefaultCtor && !get_IsInterface() && !m_isHiddenGlobalType && !HasConstructor())
			DefineDefaultConstructor(new MethodAttributes(6L));
		// The literal code must be generated before the initializer's method entry is written into
		// the body.
		if (get_IsEnum())
			EmitEnumLiterals();
		int thisIndex = AddClass(m_javaName);
		// An interface parent cannot be a superclass, so the superclass falls back to
		// java.lang.Object.
		int superIndex = AddClass(m_typeParent == null || m_typeParent.get_IsInterface() ? "java.lang.Object" : getTypeName(m_typeParent));
		ArrayList ifaces = new ArrayList();
		for (int i = 0; m_typeInterfaces != null && i < m_typeInterfaces.length; i++)
			ifaces.add(new Integer(AddClass(getTypeName(m_typeInterfaces[i]))));
		// the assembly name that Type.GetType(Class) reads
		int anName = AddUtf8("AN_iNET");
		int anSig = AddUtf8("Ljava/lang/String;");
		int anValue = AddString(m_module.get_Assembly().get_Name());
		// Names the attribute that gives the extra AN_iNET field its value.
		int constantValue = AddUtf8("ConstantValue");

		// The field count is one higher than m_listFields because of the extra field written after
		// them.
		m_body.reset();
		WriteShort(m_listFields.size() + 1);
		for (int i = 0; i < m_listFields.size(); i++)
			((FieldBuilder) m_listFields.get(i)).EmitField();
		// 0x19 is public static final. The field has one attribute, a ConstantValue of length 2
		// that holds the index of the string entry.
		WriteShort(0x19);
		WriteShort(anName);
		WriteShort(anSig);
		WriteShort(1);
		WriteShort(constantValue);
		WriteInt(2);
		WriteShort(anValue);
		WriteShort(m_listMethods.size());
		for (int i = 0; i < m_listMethods.size(); i++)
			((MethodBuilder) m_listMethods.get(i)).EmitMethod();
		// The class itself has no attributes.
		WriteShort(0);

		ByteArrayOutputStream cls = new ByteArrayOutputStream();
		// The magic number, then minor version 0 and major version 49.
		byte[] head = { (byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE, 0, 0, 0, 49 };
		cls.write(head, 0, head.length);
		// The pool is written only now, after the body, because emitting fields and methods may
		// have added entries.
		cls.write(m_poolCount >> 8);
		cls.write(m_poolCount);
		byte[] pool = m_pool.toByteArray();
		cls.write(pool, 0, pool.length);
		// ACC_PUBLIC | ACC_SUPER, or ACC_INTERFACE | ACC_ABSTRACT; ACC_ABSTRACT for 0x80
		int access = get_IsInterface() ? 0x601 : 0x21;
		if ((m_iAttr.value__ & 0x80) != 0)
			access |= 0x400;
		// access_flags with this_class, then super_class with the interface count, each written as
		// two u2 values.
		byte[] b = Pair(access, thisIndex);
		cls.write(b, 0, 4);
		b = Pair(superIndex, ifaces.size());
		cls.write(b, 0, 4);
		for (int i = 0; i < ifaces.size(); i++)
			cls.write(Bytes(((Integer) ifaces.get(i)).intValue(), 2), 0, 2);
		byte[] body = m_body.toByteArray();
		cls.write(body, 0, body.length);
		m_classBytes = cls.toByteArray();

		Class c = loader.Define(m_javaName, m_classBytes);
		// The type is marked created only after the class loads, so a failed Define leaves the
		// builder still open.
		m_hasBeenCreated = true;
		m_module.moduleInfo.CreateType(this);
		// The assembly's own lookup is preferred, and the loaded Java class is the fallback.
		m_runtimeType = m_module.get_Assembly().GetType(get_FullName());
		if (m_runtimeType == null)
			m_runtimeType = Type.GetType(c);
		return m_runtimeType;
	}

	/**
	 * The static initializer of an enum sets each literal field to a new instance holding its
	 * value in value__.
	 */
	void EmitEnumLiterals()
	{
		// Each literal runs new, dup, invokespecial <init>, dup, ldc2_w, putfield value__ and
		// putstatic into the literal's field. The stack deltas +1, +1, -1, +1, +2, -3 and -1 sum
		// to 0, so every iteration leaves the stack as it found it.
		ILGenerator il = ((MethodBuilder) m_listMethods.get(1)).GetILGenerator();
		java.util.Iterator it = m_constantValues.entrySet().iterator();
		while (it.hasNext())
		{
			java.util.Map.Entry e = (java.util.Map.Entry) it.next();
			Object v = e.getValue();
			// A value that is neither a Number nor a system.Enum must implement IConvertible, or
			// the cast fails.
			long value = v instanceof Number ? ((Number) v).longValue()
					: v instanceof system.Enum ? ((system.Enum) v).value__ : ((system.IConvertible) v).ToInt64_IConvertible(null);
			il.WriteToken(187, AddClass(m_javaName), 1);
			il.WriteOp(89, 1);
			il.WriteToken(183, AddMethod(m_javaName, "<init>", "()V"), -1);
			il.WriteOp(89, 1);
			il.WriteToken(20, AddInt64(value), 2);
			il.WriteToken(181, AddField("system.Enum", "value__", "J"), -3);
			il.WriteToken(179, ((Integer) e.getKey()).intValue(), -1);
		}
		il.Emit(OpCodes.Ret);
	}

	boolean HasConstructor()
	{
		// Looks for the Java constructor name, so a constructor defined through DefineConstructor
		// is found here.
		for (int i = 0; i < m_listMethods.size(); i++)
			if ("<init>".equals(((MethodBuilder) m_listMethods.get(i)).m_javaName))
				return true;
		return false;
	}

	/**
	 * Writes the class file into the directory of fileName, in the folders of its package.
	 */
	public void Save(String fileName)
	{
		if (m_classBytes == null)
			return;
		try
		{
			// With fileName "out/app.md" and Java name "a.b.C", the class goes to
			// "out/a/b/C.class", and the package folders are created as needed.
			File dir = new File(fileName).getAbsoluteFile().getParentFile();
			File f = new File(dir, m_javaName.replace('.', File.separatorChar) + ".class");
			f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			out.write(m_classBytes);
			out.close();
		}
		catch (java.io.IOException e)
		{
			throw new InvalidOperationException(e.toString());
		}
	}

	public void SetCustomAttribute(CustomAttributeBuilder customBuilder)
	{
	}

	public void SetCustomAttribute_U1(system.Reflection.ConstructorInfo con, byte[] binaryAttribute)
	{
	}

	// ---- Type ----

	public Type get_BaseType()
	{
		return m_typeParent;
	}

	public Module get_Module()
	{
		return m_module;
	}

	public TypeAttributes GetAttributeFlagsImpl()
	{
		return m_iAttr;
	}

	public boolean get_IsEnum()
	{
		// Only a direct System.Enum parent counts as an enum.
		return m_typeParent != null && "System.Enum".equals(m_typeParent.get_FullName());
	}

	public Type get_DeclaringType()
	{
		return m_DeclaringType;
	}

	public Type get_ReflectedType()
	{
		return m_DeclaringType;
	}

	public Class get_Class()
	{
		// Null before CreateType; afterwards it is the runtime type's class.
		return m_hasBeenCreated ? m_runtimeType.get_Class() : null;
	}

	Type Created()
	{
		// Every member query below works only on the created type and throws NotSupportedException
		// before it exists.
		if (!m_hasBeenCreated)
			throw new NotSupportedException(environment.GetResourceString("NotSupported_TypeNotYetCreated"));
		return m_runtimeType;
	}

	public MethodInfo[] GetMethods(BindingFlags bindingAttr)
	{
		return Created().GetMethods(bindingAttr);
	}

	public FieldInfo[] GetFields(BindingFlags bindingAttr)
	{
		return Created().GetFields(bindingAttr);
	}

	public ConstructorInfo[] GetConstructors(BindingFlags bindingAttr)
	{
		return Created().GetConstructors(bindingAttr);
	}

	public PropertyInfo[] GetProperties(BindingFlags bindingAttr)
	{
		return Created().GetProperties(bindingAttr);
	}

	public EventInfo[] GetEvents(BindingFlags bindingAttr)
	{
		return Created().GetEvents(bindingAttr);
	}

	public MemberInfo[] GetMembers(BindingFlags bindingAttr)
	{
		return Created().GetMembers(bindingAttr);
	}

	public Type[] GetInterfaces()
	{
		// Returns a new array of the interfaces passed at definition, or an empty one; inherited
		// interfaces are not included.
		ArrayList l = new ArrayList();
		for (int i = 0; m_typeInterfaces != null && i < m_typeInterfaces.length; i++)
			l.add(m_typeInterfaces[i]);
		return (Type[]) l.toArray(new Type[l.size()]);
	}

	public String ToString()
	{
		return get_FullName();
	}
}
