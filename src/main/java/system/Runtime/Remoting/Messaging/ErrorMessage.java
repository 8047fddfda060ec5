/*
 * A method-call message filled with fixed placeholder values: URI "Exception", names "Unknown", no
 * signature and zero arguments. Its fields are public and there is no constructor, so callers can
 * only change them through the fields or set_Uri. Properties, method base, argument values,
 * in-argument names and the logical call context all return null.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Objectpeer;
import system.Reflection.MethodBase;

public class ErrorMessage extends Objectpeer implements IMethodCallMessage, IMethodMessage, IMessage 
{
	public static final String AN_iNET = "mscorlib";
	public String m_URI = "Exception";
	public String m_MethodName = "Unknown";
	public String m_TypeName = "Unknown";
	public Object m_MethodSignature = null;
	/**
	 * Reported both as the argument count and as the in-argument count.
	 */
	public int m_ArgCount = 0;
	public String m_ArgName = "Unknown";
	
/**
 * Null, not an empty dictionary, so callers must check before use.
 */
public IDictionary get_Properties()
	{
		return null;
	}
public IDictionary get_Properties_IMessage()
	{
		return this.get_Properties();
	}
	
public String get_Uri()
	{
		return this.m_URI;
	}
public String get_Uri_IMethodMessage()
	{
		return this.get_Uri();
	}
	
public void set_Uri(String value)
	{
		this.m_URI = value;
	}
	
public String get_MethodName()
	{
		return this.m_MethodName;
	}
public String get_MethodName_IMethodMessage()
	{
		return this.get_MethodName();
	}
	
public String get_TypeName()
	{
		return this.m_TypeName;
	}
public String get_TypeName_IMethodMessage()
	{
		return this.get_TypeName();
	}
	
public Object get_MethodSignature()
	{
		return this.m_MethodSignature;
	}
public Object get_MethodSignature_IMethodMessage()
	{
		return this.get_MethodSignature();
	}
	
public MethodBase get_MethodBase()
	{
		return null;
	}
public MethodBase get_MethodBase_IMethodMessage()
	{
		return this.get_MethodBase();
	}
	
public int get_ArgCount()
	{
		return this.m_ArgCount;
	}
public int get_ArgCount_IMethodMessage()
	{
		return this.get_ArgCount();
	}
	
/**
 * Ignores the index and returns m_ArgName for every position.
 */
public String GetArgName(int index)
	{
		return this.m_ArgName;
	}
public String GetArgName_IMethodMessage(int index)
	{
		return this.GetArgName(index);
	}
	
public Object GetArg(int argNum)
	{
		return null;
	}
public Object GetArg_IMethodMessage(int argNum)
	{
		return this.GetArg(argNum);
	}
	
public Object[] get_Args()
	{
		return null;
	}
public Object[] get_Args_IMethodMessage()
	{
		return this.get_Args();
	}
	
public boolean get_HasVarArgs()
	{
		return false;
	}
public boolean get_HasVarArgs_IMethodMessage()
	{
		return this.get_HasVarArgs();
	}
	
/**
 * Returns m_ArgCount, while the in-argument name, value and array methods below return null for
 * any index.
 */
public int get_InArgCount()
	{
		return this.m_ArgCount;
	}
public int get_InArgCount_IMethodCallMessage()
	{
		return this.get_InArgCount();
	}
	
public String GetInArgName(int index)
	{
		return null;
	}
public String GetInArgName_IMethodCallMessage(int index)
	{
		return this.GetInArgName(index);
	}
	
public Object GetInArg(int argNum)
	{
		return null;
	}
public Object GetInArg_IMethodCallMessage(int argNum)
	{
		return this.GetInArg(argNum);
	}
	
public Object[] get_InArgs()
	{
		return null;
	}
public Object[] get_InArgs_IMethodCallMessage()
	{
		return this.get_InArgs();
	}
	
public LogicalCallContext get_LogicalCallContext()
	{
		return null;
	}
public LogicalCallContext get_LogicalCallContext_IMethodMessage()
	{
		return this.get_LogicalCallContext();
	}
	
}
