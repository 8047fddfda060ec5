/*
 * Represents a module of an assembly. A module built from an assembly and a name is a resource
 * module: it reports no types and no custom attributes, and returns null from type lookups.
 * Otherwise type queries are passed to the owning assembly, which must be set first through the
 * field or SetAssembly. Custom attributes are read once from the metadata parser, using the token
 * from SetCustomAttributes, and then cached in customAttributes. Field and method lookups return
 * null or empty arrays.
 */
package system.Reflection;

import java.lang.reflect.Array;

import system.ArgumentNullException;
import system.MetaData.MetaDataParser;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Type;

public class Module extends Objectpeer implements ISerializable, ICustomAttributeProvider
{
    public static final String AN_iNET = "mscorlib";

    //mscorlib-properties
    public static  TypeFilter FilterTypeName;

    public static  TypeFilter FilterTypeNameIgnoreCase;

    public Module( )
    {
    }

    // creates a resource module
    public Module(Assembly ass, String mdName )
    {
        assembly = ass;
        scopeName = mdName;
        // isResource makes the type and attribute methods below return empty or null results right
        // away.
        isResource = true;
    }
    /**
     * Both filter fields are created once, when the class loads, each with its filter name.
     */
    static
    {
        FilterTypeName = new TypeFilter( "FilterTypeName" );
        FilterTypeNameIgnoreCase = new TypeFilter( "FilterTypeNameIgnoreCase" );
    }

    /**
     * mdParser becomes the source of custom attributes; assembly and scopeName must be set
     * separately.
     */
    public Module(MetaDataParser mdParser)
    {
        this.mdParser = mdParser;
    }

    public MetaDataParser mdParser = null;
    public String scopeName;
    /**
     * Passed to the parser only while customAttributes is still null, so changing it after the
     * first attribute query has no effect.
     */
    public int customAttrsToken;
    /**
     * Null means not loaded yet. Once filled, it is shared by both GetCustomAttributes overloads.
     */
    public Object[] customAttributes = null;
    public Assembly assembly;
    public boolean isResource = false;

    public void SetAssembly(Assembly ass)
    {
        assembly = ass;
    }

    //mscorlib-methods
    public  Assembly get_Assembly()
    {
        return assembly;
    }

    public  String get_FullyQualifiedName()
    {
        // Needs an assembly; a module without one throws NullPointerException here.
        return get_Assembly().get_Location();
    }

    public  String get_ScopeName()
    {
        return scopeName;
    }

    public  void set_Name(String name)
    {
        scopeName = name;
    }

    public  String get_Name()
    {
        // scopeName must be non-null. One fixed scope name maps to a fixed file name; any other
        // name is returned in lower case, so "MyLib" becomes "mylib".
        return scopeName.equals("CommonLanguageRuntimeLibrary") ? "mscorlib.dll" : scopeName.toLowerCase();
    }

    /**
     * Filters GetTypes in two passes. Rejected entries are set to null in the array GetTypes
     * returned, then the remaining types are packed into a new array. Example: 5 types with 2
     * accepted gives count 2 and a new array of length 2. If all 5 pass, the same array is
     * returned unchanged.
     */
    public  Type[] FindTypes( TypeFilter filter,  Object filterCriteria )
    {
        if (filter == null)
        {
            throw new ArgumentNullException( "filter" );
        }
        Type[] inters = GetTypes();
        int count = 0;
        for (int i = 0; i < inters.length; i++)
        {
            if (filter.Invoke( inters[i], filterCriteria ))
            { count++; }
            else
            { inters[i] = null; }
        }
        if (count == inters.length)
        { return inters; }
        Type[] finds = new Type[count];
        count = 0;
        for (int i = 0; i < inters.length; i++)
        {
            if (inters[i] != null)
            { finds[count++] = inters[i]; }
        }
        return finds;
    }

    public  void SetCustomAttributes(int customToken)
    {
        customAttrsToken = customToken;
    }

