/*
 * Resource set subclass that only adds a public string constant to ResourceSet.
 */
package system.Resources;

public class RuntimeResourceSet extends ResourceSet {
    
    public static final String AN_iNET = "mscorlib";
    
}
