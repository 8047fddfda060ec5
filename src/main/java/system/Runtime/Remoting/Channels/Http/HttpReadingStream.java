package system.Runtime.Remoting.Channels.Http;

import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;

/// <summary>
/// HTTP 读流
/// </summary>
public abstract class  HttpReadingStream extends Stream
{
    /**
     * Base for forward-only HTTP body streams: readable, not seekable, not writable. Length,
     * Position, Seek, SetLength, Flush and Write all throw NotSupportedException.
     */
    public static final String AN_iNET = "system.runtime.remoting";
    
    /// <summary>
    /// ReadToEnd函数
    /// </summary>
    /// <returns>ReadToEnd</returns>
    public boolean ReadToEnd()
    {
        byte[] b = null;
        int i = 0;
        // Reads and drops the rest of the body, 16 bytes at a time.
        b = new byte[16];
            
        do
        {
            i = this.Read_U0(b, 0, 16);
        } while (i > 0);
            
        // True only when the loop stopped on a 0 read, the end of the body; a negative read gives
        // false.
        return (i == 0);
    }

    /// <summary>
    /// 获取FoundEnd   
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public boolean get_FoundEnd()
    {
       // Default for streams that cannot tell; subclasses that track the body's end override it.
       return false;
    }
    
    /// <summary>
    /// 获取CanRead  返回true
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public boolean get_CanRead()
    {
        return true;
    }

    /// <summary>
    /// CanSeek
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public boolean get_CanSeek()
    {
        return false;
    }

    /// <summary>
    /// CanWrite
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public boolean get_CanWrite()
    {
        return false;
    }

    /// <summary>
    /// Length函数
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public long get_Length()
    {
        // Callers cannot size the body from this stream; they have to read until Read_U0 returns
        // 0.
        throw new NotSupportedException();
    }

    /// <summary>
    /// Position
    /// </summary>
    /// <returns>HttpReadingStream</returns>
    public long get_Position()
    {
        throw new NotSupportedException();
    }
    public void set_Position(long value)
    {
        throw new NotSupportedException();
    }

    public void Flush()
    {
        throw new NotSupportedException();
    }

    public long Seek(long offset, SeekOrigin origin)
    {
        throw new NotSupportedException();
    }
  
    /// <summary>
    /// SetLength
    /// </summary>
    /// <param name="value">long</param>
    /// <returns></returns>
    public void SetLength( long value )
    {
        throw new NotSupportedException();
    }

    /// <summary>
    ///  Write_U0
    /// </summary>
    /// <param name="buffer">byte[]</param>
    /// <param name="offset">int</param>
    /// <param name="count">int</param>
    /// <returns></returns>
    public void Write_U0( byte[] buffer, int offset, int count )
    {
        throw new NotSupportedException();
    }    
} // class HttpReadingStream
