package system.Runtime.Serialization;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Delegate;
import system.Int64;
import system.NullReferenceException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Messaging.SerializationMonkey;
import system.Runtime.Remoting.RemotingServices;
import system.Type;
import system.ValueType;
import system.array;
import system.environment;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * Keeps a table of ObjectHolder entries keyed by object ID and the fixups still pending between
 * them. It fills in references once the referenced objects are registered, then queues
 * OnDeserialization callbacks to run after all fixups are done.
 */
public class ObjectManager extends Objectpeer
{
    public static int DefaultInitialSize;
    public static int MaxArraySize;
    public static int ArrayMask;
    public static int MaxReferenceDepth;

    public static Class[] SIConstructorTypes = new Class[2];
    public ObjectHolder[] m_objects;
    public ObjectHolderList m_specialFixupObjects;
    public long m_fixupCount;
    public StreamingContext m_context = new StreamingContext();
    public ISurrogateSelector m_selector;
    public DeserializationEventHandler m_onDeserializationHandler;

    /**
     * The context is cloned here and cloned again in the delegated constructor, so the manager
     * never shares the caller's instance.
     */
    public ObjectManager(ISurrogateSelector selector, StreamingContext context)
    		{
        this(selector,
            (StreamingContext)context.MemberwiseClone(),
            true);
    }

    public ObjectManager(ISurrogateSelector selector, StreamingContext context, boolean checkSecurity) {
        m_fixupCount = 0;
        // Starts with 16 buckets; AddObjectHolder grows this up to a fixed ceiling of 4096.
        m_objects = new ObjectHolder[16];
        m_specialFixupObjects = null;
        this.m_selector = selector;
        m_context = (StreamingContext)context.MemberwiseClone();
    }

    // Determines whether it is safe to call the GetType method on an object
    public boolean CanCallGetType(Object obj)
    		{
    	// Transparent proxies report false so callers substitute MarshalByRefObject instead of
    	// asking the proxy for its type.
    	if( RemotingServices.IsTransparentProxy(obj))
    		return false;
    	else
    		return true;
    }

    /**
     * The list is created lazily on first use, so callers can add to it without a null check.
     */
    public ObjectHolderList get_SpecialFixupObjects()
    		{
        if (m_specialFixupObjects != null)
        {
            return m_specialFixupObjects;
        }
        m_specialFixupObjects = new ObjectHolderList();
        return m_specialFixupObjects;
    }

    //FindObjectHolder returns the ObjectHolder associated with the ID or null if there is none.
    public ObjectHolder FindObjectHolder(long objectID) {
        int index = 0;
        ObjectHolder holder = null; 
        index = (int)(objectID & 0xfff);
        if (index >= m_objects.length)
        {
            return null;
        }
        holder = m_objects[index];
        while (holder != null)
        {
            if (holder.m_id == objectID)
            {
                return holder;
            }
            holder = holder.m_next;
        }
        // The loop only exits when holder is null, so a miss always returns null.
        return holder;
    }

    /**
     * Callers use this to create a placeholder for an ID that is referenced before its object is
     * read; RegisterObject later fills the placeholder in.
     */
    public ObjectHolder FindOrCreateObjectHolder(long objectID) {
        ObjectHolder holder = null;
        holder = FindObjectHolder(objectID);
        if (holder != null)
        {
            return holder;
        }

        holder = new ObjectHolder(objectID);
        AddObjectHolder(holder);
        return holder;
    }

    public void AddObjectHolder(ObjectHolder holder) {
        // From the given ObjectHolder, add it to the list
        int newSize = 0;
        int index = 0;
        ObjectHolder[] temp = null;
        ObjectHolder tempHolder = null;
        // Growth happens only while the table is below 4096. Every stored holder sits at id &
        // 0xfff, which is below the old length, so copying by position keeps every chain valid
        // without rehashing.
        if (holder.m_id >= m_objects.length && m_objects.length != 4096)
        {
            newSize = 4096;
            // Small IDs double the table until it exceeds the ID, for example 16 to 32, 64 and
            // then 128 for ID 100. IDs of 2048 or more jump straight to 4096.
            if (holder.m_id < 2048)
            {
            	newSize = m_objects.length * 2;
                while (newSize <= holder.m_id && newSize < 4096) {
                	newSize *= 2;
                }
                if (newSize > 4096)
                {
                    newSize = 4096;
                }
            }
            temp = new ObjectHolder[newSize];
            array.Copy(new array(m_objects), new array(temp), m_objects.length);
            m_objects = temp;
        }
        // The new holder is pushed at the head of its chain, so it is found before any older
        // holder in the same bucket.
        index = (int)(holder.m_id & 0xfff);
        tempHolder = m_objects[index];
        holder.m_next = tempHolder;
        m_objects[index] = holder;
    }

