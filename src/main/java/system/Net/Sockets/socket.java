/*
 * Emulates a .NET-style socket API on top of java.net. Depending on the protocol type given at
 * construction and the calls made, one instance holds a ServerSocket for listening, a Socket for a
 * TCP stream, or a MulticastSocket for datagrams. Calls must come in order: Bind records the local
 * end point (and, for non-TCP, creates the datagram socket), Listen opens the server socket from
 * it, Accept hands out new connected instances, and Connect opens a TCP client using the option
 * values cached by the setters. The send and receive overloads all funnel into SendTo_U0,
 * ReceiveFrom_U0 or ReceiveFrom1, which choose the stream or datagram path by protocol type.
 * Begin/End pairs find a public method by reflection, run it through DelegateHelper and unbox its
 * int result, while _isClosed, set by Close, makes many members throw ObjectDisposedException.
 */
package system.Net.Sockets;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.Collections.IList;
import system.DelegateHelper;
import system.IAsyncResult;
import system.IDisposable;
import system.Int32;
import system.IntPtr;
import system.InvalidOperationException;
import system.Net.EndPoint;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.OSSOCK;
import system.NotSupportedException;
import system.ObjectDisposedException;
import system.Objectpeer;
import system.Reflection.MethodInfo;

import utils.ByrefPtr;

public class socket extends Objectpeer implements IDisposable{

	public static final String AN_iNET = "system";
	/**
	 * Set only by the three-argument constructor; _protocolType decides throughout whether the TCP
	 * stream path or the datagram path is taken.
	 */
	protected AddressFamily _addressFamily;
	protected ProtocolType _protocolType;
	protected SocketType _socketType;
	
	/**
	 * Written by Connect and Accept, and overwritten by every send or receive call with the end
	 * point it is given; a datagram receive then replaces it with the sender's address.
	 */
	protected EndPoint _RemoteEndPoint;

	/**
	 * Recorded by Bind; Listen and getSocketImp replace it with the port Java actually bound, and
	 * Accept refuses to run while it is null.
	 */
	protected EndPoint _LocalEndpoint;

	protected boolean _isConnected = false;
	protected boolean _isClosed = false;

	/**
	 * Created by Listen; while it is set, Connect and every send and receive path throw, so a
	 * listening instance only accepts.
	 */
	protected  ServerSocket listener;
	/**
	 * Created by Bind for any protocol other than TCP, and needed by datagram send, datagram
	 * receive and the multicast options.
	 */
	protected  MulticastSocket udpclient;
	/**
	 * The TCP connection, made either by Connect through getSocketImp or by Accept on the returned
	 * instance; in and out are its streams.
	 */
	protected  Socket tcpclient;
	protected  TcpListener tcplistener;

	public  InputStream in;
	public  OutputStream out;

	/**
	 * Cached option values; the setters push them to tcpclient when one exists, and getSocketImp
	 * applies them to each new outgoing connection, so setting them before Connect still takes
	 * effect.
	 */
	protected LingerOption lingerOption = new LingerOption(false,0);
	protected  boolean _NoDelay = false;

	/**
	 * Getters return these cached numbers and never read the values back from the Java socket.
	 */
	protected int _ReceiveBufferSize = 8192;
	protected int _ReceiveTimeout = 0;
	protected  int _SendBufferSize = 8192;
	protected int _SendTimeout = 0;

	public IList _checkread;
	public IList _checkwrite;
	public IList _checkerror;
	
	
	/**
	 * Passed as the ByrefPtr by Receive_U0 and Receive1; when non-null its obj receives the sender
	 * end point after a datagram receive.
	 */
	public ByrefPtr byrefp = null;
	
	
/**
 * Only stored; the Java sockets are not switched to a non-blocking mode, and Poll reads it solely
 * for SelectError.
 */
private boolean blockFlag = true;
/**
 * Set by Listen; it switches Poll's read readiness so that it follows _isConnected.
 */
private boolean donelisten = false;
/**
 * Set by ReceiveFrom_U0 when a stream read reaches end of stream.
 */
private boolean donereceive = false;

	// lazily resolved Class objects used for reflective method lookup
	static Class classJavaLangInteger;
	static Class classSystemInt32;
	static Class classSystemNetEndPoint;
	static Class classSystemNetSocketsSocketFlags;
	static Class classUtilsByrefPtr;
	

	public AddressFamily get_AddressFamily() {
		return _addressFamily;
	}
	
	/**
	 * Answers from InputStream.available on the TCP stream, so a listener or a datagram socket,
	 * which have no stream, reports 0; any stream error becomes socketException.
	 */
	public int get_Available() {
		if(_isClosed)
			throw new ObjectDisposedException("The Socket has been closed.");
		

		 try {
	            if (in == null) {
	                return 0;
	            }
	            return in.available();  
	            }catch(Exception e) {
	           throw new socketException("An error occurs while accessing the Socket.");
	            }
	}
	public boolean get_Blocking() {
        return blockFlag;
    }

    public void set_Blocking(boolean block) {
        if (_isClosed) {
            throw new ObjectDisposedException("The Socket has been closed.");
        } else {
            blockFlag = block;
        }
    }
	
	public boolean get_Connected() {
		 return _isConnected; 
	    }
	

	public IntPtr get_Handle(){
        return null;
    }
		
	
	/**
	 * Throws until Bind, Connect or Accept has recorded a local end point.
	 */
	public EndPoint get_LocalEndPoint() {
		
		  if(_isClosed)
			  throw new ObjectDisposedException("The Socket has been closed.");
		   if(_LocalEndpoint == null) 
			   throw new socketException("An error occurs while reading the property.");
		return _LocalEndpoint ;
		}
	

