/*
 * Abstract base for text encodings identified by a numeric code page. Subclasses supply the
 * counting, conversion and maximum-size primitives. The base builds array and string overloads on
 * them by sizing a result with a count and then filling it. Metadata getters lazily fetch a
 * CodePageDataItem from EncodingTable and cache it per instance. Static getters and GetEncoding
 * hand out shared instances, the latter cached in a hashtable keyed by the decimal code page and
 * filled under a lock on the Encoding class.
 */
package system.Text;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.hashtable;
import system.Globalization.CodePageDataItem;
import system.Globalization.EncodingTable;
import system.NotSupportedException;
import system.Objectpeer;

public abstract class Encoding extends Objectpeer {
	/**
	 * Shared zero-length array that GetPreamble returns, so by default no preamble is written.
	 */
	protected static byte[] emptyByteArray = new byte[0];
	/**
	 * Each of these six singletons stays null until its static getter first runs, and is then
	 * reused by that getter and by GetEncoding.
	 */
	private static Encoding asciiEncoding;
	private static Encoding bigEndianUnicode;
	private static Encoding defaultEncoding;
	private static Encoding unicodeEncoding;
	private static Encoding utf7Encoding;
	private static Encoding utf8Encoding;
	/**
	 * Metadata for m_codePage, null until GetDataItem succeeds; it is cached on the instance.
	 */
	public CodePageDataItem dataItem=null;
	/**
	 * Set by get_EncodingName before its first lookup, so after a failed lookup later calls return
	 * null without querying the table again.
	 */
	public boolean m_opliEncodingName=false;
    /**
     * Never negative, because the constructor rejects negative values; it is the sole basis of
     * Equals and GetHashCode.
     */
    public int m_codePage;
    /**
     * Maps a decimal code page string, e.g. "1200", to its Encoding; created on the first locked
     * lookup in GetEncoding.
     */
    static hashtable encodings;
	/**
	 * Lock object for the cache, resolved once through loadClass.
	 */
	static Class encodingClass=null;
	public static final String AN_iNET ="mscorlib";
	/**
	 * Code page 0 is the value that GetEncoding treats as the default encoding.
	 */
	protected Encoding()
	{
		this (0);
	}
	
	/**
	 * Only negative values are rejected here; the 0 to 65535 range check exists only in
	 * GetEncoding(int).
	 */
	protected Encoding(int codePage)
	{
		if (codePage < 0)
		{
			throw new ArgumentOutOfRangeException("codePage");
		}
		m_codePage = codePage;
	}
	
	 public static Encoding get_ASCII() {
	        if (asciiEncoding == null) {
	            asciiEncoding = new ASCIIEncoding();
	        }
	        return asciiEncoding;
	    }
	 public static Encoding get_BigEndianUnicode()
	 {
		 if (bigEndianUnicode==null)
		 {
			 bigEndianUnicode= new UnicodeEncoding (true, true);
		 }
		 return bigEndianUnicode;
	 }
	 
