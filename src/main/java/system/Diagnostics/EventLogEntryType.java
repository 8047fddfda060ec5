/*
 * Defines the entry types as one-bit values 1, 2, 4, 8 and 16. Entries store value__ as text, and
 * EventLogEntry rebuilds a new instance from that number rather than returning one of these
 * constants.
 */
package system.Diagnostics;

public final class EventLogEntryType extends system.Enum {public static final String AN_iNET="system";public EventLogEntryType(){}public 
	EventLogEntryType(long typeid){super(typeid);}public static final EventLogEntryType Error =new EventLogEntryType(1L);
	public static final EventLogEntryType Information =new EventLogEntryType(4L);
	public static final EventLogEntryType Warning =new EventLogEntryType(2L);
public static final EventLogEntryType FailureAudit=new EventLogEntryType(16L);
	public static final EventLogEntryType SuccessAudit=new EventLogEntryType(8L);
	}
