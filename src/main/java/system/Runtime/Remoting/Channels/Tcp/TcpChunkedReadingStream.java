/*
 * Reads a chunked body from a SocketHandler as a plain stream: each chunk is a length read with
 * ReadInt32, then that many data bytes, then CRLF, and a zero length marks the end. _bytesLeft
 * tracks the unread part of the current chunk across calls, and _bFoundEnd latches once the
 * zero-length chunk and its CRLF are consumed, after which reads return 0.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.SocketHandler;
import system.Runtime.Remoting.RemotingException;

public class TcpChunkedReadingStream extends TcpReadingStream
{
	public static final String AN_iNET="system.runtime.remoting";
	
	
	public SocketHandler _inputStream=null;
	public int _bytesLeft=0;
	public boolean _bFoundEnd=false;
	public byte[] _byteBuffer=null;
	
	public TcpChunkedReadingStream(SocketHandler inputStream)
	{
		// A one-byte scratch buffer lets ReadByte reuse Read_U0.
		_byteBuffer = new byte[1];
		_inputStream = inputStream;
		_bytesLeft = 0;
	}
	public boolean get_FoundEnd()
	{
		return _bFoundEnd;
	}
	
	/**
	 * Closing does nothing, so the underlying SocketHandler stays open for the next message.
	 */
	public void Close()
	{
	}
	
	public int min(int a,int b)
	{
		if(a<b) return a;
		return b;
	}
	
	/**
	 * Reads across chunk boundaries until count bytes are copied or the end is found. With chunks
	 * of 5 and 0 bytes and count 10, it reads length 5, copies 5 bytes, consumes the CRLF, reads
	 * length 0, consumes its CRLF, sets _bFoundEnd and returns 5.
	 */
	public int Read_U0(byte[] buffer, int offset, int count)
	{
		int rd=0,minValue=0,tt=0;
		rd = 0;
				
				
		while (_bFoundEnd==false && count > 0)
		   {
			   if (_bytesLeft == 0)
			   {
				   _bytesLeft = _inputStream.ReadInt32();
				   if (_bytesLeft == 0)
				   {
					   ReadTrailer();
					   _bFoundEnd = true;
				   }
			   }
				   
			   // continue rechecks the loop test, which now fails, so the end chunk exits without
			   // reading data.
			   if (_bFoundEnd)
				   continue;

			   minValue= min(_bytesLeft, count);
			   tt = _inputStream.Read_U0(buffer, offset, minValue);
			   // A read of zero or fewer bytes while the chunk is still incomplete is reported as
			   // a chunked encoding error.
			   if (tt <= 0)
				   throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_ChunkedEncodingError"));
			   
			   _bytesLeft -= tt;
			   count -= tt;
			   offset += tt;
			   rd += tt;
			   
			   // The CRLF after a chunk's last byte is consumed at once, so the next pass starts
			   // at a length field.
			   if (_bytesLeft == 0)
			   {
				   ReadTrailer();
			   }
		   }
					
		return rd;
	}

	public int ReadByte()
	{
		int bt=0;
		bt = Read_U0(_byteBuffer, 0, 1);
		// The byte is masked to 0 to 255 so that -1 can only mean the end of the body.
		if (bt != 0)
		    return _byteBuffer[0] & 0xFF;
		
		return -1;
	}	
	
	/**
	 * Requires exactly CR then LF; any other byte throws RemotingException.
	 */
	public void ReadTrailer()
	{
		int readbyte=0;
		
        readbyte = _inputStream.ReadByte();
        
        if (readbyte != '\r')
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_ChunkedEncodingError"));
        
        readbyte = _inputStream.ReadByte();
        
        if (readbyte == '\n')
            return;		
		throw new RemotingException(CoreChannel.GetResourceString("Remoting_Tcp_ChunkedEncodingError"));
	}

	/**
	 * Reports the handler's _dataOffset, not a body length.
	 */
	public long get_Length()
	{
		return _inputStream._dataOffset;
	}

	/**
	 * Reports the unread bytes left in the current chunk.
	 */
	public long get_Position()
	{
		return _bytesLeft;
	}
}
