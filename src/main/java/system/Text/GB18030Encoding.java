/*
 * Encoding fixed to code page 54936. Every conversion and count call is forwarded to an inner
 * CodePageEncoding for the same code page. The maximum-size methods are computed locally as four
 * times the input.
 */
package system.Text;

import system.ArgumentOutOfRangeException;

public class GB18030Encoding extends Encoding {
	  private static int GB18030 = 54936;
	  public static final String AN_iNET ="mscorlib";
	  /**
	   * Built once in the constructor and used by every conversion method.
	   */
	  CodePageEncoding cpe;
	  public GB18030Encoding()
	  {
		 super(GB18030);
		 cpe = new CodePageEncoding(GB18030);
	  }
	  
	  /**
	   * Returns the constant, which equals the m_codePage passed to super.
	   */
	  public int get_CodePage()
	  {
		  return GB18030;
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
	  public int GetMaxByteCount(int byteCount)
	  {
		  if (byteCount < 0) {
	            throw new ArgumentOutOfRangeException("Non-negative number required.");
	        }
		  // The multiplication is done in long so that it cannot wrap. For example, 1000 gives
		  // 4000, while 600000000 gives 2400000000, which exceeds Integer.MAX_VALUE and throws.
		  long cou = 4L * ((long)byteCount);
		  if (cou > Integer.MAX_VALUE) {
	            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_GetByteCountOverflow");
	        }
		  return (int)cou;
	  }
	  public int GetMaxCharCount(int charCount)
	  {
		  if (charCount < 0) {
	            throw new ArgumentOutOfRangeException("Non-negative number required.");
	        }
	        // Uses the same factor of four per input unit as GetMaxByteCount.
	        long cou = (4L * ((long)charCount));
	        if ((cou < 0) || (cou > Integer.MAX_VALUE)) {
	            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_GetByteCountOverflow");
	        }
	        return (int)cou;
	  }
}
