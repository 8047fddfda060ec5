/*
 * Describes the outcome of a call: a return value with out arguments, an exception, or a bare
 * return value, depending on the constructor. Given a call message, the first two constructors
 * copy its URI, names, var-args flag and method base, and the signature is later derived from that
 * method base. The argument accessors treat _outArgs as the full argument list; when it is null
 * they fall back to _outArgsCount, with every argument reading as null. Out-argument queries go
 * through one ArgMapper, and properties and call context are likewise created on first use.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentOutOfRangeException;
import system.Collections.IDictionary;
import system.Int32;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Type;
import system.exception;
import system.string;

public class ReturnMessage extends Objectpeer implements IMethodReturnMessage,  IMethodMessage,  IMessage {	
	 public static final String AN_iNET = "mscorlib";
		public Object _ret;
		public Object _properties;
		public String _URI;
		public exception _e;
		public Object[] _outArgs;
		public int _outArgsCount;
		public String _methodName;
		public String _typeName;
		public Type[] _methodSignature;
		public boolean _hasVarArgs;
		public LogicalCallContext _callContext;
		public ArgMapper _argMapper;
		public MethodBase _methodBase;
/**
 * With a null call message only the return value, arguments and call context are set; the metadata
 * fields keep their defaults of null and false.
 */
public ReturnMessage(Object ret, Object[] outArgs, int outArgsCount, LogicalCallContext callCtx, IMethodCallMessage mcm)
{
_ret = ret;
_outArgs = outArgs;
_outArgsCount = outArgsCount;
_callContext = callCtx;
if (mcm == null)
{
return;
}
_URI = mcm.get_Uri_IMethodMessage();
_methodName = mcm.get_MethodName_IMethodMessage();
_methodSignature = null;
_typeName = mcm.get_TypeName_IMethodMessage();
_hasVarArgs = mcm.get_HasVarArgs_IMethodMessage();
_methodBase = mcm.get_MethodBase_IMethodMessage();
}



/**
 * Leaves the return value and out arguments null and the count zero, so the argument accessors
 * report no arguments.
 */
public ReturnMessage(exception e, IMethodCallMessage mcm) {
_e = e;
if (mcm == null)
{
return;
}
this._URI = mcm.get_Uri_IMethodMessage();
this._methodName = mcm.get_MethodName_IMethodMessage();
this._methodSignature = null;
this._typeName = mcm.get_TypeName_IMethodMessage();
this._hasVarArgs = mcm.get_HasVarArgs_IMethodMessage();
this._methodBase = mcm.get_MethodBase_IMethodMessage();

}


public ReturnMessage(Object ret)
{
_ret = ret;
}
public  final String get_Uri() {
	
		return this._URI;
	}

public  final String get_Uri_IMethodMessage() {
		return get_Uri();
	}

public void set_Uri(String value) {
this._URI = value;
}



public final String get_MethodName() {
return this._methodName;
}

public final String get_MethodName_IMethodMessage() {
	return get_MethodName();
}

public final String get_TypeName() {
return this._typeName;
}
public final String get_TypeName_IMethodMessage() {
	return get_TypeName();
}

/**
 * Computed and cached only when a method base is known; without one, null is returned on every
 * call.
 */
public final Object get_MethodSignature() {
	if (this._methodSignature == null && this._methodBase != null)
	{
	this._methodSignature = GenerateMethodSignature(this._methodBase);
	return _methodSignature;
	}
	return this._methodSignature;
	}


public final Object get_MethodSignature_IMethodMessage(){
	return get_MethodSignature();
}


/**
 * One parameter type per declared parameter, in declaration order; a parameterless method yields
 * an empty array.
 */
public static Type[] GenerateMethodSignature(MethodBase mb)
{
	ParameterInfo[] paraInfo = null;
	Type[] types = null;
	paraInfo = mb.GetParameters();
	types = new Type[paraInfo.length];
	for (int i = 0; i < paraInfo.length; i++)
	{
	types[i] = paraInfo[i].get_ParameterType();
	}
	return types;
}

public final MethodBase get_MethodBase() {
return this._methodBase;
}

public final MethodBase get_MethodBase_IMethodMessage() {
	return get_MethodBase();
}



public final boolean get_HasVarArgs()
{
	return this._hasVarArgs;
}

public final boolean get_HasVarArgs_IMethodMessage() {
	return get_HasVarArgs();
}


/**
 * A non-null _outArgs decides the count; otherwise _outArgsCount does. For example, a null array
 * with a count of 3 reports 3.
 */
public final int get_ArgCount() {
	if (this._outArgs != null)
	{
	return this._outArgs.length;
	}
	return this._outArgsCount;
	}
public final int get_ArgCount_IMethodMessage() {
	return get_ArgCount();
}
/**
 * Example: with _outArgs null and _outArgsCount 2, GetArg(1) returns null and GetArg(2) throws
 * ArgumentOutOfRangeException.
 */
