package system.Runtime.Serialization;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.StreamWriter;
import system.Int32;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MemberTypes;
import system.Reflection.RuntimeFieldInfo;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;
import system.RuntimeType;
import system.Security.securityException;
import system.Threading.Monitor;
import system.Type;
import system.TypedReference;
import system.array;
import system.environment;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * Static helpers only; the constructor always throws, so no instance is ever created.
 */
public class FormatterServices extends Objectpeer
{
    public FormatterServices() { throw (new NotSupportedException()); }

    // Prevent the following types from being deserialized if low serialization is specified
    public static Type[] advancedTypes = new Type[4];

    static {
        {
	        advancedTypes[0] = Type.GetType("System.Runtime.Remoting.ObjRef,mscorlib",null);
	        // a delegate is serialized as itself, not through a holder type
	        advancedTypes[1] = Type.GetType("System.Delegate,mscorlib",null);
	        advancedTypes[2] = Type.GetType("System.Runtime.Remoting.IEnvoyInfo,mscorlib",null);
	        advancedTypes[3] = Type.GetType("System.Runtime.Remoting.Lifetime.ISponsor,mscorlib",null);
	    }
    }

    // Cache of the serializable members per type and streaming context.
    public static hashtable m_MemberInfoTable = new hashtable(32);
    public static boolean m_checkedRegistry = false;
    public static boolean m_ignoreSerializationBit = false;
    public static boolean m_logNonSerializable = false;
    /**
     * Same assembly name as the one used in the Type.GetType strings of this class.
     */
    public static final String AN_iNET = "mscorlib";
    
    
    /**
     * Rejects restricted types only at TypeFilterLevel.Low; every other level returns without
     * checking. A type that is, derives from or implements any entry of advancedTypes throws
     * securityException.
     */
    public static void
    CheckTypeSecurity(Type t, TypeFilterLevel securityLevel)
    {
        if (securityLevel.value__ != TypeFilterLevel.Low.value__)
            return;
        
        for (int i=0; i < advancedTypes.length; i++) {
            if (advancedTypes[i].IsAssignableFrom(t)) {
                throw new securityException(string.Format(environment.GetResourceString("Serialization_TypeSecurity"),advancedTypes[i].get_FullName(),t.get_FullName()));
            }
        }
    }
    
    // The set of fields for each type is obtained by enumerating all the public and non-public
    //  instance fields on the type. All non-serializable fields will be ignored.  
    public static MemberInfo[] nativeGetSerializableMembers(Type type,boolean bFilterTransient) {
        MemberInfo[] members = null;
        MemberInfo[] trimmed = null;
        FieldInfo[] finfo = null;
        int excess = 0;
        
        finfo = type.GetFields(new BindingFlags(((system.Enum)BindingFlags.Public).value__| ((system.Enum)BindingFlags.NonPublic).value__ | ((system.Enum)BindingFlags.Instance).value__));
        
        boolean[] excludables = new boolean[excess];
        members = new MemberInfo[finfo.length];
        // Move the serializable fields to the front of the list, counting
        //  the non-serialized ones.  
        for (int i=0; i < finfo.length; i++) {
            // Serializable fields slide left over the skipped ones; i-excess never passes i, so a
            // write never overtakes a read. For fields [a, b(NotSerialized), c] this gives [a, c,
            // null] with excess 1.
            if (bFilterTransient && finfo[i].get_IsNotSerialized())
                excess++;
            else
                members[i-excess] = finfo[i];
        }

        // Trims the trailing nulls; for the example above the result is [a, c]. With nothing
        // skipped, the full array is returned as is.
        if (excess != 0) {
            trimmed = new MemberInfo[members.length - excess];
            for (int i=0; i < trimmed.length; i++)
                trimmed[i] = members[i]; 

            members = trimmed;
        } 
        return members;
    }

    // No registry is consulted; the passed references keep their values.
    public static void GetSerializationRegistryValues(boolean checkBit, ByrefPtr ignoreBitRef, boolean logNonSerializable, ByrefPtr logNonSerializableRef)  {
    }

    /**
     * Appends one line per type to a shared log file. FileShare.ReadWrite lets other writers
     * append at the same time. Any failure is caught and kept in ex, so logging never stops
     * serialization.
     */
    public static void WriteNonSerializableMember(Type nonSer)  {
        FileStream fs = null;
        StreamWriter sw = null;
        exception ex = null;
        Object[] objs = null;
        
        try {
            fs = new FileStream("C:\\Temp\\NonSerialized", FileMode.Append, FileAccess.Write, FileShare.ReadWrite);
            sw = new StreamWriter(fs);
            objs = new Object[4];
            objs[0] = "Unable to serialize ";
            objs[1] = nonSer.get_FullName();
            objs[2] = " from Module ";
            objs[3]= nonSer.get_Module();
            sw.WriteLine(string.Concat(objs));
            sw.Close();
        } catch (exception caught) {
            
            ex = caught;
        }
    }

