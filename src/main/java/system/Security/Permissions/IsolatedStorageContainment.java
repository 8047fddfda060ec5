/*
 * Lists the isolated storage usage levels as system.Enum values, each built from a long.
 * IsolatedStoragePermission compares these values only for equality, so each level matches only
 * itself and never a larger or smaller one. A permission is unrestricted only when its level's
 * value is 240, the value of UnrestrictedIsolatedStorage, and a None-state permission starts at
 * None, whose value is 0.
 */
package system.Security.Permissions;

public class IsolatedStorageContainment extends system.Enum 
{
public static final String AN_iNET = "mscorlib";
public static IsolatedStorageContainment AdministerIsolatedStorageByUser;
public static IsolatedStorageContainment AssemblyIsolationByRoamingUser;
public static IsolatedStorageContainment AssemblyIsolationByUser;
public static IsolatedStorageContainment DomainIsolationByRoamingUser;
public static IsolatedStorageContainment DomainIsolationByUser;
public static IsolatedStorageContainment None;
public static IsolatedStorageContainment UnrestrictedIsolatedStorage;

    static
    {
		AdministerIsolatedStorageByUser = new IsolatedStorageContainment(112);
		AssemblyIsolationByRoamingUser = new IsolatedStorageContainment(96);
		AssemblyIsolationByUser = new IsolatedStorageContainment(32);
		DomainIsolationByRoamingUser = new IsolatedStorageContainment(80);
		DomainIsolationByUser = new IsolatedStorageContainment(16);
		None = new IsolatedStorageContainment(0);
		UnrestrictedIsolatedStorage = new IsolatedStorageContainment(240);
	}

    public IsolatedStorageContainment(long value)
    {
        super(value);
    }

    public IsolatedStorageContainment()
    {
    }
}