	public ProtocolType get_ProtocolType() {
        return _protocolType;
    }
	/**
	 * Throws until Connect, Accept or a send or receive call has recorded a remote end point.
	 */
	public EndPoint get_RemoteEndPoint() {
	
		 if(_isClosed)
			  throw new ObjectDisposedException("The Socket has been closed.");
		  if(_RemoteEndPoint == null) 
			   throw new socketException("An error occurs while reading the property.");
		  return _RemoteEndPoint ;
	
	}
	public SocketType get_SocketType() { 
		return _socketType ; 
	}
		


	
	/**
	 * Returns the cached option when present; otherwise it reads SO_LINGER from the TCP socket,
	 * where -1 means disabled, caches the result, and on any failure caches a disabled option with
	 * time 0.
	 */
	public LingerOption get_LingerState() {
		  if (lingerOption != null) {
	            return lingerOption;
	        }
	        try {
	            int linger = tcpclient.getSoLinger();
	            if (linger == -1) {
	                lingerOption = new LingerOption(false, 0);
	            } else {
	                lingerOption = new LingerOption(true, linger);
	            }
	            return lingerOption;
	        } catch (Exception e) {
	            lingerOption = new LingerOption(false, 0);
	            return lingerOption;
	        }
		
	}
	
	/**
	 * The live socket is updated first, so a value Java rejects throws before the cache changes;
	 * without a connection the value is only cached for getSocketImp.
	 */
	public void set_LingerState(LingerOption l) {
		 if (l == null) {
	            throw new ArgumentNullException();
	        }
	        if (tcpclient != null) {
	            try {
	                tcpclient.setSoLinger(l.get_Enabled(), l.get_LingerTime());
	            } catch (Exception e) {
	                throw new socketException();
	            }
	        }
	        lingerOption = l;
		
	}
	


	public boolean get_NoDelay() { return _NoDelay; }
	/**
	 * Same pattern as the linger setter: live socket first, then the cache.
	 */
	public void set_NoDelay(boolean b) {
		
		  if (tcpclient != null) {
	            try {
	              tcpclient.setTcpNoDelay(b);
	            } catch (Exception e) {
	                throw new socketException();
	            }
	        }
	        _NoDelay = b;
	}

	
	/**
	 * Updates the live TCP socket when there is one, then the cached size used for later
	 * connections; the size is only a hint that Java may adjust.
	 */
	public void set_ReceiveBufferSize(int size) {
       
		if (tcpclient != null) {
           try {
                tcpclient.setReceiveBufferSize(size);
            } catch (Exception e) {
               throw new socketException();
            }
       }
       _ReceiveBufferSize = size;    	
		
	}
	public int get_ReceiveBufferSize() { return _ReceiveBufferSize; }
	
	public int get_ReceiveTimeout() {
		
		return _ReceiveTimeout ;
	}

	/**
	 * Java's SO_TIMEOUT is in milliseconds and 0 means a read blocks with no limit; a read that
	 * times out throws, and ReceiveFrom_U0 then reports 0 bytes.
	 */
	public void set_ReceiveTimeout(int size) {


		if (tcpclient != null) {
	           try {
	               
				tcpclient.setSoTimeout(size);
	            } catch (Exception e) {
	               throw new socketException();
	            }
	       }
		_ReceiveTimeout = size;
		

	}

	public void set_SendBufferSize(int size){
		if (tcpclient != null) {
	           try {
	                tcpclient.setSendBufferSize(size);
	            } catch (Exception e) {
	               throw new socketException();
	            }
	       }
	       _SendBufferSize = size;     
			
	}
	public int get_SendBufferSize(){
        return _SendBufferSize;
    }
	
