package java2com;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import Caldetra.comm.RefObject;
import Caldetra.comm.Variant;
import utils.ByrefPtr;

/**
 * STAND-IN for the Java2COM bridge server (a Windows host that serves COM objects to Java
 * clients over TCP). No COM exists here: this server holds plain Java objects and answers the
 * client's object-stream protocol (Caldetra.comClient.TCPClientAdapter/CommClient) from them:
 * login (1), create by ProgID or CLSID (2), method call (3), property get (4), put (5, 6) and
 * enumeration (7). Values travel in the Caldetra.comm.Variant encoding.
 *
 * Classes served: "Test.Calc" (CLSID {7D1F0A3E-5C2B-4B8E-9C11-2A6E3F4B5C60}), a calculator:
 * dispId 1 Add(a, b) returns a + b and records it in the history; dispId 2 the property Memory
 * (a double); dispId 3 Square(ref x) sets x to x * x; dispId -4 enumerates the history.
 *
 * Usage: java java2com.Java2COMServer [address [port [user [password]]]], defaults 127.0.0.2,
 * 2099, Administrator and an empty password.
 */
public class Java2COMServer extends Thread {
	static final String CALC_CLSID = "{7D1F0A3E-5C2B-4B8E-9C11-2A6E3F4B5C60}";

	private final ServerSocket server;
	private final String user;
	private final String password;
	private final Map<Long, Object> handles = new HashMap<Long, Object>();
	private long nextHandle = 1;

	public Java2COMServer(String address, int port, String user, String password) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getByName(address));
		this.user = user;
		this.password = password;
		setDaemon(true);
	}

	public void close() throws IOException {
		server.close();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				Thread t = new Thread() {
					public void run() {
						serve(s);
					}
				};
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** The calculator object behind "Test.Calc". */
	static class Calc {
		double memory;
		Vector<Object> history = new Vector<Object>();
	}

	private synchronized long register(Object o) {
		long h = nextHandle++;
		handles.put(h, o);
		return h;
	}

	private synchronized Object lookup(long h) {
		return handles.get(h);
	}

	private void serve(Socket s) {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(s.getOutputStream()));
			oos.flush();
			ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(s.getInputStream()));
			boolean loggedIn = false;
			while (true) {
				byte cmd;
				try {
					cmd = ois.readByte();
				} catch (EOFException e) {
					break;
				}
				switch (cmd) {
				case 1: {
					String u = ois.readUTF();
					String p = ois.readUTF();
					int errno = !user.equals(u) ? 1 : !password.equals(p) ? 2 : 0;
					if (errno != 0) {
						ois.readByte();
						ois.readUTF();
						oos.writeInt(errno);
						oos.flush();
						s.close();
						return;
					}
					loggedIn = true;
					break;
				}
				case 2: {
					String clsid = ois.readUTF();
					if (!loggedIn) {
						oos.writeInt(1);
					} else if (clsid.equals("Test.Calc") || clsid.equalsIgnoreCase(CALC_CLSID)) {
						oos.writeInt(0);
						oos.writeLong(register(new Calc()));
					} else {
						oos.writeInt(6);
					}
					oos.flush();
					break;
				}
				case 3: case 4: case 5: case 6: {
					long handle = ois.readLong();
					int dispId = ois.readInt();
					int argc = ois.readInt();
					Vector<RefObject> refs = new Vector<RefObject>();
					Object[] args = new Object[argc];
					for (int i = 0; i < argc; i++)
						args[i] = Variant.readObject(refs, ois);
					short retVt = ois.readShort();
					Object target = lookup(handle);
					if (!(target instanceof Calc)) {
						oos.writeInt(1000);
						oos.flush();
						break;
					}
					Calc calc = (Calc) target;
					Object result = null;
					int errno = 0;
					short resultVt = retVt;
					if (dispId == 1 && cmd == 3) {
						if (argc != 2)
							errno = 9;
						else {
							double sum = ((Number) args[0]).doubleValue() + ((Number) args[1]).doubleValue();
							result = Double.valueOf(sum);
							calc.history.add(result);
						}
					} else if (dispId == 2 && cmd == 4) {
						result = Double.valueOf(calc.memory);
					} else if (dispId == 2 && (cmd == 5 || cmd == 6)) {
						if (argc != 1)
							errno = 9;
						else
							calc.memory = ((Number) args[0]).doubleValue();
					} else if (dispId == 3 && cmd == 3) {
						if (argc != 1 || !(args[0] instanceof ByrefPtr))
							errno = 13;
						else {
							ByrefPtr x = (ByrefPtr) args[0];
							x.value = x.value * x.value;
						}
					} else if (dispId == -4 && cmd == 4) {
						result = Long.valueOf(register(new Vector<Object>(calc.history)));
						resultVt = 13;
					} else {
						errno = 11;
					}
					oos.writeInt(errno);
					if (errno == 0) {
						oos.writeInt(refs.size());
						for (RefObject r : refs) {
							oos.writeShort(r.type);
							if (r.type == (short) 16393)
								oos.writeLong(0);
							else
								oos.writeDouble(r.refObj.value);
						}
						Variant.writeObject(resultVt, result, oos, null);
					}
					oos.flush();
					break;
				}
				case 7: {
					Object target = lookup(ois.readLong());
					if (!(target instanceof Vector)) {
						oos.writeInt(1000);
					} else {
						oos.writeInt(0);
						oos.writeObject(target);
					}
					oos.flush();
					break;
				}
				default:
					oos.writeInt(1004);
					oos.flush();
					s.close();
					return;
				}
			}
			s.close();
		} catch (IOException e) {
			// the client went away
		}
	}

	public static void main(String[] args) throws IOException {
		Java2COMServer srv = new Java2COMServer(args.length > 0 ? args[0] : "127.0.0.2",
				args.length > 1 ? Integer.parseInt(args[1]) : 2099,
				args.length > 2 ? args[2] : "Administrator", args.length > 3 ? args[3] : "");
		srv.setDaemon(false);
		srv.start();
	}
}
