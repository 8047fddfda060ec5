/*
 * Serves localized strings and typed values from one lazily created, process-wide resource loader.
 * Every static getter first obtains the shared Res through GetLoader. GetLoader builds that Res
 * once, under a lock on the type. The getter then asks the Res's ResourceManager for the key in
 * the given culture, and the overloads without a culture pass null instead. Typed getters return
 * the stored value only when it has exactly the expected boxed type, and otherwise fall back to a
 * zero-like default. GetString can also format the stored text with arguments.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.Resources.ResourceManager;
import system.Single;
import system.Threading.Monitor;
import system.Type;
import system.string;

import utils.sysinfo;

/**
 * Each instance builds its own ResourceManager, so the static getters rely on GetLoader handing
 * out one shared instance rather than constructing Res themselves.
 */
public class Res extends Objectpeer{

    public static final String AN_iNET = "system.directoryservices";
	public static String DSDoesNotImplementIADs;
	public static String DSNoObject;
	public static String DSNotAContainer;
	public static String DSCannotDelete;
	public static String DSNotInCollection;
	public static String DSNoCurrentChild;
	public static String DSCannotBeIndexed;
	public static String DSCannotCount;
	public static String DSCannotGetKeys;
	public static String DSCannotEmunerate;
	public static String DSNoCurrentProperty;
	public static String DSNoCurrentValue;
	public static String DSBadPageSize;
	public static String DSBadSizeLimit;
	public static String DSSearchUnsupported;
	public static String DSNoCurrentEntry;
	public static String DSInvalidSearchFilter;
	public static String DSPropertyNotFound;
	public static String DSConvertFailed;
	public static String DSConvertTypeInvalid;
	public static String DSAdsvalueTypeNYI;
	public static String DSAdsiNotInstalled;
	public static String DSNotSet;
	public static String DSVersion;
	public static String DSEnumerator;
	public static String DSPathIsNotSet;
	public static String DSPropertySetSupported;
	public static String DSAddNotSupported;
	public static String DSClearNotSupported;
	public static String DSRemoveNotSupported;
	public static String DSChildren;
	public static String DSGuid;
	public static String DSName;
	public static String DSNativeObject;
	public static String DSParent;
	public static String DSPassword;
	public static String DSPath;
	public static String DSProperties;
	public static String DSSchemaClassName;
	public static String DSSchemaEntry;
	public static String DSUsePropertyCache;
	public static String DSUsername;
	public static String DSAuthenticationType;
	public static String DSNativeGuid;
	public static String DSCacheResults;
	public static String DSClientTimeout;
	public static String DSPropertyNamesOnly;
	public static String DSFilter;
	public static String DSPageSize;
	public static String DSPropertiesToLoad;
	public static String DSReferralChasing;
	public static String DSSearchScope;
	public static String DSServerPageTimeLimit;
	public static String DSServerTimeLimit;
	public static String DSSizeLimit;
	public static String DSSearchRoot;
	public static String DSSort;
	public static String DSSortName;
	public static String DSSortDirection;
	public static String DSUnknown;		
	
    /**
     * Shared instance. It stays null until the first GetLoader call, and this class assigns it
     * only once after that.
     */
    public static Res loader = null;
    /**
     * Looks up resources under the base name "System.DirectoryServices" in the assembly that
     * contains this object's module. It is created during construction, so the first GetLoader
     * call also pays for building it.
     */
    public ResourceManager resources = new ResourceManager("System.DirectoryServices", super.GetType().get_Module().get_Assembly());

    /**
     * The fast path returns the cached loader without taking any lock, so once the loader exists,
     * repeated lookups cost only a field read.
     */
    public static Res GetLoader() 
    {
    		Res result = null;
	    	if(Res.loader != null)    		
	        {
	            return Res.loader;
	        }
	        // lazily create the shared loader while holding the type's monitor
	        Type resType = Type.GetType("System.DirectoryServices.Res,system.directoryservices", null);
	        Monitor.Enter(resType);
	        try
	        {
		            // This second null check is needed because another thread may have set loader
		            // between the unlocked check and Monitor.Enter. Without it, two racing callers
		            // could each build a Res.
		            if(Res.loader == null) 
		            {
		                Res.loader = new Res();
		            }
		            result = Res.loader;
	        } finally
	        {
	            // The exit sits in finally, so the monitor is released even when constructing Res
	            // or its ResourceManager throws.
	            Monitor.Exit(resType);
	        }
	        return result;
    }

