package system.Web.Services.Protocols;

import system.Attribute;
import system.Type;

/**
 * Attribute naming the return and parameter formatter types of an HTTP method
 */
public final class HttpMethodAttribute extends Attribute {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Both formatters are null after the no-arg constructor, until the setters assign them.
	 */
	public Type parameterFormatter = null;
	public Type returnFormatter = null;

	/**
	 * Constructor
	 * 
	 * @param returnFormatterType
	 * @param parameterFormatterType
	 */
	public HttpMethodAttribute(Type returnFormatterType,
			Type parameterFormatterType) {
		this.returnFormatter = returnFormatterType;
		this.parameterFormatter = parameterFormatterType;
	}

	/**
	 * Constructor
	 */
	public HttpMethodAttribute() {
		this.returnFormatter = null;
		this.parameterFormatter = null;
	}

	/**
	 * Get Parameterformatter type
	 * 
	 * @return
	 */
	public Type get_ParameterFormatter() {
		return this.parameterFormatter;
	}

	/**
	 * Get ReturnFormatter type
	 * 
	 * @return
	 */
	public Type get_ReturnFormatter() {
		return this.returnFormatter;
	}

	/**
	 * Set parameterformatter
	 * 
	 * @param type
	 */
	public void set_ParameterFormatter(Type type) {
		this.parameterFormatter = type;
	}

	/**
	 * Set Returnformatter value
	 * 
	 * @param type
	 */
	public void set_ReturnFormatter(Type type) {
		this.returnFormatter = type;
	}
}
