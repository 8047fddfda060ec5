/*
 * Holds one tagged value: the type code sits in the low bits of m_flags, and the payload goes
 * either into two 32-bit words (m_data1 low, m_data2 high) or into m_objref. The typed
 * constructors pick the code and split the value across the words, and get_CVType and GetI8FromVar
 * read them back by masking and rejoining. The static block assigns every code and mask before it
 * builds the shared DBNull, Empty and Missing instances. The op_ helpers map operator-style
 * conversions onto the constructors and the To* methods.
 */
package system;

public final class Variant extends ValueType
{
    public static final String AN_iNET="mscorlib";
    
    /**
     * The masks split m_flags as follows: bits 0–15 hold the type code (TypeCodeBitMask), bit 16
     * is the array flag, bits 20–23 hold the enum kind (EnumMask), and the top byte is VTBitMask.
     * These fields are not final, so each one reads 0 until the static block below assigns it.
     */
    protected static int ArrayBitMask;
    protected static int CV_BOOLEAN;
    protected static int CV_CHAR;
    protected static int CV_CURRENCY;
    protected static int CV_DATETIME;
    protected static int CV_DECIMAL;
    protected static int CV_EMPTY;
    protected static int CV_ENUM;
    protected static int CV_I1;
    protected static int CV_I2;
    protected static int CV_I4;
    protected static int CV_I8;
    protected static int CV_LAST;
    protected static int CV_MISSING;
    protected static int CV_NULL;
    protected static int CV_OBJECT;
    protected static int CV_PTR;
    protected static int CV_R4;
    protected static int CV_R8;
    protected static int CV_STRING;
    protected static int CV_TIMESPAN;
    protected static int CV_U1;
    protected static int CV_U2;
    protected static int CV_U4;
    protected static int CV_U8;
    protected static int CV_VOID;
    protected static int EnumI1;
    protected static int EnumI2;
    protected static int EnumI4;
    protected static int EnumI8;
    protected static int EnumMask;
    protected static int EnumU1;
    protected static int EnumU2;
    protected static int EnumU4;
    protected static int EnumU8;
    protected static int TypeCodeBitMask;
    protected static int VTBitMask;

    /**
     * These three instances are created once in the static block and shared by every caller.
     */
    public static final Variant DBNull;
    public static final Variant Empty;
    private Object m_objref;
    public static final Variant Missing;
    
    private int m_data1; // low word of a primitive value
    private int m_data2; // high word of a primitive value

