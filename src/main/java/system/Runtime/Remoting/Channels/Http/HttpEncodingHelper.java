package system.Runtime.Remoting.Channels.Http;

import system.Objectpeer;
import system.Text.Encoding;

import utils.ByrefPtr;

/// <summary>
/// HttpEncodingHelper       类执行与超文本传输协议（HTTP） 
///                          编码 URL 字符串相关的处理
/// </summary>
///
public class HttpEncodingHelper extends Objectpeer
{  
    public static final String AN_iNET = "system.runtime.remoting";

    /// <summary>
    /// EncodeUriAsXLinkHref 将输入字符串按 UTF-8 编码，
    ///                      并把需要转义的字节写成 %XX 形式
    /// </summary>
    /// <param name="uri">Uri</param>
    /// <returns> 编码后的字符串，uri 为 null 时返回 null</returns>
    public static String EncodeUriAsXLinkHref(String  uri)
    {
    	// Null input gives null; any other input is UTF-8 encoded and handled byte by byte, so one
    	// non-ASCII character becomes several %XX groups.
    	byte[] uriBytes = null;
    	StringBuffer sb = null;
        if(null == uri) return null;
        uriBytes = Encoding.get_UTF8().GetBytes(uri);
        sb = new StringBuffer(uri.length());
        byte b = 0;
        
        for (int i = 0; i < uriBytes.length; i++)
        {
        	b = uriBytes[i];
            if (!EscapeInXLinkHref_U0(b))
            {
                sb.append((char)b);
            }
            else
            {
                // An escaped byte is written as '%' followed by its high and low nibble, e.g. '<'
                // (0x3C) is passed as nibbles 3 and 0xC.
                sb.append('%');
                sb.append(HttpChannelHelper.DecimalToCharacterHexDigit(((b >> 4) & 0xF)));
                sb.append(HttpChannelHelper.DecimalToCharacterHexDigit((b & 0xF)));
            }
        }    
        return sb.toString();
    }
    
    /// <summary>
    /// EscapeInXLinkHref_U0 判断字节是否需要转义：[0x0,0x20] U [0x80,0xff]
    ///                      以及 &lt; &gt; &quot;
    /// </summary>
    /// <param name="ch">byte</param>
    /// <returns> 需要转义时返回 true</returns>
    public static boolean EscapeInXLinkHref_U0(byte ch)
    {
        // Masking with 0xff reads the signed byte as 0..255. Only 0x21..0x7F other than '<', '>'
        // and '"' stay as they are; space and every control byte are escaped.
        if ((ch&0xff) > 0x20 && (ch&0xff) < 0x80 && ch != (byte)0x3C && ch != (byte)0x3E && ch != (byte)0x22)
        {
            return false;
        }
        return true;
    }
    
    /// <summary>
    ///  DecodeUri 对 URI 进行解码
    /// </summary>
    /// <param name="uri">要解码的 URI</param>
    /// <returns> 字符串解码后的 uri</returns>
    public static String DecodeUri(String  uri)
    {
        byte[]uribyte = null;
        int value = 0;
        String uristr = "";

        // Decoding rewrites uribyte in place; valueRef brings back how many leading bytes are
        // valid, and only those become the result string.
        uribyte = Encoding.get_UTF8().GetBytes(uri);             
        ByrefPtr valueRef = new ByrefPtr(value);
        HttpChannelHelper.DecodeUriInPlace_U0(uribyte,value,valueRef);
        value = (int)valueRef.value;
        uristr = Encoding.get_UTF8().GetString_U0(uribyte, 0, value);
        return uristr;
    }
} // class HttpEncodingHelper
