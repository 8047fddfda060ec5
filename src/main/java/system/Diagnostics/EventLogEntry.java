/*
 * Holds one event read back from an entry element of the XML log document and serves its fields
 * through getters. EventLog.GetAllEntries builds one per entry element through the XML constructor
 * and sorts them by the package-visible sequence field.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.ComponentModel.component;
import system.Convert;
import system.DateTime;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Xml.XmlElement;

public class EventLogEntry extends component  implements ISerializable
{public static final String AN_iNET="system";
public String logName;
public EventLogEntryType type;
public int eventid;
public short category;
public DateTime starttime;
public String source;
public byte[] rawdata;
public String message;
long sequence;
public EventLogEntry() {
	
}
/**
 * Each child node is cast to XmlElement and handled by its name, and unknown names are skipped.
 * Text that is not a number makes parseInt or parseLong throw NumberFormatException. The category
 * is parsed as an int and cut to a short, so "70000" becomes 4464.
 */
public EventLogEntry(XmlElement el) {
	IEnumerator ae=el.get_ChildNodes().GetEnumerator();
	while(ae.MoveNext_IEnumerator()) {
		XmlElement ail=(XmlElement)(ae.get_Current_IEnumerator());
		String name=ail.get_Name();
		if(name.equals("type")) {
			type=new EventLogEntryType(Integer.parseInt(ail.get_InnerText()));
		}
		else if(name.equals("eventid")) {
			eventid=Integer.parseInt(ail.get_InnerText());
		}
		else if(name.equals("category")) {
			category=(short)(Integer.parseInt(ail.get_InnerText()));
		}
		
		else if(name.equals("writetime")) {
			starttime=new DateTime(Long.parseLong(ail.get_InnerText()));
		}
		else if(name.equals("rawdata")) {
			String sbase64=ail.get_InnerText();
			// Empty Base64 text means no raw data, so rawdata stays null.
			if(sbase64!=null&& sbase64.length()>0) {
			rawdata=Convert.FromBase64String(sbase64);
			}
		}
		else if(name.equals("source")) {
			source=ail.get_InnerText();
		}
		else if(name.equals("message")) {
			message=ail.get_InnerText();
		}
		else if(name.equals("sequence")) {
			sequence=Long.parseLong(ail.get_InnerText());
		}
	}
	// Type, write time, source and message are required. Eventid, category and sequence default to
	// 0 when their elements are absent.
	if(type==null) {
		throw new ArgumentException("invalid entry.");
	} 
	 if(starttime==null) {
		throw new ArgumentException("invalid entry.");
	} 
	if(source==null) {
		throw new ArgumentException("invalid entry.");
	} 
	if(message==null) {
		throw new ArgumentException("invalid entry.");
	} 
}
public EventLogEntry(SerializationInfo si, StreamingContext context) {
logName = si.GetString("LogName");
}

/**
 * Puts the number in parentheses, so category 3 gives "(3)".
 */
public String get_Category() {
return "(".concat(String.valueOf(get_CategoryNumber())).concat(")");
}

public short get_CategoryNumber() {
	return category;
}

public byte[] get_Data() {
	return rawdata;
}

public EventLogEntryType get_EntryType() {
	return type;
}

public int get_EventID() {
	return eventid;
}

public int get_Index() {
	return 0;
}

public String get_MachineName() {
	return ".";
}

public String get_Message() {
	return message;
}

public String[] get_ReplacementStrings() {
	return null;
}

public String get_Source() {
	return source;
}

public DateTime get_TimeGenerated() {
	return starttime;
}

/**
 * No separate write time is stored, so this equals the generated time.
 */
public DateTime get_TimeWritten() {
return get_TimeGenerated();	
}

public String get_UserName() {
	return null;
}

/**
 * Compares by reference only, so two entries read from the same element in separate GetAllEntries
 * calls are not equal.
 */
public boolean Equals(EventLogEntry otherEntry) {
	if (otherEntry == null) {
		return false;
	}
	if (otherEntry == this) {
		return true;
	}
	return false;}

public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
}
}
