/*
 * Defines message flags as single bits from 0x0001 to 0x2000, so that values can be OR-ed into one
 * code and tested with IOUtil.FlagTest. The groups cover arguments, context, method signature,
 * properties, return value and exception.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class MessageEnum extends system.Enum {
	public static final String AN_iNET = "mscorlib";
	
	// Bit flags, combined and tested with IOUtil.FlagTest
	public static final MessageEnum NoArgs = new MessageEnum(0x0001);
	public static final MessageEnum ArgsInline = new MessageEnum(0x0002);
	public static final MessageEnum ArgsIsArray = new MessageEnum(0x0004);
	public static final MessageEnum ArgsInArray = new MessageEnum(0x0008);
	public static final MessageEnum NoContext = new MessageEnum(0x0010);	
	public static final MessageEnum ContextInline = new MessageEnum(0x0020);
	public static final MessageEnum ContextInArray = new MessageEnum(0x0040);
	public static final MessageEnum MethodSignatureInArray = new MessageEnum(0x0080);
	public static final MessageEnum PropertyInArray = new MessageEnum(0x0100);
	public static final MessageEnum NoReturnValue = new MessageEnum(0x0200);
	public static final MessageEnum ReturnValueVoid = new MessageEnum(0x0400);
	public static final MessageEnum ReturnValueInline = new MessageEnum(0x0800);
	public static final MessageEnum ReturnValueInArray = new MessageEnum(0x1000);
	public static final MessageEnum ExceptionInArray = new MessageEnum(0x2000); 
	
	public MessageEnum(){};
	/**
	 * Accepts any long, so one instance can hold a combined code: ArgsInline | NoContext |
	 * NoReturnValue is 0x0002 | 0x0010 | 0x0200 = 0x0212.
	 */
	public MessageEnum(long me)
	{
		super(me);
	}
}