    public  Object[]  GetCustomAttributes(  Type attributeType, boolean inherit )
    {
        // Resource modules return an untyped empty array before attributeType is checked, so a
        // null attributeType is accepted for them.
        if (isResource)
        {
            return new Object[0];
        }
        if (attributeType == null)
        {
            throw new ArgumentNullException( "attributeType" );
        }
        if (customAttributes == null)
        {
            // A module without a parser caches an empty array, so later queries also find nothing.
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes( customAttrsToken );
        }
        int len = customAttributes.length;
        if (len > 0)
        {
            Object[] newObj = new Object[len];
            int matchCount = 0;
            for (int i = 0; i < len; i++)
            {
                // Matching uses assignability, so subclasses of attributeType are included.
                if (attributeType.IsAssignableFrom( customAttributes[i].getClass() ))
                { newObj[matchCount++] = customAttributes[i]; }
            }
            // The result's runtime component type is attributeType's class, so callers can cast it
            // to an array of that type. Example: 3 cached attributes with 1 assignable gives an
            // array of length 1.
            Object[] obj = (Object[]) Array.newInstance( attributeType.get_Class(), matchCount );
            for (int i = 0; i < matchCount; i++)
            {
                obj[i] = newObj[i];
            }
            return obj;
        }
        return (Object[]) Array.newInstance( attributeType.get_Class(), 0 );
    }

    //from ICustomAttributeProvider
    public  Object[]  GetCustomAttributes_ICustomAttributeProvider(  Type attributeType,boolean inherit )
    {
        return GetCustomAttributes( attributeType,inherit );
    }

    public  Object[]  GetCustomAttributes(boolean inherit )
    {
        if (isResource)
        {
            return new Object[0];
        }
        if (customAttributes == null)
        {
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes( customAttrsToken );
        }
        // Returns the cached array itself, so changes a caller makes to it are seen by later
        // calls.
        return customAttributes;
    }

    //from ICustomAttributeProvider
    public  Object[]  GetCustomAttributes_ICustomAttributeProvider(boolean inherit )
    {
        return GetCustomAttributes( inherit );
    }

    public  FieldInfo GetField(String name )
    {
        return null;
    }

    public  FieldInfo GetField(String name,  BindingFlags bindingAttr )
    {
        return null;
    }

    public  FieldInfo[] GetFields()
    {
        return new FieldInfo[0];
    }

    public  MethodInfo GetMethod(String name )
    {
        return null;
    }

    public  MethodInfo GetMethod(String name,   BindingFlags bindingAttr,
                                 Binder binder,   CallingConventions callConvention,
                                 Type[] types, ParameterModifier[] modifiers )
    {
        return null;
    }

    public  MethodInfo GetMethod(String name,
                                 Type[] types)
    {
        return null;
    }

    public  MethodInfo[] GetMethods()
    {
        return new MethodInfo[0];
    }

    public  void GetObjectData(SerializationInfo info,
                               StreamingContext context)
    {
    }

    //from ISerializable
    public  void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        GetObjectData( info,context );
    }

    public  X509Certificate GetSignerCertificate()
    {
        return null;
    }

    public  Type GetType(String className )
    {
        // Resource modules have no types, so all three GetType overloads return null for them.
        return isResource ? null : get_Assembly().GetType( className );
    }

    public  Type GetType(String className, boolean ignoreCase )
    {
        return isResource ? null : get_Assembly().GetType( className, ignoreCase );
    }

    public  Type GetType(String className, boolean throwOnError, boolean ignoreCase)
    {
        return isResource ? null : get_Assembly().GetType( className, throwOnError, ignoreCase );
    }

    public  Type[] GetTypes()
    {
        return isResource ? new Type[0] : get_Assembly().GetTypes();
    }

    public  boolean IsDefined(  Type attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException();
        }
        // GetCustomAttributes already filters by assignability; this loop also requires the exact
        // class, so a subclass instance alone gives false. Any exception thrown in the loop also
        // gives false.
        Object[] objs = GetCustomAttributes( attributeType, inherit );
        try
        {
            for (int i = 0; i < objs.length; i++)
            {
                if (objs[i].getClass() == attributeType.get_Class())
                { return true; }
            }
        }
        catch (Exception e)
        {  }
        return false;
    }

    //from ICustomAttributeProvider
    public  boolean IsDefined_ICustomAttributeProvider(  Type attributeType,boolean inherit)
    {
        return IsDefined( attributeType,inherit );
    }

    public  boolean IsResource()
    {
        return isResource;
    }

    public  String ToString()
    {
        // Returns the raw scope name, unlike get_Name, which maps it and lower-cases it.
        return scopeName;
    }

    protected  MethodInfo GetMethodImpl(String name,  BindingFlags bindingAttr,
                                        Binder binder,   CallingConventions callConvention,
                                        Type[] types,  ParameterModifier[] modifiers)
    {
        return null;
    }
}
