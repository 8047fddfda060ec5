/*
 * Flag values for events, each constant wrapping a long in value__; both constructors set type to
 * 3, as FieldAttributes does.
 */
package system.Reflection;

public class EventAttributes extends system.Enum{
	public static final String AN_iNET="mscorlib";

	public static final EventAttributes None=new EventAttributes(0);
	public static final EventAttributes SpecialName=new EventAttributes(512);
	public static final EventAttributes ReservedMask=new EventAttributes(1024);
	public static final EventAttributes RTSpecialName=new EventAttributes(1024);
	public EventAttributes(){
		type=3;
	}
	public EventAttributes(long value){
		value__=value;
		type=3;
	}
}
