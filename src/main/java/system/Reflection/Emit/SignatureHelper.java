package system.Reflection.Emit;

import java.util.HashMap;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Reflection.CallingConventions;
import system.Reflection.Module;
import system.Runtime.InteropServices.CallingConvention;
import system.SByte;
import system.Type;
import system.environment;

import utils.ByrefPtr;

/**
 * Helper class to build a signature.
 */
public final class SignatureHelper extends Objectpeer
{
    /**
     * Marks the library assembly name this peer class stands for.
     */
    public static final String AN_iNET = "mscorlib";

    /**
     * Maps a type's full name to its element type code. It is filled once by the static block at
     * the end of the class and is only read afterwards.
     */
    private static HashMap elementType = new HashMap();
    // Fields
    public byte[] m_signature;
    /**
     * Write position, and also the count of valid bytes in m_signature. The array itself is
     * usually longer.
     */
    public int m_currSig;
    /**
     * Index of the byte reserved for the argument count, or -1 for a field signature, which has no
     * count.
     */
    public int m_sizeLoc;
    public ModuleBuilder m_module;
    /**
     * Set once the argument count has been written. After that AddArgument refuses more arguments.
     */
    public boolean bSigDone;
    /**
     * Counts only arguments added through AddArgument. The return type and sentinels are not
     * counted.
     */
    public int m_argCount;
    static Type SystemObject = Type.GetType("System.Object,mscorlib", null);
    static Type SystemString = Type.GetType("System.String,mscorlib", null);


    // Whether this element type is one of the simple types like string, object, int, etc.
    public static boolean IsSimpleType(int type)
    {
        // True for every code up to 14, including 0 and negative values, and for the four listed
        // codes. These match the built-in entries in elementType.
        if (type <= 14 || type == 22 || type == 24 || type == 25 || type == 28)
            return true;
        return false;
    }

    public SignatureHelper(Module mod, int callingConvention)
    {
        Init(mod, callingConvention);
    }

    public SignatureHelper(Module mod, int callingConvention, Type returnType)
    {
        // The return type goes in right after the count slot. It is added through
        // AddOneArgTypeHelper rather than AddArgument, so it is not counted as an argument.
        Init(mod, callingConvention);
        // A field signature has no return type
        if (callingConvention == 6)
            throw new ArgumentException("Argument_BadFieldSig");
        AddOneArgTypeHelper(returnType);
    }


    // Init the internal data. Return type is not set in this method, only the calling convention should be set and the number of IL
    //  argument
    public void Init(Module mod, int callingConvention)
    {
        m_signature = new byte[32];
        m_currSig = 0;
        // Throws ClassCastException if mod is not a ModuleBuilder. A null module passes the cast.
        m_module = (ModuleBuilder)mod;
        m_argCount = 0;
        bSigDone = false;

        // The calling convention is always the first byte. SetNumberOfSignatureElements copies
        // byte 0 on the assumption that the count slot comes right after it.
        AddData(callingConvention);

        // Field signatures (6) carry no argument count
        if (callingConvention == 6)
        {
            m_sizeLoc = -1;
        }
        else
            m_sizeLoc = m_currSig++;
    }

    // Get a SignatureHelper instance of a method with the given calling convention, return type and paramter types
    // Arguments: module scope, calling convention, return type, and paramter types. A null return type means void.
    public static SignatureHelper GetMethodSigHelper(Module mod, CallingConventions callingConvention, Type returnType, Type[] parameterTypes)
    {
        return GetMethodSigHelper(mod, (int) callingConvention.value__, returnType, parameterTypes);
    }



    // Get a SignatureHelper instance of a method with the given calling convention, return type and paramter types
    // Arguments: module scope, calling convention, return type, and paramter types. A null return type means void.
    public static SignatureHelper GetMethodSigHelper(Module mod, int callingConvention, Type returnType, Type[] parameterTypes)
    {
        if (returnType == null)  // null return type means void
            returnType = Type.GetType("System.Void,mscorlib", null);

        // Only the two flag bits below are looked at, and all other bits are ignored. For example,
        // 0x22 becomes 0x25 and 0 stays 0.
        int lowLevelCallConv = 0;

        // VarArgs flag maps to the vararg signature calling convention
        if ((callingConvention & 2) == 2)
        {
            lowLevelCallConv = 5;
        }

        // HasThis flag
        if ((callingConvention & 0x20) == 32)
        {
            lowLevelCallConv |= 0x20;
        }

        SignatureHelper sh = new SignatureHelper(mod, lowLevelCallConv, returnType);

        // If there are paramters
        if (parameterTypes != null)
        {
            for (int i = 0; i < parameterTypes.length; i++)
            {
                // Argument is not allowed to be null
                sh.AddArgument(parameterTypes[i]);
            }
        }
        return sh;
    }

