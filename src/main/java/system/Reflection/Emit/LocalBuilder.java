/*
 * Holds one local variable of a method under construction and writes its debug-table entry. Each
 * constructor registers the name and type descriptor through the containing TypeBuilder's AddUtf8
 * and keeps the returned indices plus the slot number. EmitLocal later writes them as a five-short
 * LocalVariableTable entry.
 */
package system.Reflection.Emit;

import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.environment;

public final class LocalBuilder extends Objectpeer
{

    public LocalBuilder()
	{
	    m_start = 0;
	    m_end = 0;
	}
 
    public LocalBuilder(int localIndex, String name, int globalIndex, Type localType, MethodBuilder methodBuilder)
	{
	    m_start = 0;
	    m_end = 0;
	    TypeBuilder tb = methodBuilder.m_containingType;
	    m_localIndex = localIndex;
	    m_localType = localType;
	    m_methodBuilder = methodBuilder;
	    m_nameIndex = tb.AddUtf8(name);
	    m_globalIndex = globalIndex;
	    m_typeIndex = tb.AddUtf8(TypeBuilder.getSignature(localType));
	    String str = localType.get_Name();
	    // Only locals whose type name is System.Byte or System.UInt16 are marked unsigned.
	    m_isUnsigned = str.equals("System.Byte") || str.equals("System.UInt16");
	}

    public LocalBuilder(String name, int globalIndex, MethodBuilder methodBuilder)
	{
	    m_start = 0;
	    m_end = 0;
	    TypeBuilder tb = methodBuilder.m_containingType;
	    m_methodBuilder = methodBuilder;
	    m_nameIndex = tb.AddUtf8(name);
	    m_globalIndex = globalIndex;
	    // By-reference locals always get the utils/ByrefPtr descriptor and no Type or local index.
	    m_typeIndex = tb.AddUtf8("Lutils/ByrefPtr;");
	}

    public LocalBuilder(String name, int globalIndex, String typesig, MethodBuilder methodBuilder)
	{
	    m_start = 0;
	    m_end = 0;
	    TypeBuilder tb = methodBuilder.m_containingType;
	    m_methodBuilder = methodBuilder;
	    m_nameIndex = tb.AddUtf8(name);
	    m_globalIndex = globalIndex;
	    m_typeIndex = tb.AddUtf8(typesig);
	}

    void EmitLocal()
	{
		TypeBuilder tb = m_methodBuilder.m_containingType;
		tb.WriteShort(m_start);
		// Length is the whole generated code length when no end was set, else end minus start;
		// every constructor sets both to 0, so by default the entry spans the full method body.
		tb.WriteShort(m_end == 0 ? m_methodBuilder.m_ilGenerator.m_length : m_end - m_start);
		tb.WriteShort(m_nameIndex);
		tb.WriteShort(m_typeIndex);
		tb.WriteShort(m_globalIndex);
	}

    public void SetLocalSymInfo(String name)
	{
	    SetLocalSymInfo(name, 0, 0);
	}

    public void SetLocalSymInfo(String name, int startOffset, int endOffset)
	{
		// Renaming is refused once the containing type is created; otherwise the name is
		// registered again and its new index replaces the old one.
		if(m_methodBuilder.IsTypeCreated())
		{
			throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_TypeHasBeenCreated"));
		} else
		{
			m_nameIndex = m_methodBuilder.m_containingType.AddUtf8(name);
		    return;
		}
	}

   public int GetLocalIndex()
	{
		return m_localIndex;
	}

    public MethodBuilder GetMethodBuilder()
	{
		return m_methodBuilder;
	}

    public Type get_LocalType()
	{
		return m_localType;
	}

	public Type m_localType;
    public int m_localIndex;
    public int m_globalIndex;
    public int m_nameIndex;
    public int m_typeIndex;
    public int m_intType;
    public int m_start;
    public int m_end;
    public MethodBuilder m_methodBuilder;
    public boolean m_isUnsigned;
	public static final String AN_iNET = "mscorlib";

}
