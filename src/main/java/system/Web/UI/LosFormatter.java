package system.Web.UI;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import system.BOolean;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.Specialized.HybridDictionary;
import system.Collections.Specialized.ListDictionary;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.ComponentModel.ReferenceConverter;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StreamReader;
import system.IO.StreamWriter;
import system.IO.StringWriter;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Int32;
import system.Objectpeer;
import system.OverflowException;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.Runtime.Serialization.IFormatter;
import system.Runtime.Serialization.SerializationException;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Type;
import system.Web.Configuration.MachineKey;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.array;
import system.object;
import system.string;

public class LosFormatter extends Objectpeer {
	public static final String AN_iNET = "system.web";

	private static Type[] knownTypes;
	private static Encoding EncodingInstance;
	private static NumberFormatInfo NumberFormat;
	private static char[] escapedCharacters;
	private char[] builder; // for accumulating serialized values
	private IDictionary typeTable;
	private ArrayList deserializedTypeTable;
	private ListDictionary deserializedConverterTable;
	private char[] deserializationData; // store the serialized string as char array
	private int current; // the current position to be parsed
	private boolean enableViewStateMac;
	private String macKey;
	private String viewStateKey;

	static {
		knownTypes = new Type[] {
				// Special
				Type.GetType("System.Object" + ",mscorlib", (String) null),

				// system.web
				Type.GetType("System.Web.UI.WebControls.Unit" + ",system.web",
						(String) null),

				// common
				Type.GetType("System.Drawing.Color" + ",system.drawing",
						(String) null),

				// Primitives
				Type.GetType("System.Int16" + ",mscorlib", (String) null),
				Type.GetType("System.Int64" + ",mscorlib", (String) null) };
		EncodingInstance = new UTF8Encoding(false);
		NumberFormat = NumberFormatInfo.get_InvariantInfo();
		escapedCharacters = new char[] { '\\', '<', '>', ';' };
	}

	public boolean get_EnableViewStateMac() {
		return enableViewStateMac;
	}

	public void set_EnableViewStateMac(boolean value) {
		enableViewStateMac = value;
	}

	public void SetMacKeyModifier(Page page, HttpContext context) {
		int hashCode = page.get_TemplateSourceDirectory().hashCode();
		hashCode += page.GetType().get_FullName().hashCode();
		macKey = Int32.ToString(hashCode, NumberFormat);
	}

	public Object Deserialize(Stream stream) {
		TextReader txtReader = null;
		txtReader = new StreamReader(stream);
		return Deserialize(txtReader);
	}

	public Object Deserialize(TextReader input) {
		char[] grown = null;
		int read;
		int total = 0;
		int chunk = 24;
		char[] buffer = new char[128];

		// loop until we get all the data
		do {

			read = input.Read(buffer, total, chunk);
			total += read;

			if (total > buffer.length - chunk) {
				try {
					grown = new char[buffer.length * 2];
				} catch (OverflowException e) {
					e.printStackTrace();
				}
				System.arraycopy(buffer, 0, grown, 0, buffer.length);
				buffer = grown;
			}
		} while (read == chunk);

		return Deserialize(new String(buffer, 0, total));
	}

	public Object Deserialize(String input) {

		char[] data = new char[0];
		String viewStateValue = null;
		byte[] decodedValue = Convert.FromBase64String(input);
		if (enableViewStateMac && decodedValue.length > 0) {
			// a view state ends in the MAC that Serialize appended (an empty one holds nothing); one
			// whose MAC does not match is refused
			int length = decodedValue.length - 20;
			if (length < 0 || !MessageDigest.isEqual(MachineKey.HashData_U01(decodedValue, macKey == null ? null : macKey.getBytes(StandardCharsets.UTF_8), 0, length),
					Arrays.copyOfRange(decodedValue, length, decodedValue.length)))
				throw new HttpException(HttpRuntime.FormatResourceString("Invalid_Viewstate"));
			decodedValue = Arrays.copyOf(decodedValue, length);
		}
		if (decodedValue != null) {
			viewStateValue = new String(decodedValue, StandardCharsets.UTF_8);
			data = viewStateValue.toCharArray();
		}

		// create deserialization tables
		if (deserializedTypeTable == null) {
			deserializedTypeTable = new ArrayList();
			deserializedConverterTable = new ListDictionary();
		} else {
			deserializedTypeTable.clear();
			deserializedConverterTable.Clear();
		}

		// create string buffer
		if (builder == null) {
			builder = new char[24];
		}

		// start from the beginning
		current = 0;
		// transfer serialized content
		deserializationData = data;
		// finally, do the deserialization
		return DeserializeValueInternal();
	}

