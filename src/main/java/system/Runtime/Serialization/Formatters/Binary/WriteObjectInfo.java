/*
 * Collects everything the binary writer needs about one object or type: full type name, assembly
 * string, member names and types, and member values. It takes them from a serialization surrogate,
 * from ISerializable.GetObjectData, or from the object's public instance fields through
 * reflection. Instances are pooled in SerObjectInfoInit.oiPool: GetObjectInfo pops and resets one
 * or creates one with a new id, a Serialize factory then runs InitSerialize, and ObjectEnd pushes
 * it back. Reflection-built and array caches are stored per type in seenBeforeTable and shared by
 * later objects of that type; caches built from a SerializationInfo belong to one instance.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import system.MulticastDelegate;
import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.PropertyInfo;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Serialization.SerializationInfoEnumerator;
import system.string;

import utils.ByrefPtr;

public class WriteObjectInfo extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	/**
	 * Set only when an instance is first created; InternalInit leaves it alone, so a pooled
	 * instance keeps its id across reuses.
	 */
	public int objectInfoId;
	public Object obj;
	public system.Type objectType;
	/**
	 * True when names and values come from a SerializationInfo (surrogate or ISerializable) rather
	 * than from reflected fields.
	 */
	public boolean isSi;
	public boolean isNamed;
	public boolean isTyped;
	public boolean isArray;
	public system.Runtime.Serialization.SerializationInfo si;
	public system.Runtime.Serialization.StreamingContext context = new system.Runtime.Serialization.StreamingContext();
	public SerObjectInfoInit serObjectInfoInit;
	/**
	 * May be the same object held in seenBeforeTable, so changing its arrays affects every object
	 * of that type.
	 */
	public SerObjectInfoCache cache;
	/**
	 * Parallel to cache.memberNames and cache.memberTypes: entry i is the value of member i.
	 */
	public Object[] memberData;
	public long objectId;
	public long assemId;
	public system.Runtime.Serialization.ISerializationSurrogate serializationSurrogate;

	public WriteObjectInfo() {
		isSi = false;
		isNamed = false;
		isTyped = false;
		isArray = false;
		si = null;
		cache = null;
		memberData = null;
		serializationSurrogate = null;
		serObjectInfoInit = null;
	}

	public void ObjectEnd() {
		PutObjectInfo(serObjectInfoInit, this);
	}

	/**
	 * Clears per-object state before a pooled instance is reused; objectInfoId, context,
	 * serObjectInfoInit and serializationSurrogate are not reset here.
	 */
	public void InternalInit() {
		obj = null;
		objectType = null;
		isSi = false;
		isNamed = false;
		isTyped = false;
		isArray = false;
		si = null;
		cache = null;
		memberData = null;
		objectId = 0;
		assemId = 0;
	}

		/**
		 * Object variant: takes a pooled or new instance and fills it from obj; the context is
		 * passed as a member-wise copy.
		 */
		public static WriteObjectInfo Serialize(Object obj, system.Runtime.Serialization.ISurrogateSelector selector, system.Runtime.Serialization.StreamingContext context, SerObjectInfoInit serObjectInfoInit, system.Runtime.Serialization.IFormatterConverter converter)
		{
			WriteObjectInfo myWrite=null;
			myWrite=GetObjectInfo(serObjectInfoInit);
			
			myWrite.InitSerialize(obj, selector,(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone(),serObjectInfoInit,converter);
			return myWrite;
	}
	   
	   /**
		 * Initializes the serialization information for an object.
		 */
	   public void InitSerialize(Object obje, system.Runtime.Serialization.ISurrogateSelector selector, system.Runtime.Serialization.StreamingContext context, SerObjectInfoInit serObjectInfoInit, system.Runtime.Serialization.IFormatterConverter converter)
		{
			system.Runtime.Serialization.ISurrogateSelector temp_selector = null;
			system.Runtime.Serialization.ISerializationSurrogate surrogate = null;
			this.context=(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone();
			this.obj=obje;
                this.serObjectInfoInit=serObjectInfoInit;
                // A transparent proxy is described as MarshalByRefObject instead of its runtime
                // type.
                if (RemotingServices.IsTransparentProxy(obj))
                {
                    this.objectType = Converter.typeofMarshalByRefObject;
                }
                else
                {
                    this.objectType = Objectpeer.GetType(obj);
                }
                // A Type object is replaced by a UnitySerializationHolder built from the type's
                // namespace-qualified name and assembly, and the holder is what gets written.
                if (objectType.equals(system.Type.GetType("System.Type,mscorlib", null)))
                {
                    this.obj = new system.UnitySerializationHolder(4, ((system.Type) this.obj).nameSpace + "." + ((system.Type) this.obj).name, ((system.Type) this.obj).get_Assembly());
                    this.objectType = system.Type.GetType("System.UnitySerializationHolder,mscorlib", null);
                }               
                // Arrays get only a type name and assembly string; their elements are not gathered
                // here.
                if ((this.objectType != null) && this.objectType.get_IsArray())
                {
                    this.isArray = true;
                    this.InitNoMembers();
                }
                else
                {
                    if (selector != null)
                    {
                        ByrefPtr temp_ref = new ByrefPtr(temp_selector);
                        
                        // The selector is queried twice with the same arguments; the first result
                        // decides the branch, and the second, kept in serializationSurrogate, is
                        // the one that fills si.
                        surrogate = selector.GetSurrogate_ISurrogateSelector(objectType,
                                (system.Runtime.Serialization.StreamingContext) context.MemberwiseClone(), temp_selector,temp_ref);
                        serializationSurrogate = selector.GetSurrogate_ISurrogateSelector(objectType,
                                (system.Runtime.Serialization.StreamingContext)context.MemberwiseClone(), temp_selector, temp_ref);
                        temp_selector = (system.Runtime.Serialization.ISurrogateSelector)temp_ref.obj;
                        
                        if (surrogate != null)
                        {
                            this.si = new system.Runtime.Serialization.SerializationInfo(objectType, converter);
                            // we don't call get object data on primitive types
                            if (!objectType.get_IsPrimitive())
                            {
                                this.serializationSurrogate.GetObjectData_ISerializationSurrogate(
                                    obj,
                                    this.si,
                                    (system.Runtime.Serialization.StreamingContext)
                                        context.MemberwiseClone());
                            }
                            InitSiWrite();
                            return;
                        }
                    }
                    // Delegates are excluded from this branch and fall through to reflection even
                    // if they implement ISerializable.
                    if (!(this.obj instanceof MulticastDelegate) && (this.obj instanceof system.Runtime.Serialization.ISerializable?(system.Runtime.Serialization.ISerializable) obj:null) != null)
                    {
                            // An ISerializable type that is not marked serializable throws
                            // SerializationException naming the type and its assembly.
                            if (!objectType.get_IsSerializable())
                            {
                                throw new system.Runtime.Serialization.SerializationException(string.Format(system.environment.GetResourceString("Serialization_NonSerType"), objectType.get_FullName(), objectType.get_Assembly().get_FullName()));
                            }
                            this.si = new system.Runtime.Serialization.SerializationInfo(objectType, converter);
                            ((system.Runtime.Serialization.ISerializable)this.obj).GetObjectData_ISerializable(this.si, (system.Runtime.Serialization.StreamingContext)context.MemberwiseClone());
                            InitSiWrite();
                            return;
                    }
                    // Neither a surrogate nor ISerializable applied, so public fields are read by
                    // reflection.
                    this.InitMemberInfo();
                }
	}
	
		public void DumpMemberInfo(){
			for (int i = 0; i < cache.memberInfos.length; i++) {
			}
		}
	
		/**
		 * Type-only variant: no object is given, so the result holds names and types but no member
		 * values.
		 */
		public static WriteObjectInfo Serialize(system.Type objectType, system.Runtime.Serialization.ISurrogateSelector selector, system.Runtime.Serialization.StreamingContext context, SerObjectInfoInit serObjectInfoInit, system.Runtime.Serialization.IFormatterConverter converter)
		{
			WriteObjectInfo myWrite=null;
			myWrite=GetObjectInfo(serObjectInfoInit);
			
			myWrite.InitSerialize(objectType, selector,(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone(),serObjectInfoInit,converter);
			return myWrite;
		}
		
		public void InitSerialize(system.Type objectType, system.Runtime.Serialization.ISurrogateSelector selector, system.Runtime.Serialization.StreamingContext context, SerObjectInfoInit serObjectInfoInit, system.Runtime.Serialization.IFormatterConverter converter)
		{
			system.Runtime.Serialization.ISurrogateSelector temp_selector=null;
			this.objectType=objectType;
			this.context=(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone();
			this.serObjectInfoInit=serObjectInfoInit;
			
		        // For this variant isArray stays false even for array types; only the name and
		        // assembly cache is built.
		        if (objectType.get_IsArray())
		        {
		            this.InitNoMembers();
		        }
		        else
		        {
		            // Check for surrogate
		            if (selector != null)
		            {
		            	temp_selector=null;
		            	ByrefPtr temp_ref = new ByrefPtr(temp_selector);
		            	serializationSurrogate = selector.GetSurrogate_ISurrogateSelector(objectType, (system.Runtime.Serialization.StreamingContext) context.MemberwiseClone(), temp_selector, temp_ref);
		            	temp_selector = (system.Runtime.Serialization.ISurrogateSelector)temp_ref.obj;
		            }

		            if (this.serializationSurrogate != null)
		            {
		                this.isSi = true;
		            }
		            else if (!(Objectpeer.Equals(objectType,Converter.typeofObject)) 
		                     && Converter.typeofISerializable.IsAssignableFrom(objectType)) 
		                    {
		                this.isSi = true; // We do have a ISerializable object
		                    }
			            if (this.isSi)
			            {
			                // The SerializationInfo stays empty and only supplies the type name
			                // and assembly; isNamed stays false, so a later GetMemberInfo call
			                // throws for this instance.
			                this.si = new system.Runtime.Serialization.SerializationInfo(objectType, converter);
			                this.cache = new SerObjectInfoCache();
			                this.cache.fullTypeName = this.si.get_FullTypeName();
			                this.cache.assemblyString = this.si.get_AssemblyName();
			               
			            }
			            else
			            {
			                // obj is null here, whether the instance is new or was reset by
			                // InternalInit, so InitMemberInfo records names and types but no
			                // values.
			                this.InitMemberInfo();
			            }
		        }
	}

	/**
	 * Copies the SerializationInfo entries, in enumeration order, into arrays sized by
	 * MemberCount; e.g. entries ("a", 1) and ("b", "x") give names [a, b] and data [1, "x"], with
	 * each type taken from the entry's ObjectType.
	 */
	public void InitSiWrite() {
		SerializationInfoEnumerator enumerator = null;
		int i;
		int count;

		this.isSi = true;

		enumerator = this.si.GetEnumerator();
		count = this.si.get_MemberCount();

		// A fresh cache per instance, never put in seenBeforeTable, because two objects of one
		// type can add different entries.
		cache = new SerObjectInfoCache();
		cache.memberNames = new String[count];
		cache.memberTypes = new Class[count];
		this.memberData = new Object[count];

		cache.fullTypeName = this.si.get_FullTypeName();
		cache.assemblyString = this.si.get_AssemblyName();

		// The enumerator is fetched again here, and this second one is the one the loop walks.
		enumerator = this.si.GetEnumerator();
		i = 0;

		
		while (enumerator.MoveNext()) {
	            this.cache.memberNames[i] = enumerator.get_Name();
	            cache.memberTypes[i] = enumerator.get_ObjectType().get_Class();
	            memberData[i] = enumerator.get_Value();
	            i++;
		}

		// Values came with names but only the entries' own types, not declared member types, hence
		// named but untyped.
		this.isNamed = true;
		this.isTyped = false;
	}

	/**
	 * Reuses the per-type cache when present; otherwise records only the type name and assembly
	 * and shares it through seenBeforeTable, leaving member arrays null.
	 */
	public void InitNoMembers() {
	    cache = (SerObjectInfoCache) this.serObjectInfoInit.seenBeforeTable.get_Item(this.objectType);
	    if (cache != null)
	        return;
	    cache = new SerObjectInfoCache();
	    cache.fullTypeName = this.objectType.get_FullName();
	    cache.assemblyString = this.objectType.get_Assembly().get_FullName();
	    this.serObjectInfoInit.seenBeforeTable.Add(this.objectType, cache);
	}

	 /**
	  * Gathers public, non-static fields of the type, not named "lock", in getFields order, then
	  * reads their values from obj when both obj and a cache exist.
	  */
	 public void InitMemberInfo()
	 {
		 int len=0;
	        if (this.objectType != null)
	        {
	            this.cache = (SerObjectInfoCache)this.serObjectInfoInit.seenBeforeTable.get_Item(this.objectType);
	        }
        
	        // String is excluded, so for strings with no cache in the table cache stays null and
	        // memberData is not built.
	        if ((this.objectType != null) && (this.cache == null) 
	        		&& !(Objectpeer.Equals(objectType,system.Type.GetType("System.String,mscorlib", null))) )
	        {
	            this.cache = new SerObjectInfoCache();
	            cache.memberInfos = this.objectType.get_Class().getFields();
	            // keep only public instance fields other than "lock"
	           int m[] = new int[(cache.memberInfos).length];
	            for(int i=0;i<cache.memberInfos.length;i++)
	            {
	            	if(!(cache.memberInfos[i]).getName().equals("lock") && 
	            			!Modifier.isStatic((cache.memberInfos[i]).getModifiers()) && Modifier.isPublic((cache.memberInfos[i]).getModifiers()))
	            		{
	            			m[i]=1;
	            			len++;
	            		}
	            }
	            Field[] temp = new Field[len];
	            int j=0;	 
	            for(int i=0;i<cache.memberInfos.length;i++)
	            {
	            	if(m[i]==1)
	            temp[j++]=(cache.memberInfos[i]);
	            }
	            	cache.memberInfos=new Field[len];
	            	cache.memberInfos=temp;
	            	cache.memberNames = new String[cache.memberInfos.length];
	            	cache.memberTypes = new Class[cache.memberInfos.length];
	            	for (int i = 0; i < cache.memberInfos.length; i++) {
	            	cache.memberNames[i] =  cache.memberInfos[i].getName();
	            	cache.memberTypes[i] = cache.memberInfos[i].getType();			
	            	}
	            	cache.fullTypeName = objectType.get_FullName();
	            	cache.assemblyString = objectType.get_Assembly().get_FullName();	            
	            	// Cached per type, so the filtering and name extraction run once per type for
	            	// this SerObjectInfoInit.
	            	serObjectInfoInit.seenBeforeTable.Add(objectType, cache);
	            	
	      }
	        if ((this.obj != null) && (this.cache != null))
	        {
	        	memberData = new Object[cache.memberInfos.length];
	        	
	        	// An exception from Field.get ends the loop; that entry and those after it stay
	        	// null.
	        	try{
	        	int i = 0;
	        	for (; i < cache.memberInfos.length; i++)
	        	{
		           memberData[i] = cache.memberInfos[i].get(obj);
	        	}

	        	}
	        	catch(Exception ex){}
	            }
	        
	        // Set even when cache is null, as happens for String.
	        isTyped = true;
	        isNamed = true;
	           
	}

	/**
	 * Needs cache to be set, so one of the Init paths must have built or found it.
	 */
	public String GetTypeFullName(){
		return cache.fullTypeName;
		
	}
	
	public String GetAssemblyString(){
		return cache.assemblyString;
	}

	/**
	 * Fields report their field type, properties their property type, and any other member falls
	 * back to its declaring type.
	 */
	public system.Type GetMemberType(MemberInfo objMember) {

		system.Type Type = null;
		// Get the member type
		if ((objMember instanceof FieldInfo ? (FieldInfo) objMember : null) != null) {
				Type=((FieldInfo)objMember).get_FieldType();
		}
		else if ((objMember instanceof PropertyInfo ? (PropertyInfo) objMember	: null) != null) {				
				Type =((PropertyInfo)objMember).get_PropertyType();
		}
		else 
		{			
				Type = objMember.get_DeclaringType();
		}
		
	
		return Type;
	}

	/**
	 * Results are returned only through the ByrefPtr objects; the array parameters are overwritten
	 * locally, so values passed in them are ignored.
	 */
	public void GetMemberInfo(String[] outMemberNames, ByrefPtr refMemberNames, Class[] outMemberTypes, ByrefPtr refMemberTypes, Object[] outMemberData, ByrefPtr refMemberData)
	{
		outMemberNames=(String [])refMemberNames.obj;
		outMemberTypes=(Class[])refMemberTypes.obj;
		outMemberData=(Object[]) refMemberData.obj;
		
		outMemberNames=cache.memberNames;
		outMemberTypes=cache.memberTypes;
		outMemberData=memberData;
		
			// Checked before any ByrefPtr is written, so on this exception the references keep
			// their old contents.
			if (this.isSi && !this.isNamed)
	        {
	            throw new system.Runtime.Serialization.SerializationException(system.environment.GetResourceString("Serialization_ISerializableMemberInfo"));
	        }
			refMemberNames.obj=outMemberNames;
			refMemberTypes.obj=outMemberTypes;
			refMemberData.obj=outMemberData;
	}


	/**
	 * The id counter grows only when a new instance is created; e.g. with objectInfoIdCount 0 the
	 * new instance gets id 0 and the counter becomes 1, while pooled instances keep their old ids.
	 */
	public static WriteObjectInfo GetObjectInfo(SerObjectInfoInit serObjectInfoInit) {

		WriteObjectInfo objInfo = null;
		int objectInfoIdCount;
		if (!serObjectInfoInit.oiPool.IsEmpty()) {
			objInfo = (WriteObjectInfo) serObjectInfoInit.oiPool.Pop();
			objInfo.InternalInit();
		} else {
			objInfo = new WriteObjectInfo();
			objectInfoIdCount = serObjectInfoInit.objectInfoIdCount;
			serObjectInfoInit.objectInfoIdCount++;
			objInfo.objectInfoId = objectInfoIdCount;

		}

		return objInfo;
	}
	

	/**
	 * Nothing is reset on return; InternalInit runs when GetObjectInfo hands the instance out
	 * again.
	 */
	public static void PutObjectInfo(SerObjectInfoInit serObjectInfoInit, WriteObjectInfo objectInfo) {
		serObjectInfoInit.oiPool.Push(objectInfo);
	}
}
