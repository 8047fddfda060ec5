/*
 * Signals that a license could not be granted, and carries the licensed type and optionally the
 * instance. LicenseManager.Validate throws the one- and two-argument forms. Their messages are
 * built from the type and, for the two-argument form, from the instance's Java class name.
 */
package system.ComponentModel;

import system.SystemException;
import system.Type;
import system.exception;

public class LicenseException
    extends SystemException
{
    public static final String AN_iNET = "system";
	private Type type;
    private Object instance;

    private String str;


   

    /**
     * The type stays null here, so get_LicensedType returns null for exceptions made this way.
     */
    public LicenseException()
    {
    }

    public LicenseException(Type type1)
    {
        super(String.valueOf(String.valueOf((new StringBuffer("A valid license cannot be granted for the type ")).append(type1.ToString()).append(" Contact the manufacturer of the component for more information."))));
        type = type1;
        instance = null;
    }

    /**
     * obj is dereferenced for its class name, so a null instance throws NullPointerException
     * before the exception exists.
     */
    public LicenseException(Type t, Object obj)
    {
        super(String.valueOf(String.valueOf((new StringBuffer("An instance of type '")).append(obj.getClass().getName()).append("' was being created, and a valid license could not be granted for the type ").append(t.ToString()).append(". Please contact the manufacturer of the component for  more information."))));
        type = t;
        instance = obj;
    }

    /**
     * The caller's message is used as given, and the type and instance are still recorded.
     */
    public LicenseException(Type objType, Object inst, String message)
    {
        super(message);
        type = objType;
        instance = inst;
    }

    public LicenseException(Type objType, Object inst, String message, exception innerException)
    {
    	super(message,innerException);
        type = objType;
        instance = inst;
    }

    public Type get_LicensedType()
    {
        return type;
    }
}
