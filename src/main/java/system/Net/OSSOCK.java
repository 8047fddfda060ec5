/*
 * Converts between host or IPv4 address text and packed int values, converts between IPEndPoint
 * and java.net.InetAddress, and checks whether a local endpoint can be bound. The int conversions
 * go through BitConverter in both directions, and both endpoint conversions go through the
 * address's text form and return null on any failure. The bind check opens a ServerSocket or
 * DatagramSocket on the endpoint, closes it at once, and turns any failure into a socketException.
 */
package system.Net;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;

import system.BitConverter;
import system.Net.Sockets.ProtocolType;
import system.Net.Sockets.socketException;
import system.Objectpeer;

public class OSSOCK extends Objectpeer
{
    public static final String AN_iNET = "system";

	public static int inet_addr(String address)
	{
		// A null or blank address gives 0, and any resolution failure gives -1, so callers cannot
		// tell these results apart from real addresses that pack to the same ints.
		if(address==null || address.trim().length()==0) return 0;	
		try {
			// getByName may do a name lookup for a host name, not only parse a literal address.
			InetAddress addr = InetAddress.getByName(address);
				byte[] bs=addr.getAddress();
				byte[] bstemp=new byte[bs.length];
				for (int i = 0; i < bstemp.length; i++) {
					bstemp[i]=bs[i];
				}	
				return BitConverter.ToInt32_U0(bstemp,0);
			} catch (Exception e) {return -1;}
	}			
	
	public static String snet_addr(int address){
		try {
			String addr = "";
			byte[] bs = BitConverter.GetBytes(address);
			for(int i=0;i<bs.length;i++){
				// Masking with 0xFF turns each signed byte into 0 to 255, so byte -64 is written
				// as "192".
				addr += Integer.toString(bs[i]&0xFF)+".";
			}	
			// Removes the trailing dot left by the loop.
			addr = addr.substring(0,addr.length()-1);
			InetAddress iaddr = InetAddress.getByName(addr);
			return iaddr.getHostAddress();
		} catch (Exception e) {return "255.255.255.255";} 
		
	}
	
    public static InetAddress IPEndPointToInetAddress(IPEndPoint ep)
    {
    	try{
    		return InetAddress.getByName(ep.get_Address().ToString());
    	}catch(Exception e){
    		return null;
    	}
    }
    
    public static IPEndPoint InetAddressToIPEndPoint(InetAddress iadr,int port)
    {
    	try{
    		return new IPEndPoint(IPAddress.Parse(iadr.getHostAddress()), port);
    	}catch(Exception e){
    		return null;
    	}
    }
    
    /**
     * Only the Tcp protocol value takes the ServerSocket branch, and every other ProtocolType is
     * probed with a DatagramSocket; the socket exists only for the check.
     */
    public static void IsAlreadyBinding(IPEndPoint addr,ProtocolType pt){
    	InetAddress bindArrd = IPEndPointToInetAddress(addr);
    	int port = addr.get_Port();
    	//Tcp
    	if(pt.value__ == ProtocolType.Tcp.value__){
    		try{
    			ServerSocket server = new ServerSocket(port,0,bindArrd);
    			server.close(); 
    		}catch(Exception e){
    			throw new socketException("Only one usage of each socket address (protocol/network address/port)");
    		}
    	}//Udp	
    	else{
    		try{
    			DatagramSocket server = new DatagramSocket(port,bindArrd);
    			server.close(); 
    		}catch(Exception e){
    			throw new socketException("The requested address is not valid in its context");
    		}
    	}
    }
    
    public String ToString()
    {
        return "System.Net.OSSOCK";
    }
}