    public static boolean CheckSerializable(Type type)  {
        if(!type.get_IsSerializable()) 
                return false;
        
        return true;
    }

    // The set of fields for each type is obtained by enumerating the fields
    //  of the type and of its base types.
    public static MemberInfo[] InternalGetSerializableMembers(Type type, boolean excludeNonSerializable)  {
        arrayList list = null;
        MemberInfo[] members = null;
        MemberInfo[] allMembers = null;
        FieldInfo[] finfos = null;
       Type rt = null;
       String name = "";
       FieldInfo fi = null;
            
        // This is an interface, return a zero length array of fields
        if (type.get_IsInterface())
            return new MemberInfo[0];

        if (!m_checkedRegistry) {
        
            // The two flags travel through ByrefPtr as 1 or 0 and are read back as booleans.
            ByrefPtr ignoreBit = new ByrefPtr((m_ignoreSerializationBit)?1:0);
            ByrefPtr logBit = new ByrefPtr((m_logNonSerializable)?1:0);
            GetSerializationRegistryValues(m_ignoreSerializationBit,ignoreBit,m_logNonSerializable,logBit);
            
            m_ignoreSerializationBit = (ignoreBit.value == 1);
            m_logNonSerializable = (logBit.value == 1);
        }

        // A type not marked serializable is logged when m_logNonSerializable is set, and throws
        // unless m_ignoreSerializationBit is set.
        if (!CheckSerializable(type)) {

            if (m_logNonSerializable)
                WriteNonSerializableMember(type);

            // Unless the serialization bit is ignored, a type not marked serializable is an error.
            if (!m_ignoreSerializationBit) 
                throw new SerializationException(string.Format(environment.GetResourceString("Serialization_NonSerType"),type.get_FullName(),type.get_Module().get_Assembly().get_FullName()));
        }

        members = nativeGetSerializableMembers(type,excludeNonSerializable);

        // Add the fields of each base type up to System.Object.
        rt = type.get_BaseType();
        // Without a base type other than System.Object, list stays null and only the type's own
        // members are returned.
        if (rt!=null && !Objectpeer.Equals(rt,Type.GetType("System.Object,mscorlib",null))) {
            list = new arrayList();
            while (rt!=null && !Objectpeer.Equals(rt,Type.GetType("System.Object,mscorlib",null))) {

                // Interfaces are skipped
                if (rt.get_IsInterface()) { 
                    continue;
                }
                // Each base type passes the same serializable check and logging rules as the type
                // itself.
                if (!CheckSerializable(rt)) {
                    
                    if (m_logNonSerializable)
                        WriteNonSerializableMember(rt);
                    
                    if (!m_ignoreSerializationBit) 
                        throw new SerializationException(string.Format(environment.GetResourceString("Serialization_NonSerType"),rt.get_FullName(), rt.get_Module().get_Assembly().get_FullName()));
                }
                // Only the non-public instance fields of base types are added.
                finfos = rt.GetFields(new BindingFlags(36L));
                name = rt.get_Name();
                for (int i=0; i < finfos.length; i++) {
                    fi = (finfos[i]);
                    // A field is left out only when excludeNonSerializable is true and the field
                    // is NotSerialized; otherwise every non-null field is added.
                    if (!(!excludeNonSerializable || !fi.get_IsNotSerialized())) {
                        // nothing to do
                    } else if (fi != null) { 
                        list.Add(fi);
                    } 
                } 
                rt = rt.get_BaseType();
            } 
        } 

        if (list != null &&
            list.get_Count() > 0) {
            // For 2 own members and 3 base fields, the result has 5 slots, with the base fields at
            // indices 2 to 4.
            allMembers = new MemberInfo[list.get_Count()+members.length];
            array.Copy(new array(members), new array(allMembers), members.length);
            list.CopyTo(new array(allMembers), members.length);
            members = allMembers;
        }
        
        return members;
    }
                    
    
    // Gets the serializable members for all streaming context states.
    public static MemberInfo[] GetSerializableMembers(Type type)
    {
        // StreamingContextStates.All is not the Clone state, so NotSerialized base fields are left
        // out.
        return GetSerializableMembers(type,new StreamingContext(StreamingContextStates.All));
    } 

    
    /**
     * Results are cached per type and context state, as decided by MemberHolder equality. The
     * context is cloned, so later changes the caller makes to it do not alter the key.
     */
    public static MemberInfo[] GetSerializableMembers(Type type, StreamingContext context)
    {
        MemberInfo[] minfos = null;
        MemberHolder holder = null;
        Type t = null;
        
        if (type == null)
            throw new ArgumentNullException("type");
                    

        holder = new MemberHolder(type,(StreamingContext)context.MemberwiseClone());
        
        // Check to see if this type is in the table
        
        if ((minfos = (MemberInfo[]) m_MemberInfoTable.get_Item(holder))!=null)
        return minfos;
    
        // Ok, do the expensive work
        t = Type.GetType("System.Runtime.Serialization.FormatterServices,mscorlib",null);
        // Lookups that miss compute and store under a lock on this class's Type object, so only
        // one thread fills a given entry at a time.
        Monitor.Enter(Type.GetType("System.Runtime.Serialization.FormatterServices,mscorlib",null));
        try {
            // Check again in case someone else got there first
            if ((minfos = (MemberInfo[]) m_MemberInfoTable.get_Item(holder))!=null)
                return minfos;
        
            if (((system.Enum)context.get_State()).value__ == StreamingContextStates.Clone.value__) {
                // Add all members for clone
                minfos = InternalGetSerializableMembers(type,false);
            } else {
                // Do not add non-serialized members if this guy is not cloning
                minfos = InternalGetSerializableMembers(type,true);    
            }

            // Every later call for this key returns this same array instance, so a caller that
            // changes it changes the cached entry.
            m_MemberInfoTable.set_Item(holder,minfos);
            return minfos;
        } finally {
            Monitor.Exit(t);
        }
    }

