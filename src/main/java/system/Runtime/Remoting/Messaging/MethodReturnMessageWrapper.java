/*
 * Presents a method-return message whose arguments, return value and exception can be replaced.
 * The constructor snapshots those three from the wrapped message into fields, and their getters
 * and setters use only these fields. URI, method name, type name, signature, var-args flag, call
 * context, method base and argument names are read from the wrapped message on each call.
 * Out-argument queries share one ArgMapper built over this wrapper on first use, and properties
 * come from a nested dictionary built on first use. Each interface-suffixed method just calls its
 * plain counterpart.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.MethodBase;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.exception;
import system.string;

public class MethodReturnMessageWrapper extends InternalMessageWrapper implements IMethodReturnMessage,  IMethodMessage,  IMessage {
	
public static final String AN_iNET = "mscorlib";
	public IMethodReturnMessage _msg;
	public IDictionary _properties;
	public ArgMapper _argMapper = null;
	public Object[] _args = null;
	public Object _returnValue = null;
	public exception _exception = null;
	/**
	 * The three fields hold what the wrapped message reports at this moment; set_Args,
	 * set_ReturnValue and set_Exception change only these fields, not the wrapped message.
	 */
	public MethodReturnMessageWrapper(IMethodReturnMessage msg) {
	super(msg);
	_msg = msg;
	this._args = this._msg.get_Args_IMethodMessage();
	this._returnValue = this._msg.get_ReturnValue_IMethodReturnMessage();
	this._exception = this._msg.get_Exception_IMethodReturnMessage();
	}
	
	


	public final String get_Uri() {
	return this._msg.get_Uri_IMethodMessage();
	}

	public final String get_Uri_IMethodMessage() {
		return get_Uri();
	}

	/**
	 * The URI is written into the wrapped message's property dictionary under Message.UriKey, and
	 * get_Uri reads it back through the wrapped message rather than from a field here.
	 */
	public void set_Uri(String value) {
	this._msg.get_Properties_IMessage().set_Item_IDictionary(Message.UriKey, value);
	}
	
	public String get_MethodName() {
	return this._msg.get_MethodName_IMethodMessage();
	}

	public String get_MethodName_IMethodMessage() {
		return get_MethodName();
	}

	public String get_TypeName() {
	return this._msg.get_TypeName_IMethodMessage();
	}

	public String get_TypeName_IMethodMessage() {
		return get_TypeName();
	}

	public Object get_MethodSignature() {
	return this._msg.get_MethodSignature_IMethodMessage();
	}

	public Object get_MethodSignature_IMethodMessage() {
		return get_MethodSignature();
	}

	public LogicalCallContext get_LogicalCallContext()
   {
	return this._msg.get_LogicalCallContext_IMethodMessage();
   }

	public LogicalCallContext get_LogicalCallContext_IMethodMessage() {
		return get_LogicalCallContext();
	}

	public MethodBase get_MethodBase() {
	return this._msg.get_MethodBase_IMethodMessage();
	}

	public MethodBase get_MethodBase_IMethodMessage() {
		return get_MethodBase();
	}

	/**
	 * Counts the local argument array, so the result follows set_Args; a null array counts as
	 * zero.
	 */
	public int get_ArgCount() {
	if (this._args == null)
	
	{
	return 0;
	}
	return this._args.length;
	}

	public int get_ArgCount_IMethodMessage() {
		return get_ArgCount();
	}
	
	public String GetArgName(int index)
	{
	return this._msg.GetArgName_IMethodMessage(index);
	}

	public String GetArgName_IMethodMessage(int index)
	{
		return GetArgName(index);
	}

	/**
	 * No bounds check here: an index outside the array, or a null array, fails with the runtime's
	 * array-index or null-pointer exception.
	 */
	public Object GetArg(int argNum) {
	return this._args[argNum];
	}

	public Object GetArg_IMethodMessage(int argNum)
	{
		return GetArg(argNum);
	}

	public Object[] get_Args() {
	return this._args;
	}

	public Object[] get_Args_IMethodMessage()
	{
		return get_Args();
	}

	/**
	 * Replaces only the array; an ArgMapper already built by an out-argument method is kept as it
	 * is.
	 */
	public void set_Args(Object[] value)
	{
	this._args = value;
	}
	
	
	public boolean get_HasVarArgs() {
	return this._msg.get_HasVarArgs_IMethodMessage();
	}

	public boolean get_HasVarArgs_IMethodMessage() {
		return get_HasVarArgs();
	}

	/**
	 * The four out-argument methods share one ArgMapper, created on the first call to any of them
	 * with this wrapper as its message, so later calls reuse the same mapping.
	 */
	public int get_OutArgCount() {
	if (this._argMapper != null)
	{
	return this._argMapper.get_ArgCount();
	}
	this._argMapper = new ArgMapper(this, true);
	return this._argMapper.get_ArgCount();
	}

	public int get_OutArgCount_IMethodReturnMessage() {
		return get_OutArgCount();
	}

	public Object GetOutArg(int argNum) {
	if (this._argMapper != null)
	{
	return this._argMapper.GetArg(argNum);
	}
	this._argMapper = new ArgMapper(this, true);
	return this._argMapper.GetArg(argNum);
	}

	public Object GetOutArg_IMethodReturnMessage(int argNum) {
		return GetOutArg(argNum);
	}

	public String GetOutArgName(int index) {
	if (this._argMapper != null)
	{
	return this._argMapper.GetArgName(index);
	}
	this._argMapper = new ArgMapper(this, true);
	return this._argMapper.GetArgName(index);
	}

	public String GetOutArgName_IMethodReturnMessage(int index) {
		return GetOutArgName(index);
	}

	public Object[] get_OutArgs() {
	if (this._argMapper != null)
	{
	return this._argMapper.get_Args();
	}
	this._argMapper = new ArgMapper(this, true);
	return this._argMapper.get_Args();
	}

	public Object[] get_OutArgs_IMethodReturnMessage() {
		return get_OutArgs();
	}

	public exception get_Exception() {
	return this._exception;
	}


	public exception get_Exception_IMethodReturnMessage() {
		return get_Exception();
	}

	public void set_Exception(exception value) {
	this._exception = value;
	}
	
	
	public Object get_ReturnValue() {
	return this._returnValue;
	}
	public Object get_ReturnValue_IMethodReturnMessage() {
		return get_ReturnValue();
	}

	public void set_ReturnValue(Object value) {
	this._returnValue = value;
	}

	/**
	 * Built once over this wrapper and the wrapped message's properties; later calls return the
	 * same dictionary.
	 */
	public IDictionary get_Properties()
  {
	if (this._properties != null)
	{
	return this._properties;
	}
	this._properties = new MethodReturnMessageWrapper_MRMWrapperDictionary(this, this._msg.get_Properties_IMessage());
	return this._properties;
  }
	public IDictionary get_Properties_IMessage() {
		return get_Properties();
	}
	
 /**
  * Dictionary view that answers reserved keys from a message object and passes every other key to
  * an underlying dictionary; the two overridden accessors never touch the inherited hashtable
  * storage.
  */
 public static class MethodReturnMessageWrapper_MRMWrapperDictionary extends hashtable
  {
	
	public static final String AN_iNET = "mscorlib";
		public IMethodReturnMessage _mrmsg;
	public IDictionary _idict;
	public MethodReturnMessageWrapper_MRMWrapperDictionary(IMethodReturnMessage msg, IDictionary idict){
		
	_mrmsg=msg;
	_idict=idict;
		}

	 /**
	  * Non-string keys and unreserved names go to the underlying dictionary. When built by
	  * get_Properties, _mrmsg is the wrapper itself, so for example "__Return" yields the value
	  * last given to set_ReturnValue, while "__OutArgs" comes from the wrapper's ArgMapper.
	  */
	 public Object get_Item(Object key)
		{
	
	 	
		String temp = "";
		 
		 temp = ( (key) instanceof String ? (String)(key) : null ); 
	 	String name = "";
	 	if (temp != null)
		{
		name = temp;
		if (temp != null)
		{
	
				
		name = string.IsInterned(name);
			if (name.equals("__Uri"))
		{
		return this._mrmsg.get_Uri_IMethodMessage();
		}
			if (name.equals("__MethodName"))
		{
		return this._mrmsg.get_MethodName_IMethodMessage();
		}
			if (name.equals("__MethodSignature"))
		{
		return this._mrmsg.get_MethodSignature_IMethodMessage();
		}
			if (name.equals("__TypeName"))
		{
		return this._mrmsg.get_TypeName_IMethodMessage();
		}
			if (name.equals("__Return"))
		{
		return this._mrmsg.get_ReturnValue_IMethodReturnMessage();
		}
			if (name.equals("__OutArgs"))
		{
		return this._mrmsg.get_OutArgs_IMethodReturnMessage();
		}
		return this._idict.get_Item_IDictionary(key);
		
		}
		}
		return this._idict.get_Item_IDictionary(key);
		}
	 
	 
	 /**
	  * Non-string keys are dropped without effect. The reserved names other than "__Uri" are
	  * read-only and throw RemotingException; "__Uri" and all other string keys are stored in the
	  * underlying dictionary.
	  */
	 public void set_Item(Object key, Object value)
		{ 
		String temp = "";
	temp = ( (key) instanceof String ? (String)(key) : null );	
	if (temp == null)
		{
		return;
		}
		String name = "";
		name = temp;
		if (temp != null)
		{
			
		
			name = string.IsInterned(name);
			if (name.equals("__MethodName") || name.equals("__MethodSignature") || name.equals("__TypeName") || name.equals("__Return") || name.equals("__OutArgs"))
		{
		throw new RemotingException(environment.GetResourceString("Remoting_Default"));
		}
		}
		this._idict.set_Item_IDictionary(key, value);
		}
	}	
	

	


}