	/**
	 * Also writes SO_TIMEOUT, the same single Java setting that set_ReceiveTimeout writes, so on a
	 * live socket whichever setter ran last governs reads.
	 */
	public void set_SendTimeOut(int size) {

		if (tcpclient != null) {
	           try {
	                tcpclient.setSoTimeout(size);
	            } catch (Exception e) {
	               throw new socketException();
	            }
	       }

		_SendTimeout = size;
	
	}
	public int get_SendTimeout(){
        return _SendTimeout;
    }

public static boolean get_SupportsIPv4(){return true;}
public static boolean get_SupportsIPv6(){return false;}



	
/**
 * Leaves family, type and protocol unset; members that compare _protocolType need the
 * three-argument constructor.
 */
public socket() {}


public socket(AddressFamily af, SocketType type ,ProtocolType pr) {
	
	this._addressFamily = af;
	this._socketType  = type;
	this._protocolType = pr;
}



/**
 * Needs Bind and then Listen: it blocks in ServerSocket.accept, and any failure, including a
 * missing listener, becomes socketException. The new instance copies this one's family, type and
 * protocol, takes both end points and its streams from the accepted Java socket, and is closed
 * independently of the listener.
 */
public socket Accept(){
	if (_isClosed){
	throw new ObjectDisposedException("The Socket has been closed.");
	}

	if (_LocalEndpoint == null){
		throw new InvalidOperationException();
	}
	try{
		socket client = new socket(_addressFamily,_socketType,_protocolType);
		client.tcpclient = this.listener.accept();
		client._isConnected = true;
		client._LocalEndpoint =   OSSOCK.InetAddressToIPEndPoint(client.tcpclient.getLocalAddress(),client.tcpclient.getLocalPort());
		client._RemoteEndPoint = OSSOCK.InetAddressToIPEndPoint(client.tcpclient.getInetAddress(), client.tcpclient.getPort());
		client.in = client.tcpclient.getInputStream();
		client.out = client.tcpclient.getOutputStream();
		
		
		return client;
	}catch(Exception e){
		throw new socketException("An invalid argument was supplied.");
	}
			
}



/**
 * Looks up the parameterless public Accept by reflection and hands it, with callback and state, to
 * DelegateHelper; EndAccept collects the result, and a failed lookup surfaces as
 * ArgumentException.
 */
public IAsyncResult BeginAccept(AsyncCallback callback,Object state) {
	
	


	Object[] params = { callback, state };
	Class[] paramTypes = {};
	try {
		MethodInfo mi = new MethodInfo(getClass().getMethod("Accept", paramTypes));
	return DelegateHelper.BeginInvoke(this, mi, params);
	} catch (Exception e) {
		throw new ArgumentException();
	}
	

}

public IAsyncResult BeginConnect(EndPoint remoteEP,AsyncCallback callback,Object state) {


	return null;
}





/**
 * Waits through DelegateHelper.EndInvoke and casts whatever Accept returned to a socket.
 */
public socket EndAccept(IAsyncResult asyncResult) {
	
	Object obj = DelegateHelper.EndInvoke(this, asyncResult);

	return (socket) obj;
}
/**
 * Rejects a null end point, a closed socket or a second Bind. For TCP it only records the end
 * point, and the real binding happens later in Listen or Connect. For other protocols it creates
 * the MulticastSocket here and records the address and port it actually has; any failure there
 * becomes socketException. Returns 0 on success.
 */
public int Bind(EndPoint localEP) {

        if (localEP == null) {
            throw new ArgumentNullException();
        }
        if (_isClosed) {
            throw new ObjectDisposedException("The Socket has been closed.");
        }
        if (_LocalEndpoint != null) {
            throw new socketException();
        }
        if (_protocolType.value__ != ProtocolType.Tcp.value__) {
            try {
                // An IPEndPoint of IPAddress.None with port 0 is treated as a request for any
                // address, so the datagram socket is created unbound to a chosen port and Java
                // reports the address and port it picked.
                if (localEP.Equals(new IPEndPoint(IPAddress.None, 0))) {
                    udpclient = new MulticastSocket();
                    InetAddress netaddress = udpclient.getLocalAddress();
                    int port = udpclient.getLocalPort();
                    localEP = OSSOCK.InetAddressToIPEndPoint(netaddress, port);
                } else {
                    InetAddress localAddr = OSSOCK.IPEndPointToInetAddress((IPEndPoint) localEP);
                    int port = ((IPEndPoint) localEP).get_Port();
                    new InetSocketAddress(localAddr, port);
                    // Binds only by port, on all local addresses. The address in localEP is not
                    // passed to the socket; port 0 is recorded as the port Java picks.
                    udpclient = new MulticastSocket(port);
                    localEP = OSSOCK.InetAddressToIPEndPoint(localAddr, udpclient.getLocalPort());
                }
            } catch (Exception e) {
                throw new socketException("The requested address is not valid in its context");
            }

        }
        _LocalEndpoint = localEP;
        return 0;
    }

/**
 * Reads the port from _LocalEndpoint, so Bind must come first; without it the cast or the port
 * lookup fails and becomes socketException. ServerSocket binds that port on all local addresses,
 * and with port 0 the recorded end point gets the real port, for example Bind to port 0 followed
 * by Listen records whatever free port Java chose.
 */
public int Listen(int backlog) {
	if(_isClosed)
		throw new ObjectDisposedException("The Socket has been closed.");

	if(_socketType.value__ != SocketType.Stream.value__ && _protocolType.value__ != ProtocolType.Tcp.value__)
		throw new socketException("An operating system error occurs while accessing the Socket..");
			try {
				IPEndPoint ipep = (IPEndPoint)_LocalEndpoint;
				
				int port = ipep.get_Port();
				InetAddress localAddr = OSSOCK.IPEndPointToInetAddress(ipep);
				this.listener = new ServerSocket(port);
				_LocalEndpoint = OSSOCK.InetAddressToIPEndPoint(localAddr, listener.getLocalPort());
				donelisten = true;
				return 0;

			}catch(Exception e) {
		throw new socketException("An operating system error occurs while accessing the Socket..");
	}
}

/**
 * Closes whichever of the three Java sockets exist and clears each reference, so closing twice is
 * harmless. If a close throws, it returns -1 at once: the later sockets stay open and the closed
 * flag is not set. Returns 0 on success.
 */
public int Close() {

	try {
	if(this.listener != null) {
	this.listener.close();
		this.listener = null;
	}
	if(this.tcpclient != null) {
		this.tcpclient.close();
		this.tcpclient = null;
		}
		if(this.udpclient != null) {
			this.udpclient.close();
			this.udpclient = null;
		}	
	this._isConnected = false;
	this._isClosed = true;
	return 0;
	}catch(Exception e) {
		return  -1;
	}
}


public void Dispose_IDisposable() {
	this.Close();
}



/**
 * Acts only on a TCP connection and does nothing for listeners or datagram sockets; Both shuts
 * input and then output, and a failure becomes socketException.
 */
public void Shutdown(SocketShutdown how) {


	try {
	if(this.tcpclient != null) {
	
	
	if(how.value__ == SocketShutdown.Both.value__) {
		
		
		this.tcpclient.shutdownInput();
		this.tcpclient.shutdownOutput();
		
	}
	
	if(how.value__ == SocketShutdown.Receive.value__) {
		
		this.tcpclient.shutdownInput();
		
	}
	
		
		if(how.value__ == SocketShutdown.Send.value__) {
		this.tcpclient.shutdownOutput();
		}
	}	 
	}catch(Exception e) {
		throw new socketException("socket shut down fail");
	}
	}


/**
 * Checks run in order: null end point, closed, listening, already connected. Only TCP opens a Java
 * connection here. For other protocols it only records the remote end point and marks the socket
 * connected, so later Send and Receive calls default to that end point.
 */
public void Connect(EndPoint remoteEP) {


	if(remoteEP == null)
		throw new ArgumentNullException();
	if(_isClosed)
		throw new ObjectDisposedException("The Socket has been closed.");

	if(listener != null)
		{throw new socketException("An invalid argument was supplied.");
		}
	if(this._isConnected)
	throw new socketException("A connect request was made on an already connected socket");
	try {

		if(_protocolType.value__ == ProtocolType.Tcp.value__) {
			tcpclient = this.getSocketImp((IPEndPoint)remoteEP);
		in = this.tcpclient.getInputStream();
		out = this.tcpclient.getOutputStream();

		}
	}
	catch(Exception e) {

		throw new socketException("The system detected an invalid pointer address in attempting to use a pointer argument in a call");	
	}


	_RemoteEndPoint = remoteEP;
	_isConnected = true;
}

	




/**
 * Linger returns the cached LingerOption; AddMembership and DropMembership return a fresh
 * MulticastOption rather than the current membership, and every other option name returns null. An
 * exception is printed and null is returned.
 */
public Object GetSocketOption(SocketOptionLevel optionlevel, SocketOptionName optionname) {
	

	if(this._isClosed)
		throw new ObjectDisposedException();
	
	

	
	Object obj = null;
	try {
	
		if(optionname.value__ == SocketOptionName.Linger.value__) {
				obj = get_LingerState();
			} else {
				if(optionname.value__ != SocketOptionName.AddMembership.value__ && optionname.value__ != SocketOptionName.DropMembership.value__) {
					return null;
				}
				obj = new MulticastOption();
			}


			
		
	}catch(Exception e) {
		e.printStackTrace();
	}
		
	
	return obj;
	
}
public void GetSocketOption_U2(SocketOptionLevel optionLevel,SocketOptionName optionName,byte[] optionValue){
	if(this._isClosed)
		throw new ObjectDisposedException();
		
}

public byte[] GetSocketOption(SocketOptionLevel optionLevel,SocketOptionName optionName,int optionLength){
	if(this._isClosed)
		throw new ObjectDisposedException();
	
	
		return null;
}


/**
 * With a bound local end point the connection is made from that exact address and port. Otherwise
 * a loopback target is dialed through InetAddress.getLocalHost instead of the loopback address,
 * and the local end point is taken from the connected socket. The cached options are applied after
 * connecting; because SO_TIMEOUT is set twice, the receive timeout applied last is the one in
 * effect. Any failure becomes socketException.
 */
private Socket getSocketImp(IPEndPoint remoteEP) {
	
	try {
		
		Socket s = null;
		
		InetAddress remoteAddr = OSSOCK.IPEndPointToInetAddress(remoteEP);
		int remotePort = remoteEP.get_Port();

		InetAddress localAddr = null;
		int localPort = 0;
		
		if(this._LocalEndpoint != null) {
			localAddr = OSSOCK.IPEndPointToInetAddress((IPEndPoint)this._LocalEndpoint);
			localPort = ((IPEndPoint)this._LocalEndpoint).get_Port();		
			
			s = new Socket(remoteAddr,remotePort,localAddr,localPort);
		}else {
			if(remoteAddr.isLoopbackAddress()) {
				s = new Socket(InetAddress.getLocalHost(),remotePort);
			}else {
				
				s = new Socket(remoteAddr,remotePort);
			}
			localAddr = s.getLocalAddress();
			localPort = s.getLocalPort();
			_LocalEndpoint = OSSOCK.InetAddressToIPEndPoint(localAddr, localPort);
		}
		s.setSoLinger(this.lingerOption.get_Enabled(), this.lingerOption.get_LingerTime());
		
		s.setSoTimeout(this._SendTimeout);
		s.setSendBufferSize(this._SendBufferSize);
		s.setReceiveBufferSize(this._ReceiveBufferSize);
		s.setSoTimeout(_ReceiveTimeout);

		s.setTcpNoDelay(_NoDelay);

		return s;
	} catch (Exception e) {
		throw new socketException();
	}
	
	
}



/**
 * Looks up Connect(EndPoint) by reflection and runs it through DelegateHelper with the end point,
 * callback and state; the result is meant to be collected with EndConnect.
 */
public IAsyncResult BeginReceive(EndPoint remoteEP,AsyncCallback callback,Object state){
	if(remoteEP == null)
		throw new ArgumentNullException();
	if(this._isClosed)
        throw new ObjectDisposedException();
	
	Object[] param = {remoteEP,callback,state };
	Class[] paramTypes = {classSystemNetEndPoint == null ?(classSystemNetEndPoint = classForName("system.Net.EndPoint")):classSystemNetEndPoint};
	try {
		MethodInfo mi = new MethodInfo(this.getClass().getMethod("Connect", paramTypes));
		return DelegateHelper.BeginInvoke(this, mi, param);
	}catch(Exception e) {
		throw new ArgumentException();
	}
	
}
/**
 * The result is unboxed whether it arrives as a java.lang.Integer or as the system Int32 wrapper;
 * any other type yields 0.
 */
public int EndConnect(IAsyncResult asyncResult) {
	Object obj =  DelegateHelper.EndInvoke(this, asyncResult);
	Class type = obj.getClass();
	if (type.equals(classJavaLangInteger == null ?(classJavaLangInteger = classForName("java.lang.Integer")):classJavaLangInteger))
		return ((Integer)obj).intValue();
	else if (type.equals(classSystemInt32 == null ?(classSystemInt32 = classForName("system.Int32")):classSystemInt32))
		return ((Int32)obj).value;
	return 0;
	
}


/**
 * Checks only the cached flags and available bytes and never probes the network.
 */
public boolean Poll(int microSeconds,SelectMode mode){
	
	if(this._isClosed)
		throw new ObjectDisposedException();
	
	try{
		// Read readiness is true when bytes are buffered or once a receive has reached end of
		// stream, because donereceive is never reset. A listener is ready when connected; any other socket
		// is ready when not connected. microSeconds is not used, so the result is immediate.
		if(mode.value__ == SelectMode.SelectRead.value__){
			if(this.get_Available() != 0)
				return true;
			if(donereceive){
				return true;
			}
			if(donelisten ){
				if(this._isConnected)
					return true;
				else
				return false;
			}else{
				if(!this._isConnected)
					return true;
			return false;
			}				
			
			
		}else if(mode.value__ == SelectMode.SelectWrite.value__){
		if(_isConnected)
			return true;
		else
		return false;  
		
		
	}else if(mode.value__ == SelectMode.SelectError.value__){
			// In non-blocking mode an error is reported while unconnected. In blocking mode the
			// nested check always sees SelectError, so the answer is false.
			if(!this.blockFlag){
				
				if(!_isConnected)
					return true;
				else
				return false;
			}else{
				if(mode.value__ == SelectMode.SelectRead.value__ ||mode.value__ == SelectMode.SelectWrite.value__ || mode.value__ ==SelectMode.SelectError.value__){
					return false;
				}else{
					throw new NotSupportedException();
				}
			}
		}else{
			return false;
		}
		
	}catch(Exception e){
		throw new socketException();
	
	}

}

/**
 * Receives into the whole buffer from its start, after the null and closed checks.
 */
public int Receive_U0(byte[] buffer){
	if(buffer == null){
	throw new ArgumentNullException();
	}
	if(this._isClosed){
	throw new ObjectDisposedException();
	}
	return this.Receive_U0(buffer, 0 ,buffer.length, SocketFlags.None);
}
/**
 * Passes null flags; flags are not read anywhere on the receive path.
 */
public int Receive_U0(byte[] buffer,SocketFlags socketFlags){

	return this.Receive_U0(buffer,0,buffer.length ,null);
	
	}

/**
 * Fills size bytes from the start of the buffer.
 */
public int Receive_U0(byte[] buffer,int size,SocketFlags flags){
	return this.Receive_U0(buffer, 0 , size ,null);
}

/**
 * Requires a prior Connect or Accept and receives from the remembered remote end point, passing
 * byrefp so a datagram sender can be written back to the caller.
 */
public int Receive_U0(byte[] buffer,int offset,int size ,SocketFlags socketFlags){

	if(!_isConnected) {
		throw new socketException("socket is not connected.");
	}
	return this.ReceiveFrom_U0(buffer ,offset, size, socketFlags,_RemoteEndPoint, byrefp);

}




/**
 * Validation matches the synchronous overload, so offset may equal buffer.length when size is 0.
 * The reflective lookup needs primitive int parameter types; the boxed Integer arguments are
 * unboxed by the reflection call.
 */
public IAsyncResult BeginReceive_U0(byte[] buffer,int offset,int size,SocketFlags socketFlags,AsyncCallback callback,Object state){
	if(buffer == null)
		throw new ArgumentNullException();
	 if(offset < 0 || offset > buffer.length )
         throw new ArgumentOutOfRangeException();

    if(size < 0 || size > buffer.length - offset)
         throw new ArgumentOutOfRangeException();

    if(this._isClosed)
        throw new ObjectDisposedException();
	
	
	Object[] param = {buffer,new Integer(offset),new Integer(size),socketFlags,callback,state };
	Class[] paramTypes = {new byte[0].getClass(),Integer.TYPE,Integer.TYPE,classSystemNetSocketsSocketFlags == null ? (classSystemNetSocketsSocketFlags = classForName("system.Net.Sockets.SocketFlags")):classSystemNetSocketsSocketFlags};
	try {
	MethodInfo mi = new MethodInfo(this.getClass().getMethod("Receive_U0", paramTypes));
	return DelegateHelper.BeginInvoke(this, mi, param);
	}catch(Exception e){
		throw new ArgumentException();
	}

}


/**
 * Same unboxing as EndConnect: Integer or Int32 results give the byte count, anything else gives
 * 0.
 */
public int EndReceive(IAsyncResult asyncResult) {
	Object obj = DelegateHelper.EndInvoke(this, asyncResult);
	Class type = obj.getClass();
	if (type.equals(classJavaLangInteger == null ? (classJavaLangInteger = classForName("java.lang.Integer")) : classJavaLangInteger))
		return ((Integer) obj).intValue();
	else if (type.equals(classSystemInt32 == null ? (classSystemInt32 = classForName("system.Int32")) : classSystemInt32))
		return ((Int32) obj).value;

	return 0;

}




public int ReceiveFrom_U0(byte[] buffer,EndPoint remoteEP,ByrefPtr brp) {
	return this.ReceiveFrom_U0(buffer,0, buffer.length,null,remoteEP,brp);
	
}
public int ReceiveFrom_U0(byte[] buffer,SocketFlags socketFlags,EndPoint remoteEP,ByrefPtr brp) {
	return this.ReceiveFrom_U0(buffer, 0, buffer.length, socketFlags, remoteEP,brp);
	
}
public int ReceiveFrom_U0(byte[] buffer,int size,SocketFlags socketFlags,EndPoint remoteEP,ByrefPtr brp) {
	return this.ReceiveFrom_U0(buffer, 0, size, socketFlags, remoteEP, brp);
	
}
/**
 * offset must lie in 0..buffer.length and size in 0..length-offset; for a 10-byte buffer with
 * offset 4, size may be 0 through 6. For TCP a single read may return fewer bytes than size. For
 * datagrams the sender is written to brp. Every exception, including a null remoteEP, is printed
 * and turned into a return of 0, so 0 covers end of stream, failure and an empty read alike.
 */
public int ReceiveFrom_U0(byte[] buffer,int offset,int size,SocketFlags socketFlags,EndPoint remoteEP,ByrefPtr brp) {

	
	if(offset < 0  || offset > buffer.length)
		throw new ArgumentOutOfRangeException("index", "Non-negative number required"); 
	if(size < 0 || size > buffer.length - offset)
		throw new ArgumentOutOfRangeException("count", "Non-negative number required"); 

	if(listener != null){
		throw new socketException("An operating system error occurs while accessing the Socket.");
	}
	if(this._isClosed)
	throw new ObjectDisposedException("The Socket has been closed.");
	
	if (buffer == null)
	throw new ArgumentNullException();
	// Set before reading so the datagram path builds its packet with this address; the datagram
	// read then replaces it with the sender.
	_RemoteEndPoint = remoteEP;
	byte[] ret = null;
	try {
	if (remoteEP == null)
	throw new ArgumentNullException();
	if (_protocolType.value__ == ProtocolType.Tcp.value__) {
		ret = this._StreamReadimpl(size);
	} else {
		ret = this._DatagramPacketReadImple(size);
		if (brp != null)
			brp.obj = _RemoteEndPoint;
		}
	// End of stream is reported as 0 bytes, and Poll treats the socket as readable from then on.
	if (ret == null) {
		donereceive = true;
		return 0;
	}
		// Received bytes land at offset; ret is never longer than size, so the bounds check above
		// keeps the copy inside the buffer.
		System.arraycopy(ret, 0, buffer, offset, ret.length);
	return ret.length;
	
		} catch (Exception e) {
	e.printStackTrace();
	return 0;
		}
		

}

/**
 * Parameter types must match the six-argument ReceiveFrom_U0 overload exactly, in order, for the
 * reflective lookup to find it.
 */
public IAsyncResult BeginReceiveFrom_U0(byte[] buffer,int offset,int size,SocketFlags socketFlags,EndPoint remoteEP,ByrefPtr brpt,AsyncCallback callback, Object state){
	Object[] param = {buffer,new Integer(offset),new Integer(size),socketFlags, remoteEP,brpt, callback,state };
	Class[] paramTypes = {new byte[0].getClass(),Integer.TYPE,Integer.TYPE,classSystemNetSocketsSocketFlags == null ? (classSystemNetSocketsSocketFlags = classForName("system.Net.Sockets.SocketFlags")):classSystemNetSocketsSocketFlags,classSystemNetEndPoint == null ? (classSystemNetEndPoint = classForName("system.Net.EndPoint")):classSystemNetEndPoint,classUtilsByrefPtr == null ? (classUtilsByrefPtr = classForName("utils.ByrefPtr")):classUtilsByrefPtr};
	
	try {
	MethodInfo mi = new MethodInfo(this.getClass().getMethod("ReceiveFrom_U0", paramTypes));
	return DelegateHelper.BeginInvoke(this, mi, param);
	}catch(Exception e){
		throw new ArgumentException();
	}
}

/**
 * Unboxes the byte count like EndReceive; remoteEP and brpt are not read, so the sender is only
 * visible through the ByrefPtr given to BeginReceiveFrom_U0.
 */
public int EndReceiveFrom(IAsyncResult asyncResult,EndPoint remoteEP,ByrefPtr brpt) {

	Object obj = DelegateHelper.EndInvoke(this, asyncResult);
	Class type = obj.getClass();
	if (type.equals(classJavaLangInteger == null ? (classJavaLangInteger = classForName("java.lang.Integer")) : classJavaLangInteger))
		return ((Integer) obj).intValue();
	else if (type.equals(classSystemInt32 == null ? (classSystemInt32 = classForName("system.Int32")) : classSystemInt32))
		return ((Int32) obj).value;

	return 0;

}


/**
 * One InputStream.read call, so it returns whatever arrived up to leng: with leng 8192 and 100
 * bytes ready, it returns a 100-byte array. It returns null at end of stream, and with leng 0 the
 * read returns 0 and an empty array comes back.
 */
private byte[] _StreamReadimpl(int leng)throws Exception {
	try {
		byte[] bs = new byte[leng];
		int count = this.in.read(bs);
		if(count == -1){
			return null;
		}
		byte[] ret = new byte[count];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = bs[i];
		}
		return ret;
		} catch (Exception e) {
			throw e;
		}	
	
	
}

