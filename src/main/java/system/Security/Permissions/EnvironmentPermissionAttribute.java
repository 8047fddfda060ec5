package system.Security.Permissions;

import system.Security.IPermission;

public class EnvironmentPermissionAttribute extends CodeAccessSecurityAttribute {

    public static final String AN_iNET = "mscorlib";
    
	/**
	 * Constructor for EnviromentPermissionAttribute 
	 * 
	 * <br><b>Input(s):</b><br>
	 * action : the SecurityAction value to access
	 * @param action the action to access the EnviromentPermissionAttribute instance
	 */
	public EnvironmentPermissionAttribute (SecurityAction action){
		//Sets the action
		super(action);
	}
	
	private String s_read;
	
	private String s_write;

	/**
	 * Builds an EnvironmentPermission from the read and write path lists.
	 */
	public IPermission CreatePermission(){
		EnvironmentPermission evp = new EnvironmentPermission(PermissionState.None);
		if(s_read != null)
			evp.AddPathList(EnvironmentPermissionAccess.Read, s_read);
		if(s_write != null)
			evp.AddPathList(EnvironmentPermissionAccess.Write, s_write);
		return evp;
	}
	
	public String get_All(){
		return null;
	}
	
	/**
	 * Copies value into both lists; CreatePermission then maps every name to Write, because the
	 * Write pass runs last.
	 */
	public void set_All(String value){
		s_read = value;
		s_write = value;
	}
	
	public String get_Read(){
			return s_read;
	}
	
	public void set_Read(String value){
		s_read = value;
	}
	
	public String get_Write(){
		return s_write;
	}
	
	public void set_Write(String value){
		s_write = value;
	}
}
