/*
 * Installer component holding settings for a message queue (path, label, size limits, permissions,
 * journaling, transactions) as public fields with get/set pairs. Install, Commit, Rollback and
 * Uninstall have empty bodies, CopyFromComponent ignores its argument and IsEquivalentInstaller
 * always answers false, so these methods do nothing with the stored settings.
 */
package system.Messaging;

import system.Collections.IDictionary;
import system.ComponentModel.IComponent;
import system.Configuration.Install.ComponentInstaller;

//auto-local-reference:system.messaging
public  class MessageQueueInstaller extends ComponentInstaller 
{
  
	public MessageQueueInstaller()   {;}

	/**
	 * componentToCopy is not read, so the result matches the no-argument constructor. Fields keep
	 * Java defaults (false, 0, null) until set.
	 */
	public MessageQueueInstaller(system.Messaging.MessageQueue componentToCopy)
	{
		
	}
	
	public boolean _Authenticate;
	public boolean get_Authenticate(){return _Authenticate;}
	public void set_Authenticate(boolean value){_Authenticate=value;}
	
	/**
	 * A short, so a value outside -32768 to 32767 must be narrowed by the caller before
	 * set_BasePriority.
	 */
	public short _BasePriority;
	public short get_BasePriority(){return _BasePriority;}
	public void set_BasePriority(short value){_BasePriority=value;}
	
	public system.Guid _Category;
	public system.Guid get_Category(){return _Category;}
	public void set_Category(system.Guid value){_Category=value;}
	
	public system.Messaging.EncryptionRequired _EncryptionRequired;
	public system.Messaging.EncryptionRequired get_EncryptionRequired(){return _EncryptionRequired;}
	public void set_EncryptionRequired(system.Messaging.EncryptionRequired value){_EncryptionRequired=value;}
	
	public String _Label;
	public String get_Label(){return _Label;}
	public void set_Label(String value){_Label=value;}
	
	/**
	 * Both size limits are longs that stay 0 until set, and no range check is applied when they
	 * are set.
	 */
	public long _MaximumJournalSize;
	public long get_MaximumJournalSize(){return _MaximumJournalSize;}
	public void set_MaximumJournalSize(long value){_MaximumJournalSize=value;}
	
	public long _MaximumQueueSize;
	public long get_MaximumQueueSize(){return _MaximumQueueSize;}
	public void set_MaximumQueueSize(long value){_MaximumQueueSize=value;}
	
	public String _Path;
	public String get_Path(){return _Path;}
	public void set_Path(String value){_Path=value;}
	
	public system.Messaging.AccessControlList _Permissions;
	public system.Messaging.AccessControlList get_Permissions(){return _Permissions;}
	public void set_Permissions(system.Messaging.AccessControlList value){_Permissions=value;}
	
	public boolean _Transactional;
	public boolean get_Transactional(){return _Transactional;}
	public void set_Transactional(boolean value){_Transactional=value;}
	
	public system.Configuration.Install.UninstallAction _UninstallAction;
	public system.Configuration.Install.UninstallAction get_UninstallAction(){return _UninstallAction;}
	public void set_UninstallAction(system.Configuration.Install.UninstallAction value){_UninstallAction=value;}
	
	public boolean _UseJournalQueue;
	public boolean get_UseJournalQueue(){return _UseJournalQueue;}
	public void set_UseJournalQueue(boolean value){_UseJournalQueue=value;}
	

	public void Commit(IDictionary savedState)
	{
		;
	}

	public void CopyFromComponent(IComponent component)
	{
		;
	}
	
	public void Install(IDictionary stateSaver)
	{
		;
	}
	
	/**
	 * Returns false for any argument, including this same instance, so two installers never
	 * compare as equivalent through this method.
	 */
	public boolean IsEquivalentInstaller(ComponentInstaller otherInstaller)
	{
		return false;
	}
	
	public void Rollback(IDictionary savedState)
	{
		;
	}
	
	public void Uninstall(IDictionary savedState)
	{
		;
	}

	

	public static final String  AN_iNET = "system.messaging";
	
}
