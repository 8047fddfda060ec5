/*
 * Holds accept and connect target strings as a security attribute and turns them into a
 * WebPermission on request. The four public fields are read and written through the get_/set_
 * pairs. CreatePermission reads only accept and connect, so the two pattern fields are stored but
 * play no part in the permission.
 */
package system.Net;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class WebPermissionAttribute  extends CodeAccessSecurityAttribute {
    public final static String AN_iNET = "system";
    public String connect;
    public String connectPattern;
    public String accept;
    public String acceptPattern;
    
    public WebPermissionAttribute(SecurityAction action) {
        
    }
    
    public String get_Accept() {
        return accept;
    } 
    public void set_Accept(String value) {
        accept = value;
    }
    public String get_AcceptPattern() {
        return acceptPattern;
    } 
    public void set_AcceptPattern(String value) {
        acceptPattern = value;
    }   
    public String get_Connect() {
        return connect;
    }
    public void set_Connect(String value) {
        connect = value;
    }
    public String get_ConnectPattern() {
        return connectPattern;
    }
    public void set_ConnectPattern(String value) {
        connectPattern = value;
    }
    /**
     * Starts from a permission granting nothing and adds one entry per non-null target, so with
     * both targets null the result is an empty WebPermission.
     */
    public IPermission CreatePermission() {
        WebPermission webp = new WebPermission(PermissionState.None);      
        if (accept != null) webp.AddPermission(NetworkAccess.Accept, accept);        
        if (connect != null) webp.AddPermission(NetworkAccess.Connect, connect);
        return webp;
    }
}
