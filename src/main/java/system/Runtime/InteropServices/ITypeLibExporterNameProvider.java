/*
 * Contract supplying an array of names through a single method.
 */
package system.Runtime.InteropServices;

public interface ITypeLibExporterNameProvider {
    public static final String AN_iNET = "mscorlib";
	public String[] GetNames_ITypeLibExporterNameProvider();
}
