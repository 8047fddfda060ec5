/*
 * Event data base that carries optional extra data as an arbitrary object or as a wrapped
 * java.util.EventObject; Empty is a shared instance with neither set.
 */
package system;

import java.util.EventObject;

public class EventArgs extends Objectpeer
{
public static final String AN_iNET = "mscorlib";
public final static EventArgs Empty = new EventArgs();
public Object m_extendedInfo=null;
public EventArgs(){
this( (Object)null);}
public EventArgs(Object extendedInfo){super(); m_extendedInfo=extendedInfo;}
public Object getExtendedInfo(){ return m_extendedInfo;}

public EventObject m_eventObject=null;
public EventArgs(EventObject evtObj) { super();m_eventObject=evtObj;}
public EventObject GetEventObject(){return m_eventObject;}
}
