/*
 * Moves bytes between streams and arrays. CopyStream hands memory-backed sources to their own
 * WriteTo and otherwise copies through a buffer borrowed from the channel pool.
 */
package system.Runtime.Remoting.Channels;

import system.IO.MemoryStream;
import system.IO.Stream;
import system.Objectpeer;

public class StreamHelper extends Objectpeer{
  public static final String AN_iNET="system.runtime.remoting";
  
  public static void CopyStream(Stream source, Stream target){
    byte[] buffs = null;
    int len = 0;
    int bytesRead = 0;

    if (source == null){
      return;
    }
    ChunkedMemoryStream CMStream = null;
    CMStream = (source instanceof ChunkedMemoryStream) ? (ChunkedMemoryStream)source : null;
    if (CMStream != null){
      CMStream.WriteTo(target);
      return;
    }
    MemoryStream memStream = null;
    memStream = (source instanceof MemoryStream) ? (MemoryStream)source : null;
    if (memStream != null)    
    {
      memStream.WriteTo(target);
      return;
    }

    // Reads into the pooled buffer until Read returns 0 or less, writing exactly the bytes read
    // each time, then returns the buffer to the pool.
    buffs = CoreChannel.get_BufferPool().GetBuffer_IByteBufferPool();
    len = buffs.length;

    bytesRead = source.Read_U0(buffs, 0, len);
    while (bytesRead > 0) {
      target.Write_U0(buffs, 0, bytesRead);
      bytesRead = source.Read_U0(buffs, 0, len);
    }

    CoreChannel.get_BufferPool().ReturnBuffer_IByteBufferPool_U0(buffs);
  }
  
  /**
   * Copies count bytes one at a time in ascending order. With srcOffset 2, destOffset 0 and count
   * 3, source[2..4] lands in dest[0..2]; a count of 0 or less copies nothing.
   */
  public static void BufferCopy_U02(byte[] source, int srcOffset, byte[] dest, int destOffset, int count){
    for(int i = 0; i < count; i++)
    	dest[destOffset++] = source[srcOffset++];
  }
  
}
