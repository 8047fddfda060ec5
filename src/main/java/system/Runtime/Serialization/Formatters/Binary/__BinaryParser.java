/*
 * Thin wrapper over BinaryReader for the formatter's reads. ReadValue turns a primitive code into
 * a boxed value; for any other code it reads a length-prefixed Java serialization block and checks
 * classes assignable to FormatterServices.advancedTypes at securityLevel.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import system.Type;
import system.IO.BinaryReader;
import system.IO.Stream;
import system.Runtime.Serialization.FormatterServices;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;
import system.Security.securityException;

/**
 * Reads what __BinaryWriter writes.
 */
public class __BinaryParser extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public BinaryReader dataReader;
	/** The level at which the classes of a Java serialization block are checked. */
	public TypeFilterLevel securityLevel = TypeFilterLevel.Full;

	public __BinaryParser(Stream input) {
		this.dataReader = new BinaryReader(input);
	}

	public byte ReadByte() { return dataReader.ReadByte(); }
	public int ReadInt32() { return dataReader.ReadInt32(); }
	public String ReadString() { return dataReader.ReadString(); }

	public Object ReadValue(InternalPrimitiveTypeE code) {
		// Several codes share one reader: 2 and 10 both read one byte, and 7/14, 8/15 and 9/16
		// read 16-, 32- and 64-bit integers; 17 reads nothing and yields null.
		switch ((int) code.value__) {
		case 1: return Boolean.valueOf(dataReader.ReadBoolean());
		case 2: case 10: return Byte.valueOf(dataReader.ReadByte());
		case 3: return Character.valueOf(dataReader.ReadChar());
		case 5: return dataReader.ReadDecimal();
		case 6: return Double.valueOf(dataReader.ReadDouble());
		case 7: case 14: return Short.valueOf(dataReader.ReadInt16());
		case 8: case 15: return Integer.valueOf(dataReader.ReadInt32());
		case 9: case 16: return Long.valueOf(dataReader.ReadInt64());
		case 11: return Float.valueOf(dataReader.ReadSingle());
		case 17: return null;
		case 18: return dataReader.ReadString();
		default:
			try {
				// The block is an Int32 byte count followed by that many bytes, from which one
				// object is read.
				byte[] b = dataReader.ReadBytes(dataReader.ReadInt32());
				ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(b));
				// a class of the types that FormatterServices restricts is checked at the filter level
				ois.setObjectInputFilter(info -> {
					// serialClass is null for filter calls that only check depth, references or
					// array sizes, and those skip the loop; a matching class is checked at
					// securityLevel, and a refusal shows up as a thrown exception rather than as a
					// filter status.
					Class cls = info.serialClass();
					for (int i = 0; cls != null && i < FormatterServices.advancedTypes.length; i++)
						if (FormatterServices.advancedTypes[i].get_Class().isAssignableFrom(cls))
							FormatterServices.CheckTypeSecurity(Type.GetType(cls), securityLevel);
					return ObjectInputFilter.Status.UNDECIDED;
				});
				return ois.readObject();
			} catch (Exception e) {
				// a class that the filter level refuses fails the block with its securityException
				if (e.getCause() instanceof securityException)
					throw (securityException) e.getCause();
				// Any other failure, such as a truncated block or an unknown class, becomes a
				// SerializationException carrying the exception text.
				throw new SerializationException(e.toString());
			}
		}
	}
}
