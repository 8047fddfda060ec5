/*
 * Defines the abstract byte stream that subclasses complete with synchronous read, write, seek and
 * length primitives, on which the single-byte helpers and the asynchronous calls are built.
 * BeginRead_U0 and BeginWrite_U0 check capability and range, then look up the subclass's own
 * Read_U0 or Write_U0 by reflection and start it through DelegateHelper.BeginInvoke. The matching
 * EndRead or EndWrite passes the returned IAsyncResult to DelegateHelper.EndInvoke to finish that
 * call. Null is a shared stream that holds no data.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.IDisposable;
import system.Int32;
import system.MarshalByRefObject;
import system.NotSupportedException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Threading.ManualResetEvent;
import system.Threading.WaitHandle;

public abstract class Stream extends MarshalByRefObject implements IDisposable {
    
    public static final String AN_iNET = "mscorlib";
	
    /**
     * A single shared instance: reads from it report zero bytes and writes to it are dropped.
     */
    public static final Stream Null = new NullStream();
    
    protected Stream(){
    }

    public Stream(TransparentProxy rp) {
		super(rp);
	}
    
    protected boolean get_ownsHandle(){ return false;}

    public abstract boolean get_CanRead();
    public abstract boolean get_CanSeek();
    public abstract boolean get_CanWrite();
    public abstract long get_Length();
    public abstract long get_Position();
    public abstract void set_Position(long value);

    /**
     * Does nothing here; Dispose_IDisposable calls it, so a subclass that holds resources releases
     * them by overriding Close.
     */
    public void Close(){
    }

    protected WaitHandle CreateWaitHandle(){
        return new ManualResetEvent(false);
    }

    public abstract void Flush();
    public abstract int Read_U0(byte[] buffer, int offset, int count);
    /**
     * A zero return from Read_U0 is treated as end of stream and mapped to -1. Otherwise the byte
     * is masked with 0xFF, so a stored 0xFE, which Java reads as -2, comes back as 254, and -1
     * stays reserved for the end.
     */
    public int ReadByte(){
        byte[] b = new byte[1];
        if(Read_U0(b, 0, 1) == 0) return -1;
        return b[0]&0xFF;
    }

    public abstract long Seek(long offset, SeekOrigin origin);
    public abstract void Write_U0(byte[] buffer, int offset, int count);
    /**
     * Wraps the byte in a one-element array so subclasses need only implement the block Write_U0.
     */
    public void WriteByte_U0(byte value){
        byte[] b = new byte[1];
        b[0] = value;
        Write_U0(b, 0, 1);
    }
    public abstract void SetLength(long value);

    public void Dispose_IDisposable(){
        Close();
    }
    
    public IAsyncResult BeginRead_U0(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        if (!get_CanRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Rejects a range that runs past the array, e.g. offset 8 with count 4 on a 10-byte
        // buffer, since 12 > 10.
        if (offset + count > buffer.length) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        try {
        	// The three Read_U0 arguments come first, followed by callback and state. paramTypes
        	// lists just the three Read_U0 parameter types, which is what the reflective lookup
        	// matches on.
        	Object[] params = {buffer, new Integer(offset), new Integer(count), callback, state};
        	Class[] paramTypes = {new byte[0].getClass(), Integer.TYPE, Integer.TYPE};
			MethodInfo mi = MethodInfo.GetMethodInfo(this, "Read_U0", paramTypes);
			return DelegateHelper.BeginInvoke(this, mi, params);
        } catch(Exception e) {
        	throw new ArgumentException();
        }
    }

    public IAsyncResult BeginWrite_U0(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        if (!get_CanWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length < offset + count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to" + "the end of the source collection.");
        }
        try{
        	Object[] params = {buffer, new Integer(offset), new Integer(count), callback, state};
        	Class[] paramTypes = {new byte[0].getClass(), Integer.TYPE, Integer.TYPE};
			MethodInfo mi = MethodInfo.GetMethodInfo(this, "Write_U0", paramTypes);
			return DelegateHelper.BeginInvoke(this, mi, params);
        } catch(Exception e) {
        	throw new ArgumentException();
        }
    }

    public int EndRead(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        // EndInvoke yields the boxed return value of the Read_U0 call begun earlier, so the
        // unwrapped value is the number of bytes read.
        Int32 obj = (Int32) DelegateHelper.EndInvoke(this, asyncResult);
        return obj.value;
    }

    public void EndWrite(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
		DelegateHelper.EndInvoke(this, asyncResult);
    }

	/**
	 * Reports every capability as supported while holding no data: length, position and Seek give
	 * 0, reads give 0 bytes, so ReadByte yields -1, and writes, SetLength and Flush do nothing.
	 */
	public static class NullStream extends Stream {

		public static final String AN_iNET = "mscorlib";

		public NullStream() { }
		public NullStream(TransparentProxy rp) {
			super(rp);
		}	

		protected boolean get_ownsHandle(){ return true; }

		public boolean get_CanRead(){ return true; }
		public boolean get_CanSeek(){ return true; }
		public boolean get_CanWrite(){ return true; }

		public long get_Length(){ return 0L; }
		public long get_Position(){ return 0L; }
		public void set_Position(long value){ }
		
		public void SetLength(long value) { }
		public long Seek(long offset, SeekOrigin origin) { return 0L; }
		public void Write_U0(byte[] buffer, int offset, int count) { }
		public int Read_U0(byte[] buffer, int offset, int count) { return 0; }
		public  void Flush() { }
	}

}
