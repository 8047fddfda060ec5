/*
 * Flag values for change kinds, each a single bit (1, 2, 4 and 8); All is 15, the four bits
 * combined.
 */
package system.IO;

public class WatcherChangeTypes extends system.Enum {
	public static final String AN_iNET = "system";
	public static final WatcherChangeTypes Created = new WatcherChangeTypes(1L);
	public static final WatcherChangeTypes Deleted = new WatcherChangeTypes(2L);
	public static final WatcherChangeTypes Changed = new WatcherChangeTypes(4L);
	public static final WatcherChangeTypes Renamed = new WatcherChangeTypes(8L);
	public static final WatcherChangeTypes All = new WatcherChangeTypes(15L);
	/**
	 * Both constructors set type to 3; the no-argument one leaves value__ unassigned.
	 */
	public WatcherChangeTypes(long value__) {
		this.value__ = value__;
		this.type = 3;
	}
	public WatcherChangeTypes() {
		this.type = 3;
	}
}
