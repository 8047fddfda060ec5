package system.Net;

import java.net.InetAddress;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.FormatException;
import system.InvalidOperationException;
import system.Net.Sockets.AddressFamily;
import system.Net.Sockets.socketException;
import system.Objectpeer;
import system.exception;
import system.string;

public class IPAddress extends Objectpeer{
	
	private long _address;
	private long scopeid;
	private String _ipValueString;
	private String errorAddress=null;
	public IPAddress(){

	}
	protected IPAddress(String value){
		_ipValueString = value;
	}
	private IPAddress(int newAddress){
		// Masking treats the int as unsigned, so the int 0xFFFFFFFF (-1) becomes 4294967295.
		_address		= (newAddress & 4294967295L);
	}
	
	public IPAddress(long newAddress) {
		if(newAddress > 4294967295L)
			throw new ArgumentOutOfRangeException("newAddress");
		_address		= newAddress;
	}
	public long get_Address(){
		return _address;
	}
	/**
	 * Reports InterNetwork regardless of the stored value.
	 */
	public AddressFamily get_AddressFamily(){
		return AddressFamily.InterNetwork;
	}
	public void set_Address(long value){
		_address = value;
	}
	public long get_ScopeId(){
		return scopeid;
	}
	public void set_ScopeId(long id){
		if(id<0||id>-1)
			throw new ArgumentOutOfRangeException();
		if(get_AddressFamily().value__ == AddressFamily.InterNetwork.value__)
			throw new socketException();
		scopeid = id;
	}
	public boolean Equals(Object comparand){
		if(comparand == null)
			return false;
		else if (comparand instanceof IPAddress){
			IPAddress address = (IPAddress)comparand;
			return _address == address._address;
		}
		return false;
	}
	public byte[] GetAddressBytes(){
		// Bytes come out lowest first, which is dotted order: 0x0100007F gives {127, 0, 0, 1}.
		return new byte[] {(byte) _address, (byte) (_address >> 8), (byte) (_address >> 16), (byte) (_address >> 24)};
	}
	public int GetHashCode(){
		return new Long(_address).hashCode();
	}
	public static short HostToNetworkOrder(short host){
		// Swaps the two bytes, so 0x1234 becomes 0x3412; the masks stop sign extension of a
		// negative short from reaching the other byte.
		return (short) (host << 8 & 65280 | host >> 8 & 255);
	}
	public static int HostToNetworkOrder(int host){
		// Swaps each 16-bit half and exchanges the halves, reversing all four bytes: 0x12345678
		// becomes 0x78563412.
		return (HostToNetworkOrder((short)host) & 65535) << 16 | HostToNetworkOrder((short)(host >> 16)) & 65535;
	}
	public static long HostToNetworkOrder(long host){
		int hst =(int)host;
		// Applies the same idea to 64 bits, reversing all eight bytes by swapping and exchanging
		// the two 32-bit halves.
		return (HostToNetworkOrder(hst) & 4294967295L) << 32 | HostToNetworkOrder((int)(host >> 32)) & 4294967295L;
	}
	public static boolean IsLoopback(IPAddress address){
		// A reference match with a shared loopback instance skips the lookup. Any other address is
		// formatted and checked by InetAddress, and a lookup failure becomes a system exception.
		if(address == IPv6Loopback || address == Loopback){
			return true;
		}else{
			try{
				return InetAddress.getByName(address.ToString()).isLoopbackAddress();
			}catch(Exception e){
				throw new exception();
			}
		}
	}
	public static short NetworkToHostOrder(short network){
		// Reversing the bytes undoes itself, so network-to-host reuses the same swap.
		return HostToNetworkOrder(network);
	}
	public static int NetworkToHostOrder(int network){
		return HostToNetworkOrder(network);
	}
	public static long NetworkToHostOrder(long network){
		return HostToNetworkOrder(network);
	}
	/**
	 * InetAddress.getByName also accepts host names and may do a DNS lookup. The text is kept and
	 * the numeric address is stored lowest byte first.
	 */
	public static IPAddress Parse(String ipString){
		if(ipString == null){
			throw new ArgumentNullException("IPString");
		}else{
			byte[] bytes;
			try{
				bytes = InetAddress.getByName(ipString).getAddress();
			}catch(Exception ex){
				throw new FormatException("An invalid IP address was specified.");
			}
			IPAddress address = new IPAddress(ipString);
			for(int i = bytes.length - 1; i >= 0 && bytes.length == 4; i--)
				address._address = address._address << 8 | bytes[i] & 255L;
			return address;
		}
	}
	private static  IPAddress InternalParse(String value){//制作虚假IP
	    IPAddress ipa=null;
	    char[] chs = new char[1]; 
	    chs[0] = '.';
	    String[] parts=string.Split(value, chs);
	    int size=parts.length;
	    if (size!=4)
	    	throw new FormatException("An invalid IP address was specified.");
	    for(int i=0;i<size;i++){
	    	try{
	    		Integer.parseInt(parts[i].trim());
	    	}catch(Exception e){
		    	throw new FormatException("An invalid IP address was specified.");
	    	}
	    } 
	    ipa=new IPAddress("255,255,255,255");
	    ipa.set_Address(4294967295L);
	    ipa.errorAddress="255,255,255,255:4294967295";
	    return ipa;
	}
	
	public String ToString(){
		if (errorAddress!=null)
			return errorAddress;
		// For an address built from text, the text is resolved again and the first four bytes are
		// printed unsigned; a failed lookup becomes an InvalidOperationException.
		if(_ipValueString!=null&&!_ipValueString.equals("")){
			try{
				final byte[] temp = InetAddress.getByName(_ipValueString).getAddress();
				return string.Concat(new String[] {
						String.valueOf(temp[0]&0xFF), ".", String.valueOf(temp[1]&0xFF),
						".", String.valueOf(temp[2]&0xFF),
						".", String.valueOf(temp[3]&0xFF)
				});
			}catch(Exception e){
				throw new InvalidOperationException("");
			}
		}else{
			// Otherwise the long is printed lowest byte first, so 0x0100007F prints as 127.0.0.1.
			return string.Concat(new String[] {
					String.valueOf(_address & 255L), ".", String.valueOf((_address >> 8) & 255L),
					".", String.valueOf((_address >> 16) & 255L),
					".", String.valueOf((_address >> 24) & 255L)
			});
		}
	}	 
	public static IPAddress Any;
	public static IPAddress Loopback;
	public static IPAddress Broadcast;
	public static IPAddress None;
	public static IPAddress IPv6Any;
	public static IPAddress IPv6Loopback;
	public static IPAddress IPv6None;
    public static final String AN_iNET = "system";
	
	static{
		Any = new IPAddress(0);
		Loopback= new IPAddress(0x0100007F);
		Broadcast = new IPAddress(4294967295L);
		None=Broadcast;
	}
}
