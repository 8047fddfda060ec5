/*
 * Enum-style class naming three select modes, SelectRead 0, SelectWrite 1 and SelectError 2, each
 * stored in value__ by the int constructor.
 */
package system.Net.Sockets;

public final class SelectMode extends system.Enum {
	
	public SelectMode() {
		type = 3;
	}
	
	public SelectMode(int i) {
		value__  =i;
		type=3;
	}
	
	public static final String AN_iNET= "system";
	public static final SelectMode SelectError = new SelectMode(2);
	public static final SelectMode SelectRead = new SelectMode(0);
	public static final SelectMode SelectWrite = new SelectMode(1);

}
