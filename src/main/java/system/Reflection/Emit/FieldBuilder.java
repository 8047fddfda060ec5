/*
 * Describes one field of a type being built and writes it as a class-file field entry. The
 * constructor validates the name and type, registers the name and descriptor through the owning
 * TypeBuilder and keeps the returned field number as its token. SetConstant can attach a constant,
 * and EmitField serializes flags, indices and an optional ConstantValue attribute. An index of -1
 * means not registered, which EmitField and SetConstant test. Value access, handle and
 * custom-attribute queries throw NotSupportedException.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.NotSupportedException;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldAttributes;
import system.Reflection.FieldInfo;
import system.RuntimeFieldHandle;
import system.Type;
import system.environment;

public final class FieldBuilder extends FieldInfo implements Constants
{

    /**
     * All indices start at -1, so an unregistered field is skipped by EmitField.
     */
    public FieldBuilder()
	{
	    m_constantNameIndex = -1;
	    m_nameIndex = -1;
	    m_valueIndex = -1;
	}

    public FieldBuilder(TypeBuilder typeBuilder, String fieldName, Type type, FieldAttributes attributes)
	{
	    m_constantNameIndex = -1;
	    m_nameIndex = -1;
	    m_valueIndex = -1;
		if(fieldName == null)
			throw new ArgumentNullException("fieldName");
		if(fieldName.length() == 0)
			throw new ArgumentException(environment.GetResourceString("Argument_EmptyName"), "fieldName");
		if(fieldName.charAt(0) == '\0')
			throw new ArgumentException(environment.GetResourceString("Argument_IllegalName"), "fieldName");
		if(type == null)
			throw new ArgumentNullException("type");
		if(type.get_FullName().equals("System.Void"))
			throw new ArgumentException(environment.GetResourceString("Argument_BadFieldType"));
		m_fieldName = fieldName;
		m_typeBuilder = typeBuilder;
		m_fieldType = type;
		m_Attributes = attributes;
		// The value__ field of a type whose parent is named Enum is left out of the output: its
		// indices stay -1 and no token is made, so GetToken returns null for it.
		if(typeBuilder.m_typeParent != null && typeBuilder.m_typeParent.get_Name().equals("Enum") && fieldName.equals("value__"))
		{
			return;
		} else
		{
			m_nameIndex = typeBuilder.AddUtf8(fieldName);
			String sig = TypeBuilder.getSignature(type);
			m_typeIndex = typeBuilder.AddUtf8(sig);
			// AddField gets the owner's Java name, the field name and the descriptor; its result
			// becomes the token value.
			int ft = typeBuilder.AddField(typeBuilder.m_javaName, fieldName, sig);
			m_tkField = new FieldToken(ft);
		    return;
		}
	}

    public Type get_DeclaringType()
	{
		if(!m_typeBuilder.m_isHiddenGlobalType)
			return m_typeBuilder;
		else
			return null;
	}

    public Type get_ReflectedType()
	{
		if(!m_typeBuilder.m_isHiddenGlobalType)
			return m_typeBuilder;
		else
			return null;
	}

    public RuntimeFieldHandle get_FieldHandle()
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public Type get_FieldType()
	{
		return m_fieldType;
	}

	public FieldAttributes get_Attributes()
	{
		return m_Attributes;
	}

	public String get_Name()
	{
		return m_fieldName;
	}

    public Object GetValue(Object obj)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public void SetValue(Object obj, Object val, BindingFlags invokeAttr, Binder binder, CultureInfo culture)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public Object[] GetCustomAttributes(boolean inherit)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public Object[] GetCustomAttributes(Type attributeType, boolean inherit)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public boolean IsDefined(Type attributeType, boolean inherit)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_DynamicModule"));
	}

    public void SetConstant(Object defaultValue)
	{
		// Only allowed before the owning type is created.
		m_typeBuilder.ThrowIfCreated();
		// A field typed as the enum being built stores its value against the field token; any
		// other field gets a value index for EmitField, and the ConstantValue name is added only
		// on the first call.
		if(m_typeBuilder.get_IsEnum() && m_fieldType == m_typeBuilder)
		{
			m_typeBuilder.SetConstantValue(m_tkField.m_fieldTok, defaultValue);
			return;
		} else
		{
			m_valueIndex = m_typeBuilder.SetConstantValue(m_fieldType, defaultValue);
			if(m_constantNameIndex == -1)
				m_constantNameIndex = m_typeBuilder.AddUtf8("ConstantValue");
		    return;
		}
	}

    public void SetCustomAttribute(CustomAttributeBuilder customBuilder)
	{
	}

    public void SetCustomAttribute_U1(ConstructorInfo con, byte binaryAttribute[])
	{
	}

    public FieldToken GetToken()
	{
		return m_tkField;
	}

	public TypeBuilder GetTypeBuilder()
	{
		return m_typeBuilder;
	}

    void EmitField()
	{
		// the hidden enum value field is not written
		if(m_nameIndex == -1)
			return;
		// Flags start as public (1); attribute bit 16 is read as static and adds 8, and static
		// fields of an interface also get final (0x10), so such a field is written as 0x19.
		int attr = 1; // public
		if((((system.Enum) m_Attributes).value__ & 16) != 0)
		{
			attr |= 8; // static
			if(m_typeBuilder.get_IsInterface())
				attr |= 0x10; // final
		}
		TypeBuilder tb = m_typeBuilder;
		tb.WriteShort(attr);
		tb.WriteShort(m_nameIndex);
		tb.WriteShort(m_typeIndex);
		// Then the attribute count: 0 without a constant, else 1 followed by the name index,
		// length 2 and the value index.
		if(m_valueIndex == -1)
		{
			tb.WriteShort(0);
		} else
		{
			tb.WriteShort(1);
			tb.WriteShort(m_constantNameIndex);
			tb.WriteInt(2);
			tb.WriteShort(m_valueIndex);
		}
	}

	public static final String AN_iNET = "mscorlib";
    public FieldAttributes m_Attributes;
    public Type m_fieldType;
    public String m_fieldName;
    public TypeBuilder m_typeBuilder;
    public FieldToken m_tkField;
	public int m_nameIndex;
	public int m_typeIndex;
	public int m_constantNameIndex;
	public int m_valueIndex;
}
