/*
 * Declares how a type's metadata is supplied: fillType populates a Type, the Get...Impl methods
 * return that type's fields, constructors, methods, events and properties as arrays, and the
 * GetAttrsFor methods return custom attribute objects for the type itself or for a member
 * identified by name.
 */
package system;

import system.Reflection.Assembly;
import system.Reflection.ConstructorInfo;
import system.Reflection.EventInfo;
import system.Reflection.FieldInfo;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.PropertyInfo;

/**
 * Access to the metadata of a type: its members and the custom attributes
 * attached to the type and its members.
 */

public interface IMetaData {
	String AN_iNET = "mscorlib";

	public abstract void fillType(Type vtype);
	
	public FieldInfo[] GetFieldsImpl(Type vtype);
	public ConstructorInfo[] GetConstructorsImpl(Type vtype);
	public MethodInfo[] GetMethodsImpl(Type vtype);
	public EventInfo[] GetEventImpl(Type vtype);
	public PropertyInfo[] GetPropertiesImpl(Type vtype);
	
	public Object[] GetAttrsForType();
	
	public Object[] GetAttrsForFieldInfo(String name);
	
	public Object[] GetAttrsForCtorInfo(String name);
	
	public Object[] GetAttrsForMethodInfo(String name);
	
	public Object[] GetAttrsForReturn(String name);
	
	/**
	 * Besides the member name, an index selects which parameter's attributes are returned.
	 */
	public Object[] GetAttrsForParameterInfo(String name, int index);

	public Object[] GetAttrsForEventInfo(String name);
	
	public Object[] GetAttrsForPropertyInfo(String name);
	
	public Assembly get_Assembly();
	
	public Module get_Module();
}
