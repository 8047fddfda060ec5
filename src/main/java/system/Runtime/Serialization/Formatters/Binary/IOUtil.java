/*
 * Writes and reads single values tagged with a one-byte InternalPrimitiveTypeE code, and reads
 * counted argument lists built from such values. WriteWithCode and WriteStringWithCode emit the
 * code byte and then the payload through __BinaryWriter. ReadWithCode reads the byte back from
 * __BinaryParser and uses it to return null, a string, or the result of ReadValue. ReadArgs
 * repeats ReadWithCode after reading a 32-bit count, and FlagTest checks MessageEnum bit sets.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.util.ArrayList;

import system.Objectpeer;
import system.Type;
import system.environment;
import system.string;
import system.Runtime.Serialization.SerializationException;

public class IOUtil extends Objectpeer{

	public static final String AN_iNET = "mscorlib";	
	
	/**
	 * Returns true only when every bit of target is also set in flag. For flag 0x22
	 * (ArgsInline|ContextInline) and target ArgsInline 0x02, 0x22 & 0x02 = 0x02, so the result is
	 * true; for target NoArgs 0x01 the masked value is 0, so the result is false.
	 */
	public static boolean FlagTest(MessageEnum flag, MessageEnum target)
	{
		if ((flag.value__ & target.value__) != target.value__)
		return false;
		return true;
	}
	
	public static void WriteStringWithCode(String value, __BinaryWriter sout)
	{
		// A null string is written as the Null code alone, with no payload, so ReadWithCode
		// returns null for it.
		if (value == null)
		{
			sout.WriteByte_U0((byte) InternalPrimitiveTypeE.Null.value__);
		}
		else
		{
			sout.WriteByte_U0((byte) InternalPrimitiveTypeE.String.value__);
			sout.WriteString(value);
		}
	}

	public static void WriteWithCode(Type type, Object value, __BinaryWriter sout)
	{
		InternalPrimitiveTypeE code = new InternalPrimitiveTypeE();
		
		// A null type writes only the Null code, whatever value holds.
		if(type == null)
		{
			sout.WriteByte_U0((byte) InternalPrimitiveTypeE.Null.value__);
			return;
		}

		
		// If the string comparison throws, the exception is printed and control falls through to
		// the general path below.
		try
		{
			if (type.equals(Converter.typeofString))
			{
				WriteStringWithCode(value == null ? null : value.toString(), sout);
				return;
				
			}
		}catch(Exception e){e.printStackTrace();}
		
		// For any other type the code comes from Converter.ToCode on the type's class, and the
		// byte written must match the code ReadValue expects for that payload.
		code =(InternalPrimitiveTypeE) Converter.ToCode(type.get_Class()).MemberwiseClone();

		sout.WriteByte_U0((byte) code.value__);
		sout.WriteValue(code, value);
	}
	
	public static Object ReadWithCode(__BinaryParser input)
	{
		InternalPrimitiveTypeE code =  new InternalPrimitiveTypeE();
		code = new InternalPrimitiveTypeE(input.ReadByte());

		if (code.value__ == InternalPrimitiveTypeE.Null.value__)
		{
			return null;
		}

		if (code.value__  == InternalPrimitiveTypeE.String.value__)
		{
			return new string(input.ReadString());
		}
		// Every code other than Null and String is handed to ReadValue, which reads the payload
		// for that code.
		return input.ReadValue((InternalPrimitiveTypeE) code.MemberwiseClone());
	}

	public static Object[] ReadArgs(__BinaryParser input)
	{
		int count = 0;
		Object[] objs = null;
		
		count = input.ReadInt32();
		// A negative count is rejected as a corrupt stream; a count of zero yields an empty array.
		if (count < 0)
		{
			throw new SerializationException(environment.GetResourceString("Serialization_CorruptedStream"));
		}
		ArrayList<Object> items = new ArrayList<Object>();
		for (int i = 0; i < count; i++)
		{
			items.add(ReadWithCode(input));
		}
		objs = items.toArray();
		return objs;
	}
}
