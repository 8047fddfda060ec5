/*
 * Describes a field, method or constructor that emitted code refers to: owner class name, member
 * name, descriptor, static flag, a type code for the value or return type, the parameter count and
 * m_Size, which for methods is the net stack change of the call. Entries come either from
 * descriptor strings, parsed by GetTypeForSig and GetInfo, or from Java reflection objects, for
 * which GetMethodSignature builds the descriptor from Class objects. Fields mark themselves with
 * m_paramLen -1.
 */
package system.Reflection.Emit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import system.Objectpeer;

public class MemberEmitInfo extends Objectpeer implements Constants
{

    public MemberEmitInfo()
	{
	}

    void GetInfo()
	{
	    String sig = m_signature;
	    // Starts at -1 for a receiver unless static; each parameter's size is subtracted and the
	    // return size added unless it is void (code 8).
	    int size = m_isStatic ? 0 : -1;
	    int plen = 0;
	    int i = 1;
	    int type;
	    do
	    {
	        type = GetTypeForSig(sig, i);
	        // at ')' the type read is the return type
	        if(sig.charAt(i) == ')')
	            break;
	        // Code 9 is a reference type, so the scan skips any '[' and then a class name up to its ';' or one primitive character.
	        if(type == 9)
	        {
	            while(sig.charAt(i) == '[')
	                i++;
	            i = sig.charAt(i) == 'L' ? sig.indexOf(';', i) + 1 : i + 1;
	        }
	        else
	            i++;
	        // A class name with no ';' makes indexOf return -1 and i become 0, which also ends the
	        // scan.
	        if(i == sig.length() || i == 0)
	            break;
	        plen++;
	        size -= ILGenerator.getTypeSize(type);
	    } while(true);
	    // Example: for a non-static (I[Ljava/lang/String;)J, the loop counts two parameters,
	    // subtracting the sizes of codes 6 and 9 from -1, then stops at ')' with code 7, whose
	    // size is added back.
	    if(type != 8)
	        size += ILGenerator.getTypeSize(type);
	    m_type = type;
	    m_paramLen = plen;
	    m_Size = size;
	}

