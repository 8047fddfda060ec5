/*
 * Base for the read-only streams that deliver one TCP request body. It reports itself as readable
 * but not seekable or writable, and every flush, write, seek, length change or position change
 * throws NotSupportedException. Subclasses supply Read_U0. ReadToEnd uses Read_U0 to drain
 * whatever body bytes are left, which the server socket handler does before it reads the next
 * message.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;

public  abstract class TcpReadingStream extends Stream {
	public static final String AN_iNET = "system.runtime.remoting";

    /**
	 * Reads and discards the remaining data of the stream.
	 */
	    public void ReadToEnd() {
	        // read and throw away up to the end of the stream
	        byte[] bte  =  null;
	        int j  = 0;
	        // A fixed 64-byte scratch buffer is enough because the bytes are discarded. The loop
	        // ends only when Read_U0 returns zero or a negative count.
	        bte  =  new byte[64];
	        do  {
	            j  = Read_U0 (bte, 0, 64);
	        }  while(j  > 0);
	    }

	 // ReadToEnd

    /**
	 * get function FoundEnd as boolean.
	 */
	    public boolean get_FoundEnd() {
	        // This is always false here, so a caller that checks it before ReadToEnd will drain
	        // the stream unless a subclass overrides it.
	        return false ;
	    }

 // get_FoundEnd

    /**
	 * get function CanRead as : inherit property.
	 */
	    public boolean get_CanRead() {
	        return true ;
	    }

 // get_CanRead

    /**
	 * get function CanSeek as : inherit property.
	 */
	    public boolean get_CanSeek() {
	        return false ;
	    }

 // get_CanSeek

    /**
	 * get function CanWrite as : inherit property.
	 */
	    public boolean get_CanWrite() {
	        return false ;
	    }

 // get_CanWrite

    /**
	 * set function Position as : inherit property.
	 */
	    public void set_Position(long value) {
	        throw new NotSupportedException();
	    }

	 // set_Position

    /**
	 * Not supported on a reading stream.
	 */
	    public void Flush() {
	        throw new NotSupportedException();
	    }

	 // Flush

    /**
	 * Not supported on a reading stream.
	 * @param offset
	 * @param origin
	 */
	    public long Seek(long offset, SeekOrigin origin) {
	    	throw new NotSupportedException();
	    }

 // Seek

    /**
	 * Not supported on a reading stream.
	 * @param value
	 */
	    public void SetLength(long value) {
	    	throw new NotSupportedException();
	    }

 // SetLength

    /**
	 * Not supported on a reading stream.
	 * @param buffer
	 * @param offset
	 * @param count
	 */
	    public void Write_U0(byte[] buffer, int offset, int count) {
	    	throw new NotSupportedException();
	    }

 // Write

}