    /*=============================GetUninitializedObject=============================
    **Action: Gets an object of the type.
    **Args: type -- The type of the object to be created.
    **Exceptions: ArgumentNullException if the type is null.
     ==============================================================================*/
    public static Object GetUninitializedObject(Type type)
    {
        if (type == null)
            throw new ArgumentNullException("type");

        return nativeGetUninitializedObject(type);
    }


    /**
     * Accepts only RuntimeType; any other Type throws SerializationException. The three remoting
     * types below skip the safe path. A securityException from creation comes back as a
     * SerializationException carrying the original as inner exception.
     */
    public static Object GetSafeUninitializedObject(Type type) {
        Object obj = null;

        if (type == null)
            throw new ArgumentNullException("type");

        Object asObject = type;
        if ((asObject instanceof RuntimeType ? (RuntimeType) asObject : null) == null)
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_InvalidType"),type.ToString()));

        if (type.equals(Type.GetType("System.Runtime.Remoting.Messaging.ConstructionCall,mscorlib",null)) || 
            type.equals(Type.GetType("System.Runtime.Remoting.Messaging.LogicalCallContext,mscorlib",null)) ||
            type.equals(Type.GetType("System.Runtime.Remoting.Contexts.SynchronizationAttribute,mscorlib",null)))
            return nativeGetUninitializedObject((RuntimeType)type);

        try {
            obj = nativeGetSafeUninitializedObject((RuntimeType)type);
        } catch (securityException ex) {
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_Security"),type.get_FullName()),ex);
        }

        return obj;
    }
        