	private Object DeserializeValueInternal() {
		Object obj = null;

		// everything starts with token
		String token = ConsumeOneToken();

		if (current < deserializationData.length
				&& deserializationData[current] == '<') {
			current++; // skip '<'

			// if we found a recognizable token, continue the parse
			if (token.length() == 1) {
				// parse based on the token
				switch (token.charAt(0)) {
				case 'o': // boolean
					obj = new BOolean((deserializationData[current] == 't') ? true
							: false);
					current++; // consume '>'
					break;
				case 'i': // Integer (java}
					obj = new Integer(Int32.Parse(ConsumeOneToken(),
							NumberFormat));
					break;

				case 'n': // Integer
					obj = new Int32(Int32.Parse(ConsumeOneToken(), NumberFormat));
					break;
				case 'p': // pair
					Pair pair = new Pair();

					// parse first value (if any)
					if (deserializationData[current] != ';')
						pair.First = DeserializeValueInternal();

					// skip semicolon
					current++;

					// parse second value (again, if any)
					if (deserializationData[current] != '>')
						pair.Second = DeserializeValueInternal();

					obj = pair;
					break;
				case 't': // triplet
					Triplet triplet = new Triplet();

					if (deserializationData[current] != ';')
						triplet.First = DeserializeValueInternal();

					// consume first semicolon
					current++;

					if (deserializationData[current] != ';')
						triplet.Second = DeserializeValueInternal();

					// consume the other semicolon
					current++;

					if (deserializationData[current] != '>')
						triplet.Third = DeserializeValueInternal();

					obj = triplet;
					break;
				case 'l': // arraylist
					arrayList list = new arrayList();
					while (deserializationData[current] != '>') {
						Object item = null;

						if (deserializationData[current] != ';')
							item = DeserializeValueInternal();

						list.Add(item);

						current++; // bump pass ';' or '>'
					}
					obj = list;

					break;
				case 'h': // hashtable
					hashtable table = new hashtable();
					while (deserializationData[current] != '>') {
						Object key = DeserializeValueInternal();

						current++; // advance pass ';'

						if (deserializationData[current] != ';')
							table.set_Item(key, DeserializeValueInternal());
						else
							table.set_Item(key, null);

						current++; // advance pass ';' or '>'
					}

					obj = table;

					break;
				case '@': // strings array
					obj = ConsumeStringArray();
					break;
				case 'b': // serialized object
					// consume the token
					String encoded = ConsumeOneToken();

					byte[] bytes = Convert.FromBase64String(encoded);

					if (bytes != null && bytes.length > 0) {
						IFormatter formatter = new BinaryFormatter();
						obj = formatter
								.Deserialize_IFormatter(new MemoryStream(bytes));
					}
					break;
				default: // possibly a type converter value
					obj = ConsumeTypeConverterValue(token);
					break;
				}
			}

			// if we have a token of arbitrary length, continue in there
			else if (token.length() > 0) {
				// probable array
				if (token.charAt(0) == '@') {
					Type type = TypeFromTypeRef(token.substring(1));
					obj = ConsumeArray(type);
				} else
					obj = ConsumeTypeConverterValue(token);
			}

			// read pass the end token >
			current++;
		} else
			obj = token;

		return obj;
	}

