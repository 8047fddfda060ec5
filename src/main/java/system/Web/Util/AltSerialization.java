/*
 * Encodes single values to a binary stream as a one-byte type tag followed by the value's payload,
 * and decodes them back. Writing looks up the value's runtime type in s_serializedTypes, whose
 * index is the tag, and writes the matching fixed layout. Anything not in the table goes through
 * BinaryFormatter. Reading switches on the tag and must consume exactly what the matching write
 * case produced, so both methods have to change together. Null has its own tag and no payload.
 */
package system.Web.Util;

import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.IO.BinaryReader;
import system.IO.BinaryWriter;
import system.Int16;
import system.Int32;
import system.Int64;
import system.IntPtr;
import system.Objectpeer;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.SByte;
import system.Single;
import system.TimeSpan;
import system.Type;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.UIntPtr;

public class AltSerialization extends Objectpeer {

	/**
	 * Tag values written as the first byte of every encoded value; each typed tag equals the index
	 * of its type in s_serializedTypes.
	 */
	public static class TypeID 
	{
	   public static final byte String = 1;
	   public static final byte Int32 = 2;
	   public static final byte Boolean = 3;
	   public static final byte DateTime = 4;
	   public static final byte Decimal = 5;
	   public static final byte Byte = 6;
	   public static final byte Char = 7;
	   public static final byte Single = 8;
	   public static final byte Double = 9;
	   public static final byte SByte = 10;
	   public static final byte Int16 = 11;
	   public static final byte Int64 = 12;
	   public static final byte UInt16 = 13;
	   public static final byte UInt32 = 14;
	   public static final byte UInt64 = 15;
	   public static final byte TimeSpan = 16;
	   public static final byte Guid = 17;
	   public static final byte IntPtr = 18;
	   public static final byte UIntPtr = 19;
	   /**
	    * Object and Null have no table entry: index 20 is null and 21 lies past the end, so
	    * neither is ever matched by type.
	    */
	   public static final byte Object = 20;
	   public static final byte Null = 21;   
	}

	/**
	 * Indexed by TypeID, with slot 0 unused. Adding a type means extending this table, the tag
	 * class and both methods with matching layouts.
	 */
	public static Type[] s_serializedTypes = 
	{
	   null,  // 0
	   Type.GetType("System.String,mscorlib", null), // 1 String
	   Type.GetType("System.Int32,mscorlib", null), // Int32
	   Type.GetType("System.BOolean,mscorlib", null), // Boolean
	   Type.GetType("System.DateTime,mscorlib", null), // DateTime
	   Type.GetType("System.Decimal,mscorlib", null),  // Decimal      
	   Type.GetType("System.BYte,mscorlib", null),   // Byte
	   Type.GetType("System.Char,mscorlib", null),   // Char
	   Type.GetType("System.Single,mscorlib", null), // Single
	   Type.GetType("System.DOuble,mscorlib", null), // Double
	   Type.GetType("System.SByte,mscorlib", null),  // SByte
	   Type.GetType("System.Int16,mscorlib", null),     // Int16
	   Type.GetType("System.Int64,mscorlib", null),     // Int64            
	   Type.GetType("System.UInt16,mscorlib", null),    // UInt16
	   Type.GetType("System.UInt32,mscorlib", null),    // UInt32
	   Type.GetType("System.UInt64,mscorlib", null),    // UInt64           
	   Type.GetType("System.TimeSpan,mscorlib", null), // 16
	   Type.GetType("System.Guid,mscorlib", null),
	   Type.GetType("System.IntPtr,mscorlib", null),
	   Type.GetType("System.UIntPtr,mscorlib", null), // 19
	   null   // 20
	};

