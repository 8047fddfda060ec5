/*
 * Attribute that stores a loader optimization as an int and rebuilds the enum on demand.
 */
package system;

public final class LoaderOptimizationAttribute extends Attribute {
public static final String AN_iNET = "mscorlib";
 int _val;
    public LoaderOptimizationAttribute() {
    }

    public LoaderOptimizationAttribute(byte b) {
        // The mask treats the byte as unsigned, so (byte)-1 is stored as 255 rather than -1.
        _val = b & 0xff;
    }
    
    public LoaderOptimizationAttribute(LoaderOptimization v) {
        _val = (int) v.value__;
    }
    
    public LoaderOptimization get_Value() {
        // Builds a new instance on every call, so the result is never the same object as the
        // static constants.
        return new LoaderOptimization(_val);
    }
}
