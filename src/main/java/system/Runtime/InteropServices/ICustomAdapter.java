/*
 * Contract for an adapter that exposes the object it wraps through one accessor.
 */
package system.Runtime.InteropServices;

public interface ICustomAdapter {
    public static final String AN_iNET = "mscorlib";
    public Object GetUnderlyingObject_ICustomAdapter();
}
