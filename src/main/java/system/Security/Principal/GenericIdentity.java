/*
 * Holds a name and authentication-type pair for an identity. Both constructors that take a name
 * reject null, and the one-argument form sets the type to an empty string.
 */
package system.Security.Principal;

import system.ArgumentNullException;
import system.Objectpeer;

public class GenericIdentity extends Objectpeer implements IIdentity {
	public static final String AN_iNET = "mscorlib";
	public String _name = null;
	public String _type = null;
	
	public GenericIdentity(){
		super();
	}
	
	public GenericIdentity(String name){
		super();
		if(name  == null)
			throw new ArgumentNullException("name");
		_name = name;
		_type = "";
	}

	public GenericIdentity(String name,String type){
		super();
		if(name == null)
			throw new ArgumentNullException("name");
		if(type == null)
			throw new ArgumentNullException("type");
		
		_name = name;
		_type = type;
	}
	
	public String get_AuthenticationType() {
		return _type;
	}

	public String get_AuthenticationType_IIdentity() {
		return get_AuthenticationType();
	}

	public boolean get_IsAuthenticated() {
		// The identity counts as authenticated exactly when its name is non-empty, whatever the
		// authentication type.
		return (_name.equals("") ? false:true);
	}

	public boolean get_IsAuthenticated_IIdentity() {
		return get_IsAuthenticated();
	}

	public String get_Name() {
		return _name;
	}

	public String get_Name_IIdentity() {
		return get_Name();
	}
	
}
