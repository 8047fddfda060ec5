/*
 * Enumeration of directory permission levels, each a constant wrapping a numeric value.
 */
package system.DirectoryServices;

public class DirectoryServicesPermissionAccess extends system.Enum {
public static final String AN_iNET="system.directoryservices";
    public DirectoryServicesPermissionAccess (){
     type = 3;
    }

    public DirectoryServicesPermissionAccess(long i)
    {
     
            this.value__ = i;
            type = 3;
    }

    public static final DirectoryServicesPermissionAccess Browse;
    public static final DirectoryServicesPermissionAccess None;
    public static final DirectoryServicesPermissionAccess Write;

    static
    {
        // Write's value 6 contains the bit 2 that makes up Browse, while None is 0.
        Browse = new DirectoryServicesPermissionAccess(2L);
         None = new DirectoryServicesPermissionAccess(0L);
         Write = new DirectoryServicesPermissionAccess(6L);
    }

}