	private String ConsumeOneToken() {
		int count = 0;
		char[] grown = null;
		char deserializedChar = (char) 0;

		while (current < deserializationData.length) {
			deserializedChar = deserializationData[current];

			switch (deserializedChar) {
			case '<':
			case ';':
			case '>':
				return new String(builder, 0, count);

			case '\\':
				// bump pass escape character
				current++;

				// special notation for empty string
				if (deserializationData[current] == 'e') {
					current++;
					return "";
				}

				builder[count] = deserializationData[current];
				count++;
				break;

			default:
				builder[count] = deserializationData[current];
				count++;
				break;
			}

			// bump pass the character
			current++;

			if (count >= builder.length) {
				try {
					grown = new char[builder.length + 48];
				} catch (OverflowException e) {
					e.printStackTrace();
				}
				System.arraycopy(builder, 0, grown, 0, builder.length);
				builder = grown;
			}
		}

		return new String(builder, 0, count);
	}

	private Object ConsumeStringArray() {
		arrayList list = new arrayList();

		while (deserializationData[current] != '>') {
			Object token = null;

			/* if nothing preceeds the current semicolon, then
			 * the token is null
			 */

			if (deserializationData[current] != ';')
				token = ConsumeOneToken();

			list.Add(token);

			// bump past separator (either semicolon or '>')
			current++;
		}

		array arr = list
				.ToArray(Type.GetType("System.String" + ",mscorlib", (String) null));

		return arr;
	}

	private Object ConsumeArray(Type creatableType) {
		arrayList list = new arrayList();

		while (deserializationData[current] != '>') {
			Object internalVal = null;

			if (deserializationData[current] != ';')
				internalVal = DeserializeValueInternal();

			list.Add(internalVal);

			current++; // bump pass ';' or '>'
		}

		return list.ToArray(creatableType);
	}

	private Object ConsumeTypeConverterValue(String token) {
		int typeCode = 0;
		// inspect the string to see if we have a numeric type
		typeCode = ParseNumericString(token);

		Type type = null;
		TypeConverter tpConv;

		if (typeCode != -1) {
			// get a reference to the potential converter
			tpConv = (TypeConverter) deserializedConverterTable.get_Item(token);

			if (tpConv == null) {
				type = TypeFromTypeCode(typeCode);

				// cache the converter for subsequent references
				tpConv = TypeDescriptor.GetConverter(type);
				deserializedConverterTable.set_Item(token, tpConv);
			}
		} else {
			type = Type.GetType(token, "system.web");
			tpConv = TypeDescriptor.GetConverter(type);
			int tableCount = deserializedTypeTable.size() + 50;
			deserializedConverterTable.set_Item(Int32.ToString(tableCount,
					NumberFormat), tpConv);
			deserializedTypeTable.add(type);
		}

		String tokenStr = ConsumeOneToken();

		return tpConv.ConvertFrom(null, CultureInfo.get_InvariantCulture(),
				tokenStr);
	}

	public void Serialize(Stream stream, Object value) {
		TextWriter writer = new StreamWriter(stream);
		SerializeInternal(writer, value);
		writer.Flush();
	}

	public void Serialize(TextWriter output, Object value) {
		SerializeInternal(output, value);

	}

	private void SerializeInternal(TextWriter output, Object value) {
		if (value == null)
			return;

		// create the notional type table
		if (typeTable == null) {
			typeTable = new HybridDictionary();
		} else
			typeTable.Clear_IDictionary();

		// serialize the internal contents
		StringWriter strWriter = new StringWriter(new system.Text.StringBuilder(256));

		SerializeValue(strWriter, value);
		byte[] data = strWriter.ToString().getBytes(StandardCharsets.UTF_8);
		if (enableViewStateMac) {
			// the MAC of the data and the page's key modifier follows the data
			byte[] mac = MachineKey.HashData_U01(data, macKey == null ? null : macKey.getBytes(StandardCharsets.UTF_8), 0, data.length);
			data = Arrays.copyOf(data, data.length + mac.length);
			System.arraycopy(mac, 0, data, data.length - mac.length, mac.length);
		}
		output.Write(Convert.ToBase64String_U0(data));
	}

