package system.Security.Permissions;

import system.Security.IPermission;

/**
 * Records requested Open and Save rights as two booleans, both false until set.
 */
public class FileDialogPermissionAttribute extends CodeAccessSecurityAttribute {
    public static final String AN_iNET = "mscorlib";
    
	/**
	 * Constructor of FileDialogPermissionAttribute 
	 * 
	 * <br><b>Input(s):</b><br>
	 * action : the SecurityAction value to use
	 */
	public FileDialogPermissionAttribute (SecurityAction action){
		//Sets the action
		super(action);
	}	

	/**
	 * No permission is created; always returns null.
	 */
	public IPermission CreatePermission(){
		return null;
	}

	private boolean _open;

	private boolean _save;

	public boolean get_Open(){
		return _open;
	}

	public void set_Open(boolean value){
		_open = value;
	}

	public boolean get_Save(){
		return _save;
	}

	public void set_Save(boolean value){
		_save = value;
	}

}
