/*
 * Exception that carries a native message-queue error as an int. get_MessageQueueErrorCode wraps
 * that int in a new MessageQueueErrorCode, and serialization writes and reads it under the key
 * "NativeErrorCode".
 */
package system.Messaging;

import system.ArgumentNullException;
import system.Runtime.InteropServices.ExternalException;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

//auto-local-reference: system.messaging
public  class MessageQueueException extends ExternalException implements ISerializable 
{

	public String get_Message()
	{
		return message;
	}

	public system.Messaging.MessageQueueErrorCode get_MessageQueueErrorCode()
	{
		return new MessageQueueErrorCode(nativeErrorCode);
	}

	protected MessageQueueException(int error)
	{
		nativeErrorCode=error;
	}

	public MessageQueueException()  {}
	
	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		// info is checked first because this class adds its code before the base class writes its
		// own data.
		if(info==null) throw new ArgumentNullException("info");
		info.AddValue("NativeErrorCode",nativeErrorCode);
		super.GetObjectData(info, context);
	}

	public MessageQueueException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
		// Reads back the key that GetObjectData wrote, so renaming one side breaks round-tripping.
		nativeErrorCode=info.GetInt32("NativeErrorCode");
	}
	

	public static final String  AN_iNET = "system.messaging";
	
	private int nativeErrorCode;
}
