/*
 * Keeps event logs in one XML document on disk, where each log element carries a log name, machine
 * name and source, and its child entry elements are the written events. Static state is shared by
 * all instances: LoadLogDoc sets LogDoc and LogPath once and fills EventLogs (log name to
 * EventLog) and LogSources (source to log name) from the file, and CreateEventSource adds to all
 * three. Writes go from the WriteEntry overloads to WriteEvent_U4, which registers an unknown
 * source first and appends an entry. Reads go through GetAllEntries, which rebuilds sorted
 * EventLogEntry objects from the document on every call.
 */
package system.Diagnostics;

import system.Collections.hashtable;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.ISynchronizeInvoke;
import system.ComponentModel.component;
import system.Delegate;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class EventLog extends component implements ISupportInitialize
{public static final String AN_iNET="system";
static String LogPath;
static XmlDocument LogDoc=null;
static    hashtable EventLogs=new hashtable();
/**
 * Maps a source to its log name. LogNameFromSourceName and SourceExists read it, but only after
 * LoadLogDoc has filled it from the file.
 */
static    hashtable LogSources=new hashtable();

/**
 * Backs the EnableRaisingEvents property; its getter and setter read and write only this field.
 */
public boolean disposing;
public EventLog() {
	_Source = "";
	_MachineName = ".";
	_Log = "";
}

/**
 * Leaves _Log, _Source and _MachineName null. set_Source copes with a null _Source, and get_Log
 * treats a null _Log like an empty one.
 */
public EventLog(TransparentProxy proxy) {
	super(proxy);
}

public EventLog(String logName) {
	_Log = logName;
	_Source = "";
	_MachineName = ".";
}

public EventLog(String logName, String machine) {
	_Log = logName;
	_Source = "";
	_MachineName = machine;
}

public EventLog(String logName, String machine, String source) {
	_Log = logName;
	_Source = source;
	_MachineName = machine;
}
public EventLog(XmlElement ele) {
	GetLogInfoFromXml(ele);
}
/**
 * A missing (null) attribute falls back to the no-argument constructor's defaults: empty log and
 * source, machine ".".
 */
void GetLogInfoFromXml(XmlElement ele) {
	String s=ele.GetAttribute("name");
	_Log=(s==null)?"":s;
	s=ele.GetAttribute("machinename");
	_MachineName=(s==null)?".":s;
	s=ele.GetAttribute("source");
	_Source=(s==null)?"":s;
}
public void set_EnableRaisingEvents(boolean value) {
	disposing = value;
}

public boolean get_EnableRaisingEvents() {
	return disposing;
}

public void set_Log(String value) {
	_Log = value;
}

/**
 * An empty or null log is resolved from the source and stored back. For example, with _Source
 * "App1" registered to "Application", this returns "Application" and keeps it. An unknown source
 * gives "", which is stored too, so the next call looks it up again.
 */
public String get_Log() {
	if (_Log == null || _Log.length() == 0) {
		if (_Source != null && _Source.length() > 0) {
			_Log = LogNameFromSourceName(_Source, _MachineName);
		}
	}
	return _Log;
}

public String get_LogDisplayName() {
	return _Log;
}

public void set_MachineName(String value) {
	_MachineName = value;
}

public String get_MachineName() {
	return _MachineName;
}

/**
 * Null becomes empty. A value that differs from the current one only in letter case is ignored, so
 * with _Source "MyApp", setting "myapp" keeps "MyApp".
 */
public void set_Source(String value) {
	if(value==null) value="";
	if (null == _Source) _Source = value;
	if(!_Source.equalsIgnoreCase(value)) {
		_Source = value;
	}
}

public String get_Source() {
	return _Source;
}
public void set_SynchronizingObject(ISynchronizeInvoke obj) {
	_SynchronizingObject = obj;
}

public ISynchronizeInvoke get_SynchronizingObject() {
	return _SynchronizingObject;
}

public void BeginInit() {
}

public void BeginInit_ISupportInitialize() {
	this.BeginInit();
}

public void Clear() {
}

public void Close() {
}

public static void CreateEventSource(String source, String logName) {
	CreateEventSource(source, logName, ".");
}

/**
 * LoadLogDoc has to run first, as the call that creates the element, because it sets the LogDoc
 * and LogPath used by the following steps. A second call with the same source appends another log
 * element rather than reusing one, and the document is saved to LogPath each time.
 */
public static void CreateEventSource(String source, String logName, String machine) {
	XmlElement log=LoadLogDoc().CreateElement("log");
	log.SetAttribute("name", logName);
	log.SetAttribute("machinename", machine);
	log.SetAttribute("source", source);
	LogDoc.get_DocumentElement().AppendChild(log);
	EventLogs.set_Item(logName, new EventLog(log));
	LogSources.set_Item(source, logName);
	LogDoc.Save(LogPath);
}

/**
 * The logs of this machine are kept in logs/EventLog.xml under the home path: one log element per
 * source, holding that source's entries. The file is made empty on first use.
 */
static synchronized XmlDocument LoadLogDoc() {
	// Later calls return the cached document without reading the file again.
	if(LogDoc==null) {
		LogPath=DiagnosticsConfiguration.GetLogPath()+"EventLog.xml";
		// Only a missing file is created, with an empty root element, so existing entries are
		// kept. A write failure is rethrown as the library's iOException with the same message.
		if(!new java.io.File(LogPath).exists())
			try {
				java.nio.file.Files.write(java.nio.file.Paths.get(LogPath), "<eventlogs/>".getBytes());
			} catch(java.io.IOException e) {
				throw new system.IO.iOException(e.getMessage());
			}
		LogDoc=new XmlDocument();
		LogDoc.Load(LogPath);
		// Rebuilds both maps from every log element in the file, so SourceExists and
		// LogNameFromSourceName see sources registered in earlier runs.
		system.Xml.XmlNodeList logs=LogDoc.GetElementsByTagName("log");
		for(int i=0;i<logs.get_Count();i++) {
			EventLog log=new EventLog((XmlElement)logs.Item(i));
			EventLogs.set_Item(log._Log, log);
			LogSources.set_Item(log._Source, log._Log);
		}
	}
	return LogDoc;
}

public static void Delete(String logName) {
	Delete(logName, ".");
}
public static void Delete(String logName,String machineName) {
	
}

public static void DeleteEventSource(String source) {
	DeleteEventSource(source, ".");
}

public static void DeleteEventSource(String source, String machineName) {
	
}

protected void Dispose(boolean _disposing) {
	
}

public void EndInit() {
	
}

public void EndInit_ISupportInitialize() {
	this.EndInit();
}

/**
 * The entries are the child elements of this log's elements in the log document (one for each
 * source), in the order they were written; without a loaded document the log has none.
 */
public EventLogEntry[] GetAllEntries() {
	// Each call builds new EventLogEntry objects from the current document, so it reflects writes
	// made since the last call. Only element children of logs whose name matches get_Log()
	// ignoring case are read, and non-element children are skipped. One incomplete entry element
	// makes the whole call throw, since EventLogEntry rejects it with ArgumentException.
	java.util.ArrayList list=new java.util.ArrayList();
	if(LoadLogDoc()!=null) {
		system.Xml.XmlNodeList logs=LogDoc.GetElementsByTagName("log");
		for(int i=0;i<logs.get_Count();i++) {
			XmlElement log=(XmlElement)logs.Item(i);
			if(!get_Log().equalsIgnoreCase(log.GetAttribute("name")))
				continue;
			system.Xml.XmlNodeList children=log.get_ChildNodes();
			for(int j=0;j<children.get_Count();j++)
				if(children.Item(j) instanceof XmlElement)
					list.add(new EventLogEntry((XmlElement)children.Item(j)));
		}
	}
	// Orders by sequence, then by write time in ticks. Old entries without a sequence all read as
	// 0, so for example entries at ticks 500 and 300 come out as 300, then 500, before a new entry
	// with sequence 2.
	list.sort(java.util.Comparator.comparingLong(e -> ((EventLogEntry)e).sequence).thenComparingLong(e -> ((EventLogEntry)e).get_TimeWritten().get_Ticks()));
	return (EventLogEntry[])list.toArray(new EventLogEntry[list.size()]);
}

public EventLogEntryCollection get_Entries() {
	return new EventLogEntryCollection(this);
}

public int get_EntryCount() {
	return GetAllEntries().length;
}

/**
 * Each call rebuilds the whole array, so reading by index parses the document once per access. An
 * index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
 */
public EventLogEntry GetEntryAt(int index) {
	return GetAllEntries()[index];
}

public static boolean Exists(String logName) {
	return Exists(logName, ".");
}

public static boolean Exists(String logName, String machineName) {
	boolean ret=false;
	return ret;
}

public static EventLog[] GetEventLogs() {
	return GetEventLogs(".");
}

public static EventLog[] GetEventLogs(String machineName) {
	EventLog ret[]=new EventLog[0];
	return ret;
}

/**
 * Loads the document first so that LogSources is filled. The lookup is keyed by the source alone,
 * and an unregistered source gives "" rather than null.
 */
public static String LogNameFromSourceName(String source, String machineName) {
	LoadLogDoc();
	String s=(String)LogSources.get_Item(source);
	return s==null?"":s;
}

public static boolean SourceExists(String source) {
	return SourceExists(source, ".");
}

/**
 * True when the source was registered in this process or found in the file by LoadLogDoc.
 */
public static boolean SourceExists(String source, String machineName) {
	LoadLogDoc();
	return LogSources.Contains(source);
}

/**
 * The instance overloads fill in defaults step by step (Information, event id 0, category 0, no
 * raw data) and end in WriteEvent_U4 on this log's source.
 */
public void WriteEntry(String message) {
	WriteEntry(message, EventLogEntryType.Information);
}
public void WriteEntry(String message, EventLogEntryType type) {
	WriteEntry(message, type, 0);
}

public static void WriteEntry(String source, String message) {
	WriteEntry(source, message, EventLogEntryType.Information);
}

public void WriteEntry(String message, EventLogEntryType type,  int eventID)  {
	WriteEntry(message, type, eventID, (short) 0);
}
public static void WriteEntry(String source, String message, EventLogEntryType type) {	WriteEntry(source, message, type, 0);
}
public void WriteEntry(String message, EventLogEntryType type, int eventID, short category)
 {WriteEvent_U4(message, type, eventID, category, null);
}
public static void WriteEntry(String source, String message, EventLogEntryType type, int eventID){
 WriteEntry(source, message, type, eventID, (short) 0);
}
/**
 * A source not yet known is created in this log (the Application log when none is set) first. The entry is added under the source's log
 * element and the file is saved at once. Its sequence is the count of entries already in the document, so
 * entries written within one millisecond keep their order; entries without one (older documents) come first.
 */
public void WriteEvent_U4(String message, EventLogEntryType type, int eventID, short category, byte[] rawData) {
	// SourceExists also loads the document, which the following lines use through LogDoc directly,
	// so this call must come first. For a new source, the log name comes from _Log as stored, not
	// from get_Log.
	if(!SourceExists(_Source, _MachineName))
		CreateEventSource(_Source, _Log.length()==0?"Application":_Log, _MachineName);
	// Appends to the first log element whose source attribute matches ignoring case, then stops. A
	// source registered twice therefore gets its entries only under its first element.
	system.Xml.XmlNodeList logs=LogDoc.GetElementsByTagName("log");
	for(int i=0;i<logs.get_Count();i++) {
		XmlElement log=(XmlElement)logs.Item(i);
		if(!_Source.equalsIgnoreCase(log.GetAttribute("source")))
			continue;
		XmlElement entry=LogDoc.CreateElement("entry");
		// Each field becomes a child element holding text: the type as its numeric value, the time
		// as DateTime ticks, and raw data as Base64 (empty text when absent), all of which
		// EventLogEntry parses back. The sequence counts entry elements across all logs, so within
		// one log it can skip numbers, for example 0, 3, 4 when other logs wrote in between.
		String[][] fields={{"type", String.valueOf(type.value__)}, {"eventid", String.valueOf(eventID)},
			{"category", String.valueOf(category)}, {"writetime", String.valueOf(system.DateTime.get_Now().get_Ticks())},
			{"rawdata", rawData==null?"":system.Convert.ToBase64String_U0(rawData)}, {"source", _Source}, {"message", message},
			{"sequence", String.valueOf(LogDoc.GetElementsByTagName("entry").get_Count())}};
		for(String[] field : fields)
			entry.AppendChild(LogDoc.CreateElement(field[0])).set_InnerText(field[1]);
		log.AppendChild(entry);
		break;
	}
	// The document is saved even when no matching log element was found.
	LogDoc.Save(LogPath);
}
public static void WriteEntry(String source, String message, EventLogEntryType type, int eventID, short categorynum) {
WriteEntry_U5(source, message, type, eventID, categorynum, null);
}

public void WriteEntry_U4(String message, EventLogEntryType type, int eventID, short categorynum, byte[] rawData) {
	WriteEvent_U4(message, type, eventID, categorynum, rawData);
}
/**
 * Static writes use a throwaway EventLog with an empty log name and machine ".", so an unknown
 * source is created in the Application log.
 */
public static void WriteEntry_U5(String source, String message, EventLogEntryType type, int eventID, short categorynum, byte[] rawData) {
	new EventLog("", ".", source).WriteEvent_U4(message, type, eventID, categorynum, rawData);
}


/**
 * Handlers are chained with Delegate.Combine, and remove_EntryWritten takes one back out with
 * Delegate.Remove.
 */
public void add_EntryWritten(EntryWrittenEventHandler value) {
onEntryWrittenHandler = (EntryWrittenEventHandler) Delegate.Combine(onEntryWrittenHandler, value);
}

public void remove_EntryWritten(EntryWrittenEventHandler value) {
onEntryWrittenHandler = (EntryWrittenEventHandler) Delegate.Remove(onEntryWrittenHandler, value);
}

public void OnEntryWritten(EntryWrittenEventArgs e) {

}
public EntryWrittenEventHandler onEntryWrittenHandler;
public ISynchronizeInvoke _SynchronizingObject;
public String _Log;
public String _MachineName;
public String _Source;
public boolean isopen=false;
}