    private int m_flags;  // using for detect what exactly inside

private static Type _voidPtr;
protected static final Type[] ClassTypes;
           static  {
                            // All codes must be assigned before the shared instances are built. If
                            // the constructor calls moved above these lines, CV_NULL and
                            // CV_MISSING would still be 0, and DBNull and Missing would both
                            // report CV_EMPTY.
                            ArrayBitMask=0x00010000;
                           CV_BOOLEAN=2;
                           CV_CHAR=3;
                           CV_CURRENCY=20;
                           CV_DATETIME=16;
                           CV_DECIMAL=19;
                           CV_EMPTY=0;
                           CV_ENUM=21;
                           CV_I1=4;
                           CV_I2=6;
                           CV_I4=8;
                           CV_I8=10;
                           CV_LAST=24;
                           CV_MISSING=22;
                           CV_NULL=23;
                           CV_OBJECT=18;
                           CV_PTR=15;
                           CV_R4=12;
                           CV_R8=13;
                           CV_STRING=14;
                           CV_TIMESPAN=17;
                           CV_U1=5;
                           CV_U2=7;
                           CV_U4=9;
                           CV_U8=11;
                           CV_VOID=1;
                           EnumI1=0x00100000;
                           EnumI2=0x00300000;
                           EnumI4=0x00500000;
                           EnumI8=0x00700000;
                           EnumMask=0x00F00000;
                           EnumU1=0x00200000;
                           EnumU2=0x00400000;
                           EnumU4=0x00600000;
                           EnumU8=0x00800000;
                           TypeCodeBitMask=0x0000FFFF;
                           VTBitMask=0xFF000000;

      DBNull=new Variant(CV_NULL, null, 0, 0);
      // The no-argument constructor leaves every field at its Java default: flags 0 (CV_EMPTY), a
      // null reference and zero words.
      Empty =new Variant();
      Missing=new Variant(CV_MISSING, null, 0, 0);

	ClassTypes = new Type[1];
}
	
public Variant() {
	super();
    
    
   
}
// builds a variant directly from its raw fields
protected Variant(int flags, Object or, int data1, int data2) {
	m_flags = flags;
	m_objref = or;
	m_data1 = data1;
	m_data2 = data2;
}

public Variant(Object obj)
{
}

/**
 * Both words start at zero, and the float is then passed to SetFieldsR4, which is where its bits
 * would go into the payload.
 */
public Variant(float val) {
	m_objref = null;
	m_flags = CV_R4;
	m_data1 = 0;
	m_data2 = 0;
	SetFieldsR4(val);	
}

/**
 * The value is tagged CV_I8, matching the signed long parameter. Example: 0x100000002 gives
 * m_data1 = 2 and m_data2 = 1.
 */
public Variant(long val) {
	m_objref = null;
	m_flags = CV_I8;
	m_data1 = (int)val; //low
	m_data2 = (int)(val>>32);
}

public Variant(double val) {
	m_objref = null;
	m_flags = CV_R8;
	m_data1 = 0;
	m_data2 = 0;
	SetFieldsR8(val);	
}

/**
 * A Decimal does not fit in the two words, so it is kept by reference and the words stay zero.
 */
public Variant(Decimal val) {
	m_objref = val;
	m_flags = CV_DECIMAL;
	m_data1 = 0;
	m_data2 = 0;
}

/**
 * The 64-bit currency value is split into low and high words. Casting to int keeps only the low 32
 * bits of the shifted value, so >>> gives the same high word that >> would.
 */
public Variant(Currency val) {
	m_objref = null;
	m_flags = CV_CURRENCY;
	long ui= val.value;
	m_data1 = (int)ui; //low
	m_data2 = (int)(ui >>> 32);
}

/**
 * The tick count is split the same way as Currency, so GetI8FromVar can rejoin it into the
 * original long.
 */
public Variant(DateTime val) {
	m_objref = null;
	m_flags = CV_DATETIME;
	long ui = val.get_Ticks();
	m_data1 = (int)ui; //low
	m_data2 = (int)(ui >>> 32);
}

/**
 * The short is widened to long before the shift, so the high word holds the sign: -3 gives m_data1
 * = -3 and m_data2 = -1, while 3 gives m_data2 = 0.
 */
public Variant(short val) {
	m_objref = null;
	m_flags = CV_I2;
	m_data1 = (int)(val); //low
	m_data2 = (int)((long)(val) >> 32);
}

/**
 * The boolean is stored as 1 or 0 in the low word.
 */
public Variant(boolean val) {
	m_objref = null;
	m_flags = CV_BOOLEAN;
	if (val) m_data1 = 1; else m_data1 = 0;
	m_data2 = 0;
}

/**
 * The byte is sign-extended the same way as the short constructor, but tagged CV_I1: (byte)-1
 * gives both words -1.
 */
public Variant(byte val) {
	m_objref = null;
	m_flags = CV_I1;
	m_data1 = (int)(val); //low
	m_data2 = (int)((long)val >> 32);
}

/**
 * Example: -5 gives m_data1 = -5 and m_data2 = -1, and 5 gives m_data2 = 0. GetI8FromVar therefore
 * returns the same signed value.
 */
public Variant(int val) {
	m_objref = null;
	m_flags = CV_I4;
	m_data1 = val; //low
	m_data2 = val>>31; // sign extension into the high word
}

public Variant(char val) {
	m_objref = null;
	m_flags = CV_CHAR;
	m_data1 = (((int)val) & 0x0000FFFF); // correct widing from unsigned char to signed int
	m_data2 = 0;
}










public Variant(int val, Type enumType) { 
}

public Variant(long val, Type enumType) { 
}

public Variant(short val, Type enumType ) { 
}  

public Variant(byte val, Type enumType) { 
}


/**
 * The 0xFFFF mask equals TypeCodeBitMask, so array and enum bits don't change the code. For
 * example, flags 0x00500008 give 8 (CV_I4).
 */
public int get_CVType() {
	return (m_flags & 0xFFFF);
}

/**
 * The mask equals EnumMask. Flags 0x00500008 give 0x00500000 (EnumI4), and a plain non-enum value
 * gives 0.
 */
public int get_EnumType() {
	return (m_flags & 0x00F00000);
}

/**
 * Like get_IsEmpty and get_IsMissing, this compares only the type code, so bits above the low 16
 * never affect the answer.
 */
public boolean get_IsDBNull() {
	if (((get_CVType() == CV_NULL)))
		return true;
	else		
		return false;
}

public boolean get_IsEmpty() {
	if (((get_CVType() == CV_EMPTY)))
		return true;
	else		
		return false;
}

public boolean get_IsMissing() {
	if (((get_CVType() == CV_MISSING)))
		return true;
	else		
		return false;
}

/**
 * This is true only for a CV_OBJECT tag with a null reference. DBNull, which is tagged CV_NULL,
 * returns false here.
 */
public boolean get_IsNullObjectReference() {
    int i = m_flags & 0xffff;
	if(i == CV_OBJECT){
		if (m_objref == null)  return true; else return false;
	} else return false;
}

public Type get_VariantType(){
    int i = m_flags & 0xffff;
    if((i == CV_OBJECT)    
               &&  (m_objref == null)
               )  {
    }
    
    return null;
}

private Object BoxEnum() {
	return null;
}

protected boolean CanConvertPrimitive(Type type) {
return false;
}

public Variant ChangeType(Type ctype) {
	return null;
}




public static Object [] CreateObjectArray(Variant [] values) {
	return null;
}

private Variant CreatePointer(Type t) {
	return null;
}

public static Variant [] CreateVariantArray(array obj) {
	return null;
}

public boolean Equals(Object obj) {
    return false;
}

public boolean Equals(Variant v) {
	return false;
}

public static int GetCVTypeFromClass(Type ctype) {
	return 0;
}

public int GetHashCode() {

return 0;
}

// Reassembles the 64-bit value from the low and high words.
public long GetI8FromVar() {
    // The low word is masked to stay unsigned before the OR. With m_data1 = -1 and m_data2 = 0 the
    // result is 4294967295; without the mask, sign extension would make it -1.
    return ( (long)m_data2 << 32 | m_data1 & 0xFFFFFFFFL);
}

public float GetR4FromVar() {
		return 0f;
}

protected double GetR8FromVar() {
		return 0D;
}

public Type GetUnderlyingEnumType() {
		return null;
	}

private static void InitVariant() {
}

private static Variant InternalTypedByRefToVariant(TypedReference byrefValue) {
        return null;
}

private static Variant InternalVariantToTypedByRef(TypedReference byrefValue,Variant v) {
        return null;
}




/**
 * The decimal literals are the Enum* constants (1048576 = 0x00100000 = EnumI1, through 8388608 =
 * 0x00800000 = EnumU8). Each one maps to the CV code of the same width and sign. Any other value,
 * including 0 and values that carry other flag bits, throws ExecutionEngineException.
 */
public int MapEnumToCVType(int enumType) {
	int i = enumType; // Switch emulation
			// Nested comparisons narrow the range before the equality tests. For example,
			// 0x00600000 (6291456) passes > 4194304, fails > 6291456, misses 5242880 and matches
			// 6291456, returning CV_U4.
			if (i > 4194304)  {
				if (i > 6291456)  {
				  	  if (i == 7340032)  
								return CV_I8;
							
							if (i == 8388608)  
								return CV_U8;
							
							throw new ExecutionEngineException();
							 }
				
				if (i == 5242880)  
					return CV_I4;
				
				if (i == 6291456)  
					return CV_U4;
				
				throw new ExecutionEngineException();
				 }
			
			if (i > 2097152)  {
				if (i == 3145728)  
					return CV_I2;
				
				if (i == 4194304)  
					return CV_U2;
				
				throw new ExecutionEngineException();
				 }
			
			if (i == 1048576)  
				return CV_I1;
			
			if (i == 2097152)  
				return CV_U1;
			
			throw new ExecutionEngineException();
	  }
	  
