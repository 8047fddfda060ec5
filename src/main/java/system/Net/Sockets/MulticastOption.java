package system.Net.Sockets;

import system.ArgumentNullException;
import system.Net.IPAddress;
import system.Objectpeer;

public class MulticastOption extends Objectpeer {
	public static final String AN_iNET = "system";

	private IPAddress Group;

	private IPAddress LocalAddress;

	/**
	 * Leaves both addresses null. The setters also accept null, so only the argument constructors
	 * enforce non-null values.
	 */
	public MulticastOption() {

	}

	/**
	 * With no interface given, the local address defaults to IPAddress.Any.
	 */
	public MulticastOption(IPAddress group) {
		if (group == null) {
			throw new ArgumentNullException("group");
		}

		this.Group = group;
		this.LocalAddress = IPAddress.Any;

	}

	public MulticastOption(IPAddress group, IPAddress mcint) {
		if (group == null) {
			throw new ArgumentNullException("group");
		}
		if (mcint == null) {
			throw new ArgumentNullException("mcint");
		}

		this.Group = group;
		this.LocalAddress = mcint;

	}

	// Group: Public Instance Properties

	/*
	 * Gets or sets an IP address. Group contains the Multicast IP address of
	 * the group you want to join or drop.
	 */

	public IPAddress get_Group() {
		return Group;
	}

	public void set_Group(IPAddress value) {
		Group = value;
	}

	/*
	 * Gets or sets the local IP address of the interface you want to join or
	 * drop.
	 */

	public IPAddress get_LocalAddress() {
		return LocalAddress;
	}

	public void set_LocalAddress(IPAddress value) {
		LocalAddress = value;
	}

}
