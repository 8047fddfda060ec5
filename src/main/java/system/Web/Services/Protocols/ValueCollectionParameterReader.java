/*
 * Reads request arguments from a value collection for methods whose signatures it can handle.
 * GetInitializer returns the method's in-parameters and Initialize stores them for later reads.
 * IsSupported accepts a method only if it has no out parameters and every in-parameter type passes
 * Formatter.IsTypeSupported.
 */
package system.Web.Services.Protocols;

import system.Reflection.ParameterInfo;
import system.Type;

public abstract class ValueCollectionParameterReader extends MimeParameterReader {
	public static final String AN_iNET = "system.web.services";

	private ParameterInfo paramInfos[];

	public Object GetInitializer(LogicalMethodInfo methodInfo) {
		return methodInfo.get_InParameters();
	}

	public void Initialize(Object initializer) {
			paramInfos = (ParameterInfo[])initializer;
	}

	public static boolean IsSupported(LogicalMethodInfo methodInfo) {
		ParameterInfo paramInfos[];
		paramInfos = methodInfo.get_OutParameters();
		if (paramInfos.length > 0)
			return false;
		paramInfos = methodInfo.get_InParameters();
		for (int i = 0, j = paramInfos.length; i < j; i++) {
			boolean result = IsSupported(paramInfos[i]);
			if (result==false)
				return false;
		}
		return true;

	}

	public static boolean IsSupported(ParameterInfo paramInfo) {
		Type type = paramInfo.get_ParameterType();
		// For an array parameter the element type is checked instead, so an int[] is accepted
		// exactly when int is.
		if (!type.get_IsArray()) {
			return Formatter.IsTypeSupported(type);
		}
		else {
			type = type.GetElementType();
			return Formatter.IsTypeSupported(type);
		}
	}

}
