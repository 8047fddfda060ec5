/*
 * Access-control entry for a message queue. It adds a rights value to the trustee and entry type
 * held by the base AccessControlEntry, and its constructors fill those inherited fields directly.
 */
package system.Messaging;

public  class MessageQueueAccessControlEntry extends AccessControlEntry 
{
  
	public MessageQueueAccessControlEntry()  {}
	
	public MessageQueueAccessControlEntry(Trustee trustee, MessageQueueAccessRights rights)
	{
		this._Trustee=trustee;this._MessageQueueAccessRights=rights;
	}	

	public MessageQueueAccessControlEntry(Trustee trustee, MessageQueueAccessRights rights,system.Messaging.AccessControlEntryType entryType)
	{
		// The type is copied into both the inherited _EntryType and this class's own _entryType.
		// The two-argument constructor sets neither, so _entryType stays null there.
		this._Trustee=trustee;this._MessageQueueAccessRights=rights;this._EntryType=this._entryType=entryType;
	}	
  
	public system.Messaging.MessageQueueAccessRights _MessageQueueAccessRights;
	public system.Messaging.MessageQueueAccessRights get_MessageQueueAccessRights(){return _MessageQueueAccessRights;}
	public void set_MessageQueueAccessRights(system.Messaging.MessageQueueAccessRights value){_MessageQueueAccessRights=value;}
	

	public static final String  AN_iNET = "system.messaging";
	
	public  system.Messaging.AccessControlEntryType _entryType;
}
