package system.Runtime.Remoting.Channels.Http;

/// <summary>
/// HTTP 定长读取流类
/// </summary>

public class HttpFixedLengthReadingStream extends HttpReadingStream
{
    public static final String AN_iNET = "system.runtime.remoting";

    /// <summary>
    /// HTTP 的套接字输入流
    /// </summary>
    public HttpSocketHandler _inputStream = null; 

    /// <summary>
    /// 剩余未读取的字节数
    /// </summary>
    public int _bytesLeft;
    
    /// <summary>
    ///  构造函数
    /// </summary>
    /// <param name="inputStream">输入流</param>
    /// <param name="contentLength">文本长度</param>
    public HttpFixedLengthReadingStream (HttpSocketHandler inputStream, int contentLength)
    {
        _inputStream = inputStream;
        // The body length from the request; it counts down as bytes are read, and zero marks the
        // end of the body.
        _bytesLeft = contentLength;
    }
            
    /// <summary>
    /// FoundEnd
    /// </summary>
    public boolean get_FoundEnd() //HttpReadingStream
    {
        return (_bytesLeft == 0);
    }
    
    /// <summary>
    /// 关闭函数
    /// </summary>
    public void Close()
    {

    }


    /// <summary>
    ///  返回最小值
    /// </summary>
    /// <param name="a"></param>
    /// <param name="b"></param>
    /// <returns></returns>
    public int min(int a, int b)
    {
        if (a < b)
        return a; 
        return b;
    }
    
    /// <summary>
    /// 读取流
    /// </summary>
    /// <param name="buffer"> buffer</param>
    /// <param name="offset"> offset</param>
    /// <param name="count"> count</param>
    /// <returns> Read_U0</returns>
    public int Read_U0(byte[] buffer, int offset, int count)
    {
    	int i = 0;
        if (_bytesLeft == 0) 
        {
            return 0;
        }
                
        // Each read is capped at the bytes still left, so nothing past the body is taken from the
        // socket.
        i = _inputStream.Read_U0(buffer, offset, min(_bytesLeft, count));
        if (i <= 0) // 检测 -1
        {
            // A zero or negative result is passed through without changing the remaining count.
            return i;
        }
        _bytesLeft -= i;  

        return i;
    }


    /// <summary>
    /// ReadByte函数
    /// </summary>
    /// <returns>ReadByte</returns>
    public int ReadByte()
    {
        // Once the body is used up, -1 is returned without touching the socket.
        if (_bytesLeft == 0) 
        {
            return -1;
        }
        _bytesLeft--;
        return _inputStream.ReadByte();
    }

} // class HttpFixedLengthReadingStream
