package system.Data.OracleClient;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.SecurityAction;

/**
 * <summary>
 * <para>
 * Associates a security action with a custom security attribute.
 * </para>
 * </summary>
 */

public class OraclePermissionAttribute extends CodeAccessSecurityAttribute {
	public  boolean _allowBlankPassword;
	public  String _connectionString;
	public  String _restrictions;

	public final static String  AN_iNET = "system.data.oracleclient";	

	/**
	 * <summary>
	 * Initializes a new instance of the
	 * <see cref='System.Data.OracleClient.OraclePermissionAttribute'/>
	 * class with the specified <see cref='System.Security.Permissions.SecurityAction'/> enum
	 * value.
	 * </summary>
	 * <param name="action">One of the <see cref='System.Security.Permissions.SecurityAction'/> enum values. 
	 * </param>
	 */

	public OraclePermissionAttribute(SecurityAction action) {
		super(action);
	}

	public boolean get_AllowBlankPassword() {
		return _allowBlankPassword;
	}

	public void set_AllowBlankPassword(boolean value) {
		_allowBlankPassword = value;
	}

	public String get_ConnectionString() {

		String result = "";
                result = _connectionString;

		// Maps a null field to "", so the getter never returns null even when the value was never
		// set. The setter stores null as given.
		if (result != null)
			return result;
                
		return "";
	}

	public void set_ConnectionString(String value) {
		_connectionString = value;
	}

	public String get_KeyRestrictions() {

		String result = "";
		 result = _restrictions ;

		// Like the connection string, a null value is returned as "".
		if (result != null)
			return result;

		return "";
	}

	public void set_KeyRestrictions(String value) {
		_restrictions = value;
	}

	public IPermission CreatePermission() {
		// The permission constructor reads only Unrestricted and AllowBlankPassword. The
		// connection string and key restrictions are not carried over.
		return new OraclePermission(this); 
	}
	
 	  public OraclePermissionAttribute(){
        super();
    }
}
