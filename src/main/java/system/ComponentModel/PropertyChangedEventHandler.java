package system.ComponentModel;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

//Represents the method that will handle the PropertyChanged event raised when a property is changed on a component.
public final class PropertyChangedEventHandler extends MulticastDelegate  {
	 public static final String AN_iNET  = "system" ;
	 
	 public PropertyChangedEventHandler() {
	}

	public PropertyChangedEventHandler(Object object, MethodInfo method) {
		super(object, method);
	
	}

	public PropertyChangedEventHandler(Object target, String method, Type[] params) {
		super(target, method, params);
	}
	public void Invoke(Object sender, PropertyChangedEventArgs e)
	{
		 
		// The order sender, then event data, must match the parameter order of the bound method.
		Object params[] ={sender,e} ;
		// Dispatch goes through DynamicInvoke with a two-element argument array.
		super.DynamicInvoke(params) ;
		
	}

	@Override
	public String ToString() {
		return "System.ComponentModel.PropertyChangedEventHandler";
	}

}
