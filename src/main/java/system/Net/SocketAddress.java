/*
 * Stores a socket address as a fixed-size byte array, whose first two bytes hold the address
 * family in little-endian order and whose remaining bytes are raw address data read and written by
 * index. Equality compares size and then every byte; the hash XORs little-endian 4-byte words and
 * a shorter tail; the text form shows the family, the size and the bytes from index 2 on.
 */
package system.Net;

import system.ArgumentOutOfRangeException;
import system.BYte;
import system.IndexOutOfRangeException;
import system.Int32;
import system.Net.Sockets.AddressFamily;
import system.Objectpeer;
import system.math;
import system.string;

public class SocketAddress extends Objectpeer
{
    public static final String AN_iNET = "system";
    private byte[] _byteBuffer;
    private AddressFamily _family;
    /**
     * Equals the buffer length and is fixed at construction.
     */
    private int _size;

    /**
     * Leaves the buffer null and the size 0.
     */
    public SocketAddress()
    {
    }
    
    public SocketAddress(AddressFamily family)
    {
        // Uses a buffer of 32 bytes by default.
        this(family, 32);
    }
    
    public SocketAddress(AddressFamily family, int size/* throws ArgumentOutOfRangeException*/)
    {
        // At least two bytes are needed to hold the family.
        if (size < 2)
        {
            throw new ArgumentOutOfRangeException("size");
        }
        this._size = size;
        this._byteBuffer = new byte[math.checkUInt32(size)];
        // the address family is stored little-endian in the first two bytes
        this._byteBuffer[0] = (byte) ((short) family.value__ & 0xff);
        this._byteBuffer[1] = (byte) ((short) family.value__ >> 8 & 0xff);
    }
    
    public AddressFamily get_Family()
    {
    	// Rebuilds the family from the first two bytes; family value 23 is stored as bytes 23 and
    	// 0 and read back as 23.
    	return new AddressFamily(((this._byteBuffer[1]<<8) & 0xff00) |this._byteBuffer[0]);
    }

    public byte get_Item(int offset/* throws IndexOutOfRangeException*/)
    {
        // Offsets range over 0 to size - 1 and include the two family bytes, so writing to offset
        // 0 or 1 changes the family.
        if ((offset < 0) || (offset >= this.get_Size()))
        {
            throw new IndexOutOfRangeException();
        }
        return this._byteBuffer[offset];
    }

    public int get_Size()
    {
        return this._size;
    }
    
    public void set_Item_U1(int offset/* throws IndexOutOfRangeException*/, byte value)
    {
        if ((offset < 0) || (offset >= this.get_Size()))
        {
            throw new IndexOutOfRangeException();
        }
        this._byteBuffer[offset] = value;
    }
    
    public boolean Equals(Object obj)
    {
        if (obj instanceof SocketAddress)
        {
            SocketAddress sa = (SocketAddress)obj;
            int size = this.get_Size();
            
            // Addresses of different sizes are never equal, even when they share a common prefix.
            if (sa.get_Size() == size)
            {
                for (int index = 0; index < size; ++index)
                {
                    if (sa.get_Item(index) != this.get_Item(index))
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public int GetHashCode()
    {
        int i = 0;
        int j = 0;
        int m = 0;
        int hashValue = 0;
        // Masking with -4 rounds the size down to a multiple of 4, so for size 18 the loop XORs
        // four words covering bytes 0 to 15.
        int andSize = this.get_Size() & -4;
        while (i < andSize)
        {
            hashValue ^= (this._byteBuffer[i] | ((int)this._byteBuffer[i + 1] << 8) | ((int)this._byteBuffer[i + 2] << 16) | ((int)this._byteBuffer[i + 3] << 24));
            i += 4;
        }
        if ((this.get_Size() & 3) == 0){
        	return hashValue;
        }
        // Leftover bytes are packed into one int, eight bits apart, and XORed in; for size 18,
        // bytes 16 and 17 form j.
        while (i < this.get_Size()){
            j |= this._byteBuffer[i] << (m & 0x1f);
            m += 8;
            i++;
        }
        hashValue ^= j;
        return hashValue;
    }
    
    public String ToString()
    {
    	return (this.InternalToString());
    }
    
    private String InternalToString()
    {
    	byte bt=(byte)0;
    	int size = this.get_Size();
    	String[] ss = new String[6];
    	system.Text.StringBuilder sb=new system.Text.StringBuilder();    	
    	// Starts at index 2 to skip the family bytes, so size 4 gives "family:4:{b2,b3}".
    	for(int i = 2; i < size; ++i)
    	{
    		if(i > 2)
    		{
    			sb.Append(",");
    		}
    		bt =this.get_Item(i);
    		sb.Append(BYte.ToString(bt));
    	}
    	ss[0] = this.get_Family().ToString();
        ss[1] = ":";
        ss[2] = Int32.ToString(size);
        ss[3] = ":{";
        ss[4] = sb.ToString();
        ss[5] = "}";
        return string.Concat(ss);
    }
}
