/*
 * Pairs an IPAddress with a port from 0 to 65535 and converts it to and from the SocketAddress
 * byte layout. Bytes 2 and 3 hold the port, high byte first. Bytes 4 to 7 hold the address lowest
 * byte first, matching IPAddress's internal order. Serialize writes that layout and Create reads
 * it back into a new endpoint.
 */
package system.Net;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Net.Sockets.AddressFamily;

public class IPEndPoint extends EndPoint{
	public int _port;
	public long _address;
	public IPAddress _IPAddress;
	/**
	 * Leaves the address null, and GetHashCode, ToString and Serialize all dereference it, so
	 * set_Address must be called before those.
	 */
	public IPEndPoint(){
		
	}
	public IPEndPoint(long address, int port) {
				this(new IPAddress(address), port);
	}
	public IPEndPoint(IPAddress address,int port){
		// A null address is rejected before the port is checked.
		if (address == null){
			throw new ArgumentNullException("IPAddress");
		}
		else{
			set_Address(address);
			set_Port(port);
			return;
		}
	}
	public AddressFamily get_AddressFamily(){
		return AddressFamily.InterNetwork;
	}
	public IPAddress get_Address(){
		return _IPAddress;
	}
	public int get_Port(){
		return _port;
	}
	public void set_Address(IPAddress value){
		_IPAddress=value;
	}
	public void set_Port(int value){
		if (value <0 || value > 65535)
			throw new ArgumentOutOfRangeException("Port");
		else{
			_port		= value;
			return;
		}
	}
	public EndPoint Create(SocketAddress sa){
		if (sa.get_Family().value__ != get_AddressFamily().value__){
			throw new ArgumentException("Invalid AddressFamily");
		}
		if (sa.get_Size() < 8){
			throw new ArgumentException("Invalid sa Size");
		}
		int port;
		// The port is rebuilt high byte first: items 0x1F and 0x90 give 0x1F90, which is port
		// 8080.
		int t1=sa.get_Item(2) << 8;
		int Item=sa.get_Item(3);
		t1=t1 & 65280;
		port =t1|Item;
		
		t1=sa.get_Item(4) & 255;
		int t2=sa.get_Item(5)<<8;
		t2 = t2 &  65280;
		int t3=sa.get_Item(6)<<16;
		t3 = t3 &  	16711680;
		int t4= sa.get_Item(7)<<24;
		// The four address bytes are combined lowest first and masked to 32 bits, so a set top bit
		// does not leave the long negative.
		long address=(long)(t1 | t2 | t3 | t4);
		address = address &4294967295L;
		return new IPEndPoint((address & 4294967295L),port & 65535);
	}
	public boolean Equals(Object obj){
		if (obj == null)
			return false;
		else if (obj instanceof IPEndPoint){
			final IPEndPoint ipd = (IPEndPoint)obj;
			return ipd.get_Address().equals(get_Address()) && ipd.get_Port() == get_Port();
		}
		else{
			return false;
		}
	}
	public int GetHashCode(){
		return _IPAddress.GetHashCode() ^ _port;
	}
	public SocketAddress Serialize(){
		// Only bytes 2 to 7 are written here; each (byte) cast keeps the low 8 bits of its shifted
		// value.
		final SocketAddress sa = new SocketAddress(get_AddressFamily(), 16);
		sa.set_Item_U1(2, (byte)(get_Port()>>8));
		sa.set_Item_U1(3, (byte)get_Port());
		sa.set_Item_U1(4, (byte)(int)_IPAddress.get_Address());
		sa.set_Item_U1(5, (byte)(int)(_IPAddress.get_Address() >> 8));
		sa.set_Item_U1(6, (byte)(int)(_IPAddress.get_Address() >> 16));
		sa.set_Item_U1(7, (byte)(int) (_IPAddress.get_Address() >> 24));
		return sa;
	}
	public String ToString(){
		return new StringBuffer(String.valueOf(String.valueOf(_IPAddress.ToString())))
				.append(":").append(String.valueOf(_port))
				.toString();
	}
	

	public static final int MinPort = 0;
	public static final int MaxPort = 65535;
	public static final String AN_iNET = "system";
}
