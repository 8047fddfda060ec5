/*
 * Captures a type's names once, at construction, so that cast checks can be answered from strings
 * alone. The constructor fills the three fields that CanCastTo reads, and ParseTypeAndAssembly
 * strips the assembly part from the stored qualified name before the names are compared.
 */
package system.Runtime.Remoting;

import system.Objectpeer;
import system.Type;
import utils.ByrefPtr;

/**
 * The type of a remote object as an ObjRef carries it: its assembly-qualified name, the names of
 * its base types and of its interfaces, so a proxy can be cast to any of them.
 */
public class TypeInfo extends Objectpeer implements IRemotingTypeInfo
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Assembly-qualified name; set_TypeName replaces it, and CanCastTo then parses the new value.
     */
    private String serverType;
    private String[] serverHierarchy;
    private String[] interfacesImplemented;

    public TypeInfo(Type typeOfObj)
    {
        serverType = typeOfObj.get_AssemblyQualifiedName();
        java.util.ArrayList bases = new java.util.ArrayList();
        // Walks up from the direct base until get_BaseType gives null, so the names run nearest
        // first and the type's own name is not included.
        for (Type t = typeOfObj.get_BaseType(); t != null; t = t.get_BaseType())
            bases.add(t.get_FullName());
        serverHierarchy = (String[]) bases.toArray(new String[0]);
        Type[] interfaces = typeOfObj.GetInterfaces();
        // A null interface array is treated as no interfaces.
        interfacesImplemented = new String[interfaces == null ? 0 : interfaces.length];
        for (int i = 0; i < interfacesImplemented.length; i++)
            interfacesImplemented[i] = interfaces[i].get_FullName();
    }

    public String get_TypeName_IRemotingTypeInfo()
    {
        return serverType;
    }

    public void set_TypeName_IRemotingTypeInfo(String value)
    {
        serverType = value;
    }

    /** Whether the remote object's type is castType, derives from it or implements it. */
    public boolean CanCastTo_IRemotingTypeInfo(Type castType, Object o)
    {
        if (castType == null)
            return false;
        String name = castType.get_FullName();
        String ownName = serverType;
        ByrefPtr typeNameRef = new ByrefPtr((Object) null);
        // For "A.B, Asm" this gives "A.B". A null serverType leaves ownName null, so then only the
        // root object names or the two lists can match.
        ParseTypeAndAssembly(serverType, null, typeNameRef, null, new ByrefPtr((Object) null));
        if (typeNameRef.obj != null)
            ownName = (String) typeNameRef.obj;
        if (name.equals(ownName) || name.equals("System.Object") || name.equals("java.lang.Object"))
            return true;
        // Interface casts are looked up only in the interface list and class casts only in the
        // base chain, each by exact full name.
        String[] names = castType.get_IsInterface() ? interfacesImplemented : serverHierarchy;
        for (int i = 0; i < names.length; i++)
        {
            if (name.equals(names[i]))
                return true;
        }
        return false;
    }

    /** Splits "Type, Assembly" into its type name and assembly name (null without a comma). */
    public static void ParseTypeAndAssembly(String typeAndAssembly, String typeName, ByrefPtr typeNameRef, String assemName,
            ByrefPtr assemNameRef)
    {
        if (typeAndAssembly == null)
        {
            typeNameRef.obj = null;
            assemNameRef.obj = null;
            return;
        }
        // The string is split at the first comma, so "A.B, Asm, Extra" gives the assembly part
        // "Asm, Extra".
        int index = typeAndAssembly.indexOf(',');
        if (index == -1)
        {
            // Without a comma, the whole string is kept, untrimmed, as the type name.
            typeNameRef.obj = typeAndAssembly;
            assemNameRef.obj = null;
        }
        else
        {
            typeNameRef.obj = typeAndAssembly.substring(0, index).trim();
            assemNameRef.obj = typeAndAssembly.substring(index + 1).trim();
        }
    }
}
