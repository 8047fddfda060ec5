/*
 * Describes an event read from metadata: its attributes, its handler type and the 1-based metadata
 * indices of its add, remove and raise accessors. The accessors are loaded lazily from mdParser on
 * first request and cached, with this event's declaring type copied onto each one. AddEventHandler
 * and RemoveEventHandler invoke the public accessor on the target with the handler as its single
 * argument. They throw InvalidOperationException when the accessor is not public.
 */
package system.Reflection;

import system.Delegate;
import system.InvalidOperationException;
import system.MetaData.MetaDataParser;
import system.Type;

public class EventInfo extends MemberInfo
{
	public static final String AN_iNET="mscorlib";
	private EventAttributes attributes;
	private MethodInfo addmethod;
	private MethodInfo removemethod;
	private MethodInfo raisemethod;
	/**
	 * Accessor indices are 1-based, with 0 meaning no accessor; the getters subtract 1 before
	 * asking mdParser.
	 */
	private int addMethodIndex;
	private int removeMethodIndex;
	private int fireMethodIndex;
	public Type eventType;
	public EventInfo(){

	}
	public EventInfo(MetaDataParser mdParser){
		super(mdParser);
	}
	public void set_Attributes(long flgs){
		attributes=new EventAttributes(flgs);
	}
	public EventAttributes get_Attributes(){
		return attributes;
	}
	public void set_EventHandlerType(Type ty){
		eventType=ty;
	}
	public void set_AddMethodIndex(int addMethodIndex){
		this.addMethodIndex=addMethodIndex;
	}
	public void set_RemoveMethodIndex(int removeindex){
		this.removeMethodIndex=removeindex;
	}
	public void set_FireMethodIndex(int fireindex){
		this.fireMethodIndex=fireindex;
	}
	public Type get_EventHandlerType(){
		return eventType;
	}
	private static Class multicastDelegateClass;
	public boolean get_IsMulticast(){
		// The MulticastDelegate class is looked up once and kept in a static field shared by all
		// instances; if it is missing, classForName throws NoClassDefFoundError.
		if(multicastDelegateClass==null)multicastDelegateClass=classForName("system.MulticastDelegate");
		return multicastDelegateClass.isAssignableFrom(get_EventHandlerType().get_Class());
	}
	public boolean get_IsSpecialName(){
		// Bit 512 is SpecialName, as in EventAttributes.
		return (get_Attributes().value__&512)!=0;
	}
	public MemberTypes get_MemberType(){return MemberTypes.Event;}
	/**
	 * Equality compares names only, so two events with the same name on different types are equal.
	 */
	public boolean Equals(Object obj){
		if(obj instanceof EventInfo){
			return get_Name().equals(((EventInfo)obj).get_Name());
		}
		return false;
	}
	public void AddEventHandler(Object target,Delegate handler){
		MethodInfo mi=GetAddMethod();
		if(mi==null){throw new InvalidOperationException();}
		Object[] obj={handler};
		mi.Invoke(target,obj);
	}
	public MethodInfo GetAddMethod(){
		return GetAddMethod(false);
	}
	public MethodInfo GetAddMethod(boolean nonPublic){
		if((addmethod==null)&&(addMethodIndex!=0)){
			// Fetches a one-element method array starting at the 0-based index and copies the
			// declaring type onto it, so later Invoke calls check targets against this event's
			// type.
			addmethod=mdParser.GetMethodArray(addMethodIndex-1,1)[0];
			addmethod.set_DeclaringType(get_DeclaringType());
		}
		if((!addmethod.get_IsPublic())&&(!nonPublic))return null;
		return addmethod;
	}
	public MethodInfo GetRaiseMethod(){
		return GetRaiseMethod(false);
	}
	public MethodInfo GetRaiseMethod(boolean nonPublic){
		if((raisemethod==null)&&(fireMethodIndex!=0)){
			raisemethod=mdParser.GetMethodArray(fireMethodIndex-1,1)[0];
			raisemethod.set_DeclaringType(get_DeclaringType());
		}
		// The raise accessor is optional: with no fire index this returns null.
		if(raisemethod==null)return null;
		if((!raisemethod.get_IsPublic())&&(!nonPublic))return null;
		return raisemethod;
	}
	public MethodInfo GetRemoveMethod(){
		return GetRemoveMethod(false);
	}
	public MethodInfo GetRemoveMethod(boolean nonPublic){
		if((removemethod==null)&&(removeMethodIndex!=0)){
			removemethod=mdParser.GetMethodArray(removeMethodIndex-1,1)[0];
			removemethod.set_DeclaringType(get_DeclaringType());
		}
		if((!removemethod.get_IsPublic())&&(!nonPublic))return null;
		return removemethod;
	}
	public void RemoveEventHandler(Object target,Delegate handler){
		MethodInfo mi=GetRemoveMethod();
		if(mi==null){throw new InvalidOperationException();}
		Object[] obj={handler};
		mi.Invoke(target,obj);
	}
	public String ToString(){
		return get_EventHandlerType()+" "+get_Name();
	}
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex){
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
