/*
 * Event data that carries one EventLogEntry for entry-written notifications; the no-argument
 * constructor leaves the entry null.
 */
package system.Diagnostics;

import system.EventArgs;

public class EntryWrittenEventArgs extends EventArgs {
	public static final String AN_iNET = "system";
	EventLogEntry entry;
	
	public EntryWrittenEventArgs () {
    }

    public EntryWrittenEventArgs(EventLogEntry entry) {
        this.entry = entry;
    }

    public EventLogEntry get_Entry() {
        return entry;
    }
}
