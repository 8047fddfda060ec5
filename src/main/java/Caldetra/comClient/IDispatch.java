package Caldetra.comClient;

/**
 * IDispatch is true COM interface.
 *
 */
public interface IDispatch {
	/**
	 * Declares no methods, so it only marks a type and carries this identifier string.
	 */
	static final String guid = "{00020400-0000-0000-C000-000000000046}";
}
