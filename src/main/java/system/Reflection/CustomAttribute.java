/*
 * Static helpers for looking up custom attributes on members and parameters. GetCustomAttributes
 * returns null and IsDefined returns false for every input; the parameter form of
 * GetCustomAttributes first rejects a null param with ArgumentNullException.
 */
package system.Reflection;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Type;

public class CustomAttribute
	extends Objectpeer
{
	public static final String AN_iNET="mscorlib";
	public static Object[] GetCustomAttributes(ParameterInfo param,Type caType,boolean inherit){
		if(param==null)throw new ArgumentNullException("param");

		return null;
	}
	public static Object[] GetCustomAttributes(MemberInfo member, Type caType, boolean inherit){
		return null;
	}
	public static boolean IsDefined(MemberInfo member, Type caType, boolean inherit){
		return false;
	}
	public static boolean IsDefined(ParameterInfo param, Type caType, boolean inherit){
		return false;
	}
}
