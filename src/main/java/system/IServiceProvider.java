/*
 * Declares one lookup that returns a service object for a given Type.
 */
package system;

public interface IServiceProvider {
    public static final String AN_iNET = "mscorlib";

	public abstract Object GetService_IServiceProvider(Type serviceType);
}
