package system;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Globalization.CompareOptions;
import system.Globalization.CultureInfo;
import system.Text.Encoding;

/**
* 
* Implementation of the string type
* 
*/
public final class string extends Objectpeer implements IComparable, ICloneable, IConvertible, IEnumerable
{
	public static final String AN_iNET = "mscorlib";
	public String value;

	public string()
	{
		value = "";
	}
	
	public string(char[] chars)
	{
		if (chars == null)
		{
			value = "";
		}
		else
		{
			value = new String(chars);
		}
	}
	
	public string(char c,int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count must be non-negative");
		}
		
		char[] arr = new char[count];
		for (int i=0; i<count; i++)
		{
			arr[i] = c;
		}
		value = new String(arr);
	}
	
	public string(char[] chars, int startIndex, int length)
	{
		
		if (chars == null)
		{
			throw new ArgumentNullException("value", "the value cannot be null.");
		}		
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("startIndex cannot be less than 0");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length cannot be less than 0");
		}
		if (startIndex + length > chars.length)
		{
			throw new ArgumentOutOfRangeException("The Index is out of range. Must be non-negative and less than size");
		}
		
		value = new String(chars, startIndex, length); 
	}
	
	public string(byte[] bytes)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("value","value can not be null.");
		}
		value = new String(bytes);
	}
	
	
	public string(byte[] bytes, int offset, int length)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("value");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length must be non-negative");
		}		
		if (bytes.length < offset + length)
		{
			throw new ArgumentOutOfRangeException("ArgumentOutOfRange_IndexCount");
		}
		value = new String(bytes,offset,length);
	}
	
	
	public string(byte[] bytes, int offset, int length, Encoding encoding)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("value");
		}
		if (encoding == null)
		{
			throw new ArgumentNullException("");
		}
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length must be non-negative");
		}
		if (bytes.length < offset + length)
		{
			throw new ArgumentOutOfRangeException("ArgumentOutOfRange_IndexCount");
		}
		try
		{
			value = new String(bytes, offset, length, encoding.get_BodyName());
			return;
		}
		catch (UnsupportedEncodingException e)
		{
			throw new ArgumentException("the Encoding is Unsupported");
		}
	}
	
	public string(String value)
	{
		if (value != null)
		{
			this.value = value;
		}
		else
		{
			this.value = null;
		}
	}
	
	public string(byte b, int offset, int length, Encoding enc)
	{
	}
	
	public string(byte b, int startIndex, int length)
	{
	}
	
	public string(byte b)
	{
	}
	
	public string(char c, int startIndex, int length)
	{
	}
	
	public string(char c)
	{
	}
	
	public char get_Chars(int index)
	{
		try
		{
			return value.charAt(index);
		}
		catch (IndexOutOfBoundsException x)
		{
			throw new IndexOutOfRangeException();
		}
	}
	
	
	public static char get_Chars(String value, int index)
	{
		try
		{
			return value.charAt(index);
		}
		catch (IndexOutOfBoundsException x)
		{
			throw new IndexOutOfRangeException();
		}
	}
	
	
	public int get_Length()
	{
		return get_Length(value);
	}
	
	
	public static int get_Length(String value)
	{
		if (value == null)
		{
			throw new NullReferenceException();
		}
		return value.length();
	}
	
	public Object Clone()
	{
		return value;
	}
	
	
	public Object Clone_ICloneable()
	{
		return Clone();
	}
	
	
	public static Object Clone(String str)
	{
		return str;
	}
	
	
	public static int Compare(String strA, String strB)
	{
		return Compare(strA, strB, false);
	}
	
	
	public static int Compare(String strA, String strB, boolean ignoreCase)
	{
		if (ignoreCase)
		{
			return CultureInfo.get_CurrentCulture().get_CompareInfo().Compare(strA, strB, CompareOptions.IgnoreCase);
		}
		else
		{
			return CultureInfo.get_CurrentCulture().get_CompareInfo().Compare(strA, strB, CompareOptions.None);
		}
	}
	
	
	public static int Compare(String strA, String strB, boolean ignoreCase, CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException();
		}
		else
		{
			if (ignoreCase)
			{
				return culture.get_CompareInfo().Compare(strA, strB, CompareOptions.IgnoreCase);
			}
			else
			{
				return culture.get_CompareInfo().Compare(strA, strB, CompareOptions.None);
			}
		}
	}
	
	
	public static int Compare(String strA, int indexA, String strB, int indexB, int length)
	{
		return Compare(strA, indexA, strB, indexB, length, false, CultureInfo.get_CurrentCulture());
	}
	
	
	public static int Compare(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase)
	{
		return Compare(strA, indexA, strB, indexB, length, ignoreCase, CultureInfo.get_CurrentCulture());
	}
	
	
	public static int Compare(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase, CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException();
		}
		else
		{
			if ((strA != null) && (strB != null))
			{
				if (indexA >= 0 && indexA <= strA.length())
				{
					if (length >= 0)
					{
						if (indexB >= 0 && (indexB <= strB.length()))
						{
							if (length > ((strA.length() > strB.length())?strB.length():strA.length()))
							{
								return 1;
							}
							
							String sub_strA;
							if ((indexA + length) > strA.length())
							{
								sub_strA = strA.substring(indexA, strA.length());
							}
							else
							{
								sub_strA = strA.substring(indexA, indexA + length);
							}
							
							return Compare(sub_strA, strB.substring(indexB, indexB + length), ignoreCase, culture);
						}
						else
						{
							throw new ArgumentOutOfRangeException("offset2", "Index was out of range.  Must be non-negative and less than the size of the collection.");
						}
					}
					else
					{
						throw new ArgumentOutOfRangeException("length", "Positive number required.");
					}
				}
				else
				{
					throw new ArgumentOutOfRangeException("offset1", "Index was out of range.  Must be non-negative and less than the size of the collection.");
				}
			}
			else
			{
				throw new ArgumentNullException();
			}
		}
	}
	
	
	public static boolean op_Equality_Boolean(String op1, String op2)
	{
		return Equals(op1, op2);
	}
	
	
	public static boolean op_Inequality_Boolean(String op1, String op2)
	{
		return !Equals(op1, op2);
	}
	
	
	public static int CompareOrdinal(String strA, int indexA, String strB, int indexB, int count)
	{
		if (strA != null && strB != null)
		{
			if (indexA < 0)
			{
				throw new ArgumentOutOfRangeException("indexA", "indexA must be greater than zero.");
			}
			if (indexB < 0)
			{
				throw new ArgumentOutOfRangeException("indexB", "indexB  must be greater than zero.");
			}
			if (count < 0)
			{
				throw new ArgumentOutOfRangeException("count", "count  must be greater than zero.");
			}
			
			if (indexA > strA.length())
			{
				throw new ArgumentOutOfRangeException("indexA", "Index was out of range.  Must be non-negative and less than the size of the collection.");
			}
			if (indexB > strB.length())
			{
				throw new ArgumentOutOfRangeException("indexB", "Index was out of range.  Must be non-negative and less than the size of the collection.");
			}
			
			char[] ca = strA.toCharArray();
			char[] cb = strB.toCharArray();
			for (int i = 0; i < count; i++)
			{
				if (indexA + i < strA.length() && indexB + i < strB.length())
				{
					if (ca[indexA + i] != cb[indexB + i])
					{
						return ca[indexA + i] - cb[indexB + i];
					}
				}
				else
				{
					// one range ran past its string: compare by how far each overshoots
					int pa=0, pb=0;
					if (indexA + count - strA.length() > 0)
					{
						pa = indexA + count - strA.length();
					}
					if (indexB + count - strB.length() > 0)
					{
						pb = indexB + count - strB.length();
					}
					if (pa > 0 && pb > 0)
					{
						return (pb - pa);
					}
					else
					{
						if (pa > 0)
						{
							return -pa;
						}
						else
						{
							return pb;
						}
					}
				}
			}
			return 0;
		}
		else if (strA == strB)
		{
			return 0;
		}
		else
		{
			if (strA != null)
			{
				return 1;
			}
			else
			{
				return -1;
			}
		}
	}
	
	
	public static int CompareOrdinal(String strA, String strB)
	{
		if (strA == null && strB == null)
		{
			return 0;
		}
		else if (strA == null)
		{
			return -1;
		}
		else if (strB == null)
		{
			return 1;
		}
		
		int len = strA.length();
		if (len > strB.length())
		{
			len = strB.length();
		}
		
		char[] ca = strA.toCharArray();
		char[] cb = strB.toCharArray();
		for (int i = 0; i < len; i++)
		{
			if (ca[i] != cb[i])
			{
				return ca[i] - cb[i];
			}
		}
		return strA.length() - strB.length();
	}
	
	
	public int CompareTo(Object value)
	{
		return string.CompareTo(this.value, value);
	}
	
	
	public int CompareTo_IComparable(Object value)
	{
		return CompareTo(value);
	}
	
	
	public static int CompareTo(String strA, Object value)
	{
		if (strA == null)
		{
			throw new NullReferenceException("Reference not referring to an instance.");
		}
		String strB;
		if (value == null)
		{
			strB = null;
		}
		else if (value instanceof String)
		{
			strB = (String) value;
		}
		else if (value instanceof string)
		{
			strB = ((string) value).value;
		}
		else
		{
			throw new ArgumentException("Object must be of type String.");
		}
		return string.Compare(strA, strB);
	}
	
	
	public int compareTo(Object value)
	{
		return this.CompareTo(value);
	}
	
	
	public int CompareTo(String value)
	{
		return string.Compare(this.value, value);
	}
	
	
	public static int CompareTo(String strA, String strB)
	{
		if (strA == null)
		{
			throw new NullReferenceException("Reference not referring to an instance.");
		}
		return string.Compare(strA, strB);
	}
	
	
	public static String Concat(Object arg0)
	{
		return (arg0 == null)?"":Objectpeer.ToString(arg0);
	}
	
	
	public static String Concat(Object arg0, Object arg1)
	{
		return Concat((arg0 == null)?(String) null:Objectpeer.ToString(arg0),
		(arg1 == null)?(String) null:Objectpeer.ToString(arg1));
	}
	
	
	public static String Concat(Object arg0, Object arg1, Object arg2)
	{
		return Concat((arg0 == null)?(String) null:Objectpeer.ToString(arg0),
		(arg1 == null)?(String) null:Objectpeer.ToString(arg1),
		(arg2 == null)?(String) null:Objectpeer.ToString(arg2));
	}
	
	
	public static String Concat(Object arg0, Object arg1, Object arg2, Object arg3)
	{
		return Concat(new Object[] { arg0, arg1, arg2, arg3 });
	}
	
	
	public static String Concat(Object[] args)
	{
		if (args == null)
		{
			throw new ArgumentNullException("args");
		}
		
		String[] sa = new String[args.length];
		for (int i = 0; i < sa.length; i++)
		{
			if (args[i] != null)
			{
				sa[i] = Objectpeer.ToString(args[i]);
			}
		}
		
		return Concat(sa);
	}
	
	
	public static String Concat(String str0, String str1)
	{
		if (str0 == null)
		{
			return (str1 == null)?"":str1;
		}
		if (str1 == null)
		{
			return str0;
		}
		return str0.concat(str1);
	}
	
	
	public static String Concat(String str0, String str1, String str2)
	{
		if (str0 == null)
		{
			if (str1 == null)
			{
				return (str2 == null)?"":str2;
			}
			str0 = "";
		}
		if (str1 == null)
		{
			str1 = "";
		}
		if (str2 == null)
		{
			str2 = "";
		}
		return str0.concat(str1).concat(str2);
	}
	
	
	public static String Concat(String str0, String str1, String str2, String str3)
	{
		if (str0 == null)
		{
			str0 = "";
		}
		if (str1 == null)
		{
			str1 = "";
		}
		if (str2 == null)
		{
			str2 = "";
		}
		if (str3 == null)
		{
			str3 = "";
		}
		return str0.concat(str1).concat(str2).concat(str3);
	}
	
	
	public static String Concat(String[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException("values");
		}
		
		String dest = "";
		
		for (int i = 0; i < values.length; i++)
		{
			if (values[i] != null)
			{
				dest = dest.concat(values[i]);
			}
		}
		
		return dest;
	}
	
	
	public static String Copy(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException("str");
		}
		return new String(str);
	}
	
	
	public void CopyTo(int sourceIndex, char[] destination, int destinationIndex, int count)
	{
		if (destination == null)
		{
			throw new ArgumentNullException(" destination");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Count cannot be less than 0. ");
		}
		if (sourceIndex < 0)
		{
			throw new ArgumentOutOfRangeException("sourceIndex", "Index is out of range. Must be non-negative and less than size. ");
		}
		if (sourceIndex + count > value.length())
		{
			throw new ArgumentOutOfRangeException("sourceIndex", "Index and count must refer to a location within the string. ");
		}
		if (destinationIndex < 0 || destinationIndex + count > destination.length)
		{
			throw new ArgumentOutOfRangeException("destinationIndex", "Index and count must refer to a location within the string. ");
		}
		
		char[] c = value.toCharArray();
		for (int i = 0; i < count; i++)
		{
			destination[i + destinationIndex] = c[sourceIndex + i];
		}
	}
	
	
	public static void CopyTo(String str, int sourceIndex, char[] destination, int destinationIndex, int count)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		if (destination == null)
		{
			throw new ArgumentNullException("String is null Parameter name: destination");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("Count cannot be less than 0. Parameter name: count");
		}
		if (sourceIndex < 0)
		{
			throw new ArgumentOutOfRangeException("Index is out of range. Must be non-negative and less than size. Parameter name: sourceIndex");
		}
		if (sourceIndex + count > str.length())
		{
			throw new ArgumentOutOfRangeException("Index and count must refer to a location within the string. Parameter name: sourceIndex");
		}
		if (destinationIndex < 0 || destinationIndex + count > destination.length)
		{
			throw new ArgumentOutOfRangeException("Index and count must refer to a location within the string. Parameter name: destinationIndex");
		}
		
		char[] c = str.toCharArray();
		for (int i = 0; i < count; i++)
		{
			destination[i + destinationIndex] = c[sourceIndex + i];
		}
	}
	
	
	public boolean EndsWith(String value)
	{
		if (this.value == null)
		{
			throw new NullReferenceException();
		}
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		return this.value.endsWith(value);
	}
	
	
	public static boolean EndsWith(String str, String value)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		return str.endsWith(value);
	}
	
	
	public static boolean Equals(String a, String b)
	{
		if (a == b)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		return a.equals(b);
	}
	
	
	public boolean Equals(String value)
	{
		return Equals(this.value, value);
	}
	
	
	public boolean Equals(Object value)
	{
		return Equals(this.value, value);
	}
	
	
	public static boolean Equals(String a, Object b)
	{
		if (a == b)
		{
			return true;
		}
		if (a == null)
		{
			return false;
		}
		if (b instanceof String)
		{
			return a.equals(b);
		}
		if (b instanceof string)
		{
			return a.equals(((string) b).value);
		}
		return false;
	}
	
	
	public static String Format(String format, Object arg0, Object arg1, Object arg2)
	{
		Object[] args = new Object[3];
		args[0] = arg0;
		args[1] = arg1;
		args[2] = arg2;
		return Format((IFormatProvider) null, format, args);
	}
	
	
	public static String Format(String format, Object arg0, Object arg1)
	{
		Object[] args = new Object[2];
		args[0] = arg0;
		args[1] = arg1;
		return Format((IFormatProvider) null, format, args);
	}
	
	
	public static String Format(String format, Object arg0)
	{
		Object[] args = new Object[1];
		args[0] = arg0;
		return string.Format((IFormatProvider) null, format, args);
	}
	
	
	public static String Format(String format, Object arg0, Object arg1, Object arg2, Object arg3)
	{
		Object[] args = new Object[4];
		args[0] = arg0;
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
		return Format((IFormatProvider) null, format, args);
	}
	
	
	public static String Format(String format, Object[] args)
	{
		return string.Format((IFormatProvider) null, format, args);
	}
	
	
	public static String Format(IFormatProvider provider, String format, Object[] args)
	{
		if (format == null)
		{
			throw new ArgumentNullException("format");
		}
		if (args == null)
		{
			throw new ArgumentNullException("args");
		}
		
		int len = args.length;
		for (int i = 0; i < len; i++)
		{
			args[i] = ValueType.JavaToNet(args[i]);
		}
		
		system.Text.StringBuilder sb = new system.Text.StringBuilder(len * 8);
		sb.AppendFormat(provider, format, args);
		
		return sb.ToString();
	}
	
	
	public int GetHashCode()
	{
		return GetHashCode(this.value);
	}
	
	
	public static int GetHashCode(String value)
	{
		return value.hashCode();
	}
	
	
	public String toString()  // java.lang.Object
	{
		return ToString(value);
	}
	
	
	public TypeCode GetTypeCode()
	{
		return TypeCode.String;
	}
	
	
	public TypeCode GetTypeCode_IConvertible()
	{
		return GetTypeCode();
	}
	
	
	public static TypeCode GetTypeCode(String value)
	{
		return TypeCode.String;
	}
	
	
	public int IndexOf(char search)
	{
		return value.indexOf(search);
	}
	
	
	public static int IndexOf(String value, char search)
	{
		return value.indexOf(search);
	}
	
	
	public int IndexOf(char search, int startInd)
	{
		return IndexOf(value, search, startInd);
	}
	
	
	public static int IndexOf(String value, char search, int startInd)
	{
		if (startInd < 0 || startInd > value.length())
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
		return value.indexOf(search, startInd);
	}
	
	
	public int IndexOf(char search, int startInd, int count)
	{
		return IndexOf(value, search, startInd, count);
	}
	
	
	public static int IndexOf(String value, char search, int startInd, int count)
	{
		if (startInd < 0 || count < 0 || startInd + count > value.length())
		{
			throw new ArgumentOutOfRangeException("Index");
		}
		else
		{
			String subResult = value.substring(0, startInd + count);
			return subResult.indexOf(search, startInd);
		}
	}
	
	
	public int IndexOf(String search)
	{
		return IndexOf(value, search);
	}
	
	
	public static int IndexOf(String value, String search)
	{
		if (value != null && search != null)
		{
			return value.indexOf(search);
		}
		else
		{
			throw new ArgumentNullException();
		}
	}
	
	
	public int IndexOf(String search, int startInd)
	{
		return IndexOf(value, search, startInd);
	}
	
	
	public static int IndexOf(String value, String search, int startInd)
	{
		if (value != null && search != null)
		{
			if (startInd < 0 || startInd > value.length())
			{
				throw new ArgumentOutOfRangeException("startIndex");
			}
			
			if (search == "")
			{
				return startInd;
			}
			
			return value.indexOf(search, startInd);
		}
		else
		{
			throw new ArgumentNullException();
		}
	}
	
	
	public int IndexOf(String search, int startInd, int count)
	{
		return IndexOf(value, search, startInd, count);
	}
	
	
	public static int IndexOf(String value, String search, int startInd, int count)
	{
		if (value != null && search != null)
		{
			if (startInd < 0 || count < 0 || startInd + count > value.length())
			{
				throw new ArgumentOutOfRangeException("Index");
			}
			else
			{
				String subResult = value.substring(0, startInd + count);
				{
					if (search == "")
					{
						return startInd;
					}
					return subResult.indexOf(search, startInd);
				}
			}
		}
		else
		{
			throw new ArgumentNullException();
		}
	}
	
	
	public String Insert(int startIndex, String value)
	{
		return string.Insert(this.value, startIndex, value);
	}
	
	
	public static String Insert(String str, int startIndex, String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value", "String was null.");
		}
		if (startIndex < 0 || startIndex > str.length())
		{
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
		
		if (startIndex == 0)
		{
			return new String(new StringBuffer().append(value).append(str).toString());
		}
		else
		{
			return new StringBuffer().append(str.substring(0, startIndex)).append(value).append(str.substring(startIndex)).toString();
		}
	}
	
	
	public static String Intern(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException("str");
		}
		return str;
	}
	
	
	public static String IsInterned(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException("str", "Value cannot be null.");
		}
		return str;
	}
	
	
	public static String Join(String separator, String[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		return string.Join(separator, value, 0, value.length);
	}
	
	
	public static String Join(String separator, String[] value, int startIndex, int count)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
		}
		if (startIndex + count > value.length)
		{
			throw new ArgumentOutOfRangeException("startIndex", "Index and count must refer to a location within the buffer.");
		}
		
		String str;
		if (separator == null)
		{
			str = "";
		}
		else
		{
			str = separator;
		}
		String strResult;
		strResult = "";
		if (count > 0)
		{
			strResult = value[startIndex] == null ? "" : value[startIndex];
		}
		for (int i = (startIndex + 1); i < (startIndex + count); i++)
		{
			strResult = new StringBuffer().append(strResult).append(str).append(value[i] == null ? "" : value[i]).toString();
		}
		return strResult;
	}
	
	
	public int LastIndexOf(char value, int startIndex)
	{
		return string.LastIndexOf(this.value, value, startIndex);
	}
	
	
	public static int LastIndexOf(String str, char value, int startIndex)
	{
		if (startIndex >= 0 && startIndex < str.length())
		{
			return str.lastIndexOf(value, startIndex);
		}
		else
		{
			throw new ArgumentOutOfRangeException("startIndex");
		}
	}
	
	
	public int LastIndexOf(char value, int startIndex, int count)
	{
		return string.LastIndexOf(this.value, value, startIndex, count);
	}
	
	
	public static int LastIndexOf(String str, char value, int startIndex, int count)
	{
		if (startIndex >= 0 && startIndex < str.length())
		{
			if (count >= 0 && count <= str.length())
			{
				int k = str.lastIndexOf(value, startIndex);
				if (k > startIndex || k < (startIndex - count + 1))
				{
					return -1;
				}
				return k;
			}
			else
			{
				throw new ArgumentOutOfRangeException("Index is out of range.  Must be non-negative and less than size. Parameter name: count");
			}
		}
		else
		{
			throw new ArgumentOutOfRangeException("Index is out of range.  Must be non-negative and less than size. Parameter name: startIndex");
		}
	}
	
	
	public int LastIndexOf(String value)
	{
		return string.LastIndexOf(this.value, value);
	}
	
	
	public static int LastIndexOf(String str, String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException();
		}
		return str.lastIndexOf(value);
	}
	
	
	public int LastIndexOf(String value, int startIndex, int count)
	{
		return string.LastIndexOf(this.value, value, startIndex, count);
	}
	
	
	public static int LastIndexOf(String str, String value, int startIndex, int count)
	{
		if (startIndex >= 0 && startIndex <= str.length())
		{
			if (count >= 0 && count <= str.length())
			{
				
				String subStr = str.substring(0, Math.min(startIndex + Math.min(value.length(), 1), str.length()));
				int k = subStr.lastIndexOf(value);
				if (k > startIndex || k < (startIndex - count + 1))
				{
					return -1;
				}
				return k;
			}
			else
			{
				throw new ArgumentOutOfRangeException("Index is out of range.  Must be non-negative and less than size. Parameter name: endIndex");
			}
		}
		else
		{
			throw new ArgumentOutOfRangeException("Index is out of range.  Must be non-negative and less than size. Parameter name: startIndex");
		}
	}
	
	
	public int LastIndexOf(char value)
	{
		return string.LastIndexOf(this.value, value);
	}
	
	
	public static int LastIndexOf(String str, char value)
	{
		return str.lastIndexOf(value);
	}
	
	
	public int LastIndexOf(String value, int startIndex)
	{
		return string.LastIndexOf(this.value, value, startIndex);
	}
	
	
	public static int LastIndexOf(String str, String value, int startIndex)
	{
		if (value == null)
		{
			throw new ArgumentNullException();
		}
		if (startIndex >= 0 && startIndex <= str.length())
		{
			return str.lastIndexOf(value, startIndex + 1 - Math.max(value.length(), 1));
		}
		else
		{
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
	}
	
	
	public int LastIndexOfAny(char[] chars)
	{
		return string.LastIndexOfAny(value, chars);
	}
	
	
	public static int LastIndexOfAny(String value, char[] chars)
	{
		return string.LastIndexOfAny(value, chars, value.length() - 1);
	}
	
	
	public int LastIndexOfAny(char[] chars, int startIndex)
	{
		return string.LastIndexOfAny(value, chars, startIndex);
	}
	
	
	public static int LastIndexOfAny(String value, char[] chars, int startIndex)
	{
		return string.LastIndexOfAny(value, chars, startIndex, startIndex + 1);
	}
	
	
	public int LastIndexOfAny(char[] chars, int startIndex, int count)
	{
		return string.LastIndexOfAny(value, chars, startIndex, count);
	}
	
	
	public static int LastIndexOfAny(String value, char[] chars, int startIndex, int count)
	{
		if (value != null && chars != null)
		{
			if (startIndex >= 0 && startIndex < value.length())
			{
				if (count >= 0 && startIndex >= (count - 1))
				{
					for (int i = startIndex; i >= (startIndex + 1 - count); i--)
					{
						for (int j = 0; j < chars.length; j++)
						{
							if (value.charAt(i) == chars[j])
							{
								return i;
								
							}
						}
					}
					return -1;
				}
				else
				{
					throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection");
				}
				
			}
			else
			{
				throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
			}
			
		}
		else
		{
			throw new ArgumentException("Exception of type System.ArgumentNullException was thrown.");
		}
	}
	
	
	public int IndexOfAny(char[] anyOf)
	{
		return string.IndexOfAny(value, anyOf);
	}
	
	
	public static int IndexOfAny(String value, char[] anyOf)
	{
		return string.IndexOfAny(value, anyOf, 0);
	}
	
	
	public int IndexOfAny(char[] anyOf, int startIndex)
	{
		return string.IndexOfAny(value, anyOf, startIndex);
	}
	
	
	public static int IndexOfAny(String value, char[] anyOf, int startIndex)
	{
		return string.IndexOfAny(value, anyOf, startIndex, value.length() - startIndex);
	}
	
	
	public int IndexOfAny(char[] anyOf, int startIndex, int count)
	{
		return string.IndexOfAny(value, anyOf, startIndex, count);
	}
	
	
	public static int IndexOfAny(String value, char[] anyOf, int startIndex, int count)
	{
		if (anyOf == null)
		{
			throw new ArgumentException("Exception of type System.ArgumentNullException was thrown.");
		}
		if (startIndex >= 0 && startIndex <= value.length())
		{
			if (count >= 0 && ((startIndex + count) <= value.length()))
			{
				for (int i = startIndex; i < (startIndex + count); i++)
				{
					for (int j = 0; j < anyOf.length; j++)
					{
						if (value.charAt(i) == anyOf[j])
						{
							return i;
						}
					}
				}
				return -1;
			}
			else
			{
				throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
			}
		}
		else
		{
			throw new ArgumentException("Exception of type System.ArgumentOutOfRangeException was thrown.");
		}
	}
	
	
	public String PadLeft(int totalWidth)
	{
		return PadLeft(value, totalWidth);
	}
	
	
	public static String PadLeft(String str, int totalWidth)
	{
		return PadLeft(str, totalWidth, ' ');
	}
	
	
	public String PadLeft(int totalWidth, char paddingChar)
	{
		return PadLeft(value, totalWidth, paddingChar);
	}
	
	
	public static String PadLeft(String str, int totalWidth, char paddingChar)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		
		if (totalWidth < 0)
		{
			throw new ArgumentException("non-negative number needed.", "totalWidth");
		}
		
		if (totalWidth <= str.length())
		{
			return new String(str);
		}
		char[] chars = new char[totalWidth];
		
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] =  paddingChar;
		}
		
		char[] strChars = str.toCharArray();
		
		System.arraycopy(strChars, 0, chars, chars.length - strChars.length, strChars.length);
		return new String(chars);
	}
	
	
	public String PadRight(int totalWidth)
	{
		return PadRight(this.value, totalWidth);
	}
	
	
	public static String PadRight(String str, int totalWidth)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		
		if (totalWidth < 0)
		{
			throw new ArgumentException("non-negative number needed.", "totalWidth");
		}
		
		if (totalWidth <= str.length())
		{
			return new String(str);
		}
		
		char[] chars1 = str.toCharArray();
		char[] chars2 = new char[totalWidth];
		
		int i = 0;
		for (i = 0; i < (str.length()); i++)
		{
			chars2[i] = chars1[i];
		}
		
		for (; i < totalWidth; i++)
		{
			chars2[i] = ' ';
		}
		return new String(chars2);
	}
	
	
	public String PadRight(int totalWidth, char paddingChar)
	{
		return PadRight(this.value, totalWidth, paddingChar);
	}
	
	
	public static String PadRight(String str, int totalWidth, char paddingChar)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		
		if (totalWidth < 0)
		{
			throw new ArgumentException("non-negative number needed. Parameter name: totalWidth");
		}
		
		if (totalWidth <= str.length())
		{
			return new String(str);
		}
		
		char[] chars1 = str.toCharArray();
		char[] chars2 = new char[totalWidth];
		
		int i = 0;
		for (i = 0; i < str.length(); i++)
		{
			chars2[i] = chars1[i];
		}
		
		for (; i < (totalWidth); i++)
		{
			chars2[i] = paddingChar;
		}
		
		return new String(chars2);
	}
	
	
	public String Remove(int startIndex, int count)
	{
		return string.Remove(this.value, startIndex, count);
	}
	
	
	public static String Remove(String str, int startIndex, int count)
	{
		if (str == null)
		{
			throw new NullReferenceException("Value null was found where an instance of an object was required.");
		}
		
		if (startIndex < 0 || count < 0 || (startIndex + count) > str.length())
		{
			throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
		}
		
		if (count == 0)
		{
			return str;
		}
		else
		{
			return new StringBuffer().append(str.substring(0, startIndex)).append(str.substring(startIndex + count)).toString();
		}
	}
	
	
	public String Replace(char oldChar,char newChar)
	{
		return string.Replace(value,oldChar,newChar);
	}
	
	
	public static String Replace(String str,char oldChar,char newChar)
	{
		if (str == null)
		{
			throw new NullReferenceException("Value null was found where an instance of an object was required.");
		}
		
		return str.replace(oldChar,newChar);
	}
	
	
	public String Replace(String oldValue,String newValue)
	{
		if (oldValue == null)
		{
			throw new ArgumentNullException("oldValue");
		}
		
		return string.Replace(value,oldValue,newValue);
	}
	
	
	public static String Replace(String str,String oldValue,String newValue)
	{
		if (str == null)
		{
			throw new NullReferenceException("Value null was found where an instance of an object was required.");
		}
		if (oldValue == null)
		{
			throw new ArgumentNullException("oldValue");
		}
		if (oldValue.length() == 0)
		{
			throw new ArgumentException();
		}
		if (newValue == null)
		{
			newValue = "";
		}
		
		String afterStr ="";
		String tempStr="";
		int idx = str.indexOf(oldValue);
		if ( idx == -1)
		{
			return str;
		}
		else
		{
			while(idx != -1){
				tempStr += str.substring(0,idx)+newValue;
				afterStr = str.substring(idx+oldValue.length());
				str = afterStr;
				idx = str.indexOf(oldValue);
			}
			
			return tempStr+afterStr;
		}
	}
	
	
	protected static String InternalReplace(String str, String oldValue, String newValue, int startIndex, int count)
	{
		String string1 = null;
		String string2 = null;
		int i ; // the index of oldValue in subStr;
		
		i = string.IndexOf(str,oldValue,startIndex,count);
		if( i == -1)
		{
			return str;
		}
		else if(i == str.length()-1)
		{
			string1 = str.substring(0,i);
			string1 += newValue;
			return string1;
		}
		else
		{
			string1 = str.substring(0,i);
			string1 += newValue;
			string2 = str.substring(i+oldValue.length());
			string1 += string2;
			
			return string1;
		}
	}
	
	
	public String[] Split(char[] separator)
	{
		return string.Split(value,separator);
	}
	
	
	public static String[] Split(String str, char[] separator)
	{
		return string.Split(str,separator,Integer.MAX_VALUE);
	}
	
	
	public String[] Split(char[] separator, int count)
	{
		return string.Split(value,separator, count);
	}
	
	
	public static String[] Split(String str, char[] separator, int count)
	{
		String[] strArry;
		Int32[] intArry;
		Vector v;
		if (str == null)
		{
			throw new NullReferenceException();
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
		}
		if (separator == null || separator.length == 0)
		{
			char[] whitespaceChars = WhitespaceChars;
			separator = new char[whitespaceChars.length];
			System.arraycopy(whitespaceChars, 0, separator, 0, whitespaceChars.length);
		}
		
		v = new Vector();
		
		for (int j = 0; j < separator.length; j++)
		{
			int i = 0;
			while (true)
			{
				i = str.indexOf(separator[j],i);
				if (i < 0)
				{
					break;
				}
				v.addElement(new Int32(i++));
			}
		}
		
		if ((v.size()) <= 0)
		{
			strArry = new String[1];
			strArry[0] = str;
			return strArry;
		}
		else
		{
			if (count <= v.size() + 1)
			{
				strArry = new String[count];
			}
			else
			{
				strArry = new String[v.size() + 1];
			}
		}
		
		intArry = new Int32[v.size()];
		v.copyInto(intArry);
		
		array.Sort(intArry);
		
		int start = 0;
		int end = strArry.length;
		for (int k = 0; k < (end-1); k++)
		{
			strArry[k]=str.substring(start,intArry[k].value);
			start = intArry[k].value+1;
		}
		if (end > 0)
		{
			strArry[end-1]=str.substring(start);
		}
		
		return strArry;
	}
	
	
	public boolean StartsWith(String value)
	{
		return string.StartsWith(this.value, value);
	}
	
	
	public static boolean StartsWith(String str, String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value", ":Value cannot be null.");
		}
		else
		{
			return str.startsWith(value);
		}
	}
	
	
	public String Substring(int startIndex, int length)
	{
		return string.Substring(value, startIndex, length);
	}
	
	
	public static String Substring(String str, int startIndex, int length)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		
		if (startIndex < 0 || length < 0 || (startIndex + length) > str.length())
		{
			throw new ArgumentOutOfRangeException();
		}
		else
		{
			return str.substring(startIndex, startIndex + length);
		}
	}
	
	
	public String Substring(int startIndex)
	{
		return string.Substring(value, startIndex);
	}
	
	
	public static String Substring(String str, int startIndex)
	{
		if (str == null)
		{
			throw new NullReferenceException();
		}
		
		if (startIndex < 0 || startIndex > str.length())
		{
			throw new ArgumentOutOfRangeException();
		}
		else
		{
			return str.substring(startIndex);
		}
	}
	
	
	public boolean ToBoolean_IConvertible(IFormatProvider provider)
	{
		return BOolean.Parse(value);
	}
	
	public static boolean ToBoolean(String value, IFormatProvider provider)
	{
		return BOolean.Parse(value);
	}
	
	
	public byte ToByte_IConvertible(IFormatProvider provider)
	{
		return ToByte(value, provider);
	}
	
	
	public static byte ToByte(String value, IFormatProvider provider)
	{
		return Convert.ToByte(value);
	}
	
	
	public char[] ToCharArray()
	{
		return ToCharArray(value);
	}
	
	
	public static char[] ToCharArray(String str)
	{
		return str.toCharArray();
	}
	
	
	public char[] ToCharArray(int startIndex, int length)
	{
		return ToCharArray(value, startIndex, length);
	}
	
	
	public static char[] ToCharArray(String str, int startIndex, int length)
	{
		if (startIndex < 0 || length < 0 || (startIndex + length) > str.length())
		{
			throw new ArgumentOutOfRangeException();
		}
		else
		{
			return Substring(str, startIndex, length).toCharArray();
		}
	}
	
	
	public char ToChar_IConvertible(IFormatProvider provider)
	{
		return ToChar(value, provider);
	}
	
	
	public static char ToChar(String value, IFormatProvider provider)
	{
		return Convert.ToChar(value);
	}
	
	
	public system.DateTime ToDateTime_IConvertible(IFormatProvider provider)
	{
		return ToDateTime(value, provider);
	}
	
	
	public static system.DateTime ToDateTime(String value, IFormatProvider provider)
	{
		return Convert.ToDateTime(value);
	}
	
	
	public system.Decimal ToDecimal_IConvertible(IFormatProvider provider)
	{
		return ToDecimal(value, provider);
	}
	
	
	public static system.Decimal ToDecimal(String value, IFormatProvider provider)
	{
		return Convert.ToDecimal(value);
	}
	
	
	public double ToDouble_IConvertible(IFormatProvider provider)
	{
		return ToDouble(value, provider);
	}
	
	
	public static double ToDouble(String value, IFormatProvider provider)
	{
		return Convert.ToDouble(value,provider);
	}
	
	
	public short ToInt16_IConvertible(IFormatProvider provider)
	{
		return ToInt16(value, provider);
	}
	
	
	public static short ToInt16(String value, IFormatProvider provider)
	{
		return Convert.ToInt16(value, provider);
	}
	
	
	public int ToInt32_IConvertible(IFormatProvider provider)
	{
		return ToInt32(value, provider);
	}
	
	
	public static int ToInt32(String value, IFormatProvider provider)
	{
		return Convert.ToInt32(value);
	}
	
	
	public long ToInt64_IConvertible(IFormatProvider provider)
	{
		return ToInt64(value, provider);
	}
	
	
	public static long ToInt64(String value, IFormatProvider provider)
	{
		return Convert.ToInt64(value);
	}
	
	
	public String ToLower(CultureInfo culture)
	{
		return ToLower(value, culture);
	}
	
	
	public static String ToLower(String value,CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException("culture");
		}
		else
		{
			return culture.get_TextInfo().ToLower(value);
		}
	}
	
	
	public String ToLower()
	{
		return ToLower(value);
	}
	
	
	public static String ToLower(String value)
	{
		return ToLower(value, CultureInfo.get_CurrentCulture());
	}
	
	
	public byte ToSByte_IConvertible(IFormatProvider provider)
	{
		return ToSByte(value, provider);
	}
	
	
	public static byte ToSByte(String value,IFormatProvider provider)
	{
		return Convert.ToSByte(value);
	}
	
	
	public float ToSingle_IConvertible(IFormatProvider provider)
	{
		return ToSingle(value, provider);
	}
	
	
	public float ToSingle(String value, IFormatProvider provider)
	{
		return Convert.ToSingle(value);
	}
	
	
	public Object ToType_IConvertible(Type conversionType, IFormatProvider provider)
	{
		return ToType(value, conversionType, provider);
	}
	
	
	public static Object ToType(String value, Type conversionType, IFormatProvider provider)
	{
		return Convert.DefaultToType(new string(value), conversionType, provider);
	}
	
	
	public short ToUInt16_IConvertible(IFormatProvider provider)
	{
		return ToUInt16(value, provider);
	}
	
	
	public static short ToUInt16(String value, IFormatProvider provider)
	{
		return Convert.ToUInt16(value);
	}
	
	
	public int ToUInt32_IConvertible(IFormatProvider provider)
	{
		return ToUInt32(value, provider);
	}
	
	
	public static int ToUInt32(String value, IFormatProvider provider)
	{
		return Convert.ToUInt32(value);
	}
	
	
	public long ToUInt64_IConvertible(IFormatProvider provider)
	{
		return ToUInt64(value, provider);
	}
	
	
	public static long ToUInt64(String value, IFormatProvider provider)
	{
		return Convert.ToUInt64(value);
	}
	
	
	public String ToUpper()
	{
		return ToUpper(this.value);
	}
	
	
	public static String ToUpper(String value)
	{
		return ToUpper(value, CultureInfo.get_CurrentCulture());
	}
	
	
	public String ToUpper(CultureInfo culture)
	{
		return ToUpper(this.value, culture);
	}
	
	
	public static String ToUpper(String value, CultureInfo culture)
	{
		if (culture == null)
		{
			throw new ArgumentNullException("culture");
		}
		else
		{
			return culture.get_TextInfo().ToUpper(value);
		}
	}
	
	
	static char[] WhitespaceChars = { '\t', '\n', '\u000B', '\f', '\r', ' ', '\u00A0',
		'\u2000', '\u2001', '\u2002', '\u2003', '\u2004', '\u2005', '\u2006', '\u2007',
		'\u2008', '\u2009', '\u200A', '\u200B', '\u3000', '\uFEFF' };
	
	
	public String Trim()
	{
		return string.Trim(value, WhitespaceChars);
	}
	
	
	public static String Trim(String str)
	{
		return string.Trim(str, WhitespaceChars);
	}
	
	
	public String Trim(char[] trimChars)
	{
		return string.Trim(value, trimChars);
	}
	
	
	public static String Trim(String str, char[] trimChars)
	{
		if (str == null)
		{
			throw new NullReferenceException("Object reference not set to an instance of an object.");
		}
		
		int start = 0;
		int end = str.length();
		{
			char[] chars;
			if (trimChars != null && trimChars.length != 0)
			{
				chars = trimChars;
			}
			else
			{
				chars = WhitespaceChars;
			}
			
			int charCount = chars.length;
			{
				for (int i = 0; start < end; i = 0)
				{
					char t = str.charAt(start);
					
					for (i = 0; i < charCount; i++)
					{
						if (t == chars[i])
						{
							start++;
							break;
						}
					}
					if (i == charCount)
					{
						break;
					}
				}
				for (int i = 0; start < end; i = 0)
				{
					char t = str.charAt(end-1);
					
					for (i = 0; i < charCount; i++)
					{
						if (t == chars[i])
						{
							end--;
							break;
						}
					}
					if (i == charCount)
					{
						break;
					}
				}
				return str.substring(start, end);
			}
		}
	}
	
	
	public String TrimEnd(char[] trimChars)
	{
		return string.TrimEnd(value, trimChars);
	}
	
	
	public static String TrimEnd(String str, char[] trimChars)
	{
		if (str == null)
		{
			throw new NullReferenceException("Object reference not set to an instance of an object.");
		}
		int start = 0;
		int end = str.length();
		{
			char[] chars;
			if (trimChars != null && trimChars.length != 0)
			{
				chars = trimChars;
			}
			else
			{
				chars = WhitespaceChars;
			}
			
			int charCount = chars.length;
			for (int i = 0; start < end; i = 0)
			{
				char t = str.charAt(end-1);
				
				for (i = 0; i < charCount; i++)
				{
					if (t == chars[i])
					{
						end--;
						break;
					}
				}
				if (i == charCount)
				{
					break;
				}
			}
			return str.substring(start, end);
		}
	}
	
	
	public String TrimStart(char[] trimChars)
	{
		return string.TrimStart(value, trimChars);
	}
	
	
	public static String TrimStart(String str, char[] trimChars)
	{
		if (str == null)
		{
			throw new NullReferenceException("Object reference not set to an instance of an object.");
		}
		int start = 0;
		int end = str.length();
		{
			char[] chars;
			if (trimChars != null && trimChars.length != 0)
			{
				chars = trimChars;
			}
			else
			{
				chars = WhitespaceChars;
			}
			
			int charCount = chars.length;
			for (int i = 0; start < end; i = 0)
			{
				char t = str.charAt(start);
				
				for (i = 0; i < charCount; i++)
				{
					if (t == chars[i])
					{
						start++;
						break;
					}
				}
				if (i == charCount)
				{
					break;
				}
			}
			return str.substring(start, end);
		}
	}
	
	
	public CharEnumerator GetEnumerator()
	{
		return new CharEnumerator(value);
	}
	
	public IEnumerator GetEnumerator_IEnumerable()
	{
		return new CharEnumerator(value);
	}
	
	public static CharEnumerator GetEnumerator(String str)
	{
		if (str == null)
		{
			throw new NullPointerException();
		}
		return new CharEnumerator(str);
	}
	
	
	public String ToString()
	{
		return ToString(value);
	}
	
	
	public static String ToString(String value)
	{
		if (value == null)
		{
			return "";
		}
		else
		{
			return value;
		}
	}
	
	
	public String ToString(IFormatProvider provider)
	{
		return ToString();
	}
	
	
	public String ToString_IConvertible(IFormatProvider provider)
	{
		return ToString(provider);
	}
	
	
	public static String ToString(String value, IFormatProvider provider)
	{
		return ToString(value);
	}
	
	
	
}
