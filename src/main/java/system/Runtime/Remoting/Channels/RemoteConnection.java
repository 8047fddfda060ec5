/*
 * Represents one "machine:port" target. The constructor resolves the host to an endpoint.
 * GetSocket hands out a socket from the cached list or opens and connects a new one, wrapped by
 * the shared SocketCache. ReleaseSocket returns a socket to the list. TimeoutSockets passes the
 * current time and a ten-second lifetime to the list's timeout pass.
 */
package system.Runtime.Remoting.Channels;

import system.Convert;
import system.DateTime;
import system.Net.Dns;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.IPHostEntry;
import system.Net.Sockets.AddressFamily;
import system.Net.Sockets.ProtocolType;
import system.Net.Sockets.SocketOptionLevel;
import system.Net.Sockets.SocketOptionName;
import system.Net.Sockets.SocketType;
import system.Net.Sockets.socket;
import system.Objectpeer;
import system.TimeSpan;
import system.string;

public class RemoteConnection extends Objectpeer
{
	public static final String AN_iNET="system.runtime.remoting";
	public SocketCache _socketCache;
	public CachedSocketList _cachedSocketList;
	public IPEndPoint _ipEndPoint;
	public String _machineAndPort;
	public TimeSpan _socketLifetime=new TimeSpan();
	public static char[] colonSep;
	public RemoteConnection(SocketCache socketCache, String machineAndPort)
	{
		// The lifetime is cloned, so this instance holds its own ten-second TimeSpan.
		_socketLifetime=(TimeSpan)TimeSpan.FromSeconds(10.0).MemberwiseClone();
		_socketCache=socketCache;
		_cachedSocketList=new CachedSocketList();
		// The string is split on ':', taking the host from the first part and the port from the
		// second, so "server:8085" gives host "server" and port 8085; a colon must be present for
		// str[1] to exist.
		String[] str=string.Split(machineAndPort, colonSep);
		String ss=str[0];
		int toInt=Convert.ToInt32(str[1]);
		_machineAndPort=machineAndPort;
		IPAddress ip_address=null;
		IPHostEntry ipHost_entry=Dns.Resolve(ss);
		// Only the first resolved address is used; if resolution yields none, the endpoint is
		// built with a null address.
		if(ipHost_entry!=null&&ipHost_entry.get_AddressList().length>0)
		{
			ip_address=ipHost_entry.get_AddressList()[0];
		}
		_ipEndPoint=new IPEndPoint(ip_address, toInt);
	}
	public SocketHandler GetSocket()
	{
		SocketHandler sockHandler=null;
		sockHandler=_cachedSocketList.GetSocket();
		if(sockHandler==null)
		{
			return CreateNewSocket();
		}
		else
		{
			return sockHandler;
		}
	}
	public void ReleaseSocket(SocketHandler socket)
	{
		// The handler gives up control before going back into the cached list, where GetSocket can
		// hand it out again.
		socket.ReleaseControl();
		_cachedSocketList.ReturnSocket(socket);
	}
	public SocketHandler CreateNewSocket()
	{
		socket st=null;
		st=new socket(new AddressFamily(2), new SocketType(1L), new ProtocolType(6L));
		st.SetSocketOption(new SocketOptionLevel(6L), new SocketOptionName(1L), 1);
		st.Connect(_ipEndPoint);
		return _socketCache.CreateSocketHandler(st, _machineAndPort);
	}
	public void TimeoutSockets(DateTime currentTime)
	{
		_cachedSocketList.TimeoutSockets((DateTime)currentTime.MemberwiseClone(), _socketLifetime);
	}
	static
	{
		colonSep=new char[]{':'};
	}
}
