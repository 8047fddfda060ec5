/*
 * Implements a growable, mutable character buffer on top of a java.lang.StringBuffer held in
 * StrBuf, with an upper bound in m_MaxCapacity. The Append, Insert and Replace methods first
 * compute the resulting length and check it against m_MaxCapacity, then call EnsureCapacity when
 * the buffer is too small, and only then write into StrBuf. EnsureCapacity and set_Capacity grow
 * the buffer by building a new StringBuffer and copying the text into it. AppendFormat parses
 * composite format strings of the form {index,alignment:format} and turns each argument into text
 * through an optional ICustomFormatter, IFormattable or Objectpeer.ToString before appending it.
 * ToString sets the shared flag, and set_Length reads and clears it.
 */
package system.Text;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.DOuble;
import system.Decimal;
import system.FormatException;
import system.ICustomFormatter;
import system.IFormatProvider;
import system.IFormattable;
import system.IndexOutOfRangeException;
import system.Objectpeer;
import system.Single;
import system.Type;
import system.UInt64;

public final class StringBuilder extends Objectpeer 
{
	/**
	 * Used in AppendFormat as the assembly part of the type name passed to Type.GetType when
	 * asking a provider for a custom formatter.
	 */
	public static final String AN_iNET = "mscorlib";	
	
	/**
	 * Upper bound on both length and capacity; each growing method throws
	 * ArgumentOutOfRangeException when the resulting length would exceed it. Among the
	 * constructors, only the two-argument capacity constructor changes it.
	 */
	public int m_MaxCapacity = Integer.MAX_VALUE; // StringBuilder最大容量
    /**
     * Replaced by a new instance whenever the capacity changes (set_Capacity, EnsureCapacity,
     * ReplaceString, set_Length), so code must not hold a reference to it across calls.
     */
    public StringBuffer StrBuf; // 保存字符串之用。
    /**
     * Set by ToString; set_Length clears it and, when it was set and the new length is zero, swaps
     * in a fresh empty buffer of the old capacity.
     */
    public boolean shared = false;
    /**
     * Capacity used when no capacity is given or when zero is given.
     */
    static final int DefaultCapacity = 16;
    
    public StringBuilder()
    {
    	StrBuf = new StringBuffer(DefaultCapacity);
    }
    
    public StringBuilder(int capacity)
    {
    	// Zero is accepted and maps to DefaultCapacity; only negative values throw.
    	if(capacity < 0)
    	{
    		throw new ArgumentOutOfRangeException("capacity","capacity must be greater than zero.");
    	}
    	if(capacity > 0)
    		StrBuf = new StringBuffer(capacity);
    	else 
    		StrBuf = new StringBuffer(DefaultCapacity);
    }
    
    public StringBuilder(int capacity,int maxCapacity)
    {
    	// The checks run in this order, so (5, 0) reports that capacity exceeds the maximum rather
    	// than that maxCapacity is too small.
    	if(capacity > maxCapacity)
    		throw new ArgumentOutOfRangeException("capacity","Capacity exceeds maximum capacity.");
    	if(maxCapacity < 1)
    		throw new ArgumentOutOfRangeException("maxCapacity","MaxCapacity must be one or greater.");
    	if(capacity < 0)
			throw new ArgumentOutOfRangeException("capacity","capacity must be greater than zero.");
    	
		if(capacity > 0)
			StrBuf = new StringBuffer(capacity);
		else 
			StrBuf = new StringBuffer(DefaultCapacity);
		m_MaxCapacity = maxCapacity;
    }
    

    public StringBuilder(String value)
    {
    	// Capacity doubles from 16 until it holds the string: a 40-character string goes 16, 32,
    	// 64, so StrBuf starts at 64. A null or empty value gives an empty builder of capacity 16.
    	int cap = DefaultCapacity,curLength = 0;
    	if(value != null)
    		curLength = value.length();
    	if(curLength > DefaultCapacity)
    	{
    		cap *= 2;
    		while(curLength > cap)
    			cap *= 2;
    	}
		StrBuf = new StringBuffer(cap);
		if(curLength > 0)
			StrBuf.append(value);
    }
    
