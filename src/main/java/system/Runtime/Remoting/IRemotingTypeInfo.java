/*
 * Lets a proxy report and change its remote type name, and decide whether it can be cast to a
 * given type.
 */
package system.Runtime.Remoting;

import system.Type;

/**
 * Type information of a remote object that a proxy can be cast against.
 */
public interface IRemotingTypeInfo
{
    String AN_iNET = "mscorlib";

    String get_TypeName_IRemotingTypeInfo();
    void set_TypeName_IRemotingTypeInfo(String value);
    boolean CanCastTo_IRemotingTypeInfo(Type fromType, Object o);
}
