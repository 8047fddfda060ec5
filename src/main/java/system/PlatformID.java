/*
 * Enum-style platform identifiers: each constant stores its number in value__, and both
 * constructors set the inherited type field to 3.
 */
package system;

public final class PlatformID extends Enum {
    public static final String AN_iNET = "mscorlib";
    public static final PlatformID Win32S = new PlatformID(0);
    public static final PlatformID Win32Windows = new PlatformID(1);
    public static final PlatformID Win32NT = new PlatformID(2);
    
    public PlatformID(){
        type = 3;
    }
    
    public PlatformID(long i){
        value__ = i;
        type = 3;
    }
}
