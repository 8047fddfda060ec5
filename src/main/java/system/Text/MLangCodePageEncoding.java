/*
 * Encoding that forwards all counting, conversion and maximum-size calls to a CodePageEncoding for
 * its own code page. GetEncodingRare creates it through the two-argument constructor.
 */
package system.Text;

public class MLangCodePageEncoding extends Encoding {
	  public static final String AN_iNET ="mscorlib";
	  CodePageEncoding cpe;
	  /**
	   * Leaves cpe null and the code page at 0, and every method below uses cpe.
	   */
	  MLangCodePageEncoding()
	  {
		 super();
	  }
	  /**
	   * Builds the delegate for the same code page as this instance.
	   */
	  MLangCodePageEncoding(int codePage, int flag)
	  {
		 super(codePage); 
		 cpe = new CodePageEncoding(codePage);
	  }
	  
	  public int GetByteCount(char[] chars, int index, int count)
	  {
		  return cpe.GetByteCount(chars, index, count);
		  
	  }
	  public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	  {
		  return cpe.GetBytes_U3( chars,  charIndex,  charCount,  bytes, byteIndex);
	  }
	  public int GetCharCount_U0(byte[] bytes, int index, int count)
	  {
		  return cpe.GetCharCount_U0(bytes, index, count);
	  }
	  public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	  {
		  return cpe.GetChars_U0(bytes, byteIndex, byteCount, chars, charIndex);
	  }
	  public int GetMaxByteCount(int charCount)
	  {
		  return cpe.GetMaxByteCount(charCount);
	  }
	  public int GetMaxCharCount(int charCount)
	  {
		  return cpe.GetMaxCharCount(charCount);
	  }
	  
	  
}
