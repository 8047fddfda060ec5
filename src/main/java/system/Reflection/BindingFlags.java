/*
 * Enum-style binding options. Each non-zero value is a separate power of two from 1 up to
 * 16777216, so each uses its own bit and several can be combined into one number, while Default is
 * 0 with no bit set. Bit 128 and the bits between 262144 and 16777216 have no constant here.
 */
package system.Reflection;

public class BindingFlags extends system.Enum {
	public static final String AN_iNET = "mscorlib";
	public static final BindingFlags Default= new BindingFlags(0L);//Default: 0,
	public static final BindingFlags IgnoreCase= new BindingFlags(1L); //IgnoreCase: 1,
	public static final BindingFlags DeclaredOnly= new BindingFlags(2L);// DeclaredOnly: 2, 
	public static final BindingFlags Instance= new BindingFlags(4L);// Instance: 4,
	public static final BindingFlags Static= new BindingFlags(8L);// Static: 8, 
	public static final BindingFlags Public= new BindingFlags(16L);// Public: 16,
	public static final BindingFlags NonPublic= new BindingFlags(32L);// NonPublic: 32,
	public static final BindingFlags FlattenHierarchy= new BindingFlags(64L);// FlattenHierarchy: 64, 
	public static final BindingFlags InvokeMethod= new BindingFlags(256L);// InvokeMethod: 256,
	public static final BindingFlags CreateInstance= new BindingFlags(512L);// CreateInstance: 512, 
	public static final BindingFlags GetField= new BindingFlags(1024L);// GetField: 1024, 
	public static final BindingFlags SetField= new BindingFlags(2048L);// SetField: 2048, 
	public static final BindingFlags GetProperty= new BindingFlags(4096L);// GetProperty: 4096,
	public static final BindingFlags SetProperty= new BindingFlags(8192L);// SetProperty: 8192,
	public static final BindingFlags PutDispProperty= new BindingFlags(16384L);// PutDispProperty: 16384, 
	public static final BindingFlags PutRefDispProperty= new BindingFlags(32768L);// PutRefDispProperty: 32768, 
	public static final BindingFlags ExactBinding= new BindingFlags(65536L);// ExactBinding: 65536, 
	public static final BindingFlags SuppressChangeType= new BindingFlags(131072L);// SuppressChangeType: 131072, 
	public static final BindingFlags OptionalParamBinding= new BindingFlags(262144L);// OptionalParamBinding: 262144,
	public static final BindingFlags IgnoreReturn= new BindingFlags(16777216L);// IgnoreReturn: 16777216, 
	
	/**
	 * Sets only the inherited type field to 3; the long constructor sets the same type and also
	 * stores the value.
	 */
	public BindingFlags()
    {
		type = 3;
    }
	
	/**
	 * Accepts any long, so a combined value is stored as one number, e.g. 20 for Public plus
	 * Instance (16+4).
	 */
	public BindingFlags(long i)
    {
		value__ = i;
		type = 3;
    }
	
}