	/**
	 * Culture-free overload: it passes a null culture straight through to the three-argument
	 * version.
	 */
	public static String GetString(String s, Object args[]) 
	{
		return GetString(null, s, args);
	}

	/**
	 * A null culture is passed through to the manager. Formatting happens only when args has at
	 * least one element, so text with braces is returned as stored when no arguments are given.
	 */
	public static String GetString(CultureInfo cultureinfo, String s,
			Object args[]) 
	{
		Res res = null;
		String format = "";
		res = GetLoader();
		if (res == null)
			return null;
		format = res.resources.GetString(s, cultureinfo);
		if (args != null && args.length > 0)
			return string.Format(format, args);
		else
			return format;
	}

	public static String GetString(String s) 
	{
		return GetString(null, s);
	}

	/**
	 * Unlike the formatting overload, this one absorbs lookup failures. ArgumentNullException is
	 * rethrown to the caller, and any other exception from the manager yields null.
	 */
	public static String GetString(CultureInfo cultureinfo, String s) 
	{
		Res res = null;
		res = GetLoader();
        if(res != null) 
        {
			try 
			{
				return res.resources.GetString(s, cultureinfo);
		    } 
			catch(Exception t) 
		    {
		        if(t instanceof ArgumentNullException) 
		        {
		            throw (ArgumentNullException)t;
		        }
		        return null;
		    }
        }
	    
	    return null;
	}

	public static boolean GetBoolean(String s)
	{
	    return GetBoolean(null, s);
	}

	/**
	 * Returns false both when the key holds false and when it holds a value of some other type, so
	 * callers cannot tell the two apart. Only a BOolean instance is unboxed, through sysinfo.unbox
	 * with the type name "System.Boolean".
	 */
	public static boolean GetBoolean(CultureInfo cultureinfo, String s) 
	{
		boolean flag = false;
		Res res = null;
		Object obj = null;
		flag = false;
		res = GetLoader();
		if (res == null)
			return flag;
		obj = res.resources.GetObject(s, cultureinfo);
		BOolean boolean1 = obj instanceof BOolean ? (BOolean) obj : null;
		if(boolean1 == null) 
		{
            return flag;
        }
		
		flag = ((BOolean)sysinfo.unbox("System.Boolean", obj)).value;
		return flag;
	
	}

	public static char GetChar(String s) 
    {
        return GetChar(null, s);
    }

