/*
 * Extends UCOMIReflect with operations to add a field, a property or a delegate-backed method by
 * name, and to remove a member.
 */
package system.Runtime.InteropServices;

import system.Delegate;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;
import system.Reflection.PropertyInfo;

public interface UCOMIExpando extends UCOMIReflect{

	static final String AN_iNET = "mscorlib";
	
	// methods
	FieldInfo AddField_UCOMIExpando(String any);
	
	PropertyInfo AddProperty_UCOMIExpando(String any);
	
	MethodInfo AddMethod_UCOMIExpando(String d, Delegate any);
	
	void RemoveMember_UCOMIExpando(MemberInfo member);
}