	private void SerializeValue(TextWriter output, Object value) {
		if (value == null)
			return;

		if (value instanceof String) {
			WriteEscapedString(output, (String) value);
			return;
		}

		if (value instanceof Pair) {
			Pair pair = (Pair) value;

			// '<' first-value ';' second-value '>'
			output.Write('p');
			output.Write('<');
			SerializeValue(output, pair.First);
			output.Write(';');
			SerializeValue(output, pair.Second);
			output.Write('>');
			return;
		}

		if (value instanceof Triplet) {
			Triplet triplet = (Triplet) value;

			// '<' first-value ';' second-value ';' third-field '>'
			output.Write('t');
			output.Write('<');
			SerializeValue(output, triplet.First);
			output.Write(';');
			SerializeValue(output, triplet.Second);
			output.Write(';');
			SerializeValue(output, triplet.Third);
			output.Write('>');
			return;
		}
		if (value instanceof Integer) {
			Integer intValue = (Integer) value;
			output.Write('i');
			output.Write('<');
			output.Write(Int32.ToString(intValue.intValue(), NumberFormat));
			output.Write('>');
			return;

		}
		if (value instanceof Int32) {
			output.Write('n');
			output.Write('<');
			Int32 int32 = (Int32) value;
			output.Write(Int32.ToString(int32.value, NumberFormat));
			output.Write('>');
			return;
		}

		if (value instanceof BOolean) {
			output.Write('o');
			output.Write('<');
			int flag;
			if (((BOolean)value).value)
				flag = 't';
			 else
				flag = 'f';
			output.Write((char) flag);
			output.Write('>');
			return;
		}
		if (value instanceof arrayList) {
			arrayList list = (arrayList) value;
			output.Write('l');
			output.Write('<');

			int count = list.get_Count();
			for (int i = 0; i < count; i++) {
				SerializeValue(output, list.get_Item(i));
				output.Write(';');
			}

			output.Write('>');
			return;

		}

		if (value instanceof hashtable) {
			output.Write('h');
			output.Write('<');

			hashtable table = (hashtable) value;
			IDictionaryEnumerator iDicEnum = table.GetEnumerator();
			while (iDicEnum.MoveNext_IEnumerator()) {
				SerializeValue(output, iDicEnum.get_Key_IDictionaryEnumerator());
				output.Write(';');
				SerializeValue(output, iDicEnum.get_Value_IDictionaryEnumerator());
				output.Write(';');
			}

			output.Write('>');
			return;

		}

		// if we reached here, we have one of the following: array, simple object (aka Type Info object)
		// or an object that needs BinaryFormatter

		Type valueType = Type.GetType(value.getClass());
		Type stringType = Type.GetType("System.String" + ",mscorlib",
				(String) null);
		if (valueType.get_IsArray())
		{
			Type elementType = Type.GetType(value.getClass()
					.getComponentType());
			output.Write('@');

			// optimization of string array, in which case we don't need a
			// type id before tokens
			if (!stringType.Equals(elementType)) {
				int typeId = GetTypeId(elementType);
				WriteTypeId(output, typeId, elementType);
				output.Write('<');

				array arr = new array(value);
				int length = arr.get_Length();
				for (int i = 0; i < length; i++) {
					SerializeValue(output, arr.GetValue(i));
					output.Write(';');
				}
			} else {
				output.Write('<');
				String[] arrOfStr = (String[]) value;
				for (int i = 0; i < arrOfStr.length; i++) {
					WriteEscapedString(output, arrOfStr[i]);
					output.Write(';');
				}
			}

			output.Write('>');
			return;
		}

		int typeId = GetTypeId(valueType);
		// look up a type converter for the value's type
		TypeConverter tpConv = TypeDescriptor.GetConverter(valueType);

		if (tpConv instanceof ReferenceConverter) {
			throw new HttpException(
					HttpRuntime.FormatResourceString("Cant_Serialize_Type",
							valueType.get_FullName()));
		}

		boolean canConvertTo, canConvertFrom;

		if (tpConv == null) {
			canConvertTo = canConvertFrom = false;
		} else {
			canConvertTo = tpConv.CanConvertTo(stringType);
			canConvertFrom = tpConv.CanConvertFrom(stringType);
		}

		if (canConvertTo && canConvertFrom) {
			WriteTypeId(output, typeId, valueType);
			output.Write('<');
			WriteEscapedString(output, tpConv.ConvertToInvariantString(null,
					value));
		} else {
			MemoryStream memStream = new MemoryStream();
			IFormatter formatter = new BinaryFormatter();

			// check here if the type isn't marked as serializable
			try {
				formatter.Serialize_IFormatter(memStream, value);
			} catch (SerializationException e) {
				throw new HttpException(
						HttpRuntime
								.FormatResourceString(
										"Object_Must_Be_Serializable",
										((object)value).GetType().get_FullName()));
			}

			// We use 'b' to tag objects serialized with BinaryFormatter.
			output.Write('b');
			output.Write('<');

			byte[] buffer = memStream.GetBuffer();

			if (buffer != null && buffer.length > 0)
				output.Write(Convert.ToBase64String_U0(buffer));
		}

		output.Write('>');
	}

