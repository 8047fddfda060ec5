/*
 * Describes a field read from metadata and reads or writes it through a lazily found public
 * java.lang.reflect.Field. The attribute flags drive the Is* queries. GetValue checks the target
 * type, reads through the Java peer and wraps primitive Java boxes in the matching system value
 * types. SetValue checks target and value types, may convert the value through Convert.ChangeType,
 * then unwraps it with ValueType.NetToJava before writing. Java reflection exceptions become
 * FieldAccessException or ArgumentException.
 */
package system.Reflection;

import java.lang.reflect.Field;

import system.ArgumentException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.Convert;
import system.DOuble;
import system.DefaultBinder;
import system.FieldAccessException;
import system.Globalization.CultureInfo;
import system.Int16;
import system.Int32;
import system.Int64;
import system.MetaData.MetaDataParser;
import system.Objectpeer;
import system.Reflection.Cache.InternalCache;
import system.RuntimeFieldHandle;
import system.SByte;
import system.Single;
import system.Type;
import system.TypedReference;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.ValueType;

public class FieldInfo extends MemberInfo
{
	public static final String AN_iNET="mscorlib";
	private FieldAttributes attributes;
	private Type fieldType;
	/**
	 * Java field peer, resolved on the first get_Field call and reused after that.
	 */
	private Field _javapeer;
	private InternalCache cache;
	public FieldInfo(){
	}
	public FieldInfo(MetaDataParser mdParser){
		super(mdParser);
	}
	public InternalCache get_Cache(){
		return cache;
	}
	public void set_Attributes(long flag){
		attributes=new FieldAttributes(flag);
	}
	public FieldAttributes get_Attributes(){
		return attributes;
	}
	public RuntimeFieldHandle get_FieldHandle(){
		return new RuntimeFieldHandle(this);
	}
	public void set_FieldType(Type ty){
		fieldType=ty;
	}
	public Type get_FieldType(){
		return fieldType;
	}
	/**
	 * Access queries mask with 7 and compare; for flags 22 (Static 16 + Public 6), 22 & 7 = 6, so
	 * get_IsPublic and get_IsStatic are both true.
	 */
	public boolean get_IsAssembly(){
		return (get_Attributes().value__&7)==3;
	}
	public boolean get_IsFamily(){
		return (get_Attributes().value__&7)==4;
	}
	public boolean get_IsFamilyAndAssembly(){
		return (get_Attributes().value__&7)==2;
	}
	public boolean get_IsFamilyOrAssembly(){
		return (get_Attributes().value__&7)==5;
	}
	/**
	 * Non-access properties each test a single bit, so several can be true at once.
	 */
	public boolean get_IsInitOnly(){
		return (get_Attributes().value__&32)!=0;
	}
	public boolean get_IsLiteral(){
		return (get_Attributes().value__&64)!=0;
	}
	public boolean get_IsNotSerialized(){
		return (get_Attributes().value__&128)!=0;
	}
	public boolean get_IsPinvokeImpl(){
		return (get_Attributes().value__&8192)!=0;
	}
	public boolean get_IsPrivate(){
		return (get_Attributes().value__&7)==1;
	}
	public boolean get_IsPublic(){
		return (get_Attributes().value__&7)==6;
	}
	public boolean get_IsSpecialName(){
		return (get_Attributes().value__&512)!=0;
	}
	public boolean get_IsStatic(){
		return (get_Attributes().value__&16)!=0;
	}
	public MemberTypes get_MemberType(){return MemberTypes.Field;}
	/**
	 * Returns the FieldInfo the handle wraps; get_FieldHandle makes a new handle on every call.
	 */
	public static FieldInfo GetFieldFromHandle(RuntimeFieldHandle handle){
		return handle._fieldinfo;
	}
	public Object GetValue(Object obj){
		if((obj==null)&&(!get_IsStatic())){
			throw new TargetException("Non-static field requires a target.");
		}
		Type ty;
		// Only instance fields check the target: it must be the declaring type itself or a type
		// assignable to it. Static fields accept any target.
		if((!get_IsStatic())&&(obj!=null)&&(!get_DeclaringType().Equals(ty=Objectpeer.GetType(obj)))&&(!get_DeclaringType().IsAssignableFrom(ty))){
			throw new ArgumentException("Object type cannot be converted to target type.");
		}
		Object val;

		try{
			// A non-null target is unwrapped with NetToJava before Field.get; a static read passes
			// null.
			val=get_Field().get(obj==null?null:ValueType.NetToJava(obj));
			return InternalGetValue(val);
		}
		catch(IllegalAccessException ex){
			throw new FieldAccessException();
		}
	}
	/**
	 * Chooses a wrapper by the field type's class: an Int32 field read as Integer 5 returns new
	 * Int32(5). Unsigned types are read from Java boxes of the same width (UInt32 from Integer,
	 * BYte from Byte), and any other type, including reference types, is returned unchanged.
	 */
	public Object InternalGetValue(Object obj){
		if(obj==null)return null;
		Class cls=get_FieldType().get_Class();
		// Each system class is looked up with Class.forName on first use and kept in the static
		// fields below.
		if(cls==(int32Class!=null?int32Class:(int32Class=classForName("system.Int32"))))return new Int32(((Integer)obj).intValue());
		if(cls==(uInt32Class!=null?uInt32Class:(uInt32Class=classForName("system.UInt32"))))return new UInt32(((Integer)obj).intValue());
		if(cls==(bYteClass!=null?bYteClass:(bYteClass=classForName("system.BYte"))))return new BYte(((Byte)obj).byteValue());
		if(cls==(sByteClass!=null?sByteClass:(sByteClass=classForName("system.SByte"))))return new SByte(((Byte)obj).byteValue());
		if(cls==(int16Class!=null?int16Class:(int16Class=classForName("system.Int16"))))return new Int16(((Short)obj).shortValue());
		if(cls==(uInt16Class!=null?uInt16Class:(uInt16Class=classForName("system.UInt16"))))return new UInt16(((Short)obj).shortValue());
		if(cls==(bOoleanClass!=null?bOoleanClass:(bOoleanClass=classForName("system.BOolean"))))return new BOolean(((Boolean)obj).booleanValue());
		if(cls==(int64Class!=null?int64Class:(int64Class=classForName("system.Int64"))))return new Int64(((Long)obj).longValue());
		if(cls==(uInt64Class!=null?uInt64Class:(uInt64Class=classForName("system.UInt64"))))return new UInt64(((Long)obj).longValue());
		if(cls==(singleClass!=null?singleClass:(singleClass=classForName("system.Single"))))return new Single(((Float)obj).floatValue());
		if(cls==(dOubleClass!=null?dOubleClass:(dOubleClass=classForName("system.DOuble"))))return new DOuble(((Double)obj).doubleValue());
		if(cls==(charClass!=null?charClass:(charClass=classForName("system.Char"))))return new Char(((Character)obj).charValue());
		return obj;
	}
	/**
	 * The TypedReference itself is passed as the target, so it goes through the same type checks
	 * as an ordinary object.
	 */
	public Object GetValueDirect(TypedReference obj){
		return GetValue(obj);
	}
	public void SetValue(Object obj,Object value){
		// Passing the default binder allows the primitive conversion in the next overload.
		SetValue(obj,value,BindingFlags.Default,Type.get_DefaultBinder(),null);
	}
	public void SetValue(Object obj,Object value,BindingFlags invokeAttr,Binder binder,CultureInfo culture){
		if((obj==null)&&(!get_IsStatic())){
			throw new TargetException("Non-static field requires a target.");
		}
		Type ty;
		// Unlike GetValue, the target check here also applies to static fields whenever a target
		// is given.
		if((obj!=null)&&(!get_DeclaringType().Equals(ty=Objectpeer.GetType(obj)))&&(!get_DeclaringType().IsAssignableFrom(ty))){
			throw new ArgumentException("Object type cannot be converted to target type.");
		}
		// A value not assignable to the field type is converted with Convert.ChangeType only when
		// the binder is a DefaultBinder that reports the conversion as possible; any other binder
		// gets ArgumentException.
		if((value!=null)&&(!get_FieldType().IsAssignableFrom(Objectpeer.GetType(value)))){
			if((binder instanceof DefaultBinder)&&(DefaultBinder.CanConvertPrimitiveObjectToType(value,get_FieldType())))value=Convert.ChangeType(value,get_FieldType());
			else throw new ArgumentException("Object type cannot be converted to target type.");
		}
		try{
			// The target is passed to Field.set as given, while a non-null value is unwrapped with
			// NetToJava.
			get_Field().set(obj,value==null?null:ValueType.NetToJava(value));
		}
		catch(IllegalAccessException e){
			throw new FieldAccessException();
		}
		catch(IllegalArgumentException ex){
			throw new ArgumentException("Object type cannot be converted to target type.");
		}
	}
	public void SetValueDirect(TypedReference obj,Object value){
		SetValue(obj,value);
	}
	private Field get_Field(){
		if(_javapeer==null){
			try{
				// getField sees only public fields, inherited ones included. If the name is not
				// found, a "_"-prefixed name is tried next. If both fail, a FieldAccessException
				// is thrown.
				_javapeer=get_DeclaringType().get_Class().getField(get_Name());
			}
			catch(NoSuchFieldException e){
				try {
					_javapeer = get_DeclaringType().get_Class().getField("_" + get_Name());
				}
				catch(NoSuchFieldException ex) {
					throw new FieldAccessException();
				}
			}
		}
		return _javapeer;
	}
	public String ToString(){
		// Prints the type name, a space and the field name, using the short Name for primitives
		// and primitive-element types and FullName for all other types.
		return (fieldType.get_HasElementType()?fieldType.GetElementType():fieldType).get_IsPrimitive()?fieldType.get_Name()+" "+get_Name():fieldType.get_FullName()+" "+get_Name();
	}
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex){
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Class caches for InternalGetValue, shared by all FieldInfo instances and null until first
	 * use.
	 */
	static Class bOoleanClass;
	static Class bYteClass;
	static Class charClass;
	static Class dOubleClass;
	static Class int16Class;
	static Class int32Class;
	static Class int64Class;
	static Class sByteClass;
	static Class singleClass;
	static Class uInt16Class;
	static Class uInt32Class;
	static Class uInt64Class;
}