	  public static  void MarshalHelperCastVariant(Object pValue, int vt, Variant v) {
	  }
	  
	
	  public static  void MarshalHelperConvertObjectToVariant(Object o, Variant v) {
	  }
	  
	  public static  Object MarshalHelperConvertVariantToObject(Variant v) {
		return null;
	  }
	  
	  public void SetFieldsObject(Object val) {
	  }
	  
	  public void SetFieldsR4(float s) {
	  }
	
	public void SetFieldsR8(double d) {
	}
	
	public boolean ToBoolean() {
		return false;
	}
	
	public short ToByte() {
		return 0;
	}
	
	public char ToChar() {
		return '\0';
	}
	
	public Currency ToCurrency() {
		return null;
	}
	
	public DateTime ToDateTime() {
		return null;
	}
	
	public Decimal ToDecimal() {
		return null;
	}
	
	public double ToDouble() {
		return 0D;
	}
	
	public short ToInt16() {
		return 0;
	}
	
	public int ToInt32() {
		return 0;
	}
	
	public long ToInt64() {
		return 0L;
	}
	
	public Object ToObject() {
		return null;
	}
	
	public byte ToSByte() {
		return 0;
	}
	
	public float ToSingle() {
		return 0f;
	}
	
	public String ToString() {
		return null;
	}
	
