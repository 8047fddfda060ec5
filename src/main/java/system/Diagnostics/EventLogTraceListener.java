/*
 * Sends trace messages to an EventLog as entries and drops them while no log is set. WriteLine
 * writes the same text as Write. The listener name follows the log's source until a name is set
 * explicitly.
 */
package system.Diagnostics;

import system.Runtime.Remoting.Proxies.TransparentProxy;

public class EventLogTraceListener extends TraceListener
{

	public static final String AN_iNET = "system";
	public EventLog eventLog;
	public boolean nameSet;
	public EventLogTraceListener() 
	{
	}

	public EventLogTraceListener(TransparentProxy rp)
	{
		super((rp));
	}

	public EventLogTraceListener(EventLog eventLog)
	{
		// A null log gives the listener an empty name.
		super((eventLog == null) ? "" : eventLog.get_Source());
		this.eventLog = eventLog;
	}

	public EventLogTraceListener(String source)
	{
		this.eventLog = new EventLog();
		this.eventLog.set_Source(source);
	}

	public EventLog get_EventLog()
	{
		return eventLog;
	}

	public void set_EventLog(EventLog value)
	{
		eventLog = value;
	}

	public String get_Name()
	{
		// Once the source name is taken it stays, so a later set_EventLog does not rename the
		// listener.
		if ((!nameSet) && (eventLog != null))
		{
			nameSet = true;
			super.set_Name(eventLog.get_Source());
		}
		return super.get_Name();
	}

	public void set_Name(String value)
	{
		nameSet = true;
		super.set_Name(value);
	}

	public void Close()
	{
		if (eventLog != null)
		{
			eventLog.Close();
		}
	}

	public void Dispose(boolean disposing)
	{
		if (disposing)
		{
			this.Close();
		}
	}

	public void Write(String message)
	{
		if (this.eventLog != null)
		{
			this.eventLog.WriteEntry(message);
		}
	}

	public void WriteLine(String message)
	{
		this.Write(message);
	}

}
