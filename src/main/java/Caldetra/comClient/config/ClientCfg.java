/*
 * Runs a window that edits the client's connection settings and writes them to the same
 * config/java2comclient.properties file that ServerInfo.getInstance reads. The constructor first
 * loads or defaults a ServerInfo through initFromFile, then builds the widgets in jbInit, which
 * fills them from that object, so the two cannot be swapped. Key, choice and proxy events set
 * bModified and enable Save; saveSettings validates the fields, copies them into the ServerInfo
 * and calls store. Closing or Exit goes through exitWindow, which offers to save unsaved changes
 * before ending the process.
 */
package Caldetra.comClient.config;

import Caldetra.comClient.ServerInfo;
import Caldetra.util.Group;
import Caldetra.util.MsgBox;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import utils.sysinfo;

/**
 * Configure Java2COM user account, COM server address, communication port and
 * communication adapter end point etc.
 */

public class ClientCfg extends Frame implements ActionListener, ItemListener {
	private String fileName;
	private File file = null;
	/**
	 * 1 when the settings file existed at start, 0 otherwise or after a corrupt file was deleted;
	 * saveSettings creates the file first when it is not 1.
	 */
	private int fileStat;

	/**
	 * The password field shows placeholder asterisks, not the stored password; this turns true
	 * once the user types there, and only then does save take the field's text as the new
	 * password.
	 */
	private boolean pwdModified = false;

	/**
	 * Unsaved-change flag driving the Save button and the prompt in exitWindow; initFromFile also
	 * sets it when it replaces a corrupt file with defaults.
	 */
	private boolean bModified = false;

	private ServerInfo server;

	Panel svrInfo= new Group("Java2COM server");
	Label hostLbl = new Label();
	TextField hostFld = new TextField();
	Label portLbl = new Label();
	TextField portFld = new TextField();

	Panel auth = new Group("Login user");
	Label userLbl = new Label();
	TextField userFld = new TextField();
	Label pwdLbl = new Label();
	TextField pwdFld = new TextField();

	Button saveBtn = new Button();
	Button exitBtn = new Button();

	Panel control = new Group("Client adapter");
	Label timeoutLbl = new Label();
	TextField timeoutFld = new TextField();

	Label adapterLbl = new Label();
	Choice adapterChc = new Choice();
	Button proxyBtn = new Button();

	/**
	 * AWT frames do not close themselves, so the close box is routed to exitWindow, which decides
	 * whether to prompt or exit.
	 */
	static class closeWindow extends WindowAdapter {
		private final ClientCfg owner;