    // Get a SignatureHelper instance of a method with the given unmanaged calling convention and return type
    // Arguments: module scope, calling convention, and return type. A null return type means void.
    // Throws: ArgumentException for an unknown unmanaged calling convention. Returns the signature helper.
    public static SignatureHelper GetMethodSigHelper(Module mod, CallingConvention unmanagedCallConv, Type returnType)
    {
        if (returnType == null)  // null return type means void
            returnType = Type.GetType("System.Void,mscorlib", null);


        int lowLevelCallConv = 0;

        // Only Cdecl, StdCall, ThisCall and FastCall are accepted, and they map to 1 to 4. Any other
        // value throws.
        if (unmanagedCallConv.value__ == CallingConvention.Cdecl.value__)
            lowLevelCallConv = 1;
        else if (unmanagedCallConv.value__ == CallingConvention.StdCall.value__)
            lowLevelCallConv = 2;
        else if (unmanagedCallConv.value__ == CallingConvention.ThisCall.value__)
            lowLevelCallConv = 3;
        else if (unmanagedCallConv.value__ == CallingConvention.FastCall.value__)
            lowLevelCallConv = 4;
        else
            throw new ArgumentException("Argument_UnknownUnmanagedCallConv");

        return new SignatureHelper(mod, lowLevelCallConv, returnType);
    }

    // Get a SignatureHelper instance of a local vars. Can be used to supply for the call to DefineBody in MethodBuilder
    // Arguments: module scope. Returns the signature helper.
    public static SignatureHelper GetLocalVarSigHelper(Module mod)
    {
        // Unlike code 6, code 7 reserves a count byte, so each local added with AddArgument is
        // counted.
        return new SignatureHelper(mod, 7);
    }

    // Get a SignatureHelper instance of a field. Can be used to supply a field type. Arguments: module scope.
    // Returns the signature helper.
    public static SignatureHelper GetFieldSigHelper(Module mod)
    {
        return new SignatureHelper(mod, 6);
    }

    // Get a SignatureHelper instance of a method with the given calling convention and return type
    // Arguments: module scope, calling convention, and return type. Returns the signature helper.
    public static SignatureHelper GetMethodSigHelper(Module mod, CallingConventions callingConvention, Type returnType)
    {
        return GetMethodSigHelper(mod, (int) callingConvention.value__, returnType, null);
    }

    // Get a SignatureHelper instance of a method with the given return type and paramter types
    // Arguments: module scope, return type, and parameterTypes. A null return type means void.
    // Returns the signature helper.
    public static SignatureHelper GetMethodSigHelper(Module mod, Type returnType, Type[] parameterTypes)
    {
        if (returnType == null)  // null return type means void
            returnType = Type.GetType("System.Void,mscorlib", null);

        return GetMethodSigHelper(mod, 0, returnType, parameterTypes);
    }

    // Get a SignatureHelper instance of a property // Can be used to supply for the call to DefineProperty in PropertyBuilder as return type
    // Arguments: module scope and return type and parameter types. A null return type means void.
    // Returns the signature helper.
    public static SignatureHelper GetPropertySigHelper(Module mod, Type returnType, Type[] parameterTypes)
    {

        if (returnType == null)  // null return type means void
            returnType = Type.GetType("System.Void,mscorlib", null);


        // The property code is written with the return type first, followed by the counted
        // parameter types.
        SignatureHelper sh = new SignatureHelper(mod, 8, returnType);

        // If there are parameters
        if (parameterTypes != null)
        {
            for (int i = 0; i < parameterTypes.length; i++)
            {
                sh.AddArgument(parameterTypes[i]);
            }
        }
        return sh;
    }

    // Adds the type of an (additional) argument to this signature.
    // Arguments: clsArgument - type of the argument.
    // Throws: ArgumentException if the signature is finalized, ArgumentNullException if clsArgument is null.
    public void AddArgument(Type clsArgument)
    {
        // No more arguments once the signature is finalized.
        if (bSigDone)
            throw new ArgumentException("Argument_SigIsFinalized");


        // The count goes up before the type is written. A null argument therefore throws with the
        // count already increased.
        IncrementArgCounts();
        AddOneArgTypeHelper(clsArgument);

    }

    // Add the sentinel element to the signature.
    public void AddSentinel()
    {
        // The sentinel is a single element byte and is not counted as an argument.
        AddElementType(65);
    }

