/*
 * A code access permission holding one ordered level, from None (100) up to Unrestricted (600).
 * Union keeps the higher level of two permissions and Intersect the lower, while IsSubsetOf
 * compares level values. Every non-null result is a new object, so the operands are left
 * unchanged. FromXml and ToXml move the level to and from an IPermission security element with
 * class, version and Level attributes. Levels given to the level constructor or set_Level are
 * checked by VerifyAspNetHostingPermissionLevel.
 */
package system.Web;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;
import system.Type;
import system.exception;
import system.string;

import utils.sysinfo;

public class AspNetHostingPermission extends 
        CodeAccessPermission implements IUnrestrictedPermission
{
    /**
     * Accepts only the six values defined by AspNetHostingPermissionLevel and throws
     * ArgumentException naming paramName otherwise. Values up to 300 are compared with None,
     * Minimal and Low, and higher ones with Medium, High and Unrestricted. For example, 250 fails
     * and so does 700. A null level fails with NullPointerException at the first comparison.
     */
    public static void VerifyAspNetHostingPermissionLevel(AspNetHostingPermissionLevel level,String paramName)
    {
	AspNetHostingPermissionLevel level1 = (AspNetHostingPermissionLevel)null;
	AspNetHostingPermissionLevel level2 = level;
	if(level2.value__<=300)
	{
	    if(level2.value__==AspNetHostingPermissionLevel.None.value__||
		level2.value__==AspNetHostingPermissionLevel.Minimal.value__||
		level2.value__==AspNetHostingPermissionLevel.Low.value__)
	    {
		return;
	    }
	}
	else if(level2.value__==AspNetHostingPermissionLevel.Medium.value__) 
	{
	    return;
	} 
	else if(level2.value__==AspNetHostingPermissionLevel.High.value__) 
	{
	    return;
	} 
	else if(level2.value__ == AspNetHostingPermissionLevel.Unrestricted.value__) 
	{
	    return;
	}
	throw new ArgumentException(paramName);
    }

    public AspNetHostingPermission(PermissionState state)
    {
	AspNetHostingPermissionLevel level1 = (AspNetHostingPermissionLevel)null;
	// State value 0 maps to None and 1 to Unrestricted; any other value is rejected.
	switch((int)state.value__) 
	{
	case 0: 
	    _level=AspNetHostingPermissionLevel.None;
	    return;
	case 1:
	    _level=AspNetHostingPermissionLevel.Unrestricted;
	    return;
	}
	throw new ArgumentException("state");
    }

    public AspNetHostingPermission(AspNetHostingPermissionLevel level)
    {
	VerifyAspNetHostingPermissionLevel(level,"level");
	_level=level;
    }
    public AspNetHostingPermissionLevel get_Level()
    {
	return _level;
    }
    public void set_Level(AspNetHostingPermissionLevel level)
    {
	VerifyAspNetHostingPermissionLevel(level,"Level");
	_level=level;
    }

    public final 
        boolean IsUnrestricted_IUnrestrictedPermission()
    {
	return IsUnrestricted();
    }

    public IPermission Copy()
    {
	// The level goes back through the level constructor, so it is validated again.
	return new AspNetHostingPermission(_level);
    }
    public IPermission Union(IPermission permission)
    {
	AspNetHostingPermission permission1=(AspNetHostingPermission)null;
	if(permission==null) 
	{
	    return Copy();
	}
	// Only an exact AspNetHostingPermission is accepted, not a subclass, since the Class objects
	// are compared with equals.
	if(!permission.getClass().equals(aspNetHostingPermissionClass==null?
            (aspNetHostingPermissionClass=classForName("system.Web.AspNetHostingPermission")):
            aspNetHostingPermissionClass)) 
	{
	    throw new ArgumentException("target");
	}
	AspNetHostingPermission permission2 = (AspNetHostingPermission)permission;
	AspNetHostingPermission permission3 = this;
	// Union keeps the larger level: Low (300) with High (500) gives High.
	if(permission3.get_Level().value__<permission2.get_Level().value__)
	{
	    return new AspNetHostingPermission(permission2.get_Level());
	}
	return new AspNetHostingPermission(permission3.get_Level());
    }
    public IPermission Intersect(IPermission permission)
    {
	AspNetHostingPermission permission1=(AspNetHostingPermission)null;
	if(permission==null) 
	{
	    return null;
	}
	if(!Objectpeer.op_Equals(Objectpeer.GetType(permission),Type.GetType("System.Web.AspNetHostingPermission,system",null))) 
	{
	    throw new ArgumentException("target");
	}
	AspNetHostingPermission permission2=(AspNetHostingPermission)permission;
	AspNetHostingPermission permission3=this;
	// Intersection keeps the smaller level: Medium (400) with Minimal (200) gives Minimal.
	if(permission3.get_Level().value__>permission2.get_Level().value__) 
	{
	    return new AspNetHostingPermission(permission2.get_Level());
	}
	return new AspNetHostingPermission(permission3.get_Level());
    }
    public boolean IsSubsetOf(IPermission permission)
    {
	AspNetHostingPermission permission1=(AspNetHostingPermission)null;
	if(permission==null) 
	{
	    // Against a null target, only a None permission counts as a subset.
	    return(_level.value__==AspNetHostingPermissionLevel.None.value__);
	}
	if(!permission.getClass().equals(aspNetHostingPermissionClass==null?(aspNetHostingPermissionClass=classForName(("system.Web.AspNetHostingPermission"))):aspNetHostingPermissionClass)) 
	{
	    throw new ArgumentException("target");
	}
	AspNetHostingPermission permission2=(AspNetHostingPermission)permission;
	AspNetHostingPermission permission3=this;
	// Equal levels count as a subset, so a permission is a subset of one with the same level.
	return(permission3.get_Level().value__)<=(permission2.get_Level().value__);
    }

    public final
        boolean IsUnrestricted()
    {
	return(_level.value__ == AspNetHostingPermissionLevel.Unrestricted.value__);
    }

    public void FromXml(SecurityElement securityElement)
    {
	if(securityElement==null) 
	{
	    throw new ArgumentNullException("securityElement");
	}
	if(string.Equals(securityElement.get_Tag(),"IPermission")==false) 
	{
	    throw new ArgumentException("securityElement");
	}
	String className=securityElement.Attribute("class");
	if(className == null) 
	{
	    throw new ArgumentException("securityElement");
	}
	// The class attribute only needs to contain the type name, so the fully qualified form that
	// ToXml writes passes.
	if(string.IndexOf(className,"System.Web.AspNetHostingPermission")<0) 
	{
	    throw new ArgumentException("securityElement");
	}
	// The version attribute must equal "1", ignoring case under the invariant culture.
	if(string.Compare(securityElement.Attribute("version"),"1",true,CultureInfo.get_InvariantCulture())!=0) 
	{
	    throw new ArgumentException("version");
	}
	String level=securityElement.Attribute("Level");
	if(level==null) 
	{
	    // A missing Level attribute means None. Otherwise the text goes through system.Enum.Parse
	    // for the level type and is unboxed.
	    _level=AspNetHostingPermissionLevel.None;
	} else 
	{
	    _level = (AspNetHostingPermissionLevel)sysinfo.unbox(("system.Web.AspNetHostingPermissionLevel"),system.Enum.Parse(Type.GetType(("System.Web.AspNetHostingPermissionLevel,system"),null),level));
	}
    }
    public SecurityElement ToXml()
    {
	SecurityElement securityElement1 = new SecurityElement("IPermission");
	// The class attribute carries the version, culture and public key token taken from INetConfig.
	securityElement1.AddAttribute("class","System.Web.AspNetHostingPermission, System, Version="+INetConfig.getVerisonFromPolicy()+", Culture="+INetConfig.getCulture()+", PublicKeyToken="+INetConfig.getPublicKeyToken());
	securityElement1.AddAttribute("version","1");
	// Level is written only when set, and FromXml reads a missing Level back as None.
	if(_level!=null) 
	{
	    securityElement1.AddAttribute("Level",_level.ToString());
	}
	return securityElement1;
    }
     
    /**
     * Starts as an instance built with the no-argument constructor, not as None; the state and
     * level constructors overwrite it.
     */
    public AspNetHostingPermissionLevel _level=new AspNetHostingPermissionLevel();
    public static final String AN_iNET="system";

    public String getActions(){return "Not implements!";}
    public int  hashCode(){throw new exception("Never called.");} 
    public boolean  equals(Object arg0){throw new exception("Never called.");}
    public boolean  implies(Permission arg0){throw new exception("Never called.");} 
    /**
     * Filled on first use by Union and IsSubsetOf.
     */
    static Class aspNetHostingPermissionClass;
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public AspNetHostingPermission(){}
}
