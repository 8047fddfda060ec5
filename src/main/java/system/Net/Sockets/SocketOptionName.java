/*
 * Names socket options as system.Enum instances carrying option numbers, for calls such as
 * SetSocketOption at SocketOptionLevel.IP. Each constant is a separate object built by the long
 * constructor. Many numbers match the int constants in SocketOption, for example ReceiveBuffer
 * 4098 and SoRcvBuf, or Linger 128 and SoLinger.
 */
package system.Net.Sockets;

public final class SocketOptionName extends system.Enum
{	
    public static final String AN_iNET = "system";
    /**
     * Expedited, AcceptConnection, BsdUrgent and HeaderIncluded all carry 2, so a comparison of
     * value__ cannot tell them apart, though == can because each is its own instance. The same
     * holds for 1 (IPOptions, NoChecksum, NoDelay, Debug), 4 (IpTimeToLive, ReuseAddress) and 16
     * (DontRoute, DropSourceMembership).
     */
    public static final SocketOptionName Expedited = new SocketOptionName(2);
    public static final SocketOptionName AcceptConnection = new SocketOptionName(2);
    /**
     * AddMembership (12) and DropMembership (13) are the names UdpClient passes with a
     * MulticastOption at SocketOptionLevel.IP to join and leave groups.
     */
    public static final SocketOptionName AddMembership = new SocketOptionName(12);
    public static final SocketOptionName AddSourceMembership = new SocketOptionName(15);
	public static final SocketOptionName BlockSource = new SocketOptionName(17);
    public static final SocketOptionName Broadcast = new SocketOptionName(32);
    public static final SocketOptionName BsdUrgent = new SocketOptionName(2);
    public static final SocketOptionName ChecksumCoverage = new SocketOptionName(20);
    public static final SocketOptionName OutOfBandInline = new SocketOptionName(256);
    public static final SocketOptionName DontFragment = new SocketOptionName(14);
    /**
     * DontLinger and ExclusiveAddressUse carry negative numbers, which the long constructor takes
     * unchanged.
     */
    public static final SocketOptionName DontLinger = new SocketOptionName(-129);
    public static final SocketOptionName DontRoute = new SocketOptionName(16);	
	public static final SocketOptionName DropSourceMembership = new SocketOptionName(16);
	public static final SocketOptionName DropMembership = new SocketOptionName(13);	
	public static final SocketOptionName Error = new SocketOptionName(4103);
	public static final SocketOptionName ExclusiveAddressUse = new SocketOptionName(-5);
	public static final SocketOptionName IPOptions = new SocketOptionName(1);					
	public static final SocketOptionName HeaderIncluded = new SocketOptionName(2);
	public static final SocketOptionName IpTimeToLive = new SocketOptionName(4);
	public static final SocketOptionName ReuseAddress = new SocketOptionName(4);
	public static final SocketOptionName KeepAlive = new SocketOptionName(8);
	public static final SocketOptionName Linger = new SocketOptionName(128);
	/**
	 * MaxConnections holds Integer.MAX_VALUE.
	 */
	public static final SocketOptionName MaxConnections = new SocketOptionName(2147483647);
	public static final SocketOptionName MulticastInterface = new SocketOptionName(9);
	public static final SocketOptionName MulticastLoopback = new SocketOptionName(11);
	public static final SocketOptionName MulticastTimeToLive = new SocketOptionName(10);					  
	public static final SocketOptionName NoChecksum = new SocketOptionName(1);
	public static final SocketOptionName NoDelay = new SocketOptionName(1);
	public static final SocketOptionName Debug = new SocketOptionName(1);				  
	public static final SocketOptionName PacketInformation = new SocketOptionName(19);
	public static final SocketOptionName ReceiveBuffer = new SocketOptionName(4098);
	public static final SocketOptionName ReceiveLowWater = new SocketOptionName(4100);
	public static final SocketOptionName ReceiveTimeout = new SocketOptionName(4102);
	public static final SocketOptionName SendBuffer = new SocketOptionName(4097);
	public static final SocketOptionName SendLowWater = new SocketOptionName(4099);
	public static final SocketOptionName SendTimeout = new SocketOptionName(4101);
	public static final SocketOptionName Type = new SocketOptionName(4104);
	public static final SocketOptionName TypeOfService = new SocketOptionName(3);	
	public static final SocketOptionName UnblockSource = new SocketOptionName(18);
	public static final SocketOptionName UseLoopback = new SocketOptionName(64);
	
	
    public SocketOptionName(){
    	super();
    	this.type = 3;
    }
    
    /**
     * Both constructors set the inherited type field to 3 after delegating to the system.Enum
     * constructor.
     */
    public SocketOptionName(long lgValue){
    	super (lgValue);
    	this.type = 3;
    }
    
}
