/*
 * Writes primitives, strings and other objects with no type tags, so the reader must know each
 * value's code in advance. The caller picks the code and WriteValue casts the value to fit it. A
 * value of the wrong class throws ClassCastException. The numeric codes accept any Number and
 * narrow it, so a Long of 300 written under code 2 becomes the byte 44.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import system.IO.BinaryWriter;
import system.IO.Stream;
import system.Runtime.Serialization.SerializationException;

/**
 * Writes the records of a binary stream: little-endian numbers through BinaryWriter, and objects
 * that are not primitives (code javaOject) as a length-prefixed Java serialization block.
 */
public class __BinaryWriter extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public BinaryWriter dataWriter;

	public __BinaryWriter(Stream sout) {
		this.dataWriter = new BinaryWriter(sout);
	}

	public void WriteByte_U0(byte value) { dataWriter.Write_U0(value); }
	public void WriteInt32(int value) { dataWriter.Write(value); }
	public void WriteString(String value) { dataWriter.Write(value); }

	public void WriteValue(InternalPrimitiveTypeE code, Object value) {
		switch ((int) code.value__) {
		case 1: dataWriter.Write(((Boolean) value).booleanValue()); break;
		case 2: case 10: dataWriter.Write_U0(((Number) value).byteValue()); break;
		case 3: dataWriter.Write(((Character) value).charValue()); break;
		case 5: dataWriter.Write((system.Decimal) value); break;
		case 6: dataWriter.Write(((Number) value).doubleValue()); break;
		case 7: case 14: dataWriter.Write(((Number) value).shortValue()); break;
		case 8: case 15: dataWriter.Write(((Number) value).intValue()); break;
		case 9: case 16: dataWriter.Write(((Number) value).longValue()); break;
		case 11: dataWriter.Write(((Number) value).floatValue()); break;
		// Code 17 writes nothing at all; the parser returns null for it, whatever value was passed
		// here.
		case 17: break;
		// Code 18 stores the value's toString(), so a value that is not a String reads back as a
		// String.
		case 18: dataWriter.Write(value.toString()); break;
		default:
			try {
				// Other codes serialize into memory first, because the Int32 length prefix must be
				// known before any of the object bytes are written. Closing the ObjectOutputStream
				// flushes its buffered bytes into the array before toByteArray is called.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(bytes);
				oos.writeObject(value);
				oos.close();
				byte[] b = bytes.toByteArray();
				dataWriter.Write(b.length);
				dataWriter.Write_U0(b, 0, b.length);
			} catch (IOException e) {
				throw new SerializationException(e.toString());
			}
		}
	}

	public void Flush() { dataWriter.Flush(); }
}
