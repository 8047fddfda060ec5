/*
 * Describes a request to construct an object. It holds the activation data itself: the attribute
 * arrays, the type and its qualified name, the context properties, the activator and a flag word.
 * Every method-message query is forwarded to the wrapped Message in _message, and these queries
 * throw InvalidOperationException until that field is set. In-argument queries go through an
 * ArgMapper built over this object the first time one is asked for. The properties dictionary is
 * also created on first use, as a CCMDictionary over a new hashtable.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Runtime.Remoting.Activation.IActivator;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.Interlocked;
import system.Type;
import system.environment;

import utils.ByrefPtr;

public class ConstructorCallMessage extends Objectpeer implements IConstructionCallMessage, IMethodCallMessage, IMethodMessage, IMessage {
	public static final String AN_iNET = "mscorlib";
	/**
	 * Bit mask inside _iFlags that get_ActivateInContext and set_ActivateInContext read and write.
	 */
	private static int CCM_ACTIVATEINCONTEXT = 1;
	private Object _callSiteActivationAttributes[];
	private Object _womGlobalAttributes[];
	private Object _typeAttributes[];
	/**
	 * Transient, so Java serialization does not carry it; get_ActivationType rebuilds it from
	 * _activationTypeName when it is null.
	 */
	private transient Type _activationType;
	private String _activationTypeName;
	private IList _contextProperties;
	private int _iFlags;
	/**
	 * Public and assigned from outside this class; the forwarding members below depend on it being
	 * non-null.
	 */
	public Message _message;
	private Object _properties;
	/**
	 * Null until the first in-argument query creates it; later queries reuse the same mapper.
	 */
	private ArgMapper _argMapper;
	private IActivator _activator;
	
/**
 * Leaves every field null, so get_ActivationType returns null and the forwarding members throw
 * until _message is assigned.
 */
public ConstructorCallMessage()
	{
		super();
	}
	
public ConstructorCallMessage(Object[] callSiteActivationAttributes, Object[] womAttr, Object[] typeAttr, Type serverType)
	{
		super();
		this._activationType = serverType;
		// The name is stored alongside the type so that get_ActivationType can resolve the type
		// again if the transient field is null.
		this._activationTypeName = RemotingServices.GetDefaultQualifiedTypeName(this._activationType);
		this._callSiteActivationAttributes = callSiteActivationAttributes;
		this._womGlobalAttributes = womAttr;
		this._typeAttributes = typeAttr;
	}
	
public Object GetThisPtr()
	{
		// Same guard as every forwarding member: with no wrapped message there is nothing to
		// answer from.
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.GetThisPtr();
	}
	
public final Object[] get_CallSiteActivationAttributes()
	{
		return this._callSiteActivationAttributes;
	}
public final Object[] get_CallSiteActivationAttributes_IConstructionCallMessage()
	{
		return this.get_CallSiteActivationAttributes();
	}
	
public Object[] GetWOMAttributes()
	{
		return this._womGlobalAttributes;
	}
	
public Object[] GetTypeAttributes()
	{
		return this._typeAttributes;
	}
	
public final Type get_ActivationType()
	{
		// Resolve the type lazily from its qualified name
		if (this._activationType == null && this._activationTypeName != null)
		{
			// The type is resolved once and cached in the field; if both the type and the name are
			// null, the method returns null.
			this._activationType = RemotingServices.InternalGetTypeFromQualifiedTypeName(this._activationTypeName);
			return this._activationType;
		}
		return this._activationType;
	}
public final Type get_ActivationType_IConstructionCallMessage()
	{
		return this.get_ActivationType();
	}
	
public final String get_ActivationTypeName()
	{
		return this._activationTypeName;
	}
public final String get_ActivationTypeName_IConstructionCallMessage()
	{
		return this.get_ActivationTypeName();
	}
	
public final IList get_ContextProperties()
	{
		// The list is created on first access and then kept, so items a caller adds are still
		// there on later calls.
		if (this._contextProperties != null)
		return this._contextProperties;
		this._contextProperties = new arrayList();
		return this._contextProperties;
	}
public final IList get_ContextProperties_IConstructionCallMessage()
	{
		return this.get_ContextProperties();
	}
	
public final String get_Uri()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_Uri();
	}
public final String get_Uri_IMethodMessage()
	{
		return this.get_Uri();
	}
	
public void set_Uri(String value)
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		this._message.set_Uri(value);
	}
	
public final String get_MethodName()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_MethodName();
	}
public final String get_MethodName_IMethodMessage()
	{
		return this.get_MethodName();
	}
	
public final String get_TypeName()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_TypeName();
	}
public final String get_TypeName_IMethodMessage()
	{
		return this.get_TypeName();
	}
	
public final Object get_MethodSignature()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_MethodSignature();
	}
public final Object get_MethodSignature_IMethodMessage()
	{
		return this.get_MethodSignature();
	}
	
public final MethodBase get_MethodBase()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_MethodBase();
	}
public final MethodBase get_MethodBase_IMethodMessage()
	{
		return this.get_MethodBase();
	}
	