/**
 * The address on the packet does not filter what is received; DatagramSocket.receive overwrites it
 * with the sender's address.
 */
private byte[] _DatagramPacketReadImple(int leng) throws Exception{
		try {
			
			byte[] buf = new byte[leng];
			DatagramPacket dp = null;
			if (this._RemoteEndPoint == null) {
				dp = new DatagramPacket(buf,leng);
			} else {
				InetAddress addr = OSSOCK.IPEndPointToInetAddress((IPEndPoint)_RemoteEndPoint);
				int port = ((IPEndPoint)_RemoteEndPoint).get_Port();
				dp = new DatagramPacket(buf, leng, addr,port);
			}
			// Blocks until a datagram arrives. A datagram longer than leng is cut to leng bytes,
			// and only the received length is copied out. The sender becomes the remote end point.
			this.udpclient.receive(dp);
			_RemoteEndPoint = OSSOCK.InetAddressToIPEndPoint(dp.getAddress(), dp.getPort());
			buf = dp.getData();
			byte[] ret = new byte[dp.getLength()];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = buf[i];
			}
			return ret;
		} catch (Exception e) {
			throw e;
		}	
}


/**
 * Only rejects the case where all three lists are null; the lists are returned unchanged.
 */
public static void Select(IList checkRead,IList checkWrite,IList checkError,int microSeconds){
	
	
	if (checkRead == null && checkWrite == null && checkError == null){
	throw new ArgumentNullException();
	}

}
/**
 * Sends the whole buffer to the remembered remote end point with null flags.
 */
