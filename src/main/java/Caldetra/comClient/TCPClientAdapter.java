/*
 * Talks to the Java2COM server over one TCP socket opened in the constructor from the ServerInfo
 * host, port and timeout. Object streams over the socket are created lazily and kept in the oos
 * and ois fields shared with CommClient. The first createInstance goes through connect, which
 * sends the login and create commands together; later calls send only the create command. Each
 * reply is an int status passed to COMObject.checkError, then a long handle.
 */
package Caldetra.comClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * TCP communication end point of client.
 * 
 * It implement interface for communicating with TCP\IP server
 * adapter.<br>
 */
public class TCPClientAdapter extends CommClient {
	private Socket skt;
	
	public TCPClientAdapter(ServerInfo svrInfo) throws IOException {
		super(svrInfo);
		
		skt = new Socket(svrInfo.hostIP, svrInfo.port);
		// Milliseconds; 0 lets reads block indefinitely, as the socket API defines.
		skt.setSoTimeout(svrInfo.timeout);
	}

	protected void disconnect() {
		super.disconnect();

		try {
			if (skt != null && skt.isConnected())
				skt.close();
		} catch (Exception e) {

		}
		skt = null;
	}

	public ObjectOutputStream getOutputStream() throws IOException {
		if (oos == null && skt.isConnected()) {
			// The header is flushed at once so the server's ObjectInputStream constructor, which
			// waits for it, can return.
			oos = new ObjectOutputStream(
					new BufferedOutputStream(skt.getOutputStream(), 0x8000));
			oos.flush();
		}
		return oos;
	}

	public ObjectInputStream getInputStream() throws IOException {
		if (ois == null && skt.isConnected()) {
			ois = new ObjectInputStream(
					new BufferedInputStream(skt.getInputStream(), 0x8000));
		}
		return ois;
	}

	public void finalize() throws Throwable {
		disconnect();
	}

	protected long connect(String clsID) throws IOException {
		if (oos == null && skt.isConnected()) {
			oos = new ObjectOutputStream(
					new BufferedOutputStream(skt.getOutputStream(), 0x8000));
			oos.flush();
		}
		// command 1: login, command 2: create component instance
		oos.writeByte(1);
		oos.writeUTF(svrInfo.userName);
		oos.writeUTF(svrInfo.pwd);
		oos.writeByte(2);
		oos.writeUTF(clsID);
		oos.flush();

		// Built only after the request is flushed, because this constructor blocks until the
		// server's stream header arrives.
		if (ois == null && skt.isConnected()) {
			ois = new ObjectInputStream(
					new BufferedInputStream(skt.getInputStream(), 0x8000));
		}
		int errno = ois.readInt();
		COMException e = COMObject.checkError(errno);
		if (e != null) {
			throw e;
		}

		long lpDisp = ois.readLong();

		return lpDisp;
	}

	/**
	 * Synchronized so each command and its reply stay paired on the shared streams when several
	 * threads create instances.
	 */
	public synchronized long createInstance(String clsID) {
		long lpDisp = 0;

		try {
			if (oos != null || ois != null) {
				// already connected: only issue the create instance command
				oos.writeByte(2);
				oos.writeUTF(clsID);
				oos.flush();

				int errno = ois.readInt();
				COMException e = COMObject.checkError(errno);
				if (e != null) {
					throw e;
				}

				lpDisp = ois.readLong();
			} else { // At beginning, connect to server and create component
				// instance
				lpDisp = connect(clsID);
			}

			return lpDisp;
		} catch (IOException e) {
			throw new COMException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new COMException(e.getMessage());
		}
	}
}
