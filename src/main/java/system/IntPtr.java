/*
 * Models a native-sized handle that holds either a number in l_value or an object reference in
 * o_value, with explicit conversions to and from int, long and VOid. Equality treats the two forms
 * differently: numbers compare only when neither side carries an object, and object-carrying
 * values compare through Objectpeer.Equals.
 */
package system;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

import utils.ByrefPtr;

public class IntPtr extends ValueType implements ISerializable
{
	public static final String AN_iNET = "mscorlib";
	
	/**
	 * A shared, non-final instance for numeric 0; op_Equality compares a null left operand against
	 * it.
	 */
	public static IntPtr Zero = new IntPtr(0);

	public long l_value;
	public Object o_value = null;

	public IntPtr()	{}
	public IntPtr(int value){ l_value = value; }
	public IntPtr(long value){ l_value = value; }
	public IntPtr(Object value){ o_value=value; }
    /**
     * Also stores value in refptr.obj, so the caller's by-reference slot holds the same object.
     */
    public IntPtr(Object value, ByrefPtr refptr)
    {
        o_value=value;
        refptr.obj=value;
    }

	/**
	 * Returns 4 whatever value is stored.
	 */
	public static int get_Size(){ return 4;	}


    public boolean Equals(Object obj)
    {
        // A null argument throws instead of returning false.
        if (obj == null)
			throw new ArgumentNullException("obj");
		if(obj instanceof IntPtr){
			IntPtr ip=(IntPtr)obj;
			if(this.l_value==ip.l_value && this.o_value==null && ip.o_value==null) return true;
			// Checked only when this side holds an object, so a numeric left side never matches an
			// object-holding right side.
			if(this.o_value!=null && system.Objectpeer.Equals(this.o_value, ip.o_value)) return true;
			return false;
		}
		return false;
    }

    public int ToInt32() { return (int)l_value; }

    public long ToInt64() { return l_value; }

	public Object ToPointer() { return o_value; }
    public String ToString() { return Int64.ToString(l_value); }

	public static boolean op_Equality_Boolean(IntPtr value1, IntPtr value2)
	{
		if(value1==null) return value2.Equals(Zero);
		return value1.Equals(value2);
	}
	public static boolean op_Inequality_Boolean(IntPtr value1, IntPtr value2) { return !IntPtr.op_Equality_Boolean(value1,value2); }

		
	public static IntPtr op_Explicit_IntPtr(long value) { return new IntPtr(value); }
	public static IntPtr op_Explicit_IntPtr(int value) { return new IntPtr(value); }
	public static IntPtr op_Explicit_IntPtr(VOid vo) { return new IntPtr(vo); }
	public static int op_Explicit_Int32(IntPtr ipt) { return (int)ipt.l_value; }
	public static long op_Explicit_Int64(IntPtr ipt) { return ipt.l_value; }
	/**
	 * Returns a fresh VOid when no VOid is stored, so a numeric IntPtr never yields null here.
	 */
	public static VOid op_Explicit_Void(IntPtr ipt) { if (ipt.o_value instanceof VOid) return (VOid)ipt.o_value; VOid vo = new VOid(); return vo; }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {}
}