public int Send_U0(byte[] buffer){
	if(buffer == null)
		throw new ArgumentNullException();
	if(this._isClosed)
		throw new ObjectDisposedException();
	return this.Send_U0(buffer, 0, buffer.length,null);
		
}

public int Send_U0(byte[] buffer,SocketFlags socketFlags){
	if(buffer == null)
		throw new ArgumentNullException();
	if(this._isClosed)
		throw new ObjectDisposedException();
	return this.Send_U0(buffer, 0, buffer.length,socketFlags);
}

/**
 * Sends the first size bytes; size is checked against the whole buffer because the offset is 0.
 */
public int Send_U0(byte[] buffer,int size,SocketFlags socketFlags){
	if(buffer == null)
		throw new ArgumentNullException();
	if(size < 0 || size > buffer.length)
		throw new ArgumentOutOfRangeException();
	if(this._isClosed)
		throw new ObjectDisposedException();
	

	return this.Send_U0(buffer, 0, size,socketFlags);
}


/**
 * Sends to the remembered remote end point, so Connect, Accept or an earlier SendTo must have set
 * it; otherwise the null end point surfaces from SendTo_U0 as socketException.
 */
public int Send_U0(byte[] buffer,int offset,int size,SocketFlags socketFlags){
	if(buffer == null)
		throw new ArgumentNullException();
	if(offset < 0 || offset > buffer.length)
		throw new ArgumentOutOfRangeException();
	if(size < 0 || size > buffer.length - offset)
		throw new ArgumentOutOfRangeException();
	if(this._isClosed)
		throw new ObjectDisposedException();
	 return this.SendTo_U0(buffer, offset, size,socketFlags,this._RemoteEndPoint);

	}
	



