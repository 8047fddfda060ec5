/*
 * Unwrap_IObjectHandle yields the object that the handle wraps.
 */
package system.Runtime.Remoting;

/**
 * A wrapped object that is unwrapped where it is used.
 */
public interface IObjectHandle
{
    String AN_iNET = "mscorlib";

    Object Unwrap_IObjectHandle();
}
