/*
 * Extends Type with internal lookup methods for constructors, fields and methods.
 * GetConstructorImplInternal gathers candidate constructors through GetMemberCons, then either
 * returns a lone parameterless match directly or hands the candidates to a binder. It uses the
 * given binder or the default one, unless ExactBinding is set. Its whole body sits in one try
 * block that passes any throwable on unchanged through rethrow.
 */
package system;

import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldInfo;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.ParameterModifier;

import utils.ByrefPtr;

public final class RuntimeType extends Type
{
	public RuntimeType()
	{
	}

	public static final String	AN_iNET	= "mscorlib";
	
	public static Type GetTypeInternal(String typeName, boolean throwOnError, boolean ignoreCase, boolean publicOnly)
	{
		return null;
	}
	
	  public ConstructorInfo[] GetConstructorsInternal(BindingFlags bindingAttr, boolean verifyAccess)
	  {
	    
	    return null;
	  }
	  
  public FieldInfo[] InternalGetFields(BindingFlags bf, boolean requiresAccessCheck) {
        return null;
  }

  public ConstructorInfo GetConstructorImplInternal(BindingFlags bindingAttr, Binder binder,
      CallingConventions callConvention, Type[] types, ParameterModifier[] modifiers, boolean verifyAccess)
  {
	  try
	  {
		  int len = 0;
		  boolean isDelegate = false;
		  MethodBase[] methBase = null;
		  ParameterInfo[] paramInfo = null;
		  // Null types is rejected outright, while a null binder is replaced by the default binder
		  // below.
		  if (types == null)
		  {
			  throw new ArgumentNullException("types");
		  }
		  if (binder == null)
		  {
			  binder = Type.get_DefaultBinder();
		  }
		  len = types.length;
		  // The flag travels into GetMemberCons as a by-reference cell holding 0 or 1, and is read
		  // back as a boolean once that call returns.
		  ByrefPtr isDelegateRef = new ByrefPtr(isDelegate ? 1 : 0);
		  ConstructorInfo[] cons = GetMemberCons(bindingAttr, callConvention, types, len, verifyAccess, isDelegate, isDelegateRef);
		  if (cons != null)
		  {
			  // The constructors are copied into a MethodBase array because both the binder and
			  // ExactBinding take MethodBase candidates.
			  methBase = new MethodBase[cons.length];
			  System.arraycopy(cons, 0, methBase, 0, cons.length);
		  }
		  isDelegate = isDelegateRef.value == 1;
		  if (methBase == null)
		  {
			  return null;
		  }
		  // Fast path: when the caller asks for no argument types and exactly one candidate
		  // exists, that candidate is returned without any binder if it takes no parameters. For
		  // example, types of length 0 and a single no-argument constructor return at once.
		  if (len == 0 && methBase.length == 1)
		  {
			  ParameterInfo[] params = methBase[0].GetParameters();
			  if (params != null)
			  {
				  paramInfo = new ParameterInfo[params.length];
				  System.arraycopy(params, 0, paramInfo, 0, params.length);
			  }
			  if (paramInfo == null || paramInfo.length == 0)
			  {
				  return (ConstructorInfo) methBase[0];
			  }
		  }
		  // The binder receives a shallow copy of the modifiers, so the caller's array object is
		  // never handed on.
		  ParameterModifier[] modifiersCopy = modifiers == null ? null : modifiers.clone();
		  // Without the ExactBinding bit the chosen binder picks the candidate; with it,
		  // DefaultBinder.ExactBinding does the match instead.
		  if ((bindingAttr.value__ & BindingFlags.ExactBinding.value__) == 0)
		  {
			  return (ConstructorInfo) binder.SelectMethod(bindingAttr, methBase, types, modifiersCopy);
		  }
		  return (ConstructorInfo) DefaultBinder.ExactBinding(methBase, types, modifiersCopy);
	  }
	  catch (Throwable thrown)
	  {
		  throw rethrow(thrown);
	  }
  }

  public ConstructorInfo[] GetMemberCons(BindingFlags invokeAttr, CallingConventions callConv, Type[] types,
      int argCnt, boolean verifyAccess, boolean isDelegate, ByrefPtr isDelegateRef)
  {
	  return null;
  }
	
  public MethodInfo[] GetMemberMethod( String name,
      BindingFlags invokeAttr, CallingConventions callConv,  Type[] types,
      int typeLength, boolean verifyAccess)
  {
	  return null;
  }
			
  public MethodInfo GetMethodImplInternal(String name,
           BindingFlags bindingAttr, Binder binder,
          CallingConventions callConvention,  Type[] types,
          ParameterModifier[] modifiers, boolean verifyAccess)
  {
	  return null;
  }

  // rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
	  throw (T) thrown;
  }
	
}