/**
 * Validation matches Send_U0, and the reflective lookup targets the four-argument Send_U0 with
 * primitive int parameters.
 */
public IAsyncResult BeginSend_U0(byte[] writeBuffer,int index,int size,SocketFlags socketFlags,AsyncCallback callback,Object state){
	if(writeBuffer == null)
		throw new ArgumentNullException();
	if(index < 0 || index > writeBuffer.length)
		throw new ArgumentOutOfRangeException();
	if(size < 0 || size > writeBuffer.length - index)
		throw new ArgumentOutOfRangeException();
	if(this._isClosed)
		throw new ObjectDisposedException();
	

	Object[] param = {writeBuffer,new Integer(index),new Integer(size),socketFlags, callback,state };
	Class[] paramTypes = {new byte[0].getClass(),Integer.TYPE,Integer.TYPE,classSystemNetSocketsSocketFlags == null ? (classSystemNetSocketsSocketFlags = classForName("system.Net.Sockets.SocketFlags")):classSystemNetSocketsSocketFlags};
	
	try {
	MethodInfo mi = new MethodInfo(this.getClass().getMethod("Send_U0", paramTypes));
	return DelegateHelper.BeginInvoke(this, mi, param);
	}catch(Exception e){
		throw new ArgumentException();
	}

}