    // This is just adding one argument type
    public void AddOneArgTypeHelper(Type clsArgument)
    {
        if (clsArgument == null)
            throw new ArgumentNullException("clsArgument");


        if (clsArgument instanceof TypeBuilder)
        {
            TypeBuilder tb = (TypeBuilder)clsArgument;
            int token;

            if (tb.get_Module() == m_module)
            {
                token = tb.typeToken;
                // Records where the token will land. InternalAddTypeToken first writes one element
                // byte at m_currSig, so the token starts at m_currSig + 1.
                m_module.moduleInfo.AddBlobPos(token, m_currSig + 1);
            }
            else
                token = m_module.InternalGetTypeToken(clsArgument);

            // Value types are written with element code 17 and everything else with 18.
            if (clsArgument.get_IsValueType())
                InternalAddTypeToken(token, 17);
            else
                InternalAddTypeToken(token, 18);
            return;
        }
        else if (clsArgument instanceof EnumBuilder)
        {
            TypeBuilder tb = ((EnumBuilder)clsArgument).m_typeBuilder;
            int token;

            if (tb.get_Module() == m_module)
            {
                token = tb.typeToken;
                m_module.moduleInfo.AddBlobPos(token, m_currSig + 1);
            }
            else
                token = m_module.InternalGetTypeToken(clsArgument);

            if (clsArgument.get_IsValueType())
                InternalAddTypeToken(token, 17);
            else
                InternalAddTypeToken(token, 18);
            return;
        }
        else if (clsArgument instanceof SymbolType)
        {
            SignatureBuffer sbuf = new SignatureBuffer();

            SymbolType st = (SymbolType)clsArgument;
            st.ToSigBytes(m_module, sbuf);

            // Make room for the symbol type bytes
            if (m_currSig + sbuf.m_curPos > m_signature.length)
            {
                m_signature = ExpandArray_U0(m_signature, m_currSig + sbuf.m_curPos);
            }
            for (int i = 0; i < sbuf.m_curPos; i++)
                m_signature[m_currSig++] = sbuf.m_buf[i];
            return;
        }
        else if (clsArgument.get_IsByRef())
        {
            // The byref marker comes first, and the element type is then encoded by the code
            // below. A byref array goes on to AddArrayOrPointer.
            AddElementType(16);
            clsArgument = clsArgument.GetElementType();
        }


        if (clsArgument.get_IsArray() || clsArgument.get_IsPointer())
        {
            AddArrayOrPointer(clsArgument);
        }
        else
        {
            // Built-in names get their table code first. Only types outside the table reach the
            // value type or class token branches.
            int et = GetCorElementTypeFromClass(clsArgument);

            if (IsSimpleType(et))
            {
                AddElementType(et);
            }
            else if (clsArgument.get_IsValueType())
            {
                InternalAddTypeToken(m_module.InternalGetTypeToken(clsArgument), 17);
            }
            else
            {
                // See if it is the type we have in the system. This way we don't have to load the assembly.

                if (clsArgument == SystemObject)
                    AddElementType(28);
                else
                {
                    if (clsArgument == SystemString)
                        AddElementType(14);
                    else
                        InternalAddTypeToken(m_module.InternalGetTypeToken(clsArgument), 18);
                }
            }
        }
    }

    public void AddArrayOrPointer(Type clsArgument)
    {
        // A pointer is the PTR element followed by its element type; an array is SZARRAY or ARRAY followed by its element type.

        if (clsArgument.get_IsPointer())
        {
            // A pointer is written as code 15 followed by its element type, encoded recursively.
            // Nested pointers recurse once per level.
            AddElementType(15);
            AddOneArgTypeHelper(clsArgument.GetElementType());
            return;
        }

        int elet = GetCorElementTypeFromClass(clsArgument);

        if (elet == 29)
        {
            AddElementType(elet);
            AddOneArgTypeHelper(clsArgument.GetElementType());
        }

        if (elet == 20)
        {
            AddElementType(elet);
            AddOneArgTypeHelper(clsArgument.GetElementType());
            // After the rank, the two zeros are the count of sizes and the count of lower bounds.
            AddData(clsArgument.GetArrayRank());
            AddData(0);
            AddData(0);
        }
    }

