/*
 * Ordered permission levels spaced 100 apart, from None to Unrestricted. The permission code
 * compares their numeric values, so these numbers decide which level is wider.
 */
package system.Web;

public class AspNetHostingPermissionLevel extends system.Enum
{
    public static AspNetHostingPermissionLevel None=new AspNetHostingPermissionLevel(100);
    public static AspNetHostingPermissionLevel Minimal=new AspNetHostingPermissionLevel(200);
    public static AspNetHostingPermissionLevel Low=new AspNetHostingPermissionLevel(300);
    public static AspNetHostingPermissionLevel Medium=new AspNetHostingPermissionLevel(400);
    public static AspNetHostingPermissionLevel High=new AspNetHostingPermissionLevel(500);
    public static AspNetHostingPermissionLevel Unrestricted=new AspNetHostingPermissionLevel(600);
    public static final String AN_iNET="system";
    public AspNetHostingPermissionLevel(){}
    public AspNetHostingPermissionLevel(long value){super(value);}

}