public int EndSend(IAsyncResult asyncResult) {

	Object obj = DelegateHelper.EndInvoke(this, asyncResult);
	Class type = obj.getClass();
	if (type.equals(classJavaLangInteger == null ? (classJavaLangInteger = classForName("java.lang.Integer")) : classJavaLangInteger))
		return ((Integer) obj).intValue();
	else if (type.equals(classSystemInt32 == null ? (classSystemInt32 = classForName("system.Int32")) : classSystemInt32))
		return ((Int32) obj).value;

	return 0;

}



/**
 * Overloads fill in offset 0 and either the whole buffer or size bytes before delegating.
 */
public int SendTo_U0(byte[] buffer,EndPoint remoteEP){
	return this.SendTo_U0(buffer, 0, buffer.length, null, remoteEP);
	
}
public int SendTo_U0(byte[] buffer,SocketFlags socketflags,EndPoint remoteEP){
	return this.SendTo_U0(buffer, 0, buffer.length, socketflags, remoteEP);

}
public int SendTo_U0(byte[] buffer,int size,SocketFlags socketflags,EndPoint remoteEP){
	return this.SendTo_U0(buffer, 0, size, socketflags, remoteEP);

}
/**
 * The slice is copied into a new array before sending; offset 2 and size 3 copy buffer[2],
 * buffer[3] and buffer[4]. The end point is stored for both protocols, but only the datagram path
 * reads it. Any failure, including a null remoteEP, becomes socketException. Returns the bytes
 * handed over: the whole slice for TCP, the packet length for datagrams.
 */
public int SendTo_U0(byte[] buffer,int offset ,int size,SocketFlags socketflags,EndPoint remoteEP){

	if(offset < 0  || offset > buffer.length)
		throw new ArgumentOutOfRangeException("index", "Non-negative number required"); 
	if(size < 0 || size > buffer.length - offset)
		throw new ArgumentOutOfRangeException("count", "Non-negative number required"); 

	if(listener != null){
		throw new socketException("An operating system error occurs while accessing the Socket.");
	}
	int t;
	
	
	if (buffer == null)
	throw new ArgumentNullException();
	if(this._isClosed)
	throw new ObjectDisposedException("The Socket has been closed.");
	
	_RemoteEndPoint = remoteEP;
	
	byte[] bs = new byte[size];
	for(int i=0;i<bs.length;i++){
		bs[i]=  buffer[i + offset];
	}
	try {
	if (remoteEP == null)
	throw new ArgumentNullException();
	if (this._protocolType.value__ == ProtocolType.Tcp.value__) {
	
		
		t = this._StreamWriteimpl(bs);
		
	} else {
		t = this._DatagramPacketWriteImple(bs);
	}
	} catch (Exception e) {
	throw new socketException();
	}
	
	return t;


}

/**
 * Unlike the synchronous call, a null remoteEP is rejected here before anything runs.
 */
public IAsyncResult BeginSendTo_U0(byte[] writeBuffer,int index,int size,SocketFlags socketFlags,EndPoint remoteEP,AsyncCallback callback,Object state){
	if(writeBuffer == null || remoteEP == null)
		throw new ArgumentNullException();
	if(index < 0 || index > writeBuffer.length)
		throw new ArgumentOutOfRangeException();
	if(size < 0 || size > writeBuffer.length - index)
		throw new ArgumentOutOfRangeException();
	if(this._isClosed)
		throw new ObjectDisposedException();

	Object[] param = {writeBuffer,new Integer(index),new Integer(size),socketFlags,remoteEP,callback,state};
	Class[] paramTypes = {new byte[0].getClass(),Integer.TYPE,Integer.TYPE,classSystemNetSocketsSocketFlags == null ? (classSystemNetSocketsSocketFlags = classForName("system.Net.Sockets.SocketFlags")):classSystemNetSocketsSocketFlags,classSystemNetEndPoint == null ? (classSystemNetEndPoint = classForName("system.Net.EndPoint")):classSystemNetEndPoint};
	
	try {
	MethodInfo mi = new MethodInfo(this.getClass().getMethod("SendTo_U0", paramTypes));
	return DelegateHelper.BeginInvoke(this, mi, param);
	}catch(Exception e){
		throw new ArgumentException();
	}

}

public int EndSendTo(IAsyncResult asyncResult) {

	Object obj = DelegateHelper.EndInvoke(this, asyncResult);
	Class type = obj.getClass();
	if (type.equals(classJavaLangInteger == null ? (classJavaLangInteger = classForName("java.lang.Integer")) : classJavaLangInteger))
		return ((Integer) obj).intValue();
	else if (type.equals(classSystemInt32 == null ? (classSystemInt32 = classForName("system.Int32")) : classSystemInt32))
		return ((Int32) obj).value;

	return 0;

}

/**
 * OutputStream.write returns only after all bytes are handed to the stream, so the full length is
 * reported.
 */
private int _StreamWriteimpl(byte[] buf)throws Exception {
	try {
		
		out.write(buf);
		
		return buf.length;
		} catch (Exception e) {
		throw e;
		}
	}