    /**
     * Runs the Java class's no-argument constructor through Class.newInstance; returns null when
     * that class is abstract or the constructor is not accessible.
     */
    public static Object nativeGetSafeUninitializedObject(RuntimeType type)
    {
        try {
            return type.get_Class().newInstance();
        } catch (InstantiationException |IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Same creation path as nativeGetSafeUninitializedObject, so constructors still run here too.
     */
    public static Object nativeGetUninitializedObject(Type type)        
    {
        try {
            return type.get_Class().newInstance();
        } catch (InstantiationException |IllegalAccessException e) {
            return null;
        }
    }

    /*=============================SerializationSetValue============================
    **Action: Sets the value of the given field on the target object.
    **Returns: void
    ==============================================================================*/
    public static void SerializationSetValue(MemberInfo fi, Object target, Object value)
    {
        RuntimeFieldInfo rfi = null;

        Object asRfi = fi;
        rfi = (asRfi instanceof RuntimeFieldInfo ? (RuntimeFieldInfo) asRfi : null);

        // RuntimeFieldInfo instances are set through their internal setter.
        if (rfi != null)     
            rfi.InternalSetValue(target, value, BindingFlags.Default, Type.get_DefaultBinder(), null, false, true);
        else
            ((FieldInfo)fi).SetValue(target,value,BindingFlags.Default,Type.get_DefaultBinder(),null);
    }
    
    
    // Sets a field value through a typed reference.
    public static void SerializationSetValueDirect(FieldInfo fi, TypedReference target, Object value) {
        ((RuntimeFieldInfo) fi).SetValueDirectImpl(target,value,false);
    }


    /*=============================PopulateObjectMembers============================
    **Action: Sets the values in data on the specified members of the given object.
    **Returns: The given object.
    **Arguments: obj -- The existing object whose fields are set.
    **           members -- The array of members to set.
    **           data -- The array of values that will be pushed into the corresponding fields.
    **Exceptions: ArgumentNullException if obj, members, data or a member is null;
    **            ArgumentException if members and data are not arrays of the same length.
    ==============================================================================*/
    public static Object PopulateObjectMembers(Object obj, MemberInfo[] members, Object[] data)
    {
        if (obj==null)
            throw new ArgumentNullException("obj");

        if (members==null)
            throw new ArgumentNullException("members");

        if (data==null)
            throw new ArgumentNullException("data");
        

        if (members.length!=data.length)
            throw new ArgumentException(environment.GetResourceString("Argument_DataLengthDifferent"));

        MemberInfo mi;
        // Fields are set in array order; if a later member throws, the earlier fields stay set.
        for (int i=0; i<members.length; i++) {
            mi = members[i];
            if (mi == null) 
                throw new ArgumentNullException("members", string.Format(environment.GetResourceString("ArgumentNull_NullMember"), new Int32(i)));

            // In the case of delay loading, we may not have the data for all object references yet
            if (data[i]!=null) {
                // Only fields are supported
                if (((system.Enum)mi.get_MemberType()).value__ != MemberTypes.Field.value__)
                    throw new SerializationException(environment.GetResourceString("Serialization_UnknownMemberInfo"));
                // Call the members set method
                SerializationSetValue(mi,obj,data[i]);
            }
        }

        return obj;
    }
    
                    
    /*=============================GetObjectData====================================
    **Action: Extracts the data from obj.  obj cannot be null.  This will return
    **        an array of objects that can be passed back into another call to
    **        PopulateObjectMembers to create an exact duplicate.  This method
    **        collects all the values of the fields and returns them in an object
    **        array.
    **Returns: An array of objects that represent the values of the fields of obj.
    **Arguments: obj -- The object that we wish to extract the field values from.
    **Exceptions: ArgumentNullException if the obj parameter is null.
    ==============================================================================*/
    public static Object[] GetObjectData(Object obj, MemberInfo[] members)
    {
        if (obj==null) 
            throw new ArgumentNullException("obj");

        if (members==null) 
            throw new ArgumentNullException("members");

        int memberLength = members.length;
        Object[] data = new Object[memberLength];

        for (int i=0; i<memberLength; i++) {
            MemberInfo mi = members[i];
            if (mi == null)
                throw new ArgumentNullException("members", string.Format(environment.GetResourceString("ArgumentNull_NullMember"), new Int32(i)));

            
            // Only fields are read
            if (((system.Enum)mi.get_MemberType()).value__ == MemberTypes.Field.value__) {
                    RuntimeFieldInfo rfi = null;
                    Object asMi = mi;
                    rfi = (asMi instanceof RuntimeFieldInfo ? (RuntimeFieldInfo) asMi : null);
                    if (rfi!=null)
                            data[i] = rfi.InternalGetValue(obj,false);
                    else
                            data[i] = ((FieldInfo)mi).GetValue(obj);
            }
        } 

        return data;
                        
    }


    /*================================GetTypeFromAssembly============================
    **Action: Gets a type within a particular assembly.  This is used by the 
    **        serialization mechanism (and possibly others) as a way of restricting the
    **        creation of arbitrary types to a single assembly.  
    **Returns:  The type, as returned by the assembly.
    **Arguments:  asm -- the assembly where we are looking for the class.
    **            name -- the name of the type
    **Exceptions: ArgumentNullException if the assembly is null.
    ==============================================================================*/
    public static Type GetTypeFromAssembly(Assembly assem, String name)
    {
        if (assem != null)
            return assem.GetType(name);
        else
            throw new ArgumentNullException("assem");
    }


    /*================================LoadAssemblyFromString=========================
     **Action: Load an assembly given it's string name.  This method will
     **      be called by a particular serializer to customize which assembly is loaded. 
     **Returns: The loaded assembly.  
     **Arguments: assemblyName.  The name that we wish to load.
     ==============================================================================*/
    public static Assembly LoadAssemblyFromString(String assemblyName) {
        return Assembly.Load(assemblyName);
    }

    /*===========================LoadAssemblyFromStringNoThrow=======================
    **Action: Load an assembly given it's string name, but does not throw if the load fails.
             Instead return null.
    **Returns: The loaded assembly, or null
    **Arguments: assemblyName.  The name that we wish to load.
    ==============================================================================*/
    public static Assembly LoadAssemblyFromStringNoThrow(String assemblyName) {
        // Only Exception is caught; an Error thrown during loading still propagates.
        try {
            return Assembly.Load(assemblyName);
        }
        catch (Exception e) {
            return null;
        }
    }
}