    public StringBuilder(String value, int capacity)
    {
    	if(capacity < 0)
			throw new ArgumentOutOfRangeException("capacity","capacity must be greater than zero.");
    	int cap = capacity,curLength = 0;
    	if(value != null)
    		curLength = value.length();
    	// A zero capacity falls back to 16 before doubling; capacity 10 with a 25-character string
    	// becomes 20 and then 40.
    	if(cap == 0)
    		cap = DefaultCapacity;
    	if(curLength > cap)
    	{
    		cap *= 2;
    		while(curLength > cap)
    			cap *= 2;
    	}
    	StrBuf = new StringBuffer(cap);
    	if(curLength > 0)
    	{
    		StrBuf.append(value);
    	}
    }
    
    public StringBuilder(String value, int startIndex, int length, int capacity)
    {
    	int cap = 0;
    	if(capacity < 0)
    		throw new ArgumentOutOfRangeException("capacity","capacity must be greater than zero.");
    	if(startIndex < 0)
    		throw new ArgumentOutOfRangeException("startIndex","StartIndex cannot be less than zero.");
    	cap = capacity;
    	if(cap == 0)
    		cap = DefaultCapacity;
    	if(value != null)
    	{
    		if(length < 0)
    			throw new ArgumentOutOfRangeException("length","length must be non-negative.");
    		int curLength = value.length();
    		// The substring must fit in value; for "hello" with startIndex 1 and length 3 the
    		// builder receives "ell".
    		if(startIndex + length >curLength)
    			throw new ArgumentOutOfRangeException("length","Index and length must refer to a location within the string.");
    		// Doubling is driven by the copied length, not by the length of the whole source
    		// string.
    		if(length > cap)
    		{
    			cap *= 2;
    			while(length > cap)
    				cap *= 2;
    		}
    		StrBuf = new StringBuffer(cap);
    		// With a length of zero the append is skipped and the builder starts empty.
    		if((curLength>0)&&(startIndex>=0)&&(startIndex+length>0))
    		{
    			StrBuf.append(value.substring(startIndex, startIndex+length));
    		}
    	}
    	else
    	{
    		if((length+startIndex)<cap)
    			throw new ArgumentOutOfRangeException("length","Index and length must refer to a location within the string.");
    		else
    			StrBuf = new StringBuffer(cap);
    	}
    		
    }

    // 返回当前字串缓存器大小。
    public int get_Capacity()
    {
        return  StrBuf.capacity();
    }

    // 设置当前字串缓存器大小。
    public void set_Capacity(int Capacity)
    {
        // An unchanged capacity returns early and skips the copy.
        if (Capacity == StrBuf.capacity()) 
        {
            return;
        }
        
        // The new capacity must still hold the current text; it may be smaller than the current
        // capacity as long as it does.
        if (Capacity < StrBuf.length()) 
        {
            throw new ArgumentOutOfRangeException("capacity","capacity was less than the current size");
        }
        
        if (Capacity > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("Capacity exceeds maximum capacity.");
        }
        
        // Capacity is changed by rebuilding the buffer at the requested size and copying the text
        // into it.
        String tempstr = StrBuf.toString();
        StrBuf = new StringBuffer(Capacity);
        StrBuf.append(tempstr);
    }

    //  得到index处的字符。
    public char get_Chars(int index)
    {
        // Out-of-range reads throw IndexOutOfRangeException, while set_Chars throws
        // ArgumentOutOfRangeException for the same range.
        if (index < 0) 
        {
            throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
        }

        if (index >= StrBuf.length()) 
        {
            throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
        }

        return StrBuf.charAt(index);
    }

    // 设置index处的字符等于value。
    public void set_Chars(int index, char value)
    {
        if (index < 0) 
        {
            throw new ArgumentOutOfRangeException("index","Index was out of range.Must be non-negative and less than the size of the collection.");
        }
        
        if (index >= StrBuf.length()) 
        {
            throw new ArgumentOutOfRangeException("index","Index was out of range.Must be non-negative and less than the size of the collection.");
        }
        StrBuf.setCharAt(index, value);
    }

    public int get_Length()
    {
        return StrBuf.length();
    }

    // 设置当前StringBuilder对象的字符串长度。如果值比current长，在结尾添加空字符。
    public void set_Length(int Length)
    {
        if (Length < 0 || Length > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException();
        }
        // The capacity is read before setLength, because setLength can grow it; the fresh buffer
        // made after a shared reset uses this earlier capacity.
        int capacity = StrBuf.capacity();
        
        StrBuf.setLength(Length);

        if (shared) 
        {
            if (Length == 0)
                StrBuf = new StringBuffer(capacity);
            shared = false;
        }
    }

    public int get_MaxCapacity()
    {
        return m_MaxCapacity;
    }
    
