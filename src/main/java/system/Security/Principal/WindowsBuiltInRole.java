/*
 * Enum-style built-in roles, each carrying a distinct long value.
 * WindowsPrincipal.IsInRole(WindowsBuiltInRole) casts that value to int and looks up its decimal
 * text as a role-table key, so Administrator is looked up as "544" and User as "545".
 */
package system.Security.Principal;

public class WindowsBuiltInRole extends system.Enum {
	public static final String AN_iNET = "mscorlib";
	
	 public static final WindowsBuiltInRole AccountOperator = new WindowsBuiltInRole(548L);
	 public static final WindowsBuiltInRole Administrator = new WindowsBuiltInRole(544L);
	 public static final WindowsBuiltInRole BackupOperator = new WindowsBuiltInRole(551L);
	 public static final WindowsBuiltInRole Guest = new WindowsBuiltInRole(546L); 
	 public static final WindowsBuiltInRole PowerUser = new WindowsBuiltInRole(547L);
	 public static final WindowsBuiltInRole PrintOperator = new WindowsBuiltInRole(550L);
	 public static final WindowsBuiltInRole Replicator = new WindowsBuiltInRole(552L);
	 public static final WindowsBuiltInRole SystemOperator = new WindowsBuiltInRole(549L);
	 public static final WindowsBuiltInRole User = new WindowsBuiltInRole(545L);  
	 
	public WindowsBuiltInRole(){
		super();
	}

	public WindowsBuiltInRole(long role) {
		super(role);
	}
}
