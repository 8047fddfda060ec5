/*
 * Exception for denied security operations that can carry a permission type and a permission state
 * string. The state is written under "PermissionState" when the exception is serialized, and it is
 * appended to the text that ToString returns.
 */
package system.Security;

import system.ArgumentNullException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;
import system.environment;
import system.exception;

public class securityException extends SystemException {
	public static final String AN_iNET="mscorlib";
	
	/**
	 * Set only by the two- and three-argument constructors; the other constructors leave it null.
	 */
	public Type _type;
	public String _message;
	public String _state;
	
	public securityException(){
		super(environment.GetResourceString("Arg_SecurityException"));
	}
	
	public securityException(String message){
		super(message);
	}
	
	protected securityException(SerializationInfo info,StreamingContext streamingContext){
		super(info,streamingContext);
	}
	
	public securityException(String message, exception inner){
		super(message,inner);
	}
	
	public securityException(String message,Type type){
		super(message);
		_type=type;
	}
	
	public securityException(String message,Type type,String state){
		super(message);
		_type=type;
		_state=state;
	}
	
	public String get_PermissionState(){
		return _state;
	}
	
	public Type get_PermissionType(){
		return _type;
	}
	
	/**
	 * Adds the base data first, then the state. Any failure while adding the state is printed and
	 * swallowed, so the call still returns normally.
	 */
	public void GetObjectData(SerializationInfo info,StreamingContext context){
		if(info==null){
			throw new ArgumentNullException("info");
		}
		super.GetObjectData(info, context);
		try{
		info.AddValue("PermissionState", get_PermissionState(), Type.GetType("System.String,mscorlib", null));
		}
		catch ( Exception ex ) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Only when a state exists, appends two line breaks, the Security_State resource text, a
	 * space, another line break and then the state. A null base text is first replaced by a single
	 * space so that concat has a target.
	 */
	public String ToString(){
		String text = null;
		text = super.ToString();
		try {
			if (get_PermissionState() != null) {
				if (text == null)
					text = " ";
				text = text.concat(environment.get_NewLine());
				text = text.concat(environment.get_NewLine());
				text = text.concat(environment.GetResourceString("Security_State"));
				text = text.concat(" ");
				text = text.concat(environment.get_NewLine());
				text = text.concat(get_PermissionState());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
		
	}
	
}
