/*
 * Gives a collection view over one EventLog's entries without holding any. Count, indexing and
 * copying each ask the log, which rereads and sorts all entries from the document on every call.
 * The nested enumerator walks indexes from 0 and calls get_Count and get_Item at each step, so
 * entries written during enumeration become visible and each step costs a full reread.
 */
package system.Diagnostics;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;
import system.array;

public class EventLogEntryCollection extends Objectpeer
 implements ICollection, IEnumerable
{public static final String AN_iNET="system";
public EventLog log;
public EventLogEntryCollection() {}

public EventLogEntryCollection(EventLog log) {
	super();
	this.log=log;
}

public int get_Count() {
	return log.get_EntryCount();
}

public int get_Count_ICollection() {
	return this.get_Count();
}

public EventLogEntry get_Item(int index) {
	return log.GetEntryAt(index);
}


/**
 * Copies every entry into the target starting at index, so the target needs room for the full
 * count from that position.
 */
public void CopyTo(EventLogEntry entries[], int index) {
EventLogEntry[] elents=log.GetAllEntries();
array.Copy(elents,0, entries,index,elents.length);
}

public IEnumerator GetEnumerator() {
return new EntriesEnumerator(this);
}

public IEnumerator GetEnumerator_IEnumerable() {
	return this.GetEnumerator();
}

public void CopyTo_ICollection(array arr, int index) 
{EventLogEntry[] elents=log.GetAllEntries();
array.Copy(elents,0, arr,index,elents.length);}
public final boolean get_IsSynchronized_ICollection() {
	return false;
}
public final Object get_SyncRoot_ICollection() {
	return this;
}

  public static class EntriesEnumerator extends Objectpeer 
   implements IEnumerator
{public static final String AN_iNET="system";
public EventLogEntryCollection entries;
public int num;
/**
 * num starts at -1, before the first entry. MoveNext advances first and then checks the bound, so
 * the first call moves to 0.
 */
public EntriesEnumerator( EventLogEntryCollection collection) {
	num=-1;
entries=collection;
}

public final Object get_Current() {
	// Throws before the first MoveNext and after MoveNext has returned false.
	if(num==-1||num>=entries.get_Count()) {
		throw new InvalidOperationException("NoCurrentEntry");
	}
	return entries.get_Item(num);
}
public final Object get_Current_IEnumerator() {
	return this.get_Current();
}

public final boolean MoveNext() {
	num+=1;
	return (num<entries.get_Count());
}

public final boolean MoveNext_IEnumerator() {
	return this.MoveNext();
}

public final void Reset() {
	num=-1;
}

public final void Reset_IEnumerator() {
	this.Reset();
}
}
}
