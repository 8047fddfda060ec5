/*
 * Response element backed by an in-memory byte array, with _size as total capacity and _free as
 * the bytes still unused; the content length is _size - _free. The default constructor makes an
 * empty, recyclable buffer that Append fills; the data constructor wraps an existing array as
 * already full. Send passes the used bytes to the worker request, and Clone copies them into a new
 * element that is full and not recyclable.
 */
package system.Web;

import system.Objectpeer;

public class HttpResponseBufferElement extends Objectpeer implements IHttpResponseElement
{
	
	public int _size;
	
	/**
	 * Kept within 0.._size; the next write goes to offset _size - _free.
	 */
	public int _free;
	
	public byte[] _data;
	
	public boolean _recycle;
	
	public HttpResponseBufferElement() 
	{
		_data = new byte[31744];
	    _size = 31744;
	    _free = _size;
	    _recycle = true;	    
	}
	
	/**
	 * With _free at 0, the first size bytes count as content and Append adds nothing more.
	 */
	public HttpResponseBufferElement(byte[] data, int size) 
	{
        this._data = data;
        this._size = size;
        this._free = 0;
        this._recycle = false;
    }
	
	/**
	 * Example: size 100 with 60 free copies 40 bytes into a new, exactly sized element.
	 */
	public HttpResponseBufferElement Clone()
	{
		int cc = this._size - this._free;		
		byte[] buf = new byte[cc];
		System.arraycopy(this._data, 0, buf, 0, cc);		
		 
        return new HttpResponseBufferElement(buf, cc);
	}
	
	/**
	 * Only recyclable buffers drop their array. Clearing the flag makes a second call do nothing.
	 */
	public void Recycle() 
	{
        if (this._recycle && this._data != null) 
        {        	
        	this._data = null;
            this._free = 0;
            this._recycle = false;
        }
    }
	
	public void DisableRecycling() {
        this._recycle = false;
    }
	
	public byte[] get_ByteBuffer() 
	{
        return this._data;
    }
	
	public int get_ByteOffset() 
	{       
        return this._size - this._free;
    }
    
	public int get_FreeBytes() 
	{
        return this._free;
    }
    
	public void set_FreeBytes(int value) 
	{
        this._free = value;
    }
    
	/**
	 * Example: with capacity 100 and 10 bytes free, appending 25 copies 10 bytes at offset 90,
	 * leaves 0 free and returns 10. The caller must place the remaining 15 bytes elsewhere.
	 */
	public int Append(byte[] data, int offset, int size) 
	{        	
        if (this._free != 0 && size != 0) 
        {
        	int cc = (this._free < size ? this._free : size);            
        	System.arraycopy(data, offset, this._data, this._size - this._free, cc);
            this._free -= cc;            
            return cc;
        } 
        else 
        {            
            return 0;
        }
    }

	public final int GetSize() 
	{
        return this._size - this._free;
    }
	
	public final int GetSize_IHttpResponseElement() {
        return this.GetSize();
    }
	
	/**
	 * Returns the whole backing array, including any unused tail; GetSize tells how many leading
	 * bytes are content.
	 */
	public final byte[] GetBytes() 
	{
        return this._data;
    }
	
	public final byte[] GetBytes_IHttpResponseElement() {
        return this.GetBytes();
    }
	
	public final void Send(HttpWorkerRequest wr) 
	{
        int cc = this._size - this._free;
        if (cc > 0) 
        {
            wr.SendResponseFromMemory_U0(this._data, cc);
        }
    }
	
	public final void Send_IHttpResponseElement(HttpWorkerRequest wr) {
        this.Send(wr);
    }
	
}
