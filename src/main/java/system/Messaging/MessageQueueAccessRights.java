/*
 * Access rights for a message queue, as flag values on system.Enum. Single rights are powers of
 * two, and the broader rights are sums of them.
 */
package system.Messaging;

//auto-local-reference:system.messaging
public  class MessageQueueAccessRights extends system.Enum 
{
  
	public MessageQueueAccessRights()  {}	
	
	public MessageQueueAccessRights(long val){super(val);}

	public static final system.Messaging.MessageQueueAccessRights ChangeQueuePermissions = new system.Messaging.MessageQueueAccessRights(262144);
	public static final system.Messaging.MessageQueueAccessRights DeleteJournalMessage = new system.Messaging.MessageQueueAccessRights(8);
	public static final system.Messaging.MessageQueueAccessRights DeleteMessage = new system.Messaging.MessageQueueAccessRights(1);
	public static final system.Messaging.MessageQueueAccessRights DeleteQueue = new system.Messaging.MessageQueueAccessRights(65536);
	/**
	 * 983103 = 983040 + 63. The 983040 is the four high rights (65536 + 131072 + 262144 + 524288)
	 * and the 63 is all six low ones (1 + 2 + 4 + 8 + 16 + 32), so it contains every single-bit
	 * right listed here.
	 */
	public static final system.Messaging.MessageQueueAccessRights FullControl = new system.Messaging.MessageQueueAccessRights(983103);
	/**
	 * 131115 is the sum of GetQueuePermissions 131072, GetQueueProperties 32, DeleteJournalMessage
	 * 8, PeekMessage 2 and DeleteMessage 1.
	 */
	public static final system.Messaging.MessageQueueAccessRights GenericRead = new system.Messaging.MessageQueueAccessRights(131115);
	/**
	 * 131108 = 131072 + 32 + 4, which is GetQueuePermissions, GetQueueProperties and WriteMessage.
	 */
	public static final system.Messaging.MessageQueueAccessRights GenericWrite = new system.Messaging.MessageQueueAccessRights(131108);
	public static final system.Messaging.MessageQueueAccessRights GetQueuePermissions = new system.Messaging.MessageQueueAccessRights(131072);
	public static final system.Messaging.MessageQueueAccessRights GetQueueProperties = new system.Messaging.MessageQueueAccessRights(32);
	public static final system.Messaging.MessageQueueAccessRights PeekMessage = new system.Messaging.MessageQueueAccessRights(2);
	/**
	 * 10 is DeleteJournalMessage 8 plus PeekMessage 2. ReceiveMessage below is likewise 3, which
	 * is DeleteMessage 1 plus PeekMessage 2.
	 */
	public static final system.Messaging.MessageQueueAccessRights ReceiveJournalMessage = new system.Messaging.MessageQueueAccessRights(10);
	public static final system.Messaging.MessageQueueAccessRights ReceiveMessage = new system.Messaging.MessageQueueAccessRights(3);
	public static final system.Messaging.MessageQueueAccessRights SetQueueProperties = new system.Messaging.MessageQueueAccessRights(16);
	public static final system.Messaging.MessageQueueAccessRights TakeQueueOwnership = new system.Messaging.MessageQueueAccessRights(524288);
	public static final system.Messaging.MessageQueueAccessRights WriteMessage = new system.Messaging.MessageQueueAccessRights(4);

	public static final String  AN_iNET = "system.messaging";
}