/**
 * Sends one datagram to _RemoteEndPoint through the socket created by Bind; without Bind there is
 * no udpclient, and the caller turns the failure into socketException.
 */
private int _DatagramPacketWriteImple(byte[] buf) throws Exception{
	try {
		int port = ((IPEndPoint) this._RemoteEndPoint).get_Port();
		InetAddress addr = OSSOCK.IPEndPointToInetAddress((IPEndPoint)this._RemoteEndPoint);
		DatagramPacket dp = new DatagramPacket(buf,buf.length, addr,port);
		udpclient.send(dp);
		return dp.getLength();
	} catch (Exception e) {
		throw e;
	}	
}

/**
 * Only IP-level AddMembership and DropMembership carrying a MulticastOption do anything: the group
 * is resolved from its string form and joined or left on the datagram socket. Every other
 * combination is silently ignored, and a join or leave failure becomes socketException.
 */
public void SetSocketOption(SocketOptionLevel optionLevel, SocketOptionName optionName,Object optionValue){
	
		if (optionLevel.value__ == SocketOptionLevel.IP.value__) {
           
			if (optionName.value__ == SocketOptionName.AddMembership.value__) {
			if (optionValue instanceof MulticastOption) {
					
			try {
		
				MulticastOption mul = (MulticastOption)optionValue;
				IPAddress ipaddr = mul.get_Group();
						InetAddress addr = InetAddress.getByName(ipaddr.ToString());
						this.udpclient.joinGroup(addr);
		
			}catch(Exception e){
				throw new socketException();
					}
				return;
			}
		}else if(optionName.value__ == SocketOptionName.DropMembership.value__){
							if (optionValue instanceof MulticastOption) {
								MulticastOption mul = (MulticastOption)optionValue;
								IPAddress ipaddr = mul.get_Group();
								try{
									InetAddress addr = InetAddress.getByName(ipaddr.ToString());
									this.udpclient.leaveGroup(addr);
								}catch(Exception e){
									throw new socketException();
								}
	
							}
		}
	}
}







public String ToString() {
return "System.Net.Sockets.Socket";
}




/**
 * Throws when closed or connected; otherwise it returns the length of the output buffer, and a
 * null output buffer throws NullPointerException.
 */
public int IOControl_U12(int ioControlCode, byte[] optionInValue, byte[] optionOutValue) {

	
    if(_isClosed)
        throw new ObjectDisposedException();

    if (_isConnected == true)
        throw new socketException();

    
   
    return optionOutValue.length;
}

public void SetSocketOption_U2(SocketOptionLevel optionLevel, SocketOptionName optionName, byte[] optionValue) {
	
}

public void SetSocketOption(SocketOptionLevel optionLevel, SocketOptionName optionName, int optionValue) {
	
}



/**
 * Performs no argument checks before the reflective lookup of Receive1; bad arguments surface when
 * the call runs.
 */
public IAsyncResult BeginReceive1(byte[] buffer, int offset, int size, SocketFlags socketFlags, AsyncCallback callback, Object state) {

		Object[] param = {buffer,new Integer(offset),new Integer(size),socketFlags, callback,state };
		
		
		Class[] paramTypes = {new byte[0].getClass(),Integer.TYPE,Integer.TYPE,classSystemNetSocketsSocketFlags == null ? (classSystemNetSocketsSocketFlags = classForName("system.Net.Sockets.SocketFlags")):classSystemNetSocketsSocketFlags};
		try {
		MethodInfo mi = new MethodInfo(this.getClass().getMethod("Receive1", paramTypes));
		return DelegateHelper.BeginInvoke(this, mi, param);
		}catch(Exception e){
			throw new ArgumentException();
		}

}

/**
 * Like Receive_U0 but reaches ReceiveFrom1, which reports TCP end of stream as -1 and throws on
 * errors instead of returning 0.
 */
public int Receive1(byte[] buffer, int offset, int size, SocketFlags socketFlags) {
	if(!_isConnected) {
		throw new socketException("socket is not connected.");
	}
	return this.ReceiveFrom1(buffer ,offset, size, socketFlags,_RemoteEndPoint, byrefp);
}


/**
 * Accepts any non-negative offset and size whose sum fits the buffer. A null remoteEP is allowed,
 * in which case the datagram packet is built without an address. Any read failure becomes
 * socketException rather than a return value.
 */
public int ReceiveFrom1(byte[] buffer,int offset,int size,SocketFlags socketFlags,EndPoint remoteEP,ByrefPtr brp) {

	 if (offset < 0)
         throw new ArgumentOutOfRangeException("index", "Non-negative number required");
 
     if (size < 0)
         throw new ArgumentOutOfRangeException("count", "Non-negative number required");
 
     if (buffer.length < offset + size)
         throw new ArgumentException("Value does not fall within the expected range.");
     
     if(listener != null){
 		throw new socketException("An operating system error occurs while accessing the Socket.");
 	}
 	if(this._isClosed)
 	throw new ObjectDisposedException("The Socket has been closed.");
 	
     
	_RemoteEndPoint = remoteEP;
		byte[] ret = null;
		try {
			if (_protocolType.value__ == ProtocolType.Tcp.value__) {
				ret = this._StreamReadimpl0(size);
				if (ret == null)
					return -1;
			} else {
				ret = this._DatagramPacketReadImple(size);
				if (brp != null)
					brp.obj = _RemoteEndPoint;
				}
		
			System.arraycopy(ret, 0, buffer, offset, ret.length);
			return ret.length;
		}
		catch (Exception e) {
	throw new socketException();
		}
		

}
/**
 * At end of stream read returns -1, so creating the result array throws NegativeArraySizeException
 * and the catch returns null, which ReceiveFrom1 reports as -1; an I/O error also yields null and
 * therefore -1.
 */
private byte[] _StreamReadimpl0(int leng)  {

	try {
		byte[] bs = new byte[leng];
		int count = this.in.read(bs);
		byte[] ret = new byte[count];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = bs[i];
		}
		return ret;
		} catch (Exception e) {
			return null;
		}
	
}




/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lazy lookups can run
 * inline inside expressions.
 */
static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}



}
