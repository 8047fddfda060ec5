/*
 * Adapter that talks to the bridge server over one HTTP connection, sending the object-stream
 * protocol of CommClient in the request body and reading replies from the response. The
 * constructor opens the connection, sets the Java2COM header and optional proxy settings, and then
 * builds both object streams, so the adapter is ready once it is constructed.
 */
package Caldetra.comClient;

import Caldetra.util.base64encoder;

import java.io.BufferedOutputStream;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * For HTTP protocol, the proxy to connect server
 */
public class HttpClientAdapter  extends CommClient {
	String id;
	
	public HttpClientAdapter(ServerInfo svrInfo) throws IOException {
		super(svrInfo);

		URL url = new URL("http", svrInfo.hostIP, svrInfo.port, "/");
		URLConnection urlConn;
		urlConn = url.openConnection();
				
		urlConn.setDoOutput(true);
		urlConn.setDoInput(true);
		
		if (svrInfo.enableProxy) {
			String credentials = "";
			// Proxy credentials are sent as Basic authentication: user and password joined by a
			// colon and base64-encoded.
			credentials = base64encoder.encode(svrInfo.proxyUID + ":" + svrInfo.proxyPwd);
			urlConn.setRequestProperty("Proxy-Connection", "Keep-Alive");
			urlConn.setRequestProperty("Proxy-Authorization", "Basic " + credentials);
			try {
				// These are JVM-wide system properties; a SecurityException here is rethrown as
				// IOException.
				System.getProperties().put("proxyHost", svrInfo.proxyIP);
				System.getProperties().put("proxyPort", Integer.toString(svrInfo.proxyPort));
			} catch (SecurityException se) {
				throw new IOException(se.getMessage());
			}
		}
		
		// id is not assigned before this check, so a new connection sends "connect".
		if (id != null) {
			urlConn.setRequestProperty("Java2COM", id);
		} else {
			urlConn.setRequestProperty("Java2COM", "connect");
		}

		oos = new ObjectOutputStream(new BufferedOutputStream(urlConn.getOutputStream(), 32*1024));
		// Flushing sends the object stream header before the input stream is built, because the
		// ObjectInputStream constructor blocks until it reads the header from the other side.
		oos.flush();
		ois = new ObjectInputStream(new BufferedInputStream(urlConn.getInputStream(), 32*1024));
	}

	public long createInstance(String clsID){
		// Always returns 0, so a COMObject built with a class string on this adapter gets a zero
		// pointer.
		return 0;
	}
}