    // Add an data (int32) data to the signature
    public void AddData(int data)
    {

        // Make sure there is enough slop
        if (m_currSig + 4 >= m_signature.length)
        {
            m_signature = ExpandArray_U0(m_signature);
        }
        // Negative values also take this one-byte branch and keep only their low eight bits.
        if (data <= 0x7F)
        {
            m_signature[m_currSig++] = (byte)data;
        }
        else if (data <= 0x3FFF)
        {
            // For example, 300 (0x12C) is written as 0x81 0x2C, and 128 as 0x80 0x80.
            m_signature[m_currSig++] = (byte)((data >>> 8) | 0x80);
            m_signature[m_currSig++] = (byte)(data & 0xFF);
        }
        else if (data <= 0x1FFFFFFF)
        {
            // For example, 0x4000 is written as 0xC0 0x00 0x40 0x00. Values above 0x1FFFFFFF
            // throw.
            m_signature[m_currSig++] = (byte)((data >> 24) | 0xC0);        // stored big-endian
            m_signature[m_currSig++] = (byte)((data >> 16) & 0xFF);
            m_signature[m_currSig++] = (byte)((data >> 8) & 0xFF);
            m_signature[m_currSig++] = (byte)(data & 0xFF);
        }

        else
            throw new ArgumentException("Argument_LargeInteger");
    }


    // Add a single element to the signature.
    public void AddElementType(int cvt)
    {
        // Make sure there is enough space
        if (m_currSig + 1 >= m_signature.length)
        {
            m_signature = ExpandArray_U0(m_signature);
        }
        m_signature[m_currSig++] = (byte)cvt;
    }


    // Add a type token to signature
    public void AddToken(int token)
    {
        int tkType;
        int tkCorEncoding;
        // The high byte is the token kind and the low three bytes are the row.
        tkType = token & 0xFF000000;
        tkCorEncoding = token & 0x00FFFFFF;

        if (tkCorEncoding > 0x03FFFFFF)
            throw new ArgumentException("Argument_LargeInteger");

        // The row is shifted left by two and the kind goes in the low two bits, with 0 for any
        // other kind. For example, 0x01000005 becomes (5 << 2) | 1 = 21, written as a single byte.
        tkCorEncoding <<= 2;
        if (tkType == 0x01000000)
        {
            // This is a typeref
            tkCorEncoding |= 0x01;
        }
        else if (tkType == 0x1B000000)
        {
            tkCorEncoding |= 0x02;
        }
        AddData(tkCorEncoding);
    }

    // Add a type token to signature
    public void InternalAddTypeToken(int clsToken, int CorType)
    {
        // Add a class
        AddElementType(CorType);

        // Add the class token to the signature
        AddToken(clsToken);
    }

    public byte[] ExpandArray_U0(byte[] inArray)
    {
        return ExpandArray_U0(inArray, inArray.length * 2);
    }

    public byte[] ExpandArray_U0(byte[] inArray, int requiredLength)
    {
        // A requested length shorter than the array doubles it instead. An equal length gives a
        // copy of the same size.
        if (requiredLength < inArray.length)
            requiredLength = inArray.length * 2;

        byte[] newarr = new byte[requiredLength];
        System.arraycopy(inArray, 0, newarr, 0, inArray.length);
        return newarr;
    }

    public boolean Equals(Object obj)
    {
        if ((obj instanceof SignatureHelper) == false)
            return false;
        SignatureHelper sig;
        sig = (SignatureHelper)obj;

        // Only the first m_currSig bytes are compared below, because the spare capacity beyond
        // them can differ.
        if (sig.m_module != m_module || sig.m_currSig != m_currSig || sig.m_sizeLoc != m_sizeLoc || sig.bSigDone != bSigDone)
            return false;

        for (int i = 0; i < m_currSig; i++)
            if (m_signature[i] != sig.m_signature[i])
                return false;
        return true;
    }

    public int GetHashCode()
    {
        // Uses the same fields as Equals, so signatures that are equal hash the same.
        int h = m_module.GetHashCode() + m_currSig + m_sizeLoc;
        if (bSigDone)
            h++;
        for (int i = 0; i < m_currSig; i++)
            h = h + SByte.GetHashCode(m_signature[i]);
        return h;
    }

    public byte[] GetSignature()
    {
        if (!bSigDone)
        {
            // Passing true always rewrites the count slot, which may widen it, and trims the
            // buffer below.
            SetNumberOfSignatureElements(true);
            bSigDone = true;
        }

        if (m_signature.length <= m_currSig)
            return m_signature;

        byte[] arr = new byte[m_currSig];
        System.arraycopy(m_signature, 0, arr, 0, m_currSig);
        // The trimmed array replaces the buffer, so later calls return this same array.
        m_signature = arr;
        return m_signature;

    }

    public void IncrementArgCounts()
    {
        if (m_sizeLoc == -1)
            return;
        m_argCount++;
    }

