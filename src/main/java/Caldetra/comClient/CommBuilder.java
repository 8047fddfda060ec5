/*
 * Picks and caches the one CommClient the process uses, chosen from ServerInfo's adapter kind and
 * host. The first call that succeeds fixes the adapter; later calls return it unchanged.
 */
package Caldetra.comClient;

import java.io.IOException;

/**
 * Builder of the communicaitons between Java to COM
 */
public class CommBuilder {
	
	private CommBuilder() { }

	private static CommClient comm = null;

	/**
	 * create the communication adapter, this adapter will communicate with 
	 * the server.
	 *
	 * @exception IOException if an I/O error occurs creating the connection
	 * @return the communication channel
	 * 
	 */
	public static CommClient createComm() throws IOException {
		if (comm != null) {
			return comm;
		}
		
		// A null ServerInfo raises IllegalArgumentException, while an unknown adapter kind raises
		// COMException; in both cases comm stays null, so the next call tries again.
		ServerInfo svrInfo = ServerInfo.getInstance();
		if (svrInfo == null) {
			throw new IllegalArgumentException("ServerInfo is null");
		}
		
		if (svrInfo.commAdapter.indexOf("TCP/IP adapter") != -1) {
			// a local host is served in-process by the DirectAdapter
			if (svrInfo.hostIP.equals("127.0.0.1")) {
				comm = new DirectAdapter(svrInfo);
			} else {
				comm = new TCPClientAdapter(svrInfo);
			}
		} else if (svrInfo.commAdapter.indexOf("HTTP adapter") != -1) {
			if (svrInfo.hostIP.equals("127.0.0.1")) {
				comm = new DirectAdapter(svrInfo);
			} else {
				comm = new HttpClientAdapter(svrInfo);
			}
		} else if (svrInfo.commAdapter.indexOf("Direct adapter") != -1) {
			comm = new DirectAdapter(svrInfo);
		} else {
			throw new COMException("Internal error: Unknown common adapter kind");
		}
		return comm;
	}
}