    /**
     * The fallback is '\0', not the ' ' that c first receives, because c is reassigned to '\0'
     * before any return.
     */
    public static char GetChar(CultureInfo cultureinfo, String s) 
    {
    	char c = ' ';
        Res res = null;
        Object obj = null;
        c = '\0';
        res = Res.GetLoader();
        if(res == null) 
        {
            return c;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        Char char1 = obj instanceof Char ? (Char)obj : null;
        if(char1 == null ) 
        {
            return c;
            
        }
        
        c = ((Char)sysinfo.unbox("System.Char", obj)).value;
        return c;
    }

    public static byte GetByte(String s) 
    {
        return GetByte(null, s);
    }

    /**
     * Only a stored BYte is accepted. For example, an Int32 holding 3 under the key yields 0
     * rather than 3.
     */
    public static byte GetByte(CultureInfo cultureinfo, String s) 
    {
    	byte value = 0;
        Res res = null;
        Object obj = null;
        value = 0;
        res = Res.GetLoader();
        if(res == null) 
        {
            return value;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        BYte byte1 = obj instanceof BYte ? (BYte)obj : null;
        if(byte1 == null) 
        {
            return value;
        }
        
        value = ((BYte)sysinfo.unbox("System.Byte", obj)).value;
        return value;
    }

    public static short GetShort(String s) 
    {
        return GetShort(null, s);
    }

    /**
     * Only a stored Int16 passes the check. Wider integer types are not narrowed, so they produce
     * 0.
     */
    public static short GetShort(CultureInfo cultureinfo, String s) 
    {
    	short value = 0;
        Res res = null;
        Object obj = null;
        value = 0;
        res = Res.GetLoader();
        if(res == null) 
        {
            return value;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        Int16 smallint = obj instanceof Int16 ? (Int16)obj : null;
        if(smallint == null) 
        {
            return value;
        }
        
        value = ((Int16)sysinfo.unbox("System.Int16", obj)).value;
        return value;
    }

    public static int GetInt(String s) 
    {
        return GetInt(null, s);
    }

    /**
     * The type match is exact. For example, if the key stores an Int16 holding 5, GetInt returns
     * 0, not 5, because only an Int32 passes the instanceof check.
     */
    public static int GetInt(CultureInfo cultureinfo, String s) 
    {
    	int i = 0;
        Res res = null;
        Object obj = null;
        i = 0;
        res = Res.GetLoader();
        if(res == null) 
        {
            return i;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        Int32 integer = obj instanceof Int32 ? (Int32)obj : null;
        if(integer == null) 
        {
            return i;
        }
        
        i = ((Int32)sysinfo.unbox("System.Int32", obj)).value;
        return i;
    }

    public static long GetLong(String s) 
    {
        return GetLong(null, s);
    }

    /**
     * Smaller integer types are not widened. An Int32 holding 7 under the key makes this return
     * 0L.
     */
    public static long GetLong(CultureInfo cultureinfo, String s) 
    {
    	long l = 0L;
        Res res = null;
        Object obj = null;
        l = 0L;
        res = Res.GetLoader();
        if(res == null) 
        {
            return l;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        Int64 longint = obj instanceof Int64 ? (Int64)obj : null;
        if(longint == null) 
        {
            return l;
        }
        
        l = ((Int64)sysinfo.unbox("System.Int64", obj)).value;
        return l;
    }

    public static float GetFloat(String s) 
    {
        return GetFloat(null, s);
    }

    /**
     * Only a stored Single is unboxed. A DOuble under the key yields 0.0F instead of a narrowed
     * value.
     */
    public static float GetFloat(CultureInfo cultureinfo, String s) 
    {
    	float f = 0.0F;
        Res res = null;
        Object obj = null;
        f = 0.0F;
        res = Res.GetLoader();
        if(res == null) 
        {
            return f;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        Single single = obj instanceof Single ? (Single)obj : null;
        if(single == null) 
        {
            return f;
        }
        
        f = ((Single)sysinfo.unbox("System.Single", obj)).value;
        return f;
    }

    public static double GetDouble(String s) 
    {
        return GetDouble(null, s);
    }

    /**
     * Only a stored DOuble is unboxed. A Single under the key yields 0.0D, because no widening is
     * attempted.
     */
    public static double GetDouble(CultureInfo cultureinfo, String s) 
    {
    	double d = 0.0D;
        Res res = null;
        Object obj = null;
        d = 0.0D;
        res = Res.GetLoader();
        if(res == null) 
        {
            return d;
        }
        
        obj = res.resources.GetObject(s, cultureinfo);
        DOuble dOuble = obj instanceof DOuble ? (DOuble)obj : null;
        if(dOuble == null) 
        {
            return d;
        }
        
        d = ((DOuble)sysinfo.unbox("System.Double", obj)).value;
        return d;
    }

    public static Object GetObject(String s) 
    {
        return GetObject(null, s);
    }

    /**
     * Returns whatever the manager holds, without a type check or conversion. This makes it the
     * one getter that can hand back values of any type.
     */
    public static Object GetObject(CultureInfo cultureinfo, String s) 
    {
    	 Res res = null;
        res = Res.GetLoader();
        if(res != null) 
        {
            return res.resources.GetObject(s, cultureinfo);
        }
        
        return null;
    }		
}
