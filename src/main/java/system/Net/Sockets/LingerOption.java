package system.Net.Sockets;

import system.Objectpeer;

/*
 * .NET LingerOptions simply encapsulates two properties; no logic whatsoever
 *  is included in this class.
 */

public final class LingerOption extends Objectpeer {
	public static final String AN_iNET = "system";

	private boolean enabled;

	private int lingerTime;

	/**
	 * Values are stored without checks; seconds becomes the linger time.
	 */
	public LingerOption(boolean enable, int seconds) {
		this.enabled = enable;
		this.lingerTime = seconds;

	}

	/**
	 * Leaves lingering disabled with a time of 0, the Java field defaults.
	 */
	public LingerOption() {

	}

	// Group: Public Instance Properties

	/*
	 * Gets or sets a value indicating whether to linger after the Socket is
	 * closed
	 */

	public boolean get_Enabled() {
		return enabled;
	}

	public void set_Enabled(boolean value) {
		enabled = value;
	}

	/*
	 * Gets or sets the amount of time to remain connected after calling
	 * Socket.Close()
	 */

	public int get_LingerTime() {
		return lingerTime;
	}

	public void set_LingerTime(int time) {
		lingerTime = time;
	}

}
