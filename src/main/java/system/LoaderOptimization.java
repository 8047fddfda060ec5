/*
 * Enum-style class whose static constants carry the values 0 to 3 in value__, each tagged as
 * int-backed with type 3.
 */
package system;

public final class LoaderOptimization extends system.Enum {
public static final String AN_iNET = "mscorlib";

    public static final LoaderOptimization NotSpecified = new LoaderOptimization(0);
    
    public static final LoaderOptimization SingleDomain = new LoaderOptimization(1);
    
    public static final LoaderOptimization MultiDomain = new LoaderOptimization(2);
    
    public static final LoaderOptimization MultiDomainHost = new LoaderOptimization(3);

    // enum type code 3: int-backed enum
    public LoaderOptimization() {
    	type = 3;
    }
    
    /**
     * Takes a long because value__ is a long; there is no range check, so any number becomes a
     * LoaderOptimization.
     */
    public LoaderOptimization(long i) {
        value__ = i;
        type = 3;
    }
}