    public static MemberEmitInfo GetField(String typename, String fieldname, String sig, boolean isstatic)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = typename;
	    mei.m_memberName = fieldname;
	    mei.m_signature = sig;
	    mei.m_isStatic = isstatic;
	    // A m_paramLen of -1 marks a field; the descriptor's first character gives its type code
	    // and the value's size.
	    mei.m_paramLen = -1;
	    mei.m_type = GetTypeForSig(sig, 0);
	    mei.m_Size = ILGenerator.getTypeSize(mei.m_type);
	    return mei;
	}

    public static MemberEmitInfo GetField(Field f)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = f.getDeclaringClass().getName();
	    mei.m_memberName = f.getName();
	    mei.m_signature = TypeBuilder.getSignature(f.getType());
	    // Modifier bit 8 is static.
	    mei.m_isStatic = (f.getModifiers() & 8) != 0;
	    mei.m_paramLen = -1;
	    mei.m_type = ILGenerator.getIntType(f.getType());
	    mei.m_Size = ILGenerator.getTypeSize(mei.m_type);
	    return mei;
	}

    public static MemberEmitInfo GetField(Class cls, String fieldname, Class fieldtype, boolean isstatic)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = cls.getName();
	    mei.m_memberName = fieldname;
	    mei.m_signature = TypeBuilder.getSignature(fieldtype);
	    mei.m_isStatic = isstatic;
	    mei.m_paramLen = -1;
	    mei.m_type = ILGenerator.getIntType(fieldtype);
	    mei.m_Size = ILGenerator.getTypeSize(mei.m_type);
	    return mei;
	}

    public static MemberEmitInfo GetField(Class cls, String fieldname)
	{
	    try
	    {
	        // getField finds only public fields; any lookup failure is printed and null is
	        // returned.
	        Field f = cls.getField(fieldname);
	        if(f != null)
	            return GetField(f);
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	    return null;
	}

    public static MemberEmitInfo GetMethod(String typename, String methodname, String sig, boolean isstatic)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = typename;
	    mei.m_memberName = methodname;
	    mei.m_signature = sig;
	    mei.m_isStatic = isstatic;
	    mei.GetInfo();
	    return mei;
	}

    public static MemberEmitInfo GetMethod(Method m)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = m.getDeclaringClass().getName();
	    mei.m_memberName = m.getName();
	    mei.m_isStatic = (m.getModifiers() & 8) != 0;
	    mei.GetMethodSignature(m.getParameterTypes(), m.getReturnType(), m.getDeclaringClass().isInterface());
	    return mei;
	}

    public static MemberEmitInfo GetMethod(Class cls, String methodname, Class param[], Class ret, boolean isstatic)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = cls.getName();
	    mei.m_memberName = methodname;
	    mei.m_isStatic = isstatic;
	    mei.GetMethodSignature(param, ret, cls.isInterface());
	    return mei;
	}

    public static MemberEmitInfo GetMethod(Class cls, String methodname, Class param[])
	{
	    try
	    {
	        Method m = cls.getMethod(methodname, param);
	        if(m != null)
	            return GetMethod(m);
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	    return null;
	}

    public static MemberEmitInfo GetConstructor(Constructor con)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = con.getDeclaringClass().getName();
	    mei.m_isStatic = (con.getModifiers() & 8) != 0;
	    // Static constructors are named <clinit> and instance ones <init>, both returning void.
	    mei.m_memberName = mei.m_isStatic ? "<clinit>" : "<init>";
	    mei.GetMethodSignature(con.getParameterTypes(), Void.TYPE, false);
	    return mei;
	}

    public static MemberEmitInfo GetConstructor(Class cls, Class param[], boolean isstatic)
	{
	    MemberEmitInfo mei = new MemberEmitInfo();
	    mei.m_typeName = cls.getName();
	    mei.m_isStatic = isstatic;
	    mei.m_memberName = isstatic ? "<clinit>" : "<init>";
	    mei.GetMethodSignature(param, Void.TYPE, false);
	    return mei;
	}

    public static MemberEmitInfo GetConstructor(Class cls, Class param[])
	{
	    try
	    {
	        Constructor con = cls.getConstructor(param);
	        if(con != null)
	            return GetConstructor(con);
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	    return null;
	}

    /**
     * Reads m_isStatic, so callers set it first. Builds the descriptor from each parameter and the
     * return class while summing parameter sizes; m_interfaceSize is that sum plus one for
     * interface owners and -1 otherwise, and m_Size is the receiver term minus the sum plus the
     * return size.
     */
    public void GetMethodSignature(Class param[], Class ret, boolean isinterface)
	{
	    int len = param == null ? 0 : param.length;
	    StringBuffer buf = new StringBuffer("(");
	    int size = 0;
	    for(int i = 0; i < len; i++)
	    {
	        buf.append(TypeBuilder.getSignature(param[i]));
	        size += ILGenerator.getTypeSize(param[i]);
	    }

	    buf.append(')');
	    buf.append(TypeBuilder.getSignature(ret));
	    m_paramLen = len;
	    m_type = ILGenerator.getIntType(ret);
	    m_interfaceSize = isinterface ? size + 1 : -1;
	    m_Size = (m_isStatic ? 0 : -1) - size + ILGenerator.getTypeSize(m_type);
	    m_signature = buf.toString();
	}

    /**
     * Maps a descriptor character to a type code, looking past ')' to the return type: Z 0, C 1, F
     * 2, D 3, B 4, S 5, I 6, J 7, V 8, and 9 for everything else, including '[' and 'L'.
     */
    static int GetTypeForSig(String sig, int i)
	{
	    char ch = sig.charAt(i);
	    if(ch == ')')
	        ch = sig.charAt(i + 1);
	    switch(ch)
	    {
	    case 66: // 'B'
	        return 4;

	    case 67: // 'C'
	        return 1;

	    case 68: // 'D'
	        return 3;

	    case 70: // 'F'
	        return 2;

	    case 73: // 'I'
	        return 6;

	    case 74: // 'J'
	        return 7;

	    case 83: // 'S'
	        return 5;

	    case 90: // 'Z'
	        return 0;

	    case 86: // 'V'
	        return 8;
	    }
	    return 9;
	}

	public String m_memberName;
    public String m_typeName;
    public String m_signature;
    public boolean m_isStatic;
    public int m_interfaceSize;
    public int m_type;
    public int m_Size;
    public int m_paramLen;
	public static final String AN_iNET = "mscorlib";

}
