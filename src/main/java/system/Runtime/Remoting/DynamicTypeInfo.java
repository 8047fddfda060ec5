/*
 * A TypeInfo that adds nothing of its own and passes the object's type to the TypeInfo
 * constructor.
 */
package system.Runtime.Remoting;

import system.Type;

/** Type information of a COM object, whose type is only known when it is called. */
public class DynamicTypeInfo extends TypeInfo
{
    public static final String AN_iNET = "mscorlib";

    public DynamicTypeInfo(Type typeOfObj)
    {
        super(typeOfObj);
    }
}