    public void Done()
    {
        if (!bSigDone)
        {
            bSigDone = true;
            SetNumberOfSignatureElements(false);
        }
    }



    public byte[] InternalGetSignature(int length, ByrefPtr ptr)
    {
        if (!bSigDone)
        {
            bSigDone = true;
            SetNumberOfSignatureElements(false);
        }
        // The returned buffer can be longer than the signature. Callers must use the length passed
        // back in ptr.value.
        ptr.value = m_currSig;

        return m_signature;
    }

    // Set the number of argument for this signature
    public void SetNumberOfSignatureElements(boolean forceCopy)
    {
        int pos = m_currSig;

        // If m_sizeLoc == -1, we are generating only a field signature.
        if (m_sizeLoc == -1)
            return;

        // The count fits in the single reserved byte
        if (m_argCount < 128 && !forceCopy)
        {
            m_signature[m_sizeLoc] = (byte)(m_argCount & 0xFF);
            return;
        }

        int i;

        // This is the number of bytes require to store the argument count.
        if (m_argCount <= 0x7F)
            i = 1;
        else if (m_argCount <= 0x3FFF)
            i = 2;
        else
            i = 4;

        if (i > 1)
        {
            // Shift the bytes after the count to make room for a wider count
            byte[] arr = new byte[m_currSig + i - 1];
            arr[0] = m_signature[0];
            // Moves every byte after the slot forward by i - 1. For example, with 200 arguments
            // and i = 2, the count becomes 0x80 0xC8 and the rest shifts forward one byte.
            System.arraycopy(m_signature, m_sizeLoc + 1, arr, m_sizeLoc + i, pos - (m_sizeLoc + 1));

            m_signature = arr;
        }

        // Writes the count into the slot by moving the write position back to it, then restores
        // the position to the end of the shifted data.
        m_currSig = m_sizeLoc;
        AddData(m_argCount);
        m_currSig = pos + i - 1;
    }

    public String ToString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Length: ");
        buf.append(m_currSig);
        buf.append(environment.get_NewLine());
        if (m_sizeLoc != -1)
        {
            buf.append("Arguments: ");
            // Shows only the byte at the count slot. It stays zero until the count is written and
            // is just the first byte of a wider count.
            buf.append(m_signature[m_sizeLoc] & 0xFF);
            buf.append(environment.get_NewLine());
        }
        else
        {
            buf.append("Field Signature");
            buf.append(environment.get_NewLine());
        }
        buf.append("Signature: ");
        buf.append(environment.get_NewLine());
        for (int i = 0;i < m_currSig;i++)
        {
            buf.append(m_signature[i] & 0xFF);
            buf.append("  ");
        }
        buf.append(environment.get_NewLine());
        return buf.toString();
    }

    public static int  GetCorElementTypeFromClass(Type cls)
    {
        // The full-name lookup runs first, so built-in types get their table code whatever other
        // properties they have.
        Integer obj = (Integer)elementType.get(cls.get_FullName());
        if(obj != null)
          return obj;

        if(cls.get_IsByRef())
          return 16;

        if(cls.get_IsArray())
        {
          if(cls.GetArrayRank() == 1)
            return 29;
          else
            return 20;
        }

        // Every other type falls back to 18, the same code used for class tokens.
        return 18;
    }

    public SignatureHelper() {}

    // Element type codes of the built-in types, keyed by full type name
    static

    {
        elementType.put("System.Void", new java.lang.Integer(1));
        elementType.put("System.Boolean", new java.lang.Integer(2));
        elementType.put("System.Char", new java.lang.Integer(3));
        elementType.put("System.SByte", new java.lang.Integer(4));
        elementType.put("System.Byte", new java.lang.Integer(5));
        elementType.put("System.Int16", new java.lang.Integer(6));
        elementType.put("System.UInt16", new java.lang.Integer(7));
        elementType.put("System.Int32", new java.lang.Integer(8));
        elementType.put("System.UInt32", new java.lang.Integer(9));
        elementType.put("System.Int64", new java.lang.Integer(10));
        elementType.put("System.UInt64", new java.lang.Integer(11));
        elementType.put("System.Single", new java.lang.Integer(12));
        elementType.put("System.Double", new java.lang.Integer(13));
        elementType.put("System.String", new java.lang.Integer(14));
        elementType.put("System.TypedReference", new java.lang.Integer(22));
        elementType.put("System.IntPtr", new java.lang.Integer(24));
        elementType.put("System.UIntPtr", new java.lang.Integer(25));
        elementType.put("System.Object", new java.lang.Integer(28));
      }
}
