package system.Runtime.Remoting.Channels.Http;

import system.IO.Stream;

/// <summary>
/// HTTP 定长响应流类，继承于 HttpServerResponseStream
/// </summary>
public class HttpFixedLengthResponseStream extends HttpServerResponseStream
{
    public static final String AN_iNET = "system.runtime.remoting";

    /// <summary>
    /// HTTP 的流输出
    /// </summary>
    public Stream  _outputStream = null;

    /// <summary>
    /// The _length of stream
    /// </summary>
    public static int _length;

    /// <summary>
    /// 构造函数
    /// </summary>
    /// <param name="outputStream">输出流</param>
    /// <param name="length">流长度</param>
    public HttpFixedLengthResponseStream (Stream  outputStream, int length)
    {
        _outputStream = outputStream;
        // _length is static, so all instances share the length given to the most recent
        // constructor.
        _length = length; 
    }
            
    /// <summary>
    ///  Close 函数
    /// </summary>
    public void Close() //HttpServerResponseStream
    {
        // Only flushes; the wrapped output stream stays open for whoever owns it.
        _outputStream.Flush();
    }

    /// <summary>
    /// Flush函数
    /// </summary>
    public void Flush()
    {
        _outputStream.Flush();
    }
    
         
    /// <summary>
    /// 返回最小值
    /// </summary>
    /// <param name="a"> int a</param>
    /// <param name="b"> int b</param>
    /// <returns> int min</returns>
    public int min(int a, int b)
    {
        if (a < b) 
        {
            return a;
        }
        return b;
    }
    
    /// <summary>
    /// 写流函数
    /// </summary>
    /// <param name="buffer">byte buffer</param>
    /// <param name="offset">int offset</param>
    /// <param name="count">int count</param>
    public void Write_U0(byte[] buffer, int offset, int count)
    {
            // Bytes pass straight through; nothing here counts them against the declared length.
            _outputStream.Write_U0(buffer, offset, count);
    }
    
    /// <summary>
    ///  WriteByte
    /// </summary>
    /// <param name="value">value</param>
    public void WriteByte_U0(byte value)
    {
            _outputStream.WriteByte_U0(value);
    }
} // class HttpFixedLengthResponseStream