		closeWindow(ClientCfg owner) {
			this.owner = owner;
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == owner)
				owner.exitWindow();
		}
	}

	public ClientCfg() {
		try {
			// initFromFile must run first because jbInit reads server's fields; any exception is
			// only printed and construction continues.
			initFromFile();
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		closeWindow tmp = new closeWindow(this);
		addWindowListener(tmp);

		saveBtn.addActionListener(this);
		exitBtn.addActionListener(this);
		proxyBtn.addActionListener(this);

		textChanged changeObj = new textChanged(this);
		hostFld.addKeyListener(changeObj);
		portFld.addKeyListener(changeObj);
		timeoutFld.addKeyListener(changeObj);
		userFld.addKeyListener(changeObj);
		pwdFld.addKeyListener(changeObj);

		adapterChc.addItemListener(this);
	}

	/**
	 * Start to Configure Java2COM client settings
	 */
	public static void main(String[] args) {
		ClientCfg clientConfig = new ClientCfg();
		clientConfig.setVisible(true);
	}

	public void setVisible(boolean b) {
		if (b) {
			Dimension size = getToolkit().getScreenSize();

			// Centers on the screen, clamped at 0 when the window is bigger; on a 1024x768 screen
			// the 380x420 window lands at (322, 174).
			setLocation(Math.max(0, (size.width - getSize().width)/2),
					Math.max(0, (size.height -  getSize().height)/2));
		}

		super.setVisible(b);
	}

	private void jbInit() throws Exception {
		this.setIgnoreRepaint(false);
		this.setLayout(null);
		this.setBackground(new Color(0xd4d0c8));
		this.setSize(380, 420);
		this.setResizable(false);
		this.setFont(new Font("Dialog", 0, 12));

		svrInfo.setLocale(Locale.getDefault());
		svrInfo.setBounds(new Rectangle(10, 25, 360, 130));
		svrInfo.setLayout(null);
		hostLbl.setText("iNETInterop Java2COM server host address:");
		hostLbl.setBounds(new Rectangle(12, 22, 330, 16));
		hostFld.setText(server.hostIP);
		hostFld.setBounds(new Rectangle(14, 41, 334, 25));
		hostFld.setFont(new Font("Dialog", 0, 14));
		portLbl.setLocale(Locale.getDefault());
		portLbl.setText("iNETInterop Java2COM server port: (2099 is default)");
		portLbl.setBounds(new Rectangle(12, 73, 330, 16));
		portFld.setText(Integer.toString(server.port));
		portFld.setBounds(new Rectangle(14, 92, 334, 25));
		portFld.setFont(new Font("Dialog", 0, 14));

		auth.setBounds(new Rectangle(10, 160, 360, 100));
		auth.setLayout(null);
		userLbl.setAlignment(2);
		userLbl.setText("Connection user name:");
		userLbl.setBounds(new Rectangle(12, 27, 140, 16));
		userFld.setText(server.userName);
		userFld.setBounds(new Rectangle(155, 22, 192, 25));
		userFld.setFont(new Font("Dialog", 0, 14));
		pwdLbl.setAlignment(2);
		pwdLbl.setText("User password:");
		pwdLbl.setBounds(new Rectangle(12, 64, 140, 16));
		pwdFld.setEchoChar('*');
		pwdFld.setText("*************");
		pwdFld.setBounds(new Rectangle(155, 58, 192, 25));
		pwdFld.setFont(new Font("Dialog", 0, 14));
		saveBtn.setLabel("Save");
		saveBtn.setBounds(new Rectangle(75, 388, 92, 25));
		exitBtn.setLabel("Exit");
		exitBtn.setBounds(new Rectangle(205, 388, 92, 25));

		control.setBounds(new Rectangle(10, 265, 360, 115));
		control.setLayout(null);
		adapterLbl.setText("Communication adapter with server:");
		adapterLbl.setBounds(new Rectangle(12, 22, 270, 16));
		adapterChc.setLocale(Locale.getDefault());
		adapterChc.setBounds(new Rectangle(12, 44, 190, 28));
		proxyBtn.setLabel("Config proxy server");
		proxyBtn.setBounds(new Rectangle(210, 44, 138, 25));
		timeoutLbl.setText("Connection timeout(S): (0 means default)");
		timeoutLbl.setBounds(new Rectangle(12, 84, 235, 16));
		// The field shows seconds while the object holds milliseconds; integer division turns 1500
		// into 1.
		timeoutFld.setText(Integer.toString(server.timeout / 1000));
		timeoutFld.setBounds(new Rectangle(248, 80, 100, 25));
		timeoutFld.setFont(new Font("Dialog", 0, 14));
		adapterChc.add("TCP/IP adapter");
		adapterChc.add("HTTP adapter");

		// The adapter is stored as the choice label text, so a saved "HTTP adapter" reselects item
		// 1 and any other value, including the empty default, falls to TCP/IP; HTTP enables the
		// proxy button and disables the timeout, as itemStateChanged does.
		if (server.commAdapter.indexOf("HTTP adapter") != -1) {
			adapterChc.select(1);
			proxyBtn.setEnabled(true);
			timeoutLbl.setEnabled(false);
			timeoutFld.setEnabled(false);
		} else {
			adapterChc.select(0);
			proxyBtn.setEnabled(false);
			timeoutLbl.setEnabled(true);
			timeoutFld.setEnabled(true);
		}

		this.add(svrInfo, null);
		svrInfo.add(hostLbl, null);
		svrInfo.add(hostFld, null);
		svrInfo.add(portLbl, null);
		svrInfo.add(portFld, null);

		this.add(auth, null);
		auth.add(pwdLbl, null);
		auth.add(userLbl, null);
		auth.add(userFld, null);
		auth.add(pwdFld, null);

		this.add(control, null);
		control.add(adapterLbl, null);
		control.add(timeoutLbl, null);
		control.add(adapterChc, null);
		control.add(proxyBtn, null);
		control.add(timeoutFld, null);

		this.add(saveBtn, null);
		this.add(exitBtn, null);

		// Save starts enabled only when initFromFile has already marked the settings modified.
		if (bModified) {
			saveBtn.setEnabled(true);
		} else {
			saveBtn.setEnabled(false);
		}
	}

	static class SymMouse extends MouseAdapter {
		private final ClientCfg owner;

		SymMouse(ClientCfg owner) {
			this.owner = owner;
		}

		public void mouseExited(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner)
				owner.Config_MouseExited(event);
		}
	}

	void Config_MouseExited(MouseEvent event) {
	}

	static class textChanged extends KeyAdapter {
		private final ClientCfg owner;

		textChanged(ClientCfg owner) {
			this.owner = owner;
		}

		/**
		 * Fires before the key's character is inserted, so clearing the placeholder here leaves
		 * only what the user types; keys without a character, such as Shift, mark the settings
		 * modified but keep the placeholder.
		 */
		public void keyPressed(KeyEvent e) {
			owner.bModified = true;
			if (e.getSource() == owner.pwdFld && !owner.pwdModified
					&& e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
				owner.pwdFld.setText("");
				owner.pwdModified = true;
			}

			if (!owner.saveBtn.isEnabled())
				owner.saveBtn.setEnabled(true);
		}
	}

	private void exitWindow() {
		if (bModified) {
			int status = MsgBox
					.MessageBox(
							this,
							"Save Modified File",
							"You have modified the settings, Do you wish to save changes?",
							4356,
							0);
			// Only status 2 saves, after which the window stays open; 256 ends the process with
			// code 1 without saving, and any other result returns to the window.
			if (status == 2) {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				saveSettings();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} else if (status != 256) {
				this.repaint();
				return;
			} else {
				System.exit(1);
			}
		} else {
			System.exit(0);
		}
	}

	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		if (object == saveBtn) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			saveSettings();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} else if (object == exitBtn) {
			exitWindow();
		} else if (object == proxyBtn) {
			// Values are copied back only when getStatus is true; turning the proxy off keeps the
			// previous proxy address and credentials in server, and they are saved with it.
			ProxyCfg proxy = new ProxyCfg(this, true);

			boolean status = proxy.getStatus();
			if (status) {
				server.enableProxy = proxy.getEnableProxy();
				if (server.enableProxy) {
					server.proxyIP = proxy.getProxyIP();
					server.proxyPort = proxy.getProxyPort();
					server.proxyPwd = proxy.getProxyPwd();
					server.proxyUID = proxy.getProxyUID();
				}
				bModified = true;
				saveBtn.setEnabled(bModified);
			}
		}
	}

	public void itemStateChanged(ItemEvent event) {
		Object obj = event.getSource();
		if (obj == adapterChc) {
			bModified = true;
			if (!saveBtn.isEnabled())
				saveBtn.setEnabled(true);

			if (adapterChc.getSelectedIndex() == 1) {// HTTP adapter
				proxyBtn.setEnabled(true);
				timeoutLbl.setEnabled(false);
				timeoutFld.setEnabled(false);
			} else {// TCP/IP adapter
				proxyBtn.setEnabled(false);
				timeoutLbl.setEnabled(true);
				timeoutFld.setEnabled(true);
			}
		}
	}

	private String getUserName() {
		String user = userFld.getText();

		return user;
	}

	private String getPwd() {
		String newpwd = pwdFld.getText();

		return newpwd;
	}

	private String getHostIP() {
		String host = hostFld.getText();

		try {
			// Resolves names to a numeric address, so a successful save stores an IP literal; a
			// typed IP resolves to itself and an empty field to the loopback address.
			InetAddress addr = InetAddress.getByName(host);
			host = addr.getHostAddress();
		} catch (UnknownHostException e) {
			MsgBox.MessageBox(this, "Unknown host",
					"Error in Host Name Resolution: "
							+ e.getMessage(),
					2, 1);
			// null tells saveSettings to stop after the message has been shown.
			return null;
		} catch (SecurityException e) {
			e.printStackTrace();
			System.exit(1);
		}

		return host;
	}

	private int getPort() {
		String pt = portFld.getText();
		// -1 is the failure sentinel checked by saveSettings, so typing -1 also stops the save,
		// without a message.
		int p = -1;

		try {
			p = Integer.parseInt(pt);
		} catch (NumberFormatException e) {
			MsgBox.MessageBox(this, "Invalid Input",
					"Port number input is invalid: "
							+ e.getMessage(),
					2, 1);
		}
		return p;
	}

	private int getTimeOut() {
		String tout = timeoutFld.getText();
		int t = -1;

		try {
			t = Integer.parseInt(tout);
			// Seconds to milliseconds for the socket timeout: "30" becomes 30000.
			t = t * 1000;
		} catch (NumberFormatException e) {
			MsgBox.MessageBox(this, "Invalid Input",
					"Timeout number input valid: "
							+ e.getMessage(),
					2, 1);
		}
		return t;
	}

	private boolean saveSettings() {
		// The file is created before any field is validated, so it exists even when the save later
		// stops.
		if (fileStat != 1) {
			try {
				file.createNewFile();
			} catch (SecurityException e) {
				e.printStackTrace();
				System.exit(1);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		// Each check returns on the first bad field, but fields already copied into server keep
		// their new values until the next save.
		server.hostIP = getHostIP();
		if (server.hostIP == null) {
			return false;
		}
		server.port = getPort();
		if (server.port == -1) {
			return false;
		}

		server.timeout = getTimeOut();
		if (server.timeout == -1) {
			return false;
		}

		server.userName = userFld.getText();
		if (server.userName == null || server.userName.length() == 0) {
			MsgBox.MessageBox(this, "Invalid Input",
					"Must Input user name!!! ",
					2, 1);
			return false;
		}

		// Unless the placeholder was cleared by typing, the password loaded from the file is
		// written back unchanged.
		if (pwdModified) {
			server.pwd = getPwd();
		}

		// Saved as the visible label text, which jbInit matches by substring on the next start.
		server.commAdapter = adapterChc.getSelectedItem();

		try {
			OutputStream out = new BufferedOutputStream(
					new FileOutputStream(file));
			server.store(out);
			out.flush();
			out.close();
		} catch (SecurityException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// Cleared only after store succeeded, so a failed save still prompts on exit.
		bModified = false;
		saveBtn.setEnabled(false);

		return true;
	}

	private void initFromFile() {
		String propsPath = ((new StringBuffer(String.valueOf(sysinfo.getHomePath()))).append(
				File.separator).append("config").append(File.separator)).toString();
		server = new ServerInfo();
		this.fileName = propsPath + new String("java2comclient.properties");
		file = new File(fileName);
		try {
			fileStat = (file.exists() ? 1 : 0);
		} catch (SecurityException e) {
			e.printStackTrace();
			System.exit(1);
		}
		if (fileStat == 1) {
			InputStream in = null;
			try {
				in = new BufferedInputStream(
						new FileInputStream(file));
				server.load(in);
				in.close();
			} catch (SecurityException e) {
				e.printStackTrace();
				System.exit(1);
			} catch (IOException e) {
				// ObjectInputStream throws this when the file is not an object stream; the file is
				// deleted, defaults are used, and bModified is set so Save is enabled and the file
				// is rewritten. Other IOExceptions, including the marker check in ServerInfo.load,
				// are ignored and leave server as load left it.
				if (e instanceof StreamCorruptedException) {
					file.delete();
					fileStat = 0;
					bModified = true;
					server.hostIP = "";
					// Same defaults as the missing-file branch: port 2099 as the label says,
					// timeout 0, and an empty adapter that jbInit shows as TCP/IP.
					server.port = 2099;
					server.timeout = 0;
					server.userName = "Administrator";
					server.pwd = "";
					server.commAdapter = "";

					server.enableProxy = false;
					server.proxyIP = "";
					server.proxyPort = 0;
					server.proxyPwd = "";
					server.proxyUID = "";
				}
			}
		} else {
			server.hostIP = "";
			server.port = 2099;
			server.timeout = 0;
			server.userName = "Administrator";
			server.pwd = "";
			server.commAdapter = "";

			server.enableProxy = false;
			server.proxyIP = "";
			server.proxyPort = 0;
			server.proxyPwd = "";
			server.proxyUID = "";
		}
	}
}
