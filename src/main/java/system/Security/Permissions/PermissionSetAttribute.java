/*
 * Holds the settings of a declarative permission-set attribute: a file, a name, an XML string and
 * a Unicode flag. Each is read and written through a get_/set_ pair with no checks, and the
 * security action goes to the base class constructor.
 */
package system.Security.Permissions;

import system.Security.IPermission;
import system.Security.PermissionSet;

public class PermissionSetAttribute extends CodeAccessSecurityAttribute
{
    public static final String AN_iNET = "mscorlib";	
	private boolean s_unicoded;
    private String s_file;
    private String s_name;
    private String s_xml;

    /**
     * The action is stored by CodeAccessSecurityAttribute. The four fields stay null or false
     * until their setters run.
     */
    public PermissionSetAttribute(SecurityAction action) 
    {
		super(action);
    }

    public IPermission CreatePermission() 
    { 
        return null; 
    }

    public PermissionSet CreatePermissionSet() 
    {
        return null;
    }

    public String get_File() 
    {
        return s_file;
    }

    public void set_File(String value) 
    {
        s_file = value;
    }

    public String get_Name() 
    {
        return s_name;
    }

    public void set_Name(String value) 
    {
        s_name = value;
    }

    public boolean get_UnicodeEncoded() 
    { 
        return s_unicoded; 
    }

    public void set_UnicodeEncoded(boolean value) 
    { 
        s_unicoded = value; 
    }

    public String get_XML() 
    { 
        return s_xml; 
    }

    public void set_XML(String value) 
    {
        s_xml = value; 
    }
    
}