    // GetCompletionInfo returns the object that is needed for the completion of the current fixup.  This is
    //    useful either for value types (where the object cannot be changed) or for populating arrays where
    //    the type cannot be changed
    public boolean GetCompletionInfo(FixupHolder fixup, 
    									ObjectHolder holder, 
    									ByrefPtr _refObj1, 
    									Object member, 
    									ByrefPtr _refObj2, 
    									boolean bThrowIfMissing)
    {
    	// Results reach the caller only through _refObj1 (the holder) and _refObj2 (the fixup
    	// info); assigning holder and member changes only the local copies.
    	member = fixup.m_fixupInfo;
        holder = FindObjectHolder(fixup.m_id);
        // If we have something that cannot be handled in the multiple pass - such as a value type needing it's parent changed - 
        //    then we need to add it to the special fixup list
        if (holder != null &&
            !holder.get_CompletelyFixed() &&
            holder.get_ObjectValue() != null &&
            holder.get_ObjectValue() instanceof ValueType)
        {
            this.get_SpecialFixupObjects().Add(holder);
            _refObj1.obj = holder;
            _refObj2.obj = member;
            return false;
        }
        // otherwise if we have a good object, return it's completion info so that we can make the change
        if (holder != null && !holder.get_IsIncompleteObjectReference()
            && holder.get_ObjectValue() != null)
        {
            _refObj1.obj = holder;
            _refObj2.obj = member;
            return true;
        }
        else if (bThrowIfMissing)
        {
            if (holder == null)
            {
                throw new SerializationException(string.Format(environment.GetResourceString("Serialization_NeverSeen"), new Int64(fixup.m_id)));
            }
            if (holder.get_IsIncompleteObjectReference()) {
                throw new SerializationException(string.Format(environment.GetResourceString("Serialization_IORIncomplete"), new Int64(fixup.m_id)));
            }
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ObjectNotSupplied"), new Int64(fixup.m_id)));
        }
        else
        {
        	_refObj1.obj = holder;
            _refObj2.obj = member;
            return false;
        }
    }

    // Fixup Special Objects fixes up objects that require special actions.  I.e. ones that have a surrogate
    //    or are ISerializable
    public void FixupSpecialObject(ObjectHolder holder)
    {
        // The surrogate receives a null selector.
        ISurrogateSelector uselessSelector = null;
        ISerializationSurrogate surrogate = null;
        if (holder.get_HasSurrogate())
        {
            surrogate = holder.get_Surrogate();
            surrogate.SetObjectData_ISerializationSurrogate(holder.get_ObjectValue(),
                holder.get_SerializationInfo(), m_context, uselessSelector);
        }
        else
        {
            CompleteISerializableObject(holder, holder.get_SerializationInfo(), m_context);
        }
        // The SerializationInfo is cleared after use so this holder is not rebuilt a second time.
        // Only then are its dependents released.
        holder.set_SerializationInfo(null);
        holder.set_RequiresSerInfoFixup(false);
        DoNewlyRegisteredObjectFixups(holder);
    }

    // ResolveObjectReference takes an object found to contain an object reference and attempts
    //    to have it resolved. If it is resolved, fixups are performed.
    public boolean ResolveObjectReference(ObjectHolder holder) {
        Object tempObject = null;
        int depthCount = 0;
        try
        {
        	// GetRealObject is called repeatedly until it returns the object it was given or an
        	// object that is not an IObjectReference. A null
        	// result restores the previous value and returns false so the holder can be retried on
        	// a later pass.
        	do {
        		tempObject = holder.get_ObjectValue();
	            holder.SetObjectValue(((IObjectReference)holder.get_ObjectValue()).GetRealObject_IObjectReference(m_context), this);
	            if (holder.get_ObjectValue() == null)
	            {
	                holder.SetObjectValue(tempObject, this);
	                return false;
	            }
	            // The counter is checked after each call, so a chain that has not settled by the
	            // 101st call throws.
	            if (depthCount++ == 100)
	            {
	                throw new SerializationException(environment.GetResourceString("Serialization_TooManyReferences"));
	            }
	        } while (holder.get_ObjectValue() instanceof IObjectReference && !Objectpeer.Equals(tempObject, holder.get_ObjectValue()));
        }
        catch ( NullReferenceException ex)
        {
            return false;
        }
        // The incomplete flag must be cleared before the dependents are released, because
        // DoNewlyRegisteredObjectFixups does nothing for incomplete references.
        holder.set_IsIncompleteObjectReference(false);
        DoNewlyRegisteredObjectFixups(holder);
        return true;
    }

    // DoValueTypeFixup walks up the chain of value type containers of the holder and then sets
    //    memberToFix to the given value, storing the result back into a containing array if there is one.
    public boolean DoValueTypeFixup(Field memberToFix, ObjectHolder holder, Object value) {
        Field[] fieldsTemp = null;
        Field[] fields = null;
        Field[] temp = null;
        int currentFieldIndex = 0;
        int[] arrayIndex = null; 
        ValueTypeFixupInfo currFixup = null;
        Object fixupObj = null;

        // Holds the parent fields met while walking up the chain of containers. It starts at 4 and
        // doubles when full.
        fieldsTemp = new Field[4];
        
        fixupObj = holder.get_ObjectValue();
        // Each step moves to the containing holder. A parent field means a further value-type
        // level; a parent index means the container is an array, which ends the walk.
        while( holder.get_RequiresValueTypeFixup())
        {
            if (currentFieldIndex >= fieldsTemp.length)
            {
                temp = new Field[fieldsTemp.length*2];
                array.Copy(new array(fieldsTemp), new array(temp), fieldsTemp.length);
                fieldsTemp = temp;
            }

            currFixup = holder.get_ValueFixup();

            //Decide what type of fixup to perform.
            fixupObj = holder.get_ObjectValue();
            if (currFixup.get_ParentField() != null)
            {
            	
            	fieldsTemp[currentFieldIndex] = currFixup.get_ParentField();
            	holder = FindObjectHolder(currFixup.get_ContainerID());
            	// Returns false when a container on the chain has no value yet; CompleteObject
            	// turns that into a SerializationException.
            	if( holder.get_ObjectValue()==null)
            		return false;
            	currentFieldIndex++;
            }
            else
            {
                holder = FindObjectHolder(currFixup.get_ContainerID());
                arrayIndex = currFixup.get_ParentIndex();
                if (holder.get_ObjectValue() != null)
                {
                }
                break;  // exit right away.  Array is not a valuetype.
            }
        }

        // holders's m_ObjectValue doesn't get updated in the case of arrays of value types. so we need to 
        // explicitly update it. 
        array elementArray = holder.get_ObjectValue() instanceof array ? (array)holder.get_ObjectValue() : null;
        if( elementArray == null && holder.get_ObjectValue()!=null )
        	fixupObj = holder.get_ObjectValue();

        // This means we actually had ValueType data along the chain of containers.
        if (currentFieldIndex != 0)
        {
            fields = new Field[currentFieldIndex];
            // Reverses the collected fields so fields[0] is the outermost container and the last
            // entry is the innermost.
            for (int i = 0; i < currentFieldIndex; i++)
            {
                fields[i] = fieldsTemp[currentFieldIndex-1-i];
            }
            try {
        		Object target = fixupObj;
        		for (int i = 0; i < fields.length; i++)
        		{
        			target = fields[i].get(target);
        		}
        		memberToFix.set(target, value);
        	}catch( IllegalAccessException e) {
            }
        }
        else {
        	try{
        		memberToFix.set(fixupObj, value);
        	}catch( IllegalAccessException e) {
        	}
        }
            
        // The patched value is written back into its array slot at arrayIndex so the array holds
        // the updated element.
        if (arrayIndex != null && holder.get_ObjectValue() != null ) {
        	((array)holder.get_ObjectValue()).SetValue(fixupObj, arrayIndex);
        }
            
        return true;
    }

