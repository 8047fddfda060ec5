/*
 * Models a menu command as a status bit mask tied to a CommandID, with two handler slots:
 * status-change listeners and an execute handler. The boolean properties read single bits of
 * status, and every setter goes through SetStatus. SetStatus calls OnCommandChanged only when the
 * mask actually changes, and OnCommandChanged invokes the listeners that add_CommandChanged
 * combined into statusHandler. Every method, and the two-argument constructor, first throws
 * NotSupportedException while sysinfo.UNSUPPORT is set.
 */
package system.ComponentModel.Design;

import system.Delegate;
import system.EventArgs;
import system.NotSupportedException;
import system.Objectpeer;
import system.eventHandler;
import system.string;

import utils.sysinfo;

public class MenuCommand extends Objectpeer
{
	public static final String AN_iNET = "system";
	public static int ENABLED;
	public static int INVISIBLE;
	public static int CHECKED;
	public static int SUPPORTED;

	public int status; //StatusSupported=1,StatusEnabled=2,StatusChecked=4,StatusInvisible=16

	public eventHandler statusHandler;

	public eventHandler execHandler;

	public CommandID commandID;
	
	public boolean get_Checked()
	{
		// The double test is a plain bit check: status 3 has bit 4 clear, so the inner expression
		// gives 1 and 0==1 returns false, while status 7 gives true.
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return 0==((status &4) == 0?1:0);
	}

	public void set_Checked(boolean value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else  this.SetStatus(4,value);
	}

	public boolean get_Enabled()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else
			return 0==((status &2) == 0?1:0);
	}

	public void set_Enabled(boolean value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else  this.SetStatus(2,value);
	}

	public void SetStatus(int mask,boolean value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else
		{
			int sta = status;
			// With status 3, setting mask 2 false gives 3 & ~2 = 1, which differs, so status
			// becomes 1 and listeners are notified. Setting it true while status is 3 leaves 3
			// unchanged, and the early return skips the event.
			if(value) sta |= mask; else sta &= (~mask);
			if (sta == status) return; else status = sta;
			this.OnCommandChanged(EventArgs.Empty);
		}
	}

	public boolean get_Supported()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else
			return 0==((status &1) == 0?1:0);
	}

	public void set_Supported(boolean value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else  this.SetStatus(1,value);
	}

	public boolean get_Visible()
	{
		// Visible is the inverse of bit 16, so a fresh command with status 3 reads as visible.
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return (status &16) == 0;
	}

	// bit 16 marks the command as invisible
	public void set_Visible(boolean value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else this.SetStatus(16,!value);
	}

	public void add_CommandChanged(eventHandler value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else  this.statusHandler=(eventHandler) Delegate.Combine(statusHandler,value);
	}

	public void remove_CommandChanged(eventHandler  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else  this.statusHandler=(eventHandler) Delegate.Remove(statusHandler,value);
	}

	public CommandID get_CommandID()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return commandID; 
	}

	public void Invoke()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}

	public int get_OleStatus()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return status;
	}

	public void OnCommandChanged(EventArgs  e)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else if (statusHandler == null)
		return;
	else
		statusHandler.Invoke(this,e);
	}

	public String ToString()  
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else
		{
	  // For status 3 this builds "<command id> : Supported|Enabled|Visible", and "|Checked" is
	  // appended last only when bit 4 is set.
	  String str = string.Concat(commandID.ToString(), " : ");
	  if ((status &1) != 0)
		str = string.Concat(str, "Supported");
	  if ((status &2) != 0)
		str = string.Concat(str, "|Enabled");
	  if ((status &16) == 0)
		str = string.Concat(str, "|Visible");
	  if ((status &4) == 0)
		return str;
		str = string.Concat(str, "|Checked");
	  return str;
		}
	}

	public MenuCommand(eventHandler handler, CommandID command)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		this.execHandler=handler;
		this.commandID=command;
		this.status=3;//supported and enabled
	}

	public MenuCommand()
	{
	}
}