	 /**
	  * Like every metadata getter except get_EncodingName, this lets the NotSupportedException
	  * from GetDataItem propagate when the table has no entry for m_codePage.
	  */
	 public String get_BodyName() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return dataItem.get_BodyName();
	    }
	 
	 public int get_CodePage() {
	        return m_codePage;
	    }
	 
	 public static Encoding get_Default() {
	        if (defaultEncoding == null) {
	            defaultEncoding = CreateDefaultEncoding();
	        }
	        return defaultEncoding;
	    }
	 
	 /**
	  * Unlike the other getters, this returns null instead of throwing when no metadata exists.
	  */
	 public String get_EncodingName() {
	        if (dataItem == null) {
	           if (m_opliEncodingName){
	        	   return null;
	           }
	           m_opliEncodingName = true;
	           
	           try
	           {
	            GetDataItem();
	           }
	           catch(NotSupportedException e)
	           {
	        	   return null;
	           }
	        }
	        return dataItem.get_Description();
	    }
	 
	 public String get_HeaderName() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return dataItem.get_HeaderName();
	    }
	 
	 /**
	  * Each of these four getters tests one bit of the data item's flags: 2 here, 512, 1 and 256
	  * in the next three.
	  */
	 public boolean get_IsBrowserDisplay() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return ((dataItem.get_Flags() & 2) != 0);
	    }
	 public boolean get_IsBrowserSave() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return ((dataItem.get_Flags() & 512) != 0);
	    }
	 public boolean get_IsMailNewsDisplay() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return ((dataItem.get_Flags() & 1) != 0);
	    }
	 
	 public boolean get_IsMailNewsSave() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return ((dataItem.get_Flags() & 256) != 0);
	    }
	 public static Encoding get_Unicode()
	 {
		 if (unicodeEncoding==null)
		 {
			 unicodeEncoding= new UnicodeEncoding (false, true);
		 }
		 return unicodeEncoding;
	 }	 
	 public static Encoding get_UTF7()
	 {
		 if (utf7Encoding==null)
		 {
			 utf7Encoding= new UTF7Encoding ();
		 }
		 return utf7Encoding;
	 }
	 public static Encoding get_UTF8()
	 {
		 if (utf8Encoding==null)
		 {
			 utf8Encoding= new UTF8Encoding (true);
		 }
		 return utf8Encoding;
	 }
	 
	 public String get_WebName() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return dataItem.get_WebName();
	    }
	 
    String get_JavaEncodingName() {
        if (dataItem == null) {
            GetDataItem();
        }
        return dataItem.get_JavaEncodingName();
    }
	 
	 /**
	  * This is the data item's UI family code page, which need not equal m_codePage.
	  */
	 public int get_WindowsCodePage() {
	        if (dataItem == null) {
	            GetDataItem();
	        }
	        return dataItem.get_UIFamilyCodePage();
	    }
	 
	  /**
	   * The null check must come first because bytes.length is read before delegating.
	   */
	  public static byte[] Convert_U2(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes)
	  {
		  if (bytes == null) {
	            throw new ArgumentNullException("bytes");
	        }
	        return Convert_U2(srcEncoding, dstEncoding, bytes, 0, bytes.length);
	  }
	  
	  /**
	   * Decodes the range to chars with srcEncoding and then re-encodes all of them with
	   * dstEncoding, so the output length depends on dstEncoding. For example, the two UTF-8 bytes
	   * for "é" decode to one char, which get_Unicode encodes back to two bytes.
	   */
	  public static byte[] Convert_U2(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes, int index, int count)
	  {
		  if (srcEncoding == null) {
	            throw new ArgumentNullException("srcEncoding", "Array cannot be null.");
	        }
	        if (dstEncoding == null) {
	            throw new ArgumentNullException("dstEncoding", "Array cannot be null.");
	        }
	        if (bytes == null) {
	            throw new ArgumentNullException("bytes", "Array cannot be null.");
	        }
	        return dstEncoding.GetBytes(srcEncoding.GetChars_U0(bytes, index, count));
	  }

	  /**
	   * Code page 1252 is built directly and bypasses the GetEncoding cache, while any other code
	   * page goes through GetEncoding and is cached there.
	   */
	  private static Encoding CreateDefaultEncoding() {
	      
	        int code = EncodingTable.GetDefaultCodePage();
	      
	        if (code == 1252) {
	            return new CodePageEncoding(code);
	        }
	        return GetEncoding(code);
	    }
	  
	  /**
	   * Any two Encoding instances with the same m_codePage compare equal whatever their subclass,
	   * which matches GetHashCode.
	   */
	  public boolean Equals(Object value) {
	        if (value instanceof Encoding) {
	            return (((Encoding) value).m_codePage == m_codePage);
	        }
	        return false;
	    }
	  
	  public int GetByteCount(String s) {
	        if (s == null) {
	            throw new ArgumentNullException("s");
	        }
	        char[] ch = s.toCharArray();
	        return GetByteCount(ch, 0, ch.length);
	    }

	    public int GetByteCount(char[] chars) {
	        if (chars == null) {
	            throw new ArgumentNullException("chars", "Array cannot be null.");
	        }
	        return GetByteCount(chars, 0, chars.length);
	    }
	    
	    public abstract int GetByteCount(char[] chars, int index, int count);

	    public byte[] GetBytes(String s) {
	        if (s == null) {
	            throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
	        }
	        char[] chars = s.toCharArray();
	        return GetBytes(chars, 0, chars.length);
	    }

	    public byte[] GetBytes(char[] chars) {
	        if (chars == null) {
	            throw new ArgumentNullException("chars", "Array cannot be null.");
	        }
	        return GetBytes(chars, 0, chars.length);
	    }

	    /**
	     * Sizes the result with GetByteCount and then encodes into it from offset 0, so both
	     * abstract methods must agree on the byte count for the same range.
	     */
	    public byte[] GetBytes(char[] chars, int index, int count) {
	        byte[] ret = new byte[GetByteCount(chars, index, count)];
	        GetBytes_U3(chars, index, count, ret, 0);
	        return ret;
	    }

	    /**
	     * Copies the string into a char array, so charIndex and charCount index that copy.
	     */
	    public int GetBytes_U3(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
	        if (s == null) {
	            throw new ArgumentNullException("s");
	        }
	        return GetBytes_U3(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
	    }

	    public abstract int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

	    public int GetCharCount_U0(byte[] bytes) {
	        if (bytes == null) {
	            throw new ArgumentNullException("bytes", "Array cannot be null.");
	        }
	        return GetCharCount_U0(bytes, 0, bytes.length);
	    }

	    public abstract int GetCharCount_U0(byte[] bytes, int index, int count);
	    public char[] GetChars_U0(byte[] bytes)
	    {
	        if (bytes == null) {
	            throw new ArgumentNullException("bytes", "Array cannot be null.");
	        }
	        return GetChars_U0(bytes, 0, bytes.length);
	    }
	    /**
	     * Decoding counterpart of GetBytes: the result array is sized by GetCharCount_U0 and
	     * filled from index 0.
	     */
	    public char[] GetChars_U0(byte[] bytes, int index, int count) {
	        char[] ch = new char[GetCharCount_U0(bytes, index, count)];
	        GetChars_U0(bytes, index, count, ch, 0);
	        return ch;
	    }
	    
	public	abstract int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);
	/**
	 * When the table has no entry, dataItem stays null and the exception is thrown, so a later
	 * call retries the lookup.
	 */
	private  void GetDataItem() {
        if (dataItem == null) {
            dataItem = EncodingTable.GetCodePageDataItem(m_codePage);
            if (dataItem == null) {
                throw new NotSupportedException("No data is available for this encoding.");
            }
        }
    }

	/**
	 * Returns a fresh forwarding wrapper on each call; GetEncoder below does the same.
	 */
	public Decoder GetDecoder()
	{
		return new DefaultDecoder(this);
	}
	public  Encoder GetEncoder()
	{
		return new DefaultEncoder(this);
	}
	/**
	 * Trace for 65001: the key is "65001". The first read happens without the lock, and a miss
	 * takes the lock and checks again. The switch then picks get_UTF8 and the result is stored, so
	 * later calls return it from the unlocked read.
	 */
	public static Encoding GetEncoding(int codepage) {
		
        if ((codepage >= 0) && (codepage <= 65535)) {
        	String code = Integer.toString(codepage, 10);
        	Encoding enc=null;
        	if (encodings != null)
        	{
        		enc = (Encoding)encodings.get_Item(code);
        	}	
        	if (enc==null)
        	{
        		// The lock target is the Encoding Class object, loaded by name on first use and
        		// then cached in encodingClass.
        		synchronized (encodingClass != null ? encodingClass : (encodingClass = loadClass("system.Text.Encoding"))) {
        			
        			if (encodings==null)
        			{
        				encodings=new hashtable();
        			}
        			else
        			{
        				enc = (Encoding)encodings.get_Item(code);
        				if (enc != null)
        				{
        					return enc;
        				}
        			}
		     // Code pages 1200, 1201 and 65001 map to the shared static instances, while 1252 and
		     // 28591 each get a new CodePageEncoding. An exception thrown from GetEncodingRare
		     // leaves no cache entry behind.
		     switch(codepage) {
		            case 0:
		                enc= CreateDefaultEncoding();
		                break;

		            case 1200:
		                enc= get_Unicode();
		                break;

		            case 1201:
		                enc=get_BigEndianUnicode();
		                break;

		            case 28591:
		            case 1252:
		                enc=new CodePageEncoding(codepage);
		                break;

		            case 65001:
		                enc=get_UTF8();
		                break;

		            default:
		                enc=GetEncodingRare(codepage);
		                break;
		        }
        		encodings.set_Item(code, enc);
        	}
        	}
        	return enc;
        }
        // Reached for values such as -1 or 65536.
        throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
    }
  /**
   * EncodingTable turns the name into a code page, and the lookup then follows the same cached
   * path.
   */
  public  static Encoding GetEncoding(String name) {
        return GetEncoding(EncodingTable.GetCodePageFromName(name));
    }

    /**
     * Resolves code pages outside GetEncoding's own switch. Codes 1, 2, 3, 42 and 50229 throw, and
     * the listed MLang code pages pass a group value (8, 5, 3 or 4) to MLangCodePageEncoding.
     */
    private static Encoding GetEncodingRare(int codepage) {
     switch(codepage) {
            case 1:
            case 2:
            case 3:
            case 42:
                throw new ArgumentException("Argument_CodepageNotSupported", "codepage");
            case 20127:
                return get_ASCII();

            case 50220:
            case 50221:
            case 50222:
            case 50225:
                return new MLangCodePageEncoding(codepage, 8);

            case 50227:
            case 52936:
                return new MLangCodePageEncoding(codepage, 5);

            case 50229:
             throw new NotSupportedException("NotSupported_CodePage50229");

            case 51932:
            case 51936:
                return new MLangCodePageEncoding(codepage, 3);

            case 54936:
                return new GB18030Encoding();

            case 57002:
            case 57003:
            case 57004:
            case 57005:
            case 57006:
            case 57007:
            case 57008:
            case 57009:
            case 57010:
            case 57011:
                return new MLangCodePageEncoding(codepage, 4);

            case 65000:
                return get_UTF7();
        }
        // Any code page not listed above gets a generic CodePageEncoding.
        return new CodePageEncoding(codepage);
    }
	/**
	 * Returns the code page itself, so hashing stays consistent with Equals.
	 */
	public int GetHashCode() {
        return m_codePage;
    }

	  /**
	   * Subclasses supply upper bounds. GB18030Encoding, for example, returns four times the
	   * input.
	   */
	  public abstract int GetMaxByteCount(int byteCount);
	  public abstract int GetMaxCharCount(int charCount);
	  
	  public byte[] GetPreamble()
	  {
		  return emptyByteArray;
	  }
	  
	  public String GetString_U0(byte[] bytes)
	  {
		  if (bytes == null) {
	            throw new ArgumentNullException("bytes", "Array cannot be null.");
	        }
	        return new String(GetChars_U0(bytes));
	  }
	  /**
	   * Unlike the single-argument overload, this one has no null check of its own and relies on
	   * GetChars_U0.
	   */
	  public String GetString_U0(byte[] bytes, int index, int count)
	  {
		  return new String(GetChars_U0(bytes, index, count));
	  }
	
	/**
	 * Forwards each call to the wrapped encoding. The flush argument is not passed on, so no
	 * partial input is held between calls.
	 */
	public static class DefaultEncoder extends Encoder {
	    
	    public static final String AN_iNET ="mscorlib";
	    private Encoding encoding;

	    public DefaultEncoder(Encoding en) {
	        encoding = en;
	    }

	    public int GetByteCount(char[] chars, int index, int count, boolean flush) {
	        return encoding.GetByteCount(chars, index, count);
	    }

	    public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
	        return encoding.GetBytes_U3(chars, charIndex, charCount, bytes, byteIndex);
	    }
	}
	
	/**
	 * Forwards each call to the wrapped encoding without keeping any state between calls.
	 */
	public static class DefaultDecoder extends Decoder {
	    
	    public static final String AN_iNET ="mscorlib";
	    private Encoding encoding;

	    public DefaultDecoder(Encoding en) {
	        encoding = en;
	    }

	    public int GetCharCount_U0(byte[] bytes, int index, int count) {
	        return encoding.GetCharCount_U0(bytes, index, count);
	    }

	    public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
	        return encoding.GetChars_U0(bytes, byteIndex, byteCount, chars, charIndex);
	    }
	}
	
	     /**
	      * Wraps the checked ClassNotFoundException in an unchecked error, so the call can sit
	      * inside the synchronized expression.
	      */
	     static Class loadClass(String className) {
	        try {
	            return Class.forName(className);
	        } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }
	     

}