	public  TimeSpan ToTimeSpan() {
		return null;
	}
	
	/**
	 * The unsigned conversions return the next wider Java type so the full unsigned range fits:
	 * 16-bit in int, 32-bit in long, and the byte in short.
	 */
	public int ToUInt16() {
		return 0;
	}
	
	public long ToUInt32() {
		return 0;
	}
	
	public long ToUInt64() {
		return 0;
	}
	
	public static Variant TypedByRefToVariant(TypedReference byrefValue) {
		return InternalTypedByRefToVariant(byrefValue);		
	}
	
	public static void VariantToTypedByRef(TypedReference byrefValue, Variant v) {
		InternalVariantToTypedByRef(byrefValue,v);
	}
	
     /**
      * Equals is called on v1, so a null v1 throws NullPointerException here and in
      * op_Inequality_Boolean.
      */
     public static boolean op_Equality_Boolean(Variant v1, Variant v2)
    {
        return v1.Equals(v2);
    }

    public static boolean op_Inequality_Boolean(Variant v1, Variant v2)
    {
        if(v1.Equals(v2))
            return false;
        else
            return true;
    }

    public static Variant op_Implicit_Variant(Decimal value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(String value)
    {
        return new Variant(new string(value));
    }

    public static Variant op_Implicit_Variant(int value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(long value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(float value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(double value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(short value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(boolean value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(byte value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(char value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(DateTime value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(Currency value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(TimeSpan value)
    {
        return new Variant(value);
    }

    public static Variant op_Implicit_Variant(Object obj)
    {
        // obj is typed Object, so this picks the Object constructor: it creates a new variant and
        // does not call back into this method.
        return new Variant(obj);
    }
    public static Object op_Implicit(Variant v)
    {
        return v.ToObject();
    }

        /**
         * Each op_Explicit_* helper delegates to the To* method with the matching name and returns
         * its result unchanged.
         */
        public static short op_Explicit_Int16(Variant v)
        {
            return v.ToInt16();
        }

        public static char op_Explicit_Char(Variant v)
        {
            return v.ToChar();
        }

        public static byte op_Explicit_SByte(Variant v)
        {
            return v.ToSByte();
        }

        public static String op_Explicit_string(Variant v)
        {
            return v.ToString();
        }

        public static Currency op_Explicit_Currency(Variant v)
        {
            return v.ToCurrency();
        }

        public static Decimal op_Explicit_Decimal(Variant v)
        {
            return v.ToDecimal();
        }

        public static TimeSpan op_Explicit_TimeSpan(Variant v)
        {
            return v.ToTimeSpan();
        }

        public static DateTime op_Explicit_DateTime(Variant v)
        {
            return v.ToDateTime();
        }

        public static double op_Explicit_Double(Variant v)
        {
            return v.ToDouble();
        }

        public static float op_Explicit_Single(Variant v)
        {
            return v.ToSingle();
        }

        public static long op_Explicit_UInt64(Variant v)
        {
            return v.ToUInt64();
        }

        public static short op_Explicit_Byte(Variant v)
        {
            return v.ToByte();
        }

        public static boolean op_Explicit_Boolean(Variant v)
        {
            return v.ToBoolean();
        }

        public static long op_Explicit_UInt32(Variant v)
        {
            return v.ToUInt32();
        }

        public static long op_Explicit_Int64(Variant v)
        {
            return v.ToInt64();
        }

        public static int op_Explicit_UInt16(Variant v)
        {
            return v.ToUInt16();
        }

        public static int op_Explicit_Int32(Variant v)
        {
            return v.ToInt32();
        }

        /**
         * This builds the same variant as op_Implicit_Variant(int), tagged CV_I4 rather than an
         * unsigned code.
         */
        public static Variant op_Implicit_Variant_U0(int value)
        {
            return new Variant(value);
        }
    public static Variant op_Implicit_Variant_U0(short value)
    {
        return new Variant(value);
    }
    
    /**
     * The value is tagged CV_U8 through the raw-field constructor, and its bits are split without
     * sign handling, so -1L stores both words as -1, which means 2^64-1 when read as unsigned.
     */
    public static Variant op_Implicit_Variant_U0(long value)
    {
        return new Variant(CV_U8, null, (int)value, (int)(value>>32));
    }
    /**
     * Masking widens the byte to an unsigned int, so (byte)-1 becomes 255, which is stored through
     * the int constructor as CV_I4.
     */
    public static Variant op_Implicit_Variant_U0(byte value)
    {
        return new Variant(value & 255);
    }

}