	private int GetTypeId(Type valueType) {
		int intCheck = 0;
		// check known types first
		intCheck = -2;
		for (int i = 0; i < knownTypes.length; i++)
			if (knownTypes[i].Equals(valueType)) {
				intCheck = i;
				break;
			}
		if (intCheck == -2) {
			Object item = typeTable.get_Item_IDictionary(valueType);

			if (item != null)
				intCheck = 50 + ((Integer) item).intValue();
		}
		return intCheck;
	}

	private void WriteTypeId(TextWriter output, int typeId, Type valueType) {
		if (typeId != -2) {
			output.Write(Int32.ToString(typeId, NumberFormat));
			return;
		}

		/* write non common types in output, using escaping 
		   for the TypeName component */
		String assName = valueType.get_AssemblyQualifiedName();
		assName = assName.substring(0, assName.indexOf(","));

		WriteEscapedString(output, assName);

		// keep track of this non-common type in the notional table
		typeTable.set_Item_IDictionary(valueType, new Integer(typeTable
				.get_Count_ICollection()));
	}

	public Type TypeFromTypeRef(String typeRef) {
		int numericStr = 0;

		// inspect the string to see if we have a numeric type
		numericStr = ParseNumericString(typeRef);

		Type type = TypeFromTypeCode(numericStr);

		if (type != null)
			return type;

		// handle non numeric string case
		type = Type.GetType(typeRef, "system.web");
		deserializedTypeTable.add(type);

		return type;
	}

	public Type TypeFromTypeCode(int number) {
		// consume non null type
		if (number != -1) {
			// usual case-- known types
			if (number <= 49)
				return knownTypes[number];
			else
				// types dynamically generated in the context of deserialization
				return (Type) deserializedTypeTable.get(number - 50);
		}

		// not a numeric type code
		return null;
	}

	private int ParseNumericString(String num) {
		int intValue = 0;
		int length = 0;

		length = num.length();
		for (int i = 0; i < length; i++) {
			char ch = num.charAt(i);

			switch (ch - '0') {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				intValue = intValue * 10 + num.charAt(i) - '0';
				break;
			default:
				intValue = -1;
				i = length;
				break;
			}
		}
		return intValue;
	}

	private void WriteEscapedString(TextWriter output, String str) {
		int index = 0; // index to character that must be escaped
		int length = 0; // length of the char array
		int counter = 0;
		char ch = (char) 0;

		if (str == null)
			return; // nothing to do

		if (str.length() <= 0) {
			output.Write('\\');
			output.Write('e'); // empty string
			return;
		}

		index = string.IndexOfAny(str, escapedCharacters);

		if (index == -1) {
			output.Write(str); // nothing escaped
			return;
		}

		char[] chars = str.toCharArray();

		// write the non escaped part
		output.Write(chars, 0, index);

		length = chars.length;

		// write the escaped part

		for (int i = index; i < length; i++) {
			ch = chars[i];

			switch (ch) {
			case '\\':
				output.Write('\\');
				output.Write('\\');
				break;

			case '<':
				output.Write('\\');
				output.Write('<');
				break;

			case '>':
				output.Write('\\');
				output.Write('>');
				break;

			case ';':
				output.Write('\\');
				output.Write(';');
				break;

			default:
				output.Write(ch);
				break;
			}
		}
	}

	public static int EstimateSize(Object obj) {
		if (obj == null)
			return 0;
		StringWriter strWriter = new StringWriter();

		LosFormatter formatter = new LosFormatter();
		formatter.Serialize(strWriter, obj);
		return strWriter.ToString().length();
	}

	public String toString() {
		return "system.Web.UI.LosFormatter";
	}
}
