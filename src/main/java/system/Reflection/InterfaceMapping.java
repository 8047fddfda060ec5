/*
 * Pairs each method of an interface type with the matching method of an implementing type, found
 * by name and parameter types.
 */
package system.Reflection;

import system.Type;
import system.ValueType;

public class InterfaceMapping extends ValueType {
public static final String AN_iNET="mscorlib";

	public MethodInfo[] InterfaceMethods;
	public Type InterfaceType;
	public MethodInfo[] TargetMethods;
	public Type TargetType;

	/**
	 * For each interface method, its parameter types select the target method, and the
	 * MemberwiseClone copy is renamed to the interface full name plus the method name, so an
	 * interface a.IFoo with method Run yields a.IFoo.Run.
	 */
	public InterfaceMapping(Type target,Type value) {
		TargetType = target;
		InterfaceType = value;
		InterfaceMethods = value.GetMethods();
		int len = InterfaceMethods.length;
		TargetMethods = new MethodInfo[len];
		for(int i=0;i<len;i++) {
			ParameterInfo[] params = InterfaceMethods[i].GetParameters();
			Type[] tys = new Type[params.length];	
			for(int k=0; k<tys.length;k++) {
				tys[k] = params[k].get_ParameterType();
			}
			TargetMethods[i] = (MethodInfo)target.GetMethod(
					InterfaceMethods[i].get_Name(), tys
				).MemberwiseClone();
			TargetMethods[i].set_Name(
				value.get_FullName()+
				"."+TargetMethods[i].get_Name()
			);
		}
	}

	public InterfaceMapping() {}
}
