/*
 * Provides a method-call message built only from its public fields: URI, method name, type name,
 * signature, argument count and one argument name. Each field has a default that callers may
 * overwrite after construction. Every other part of the message is fixed: properties, method base,
 * arguments, call context and in-argument names and values read as null, and HasVarArgs is false.
 * Each interface-suffixed method forwards to its plain counterpart, so both routes give the same
 * answer.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Collections.IDictionary;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMethodMessage;
import system.Runtime.Remoting.Messaging.LogicalCallContext;

public class ErrorMessage extends Objectpeer implements
		IMethodCallMessage,
		IMethodMessage,
		IMessage {

	public ErrorMessage() {
	}

	final public IDictionary get_Properties() {
		return null;
	}

	final public IDictionary get_Properties_IMessage() {
		return this.get_Properties();
	}

	final public String get_Uri() {
		return m_URI;
	}

	final public String get_Uri_IMethodMessage() {
		return this.get_Uri();
	}

	final public String get_MethodName() {
		return m_MethodName;
	}

	final public String get_MethodName_IMethodMessage() {
		return this.get_MethodName();
	}

	final public String get_TypeName() {
		return m_TypeName;
	}

	final public String get_TypeName_IMethodMessage() {
		return this.get_TypeName();
	}

	final public Object get_MethodSignature() {
		return m_MethodSignature;
	}

	final public Object get_MethodSignature_IMethodMessage() {
		return this.get_MethodSignature();
	}

	final public MethodBase get_MethodBase() {
		return null;
	}

	final public MethodBase get_MethodBase_IMethodMessage() {
		return this.get_MethodBase();
	}

	final public int get_ArgCount() {
		return m_ArgCount;
	}

	final public int get_ArgCount_IMethodMessage() {
		return this.get_ArgCount();
	}

	/**
	 * The index is not used: every index, in range or not, returns m_ArgName.
	 */
	final public String GetArgName(int index) {
		return m_ArgName;
	}

	final public String GetArgName_IMethodMessage(int index) {
		return this.GetArgName(index);
	}

	final public Object GetArg(int argNum) {
		return null;
	}

	final public Object GetArg_IMethodMessage(int argNum) {
		return this.GetArg(argNum);
	}

	public final Object[] get_Args() {
		return null;
	}

	final public Object[] get_Args_IMethodMessage() {
		return this.get_Args();
	}

	public final boolean get_HasVarArgs() {
		return false;
	}

	final public boolean get_HasVarArgs_IMethodMessage() {
		return this.get_HasVarArgs();
	}

	public final LogicalCallContext get_LogicalCallContext() {
		return null;
	}

	final public LogicalCallContext get_LogicalCallContext_IMethodMessage() {
		return this.get_LogicalCallContext();
	}

	/**
	 * The in-argument count reads the same m_ArgCount field as get_ArgCount.
	 */
	public final int get_InArgCount() {
		return m_ArgCount;
	}

	final public int get_InArgCount_IMethodCallMessage() {
		return this.get_InArgCount();
	}

	public final String GetInArgName(int index) {
		return null;
	}

	final public String GetInArgName_IMethodCallMessage(int index) {
		return this.GetInArgName(index);
	}

	public final Object GetInArg(int argNum) {
		return null;
	}

	final public Object GetInArg_IMethodCallMessage(int argNum) {
		return this.GetInArg(argNum);
	}

	public final Object[] get_InArgs() {
		return null;
	}

	final public Object[] get_InArgs_IMethodCallMessage() {
		return this.get_InArgs();
	}

	/**
	 * These fields are public and non-final, so callers fill in the call details after
	 * construction; until then the getters report the values shown.
	 */
	public String m_URI = "Exception";

	public String m_MethodName = "Unknown";

	public String m_TypeName = "Unknown";

	public Object m_MethodSignature = null;

	/**
	 * Read by both get_ArgCount and get_InArgCount.
	 */
	public int m_ArgCount = 0;

	public String m_ArgName = "Unknown";

	public static final String AN_iNET = "system.runtime.remoting";
}