	public static void WriteValueToStream(Object value, BinaryWriter writer)
	{
	   // A null value writes only tag 21, which the reader turns back into null.
	   if (value == null) {
	      writer.Write_U0(TypeID.Null);
	      return;
	   }

	   // Matching compares Type references with ==, so a subclass of a listed type falls through
	   // to the BinaryFormatter case.
	   Type t = Type.GetType(value.getClass());
	   if (t == s_serializedTypes[TypeID.String])
	   {
	      writer.Write_U0(TypeID.String);
	      writer.Write((String) value);
	   }
	   else if (t == s_serializedTypes[TypeID.Int32])
	   {
	      writer.Write_U0(TypeID.Int32);
	      // Example: an Int32 holding 5 is written as tag byte 2 followed by the int that
	      // writer.Write produces, and the reader rebuilds it with ReadInt32.
	      writer.Write(((Int32) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Boolean])
	   {
	      writer.Write_U0(TypeID.Boolean);
	      writer.Write(((BOolean) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.DateTime])
	   {
	      writer.Write_U0(TypeID.DateTime);
	      // DateTime and TimeSpan are stored only as their tick count and read back through the
	      // long constructor.
	      writer.Write(((DateTime) value).get_Ticks());
	   }
	   else if (t == s_serializedTypes[TypeID.Decimal])
	   {
	      writer.Write_U0(TypeID.Decimal);
	      int[] bits;
	      // The four ints from Decimal.GetBits are written in order and passed back as an array to
	      // the Decimal constructor.
	      bits = Decimal.GetBits((Decimal) value);
	      for (int n = 0; n < 4; n++) {
	         writer.Write(bits[n]);
	      }
	   }
	   else if (t == s_serializedTypes[TypeID.Byte])
	   {
	      writer.Write_U0(TypeID.Byte);
	      writer.Write_U0(((BYte) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Char])
	   {
	      writer.Write_U0(TypeID.Char);
	      writer.Write(((Char) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Single])
	   {
	      writer.Write_U0(TypeID.Single);
	      writer.Write(((Single) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Double])
	   {
	      writer.Write_U0(TypeID.Double);
	      writer.Write(((DOuble) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.SByte])
	   {
	      writer.Write_U0(TypeID.SByte);
	      writer.Write(((SByte) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Int16])
	   {
	      writer.Write_U0(TypeID.Int16);
	      writer.Write(((Int16) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.Int64])
	   {
	      writer.Write_U0(TypeID.Int64);
	      writer.Write(((Int64) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.UInt16])
	   {
	      writer.Write_U0(TypeID.UInt16);
	      // Unsigned types use Write_U0 and are read with the matching ReadUInt call.
	      writer.Write_U0(((UInt16) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.UInt32])
	   {
	      writer.Write_U0(TypeID.UInt32);
	      writer.Write_U0(((UInt32) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.UInt64])
	   {
	      writer.Write_U0(TypeID.UInt64);
	      writer.Write_U0(((UInt64) value).value);
	   }
	   else if (t == s_serializedTypes[TypeID.TimeSpan])
	   {
	      writer.Write_U0(TypeID.TimeSpan);
	      writer.Write(((TimeSpan) value).get_Ticks());
	   }
	   else if (t == s_serializedTypes[TypeID.Guid])
	   {
	      writer.Write_U0(TypeID.Guid);
	      // The reader takes exactly 16 bytes, so this array must be that long.
	      byte[] val = ((Guid) value).ToByteArray();		  
	      writer.Write_U0(val);		  
	   }
	   else if (t == s_serializedTypes[TypeID.IntPtr])
	   {
	      writer.Write_U0(TypeID.IntPtr);
	      // The payload is an int when the size is 4 and a long otherwise; writer and reader must
	      // see the same size or the stream is misread.
	      if (IntPtr.get_Size() == 4) {
	         writer.Write(((IntPtr) value).ToInt32());
	      }
	      else {
	         writer.Write(((IntPtr) value).ToInt64());
	      }
	   }
	   else if (t == s_serializedTypes[TypeID.UIntPtr])
	   {
	      writer.Write_U0(TypeID.UIntPtr);
	      if (UIntPtr.get_Size() == 4) {
	         writer.Write_U0(((UIntPtr) value).ToUInt32());
	      }
	      else {
	         writer.Write_U0(((UIntPtr) value).ToUInt64());
	      }
	   }
	   else
	   {
	      writer.Write_U0(TypeID.Object);
	      // The formatter writes to the writer's base stream, and the reader deserializes from the
	      // reader's base stream.
	      BinaryFormatter format = new BinaryFormatter();
	      try
	      {	 
	         format.Serialize(writer.get_BaseStream(), value);
	      }
	      catch (Exception e) {
	         throw e;
	      }
	   }
	}

	/**
	 * Reads one tag byte and builds the matching wrapper object from the payload that follows.
	 */
	public static Object ReadValueFromStream(BinaryReader reader)
	{
	   Object value = null;

	   byte typeID = reader.ReadByte();
	   // Tag 21 has no case, so value stays null; an unrecognized tag also returns null without
	   // reading further.
	   switch (typeID)
	   {
	      case TypeID.String:
	         value = reader.ReadString();
	         break;
	      case TypeID.Int32:
	         value = new Int32(reader.ReadInt32());
	         break;
	      case TypeID.Boolean:
	         value = new BOolean(reader.ReadBoolean());
	         break;
	      case TypeID.DateTime:
	         value = new DateTime(reader.ReadInt64());
	         break;
	      case TypeID.Decimal:
	         int[] bits = new int[4];
	         for (int n = 0; n < 4; n++) {
	            bits[n] = reader.ReadInt32();
	         }
	         value = new Decimal(bits);
	         break;
	      case TypeID.Byte:
	         value = new BYte(reader.ReadByte());
	         break;
	      case TypeID.Char:
	         value = new Char(reader.ReadChar());
	         break;
	      case TypeID.Single:
	         value = new Single(reader.ReadSingle());
	         break;
	      case TypeID.Double:
	         value = new DOuble(reader.ReadDouble());
	         break;
	      case TypeID.SByte:
	         value = new SByte(reader.ReadSByte());
	         break;
	      case TypeID.Int16:
	         value = new Int16(reader.ReadInt16());
	         break;
	      case TypeID.Int64:
	         value = new Int64(reader.ReadInt64());
	         break;
	      case TypeID.UInt16:
	         value = new UInt16(reader.ReadUInt16());
	         break;
	      case TypeID.UInt32:
	         value = new UInt32(reader.ReadUInt32());
	         break;
	      case TypeID.UInt64:
	         value = new UInt64(reader.ReadUInt64());
	         break;
	      case TypeID.TimeSpan:
	         value = new TimeSpan(reader.ReadInt64());
	         break;
	      case TypeID.Guid:
	         value = new Guid(reader.ReadBytes(16));
	         break;
	      case TypeID.IntPtr:
	         if (IntPtr.get_Size() == 4) {
	            value = new IntPtr(reader.ReadInt32());
	         }
	         else {
	            value = new IntPtr(reader.ReadInt64());
	         }
	         break;
	      case TypeID.UIntPtr:
	         if (UIntPtr.get_Size() == 4) {
	            value = new UIntPtr(reader.ReadUInt32());
	         }
	         else {
	            value = new UIntPtr(reader.ReadUInt64());
	         }
	         break;
	      case TypeID.Object:
	         BinaryFormatter formatter = new BinaryFormatter();         
	         value = formatter.Deserialize(reader.get_BaseStream());
	         break;
	   }
	   return value;
	}
}
