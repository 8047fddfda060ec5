/*
 * Holds the client's connection settings and persists them as a positional binary record. store
 * and load walk the same field order over an object stream, writing ints and booleans directly and
 * each string as a length followed by its bytes. getInstance reads one shared instance from
 * config/java2comclient.properties under the home path on its first call and returns that same
 * object afterwards; ClientCfg writes this file through store.
 */
package Caldetra.comClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import utils.sysinfo;

/**
 * This class encapsulates Java2COM server host name, port number, user name,
 * password and Java2COM client communication end point adapter.
 */
public class ServerInfo implements Serializable {
	private static final long serialVersionUID = -644222686606520220L;

	/**
	 * Format marker: store always sets it to "COM Server Information", and load rejects a stream
	 * whose first string does not contain that text.
	 */
	public String hostInfo;
	
	public String hostIP;
	/**
	 * iNETInterop Java2COM server communication port.
	 */
	public int port;
	/**
	 * iNETInterop Java2COM server login user account name.
	 */
	public String userName;

	/**
	 * iNETInterop Java2COM server login user account password.
	 */
	public String pwd;
	/**
	 * Client to server communication adapter end point.
	 */
	public String commAdapter;
	/**
	 * Socket timeout for TCP\IP adapter, in milliseconds.
	 */
	public int timeout;

	/**
	 * Set true when communication goes through proxy server for HTTP adapter.
	 */
	public boolean enableProxy;
	/**
	 * Proxy IP or domain name for HTTP adapter.
	 */
	public String proxyIP;
	/**
	 * Proxy port for HTTP adapter.
	 */
	public int proxyPort;
	/**
	 * Proxy authentication user name for HTTP adapter.
	 */
	public String proxyUID;
	/**
	 * Proxy authentication user password for HTTP adapter.
	 */
	public String proxyPwd;

	protected static ServerInfo inst = null;

	/**
	 * Loads the shared instance from config/java2comclient.properties
	 * under the home path on first use.
	 */
	public static ServerInfo getInstance() throws IOException {
		if (inst == null) {
			// The instance is cached before load runs, so if opening or reading the file throws,
			// later calls return this partly filled object instead of retrying.
			inst = new ServerInfo();
			String propsPath = ((new StringBuffer(
					String.valueOf(sysinfo.getHomePath()))).append(File.separator).append(
					"config").append(File.separator).append(
					"java2comclient.properties")).toString();

			InputStream in = null;
			in = new BufferedInputStream(new FileInputStream(propsPath));
			inst.load(in);
			in.close();
		}
		return inst;
	}

	/**
	 * Load saved data by object file stream.
	 *
	 * @param is input stream that connects with object file.
	 * @throws IOException
	 */
	public void load(InputStream is) throws IOException {
		// The constructor reads the object-stream header, so content not written by
		// ObjectOutputStream fails here with StreamCorruptedException, which ClientCfg treats as a
		// corrupt file.
		ObjectInputStream ois = new ObjectInputStream(is);

		hostInfo = readString(ois);
		if (hostInfo == null || hostInfo.indexOf("COM Server Information") == -1) {
			throw new IOException("Not ServerInfo Object persistent file");
		}
		// Fields carry no tags; each read must match the order and type store writes, or every
		// later field is misread.
		hostIP = readString(ois);
		port = ois.readInt();
		userName = readString(ois);
		timeout = ois.readInt();
		commAdapter = readString(ois);
		pwd = readString(ois);
		enableProxy = ois.readBoolean();
		proxyIP = readString(ois);
		proxyPort = ois.readInt();
		proxyUID = readString(ois);
		proxyPwd = readString(ois);
		ois.close();
	}

	public void store(OutputStream os) throws IOException {
		ObjectOutputStream oos = new ObjectOutputStream(os);

		// Set on every store so the output carries the marker load checks for, even from an
		// instance that was never loaded.
		hostInfo = new String("COM Server Information");
		writeString(oos, hostInfo);
		writeString(oos, hostIP);
		oos.writeInt(port);
		writeString(oos, userName);
		oos.writeInt(timeout);
		writeString(oos, commAdapter);
		writeString(oos, pwd);
		oos.writeBoolean(enableProxy);
		writeString(oos, proxyIP);
		oos.writeInt(proxyPort);
		writeString(oos, proxyUID);
		writeString(oos, proxyPwd);

		oos.close();
	}

	/**
	 * Writes a length prefix then the bytes, so "ab" becomes the int 2 and two bytes, and null
	 * becomes just -1; bytes use the platform default charset, as readString does.
	 */
	private void writeString(ObjectOutputStream oos, String str) throws IOException {
		if (str == null) {
			oos.writeInt(-1);
			oos.flush();
			return;
		}
		byte[] arr = str.getBytes();

		oos.writeInt(arr.length);
		for (int i = 0; i < arr.length; i++) {
			oos.writeByte(arr[i]);
		}
		oos.flush();
	}

	private String readString(ObjectInputStream ois) throws IOException {
		int i, length = ois.readInt();
		// Any negative length, not only -1, reads back as null; a length of 0 gives an empty
		// string.
		if (length >= 0) {
			byte[] value = new byte[length];
			for (i = 0; i < length; i++) {
				value[i] = ois.readByte();
			}
			return new String(value);
		}
		return null;
	}

	public void printServerInfo() {
		if (enableProxy) {
		}
	}
}