    public StringBuilder Append(char value)
    {
    	// Like every growing method, this checks the maximum before growing and calls
    	// EnsureCapacity only when the text would not fit.
    	int requireLength = StrBuf.length() + 1;
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("capacity","the capacity is not enough! ");
        }
    	if(requireLength> StrBuf.capacity())
    	{
    		EnsureCapacity(requireLength);
    	}

        StrBuf.append(value);
        return this;
    }
    
    public StringBuilder Append(short value)
    {
		// Decimal text goes through Append(String), so the same maximum-capacity checks apply.
		return Append(Integer.toString(value, 10));
    }
    public StringBuilder Append(int value)
    {
		return Append(Integer.toString(value, 10));
    }
    public StringBuilder Append(Decimal value)
    {
		return Append(value.ToString());
    }
    public StringBuilder Append(String value)
    {
    	// A null string appends nothing and does not throw.
    	if (value != null) 
    	{
    		int length = value.length();
    		int requireLength = length + StrBuf.length();
    		if (requireLength > m_MaxCapacity) 
    		{
    			throw new ArgumentOutOfRangeException("the capacity is not enough! ");
    		}
    		if(requireLength> StrBuf.capacity())
    		{
    			EnsureCapacity(requireLength);
    		}
    		// Strings shorter than six characters are appended one char at a time and longer ones
    		// in a single call; the resulting text is the same either way.
    		if(length<6)
    		{
    			for(int i =0;i<length;i++)
    			{
    				StrBuf.append(value.charAt(i));
    			}
    			return this;
    		}
    		StrBuf.append(value);
    	}
    	return this;
    }
    
    public StringBuilder Append(boolean value)
    {
    	// Appends capitalized "True" or "False", unlike Java's String.valueOf(boolean).
    	String val = "False";
    	if(value)
    		val = "True";	
		return Append(val);
    }
    public StringBuilder Append_U0(byte value)
    {
    	// Masking with 0xFF reads the byte as unsigned: the byte -1 appends "255", while
    	// Append(byte) appends "-1".
    	return Append(Integer.toString((value & 0xFF), 10));
    }
    public StringBuilder Append(byte value)
    {
		return Append(Integer.toString((int)value, 10));
    }
    public StringBuilder Append(long value)
    {
		return Append(Long.toString(value, 10));
    }
    public StringBuilder Append(Object  value)
    {
    	// A null object appends nothing; any other object is converted with Java's toString, not
    	// with the Objectpeer.ToString that AppendFormat uses.
    	if (value == null) 
    	{
    		return this;
    	}
		return Append(value.toString());
    }
    public StringBuilder Append(char[] value)
    {
    	if (value == null) 
    	{
    		return this;
    	}
    	return Append(value,0,value.length);
    }
    
    public StringBuilder Append(float value)
    {
    	return Append(Single.ToString(value));
    }
    public StringBuilder Append(double value)
    {
    	return Append(DOuble.ToString(value));
    }
    public StringBuilder Append(char c , int repeatCount)
    {
    	
    	// A negative repeatCount appends nothing, because the loop below does not run.
    	int requireLength =  StrBuf.length() + repeatCount;
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("capacity","the capacity is not enough! ");
        }
        if(requireLength> StrBuf.capacity())
		{
			EnsureCapacity(requireLength);
		}

        for (int i = 0; i < repeatCount; i++) 
        {
            StrBuf.append(c);
        }
        return this;    	
    }
    
    public StringBuilder Append(char[] value, int index, int count)
    {
    	// A null array is accepted only together with index 0 and count 0, and is then a no-op.
    	if (value == null) {
            if (index == 0 && count == 0) 
            {
                return this;
            }
            throw new ArgumentNullException("value");
        }

        // A zero count returns before the index checks, so an out-of-range index with count 0 is
        // not reported.
        if (count == 0) 
        {
            return this;
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("charCount");
        }

        // The slice must lie inside the array: for a 10-element array, index 8 with count 3
        // reaches 11 and throws.
        if(count+index> value.length)
        	throw new ArgumentOutOfRangeException();
        
        int requireLength = count+ StrBuf.length() ;
        
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("capacity","the capacity is not enough! ");
        }
        
        if(requireLength> StrBuf.capacity())
    	{
    		EnsureCapacity(requireLength);
    	}
        
        if(count<6)
        {
        	int end = index + count;
            while (index < end) 
            {
                StrBuf.append(value[index++]);
            }
             return this;
        }

        StrBuf.append(value,index,count);
        return this;
    	
    }
    
    public StringBuilder Append(String s,int startIndex,int count)
    {
    	// Same rules as the char-array overload: null is allowed only with (0, 0), and a zero
    	// count returns before the range checks.
    	if (s == null) {
            if (startIndex == 0 && count == 0) 
            {
                return this;
            }
            throw new ArgumentNullException("value");
        }

        if (count == 0) 
        {
            return this;
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("charCount");
        }

        if(count+startIndex>s.length())
        	throw new ArgumentOutOfRangeException();
        
        int requireLength = count+ StrBuf.length() ;
        
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("capacity","the capacity is not enough! ");
        }
        
        if(requireLength> StrBuf.capacity())
    	{
    		EnsureCapacity(requireLength);
    	}
        
        if(count<6)
        {
        	int index = startIndex + count;
            while (startIndex < index) 
            {
                StrBuf.append(s.charAt(startIndex++));
            }
             return this;
        }

        // substring's end is exclusive, so this copies exactly count characters starting at
        // startIndex.
        StrBuf.append(s.substring(startIndex, startIndex+count));
        return this;       	
    }
    
    
    public StringBuilder Append_U0(short value)
    {
		// Masking with 0xFFFF reads the short as unsigned, so -1 appends "65535".
		return Append(Integer.toString((value & 0xFFFF), 10));
    }
    public StringBuilder Append_U0(int value)
    {
    	// Widening to long with a 32-bit mask reads the int as unsigned, so -1 appends
    	// "4294967295".
    	return Append(Long.toString(value & 0xFFFFFFFFL, 10));
    }
    public StringBuilder Append_U0(long value)
    {
		return Append(UInt64.ToString(value));
    }

    public StringBuilder AppendFormat(String format, Object[] args)
    {
    	// Passes a null provider, so no custom formatter is looked up and IFormattable arguments
    	// receive a null provider.
    	return AppendFormat((IFormatProvider)null, format, args);
    }
    public StringBuilder AppendFormat(String format, Object arg0)
    {
    	Object[] o = new Object[1];
		o[0] = arg0;
    	return AppendFormat((IFormatProvider)null, format, o);
    }
    
    public StringBuilder AppendFormat(String format, Object arg0, Object arg1)
    {
    	Object[] o = new Object[2];
    	o[0] = arg0;o[1] = arg1;
    	return AppendFormat((IFormatProvider)null, format, o);
    }
    
    public StringBuilder AppendFormat(String format, Object arg0, Object arg1, Object arg2)
    {
    	Object[] o = new Object[3];
    	o[0] = arg0;o[1] = arg1;o[2] = arg2;
    	return AppendFormat((IFormatProvider)null, format, o);
    }
    
    public StringBuilder AppendFormat(IFormatProvider provider, String format, Object[] args)
    {
        if (format == null)
        {
            throw new ArgumentNullException("format");
        }
        if (args == null)
        {
            throw new ArgumentNullException("args");
        }
        ICustomFormatter cf = null;
        if (provider != null)
        {
            // The result is cast, so the provider must return an ICustomFormatter or null for this
            // type request.
            cf = (ICustomFormatter)provider.GetFormat_IFormatProvider(Type.GetType("System.ICustomFormatter,"+AN_iNET, null));
        }

        int i = 0;
        // chars is a separate array from format, and the parser rewrites it in place: literal
        // characters are copied down toward startIndex so that "{{" and "}}" collapse to single
        // braces. For "a{{b" the run becomes 'a', '{', 'b' with pos 3, and "a{b" is appended.
        char[] chars = format.toCharArray();
        int formatLength = chars.length;
        int startIndex = 0;
        int index = 0;
        char cur = Character.MIN_VALUE;

        // Each pass appends one run of literal text, then parses and appends one format item; the
        // method returns when the text runs out after a literal run.
        while (true)
        {
            startIndex = i;
            int pos = 0;
            while (i < formatLength)
            {
                char ch = chars[i++];
                // A '}' in literal text must be doubled; a lone '}' is a format error.
                if (ch == '}')
                {
                    if (i < formatLength && chars[i] == '}') // Treat as escape character for }} and move next
                    {
                        i++;
                    }
                    else
                    {
                        FormatError();
                    }
                }
                if (ch == '{')
                {
                    if (i < formatLength && chars[i] == '{') // Treat as escape character for {{
                    {
                        i++;
                    }
                    else
                    {
                        // Stepping back leaves i on the '{' so the literal text can be appended
                        // first; the i++ after the end check then skips the brace.
                        i--;
                        break;
                    }
                }
                chars[startIndex + (pos++)] = ch;
            }
            if (pos > 0)
            {
                Append(chars, startIndex, pos);
            }
            if (i == formatLength)
            {
                return this;
            }
            i++;
            // An item must start with a digit right after '{', so "{x}" or a trailing "{" throw a
            // FormatException.
            if (i == formatLength || (cur = chars[i]) < '0' || cur > '9')
            {
                FormatError();
            }

            index = 0;
            // Accumulates the argument index digit by digit: "{12}" gives 1 and then 12. The loop
            // stops at the first non-digit or once index reaches 1000000, and reaching the end of
            // the format inside an item is an error.
            do {
                index = index * 10 + cur - '0';
                if (++i == formatLength)
                {
                    FormatError();
                }
                cur = chars[i];
            } while (cur >= '0' && cur <= '9' && index < 1000000);
            // The index must name an existing argument, so "{2}" with two arguments throws.
            if (index >= args.length)
            {
                throw new FormatException();
            }
            // skip a single space
            if (i < formatLength)
            {
                cur = chars[i];
                if (cur == ' ')
                {
                    i++;
                }
            }
            // An alignment of ",-5" sets leftAlign to 1 and width to 5; without a comma both stay
            // 0 and no padding is added.
            int leftAlign = 0;
            int width = 0;
            if (cur == ',')
            {
                i++;
                if (i < formatLength && chars[i] == ' ')
                {
                    ++i;
                }
                if (i == formatLength)
                {
                    FormatError();
                }
                if (chars[i] == '-')
                {
                    leftAlign = 1;
                    i++;
                    if (i == formatLength)
                    {
                        FormatError();
                    }
                }
                // At least one digit must follow the comma and the optional minus sign.
                if ((cur = chars[i]) < '0' || cur > '9')
                {
                    FormatError();
                }
                do
                {
                    width = width * 10 + cur - '0';
                    if (++i == formatLength)
                    {
                        FormatError();
                    }
                    cur = chars[i];
                } while (cur >= '0' && cur <= '9' && width < 1000000);
            }

            if (i < formatLength)
            {
                cur = chars[i];
                if (cur == ' ')
                {
                    i++;
                }
            }
            Object arg = args[index];
            String itemFormat = null;
            // The text after ':' up to the unescaped '}' is compacted in place like the literal
            // text and becomes itemFormat, so "{0:N2}" yields "N2"; an empty format leaves
            // itemFormat null.
            if (cur == ':')
            {

                i++;
                startIndex = i;
                pos = i;
                while (true)
                {
                    if (i == formatLength)
                    {
                        FormatError();
                    }
                    cur = chars[i++];
                    // Inside an item format a '{' must be doubled; a lone '{' is an error.
                    if (cur == '{')
                    {
                        if (i < formatLength && chars[i] == '{') // Treat as escape character for {{
                        {
                            i++;
                        }
                        else
                        {
                            FormatError();
                        }
                    }
                    else if (cur == '}')
                    {
                        if (i < formatLength && chars[i] == '}') // Treat as escape character for }}
                        {
                            i++;
                        }
                        else    // Reached end of format item
                        {
                            i--;
                            if (pos > startIndex)
                            {
                                itemFormat = new String(chars, startIndex, pos - startIndex);
                            }
                            break;
                        }
                    } 
                    chars[pos++] = cur;
                }
            }


            // Anything other than '}' after the index, alignment and format, such as "{0 x}", is
            // an error.
            if (cur != '}')
            {
                FormatError();
            }
            i++;

            String str = null;
			
            // The custom formatter gets the first chance; a null result falls through to
            // IFormattable and then to Objectpeer.ToString.
            if (cf != null)
            {
                str = cf.Format_ICustomFormatter(itemFormat, arg, provider);
            }
			
			
            if (str == null)
            {
                if (arg instanceof IFormattable)
                {
                    str = ((IFormattable)arg).ToString_IFormattable(itemFormat, provider);
                }
                else if (arg != null)
                {
                    str = Objectpeer.ToString(arg);
                }

            }
            // A null argument, or one no formatter could convert, becomes an empty string that is
            // still padded to the width.
            if (str == null)
            {
                str = "";
            }
            // For width 6 and text "42" the padding is 4, giving "    42" right-aligned or "42
            // " left-aligned; text longer than the width is never truncated.
            int padding = width - str.length();
            if (leftAlign == 0 && padding > 0)
            {
                Append(' ', padding);
            }
            Append(str);
            if (leftAlign != 0 && padding > 0)
            {
                Append(' ', padding);
            }
        }
        
    }

    public boolean Equals(StringBuilder sb)
    {
        // Two builders with the same text but different capacity or maximum are unequal; calling
        // ToString here marks both instances as shared.
        return (sb!=null &&
		    (sb.m_MaxCapacity == m_MaxCapacity) &&
		    (sb.get_Capacity () == get_Capacity ()) &&
		    sb.ToString ().equals (ToString ()));
    
    }
    
    /**
     * Grows StrBuf to hold at least i characters and returns the resulting capacity.
     */
    public int EnsureCapacity(int i )
    {	
    	if (i < 0) 
        {
            throw new ArgumentOutOfRangeException("capacity","Capacity must be positive.");
        }
    	
        int capacity = StrBuf.capacity();
        // The early return needs capacity strictly greater than i, so a capacity exactly equal to
        // the request still grows.
        if (capacity > i) 
        {
            return capacity;
        }

        // The target becomes i + 1 and the capacity at least doubles: from 16 with a request of
        // 17, i is 18 and capacity becomes 32; a request of 56 gives i 57, and since 32 is less
        // than 57 the capacity becomes 57.
        i++;
        if (i - 1 > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("Capacity must be positive.", "requireLength");
        }

        capacity *= 2;
        if (capacity < i) {
            capacity = i;
        }
        // The result is capped at m_MaxCapacity: with a maximum of 20, a request of 18 from a
        // 16-capacity buffer doubles to 32 and is capped to 20.
        if (capacity > m_MaxCapacity) {
            capacity = m_MaxCapacity;
        } else if (capacity <= 0) {
            throw new ArgumentOutOfRangeException();
        }

        // The old buffer is abandoned after its text is copied into the new one.
        String tempstr = StrBuf.toString();
        StrBuf = new StringBuffer(capacity);
        StrBuf.append(tempstr);
        return capacity;
    
    }
    
    private static void FormatError() 
    {
        throw new FormatException("Format_InvalidString");
    }
    
    public StringBuilder Insert(int index, long value)
    {
        return Insert(index, Long.toString(value, 10));
    }
    public StringBuilder Insert_U1(int index, long value)
    {
        return Insert(index, UInt64.ToString(value));
    }
    public StringBuilder Insert(int index, char value)
    {
    	return Insert(index, String.valueOf(value));
    }
    public StringBuilder Insert(int index, char[] value)
    {
    	// A null array goes through the count-zero path, which returns without change after the
    	// index check.
    	if(value == null)
    {
    	return Insert(index,value,0,0);
    }
    	return Insert(index, value,0,value.length);
    }
    public StringBuilder Insert(int index, int value)
    {
    		return Insert(index, Integer.toString(value, 10));
    }
    public StringBuilder Insert_U1(int index, int value)
    {
    	    return Insert(index, Long.toString(value & 0xFFFFFFFFL,10));
    }
    public StringBuilder Insert(int index, Decimal value)
    {
    			return Insert(index, value.ToString());
    }
    public StringBuilder Insert(int index, Object value)
    {
    			// A null object inserts an empty string, but the index is still checked.
    			return Insert(index, value == null ? "" : value.toString());
    }	
    public StringBuilder Insert(int index, float value)
    {
        	return Insert(index, Single.ToString(value));
    }
    public StringBuilder Insert(int index, double value)
    {
    		return Insert(index, DOuble.ToString(value));
    }
    public StringBuilder Insert(int index, short value)
    {
    	    return Insert(index, Integer.toString((int)value, 10));
    }
    public StringBuilder Insert_U1(int index, short value)
    {
   	     return Insert(index,Integer.toString((value & 0xFFFF), 10));
    }
    public StringBuilder Insert(int index, boolean value)
    {
		String val = "False";
		if(value)
			val = "True";
    	return Insert(index, val);
    }
    public StringBuilder Insert(int index, String value)
    {
    	int curLength = StrBuf.length();
        // index may equal the current length, which inserts at the end.
        if (index < 0 || index > curLength ) 
        {         
            throw new ArgumentOutOfRangeException("index"," Index was out of range. Must be non-negative and less than size.");
        }
        
        // A null string is accepted only at index 0, where it leaves the text unchanged; at any
        // other valid index it throws.
        if (value == null) {
            if (index != 0 )
                throw new ArgumentNullException();
            return this;
        }
    	
        int requireLength = value.length() + curLength;
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("the Capacity is not enough!");
        }
    	if(requireLength> StrBuf.capacity())
		{
			EnsureCapacity(requireLength);
		}
    	
    	StrBuf.insert(index, value);
    	return this;
    }
    
    public StringBuilder Insert_U1(int index, byte value)
    {
    		return Insert(index, Integer.toString((value & 0xFF), 10));
    }
    public StringBuilder Insert(int index, byte value)
    {
    	return Insert(index, Integer.toString((int)value,10));
    }

    public StringBuilder Insert(int index, String value, int count)
    {
    	    int curLength = get_Length();
    	     
    	    if (value == null) 
    		{
    	        if (index == 0 && count == 0) 
    			{
    	            return this;
    	        }
    	        throw new ArgumentNullException("String reference not set to an instance of a String.");
    	    }
    	    // The null check runs before this one, so a null value with index 0 and count 0
    	    // returns quietly, while a non-null value needs a count of at least 1.
    	    if (count < 1) {
                throw new ArgumentOutOfRangeException("count","Value must be positive.");
    	    }
    	    
    	    if (index < 0 || index > curLength ) 
    		{         
                throw new ArgumentOutOfRangeException("index"," Index was out of range. Must be non-negative and less than the size of the collection.");
            }
    	    
    	    // The total grows by the string length times count: inserting "ab" three times into a
    	    // 4-character builder needs 10.
    	    int requireLength = value.length() * count + curLength;
    	    if (requireLength > m_MaxCapacity) 
    	    {
    	        throw new ArgumentOutOfRangeException("the Capacity is not enough!");
    	    }
    		
    		if(requireLength> StrBuf.capacity())
    		{
    			EnsureCapacity(requireLength);
    		}
    		
    		// Each copy is inserted at the same index; since the copies are identical, the result
    		// is value repeated count times at that position.
    		for(int i =0;i<count;i++)
    			StrBuf.insert(index, value);
    		return this;
    }

    public StringBuilder Insert(int index, char[] value, int startIndex, int charCount)
    {
	    int curLength = StrBuf.length();

        // The index is checked before the null check, so a null array with (0, 0) still throws
        // when index is out of range.
        if (index < 0 || index > curLength ) 
        {         
            throw new ArgumentOutOfRangeException("index"," Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        
        if (value == null) 
        {
            if (startIndex == 0 && charCount == 0) 
            {
                return this;
            }
            throw new ArgumentNullException("", "String reference not set to an instance of a String.");
        }
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("count","Value must be positive.");
        }
        // The source slice must lie inside the array, for example startIndex 2 with charCount 3
        // needs at least 5 elements.
        if(startIndex<0||startIndex+charCount>value.length)
        	throw new ArgumentOutOfRangeException("startIndex");

        int requireLength = curLength + charCount;
        if (requireLength > m_MaxCapacity) 
        {
            throw new ArgumentOutOfRangeException("the capacity is not Enough!");
        }
        if(requireLength > StrBuf.capacity())
			EnsureCapacity(requireLength);
       
        StrBuf.insert(index,value,startIndex, charCount);
        return this;
    }

    public StringBuilder Remove(int startIndex, int length)
    {
    	if(startIndex < 0)
    	{
    		throw new ArgumentOutOfRangeException("startIndex","Index was out of range.  Must be non_negative,and less than size.");
    	}
    	if(length < 0)
    	{
    		throw new ArgumentOutOfRangeException("length","Index was out of range.  Must be non_negative,and less than size.");
    	}
    	// The removed range is [startIndex, startIndex + length): removing (1, 3) from "abcdef"
    	// leaves "aef".
    	int offset = length + startIndex;
    	if(offset > StrBuf.length())
    		throw new ArgumentOutOfRangeException("startIndex","Index was out of range.  Must be non_negative,and less than size.");
    	StrBuf.delete(startIndex, offset);
    	return this;
    }

    public StringBuilder Replace(char oldChar, char newChar)
    {
    	int length = StrBuf.length();
    	// Replaces characters in place, so the length and capacity stay the same.
    	for(int i = 0;i<length; i++)
    	{
    		if(StrBuf.charAt(i) == oldChar)
    		{
    			StrBuf.setCharAt(i, newChar);
    		}
    	}
    	return this;
    }

    public StringBuilder Replace(char oldChar, char newChar, int startIndex, int count)
    {
        if (count < 0) 
        {
            throw new ArgumentOutOfRangeException("count","Value must be positive.");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException();
        }
        // Only characters in [startIndex, startIndex + count) are examined; the range must lie
        // inside the current text.
        if(startIndex+count>get_Length())
        	throw new ArgumentOutOfRangeException("startIndex","Index was out of range.  Must be non_negative,and less than size.");
        
        int offset = count + startIndex;
        int index = startIndex;
        while(index<offset)
        {
        	if(StrBuf.charAt(index)==oldChar)
        	{
        		StrBuf.setCharAt(index, newChar);
        	}
        	index++;
        }
        return this;
    }

    public StringBuilder Replace(String oldValue, String newValue)
    {
    	// An empty oldValue is rejected, because it would match at every position.
    	if (oldValue.length() == 0)
    	{
    		throw new ArgumentException();
    	}
    	if (newValue == null)
    	{
    		newValue = "";
    	}
    	// The search resumes just after the inserted text, so a newValue that contains oldValue is
    	// not matched again: replacing "a" with "aa" in "aba" gives "aabaa".
    	int index = StrBuf.indexOf(oldValue);
    	int offset1 = oldValue.length();
    	int offset2 = newValue.length();
    	while(index!=-1)
    	{
    		StrBuf.replace(index, index+offset1, newValue);
    		index = StrBuf.indexOf(oldValue,index + offset2);
    	}
    	return this;
    }

    public StringBuilder Replace(String oldValue, String newValue, int startIndex, int count)
    {
        if (oldValue == null) 
        {
            throw new ArgumentNullException();
        }
        if (newValue == null)
        {
            newValue = "";
        }
        int newLength = newValue.length();
        int oldLength = oldValue.length();
        if (oldLength == 0) 
        {
            throw new ArgumentException();
        }
        int strLength = StrBuf.length();
        
        if (startIndex < 0 || count < 0 ||
            startIndex + count > strLength) {
            throw new ArgumentOutOfRangeException("startIndex","Index was out of range.  Must be non_negative,and less than size.");
        } 

        // advance is the length change per replacement; requireLength grows by it only when the
        // replacement is not shorter, and EnsureCapacity runs only when that total exceeds the
        // capacity.
        int advance = newLength - oldLength;
        int start = startIndex;
        int end = startIndex + count;
        int requireLength = strLength;
        // A match counts only if it ends at or before end, so occurrences that start inside the
        // range but run past it are left alone.
        int idx = StrBuf.indexOf(oldValue, start);
        /*if not found*/
        if(idx==-1 ||(idx + oldLength>end))
        {
        	return this;
        }
        else while (idx >=0) { 
        	if(advance>=0)
        	{
           		requireLength += advance;
                if (requireLength > StrBuf.capacity()) 
                {
               		EnsureCapacity(requireLength);
                }        		
        	}
        	StrBuf.replace(idx, idx+oldLength, newValue);// replace values
        	startIndex = idx + newLength;
        	// end shifts by advance so that the window keeps covering the same original text:
        	// replacing "a" with "bb" in "xaxax" over (0, 5) moves end to 6 and then 7 and gives
        	// "xbbxbbx".
        	end += advance;
        	idx = StrBuf.indexOf(oldValue, startIndex);
        	if(idx==-1 ||(idx + oldLength>end))
        		break;
        }
        return this;
    }
    
    /**
     * Rebuilds StrBuf with the same capacity and text and clears the shared flag.
     */
    private void ReplaceString() 
    {
        int capacity = StrBuf.capacity();
        String tempstr = StrBuf.toString();
        StrBuf = new StringBuffer(capacity);
        StrBuf.append(tempstr);
        shared = false;
    }

    public  String ToString()
    {
        // Marks the builder as shared before returning the text; set_Length reads this flag.
        SetShared();
        return StrBuf.toString();
    }

    public  String ToString(int startIndex, int length)
    {
    	// The range must lie inside the text; this overload does not set the shared flag, and
    	// "hello" with (1, 3) returns "ell".
    	if(startIndex < 0||length<0||startIndex+length>get_Length())
    		throw new ArgumentOutOfRangeException();
    	return StrBuf.toString().substring(startIndex,startIndex + length);
    }
	


    private void SetShared() {
        shared = true;
    }
    
}
