/*
 * A flag-style enumeration of isolated-storage scopes built on system.Enum: None is zero and every
 * other constant holds one distinct bit (1, 2, 4, 8), so User combined with Assembly gives 5 with
 * no overlap.
 */
package system.IO.IsolatedStorage;

public class IsolatedStorageScope extends system.Enum {
	public static final String AN_iNET = "mscorlib";

	public IsolatedStorageScope() {
}
	public IsolatedStorageScope(long theValue) { super(theValue); }

   public static IsolatedStorageScope None = new IsolatedStorageScope(  (long) 0  ); 
public static IsolatedStorageScope User = new IsolatedStorageScope(  (long) 1  ); 
public static IsolatedStorageScope Domain = new IsolatedStorageScope(  (long) 2  ); 
public static IsolatedStorageScope Assembly = new IsolatedStorageScope(  (long) 4  ); 
public static IsolatedStorageScope Roaming = new IsolatedStorageScope(  (long) 8  ); 
}
