/*
 * Keeps the list of locals for one method and assigns each its slot number. m_maxLocals is the
 * next free slot: each Add call builds a LocalBuilder at that slot and advances it by the local's
 * size. EmitLocalSymInfo writes all of them as one LocalVariableTable attribute.
 */
package system.Reflection.Emit;

import java.util.ArrayList;

import system.Objectpeer;
import system.Type;

public class LocalSymInfo extends Objectpeer
{

    public LocalSymInfo(MethodBuilder mb)
	{
	    m_localTableIndex = -1;
	    m_locals = new ArrayList();
	    // The attribute name is registered only when a method builder is given; otherwise the
	    // index stays -1.
	    if(mb != null)
		{
			this.mb = mb;
			m_localTableIndex = mb.m_containingType.AddUtf8("LocalVariableTable");
		}
	}

    public LocalBuilder AddLocalSymInfo(int index, String name, Type t)
	{
	    // The slot number is appended to the name, so a local named x at slot 3 is recorded as x3
	    // and names stay distinct.
	    LocalBuilder lb = new LocalBuilder(index, String.valueOf(String.valueOf(name)).concat(String.valueOf(String.valueOf(m_maxLocals))), m_maxLocals, t, mb);
	    m_locals.add(lb);
	    lb.m_intType = ILGenerator.getIntType(t);
	    m_maxLocals += ILGenerator.getTypeSize(lb.m_intType);
	    return lb;
	}

    public LocalBuilder AddPtrLocalSymInfo(String name)
	{
	    LocalBuilder lb = new LocalBuilder(String.valueOf(String.valueOf(name)).concat(String.valueOf(String.valueOf(m_maxLocals))), m_maxLocals, mb);
	    m_locals.add(lb);
	    // Pointer locals get type code 11 and take exactly one slot.
	    lb.m_intType = 11;
	    m_maxLocals++;
	    return lb;
	}

    public LocalBuilder AddPtrLocalSymInfo()
	{
	    LocalBuilder lb = new LocalBuilder((new StringBuilder().append("__temp")).append(String.valueOf(String.valueOf(m_maxLocals))).toString(), m_maxLocals, mb);
	    m_locals.add(lb);
	    lb.m_intType = 11;
	    m_maxLocals++;
	    return lb;
	}

    public LocalBuilder AddLocalSymInfo(Type localType)
	{
	    LocalBuilder lb = new LocalBuilder(0, (new StringBuilder().append("__temp")).append(String.valueOf(String.valueOf(m_maxLocals))).toString(), m_maxLocals, localType, mb);
	    m_locals.add(lb);
	    lb.m_intType = ILGenerator.getIntType(localType);
	    m_maxLocals += ILGenerator.getTypeSize(lb.m_intType);
	    return lb;
	}

    public LocalBuilder AddLocalSymInfo(String localType, int size)
	{
	    // The caller supplies both the descriptor and the slot count, and no type code is set.
	    LocalBuilder lb = new LocalBuilder((new StringBuilder().append("__temp")).append(String.valueOf(String.valueOf(m_maxLocals))).toString(), m_maxLocals, localType, mb);
	    m_locals.add(lb);
	    m_maxLocals += size;
	    return lb;
	}

    public LocalBuilder GetLocal(int index)
	{
	    return (LocalBuilder)m_locals.get(index);
	}

    public void AddUsingNamespace(String strNamespace)
	{
	}

    public void EnsureCapacityNamespace()
	{
	}

    void EmitLocalSymInfo()
	{
		int count = m_locals.size();
		TypeBuilder tb = mb.m_containingType;
		tb.WriteShort(m_localTableIndex);
		// Length counts the 2-byte entry count plus 10 bytes per entry, so 3 locals give 32.
		tb.WriteInt(count * 10 + 2);
		tb.WriteShort(count);
		for(int i = 0; i < count; i++)
	            ((LocalBuilder)m_locals.get(i)).EmitLocal();

	}

    public int m_localTableIndex;
    public ArrayList m_locals;
	public int m_maxLocals;
	public MethodBuilder mb;
	public static final String AN_iNET = "mscorlib";

}
