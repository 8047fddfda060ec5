/*
 * Bit-flag constants for socket event kinds: each single event is one power of two from 1 to 512,
 * so events combine by OR, for example FdRead | FdWrite = 3.
 */
package system.Net.Sockets;

public class AsyncEventBits extends system.Enum {
	
	public AsyncEventBits() {
		type = 3;
	}
	public AsyncEventBits(int value) {
		value__ = value;
		type = 3;
	}

	
	public static final String AN_iNET = "system";
	public static final AsyncEventBits FdAccept = new AsyncEventBits(8);
	public static final AsyncEventBits FdAddressListChange = new AsyncEventBits(
			512);
	/**
	 * 1023 is the OR of all ten single-event bits, 1 through 512, while FdNone is 0.
	 */
	public static final AsyncEventBits FdAllEvents = new AsyncEventBits(1023);
	public static final AsyncEventBits FdClose = new AsyncEventBits(32);
	public static final AsyncEventBits FdConnect = new AsyncEventBits(16);
	public static final AsyncEventBits FdGroupQos = new AsyncEventBits(128);
	public static final AsyncEventBits FdNone = new AsyncEventBits(0);
	public static final AsyncEventBits FdOob = new AsyncEventBits(4);
	public static final AsyncEventBits FdQos = new AsyncEventBits(64);
	public static final AsyncEventBits FdRead = new AsyncEventBits(1);
	public static final AsyncEventBits FdRoutingInterfaceChange = new AsyncEventBits(
			256);
	public static final AsyncEventBits FdWrite = new AsyncEventBits(2);

}