public final int get_InArgCount()
	{
		// The four in-argument methods share this pattern, and whichever runs first creates the
		// ArgMapper(this, false) that all of them then use.
		if (this._argMapper != null)
		return this._argMapper.get_ArgCount();
		this._argMapper = new ArgMapper(this, false);
		return this._argMapper.get_ArgCount();
	}
public final int get_InArgCount_IMethodCallMessage()
	{
		return this.get_InArgCount();
	}
	
public final Object GetInArg(int argNum)
	{
		if (this._argMapper != null)
		return this._argMapper.GetArg(argNum);
		this._argMapper = new ArgMapper(this, false);
		return this._argMapper.GetArg(argNum);
	}
public final Object GetInArg_IMethodCallMessage(int argNum)
	{
		return this.GetInArg(argNum);
	}
	
public final String GetInArgName(int index)
	{
		if (this._argMapper != null)
		return this._argMapper.GetArgName(index);
		this._argMapper = new ArgMapper(this, false);
		return this._argMapper.GetArgName(index);
	}
public final String GetInArgName_IMethodCallMessage(int index)
	{
		return this.GetInArgName(index);
	}
	
public final Object[] get_InArgs()
	{
		if (this._argMapper != null)
		return this._argMapper.get_Args();
		this._argMapper = new ArgMapper(this, false);
		return this._argMapper.get_Args();
	}
public final Object[] get_InArgs_IMethodCallMessage()
	{
		return this.get_InArgs();
	}
	
/**
 * Unlike get_InArgCount, this count comes straight from the wrapped message, not from the mapper.
 */
public final int get_ArgCount()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_ArgCount();
	}
public final int get_ArgCount_IMethodMessage()
	{
		return this.get_ArgCount();
	}
	
public final Object GetArg(int argNum)
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.GetArg(argNum);
	}
public final Object GetArg_IMethodMessage(int argNum)
	{
		return this.GetArg(argNum);
	}
	
public final String GetArgName(int index)
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.GetArgName(index);
	}
public final String GetArgName_IMethodMessage(int index)
	{
		return this.GetArgName(index);
	}
	
public final boolean get_HasVarArgs()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_HasVarArgs();
	}
public final boolean get_HasVarArgs_IMethodMessage()
	{
		return this.get_HasVarArgs();
	}
	
public final Object[] get_Args()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.get_Args();
	}
public final Object[] get_Args_IMethodMessage()
	{
		return this.get_Args();
	}
	
public final IDictionary get_Properties()
	{
		Object obj = null;
		if (this._properties != null)
		return (IDictionary) this._properties;
		// A fresh CCMDictionary is built on every call that finds no dictionary yet, even if it is
		// then thrown away.
		obj = new CCMDictionary(this, new hashtable());
		// Publish the new dictionary only if no other thread has set one yet
		ByrefPtr ptr = new ByrefPtr(_properties);
		Interlocked.CompareExchange(this._properties, ptr, obj, null);
		// The field is taken from ptr.obj after the exchange, so the method returns whatever
		// dictionary the exchange left there, not necessarily obj.
		this._properties = ptr.obj;
		return (IDictionary) this._properties;
	}
public final IDictionary get_Properties_IMessage()
	{
		return this.get_Properties();
	}
	
public final IActivator get_Activator()
	{
		return this._activator;
	}
public final IActivator get_Activator_IConstructionCallMessage()
	{
		return this.get_Activator();
	}
	
public final void set_Activator(IActivator value)
	{
		this._activator = value;
	}
public final void set_Activator_IConstructionCallMessage(IActivator value)
	{
		this.set_Activator(value);
	}
	
public final LogicalCallContext get_LogicalCallContext()
	{
		return this.GetLogicalCallContext();
	}
public final LogicalCallContext get_LogicalCallContext_IMethodMessage()
	{
		return this.get_LogicalCallContext();
	}
	
/**
 * Example: _iFlags 0, set true gives 0 | 1 = 1, and this then returns true; set false gives 1 & ~1
 * = 0.
 */
public boolean get_ActivateInContext()
	{
		return (this._iFlags & CCM_ACTIVATEINCONTEXT) != 0;
	}
	
public void set_ActivateInContext(boolean value)
	{
		// Works in a long and casts back to int; only the lowest bit changes, so the other bits of
		// _iFlags keep their values.
		long iFlags = 0L;
		if (!value)
		{
			iFlags = this._iFlags & ~1;
		} else
		{
			iFlags = this._iFlags | CCM_ACTIVATEINCONTEXT;
		}
		this._iFlags = (int) iFlags;
	}
	
public LogicalCallContext GetLogicalCallContext()
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		return this._message.GetLogicalCallContext();
	}
	
public LogicalCallContext SetLogicalCallContext(LogicalCallContext ctx)
	{
		if (this._message == null)
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_InternalState"));
		// Passes on the wrapped message's return value unchanged.
		return this._message.SetLogicalCallContext(ctx);
	}
	
/**
 * Unlike the forwarding members, this does not throw when _message is null; it just returns null.
 */
public Message GetMessage()
	{
		return this._message;
	}
}