public final Object GetArg(int argNum) {
	if (this._outArgs == null)
	{
	if (argNum >= 0 && argNum < this._outArgsCount)
	{
	return null;
	}
	throw new ArgumentOutOfRangeException();
	}
	if (argNum >= 0 && argNum < this._outArgs.length)
	{
	return this._outArgs[argNum];
	}
	throw new ArgumentOutOfRangeException();
	}


public final Object GetArg_IMethodMessage(int argNum)  {
	return GetArg(argNum);
}

/**
 * Uses the same bounds as GetArg. Without a method base the name is built from "__param" and the
 * index; otherwise it is the declared name of the parameter at that index.
 */
public final String GetArgName(int index) {
	if (this._outArgs == null)
	{
	if (index < 0 || index >= this._outArgsCount)
	{
	throw new ArgumentOutOfRangeException();
	}
	}
	else
	{
	if (index < 0 || index >= this._outArgs.length)
	{
	throw new ArgumentOutOfRangeException();
	}
	}
	if (this._methodBase == null)
	{
	return string.Concat("__param", new Int32(index));
	}
	return this._methodBase.GetParameters()[index].get_Name();
	}




public final String GetArgName_IMethodMessage(int index)  {
	return GetArgName(index);
}
	


/**
 * When _outArgs is null, each call returns a new array of _outArgsCount nulls, so writes into it
 * are not kept.
 */
public final Object[] get_Args() {
	
	
	if (this._outArgs != null)
	{
	return this._outArgs;
	}
	return new Object[this._outArgsCount];
	}

public final Object[] get_Args_IMethodMessage(){
	return get_Args();
}


  /**
   * All four out-argument methods share one ArgMapper over this message, built by whichever of
   * them is called first.
   */
  public final int get_OutArgCount() {
	if (this._argMapper != null)
	{
	return this._argMapper.get_ArgCount();
	}
		this._argMapper = new ArgMapper(this, true);
		return this._argMapper.get_ArgCount();
	}
  public final int get_OutArgCount_IMethodReturnMessage(){
	return get_OutArgCount();
}
  public final Object GetOutArg(int argNum) {
	if (this._argMapper != null)
	{
	return this._argMapper.GetArg(argNum);
	}
		this._argMapper = new ArgMapper(this, true);
		return this._argMapper.GetArg(argNum);
	}
	 public final Object GetOutArg_IMethodReturnMessage(int argNum){
			return GetOutArg(argNum);
		}
	  public final String GetOutArgName(int index) {
	if (this._argMapper != null)
	{
	return this._argMapper.GetArgName(index);
	}
		this._argMapper = new ArgMapper(this, true);
		return this._argMapper.GetArgName(index);
	}
	  public final String GetOutArgName_IMethodReturnMessage(int index){
			return GetOutArgName(index);
	}

public final Object[] get_OutArgs() {
	if (this._argMapper != null)
	{
	return this._argMapper.get_Args();
	}
		this._argMapper = new ArgMapper(this, true);
		return this._argMapper.get_Args();
	}

public final Object[] get_OutArgs_IMethodReturnMessage(){
	return get_OutArgs();
}

public final exception get_Exception(){
return this._e;
}

public final exception get_Exception_IMethodReturnMessage(){
	return get_Exception();
}

	public Object get_ReturnValue() {
	return this._ret;
	}
	public Object get_ReturnValue_IMethodReturnMessage() {
		return get_ReturnValue();
	}

	/**
	 * Built once, with this message and no underlying dictionary; _properties is typed Object,
	 * hence the cast.
	 */
	public IDictionary get_Properties()
  {
	if (this._properties != null)
	{
	return (MRMDictionary)_properties;
	}
	this._properties = new MRMDictionary(this, null);
	return (MRMDictionary)_properties;
  }

	public IDictionary get_Properties_IMessage() {
		return get_Properties();
	}
	

	public final LogicalCallContext get_LogicalCallContext() {
		return GetLogicalCallContext();
	}

	public final LogicalCallContext get_LogicalCallContext_IMethodMessage(){
		return get_LogicalCallContext();
	}
	
	/**
	 * Creates an empty context on first request, so this never returns null.
	 */
	public LogicalCallContext GetLogicalCallContext()
   {
	if (this._callContext != null)
	{
	return this._callContext;
	}
	this._callContext = new LogicalCallContext();
	return this._callContext;
   }

	
	/**
	 * Swaps in ctx and returns the previous context, which may be null; setting null makes the
	 * next get create a fresh context.
	 */
	public LogicalCallContext SetLogicalCallContext(LogicalCallContext ctx)
	
 {
	LogicalCallContext lctx = null;
	lctx = this._callContext;
	this._callContext = ctx;
	return lctx;
 }
	
	/**
	 * True once get_Properties has created the dictionary.
	 */
	public boolean HasProperties()
	{
	return (this._properties == null ? 1 : 0) == 0;
	}
	public void set_ReturnValue(Object ob)
	{
		this._ret=ob;	
	}
	
	
}
