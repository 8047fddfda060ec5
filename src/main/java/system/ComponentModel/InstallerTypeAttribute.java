/*
 * Records an installer type in one of two ways. From a Type, it keeps both the assembly-qualified
 * name and the part before the first comma; from a bare string, it keeps only that name. Equality
 * compares only the short name, while get_InstallerType resolves the saved full name.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public class InstallerTypeAttribute  extends Attribute
{
public static final String AN_iNET = "system";

    private String _typeName;
    private String saveFullName ;

    public InstallerTypeAttribute(Type installerType)
    {
        _typeName = installerType.get_AssemblyQualifiedName();
        saveFullName = _typeName;
        // For "Ns.Setup, Lib" this keeps "Ns.Setup"; a name with no comma makes indexOf return -1,
        // and substring then throws.
        _typeName  = _typeName.substring(0,_typeName.indexOf(","));
    }

    public InstallerTypeAttribute(String typeName)
    {
        // saveFullName stays null on this path, and get_InstallerType passes that null to
        // Type.GetType.
        _typeName = typeName;
    }

    public InstallerTypeAttribute()
    {
    }

    public Type get_InstallerType()
    {
        try
        {
            // Any exception from the lookup is caught and reported as a null result.
            return Type.GetType(saveFullName,AN_iNET);
        }
        catch (Exception exception)
        {
            return null;
        }
    }

    public boolean Equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        InstallerTypeAttribute attr = obj instanceof InstallerTypeAttribute ? (InstallerTypeAttribute)obj : null;
        if (attr != null)
        {
            return attr._typeName.equals(_typeName);
        }
        return false;
    }

    public int GetHashCode()
    {
        return super.GetHashCode();
    }

	public String ToString()
	{
		return "System.ComponentModel.InstallerTypeAttribute";
    }
}
