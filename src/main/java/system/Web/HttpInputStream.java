/*
 * Read-only, seekable stream over a slice of a byte array given by offset and length. Positions
 * run from 0 to length and are relative to the start of the slice. Read_U0 copies from myOffset +
 * myPos and advances myPos; Seek and set_Position move the position with range checks; Close drops
 * the array and resets the stream to empty. get_Data, get_DataOffset and get_DataLength expose the
 * raw slice so that HttpPostedFile can write it out without reading through the stream.
 */
package system.Web;

import system.ArgumentOutOfRangeException;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;

public class HttpInputStream extends Stream {
	
	/**
	 * Kept by reference as passed in, so later changes to the caller's array show through.
	 */
	private byte[] myData;
    private int myOffset;
    private int myLength;
    /**
     * Read position relative to myOffset; Seek keeps it within 0..myLength.
     */
    private int myPos;
    
	public static final String AN_iNET = "system.web";
	
	public HttpInputStream() {
        this.myData = null;
        this.myOffset = 0;
        this.myLength = 0;
        this.myPos = 0;
    }
	
	public HttpInputStream(byte[] data, int offset, int length) {        
        this.Init_U0(data, offset, length);
    }
	
	private void Init_U0(byte[] data, int offset, int length) {
        this.myData = data;
        this.myOffset = offset;
        this.myLength = length;
        this.myPos = 0;
    }
	
	private void Uninit() {
        this.myData = null;
        this.myOffset = 0;
        this.myLength = 0;
        this.myPos = 0;
    }
	
	public byte[] get_Data() {
        return this.myData;
    }
	
	public int get_DataOffset() {
        return this.myOffset;
    }
	
	public int get_DataLength() {
        return this.myLength;
    }
	
	public boolean get_CanRead() {
        return true;
    }
    
    public boolean get_CanSeek() {
        return true;
    }
    
    public boolean get_CanWrite() {
        return false;
    }
    
    public long get_Length() {
        return (long) this.myLength;
    }
    
    public long get_Position() {
        return (long) this.myPos;
    }
    
    public void set_Position(long value) {
        // Origin 0 selects the begin case in Seek, so the value becomes an absolute position.
        SeekOrigin origin = new SeekOrigin(0L);
        this.Seek(value, origin);
    }
    
    public void Close() {
        this.Uninit();
    }
    
    public void Flush() {
    }
    
    /**
     * Example: with length 10 and position 4, Seek(-3, current) gives 1, while Seek(1, end) gives
     * 11 and throws. myPos is assigned only after the check, so a failed seek leaves the position
     * unchanged.
     */
    public long Seek(long offset, SeekOrigin origin) {
        int pos = this.myPos;
        switch((int)origin.value__) {
            case 0: // begin
                pos = (int) offset;
                break;
                
            case 1: // current
                pos = this.myPos + (int) offset;
                break;
                
            case 2: // end
                pos = this.myLength + (int) offset;
                break;
                
            default:
                throw new ArgumentOutOfRangeException("origin");
        }
		
        if ((pos < 0) || (pos > this.myLength)) {
            throw new ArgumentOutOfRangeException("offset");
        }
        this.myPos = pos;
        return (long) this.myPos;
    }
    
    public void SetLength(long length) {
        throw new NotSupportedException();
    }
    
    /**
     * Copies min(count, remaining) bytes. Example: with length 10, position 8 and count 5, it
     * copies 2 bytes and the position becomes 10; every later call returns 0.
     */
    public int Read_U0(byte[] buffer, int offset, int count) {
        int readSize = 0;
        readSize = this.myLength - this.myPos;
        
        if (count < readSize) {
            readSize = count;
        }
        
        if (readSize > 0) {
            System.arraycopy(this.myData, this.myOffset + this.myPos, buffer, offset, readSize);
        }
        this.myPos += readSize;
        return readSize;
    }
    
    public void Write_U0(byte[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }
    
    public boolean get_DataAvailable() {
        return false;
    }
    
    public String toString() {
		return "system.Web.HttpInputStream";
	}
	
}
