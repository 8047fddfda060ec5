/*
 * Holds the settings of a declarative publisher-identity attribute as three strings: a certificate
 * file, a signed file and a certificate value. Each is read and written through an unchecked
 * get_/set_ pair, and the security action is handed to the base class.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public class PublisherIdentityPermissionAttribute extends CodeAccessSecurityAttribute
{
    public static final String AN_iNET = "mscorlib";
    /**
     * Kept as the raw string given to set_x509Certificate; nothing here parses it.
     */
    private String s_x509;
    private String s_certificatedFile;
    private String s_signedFile;

    public PublisherIdentityPermissionAttribute(SecurityAction action) 
    {
        super(action);
    }

     public IPermission CreatePermission() 
     {
        return null;
     }

     public String get_CertFile() 
     {
        return s_certificatedFile;
     }
    
     public  void set_CertFile(String value) 
     {
        s_certificatedFile = value;
     }

    public String get_SignedFile() 
    {
        return s_signedFile;
    }

    public void set_SignedFile(String value)
    { 
        s_signedFile = value;
    }

    public String get_x509Certificate()
    {
        return s_x509;
    }

    public void set_x509Certificate(String value)  
    {
        s_x509 = value;
    }
}
