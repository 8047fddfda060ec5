/*
 * Installs and removes an event source by delegating to EventLog's static methods. Install records
 * in the state dictionary whether the log and source already existed, and Rollback reads those
 * flags back to undo only what Install added, so Rollback needs the dictionary Install filled. The
 * log name is set directly, copied from an EventLog by CopyFromComponent, or resolved from the
 * source on first read.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.BOolean;
import system.Collections.IDictionary;
import system.ComponentModel.IComponent;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Configuration.Install.ComponentInstaller;
import system.Configuration.Install.UninstallAction;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.string;

public class EventLogInstaller extends ComponentInstaller
{public static final String AN_iNET="system.configuration.install";
    public String logName;
    public String sourceName;
    public UninstallAction uninstallAction;

    public EventLogInstaller() {
	   uninstallAction=UninstallAction.NoAction;
    }
     public EventLogInstaller(TransparentProxy proxy) {
 		super(proxy);
 	}

    /**
     * Only a null log name is resolved from the source, and the result is cached. An unregistered
     * source resolves to "", which is then kept, so later reads do not look it up again.
     */
    public String get_Log() {
        if(logName==null)
        {
            if(sourceName!=null)
            {
                logName=EventLog.LogNameFromSourceName(sourceName, ".");
            }

        }
        return logName;
    }

    public void set_Log(String value) {
        logName=value;
    }

    public  String get_Source() {
        return sourceName;
    }

    public  void set_Source(String value) {
        sourceName=value;
    }

    public UninstallAction get_UninstallAction() {
        return uninstallAction;
    }
    public  void set_UninstallAction(UninstallAction value) {
        // The value is checked against the UninstallAction type, looked up by a name qualified
        // with AN_iNET. An undefined value throws InvalidEnumArgumentException carrying its number
        // and leaves the field unchanged.
        if(!system.Enum.IsDefined(Type.GetType("System.Configuration.Install.UninstallAction,"+AN_iNET,null),value))
        {
            throw new InvalidEnumArgumentException("value", value.value__, Type.GetType("System.Configuration.Install.UninstallAction,"+AN_iNET,null));
        }
        else
        {      uninstallAction=value;
        }
    }

    public void CopyFromComponent(IComponent component) {
        EventLog log=(component instanceof EventLog)?(EventLog)component:null;
        if(log==null)
        {
            throw new ArgumentException("NotAnEventLog");
        }
        // get_Log may resolve an empty log from the source, so an EventLog with only a registered
        // source passes. An EventLog with an empty or unknown source is rejected.
        if(log.get_Log()==null||log.get_Log().length()==0|| log.get_Source()==null|| log.get_Source().length()==0)
        {
            throw new ArgumentException("IncompleteEventLog");
        }
        set_Log(log.get_Log());
        set_Source(log.get_Source());
    }

    public  void Install(IDictionary stateSaver) {
        super.Install(stateSaver);
        this.get_Context().LogMessage("CreatingEventLog:Source="+this.get_Source()+"log="+this.get_Log());
        // The flags are written before CreateEventSource runs, so logExists and alreadyRegistered
        // capture the state as it was before this install.
        stateSaver.set_Item_IDictionary("baseInstalledAndPlatformOK", new BOolean(true));
        boolean logExists= EventLog.Exists(this.get_Log(),".");
        stateSaver.set_Item_IDictionary("logExists", new BOolean(logExists));
        logExists= EventLog.SourceExists(this.get_Source(),".");
        stateSaver.set_Item_IDictionary("alreadyRegistered", new BOolean(logExists));
        // An already registered source is left alone only when it maps to the same log. If it maps
        // to another log, CreateEventSource adds a further element for it.
        if(logExists)
        {
            String slognamefromsourcename=EventLog.LogNameFromSourceName(this.get_Source(),".");
            if(string.op_Equality_Boolean(slognamefromsourcename, this.get_Log()))
                return;
        }
        EventLog.CreateEventSource(this.get_Source(),this.get_Log(),".");

        return ;
    }

    public boolean IsEquivalentInstaller( ComponentInstaller otherInstaller) {
        if((otherInstaller instanceof EventLogInstaller))
        {
            EventLogInstaller i=(EventLogInstaller)otherInstaller;
            // Only the source is compared, so two installers for the same source but different
            // logs count as equivalent.
            if(string.op_Equality_Boolean(i.get_Source(), this.get_Source()))
            {
                return true;
            }
        }
        return false;
    }

    public void Rollback(IDictionary savedState){
        super.Rollback(savedState);
        this.get_Context().LogMessage("RestoringEventLog:source="+this.get_Source());
        // Rollback acts only when Install recorded this key. The two keys read next are cast
        // directly, so they must be present as Install writes them.
        if(savedState.get_Item_IDictionary("baseInstalledAndPlatformOK")!=null)
        {
            boolean logExists=((BOolean)savedState.get_Item_IDictionary("logExists")).value;
            // A log that did not exist before is deleted as a whole, and the source step is
            // skipped.
            if(!logExists)
            {
                EventLog.Delete(this.get_Log(),".");
                return;
            }
            boolean sourceAlreadyPresent=((BOolean)savedState.get_Item_IDictionary("alreadyRegistered")).value;
            if((!sourceAlreadyPresent)&& EventLog.SourceExists(this.get_Source(),"."))
            {
                EventLog.DeleteEventSource(this.get_Source(),".");
            }
        }
    }

    public  void Uninstall(IDictionary savedState){super.Uninstall(savedState);
        // Only the Remove action removes anything. The log is deleted in that case
        // whatever happens to the source.
        if(this.get_UninstallAction().value__==UninstallAction.Remove.value__)
        {
            this.get_Context().LogMessage("RemovingEventLog:"+this.get_Source());
            if(EventLog.SourceExists(this.get_Source(),"."))
            {
                // The source is deleted only when its name equals the log name ignoring case. For
                // example, source "MyApp" in log "Application" stays registered.
                if(this.get_Source().equalsIgnoreCase(this.get_Log()))
                {
                    EventLog.DeleteEventSource(this.get_Source(),".");
                }
            }
            else
            {
                this.get_Context().LogMessage("LocalSourceNotRegisteredWarning:"+this.get_Source());
            }
            this.get_Context().LogMessage("DeletingEventLog:"+this.get_Log());
            EventLog.Delete(this.get_Log(),".");
        }
    }
}