    /**
     * Applies every pending fixup of holder whose target object is ready. When
     * bObjectFullyComplete is false, each applied fixup also updates the dependency counters on
     * both holders.
     */
    public void CompleteObject(ObjectHolder holder, boolean bObjectFullyComplete) {
        FixupHolderList fixups = null;
        FixupHolder currentFixup = null;
        SerializationInfo si = null;
        Object fixupInfo = null;
        Object holderValue = null;
        ObjectHolder tempObjectHolder = null;
        int fixupsPerformed = 0;
        Field f = null;
        Object[] objs = null;

        fixups = holder.m_missingElements;

        // A holder that still has no object cannot be patched; this throws.
        if (holder.get_ObjectValue() == null)
        {
            objs = new Object[1];
            objs[0] = new Int64(holder.m_id);
            throw new SerializationException(environment.GetResourceString("Serialization_MissingObject"));
        }

        // If there aren't any missing elements, then we don't have anything more to do.
        if (fixups == null) {
            return;
        }

        // Plain objects get their fields or array elements set directly. Surrogate and
        // ISerializable objects instead get the value written into their SerializationInfo under
        // the member name.
        if (!holder.get_HasSurrogate() && !holder.get_HasISerializable()) {
        	Object holderObj = null;
        	Object tempObj = null;
            for (int j = 0; j < fixups.m_count; j++)
            {
                currentFixup = fixups.m_values[j];
                if (currentFixup != null)
                {
                	ByrefPtr holderRef = new ByrefPtr(tempObjectHolder);
                    ByrefPtr infoRef = new ByrefPtr(fixupInfo);
                    boolean isCompletionInfo = GetCompletionInfo(currentFixup, tempObjectHolder, holderRef, fixupInfo, infoRef, bObjectFullyComplete);
                    tempObjectHolder = (ObjectHolder)holderRef.obj;
                    holderObj = holder.get_ObjectValue();
                    tempObj = tempObjectHolder.get_ObjectValue();
                    // If the ObjectHolder has an ISerializable, it's possible that elements of the 
                    // ISerializable data have not been written.  Thus, we will complete the ISerializable 
                    // data first 
                    if (tempObjectHolder.get_HasISerializable())
                    {
                        if (tempObjectHolder.get_DirectlyDependentObjects() > 0)
                        {
                            CompleteObject(tempObjectHolder, false);
                        }
                        CompleteISerializableObject(tempObjectHolder, tempObjectHolder.get_SerializationInfo(), m_context);
                        tempObj = tempObjectHolder.get_ObjectValue();
                    }

                    fixupInfo = infoRef.obj;

                    // If the GetCompletionInfo returns false, we wait until the end of the loop
                    //   to try a second pass at doing the fixup.
                    if (isCompletionInfo)
                    {
                        switch (currentFixup.m_fixupType)
                        {
                            case 1: //For array fixups, we just have to make the recording to the array
                                // But first a little sanity checking
                                if (holder.get_RequiresValueTypeFixup())
                                {
                                    throw new SerializationException(environment.GetResourceString("Serialization_ValueTypeFixup"));
                                }
                                int index = 0;
                                // The array index is the sum of the index components; with a
                                // single index {5}, element 5 is set.
                                for (int i=0;i<((int[])fixupInfo).length;i++)
                                {
                                    index += (((int[])fixupInfo)[i]);
                                }
                                // The real object behind an IObjectReference is what gets stored,
                                // and it is also what gets an OnDeserialization handler
                                // registered.
                                if (tempObj!=null && tempObj instanceof IObjectReference)
                                    tempObj = ((IObjectReference)tempObj).GetRealObject_IObjectReference(m_context);
                                //  Register an OnDeserialization Event Handler for this object.
                                IDeserializationCallback cb = (tempObj instanceof IDeserializationCallback) 
                                									? (IDeserializationCallback)tempObj : null;
                                if( cb!=null)
                                {
                                	DeserializationEventHandler d = null;
                                	Class[] objectParamTypes = new Class[1];
                                	objectParamTypes[0] = (classObject==null)?(classObject=loadClass("java.lang.Object")):classObject;
                                	d = new DeserializationEventHandler(cb,
                                			MethodInfo.GetMethodInfo(tempObj.getClass(), "OnDeserialization", objectParamTypes));
                                	AddOnDeserialization(d);
                                }
                                Array.set(holderObj, index, tempObj);
                                break;
                            case 2: //For member fixups, the field is set directly
                                IDeserializationCallback cback = null;
                                f = (Field)fixupInfo;
                                // This takes the value-type path only when the holder needs a
                                // value-type fixup and one has already been performed on it; a
                                // false result throws.
                                if (holder.get_RequiresValueTypeFixup() && holder.get_ValueTypeFixupPerformed())
                                {
                                    if (!DoValueTypeFixup(f, holder, tempObj))
                                    {
                                        throw new SerializationException(environment.GetResourceString("Serialization_PartialValueTypeFixup"));
                                    }
                                }
                                else
                                {
                                    try {
                                        if (tempObj!=null && tempObj instanceof IObjectReference)
                                        	tempObj = ((IObjectReference)tempObj).GetRealObject_IObjectReference(m_context);
                                        //  Register an OnDeserialization Event Handler for this object.
                                        cback = (tempObj instanceof IDeserializationCallback)
										? (IDeserializationCallback)tempObj : null;
										if( cback != null) {
										    DeserializationEventHandler d = null;
										    Class[] objectParamTypes = new Class[1];
										    objectParamTypes[0] = (classObject==null)?(classObject=loadClass("java.lang.Object")):classObject;
										    
										    d = new DeserializationEventHandler(
										               cback, 
										               MethodInfo.GetMethodInfo(tempObj.getClass(), 
										                                         "OnDeserialization", 
										                                         objectParamTypes
								                                      )
								                                );
										    AddOnDeserialization(d);
										}
                                    	f.set(holderObj, tempObj);
                                    }
                                    catch( Exception e){ throw new SerializationException(e.getMessage()); }
                                    // Recording that a value-type fixup was performed on the
                                    // required holder lets later fixups on it take the
                                    // DoValueTypeFixup path.
                                    if (tempObjectHolder.get_RequiresValueTypeFixup())
                                    {
                                        tempObjectHolder.set_ValueTypeFixupPerformed(true);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        fixupsPerformed++;
                        // The slot is nulled so later passes skip this fixup.
                        fixups.m_values[j] = null;
                        // With bObjectFullyComplete set, the per-holder dependency bookkeeping is
                        // skipped and only the global count is reduced.
                        if (!bObjectFullyComplete)
                        {
                            holder.DecrementFixupsRemaining(this);
                            tempObjectHolder.RemoveDependency(holder.m_id);
                        }
                    }
                }
            }
        }
        else {
            // It could be an ISerializable or an Surrogate object getting fixed up. 
            si = holder.m_serInfo;
            if (si == null)
            {
                throw new SerializationException(environment.GetResourceString("Serialization_InvalidFixupDiscovered"));
            }

            if (fixups != null)
            {
                for (int i = 0; i < fixups.m_count; i++)
                {
                    if (fixups.m_values[i] != null)
                    {
                    	ByrefPtr holderRef = new ByrefPtr(tempObjectHolder);
                        ByrefPtr infoRef = new ByrefPtr(fixupInfo);
                        boolean isCompletionInfo = GetCompletionInfo(fixups.m_values[i], tempObjectHolder, holderRef, fixupInfo, infoRef, bObjectFullyComplete);
                        tempObjectHolder = (ObjectHolder)holderRef.obj;
                        fixupInfo = infoRef.obj;
                        // If the GetCompletionInfo returns false, we wait until the end of the loop
                        //   to try a second pass at doing the fixup.
                        if (isCompletionInfo)
                        {
                            holderValue = tempObjectHolder.get_ObjectValue();
                            if (tempObjectHolder.get_HasISerializable()) {
                                if (tempObjectHolder.get_DirectlyDependentObjects() > 0)
                                {
                                    CompleteObject(tempObjectHolder, false);
                                }
                                CompleteISerializableObject(tempObjectHolder, tempObjectHolder.get_SerializationInfo(), m_context);
                                holderValue = tempObjectHolder.get_ObjectValue();
                            }
                            if (holderValue!=null && holderValue instanceof IObjectReference)
                                holderValue = ((IObjectReference)holderValue).GetRealObject_IObjectReference(m_context);
                            IDeserializationCallback callback = (holderValue instanceof IDeserializationCallback) 
                            									? (IDeserializationCallback)holderValue : null;
                            
							if( callback != null) {
								DeserializationEventHandler d = null;
								Class[] objectParamTypes = new Class[1];
								objectParamTypes[0] = (classObject == null)?(classObject=loadClass("java.lang.Object")):classObject;
								d = new DeserializationEventHandler(
								                                    callback, 
								                                    MethodInfo.GetMethodInfo(
								                                                holderValue.getClass(), 
								                                                "OnDeserialization", 
								                                                objectParamTypes
							                                                )
								                                );
								AddOnDeserialization(d);
							}
                            // For a transparent proxy, the recorded type is MarshalByRefObject
                            // because GetType must not be called on it.
                            if (CanCallGetType(holderValue))
                                si.UpdateValue((String)fixupInfo, holderValue, Objectpeer.GetType(holderValue));
                            else
                                si.UpdateValue((String)fixupInfo, holderValue, Type.GetType("System.MarshalByRefObject,mscorlib", null));
                            fixupsPerformed++;
                            fixups.m_values[i] = null;
                            if (!bObjectFullyComplete)
                            {
                                holder.DecrementFixupsRemaining(this);
                                tempObjectHolder.RemoveDependency(holder.m_id);
                            }
                        }
                    }
                }
            }
        }
        // Every applied fixup is subtracted from the global count that DoFixups checks for zero.
        m_fixupCount -= fixupsPerformed;
        // The list is dropped only when every entry was applied in this single call.
        if (fixups.m_count == fixupsPerformed) {
            holder.m_missingElements = null;
        }
    }

    // DoNewlyRegisteredObjectFixups simplifies the process of decrementing the fixup count of all dependent objects.
    //    If we run across any that reach zero, and have the object then we can attempt to do the fixups.
    public void DoNewlyRegisteredObjectFixups(ObjectHolder holder){
        ObjectHolder temp = null;
        LongList dependencies = null;
        if (holder.get_IsIncompleteObjectReference())
        {
            return;
        }

        dependencies = holder.get_DependentObjects();
        if (dependencies == null)
        {
            return;
        }
        dependencies.StartEnumeration();
        while (dependencies.MoveNext())
        {
            temp = FindObjectHolder(dependencies.get_Current());

            // Each dependent loses one outstanding requirement. Once it reaches zero, it is
            // completed now if its object exists, or marked so it is completed when the object
            // arrives.
            temp.DecrementFixupsRemaining(this);
            // If an entry's fixup count goes to zero, it means that the fixups are complete and we
            // can perform them.
            if (temp.get_DirectlyDependentObjects() == 0)
            {
                if (temp.get_ObjectValue() != null)
                {
                    CompleteObject(temp, true);
                }
                else
                {
                    temp.MarkForCompletionWhenAvailable();
                }
            }
        }
    }

    // Returns the object registered with the objectID
    public Object GetObject(long objectID) {
        ObjectHolder holder = null;
        // IDs must be positive; zero and negative IDs throw.
        if (objectID <= 0)
        {
        	throw new ArgumentOutOfRangeException(
                "objectID", environment.GetResourceString("ArgumentOutOfRange_ObjectID"));
        }

        holder = this.FindObjectHolder(objectID);
        // An unknown ID or an unresolved IObjectReference both return null instead of throwing.
        if (holder == null || holder.get_IsIncompleteObjectReference())
        {
            return null;
        }
        else
        {
            return holder.get_ObjectValue();
        }
    }

    // Registers an object to the objectID.  The object becomes associated with the object ID for later
    //   fixups and can be retrieved using GetObject.
    public void RegisterObject(Object obj, long objectID)
    {
        this.RegisterObject(obj, objectID, null,0,null);
    }

    public void RegisterObject(Object obj, long objectID, SerializationInfo info)
    {
        this.RegisterObject(obj, objectID, info,0,null);
    }

    public void RegisterObject(Object obj, long objectID, SerializationInfo info, long idOfContainingObj, Field member)
    {
        this.RegisterObject(obj, objectID, info, idOfContainingObj, member, null);
    }
    /**
     * Performs no ID check and no lookup. A new holder is always added at the head of its bucket
     * chain, so FindObjectHolder returns it first.
     */
    public void RegisterString(String obj, long objectID, SerializationInfo info, long idOfContainingObj, Field member) {
        ObjectHolder temp = null;
        temp = new ObjectHolder(obj, objectID, info, null, idOfContainingObj, member, null);
        AddObjectHolder(temp);
    }
    public void RegisterString(String obj, long objectId, Field minfo) {
        RegisterString(obj,objectId,null,0,minfo);
    }

    // This records the object in the table.  If the info for the object is also known, it is also recorded.  At a point
    //   later, if there are any fixups recorded for this object, the object will be fixed.
    public void RegisterObject(Object obj, long objectID, SerializationInfo info, long idOfContainingObj, Field member, int[] arrayIndex)
    {
        ObjectHolder temp = null;
        ISerializationSurrogate surrogate = null;
        ISurrogateSelector useless = null;
        Type selectorType = null;
        DeserializationEventHandler d = null;
		int[] arrayTemp = null;
    	
        if (obj == null)
        {
            throw new ArgumentNullException("obj");
        }
        if (objectID <= 0)
        {
            throw new ArgumentOutOfRangeException(
                "objectID", environment.GetResourceString("ArgumentOutOfRange_ObjectID"));
        }

        if (member != null && !(member instanceof Field))
        {
            throw new SerializationException(environment.GetResourceString("Serialization_UnknownMemberInfo"));
        }

        // Get the surrogate to handle the serialization.
        if (m_selector!= null) {
            Object tmpobj = obj;
            if (obj instanceof Type) {
                selectorType = (Type)obj;
            }
            else if (CanCallGetType(tmpobj))
                selectorType = Objectpeer.GetType(tmpobj);
            else
                // fall back to MarshalByRefObject when GetType cannot be called
                selectorType = Type.GetType("System.MarshalByRefObject,mscorlib", null); 
            
            ByrefPtr uselessRef = new ByrefPtr(useless);
            surrogate = m_selector.GetSurrogate_ISurrogateSelector(selectorType, m_context, useless, uselessRef);
            useless = (ISurrogateSelector)uselessRef.obj;
        }
        temp = FindObjectHolder(objectID);

        // if it has not been read (just referenced), the entry will be created.  At a later
        //   point, when the obj is actually read, the second branch will be take.
        if (temp == null) {
        	arrayTemp = null;
        	// The index array is cloned so later changes by the caller do not move this holder's
        	// position.
        	if( arrayIndex!=null )
        			arrayTemp = (int[])array.Clone(arrayIndex);
            temp = new ObjectHolder(obj, objectID, info, surrogate,idOfContainingObj, member, arrayTemp);
            AddObjectHolder(temp);
            // Holders that need a delayed fixup go on the special list that DoFixups processes
            // first.
            if (temp.get_RequiresDelayedFixup())
            {
                this.get_SpecialFixupObjects().Add(temp);
            }
        }
        else
        {
            // There are two cases here, either there is an object or there is a reference.  If there
            //   is an object, we throw because we are registering an object twice.  If there is only
            //   a reference, we update the existing entry.
            if (temp.get_ObjectValue() != null)
            {
            	throw new SerializationException(environment.GetResourceString("Serialization_RegisterTwice"));
            }

            temp.UpdateData(obj, info, surrogate, idOfContainingObj, member, arrayIndex, this);
            if (temp.get_RequiresDelayedFixup())
            {
                this.get_SpecialFixupObjects().Add(temp);
            }
        }
    }

    // Creates a new object through the (SerializationInfo, StreamingContext) constructor of the holder's type
    //     and stores it in the holder.
    public void CompleteISerializableObject(ObjectHolder holder, SerializationInfo info, StreamingContext context) {
        Constructor cons = null;
        Type t = null;
        exception e = null;
        // The constructor runs once: a holder already completed keeps its object.
        if (!holder.get_RequiresSerInfoFixup())
            return;
        holder.set_RequiresSerInfoFixup(false);
        if (holder.get_ObjectValue() instanceof Type) {
            t = (Type)holder.get_ObjectValue();
        }
        else
            t = Objectpeer.GetType(holder.get_ObjectValue());

        Object obj = null;
        Object[] objs = new Object[2];
        objs[0] = info;
        // The constructor receives a copy of the context, not the caller's instance.
        objs[1] = (StreamingContext)context.MemberwiseClone();
        try
        {
            cons = ObjectManager.GetConstructor(t);
    }
    catch ( exception ex) {
            e = ex;
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ConstructorNotFound"), t));
        }
        try {
        	holder.m_object = cons.newInstance(objs);
        }catch( Exception e1) {
        	holder.m_object = null;
        }
        obj = holder.m_object;
        
        // A failed construction leaves the object null, which throws here. An object that is not
        // ISerializable throws as well.
        if (obj == null)
        {
            throw new ArgumentNullException("obj");
        }

        ISerializable ser = (obj instanceof ISerializable)?(ISerializable)obj:null;
        if (ser == null)
        {
            throw new ArgumentException(environment.GetResourceString("Serialization_NotISer"));
        }
        // A SerializationMonkey gets the data applied to its wrapped root object.
        if( obj instanceof SerializationMonkey) {
        	((SerializationMonkey)obj)._obj.RootSetObjectData_ISerializationRootObject(info, context);
        	return;
        }
    }
    /**
     * These fields have no initializers, so the values assigned in the static block below are not
     * overwritten.
     */
    static Class classSerializationInfo;
    static Class classStreamingContext;
    static Class classObject;
    
    static {
        // The order SerializationInfo then StreamingContext must match the constructor signature
        // that GetConstructor searches for.
        SIConstructorTypes[0] = (classSerializationInfo==null)?(classSerializationInfo=loadClass("system.Runtime.Serialization.SerializationInfo")):classSerializationInfo;
        SIConstructorTypes[1] = (classStreamingContext==null)?(classStreamingContext=loadClass("system.Runtime.Serialization.StreamingContext")):classStreamingContext;
    }
    /**
     * Returns null instead of throwing when the type has no constructor with that signature;
     * a protected or private one is made accessible.
     */
    public static Constructor GetConstructor(Type t) {
        Constructor cons = null;
        try
        {
        	cons = t.get_Class().getDeclaredConstructor(SIConstructorTypes);
        	cons.setAccessible(true);
        }
        catch (Exception e1) {
            cons = null;
        }
        return  cons;

    }

    // DoFixups is used to finish up the fixups.  The special fixup objects are handled first,
    //    then the remaining objects with dependencies are completed.
 
    public void DoFixups() {
        ObjectHolder temp = null;
        int fixupCount = 0;
        ObjectHolderListEnumerator fixupObjectsEnum = null;
        fixupCount = -1;
        while (fixupCount != 0)
        {
            fixupCount = 0;
            for (int i = 0; i < this.get_SpecialFixupObjects().get_Count(); i++)
            {
                temp = this.get_SpecialFixupObjects().m_values[i];
                // An object on the special list that was never supplied throws.
                if (temp.get_ObjectValue() == null)
                {
                    throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ObjectNotSupplied"), new Int64(temp.m_id)));
                }
                // Only holders with no outstanding dependencies are handled; the others wait for a
                // later pass.
                if (temp.get_TotalDependentObjects() == 0)
                {
                    if (temp.get_RequiresSerInfoFixup())
                    {
                        this.FixupSpecialObject(temp);
                        fixupCount++;
                    }
                    else if (!temp.get_IsIncompleteObjectReference())
                        CompleteObject(temp, true);
                    if (temp.get_IsIncompleteObjectReference())
                    {
                        if (this.ResolveObjectReference(temp))
                        {
                            fixupCount++;
                        }
                    }
                }
            }
        }

        // It's possible that there were no fixes, since IObjectReferences can occur OUTSIDE the Fixup context.
        // If we don't have any fixes to perform, bail.
        if (m_fixupCount == 0)
        {
            return;
        }

        // Once we're done with the ISerializable and ValueTypes, we can go through and do the
        //    cleanup for the straight objects (without ISerializable).
        for (int i = 0; i < m_objects.length; i++)
        {
            // Look at each entry in the table for cleanup
            for (temp = m_objects[i]; temp != null; temp = temp.m_next)
            {
                if (temp.get_TotalDependentObjects() > 0)
                {
                    CompleteObject(temp, true);
                }
            }
            if (m_fixupCount == 0)
            {
                return;
            }
        }
        throw new SerializationException(environment.GetResourceString("Serialization_IncorrectNumberOfFixups"));
    }
    /**
     * Same two phases as DoFixups(). While scanning, resolved objects and OnDeserialization
     * handlers are also registered, and the value of topobj is returned once the count reaches
     * zero.
     */
    public Object DoFixups(long id) {
        ObjectHolder temp = null;
        int fixupCount = 0;
        ObjectHolderListEnumerator fixupObjectsEnum = null;
        Object topObject = null;
        ObjectHolder topobj = FindObjectHolder(id);
        fixupCount = -1;
        DeserializationEventHandler d = null;
        while (fixupCount != 0)
        {
            fixupCount = 0;
            for (int i = 0; i < this.get_SpecialFixupObjects().get_Count(); i++)
            {
                temp = this.get_SpecialFixupObjects().m_values[i];
                if (temp.get_ObjectValue() == null)
                {
                    throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ObjectNotSupplied"), new Int64(temp.m_id)));
                }
                if (temp.get_TotalDependentObjects() == 0)
                {
                    if (temp.get_RequiresSerInfoFixup())
                    {
                        this.FixupSpecialObject(temp);
                        fixupCount++;
                    }
                    else if (!temp.get_IsIncompleteObjectReference())
                        CompleteObject(temp, true);
                    if (temp.get_IsIncompleteObjectReference())
                    {
                        if (this.ResolveObjectReference(temp))
                        {
                            fixupCount++;
                        }
                    }
                }
            }
        }

        // It's possible that there were no fixes, since IObjectReferences can occur OUTSIDE the Fixup context.
        // If we don't have any fixes to perform, bail.
        if (m_fixupCount == 0)
        {
            return topobj.get_ObjectValue();
        }

        // Once we're done with the ISerializable and ValueTypes, we can go through and do the
        //    cleanup for the straight objects (without ISerializable).
        for (int i = 0; i < m_objects.length; i++)
        {
            // Look at each entry in the table for cleanup
            for (temp = m_objects[i]; temp != null; temp = temp.m_next)
            {
                boolean istop = false;
                if (temp.Equals(topobj))
                    istop = true;
                if (temp.get_HasISerializable() || temp.get_HasSurrogate())
                {
                    if (temp.get_DirectlyDependentObjects() > 0)
                    {
                        CompleteObject(temp, false);
                    }
                    if (temp.get_RequiresSerInfoFixup())
                        FixupSpecialObject(temp);
                }
                else if (temp.get_TotalDependentObjects() > 0)
                {
                    CompleteObject(temp, true);
                    if (temp.get_ObjectValue() instanceof IObjectReference)
                    {
                        Object previous = temp.get_ObjectValue();
                        temp.SetObjectValue(((IObjectReference)temp.get_ObjectValue()).GetRealObject_IObjectReference(m_context), this);
                        if (temp.get_ObjectValue() == null)
                        {
                            temp.SetObjectValue(previous, this);
                        }
                    }
                    IDeserializationCallback cb = (temp.get_ObjectValue() instanceof IDeserializationCallback) 
					? (IDeserializationCallback)temp.get_ObjectValue() : null;
					if( cb != null) {
					    Class[] objectParamTypes = new Class[1];
					    objectParamTypes[0] = (classObject==null)?(classObject=loadClass("java.lang.Object")):classObject; 
					    d = new DeserializationEventHandler(
					                                        cb, 
					                                        MethodInfo.GetMethodInfo(
		                                                                        temp.get_ObjectValue().getClass(), 
		                                                                        "OnDeserialization", 
		                                                                        objectParamTypes
						                                                                    )
					                                    );
					    AddOnDeserialization(d);
					}
					if (istop)
						topobj = temp;
                }
            }
            // Every bucket is walked, so surrogate and ISerializable holders in later ones are fixed up too.
            if (m_fixupCount == 0 && i == m_objects.length - 1)
            {
                topObject = topobj.get_ObjectValue();
                IDeserializationCallback callback = (topObject instanceof IDeserializationCallback) 
				? (IDeserializationCallback)topObject : null;
				if( callback != null) {
				    Class[] objectParamTypes = new Class[1];
				    objectParamTypes[0] = (classObject==null)?(classObject=loadClass("java.lang.Object")):classObject; 
				    d = new DeserializationEventHandler(
				                                        callback, 
				                                        MethodInfo.GetMethodInfo(
		                                                                topObject.getClass(), 
		                                                                "OnDeserialization", 
		                                                                objectParamTypes
					                                                                    )
				                                    );
				    AddOnDeserialization(d);
				}
                return topObject;
            }
        }
        throw new SerializationException(environment.GetResourceString("Serialization_IncorrectNumberOfFixups"));
    }
    // This adds a registered fixup to the current manager.  At deserialization completion, all
    //   fixups will be executed and objects will be patched.
    public void RegisterFixup(FixupHolder fixup, long objectToBeFixed, long objectRequired) {
        // Both holders may be created here as placeholders for objects that have not been read
        // yet.
        ObjectHolder ohToBeFixed = null;
        ObjectHolder ohRequired = null;

        // Create the ObjectHolder that will have a fixup applied to it.  This object may not yet exist.
        // This call creates the objectHolder in a tentative manner so that we can record it's dependence
        // it's also possible that this object ALREADY resides in the table.
        ohToBeFixed = FindOrCreateObjectHolder(objectToBeFixed);
        // Member fixups are not allowed on objects that require a SerializationInfo fixup.
        if (ohToBeFixed.get_RequiresSerInfoFixup() && fixup.m_fixupType == 2)
        {
            throw new SerializationException(environment.GetResourceString("Serialization_InvalidFixupType"));
        }
        else
        {
            ohToBeFixed.AddFixup(fixup, this);
        }

        // Find or create the ObjectHolder that represents the required object.  This creates a
        // tentative instance if it does not already exist.
        ohRequired = FindOrCreateObjectHolder(objectRequired);
        // Record that the object to be fixed depends on the required object.
        ohRequired.AddDependency(objectToBeFixed);
        // Every registration adds one to the count; CompleteObject subtracts each fixup it
        // applies, and DoFixups finishes when the count is zero.
        m_fixupCount++;
    }

    // RecordFixup records that there is a reference from objectToBeFixed to objectRequired and that the field should
    //   be modified when objectRequired is available.
    public void RecordFixup(long objectToBeFixed, Field member, long objectRequired) {

        String paramName = null;
        FixupHolder fixup = null;
        // Both IDs must be positive. When both are invalid, objectToBeFixed is the one reported.
        if (objectToBeFixed <= 0 || objectRequired <= 0)
        {
            if (objectToBeFixed > 0)
            {
                paramName = "objectRequired";
            }
            else
            {
                paramName = "objectToBeFixed";
            }
            throw new ArgumentOutOfRangeException(paramName, environment.GetResourceString("Serialization_IdTooSmall"));
        }

        if (member == null)
        {
            throw new ArgumentNullException("member");
        }

        // Type 2 marks a member fixup that carries the Field to set.
        fixup = new FixupHolder(objectRequired, member, 2);
        this.RegisterFixup(fixup, objectToBeFixed, objectRequired);
    }

    // RecordDelayedFixups stores that type of field holder, the ability to change that field is delayed
    // till the point at which the object located in the field is completely loaded.
    public void RecordDelayedFixup(long objectToBeFixed, String memberName, long objectRequired) {

        String paramName = null;
        FixupHolder fixup = null;
        if (objectToBeFixed <= 0 || objectRequired <= 0)
        {
            if (objectToBeFixed > 0)
            {
                paramName = "objectRequired";
            }
            else
            {
                paramName = "objectToBeFixed";
            }
            throw new ArgumentOutOfRangeException(paramName, environment.GetResourceString("Serialization_IdTooSmall"));
        }
        if (memberName == null)
        {
            throw new ArgumentNullException("memberName");
        }

        // Type 4 carries the member name, not a Field, and is resolved through the
        // SerializationInfo.
        fixup = new FixupHolder(objectRequired, memberName, 4);
        this.RegisterFixup(fixup, objectToBeFixed, objectRequired);
    }
    // RecordArrayElementFixup records that there is a reference from objectToBeFixed to objectRequired and that the element should
    //   be modified when objectRequired is available.
    public void RecordArrayElementFixup(long arrayToBeFixed, int index, long objectRequired) {
        int[] indexArray = null;
        // A single index is wrapped as a one-element index array.
        indexArray = new int[1];
        indexArray[0] = index;
        this.RecordArrayElementFixup(arrayToBeFixed, indexArray, objectRequired);
    }

    // We overload on a multi-ranked array fixup as well.
    public void RecordArrayElementFixup(long arrayToBeFixed, int[] indices, long objectRequired) {

    	String paramName = null;
        FixupHolder fixup = null;
        if (arrayToBeFixed <= 0 || objectRequired <= 0)
        {
            if (arrayToBeFixed > 0)
            {
                paramName = "objectRequired";
            }
            else
            {
                paramName = "objectToBeFixed";
            }
            throw new ArgumentOutOfRangeException(paramName, environment.GetResourceString("Serialization_IdTooSmall"));
        }



        if (indices == null)
        {
            throw new ArgumentNullException("indices");
        }
        // Type 1 marks an array-element fixup that carries the index array.
        fixup = new FixupHolder(objectRequired, indices, 1);
        this.RegisterFixup(fixup, arrayToBeFixed, objectRequired);
    }


    // Raise the deserialization callback events.
    public void RaiseDeserializationEvent() {
        // Does nothing when no handler was ever added. Otherwise the combined chain is invoked
        // once with a null argument.
        if (m_onDeserializationHandler == null)
        {
            return;
        }
        m_onDeserializationHandler.Invoke(null);
    }

    // This adds an item to the delegate chain.
    public void AddOnDeserialization(DeserializationEventHandler handler) {
        // Delegate.Combine appends the handler to the chain and also works when the chain is still
        // null.
        m_onDeserializationHandler = (DeserializationEventHandler)Delegate.Combine(m_onDeserializationHandler,handler);
    }

    // This removes an item from the delegate chain.
    public void RemoveOnDeserialization(DeserializationEventHandler handler) {
        m_onDeserializationHandler = (DeserializationEventHandler)Delegate.Remove(m_onDeserializationHandler, handler);
    }
    public static final String AN_iNET = "mscorlib";
    /**
     * Converts the checked ClassNotFoundException to an Error so this can be used inside static
     * initializers and field expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
