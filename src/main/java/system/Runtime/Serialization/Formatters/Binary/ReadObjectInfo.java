/*
 * Rebuilds one object's members during binary deserialization and decides where each value read is
 * stored. Create builds a fresh instance, and Init records the type, object manager, converter and
 * wire member names and types. InitReadConstructor then chooses one of two paths: the
 * SerializationInfo path, for a surrogate or an ISerializable type, or the reflection path, which
 * caches the public instance fields in a SerObjectInfoCache. InitDataStore, AddValue, RecordFixup
 * and PopulateObjectMembers all branch on isSi. On the field path they turn each member name into
 * an index with Position, whose lastPosition cursor favours names that arrive in field order.
 * InitDataStore must run before AddValue on the field path.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.arrayList;
import system.Convert;
import system.Int32;
import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.PropertyInfo;
import system.Runtime.Serialization.IFormatterConverter;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.ObjectManager;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.environment;
import system.string;

public class ReadObjectInfo extends system.Objectpeer
    
    {

    public static final String AN_iNET = "mscorlib";


    /**
     * Serial number taken from the static readObjectInfoCounter when GetObjectInfo builds the
     * instance, so ids keep rising across every instance rather than per graph.
     */
    public int objectInfoId;
    public static int readObjectInfoCounter = 1;

    public Type objectType;   // Type of the object
    public ObjectManager objectManager; // Object Manager for this Graph


    /**
     * Number of cached fields, set by InitMemberInfo; GetMemberTypes uses it to size the rebuilt
     * type array, and it stays 0 for arrays and for the SerializationInfo path.
     */
    public int count;


    /**
     * When true, values go into a SerializationInfo by name and any lookup by Field throws; it is
     * decided once, in InitReadConstructor.
     */
    public boolean isSi;              //Serializable object  
    public boolean isNamed;
    public boolean isTyped;
    public boolean bSimpleAssembly;

    public SerObjectInfoCache cache;
    public String[] wireMemberNames;
    public Class[] wireMemberTypes;


    /**
     * Index of the member Position matched last and the start point of the next lookup;
     * InternalInit and PrepareForReuse reset it to 0.
     */
    public int lastPosition;

    public ISurrogateSelector surrogateSelector;
    public ISerializationSurrogate serializationSurrogate;

    public StreamingContext context;
    /**
     * Member types for objects without a typed cache; GetType reads it by position whenever
     * isTyped is false.
     */
    public arrayList memberTypesList;

    public SerObjectInfoInit serObjectInfoInit;

    public IFormatterConverter formatterConverter;

    public ReadObjectInfo()
        {
        this.context = new StreamingContext();
        isSi = false;
        isNamed = false;
        isTyped = false;
        bSimpleAssembly = false;
        lastPosition = 0;
        surrogateSelector = null;
        serializationSurrogate = null;
        serObjectInfoInit = null;
        return;
        }

    public void ObjectEnd()
        {
        return;
        }

    /**
     * Returns the instance to an empty state, but memberTypesList keeps its instance and is only
     * emptied, and the surrogate, context and converter are left as they were.
     */
    public void InternalInit()
        {
        objectType = null;
        count = 0;

        isSi = false;

        isNamed = false;
        isTyped = false;

        wireMemberNames = null;
        wireMemberTypes = null;

        cache = null;

        lastPosition = 0;

        if (memberTypesList == null)
            return;

        memberTypesList.Clear();
        }

    public void PrepareForReuse()
        {
        this.lastPosition = 0;

        }

    /**
     * The context is cloned here and cloned again inside Init, so the instance never shares the
     * caller's StreamingContext object.
     */
    public static ReadObjectInfo Create
        (
        Type objectType
        , ISurrogateSelector surrogateSelector
        , StreamingContext context
        , ObjectManager objectManager
        , SerObjectInfoInit serObjectInfoInit
        , IFormatterConverter converter
        , boolean bSimpleAssembly
        )
        {
        ReadObjectInfo soi = null;
        soi = GetObjectInfo(serObjectInfoInit);
        soi.Init(objectType, surrogateSelector, (StreamingContext) context.MemberwiseClone(), objectManager, serObjectInfoInit, converter, bSimpleAssembly);
        return soi;
        } // Create

    public void Init
        (
        Type objectType
        , ISurrogateSelector surrogateSelector
        , StreamingContext context
        , ObjectManager objectManager
        , SerObjectInfoInit serObjectInfoInit
        , IFormatterConverter converter
        , boolean bSimpleAssembly
        )
        {
        this.objectType = objectType;
        this.objectManager = objectManager;
        this.context = (StreamingContext) context.MemberwiseClone();

        this.serObjectInfoInit = serObjectInfoInit;
        this.formatterConverter = converter;
        this.bSimpleAssembly = bSimpleAssembly;

        // The selector is only passed on and never stored; the surrogate kept is whatever
        // InitReadConstructor finds with it.
        InitReadConstructor(objectType, surrogateSelector, (StreamingContext) context.MemberwiseClone());

        } // Init


    public static ReadObjectInfo Create
        (
        Type objectType
        , String[] memberNames
        , Class[] memberTypes
        , ISurrogateSelector surrogateSelector
        , StreamingContext context
        , ObjectManager objectManager
        , SerObjectInfoInit serObjectInfoInit
        , IFormatterConverter converter
        , boolean bSimpleAssembly
        )
        {

        ReadObjectInfo soi = null;
        soi = GetObjectInfo(serObjectInfoInit);
        soi.Init
            (
            objectType
            , memberNames
            , memberTypes
            , surrogateSelector
            , (StreamingContext) context.MemberwiseClone()
            , objectManager
            , serObjectInfoInit
            , converter
            , bSimpleAssembly
            );
        return soi;
        } // Create

    public void Init
        (
        Type objectType            // Type of object
        , String[] memberNames        // Names of the members sent on the wire
        , Class[] memberTypes        // Types of the members sent on the wire
        , ISurrogateSelector surrogateSelector
        , StreamingContext context
        , ObjectManager objectManager
        , SerObjectInfoInit serObjectInfoInit
        , IFormatterConverter converter
        , boolean bSimpleAssembly
        )
        {
        this.objectType = objectType;
        this.objectManager = objectManager;

        this.wireMemberNames = memberNames;

        this.wireMemberTypes = memberTypes;
        this.context = (StreamingContext) context.MemberwiseClone();

        this.serObjectInfoInit = serObjectInfoInit;
        this.formatterConverter = converter;
        this.bSimpleAssembly = bSimpleAssembly;

        // A null wire array leaves isNamed or isTyped as it was; InitMemberInfo may still set both
        // to true later.
        if (memberNames != null)
            this.isNamed = true;
        if (memberTypes != null)
            this.isTyped = true;

        InitReadConstructor(objectType, surrogateSelector, (StreamingContext) context.MemberwiseClone());

        return;
        } // Init


    public void InitReadConstructor(Type objectType, ISurrogateSelector surrogateSelector, StreamingContext context)
        {
        ISurrogateSelector surrogateSelectorTemp = null;

        // Arrays carry no member list, so only the type and assembly names are cached and the
        // surrogate lookup is skipped.
        if (objectType.get_IsArray())
            {
            InitNoMembers();
            return;
            }

        if (surrogateSelector != null)
            {
            surrogateSelectorTemp = null;
            // ByrefPtr stands in for an out parameter: the selector that answered is written into
            // surrogateRef and copied back after the call.
            utils.ByrefPtr surrogateRef = new utils.ByrefPtr(surrogateSelectorTemp);
            serializationSurrogate = surrogateSelector.GetSurrogate_ISurrogateSelector(objectType, (StreamingContext) context.MemberwiseClone(), surrogateSelectorTemp, surrogateRef);
            surrogateSelectorTemp = (ISurrogateSelector) surrogateRef.obj;
            }


        // A surrogate found by the selector takes precedence; the type itself is tested for
        // ISerializable only when there is none.
        if (serializationSurrogate != null)
            {
            this.isSi = true;
            }
        else
            {
            // ISerializable types other than delegates are read through SerializationInfo
            if (!Objectpeer.Equals(objectType, Converter.typeofObject) && Converter.typeofISerializable.IsAssignableFrom(objectType))
                {
                if (!objectType.IsSubclassOf(system.Type.GetType("System.MulticastDelegate" + "," + "mscorlib", null)))
                    {
                    this.isSi = true;
                    }
                }
            }


        if (this.isSi)
            {
            InitSiRead();
            }
        else
            {
            InitMemberInfo();
            }
        return;
        } // InitReadConstructor

    public void InitSiRead()
        {
        if (memberTypesList == null)
            return;


        memberTypesList = new arrayList(20);
        } // InitSiRead


    public void InitNoMembers()
        {
        cache = new SerObjectInfoCache();
        cache.fullTypeName = objectType.get_FullName();
        cache.assemblyString = objectType.get_Assembly().get_FullName();
        }

    public void InitMemberInfo()
        {
        Field tempFields[] = null;

        cache = new SerObjectInfoCache();
        // getFields returns only public fields, inherited ones included, in the order reflection
        // reports them, and that order becomes the cache's member order.
        cache.memberInfos = objectType.get_Class().getFields();

        // Keep only public instance fields, skipping "lock"
        int actual[] = new int[cache.memberInfos.length];
        // Kept fields are marked with 1 in a parallel array; e.g. fields a (public), lock, static
        // s, b give actual [1,0,0,1], so len is 2 and tempFields becomes [a, b].
        for (int i = 0; i < cache.memberInfos.length; i++)
            {
            if (cache.memberInfos[i].getName().equals("lock"))
                continue;
            if (Modifier.isStatic(cache.memberInfos[i].getModifiers()))
                continue;
            if (Modifier.isPublic(cache.memberInfos[i].getModifiers()))
                {
                actual[i] = 1;
                }
            else
                {
                continue;
                }
            }

        int len = 0;
        for (int i = 0; i < actual.length; i++)
            {
            if (actual[i] == 1)
                len++;
            }


        int j = 0;
        tempFields = new Field[len];
        for (int i = 0; i < cache.memberInfos.length; i++)
            {

            if (actual[i] == 1)
                {
                tempFields[j++] = cache.memberInfos[i];
                }
            }
        cache.memberInfos = new Field[len];

        cache.memberInfos = tempFields;
        // Access checks are turned off for the kept fields so that PopulateObjectMembers can
        // assign them through reflection.
        java.lang.reflect.AccessibleObject.setAccessible(tempFields, true);

        this.count = cache.memberInfos.length;

        // memberNames and memberTypes are filled in the same order as memberInfos, so one index
        // from Position addresses all three arrays.
        cache.memberNames = new String[this.count];
        cache.memberTypes = new Class[this.count];
        for (int i = 0; i < this.count; i++)
            {
            cache.memberNames[i] = cache.memberInfos[i].getName();
            cache.memberTypes[i] = cache.memberInfos[i].getType();
            }
        cache.fullTypeName = objectType.get_FullName();
        cache.assemblyString = objectType.get_Assembly().get_FullName();
        // Names and types taken from the type replace whatever the wire supplied, so both flags
        // become true on this path.
        isTyped = true;
        isNamed = true;
        }

    public Field GetMemberInfo(String name)
        {
        // Members on the SerializationInfo path have no Field, so asking for one is an error
        // rather than a null result.
        if (isSi)
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_MemberInfo"), string.Concat(objectType, " ", name)));

        if (cache.memberInfos != null)
            {
            return cache.memberInfos[Position(name)];
            }
        else
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_NoMemberInfo"), string.Concat(objectType, " ", name)));

        } // GetMemberInfo


    public Class GetType(String name)
        {
        Class cls = null;
        // A typed cache gives the type of the reflected field; otherwise memberTypesList is read
        // at the same position, and a null entry raises SerializationException.
        if (this.isTyped)
            {
            cls = this.cache.memberTypes[Position(name)];
            }
        else
            cls = (Class) memberTypesList.get_Item(Position(name));

        if (cls != null)
            return cls;
        else
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ISerializableTypes"), string.Concat(objectType, " ", name)));
        } // GetType


    public void AddValue(String name, Object value, SerializationInfo si, utils.ByrefPtr siRef, Object[] memberData, utils.ByrefPtr memberDataRef)
        {
        // The si and memberData arguments are overwritten from their ByrefPtr holders, so callers
        // must pass current values through siRef and memberDataRef; both holders are written back
        // before every return.
        si = (SerializationInfo) siRef.obj;
        memberData = (Object[]) memberDataRef.obj;
        int pos = 0;

        if (isSi)
            {
            si.AddValue(name, value, objectType);
            siRef.obj = si;
            memberDataRef.obj = memberData;
            return;
            }
        // Position throws for a name the type lacks, so an unknown wire member fails here instead
        // of being dropped.
        pos = Position(name);
        memberData[pos] = value;
        siRef.obj = si;
        memberDataRef.obj = memberData;
        } // AddValue

    public void InitDataStore(SerializationInfo si, utils.ByrefPtr siRef, Object[] memberData, utils.ByrefPtr memberDataRef)
        {
        si = (SerializationInfo) siRef.obj;
        memberData = (Object[]) memberDataRef.obj;
        // Each store is built only once: an existing SerializationInfo or member array is handed
        // back unchanged, otherwise a new one is made, the array sized to the cached member count.
        if (isSi)
            {
            if (si != null)
                {
                siRef.obj = si;
                memberDataRef.obj = memberData;
                return;
                }
            si = new SerializationInfo(objectType, formatterConverter);
            siRef.obj = si;
            memberDataRef.obj = memberData;
            return;
            }
        if (memberData != null)
            {
            siRef.obj = si;
            memberDataRef.obj = memberData;
            return;
            }
        memberData = new Object[cache.memberNames.length];
        siRef.obj = si;
        memberDataRef.obj = memberData;
        } // InitDataStore


    //This method records a fixup in the Object Manager.
    public void RecordFixup(long objectId, String name, long idRef)
        {
        // With no Field to aim at, the SerializationInfo path records a delayed fixup keyed by
        // member name; the field path names the Field that will receive the referenced object.
        if (isSi)
            objectManager.RecordDelayedFixup(objectId, name, idRef);
        else
            objectManager.RecordFixup(objectId, cache.memberInfos[Position(name)], idRef);

        return;
        } // RecordFixup


    public void PopulateObjectMembers(Object obj, Object[] memberData)
        {
        // Nothing happens on the SerializationInfo path or when no member data was gathered.
        if (!isSi && memberData != null)
            {
            Field minfo = null;
            if (obj == null)
                throw new ArgumentNullException("obj");
            if (cache.memberInfos == null)
                throw new ArgumentNullException("members");
            if (memberData == null)
                throw new ArgumentNullException("data");
            // memberData must line up one-to-one with the cached fields, as InitDataStore sized
            // it.
            if (cache.memberInfos.length != memberData.length)
                throw new ArgumentException(environment.GetResourceString("Argument_DataLengthDifferent"));


            for (int i = 0; i < cache.memberInfos.length; i++)
                {
                minfo = cache.memberInfos[i];
                if (minfo == null)
                    throw new ArgumentNullException("members", string.Format(environment.GetResourceString("ArgumentNull_NullMember"), new Int32(i)));

                // Null slots are skipped, so a field with no value read keeps whatever the object
                // already holds.
                if (memberData[i] != null)
                    {

                    // Use the field type to pick the matching setter and conversion
                    try
                        {
                        // Primitive fields need their typed setters, so the stored value is first
                        // converted with Convert to the field's exact primitive type; any other
                        // field type is assigned as is.
                        if (minfo.getType().equals(int.class))
                            minfo.setInt(obj, Convert.ToInt32(memberData[i]));
                        else if (minfo.getType().equals(boolean.class))
                            minfo.setBoolean(obj, Convert.ToBoolean(memberData[i]));
                        else if (minfo.getType().equals(byte.class))
                            minfo.setByte(obj, Convert.ToByte(memberData[i]));
                        else if (minfo.getType().equals(char.class))
                            minfo.setChar(obj, Convert.ToChar(memberData[i]));
                        else if (minfo.getType().equals(long.class))
                            minfo.setLong(obj, Convert.ToInt64(memberData[i]));
                        else if (minfo.getType().equals(float.class))
                            minfo.setFloat(obj, Convert.ToSingle(memberData[i]));
                        else if (minfo.getType().equals(double.class))
                            minfo.setDouble(obj, Convert.ToDouble(memberData[i]));
                        else if (minfo.getType().equals(short.class))
                            minfo.setShort(obj, Convert.ToInt16(memberData[i]));
                        else
                            minfo.set(obj, memberData[i]);
                        }

                    catch (IllegalAccessException e)
                        {
                        // Reflection failures are rethrown as SerializationException naming the
                        // type and field; the original exception is not attached.
                        throw new SerializationException(string.Concat(objectType, " ", minfo.getName()));
                        }
                    catch (IllegalArgumentException e)
                        {
                        throw new SerializationException(string.Concat(objectType, " ", minfo.getName()));
                        }

                    }
                }

            }
        return;
        } // PopulateObjectMembers

    public void DumpPopulate(MemberInfo[] memberInfos, Object[] memberData)
        {

        for (int i = 0; i < memberInfos.length; i++)
            {
            }
        } // DumpPopulate

    public void DumpPopulateSi()
        {
        }

    // Position of field
    public int Position(String name)
        {
        // Tries the cursor, then the slot after it, then scans every name; e.g. with names [a, b,
        // c] and lastPosition 0, asking for b misses at 0, advances to 1 and matches, while a
        // later request for a advances to 2, misses, and the scan sets lastPosition back to 0.
        int pos = 0;
        if (string.Equals(cache.memberNames[lastPosition], name))
            return lastPosition;

        // The cursor moves forward even when the check on the next slot then fails.
        lastPosition = ++lastPosition;

        if (lastPosition < cache.memberNames.length && string.Equals(cache.memberNames[lastPosition], name))
            return lastPosition;

        for (int i = 0; i < cache.memberNames.length; i++)
            {
            if (string.Equals(cache.memberNames[i], name))
                {
                lastPosition = i;
                return lastPosition;
                }
            } // for



        throw new SerializationException(string.Format(environment.GetResourceString("Serialization_Position"), string.Concat(objectType, " ", name)));

        } // Position


    // Extracts the type of each of the members when they haven't been 
    //   sent over explicitly by the formatter.  Not valid for ISerializable objects.
    public Class[] GetMemberTypes(String[] inMemberNames)
        {
        Class[] outMemberTypes = null;
        boolean isFound = false;
        Object[] objs = null;

        if (isSi)
            throw new SerializationException(string.Format(environment.GetResourceString("Serialization_ISerializableTypes"), objectType));


        // There wasn't member type information brought over from the wire so we are going to take the information
        //   that is stored on the reflection object and pass it back to the formatter.
        if (cache.memberTypes == null)
            {
            // Types are taken from the cached fields in the same order, so index i still pairs
            // with memberInfos[i].
            cache.memberTypes = new Class[this.count];
            for (int i = 0; i < this.count; i++)
                {
                cache.memberTypes[i] = cache.memberInfos[i].getType();
                }
            }

        // A different member count is fatal unless bSimpleAssembly is set.
        if (inMemberNames.length != cache.memberInfos.length && !bSimpleAssembly)
            {
            objs = new Object[3];
            objs[0] = objectType;
            objs[1] = new Int32(cache.memberInfos.length);
            objs[2] = new Int32(inMemberNames.length);
            throw new SerializationException(environment.GetResourceString("Serialization_WrongNumberOfMembers"));
            }

        // The member types are guaranteed to be ordered in the same order as
        //   the member infos.  In SimpleAssembly mode, this is not the case.
        //   We need to do the lookup and then set the types back to the formatter.
        outMemberTypes = new Class[inMemberNames.length];

        // Each incoming name is first tried at the same index and searched for only on a mismatch;
        // e.g. incoming [b, a] against fields [a, b] finds b at j 1 and a at j 0, so the types
        // come back in incoming order.
        isFound = false;
        for (int i = 0; i < inMemberNames.length; i++)
            {
            if (!string.Equals(inMemberNames[i], cache.memberInfos[i].getName()))
                {
                // Wrong order
                isFound = false;
                for (int j = 0; j < cache.memberInfos.length; j++)
                    {
                    if (string.Equals(inMemberNames[i], cache.memberInfos[j].getName()))
                        {
                        outMemberTypes[i] = cache.memberTypes[j];
                        isFound = true;
                        break;
                        }
                    } // for

                if (!isFound)
                    throw new SerializationException(string.Format(environment.GetResourceString("Serialization_Position"), objectType));

                }
            else 
                {
                outMemberTypes[i] = cache.memberTypes[i];
                }
            } // for
        return outMemberTypes;
        } // GetMemberTypes


    /**
     * Only FieldInfo and PropertyInfo members carry a type here; any other MemberInfo raises
     * SerializationException.
     */
    public Type GetMemberType(MemberInfo objMember)
        {
        
        FieldInfo memFI ;
        PropertyInfo memPI ;

        Type t = null;
        t = null;
        memFI = ( (  (objMember) instanceof system.Reflection.FieldInfo ) ? (  (FieldInfo) (objMember) ) : null);
        if (memFI != null)
            {
            t = memFI.get_FieldType();
            return t;
            }

        memPI = ((  (objMember) instanceof system.Reflection.PropertyInfo ) ? (  (PropertyInfo) (objMember) ) : null);
        if (memPI != null) 
            {
            t = memPI.get_PropertyType();
            return t;
            }
        throw new SerializationException(string.Format(environment.GetResourceString("Serialization_SerMemberInfo"), objMember.GetType()));
        } // GetMemberType


    /**
     * The argument is never read; each call builds a new instance and stamps it with the next
     * value of the static counter shared by all instances.
     */
    public static ReadObjectInfo GetObjectInfo
        (
        SerObjectInfoInit serObjectInfoInit
        )
        {

        ReadObjectInfo soi = null;
        soi = new ReadObjectInfo();
        soi.objectInfoId = ReadObjectInfo.readObjectInfoCounter++;
        return soi;
        } // GetObjectInfo


    }
