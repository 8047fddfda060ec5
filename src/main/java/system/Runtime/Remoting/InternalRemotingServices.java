/*
 * Static remoting helpers: a tagged debug writer, trace and assert hooks with empty bodies, a
 * setter for a call message's server identity, and factories for reflection metadata caches. Every
 * GetReflectionCachedData overload constructs a new cache object and keeps nothing between calls,
 * so two calls for the same member give distinct instances. GetCachedSoapAttribute picks its path
 * from the argument's runtime type and reads the attribute from a freshly built cache.
 */
package system.Runtime.Remoting;

import java.lang.reflect.Field;

import system.Reflection.MemberInfo;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Messaging.IInternalMessage;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.MethodCall;
import system.Runtime.Remoting.Metadata.RemotingCachedData;
import system.Runtime.Remoting.Metadata.RemotingMethodCachedData;
import system.Runtime.Remoting.Metadata.RemotingTypeCachedData;
import system.Runtime.Remoting.Metadata.SoapAttribute;
import system.Type;

public class InternalRemotingServices
{
	public static final String AN_iNET="mscorlib";
	public static void DebugOutChnl(String s)
	{
		// The text is tagged with a "CHNL:" prefix and a trailing newline before it reaches the
		// unmanaged debugger output.
		Message.OutToUnmanagedDebugger("CHNL:"+s+"\n");
	}
	/**
	 * Both bodies are empty, so trace and assert calls have no effect beyond evaluating their
	 * arguments at the call site.
	 */
	public static void RemotingTrace(Object[] messages){}
	public static void RemotingAssert(boolean condition, String message){}
	
	private static void SetServerIdentity(MethodCall m, Object srvID)
	{
		// Throws ClassCastException if the call does not implement IInternalMessage, or if srvID
		// is neither a ServerIdentity nor null.
		IInternalMessage im = (IInternalMessage)m;
		im.set_ServerIdentityObject_IInternalMessage((ServerIdentity)srvID);
	}

	//________________________________________________________________________
	// Reflection Caching
	public static RemotingMethodCachedData GetReflectionCachedData(MethodBase mi)
	{
		RemotingMethodCachedData cache = null;

		cache = new RemotingMethodCachedData(mi);

		return cache;
	}

	public static RemotingTypeCachedData GetReflectionCachedData(Type mi)
	{
		RemotingTypeCachedData cache = null;

		cache = new RemotingTypeCachedData(mi);

		return cache;
	}

	public static RemotingCachedData GetReflectionCachedData(MemberInfo mi)
	{
		RemotingCachedData cache = null;

		// MethodBase is tested before Type, and any other member falls through to the plain
		// RemotingCachedData.
		if (mi instanceof MethodBase)
		{
			cache = new RemotingMethodCachedData(mi);

		}
		else if (mi instanceof Type)
		{
			cache = new RemotingTypeCachedData(mi);
		}
		else
		{
			cache = new RemotingCachedData(mi);
		}

		return cache;
	}

	// Overloaded methods, one for each object that the user can obtain
	// reflection info on, to obtain a cached obj associated with this
	// object.
	// Parameter is the object that user is trying to obtain a cachedobj from
	public static RemotingCachedData GetReflectionCachedData(ParameterInfo reflectionObject)
	{
		RemotingCachedData cache = null;

		cache = new RemotingCachedData(reflectionObject);

		return cache;
	}

	// Overloaded method, one for each reflection object type
	public static SoapAttribute GetCachedSoapAttribute(Object reflectionObject)
	{
		// A java.lang.reflect.Field is not a MemberInfo, so it has to be caught before the member
		// test.
		if (reflectionObject instanceof Field)
			// fields get a default attribute
			return new SoapAttribute();
		MemberInfo mi = reflectionObject instanceof MemberInfo ? (MemberInfo)reflectionObject : null;
		if (mi != null)
			return GetReflectionCachedData(mi).GetSoapAttribute();

		// Any argument that is neither a Field nor a MemberInfo is cast to ParameterInfo, so other
		// types throw ClassCastException; null passes the cast and is handed on.
		return GetReflectionCachedData((ParameterInfo)reflectionObject).GetSoapAttribute();
	}

}
